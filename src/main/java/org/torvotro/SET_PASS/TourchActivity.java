/*
 * The launcher screen. A switch turns the camera flash on and off through CameraManager, a long
 * press on the title opens the PIN lock, and a native ad is loaded into a layout. Ad loading is
 * asynchronous. NativeAdLoadedListener receives the ad along with the layout to fill, and
 * AdFailedListener receives failures. Filling the ad view is shared with MenuActivity.
 */
package org.torvotro.SET_PASS;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.MenuActivity;
import com.dalnenex.torchgalleryvaulthiddenmedia.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The launcher: a torch switch; a long press on the title opens the PIN lock.
 */
public class TourchActivity extends AppCompatActivity {

    /**
     * The torch state as this screen sees it. It is flipped only after setTorchMode succeeds, so a
     * failed call leaves it unchanged.
     */
    private boolean flashOn;

    static boolean hasFlash(Context context) {
        // True when the device reports a camera flash.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    void toggleFlash() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Asks the first camera in the list for the opposite of the current state.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], !flashOn);
            flashOn = !flashOn;
        } catch (CameraAccessException e) {
            // On failure the error is logged and flashOn keeps its old value.
            Log.e("TourchActivity", "toggleFlash", e);
        }
    }

    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // MenuActivity fills in the ad's views. AdEventAdapter carries the ad's events back to
        // this activity.
        MenuActivity.populateNativeAd(nativeAd, adView, new AdEventAdapter(this));
    }

    private void loadNativeAd(LinearLayout linearLayout) {
        // The ad unit id comes from string resources.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, linearLayout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdFailedListener(this));
        // Returns immediately. The ad arrives later through the listeners attached above.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torch);
        ((CompoundButton) findViewById(R.id.torch_switch)).setOnCheckedChangeListener(new ToggleChangeListener(this));
        findViewById(R.id.torch_title).setOnLongClickListener(new OpenPasswordListener(this));
        // torch_ad must be a LinearLayout.
        loadNativeAd(findViewById(R.id.torch_ad));
    }
}
