/*
 * Loads a Lottie composition from a named asset on whatever thread runs the task, so a caller can
 * hand it to an executor. The view's cacheComposition flag decides whether a cache key is passed.
 */
package app.animation;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

public class AssetAnimationTask implements Callable<LottieResult<LottieComposition>> {
    public final LottieAnimationView view;
    public final String assetName;

    public AssetAnimationTask(LottieAnimationView view, String assetName) {
        this.view = view;
        this.assetName = assetName;
    }

    @Override public LottieResult<LottieComposition> call() {
        if (view.cacheComposition) {
          // The key is asset_ followed by the asset name, so each asset name maps to one cache
          // entry.
          return LottieCompositionFactory.fromAssetSync(view.getContext(), assetName,
              "asset_" + assetName);
        }
        return LottieCompositionFactory.fromAssetSync(view.getContext(), assetName, null);
    }
}
