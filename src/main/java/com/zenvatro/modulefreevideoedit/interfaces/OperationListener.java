/*
 * Callback contract that hands a chosen music track or subtitle text to a listener.
 */
package com.zenvatro.modulefreevideoedit.interfaces;

import com.zenvatro.modulefreevideoedit.videomodel.MusicMediaInfo;

public interface OperationListener {

    void selectMusic(MusicMediaInfo musicMediaInfo);

    void addSubtitle(String info);

}
