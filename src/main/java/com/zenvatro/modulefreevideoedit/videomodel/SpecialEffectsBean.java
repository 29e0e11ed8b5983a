package com.zenvatro.modulefreevideoedit.videomodel;

/**
 * An entry of ConfigDataUtils' special-effect lists (declared there, never filled).
 */
public class SpecialEffectsBean {
}
