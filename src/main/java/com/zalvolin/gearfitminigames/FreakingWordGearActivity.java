/*
 * Runs a timed word-unscramble round on a Samsung CUP dialog. Each level takes a word from the
 * controller by the current score and shuffles a permutation of its letter positions. It shows the
 * letters as tiles, either in one list box or in one box per letter, picked by screen width. Two
 * taps on different tiles swap them. The action button checks the arranged string: a match adds a
 * point and starts the next level. A mismatch or the countdown running out shows the answer and,
 * after one second, opens ScoreActivity with the score and closes this dialog.
 */
package com.zalvolin.gearfitminigames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.ViewGroup;

import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupProgressBar;
import com.samsung.android.sdk.cup.ScupThumbnailListBox;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class FreakingWordGearActivity extends ScupDialog {
    Context mContext;
    private ScupProgressBar mProgess;
    private CountDownTimer mCountDownTimer;
    /**
     * Round length in milliseconds; it is both the progress bar maximum and the base of each
     * countdown.
     */
    int time = 30000;
    /**
     * Letter tiles in alphabet order, so convertCharToIndex maps 'a' to slot 0 and 'z' to slot 25.
     */
    int[] picture = { R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,R.drawable.e,R.drawable.f
            ,R.drawable.g,R.drawable.h,R.drawable.i,R.drawable.j,R.drawable.k,R.drawable.l
            ,R.drawable.m,R.drawable.n,R.drawable.o,R.drawable.p,R.drawable.q,R.drawable.r
            ,R.drawable.s,R.drawable.t,R.drawable.u,R.drawable.v,R.drawable.w,R.drawable.x
            ,R.drawable.y,R.drawable.z};
    /**
     * Words solved this session; it is also passed to getWord to choose the next word.
     */
    int score;
    Controller con;
    String resultWord;
    /**
     * The word as currently arranged on screen, rebuilt from indexLetter after each change and
     * passed to checkWord.
     */
    String currentString;
    /**
     * Tap state shared by both layouts: clickCount is 1 exactly while a tile is selected, and
     * clickedIndex then holds its slot, otherwise -1.
     */
    int clickCount;
    int clickedIndex;
    /**
     * Permutation of resultWord positions: slot i shows resultWord.charAt(indexLetter[i]). For
     * "cat" with {2,0,1}, the screen reads "tca".
     */
    int[] indexLetter;
    /**
     * Thirteen single-letter boxes, so the vertical layout holds words of at most 13 letters.
     */
    ScupThumbnailListBox []mListVertical;
    ScupThumbnailListBox mThumListWords;
    public static final int ORIENTATION_HOROZONTAL = 2;
    public static final int ORIENTATION_VERTICAL = 1;

    /**
     * Screens narrower than 10 get the one-box-per-letter layout, and wider ones get the single
     * list box.
     */
    private int getOrientation() {
        if (getScreenWidth() < 10) {
            return ORIENTATION_VERTICAL;
        } else {
            return ORIENTATION_HOROZONTAL;
        }
    }

    /**
     * Creating the timer here means onDestroy always has a non-null timer to cancel, even before
     * the first level starts.
     */
    public FreakingWordGearActivity(Context context) {
        super(context);
        mContext = context;
        createTimer();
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
        setActionButtonClickListener(new ActionButtonClickListener() {
            @Override
            public void onClick(ScupDialog dialog) {
            	// Stopping the countdown first keeps its onFinish from firing on the next level or
            	// after the score screen opens.
            	mCountDownTimer.cancel();
            	if (con.checkWord(currentString)) {
					score++;
					nextLevel();
				}
				else {
					// On a wrong answer, the toast shows the expected word, and the delay below
					// leaves it visible for a second before the score screen replaces this dialog.
					showToast("In correct: " + resultWord.toUpperCase(), 0);
					Handler handler = new Handler();  
		             handler.postDelayed(new Runnable() {   
		            	  public void run() {   
		    				new ScoreActivity(mContext,score,AppPreferences.SCORE_WORD);
		    				finish();
		            	  }   
		            	},1000); 
				}
            }
        });

        // The bar runs from 0 to time and is refilled by nextLevel and drained by the timer's
        // ticks.
        mProgess = new ScupProgressBar(this, 0);
        mProgess.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mProgess.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mProgess.setMax(time); // 최대값 설정
        mProgess.setMin(0); // 최소값 설정
        mProgess.setProgressColor(Color.parseColor("#5580c9"));
        mProgess.show();

        score= 0;
        con=new Controller();
        // Only one layout is built, and every later update must take the same branch, so
        // getOrientation has to keep returning the same value for the dialog's lifetime.
        if (getOrientation() == ORIENTATION_HOROZONTAL) {
            initHorizontal();
        }
        else {
            initVertical();
        }
        nextLevel();
    }

    private void initVertical() {
        mListVertical=new ScupThumbnailListBox[13];
        for (int i = 0; i < 13;i++){
            // The loop index is copied into a final local so each listener reports the slot of its
            // own box.
            final int indexV = i;
            mListVertical[i]=new ScupThumbnailListBox(this);
            mListVertical[i].setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mListVertical[i].setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            mListVertical[i].setClickListener(new ScupThumbnailListBox.ClickListener() {
                @Override
                public void onClick(ScupThumbnailListBox thumbnail, int itemId) {
                    clickVertical(indexV);
                }
            });
        }
    }

    private void initHorizontal() {
        mThumListWords = new ScupThumbnailListBox(this);
        mThumListWords.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mThumListWords.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mThumListWords.setClickListener(new ScupThumbnailListBox.ClickListener() {
            @Override
            public void onClick(ScupThumbnailListBox thumbnail, int itemId) {

                // Tapping the selected tile again clears the selection: clickCount goes from 1
                // back to 0 and no swap happens.
                if (itemId == clickedIndex) {
                    clickCount = (clickCount + 1) % 2;
                    mThumListWords.setFocusBorderColor(Color.TRANSPARENT);
                    clickedIndex = -1;
                    update();
                } else {
                    // With nothing selected, clickCount goes 0 to 1 and the tile becomes selected.
                    // With a tile already selected, it goes 1 to 0 and the two slots are swapped.
                    clickCount = (clickCount + 1) % 2;
                    if (clickCount % 2 == 1) {
                        mThumListWords.setFocusBorderColor(Color.GREEN);
                        clickedIndex = itemId;
                    } else {
                        mThumListWords.setFocusBorderColor(Color.TRANSPARENT);
                        swapLetter(clickedIndex, itemId);
                        clickedIndex = -1;
                    }
                    update();
                }
            }
        });
        mThumListWords.show();
    }

    /**
     * Rebuilds every vertical box from indexLetter, then hides the boxes past the word length, so
     * a 5-letter word uses boxes 0 to 4 and hides 5 to 12.
     */
    private void updateUIVertical(){
        for (int i= 0;i < mListVertical.length;i++){
            mListVertical[i].removeItemAll();
        }

        for(int i =0 ;i < indexLetter.length;i++) {
            if (resultWord.length() > indexLetter[i]) {
                int index = convertCharToIndex(resultWord.charAt(indexLetter[i]));
                if (index < picture.length) {
                    if (index < picture.length) {
                        // Words of four or more letters get bitmaps scaled to fit: 4 letters give
                        // 280 / 4 = 70 px tiles. Shorter words use the drawable at its own size.
                        if (indexLetter.length >=4) {
                            Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), picture[index]);
                            int size = 280 / indexLetter.length;
                            Bitmap bmresize = resizeBitmap(bm, size, size);
                            bm.recycle();
                            mListVertical[i].addItem(i, bmresize);
                        } else {
                            mListVertical[i].addItem(i, picture[index]);
                        }
                    } else {
                        mListVertical[i].addItem(i, R.drawable.ic_launcher);
                    }
                } else {
                    mListVertical[i].addItem(i, R.drawable.ic_launcher);
                }
            }
            mListVertical[i].show();
        }
        for(int i = indexLetter.length; i < mListVertical.length;i++){
            mListVertical[i].hide();
        }
        // The title shows the arrangement as it stands, so the player can read the candidate word
        // before pressing the action button.
        currentString="";
        for(int i = 0;i < indexLetter.length;i++){
            currentString += resultWord.charAt(indexLetter[i]);
        }

        setTitle("Score: "+score+ "  " +currentString.toUpperCase());
        update();
    }

    /**
     * Clears the single list box and re-adds one item per slot, with item ids equal to slot
     * numbers; the click listener relies on this to treat itemId as a slot.
     */
    private void updateUIHorizontal() {
        //update UI for words
        mThumListWords.removeItemAll();
        for(int i = 0 ;i < indexLetter.length;i++) {
            if (resultWord.length() > indexLetter[i]) {
                int index = convertCharToIndex(resultWord.charAt(indexLetter[i]));
                if (index < picture.length) {
                    // The threshold here is five letters, and the tile size is 350 / length: 7
                    // letters give 50 px tiles.
                    if (indexLetter.length >= 5) {
                        Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), picture[index]);
                        int size = 350 / indexLetter.length;
                        Bitmap bmresize = resizeBitmap(bm, size, size);
                        bm.recycle();
                        mThumListWords.addItem(i, bmresize);
                    } else {
                        mThumListWords.addItem(i, picture[index]);
                    }
                } else {
                    mThumListWords.addItem(i, R.drawable.ic_launcher);
                }
            } else {
                mThumListWords.addItem(i, R.drawable.ic_launcher);
            }
        }
        currentString="";

        for(int i = 0;i < indexLetter.length;i++){
            currentString += resultWord.charAt(indexLetter[i]);
        }

        setTitle("Score: "+score+ " - " +currentString.toUpperCase());
        update();
    }

    /**
     * Replaces one vertical box's tile after a swap instead of rebuilding all thirteen; it uses
     * the same fallback rules as updateUIVertical.
     */
    private void updateItemVertical(int position) {
        mListVertical[position].removeItem(position);

        int index = convertCharToIndex(resultWord.charAt(indexLetter[position]));
        if (index < picture.length) {
            if (index < picture.length) {
                if (indexLetter.length >=4) {
                    Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), picture[index]);
                    // The same size as updateUIVertical: 7 letters give 280 / 7 = 40 px tiles.
                    int size = 280 / indexLetter.length;
                    Bitmap bmresize = resizeBitmap(bm, size, size);
                    bm.recycle();
                    mListVertical[position].addItem(position, bmresize);
                } else {
                    mListVertical[position].addItem(position, picture[index]);
                }
            } else {
                mListVertical[position].addItem(position, R.drawable.ic_launcher);
            }
        } else {
            mListVertical[position].addItem(position, R.drawable.ic_launcher);
        }
    }

    /**
     * Only the permutation changes, never resultWord. The vertical branch refreshes just the two
     * touched boxes and the title, while the horizontal branch redraws the whole list, which also
     * resets the title.
     */
    private void swapLetter(int item1, int item2) {
        int tmp = indexLetter[item1];
        indexLetter[item1] = indexLetter[item2];
        indexLetter[item2] = tmp;

        if (getOrientation() != ORIENTATION_HOROZONTAL) {
            currentString="";
            for(int i = 0;i < indexLetter.length;i++){
                currentString += resultWord.charAt(indexLetter[i]);
            }

            setTitle("Score: "+score+ "  " +currentString.toUpperCase());

            updateItemVertical(item1);
            updateItemVertical(item2);
            update();
        }

        else {
            updateUIHorizontal();
        }
    }

	/**
	 * Order matters here: the bar is refilled and a fresh timer is started before the word is
	 * fetched, and indexLetter must be built and shuffled before either layout update reads it.
	 */
	private void nextLevel() {
        setTitle("Score: "+score);
        mProgess.setProgress(time);
        mProgess.setProgressColor(Color.parseColor("#5580c9"));
        createTimer();
        mCountDownTimer.start();

        clickCount = 0;
        clickedIndex=-1;
		// The word is chosen from the score just updated by the action button, or 0 on the first
		// level.
		resultWord	=	con.getWord(score);

		// The permutation starts as the identity, 0 to length minus 1, and shuffleArray then
		// reorders it.
		indexLetter = new int[resultWord.length()];
		for(int i =0; i < indexLetter.length;i++)
			indexLetter[i]=i;

		shuffleArray();

        if (getOrientation() == ORIENTATION_HOROZONTAL) {
            updateUIHorizontal();
        }
        else {
            updateUIVertical();
        }
	}

    /**
     * Vertical counterpart of the horizontal tap handler, with the box's own position standing in
     * for itemId.
     */
    private void clickVertical(int itemId) {
        if (itemId == clickedIndex) {
            clickCount = (clickCount + 1) % 2;
            mListVertical[itemId].setFocusBorderColor(Color.TRANSPARENT);
            clickedIndex = -1;
            update();
        } else {
            clickCount = (clickCount + 1) % 2;
            if (clickCount % 2 == 1) {
                mListVertical[itemId].setFocusBorderColor(Color.GREEN);
                clickedIndex = itemId;
            } else {
                mListVertical[itemId].setFocusBorderColor(Color.TRANSPARENT);
                swapLetter(clickedIndex, itemId);
                clickedIndex = -1;
            }
            update();
        }
    }
    /**
     * Fisher–Yates shuffle: each slot from the end swaps with a random slot at or below it, giving
     * every ordering equal chance. The original order is one of those orderings.
     */
    private void shuffleArray()
    {
        Random rnd = new Random();
        rnd.setSeed(System.nanoTime());
        for (int i = indexLetter.length - 1; i > 0; i--)
        {
            // nextInt(i + 1) returns 0 to i inclusive, so slot i can keep its own letter.
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = indexLetter[index];
            indexLetter[index] = indexLetter[i];
            indexLetter[i] = temp;
        }
    }

    /**
     * Maps a letter to its tile slot by offset from 'a': 'd' gives 3. Characters past 'z' give 26
     * or more and take the launcher-icon fallback in the UI methods.
     */
    public int convertCharToIndex(char a){
        return a - 'a';
    }
    @Override
    protected void onDestroy() {
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Builds a countdown of time + 300 ms that ticks every 3000 ms; the extra 300 ms is subtracted
     * on each tick, so the first tick at about 30300 ms shows a full bar of 30000.
     */
    private void createTimer(){


        // Make an countdowntimer
        mCountDownTimer = new CountDownTimer(time+300,3000) {

            public void onTick(long millisUntilFinished) {
                mProgess.setProgress((int)millisUntilFinished-300);

                // The red test reads the raw remaining time, so with ticks near 30300, 27300 and
                // so on, the first red tick falls near 6300 ms, showing 6000.
                if(millisUntilFinished<=9000){
                    mProgess.setProgressColor(Color.RED);
                }

                update();
            }

            public void onFinish() {
                mProgess.setProgress(0);
                update();

                // Timing out ends the session the same way as a wrong answer: the toast shows the
                // word, and the score screen opens one second later.
                showToast("Time over: " + resultWord.toUpperCase(), 0);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        new ScoreActivity(mContext,score,AppPreferences.SCORE_WORD);
                        finish();
                    }
                },1000);
            }
        };

    }

    /**
     * After a one-second delay, requests a capture of the dialog and writes it as a PNG named by
     * the current millisecond time under GearPicture on external storage, creating the folder if
     * needed. Write failures are only printed.
     */
    private void captureScreen(){

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                requestCapture(new CaptureListener() {
                    @Override
                    public void onCapture(ScupDialog dialog, Bitmap bmp) {
                        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GearPicture";
                        File dir = new File(file_path);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = new File(dir, System.currentTimeMillis() + ".png");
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
        },1000);
    }

    /**
     * Returns a filtered scaled bitmap of the given size, or null when there is no source.
     */
    private Bitmap resizeBitmap(Bitmap src, int referWidth, int referHeight) {
        if (src != null) {
            return Bitmap.createScaledBitmap(src, referWidth, referHeight, true);
        } else {
            return null;
        }
    }
}
