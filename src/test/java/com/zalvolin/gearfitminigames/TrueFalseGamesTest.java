/*
 * Plays the math game (GameActivity) and the colour game (ColorGameActivity), which both show a
 * statement on a label and expect the TRUE or FALSE button. The checked helpers work out whether
 * the statement is true, from the sum on the label or from ColorData. They compare that with the
 * activity's correctButton, so button can then press the right or the wrong answer. The tests
 * cover a right answer raising the title score, and a wrong one or an unanswered wait ending the
 * game with the best saved. They also cover the back key leaving with no later game-over screen.
 */
package com.zalvolin.gearfitminigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupLabel;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Math and Colour Challenge: a statement on a label, answered with the FALSE or TRUE button. */
public class TrueFalseGamesTest extends WristbandTest {

	/**
	 * The groups are the first operand, the sign, the second operand and the stated result, so
	 * "12-5 = 7" gives 12, -, 5 and 7.
	 */
	static final Pattern SUM = Pattern.compile("(\\d+)([+-])(\\d+) = (\\d+)");

	/** The FALSE (left) or TRUE (right) button; correctButton 0 means the statement is true. */
	static ScupButton button(ScupDialog game, int correctButton, boolean right) {
		// A true statement (correctButton 0) with right chooses TRUE, and a false one with right
		// chooses FALSE; right false flips both. For example, correctButton 1 with right true
		// gives pressTrue false, so index 0.
		boolean pressTrue = (correctButton == 0) == right;
		// FALSE is the first button made and TRUE the second, because getWidgets keeps creation
		// order.
		return game.getWidgets(ScupButton.class).get(pressTrue ? 1 : 0);
	}

	/** Checks that the sum on the label is true exactly when correctButton says so. */
	static GameActivity checkedSum(GameActivity game) {
		Matcher sum = SUM.matcher(game.mLabel.getText());
		assertTrue(game.mLabel.getText(), sum.matches());
		int a = Integer.parseInt(sum.group(1));
		int b = Integer.parseInt(sum.group(3));
		int result = sum.group(2).equals("+") ? a + b : a - b;
		// For example, "12+7 = 20" is false, so correctButton must then be non-zero.
		assertEquals(game.correctButton == 0, result == Integer.parseInt(sum.group(4)));
		return game;
	}

	/** Checks that the colour name on the label names its text colour exactly when correctButton says so. */
	static ColorGameActivity checkedColour(ColorGameActivity game) {
		ScupLabel label = game.mLabel;
		// indexOf gives -1 when the label shows no colour name, and the next assert rejects that.
		int named = Arrays.asList(ColorData.colorName).indexOf(label.getText());
		assertTrue(label.getText(), named >= 0);
		// colorName and colorValue run in parallel, so the name's index gives the colour the text
		// must have for a true statement.
		assertEquals(game.correctButton == 0, ColorData.colorValue[named] == label.getTextColor());
		return game;
	}

	@Test
	public void mathRightAnswerScoresAndWrongOneEndsTheGame() {
		new GameActivity(host);
		GameActivity game = checkedSum((GameActivity) shown());
		assertEquals("Score: 0", game.getTitle());

		button(game, game.correctButton, true).tap();
		// A right answer brings a new statement, so it is checked again.
		assertEquals("Score: 1", checkedSum(game).getTitle());
		button(game, game.correctButton, false).tap();

		ScupDialog over = shown();
		assertTrue(over instanceof ScoreActivity);
		// The best of 1 comes from this game's own score, since the math best started at 0.
		assertEquals(Arrays.asList("GAME OVER", "Score: ", "1", "  High Score: ", "1"), texts(over));
		assertEquals(1, best(AppPreferences.SCORE_MATH));
	}

	@Test
	@Config(qualifiers = "land")
	public void mathTimeoutAfterRightAnswerEndsMath() {
		new GameActivity(host);
		GameActivity game = (GameActivity) shown();
		button(game, game.correctButton, true).tap();
		button(game, game.correctButton, true).tap();

		// After two right answers, 2500 ms with no answer must time out the round and open the
		// score screen.
		ScupDialog over = after(2500);
		assertTrue(over instanceof ScoreActivity);
		// A horizontal wristband puts the score and the best on one label.
		assertEquals(Arrays.asList("GAME OVER", "Score: 2 - High Score: 2"), texts(over));
		assertEquals(2, best(AppPreferences.SCORE_MATH));
	}

	@Test
	@Config(qualifiers = "land")
	public void colourRightAnswerScoresAndWrongOneEndsTheGame() {
		new ColorGameActivity(host);
		ColorGameActivity game = checkedColour((ColorGameActivity) shown());

		button(game, game.correctButton, true).tap();
		assertEquals("Score: 1", checkedColour(game).getTitle());
		button(game, game.correctButton, false).tap();

		ScupDialog over = shown();
		assertTrue(over instanceof ScoreActivity);
		assertEquals(Arrays.asList("GAME OVER", "Score: 1 - High Score: 1"), texts(over));
		assertEquals(1, best(AppPreferences.SCORE_COLOR));
	}

	@Test
	public void colourTimeoutAfterRightAnswerEndsColour() {
		new ColorGameActivity(host);
		ColorGameActivity game = (ColorGameActivity) shown();
		button(game, game.correctButton, true).tap();

		ScupDialog over = after(2500);
		assertTrue(over instanceof ScoreActivity);
		assertEquals(Arrays.asList("GAME OVER", "Score: ", "1", "  High Score: ", "1"), texts(over));
		assertEquals(1, best(AppPreferences.SCORE_COLOR));
		// Only the colour best moves; the math best stays 0.
		assertEquals(0, best(AppPreferences.SCORE_MATH));
	}

	@Test
	public void backMidRoundLeavesWithNoGameOverLater() {
		new GameActivity(host);
		GameActivity math = (GameActivity) shown();
		button(math, math.correctButton, true).tap();
		// Back closes each game right after a correct answer; the 2.5 s wait then shows that
		// neither closed game opens the score screen.
		math.pressBack();
		new ColorGameActivity(host);
		ColorGameActivity colour = (ColorGameActivity) shown();
		button(colour, colour.correctButton, true).tap();
		colour.pressBack();

		assertNull("no game-over screen follows", after(2500));
	}
}
