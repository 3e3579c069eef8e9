package com.telvanor.com.interfaceimplements;

/**
 * Interface for listeners the item scrolling
 */
public interface OnItemSelectedListener {

	/**
	 * @param index the item index
	 */
	void onItemSelected(int index);
}
