/*
 * Background thread that sends a profile as a multipart form request, stores the response list as
 * a string in result[0], and then signals the handler with empty message 0. The text fields are
 * fixed at construction. The action, user id and upload mode are read from Main_Reg2's preferences
 * at run time, each keyed by a base name followed by the stored sytaria_type. Two image files come
 * from the activity's external "temp" directory. Whether a file part or a stored image string is
 * sent depends on the mode and on the length of the activity's image paths.
 */
package app.profile;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.List;

import sytaria.Main_Reg2;

public class ProfileUploadThread extends Thread {
    public final Main_Reg2 activity;
    public final String mobileNo;
    public final String type;
    public final String category;
    public final String name;
    public final String address;
    public final String gender;
    public final String district;
    public final String city;
    public final String isEducation;
    public final String education;
    public final String email;
    public final String otherDetails;
    public final String fbLinks;
    public final String experience;
    public final String youtubeLinks;
    public final String webLinks;
    public final String place;
    /**
     * One-element array shared with the caller. It is written only when readResponse returns
     * without throwing.
     */
    public final String[] result;
    public final Handler handler;

    /**
     * Arguments are stored as given. result and handler must be non-null, because run writes to
     * the first and signals the second.
     */
    public ProfileUploadThread(Main_Reg2 activity,
                               String mobileNo,
                               String type,
                               String category,
                               String name,
                               String address,
                               String gender,
                               String district,
                               String city,
                               String isEducation,
                               String education,
                               String email,
                               String otherDetails,
                               String fbLinks,
                               String experience,
                               String youtubeLinks,
                               String webLinks,
                               String place,
                               String[] result,
                               Handler handler) {
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.type = type;
        this.category = category;
        this.name = name;
        this.address = address;
        this.gender = gender;
        this.district = district;
        this.city = city;
        this.isEducation = isEducation;
        this.education = education;
        this.email = email;
        this.otherDetails = otherDetails;
        this.fbLinks = fbLinks;
        this.experience = experience;
        this.youtubeLinks = youtubeLinks;
        this.webLinks = webLinks;
        this.place = place;
        this.result = result;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");

            // These are handles to fixed file names in the "temp" external files directory, and
            // they are used only when a file part is added below.
            File file = new File(activity.getExternalFilesDir("temp"), "user_image_1.jpg");
            File otherfile = new File(activity.getExternalFilesDir("temp"), "user_image_2.jpg");

            try {

                String charset = "UTF-8";
                String requestURL = "https://service.example/kannada_service/api/data.php";

                MultipartRequest multipart = new MultipartRequest(requestURL, charset);

                System.out.println("#################==================" + activity.prefs.getString2(activity, "prigi_modes" + "" + activity.prefs.getString2(activity,"sytaria_type")));

                // The action form field carries the stored mode value itself, so an "edit_profile"
                // mode is also sent as the action.
                multipart.addFormField("action", activity.prefs.getString2(activity, "prigi_modes" + "" + activity.prefs.getString2(activity,"sytaria_type")));
                System.out.println("#################==================" + "mobile :" + mobileNo + "type :" + type + "category:" + category + "name :" + name + "address :" + address + "gender :" + gender + "district :" + district + "city :" + city + "is_education :" + isEducation + "experience :" + education + "email :" + email + "other_details :" + otherDetails + "fb_links :" + fbLinks);
                // userid is read with the same key pattern that RegisterResponseRunnable and
                // OtpResponseRunnable3 use when they save the user id.
                multipart.addFormField("userid", activity.prefs.getString2(activity, "sytaria_reg_userid" + "" + activity.prefs.getString2(activity,"sytaria_type")));
                // Prefixing with "" turns a null field into the text "null" instead of passing
                // null.
                multipart.addFormField("mobileno", "" + mobileNo);
                multipart.addFormField("type", "" + type);
                multipart.addFormField("category", "" + category);
                multipart.addFormField("name", "" + name);
                multipart.addFormField("address", "" + address);
                multipart.addFormField("gender", "" + gender);
                multipart.addFormField("district", "" + district);
                multipart.addFormField("city", "" + city);
                multipart.addFormField("is_education", "" + isEducation);
                multipart.addFormField("education", "" + education);
                multipart.addFormField("experience", "" + experience);
                multipart.addFormField("email", "" + email);
                multipart.addFormField("other_details", "" + otherDetails);
                multipart.addFormField("fb_links", "" + fbLinks);
                multipart.addFormField("youtube_links", "" + youtubeLinks);
                multipart.addFormField("web_links", "" + webLinks);
                multipart.addFormField("place", "" + place);

                // In edit mode, an image path of five characters or fewer means no new file. The
                // stored image string is sent instead; for example, an empty path of length 0
                // sends image_string.
                if (activity.prefs.getString2(activity, "prigi_modes" + "" + activity.prefs.getString2(activity,"sytaria_type")).equals("edit_profile")) {
                        if (activity.image1Path.length() > 5) {
                            System.out.println("result : str_img1" + activity.image1Path.length());
                            multipart.addFilePart("image[]", file);
                        } else {
                            multipart.addFormField("image_string", activity.image1String);
                        }
                        if (activity.image2Path.length() > 5) {
                            System.out.println("result : str_img2" + activity.image2Path.length());
                            multipart.addFilePart("other_image[]", otherfile);
                        } else {
                            multipart.addFormField("otherimage_string", activity.image2String);
                        }
                }else{
                        // Outside edit mode, a short path sends nothing at all for that image.
                        if (activity.image1Path.length() > 5) {
                            System.out.println("result : str_img1" + activity.image1Path.length());
                            multipart.addFilePart("image[]", file);

                        }
                        if (activity.image2Path.length() > 5) {
                            System.out.println("result : str_img2" + activity.image2Path.length());
                            multipart.addFilePart("other_image[]", otherfile);

                        }
                }

                List<String> response = multipart.readResponse();
                // result[0] holds the list's toString form, so a one-line reply X becomes "[X]"
                // and readers must allow for the brackets.
                result[0] = String.valueOf(response);


            } catch (IOException ex) {
                // After an I/O failure the stack trace is logged, result[0] is left unchanged, and
                // the thread still goes on to signal the handler.
                ex.printStackTrace();
                System.out.println("result : " + ex);

            }

            System.out.println("feedback_update_thread ends");
        } catch (Exception e1) {
        }

        // Sent outside both try blocks, so the handler is signalled whether or not the upload
        // succeeded.
        handler.sendEmptyMessage(0);
    }
}
