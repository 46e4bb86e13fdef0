/*
 * Stand-in for com.google.android.gms.ads.nativead.AdChoicesView from the Google Mobile Ads SDK.
 * An empty FrameLayout.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
