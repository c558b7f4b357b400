/*
 * Saves notes in tc_notes through NotesDbHelper and lists them below the form. buildForm creates
 * the helper and two text fields; the Save button runs calculate, which inserts a row, clears the
 * fields and refreshes the list. onStart also refreshes it, so the list is current whenever the
 * screen returns. showNotes builds one text block with the highest id first.
 */
package notes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import app.notes.db.NotesDbHelper;
import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.ToolFormActivity;

/** Notes kept in MYDB_NOTES.tc_notes: a note and its description, newest first below the form. */
public class Note_Activity extends ToolFormActivity {
    public EditText noteEdit, descEdit;
    public NotesDbHelper dbHelper;

    @Override
    protected void buildForm() {
        dbHelper = new NotesDbHelper(this);
        noteEdit = textField("Note");
        descEdit = textField("Description");
    }

    /**
     * Each field gets a label above it and is appended to the form, so call order sets the layout
     * order.
     */
    private EditText textField(String label) {
        TextView labelView = new TextView(this);
        labelView.setText(label);
        form.addView(labelView);
        EditText field = new EditText(this);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        form.addView(field);
        return field;
    }

    @Override
    protected String buttonText() {
        return "Save";
    }

    @Override
    protected void onStart() {
        super.onStart();
        showNotes();
    }

    @Override
    protected void calculate() {
        String note = noteEdit.getText().toString().trim();
        // Only the note is required; an empty description is stored as an empty string.
        if (note.isEmpty()) {
            AppUtils.showToast(this, "Enter a note");
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Values are bound as arguments, so quotes in the text are stored as typed.
        db.execSQL("INSERT INTO tc_notes(note, desc) VALUES (?, ?)", new Object[]{note, descEdit.getText().toString().trim()});
        noteEdit.setText("");
        descEdit.setText("");
        showNotes();
    }

    public void showNotes() {
        StringBuilder sb = new StringBuilder();
        Cursor c = dbHelper.getReadableDatabase().rawQuery("SELECT note, desc, timestamp FROM tc_notes ORDER BY id DESC", null);
        // Each note is shown as its text, its description when not empty, and its timestamp,
        // followed by a blank line.
        while (c.moveToNext()) {
            sb.append(c.getString(0)).append("\n");
            if (!c.getString(1).isEmpty()) sb.append(c.getString(1)).append("\n");
            sb.append(c.getString(2)).append("\n\n");
        }
        c.close();
        // Trim removes the blank lines after the last note.
        resultText.setText(sb.toString().trim());
    }
}
