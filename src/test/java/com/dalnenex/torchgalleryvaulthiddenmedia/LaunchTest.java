/*
 * Resolves the package's launcher activity through the package manager, builds that class with the
 * same intent, and checks that the torch screen opens. describe walks the decor view depth first
 * and prints each visible view that has an id, with any TextView text. The print comes before the
 * assertion, so the console shows the screen even when the test fails.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test.UltimateFileHiderApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, in the manifest's
 * Application, and prints the screen that came up (`mvn -B -q test -Dtest=LaunchTest`).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentBringsUpTheTorchScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UltimateFileHiderApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; if no launcher activity is declared, the list is empty and
        // this throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup() runs create, start, postCreate, resume and visible, so the layout is attached to
        // the window before the tree is read.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        StringBuilder shown = new StringBuilder();
        describe(activity.getWindow().getDecorView(), "  ", shown);
        System.out.println("Started " + activity.getClass().getName() + ":\n" + shown);
        // The expected class sits in org.torvotro.SET_PASS, not under the app's own package.
        assertEquals("org.torvotro.SET_PASS.TourchActivity", activity.getClass().getName());
    }

    private static void describe(View view, String indent, StringBuilder out) {
        // A hidden or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints nothing, yet its children still get one more indent, so the
        // indent shows tree depth rather than printed nesting.
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            String id;
            // An id missing from the resources, such as a generated one, throws
            // Resources.NotFoundException and prints as #?.
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "?";
            }
            out.append(indent).append(view.getClass().getSimpleName()).append(" #").append(id);
            if (view instanceof TextView) {
                out.append(" \"").append(((TextView) view).getText()).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
