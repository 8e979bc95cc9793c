package com.landania.alls.ir.calcs;

import static com.landania.alls.ir.TestSupport.choose;
import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.technicalTables.TableViewerActivity;
import com.landania.alls.ir.technicalTables.TechnicalTable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 9: the insulation selector's three pages, each choice (list dialog, answered on EventBus)
 * recomputing the result and its notes, and the three links.
 */
@RunWith(RobolectricTestRunner.class)
public class CableSelectActivityTest {

    private ActivityController<CableSelectActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy(); // unregisters it from EventBus
    }


    @Test
    public void choicesRecomputeTheResultAndNotesAndLinksOpenTheirScreens() {
        controller = Robolectric.buildActivity(CableSelectActivity.class).setup();
        CableSelectActivity a = controller.get();
        TextView result = a.findViewById(R.id.txtSelectCableResult);
        String halogenNote = a.getString(R.string.cable_select_halojen), gasNote = a.getString(R.string.cable_select_hazard_gas);

        // hazardous gases: "has": the halogen-bearing insulations, no note
        choose(a, R.id.llGazhayeKhatarnak, 0);
        assertEquals("دارد", ((TextView) a.findViewById(R.id.tvGazhayeKhatarnak)).getText().toString());
        String text = result.getText().toString();
        assertEquals(11, text.split("\n").length);
        assertTrue(text, text.startsWith("پی وی سی (PVC Y) \n") && text.contains("(PTFE 5Y)"));
        assertFalse(text.contains(halogenNote) || text.contains(gasNote));

        // halogen free "yes" sets the gases back to "has not": the halogen-free self-extinguishing ones and the note
        choose(a, R.id.llHalogenFree, 0);
        assertEquals("ندارد", ((TextView) a.findViewById(R.id.tvGazhayeKhatarnak)).getText().toString());
        text = result.getText().toString();
        assertTrue(text, text.contains("(شبکه ای نشده H)") && text.contains("(شبکه ای شده HX)") && text.endsWith(halogenNote));
        assertFalse(text.contains("PVC"));

        // flame "doesn't matter": any flame behaviour, and its note
        choose(a, R.id.llMizaneMohavematShole, 3);
        text = result.getText().toString();
        assertTrue(text, text.contains("(PUR 11Y)") && text.contains("(XLPE 2X)") && text.endsWith("\n" + halogenNote));

        // corrosion "very good" is a minimum rating
        choose(a, R.id.llMoghavematKhorandegi, 2);
        text = result.getText().toString();
        assertTrue(text, text.startsWith("پلی آمید (PA 4Y) \nپلی اورتان (PUR 11Y) \n") && !text.contains("XLPE"));

        // halogen "no": nothing matches; the flame note stays, the gas note joins
        choose(a, R.id.llHalogenFree, 1);
        assertEquals(a.getString(R.string.cable_select_no_cable_exist_in) + "\n\n" + halogenNote + "\n" + gasNote, result.getText().toString());

        // pages: next, next, back, back, and back on the first page closes
        ViewPager pager = a.findViewById(R.id.vpPager);
        for (int id : new int[]{R.id.tvPage1Next, R.id.tvPage2Next})
            tap(a, id);
        assertEquals(2, pager.getCurrentItem());
        a.onBackPressed();
        tap(a, R.id.ivLeft);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(a.isFinishing());

        // the table links hand their images to the viewer, the third opens the cable size screen
        EventBus.getDefault().removeAllStickyEvents();
        tap(a, R.id.txtShowTableStep1);
        Intent viewer = TestSupport.nextStarted();
        assertEquals(TableViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(a.getString(R.string.technical_tables), viewer.getStringExtra("title"));
        assertArrayEquals(new String[]{"https://app.vendor.example/files/tablePics/fa/tech_info18-1.gif",
                "https://app.vendor.example/files/tablePics/fa/tech_info18-2.gif"}, EventBus.getDefault().getStickyEvent(TechnicalTable.class).getImages());
        ActivityController<TableViewerActivity> shown = Robolectric.buildActivity(TableViewerActivity.class, viewer).setup();
        assertEquals(2, ((LinearLayout) shown.get().findViewById(R.id.llImages)).getChildCount());
        shown.pause().stop().destroy();

        tap(a, R.id.txtShowTableStep2);
        assertEquals(TableViewerActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertArrayEquals(new String[]{"https://app.vendor.example/files/tablePics/fa/current.gif"},
                EventBus.getDefault().getStickyEvent(TechnicalTable.class).getImages());
        EventBus.getDefault().removeAllStickyEvents();

        tap(a, R.id.txtShowTableStep3);
        assertEquals(CableSizeActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        tap(a, R.id.ivLeft);
        assertTrue(a.isFinishing());
    }

}
