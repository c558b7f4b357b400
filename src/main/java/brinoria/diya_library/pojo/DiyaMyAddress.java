/*
 * Holds the getMyAccount reply as one flat object that Gson fills from the listed keys, with a
 * status beside the address fields. Apart from status, the keys are the same as those of
 * DiyaHome.UserDetail and DiyaOtpCheck.UserDtail without user_status, but the class is separate,
 * so a key change must be repeated in each.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/** Reply of getMyAccount: the user's stored address. */
public class DiyaMyAddress {
    /**
     * Every field here is a string, status included, and is null when its key is absent.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("name")
    private String name;
    @SerializedName("login_mobile")
    private String loginMobile;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("state_name")
    private String state_name;
    @SerializedName("address")
    private String address;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("state_id")
    private String state_id;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState_name() {
        return state_name;
    }

    public String getAddress() {
        return address;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getState_id() {
        return state_id;
    }
}
