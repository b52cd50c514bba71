/*
 * Drives ScoreActivity directly with a score and a game type, then reads the shown labels and the
 * best kept by AppPreferences. It checks that a lower score leaves the best alone and a higher one
 * replaces it, and that types 1 to 4 keep separate bests. It also checks that the first button
 * opens the matching game and closes the score screen, and that clearData resets all four bests to
 * 0.
 */
package com.zalvolin.gearfitminigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;

import org.junit.Test;

import java.util.Arrays;

/** The game-over screen and the best score that it keeps for each game. */
public class ScoreScreenTest extends WristbandTest {

	@Test
	public void bestIsOnlyRaisedAndKeptForEachGame() {
		AppPreferences.getInstance(host).saveHighScore(12, AppPreferences.SCORE_MATH);

		new ScoreActivity(host, 9, AppPreferences.SCORE_MATH);
		// On the default vertical wristband the score and the best are separate labels; the best
		// stays 12 against a score of 9.
		assertEquals(Arrays.asList("GAME OVER", "Score: ", "9", "  High Score: ", "12"), texts(shown()));
		assertEquals(12, best(AppPreferences.SCORE_MATH));

		new ScoreActivity(host, 15, AppPreferences.SCORE_MATH);
		new ScoreActivity(host, 3, AppPreferences.SCORE_WORD);
		assertEquals(15, best(AppPreferences.SCORE_MATH));
		assertEquals(3, best(AppPreferences.SCORE_WORD));
		assertEquals(0, best(AppPreferences.SCORE_COLOR));
	}

	@Test
	public void replayOpensTheSameGameAndClosesTheScreen() {
		Class<?>[] games = { GameActivity.class, ColorGameActivity.class, MemoryGameActivity.class,
				FreakingWordText.class };
		// The game type starts at 1, so type t opens games[t - 1]; type 4 must open
		// FreakingWordText.
		for (int type = 1; type <= games.length; type++) {
			new ScoreActivity(host, 0, type);
			shown().getWidgets(ScupButton.class).get(0).tap();
			ScupDialog replay = shown();
			assertEquals(games[type - 1], replay.getClass());
			replay.finish();
			assertNull("the score screen is closed", shown());
		}
	}

	@Test
	public void clearDataEmptiesEveryBest() {
		for (int type = 1; type <= 4; type++) {
			new ScoreActivity(host, type, type);
		}
		AppPreferences.getInstance(host).clearData();
		for (int type = 1; type <= 4; type++) {
			assertEquals(0, best(type));
		}
	}
}
