/*
 * Runs a yes/no questionnaire across three ViewPager pages: start, test and result. Answers live
 * in one TestOV object shared with the RecyclerView adapter. They are loaded as a char string from
 * the "TESTOV" setting in onCreateView. They are saved again on pause and whenever the result page
 * is selected. Selecting the result page computes the scores and fills five labelled bars plus an
 * overall answered percentage. Tapping one of the five result rows opens destination 40 with that
 * row's area index. A search item, shown only on the test page, filters the questions by text.
 */
package com.caltazo.solnonia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.adapters.RecyclerViewAdapterBase;
import com.caltazo.solnonia.models.TestOV;
import com.google.android.material.tabs.TabLayout;

/**
 * Con este fragmento se permite realizar el test de orientación vocacional
 */
public class TestOVFragment extends MyBaseFragment implements View.OnClickListener {

    /**
     * The same object is passed to questionAdapter, so answers set through the list are the ones
     * scored and saved here.
     */
    public TestOV testOv;
    public QuestionAdapter questionAdapter;

    public ViewPager viewPager;

    /**
     * Result rows 1 to 5 map to indexes 0 to 4 in onClick.
     */
    public LinearLayout rowLayout1;
    public LinearLayout rowLayout2;
    public LinearLayout rowLayout3;
    public LinearLayout rowLayout4;
    public LinearLayout rowLayout5;

    /**
     * Shows the percentage of questions answered.
     */
    public ProgressBar progressBar;

    /**
     * One bar per result row, all sharing getAreaMax as their maximum.
     */
    public ProgressBar resultBar1;
    public ProgressBar resultBar2;
    public ProgressBar resultBar3;
    public ProgressBar resultBar4;
    public ProgressBar resultBar5;

    public TextView resultText;

    public TextView resultLabel1;
    public TextView resultLabel2;
    public TextView resultLabel3;
    public TextView resultLabel4;
    public TextView resultLabel5;

    /**
     * Kept because SectionPagerAdapter finds its pages inside this layout.
     */
    public View rootView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        searchMenuItem = menu.findItem(R.id.menuSearch);
        // Hidden at first. onPageSelected shows it only while page 1 (the test) is selected.
        searchMenuItem.setVisible(false);
        SearchView searchView = (SearchView)searchMenuItem.getActionView();
        searchView.setQueryHint("Buscar ...");

        //listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Filtering happens only on submit, so typing alone does not filter the list.
            @Override
            public boolean onQueryTextSubmit(String query) {
                //filter recycler view when query submitted
                questionAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_test_ov, container, false);
        setupToolbar(rootView);
        setTitle(getString(R.string.gl_test_orientacion_vocacional));

        String[] testPreguntas = getResources().getStringArray(R.array.preg_testov);
        // A null value means nothing was saved yet. The new array is then filled with '\0', which
        // is neither 'S' nor 'N', so every row starts unchecked.
        String testSaved = getApp().getSetting("TESTOV", null);
        char[] testSavedCars;
        if(testSaved==null){
            testSavedCars = new char[testPreguntas.length];
        }
        else{
            // A saved string shorter than the question list is accepted. onBindViewHolder treats
            // indexes past its end as unanswered.
            testSavedCars = testSaved.toCharArray();
        }

        testOv = new TestOV();
        testOv.setQuestions(testPreguntas);
        testOv.setAnswers(testSavedCars);

        viewPager = rootView.findViewById(R.id.container);

        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        // Tab titles come from SectionPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        SectionPagerAdapter adapter = new SectionPagerAdapter(getContext());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page within range of whichever page is
        // selected.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(0);
        viewPager.setPadding(0, 0, 0, 0);

        View recyclerView = rootView.findViewById(R.id.question_list);
        questionAdapter = new QuestionAdapter(testOv);
        ((RecyclerView)recyclerView).setAdapter(questionAdapter);

        resultText = (TextView) rootView.findViewById(R.id.textView);

        progressBar = (ProgressBar)rootView.findViewById(R.id.progress_bar);

        rowLayout1 = (LinearLayout)rootView.findViewById(R.id.row1);
        rowLayout2 = (LinearLayout)rootView.findViewById(R.id.row2);
        rowLayout3 = (LinearLayout)rootView.findViewById(R.id.row3);
        rowLayout4 = (LinearLayout)rootView.findViewById(R.id.row4);
        rowLayout5 = (LinearLayout)rootView.findViewById(R.id.row5);

