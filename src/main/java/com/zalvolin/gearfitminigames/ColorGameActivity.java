/*
 * Runs a colour-word game in a ScupDialog: each round shows a colour name drawn in some ink
 * colour, and the player presses the left (false image) or right (true image) button. onCreate
 * builds a progress bar and, chosen by screen width, one of two layouts whose click handlers
 * follow the same flow. nextLevel sets correctAnswer and correctButton, which the handlers read. A
 * losing press opens ScoreActivity with the score under AppPreferences.SCORE_COLOR and finishes
 * the dialog. A winning press adds a point, draws the next round and restarts a new 2500 ms
 * countdown.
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

/**
 * This is the class describe how the color game work. Game show the color text,
 * and ask the user to press the button it match the color or the text
 */
public class ColorGameActivity extends ScupDialog
{
	/* orientation */
	public static final int ORIENTATION_VERTICAL = 1;
	public static final int ORIENTATION_HOROZONTAL = 2;
	private final Context mContext;
	ScupLabel mLabel;
	ScupButton mLeftButton;
	ScupButton mRightButton;
	/**
	 * Reseeded from System.nanoTime() at the start of every round in nextLevel.
	 */
	private final Random mRandomValue;
	/**
	 * Points in this session. It starts at 0, rises by one per scoring press, and is handed to
	 * ScoreActivity when the game ends.
	 */
	private int score;
	/**
	 * Index into both ColorData arrays; it gives the ink colour of the word shown this round.
	 */
	private int correctAnswer;
	/**
	 * Cleared while a left press is handled so that a repeated press is ignored, then set again
	 * once the next round is drawn; enableRight does the same for the right button.
	 */
	boolean enableLeft;
	boolean enableRight;
	/**
	 * 0 when the word names its own ink and 1 when it names another colour; the button with this
	 * index (0 left, 1 right) ends the game, and the other scores a point.
	 */
	int correctButton;
	private CountDownTimer mCountDownTimer;
	private ScupProgressBar mProgess;

	/**
	 * See if the input orientation is vertical or horizontal.
	 * 
	 * @return 1 for vertical and 2 for horizontal
	 */
	private int getOrientation()
	{
		// A screen width under 10 selects the vertical layout; any other width selects the
		// horizontal one.
		return getScreenWidth() < 10 ? ORIENTATION_VERTICAL : ORIENTATION_HOROZONTAL;
	}

	public ColorGameActivity(Context context)
	{
		super(context);
		// The timer is built here but not started, and onCreate never starts it, so the first
		// round has no countdown; the first countdown begins after the first point.
		createTimer();
		mContext = context;
		mRandomValue = new Random();
	}

	@Override
	protected void onCreate()
	{
		super.onCreate();
		setTitle("Score: 0");
		enableLeft = true;
		enableRight = true;
		// Progress bar start

		mProgess = new ScupProgressBar(this, 0);
		mProgess.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mProgess.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The bar spans the full 2500 ms of a round's countdown, so progress values read as
		// milliseconds left.
		mProgess.setMax(2500);
		mProgess.setMin(0);
		mProgess.setProgressColor(Color.parseColor("#5580c9"));
		mProgess.show();

		// Both layouts assign mLabel, which nextLevel below needs in order to colour and fill it.
		if (getOrientation() == ORIENTATION_HOROZONTAL)
		{
			initHorizontal();
		}
		else
		{
			initVertical();
		}

		// For first time init
		nextLevel();
	}

