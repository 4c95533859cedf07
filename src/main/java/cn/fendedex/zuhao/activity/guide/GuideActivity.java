/*
 * Shows a three-page introduction before the main screen: a ViewPager of full-image pages over a
 * row of dots that marks the current page. onCreate fills the image array and sizes the dot array
 * from it before initPages, initDots and setupPager run, since all three index by that array.
 * Tapping a page moves to the next one, and tapping the last opens MainActivity and closes the
 * guide. The page listener keeps exactly one dot focused, and MyPageAdapter serves the page views
 * built in advance.
 */
package cn.fendedex.zuhao.activity.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fendedex.base.BaseContext;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

    private ViewPager viewPager;
    private LinearLayout pointLayout;
    private Button button;
    private int[] guideImages;
    private ImageView[] dots;
    private ArrayList<View> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, the status bar is made translucent so the guide images can draw under
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow()
                    .getAttributes();
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags);
        }
        setContentView(R.layout.activity_guide);
        viewPager = findViewById(R.id.viewpager);
        guideImages = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
        pages = new ArrayList<View>();
        pointLayout = findViewById(R.id.pointLayout);
        // One dot per guide image; it is allocated here because initDots fills it by index.
        dots = new ImageView[guideImages.length];

        initPages();
        initDots();
        setupPager();
    }

    private void initPages() {
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(guideImages[i]);
            // The drawable's resource id also serves as the view id, giving each page a distinct
            // id.
            imageView.setId(guideImages[i]);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentItemIndex = viewPager.getCurrentItem();
                    // With three images, taps on pages 0 and 1 scroll to pages 1 and 2 with
                    // animation, and a tap on page 2 opens MainActivity.
                    if (currentItemIndex < guideImages.length - 1) {
                        //跳到下一页
                        viewPager.setCurrentItem(currentItemIndex + 1, true);
                    } else {
                        //跳到首页
                        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                        GuideActivity.this.startActivity(intent);
                        GuideActivity.this.finish();

                    }
                }
            });

            pages.add(imageView);
        }
    }

    /**
     * 动态加载小点
     */
    private void initDots() {
        // Each dot is 8 dp square with 3 dp on both sides, and the same params object is shared by
        // every dot.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(BaseContext.dpToPx(8), BaseContext.dpToPx(8));
        lp.setMargins(BaseContext.dpToPx(3), 0, BaseContext.dpToPx(3), 0);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(lp);
            dots[i] = dot;
            // The first dot starts focused to match page 0, which the pager shows first.
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.dot_rb_focused);

            } else {
                dots[i].setBackgroundResource(R.drawable.dot_rb_normal);

            }
            //View 也是GUI组件  需要addView（）  增添Imageview
            pointLayout.addView(dots[i]);
        }
    }

    private void setupPager() {
        MyPageAdapter adapter = new MyPageAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /**
             * 当页面发生改变，则对应的小点也要发生改变
             * 很显然：参数下标是从0 开始
             */
            @Override
            public void onPageSelected(int position) {
                //遍历 集合  把所有的都设置normal ，  只把当前的设置为focused
                for (int i = 0; i < dots.length; i++) {

                    //position  和  i  吻合   就说明选中了下标为position 个点
                    dots[position].setBackgroundResource(R.drawable.dot_rb_focused);

                    // Every dot other than position is reset to normal.
                    if (position != i) {
                        // For position 1 of 3, dot 1 is set focused on each pass, and dots 0 and 2
                        // are reset to normal.
                        dots[i].setBackgroundResource(R.drawable.dot_rb_normal);
                    }
                }
            }
        });
    }

    /**
     * Adapter over a fixed list of views. Each page's key object is its own view, which is added
     * to the pager when needed and removed when the pager drops it, so no page is ever rebuilt.
     */
    public class MyPageAdapter extends PagerAdapter {
        private List<View> views;

        public MyPageAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }
    }
}
