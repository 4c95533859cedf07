/*
 * Shows an image loaded from a URL with Fresco and makes the view's height follow the image's
 * proportions. A DraweeHolder built in the constructor owns the drawee hierarchy and controller.
 * The attach, detach and temporary-detach callbacks pass through to the holder so its controller
 * can attach and release. setImageUrl installs a controller for the URL and also fetches the
 * decoded image from the pipeline itself. When the controller reports its final image, the
 * listener shows a copy of that bitmap and stores its height-to-width ratio, which onMeasure then
 * uses to set the height from the measured width.
 */
package cn.fendedex.zuhao.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.fendedex.base.util.log.Logger;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 自适应DraweeView
 */

public class AutoResizeDraweeView extends ImageView {
    /**
     * Height divided by width of the last static bitmap shown; the starting -1 means no ratio yet,
     * so onMeasure keeps the size from super.
     */
    private float aspectRatio = -1.0F;
    private DraweeHolder<GenericDraweeHierarchy> hierarchyHolder;

    public AutoResizeDraweeView(final Context context) {
        this(context, null);
    }

    public AutoResizeDraweeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeDraweeView(final Context context, final AttributeSet attrs, final int styleRes) {
        super(context, attrs, styleRes);
        // The holder must exist before any lifecycle callback or setImageUrl runs, since they use
        // it without a null check.
        initHolder();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        hierarchyHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hierarchyHolder.onDetach();
    }

    @Override
    protected boolean verifyDrawable(Drawable dr) {
        // Only the hierarchy's top-level drawable counts as this view's own; the result from super
        // is not used.
        super.verifyDrawable(dr);
        return dr == this.hierarchyHolder.getHierarchy().getTopLevelDrawable();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        // A temporary detach releases the controller the same way a real detach does, and
        // finishing it attaches the controller again.
        hierarchyHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        hierarchyHolder.onAttach();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The holder sees the touch first, and the ImageView's own handling runs only when the
        // holder does not consume it.
        return hierarchyHolder.onTouchEvent(event) || super.onTouchEvent(event);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    private void initHolder() {
        // The null check makes a second call keep the existing holder.
        if (hierarchyHolder == null) {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
            hierarchyHolder = DraweeHolder.create(hierarchy, getContext());
        }
    }

    public void setImageUrl(String url) {
        // A null URL leaves the current image and ratio unchanged.
        if (url == null) {
            return;
        }

        // No resize options means the image is decoded at full size; auto-rotate lets the pipeline
        // apply the image's stored orientation.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(null)
                .setAutoRotateEnabled(true)
                .build();

        // A second fetch for the same request, with this view as caller context. The listener
        // reads its result when the controller reports the final image, and if there is no result
        // by then, nothing is copied or remeasured.
        final DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);

        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setTapToRetryEnabled(false)
                .setOldController(hierarchyHolder.getController())
                .setImageRequest(imageRequest)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        updateSizeFromImage(id, imageInfo, anim);
                    }

                    public void updateSizeFromImage(String id, ImageInfo imageInfo, Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        CloseableReference<CloseableImage> imageReference = null;

                        try {
                            imageReference = dataSource.getResult();
                            if (imageReference != null) {
                                CloseableImage image = imageReference.get();
                                // Only static bitmaps are copied and measured; other image types,
                                // such as animated ones, keep the drawee drawable and the old
                                // ratio.
                                if (image != null && image instanceof CloseableStaticBitmap) {
                                    CloseableStaticBitmap closeableImage = (CloseableStaticBitmap) image;
                                    Bitmap bitmap = closeableImage.getUnderlyingBitmap();
                                    if (bitmap != null) {
                                        // A copy is shown, because the pipeline may recycle its
                                        // bitmap once the reference is closed below.
                                        setImageBitmap(bitmap.copy(bitmap.getConfig(), false));//设置回去
                                        // FIT_XY stretches the bitmap to the view bounds, which
                                        // match the bitmap's proportions once onMeasure applies
                                        // the ratio.
                                        setScaleType(ScaleType.FIT_XY);
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        // For example, an 800x600 bitmap gives 600 / 800 = 0.75.
                                        aspectRatio = (float) height / width;
                                    }
                                }
                            }
                        } finally {
                            // Both are closed even if reading the result throws, which releases
                            // the pipeline's hold on its bitmap.
                            dataSource.close();
                            CloseableReference.closeSafely(imageReference);
                        }
                    }
                })
                .build();
        hierarchyHolder.setController(draweeController);
        // The hierarchy's drawable is shown until the listener replaces it with the copied bitmap.
        setImageDrawable(hierarchyHolder.getTopLevelDrawable());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super measures first so the width comes from the layout; only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int w = getMeasuredWidth();
            // With a ratio of 0.75 and a measured width of 400, the height becomes 300; the cast
            // drops any fraction.
            int h = (int) (aspectRatio * w);
            Logger.debug("AutoResize", "onMeasure", w + " " + h);
            setMeasuredDimension(w, h);
        }
    }

}
