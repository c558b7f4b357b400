package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/** Reply of the FCM, feedback and referrer requests. */
public class DiyaGetStatus {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
