/*
 * Draws one face image from a drawable resource, stretched to fill the view. updateFace supplies
 * the paint, the time and the resource, then decodes and scales the bitmap. onDraw draws nothing
 * until that has happened.
 */
package app.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class BitmapFaceView extends View {
    public Bitmap decoded, scaled;
    public Calendar calendar;
    public int cachedSize = -1;
    public Paint paint;
    public BitmapFaceView(Context context) {
        super(context);
        calendar =  Calendar.getInstance();
    }
    public void updateFace(float x, float y, int size, Date date, Paint paint, int[] dateTime, int resId, boolean show24Hour) {

        this.paint = paint;
        calendar.setTime(date);
        // cachedSize starts at -1, so the first call always decodes. Scaling with filter false
        // picks pixels rather than blending them.
        if (size != cachedSize) {
            decoded = BitmapFactory.decodeResource(getResources(), resId);
            scaled = Bitmap.createScaledBitmap(decoded,  size, size, false);
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) return;
        Rect dst = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawBitmap(scaled, null, dst, null);
    }
}
