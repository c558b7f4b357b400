package app.profile;

import ir.mirrajabi.searchdialog.core.Searchable;

/**
 * One district entry. Only districtName is exposed as its title.
 */
public class DistrictItem implements Searchable {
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
