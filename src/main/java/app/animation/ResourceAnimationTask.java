package app.animation;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

/**
 * Loads a composition from a raw resource synchronously when called, for use on a background
 * executor.
 */
public class ResourceAnimationTask implements Callable<LoadResult<LottieComposition>> {
    public final LottieAnimationView view;
    public final int resId;

    public ResourceAnimationTask(LottieAnimationView view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    /**
     * Passes a cache key derived from the context and resId only when the view's cacheComposition
     * flag is set; otherwise the key is null.
     */
    @Override public LoadResult<LottieComposition> call() {
        if (view.cacheComposition) {
            Context context = view.getContext();
            return LottieCompositionFactory.fromRawResSync(context, resId, LottieCompositionFactory.rawResCacheKey(context, resId));
        }
        return LottieCompositionFactory.fromRawResSync(view.getContext(), resId, null);
    }
}
