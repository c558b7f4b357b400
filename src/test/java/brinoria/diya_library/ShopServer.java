package brinoria.diya_library;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server on a free loopback port over a temp data folder, with app.server pointing
 * the shop at it, the device on Wi-Fi, and Retrofit answering on the main thread as it does on a
 * device (Retrofit picks its Android platform by the VM name, read once when it first loads).
 */
final class ShopServer extends testing.StandInServer {
    ShopServer() throws Exception {
        super("shopserver");
        testing.SharedState.useAndroidRetrofit();
        DiyaRetrofitInstance.retrofit = null;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    /** A small shop: two categories, three products, checkout choices and one order. */
    ShopServer shop() throws Exception {
        put("shop/home.json", "{\"slidar\":[{\"link\":\"https://shop.example/offer\",\"image_url\":\"\"}],"
                + "\"category\":[{\"id\":\"7\",\"category\":\"Lamps\"},{\"id\":\"9\",\"category\":\"Incense\"}],"
                + "\"other_details\":[{\"contact\":\"Call <a href='tel:100'>100</a>\",\"info\":\"Orders ship in 3 days\"}]}");
        put("shop/products.json", "[{\"id\":\"1\",\"cat_id\":\"7\",\"title\":\"Brass lamp\",\"image\":\"\",\"pro_amt\":\"500\",\"total_amt\":\"450\",\"discription\":\"<b>Five wicks</b>\"},"
                + "{\"id\":\"2\",\"cat_id\":\"9\",\"title\":\"Sandal sticks\",\"image\":\"\",\"pro_amt\":\"80\",\"total_amt\":\"80\",\"discription\":\"Box of 50\"},"
                + "{\"id\":\"3\",\"cat_id\":\"7\",\"title\":\"Clay lamp\",\"image\":\"\",\"pro_amt\":\"40\",\"total_amt\":\"40\",\"discription\":\"Set of 12\"}]");
        put("shop/states.json", "[{\"id\":\"17\",\"english\":\"Karnataka\"},{\"id\":\"31\",\"english\":\"Tamil Nadu\"}]");
        put("shop/checkout.json", "{\"shipping_chages\":\"60\",\"cod_shipping_amt\":\"90\",\"cod_flag\":1,"
                + "\"payment_details\":[{\"title\":\"Cash on delivery\",\"des\":\"Pay when it arrives\"},{\"title\":\"Pay online\",\"des\":\"UPI, cards\"}],"
                + "\"online_delivery_details\":[{\"title\":\"Speed post\",\"delivery_time\":\"3 days\"}],"
                + "\"cod_delivery_details\":[{\"title\":\"Courier\",\"delivery_time\":\"5 days\"}]}");
        return this;
    }

    /** A registered user 1 with mobile 9876543210, as the app and the server both keep it. */
    ShopServer registered(String name) throws Exception {
        put("shop/users.json", "[{\"user_id\":\"1\",\"mobile\":\"9876543210\",\"login_mobile\":\"9876543210\",\"name\":\"" + name + "\","
                + "\"email\":\"\",\"address\":\"4 Temple Road\",\"pincode\":\"560001\",\"state_id\":\"17\",\"state_name\":\"Karnataka\"}]");
        Context context = RuntimeEnvironment.getApplication();
        DiyaSharedPreference prefs = new DiyaSharedPreference();
        prefs.putString(context, "USER_REG_STATUS", "SUCCESS");
        prefs.putString(context, "USER_ID", "1");
        prefs.putString(context, "USER_MOBILE", "9876543210");
        return this;
    }

    @Override
    public void close() throws InterruptedException {
        super.close();
        DiyaRetrofitInstance.retrofit = null;
    }

    /** Measures and lays out the screen, as a frame does, so lists make their rows. */
    static void layOut(Activity activity) {
        testing.MainLooper.layOut(activity);
    }

    /** Runs the main looper until the requests the screen sent have shown their result. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testing.MainLooper.waitFor(done, 10000);
    }
}
