/*
 * Wraps the Google Mobile Ads SDK for banner, interstitial and native ads, keeping the last
 * context and the pending interstitial in static fields shared by all callers. intialize or
 * setBanner must store a context before getAdSize, setBannerRecycleView, setInterstitiel or
 * setNative run, since those read it. getAdSize turns the screen width into a density-independent
 * width for an anchored adaptive banner. setInterstitiel loads an interstitial; when it is
 * dismissed or fails to show, the callback reveals the content, opens activityTo from
 * activityFrom, clears the statics and loads the next one.
 */
package com.quavetra.appresults.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quavetra.appresults.R;

public class AdControl {
    /**
     * Last context passed to intialize or setBanner, read by getAdSize and by the interstitial and
     * native loaders. Below API 30, getAdSize casts it to Activity.
     */
    public static Context context;
    /**
     * Loaded interstitial not yet shown. It is set in onAdLoaded and cleared once the ad appears,
     * after it closes or fails to show, or when loading fails.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Source and target of the navigation done after an interstitial closes. setInterstitiel only
     * ever sets them to null, so they must be assigned before the ad is shown.
     */
    public static Activity activityFrom;
    public static Class activityTo;

    public static void intialize(Context context_) {

        context = context_;

        // The completion listener is empty, so nothing here waits for initialization before ads
        // are requested.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    public static void setBanner(Context context_, AdView adView,RelativeLayout mBannerContainer) {

        context = context_;

        adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Placeholder label as tall as the ad. It is added at index 0 so the AdView added after it
        // sits above it in the RelativeLayout's drawing order.
        TextView txtAdHolder = new TextView(context);
        txtAdHolder.setGravity(Gravity.CENTER);
        txtAdHolder.setText("Reserved Ad Unit Space");
        txtAdHolder.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(context));
        txtAdHolder.setLayoutParams(rlp);

        mBannerContainer.addView(txtAdHolder, 0);
        // Width and height both come from the same AdSize in pixels, so the container reserves
        // exactly the banner's footprint.
        mBannerContainer.addView(adView, adSize.getWidthInPixels(context), adSize.getHeightInPixels(context));

        adView.loadAd(adRequest);

    }
    /**
     * Builds a banner for a list row. getAdSize reads the static context, not the context
     * argument, so that field must already be set.
     */
    public static View setBannerRecycleView(Context context, ViewGroup parent,View v) {

        AdView adView = new AdView(parent.getContext());
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // RelativeLayout.LayoutParams extends MarginLayoutParams, which is why the cast below
        // succeeds. The 15-unit margins are pixels, not dp, so their visual size varies with
        // screen density.
        adView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(parent.getContext())));
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) adView.getLayoutParams();
        marginLayoutParams.setMargins(0, 15, 0, 15);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return adView;
    }

    private static AdSize getAdSize() {
        // Determine the screen width to use for the ad width.

        float adWidthPixels;
        float density;

        // API 30 and up read the display from the context itself. Older versions need an
        // Activity's window manager, so there the context must be an Activity or the cast throws
        // ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = context.getDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getRealMetrics(outMetrics);

            adWidthPixels = outMetrics.widthPixels;
            density = context.getResources().getDisplayMetrics().density;

        } else {
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            adWidthPixels = outMetrics.widthPixels;
            density = outMetrics.density;

        }

        // Converts pixels to dp with truncation: a 1080-pixel width at density 2.75 gives 392.7,
        // stored as 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    public static void setInterstitiel(LinearLayout ad_layout, RelativeLayout layout_container) {

        AdRequest adRequest = new AdRequest.Builder().build();

        // Uses the static context both for loading and, on load failure, as the AppCompatActivity
        // whose action bar is shown again.
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // delete ads
                                ad_layout.setVisibility(View.GONE);
                                layout_container.setVisibility(View.VISIBLE);
                                ((AppCompatActivity)activityFrom).getSupportActionBar().show();// Show the toolbar

                                // go to activityTo
                                activityFrom.startActivity(new Intent(activityFrom, activityTo));

                                // Cleared only after startActivity, which still needs activityFrom
                                // and activityTo. The reload below then requests a fresh
                                // interstitial for the same layouts.
                                mInterstitialAd = null;
                                activityFrom = null;
                                activityTo = null;

                                // create a new interstitiel
                                setInterstitiel(ad_layout, layout_container);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // delete ads
                                ad_layout.setVisibility(View.GONE);
                                // Same recovery as a normal dismissal, so a failed show still
                                // restores the content and leads to activityTo.
                                layout_container.setVisibility(View.VISIBLE);
                                ((AppCompatActivity)activityFrom).getSupportActionBar().show();// Show the toolbar

                                // go to activityTo
                                activityFrom.startActivity(new Intent(activityFrom, activityTo));

                                mInterstitialAd = null;
                                activityFrom = null;
                                activityTo = null;

                                // create a new interstitiel
                                setInterstitiel(ad_layout, layout_container);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Dropped as soon as the ad appears so the same instance is not
                                // shown a second time. The dismiss callback still runs afterwards
                                // and performs the navigation.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // delete ads
                        ad_layout.setVisibility(View.GONE);
                        layout_container.setVisibility(View.VISIBLE);
                        ((AppCompatActivity)context).getSupportActionBar().show();// Show the toolbar

                        // No retry here: after a load failure mInterstitialAd stays null until
                        // setInterstitiel is called again from outside.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Applies a white-background style and the ad to template once a native ad arrives. No failure
     * listener is attached, so a failed load leaves the template as it was.
     */
    public static void setNative(TemplateView template) {

            new AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // Show the ad.
                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
    }

    public static boolean verifyInstallerId(Context context) {
        // Returns true for any context without reading it.
        return true;
    }
}
