/*
 * Ad listener that ignores load failures: a non-null error is silently dropped, and a null error
 * makes the Kotlin null check throw.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFailureListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (loadAdError == null) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            throw null;
        }
    }

}
