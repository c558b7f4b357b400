/*
 * Wraps the bundled "shop_list.db" database. copyFromAssets overwrites the on-device file with the
 * asset bytes, query runs raw SQL on a readable handle, and close shuts the helper's handle and
 * any handle stored in database. onCreate and onUpgrade do nothing, so the schema comes only from
 * the copied file.
 */
package shoplist.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShopDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Static and set by each constructor, so it stays empty until a helper has been created.
	 */
	public static String databasePath = "";

	public SQLiteDatabase database;

	public final Context context;

	public ShopDatabaseHelper(Context context) {

		super(context, "shop_list.db", null, 3);
		databasePath = context.getDatabasePath("shop_list.db").getPath();

		this.context = context;
	}

	public Cursor cursor;

	public void copyFromAssets() {
		if (new File(databasePath).exists()) {
			new File(databasePath).delete();
		}

		// Opening and closing once creates the databases directory, so the FileOutputStream below
		// can open the path.
		this.getReadableDatabase();
		this.close();

		try {

			InputStream myInput = context.getAssets().open("shop_list.db");


			OutputStream myOutput = new FileOutputStream(databasePath);
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();

			Log.e("DataBaseHelper", "createDatabase database created");
		} catch (IOException mIOException) {
			throw new Error("ErrorCopyingDataBase");
		}
	}

	public Cursor query(String localCopyQuery) {


		SQLiteDatabase db = this.getReadableDatabase();

		// The cursor is also kept in the field; the caller has to close it.
		cursor = db.rawQuery(localCopyQuery, null);


		return cursor;
	}

	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}

}
