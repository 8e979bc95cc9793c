/*
 * Uses Robolectric to check that ActionRunner's intent action starts an activity by its class name
 * and starts nothing when the name matches no class. It also checks the buttons of the screens it
 * opens: the welcome screen's done tap starts MainActivity and finishes the welcome screen, and
 * the coming-soon screen's left icon finishes that screen. Each TestSupport.nextStarted call comes
 * right after the action it checks.
 */
package com.landania.alls.ir.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.other.ActionRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 22: ActionRunner's "intent" action opens the welcome and coming-soon screens by class name;
 * welcome's done goes on into the app, coming soon's back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void intentActionOpensTheScreensByClassName() {
        Activity soon = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
        ActionRunner.runAction(soon, ActionRunner.ACTION_INTENT, "com.landania.alls.ir.no.SuchActivity");
        // A class name that no activity has starts nothing, so no started intent is waiting here.
        assertNull(TestSupport.nextStarted());

        ActionRunner.runAction(soon, ActionRunner.ACTION_INTENT, WelcomeActivity.class.getName());
        Intent intent = TestSupport.nextStarted();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        // A non-null resolveActivity shows that the package manager knows the named screen, not
        // just that a component name was set.
        assertNotNull(soon.getPackageManager().resolveActivity(intent, 0));
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        welcome.findViewById(R.id.tvDone).performClick();
        // Runs the main-looper work the tap posted, so the start of MainActivity and the finish
        // have happened before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The action works from any activity; here the welcome screen starts the coming-soon
        // screen.
        ActionRunner.runAction(welcome, ActionRunner.ACTION_INTENT, ComingSoonActivity.class.getName());
        assertNotNull(soon.getPackageManager().resolveActivity(TestSupport.nextStarted(), 0));
        // The back tap is made on the coming-soon instance built at the start, because the newly
        // started one exists only as an intent.
        soon.findViewById(R.id.ivLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again
        assertTrue(soon.isFinishing());
    }
}
