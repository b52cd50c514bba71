/*
 * Starts MyService with a chosen manufacturer and reads the wristband. A Samsung device gets the
 * menu of four games, and another manufacturer gets a toast and no dialog. Each menu item opens
 * its game, and finishing that game brings back the menu.
 */
package com.zalvolin.gearfitminigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupListBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StartTest extends WristbandTest {

	ScupListBox startOn(String manufacturer) {
		ShadowBuild.setManufacturer(manufacturer);
		Robolectric.buildService(MyService.class).create();
		ScupDialog menu = shown();
		// No dialog means the device was refused, so the method returns null instead of a list
		// box.
		return menu == null ? null : menu.getWidgets(ScupListBox.class).get(0);
	}

	@Test
	public void samsungDeviceShowsTheMenu() {
		ScupListBox games = startOn("samsung");
		ScupDialog menu = shown();
		assertTrue(menu instanceof MenuActivity);
		assertEquals("Mini Games for Gear Fit by Sample Studio.", menu.getTitle());
		// Item ids run 0 to 3 in menu order; the following asserts check the text or sub-text of
		// each item.
		assertEquals(Arrays.asList(0, 1, 2, 3), games.getItemIds());
		assertEquals("Word Challenge", games.getItemText(0));
		assertEquals("Try to calculations quickly", games.getItemSubText(1));
		assertEquals("Colour Challenge", games.getItemText(2));
		assertEquals("Do not forget to order", games.getItemSubText(3));
	}

	@Test
	public void otherDeviceShowsToastAndNoDialog() {
		assertNull(startOn("LGE"));
		assertEquals("Your device is not Samsung device.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachMenuItemOpensItsGame() {
		ScupListBox games = startOn("samsung");
		Class<?>[] opened = { FreakingWordText.class, GameActivity.class, ColorGameActivity.class,
				MemoryGameActivity.class };
		// The menu id is also the index into opened, so id 1 must open GameActivity, the math
		// game.
		for (int id = 0; id < opened.length; id++) {
			games.tapItem(id);
			ScupDialog game = shown();
			assertEquals(opened[id], game.getClass());
			// Finishing the game takes it off the wristband, which must leave the menu on top
			// again.
			game.finish();
			assertTrue(shown() instanceof MenuActivity);
		}
	}
}
