package Models;

/**
 * One category of the articles or stories menu, as the server sends it (cat, count, id, image).
 * A row whose category is "Ads" stands for the native ad.
 */
public class CategoryItem {
    public String category;
    public String count;
    public int id;
    public String image;
}
