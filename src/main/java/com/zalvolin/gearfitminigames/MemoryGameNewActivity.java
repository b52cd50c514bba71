/*
 * Sets up a variant of the memory game whose icon rows hold five icons each. onCreate titles the
 * dialog, sets a white background and a back button that closes it, then branches on screen width
 * like the four-icon game. Its helpers pick a random icon row and build two four-icon selections
 * from that row's five, arraybefore and arrayafter, each leaving out a different icon and each
 * shuffled. updateHorizontalUI paints the four labels from arraybefore. initHorizontalUI must run
 * before initArray or updateHorizontalUI, since it allocates the arrays and labels, and nextLevel
 * must run before updateHorizontalUI so rowIcon and arraybefore are filled.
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class MemoryGameNewActivity extends ScupDialog {

	private CountDownTimer mCountDownTimer;
	/**
	 * Nine rows of five icon resources; the index arrays below hold column positions into one row.
	 */
	private final int[][] mListIcon = { 
			{ R.drawable.a1, R.drawable.a2,R.drawable.a3,R.drawable.a4,R.drawable.a5 }, 
			{ R.drawable.b1, R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5 }, 
			{ R.drawable.c1, R.drawable.c2,R.drawable.c3,R.drawable.c4,R.drawable.c5 }, 
			{ R.drawable.d1, R.drawable.d2,R.drawable.d3,R.drawable.d4,R.drawable.d5 }, 
			{ R.drawable.e1, R.drawable.e2,R.drawable.e3,R.drawable.e4,R.drawable.e5 }, 
			{ R.drawable.f1, R.drawable.f2,R.drawable.f3,R.drawable.f4,R.drawable.f5 }, 
			{ R.drawable.g1, R.drawable.g2,R.drawable.g3,R.drawable.g4,R.drawable.g5 }, 
			{ R.drawable.h1, R.drawable.h2,R.drawable.h3,R.drawable.h4,R.drawable.h5 }, 
			{ R.drawable.i1, R.drawable.i2,R.drawable.i3,R.drawable.i4,R.drawable.i5 } };
	int rowIcon;
	ScupLabel[] listImageButton;
	public static final int ORIENTATION_HOROZONTAL = 2;
	public static final int ORIENTATION_VERTICAL= 1;
	private final Random mRandomValue =new Random(); 
	/**
	 * Each holds four column indexes from 0 to 4; each array contains exactly one index the other
	 * lacks.
	 */
	int[] arraybefore,arrayafter;
	
	public MemoryGameNewActivity(Context context) {
		super(context);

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
	/**
	 * Allocates the two index arrays and four wrap-content labels, each with a tap listener
	 * attached.
	 */
	void initHorizontalUI()					
	{
		arrayafter =  new int[4];
		arraybefore = new int[4];
		listImageButton = new ScupLabel[4];
		for(int i=0;i<4;i++)
		{
			listImageButton[i] = new ScupLabel(this);
			listImageButton[i].setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			listImageButton[i].setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			listImageButton[i].setTapListener(new ScupLabel.TapListener() {

				@Override
				public void onSingleTap(ScupLabel label, float x, float y) {
				}
			});
		}
	}
	void initArray()
	{
		mRandomValue.setSeed(System.nanoTime());
		// Example: if removeInAfter is 2 and removeInBefore is 0, arrayafter starts as {0,1,3,4}
		// and arraybefore as {1,2,3,4} before shuffling.
		int removeInAfter =  mRandomValue.nextInt(5);
		int removeInBefore;
		// Each array leaves out a different one of the five icons
		do
		{
			removeInBefore = mRandomValue.nextInt(5);
		}while(removeInBefore == removeInAfter);
		
			int indexbefore = 0;
			int indexafter = 0;
			// One pass fills both arrays, each skipping its own removed index, so each receives
			// exactly four of the five values.
			for(int i=0;i<5;i++)
			{
				if(i!=removeInAfter)
				{
					arrayafter[indexafter] = i;
					indexafter++;
				}
				if(i!=removeInBefore)
				{
					arraybefore[indexbefore] = i;
					indexbefore++;
				}
			}
		shuffleArrayAfter();
		shuffleArrayBefore();
	}
	/**
	 * Shuffles arrayafter in place the same way as shuffleArrayBefore, after reseeding from
	 * nanoTime.
	 */
	void shuffleArrayAfter()
	{
		mRandomValue.setSeed(System.nanoTime());
		for (int i = arrayafter.length - 1; i > 0; i--)
		{
			int index = mRandomValue.nextInt(i + 1);
			// Simple swap
			int temp = arrayafter[index];
			arrayafter[index] = arrayafter[i];
			arrayafter[i] = temp;
		}

	}
	void shuffleArrayBefore()
	{
		mRandomValue.setSeed(System.nanoTime());
		for (int i = arraybefore.length - 1; i > 0; i--)
		{
			int index = mRandomValue.nextInt(i + 1);
			// Simple swap
			int temp = arraybefore[index];
			arraybefore[index] = arraybefore[i];
			arraybefore[i] = temp;
		}

	}
	/**
	 * Rebuilds both selections, then picks which of the nine rows supplies the icons; the arrays
	 * must already be allocated.
	 */
	void nextLevel()
	{
		initArray();
		mRandomValue.setSeed(System.nanoTime());
		rowIcon = mRandomValue.nextInt(mListIcon.length);
		
	}
	void updateHorizontalUI()
	{
		for(int i=0;i<4;i++)
		{
			// arraybefore supplies the columns, so label i shows icon arraybefore[i] of row
			// rowIcon.
			listImageButton[i].setBackgroundImage(mListIcon[rowIcon][arraybefore[i]]);
		}
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		setTitle("Score: 0");
		setBackgroundColor(Color.WHITE);
		setTitleButton(R.drawable.back64);
		setTitleTextSize(3.5f);
		setTitleButtonClickListener(new TitleButtonClickListener() {
			@Override
			public void onClick(ScupDialog dialog) {
				// This screen makes no timer, so the field may still be null.
				if (mCountDownTimer != null) {
					mCountDownTimer.cancel();
				}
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
		
	}
	private void initVertical()
	{
		
	}
	private void thumbVerticalPress(int id){

		


	}
	/**
	 * Waits one second, then captures the dialog into a PNG under GearPicture on external storage,
	 * named by the current time in milliseconds; write errors are only printed.
	 */
	private void captureScreen()
	{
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
}
