/*
 * Smoke-tests three screens under Robolectric: the forms list fills its RecyclerView, the FAQ
 * questions open and close their answers one at a time, and each screen that holds a banner ad
 * gets through a full lifecycle.
 */
package com.app.up.upvehicleinformation_3rdcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void importantFormsListsItsFiveForms() {
        ImportantFormsActivity screen = Robolectric.buildActivity(ImportantFormsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // getChildCount counts only laid-out rows, so this relies on all five rows fitting on the
        // test screen.
        assertEquals(5, list.getChildCount());
        assertEquals("Application for the Grant of Learner's License", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Download Other Forms", ((TextView) list.getChildAt(4)).getText().toString());
    }

    @Test
    public void eachFaqQuestionShowsAndHidesItsAnswer() {
        FAQsActivity screen = Robolectric.buildActivity(FAQsActivity.class).setup().get();
        int[] questions = {R.id.ques1, R.id.ques2, R.id.ques3, R.id.ques4};
        int[] answers = {R.id.ans1, R.id.ans2, R.id.ans3, R.id.ans4};
        for (int i = 0; i < questions.length; i++) {
            View answer = screen.findViewById(answers[i]);
            assertEquals(View.GONE, answer.getVisibility());
            screen.findViewById(questions[i]).performClick();
            assertEquals(View.VISIBLE, answer.getVisibility());
            // Opening one answer must leave every other answer hidden, so at most one shows at a
            // time.
            for (int other : answers)
                assertEquals(other == answers[i], screen.findViewById(other).getVisibility() == View.VISIBLE);
            // A second tap on the same question hides its answer again.
            screen.findViewById(questions[i]).performClick();
            assertEquals(View.GONE, answer.getVisibility());
        }
    }

    @Test
    public void eachBannerScreenRunsItsAdThroughItsWholeLife() {
        Class<?>[] screens = {FormActivity.class, ImportantFormsActivity.class, FAQsActivity.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // The banner must inflate as an AdView, so the screen's lifecycle calls can reach it.
            assertTrue(controller.get().findViewById(R.id.adView) instanceof AdView);
            // Pausing and resuming before a second pause, stop and destroy checks that the
            // screen's ad calls hold up across repeated pauses and through teardown.
            controller.pause().resume().pause().stop().destroy();
        }
    }
}
