package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in its host: activities started by the app's own intents, the stand-in servers
 * answering its requests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Before
    public void phone() throws Exception {
        // Frames come as the clock moves, so endless animations (the loading dots, the pulsing
        // pointer) play along instead of holding the main thread.
        ShadowChoreographer.setPaused(true);
        // With frames paused, one frame fires per 16 ms of looper time, about 60 a second, and
        // only as the looper clock is advanced.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Retrofit calls back on the main thread only where it sees Android's VM, as on a phone.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Loading the class runs its static set-up while the property reads Dalvik. A class is
            // initialised once per JVM, so that choice of platform outlasts the property change.
            Class.forName("retrofit2.Platform");
        } finally {
            // The real name goes back at once, so later readers of the property see the host VM.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        // This takes the intent off the queue. A second call gives the one started before it, and
        // with none left it returns null, which fails below with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed on so its extras reach the new screen. setup() takes it through
        // create, start, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the screen's button, then starts the screen it opened. */
    public static <T extends Activity> T open(Activity from, int buttonId) throws Exception {
        from.findViewById(buttonId).performClick();
        return next(from);
    }

    /** The start screen, then the screen its button opens (the train or the metro menu). */
    public static Activity fromStart(int buttonId) throws Exception {
        return open(Robolectric.buildActivity(Start_Activity.class).setup().get(), buttonId);
    }

    /** Runs the main thread until the condition holds, while background work and servers answer. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // This is a wall-clock limit of 30 s, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Both steps are needed: idleFor moves the looper clock for posted work and frames,
            // and the real sleep gives background threads and servers time to answer.
            Thread.sleep(20);
        }
    }

    /** Lets the clock move a little, so posted work and pending frames (layout, dialogs) run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Draws the screen into target/screens/<name>.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The screen must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The relative path resolves against the working directory, and an existing folder is
        // fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
