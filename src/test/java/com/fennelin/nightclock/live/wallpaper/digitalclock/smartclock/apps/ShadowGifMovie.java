/*
 * decodeStream reads the whole stream into memory, decodes it with Glide's StandardGifDecoder and
 * creates a Movie by reflection. It then fills that Movie's shadow with one bitmap per frame and
 * the running end time of each frame. width, height and duration answer from those lists. setTime
 * only stores the time, and draw works out the frame again on every call.
 */
package com.fennelin.nightclock.live.wallpaper.digitalclock.smartclock.apps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test-only: Robolectric has no android.graphics.Movie (its native decoder answers null), so this
 * shadow decodes the GIF with Glide's GIF decoder and plays its frames by their delays.
 */
@Implements(Movie.class)
public class ShadowGifMovie {
    /**
     * Index-aligned lists: ends[i] is the time in ms at which frames[i] stops showing.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> ends = new ArrayList<>();
    private int time;

    @Implementation
    protected static Movie decodeStream(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 at end of stream; a read of 0 bytes would also end the loop.
        for (int n; (n = stream.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new Frames());
        decoder.read(bytes.toByteArray());
        // Shadow.extract then returns the ShadowGifMovie bound to this new Movie, whose lists are
        // still empty.
        Movie movie = ReflectionHelpers.callConstructor(Movie.class,
                ReflectionHelpers.ClassParameter.from(long.class, 1L));
        ShadowGifMovie shadow = Shadow.extract(movie);
        int end = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            decoder.advance();
            // Each frame is stored as its own ARGB_8888 copy, not as the decoder's bitmap.
            shadow.frames.add(decoder.getNextFrame().copy(Bitmap.Config.ARGB_8888, false));
            // Delays add up: delays 100 and 200 give ends [100, 300], so duration() answers 300.
            end += decoder.getNextDelay();
            shadow.ends.add(end);
        }
        return movie;
    }

    @Implementation
    protected int width() {
        // Needs at least one decoded frame; for a GIF with none, get(0) throws.
        return frames.get(0).getWidth();
    }

    @Implementation
    protected int height() {
        return frames.get(0).getHeight();
    }

    @Implementation
    protected int duration() {
        return ends.get(ends.size() - 1);
    }

    @Implementation
    protected boolean setTime(int relativeMilliseconds) {
        time = relativeMilliseconds;
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        int frame = 0;
        // With ends [100, 300], time 150 gives frame 1, and time 100 also gives frame 1 because a
        // frame ends at its end time; times past the last end stay on the last frame.
        while (frame < ends.size() - 1 && time >= ends.get(frame)) {
            frame++;
        }
        canvas.drawBitmap(frames.get(frame), x, y, null);
    }

    @Implementation
    protected void finalize() {
    }

    /** Plain allocations for the decoder. */
    static final class Frames implements GifDecoder.BitmapProvider {
        /**
         * Every request allocates a new buffer, and the release methods keep nothing, so the
         * decoder never reuses memory.
         */
        @NonNull @Override public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull @Override public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override public void release(@NonNull byte[] bytes) {
        }

        @NonNull @Override public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override public void release(@NonNull int[] array) {
        }
    }
}
