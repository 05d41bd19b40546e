/*
 * Robolectric tests of start-up. The first test resolves the manifest's launcher activity and runs
 * it, then checks that AppUtil and the analytics channel are set. After three seconds of
 * main-looper time, it checks that the launcher has started Wel and is finishing. The second test
 * pauses and resumes SplashActivity and expects exactly one start of Wel, with no second start
 * once the delayed no-ad report from VivoSplashAd would have come due.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import demo.sdk.VivoPaySDK;
import demo.ui.activity.Wel;
import demo.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsSplashWhichOpensWel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is looked up by name from the launch intent rather than fixed, so the
        // test follows whatever activity the manifest marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity from create through resume, so the launcher's start-up code
        // has run before the assertions.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertSame(app, AppUtil._myapplication);
        assertEquals("vivo", UMConfigure.sChannel);

        // The ad stand-in reports no ad once the splash's fetch timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity removes and returns the oldest recorded start, so this is the
        // first activity the launcher opened.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Wel.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Wel is built from the intent the launcher actually sent, so its extras reach Wel as they
        // would in a real start.
        Wel wel = Robolectric.buildActivity(Wel.class, next).setup().get();
        assertSame(wel, VivoPaySDK.mActivity);
    }

    @Test
    public void pausedSplashOpensWelOnceOnResume() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // No looper time has passed yet, so the Wel start checked below must come from the resume
        // itself and not from an ad callback.
        splash.pause().resume();
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Wel.class.getName(), next.getComponent().getClassName());

        // The ad loaded before the pause no longer reports and opens Wel a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first start was already taken above, so null here means Wel was opened exactly once.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
