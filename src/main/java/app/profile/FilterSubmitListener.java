package app.profile;

import android.view.View;

import java.util.HashMap;

import sytaria.Filter_progi;
import sytaria.sytaria_main;

/**
 * "Apply" of Filter_progi: keeps the choice as the single map of sytaria_main.items, with the
 * keys the screen restores from (district_txt, district, city_txt, city, gender male/female,
 * education 1/2, exp_minValue equal-1/2-3/3-5/above-5; "" when not chosen), and closes the
 * screen. The listing loads again with it.
 */
public final class FilterSubmitListener implements View.OnClickListener {
    public final Filter_progi activity;

    public FilterSubmitListener(Filter_progi activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Filter_progi f = activity;
        HashMap<String, Object> m = new HashMap<>();
        m.put("district_txt", "" + f.eddistrict.getText());
        m.put("district", f.eddistrict.getTag() == null ? "" : f.eddistrict.getTag().toString());
        m.put("city_txt", "" + f.edtaluk.getText());
        m.put("city", f.edtaluk.getTag() == null ? "" : f.edtaluk.getTag().toString());
        m.put("gender", f.gendar1.isChecked() ? "male" : f.gendar2.isChecked() ? "female" : "");
        m.put("education", f.yes_no1.isChecked() ? "1" : f.yes_no2.isChecked() ? "2" : "");
        m.put("exp_minValue", f.exp1.isChecked() ? "equal-1" : f.exp2.isChecked() ? "2-3"
                : f.exp3.isChecked() ? "3-5" : f.exp4.isChecked() ? "above-5" : "");
        sytaria_main.items.clear();
        sytaria_main.items.add(m);
        f.finish();
    }
}
