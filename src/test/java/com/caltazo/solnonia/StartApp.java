package com.caltazo.solnonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.caltazo.solnonia.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as its host would: the data server stand-in on localhost, then LoginActivity
 * in Robolectric, printing what each screen shows. Steps come from -Dsteps, separated by ';':
 * "tap TEXT" taps the view showing TEXT (in a dialog first), "search TEXT" types in the
 * toolbar's search, "back" goes back. Not part of the test suite (its name matches no test
 * pattern); README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private Activity current;

    @Test
    public void start() throws Exception {
        AppTest.startServer();
        current = Robolectric.buildActivity(LoginActivity.class).setup().get();
        print("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1) : "";
            if (step.startsWith("tap ")) tap(arg);
            else if (step.startsWith("search ")) search(arg);
            else if (step.equals("back")) current.onBackPressed();
            settle();
            print(step);
        }
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(current.getPackageName())) {
            current = Robolectric.buildActivity(loadClass(next), next).setup().get();
            settle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = null;
        if (dialog != null && dialog.isShowing()) view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) view = find(current.getWindow().getDecorView(), text);
        if (view == null) {
            System.out.println("(nothing shows \"" + text + "\")");
            return;
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private void search(String text) {
        List<View> toolbars = new ArrayList<>();
        collect(current.getWindow().getDecorView(), toolbars);
        for (View view : toolbars) {
            if (!(view instanceof Toolbar)) continue;
            for (int i = 0; i < ((Toolbar) view).getMenu().size(); i++) {
                MenuItem item = ((Toolbar) view).getMenu().getItem(i);
                if (item.getActionView() instanceof SearchView) {
                    item.expandActionView();
                    ((SearchView) item.getActionView()).setQuery(text, true);
                    return;
                }
            }
        }
        System.out.println("(no search here)");
    }

    private static View find(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (view instanceof TextView && view.isShown() && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) return view;
        }
        for (View view : views) {
            if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).toLowerCase().contains(text.toLowerCase())) return view;
        }
        return null;
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private void print(String step) {
        System.out.println("== " + step + " -> " + current.getClass().getSimpleName());
        List<View> views = new ArrayList<>();
        collect(current.getWindow().getDecorView(), views);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), views);
        StringBuilder line = new StringBuilder();
        for (View view : views) {
            if (view instanceof TextView && view.isShown()) {
                String text = String.valueOf(((TextView) view).getText()).trim();
                if (!text.isEmpty()) line.append(" | ").append(text.replace('\n', ' '));
            }
        }
        System.out.println(line.length() > 0 ? line.substring(3) : "(nothing shown)");
    }
}
