/*
 * Gives every sticker page a protected BaseVideoEditActivity in context. When the no-arg
 * constructor was used, context stays null until onAttach, so it can't be read before the page is
 * attached.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenvatro.modulefreevideoedit.videotiezhi.BaseVideoEditActivity;

/**
 * Base of the sticker pages: taps reach the editing activity that built the page. A page that the
 * framework rebuilds through the no-arg constructor takes it from the host activity on attach.
 */
public abstract class StickerPageFragment extends Fragment implements View.OnClickListener {
    protected BaseVideoEditActivity context;

    public StickerPageFragment() {
    }

    public StickerPageFragment(BaseVideoEditActivity context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context attachContext) {
        super.onAttach(attachContext);
        // An activity given to the constructor wins, and any other kind of host leaves context
        // null.
        if (context == null && attachContext instanceof BaseVideoEditActivity) {
            context = (BaseVideoEditActivity) attachContext;
        }
    }
}
