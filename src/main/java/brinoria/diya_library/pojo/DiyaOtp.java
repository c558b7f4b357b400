package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/** Reply of sendOtp: "Success" once the code has been sent. */
public class DiyaOtp {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
