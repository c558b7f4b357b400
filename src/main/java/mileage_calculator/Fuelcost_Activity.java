/*
 * Reads distance, fuel used and price in order, stopping at the first rejected field. It shows
 * mileage as km / litres, trip cost as litres × price, and cost per km; e.g. 300 km, 20 litres at
 * 100 give 15 km/litre, 2000 and about 6.67.
 */
package mileage_calculator;

import android.widget.EditText;

import smart.tools.lib.helpers.ToolFormActivity;

/** Mileage from distance and fuel used, and the fuel cost per km at the given price. */
public class Fuelcost_Activity extends ToolFormActivity {
    public EditText distanceEdit, fuelEdit, priceEdit;

    @Override
    protected void buildForm() {
        distanceEdit = addNumberField("Distance travelled (km)", true, false);
        fuelEdit = addNumberField("Fuel used (litres)", true, false);
        priceEdit = addNumberField("Fuel price (per litre)", true, false);
    }

    @Override
    protected void calculate() {
        Double km = readNumber(distanceEdit, "distance");
        Double litres = km == null ? null : readNumber(fuelEdit, "fuel used");
        Double price = litres == null ? null : readNumber(priceEdit, "fuel price");
        if (km == null || litres == null || price == null) return;
        // Zero or negative distance or fuel clears the result, which also avoids dividing by zero.
        if (litres <= 0 || km <= 0) {
            resultText.setText("");
            return;
        }
        resultText.setText("Mileage : " + format2(km / litres) + " km/litre\nTrip cost : " + format2(litres * price)
                + "\nCost per km : " + format2(litres * price / km));
    }
}