        resultLabel1 = (TextView) rootView.findViewById(R.id.t1);
        resultLabel2 = (TextView) rootView.findViewById(R.id.t2);
        resultLabel3 = (TextView) rootView.findViewById(R.id.t3);
        resultLabel4 = (TextView) rootView.findViewById(R.id.t4);
        resultLabel5 = (TextView) rootView.findViewById(R.id.t5);

        resultBar1 = (ProgressBar)rootView.findViewById(R.id.pb1);
        resultBar2 = (ProgressBar)rootView.findViewById(R.id.pb2);
        resultBar3 = (ProgressBar)rootView.findViewById(R.id.pb3);
        resultBar4 = (ProgressBar)rootView.findViewById(R.id.pb4);
        resultBar5 = (ProgressBar)rootView.findViewById(R.id.pb5);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The search item is only visible on the test page.
                if(searchMenuItem!=null){
                    searchMenuItem.setVisible(position==1);
                }

                // Page 2 is the result page.
                if(position==2){

                    // String.valueOf(char[]) builds the string from the characters themselves.
                    // Answers are stored before the scores are computed.
                    getApp().setSetting("TESTOV", String.valueOf(questionAdapter.test.getAnswers()));
                    TestOV.Resultados resultados = testOv.resultados();

                    String[] areas = getResources().getStringArray(R.array.areas_carreras);

                    // Counts the answered questions, yes plus no.
                    int total = resultados.getYes() + resultados.getNo();
                    // The answered share as a percentage. For example, 30 answered out of 40
                    // questions gives 75.0. With zero questions, 0.0/0.0 is NaN.
                    double p = (resultados.getYes() + resultados.getNo()) * 1.0 / (resultados.getLength() * 1.0) * 100.0;

                    // Assumes getCarrerasAreas and getAreaPoints hold at least five entries, one per
                    // result row; fewer throws here.
                    resultLabel1.setText(areas[testOv.getCarrerasAreas()[0]]);
                    resultLabel2.setText(areas[testOv.getCarrerasAreas()[1]]);
                    resultLabel3.setText(areas[testOv.getCarrerasAreas()[2]]);
                    resultLabel4.setText(areas[testOv.getCarrerasAreas()[3]]);
                    resultLabel5.setText(areas[testOv.getCarrerasAreas()[4]]);

                    // All five bars use the same maximum, so their lengths can be compared
                    // directly.
                    resultBar1.setMax(testOv.getAreaMax());
                    resultBar2.setMax(testOv.getAreaMax());
                    resultBar3.setMax(testOv.getAreaMax());
                    resultBar4.setMax(testOv.getAreaMax());
                    resultBar5.setMax(testOv.getAreaMax());

                    resultBar1.setProgress(testOv.getAreaPoints()[0]);
                    resultBar2.setProgress(testOv.getAreaPoints()[1]);
                    resultBar3.setProgress(testOv.getAreaPoints()[2]);
                    resultBar4.setProgress(testOv.getAreaPoints()[3]);
                    resultBar5.setProgress(testOv.getAreaPoints()[4]);

                    // The progress is the percentage answered.
                    progressBar.setMax(100);
                    // The cast truncates, so 74.9 shows as 74, and NaN becomes 0.
                    progressBar.setProgress((int) p);

                    // Format arguments in order: the percentage, a literal "%" string, the
                    // answered count and the question count.
                    resultText.setText(String.format(getString(R.string.gl_test_ov_result), p, "%", total, resultados.getLength()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All five rows go to this fragment's onClick, which tells them apart by view id.
        rowLayout1.setOnClickListener(this);
        rowLayout2.setOnClickListener(this);
        rowLayout3.setOnClickListener(this);
        rowLayout4.setOnClickListener(this);
        rowLayout5.setOnClickListener(this);


        return rootView;
    }

    /**
     * Home triggers back navigation. The method returns false in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            listener.onBackNavigation();
        }

        return false;
    }

    /**
     * Pages are not inflated here. Each one is an existing child of rootView, chosen by id.
     */
    public class SectionPagerAdapter extends PagerAdapter {

        /**
         * The context argument is ignored.
         */
        public SectionPagerAdapter(Context ctx){}

        @Override
        public int getCount() {
            // Fixed to three pages to match the three page ids and titles.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a simple identity check
            // is enough.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles in order: start, test, result.
            switch(position){
                case 0:
                    return getString(R.string.gl_inicio);
                case 1:
                    return getString(R.string.gl_test);
                case 2:
                    return getString(R.string.gl_resultado);
                default: return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Positions 0 to 2 select page1 to page3, the only positions getCount allows.
            int idPage = 0;
            switch(position){
                case 0: idPage = R.id.page1;
                        break;
                case 1: idPage = R.id.page2;
                        break;
                case 2: idPage = R.id.page3;
                        break;
            }

            // The view is already in the layout, so nothing is added to the container.
            return rootView.findViewById(idPage);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps answers given since the last visit to the result page.
        getApp().setSetting("TESTOV", String.valueOf(questionAdapter.test.getAnswers()));
    }

    @Override
    public void onClick(View v) {

        // Any view other than the five rows leaves -1, so no navigation happens.
        int index = -1;

        switch(v.getId()){
            case R.id.row1: index = 0;
                            break;
            case R.id.row2: index = 1;
                            break;
            case R.id.row3: index = 2;
                            break;
            case R.id.row4: index = 3;
                            break;
            case R.id.row5: index = 4;
                            break;
        }

        if(index>=0) {
            // Uses the same getCarrerasAreas entry that labels this row, so the tapped label and
            // the destination match.
            listener.navigateTo(40, new Object[]{testOv.getCarrerasAreas()[index]}, false);
        }

    }

    /**
     * Items are Integer question indexes from test.getIndexes(). Filtering works on these indexes,
     * not on the question text.
     */
    public class QuestionAdapter extends RecyclerViewAdapterBase {

        public TestOV test;

        public QuestionAdapter(TestOV test){
            super();
            this.test = test;
            // The filtered and full lists start out as the same list object.
            this.filteredItems = this.allItems = test.getIndexes();
        }

        public class QuestionViewHolder extends RecyclerView.ViewHolder {

            public final TextView questionName;
            public final TextView questionId;
            public final RadioButton siButton;
            public final RadioButton noButton;
            public final RadioGroup answerGroup;

            public QuestionViewHolder(View view) {
                super(view);
                questionName = (TextView) view.findViewById(R.id.question_name);
                questionId = (TextView) view.findViewById(R.id.question_id);
                answerGroup = (RadioGroup) view.findViewById(R.id.question_answer);
                siButton = (RadioButton) view.findViewById(R.id.a_si);
                noButton = (RadioButton) view.findViewById(R.id.a_no);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chaside_list_item, parent, false);
            return new QuestionViewHolder(view);
        }

        /**
         * Rows are reused, so the old listener is removed before the check state is reset.
         * Otherwise clearCheck and setChecked would fire the previous question's listener and
         * change its stored answer.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            QuestionViewHolder questionHolder = (QuestionViewHolder)holder;
            Integer question = (Integer) filteredItems.get(position);

            questionHolder.answerGroup.setOnCheckedChangeListener(null);

            // The visible number is 1-based, so index 0 shows "1".
            questionHolder.questionId.setText((question+1)+"");
            questionHolder.questionName.setText(testOv.getQuestions()[question]);

            questionHolder.answerGroup.clearCheck();

            // Las preguntas sin respuesta guardada quedan sin marcar
            char answer = question>=test.getAnswers().length ? ' ' : test.getAnswers()[question];

            // Only 'S' and 'N' check a button. Any other character leaves the question unanswered.
            if(answer=='S'){
                questionHolder.siButton.setChecked(true);
            }
            else if(answer=='N'){
                questionHolder.noButton.setChecked(true);
            }

            // Attached last so only the user's own taps reach it, tied to this row's question
            // index.
            questionHolder.answerGroup.setOnCheckedChangeListener(new QuestionAnswerListener(this, question));
        }

        @Override
        public int getPriority(Object item) {
            // Every question has the same priority.
            return 1;
        }

        @Override
        public boolean matchesFilter(Object item, String filterString){
            Integer question = (Integer) item;
            // The question text is lowercased before the substring check. The filter string is
            // compared exactly as given.
            return test.getQuestions()[question].toLowerCase().indexOf(filterString) >= 0;
        }
    }
}
