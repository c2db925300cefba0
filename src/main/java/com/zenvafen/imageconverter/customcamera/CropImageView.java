/*
 * Draws a picture scaled into imageRect with a crop rectangle, cropRect, over it, and lets touches
 * reshape that rectangle. layoutImage fits the picture into the view whenever a picture is set or
 * the size changes. onTouchEvent uses startDrag on ACTION_DOWN to set the drag flags, then applies
 * each move's delta through drag, which clamps against imageRect and the minimum size. getCropRect
 * maps cropRect back to bitmap pixels. If a picture is set before the view has a size, imageRect
 * and cropRect stay empty until onSizeChanged lays them out.
 */
package com.zenvafen.imageconverter.customcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop rectangle over it. Dragging inside the
 * rectangle moves it; dragging near one of its edges or corners moves those edges. The rectangle
 * always stays on the picture and never gets smaller than a minimum size. It starts as the whole
 * picture.
 */
public class CropImageView extends View {

    /**
     * ARGB colour: black with alpha 0x99, that is 153 of 255, so about 60% opaque.
     */
    private static final int DIM_COLOR = 0x99000000;
    private static final float TOUCH_SLOP_DP = 24f;
    private static final float MIN_CROP_DP = 48f;
    /**
     * Besides the drawn corner circles, layoutImage uses this radius as an inset so the circles
     * stay inside the view.
     */
    private static final float HANDLE_DP = 6f;
    private static final float BORDER_DP = 2f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes, computed once from the screen density. At density 2, touchSlop is 48 px,
     * minCropSize 96 px and handleRadius 12 px.
     */
    private final float touchSlop;
    private final float minCropSize;
    private final float handleRadius;

    private Bitmap bitmap;
    /** Where the picture is drawn, in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop rectangle, in view coordinates, inside imageRect. */
    private final RectF cropRect = new RectF();

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. dragMove is true only when no
     * edge flag is set.
     */
    private boolean dragLeft;
    private boolean dragTop;
    private boolean dragRight;
    private boolean dragBottom;
    private boolean dragMove;
    /**
     * Pointer position of the previous event. Each move applies only the change since then.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = TOUCH_SLOP_DP * density;
        minCropSize = MIN_CROP_DP * density;
        handleRadius = HANDLE_DP * density;

        dimPaint.setColor(DIM_COLOR);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(BORDER_DP * density);
        handlePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        resetCrop();
    }

    /**
     * Back to the whole picture.
     */
    public void resetCrop() {
        // Before layout, imageRect is empty, so cropRect becomes empty as well. onSizeChanged then
        // sets it to the whole picture.
        cropRect.set(imageRect);
        invalidate();
    }

