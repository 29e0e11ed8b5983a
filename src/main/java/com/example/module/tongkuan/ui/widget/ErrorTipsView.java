/*
 * Shows an error or empty-state panel made of a title, a description, an optional image and an
 * optional action button, configured from XML attributes. The three-argument constructor reads the
 * styled attributes into fields, recycles the TypedArray, and only then calls init. init inflates
 * the tip layout into this view and copies those fields onto the child views. After construction,
 * callers can change the title and description text and install a click listener for the button.
 */
package com.example.module.tongkuan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.module.tongkuan.R;

public class ErrorTipsView extends RelativeLayout {

    private View contentView;
    private Context mContext;
    private View.OnClickListener onClickListener;

    /**
     * The constructor overwrites these defaults. getString returns null when an attribute is not
     * set, and init treats null like an empty string.
     */
    private String tipsTitle = "";
    private String tipsDesc = "";
    private String btnName = "";

    private boolean isShowIcon = false;
    private boolean isShowButton = true;

    /**
     * Used only when et_show_img is true; it falls back to the network-error mipmap when
     * et_tips_img_src is not set.
     */
    private int imgId = R.mipmap.module_template_bg_networkerror_01;

    private TextView btnAction;
    private ImageView noDataImg;
    private TextView tvTipsTitle;
    private TextView tvTipsDesc;

    public ErrorTipsView(Context context) {
        this(context, null);
    }

    public ErrorTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorTipsView);
        tipsTitle = typedArray.getString(R.styleable.ErrorTipsView_et_tips_title);
        tipsDesc = typedArray.getString(R.styleable.ErrorTipsView_et_tips_desc);
        btnName = typedArray.getString(R.styleable.ErrorTipsView_et_tips_btn_name);
        isShowIcon = typedArray.getBoolean(R.styleable.ErrorTipsView_et_show_img, false);
        isShowButton = typedArray.getBoolean(R.styleable.ErrorTipsView_et_show_button, true);
        imgId = typedArray.getResourceId(R.styleable.ErrorTipsView_et_tips_img_src, R.mipmap.module_template_bg_networkerror_01);
        // The TypedArray can be recycled before init because every value needed was already copied
        // into fields.
        typedArray.recycle();

        init();
    }

    private void init() {
        // Passing this as root attaches the inflated LinearLayout as a child of this
        // RelativeLayout. View.inflate then returns that root, so the lookups below search the
        // whole widget.
        contentView = View.inflate(mContext, R.layout.module_template_no_content_tip_view_layout, this);
        btnAction = contentView.findViewById(R.id.btnAction);
        tvTipsTitle = contentView.findViewById(R.id.tvTipsTitle);
        tvTipsDesc = contentView.findViewById(R.id.tvTipsContent);
        noDataImg = contentView.findViewById(R.id.noDataImg);

        if (!TextUtils.isEmpty(tipsTitle)) {
            tvTipsTitle.setText(tipsTitle);
        } else {
            tvTipsTitle.setText("");
        }

        if (!TextUtils.isEmpty(tipsDesc)) {
            tvTipsDesc.setText(tipsDesc);
        } else {
            tvTipsDesc.setText("");
        }

        if (isShowIcon) {
            noDataImg.setVisibility(VISIBLE);
            noDataImg.setImageResource(imgId);
        } else {
            noDataImg.setVisibility(GONE);
        }

        if (isShowButton) {
            btnAction.setVisibility(VISIBLE);
        } else {
            btnAction.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(btnName)) {
            btnAction.setText(btnName);
        } else {
            btnAction.setText("");
        }

        // The wrapper reads onClickListener at click time, so a listener set later through
        // setActionListener still takes effect. Clicks before one is set do nothing.
        btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });

    }

    public void setActionListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void setTvTipsTitle(String titleStr) {
        if (tvTipsTitle != null) {
            tvTipsTitle.setText(titleStr);
        }
    }

    public void setTvTipsDesc(String descStr) {
        if (tvTipsDesc != null) {
            tvTipsDesc.setText(descStr);
        }
    }

}
