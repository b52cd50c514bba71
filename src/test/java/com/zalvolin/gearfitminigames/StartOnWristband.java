package com.zalvolin.gearfitminigames;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupListBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * The start, not a test: does the host's part on a Samsung device (starts MyService and lets the
 * main looper run) and prints what the wristband shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartOnWristband {

	@Test
	public void start() {
		ShadowBuild.setManufacturer("samsung");
		Robolectric.buildService(MyService.class).create();
		shadowOf(Looper.getMainLooper()).idle();

		ScupDialog shown = ScupDialog.getTopDialog(RuntimeEnvironment.getApplication());
		System.out.println("Wristband: " + shown.getTitle());
		ScupListBox list = shown.getWidgets(ScupListBox.class).get(0);
		for (int id : list.getItemIds()) {
			System.out.println("  " + id + ". " + list.getItemText(id) + " - " + list.getItemSubText(id));
		}
	}
}
