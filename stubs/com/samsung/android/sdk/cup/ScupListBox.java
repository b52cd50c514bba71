/*
 * Stand-in for the wristband SDK's list box, which no registry serves: items with a main text,
 * a sub-text and an icon, which the wearer taps.
 */
package com.samsung.android.sdk.cup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps item ids in order with their texts; setItemIcon and both text-size setters drop their
 * arguments, unlike the SDK's drawn list box.
 */
public class ScupListBox extends ScupWidget {

	public interface ItemClickListener {
		void onClick(ScupListBox listBox, int id, int position, boolean checked);
	}

	private final List<Integer> mIds = new ArrayList<>();
	private final Map<Integer, String> mMainTexts = new HashMap<>();
	private final Map<Integer, String> mSubTexts = new HashMap<>();
	private ItemClickListener mItemClickListener;

	public ScupListBox(ScupDialog dialog) {
		super(dialog);
	}

	public void addItem(int id, String text) {
		mIds.add(id);
		mMainTexts.put(id, text);
	}

	public void setItemSubText(int id, String text) {
		mSubTexts.put(id, text);
	}

	public void setItemIcon(int id, int resId) {
	}

	public void setItemMainTextSize(float size) {
	}

	public void setItemSubTextSize(float size) {
	}

	public List<Integer> getItemIds() {
		return mIds;
	}

	public String getItemText(int id) {
		return mMainTexts.get(id);
	}

	public String getItemSubText(int id) {
		return mSubTexts.get(id);
	}

	public void setItemClickListener(ItemClickListener listener) {
		mItemClickListener = listener;
	}

	public void tapItem(int id) {
		mItemClickListener.onClick(this, id, mIds.indexOf(id), false);
	}
}
