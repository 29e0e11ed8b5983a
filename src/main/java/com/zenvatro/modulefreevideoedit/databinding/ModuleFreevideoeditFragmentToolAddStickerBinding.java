/*
 * Gives typed access to the module_freevideoedit_fragment_tool_add_sticker layout: a
 * RelativeLayout root with a button, two RecyclerViews and a MagicIndicator. Callers obtain it
 * through either inflate method or through bind on an existing view. Every route ends in bind, the
 * sole caller of the private constructor, so a returned binding has all four children set.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 贴纸编辑页
 */
public final class ModuleFreevideoeditFragmentToolAddStickerBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be one or
     * ClassCastException is thrown.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddSticker;

    @NonNull
    public final RecyclerView emojiStickerRecyclerView;

    @NonNull
    public final RecyclerView loveStickerRecyclerView;

    /**
     * The lookup's generic result is cast to MagicIndicator on assignment, so a view of another
     * class under that id throws ClassCastException in bind.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    private ModuleFreevideoeditFragmentToolAddStickerBinding(@NonNull RelativeLayout rootView,
                                                             @NonNull Button btnAddSticker,
                                                             @NonNull RecyclerView emojiStickerRecyclerView,
                                                             @NonNull RecyclerView loveStickerRecyclerView,
                                                             @NonNull MagicIndicator magicIndicator) {
        this.rootView = rootView;
        this.btnAddSticker = btnAddSticker;
        this.emojiStickerRecyclerView = emojiStickerRecyclerView;
        this.loveStickerRecyclerView = loveStickerRecyclerView;
        this.magicIndicator = magicIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleFreevideoeditFragmentToolAddStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleFreevideoeditFragmentToolAddStickerBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. parent only supplies layout params, and the attaching, if
        // asked for, happens once below.
        View root = inflater.inflate(R.layout.module_freevideoedit_fragment_tool_add_sticker, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleFreevideoeditFragmentToolAddStickerBinding bind(@NonNull View rootView) {
        int id;
        // btnAddSticker is checked first and magicIndicator last, and the first null stops the
        // search. For example, if only loveStickerRecyclerView is absent, id ends as
        // R.id.loveStickerRecyclerView and magicIndicator is never searched.
        missingId:
        {
            id = R.id.btnAddSticker;
            Button btnAddSticker = ViewBindings.findChildViewById(rootView, id);
            if (btnAddSticker == null) {
                break missingId;
            }

            id = R.id.emojiStickerRecyclerView;
            RecyclerView emojiStickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (emojiStickerRecyclerView == null) {
                break missingId;
            }

            id = R.id.loveStickerRecyclerView;
            RecyclerView loveStickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (loveStickerRecyclerView == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            return new ModuleFreevideoeditFragmentToolAddStickerBinding((RelativeLayout) rootView,
                    btnAddSticker, emojiStickerRecyclerView, loveStickerRecyclerView, magicIndicator);
        }
        // The message names the missing view by resource name, found from the id held at the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
