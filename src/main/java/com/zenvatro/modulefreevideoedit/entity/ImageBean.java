package com.zenvatro.modulefreevideoedit.entity;

/**
 * One function of the hub: its icon (a drawable or mipmap id) and its name.
 */
public class ImageBean {
    /**
     * Callers read the public fields directly; the setters only fill them in.
     */
    public int pic;
    public String funName;

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }
}
