/*
 * Gson fills the status, the message and a list of user rows from their keys. The user list is an
 * array even for one user, and it stays null when the reply omits it.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of checkOtp: the status and, on success, the user's details. */
public class DiyaOtpCheck {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @SerializedName("user_details")
    private List<UserDtail> userDetails;

    public List<UserDtail> getUserDetails() {
        return userDetails;
    }

    /** The user's details; DiyaHome.UserDetail is stored under the same keys and read back as this. */
    public static class UserDtail {
        /**
         * The field user_status and the getter getUser_status differ from DiyaHome.UserDetail's
         * userStatus, but the key is the same; the keys, not the Java names, must stay in step
         * across both classes.
         */
        @SerializedName("user_status")
        private String user_status;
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
        /**
         * user_id and state_id are strings, so numeric use needs a parse: Integer.parseInt("7")
         * gives 7, and null throws NumberFormatException.
         */
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("state_id")
        private String state_id;

        public String getUser_status() {
            return user_status;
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
}
