package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Shared steps of the job tests: the host's mounted external storage (where the app's OBB folder
 * lives), starting MainActivity, and following the screens the user taps through.
 */
public abstract class AppTest {

    File sdcard;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        sdcard = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
    }

    static MainActivity home() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Opens the screen of one of the home entries. */
    static <T extends Activity> T openFromHome(int entry, Class<T> cls) {
        MainActivity main = home();
        main.contentFrame.findViewById(entry).performClick();
        return follow(main, cls);
    }

    /** Runs the main looper until the condition holds (the app's AsyncTasks work on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next intent that from started, checked to target cls. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that from started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        T next = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        idle();
        return next;
    }

    static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not in " + items(spinner));
    }

    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View child(Activity activity, int listId, int index) {
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(index);
    }

    static int count(Activity activity, int listId) {
        return ((ViewGroup) activity.findViewById(listId)).getChildCount();
    }
}
