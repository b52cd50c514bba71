package com.zalvolin.gearfitminigames;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences
{
	public static final String SHARE_PREFERENCE = "MINI_GAMES_GEAR_FIT";
	// Store the preferences of the game
	public static final int SCORE_MATH = 1;
	public static final int SCORE_COLOR = 2;
	public static final int SCORE_MEMORY1 = 3;
	public static final int SCORE_WORD = 4;

	private Context context = null;
	private static AppPreferences instance = null;

	private AppPreferences()
	{

	}

	/**
	 * Only the first caller's Context is kept; later calls return the same instance and ignore
	 * their argument. No locking guards creation.
	 */
	public static AppPreferences getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new AppPreferences();
			instance.context = context;
		}
		return instance;
	}

	/**
	 * This function posting score to the exist value.
	 * 
	 * @param score
	 *            : input score
	 * @param keyScore
	 *            : key to identify the score
	 */
	public void saveHighScore(int score, int keyScore)
	{
		SharedPreferences pref = context.getSharedPreferences(SHARE_PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Overwrites whatever is stored, with no comparison against the old score. The key is the
		// id as text, so SCORE_COLOR is stored under "2".
		editor.putInt(String.valueOf(keyScore), score);
		editor.commit();
	}

	/**
	 * This function is using to get the high score
	 * 
	 * @param key
	 * @return : return the value
	 */
	public int getHighScore(int key)
	{
		SharedPreferences pref = context.getSharedPreferences(SHARE_PREFERENCE, Context.MODE_PRIVATE);
		// Returns 0 when nothing has been saved under this key.
		return pref.getInt(String.valueOf(key), 0);
	}

	/**
	 * This function is using to clear data
	 */
	public void clearData()
	{
		SharedPreferences pref = context.getSharedPreferences(SHARE_PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
	}

}
