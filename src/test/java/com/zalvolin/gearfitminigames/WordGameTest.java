/*
 * Plays the word game in its two forms: FreakingWordText shows the scrambled word as letter
 * labels, and FreakingWordGearActivity shows it as picture tiles with the letters in the title.
 * swapToward finds one swap that puts a right letter in place, and the tests repeat it until the
 * letters spell resultWord. The tests then check the score, the selection colours, the word timer
 * with its toast and red letters, the action button on a wrong word, and the best saved on the
 * score screen.
 */
package com.zalvolin.gearfitminigames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupLabel;
import com.samsung.android.sdk.cup.ScupThumbnailListBox;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.IntConsumer;

/** Word Challenge: the letter labels (FreakingWordText) and the picture tiles (FreakingWordGearActivity). */
public class WordGameTest extends WristbandTest {

	/** Taps the first slot whose letter is not the word's, then a later slot that holds it. */
	static void swapToward(String shown, String word, IntConsumer tap) {
		// resultWord is compared in lower case, so the shown letters are lowered first.
		shown = shown.toLowerCase();
		int i = 0;
		// This requires shown to be a different arrangement of word's letters; otherwise charAt
		// runs past the end. i is the first wrong slot.
		while (shown.charAt(i) == word.charAt(i)) {
			i++;
		}
		int j = i + 1;
		// j is a later slot that holds the letter slot i needs and is not already correct itself,
		// so the swap fixes slot i without undoing one. For example, shown "tac" and word "cat"
		// give i = 0 and j = 2, and the swap makes "cat". Each call fixes at least one slot, so a
		// word of n letters needs at most n - 1 calls.
		while (shown.charAt(j) != word.charAt(i) || shown.charAt(j) == word.charAt(j)) {
			j++;
		}
		// The first tap selects slot i, and the second swaps it with slot j.
		tap.accept(i);
		tap.accept(j);
	}

	/** Swaps the labels until they spell a word; gives the letters that the wearer saw first. */
	static String spellWord(FreakingWordText game) {
		String first = String.join("", texts(game));
		// The starting letters must not already be a listed word.
		assertFalse(first, game.con.checkWord(first));
		// The loop stops on any listed word, which can come before resultWord itself is spelled.
		while (!game.con.checkWord(String.join("", texts(game)))) {
			swapToward(String.join("", texts(game)), game.resultWord, i -> shownLabels(game).get(i).tap());
		}
		for (ScupLabel letter : shownLabels(game)) {
			assertEquals(Color.parseColor("#008B00"), letter.getBackgroundColor());
		}
		return first;
	}

	@Test
	public void lettersSwapIntoTheWordScoreAndTitleButtonLeaves() {
		new FreakingWordText(host);
		FreakingWordText game = (FreakingWordText) shown();
		String first = String.join("", texts(game));
		assertEquals("Score: 0  " + first, game.getTitle());
		// The shown letters, lowered, must be a rearrangement of resultWord: the sorted character
		// codes must match.
		assertArrayEquals(first.toLowerCase().chars().sorted().toArray(), game.resultWord.chars().sorted().toArray());

		ScupLabel letter = shownLabels(game).get(0);
		letter.tap();
		assertEquals(Color.parseColor("#00008B"), letter.getBackgroundColor());
		letter.tap();
		assertEquals("tapped again, the letter is unselected", Color.parseColor("#3366CC"), letter.getBackgroundColor());

		spellWord(game);
		// A tap in the 500 ms pause before the next word counts for nothing.
		letter.tap();
		after(500);
		String next = String.join("", texts(game));
		assertEquals("Score: 1  " + next, game.getTitle());
		// The next deal has as many letters as the new resultWord.
		assertEquals(game.resultWord.length(), next.length());

		game.tapTitleButton();
		assertNull(shown());
		// 31000 ms runs past the word timer, so a game closed by the title button must not reach
		// the score screen.
		assertNull("no game-over screen follows", after(31000));
	}

	@Test
	@Config(qualifiers = "land")
	public void timeoutOnNoWordShowsToastThenGameOver() {
		new FreakingWordText(host);
		FreakingWordText game = (FreakingWordText) shown();
		spellWord(game);
		after(500);
		String word = game.resultWord;

		// 30300 ms after the next word appears, with no swap made, its timer must run out.
		after(30300);
		assertEquals("Time Over:" + word.toUpperCase(), ShadowToast.getTextOfLatestToast());
		for (ScupLabel letter : shownLabels(game)) {
			assertEquals(Color.parseColor("#C60000"), letter.getBackgroundColor());
		}
		// One more second goes from the red letters to the score screen, and the best is the one
		// word spelled.
		ScupDialog over = after(1000);
		assertTrue(over instanceof ScoreActivity);
		assertEquals(1, best(AppPreferences.SCORE_WORD));
	}

	/** The letters in the title, after the score. */
	static String titleLetters(ScupDialog game) {
		// "Score: 0  CAT" splits into "Score:", "0", "" and "CAT"; taking the last part skips the
		// empty one that the double space leaves.
		String[] words = game.getTitle().split(" ");
		return words[words.length - 1];
	}

	/** Plays the tiles to the given score, then presses the action button on no word. */
	void playTiles(int score, int tileSize) {
		new FreakingWordGearActivity(host);
		FreakingWordGearActivity game = (FreakingWordGearActivity) shown();
		List<ScupThumbnailListBox> lists = game.getWidgets(ScupThumbnailListBox.class);
		// With one list the letter index is an item id; with several lists, letter i is item i of
		// list i, as the picture check below also assumes.
		IntConsumer tap = lists.size() == 1 ? lists.get(0)::tapItem : i -> lists.get(i).tapItem(i);
		String letters = titleLetters(game);
		for (int i = 0; i < letters.length(); i++) {
			Object tile = lists.get(lists.size() == 1 ? 0 : i).getItems().get(i);
			// picture is indexed from 'A', so the title letters are upper case; 'C' gives
			// picture[2].
			assertEquals(game.picture[letters.charAt(i) - 'A'], tile);
		}

		while (game.score < score) {
			// equalsIgnoreCase compares the upper-case title letters with the lower-case
			// resultWord.
			while (!titleLetters(game).equalsIgnoreCase(game.resultWord)) {
				swapToward(titleLetters(game), game.resultWord, tap);
			}
			game.tapActionButton();
			assertTrue(game.getTitle(), game.getTitle().startsWith("Score: " + game.score));
		}
		Bitmap tile = (Bitmap) lists.get(0).getItems().get(0);
		// Both tests expect 70 px tiles: 350 / 5 on the horizontal row and 280 / 4 in the vertical
		// column.
		assertEquals(tileSize, tile.getWidth());

		// Swaps tile 0 with tiles 1, 2 and so on until the title is no listed word, so the action
		// button then checks a wrong word.
		for (int k = 1; game.con.checkWord(titleLetters(game)); k++) {
			tap.accept(0);
			tap.accept(k);
		}
		game.tapActionButton();
		// The toast names the missing word in upper case, and the score screen follows one second
		// later.
		assertEquals("In correct: " + game.resultWord.toUpperCase(), ShadowToast.getTextOfLatestToast());
		ScupDialog over = after(1000);
		assertTrue(over instanceof ScoreActivity);
		assertEquals(score, best(AppPreferences.SCORE_WORD));
	}

	@Test
	@Config(qualifiers = "land")
	public void tileRowSwapsAndActionButtonChecks() {
		playTiles(6, 350 / 5);
	}

	@Test
	public void tileColumnSwapsAndActionButtonChecks() {
		playTiles(3, 280 / 4);
	}
}
