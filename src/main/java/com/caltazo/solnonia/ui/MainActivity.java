/*
 * Hosts the app's screens as fragments inside a drawer layout and serves them through
 * MyBaseFragment.FragmentHost. A drawer row or a screen calls navigateTo with a code, which picks
 * the fragment, its arguments and the data file it needs. download makes sure that file is cached,
 * then open counts the screen for interstitials before show replaces the container. The ad state
 * is kept in adCounter, adCounterPaused and interstitialAd, and the ad and consent callbacks
 * receive this activity.
 */
package com.caltazo.solnonia.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.utils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import app.AdLoadCallback;
import app.ConsentFormListener;
import app.ConsentInfoListener;
import app.ConsentRequestListener;
import app.MainActivityCallback;
import app.ItemInfo;
import app.solnonia.data.CountryItem;
import internal.ConsentInfo;

/**
 * The host of every screen: a fragment container in a drawer layout. navigateTo opens a screen by
 * its code, downloading the data file it reads first when it is not cached yet.
 */
public class MainActivity extends SolnoniaBaseActivity implements MyBaseFragment.FragmentHost {
    /**
     * This array is indexed by drawer row, so its order must match the six labels set in onCreate;
     * for example, row 2 (schedules) opens code 20.
     */
    public static final int[] DRAWER_CODES = {0, 10, 20, 30, 40, 50};

