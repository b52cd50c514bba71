/*
 * Shows the main menu as a dialog: a list box of four game entries, each with a title, a subtitle
 * and an icon, and text sizes picked from the screen width. Clicking an entry constructs the
 * matching game dialog, passing it the context kept from the constructor.
 */
package com.zalvolin.gearfitminigames;

import android.content.Context;

import com.samsung.android.sdk.cup.ScupDialog;
import com.samsung.android.sdk.cup.ScupListBox;

public class MenuActivity extends ScupDialog {
	
	public static final int ORIENTATION_HOROZONTAL = 2;
	public static final int ORIENTATION_VERTICAL = 1;
	
	/**
	 * Kept so that the click listener can hand the same context to each game dialog it constructs.
	 */
	Context mContext;
	public MenuActivity(Context context) {
		super(context);
		mContext = context;
	}
	
	/**
	 * A width under 10 counts as vertical: 8 gives ORIENTATION_VERTICAL, while 10 or 12 give
	 * ORIENTATION_HOROZONTAL.
	 */
	private int getOrientation(){
		return (getScreenWidth()<10) ? ORIENTATION_VERTICAL : ORIENTATION_HOROZONTAL;
	}
	@Override
	protected void onCreate(){
		super.onCreate();
       
        setTitle("Mini Games for Gear Fit by Sample Studio.");
        ScupListBox mListbox = new ScupListBox(this);
        mListbox.setMargin(1, 1, 1, 1);
        
        // The horizontal screen gets larger text, main 7 and sub 5, against 5 and 3 when vertical.
        if(getOrientation() == ORIENTATION_HOROZONTAL){
        	mListbox.setItemMainTextSize(7);
        	mListbox.setItemSubTextSize(5);
        }else{
        	mListbox.setItemMainTextSize(5);
        	mListbox.setItemSubTextSize(3);
        }
        
        mListbox.addItem(0, "Word Challenge");
        mListbox.setItemSubText(0, "Keep calm to arrange the correct word");
        mListbox.setItemIcon(0, R.drawable.word);
        
        mListbox.addItem(1, "Math Challenge");
        mListbox.setItemSubText(1, "Try to calculations quickly");
        mListbox.setItemIcon(1, R.drawable.mathicon);
        
        mListbox.addItem(2, "Colour Challenge");
        mListbox.setItemSubText(2, "Choose right or wrong colour");
        mListbox.setItemIcon(2, R.drawable.coloricon);
        
        mListbox.addItem(3, "Memory Challenge");
        mListbox.setItemSubText(3, "Do not forget to order");
        mListbox.setItemIcon(3, R.drawable.memory);
        
        mListbox.show();
        mListbox.setItemClickListener(new ScupListBox.ItemClickListener(){
        	@Override
        	public void onClick(ScupListBox listBox, int id, int position, boolean checked){
        		// the item id selects which game to start
        		if(id == 1){
        			new GameActivity(mContext);
        		}else if(id == 2){
        			new ColorGameActivity(mContext);
        		}else if(id == 3){
        			new MemoryGameActivity(mContext);
        		}else if(id == 0){
        			new FreakingWordText(mContext);
        		}
        		
        	}
        });
	}

}
