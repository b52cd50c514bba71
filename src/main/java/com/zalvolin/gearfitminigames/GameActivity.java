/*
 * A timed true/false arithmetic quiz runs as a watch dialog. onCreate builds a progress bar and
 * one of two layouts, chosen by screen width, then nextLevel shows an equation that is either
 * right or off, as recorded in correctButton. Pressing the button that matches the equation's
 * truth adds a point, refills the bar, builds a fresh 2.5 s CountDownTimer and shows the next
 * equation. A wrong press or a timeout constructs ScoreActivity with the score and finishes the
 * dialog. The click handlers, the timer callbacks and nextLevel all share the timer, score,
 * correctButton and the enable flags.
 */
package com.zalvolin.gearfitminigames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupLabel;
import com.samsung.android.sdk.cup.ScupProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class GameActivity extends ScupDialog {

	private final Context mContext;
	private final Random mRandomValue;
	public static final int ORIENTATION_VERTICAL = 1;
	public static final int ORIENTATION_HOROZONTAL = 2;

	/**
	 * Per-button guards: a handler clears its flag while it handles a press and sets it again only
	 * after the next round is ready, so a press that ends the game leaves that button inactive.
	 */
	boolean enableLeft;
	boolean enableRight;


	ScupLabel mLabel;
	ScupButton mLeftButton;
	ScupButton mRightButton;
	private ScupProgressBar mProgess;

	private CountDownTimer mCountDownTimer;
	/**
	 * Index into ColorData.colorValue; it only sets the label's text color.
	 */
	private int correctAnswer;
	private int score;
	/**
	 * 0 means the shown equation is correct, so the right (true) button scores; 1 means the shown
	 * result is wrong, so the left (false) button scores.
	 */
	int correctButton;

	/**
	 * The timer is built here, before onCreate, so the cancel() calls in the handlers and in
	 * onDestroy never meet a null mCountDownTimer.
	 */
	public GameActivity(Context context) {
		super(context);
		createTimer();
		mContext = context;
		mRandomValue = new Random();
	}

	/**
	 * A screen width under 10 counts as vertical; anything else uses the side-by-side layout.
	 */
	private int getOrientation() {
		if (getScreenWidth() < 10) {
			return ORIENTATION_VERTICAL;
		} else
			return ORIENTATION_HOROZONTAL;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		setTitle("Score: 0");
		enableLeft = true;
		enableRight = true;
		mProgess = new ScupProgressBar(this, 0);
		mProgess.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mProgess.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The maximum equals the timer length in milliseconds, so the bar's progress tracks the
		// time left.
		mProgess.setMax(2500);
		mProgess.setMin(0);
		mProgess.setProgressColor(Color.parseColor("#5580c9"));
		mProgess.show();

		// Only the horizontal layout turns off back and instead offers a title button that stops
		// the timer.
		if (getOrientation() == ORIENTATION_HOROZONTAL) {
			initHorizontal();
			setBackEnabled(false);
		} else {
			initVertical();
		}
		// No timer is started here; mCountDownTimer.start() runs only after a correct press, so
		// the countdown begins from the second equation on.
		nextLevel();
	}

	private void initVertical() {
		mLabel = new ScupLabel(this);
		mLabel.setText("Color");
		mLabel.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mLabel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mLabel.setSingleLineModeEnabled(false);
		mLabel.setAlignment(240);
		mLabel.setTextSize(7);
		mLabel.setMargin(0, 50, 0, 0);
		mLabel.show();
		Log.e("Hazard", "Hazard " + mLabel.getWidth() + "-"
				+ mLabel.getHeight());

		mLeftButton = new ScupButton(this);
		mLeftButton.setMargin(0, 20, 0, 0);
		mLeftButton.setBackgroundImage(new int[] { R.drawable.mfalse,
				R.drawable.mfalsepress, R.drawable.mfalse });
		mLeftButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mLeftButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mLeftButton.setAlignment(240);
		mLeftButton.setContinuousClickEnabled(false);
		mLeftButton.setClickListener(new ScupButton.ClickListener() {

			@Override
			public void onClick(ScupButton button) {
				if (enableLeft) {
					mCountDownTimer.cancel();
					enableLeft = false;
					// correctButton 0 means the equation is true, so pressing false ends the game
					// with the current score.
					if (correctButton == 0) {
						new ScoreActivity(mContext, score, AppPreferences.SCORE_MATH);
						finish();
					} else {
						// Order matters: the old timer is already cancelled, a new one replaces
						// it, and the next equation is ready before the flag is set again and the
						// countdown restarts.
						mProgess.setProgress(2500);
						createTimer();
						score = score + 1;
						UpdateScore();
						nextLevel();
						enableLeft = true;
						mCountDownTimer.start();
					}
				}
			}
		});

		mLeftButton.show();

		mRightButton = new ScupButton(this);
		mRightButton.setBackgroundImage(new int[] { R.drawable.mtrue,
				R.drawable.mtruepress, R.drawable.mtrue });
		mRightButton.setMargin(0, 20, 0, 0);
		mRightButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mRightButton.setAlignment(240);
		mRightButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mRightButton.setContinuousClickEnabled(false);
		mRightButton.setClickListener(new ScupButton.ClickListener() {

			@Override
			public void onClick(ScupButton button) {
				// Unlike the left handler, this cancels the timer before checking its guard flag.
				mCountDownTimer.cancel();
				if (enableRight) {
					enableRight = false;
					// correctButton 1 means the shown result is wrong, so pressing true ends the
					// game.
					if (correctButton == 1) {
						new ScoreActivity(mContext, score, AppPreferences.SCORE_MATH);
						finish();
					} else {
						mProgess.setProgress(2500);
						createTimer();
						score = score + 1;
						UpdateScore();
						nextLevel();
						enableRight = true;
						mCountDownTimer.start();
					}
				}
			}
		});

		mRightButton.show();

		setTitle("Score: 0");

	}

	private void initHorizontal() {
		mLeftButton = new ScupButton(this);
		mLeftButton.setBackgroundImage(new int[] { R.drawable.mfalse,
				R.drawable.mfalsepress, R.drawable.mfalse });
		mLeftButton.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mLeftButton.setWidth(30);
		mLeftButton.setAlignment(240);
		mLeftButton.setContinuousClickEnabled(false);
		// Same press logic as the vertical left button; only sizes and placement differ.
		mLeftButton.setClickListener(new ScupButton.ClickListener() {

			@Override
			public void onClick(ScupButton button) {
				if (enableLeft) {
					mCountDownTimer.cancel();
					enableLeft = false;
					if (correctButton == 0) {
						new ScoreActivity(mContext, score, AppPreferences.SCORE_MATH);
						finish();
					} else {
						mProgess.setProgress(2500);
						createTimer();
						score = score + 1;
						UpdateScore();
						nextLevel();
						enableLeft = true;
						mCountDownTimer.start();
					}
				}
			}
		});

		mLeftButton.show();

		mLabel = new ScupLabel(this);
		mLabel.setText("Colour");
		mLabel.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mLabel.setAlignment(240);
		mLabel.setWidth(40);
		mLabel.setTextSize(7);
		mLabel.show();

		setTitleButton(R.drawable.back64);
		setTitleTextSize(7);
		// Leaving through the title button cancels the timer first so onFinish cannot open the
		// score screen afterwards.
		setTitleButtonClickListener(new ScupDialog.TitleButtonClickListener() {

			@Override
			public void onClick(ScupDialog dialog) {
				mCountDownTimer.cancel();
				finish();
			}
		});
		
		Log.e("Hazard", "Hazard " + mLabel.getWidth() + "-"
				+ mLabel.getHeight());
		mRightButton = new ScupButton(this);
		mRightButton.setBackgroundImage(new int[] { R.drawable.mtrue,
				R.drawable.mtruepress, R.drawable.mtrue });
		mRightButton.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mRightButton.setAlignment(240);
		mRightButton.setWidth(30);
		mRightButton.setContinuousClickEnabled(false);
		// Same press logic as the vertical right button.
		mRightButton.setClickListener(new ScupButton.ClickListener() {

			@Override
			public void onClick(ScupButton button) {
				mCountDownTimer.cancel();
				if (enableRight) {
					enableRight = false;
					if (correctButton == 1) {
						new ScoreActivity(mContext, score, AppPreferences.SCORE_MATH);
						finish();
					} else {
						mProgess.setProgress(2500);
						createTimer();
						score = score + 1;
						UpdateScore();
						nextLevel();
						enableRight = true;
						mCountDownTimer.start();
					}
				}
			}
		});

		mRightButton.show();
	}

	private void nextLevel() {

		// Reseeding from System.nanoTime() each round ties the sequence to the moment the round
		// starts.
		mRandomValue.setSeed(System.nanoTime());
		// Picks any index of ColorData.colorValue.
		correctAnswer = mRandomValue.nextInt(ColorData.colorValue.length);
		mLabel.setTextColor(ColorData.colorValue[correctAnswer]);
		Log.e("Hazard", "Hazard Correct: " + correctAnswer);

		// The operand range grows with the score: (score + 5) * 10 / 5 is 10 at score 0, so
		// operands are 0..9, and 16 at score 3.
		int mMax = (score + 5) * 10 / 5;
		int tmp1 = mRandomValue.nextInt(mMax);
		int tmp2 = mRandomValue.nextInt(mMax);

		// p == 0: addition, p == 1: subtraction with the larger operand first
		int p = mRandomValue.nextInt(2);
		int a, b;
		if (p == 1) {
			// Putting the larger value first keeps a subtraction result at zero or above, e.g. 3
			// and 7 give 7-3.
			a = Math.max(tmp1, tmp2);
			b = Math.min(tmp1, tmp2);
		} else {
			a = tmp1;
			b = tmp2;
		}

		correctButton = mRandomValue.nextInt(2);
		if (correctButton != 0) {
			// show a wrong result
			int k;
			// A wrong result is drawn from 0 to 2*mMax-1 and redrawn until it differs from the
			// real answer; with at least 20 values there is always another choice.
			do {
				k = mRandomValue.nextInt(mMax * 2);
			} while ((p == 0 && k == a + b) || ((p == 1 && k == a - b)));

			if (p == 0)
				mLabel.setText(a + "+" + b + " = " + k);
			else
				mLabel.setText(a + "-" + b + " = " + k);

			Log.e("Hazard", "hazard correct left");
		} else {

			Log.e("Hazard", "hazard correct right");
			if (p == 0)
				mLabel.setText(a + "+" + b + " = " + (a + b));
			else
				mLabel.setText(a + "-" + b + " = " + (a - b));

		}
		// Pushes the new label text and color to the display.
		update();
	}

	/**
	 * After a one-second delay on a Handler bound to the calling thread, it requests a dialog
	 * snapshot and writes it as a PNG named by the current time in milliseconds into a GearPicture
	 * folder under external storage; write errors are only printed.
	 */
	private void captureScreen() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				requestCapture(new CaptureListener() {

					@Override
					public void onCapture(ScupDialog dialog, Bitmap bmp) {
						String file_path = Environment
								.getExternalStorageDirectory().getAbsolutePath()
								+ "/" + "GearPicture";
						File dir = new File(file_path);

						if (!dir.exists()) {
							dir.mkdirs();
						}

						File file = new File(dir,
								System.currentTimeMillis() + ".png");
						FileOutputStream fOut;
						try {
							fOut = new FileOutputStream(file);
							bmp.compress(Bitmap.CompressFormat.PNG,
									100, fOut);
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
	 * Shows the score in the title and refreshes the dialog so the change appears.
	 */
	public void UpdateScore() {
		setTitle("Score: " + score);
		update();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("Hazard", "Hazard pause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The back key closes the vertical layout mid-round; onFinish must not follow.
		mCountDownTimer.cancel();
		Log.e("Hazard", "Destroy");
	}

	private void createTimer() {
			mCountDownTimer = new CountDownTimer(2500, 500) {

				public void onTick(long millisUntilFinished) {
					// Progress is set 500 ms below the time left, e.g. about 2000 ms left gives
					// 1500, so the bar nears zero on the last tick before onFinish.
					mProgess.setProgress((int) millisUntilFinished - 500);
					update();
				}

				// Time ran out: the score screen opens for Math (1), as after a wrong press.
				public void onFinish() {
					mProgess.setProgress(0);
					update();
					new ScoreActivity(mContext, score, AppPreferences.SCORE_MATH);
					finish();
					Log.e("Hazard", "finish");
				}
			};
	}

}