    public DrawerLayout drawer;
    public View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer_layout);
        progress = findViewById(R.id.progress);

        ListView drawerList = findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{
                getString(R.string.gl_inicio), getString(R.string.gl_mi_solnonia), getString(R.string.gl_horarios),
                getString(R.string.gl_instituciones), getString(R.string.gl_carreras), getString(R.string.gl_test)}));
        drawerList.setOnItemClickListener((parent, view, position, id) -> {
            closeDrawer();
            navigateTo(DRAWER_CODES[position], null, false);
        });
        initAds();

        // This only runs on a fresh start, because after recreation the fragment manager already
        // holds the screens.
        if (savedInstanceState == null) {
            navigateTo(0, null, false);
            // An intent with the message Horarios stacks the schedules screen above home, so back
            // returns to home.
            if ("Horarios".equals(getIntent().getStringExtra("message"))) navigateTo(20, null, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            openDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region navigation

    @Override
    public void navigateTo(int fragment, Object[] params, boolean popup) {
        Bundle args = new Bundle();
        Fragment screen;
        String file = null;
        switch (fragment) {
            case 0:
                // Home clears the whole back stack and is shown without adding to it and without
                // being counted for ads.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                show(new MainFragment(), false);
                return;
            case 10:
            case 41:
                // The 0 prefix turns an empty setting into 0 instead of a parse error: empty gives
                // 0, and 123 gives 0123, which parses as 123. Code 41 takes the career from
                // params[0] instead.
                int carrera = fragment == 10 ? Integer.parseInt("0" + getApp().getCountryValueOr("carrera", "")) : toInt(params[0]);
                // 0 means no career is chosen or given, so no screen opens.
                if (carrera == 0) {
                    showInfoDialog(getString(R.string.gl_mi_solnonia), getString(R.string.gl_msg_info_not_available));
                    return;
                }
                args.putInt("carrera", carrera);
                screen = new CarreraFragment();
                file = "" + carrera;
                break;
            case 20:
                screen = new HorariosFragment();
                break;
            case 30:
                screen = new InstitucionesFragment();
                file = "instituciones";
                break;
            case 31:
            case 32:
                args.putInt("institucion", toInt(params[0]));
                // Code 31 shows the institution and 32 its map, and both read the institution's
                // file.
                screen = fragment == 31 ? new InstitucionFragment() : new MapaFragment();
                file = "" + toInt(params[0]);
                break;
            case 40:
                // The category is optional, so without params the screen gets no categoria
                // argument.
                if (params != null && params.length > 0) args.putByte("categoria", (byte) toInt(params[0]));
                screen = new CarrerasFragment();
                file = "categorias";
                break;
            case 42:
                // Saves the career as the chosen one, then opens it as code 10, replacing the
                // current top screen.
                getApp().setCountrySetting("carrera", "" + toInt(params[0]));
                navigateTo(10, null, true);
                return;
            case 43:
                // Fetches the extra <n>p file first, then navigates as code 41 with the same
                // params, which fetches the career file as well.
                download(toInt(params[0]) + "p", () -> navigateTo(41, params, true));
                return;
            case 50:
                screen = new TestOVFragment();
                break;
            case 60:
            case 61:
                chooseCountry();
                return;
            case 70:
            case 71:
                args.putInt("carrera", toInt(params[0]));
                args.putString("asignatura", "" + params[1]);
                // Code 70 shows the subject and 71 its schedules. Both read the career's file and
                // receive the subject as text.
                screen = fragment == 70 ? new AsignaturaFragment() : new AsignaturaHorariosFragment();
                file = "" + toInt(params[0]);
                break;
            default:
                return;
        }
        screen.setArguments(args);
        // Codes 20 and 50 need no data file, so they open at once.
        if (file == null) {
            open(screen, popup);
        } else {
            download(file, () -> open(screen, popup));
        }
    }

    public void open(Fragment screen, boolean popup) {
        // Every screen opened through here counts toward the interstitial, popups included,
        // whereas home through code 0 does not.
        countScreen();
        // A popup first pops the top back stack entry, so the new screen takes its place and back
        // skips the replaced screen.
        if (popup) getSupportFragmentManager().popBackStack();
        show(screen, true);
    }

    public void show(Fragment screen, boolean addToBackStack) {
        // Download callbacks can arrive after the activity has started closing, and in that case
        // the transaction is dropped.
        if (isFinishing() || isDestroyed()) return;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, screen);
        if (addToBackStack) transaction.addToBackStack(null);
        // Allowing state loss keeps a commit that lands after onSaveInstanceState, for example
        // from a download callback, from throwing.
        transaction.commitAllowingStateLoss();
    }

    public static int toInt(Object value) {
        // Numbers are truncated, so 3.9 gives 3. Anything else is parsed from its text and throws
        // on non-numeric values.
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    /**
     * Runs then once the data file name is cached, downloading and unzipping it first when it is
     * missing; offline, or when the download fails, the info dialog is shown instead. The loading
     * indicator a screen may have shown before navigating is hidden before then runs.
     */
    public void download(String name, Runnable then) {
        SolnoniaApp app = getApp();
        if (app.hasCachedJpeg(name)) {
            hideProgress();
            then.run();
            return;
        }
        if (!app.isOnline()) {
            showInfoDialog(getString(R.string.gl_descarga_datos), getString(R.string.gl_msg_internet_not_available));
            return;
        }
        showLoading();
        new Thread(() -> {
            // The zip is written to the cache directory as <name>.zip, and each download
            // overwrites it.
            File zip = new File(getCacheDir(), name + ".zip");
            try (InputStream in = new URL(getString(R.string.data_url) + name + ".zip").openStream();
                 OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (Exception ignored) {
            }
            // Download errors are swallowed above, and unzip runs either way, so success is judged
            // only by the cache check afterwards.
            utils.unzip(zip, true);
            // Views and fragment transactions must be handled on the main thread, so the result is
            // dealt with there.
            runOnUiThread(() -> {
                hideProgress();
                // A failed download leaves name uncached, so the failure dialog shows and then is
                // dropped.
                if (app.hasCachedJpeg(name)) then.run();
                else showInfoDialog(getString(R.string.gl_descarga_datos), getString(R.string.gl_msg_accion_no_fue_posible));
            });
        }).start();
    }

    public void chooseCountry() {
        ArrayList<CountryItem> countries = getApp().getCountries();
        String[] names = new String[countries.size()];
        // Names follow the order of countries, so the tapped index picks the matching country.
        for (int i = 0; i < names.length; i++) names[i] = countries.get(i).name;
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            SolnoniaApp app = getApp();
            // The country code is stored per user under <usuario>.pais, and the app's country
            // fields are reset before returning home.
            app.saveSetting(app.getUsuario() + ".pais", countries.get(which).code);
            app.country = null;
            app.countryName = null;
            navigateTo(0, null, false);
        }).show();
    }

    @Override
    public void onBackNavigation() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStack();
        else finish();
    }

    //endregion

    //region host services

    @Override
    public void clearCache() {
        // Deletes the files in the current country's private directory _<country> only one level
        // deep, because File.delete does not remove a folder that still holds files.
        File[] files = getDir("_" + getApp().getCountry(), MODE_PRIVATE).listFiles();
        if (files != null) for (File file : files) file.delete();
    }

    @Override
    public void refreshData() {
        navigateTo(0, null, false);
    }

    @Override
    public void restoreState() {
    }

    @Override
    public void saveState() {
    }

    @Override
    public void showDetails(ItemInfo data) {
    }

    @Override
    public void showMarkerInfo(ItemInfo data) {
    }

    @Override
    public void showError() {
        showInfoDialog(getString(R.string.gl_descarga_datos), getString(R.string.gl_msg_info_not_available));
    }

    @Override
    public void setNavigationEnabled(boolean enabled) {
        // When navigation is disabled, the drawer is locked closed so it cannot be swiped open.
        drawer.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void scheduleNotification(Notification notification, Date date) {
        Intent intent = new Intent(this, NotificationPublisher.class);
        // The alarm time in whole seconds serves as both the request code and the notification-id,
        // so 90 500 ms gives 90. Two notes in the same second share one PendingIntent, and with
        // FLAG_UPDATE_CURRENT the later extras replace the earlier ones.
        int id = (int) (date.getTime() / 1000);
        intent.putExtra("notification-id", id);
        intent.putExtra("notification", notification);
        PendingIntent pending = PendingIntent.getBroadcast(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device, and set may deliver the alarm
        // somewhat late on recent Android versions.
        alarms.set(AlarmManager.RTC_WAKEUP, date.getTime(), pending);
    }

    @Override
    public void showColorPicker(int color, ColorPickerDialogListener listener) {
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(color).create();
        dialog.setColorPickerDialogListener(listener);
        dialog.show(getSupportFragmentManager(), "color-picker");
    }

    //endregion

    //region interstitial ad and consent

    /** Screens opened between two interstitials. */
    public static final int AD_INTERVAL = 5;

    public InterstitialAd interstitialAd;
    public boolean adCounterPaused;
    public int adCounter;
    public ConsentInformation consentInformation;

    /** Asks for consent (its form shows when required) and loads the first interstitial. */
    public void initAds() {
        consentInformation = new ConsentInfo(this);
        consentInformation.requestConsentInfoUpdate(this, new ConsentInfoListener(this), new ConsentRequestListener(this));
        // The first interstitial loads straight away, without waiting for the consent request to
        // finish.
        loadAd();
    }

    public void loadAd() {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit), new AdLoadCallback(this));
    }

    /**
     * Counts an opened screen: every AD_INTERVAL screens the loaded interstitial shows (or, if none
     * is loaded, one loads for the next screen), and the count pauses until the ad closes.
     */
    public void countScreen() {
        // With AD_INTERVAL at 5, screens one to four only count, and the fifth shows a loaded ad,
        // resets the count to 0 and pauses counting. While paused, the count does not grow.
        if (adCounterPaused || ++adCounter < AD_INTERVAL) return;
        if (interstitialAd == null) {
            // The count is not reset here, so the next counted screen shows the ad if this load
            // has finished by then.
            loadAd();
            return;
        }
        adCounter = 0;
        adCounterPaused = true;
        interstitialAd.show(this, new MainActivityCallback(this));
    }

    /** Loads the consent form; it shows itself while consent is required. */
    public static void buildWebForm(MainActivity activity) {
        UserMessagingPlatform.loadConsentForm(activity, new ConsentFormListener(activity));
    }

    //endregion
}
