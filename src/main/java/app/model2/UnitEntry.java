/*
 * Plain holder pairing a unit's name and symbol with an integer factor.
 */
package app.model2;

public class UnitEntry {
    public String name;
    public int factor;
    public String symbol;
}
