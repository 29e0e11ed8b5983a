/*
 * Holds one background choice as an icon resource ID and a position; after construction only the
 * icon can be changed.
 */
package com.zenvatro.modulefreevideoedit.videomodel;

public class BackgroundBean {
	private int iconID;
	private int position;

	public BackgroundBean(int iconID, int position) {
		this.iconID = iconID;
		this.position = position;
	}

	public int getIconID() {
		return iconID;
	}

	public int getPosition() {
		return position;
	}

	public void setIconID(int iconID) {
		this.iconID = iconID;
	}
}
