package app.model;

import c0.e.e_2;

/**
 * Public mutable holder; getTitle exposes only the title field.
 */
public class TitledItem implements e_2 {

    public String key;
    public String title;
    public String value;

    public TitledItem(String key, String title, String value) {
        this.key = key;
        this.title = title;
        this.value = value;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
