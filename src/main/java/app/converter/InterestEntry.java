package app.converter;

import java.io.Serializable;

/**
 * Key/value string pair; Serializable so it can be stored in a Bundle or Intent extra.
 */
public class InterestEntry implements Serializable{

     public String key;
     public String value;

    /** Sets the shown number (key); value keeps the unit label. */
    public void setValue(String s) {
        key = s;
    }

}
