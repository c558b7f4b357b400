/*
 * Robolectric tests that drive the shop's screens against a ShopServer opened in
 * try-with-resources, so each test's server is closed when the test ends. A test builds an
 * activity, clicks its views, takes the Intent it started from its shadow and builds the next
 * activity from that Intent. Server replies arrive asynchronously, so each assertion that depends
 * on them first blocks on ShopServer.waitFor. server.put seeds stored data and server.read checks
 * what the app sent.
 */
package brinoria.diya_library;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brinoria.diya_library.activity.DiyaActivityPaymentCod;
import brinoria.diya_library.activity.DiyaActivityPlaceOrder;
import brinoria.diya_library.activity.DiyaMainPage;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.activity.DiyaMyOrder;
import brinoria.diya_library.activity.DiyaMyOrderView;
import brinoria.diya_library.activity.DiyaProductView;
import brinoria.diya_library.fragment.DiyaFragmentProductList;
import brinoria.diya_library.register.DiyaActivityMobileVerify;
import brinoria.diya_library.register.DiyaActivityUserReg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies activities, dialogs and toasts on the JVM, and shadowOf exposes the intents
 * they start.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFlowTest {

    /**
     * UseMe.insertValues runs on the application before the home page is built; three tabs are
     * then taken as the sign that the home finished loading.
     */
    private static DiyaMainPage openHome() throws Exception {
        UseMe.insertValues(RuntimeEnvironment.getApplication());
        DiyaMainPage page = Robolectric.buildActivity(DiyaMainPage.class, new Intent().putExtra("activity_from", "home")).setup().get();
        ShopServer.waitFor(() -> page.tabLayout.getTabCount() == 3);
        return page;
    }

    /**
     * The view is cast to TextView, so the id must name a TextView or a subclass of it.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A registered user picks a lamp on the home, adds it to the cart, checks out and orders it cash on delivery. */
    @Test
    public void productToCartToCheckoutToCodOrder() throws Exception {
        try (ShopServer server = new ShopServer().shop().registered("Asha")) {
            DiyaMainPage page = openHome();
            // Layout passes are forced because RecyclerView has no child rows until one runs; it
            // runs again once the product data has arrived.
            ShopServer.layOut(page);
            // Tab 0's fragment is taken from the static addFragment adapter and is expected to
            // list three products.
            DiyaFragmentProductList all = (DiyaFragmentProductList) DiyaMainPage.addFragment.getItem(0);
            ShopServer.waitFor(() -> all.arrayListDiyaProduct.size() == 3);
            ShopServer.layOut(page);
            // Clicking the first row must start the product page with product_id "1".
            all.getView().<RecyclerView>findViewById(R.id.product_list).getChildAt(0).performClick();
            Intent open = shadowOf(page).getNextStartedActivity();
            assertEquals("1", open.getStringExtra("product_id"));

            DiyaProductView product = Robolectric.buildActivity(DiyaProductView.class, open).setup().get();
            ShopServer.waitFor(() -> product.diyaSingleProduct != null);
            assertEquals("Brass lamp", text(product, R.id.text_title));
            assertEquals("Five wicks", text(product, R.id.text_description));
            product.card_add_cart.performClick();
            // Adding to the cart is confirmed by the stored USER_CART_COUNT reaching 1 and the
            // addtocart id kept through UseMe.
            ShopServer.waitFor(() -> new DiyaSharedPreference().getInt(product, "USER_CART_COUNT") == 1);
            assertEquals("1", UseMe.getId(product, "addtocart"));
            product.card_go_cart.performClick();
            Intent cartIntent = shadowOf(product).getNextStartedActivity();

            DiyaMyCard cart = Robolectric.buildActivity(DiyaMyCard.class, cartIntent).setup().get();
            ShopServer.waitFor(() -> cart.arrayListCart.size() == 1);
            // One product in quantity one totals 510 rupees on the cart summary.
            assertEquals("1 items, 1 pieces: \u20b9510", text(cart, R.id.text_total_amount));
            cart.card_place_order.performClick();
            Intent checkout = shadowOf(cart).getNextStartedActivity();
            assertEquals(DiyaActivityPlaceOrder.class.getName(), checkout.getComponent().getClassName());

            DiyaActivityPlaceOrder order = Robolectric.buildActivity(DiyaActivityPlaceOrder.class, checkout).setup().get();
            assertEquals("Asha", text(order, R.id.text_name));
            assertEquals("\u20b9510", text(order, R.id.text_total_amount));
            assertEquals(View.VISIBLE, order.findViewById(R.id.layout_radio2).getVisibility());
            order.radio_button_cod.setChecked(true);
            // Choosing cash on delivery shows a shipping charge of 90, but the total moves from
            // 510 only to 540, a rise of 30.
            assertEquals("\u20b990", text(order, R.id.text_shipping_charge));
            assertEquals("\u20b9540", text(order, R.id.text_total_amount));
            order.radio_button_online_pay.setChecked(true);
            // Switching back to online payment restores the 510 total.
            assertEquals("\u20b9510", text(order, R.id.text_total_amount));

            // Paying online: UPI opens a payment on the server; no UPI app is here, so it never completes.
            order.card_pay.performClick();
            // Waits until the payment-method chooser dialog is showing.
            ShopServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog choose = ShadowDialog.getLatestDialog();
            ListView ways = choose.findViewById(R.id.payment_list);
            assertEquals("UPI Pay", ways.getAdapter().getItem(0));
            // getView is called directly to get a row whose item_crd can be clicked, which picks
            // UPI Pay before pay_crd confirms.
            ways.getAdapter().getView(0, null, ways).findViewById(R.id.item_crd).performClick();
            choose.findViewById(R.id.pay_crd).performClick();
            ShopServer.waitFor(() -> "No UPI app found, please install one to continue".equals(ShadowToast.getTextOfLatestToast()));
            String payment = server.read("shop/payments.txt");
            // The payment request still reached the server and must carry product id 1, total 510
            // and the buyer's name.
            assertTrue(payment.contains("\"pro_id[]\":\"1\"") && payment.contains("\"total_amt\":\"510\"") && payment.contains("\"name\":\"Asha\""));
            // A UPI reply with request code 10001 is fed by hand; Status FAILURE must start a
            // screen with status TXN_FAILURE and amount 510.
            order.onActivityResult(10001, android.app.Activity.RESULT_OK, new Intent().putExtra("response", "txnId=77&Status=FAILURE"));
            Intent result = shadowOf(order).getNextStartedActivity();
            assertEquals("TXN_FAILURE", result.getStringExtra("status"));
            assertEquals("510", result.getStringExtra("amount"));

            // Cash on delivery places the order with the courier picked for it; My Orders lists it.
            order.radio_button_cod.setChecked(true);
            order.card_pay.performClick();
            // Clicking text_no in the dialog is what leads on to the cash-on-delivery screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.text_no).performClick();
            DiyaActivityPaymentCod cod = Robolectric.buildActivity(DiyaActivityPaymentCod.class, shadowOf(order).getNextStartedActivity()).setup().get();
            ShopServer.waitFor(() -> text(cod, R.id.text_status).length() > 0);
            // The placed-order message must name the cash-on-delivery total of 540 that checkout
            // showed.
            assertTrue(text(cod, R.id.text_status).endsWith(" is placed. Pay \u20b9540 on delivery."));
            // The stored order must record the courier chosen for it.
            assertTrue(server.read("shop/orders.json").contains("\"postel_user\":\"Courier\""));
            cod.findViewById(R.id.card_my_orders).performClick();
            DiyaMyOrder orders = Robolectric.buildActivity(DiyaMyOrder.class, shadowOf(cod).getNextStartedActivity()).setup().get();
            ShopServer.waitFor(() -> orders.arrayDiyaOrderList.size() == 1);
            // The new order appears in My Orders with the lamp's name.
            assertEquals("Brass lamp", orders.arrayDiyaOrderList.get(0).getProductDetails().get(0).getProductName());
        }
    }

    /** A new user opens the cart, verifies the mobile number by OTP and fills in the address. */
    /** A product page closed before its details arrive takes the reply quietly. */
    @Test
    public void productClosedBeforeItsDetailsArrive() throws Exception {
        // No registered user is set up for this test.
        try (ShopServer server = new ShopServer().shop()) {
            // The reply is held until the page has been closed.
            java.util.concurrent.CountDownLatch closed = new java.util.concurrent.CountDownLatch(1);
            // Replaces the shared Retrofit instance with one whose OkHttp client holds every
            // request until the latch opens, so the product reply cannot arrive before the page is
            // destroyed.
            brinoria.diya_library.rectrofit.DiyaRetrofitInstance.retrofit = brinoria.diya_library.rectrofit.DiyaRetrofitInstance.getInstance()
                    .newBuilder().client(new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
                        try {
                            closed.await();
                        } catch (InterruptedException e) {
                            // An interrupt while waiting is rethrown as an IOException, the
                            // checked type an interceptor may throw.
                            throw new java.io.IOException(e);
                        }
                        return chain.proceed(chain.request());
                    }).build()).build();
            org.robolectric.android.controller.ActivityController<DiyaProductView> open =
                    Robolectric.buildActivity(DiyaProductView.class, new Intent().putExtra("product_id", "1")).setup();
            // The page goes through pause, stop and destroy while its request is still held.
            open.pause().stop().destroy();
            closed.countDown();
            // The test ends once the destroyed page has stored the reply.
            ShopServer.waitFor(() -> open.get().diyaSingleProduct != null);
        }
    }

    @Test
    public void registerByOtp() throws Exception {
        try (ShopServer server = new ShopServer().shop()) {
            DiyaMainPage page = openHome();
            NavigationView nav = page.findViewById(R.id.nav_view);
            // The drawer handler is called directly with the cart item; it must start mobile
            // verification tagged click_from "my_cart".
            page.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_my_cart));
            Intent verifyIntent = shadowOf(page).getNextStartedActivity();
            assertEquals("my_cart", verifyIntent.getStringExtra("click_from"));

            DiyaActivityMobileVerify verify = Robolectric.buildActivity(DiyaActivityMobileVerify.class, verifyIntent).setup().get();
            verify.edit_mobile.setText("9876543210");
            verify.card_send_otp.performClick();
            // Sending the OTP is refused until both the terms and the privacy boxes are checked.
            assertEquals("Please accept the terms and the privacy policy", ShadowToast.getTextOfLatestToast());
            verify.checkboxTerms.setChecked(true);
            verify.checkboxPrivacy.setChecked(true);
            // Full opacity after both boxes are checked marks the send button as ready.
            assertEquals(1.0f, verify.card_send_otp.getAlpha(), 0f);
            verify.card_send_otp.performClick();
            ShopServer.waitFor(() -> verify.layout_otp.getVisibility() == View.VISIBLE);
            // The server stores the issued code under the mobile number, so the test can read the
            // right OTP.
            String code = server.read("shop/otp/9876543210.txt");
            // Picks a code sure to differ from the issued one, to reach the wrong-code toast.
            verify.edit_otp.setText(code.equals("000000") ? "111111" : "000000");
            verify.card_verify.performClick();
            ShopServer.waitFor(() -> "The OTP is not correct".equals(ShadowToast.getTextOfLatestToast()));
            verify.edit_otp.setText(code);
            verify.card_verify.performClick();
            // A correct code finishes the screen and stores status SUCCESS and user id 1 before
            // the registration form starts.
            ShopServer.waitFor(verify::isFinishing);
            DiyaSharedPreference prefs = new DiyaSharedPreference();
            assertEquals("SUCCESS", prefs.getString(verify, "USER_REG_STATUS"));
            assertEquals("1", prefs.getString(verify, "USER_ID"));
            Intent regIntent = shadowOf(verify).getNextStartedActivity();
            assertEquals(DiyaActivityUserReg.class.getName(), regIntent.getComponent().getClassName());

            DiyaActivityUserReg reg = Robolectric.buildActivity(DiyaActivityUserReg.class, regIntent).setup().get();
            // Two states must load before the form is filled in.
            ShopServer.waitFor(() -> reg.arrayListState.size() == 2);
            reg.edit_name.setText("Ravi");
            reg.edit_address.setText("12 Market Street");
            reg.edit_pincode.setText("5600");
            reg.card_submit.performClick();
            // A four-digit pincode is rejected at once with a toast.
            assertEquals("Please enter a 6 digit pincode", ShadowToast.getTextOfLatestToast());
            reg.edit_pincode.setText("560004");
            reg.edit_email.setText("ravi@My-Shop.in");
            // Index 1 picks the second state; the saved user must carry the state name Tamil Nadu.
            reg.spinner_state.setSelection(1);
            reg.card_submit.performClick();
            ShopServer.waitFor(reg::isFinishing);
            assertEquals("Ravi", prefs.getString(reg, "USER_NAME"));
            // After registration the flow goes on to the cart, where it began.
            assertEquals(DiyaMyCard.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
            assertTrue(server.read("shop/users.json").contains("\"state_name\":\"Tamil Nadu\""));
        }
    }

    /** A registered user opens My Orders from the drawer and then one order's details. */
    @Test
    public void ordersListAndDetails() throws Exception {
        try (ShopServer server = new ShopServer().shop().registered("Asha")) {
            // Seeds D100 with full details and D200 under another mobile number with empty dates;
            // only D100 is expected in the list.
            server.put("shop/orders.json", "[{\"order_id\":\"D100\",\"mobile\":\"9876543210\",\"track_id\":\"TR9\",\"product_status\":\"Dispatched\","
                    + "\"order_date\":\"02-11-2026\",\"order_time\":\"10:30 AM\",\"is_dispatch\":\"1\",\"track_url\":\"track.example/TR9\",\"invoice\":\"\",\"cod_cancel\":\"0\","
                    + "\"product_details\":[{\"product_name\":\"Brass lamp\",\"product_amt\":\"450\",\"product_qty\":\"1\",\"product_image\":\"\",\"pro_id\":\"1\"}],"
                    + "\"user_details\":[{\"name\":\"Asha\",\"address\":\"4 Temple Road\",\"state_name\":\"Karnataka\",\"mobile\":\"9876543210\",\"pincode\":\"560001\"}],"
                    + "\"payment_details\":[{\"total_cart\":\"1\",\"total_qty\":\"1\",\"pro_amt\":\"450\",\"shipping_chages\":\"60\",\"total_amt\":\"510\"}],"
                    + "\"track_details\":[{\"title\":\"Order placed\",\"status\":\"Done\",\"order_date_time\":\"02-11-2026 10:30\",\"is_dispatch\":\"1\",\"track_url\":\"\"}]},"
                    + "{\"order_id\":\"D200\",\"mobile\":\"9000000000\",\"order_date\":\"\",\"order_time\":\"\",\"is_dispatch\":\"0\"}]");
            DiyaMainPage page = openHome();
            NavigationView nav = page.findViewById(R.id.nav_view);
            page.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_my_order));
            Intent ordersIntent = shadowOf(page).getNextStartedActivity();

            DiyaMyOrder orders = Robolectric.buildActivity(DiyaMyOrder.class, ordersIntent).setup().get();
            ShopServer.waitFor(() -> orders.arrayDiyaOrderList.size() == 1);
            // The title shows the number of listed orders.
            assertEquals("My Orders (1)", orders.getSupportActionBar().getTitle().toString());
            // Forces a layout so the order list has a child row to click.
            ShopServer.layOut(orders);
            View row = orders.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0);
            assertEquals("Order ID : D100", ((TextView) row.findViewById(R.id.text_order_id)).getText().toString());
            row.performClick();
            Intent detailIntent = shadowOf(orders).getNextStartedActivity();
            assertEquals("D100", detailIntent.getStringExtra("order_id"));

            DiyaMyOrderView detail = Robolectric.buildActivity(DiyaMyOrderView.class, detailIntent).setup().get();
            // Waits until the detail screen shows the order loaded from the server.
            ShopServer.waitFor(() -> "D100".equals(text(detail, R.id.text_order_id)));
            assertEquals("\u20b9510", text(detail, R.id.text_total_amount));
            // The address line is the address and the state name joined by a newline.
            assertEquals("4 Temple Road\nKarnataka", text(detail, R.id.text_address));
            // An empty invoice field must leave the invoice card hidden.
            assertEquals(View.GONE, detail.findViewById(R.id.card_invoice).getVisibility());
        }
    }

    /** With the shop's server unreachable the home offers "Try again" instead of the tabs. */
    @Test
    public void homeShowsRetryWhenServerFails() throws Exception {
        try (ShopServer server = new ShopServer()) {
            // The server is stopped at once, so every request from these screens fails.
            server.server.stop();
            UseMe.insertValues(RuntimeEnvironment.getApplication());
            DiyaMainPage page = Robolectric.buildActivity(DiyaMainPage.class, new Intent().putExtra("activity_from", "home")).setup().get();
            ShopServer.waitFor(() -> page.layout_warning.getVisibility() == View.VISIBLE);
            assertEquals("Try again", page.warning_text_click.getText().toString());
            assertEquals(UseString.RESPONSE_MSG, page.warning_text.getText().toString());
            // The home shows no tabs when loading fails.
            assertEquals(0, page.tabLayout.getTabCount());

            // The order detail screen also fails and offers its own Retry link.
            DiyaMyOrderView detail = Robolectric.buildActivity(DiyaMyOrderView.class, new Intent().putExtra("order_id", "D100")).setup().get();
            ShopServer.waitFor(() -> detail.layout_warning.isShown());
            assertEquals("Retry", text(detail, R.id.warning_text_click));
        }
    }
}
