package cn.fendedex.zuhao.widget;

import static cn.fendedex.zuhao.ShopServerRule.waitFor;
import static org.junit.Assert.*;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.fendedex.zuhao.activity.login.LoginActivity;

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

        view.setImageUrl(Uri.fromFile(png).toString());
        waitFor(() -> {
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
            return view.getMeasuredHeight() != 50;
        });
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());
    }
}
