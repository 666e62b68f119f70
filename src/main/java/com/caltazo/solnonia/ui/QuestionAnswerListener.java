package com.caltazo.solnonia.ui;

import android.widget.RadioGroup;

import com.caltazo.solnonia.R;

/**
 * Records the answer checked for a question of the vocational test: 'S' for yes, 'N' for no.
 */
public class QuestionAnswerListener implements RadioGroup.OnCheckedChangeListener {
    public final TestOVFragment.QuestionAdapter adapter;
    public final Integer question;

    public QuestionAnswerListener(TestOVFragment.QuestionAdapter adapter, Integer question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than R.id.a_si records 'N', including -1 when the group is cleared.
        // question is unboxed as the index, so it must be non-null and within the answers array.
        adapter.test.getAnswers()[question] = checkedId == R.id.a_si ? 'S' : 'N';
    }
}
