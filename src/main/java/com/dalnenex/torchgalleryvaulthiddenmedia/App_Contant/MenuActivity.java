/*
 * Builds the main menu, which opens the image, video, audio and to-do screens, and starts loading
 * two ads. An interstitial loads behind a progress dialog, with a delayed task scheduled five
 * seconds later. A native ad is requested for the adMobView container. populateNativeAd fills an
 * ad view from a loaded ad, binding each asset view and hiding those whose values are missing,
 * before handing the ad to the view.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class MenuActivity extends AppCompatActivity {
    ProgressDialog progressDialog;

    InterstitialAd interstitialAd;


    /**
     * Instance form that supplies MenuAdCallback as the video lifecycle callbacks.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView nativeAdView) {
        populateNativeAd(nativeAd, nativeAdView, new MenuAdCallback(this));
    }

    /**
     * Static, so it can fill any UnifiedNativeAdView with the ad_* child ids; each view must be
     * registered through its setter before the matching getter can return it below.
     */
    public static void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView nativeAdView, VideoController.VideoLifecycleCallbacks callbacks) {
// Set the media view.
        VideoController mediaContent = nativeAd.getVideoController();

        mediaContent.setVideoLifecycleCallbacks(callbacks);
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = nativeAdView.findViewById(R.id.ad_image);
        // Exactly one of media view and image view is bound and the other hidden; with no video,
        // the ad's first image fills the image view.
        if (mediaContent.hasVideoContent()) {
            nativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            nativeAdView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Missing optional assets are hidden: the icon with GONE, freeing its space, while price,
        // store, rating and advertiser use INVISIBLE and keep theirs.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
// Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd);
    }

    private void loadInterstitialAd() {
        // The dialog is shown before the load starts, and MenuDismissDialogRunnable is posted to
        // run 5000 ms later whether or not the ad has loaded.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();

        Handler handler = new Handler();
        handler.postDelayed(new MenuDismissDialogRunnable(this), 5000);
        // The placement id comes from the fb_interstitial string resource, and load results go to
        // MenuInterstitialAdListener.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new MenuInterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Loads a native ad into the given container through MenuNativeAdLoadListener.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {

        // The ad unit id comes from the native_ad_unit resource; video options are defaults, and
        // MenuAdListener receives the ad events.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit));
// OnLoadedListener implementation.
        builder.forUnifiedNativeAd(new MenuNativeAdLoadListener(this, linearLayout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new MenuAdListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Both ad requests start before the menu click listeners are attached.
        loadInterstitialAd();
        LinearLayout linearLayout = findViewById(R.id.adMobView);
        loadNativeAd(linearLayout);
        findViewById(R.id.imgView).setOnClickListener(new MenuOpenImageFolderListener(this));
        findViewById(R.id.videoView).setOnClickListener(new MenuOpenVideoFolderListener(this));
        findViewById(R.id.audioview).setOnClickListener(new MenuOpenAudioFolderListener(this));
        findViewById(R.id.taskRegView).setOnClickListener(new MenuOpenToDoListener(this));


    }

}
