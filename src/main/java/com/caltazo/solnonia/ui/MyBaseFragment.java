/*
 * Base class for the app's fragments. onAttach keeps the hosting activity and, when it implements
 * FragmentHost, uses it as listener for navigation, dialogs, toasts and cache actions.
 * setupToolbar installs the layout's toolbar as the action bar and chooses the navigation behavior
 * from homeAsUp, so subclasses set that flag before calling it. getApp returns the application
 * singleton, fetched on first use.
 */
package com.caltazo.solnonia.ui;

import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;

import java.util.Date;

import app.ItemInfo;

public class MyBaseFragment extends Fragment {

    public SolnoniaApp app;
    public MenuItem searchMenuItem;
    public AppCompatActivity activity;
    public Toolbar toolbar;
    /**
     * Stays null when the activity does not implement FragmentHost, because that
     * ClassCastException is swallowed in onAttach.
     */
    public FragmentHost listener;
    public int defaultColor = Color.BLUE;
    public boolean homeAsUp = false;

    /**
     * Callbacks the hosting activity supplies so fragments can ask for navigation, dialogs,
     * toasts, drawer and cache actions without knowing the activity type.
     */
    public interface FragmentHost {

        void refreshData();

        void restoreState();

        void saveState();

        void showDetails(ItemInfo data);

        void showMarkerInfo(ItemInfo data);

        void showError();

        void clearCache();


        void setNavigationEnabled(boolean enabled);

        void closeDrawer();

        void hideProgress();

        void onBackNavigation();

        void scheduleNotification(Notification notification, Date date);

        void showConfirmDialog(String title, String message, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener);

        void navigateTo(int fragment, Object[] params, boolean popup);

        void showToast(int id);

        void showInfoDialog(String title, String message);

        void showColorPicker(int color, ColorPickerDialogListener listener);

        void openDrawer();

        void showLoading();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast is unguarded, so the host must be an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        try {
            listener = (FragmentHost) activity;
        } catch (ClassCastException e) {
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This enables the options menu; the host refreshes its menu only while added and not
        // hidden.
        setHasOptionsMenu(true);
    }


    public void setTitle(String title) {

        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }


    public void setSubtitle(String subtitle) {

        if (toolbar != null) {
            toolbar.setSubtitle(subtitle);
        }
    }


    /**
     * The singleton is read on first call and kept in app; setupToolbar also overwrites app on
     * each call.
     */
    public SolnoniaApp getApp() {

        if (app == null) {
            app = SolnoniaApp.instance;
        }
        return app;
    }


    /**
     * Any failure, such as an unknown id or a detached fragment, yields "" instead of an
     * exception.
     */
    public String getStringOrEmpty(int res) {

        try {
            return getResources().getString(res);
        } catch (Exception ignored) {
            return "";
        }
    }


    public void setupToolbar(View rootView) {

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // The status bar color is only applied on API 21 and above, where Window.setStatusBarColor
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#303f9f"));
        }
        // Without a toolbar view in the layout, the action bar is left as is and the title setters
        // do nothing.
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            try {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setHomeButtonEnabled(true);
            } catch (Exception ignored) {
            }
            // With homeAsUp false the navigation icon becomes the menu drawable and no click
            // listener is set here; with it true a click pops the parent fragment manager's back
            // stack.
            if (!homeAsUp) {
                try {
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(activity, R.drawable.ic_menu_24dp));
                } catch (Exception ignored) {
                }
            } else {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            getParentFragmentManager().popBackStack();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        }
        app = SolnoniaApp.instance;
    }
}
