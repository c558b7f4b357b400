package app.model;

/**
 * Separate type with the same four public string fields as StringQuad.
 */
public class StringQuadAlt {

    public String name;
    public String description;
    public String category;
    public String extra;
}
