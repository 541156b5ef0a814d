/*
 * Robolectric tests that drive FileSelectionActivity and FileMoveActivity through their buttons,
 * list rows and dialogs on mounted external storage. They check the files left on disk and the
 * results and intents each step produces. The helpers find a row by its shown name, long-press it
 * and confirm an option, and write files of a given byte length. Dialog text is entered through
 * Dialogs.answer.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static com.dalnenex.torchgalleryvaulthiddenmedia.testsupport.Dialogs.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {
    /**
     * Indexes of the long-press dialog's items, in the order they are listed.
     */
    private static final int SHARE = 0, MOVE = 1, RENAME = 2, DELETE = 3, DETAILS = 4;
    private File storage;

    @Before
    public void mountStorage() {
        // Every test starts with the external storage folder existing and mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
    }

    @Test
    public void browsesCreatesSwitchesSelectsAndActsOnEntries() throws IOException {
        new File(storage, "docs").mkdirs();
        write(new File(storage, "docs/inner.txt"), 1);
        // 524288 is half of 1048576 bytes, which the details dialog later shows as "Size   0.5".
        File a = write(new File(storage, "a.txt"), 524288);
        File c = write(new File(storage, "c.txt"), 1);
        FileSelectionActivity activity = Robolectric.buildActivity(FileSelectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.fileList);

        // Clicking a folder row opens it, and only its contents are listed.
        shadowOf(list).performItemClick(row(list, "docs"));
        assertEquals(Arrays.asList("inner.txt"), names(list));
        activity.findViewById(R.id.backButton).performClick();
        // Back returns to storage, listing the folder first and then the files by name.
        assertEquals(Arrays.asList("docs", "a.txt", "c.txt"), names(list));

        activity.findViewById(R.id.newFolderButton).performClick();
        answer("x");
        assertTrue(new File(storage, "x").isDirectory());
        // The new folder x sorts among the folders, ahead of every file.
        assertEquals(Arrays.asList("docs", "x", "a.txt", "c.txt"), names(list));

        Button toggle = activity.findViewById(R.id.storageToggleButton);
        toggle.performClick();
        // The toggle lists the filesystem root, which contains the first component of the storage
        // path. A second press returns to storage.
        assertTrue(names(list).contains(storage.toPath().getName(0).toString()));
        toggle.performClick();
        assertEquals(Arrays.asList("docs", "x", "a.txt", "c.txt"), names(list));

        activity.findViewById(R.id.selectAllButton).performClick();
        // Select all checks the file rows only, so folder x stays unchecked.
        assertFalse(list.isItemChecked(row(list, "x")));
        activity.findViewById(R.id.confirmButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result holds only the files, in row order.
        assertEquals(Arrays.asList(a, c), shadowOf(activity).getResultIntent().getSerializableExtra("FILE"));
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(FileSelectionActivity.class).setup().get();
        list = activity.findViewById(R.id.fileList);
        // Renaming a.txt to "b" keeps the extension and gives b.txt.
        longPress(list, "a.txt", RENAME);
        answer("b");
        File b = new File(storage, "b.txt");
        assertTrue(b.isFile());
        assertFalse(a.exists());

        longPress(list, "b.txt", DETAILS);
        TextView details = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Half a megabyte appears as 0.5 at the end of the details text.
        assertTrue(details.getText().toString().endsWith("Size   0.5"));

        longPress(list, "c.txt", DELETE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the deletion and the list refresh finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(c.exists());
        // The deleted file's row is gone, and the folder rows are unchanged.
        assertEquals(Arrays.asList("docs", "x", "b.txt"), names(list));

        longPress(list, "b.txt", SHARE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser. The actual send intent is inside it under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(b), share.getParcelableExtra(Intent.EXTRA_STREAM));

        longPress(list, "b.txt", MOVE);
        Intent move = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileMoveActivity.class.getName(), move.getComponent().getClassName());
        assertEquals(Arrays.asList(b), move.getSerializableExtra("FILE"));
        // Move hands the file to FileMoveActivity under "FILE" and closes the browser.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsStartAtShareAndLeaveTheListedFolder() throws IOException {
        write(new File(storage, "a.txt"), 1);
        File b = write(new File(storage, "b.txt"), 1);
        FileSelectionActivity activity = Robolectric.buildActivity(FileSelectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.fileList);

        // Even after an option has acted on a.txt, a new folder is created in the listed storage
        // folder.
        longPress(list, "a.txt", DETAILS);
        activity.findViewById(R.id.newFolderButton).performClick();
        answer("x");
        assertTrue(new File(storage, "x").isDirectory());
        assertEquals(Arrays.asList("x", "a.txt", "b.txt"), names(list));

        // OK is pressed without picking an item, which shows that the options dialog starts with
        // share selected.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(list, "b.txt"), 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(b), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // a listed folder that is gone by the time it is shared shares nothing
        new File(storage, "x").delete();
        longPress(list, "x", SHARE);
        share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // For a folder, the stream extra is a list, and here it has no entries.
        assertEquals(0, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void renameKeepsTheExtensionWithoutDoublingIt() throws IOException {
        write(new File(storage, "clip.mp4"), 1);
        FileSelectionActivity activity = Robolectric.buildActivity(FileSelectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.fileList);
        longPress(list, "clip.mp4", RENAME);
        // Typing the extension as well gives holiday.mp4, not holiday.mp4.mp4.
        answer("holiday.mp4");
        assertEquals(Arrays.asList("holiday.mp4"), names(list));
    }

    @Test
    public void movesFilesIntoTheFolderBrowsedTo() throws IOException {
        File dest = new File(storage, "dest");
        dest.mkdirs();
        File pic = write(new File(storage, "pic.jpg"), 1);
        // FileMoveActivity takes SECONDARY_STORAGE, which pom.xml sets, as the second storage.
        File second = new File(System.getenv("SECONDARY_STORAGE"));
        second.mkdirs();
        Intent intent = new Intent().putExtra("FILE", new ArrayList<File>(Arrays.asList(pic)));
        FileMoveActivity activity = Robolectric.buildActivity(FileMoveActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.fileList);
        TextView path = activity.findViewById(R.id.pathLabel);

        // In the move screen homeButton asks for a new folder name. Only folders are listed, so
        // pic.jpg does not appear.
        activity.findViewById(R.id.homeButton).performClick();
        answer("x");
        assertTrue(new File(storage, "x").isDirectory());
        assertEquals(Arrays.asList("dest", "x"), names(list));

        Button storageSwitch = activity.findViewById(R.id.secondaryButton);
        storageSwitch.performClick();
        // The switch moves the path label between the second storage and back to the first.
        assertEquals(second.getPath(), path.getText().toString());
        storageSwitch.performClick();
        assertEquals(storage.getPath(), path.getText().toString());

        // In this screen cancelButton toggles select all, and its label becomes unselect_all.
        Button selectAll = activity.findViewById(R.id.cancelButton);
        selectAll.performClick();
        assertEquals(activity.getString(R.string.unselect_all), selectAll.getText().toString());

        shadowOf(list).performItemClick(row(list, "dest"));
        // Paste moves the files into the folder opened last, then starts FileSelectionActivity and
        // closes.
        activity.findViewById(R.id.pasteButton).performClick();
        assertTrue(new File(dest, "pic.jpg").isFile());
        assertFalse(pic.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(FileMoveActivity.class, intent).setup().get();
        // In a fresh move screen, newFolderButton closes the screen.
        activity.findViewById(R.id.newFolderButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moveStaysWhenTheFolderIsGoneOrHoldsTheName() throws IOException {
        File dest = new File(storage, "dest");
        dest.mkdirs();
        File kept = write(new File(dest, "pic.jpg"), 2);
        File gone = new File(storage, "gone");
        gone.mkdirs();
        File pic = write(new File(storage, "pic.jpg"), 1);
        Intent intent = new Intent().putExtra("FILE", new ArrayList<File>(Arrays.asList(pic)));
        FileMoveActivity activity = Robolectric.buildActivity(FileMoveActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.fileList);

        // The gone row stays listed because the listing is only read again when a folder is
        // opened.
        gone.delete();
        shadowOf(list).performItemClick(row(list, "gone"));
        assertEquals(gone.getPath(), ((TextView) activity.findViewById(R.id.pathLabel)).getText().toString());
        // Opening a folder that no longer exists shows its path with no rows.
        assertEquals(0, list.getCount());
        activity.findViewById(R.id.pasteButton).performClick();
        assertTrue(pic.isFile());
        assertFalse(activity.isFinishing());
        // A failed move keeps the source file, leaves the screen open and names the file in a
        // toast.
        assertEquals("Could not move pic.jpg", ShadowToast.getTextOfLatestToast());

        // Back returns to the storage listing, where dest can be opened.
        activity.onBackPressed();
        shadowOf(list).performItemClick(row(list, "dest"));
        activity.findViewById(R.id.pasteButton).performClick();
        assertTrue(pic.isFile());
        // The existing pic.jpg in dest keeps its 2 bytes, and the source file stays where it was.
        assertEquals(2, kept.length());
        assertFalse(activity.isFinishing());
    }

    /** Long-presses the row showing name and runs the chosen option. */
    private static void longPress(ListView list, String name, int option) {
        int row = row(list, name);
        // The row is passed as both position and id, as the merged adapter's ids are positions.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(options).clickOnItem(option);
        // Picks the option first, then confirms it with OK.
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work the option posted finishes before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int row(ListView list, String name) {
        int row = names(list).indexOf(name);
        // Fails with a message naming the entry when no row shows it.
        assertTrue(name + " is listed", row >= 0);
        return row;
    }

    private static List<Object> names(ListView list) {
        List<Object> names = new ArrayList<Object>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row's item is the name its adapter shows. The list is of Object because
            // getItemAtPosition returns Object.
            names.add(list.getItemAtPosition(i));
        }
        return names;
    }

    private static File write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the given number of zero bytes. try-with-resources closes the stream even if
            // the write fails.
            out.write(new byte[bytes]);
        }
        return file;
    }
}
