/*
 * Exercises CPA building blocks in a host activity. It checks ZhuanViewPagerAdapter's
 * one-list-per-group pages, BaseCpaTempleteView's span, row height and image-size rules, its
 * preview click and main handler, and the GlideCache module found in the manifest. The Backend
 * rule serves PNG bytes over HTTP so getMaxResolution can read real image sizes. JUnit makes a new
 * test instance per method, so the GameHost field gives every test a freshly resumed activity.
 */
package com.welrivio.cpa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.*;
import com.bumptech.glide.module.*;
import com.welrivio.common.model.GlideCache;
import com.welrivio.cpa.adapter.ZhuanViewPagerAdapter;
import com.welrivio.cpa.base.BaseCpaTempleteView;
import com.welrivio.cpa.bean.*;
import com.welrivio.cpa.ui.activity.CpaImagePreviewActivity;
import com.welrivio.index.bean.GameInfo;
import com.welrivio.index.ui.activity.FragContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.*;

import javax.imageio.ImageIO;

import app.core.mvp.BasePresenter;
import app.index.adapter.GameInfoAdapter;
import app.web.GameItemListener;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class CpaTest {
    @Rule
    public Backend backend = new Backend();
    private final GameHost activity = Robolectric.buildActivity(GameHost.class).setup().get();

    /** A screen that takes game row taps. */
    public static class GameHost extends FragContainerActivity implements GameItemListener {
        /**
         * Left empty: the tests only check that adapters hold this activity as their listener,
         * never that taps do anything.
         */
        public void onGameItemClick(View v, int position, GameInfo item) {
        }

        public void onGameItemAction(View v, int position, GameInfo item) {
        }
    }

    @Test
    public void pagerBuildsOnePageListPerGroupWithItsTitleAndHandsRowTapsToItsActivity() {
        List<GameInfo> a = Arrays.asList(new GameInfo(), new GameInfo());
        List<GameInfo> b = Arrays.asList(new GameInfo());
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new ZhuanViewPagerAdapter(activity, Arrays.asList(a, b), Arrays.asList("A", "B")));
        // OR-ing a size with EXACTLY builds the same spec as makeMeasureSpec for sizes this small.
        pager.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
        pager.layout(0, 0, 480, 800);
        // ViewPager keeps one page on each side of the current one alive by default. With page 0
        // current, both pages exist as children.
        assertEquals(2, pager.getChildCount());
        // A set is used because the child order is not promised to match the page index.
        HashSet<Object> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((GameInfoAdapter) ((RecyclerView) pager.getChildAt(i)).getAdapter()).getData());
        }
        assertEquals(new HashSet<Object>(Arrays.asList(a, b)), shown);
        assertEquals("B", pager.getAdapter().getPageTitle(1));
        // The row adapter's listener is the host activity itself, which is why GameHost implements
        // GameItemListener.
        assertSame(activity, ((GameInfoAdapter) ((RecyclerView) pager.getChildAt(0)).getAdapter()).listener);
    }

    @Test
    public void templeteRulesImageSizesAndImagePreviewClick() throws Exception {
        BaseCpaTempleteView<BasePresenter> view = new BaseCpaTempleteView<BasePresenter>(activity) {
            public boolean updateState(boolean mode) {
                return false;
            }

            public void setData(TempleteItem itemInfo) {
            }
        };
        // Span rule as asserted: a null or empty list gives 2, three items give 3, and four items
        // give 2 again.
        assertEquals(2, view.getSpanCount(null));
        assertEquals(2, view.getSpanCount(new ArrayList<>()));
        assertEquals(3, view.getSpanCount(Arrays.asList(1, 2, 3)));
        assertEquals(2, view.getSpanCount(Arrays.asList(1, 2, 3, 4)));
        assertEquals(48f, view.getRowHeight(2), 0f);
        assertEquals(64f, view.getRowHeight(3), 0f);

        File wide = backend.answer("img/wide", png(750, 420));
        File tall = backend.answer("img/tall", png(300, 800));
        assertEquals("300x800", size(view.getMaxResolution(Arrays.asList(
                wide.getPath(), "http://127.0.0.1:8808/img/tall", "http://127.0.0.1:8808/img/none"))));
        assertEquals("750x420", size(view.getMaxResolution(Arrays.asList("file://" + wide.getPath(), tall + "x"))));
        assertEquals("1080x1920", size(view.getMaxResolution(Arrays.asList(tall + "x"))));
        assertEquals("0x0", size(view.getMaxResolution(new ArrayList<String>())));

        // An empty image URL starts nothing. Only the click with a real URL opens
        // CpaImagePreviewActivity, with a one-item image list; the null check afterwards proves no
        // second intent was queued.
        view.new ImagePreviewClickListener("").onClick(view);
        view.new ImagePreviewClickListener("http://x/a.png").onClick(view);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(CpaImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList("http://x/a.png"), preview.getStringArrayListExtra(CpaImagePreviewActivity.EXTRA_IMAGES));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // getMainHandler is called from a worker thread and must still return a handler bound to
        // the main looper. The array lets the lambda hand its result back, and join() makes it
        // visible before the assertion.
        Handler[] handler = new Handler[1];
        Thread worker = new Thread(() -> handler[0] = view.getMainHandler());
        worker.start();
        worker.join();
        assertSame(Looper.getMainLooper(), handler[0].getLooper());
    }

    @Test
    public void glideCacheFromManifestSetsDiskCacheOnBuilder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<GlideModule> modules = new ManifestParser(app).parse();
        assertTrue(modules.get(0) instanceof GlideCache);
        GlideBuilder builder = new GlideBuilder();
        modules.get(0).applyOptions(app, builder);
        Object factory = read(GlideBuilder.class, builder, "diskCacheFactory");
        assertEquals(100000000L, read(DiskLruCacheFactory.class, factory, "diskCacheSize"));
        assertNotNull(((DiskCache.Factory) factory).build());
        assertTrue(new File(app.getCacheDir(), "image_manager_disk_cache").isDirectory());
    }

    /**
     * Encodes a blank RGB image as PNG, so the served bytes carry exactly the width and height
     * under test.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static String size(ResolutionInfo info) {
        return info.getWidth() + "x" + info.getHeight();
    }

    /**
     * getDeclaredField does not see inherited fields, so type must be the class that declares the
     * private field, not the object's own subclass.
     */
    private static Object read(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
