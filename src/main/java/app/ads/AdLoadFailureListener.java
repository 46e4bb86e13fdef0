package app.ads;

import b.g.b.a.a.AdListener;
import b.g.b.a.a.LoadAdError;

import e.f.b.Intrinsics;

public final class AdLoadFailureListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (loadAdError == null) {
            Intrinsics.throwParameterIsNullException("loadAdError");
            throw null;
        }
    }

}
