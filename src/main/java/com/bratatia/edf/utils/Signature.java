/*
 * Signature pad view: touch events extend one Path, onDraw strokes it, and clear empties it. save
 * renders a container view, the pad and its background, into a bitmap and writes it as a PNG file.
 */
package com.bratatia.edf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A signature pad: draws the path of the finger; save writes the drawing to a PNG file.
 */
public class Signature extends View {

    private final Paint paint = new Paint();
    /**
     * One path holds every stroke since the last clear.
     */
    private final Path path = new Path();

    public Signature(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a new stroke, so a fresh touch is not joined to the end of the
                // previous one.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // ACTION_UP adds the lift point, so the stroke ends where the finger left.
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        // Requests onDraw, which redraws the whole path.
        invalidate();
        return true;
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    /**
     * Draws the container (the pad and its background) into a bitmap, writes it as PNG to
     * storedPath, making its folder, and returns the bitmap.
     */
    public Bitmap save(String storedPath, View container) {
        // createBitmap throws on a zero size, so an unlaid-out container still gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, container.getWidth()), Math.max(1, container.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Drawing the container, not the pad, puts the background under the strokes.
        container.draw(new Canvas(bitmap));
        File file = new File(storedPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (IOException e) {
            // A failed write is only logged; the bitmap is returned anyway.
            e.printStackTrace();
        }
        return bitmap;
    }
}
