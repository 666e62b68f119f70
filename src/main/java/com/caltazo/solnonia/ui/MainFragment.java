/*
 * Provides the home screen, a grid of cards that each ask the host to navigate to a numbered
 * screen. It also shows the current country name, fetched once through the app and stored there
 * for later visits. After the first layout pass it reads the stored pensum progress and swaps the
 * loading image for a progress bar. Its options menu offers to clear downloaded data, but only
 * while online and after a yes/no confirmation.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;

import java.text.NumberFormat;
import java.util.Locale;

public class MainFragment extends MyBaseFragment {

    public View rootView;


    /**
     * Each card and the country row only call listener.navigateTo with a fixed code, so listener
     * must already be set by onAttach before any click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        setupToolbar(rootView);
        rootView.findViewById(R.id.cv_mi_solnonia).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.navigateTo(10, null, false);
            }
        });
        rootView.findViewById(R.id.cv_horarios).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.navigateTo(20, null, false);
            }
        });
        rootView.findViewById(R.id.cv_instituciones).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.navigateTo(30, null, false);
            }
        });
        rootView.findViewById(R.id.cv_school).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.navigateTo(40, null, false);
            }
        });
        rootView.findViewById(R.id.cv_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.navigateTo(50, null, false);
            }
        });
        rootView.findViewById(R.id.cv_settings).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.navigateTo(60, null, false);
            }
        });

        TextView paisNombre = (TextView) rootView.findViewById(R.id.pais_nombre);
        SolnoniaApp app = getApp();
        // the country name is resolved once and cached in the application
        String countryName = app.countryName;
        // An empty string is treated like null, so a blank cached name is looked up again rather
        // than shown as blank.
        if (countryName == null || countryName.equals("")) {
            countryName = app.getCountryName(app.getCountry());
            app.countryName = countryName;
        }
        paisNombre.setText(countryName.toUpperCase());

        rootView.findViewById(R.id.div_pais).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.navigateTo(61, null, false);
            }
        });

        // The work waits for a global layout because the progress bar copies logo.getHeight(),
        // which is still 0 before the first layout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not resize or reset
                // the bar again.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String lastProgress = MainFragment.this.getApp().getCountryValue("mipensum_progress");
                ImageView loadingView = (ImageView) rootView.findViewById(R.id.mipensum_img);
                ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.mipensum_pb);
                TextView progressText = (TextView) rootView.findViewById(R.id.progress_text);
                ImageView logo = (ImageView) rootView.findViewById(R.id.img_inst);
                // A missing, empty or exactly "0.0%" value leaves the loading image in place and
                // the progress layout untouched.
                if (lastProgress != null && !lastProgress.equals("") && !lastProgress.equals("0.0%")) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, logo.getHeight());
                    lp.setMarginEnd(20);
                    lp.setMarginStart(20);
                    loadingView.setVisibility(View.GONE);
                    progressBar.setLayoutParams(lp);
                    rootView.findViewById(R.id.pb_layout).setVisibility(View.VISIBLE);
                    NumberFormat np = NumberFormat.getInstance(Locale.US);
                    int progressVal = 0;
                    try {
                        // For example "42.5%" becomes "42.5", parses to 42.5f, shows as "42.5%"
                        // and sets the bar to 42, while "100.0%" shows as "100%" because values of
                        // 100 or more drop the decimal.
                        lastProgress = lastProgress.replace("%", "");
                        float tempVal = np.parse(lastProgress).floatValue();
                        progressText.setText(String.format(tempVal >= 100f ? "%.0f%s" : "%.1f%s", tempVal, "%"));
                        progressVal = np.parse(lastProgress).intValue();
                    } catch (Exception e) {
                    }
                    // The bar is first set to 0 of 0 and then to progressVal of 100.
                    progressBar.setMax(0);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.setProgress(progressVal);
                }
            }
        });
        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_home, menu);
    }


    /**
     * This always returns false, so the selection is never reported as handled here, even for
     * load_data.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.load_data) {
            if (!getApp().isOnline()) {
                listener.showInfoDialog(getString(R.string.gl_mi_solnonia), getString(R.string.gl_msg_internet_not_available));
                // Offline, only the info dialog appears and no confirmation is asked.
                return false;
            }
            // The same listener serves both buttons, and only the positive one clears the cache,
            // hides progress, closes the drawer and shows the done toast.
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        listener.clearCache();
                        listener.hideProgress();
                        listener.closeDrawer();
                        listener.showToast(R.string.gl_borrar_descargas_done);
                    }
                }
            };
            listener.showConfirmDialog(
                    getString(R.string.gl_borrar_descargas),
                    getString(R.string.gl_borrar_descargas_question),
                    onClickListener,
                    onClickListener
            );
        }
        return false;
    }


}
