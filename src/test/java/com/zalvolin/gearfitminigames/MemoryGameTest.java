/*
 * Plays the memory game through WristbandTest's clock and screen helpers. It waits for the order
 * of icons shown in red, repeats it by tapping, and checks the score in the title, the game-over
 * screen, the saved best and the replay button. The same play runs on a horizontal wristband,
 * where the four icons are one thumbnail list, and on a vertical one, where each icon is its own
 * list; highlighted and press hide that difference. A third test checks that the five-icon
 * screen's title button closes it.
 */
package com.zalvolin.gearfitminigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupThumbnailListBox;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Memory Challenge: four icons, an order shown in red, then repeated by the wearer. */
public class MemoryGameTest extends WristbandTest {

	/** The icon shown in red now, or -1: one list of four (land) or four lists of one (port). */
	static int highlighted(List<ScupThumbnailListBox> lists) {
		// Finds the list with the red focus border. With one list the icon is that list's focused
		// item; with four it is the list's index, so list 2 red gives 2.
		for (int i = 0; i < lists.size(); i++) {
			if (lists.get(i).getFocusBorderColor() == Color.RED) {
				return lists.size() == 1 ? lists.get(0).getFocusItem() : i;
			}
		}
		return -1;
	}

	/** Waits out the 2 s pause, then notes each icon highlighted 400 ms apart until none is. */
	List<Integer> watchOrder(List<ScupThumbnailListBox> lists) {
		List<Integer> order = new ArrayList<>();
		after(2200);
		// The loop stops at the first check that finds no red border, which is taken as the end of
		// the order.
		for (int icon = highlighted(lists); icon >= 0; icon = highlighted(lists)) {
			order.add(icon);
			after(400);
		}
		return order;
	}

	/**
	 * With one list the icon is an item id in that list; with four lists each holds a single item
	 * 0, so the list index picks the icon.
	 */
	static void press(List<ScupThumbnailListBox> lists, int icon) {
		if (lists.size() == 1) {
			lists.get(0).tapItem(icon);
		} else {
			lists.get(icon).tapItem(0);
		}
	}

	void playTwoLevels(int icons) {
		new MemoryGameActivity(host);
		ScupDialog game = shown();
		List<ScupThumbnailListBox> lists = game.getWidgets(ScupThumbnailListBox.class);
		assertEquals(icons, lists.size());
		String title = game.getTitle();
		press(lists, 0);
		assertEquals("a press before the order is shown is ignored", title, game.getTitle());

		List<Integer> order = watchOrder(lists);
		// The first level shows three icons.
		assertEquals(3, order.size());
		for (int step = 0; step < order.size() - 1; step++) {
			press(lists, order.get(step));
		}
		// The score stays 0 until the last icon of the order is pressed; startsWith allows text
		// after the score.
		assertTrue(game.getTitle(), game.getTitle().startsWith("Score: 0"));
		press(lists, order.get(order.size() - 1));
		assertTrue(game.getTitle(), game.getTitle().startsWith("Score: 1"));

		order = watchOrder(lists);
		assertEquals(3, order.size());
		// (first + 1) % 4 always differs from the first icon, for example 3 gives 0, so this press
		// is wrong and must end the game.
		press(lists, (order.get(0) + 1) % 4);

		ScupDialog over = shown();
		assertTrue(over instanceof ScoreActivity);
		// Only the one level won counts toward the memory best.
		assertEquals(1, best(AppPreferences.SCORE_MEMORY1));
		// The first button on the score screen replays the game.
		over.getWidgets(ScupButton.class).get(0).tap();
		assertSame(MemoryGameActivity.class, shown().getClass());
	}

	@Test
	@Config(qualifiers = "land")
	public void horizontalWholeOrderScoresAndWrongPressEnds() {
		playTwoLevels(1);
	}

	@Test
	public void verticalWholeOrderScoresAndWrongPressEnds() {
		playTwoLevels(4);
	}

	@Test
	public void fiveIconScreenTitleButtonLeaves() {
		new MemoryGameNewActivity(host);
		shown().tapTitleButton();
		assertNull(shown());
	}
}
