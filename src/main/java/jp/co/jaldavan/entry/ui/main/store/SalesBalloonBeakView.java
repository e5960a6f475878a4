/*
 * Draws a filled, anti-aliased, red speech-balloon beak pointing right and gives the view a
 * triangular outline. onSizeChanged rebuilds both paths from the new size: bodyPath is what onDraw
 * fills, and outlinePath is a plain triangle read by the outline provider. Geometry is computed
 * only on size changes, so onDraw just paints.
 */
package jp.co.jaldavan.entry.ui.main.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;

import jp.co.jaldavan.entry.R;

import kotlin.jvm.internal.Intrinsics;

public final class SalesBalloonBeakView extends View {
    public final Paint paint;
    public final Path bodyPath;
    public final Path outlinePath;
    public final int color;

    public SalesBalloonBeakView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the slanted edges.
        this.paint = new Paint(1);
        this.bodyPath = new Path();
        this.outlinePath = new Path();
        this.color = ContextCompat.getColor(context, R.color.na_red);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.bodyPath, paint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // The beak is laid out on a 5 x 10 grid of the view size
        float unitX = width / 5.0f;
        float unitY = height / 10.0f;
        // Example: a 50 x 100 view gives 10 pixels per unit in both directions, so the tip sits at
        // (46, 43).
        float startY = 4.3f * unitY;
        Path body = this.bodyPath;
        // rewind clears the previous size's shape while keeping its storage. Without it, each
        // resize would append another shape.
        body.rewind();
        float startX = 4.6f * unitX;
        // With 10-pixel units, the path goes to (0, 2), down to (0, 98), back up to (46, 57), then
        // a tiny curve to (47, 56). It closes with a curve through (51, 52) and (50, 46) back to
        // (46, 43).
        body.moveTo(startX, startY);
        body.lineTo(0.0f * unitX, 0.2f * unitY);
        body.rLineTo(0.0f * unitX, 9.6f * unitY);
        body.rLineTo(startX, (-4.1f) * unitY);
        float zeroX = unitX * 0.0f;
        float zeroY = unitY * 0.0f;
        float controlY = (-0.1f) * unitY;
        // zeroX and zeroY are 0, so the first control point coincides with the current point.
        body.rCubicTo(zeroX, zeroY, 0.1f * unitX, controlY, 0.1f * unitX, controlY);
        body.cubicTo(unitX * 5.1f, unitY * 5.2f, unitX * 5.0f, 4.6f * unitY, startX, startY);
        body.close();
        Path beakOutline = this.outlinePath;
        beakOutline.rewind();
        // The outline is the triangle (0, 0), (width, height / 2), (0, height), which is convex.
        beakOutline.moveTo(zeroX, zeroY);
        beakOutline.lineTo(5.0f * unitX, 5.0f * unitY);
        beakOutline.lineTo(zeroX, 10.0f * unitY);
        beakOutline.close();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override // android.view.ViewOutlineProvider
            public final void getOutline(View view, Outline outline) {
                int sdkInt = Build.VERSION.SDK_INT;
                SalesBalloonBeakView salesBalloonBeakView = SalesBalloonBeakView.this;
                // Outline.setPath exists from API 30 on. Earlier releases only take setConvexPath,
                // which the convex triangle satisfies.
                if (sdkInt >= 30) {
                    if (outline != null) {
                        outline.setPath(salesBalloonBeakView.outlinePath);
                    }
                } else if (outline != null) {
                    outline.setConvexPath(salesBalloonBeakView.outlinePath);
                }
            }
        });
    }
}
