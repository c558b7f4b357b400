/*
 * Drives the app's notice flow end to end under Robolectric: deliver hands a push message to
 * MyFirebaseMessagingService, and the tests then read the noti_cal table in myDB and the
 * notify_saved table in myDB1 with raw SQL to check what the screens wrote. Inside each test the
 * order of calls matters: messages are delivered before the inbox or search screen is built, so
 * the screen loads them, and row must lay a list out before one of its rows can be clicked. The
 * reader is always built from the intent that the list or notification started, so it sees the
 * extras the app actually sent.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push message → inbox → reader → saved notices and searches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticesTest {

    /**
     * Application context from Robolectric, used to open the same private databases the app writes
     * and to reach system services such as the notification and clipboard managers.
     */
    private Context context;

    @Before
    public void setUp() {
        // Read before each test; the assertions on row counts, such as exactly one row after one
        // delivery, rely on each test starting with empty databases.
        context = RuntimeEnvironment.getApplication();
    }

    /** Delivers a push message the way the FCM host does. */
    static void deliver(String type, String ntype, String bm, String message) {
        // Built through Robolectric so the service's creation has already run before
        // onMessageReceived is called; the method is static so OldPostsAndPromotionsTest can reuse
        // it.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // bm is passed URL-encoded, as the assertions show: "Festival+news%21" must come out as
        // "Festival news!". pac names a package that is not installed, so a promotion of type ap
        // is not dropped the way one naming this app is.
        service.onMessageReceived(new RemoteMessage.Builder("x")
                .addData("message", message).addData("title", "Title+" + bm).addData("date", "16/12/2026")
                .addData("time", "14:05").addData("type", type).addData("bm", bm).addData("ntype", ntype)
                .addData("url", "").addData("pac", "com.example.other").build());
    }

    /** The list's row at position, laid out as on screen. */
    static View row(ListView list, int position) {
        // Robolectric creates no list children until the list is measured and laid out, so it is
        // given an exact 1080 by 1920 pixel size first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt counts only the children on screen, so the adapter position is shifted by the
        // first visible position; with nothing scrolled that is 0 and position 0 is the first
        // child.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private Cursor query(String db, String sql) {
        // Opens the app's database by name, creating it if it does not exist yet, so a query on a
        // table the app never made fails rather than returning zero rows.
        SQLiteDatabase d = context.openOrCreateDatabase(db, Context.MODE_PRIVATE, null);
        return d.rawQuery(sql, null);
    }

    @Test
    public void pushMessageIsStoredAndNotified() {
        // One message must give exactly one stored row, with bm URL-decoded and the type kept as
        // sent.
        deliver("s", "bt", "Festival+news%21", "<b>Deepavali</b> greetings");
        Cursor c = query("myDB", "select id, bm, type, isclose from noti_cal");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Festival news!", c.getString(1));
        assertEquals("s", c.getString(2));
        // The row id doubles as the notification id, so getNotification(id) finds the notice
        // posted for this row.
        int id = c.getInt(0);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(id);
        assertNotNull(n);
        // getSavedIntent unwraps the PendingIntent, showing that a tap opens ST_Activity with the
        // decoded title and Noti_add set to 1.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ST_Activity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Festival news!", tap.getStringExtra("title"));
        assertEquals(1, tap.getIntExtra("Noti_add", 0));
    }

    @Test
    public void stMessageKeepsItsOwnTypeAndRepeatsAreDropped() {
        // The same st message is sent twice: the table must end up with one row, and its type must
        // stay "st".
        deliver("st", "bt", "One", "m1");
        deliver("st", "bt", "One", "m1");
        Cursor c = query("myDB", "select type from noti_cal");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("st", c.getString(0));
    }

    @Test
    public void inboxListsOpensAndReaderSaves() {
        deliver("s", "n", "Ugadi", "Ugadi text");
        // Built after the delivery so its list is filled from the stored row.
        Noti_Fragment inbox = Robolectric.buildActivity(Noti_Fragment.class).setup().get();
        ListView list = inbox.findViewById(R.id.listView1);
        View row = row(list, 0);
        assertEquals("Ugadi", ((TextView) row.findViewById(R.id.textView1)).getText().toString());

        // Clicking a row both starts the reader and sets isclose to 1 for that row in noti_cal.
        row.performClick();
        Intent open = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ST_Activity.class.getName(), open.getComponent().getClassName());
        Cursor c = query("myDB", "select isclose from noti_cal");
        c.moveToFirst();
        assertEquals(1, c.getInt(0));

        ST_Activity reader = Robolectric.buildActivity(ST_Activity.class, open).setup().get();
        assertEquals("Ugadi", ((TextView) reader.findViewById(R.id.sticky)).getText().toString());
        // The fab toggles saving: this first click inserts the notice into notify_saved and shows
        // a dialog, and the second click removes it again.
        reader.findViewById(R.id.fab).performClick();
        Cursor saved = query("myDB1", "select title, message from notify_saved");
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals("Ugadi text", saved.getString(1));
        assertNotNull(ShadowDialog.getLatestDialog());

        // A second tap takes it out again.
        reader.findViewById(R.id.fab).performClick();
        assertEquals(0, query("myDB1", "select * from notify_saved").getCount());
    }

    @Test
    public void readerCopyButtonCopiesAndShareButtonListsApps() {
        // The intent is built by hand, so no database row is needed; idd is 3 and the message
        // carries HTML tags.
        Intent open = new Intent(context, ST_Activity.class).putExtra("title", "T").putExtra("message", "<p>Body</p>").putExtra("idd", 3);
        ST_Activity reader = Robolectric.buildActivity(ST_Activity.class, open).setup().get();
        reader.findViewById(R.id.fab_copy).performClick();
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must hold the title, a newline and the message with its tags stripped;
        // contains allows for more text around it.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("T\nBody"));

        // Share shows a dialog whose layout holds share_list.
        reader.findViewById(R.id.fab_share).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_list));
    }

    @Test
    public void inboxSelectDeleteAndSave() {
        deliver("s", "n", "First", "a");
        deliver("w", "n", "Second", "b");
        // Made visible and the main looper idled so the list is filled and the options menu exists
        // before menu items are looked up.
        Noti_Fragment inbox = Robolectric.buildActivity(Noti_Fragment.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = inbox.findViewById(R.id.listView1);

        // Long press the newest row, then save it.
        row(list, 0).performLongClick();
        // The menu field is read directly and items are fed to onOptionsItemSelected; btnSet is
        // the confirm button of the dialog that follows. Row 0 is "Second", delivered last, so the
        // inbox shows the newest first.
        inbox.onOptionsItemSelected(inbox.menu.findItem(R.id.action_save));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        Cursor saved = query("myDB1", "select title from notify_saved");
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals("Second", saved.getString(0));

        // Select all and delete.
        inbox.onOptionsItemSelected(inbox.menu.findItem(R.id.action_refresh));
        inbox.onOptionsItemSelected(inbox.menu.findItem(R.id.action_all));
        // After all rows are selected, delete and confirm must empty noti_cal and show the
        // empty-list text.
        inbox.onOptionsItemSelected(inbox.menu.findItem(R.id.action_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        assertEquals(0, query("myDB", "select * from noti_cal").getCount());
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.txtNoNotification).getVisibility());
    }

    @Test
    public void searchFindsOpensAndDeletes() {
        deliver("s", "n", "Rama Navami", "r");
        deliver("s", "n", "Holi", "h");
        Robolectric.buildActivity(Noti_Fragment.class).setup(); // the inbox is where search starts
        Noti_Search search = Robolectric.buildActivity(Noti_Search.class).setup().get();
        // The adapter count is checked at once, without idling, so the filter must run as soon as
        // the text changes; only "Rama Navami" contains "Rama".
        search.clearable_edit.setText("Rama");
        ListView list = search.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("Rama Navami", ((TextView) row.findViewById(R.id.textView1)).getText().toString());

        row.performClick();
        assertEquals(ST_Activity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Long press and confirm deletes only the matching row; "Holi" is left.
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        assertEquals(0, query("myDB", "select * from noti_cal where bm = 'Rama Navami'").getCount());
        assertEquals(1, query("myDB", "select * from noti_cal").getCount());

        // No match shows the empty view; clearing the text hides it again.
        search.clearable_edit.setText("zzz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.txtNoNotification).getVisibility());
        search.clearable_edit.setText("");
        assertEquals(View.GONE, search.findViewById(R.id.txtNoNotification).getVisibility());
    }

    @Test
    public void savedNoticesListSearchAndDelete() {
        SQLiteDatabase db1 = context.openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
        // Saved notices are inserted with SQL instead of through the reader; IF NOT EXISTS leaves
        // the table as it is if the app made it first.
        db1.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");
        db1.execSQL("INSERT INTO notify_saved(id,title,message) values (5,'Kept one','k')");
        db1.execSQL("INSERT INTO notify_saved(id,title,message) values (6,'Other','o')");

        Noti_Mark mark = Robolectric.buildActivity(Noti_Mark.class).setup().get();
        ListView list = mark.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is "Kept one", the first row inserted, so the saved list shows the last inserted
        // row first.
        row(list, 1).performClick();
        // The saved list starts the reader for a result, so it is read with
        // getNextStartedActivityForResult.
        Intent open = shadowOf(mark).getNextStartedActivityForResult().intent;
        assertEquals("Kept one", open.getStringExtra("title"));

        Noti_Search1 search = Robolectric.buildActivity(Noti_Search1.class).setup().get();
        // Noti_Search1 searches notify_saved; "Kept" matches one of the two rows.
        search.searchEdit.setText("Kept");
        ListView found = search.findViewById(R.id.list);
        assertEquals(1, found.getAdapter().getCount());
        row(found, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        // Long press and confirm removes the match, leaving one of the two saved rows.
        assertEquals(1, query("myDB1", "select * from notify_saved").getCount());
    }
}
