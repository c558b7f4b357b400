/*
 * Replaces the app database file with the bundled asset copy on a background thread, opens it
 * once, then stores 1 under "shoplist" via Shop.adHelper. Any Exception is swallowed and the
 * handler still receives empty message 0. An Error from the copy escapes that catch and skips the
 * message.
 */
package shoplist.data;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import shoplist.Shop;

public class DatabaseCopyThread extends Thread {
	public final Shop shop;
	public final Handler handler;


	public DatabaseCopyThread(Shop shop, Handler handler) {
		this.shop=shop;
		this.handler=handler;
	}

	public void run() {
		try {
			System.out.println("feedback_update_thread starts");


			// Constructing the helper sets the static databasePath that the open call below reads.
			ShopDatabaseHelper myDbHelper = new ShopDatabaseHelper(shop);

			try {
				// copyFromAssets declares no IOException; this throw keeps the handler below legal
				if (false) {
					throw (IOException) null;
				}

				myDbHelper.copyFromAssets();

			} catch (IOException ioe) {

				Log.e("DataAdapter", ioe.toString() + "  " + "UnableToCreateDatabase");

				throw new Error("UnableToCreateDatabase");
			}

			try {

				myDbHelper.database = SQLiteDatabase.openDatabase(ShopDatabaseHelper.databasePath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
				myDbHelper.close();
				SQLiteDatabase db_Read = myDbHelper.getReadableDatabase();

			} catch (SQLException e) {

				Log.e("DataAdapter", "open >>" + e.toString());

				throw e;
			}
			myDbHelper.close();

			// Reached only if the copy and the open both succeeded.
			Shop.adHelper.putInt(shop.getApplicationContext(), "shoplist", 1);

			System.out.println("feedback_update_thread ends");
		} catch (Exception ignore) {
		}
		handler.sendEmptyMessage(0);
	}



}
