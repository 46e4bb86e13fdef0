/*
 * Mirrors every setCacheComposition call into a public field, so code outside the library can read
 * the flag it last set, which starts true.
 */
package app.animation;

import android.content.Context;

/**
 * The library's animation view with its cache flag readable: the library keeps cacheComposition
 * private, and the load tasks read it to decide whether to pass a cache key.
 */
public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {
    public boolean cacheComposition = true;

    public LottieAnimationView(Context context) {
        super(context);
    }

    @Override
    public void setCacheComposition(boolean cacheComposition) {
        super.setCacheComposition(cacheComposition);
        // Set after the super call, so the field always matches what the library was given.
        this.cacheComposition = cacheComposition;
    }
}
