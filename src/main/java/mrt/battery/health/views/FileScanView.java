/*
 * Shows a file image being scanned from the bottom: onDraw fills from a progress-driven line down
 * to the bottom through a shader over the image, and draws a scan bitmap at that line. After
 * start, the Handler reposts ProgressRunnable every 20 ms, moving progress from 0 to 100 and back
 * in steps of 2. stop halts it and leaves the image fully shown.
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

public class FileScanView extends View {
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

    public FileScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScanView);
        handler = new Handler();
        paint = new Paint();
        paint.setAntiAlias(true);
        fgBitmap = BitMapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), ta.getResourceId(0, R.drawable.ic_scan_file)), BitMapUtils.dptopx(context, 200), BitMapUtils.dptopx(context, 200));
        scanBitmap = BitMapUtils.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), ta.getResourceId(1, R.drawable.animation02_01_bg)), BitMapUtils.dptopx(context, 200));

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
        // The shader is set on the shared paint for each draw, and that paint also draws the scan
        // bitmap.
        paint.setShader(fgShader);
        // The rect ends at getRight(); wherever it extends past the bitmap, the CLAMP mode repeats
        // the bitmap's edge pixels.
        canvas.drawRect(0, height * (100 - progress) / 100, getRight(), height, paint);
        scanMatrix.setTranslate((getWidth() - scanWidth) / 2, height * (100 - progress) / 100);
        canvas.drawBitmap(scanBitmap, scanMatrix, paint);
    }


    public void start() {
        run = true;
        progress = 0;
        // Progress is reset without a redraw, so the old frame stays until the first tick repaints
        // it 20 ms later.
        handler.postDelayed(runnable, 20);
    }

    public void stop() {
        run = false;
        progress = 1000;
        postInvalidate();
        // removeCallbacks drops a tick that is already queued; that tick would otherwise run once
        // and return, since run is false.
        handler.removeCallbacks(runnable);
    }


    class ProgressRunnable implements Runnable {

        @Override
        public void run() {

            if (run) {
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
                // One sweep from 0 to 100 takes 50 ticks of at least 20 ms each, so roughly a
                // second.
                handler.postDelayed(runnable, 20);
            }
        }
    }
}
