/*
 * Robolectric tests of SellersListActivity. The first test loads four agents from the stub service
 * and checks that the reply is cached under PREF_KEY_JSON_SELLERS_LIST_FA. It then filters the
 * agents by a province picked in a dialog, and checks the geo: and tel: intents that a row's
 * address and second phone start. The second test seeds that cache and takes the service down, and
 * expects the one cached agent. It then clears the cache and removes the network, and expects 11
 * built-in agents and 19 provinces. The helpers list, row and pickProvince act on the activity's
 * views.
 */
package com.landania.alls.ir.sellers;

import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.other.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.WebServiceStub;

/** Job 16: the sales agents, the province filter, a map for an address, the dialer for a number. */
@RunWith(RobolectricTestRunner.class)
public class SellersListActivityTest {

    private static RecyclerView list(SellersListActivity activity) {
        return activity.findViewById(R.id.xRecyclerView);
    }


    /** The row at the position once the list is laid out. */
    private static View row(SellersListActivity activity, int position) {
        RecyclerView list = list(activity);
        // An exact 1080x1920 measure and layout gives the layout manager bounds to place rows in;
        // without it findViewByPosition finds no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null if the position is not among the laid-out rows.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void pickProvince(SellersListActivity activity, int index) {
        tap(activity.findViewById(R.id.tvLocation));
        // The dialog opened by the tap is taken as the latest alert dialog Robolectric has seen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The index is the item's place in the dialog: in the first test 2 keeps the single agent
        // of that province and 0 brings back all four.
        shadowOf(dialog).clickOnItem(index);
        // Idling applies the chosen filter before the caller reads counts or labels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheAgentsFiltersByProvinceAndOpensMapAndDialer() {
        TestSupport.serve();
        SellersListActivity activity = Robolectric.buildActivity(SellersListActivity.class).setup().get();
        // The count reaches 4 only after the served reply is handled, so it is polled for up to
        // 20000 ms.
        assertTrue(TestSupport.idleUntil(() -> list(activity).getAdapter().getItemCount() == 4, 20000));
        assertTrue(App.getApp().getSP().getString("PREF_KEY_JSON_SELLERS_LIST_FA", "").contains("فروشگاه نمونه الف"));

        pickProvince(activity, 2);
        // The served province dialog has four items, against 19 in the offline list below.
        assertEquals(4, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        assertEquals("استان: آذربایجان شرقی", ((TextView) activity.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals(1, list(activity).getAdapter().getItemCount());
        View tabriz = row(activity, 0);
        assertEquals("فروشگاه نمونه پ (آقای نمونه پ)", ((TextView) tabriz.findViewById(R.id.tvTitle)).getText().toString());

        tap(tabriz.findViewById(R.id.tvAddress));
        // The geo URI repeats the coordinates as its query and adds the row's title in
        // parentheses, e.g. 38.08,46.29 followed by the shop title.
        assertEquals("geo:38.08,46.29?q=38.08,46.29(فروشگاه نمونه پ (آقای نمونه پ))", TestSupport.nextStarted().getData().toString());
        tap(tabriz.findViewById(R.id.tvTel2));
        // tvTel2 dials the second phone number, not the first.
        assertEquals("tel:04100000006", TestSupport.nextStarted().getData().toString());

        pickProvince(activity, 0);
        assertEquals(4, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void withoutTheServiceItShowsTheCacheElseTheBuiltInList() {
        TestSupport.serve();
        // A cached reply in lenient JSON, with unquoted keys and single quotes, holding one agent
        // in state 5 with no coordinates.
        App.getApp().getSP().edit().putString("PREF_KEY_JSON_SELLERS_LIST_FA", "{states:[{id:5, name:'قم'}], agents:[{agent_id:9,"
                + " agent_name:'الف', agent_title:'ب', agent_address:'قم', agent_phone1:'02500000001', agent_phone2:'02500000002', state_id:5}]}").apply();
        // The finally below brings the service back even if an assertion fails.
        WebServiceStub.setDown(true);
        try {
            SellersListActivity cached = Robolectric.buildActivity(SellersListActivity.class).setup().get();
            assertTrue(TestSupport.idleUntil(() -> list(cached).getAdapter().getItemCount() == 1, 20000));
            // an address without coordinates opens no map
            tap(row(cached, 0).findViewById(R.id.tvAddress));
            // No intent was started; a toast says instead that the location is not set on the map.
            assertNull(TestSupport.nextStarted());
            assertEquals("موقعیت بر روی نقشه تنظیم نشده است", ShadowToast.getTextOfLatestToast());
            // a screen left while its request is in flight takes the failure quietly
            ActivityController<SellersListActivity> left = Robolectric.buildActivity(SellersListActivity.class).create().destroy();
            assertTrue(TestSupport.idleUntil(() -> !left.get().waiting, 20000));
        } finally {
            WebServiceStub.setDown(false);
        }

        // With the cache cleared and the network gone, only the built-in list is left.
        App.getApp().getSP().edit().clear().apply();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SellersListActivity offline = Robolectric.buildActivity(SellersListActivity.class).setup().get();
        // No wait is needed: offline, the 11 built-in agents are in place and the spinner is
        // hidden as soon as setup returns.
        assertEquals(11, list(offline).getAdapter().getItemCount());
        assertEquals(View.GONE, offline.findViewById(R.id.pbLoading).getVisibility());
        pickProvince(offline, 0);
        assertEquals(19, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }
}
