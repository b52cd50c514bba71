/*
 * Shows the end-of-game dialog. The constructor records the finished game's score under its type
 * and raises the stored high score when it is beaten. onCreate then lays out the score, the high
 * score and a replay button, in one of two layouts chosen by screen width. The replay button
 * constructs a new dialog for the same game type and then closes this one. A separate helper can
 * capture the dialog to a PNG file after a one-second delay.
 */
package com.zalvolin.gearfitminigames;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.samsung.android.sdk.cup.ScupButton;
import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupLabel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScoreActivity extends ScupDialog {
	
	public static final int ORIENTATION_HOROZONTAL = 2;
	public static final int ORIENTATION_VERTICAL = 1;
	SharedPreferences.Editor toEdit;
	int score;
	int highScore;
	/**
	 * Selects both the stored high-score slot and which game the replay button restarts; it is
	 * compared against the AppPreferences SCORE_ constants.
	 */
	int mType;
	Context mContext;
	AppPreferences sh_Pref;
	/**
	 * The high score is saved before the dialog is laid out, so the stored value is already
	 * updated when it is displayed. For example, a stored 12 with score 9 keeps highScore at 12
	 * and writes 12 back, while a score of 15 replaces it with 15.
	 */
	public ScoreActivity(Context context, int Score, int type){
		super(context);
		score = Score;
		mType = type;
		mContext = context;
		sh_Pref = AppPreferences.getInstance(mContext);
		highScore = sh_Pref.getHighScore(mType);
		highScore = Math.max(highScore, score);
		sh_Pref.saveHighScore(highScore, mType);
	}
	
	/**
	 * Same rule as the menu: a width under 10 is vertical, and anything else is horizontal.
	 */
	private int getOrientation(){
		return (getScreenWidth()<10) ? ORIENTATION_VERTICAL : ORIENTATION_HOROZONTAL;
	}
	
	@Override
	protected void onCreate(){
		super.onCreate();
		vibrate(5);
		if(getOrientation() == ORIENTATION_HOROZONTAL){
			initHorizontal();
		}else{
			initVertical();
		}
		
	}
	
	/**
	 * Stacks five labels and a full-width replay button vertically; the two value labels use text
	 * size 10 so the numbers stand out from their captions.
	 */
	private void initVertical(){
		ScupLabel mMessage = new ScupLabel(this);
        mMessage.setAlignment(240);
        mMessage.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mMessage.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mMessage.setMargin(0f, 0f, 0f, 30f);
        mMessage.setSingleLineModeEnabled(false);
        mMessage.setText("GAME OVER");
        mMessage.show();
        
        ScupLabel mScoreLabel = new ScupLabel(this);
        mScoreLabel.setAlignment(240);
        mScoreLabel.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mScoreLabel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mScoreLabel.setText("Score: ");
        mScoreLabel.setSingleLineModeEnabled(false);
        mScoreLabel.show();
        
        ScupLabel mScoreValue = new ScupLabel(this);
        mScoreValue.setAlignment(240);
        mScoreValue.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mScoreValue.setMargin(0f, 0f, 0f, 15f);
        mScoreValue.setTextSize(10f);
        mScoreValue.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mScoreValue.setText(score+"");
        mScoreValue.setSingleLineModeEnabled(false);
        mScoreValue.show();
        
        ScupLabel mHighScoreLabel = new ScupLabel(this);
        mHighScoreLabel.setAlignment(240);
        mHighScoreLabel.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mHighScoreLabel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mHighScoreLabel.setAlignment(240);
        mHighScoreLabel.setText("  High Score: ");
        mHighScoreLabel.setSingleLineModeEnabled(false);
        mHighScoreLabel.show();
        
        ScupLabel mHighScoreValue = new ScupLabel(this);
        mHighScoreValue.setAlignment(240);
        mHighScoreValue.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mHighScoreValue.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mHighScoreValue.setTextSize(10f);
        mHighScoreValue.setText(highScore+"");
        mHighScoreValue.setSingleLineModeEnabled(false);
        mHighScoreValue.show();
        
        // replay button
        ScupButton mButton = new ScupButton(this);
        mButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mButton.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mButton.setAlignment(240);
        mButton.setMargin(22f, 15f, 0f, 0f);
		mButton.setBackgroundImage(new int[]{R.drawable.rotating1, 
				R.drawable.rotatingpress, 
				R.drawable.rotatingpress}); 
		mButton.setClickListener(new ScupButton.ClickListener() {
			
			@Override
			public void onClick(ScupButton button) {
				Log.e("Hazard", "Hazard replay: "+mType);
				// Only the four known types restart a game; any other type falls through, and the
				// dialog just closes.
				if(mType == AppPreferences.SCORE_MATH){
					new GameActivity(mContext);
				}else if(mType == AppPreferences.SCORE_COLOR){
					new ColorGameActivity(mContext);
				}else if(mType == AppPreferences.SCORE_MEMORY1){
					new MemoryGameActivity(mContext);
				}else if(mType == AppPreferences.SCORE_WORD){
					Log.e("Hazard", "Hazard new fraking word");
					new FreakingWordText(mContext);
				}
				
				// Runs after the new game dialog is constructed, so this score dialog closes once
				// replay is chosen.
				finish();
			}
		});
		
		mButton.show();
	}
	
	
	/**
	 * Fits the horizontal screen by putting the score and high score on a single label with fixed
	 * height 9, followed by a button with a margin of 45.
	 */
	private void initHorizontal(){
		ScupLabel mMessage = new ScupLabel(this);
        mMessage.setAlignment(240);
        mMessage.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mMessage.setHeight(9);
        mMessage.setText("GAME OVER");
        mMessage.show();
        
        ScupLabel mScoreLabel = new ScupLabel(this);
        mScoreLabel.setAlignment(240);
        mScoreLabel.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mScoreLabel.setHeight(9);
        mScoreLabel.setText("Score: "+score+" - High Score: "+highScore);
        mScoreLabel.show();
        
        // replay button
        ScupButton mButton = new ScupButton(this);
        mButton.setMargin(45, 0, 0, 0);
        mButton.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		mButton.setBackgroundImage(new int[]{R.drawable.rotating1, 
				R.drawable.rotatingpress, 
				R.drawable.rotatingpress}); 
		mButton.setClickListener(new ScupButton.ClickListener() {
			
			@Override
			public void onClick(ScupButton button) {
				// Same type-to-game mapping as the vertical layout's replay button; keep the two
				// in step when adding a game.
				if(mType == AppPreferences.SCORE_MATH){
					new GameActivity(mContext);
				}else if(mType == AppPreferences.SCORE_COLOR){
					new ColorGameActivity(mContext);
				}else if(mType == AppPreferences.SCORE_MEMORY1){
					new MemoryGameActivity(mContext);
				}else if(mType == AppPreferences.SCORE_WORD){
					new FreakingWordText(mContext);
				}
				finish();
			}
		});
		
		mButton.show();
	}
	// Saves a capture of the dialog as a PNG on external storage after a short delay
	private void captureScreen(){
		// The Handler posts to the looper of the calling thread, and the capture is requested 1000
		// ms later.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				requestCapture(new CaptureListener() {
					
					@Override
					public void onCapture(ScupDialog dialog, Bitmap bmp) {
						// Files go under a GearPicture folder on external storage, created with
						// its parents if missing. Each file is named by the current time in
						// milliseconds, for example 123456789.png, so captures only overwrite each
						// other if taken in the same millisecond.
						String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + 
								"/GearPicture";
						File dir = new File(file_path);
						if (!dir.exists())
							dir.mkdirs();
						File file = new File(dir, System.currentTimeMillis()+".png");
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
