/*
 * Robolectric tests of ProductsActivity's picture pager. With the stub web service up, the pager
 * shows four pages, the first picture is square, and the page's zoom button shows a Persian hint
 * toast. With the service down, with a reply that has no pictures, or with no network, it shows 13
 * pages whose first picture is 3:4. Both tests wait on the main looper through
 * TestSupport.idleUntil and share firstPageLoaded, which waits for the first page's drawable and
 * checks that the spinner is hidden.
 */
package com.landania.alls.ir.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.ortiz.touchview.TouchImageView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.WebServiceStub;

/** Job 14: the products gallery, from the stand-in's pictures or, offline, the bundled pages. */
@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {

    @Test
    public void showsTheServicesPagesZoomableWithTheZoomHint() {
        TestSupport.serve();
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);

        // fa/variety.json: four pictures under a prefix without its closing "/"
        assertTrue(TestSupport.idleUntil(() -> pager.getAdapter() != null, 20000));
        // The adapter exists only once the reply has been handled, hence the wait above; the
        // fallback would give 13 pages here instead of four.
        assertEquals(4, pager.getAdapter().getCount());
        TouchImageView page = firstPageLoaded(activity, pager);
        // the stand-in's v01.png is square, the bundled pages are 3:4
        Bitmap picture = ((BitmapDrawable) page.getDrawable()).getBitmap();
        assertEquals(picture.getWidth(), picture.getHeight());

        ((View) page.getParent()).findViewById(R.id.ivZoom).performClick();
        // The zoom button is looked up through the image's parent, so the one clicked belongs to
        // that same page rather than to the activity as a whole.
        assertEquals("با دو انگشت خود روی تصویر زوم کنید", TestSupport.lastToast());
    }

    @Test
    public void withTheServiceDownItsPicturesMissingOrOfflineShowsTheBundledPages() throws Exception {
        // Each of the three fallbacks runs the same check: the service down here, a reply without
        // pictures next, and no network last.
        TestSupport.serve();
        WebServiceStub.setDown(true);
        try {
            showsTheBundledPages();
        } finally {
            // Reset in finally so that a failed assertion does not leave the stub down for the
            // steps below.
            WebServiceStub.setDown(false);
        }
        // a reply without its "pics"
        String served = System.getProperty("stub.dir");
        // The temporary directory's data/fa is created, and its grandparent, the temporary
        // directory itself, becomes stub.dir, so the served layout is kept.
        Path data = Files.createDirectories(Files.createTempDirectory("stub").resolve("data/fa"));
        // _messages.json is copied unchanged so that variety.json, which has a prefix but no pics,
        // is the only difference.
        Files.copy(Path.of(served, "data/fa/_messages.json"), data.resolve("_messages.json"));
        Files.writeString(data.resolve("variety.json"), "{\"prefix\": \"https://api.shop.example/files/variety/fa\"}");
        System.setProperty("stub.dir", data.getParent().getParent().toString());
        try {
            showsTheBundledPages();
        } finally {
            System.setProperty("stub.dir", served);
        }
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; it stays so for the rest of this
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
        showsTheBundledPages();
    }

    /**
     * The fallback expects 13 bundled pages with a first picture in 3:4.
     */
    private static void showsTheBundledPages() {
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);

        assertTrue(TestSupport.idleUntil(() -> pager.getAdapter() != null, 20000));
        assertEquals(13, pager.getAdapter().getCount());
        Bitmap picture = ((BitmapDrawable) firstPageLoaded(activity, pager).getDrawable()).getBitmap();
        // Comparing width*4 with height*3 checks 3:4 without division: 600x800 gives 2400 on both
        // sides, while a square 800x800 gives 3200 against 2400.
        assertEquals(picture.getWidth() * 4, picture.getHeight() * 3);
    }

    /** The first page's picture once Glide has set it; the spinner is hidden by then. */
    private static TouchImageView firstPageLoaded(ProductsActivity activity, ViewPager pager) {
        // Idling first lets the pager create its first page view, so getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        TouchImageView page = (TouchImageView) pager.getChildAt(0).findViewById(R.id.ivImage);
        // The drawable is set asynchronously, so the test polls for it for up to 20000 ms.
        assertTrue("no picture on the first page", TestSupport.idleUntil(() -> page.getDrawable() != null, 20000));
        assertEquals(View.GONE, activity.findViewById(R.id.pbLoading).getVisibility());
        return page;
    }
}
