/*
 * Loads a 60 by 40 PNG into an AutoResizeDraweeView inside a started activity and checks two
 * things. First, at a fixed width the measured height follows the image's ratio. Second, the
 * view's drawable keeps its own bitmap after Fresco recycles its cached one. Native graphics mode
 * decodes real bitmaps, so recycling can be observed.
 */
package cn.fendedex.zuhao.widget;

import static cn.fendedex.zuhao.ShopServerRule.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.fendedex.zuhao.activity.login.LoginActivity;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeDraweeViewTest {

    @Test
    public void heightFollowsTheImagesRatio() throws Exception {
        File png = File.createTempFile("banner", ".png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AutoResizeDraweeView view = new AutoResizeDraweeView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(300, 50));

        // The layout params give a height of 50 px, so once the measured height differs from 50,
        // the image's size has been applied.
        view.setImageUrl(Uri.fromFile(png).toString());
        waitFor(() -> {
            // Measures at exactly 300 by 50 on each poll; the view then sets its height from the
            // image ratio, 300 × 40 / 60 = 200.
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
            return view.getMeasuredHeight() != 50;
        });
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());

        // Looks up, in Fresco's memory cache, the bitmap held for the same file URI.
        DataSource<CloseableReference<CloseableImage>> cached = Fresco.getImagePipeline().fetchImageFromBitmapCache(
                ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(png)).setAutoRotateEnabled(true).build(), null);
        CloseableReference<CloseableImage> image = cached.getResult();
        Bitmap pipelines = ((CloseableStaticBitmap) image.get()).getUnderlyingBitmap();
        // Both references are closed so the test keeps no hold of its own on the cached bitmap.
        image.close();
        cached.close();
        ((ViewGroup) view.getParent()).removeView(view); // the screen closes, then the cache lets go
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the memory caches recycles the pipeline's bitmap once nothing references it,
        // while the view's drawable holds a separate bitmap that stays usable.
        Fresco.getImagePipeline().clearMemoryCaches();
        assertTrue(pipelines.isRecycled());
        assertFalse(((BitmapDrawable) view.getDrawable()).getBitmap().isRecycled());
    }
}
