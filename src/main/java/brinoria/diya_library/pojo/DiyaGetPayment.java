package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/** Reply of pgRedirect.php: the order the payment is for, its amount and where the result goes. */
public class DiyaGetPayment {
    @SerializedName("ORDER_ID")
    private String ORDERID;
    @SerializedName("TXN_AMOUNT")
    private String TXNAMOUNT;
    @SerializedName("CALLBACK_URL")
    private String CALLBACKURL;

    public String getORDERID() {
        return ORDERID;
    }

    public String getTXNAMOUNT() {
        return TXNAMOUNT;
    }

    public String getCALLBACKURL() {
        return CALLBACKURL;
    }
}
