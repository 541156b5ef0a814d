/*
 * Helpers shared by the screens. showBanner hides the action bar, then adds a banner AdView to the
 * given container and loads it. A BannerFailedListener holds that container and takes it out of
 * the layout if loading fails. deleteDirectory removes a file tree from the bottom up.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Helpers the screens share: the banner ad under their own header, and deleting a hidden folder.
 */
public class BannerAdHelper {

    /**
     * Hides the action bar, since each screen draws its own header, and loads a banner into the
     * banner view; the banner view is hidden when no ad comes. The other view is left as it is.
     */
    public static void showBanner(ActionBar actionBar, View banner, View other, Activity activity) {
        if (actionBar != null) {
            actionBar.hide();
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new BannerFailedListener(banner));
        ((ViewGroup) banner).addView(adView);
        // The listener is attached before loading starts, so a failed load is always seen.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Deletes a plain file, or a folder with everything in it, and says whether it is gone.
     */
    public static boolean deleteDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first, because a folder can only be removed once it is
                // empty. The result of each child is ignored and shows up only in the final check.
                deleteDirectory(child);
            }
        }
        file.delete();
        // Reports by checking existence rather than the result of delete(), so a file that was
        // already missing counts as deleted.
        return !file.exists();
    }

    /**
     * Holds the banner container so that a failed load can remove it from view.
     */
    static class BannerFailedListener extends AdListener {
        final View banner;

        BannerFailedListener(View banner) {
            this.banner = banner;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // GONE, unlike INVISIBLE, also gives up the space the banner took.
            banner.setVisibility(View.GONE);
        }
    }
}
