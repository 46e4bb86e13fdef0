package app.animation;

import android.content.Context;
import android.content.res.Configuration;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

/**
 * Loads a composition from a raw resource synchronously when called, for use on a background
 * executor.
 */
public class ResourceAnimationTask implements Callable<LottieResult<LottieComposition>> {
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
    @Override public LottieResult<LottieComposition> call() {
        if (view.cacheComposition) {
            Context context = view.getContext();
            return LottieCompositionFactory.fromRawResSync(context, resId, rawResCacheKey(context, resId));
        }
        return LottieCompositionFactory.fromRawResSync(view.getContext(), resId, null);
    }

    /**
     * The library keeps its own key builder private. Night and day resources may differ, so the
     * key names the mode as well as the resource.
     */
    public static String rawResCacheKey(Context context, int resId) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return "rawRes" + (nightMode == Configuration.UI_MODE_NIGHT_YES ? "_night_" : "_day_") + resId;
    }
}
