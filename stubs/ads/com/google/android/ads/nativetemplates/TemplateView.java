/*
 * Stand-in for the native ad template view of this name that Google publishes as sample source,
 * not as a package: only the members that the app calls; it shows a plain placeholder.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.mainBackgroundColor);
    }

    /** Keeps the ad and shows the view, with a placeholder word where the ad would be. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        addView(placeholder);
        setVisibility(VISIBLE);
    }
}
