package Models;

/**
 * One entry of the home screen's menu: the type counted when it is tapped (key), the label shown
 * (name), the link it opens and its icon.
 */
public class MenuEntry {
    public final String key;
    public final String name;
    public final String link;
    public final int icon;

    public MenuEntry(String key, String name, String link, int icon) {
        this.key = key;
        this.name = name;
        this.link = link;
        this.icon = icon;
    }
}
