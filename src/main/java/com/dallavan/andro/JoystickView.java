package com.dallavan.andro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.JoystickListener;

/**
 * The on-screen joystick: a ring with a knob drawn at (knobX, knobY) from the centre. Dragging the
 * knob, or the game view moving it, tells moveListener the knob's offset scaled to ±range.
 */
public class JoystickView extends View {
    public float knobRadius;
    public double knobX;
    public double knobY;
    public int range = 100;
    public JoystickListener moveListener;

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoystickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        knobRadius = 20 * context.getResources().getDisplayMetrics().density;
        basePaint.setColor(Color.argb(96, 255, 255, 255));
        basePaint.setStyle(Paint.Style.FILL);
        knobPaint.setColor(Color.argb(192, 200, 200, 200));
        knobPaint.setStyle(Paint.Style.FILL);
    }

    // How far the knob may go from the centre.
    private double radius() {
        return Math.min(getMeasuredWidth() / 2, getMeasuredHeight() / 2) - knobRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), basePaint);
        canvas.drawCircle(cx + (float) knobX, cy + (float) knobY, knobRadius, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double radius = radius();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                knobX = Math.max(Math.min(event.getX() - getWidth() / 2.0, radius), -radius);
                knobY = Math.max(Math.min(event.getY() - getHeight() / 2.0, radius), -radius);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = 0;
                knobY = 0;
                break;
            default:
                return true;
        }
        if (moveListener != null && radius > 0) {
            moveListener.onMoved((int) (knobX / radius * range), (int) (knobY / radius * range));
        }
        invalidate();
        return true;
    }
}
