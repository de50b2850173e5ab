package com.bralator.android.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralator.android.app.R;

/**
 * An update icon that an animator, such as a rotation, can be run on.
 */
public class IconTextView extends LinearLayout {
    private final ImageView mIcon;
    private ValueAnimator mImageAnimator;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        mIcon.setImageResource(R.drawable.ic_update);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Aims the animator at the icon. An animator set before is cancelled.
     */
    public void setImageAnimator(ValueAnimator animator) {
        if (mImageAnimator != null) {
            mImageAnimator.cancel();
        }
        mImageAnimator = animator;
        mImageAnimator.setTarget(mIcon);
    }

    public void startImageAnimator() {
        mImageAnimator.start();
    }
}
