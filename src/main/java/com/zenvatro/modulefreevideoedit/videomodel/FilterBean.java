package com.zenvatro.modulefreevideoedit.videomodel;

/**
 * An entry of ConfigDataUtils' standard filter list (declared there, never filled).
 */
public class FilterBean {
}
