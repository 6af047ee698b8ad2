package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RailwaySplash;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start command (mvn -Pstart test): launches the app at its launcher, lets the splash hand
 * on as on a phone, and saves a picture of the screen then shown.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        RailwaySplash splash = Robolectric.setupActivity(RailwaySplash.class);
        // Ten seconds covers the splash's wait before it hands on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Activity screen = next(splash);
        // The start screen fetches the app catalogue and its icons from the network.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.out.println("Started " + screen.getClass().getName() + "; screen: "
                + screenshot(screen, "start").getAbsolutePath());
    }
}
