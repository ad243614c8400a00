/*
 * Shows a drawable through an image matrix built from two parts: a fit-to-view transform
 * recomputed on every change, and the user's zoom matrix, which the pinch and gesture listeners
 * edit. Pinches, drags and double taps change zoom and scale, then call updateMatrix. A new
 * drawable or a new view size also calls it. onTouchEvent feeds each event to both detectors and
 * tells the parent not to intercept while zoomed or while more than one finger is down.
 */
package client.bluerhino.cn.lib_image.httpimagebrowse;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for browsing photos: the picture is fitted to the view, pinch zooms it (1x to 4x),
 * a drag moves a zoomed picture and a double tap resets it. While zoomed, the parent pager does
 * not take the touch.
 */
public class PhotoView extends ImageView {
    /**
     * Upper bound of scale; the lower bound, 1, is the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix zoom = new Matrix();
    /**
     * Total zoom factor held in zoom, kept between 1 and MAX_SCALE so each pinch step can be
     * applied as a ratio of new to old.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total: at scale 2 with a factor of 3, next is min(4, 6) = 4, so
                // postScale below scales by 4 / 2 = 2.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                zoom.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                // Back at 1x the matrix is cleared, dropping any drag offset left over, so the
                // picture returns to its fitted spot.
                if (scale == 1f) {
                    zoom.reset();
                }
                updateMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance scrolled since the last event, hence the negated
                // translation; at 1x nothing moves and the scroll is left unconsumed.
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    updateMatrix();
                }
                return scale > 1f;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                zoom.reset();
                updateMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Decided again on every event, so the pager can swipe again once the zoom is back at
            // 1x with one finger down.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Claims every event so that both detectors see the whole gesture from its down event.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** Fits the picture to the view, then applies the user's zoom. */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Waits until there is a drawable, a laid-out width and a known intrinsic size; drawables
        // such as colors report -1.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // Post-concatenation applies the zoom in view coordinates after fitting, which matches the
        // focus points and drag offsets given to zoom.
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }
}
