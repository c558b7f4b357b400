package Models;

/**
 * One article or story of a category list, as the server sends it (cat, title, content, id,
 * image). A row whose category is "Ads" stands for the native ad.
 */
public class Article {
    public String category;
    public String title;
    public String content;
    public int id;
    public String image;
}
