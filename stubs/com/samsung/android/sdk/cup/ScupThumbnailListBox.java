/*
 * Stand-in for the wristband SDK's thumbnail list, which no registry serves: images in a row,
 * one of them focused, which the wearer taps.
 */
package com.samsung.android.sdk.cup;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class ScupThumbnailListBox extends ScupWidget {

	public interface ClickListener {
		void onClick(ScupThumbnailListBox listBox, int id);
	}

	/** Each item's image: a drawable id or a Bitmap. */
	private final Map<Integer, Object> mItems = new LinkedHashMap<>();
	private int mFocusItem;
	private int mFocusBorderColor;
	private ClickListener mClickListener;

	public ScupThumbnailListBox(ScupDialog dialog) {
		super(dialog);
	}

	public void addItem(int id, int resId) {
		mItems.put(id, resId);
	}

	public void addItem(int id, Bitmap bitmap) {
		mItems.put(id, bitmap);
	}

	public void removeItem(int id) {
		mItems.remove(id);
	}

	public void removeItemAll() {
		mItems.clear();
	}

	public Map<Integer, Object> getItems() {
		return mItems;
	}

	public void setFocusItem(int id) {
		mFocusItem = id;
	}

	public int getFocusItem() {
		return mFocusItem;
	}

	public void setFocusBorderColor(int color) {
		mFocusBorderColor = color;
	}

	public int getFocusBorderColor() {
		return mFocusBorderColor;
	}

	public void setClickListener(ClickListener listener) {
		mClickListener = listener;
	}

	/** A tap moves the focus to the item, then tells the app. */
	public void tapItem(int id) {
		mFocusItem = id;
		mClickListener.onClick(this, id);
	}
}