    /**
     * The crop rectangle in the picture's own pixels, at least 1x1 and inside the picture. Null
     * without a picture.
     */
    public Rect getCropRect() {
        if (bitmap == null || imageRect.width() <= 0 || imageRect.height() <= 0) {
            return null;
        }
        // One factor serves both axes because layoutImage scales width and height alike. Example:
        // a 2000 px wide bitmap drawn 500 px wide gives scale 4, so a crop edge 10 px right of
        // imageRect.left maps to pixel 40.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp(Math.round((cropRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((cropRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        // The lower bounds left + 1 and top + 1 keep the result at least 1x1, which
        // Bitmap.createBitmap needs. Capping left and top at size - 1 leaves those bounds in
        // range.
        int right = clamp(Math.round((cropRect.right - imageRect.left) * scale), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round((cropRect.bottom - imageRect.top) * scale), top + 1, bitmap.getHeight());
        return new Rect(left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the same part of the picture selected in the new size.
        RectF oldImage = new RectF(imageRect);
        RectF oldCrop = new RectF(cropRect);
        layoutImage();
        // An empty old image, as on the first layout, has no selection to keep, so the whole
        // picture is selected.
        if (oldImage.width() > 0 && oldImage.height() > 0) {
            // Separate factors per axis. Example: an image that grows from 400 to 800 px wide
            // moves a crop edge at 100 px from its left to 200 px.
            float sx = imageRect.width() / oldImage.width();
            float sy = imageRect.height() / oldImage.height();
            cropRect.set(imageRect.left + (oldCrop.left - oldImage.left) * sx,
                    imageRect.top + (oldCrop.top - oldImage.top) * sy,
                    imageRect.left + (oldCrop.right - oldImage.left) * sx,
                    imageRect.top + (oldCrop.bottom - oldImage.top) * sy);
        } else {
            cropRect.set(imageRect);
        }
    }

    /**
     * Fits the picture into the view, centred, leaving room for the handles.
     */
    private void layoutImage() {
        imageRect.setEmpty();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1000x1000 view with a 12 px handle radius leaves 976 px on each axis. A
        // 2000x1000 bitmap then gets scale min(0.488, 0.976) = 0.488 and is drawn 976x488 at left
        // 12, top 256. Small bitmaps get scaled up, since the scale can exceed 1.
        float availableWidth = getWidth() - 2 * handleRadius;
        float availableHeight = getHeight() - 2 * handleRadius;
        float scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        imageRect.set(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);

        // Darkens the picture outside the crop rectangle.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        // The top and bottom strips span the full width. The side strips cover only the rows
        // between them, so no area is darkened twice.
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);

        canvas.drawRect(cropRect, borderPaint);
        canvas.drawCircle(cropRect.left, cropRect.top, handleRadius, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.top, handleRadius, handlePaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, handleRadius, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a laid-out picture, no gesture is taken.
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(x, y);
                // When ACTION_DOWN is not consumed, Android sends the rest of that gesture to
                // other views, not this one.
                if (!isDragging()) {
                    return false;
                }
                // Keeps a scrolling parent from taking over the gesture in the middle of a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragLeft = dragTop = dragRight = dragBottom = dragMove = false;
                return true;
            default:
                // Other actions, such as extra pointers, get the default View handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Picks what the finger holds: the edges it is near (two of them at a corner), or, inside the
     * rectangle away from the edges, the whole rectangle.
     */
    private void startDrag(float x, float y) {
        // An edge only counts when the touch lies within touchSlop of the rectangle's span on the
        // other axis, so a touch far beside the rectangle grabs nothing.
        boolean withinX = x > cropRect.left - touchSlop && x < cropRect.right + touchSlop;
        boolean withinY = y > cropRect.top - touchSlop && y < cropRect.bottom + touchSlop;
        dragLeft = withinY && Math.abs(x - cropRect.left) < touchSlop;
        // If the rectangle is narrow enough that a touch lies near both sides, the left edge wins.
        // The same holds for top over bottom.
        dragRight = withinY && !dragLeft && Math.abs(x - cropRect.right) < touchSlop;
        dragTop = withinX && Math.abs(y - cropRect.top) < touchSlop;
        dragBottom = withinX && !dragTop && Math.abs(y - cropRect.bottom) < touchSlop;
        dragMove = !dragLeft && !dragRight && !dragTop && !dragBottom && cropRect.contains(x, y);
    }

    private boolean isDragging() {
        return dragLeft || dragTop || dragRight || dragBottom || dragMove;
    }

    private void drag(float dx, float dy) {
        if (dragMove) {
            // The whole rectangle moves, stopped at the picture's sides.
            float moveX = clamp(dx, imageRect.left - cropRect.left, imageRect.right - cropRect.right);
            float moveY = clamp(dy, imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom);
            cropRect.offset(moveX, moveY);
            return;
        }
        if (dragLeft) {
            // Keeps the left edge on the picture and at least the minimum size away from the right
            // edge. The other three edges follow the same rule.
            cropRect.left = clamp(cropRect.left + dx, imageRect.left, cropRect.right - minSize(imageRect.width()));
        }
        if (dragRight) {
            cropRect.right = clamp(cropRect.right + dx, cropRect.left + minSize(imageRect.width()), imageRect.right);
        }
        if (dragTop) {
            cropRect.top = clamp(cropRect.top + dy, imageRect.top, cropRect.bottom - minSize(imageRect.height()));
        }
        if (dragBottom) {
            cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + minSize(imageRect.height()), imageRect.bottom);
        }
    }

    /**
     * The minimum side, or the whole side of a picture drawn smaller than that.
     */
    private float minSize(float side) {
        // When the picture is drawn narrower than minCropSize, the minimum equals the whole side.
        // With the crop spanning that side, the clamp range then shrinks to one point, and the
        // edges on that axis cannot move.
        return Math.min(minCropSize, side);
    }

    /**
     * When min is larger than max, this returns min.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
