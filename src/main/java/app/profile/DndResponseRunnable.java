/*
 * Handles the server reply to a DND update once the request has filled slot 0 of the shared array.
 * It parses the first object of a JSON array. On status dnd_updated it saves dnd_value under the
 * type-suffixed key and posts one of three message tasks chosen by that value. Any other status
 * posts ShowErrorRunnable. The progress dialog is dismissed on every path.
 */
package app.profile;

public final class DndResponseRunnable implements java.lang.Runnable {
    public final ProfileFragment.DndUiHandler owner;
    public final java.lang.String[] responses;

    public DndResponseRunnable(ProfileFragment.DndUiHandler owner, java.lang.String[] responses) {
        this.owner = owner;
        this.responses = responses;
    }

    @Override
    public final void run() {
        ProfileFragment.DndUiHandler handler = this.owner;
        java.lang.String[] response = this.responses;
        System.out.println("onPostExecute");
        // A null slot means no body came back, so only the progress dialog is closed.
        if (response[0] != null) {
            System.out.println(app.text.util.TextUtil.createBuilderOf("response : ").append(response[0]));
            try {
                org.json.JSONArray jArray = new org.json.JSONArray(response[0]);
                org.json.JSONObject jsonObject = jArray.getJSONObject(0);
                // Only dnd_updated counts as success; a missing status or dnd_value field throws
                // JSONException, which is only logged.
                if (jsonObject.getString("status").equals("dnd_updated")) {
                    // The value is saved before a message is chosen, so the stored setting follows
                    // the server even if a later step fails.
                    handler.fragment.prefs.putString2(handler.fragment.getActivity(), "sytaria_reg_is_dnd" + handler.fragment.prefs.getString2(handler.fragment.getActivity(), "sytaria_type"), jsonObject.getString("dnd_value"));
                    if (jsonObject.getString("dnd_value").equals("0")) {
                        handler.fragment.getActivity().runOnUiThread(new ShowNotSavedTask(handler));
                    } else if (jsonObject.getString("dnd_value").equals("1")) {
                        handler.fragment.getActivity().runOnUiThread(new DistrictWarningTask(handler));
                    } else {
                        handler.fragment.getActivity().runOnUiThread(new PhoneWarningTask(handler));
                    }
                } else {
                    handler.fragment.getActivity().runOnUiThread(new ShowErrorRunnable(handler));
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                System.out.println(app.text.util.TextUtil.createBuilderOf("=== JSONException ").append(e.toString()));
            }
            // Runs after parsing, whether it succeeded or not; the catch absorbs any failure, such
            // as a null dialog field.
            try {
                app.listeners.AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                app.listeners.AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
