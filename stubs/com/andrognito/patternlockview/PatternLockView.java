// Stand-in for PatternLockView: a 3x3 dot grid that turns touches into a pattern for its listeners.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    /**
     * The grid size is fixed at 3 here, whereas the library reads it from a dotCount attribute.
     */
    private static final int DOT_COUNT = 3;

    /** View modes for setViewMode. */
    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        /**
         * There is no AUTO_DRAW mode (1) here, although the library defines one between CORRECT
         * and WRONG.
         */
        public static final int WRONG = 2;

        private PatternViewMode() {
        }
    }

    public static final class Dot {
        private static final Dot[] DOTS = new Dot[DOT_COUNT * DOT_COUNT];

        static {
            for (int i = 0; i < DOTS.length; i++) DOTS[i] = new Dot(i / DOT_COUNT, i % DOT_COUNT);
        }

        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * There is no range check here, whereas the library throws IllegalArgumentException. Here
         * a column past 2 reads a dot of the next row, and other out-of-range values throw
         * ArrayIndexOutOfBoundsException.
         */
        public static Dot of(int row, int column) {
            return DOTS[row * DOT_COUNT + column];
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }
    }

    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = PatternViewMode.CORRECT;
    private int normalStateColor = Color.WHITE;
    private int correctStateColor = Color.GREEN;
    private int wrongStateColor = Color.RED;
    private float lastX, lastY;
    private boolean inProgress;

    /**
     * Attributes beyond what View reads are ignored, so colours, sizes and dot count set in XML
     * have no effect here, unlike the library, which reads its styleable attributes.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The dots drawn so far, in order. */
    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void setNormalStateColor(int color) {
        normalStateColor = color;
        invalidate();
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
        invalidate();
    }

    public void setWrongStateColor(int color) {
        wrongStateColor = color;
        invalidate();
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        inProgress = false;
        viewMode = PatternViewMode.CORRECT;
        invalidate();
        for (PatternLockViewListener l : listeners) l.onCleared();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = PatternViewMode.CORRECT;
                inProgress = addHit(lastX, lastY);
                if (inProgress) {
                    for (PatternLockViewListener l : listeners) l.onStarted();
                    notifyProgress();
                } else {
                    for (PatternLockViewListener l : listeners) l.onCleared();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                boolean started = inProgress;
                if (addHit(lastX, lastY)) {
                    inProgress = true;
                    if (!started) for (PatternLockViewListener l : listeners) l.onStarted();
                    notifyProgress();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    List<Dot> done = getPattern();
                    for (PatternLockViewListener l : listeners) l.onComplete(done);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    private void notifyProgress() {
        List<Dot> progress = getPattern();
        for (PatternLockViewListener l : listeners) l.onProgress(progress);
    }

    /** Adds the dot under (x, y) if it is new, first adding a skipped dot halfway from the last one. */
    private boolean addHit(float x, float y) {
        float cellWidth = getWidth() / (float) DOT_COUNT, cellHeight = getHeight() / (float) DOT_COUNT;
        int column = (int) (x / cellWidth), row = (int) (y / cellHeight);
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) return false;
        float dx = x - (column + 0.5f) * cellWidth, dy = y - (row + 0.5f) * cellHeight;
        float hitRadius = Math.min(cellWidth, cellHeight) / 3;
        Dot dot = Dot.of(row, column);
        if (dx * dx + dy * dy > hitRadius * hitRadius || pattern.contains(dot)) return false;
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int rowDiff = row - last.row, columnDiff = column - last.column;
            if (rowDiff % 2 == 0 && columnDiff % 2 == 0) {
                Dot middle = Dot.of(last.row + rowDiff / 2, last.column + columnDiff / 2);
                if (!pattern.contains(middle)) pattern.add(middle);
            }
        }
        pattern.add(dot);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) DOT_COUNT, cellHeight = getHeight() / (float) DOT_COUNT;
        float radius = Math.min(cellWidth, cellHeight) / 10;
        int stateColor = viewMode == PatternViewMode.WRONG ? wrongStateColor : correctStateColor;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(stateColor);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * cellWidth, (a.row + 0.5f) * cellHeight,
                    (b.column + 0.5f) * cellWidth, (b.row + 0.5f) * cellHeight, paint);
        }
        if (inProgress && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine((last.column + 0.5f) * cellWidth, (last.row + 0.5f) * cellHeight, lastX, lastY, paint);
        }
        for (int i = 0; i < DOT_COUNT * DOT_COUNT; i++) {
            Dot dot = Dot.of(i / DOT_COUNT, i % DOT_COUNT);
            paint.setColor(pattern.contains(dot) ? stateColor : normalStateColor);
            canvas.drawCircle((dot.column + 0.5f) * cellWidth, (dot.row + 0.5f) * cellHeight, radius, paint);
        }
    }
}
