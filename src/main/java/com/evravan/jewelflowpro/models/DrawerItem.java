/*
 * Holds one drawer entry's name and count strings plus a last-level flag, with public catalogue
 * fields alongside. The three constructors differ only in which of these they set. isLastLevel
 * stays false unless it is passed in.
 */
package com.evravan.jewelflowpro.models;

public class DrawerItem {
	private String ItemName;
	private String ItemCount;
	private boolean isLastLevel = false;
	/**
	 * No constructor sets these; they are assigned directly. Only whichMaster also has a getter
	 * and setter.
	 */
	public String catalogueName, catalogueProductCount, catalogueId, whichMaster;

	public DrawerItem() {

	}

	public DrawerItem(String itemName, String itemCount) {
		ItemName = itemName;
		ItemCount = itemCount;
	}

	public DrawerItem(String itemName, String itemCount, boolean isLastLevel) {
		ItemName = itemName;
		ItemCount = itemCount;
		this.isLastLevel = isLastLevel;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public String getItemCount() {
		return ItemCount;
	}

	public void setItemCount(String itemCount) {
		ItemCount = itemCount;
	}

	public String getWhichMaster() {
		return whichMaster;
	}

	public void setWhichMaster(String whichMaster) {
		this.whichMaster = whichMaster;
	}

	public boolean isLastLevel() {
		return isLastLevel;
	}

	public void setLastLevel(boolean lastLevel) {
		isLastLevel = lastLevel;
	}
}
