/*
 * Robolectric test of TestOVFragment's question test. It filters questions through the search
 * item, answers two of them and checks the results tab and the stored TESTOV setting. It then
 * reopens the screen to confirm the answers are kept and opens careers from the top area. The
 * answer helper forces a layout so the row at a given position is bound before its radio button is
 * fetched.
 */
package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.caltazo.solnonia.AppTest;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestOVTest extends AppTest {

    public static RadioButton answer(TestOVFragment test, int question, int button) {
        RecyclerView list = test.getView().findViewById(R.id.question_list);
        // A RecyclerView binds rows only during layout, so after scrolling it is measured and laid
        // out at a fixed 480 by 800. Without that, findViewHolderForAdapterPosition could return
        // null.
        list.scrollToPosition(question);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(question).itemView.findViewById(button);
    }

    @Test
    public void answersAreKeptAndTheBestAreaOpensItsCareers() {
        MainActivity activity = openHome();
        waitForScreen(activity, MainFragment.class);
        activity.navigateTo(50, null, false);
        TestOVFragment test = waitForScreen(activity, TestOVFragment.class);
        test.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertNotNull(test.searchMenuItem);
        assertTrue(test.searchMenuItem.isVisible());
        ((androidx.appcompat.widget.SearchView) test.searchMenuItem.getActionView()).setQuery("dinero", true);
        shadowOf(Looper.getMainLooper()).idle();
        TestOVFragment.QuestionAdapter questions = test.questionAdapter;
        // The query leaves 2 questions, and an empty filter brings back all 80.
        waitFor(() -> questions.getItemCount() == 2);
        questions.getFilter().filter("");
        waitFor(() -> questions.getItemCount() == 80);
        // question 1 is of "Artes y Humanidades", question 2 of "Ciencias Económicas"
        answer(test, 0, R.id.a_si).performClick();
        answer(test, 1, R.id.a_no).performClick();
        test.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Artes y Humanidades", test.resultLabel1.getText().toString());
        // The single yes, for an Artes y Humanidades question, makes that area the top result with
        // progress 1.
        assertEquals(1, test.resultBar1.getProgress());
        assertEquals(16, test.resultBar1.getMax());
        assertTrue(test.resultText.getText().toString().contains("(2 de 80 preguntas)"));
        // Answers are stored one character each, in question order, so yes then no begins with SN.
        assertTrue(SolnoniaApp.instance.getSetting("TESTOV", "").startsWith("SN"));

        activity.onBackPressed();
        waitForScreen(activity, MainFragment.class);
        activity.navigateTo(50, null, false);
        test = waitForScreen(activity, TestOVFragment.class);
        assertTrue(answer(test, 0, R.id.a_si).isChecked());
        assertTrue(answer(test, 1, R.id.a_no).isChecked());
        // an answer far down the list is still stored after reopening
        answer(test, 72, R.id.a_si).performClick();
        // The answer array uses the same 'S' character as the stored setting.
        assertEquals('S', test.testOv.getAnswers()[72]);

        test.viewPager.setCurrentItem(2);
        click(test.getView(), R.id.row1);
        CarrerasFragment careers = waitForScreen(activity, CarrerasFragment.class);
        // The first result row opens the careers list with the category spinner at position 3.
        assertEquals(3, careers.categorySpinner.getSelectedItemPosition());
    }
}
