/*
 * Robolectric tests of the technical tables list, the table viewer and the image viewer. The table
 * chosen in the list reaches the viewer as a sticky EventBus event. For that reason serve() clears
 * sticky events before each test, and close() clears them again and takes each activity opened
 * through open() down to destroy. The first test lists seven served tables, retries, and taps a
 * table without images and one with two. It then opens the first image. The second test covers a
 * cached reply while the service is down, and 17 built-in tables offline.
 */
package com.landania.alls.ir.technicalTables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.imageViewer.ImageViewerActivity;
import com.landania.alls.ir.other.App;
import com.ortiz.touchview.TouchImageView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.WebServiceStub;

/**
 * Job 15: the technical tables from the service, else its cache, else the built-in list; a row
 * opens the table viewer with its images, an image the zoomable image viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class TechnicalTablesListActivityTest {

    /**
     * The served prefix with its final slash; an image address is this plus the file name.
     */
    private static final String PREFIX = "https://app.vendor-site.example/files/tablePics/fa/";
    /**
     * Controllers opened through open(); close() destroys each one so that no screen stays
     * registered on EventBus.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void serve() {
        TestSupport.serve();
        // Clears sticky events so that getStickyEvent cannot return a table posted by an earlier
        // test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void close() {
        // Brings the service back even when a test stopped after setDown(true).
        WebServiceStub.setDown(false);
        EventBus.getDefault().removeAllStickyEvents();
        for (ActivityController<?> c : opened)
            c.pause().stop().destroy(); // unregisters them from EventBus
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its request is already
        // sent when this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static RecyclerView rows(TechnicalTablesListActivity list, int count) {
        RecyclerView rv = list.findViewById(R.id.xRecyclerView);
        // Waits for the exact count, up to 25000 ms, and fails the test otherwise.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == count, 25000));
        return rv;
    }

    private static void tapRow(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled first.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays the rows out
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets the click's event post and activity start finish before the caller checks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheServedTablesAndOpensATableAndItsImage() {
        TechnicalTablesListActivity list = open(TechnicalTablesListActivity.class, null);
        RecyclerView rv = rows(list, 7);
        // The served reply is cached under PREF_KEY_JSON_TECHNICAL_LIST_FA once it is loaded.
        assertTrue(App.getApp().getSP().getString("PREF_KEY_JSON_TECHNICAL_LIST_FA", "").contains("جدول در دست تهیه"));
        assertEquals(View.GONE, list.findViewById(R.id.pbLoading).getVisibility());
        // The title is matched together with its trailing newline.
        assertTrue(TestSupport.visibleTexts(list).contains("روش کدگذاری سیم‌ها و کابل‌های برق مطابق CENELEC HD 361\n"));
        // a retry replaces the rows
        TestSupport.tap(list, R.id.tvRetry);
        // The retry clears waiting when it finishes; the count is still seven, so the rows were
        // replaced rather than appended.
        assertTrue(TestSupport.idleUntil(() -> !list.waiting, 20000));
        assertEquals(7, rv.getAdapter().getItemCount());

        // a table without images is handed over but opens nothing
        tapRow(rv, 6);
        // Row 6 has an empty image array; its sticky event is still posted, but no activity
        // starts.
        assertEquals(0, EventBus.getDefault().getStickyEvent(TechnicalTable.class).getImages().length);
        assertNull(TestSupport.nextStarted());

        tapRow(rv, 1);
        Intent next = TestSupport.nextStarted();
        assertEquals(TableViewerActivity.class.getName(), next.getComponent().getClassName());
        // The viewer's title extra is the screen's technical_tables string.
        assertEquals(list.getString(R.string.technical_tables), next.getStringExtra("title"));
        // The viewer is built from the captured intent and reads the table from the sticky event
        // left by the tap.
        TableViewerActivity viewer = open(TableViewerActivity.class, next);
        LinearLayout images = viewer.findViewById(R.id.llImages);
        assertEquals(2, images.getChildCount());
        // The second image's title is shown in the second child row.
        assertEquals("صفحه ۲", ((TextView) images.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());

        images.getChildAt(0).findViewById(R.id.ivImage).performClick();
        next = TestSupport.nextStarted();
        assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
        // The image address is PREFIX followed by the file name from the table's images.
        assertEquals(PREFIX + "tech_info03-1.gif", next.getStringExtra("imageUrl"));
        ImageViewerActivity image = open(ImageViewerActivity.class, next);
        TouchImageView picture = image.findViewById(R.id.touchImageView);
        // The picture loads asynchronously, so the test polls for its drawable.
        assertTrue(TestSupport.idleUntil(() -> picture.getDrawable() != null, 20000));
        assertEquals(View.GONE, image.findViewById(R.id.pbLoading).getVisibility());
        assertEquals("صفحه ۱", ((TextView) image.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void fallsBackToTheCacheWhenTheServiceFailsAndToTheBuiltInListOffline() {
        // a cached reply whose prefix lacks the final slash
        App.getApp().getSP().edit().putString("PREF_KEY_JSON_TECHNICAL_LIST_FA", "{\"prefix\":\"https://app.vendor-site.example/t\",\"pics\":"
                + "[{\"table_id\":1,\"table_title\":\"T\",\"table_images\":\"[{\\\"title\\\":\\\"a\\\",\\\"image\\\":\\\"a.gif\\\"}]\"}]}").apply();
        // The cached reply's table_images is itself a JSON string inside the JSON, hence the
        // double escaping above.
        WebServiceStub.setDown(true);
        RecyclerView rv = rows(open(TechnicalTablesListActivity.class, null), 1);
        tapRow(rv, 0);
        // The cached prefix ends in /t with no slash, and the image address still comes out as
        // prefix, slash, a.gif, so one slash is inserted.
        assertArrayEquals(new String[]{"https://app.vendor-site.example/t/a.gif"}, EventBus.getDefault().getStickyEvent(TechnicalTable.class).getImages());
        // a screen left while its request is in flight takes the failure quietly
        ActivityController<TechnicalTablesListActivity> left = Robolectric.buildActivity(TechnicalTablesListActivity.class).create().destroy();
        // The activity is created and destroyed at once; the test passes once waiting clears on it
        // without an exception from the failed request.
        assertTrue(TestSupport.idleUntil(() -> !left.get().waiting, 20000));
        // Set here as well as in close(), so the offline step below starts with the service up.
        WebServiceStub.setDown(false);

        // With the cache removed and no network, only the built-in list is left.
        App.getApp().getSP().edit().remove("PREF_KEY_JSON_TECHNICAL_LIST_FA").apply();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        TechnicalTablesListActivity list = open(TechnicalTablesListActivity.class, null);
        // No wait is needed: offline, the 17 built-in tables are in place right after setup.
        assertEquals(17, ((RecyclerView) list.findViewById(R.id.xRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.pbLoading).getVisibility());
        // nothing was asked of the service, so nothing was cached
        assertNull(App.getApp().getSP().getString("PREF_KEY_JSON_TECHNICAL_LIST_FA", null));
    }
}
