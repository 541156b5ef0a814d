/*
 * Walks the notes feature through its screens. The list screen starts an editor, and the editor
 * saves or discards and then starts the list again. The list opens a read-only view that can pass
 * the note back to the editor. Each step builds the next activity from the intent the previous one
 * started, so notes must outlive every list instance. A row shows the note's text up to its first
 * space or line break, as "Groceries milk eggs" becomes "Groceries".
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnenex.torchgalleryvaulthiddenmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /** Add two notes, open one, edit it, delete it by its context menu, leave an edit unsaved. */
    @Test
    public void notesFlow() {
        ToDoActivity todo = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        todo = type(opened(todo, R.id.headerImage, EditTaskActivity.class), "Groceries milk eggs", R.id.buttonSave);
        assertEquals(Arrays.asList("Groceries"), titles(todo));
        // The line break also ends the title, and the new note is appended below the first one.
        todo = type(opened(todo, R.id.headerImage, EditTaskActivity.class), "Dentist\nTuesday", R.id.buttonSave);
        assertEquals(Arrays.asList("Groceries", "Dentist"), titles(todo));

        ListView list = todo.findViewById(R.id.notesList);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent view = shadowOf(todo).getNextStartedActivity();
        assertEquals(ViewTaskActivity.class.getName(), view.getComponent().getClassName());
        ViewTaskActivity viewTask = Robolectric.buildActivity(ViewTaskActivity.class, view).setup().get();
        assertEquals("Groceries milk eggs", ((TextView) viewTask.findViewById(R.id.description)).getText().toString());

        EditTaskActivity edit = opened(viewTask, R.id.btn3, EditTaskActivity.class);
        assertTrue(viewTask.isFinishing());
        assertEquals("Groceries milk eggs", ((EditText) edit.findViewById(R.id.task_item)).getText().toString());
        // Saving an opened note replaces it in place: the first row turns from Groceries to Bakery
        // while Dentist stays second.
        todo = type(edit, "Bakery bread", R.id.buttonSave);
        assertEquals(Arrays.asList("Bakery", "Dentist"), titles(todo));

        list = todo.findViewById(R.id.notesList);
        // showContextMenu returns true only when a menu was shown. Robolectric presents that menu
        // as an alert dialog whose first list item is the delete entry.
        assertTrue(list.getChildAt(0).showContextMenu());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(todo.getString(R.string.todo_delete_note), menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Dentist"), titles(todo));

        // Leaving the editor through its back image starts the list again without keeping the
        // typed text.
        todo = type(opened(todo, R.id.headerImage, EditTaskActivity.class), "Not kept", R.id.image_back);
        assertEquals(Arrays.asList("Dentist"), titles(todo));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T opened(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types the text, taps the button and follows it back to the notes list. */
    private static ToDoActivity type(EditTaskActivity edit, String text, int button) {
        ((EditText) edit.findViewById(R.id.task_item)).setText(text);
        ToDoActivity todo = opened(edit, button, ToDoActivity.class);
        assertTrue(edit.isFinishing());
        return todo;
    }

    private static List<String> titles(ToDoActivity todo) {
        // Runs posted work so the adapter has filled the rows. Only laid-out children are read,
        // which is enough for these few short notes.
        ShadowLooper.idleMainLooper();
        ListView list = todo.findViewById(R.id.notesList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }
}
