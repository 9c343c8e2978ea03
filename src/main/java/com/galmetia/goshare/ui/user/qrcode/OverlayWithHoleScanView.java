/*
 * Draws a view-sized layer in the qrcode_bg color with a transparent rounded hole in the center,
 * sized from the scan_frame drawable, to mark where a code is scanned. The view renders on a
 * software layer so the CLEAR transfer mode erases to transparency, letting whatever lies beneath
 * show through the hole. Each draw decodes the frame bitmap and recomputes the hole.
 */
package com.galmetia.goshare.ui.user.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.galmetia.goshare.R;

public class OverlayWithHoleScanView extends AppCompatImageView {
    public RectF holeRect;
    public final RectF frameRect;
    public int cornerRadius;

    public OverlayWithHoleScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        frameRect = new RectF();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        int canvasHeightCenter = canvas.getHeight()/2;
        int canvasWidthCenter = canvas.getWidth()/2;

        Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.scan_frame);
        // The hole's half-size is 97% of half the bitmap's size, with the halving done as integer
        // division first. A 600-pixel-wide frame gives 300 × 0.97 = 291, so the hole is 582 pixels
        // wide.
        final int RATIO_WIDTH= (int) (frame.getWidth()/2 * 0.97);
        final int RATIO_HEIGHT= (int) (frame.getHeight()/2 * 0.97);

        frameRect.left = canvasWidthCenter - RATIO_WIDTH;
        frameRect.top = canvasHeightCenter - RATIO_HEIGHT;
        frameRect.right = canvasWidthCenter + RATIO_WIDTH;
        frameRect.bottom = canvasHeightCenter + RATIO_HEIGHT;
        // holeRect refers to the same object as frameRect, not a copy.
        holeRect = frameRect;
        cornerRadius = 30;
        postInvalidate();// 重新繪製

        if (holeRect == null) {
            return;
        }
        // 使之變透明背景
        Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);

        //绘制背景，以某种颜色填满进行绘制
        eraser.setColor(getResources().getColor(R.color.qrcode_bg,null));
        eraser.setStyle(Paint.Style.FILL);
        // Covers the whole canvas with the background color before the hole is cut.
        canvas.drawPaint(eraser);

        //绘制矩形镂空区域，填PorterDuff.Mode.CLEAR
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //使用其背景形状绘制，画成圆角矩形
        canvas.drawRoundRect(holeRect, cornerRadius, cornerRadius, eraser);
    }
}
