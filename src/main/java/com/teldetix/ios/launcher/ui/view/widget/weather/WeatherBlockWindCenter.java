/*
 * Draws a compass face sized to the view: a faint ring of fine dashes, then brighter major and
 * fainter minor ticks on the same circle, then the letters N, E, S and W just inside it. Paints
 * are built once in init. The dash length depends on the radius, so it is computed on the first
 * draw with a usable size and reused after that.
 */
package com.teldetix.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.home.base.manager.BaseTypeface;
import com.home.base.util.BaseUtils;

public class WeatherBlockWindCenter extends FrameLayout {

    private Paint paintCircle;
    private Paint paintLine;
    /**
     * -1 marks the dash length as not yet computed.
     */
    private float sizeDash = -1;
    private TextPaint textPaint;
    private Rect textContainer;

    public WeatherBlockWindCenter(Context context) {
        super(context);
        init();
    }

    public WeatherBlockWindCenter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherBlockWindCenter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCircle.setColor(Color.WHITE);
        paintCircle.setAlpha(32);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeWidth(BaseUtils.genpx(getContext(), 8));

        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.WHITE);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(BaseUtils.genpx(getContext(), 8));

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(BaseTypeface.getRegular());
        textPaint.setTextSize(BaseUtils.genpx(getContext(), 11));

        textContainer = new Rect();

        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getWidth() <= 1 || getHeight() <= 1) return;

        // The radius comes from the height only, with the stroke kept inside the top and bottom
        // edges.
        float radius = getHeight() / 2f - paintCircle.getStrokeWidth() / 2f;
        // The dash is 1/180 of the circumference and each period is 3 dash lengths, giving 60
        // dashes. It is built only once, so the first spacing is kept.
        if (paintCircle.getPathEffect() == null) {
            // init đường dash
            sizeDash = (float) Math.PI * radius * 2f / 180f;
            paintCircle.setPathEffect(new DashPathEffect(new float[]{sizeDash, sizeDash * 2f}, 0));
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paintCircle);

        // vạch đậm và vạch mờ quanh vòng tròn, sau đó là chữ N E W S
        paintLine.setAlpha(255);
        // The same circle is stroked twice, with periods of 45 and 15 dash lengths. That gives 4
        // opaque ticks, then 12 ticks at alpha 80, 4 of which fall on the opaque ones.
        if (sizeDash != -1)
            paintLine.setPathEffect(new DashPathEffect(new float[]{sizeDash, sizeDash * 44f}, 0));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paintLine);
        paintLine.setAlpha(80);
        if (sizeDash != -1)
            paintLine.setPathEffect(new DashPathEffect(new float[]{sizeDash, sizeDash * 14f}, 0));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paintLine);

        // Each letter is measured into textContainer before it is drawn. E and W sit 5 dp inside
        // the ring's inner edge, with half the glyph height added to the baseline to center them
        // vertically.
        textPaint.getTextBounds("E", 0, 1, textContainer);
        canvas.drawText("E", getWidth() / 2f + radius - paintCircle.getStrokeWidth() / 2f
                        - Math.abs(textContainer.right - textContainer.left)
                        - BaseUtils.genpx(getContext(), 5),
                getHeight() / 2f + Math.abs(textContainer.bottom - textContainer.top) / 2f, textPaint);
        textPaint.getTextBounds("S", 0, 1, textContainer);
        // S and N are roughly centered across, using the 1.3 and 1.2 factors. Their baselines are
        // pulled inside the ring by multiples of half the stroke. N also adds its glyph height,
        // because text is drawn upward from the baseline.
        canvas.drawText("S", getWidth() / 2f - Math.abs(textContainer.right - textContainer.left) / 2f * 1.3f,
                getHeight() / 2f + radius - paintCircle.getStrokeWidth() / 2f * 2.4f, textPaint);
        textPaint.getTextBounds("W", 0, 1, textContainer);
        canvas.drawText("W", getWidth() / 2f - radius + paintCircle.getStrokeWidth() / 2f
                        + BaseUtils.genpx(getContext(), 5),
                getHeight() / 2f + Math.abs(textContainer.bottom - textContainer.top) / 2f, textPaint);
        textPaint.getTextBounds("N", 0, 1, textContainer);
        canvas.drawText("N", getWidth() / 2f - Math.abs(textContainer.right - textContainer.left) / 2f * 1.2f,
                getHeight() / 2f - radius + paintCircle.getStrokeWidth() / 2f * 2.6f
                        + Math.abs(textContainer.bottom - textContainer.top), textPaint);
    }
}
