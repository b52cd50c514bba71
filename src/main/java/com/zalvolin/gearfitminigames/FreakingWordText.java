/*
 * A timed word-unscramble game shown as a dialog: each round takes a word from the Controller for
 * the current score, shuffles its letters onto up to 13 tappable labels, and lets the player swap
 * pairs of letters. The indexLetter permutation is the shared state: swaps change it, updateUI
 * renders it, and checkWord on the resulting currentString decides success. A CountDownTimer
 * drives the progress bar. A solved word scores a point and starts the next round after 500 ms.
 * When time runs out, confirm either accepts the word or opens the score screen.
 */
package com.zalvolin.gearfitminigames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.ViewGroup;

import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupLabel;
import com.samsung.android.sdk.cup.ScupProgressBar;
import com.samsung.android.sdk.cup.ScupThumbnailListBox;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class FreakingWordText extends ScupDialog {
	Controller con;
	ScupLabel[] mListVertical;
	ScupThumbnailListBox mThumListWords;
	int score;
	private ScupProgressBar mProgess;
	private CountDownTimer mCountDownTimer; // Progress Bar
	int clickedIndex;
	int clickCount;
	String resultWord;
	String currentString;
	/**
	 * Permutation of word positions: label i shows resultWord.charAt(indexLetter[i]), so for "cat"
	 * the array {2,0,1} displays T C A.
	 */
	int[] indexLetter;
	Context mContext;
	String colorBg = "#660000";
	String colorBgSelected = "#FF0000";
	/**
	 * Round length in milliseconds. The progress bar uses the same unit, so it starts full at
	 * 30000.
	 */
	int time = 30 * 1000;
	int padingleft;
	int padinglefttext;
	int padingtop;
	int padingright;
	float textsize;
	public static final int ORIENTATION_VERTICAL = 1;
	public static final int ORIENTATION_HOROZONTAL = 2;

	public FreakingWordText(Context context) {
		super(context);
		mContext = context;
		createTimer();
	}

	/**
	 * Screens narrower than 10 get the vertical layout tables; all others get the horizontal ones.
	 */
	private int getOrientation() {

		return getScreenWidth() < 10 ? ORIENTATION_VERTICAL : ORIENTATION_HOROZONTAL;
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		setTitleButton(R.drawable.back64);
		setTitleButtonClickListener(new TitleButtonClickListener() {
			@Override
			public void onClick(ScupDialog dialog) {
				finish();
			}
		});
		setBackEnabled(false);
		// progress bar
		mProgess = new ScupProgressBar(this, 0);
		mProgess.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mProgess.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mProgess.setMax(time);
		mProgess.setMin(0);
		mProgess.setProgressColor(Color.parseColor("#5580c9"));
		mProgess.show();
		// END PROGRESS BAR

		score = 0;
		con = new Controller();
		initVertical();
		nextLevel();

	}

	/**
	 * Chooses label margins, padding and text size from the word length, so longer words shrink to
	 * fit the row. The first label alone takes padingleft, which offsets the whole row.
	 */
	private void updateInfoForLevel() {
		int level = 3;
		if (indexLetter != null) {
			level = indexLetter.length;
		}
		switch (level) {
		case 3:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 25;
			padinglefttext = 4;
			padingtop = 0;
			padingright = 1;
			textsize = 15f;
			break;
		case 4:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 16;
			padinglefttext = 3;
			padingtop = 2;
			padingright = 1;
			textsize = 14.5f;
			break;
		case 5:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 8;
			padinglefttext = 2;
			padingtop = 3;
			padingright = 1;
			textsize = 14.5f;

			break;
		case 6:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 4;
			padinglefttext = 2;
			padingtop = 3;
			padingright = 1;
			textsize = 13f;

			break;
		case 7:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 2;
			padinglefttext = 2;
			padingtop = 3;
			padingright = 0;
			textsize = 12f;

			break;
		case 8:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 0;
			padingtop = 4;
			padinglefttext = 2;
			textsize = 10.5f;
			break;
		case 9:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 1;
			padingtop = 5;
			padinglefttext = 2;
			textsize = 8.8f;
			break;

		case 10:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 0;
			padingtop = 5;
			padinglefttext = 2;
			textsize = 8f;
			break;
		default:
			colorBg = "#660000";
			colorBgSelected = "#FF0000";
			padingleft = 0;
			padinglefttext = 2;
			textsize = 2f;

			break;
		}

		for (int i = 0; i < indexLetter.length; i++) {
			if (i == 0) {
				mListVertical[0].setMargin(padingleft, padingtop, padingright, 0);
			} else {
				mListVertical[i].setMargin(1, padingtop, padingright, 0);
			}

			mListVertical[i].setTextSize(textsize);
			mListVertical[i].setPadding(padinglefttext, padinglefttext, 0, 0);

		}
	}

	/**
	 * Same length-based table as updateInfoForLevel, but the margin call receives padingtop in its
	 * first slot and padingleft in its second, so the names describe the horizontal meaning.
	 */
	private void updateInfoForLevelVertical() {
		int level = 3;
		if (indexLetter != null) {
			level = indexLetter.length;
		}
		switch (level) {
		case 3:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 30;
			padinglefttext = 7;
			padingtop = 17;
			padingright = 1;
			textsize = 19f;
			break;
		case 4:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 16;
			padinglefttext = 6;
			padingtop = 18;
			padingright = 1;
			textsize = 17.5f;
			break;
		case 5:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 5;
			padinglefttext = 5;
			padingtop = 25;
			padingright = 1;
			textsize = 14f;

			break;
		case 6:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 5;
			padinglefttext = 2;
			padingtop = 28;
			padingright = 1;
			textsize = 12.3f;

			break;
		case 7:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 2;
			padinglefttext = 2;
			padingtop = 29;
			padingright = 1;
			textsize = 11f;

			break;
		case 8:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 2;
			padingtop = 32;
			padinglefttext = 2;
			padingright = 1;
			textsize = 9.5f;
			break;
		case 9:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingleft = 2;
			padingtop = 34;
			padingright = 1;
			padinglefttext = 2;
			textsize = 8f;
			break;

		case 10:
			colorBg = "#3366CC";
			colorBgSelected = "#00008B";
			padingtop = 36;
			padingleft = 2;
			padingright = 1;
			padinglefttext = 2;
			textsize = 7.5f;
			break;
		default:
			colorBg = "#660000";
			colorBgSelected = "#FF0000";
			padingleft = 0;
			padinglefttext = 2;
			textsize = 2f;

			break;
		}

		for (int i = 0; i < indexLetter.length; i++) {
			if (i == 0) {
				mListVertical[0].setMargin(padingtop, padingleft, 20, padingright);
			} else {
				mListVertical[i].setMargin(padingtop, 1, 20, padingright);
			}

			mListVertical[i].setTextSize(textsize);
			mListVertical[i].setPadding(padinglefttext, padinglefttext, 0, 0);

		}
	}

	/**
	 * Stops the clock before scoring, so the timer's onFinish cannot also call confirm for this
	 * round. The title still shows the old score until nextLevel redraws it.
	 */
	private void ok() {
		mCountDownTimer.cancel();
		for (int i = 0; i < indexLetter.length; i++) {
			mListVertical[i].setBackgroundColor(Color.parseColor("#008B00"));
		}
		update();
		score++;
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				nextLevel();

			}
		}, 500);
	}

	/**
	 * Called only when time expires. A correct arrangement still counts through ok(). Otherwise
	 * the labels turn red, the answer is shown, and the score screen opens one second later.
	 */
	private void confirm() {
		if (!con.checkWord(currentString)) {
			mCountDownTimer.cancel();
			for (int i = 0; i < indexLetter.length; i++) {
				mListVertical[i].setBackgroundColor(Color.parseColor("#C60000"));
			}
			update();
			showToast("Time Over:" + resultWord.toUpperCase(), 0);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					new ScoreActivity(mContext, score, AppPreferences.SCORE_WORD);
					finish();
				}
			}, 1000);
		} else {
			ok();
		}
	}

	/**
	 * Builds all 13 labels once. Each round shows only as many as the word has letters, and each
	 * tap listener captures its own fixed index.
	 */
	private void initVertical() {
		mListVertical = new ScupLabel[13];
		for (int i = 0; i < 13; i++) {
			final int indexV = i;
			mListVertical[i] = new ScupLabel(this);
			mListVertical[i].setTextColor(Color.WHITE);
			mListVertical[i].setMargin(1, 0, 1, 0);
			mListVertical[i].setAlignment(240);
			mListVertical[i].setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			mListVertical[i].setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

			mListVertical[i].setTapListener(new ScupLabel.TapListener() {

				@Override
				public void onSingleTap(ScupLabel label, float x, float y) {

					clickVertical(indexV);
				}
			});
		}
	}

	/**
	 * Writes the letters for the current permutation, hides the spare labels and rebuilds
	 * currentString, which clickVertical then checks.
	 */
	private void updateUI() {
		int i;
		for (i = 0; i < indexLetter.length; i++) {
			if (resultWord.length() > indexLetter[i]) {
				mListVertical[i].setText(resultWord.substring(indexLetter[i], indexLetter[i] + 1).toUpperCase());
				mListVertical[i].setBackgroundColor(Color.parseColor(colorBg));
			}
			mListVertical[i].show();
		}

		for (i = indexLetter.length; i < mListVertical.length; i++) {

			mListVertical[i].hide();
		}
		currentString = "";
		for (i = 0; i < indexLetter.length; i++) {
			currentString += resultWord.charAt(indexLetter[i]) + "";
		}
		switch (getOrientation()) {
		case ORIENTATION_HOROZONTAL:
			setTitle("Score: " + score + " - " + currentString.toUpperCase());
			break;

		default:
			// Uses a smaller title font when the score is in the 10–19 band of each 20 and the
			// word has more than 7 letters; for example, score 15 with 8 letters gives 3.5f.
			if (score % 20 >= 10 && indexLetter.length > 7) {
				setTitleTextSize(3.5f);
				setTitle("Score: " + score + "    " + currentString.toUpperCase());
			} else {
				setTitleTextSize(4.5f);
				setTitle("Score: " + score + "  " + currentString.toUpperCase());
			}
			break;
		}

		update();
	}

	private void swapLetter(int i, int j) {
		int temp = indexLetter[i];
		indexLetter[i] = indexLetter[j];
		indexLetter[j] = temp;
		updateUI();
	}

	/**
	 * A fresh timer is created per round, so the bar and the countdown restart together at the
	 * full time.
	 */
	private void nextLevel() {

		// Progress bar Reset
		mProgess.setProgress(time);
		mProgess.setProgressColor(Color.parseColor("#5580c9"));
		createTimer();
		mCountDownTimer.start();
		// End Progress Bar Reset

		clickCount = 0;
		clickedIndex = -1;
		// The word is chosen from the score, and the array is sized to it before the identity
		// permutation is filled in.
		resultWord = con.getWord(score);
		indexLetter = new int[resultWord.length()];
		int i;
		for (i = 0; i < indexLetter.length; i++) {
			indexLetter[i] = i;
		}
		// Reshuffles until the arrangement is not already accepted by checkWord, so a round never
		// opens already solved.
		do {
			shuffleArray();
			currentString = "";
			for (i = 0; i < indexLetter.length; i++) {
				currentString += resultWord.charAt(indexLetter[i]) + "";
			}
		} while (con.checkWord(currentString)); // neu van la tu dung thi shuff
												// tiep

		switch (getOrientation()) {
		case ORIENTATION_HOROZONTAL:
			updateInfoForLevel();
			break;

		default:
			updateInfoForLevelVertical();
			break;
		}

		updateUI();
	}

	/**
	 * Two-tap swap. clickCount toggles between 1 (a letter is held) and 0 (none is held). Tapping
	 * label 2 and then label 5 swaps indexLetter[2] and indexLetter[5].
	 */
	private void clickVertical(int itemId) {
		// A spelled word waits 500 ms for the next level; taps in that pause count for nothing.
		if (con.checkWord(currentString)) {
			return;
		}
		// Tapping the held letter again releases it without swapping; clickCount goes from 1 back
		// to 0.
		if (itemId == clickedIndex) {
			clickCount = (clickCount + 1) % 2;
			mListVertical[itemId].setBackgroundColor(Color.parseColor(colorBg));
			clickedIndex = -1;
			update();
		} else {
			clickCount = (clickCount + 1) % 2;
			if (clickCount % 2 == 1) {
				mListVertical[itemId].setBackgroundColor(Color.parseColor(colorBgSelected));
				clickedIndex = itemId;
				update();
			} else {
				mListVertical[itemId].setBackgroundColor(Color.parseColor(colorBgSelected));
				update();
				// The swap rebuilds currentString through updateUI, so the check below sees the
				// new order.
				swapLetter(clickedIndex, itemId);
				clickedIndex = -1;

			}

			if (con.checkWord(currentString)) {
				ok();
			}
		}
	}

	/**
	 * Fisher–Yates shuffle over indexLetter, seeded from nanoTime on each call.
	 */
	private void shuffleArray() { // shuff so index ngau nhien
		Random rnd = new Random();
		rnd.setSeed(System.nanoTime());
		for (int i = indexLetter.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			// Simple swap
			int a = indexLetter[index];
			indexLetter[index] = indexLetter[i];
			indexLetter[i] = a;
		}
	}

	public int convertCharToIndex(char a) { // convert char to so trong bang chu
											// cai
		return a - 'a';
	}

	@Override
	protected void onDestroy() {
		mCountDownTimer.cancel();
		super.onDestroy();
	}

	private void createTimer() {
		// The extra 300 ms and the subtraction in onTick let the bar start at exactly time. With a
		// 3000 ms interval, the first tick at 30300 sets the bar to 30000.
		mCountDownTimer = new CountDownTimer(time + 300, 3000) {
			@Override
			public void onTick(long millisUntilFinished) {
				mProgess.setProgress((int) millisUntilFinished - 300);
				// Turns the bar red once 9 seconds or less remain.
				if (millisUntilFinished <= 9000) {
					mProgess.setProgressColor(Color.RED);
				}
				update();
			}

			@Override
			public void onFinish() {
				mProgess.setProgress(0);
				update();
				// Expiry is the only path into confirm.
				confirm();
			}
		};
	}

	/**
	 * After a one-second delay, saves a screenshot of the dialog as a PNG named by the current
	 * millisecond time in a GearPicture folder on external storage. Write errors are printed and
	 * ignored.
	 */
	private void captureScreen() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				requestCapture(new CaptureListener() {

					@Override
					public void onCapture(ScupDialog dialog, Bitmap bit) {
						String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GearPicture";
						File dir = new File(file_path);
						if (!dir.exists())
							dir.mkdirs();
						File file = new File(dir, System.currentTimeMillis() + ".png");
						FileOutputStream fOut;
						try {
							fOut = new FileOutputStream(file);

							bit.compress(Bitmap.CompressFormat.PNG, 100, fOut);
							fOut.flush();
							fOut.close();

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				});

			}
		}, 1000);
	}

	/**
	 * Returns null for a null source; otherwise returns a copy scaled to the given size with
	 * filtering.
	 */
	private Bitmap resizeBitmap(Bitmap src, int referWidth, int referHeight) {
		if (src != null)
			return Bitmap.createScaledBitmap(src, referWidth, referHeight, true);
		return null;

	}

}
