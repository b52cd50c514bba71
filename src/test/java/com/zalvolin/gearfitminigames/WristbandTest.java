package com.zalvolin.gearfitminigames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.samsung.android.sdk.cup.ScupDialog;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests share: the host, and the wearer's view of its wristband. */
@RunWith(RobolectricTestRunner.class)
public abstract class WristbandTest {

	final Context host = RuntimeEnvironment.getApplication();

	/** Lets the main looper run what is due, then gives the dialog on the wristband. */
	ScupDialog shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return ScupDialog.getTopDialog(host);
	}

	/** Lets time pass on the main looper, then gives the dialog on the wristband. */
	ScupDialog after(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return ScupDialog.getTopDialog(host);
	}
}
