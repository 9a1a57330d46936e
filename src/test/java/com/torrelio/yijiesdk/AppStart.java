// The start, not a test (surefire's default run leaves it out): plays Android's launcher, then the game's Unity scripts,
// and prints the run.
package com.torrelio.yijiesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torrelio.game.bmw.mz.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric, so the launcher lookup, activity lifecycle, looper and toasts work on
 * the JVM. Both this class and YiJieUnityTest use its static helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	static void say(Object line) {
		System.out.println(line);
	}

	/**
	 * Loads the intent's target class by name and builds it with Robolectric, which passes the
	 * intent along. setup() drives the activity through create, start and resume. An intent
	 * without a component throws NullPointerException, and a class that is not an Activity throws
	 * ClassCastException.
	 */
	static Activity start(Intent intent) throws Exception {
		String name = intent.getComponent().getClassName();
		say("start " + name);
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Uses the package manager's launch intent for the app's own package, which is the activity
	 * the manifest marks as launcher. If there is none, the intent is null and start throws.
	 */
	static Activity launcher() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		say("app " + app.getString(R.string.app_name));
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static void splashOut(Activity splash) {
		// Advancing the main looper clock by one second runs the splash's onSplashStop, which was
		// posted 1000 ms after onCreate. Without this step the splash never asks for the next
		// activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		say("toast " + ShadowToast.getTextOfLatestToast() + "\nsplash finishing: " + splash.isFinishing());
	}

	/**
	 * Robolectric records an activity start without running it. So the order matters: let the
	 * splash stop, then start, by hand, the intent it recorded.
	 */
	static Activity unityActivity() throws Exception {
		Activity splash = launcher();
		splashOut(splash);
		Activity unity = start(shadowOf(splash).getNextStartedActivity());
		say("toast " + ShadowToast.getTextOfLatestToast());
		return unity;
	}

	@Test
	public void run() throws Exception {
		// Sends the android.util.Log lines from the stubs to the console during the run.
		ShadowLog.stream = System.out;
		Activity unity = unityActivity();
		YiJieUnity yiJie = new YiJieUnity();
		// Each later call reaches the SDK with the Unity activity, which must already be current.
		yiJie.onCreate();
		yiJie.login();
		yiJie.setRoleData("role-1", "Hero", "12", "zone-1", "Zone One");
		yiJie.setData("gold", "300");
		yiJie.pay(600, "60 gems", 1, "gems-60", "http://localhost/notify");
		say("getChannelId: " + yiJie.getChannelId() + "\ngetUserId: " + yiJie.getUserId());
		yiJie.onPause();
		yiJie.onResume();
		yiJie.logout();
		yiJie.exit();
		// YiJieUnityTest expects this to be true, because the stub's exit reports that the channel
		// has no exit screen.
		say("Unity activity finishing: " + unity.isFinishing());
	}
}