	/**
	 * This method initializes the vertical screen
	 */
	private void initVertical()
	{
		// Set label
		mLabel = new ScupLabel(this);
		mLabel.setText("Colour");
		mLabel.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mLabel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mLabel.setSingleLineModeEnabled(false);
		mLabel.setAlignment(240);
		mLabel.setTextSize(7);
		mLabel.setMargin(0, 50, 0, 0);
		mLabel.show();

		Log.e("Hazard", "Hazard " + mLabel.getWidth() + "-" + mLabel.getHeight());

		// Set left button
		mLeftButton = new ScupButton(this);
		mLeftButton.setMargin(0, 20, 0, 0);
		mLeftButton.setBackgroundImage(new int[]
		{ R.drawable.mfalse, R.drawable.mfalsepress, R.drawable.mfalse });

		mLeftButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mLeftButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mLeftButton.setAlignment(240);
		mLeftButton.setContinuousClickEnabled(false);
		mLeftButton.setClickListener(new ScupButton.ClickListener()
		{

			@Override
			public void onClick(ScupButton button)
			{
				if (enableLeft == true)
				{
					mCountDownTimer.cancel();
					enableLeft = false;
					// Left is the false button: correctButton 0 means the word matches its ink, so
					// pressing false here loses.
					if (correctButton == 0)
					{
						// Launch score activity

						new ScoreActivity(mContext, score, AppPreferences.SCORE_COLOR);
						// Finish current screen
						finish();
					}
					else
					{

						// The order matters. The old timer was cancelled above, createTimer
						// replaces it, and start runs only after the new round is drawn and the
						// button is enabled again.
						mProgess.setProgress(2500);
						createTimer();
						score++;
						UpdateScore();
						nextLevel();
						enableLeft = true;
						mCountDownTimer.start();

					}
				}
			}
		});
		mLeftButton.show();

		// Set right button
		mRightButton = new ScupButton(this);
		mRightButton.setBackgroundImage(new int[]
		{ R.drawable.mtrue, R.drawable.mtruepress, R.drawable.mtrue });
		mRightButton.setMargin(0, 20, 0, 0);
		mRightButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mRightButton.setAlignment(240);
		mRightButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mRightButton.setContinuousClickEnabled(false);
		mRightButton.setClickListener(new ScupButton.ClickListener()
		{

			@Override
			public void onClick(ScupButton button)
			{
				mCountDownTimer.cancel();
				if (enableRight == true)
				{
					enableRight = false;
					// Right is the true button: correctButton 1 means the word names another
					// colour, so pressing true here loses.
					if (correctButton == 1)
					{
						new ScoreActivity(mContext, score, AppPreferences.SCORE_COLOR);
						finish();
					}
					else
					{

						mProgess.setProgress(2500);
						createTimer();
						score++;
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

	/**
	 * This method initializes horizontal screen
	 */
	private void initHorizontal()
	{
		// Set left button
		mLeftButton = new ScupButton(this);
		mLeftButton.setBackgroundImage(new int[]
		{ R.drawable.mfalse, R.drawable.mfalsepress, R.drawable.mfalse });
		mLeftButton.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// In landscape the two buttons have a fixed width of 30 and sit around a label of width
		// 40; they are added as left button, label, right button.
		mLeftButton.setWidth(30);
		mLeftButton.setAlignment(240);
		mLeftButton.setContinuousClickEnabled(false);
		mLeftButton.setClickListener(new ScupButton.ClickListener()
		{

			@Override
			public void onClick(ScupButton button)
			{
				if (enableLeft == true)
				{
					mCountDownTimer.cancel();
					enableLeft = false;
					if (correctButton == 0)
					{
						// Launch score activity

						new ScoreActivity(mContext, score, AppPreferences.SCORE_COLOR);
						// Finish current screen
						finish();
					}
					else
					{

						mProgess.setProgress(2500);
						createTimer();
						score++;
						UpdateScore();
						nextLevel();
						enableLeft = true;
						mCountDownTimer.start();

					}
				}
			}
		});
		mLeftButton.show();

		// set label
		mLabel = new ScupLabel(this);
		mLabel.setText("Colour");
		mLabel.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mLabel.setAlignment(240);
		mLabel.setWidth(40);
		mLabel.setTextSize(7);
		mLabel.show();

		// set title button
		setTitleButton(R.drawable.back64);
		setTitleTextSize(7);
		// The title back button cancels the countdown before closing, so the timer's onFinish
		// cannot open a score screen afterward.
		setTitleButtonClickListener(new TitleButtonClickListener()
		{

			@Override
			public void onClick(ScupDialog dialog)
			{
				mCountDownTimer.cancel();
				finish();

			}
		});
		Log.e("Hazard", "Hazard " + mLabel.getWidth() + "-" + mLabel.getHeight());

		// Set right button
		mRightButton = new ScupButton(this);
		mRightButton.setBackgroundImage(new int[]
		{ R.drawable.mtrue, R.drawable.mtruepress, R.drawable.mtrue });
		mRightButton.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mRightButton.setAlignment(240);
		mRightButton.setWidth(30);
		mRightButton.setContinuousClickEnabled(false);
		mRightButton.setClickListener(new ScupButton.ClickListener()
		{
			@Override
			public void onClick(ScupButton button)
			{
				mCountDownTimer.cancel();
				if (enableRight == true)
				{
					enableRight = false;
					if (correctButton == 1)
					{
						new ScoreActivity(mContext, score, AppPreferences.SCORE_COLOR);
						finish();
					}
					else
					{
						mProgess.setProgress(2500);
						createTimer();
						score++;
						UpdateScore();
						nextLevel();
						enableRight = true;
						mCountDownTimer.start();
					}
				}
			}
		});

		mRightButton.show();
		// Hardware back is turned off in this layout, which leaves the title button as the way
		// out.
		setBackEnabled(false);
	}

	/**
	 * Capture screen
	 */
	private void captureScreen()
	{
		// Waits 1000 ms before asking for the capture; the bitmap then arrives in onCapture.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				requestCapture(new CaptureListener()
				{

					@Override
					public void onCapture(ScupDialog dialog, Bitmap bmp)
					{
						String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GearPicture";
						File dir = new File(file_path);
						if (!dir.exists())
							dir.mkdirs();
						// Each capture becomes a new PNG named by the current time in
						// milliseconds, inside a GearPicture folder under external storage that is
						// created on first use.
						File file = new File(dir, System.currentTimeMillis() + ".png");
						FileOutputStream fOut;
						try
						{
							fOut = new FileOutputStream(file);
							// PNG is lossless, so the quality value of 100 has no effect here.
							bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
							fOut.flush();
							fOut.close();
						}
						catch (FileNotFoundException e)
						{
							e.printStackTrace();
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}

				});
			}
		}, 1000);
	}

	/**
	 * Move to next level
	 */
	private void nextLevel()
	{
		mRandomValue.setSeed(System.nanoTime());

		// random and Change color text
		correctAnswer = mRandomValue.nextInt(ColorData.colorValue.length);
		mLabel.setTextColor(ColorData.colorValue[correctAnswer]);
		Log.e("Hazard", "Hazard Correct: " + correctAnswer);

		int k;
		// Choosing correct button and setting text
		correctButton = mRandomValue.nextInt(2);
		if (correctButton == 0)
		{
			mLabel.setText(ColorData.colorName[correctAnswer]);
			Log.e("Hazard", "hazard correct right");
		}
		else
		{
			// The loop ends because five of the six names differ from correctAnswer; it could not
			// end if ColorData held only one colour.
			do
			{
				k = mRandomValue.nextInt(ColorData.colorName.length);
			}
			while (k == correctAnswer);
			mLabel.setText(ColorData.colorName[k]);
			Log.e("Hazard", "hazard correct left");
		}
		// update() follows each visible change in this class; here it follows the new label text
		// and colour.
		update();
	}

	/**
	 * Update the new score
	 */
	public void UpdateScore()
	{
		// Called right after score++, so the title shows the new total, for example Score: 3 after
		// the third point.
		setTitle("Score: " + score);
		update();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Log.e("Hazard", "Hazard pause");
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The back key closes the vertical layout mid-round; onFinish must not follow.
		mCountDownTimer.cancel();
		Log.e("Hazard", "Destroy");
	}

	private void createTimer()
	{
		// Each call replaces mCountDownTimer with a new, unstarted 2500 ms timer that ticks every
		// 500 ms. Callers cancel the old timer first, as the click handlers do, because a running
		// timer that is no longer referenced would still fire.
		mCountDownTimer = new CountDownTimer(2500, 500)
		{

			@Override
			public void onTick(long millisUntilFinished)
			{
				// Progress runs 500 behind the time left. The first tick, at about 2500 ms left,
				// shows about 2000; later ticks show about 1500, 1000 and 500, and onFinish sets
				// 0.
				mProgess.setProgress((int) millisUntilFinished - 500);
				update();
			}

			@Override
			public void onFinish()
			{
				// A timeout opens the score screen for Colour (2), as a wrong press does.
				mProgess.setProgress(0);
				update();
				new ScoreActivity(mContext, score, AppPreferences.SCORE_COLOR);
				finish();
				Log.e("Hazard", "finish");

			}
		};
	}

}
