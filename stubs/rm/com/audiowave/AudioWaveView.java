// Stand-in for audiowave-progressbar's waveform view (rm.com.audiowave.AudioWaveView), which no
// registry here serves: it draws a row of bars whose heights follow the bytes it is given (each
// bar the mean size of its share of the bytes), in the wave colour.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AudioWaveView extends View {
    private static final float BAR_DP = 2f;
    private static final float GAP_DP = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] rawData = new byte[0];

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes are ignored and the bars stay gray, 2dp wide and 1dp apart; the library
        // sets wave colour and bar sizes from its attributes and also paints playback progress.
        paint.setColor(Color.GRAY);
    }

    /** The bytes the bars are drawn from. */
    public void setRawData(byte[] raw) {
        rawData = raw;
        invalidate();
    }

    public byte[] getRawData() {
        return rawData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float step = (BAR_DP + GAP_DP) * density;
        int bars = (int) (getWidth() / step);
        if (bars == 0 || rawData.length == 0) {
            return;
        }
        float middle = getHeight() / 2f;
        int chunk = Math.max(1, rawData.length / bars);
        for (int bar = 0; bar < bars && bar * chunk < rawData.length; bar++) {
            long sum = 0;
            int end = Math.min(rawData.length, (bar + 1) * chunk);
            for (int i = bar * chunk; i < end; i++) {
                sum += Math.abs(rawData[i]);
            }
            float level = sum / (float) (end - bar * chunk) / 128f;
            float half = Math.max(density, level * middle);
            float left = bar * step;
            canvas.drawRect(left, middle - half, left + BAR_DP * density, middle + half, paint);
        }
    }
}
