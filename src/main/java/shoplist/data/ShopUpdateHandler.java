/*
 * Handler on the given looper that, for any message, posts a task to the Shop activity's UI thread
 * that dismisses AppUtils.loadingDialog; the message's contents are ignored.
 */
package shoplist.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import shoplist.Shop;

import smart.tools.lib.helpers.AppUtils;

public class ShopUpdateHandler extends Handler {
	public final Shop shop;

	public ShopUpdateHandler(Shop shop, Looper mainLooper) {
		super(mainLooper);
		this.shop = shop;
	}

	public void handleMessage(Message msg) {
		Runnable r = new Runnable() {
			public void run() {
				System.out.println("onPostExecute");
				AppUtils.loadingDialog.dismiss();


			}
		};
		shop.runOnUiThread(r);
	}


}
