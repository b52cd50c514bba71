package com.zalvolin.gearfitminigames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupLabel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the host, and the wearer's view of its wristband. */
@RunWith(RobolectricTestRunner.class)
public abstract class WristbandTest {

	final Context host = RuntimeEnvironment.getApplication();

	/** AppPreferences keeps the first host for the whole process; each test has a new one. */
	@Before
	public void forgetEarlierHost() throws Exception {
		Field instance = AppPreferences.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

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

	/** The labels the wearer sees, in order. */
	static List<ScupLabel> shownLabels(ScupDialog dialog) {
		List<ScupLabel> shown = new ArrayList<>();
		for (ScupLabel label : dialog.getWidgets(ScupLabel.class)) {
			if (label.isShown()) {
				shown.add(label);
			}
		}
		return shown;
	}

	static List<String> texts(ScupDialog dialog) {
		List<String> texts = new ArrayList<>();
		for (ScupLabel label : shownLabels(dialog)) {
			texts.add(label.getText());
		}
		return texts;
	}

	int best(int game) {
		return AppPreferences.getInstance(host).getHighScore(game);
	}
}
