/*
 * Holds the parsed data of one animation: canvas bounds, frame range and rate, layers by id and in
 * order, precomps, fonts, glyphs, images and markers. Callers fill the public fields, and the
 * methods here only read them. They look up a marker by name or a layer by id, give the duration
 * in frames and milliseconds, and print the layers with a tab indent. Warnings are both logged and
 * collected in a set.
 */
package app.animation;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    public final PerformanceTracker perfTracker = new PerformanceTracker();
    /**
     * Because this is a set, a repeated warning is kept once, though each addWarning call still
     * logs it.
     */
    public final HashSet<String> warnings = new HashSet<>();

    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;

    public SparseArrayCompat<FontCharacter> characters;
    public LongSparseArray<Layer> layerMap;
    public List<Marker> layers;
    public Map<String, List<Layer>> precomps;
    public Map<String, Font> fonts;
    public Map<String, LottieImageAsset> images;
    public List<Layer> layersInOrder;
    public boolean hasDashPattern;
    public int dpScale = 0;

    public Marker findLayer(String name) {
        // Linear, case-insensitive scan; layers must be set before the call, and no match gives
        // null.
        for (int i = 0, layersSize = layers.size(); i < layersSize; i++) {
            Marker layer = layers.get(i);
            // A trailing carriage return on the stored name is ignored
            if (layer.getName().equalsIgnoreCase(name) || layer.getName().endsWith("\r") && layer.getName().substring(
                    0, layer.getName().length() - 1).equalsIgnoreCase(name)) {
                return layer;
            }
        }
        return null;
    }

    public Layer getLayerById(long id) {
        return layerMap.get(id, null);
    }

    public void addWarning(String warning) {
        Logger.warning(warning);
        warnings.add(warning);
    }

    public float getDurationMs() {
      // Example: frames 0 to 100 at 30 fps give 3333.33 ms, which the long cast cuts to 3333
      // before it is widened back to float.
      return (long) (getDurationFrames() / frameRate * 1000);
    }

    public float getDurationFrames() {
      return endFrame - startFrame;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layersInOrder) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }

}
