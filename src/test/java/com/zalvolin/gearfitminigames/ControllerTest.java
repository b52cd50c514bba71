/*
 * Checks the word game's word list through Controller. getWord gives longer words for higher
 * scores: 3 letters at 0, 5 at 7, 9 or 10 at 18, then 3 again at 20. checkWord accepts listed
 * words in any case, including any word getWord draws, and rejects a two-letter word, the empty
 * string, an unlisted anagram and a listed word with an extra letter.
 */
package com.zalvolin.gearfitminigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Word Challenge's dictionary. */
public class ControllerTest {

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets its own
	 * Controller.
	 */
	final Controller con = new Controller();

	@Test
	public void wordLengthFollowsTheScore() {
		assertEquals(3, con.getWord(0).length());
		assertEquals(5, con.getWord(7).length());
		int longest = con.getWord(18).length();
		assertTrue(String.valueOf(longest), longest == 9 || longest == 10);
		assertEquals(3, con.getWord(20).length());
	}

	@Test
	public void checkWordFindsListedWordsInAnyCase() {
		assertTrue(con.checkWord("bob"));
		assertTrue(con.checkWord("BOB"));
		assertTrue(con.checkWord("nEw"));
		assertTrue(con.checkWord("Everything"));
		// A drawn word must pass checkWord, which ties getWord's list to checkWord's.
		String drawn = con.getWord(12);
		assertTrue(drawn, con.checkWord(drawn));
	}

	@Test
	public void checkWordRefusesShortAndUnlistedWords() {
		assertFalse(con.checkWord("an"));
		assertFalse(con.checkWord(""));
		assertFalse(con.checkWord("tca"));
		assertFalse(con.checkWord("everythings"));
	}
}
