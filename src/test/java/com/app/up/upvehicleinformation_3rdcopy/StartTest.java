/*
 * Checks start-up the way the launcher does it: the package's launch intent is resolved to a class
 * and built with that intent, and it must be MainActivity. Each of the three buttons must then
 * start its screen, which is built from the intent that was sent and must have a toolbar. Progress
 * is printed to the console.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host here: the launcher's intent starts MainActivity, whose buttons open
 * each screen. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsMainActivityWhoseButtonsOpenEachScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the launcher activity from the app's manifest, so a change to the launcher entry
        // fails this test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(MainActivity.class, main.getClass());
        System.out.println("started " + main.getClass().getSimpleName() + " from the launcher");

        int[] buttons = {R.id.btn_registration_status, R.id.btn_important_forms, R.id.btn_faqs};
        Class<?>[] screens = {FormActivity.class, ImportantFormsActivity.class, FAQsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each click queues one started intent; taking it here empties the queue before the
            // next button.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            // The toolbar is the one view all three screens must have.
            assertNotNull(screen.findViewById(R.id.toolbar));
            System.out.println("opened " + screen.getClass().getSimpleName() + " from its button");
        }
    }
}
