/*
 * Sends the checkout's order once, as soon as the screen is created, and turns the first row of
 * the server's reply into one status line; a placed order also shows the My Orders card. The
 * shared progress dialog from UseMe is shown before the call and dismissed in both callbacks, so
 * it closes whether the request succeeds or fails.
 */
package brinoria.diya_library.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import brinoria.diya_library.R;
import brinoria.diya_library.pojo.DiyaGetPayment;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.lang.Boolean.FALSE;
import static brinoria.diya_library.UseMe.mProgress;
import static brinoria.diya_library.UseString.RESPONSE_MSG;

/**
 * Cash on delivery: places the order of the checkout (DiyaActivityPlaceOrder.orderParams, paid as
 * "cod_payment") with the shop's server and shows its answer; nothing is paid here.
 */
public class DiyaActivityPaymentCod extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_payment);
        TextView text_status = findViewById(R.id.text_status);
        mProgress(this, "Loading...", FALSE).show();
        // The request goes through the payment instance rather than the general one, and its
        // fields come from orderParams with the payment mode set to cash on delivery.
        DiyaRetrofitInstance.getInstancePayment().create(DiyaAPIInterface.class).getPaymentDetails(DiyaActivityPlaceOrder.orderParams(this, "cod_payment")).enqueue(new Callback<List<DiyaGetPayment>>() {
            @Override
            public void onResponse(Call<List<DiyaGetPayment>> call, Response<List<DiyaGetPayment>> response) {
                mProgress.dismiss();
                // An order counts as placed only when a body came back and its first row has a
                // non-blank ORDERID. For example, an ORDERID of "  " trims to length 0 and falls
                // through to the failure text.
                if (response.body() != null && response.body().get(0).getORDERID().trim().length() != 0) {
                    text_status.setText("Order " + response.body().get(0).getORDERID() + " is placed. Pay \u20b9" + response.body().get(0).getTXNAMOUNT() + " on delivery.");
                    DiyaActivityPaymentUpi.offerMyOrders(DiyaActivityPaymentCod.this);
                } else {
                    text_status.setText("Your order is not placed. " + RESPONSE_MSG);
                }
            }

            @Override
            public void onFailure(Call<List<DiyaGetPayment>> call, Throwable t) {
                mProgress.dismiss();
                text_status.setText("Your order is not placed. " + RESPONSE_MSG);
            }
        });
    }
}
