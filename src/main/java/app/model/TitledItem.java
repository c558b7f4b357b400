package app.model;

import picker.base.Searchable;

/**
 * Carries a key, a title and a value, and exposes only the title to code that works with
 * Searchable.
 */
public class TitledItem implements Searchable {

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
