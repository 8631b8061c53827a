package com.seldeto.getride.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.design.internal.NavigationMenuItemView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.SplashActivity;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.talkie.service.TalkieService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program's start (README): the backend stand-in, then the app from its launcher activity under
 * Robolectric, following each activity it starts and closes as Android would. After the start and
 * after each line of the start.input property (start.sh passes its standard input) it prints the
 * screen as it stands: the activity, its fragments, visible texts, field errors, switches, open
 * dialogs and the toasts shown since. The lines act as a person would: "tap TEXT" (a view showing
 * TEXT or with id TEXT, else a drawer or menu item of that title), "long TEXT", "hold ID" /
 * "release ID" (press and lift), "type ID TEXT", "back", "wait" (let the app work a while longer);
 * "server METHOD PATH name=value ..." makes an operator call on the backend stand-in and "location
 * LAT LNG" gives the device a GPS fix.
 * Not a test: run it with start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen, on which the maps have room
public class AppStart {

    /** The open screens, the top last. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int toastsShown;
    private boolean servicesHosted;

    @Test
    public void run() throws Exception {
        TestSupport.startBackend();
        // The device plays the app's sounds (Robolectric's player refuses sources it wasn't told of).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        try {
            open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            settle();
            BufferedReader input = new BufferedReader(new StringReader(System.getProperty("start.input", "")));
            for (String line; (line = input.readLine()) != null; ) {
                System.out.println("> " + line);
                act(line.trim());
                settle();
            }
        } finally {
            TestSupport.stopBackend();
        }
    }

    /**
     * Lets the app work until it opens and closes no screen for five seconds, following each one that
     * it does, then shows the screen as it stands.
     */
    private void settle() {
        Intent[] next = new Intent[1];
        while (TestSupport.idleUntil(() -> (next[0] = TestSupport.nextStarted()) != null || closeFinished(), Duration.ofSeconds(5))) {
            if (next[0] != null) {
                open(next[0]);
            }
        }
        show();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        String[] asked = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (asked != null) {
            System.out.println("-- asks for " + String.join(", ", asked) + ": granted");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            return;
        }
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Main starts MQTTservice and MyLocationService and binds MQTTservice as it opens, its
            // talk tab TalkieService: Android would run them from then on.
            if (screen == MainActivity.class && !servicesHosted) {
                servicesHosted = true;
                for (Class<? extends android.app.Service> service : Arrays.asList(MQTTservice.class, MyLocationService.class, TalkieService.class)) {
                    TestSupport.hostService(service);
                }
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) close(screens.get(screens.size() - 1));
            } else if (!screens.isEmpty()) {
                screens.get(screens.size() - 1).pause().stop();
            }
            System.out.println("-- opens " + screen.getSimpleName());
            screens.add(TestSupport.setup(Robolectric.buildActivity(screen, intent)));
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("-- could not open " + intent + ": " + e);
        }
    }

    /** Destroys the screens that finished, as Android does, and resumes the one then on top. */
    private boolean closeFinished() {
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                boolean top = screen == screens.get(screens.size() - 1);
                close(screen);
                if (top && !screens.isEmpty()) {
                    screens.get(screens.size() - 1).restart().resume();
                }
                return true;
            }
        }
        return false;
    }

    private void close(ActivityController<? extends Activity> screen) {
        System.out.println("-- closes " + screen.get().getClass().getSimpleName());
        if (screen == top()) {
            screen.pause().stop();
        }
        screens.remove(screen);
        screen.destroy();
    }

    private ActivityController<? extends Activity> top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    private void show() {
        if (top() == null) {
            System.out.println("== (no screen)");
            return;
        }
        Activity activity = top().get();
        StringBuilder header = new StringBuilder("== " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) header.append(" / ").append(fragment.getClass().getSimpleName());
            }
        }
        System.out.println(header);
        printTexts(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("-- dialog");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        List<Toast> toasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("-- toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
        }
    }

    private static void printTexts(View root) {
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()) {
                TextView text = (TextView) view;
                String shown = text.getText().length() > 0 ? text.getText().toString()
                        : text.getHint() != null ? "(" + text.getHint() + ")" : "";
                String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
                if (!shown.trim().isEmpty() || !state.isEmpty()) {
                    System.out.println((view instanceof EditText || !state.isEmpty() ? "  [" + idName(view) + "] " : "  ") + shown + state
                            + (text.getError() != null ? "  <- " + text.getError() : ""));
                }
            }
        }
    }

    private void act(String line) {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing()) dialog = shown;
        }
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().get().getWindow().getDecorView();
        String[] parts = line.split(" ");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        if (parts[0].equals("tap") || parts[0].equals("long")) {
            View view = find(root, rest, parts[0].equals("long"));
            if (view == null && parts[0].equals("tap") && tapMenuItem(root, rest)) {
                return;
            }
            View pressed = view == null ? null : pressed(view, parts[0].equals("long"));
            if (view == null) {
                System.out.println("-- nothing shows " + rest);
            } else if (pressed != null && parts[0].equals("tap")) {
                pressed.performClick();
            } else if (pressed != null) {
                pressed.performLongClick();
            }
        } else if (parts[0].equals("hold") || parts[0].equals("release")) {
            View view = find(root, rest, false);
            long now = SystemClock.uptimeMillis();
            if (view == null) {
                System.out.println("-- nothing shows " + rest);
            } else {
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, parts[0].equals("hold") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 1f, 1f, 0));
            }
        } else if (parts[0].equals("type")) {
            for (View view : views(root)) {
                if (parts[1].equals(idName(view)) && view instanceof EditText) {
                    ((EditText) view).setText(parts.length > 2 ? line.split(" ", 3)[2] : "");
                    return;
                }
            }
            System.out.println("-- no field " + parts[1]);
        } else if (parts[0].equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().get().onBackPressed();
            }
        } else if (parts[0].equals("server")) {
            String[] params = new String[2 * (parts.length - 3)];
            for (int i = 3; i < parts.length; i++) {
                params[2 * (i - 3)] = parts[i].substring(0, parts[i].indexOf('='));
                params[2 * (i - 3) + 1] = parts[i].substring(parts[i].indexOf('=') + 1);
            }
            try {
                System.out.println("-- server: " + TestSupport.call(parts[1], parts[2], params));
            } catch (IOException e) {
                System.out.println("-- server: " + e.getMessage());
            }
        } else if (parts[0].equals("location")) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(parts[1]));
            fix.setLongitude(Double.parseDouble(parts[2]));
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Context app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        }
    }

    /**
     * The shown view with this id, or showing this text; of several, the first that a tap (or a long
     * press) reaches, itself or through a parent, as a dialog's title and its button may read alike.
     */
    private static View find(View root, String target, boolean longPress) {
        View found = null;
        for (View view : views(root)) {
            boolean matches = target.equals(idName(view))
                    || view instanceof TextView && target.equalsIgnoreCase(((TextView) view).getText().toString().trim());
            if (matches && view.isShown()) {
                if (pressed(view, longPress) != null) return view;
                if (found == null) found = view;
            }
        }
        return found;
    }

    /** The view, or the nearest parent, that takes a tap (or a long press); null if none does. */
    private static View pressed(View view, boolean longPress) {
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (longPress ? view.isLongClickable() : view.isClickable()) return view;
        }
        return null;
    }

    /**
     * Taps an item of a drawer (its row, as a finger does once the drawer is open) or of a
     * toolbar's menu (through the menu, as its overflow does) by its title.
     */
    private static boolean tapMenuItem(View root, String title) {
        for (View view : views(root)) {
            if (view instanceof NavigationMenuItemView
                    && title.equalsIgnoreCase(String.valueOf(((NavigationMenuItemView) view).getItemData().getTitle()))) {
                view.performClick();
                return true;
            }
            Menu menu = view instanceof Toolbar ? ((Toolbar) view).getMenu() : null;
            for (int i = 0; menu != null && i < menu.size(); i++) {
                if (menu.getItem(i).isVisible() && title.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) {
                    return menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                }
            }
        }
        return false;
    }

    private static String idName(View view) {
        return view.getId() <= 0 ? "" : view.getResources().getResourceEntryName(view.getId());
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int child = 0; child < group.getChildCount(); child++) all.add(group.getChildAt(child));
            }
        }
        return all;
    }
}
