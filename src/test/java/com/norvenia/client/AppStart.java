package com.norvenia.client;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norvenia.client.newlevel.utils.PushMain;
import com.norvenia.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the launcher activity of the manifest, lets the app's own
 * timers run, follows each activity it starts and writes a PNG of every screen shown, dialogs
 * included, to target/screens/. The server stand-in is started first, on port 80 (-Dstandin=false
 * leaves it out). -Dclicks=id1,id2 taps the views with those ids (or, for a name no id has, the view
 * showing that text), in order, as they appear; an entry id=text types the text into the field with that id;
 * -Dseconds=N sets how long the app runs (default 20). -Dpush=text delivers a custom push message, -DpushTap=json a
 * tapped notification with those extras, once the clicks are done and -DpushAt=N seconds have passed (default 10);
 * each notification the app posts is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    private final File dir = new File("target/screens");
    private int shot;
    private final Set<Integer> notified = new HashSet<>();
    private String last = "";

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        if (Boolean.parseBoolean(System.getProperty("standin", "true"))) {
            StandInServer.start(80);
        }
        Application app = RuntimeEnvironment.getApplication();
        // sounds play (Robolectric's player knows no media of its own)
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, launchers.get(0).activityInfo.name);
        LinkedList<String> clicks = new LinkedList<>(Arrays.asList(System.getProperty("clicks", "").split(",")));
        clicks.remove("");
        LinkedList<Activity> shown = new LinkedList<>();
        shown.push(start(main));
        long end = Long.getLong("seconds", 20) * 1000;
        long pushAt = Long.getLong("pushAt", 10) * 1000;
        String push = System.getProperty("push"), pushTap = System.getProperty("pushTap");
        for (long t = 0; t < end; t += 250) {
            if ((push != null || pushTap != null) && t >= pushAt && clicks.isEmpty()) {
                deliver("standin.push", push);
                deliver("standin.pushTap", pushTap);
                push = pushTap = null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            for (StatusBarNotification n : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
                if (notified.add(n.getId())) System.out.println("notification " + n.getNotification().extras.get(Notification.EXTRA_TITLE));
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shown.push(start(next));
            }
            // a finished activity gives the screen back to the one below it
            while (shown.size() > 1 && shown.peek().isFinishing()) {
                Activity done = shown.pop();
                // with its result, when it was started for one
                try {
                    shadowOf(shown.peek()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                }
            }
            screen(shown.peek());
            if (!clicks.isEmpty() && click(clicks.peek())) {
                System.out.println((clicks.peek().contains("=") ? "typed " : "clicked ") + clicks.poll());
            }
        }
    }

    /** A push for the device, as the JPush stand-in delivers it when the push service (re)starts. */
    private static void deliver(String setting, String push) {
        if (push == null) return;
        System.setProperty(setting, push);
        PushMain.resumePush(RuntimeEnvironment.getApplication());
        System.clearProperty(setting);
        System.out.println("push " + push);
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        System.out.println("started " + cls.getName());
        return c.get();
    }

    /** Every window on screen, in the order they were added. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() throws Exception {
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        Object global = g.getMethod("getInstance").invoke(null);
        Field f = g.getDeclaredField("mViews");
        f.setAccessible(true);
        return new ArrayList<>((List<View>) f.get(global));
    }

    /** Taps the view named by the entry, or for id=text types the text into the field with that id. */
    private boolean click(String entry) throws Exception {
        String idName = entry.split("=", 2)[0];
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.norvenia.client");
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? withId(roots.get(i), id, true) : withText(roots.get(i), idName, true);
            // else one that a scroll would bring in (a tab further along, a field further down)
            if (v == null) v = id != 0 ? withId(roots.get(i), id, false) : withText(roots.get(i), idName, false);
            if (v != null && entry.contains("=")) {
                v.requestFocus();
                ((TextView) v).setText(entry.substring(idName.length() + 1));
                return true;
            }
            if (v != null) {
                // the tap goes to the nearest view that takes it: the view, a clickable parent, or a list/grid row
                View row = v;
                while (!row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
                if (!row.isClickable() && row.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    int p = list.getPositionForView(row);
                    list.performItemClick(row, p, list.getItemIdAtPosition(p));
                } else {
                    (row.isClickable() ? row : v).performClick();
                }
                return true;
            }
        }
        return false;
    }

    /** The shown view with this id, with onScreen: one on screen (a ViewPager's pages beside the current one are shown, but off screen). */
    private static View withId(View v, int id, boolean onScreen) {
        if (v.getId() == id && shown(v, onScreen)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = withId(((ViewGroup) v).getChildAt(i), id, onScreen);
            if (inner != null) return inner;
        }
        return null;
    }

    private static boolean shown(View v, boolean onScreen) {
        return v.isShown() && (!onScreen || v.getGlobalVisibleRect(new Rect()));
    }

    /** The shown view with this text that is drawn last (on top), for a tap by text where no id has that name; with onScreen: one on screen. */
    private static View withText(View v, String text, boolean onScreen) {
        View found = v instanceof TextView && shown(v, onScreen) && text.contentEquals(((TextView) v).getText()) ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = withText(((ViewGroup) v).getChildAt(i), text, onScreen);
            if (inner != null) found = inner;
        }
        return found;
    }

    private void screen(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder key = new StringBuilder(activity.getClass().getSimpleName());
        List<View> roots = roots();
        roots.remove(decor);
        roots.add(0, decor);
        Object token = ((WindowManager.LayoutParams) decor.getLayoutParams()).token;
        for (View root : roots) {
            Object owner = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
            // the activity's own windows: its dialogs share its token, its popups hang on its window
            if (!root.isShown() || root.getWidth() == 0 || (owner != token && owner != decor.getWindowToken())) {
                continue;
            }
            int x = 0, y = 0;
            if (root != decor) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                x = (w - root.getWidth()) / 2;
                y = (h - root.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
            key.append('|').append(root.getClass().getSimpleName()).append(root.getWidth()).append('x').append(root.getHeight());
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        key.append('#').append(Arrays.hashCode(pixels));
        if (!key.toString().equals(last)) {
            last = key.toString();
            File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + file);
        }
    }
}
