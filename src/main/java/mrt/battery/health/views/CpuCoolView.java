/*
 * Animates a circuit-board image for a cooling screen: a band from a moving line down to the
 * bottom is painted from the image, and a scan bitmap sits on that line. Unlike the other scan
 * views, it uses 220 dp bitmaps and starts at progress 40. Because 40 is neither 0 nor 100, the
 * direction of the first sweep depends on the stored raise flag.
 */
package mrt.battery.health.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import mrt.battery.health.R;
import mrt.battery.health.helper.BitMapUtils;

public class CpuCoolView extends View {
    Paint paint;
    Bitmap fgBitmap, scanBitmap;
    BitmapShader fgShader;
    Matrix scanMatrix;
    int progress = 0;

    int height = 0;
    Handler handler;
    boolean run;
    boolean raise;
    Runnable runnable = new ProgressRunnable();
    private int scanWidth;
    Context mContext;

    public CpuCoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScanView);
        handler = new Handler();
        paint = new Paint();
        paint.setAntiAlias(true);
        // Both sides of the foreground are passed as 220 dp, larger than the 200 dp used by the
        // other scan views.
        fgBitmap = BitMapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), ta.getResourceId(0, R.drawable.ic_cool_down_circuit_board)), BitMapUtils.dptopx(context, 220), BitMapUtils.dptopx(context, 220));
        scanBitmap = BitMapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), ta.getResourceId(1, R.drawable.animation02_01_bg)), BitMapUtils.dptopx(context, 220));
        ta.recycle();

        fgShader = new BitmapShader(fgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);


        scanMatrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        scanWidth = scanBitmap.getWidth();
        height = fgBitmap.getHeight();
        setMeasuredDimension(fgBitmap.getWidth(), height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(fgShader);
        canvas.drawRect(0, height * (100 - progress) / 100, getRight(), height, paint);
        scanMatrix.setTranslate((getWidth() - scanWidth) / 2, height * (100 - progress) / 100);
        canvas.drawBitmap(scanBitmap, scanMatrix, paint);
    }


    public void start() {
        run = true;
        // Progress 40 is neither 0 nor 100, so the first tick keeps raise as it was. On a fresh
        // view that is false, giving 38, 36 ... 0 and then rising; after an earlier run it is
        // whatever direction that run ended in.
        progress = 40;
        handler.postDelayed(runnable, 20);
    }

    public void stop() {
        run = false;
        // 1000 puts the edge nine heights above the view, so the full board is drawn and the scan
        // bitmap is out of sight.
        progress = 1000;
        postInvalidate();
        handler.removeCallbacks(runnable);
    }


    class ProgressRunnable implements Runnable {

        @Override
        public void run() {

            if (run) {
                // The start value of 40 is even, so stepping by 2 still lands exactly on 0 and 100
                // and the bounce works.
                if (progress == 0) {
                    raise = true;
                } else if (progress == 100) {
                    raise = false;
                }
                if (raise) {
                    progress += 2;
                } else {
                    progress -= 2;
                }
                postInvalidate();
                handler.postDelayed(runnable, 20);
            }
        }
    }
}
