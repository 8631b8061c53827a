package com.seldeto.getride.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.SplashActivity;
import com.seldeto.getride.driver.mqtt.MQTTservice;

import java.io.BufferedReader;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (README): the backend stand-in, then the app from its launcher activity under
 * Robolectric, following each activity it starts and printing each screen's class and visible texts.
 * The lines of the start.input property (start.sh passes its standard input) act as a person would: "tap TEXT" (a view showing TEXT, or with id TEXT),
 * "type ID TEXT" (into the field with that id), "wait" (let the app work a while longer).
 * Not a test: run it with start.sh.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private Activity current;
    private Dialog shownDialog;

    @Test
    public void run() throws Exception {
        TestSupport.startBackend();
        try {
            show(Robolectric.buildActivity(SplashActivity.class).setup().get());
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

    /** Lets the app work until no new screen comes for five seconds, showing each one that does. */
    private void settle() {
        Intent[] next = new Intent[1];
        while (TestSupport.idleUntil(() -> (next[0] = TestSupport.nextStarted()) != null || dialogChanged(), Duration.ofSeconds(5))) {
            if (next[0] != null) {
                open(next[0]);
            } else {
                shownDialog = ShadowDialog.getLatestDialog();
                System.out.println("-- dialog");
                printTexts(shownDialog.getWindow().getDecorView());
            }
        }
    }

    private boolean dialogChanged() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog != shownDialog && dialog.isShowing();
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
            // Main starts and binds MQTTservice as soon as it opens.
            if (screen == MainActivity.class) {
                TestSupport.hostService(MQTTservice.class);
            }
            show(Robolectric.buildActivity(screen, intent).setup().get());
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("-- could not open " + intent + ": " + e);
        }
    }

    private void show(Activity activity) {
        current = activity;
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View root) {
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()) {
                TextView text = (TextView) view;
                String shown = text.getText().length() > 0 ? text.getText().toString()
                        : text.getHint() != null ? "(" + text.getHint() + ")" : "";
                if (!shown.trim().isEmpty()) {
                    System.out.println((view instanceof EditText ? "  [" + idName(view) + "] " : "  ") + shown
                            + (text.getError() != null ? "  <- " + text.getError() : ""));
                }
            }
        }
    }

    private void act(String line) {
        View root = shownDialog != null && shownDialog.isShowing() ? shownDialog.getWindow().getDecorView()
                : current.getWindow().getDecorView();
        if (line.startsWith("tap ")) {
            String target = line.substring(4);
            for (View view : views(root)) {
                boolean matches = target.equals(idName(view))
                        || view instanceof TextView && target.equalsIgnoreCase(((TextView) view).getText().toString().trim());
                if (matches && view.isShown()) {
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                    return;
                }
            }
            System.out.println("-- nothing shows " + target);
        } else if (line.startsWith("type ")) {
            String[] parts = line.split(" ", 3);
            for (View view : views(root)) {
                if (parts[1].equals(idName(view)) && view instanceof EditText) {
                    ((EditText) view).setText(parts.length > 2 ? parts[2] : "");
                    return;
                }
            }
            System.out.println("-- no field " + parts[1]);
        }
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
