package app.profile;

import c0.e.e_2;

/**
 * One district entry. Only districtName is exposed as its title.
 */
public class DistrictItem implements e_2 {
    public String districtId;
    public String districtName;
    public String city;

    public DistrictItem(String id, String name, String city) {
        this.districtId = id;
        this.districtName = name;
        this.city = city;
    }

    @Override
    public String getTitle() {
        return districtName;
    }

}
