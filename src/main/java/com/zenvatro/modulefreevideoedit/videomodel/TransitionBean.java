/*
 * Pairs a transition's display name with a resource ID, both in public mutable fields.
 */
package com.zenvatro.modulefreevideoedit.videomodel;

public class TransitionBean {
	public String name;
	public int resId;

	public TransitionBean(String name, int resId) {
		this.name = name;
		this.resId = resId;
	}
}
