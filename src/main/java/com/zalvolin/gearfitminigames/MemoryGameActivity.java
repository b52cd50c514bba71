/*
 * Plays a sequence-memory game in a Gear dialog. Each level lays out the four icons of one
 * randomly chosen, reshuffled row and builds a random order of icon positions. After a two-second
 * pause, a CountDownTimer highlights one position per tick. When the timer finishes, presses are
 * enabled and each press is checked against stepRandom at countStep: a wrong press opens
 * ScoreActivity with the score and closes the dialog, while a full correct repeat raises the score
 * and starts the next level. When getScreenWidth() is below 10, the game uses four single-item
 * list boxes highlighted by border colour; otherwise it uses one four-item list box highlighted by
 * focus.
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

import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupLabel;
import com.samsung.android.sdk.cup.ScupThumbnailListBox;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class MemoryGameActivity extends ScupDialog {
	boolean enablePress;
	/**
	 * Last position pressed. A press on the same position as the previous one is ignored, which
	 * matches sequences never repeating a position twice in a row; it is reset to -1 when the
	 * repeat phase opens.
	 */
	int preid;
	private CountDownTimer mCountDownTimer;
	// Runs the delayed starts of each level's sequence and of the repeat phase.
	private final Handler mHandler = new Handler();
	private final Context mContext;	
	/**
	 * Nine rows of four icon resources. shuffleArray permutes a row in place, so a row keeps its
	 * new order into later levels.
	 */
	private final int[][] mListIcon = { { R.drawable.a1, R.drawable.a2,R.drawable.a3,R.drawable.a4 }, 
			{ R.drawable.b1, R.drawable.b2,R.drawable.b3,R.drawable.b4 }, 
			{ R.drawable.c1, R.drawable.c2,R.drawable.c3,R.drawable.c4 }, 
			{ R.drawable.d1, R.drawable.d2,R.drawable.d3,R.drawable.d4 }, 
			{ R.drawable.e1, R.drawable.e2,R.drawable.e3,R.drawable.e4 }, 
			{ R.drawable.f1, R.drawable.f2,R.drawable.f3,R.drawable.f4 }, 
			{ R.drawable.g1, R.drawable.g2,R.drawable.g3,R.drawable.g4 }, 
			{ R.drawable.h1, R.drawable.h2,R.drawable.h3,R.drawable.h4 }, 
			{ R.drawable.i1, R.drawable.i2,R.drawable.i3,R.drawable.i4 } };
	ScupLabel mLabel;
	int usingIcon;
	ScupThumbnailListBox mThumb;
	int count;
	boolean enableRight, enableLeft;
	private int correctAnswer;
	/**
	 * Milliseconds per highlighted step, used both as the timer tick interval and as each step's
	 * share of the timer length.
	 */
	long speed;
	/**
	 * stepRandom holds the positions 0 to 3 the player must repeat and is rebuilt each level;
	 * countStep indexes the next expected one.
	 */
	private int[] stepRandom, stepRandom2;
	int step, countStep, correctButton;
	/**
	 * Gates presses: false while the sequence plays, true only once the timer has finished.
	 */
	boolean mIsEnablePress;
	String title;
	public static final int ORIENTATION_HOROZONTAL = 2;
	public static final int ORIENTATION_VERTICAL= 1;
	private final Random mRandomValue; 
	ScupThumbnailListBox[] mListThumbVertical;
	private int score ;
	public MemoryGameActivity(Context context) {
		super(context);
		this.mContext = context;
		mRandomValue = new Random();
		speed = 400;
	}
	private int getOrientation()
	{
			if (getScreenWidth() < 10.0f)
			{
				return ORIENTATION_VERTICAL;
			}
			else{
				
				return ORIENTATION_HOROZONTAL	;
			}
		
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		setTitle("Score: 0");
		
		stepRandom2 = new int[5];
		step = 1;
		countStep = 0;
		enableLeft = true;
		enableRight = true;
		setTitleButton(R.drawable.back64);
		setTitleTextSize(3.5f);

		setTitleButtonClickListener(new TitleButtonClickListener() {
			@Override
			public void onClick(ScupDialog dialog) {
				// The timer exists by now, because both layout set-ups call a next-level method
				// during onCreate, and that method creates it.
				mCountDownTimer.cancel();
				finish();
			}

		});
		setBackEnabled(false);
		if (getOrientation() == ORIENTATION_HOROZONTAL) 
		{
			initHorizontal();
		} 
		else {
			initVertical();
		}
		

	}

	private void initHorizontal()
	{
		mThumb = new ScupThumbnailListBox(this);
		mThumb.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		mThumb.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Item ids match the positions given to addItem, so id can be compared straight with
		// stepRandom.
		mThumb.setClickListener(new ScupThumbnailListBox.ClickListener() {

			@Override
			public void onClick(ScupThumbnailListBox thumbnail, int id) {

				if(preid!=id&&mIsEnablePress)
				{
				mThumb.setFocusBorderColor(Color.parseColor("#008B00"));
				preid = id;
				// A wrong position ends the game, and ScoreActivity gets the score reached so far
				// under the SCORE_MEMORY1 key.
				if (id != stepRandom[countStep]) {
					new ScoreActivity(mContext, score,AppPreferences.SCORE_MEMORY1);
					finish();
				}
				else{
					
					countStep++;

					update();

					// The whole sequence has been repeated correctly.
					if(countStep==stepRandom.length){

						score++;
						UpdateScore();
						nextLevelHorizontal();
					}
				}
				}
			}
		});
		mThumb.show();
		nextLevelHorizontal();
	}
	private void initVertical()
	{
		mListThumbVertical = new ScupThumbnailListBox[4];
		for(int i=0;i<4;i++)
		{
			// Each box holds a single item, so the listener reports the box index captured here
			// rather than the item id.
			final int newid = i;
			
			mListThumbVertical[i] = new ScupThumbnailListBox(this);
			mListThumbVertical[i].setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			mListThumbVertical[i].setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			
			mListThumbVertical[i].setClickListener(new ScupThumbnailListBox.ClickListener() {

				@Override
				public void onClick(ScupThumbnailListBox thumbnail, int id) {
					Log.e("Hazard","Hazard press: "+id);
					thumbVerticalPress(newid);

				}
			});
			mListThumbVertical[i].show();
		}
		nextLevelVertical();
	}
	private void thumbVerticalPress(int id){

		
		if(preid!=id&&mIsEnablePress)
		{
			// Only the pressed box keeps a green border; the others are cleared.
			for(int i=0;i<4;i++)
			{
				if(i ==id)
				{
					mListThumbVertical[i].setFocusBorderColor(Color.parseColor("#008B00"));

				}else{
					mListThumbVertical[i].setFocusBorderColor(Color.TRANSPARENT);
				}
			}
			
			preid = id;
		
			if (id != stepRandom[countStep]) {
				new ScoreActivity(mContext, score,AppPreferences.SCORE_MEMORY1);
				finish();
			}
			else{

				countStep++;

				update();

				if(countStep==stepRandom.length){

					score++;
					UpdateScore();
					nextLevelVertical();
				}
			}
		}


	}
	private void captureScreen()
	{
		// Waits one second, then asks the dialog for a capture and writes it as a full-quality PNG
		// under GearPicture on external storage, named by the current time in milliseconds; write
		// errors are only printed.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				requestCapture(new CaptureListener() {

					@Override
					public void onCapture(ScupDialog dialog, Bitmap bmp) {
						String file_path = Environment
								.getExternalStorageDirectory()
								.getAbsolutePath() + "/GearPicture";
						File dir = new File(file_path);
						if (!dir.exists())
							dir.mkdirs();
						File file = new File(dir, System.currentTimeMillis()
								+ ".png");
						FileOutputStream fOut;
						try {
							fOut = new FileOutputStream(file);
							bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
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
	 * The sequence length is the argument; callers pass score/2+3, so scores 0 and 1 give 3 steps,
	 * scores 2 and 3 give 4, and so on.
	 */
	private void initStepRandom(int number) {
		mRandomValue.setSeed(System.nanoTime());
		stepRandom = new int[number];
		for (int i = 0; i < number; i++) {
			// Consecutive steps never point at the same icon
			while (true) {
				int value = mRandomValue.nextInt(4);
				if (i == 0 || value != stepRandom[i - 1]) {
					stepRandom[i] = value;
					break;
				}
			}
		}
	}

	private void nextLevelVertical() {

		title = "Don't press, let remember order";
		UpdateScore();
		mIsEnablePress = false;
		countStep = 0;
		enablePress = false;
		// A fresh row and a fresh order of its icons are picked each level.
		mRandomValue.setSeed(System.nanoTime());
		usingIcon = mRandomValue.nextInt(9);
		shuffleArray(usingIcon);

		for(int i=0;i<4;i++)
		{
			mListThumbVertical[i].removeItemAll();
		}
		
		// Each box shows one icon of the row, with its focus on that single item and its border
		// cleared until highlighted.
		for (int i = 0; i < 4; i++) {

			mListThumbVertical[i].addItem(0, mListIcon[usingIcon][i]);
			mListThumbVertical[i].setFocusItem(0);
			mListThumbVertical[i].setFocusBorderColor(Color.TRANSPARENT);
		}

		// Example: at score 4 the sequence has 4/2+3 = 5 steps and the timer runs 5 × 400 = 2000
		// ms.
		initStepRandom(score/2+3);
		update();
		createTimer(speed * (score/2+3));
		// The two-second wait lets the player see the new layout before highlighting starts.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if(getOrientation() == ORIENTATION_HOROZONTAL)
				{
					mThumb.setFocusBorderColor(Color.RED);
				}
				mCountDownTimer.start();
			}
		}, 2000);


	}
	private void nextLevelHorizontal(){
		title = "Don't press, let remember order";
		UpdateScore();
		mThumb.setFocusBorderColor(Color.TRANSPARENT);
		mIsEnablePress = false;
		countStep = 0;
		enablePress = false;
		mRandomValue.setSeed(System.nanoTime());
		usingIcon = mRandomValue.nextInt(9);
		shuffleArray(usingIcon);
		// Old items are removed first, so the box holds only this row's four items.
		mThumb.removeItemAll();
		for (int i = 0; i < 4; i++) {

			mThumb.addItem(i, mListIcon[usingIcon][i]);
		}
		initStepRandom(score/2+3);
		update();
		createTimer(speed * (score/2+3));
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mThumb.setFocusBorderColor(Color.RED);
				mCountDownTimer.start();
			}
		}, 2000);



	}
	/**
	 * Shuffles one icon row in place: walking i down from 3 to 1, each slot swaps with a random
	 * slot at or below it.
	 */
	void shuffleArray(int row)
	{

		Random rnd = new Random();
		rnd.setSeed(System.nanoTime());
		for (int i = mListIcon[row].length - 1; i > 0; i--)
		{
			int index = rnd.nextInt(i + 1);
			// Simple swap
			int temp = mListIcon[row][index];
			mListIcon[row][index] = mListIcon[row][i];
			mListIcon[row][i] = temp;
		}

	}
	/**
	 * Wide screens also show the phase text held in title; narrow ones show only the score.
	 */
	public void UpdateScore()
	{
		if(getOrientation() == ORIENTATION_HOROZONTAL){
			setTitle("Score: "+score+" - "+title);
		}
		else{

			setTitle("Score: "+score);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the dialog ends the game rather than pausing it.
		finish();
		Log.e("Hazard","Hazard pause");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving stops the sequence and its pending starts, so nothing updates the closed dialog.
		mHandler.removeCallbacksAndMessages(null);
		mCountDownTimer.cancel();
		Log.e("Hazard","Destroy");
	}
	/**
	 * Builds the timer that plays the sequence; it must exist before the delayed start posted by
	 * the next-level methods runs.
	 */
	private void createTimer(long time) {
		mCountDownTimer = new CountDownTimer(time, speed) {
			public void onTick(long millisUntilFinished) {
				// Ticks are speed apart, so elapsed time divided by speed gives the step to show:
				// with time 2000 and 1600 ms left, (2000-1600)/400 = 1.
				long index = (time - millisUntilFinished) / speed;
				Log.e("Hazard", "Hazard time:" + time);
				Log.e("Hazard", "Hazard focus:" + stepRandom[(int)index]);
				// Any exception while highlighting is swallowed, so the title change and update
				// still run for that tick.
				try {
					if(getOrientation() == ORIENTATION_HOROZONTAL)
					{
						mThumb.setFocusItem(stepRandom[(int) index]);
					}else{
						for(int i =0;i<4;i++)
						{
							if(i ==stepRandom[(int) index]){
								mListThumbVertical[i].setFocusBorderColor(Color.RED);
								Log.e("Hazard","Hazard step vertical: "+i);
							}else{
								mListThumbVertical[i].setFocusBorderColor(Color.TRANSPARENT);
							}
						
						}
					}
					
				} catch (Exception ex) {

				}
				title = "Remember order";
				update();

			}

			public void onFinish() {

				// The switch to the repeat phase is posted through mHandler, so onDestroy's
				// removeCallbacksAndMessages can still drop it.
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {

						title = "Let repeat order";	
						// Cleared so the first press may be any position, including the last one
						// shown.
						preid = -1;
						UpdateScore();
						if(getOrientation() == ORIENTATION_HOROZONTAL)
						{
							mThumb.setFocusBorderColor(Color.TRANSPARENT);
						}else{
							for(int i=0;i<4;i++)
							{
								mListThumbVertical[i].setFocusBorderColor(Color.TRANSPARENT);
							}
						}
						
						mIsEnablePress = true;
						update();
					}
				}, 10);

			}
		};
	}
}
