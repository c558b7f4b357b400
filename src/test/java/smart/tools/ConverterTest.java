/*
 * Opens the unit converter the way a user does. A tile on UnitActivity, found by its tag, starts
 * covertActivity for a category. Each ViewPager page there has a unit spinner, an input field and
 * a list of converted values. A test picks a tab, sets the input unit, types a value and reads the
 * rows, each rendered as value then title.
 */
package smart.tools;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import unitconverter.UnitActivity;
import unitconverter.covertActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unit converter: category chooser, tabs of one merged UnitConverterFragment, live conversion. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    private View openTab(String category, String tag, int tab) {
        ToolsTestSupport.prefs("Unit Converter");
        UnitActivity hub = Robolectric.buildActivity(UnitActivity.class).setup().get();
        // The tags "201", "203" and "204" lead to the Basic, Quantity and Science categories, as
        // the title check confirms.
        View tile = hub.findViewById(android.R.id.content).findViewWithTag(tag);
        tile.performClick();
        // The click only records the intent; the converter screen is built from it so the category
        // extras reach it.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(covertActivity.class.getName(), next.getComponent().getClassName());
        covertActivity screen = Robolectric.buildActivity(covertActivity.class, next).setup().get();
        assertEquals(category, screen.getSupportActionBar().getTitle().toString());
        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        // Idling lets the pager attach the page for the chosen tab before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static String row(ListView list, int i) {
        // Inflates a fresh row view for position i and joins its value and title with a space.
        View v = list.getAdapter().getView(i, null, list);
        return ((TextView) v.findViewById(R.id.value)).getText() + " " + ((TextView) v.findViewById(R.id.title)).getText();
    }

    private static void enter(View page, int unit, String text) {
        ((AppCompatSpinner) page.findViewById(R.id.spin_year)).setSelection(unit);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.edit_txt)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneMetreInEveryLengthUnit() {
        View page = openTab("Basic", "201", 0);
        enter(page, 4, "1");
        ListView list = page.findViewById(R.id.listt);
        // Spinner position 4 is the metre, so 1 gives 1,000 mm; large values carry thousands
        // commas.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("1,000 mm (MilliMetre)", row(list, 0));
        assertEquals("100 cm (CentiMetre)", row(list, 1));
        assertEquals("0.001 km (KiloMetre)", row(list, 5));
        assertEquals("1.0936 yd (Yard)", row(list, 7));
    }

    @Test
    public void weightRowsKeepTheirUnitLabels() {
        View page = openTab("Basic", "201", 2);
        enter(page, 3, "1");
        ListView list = page.findViewById(R.id.listt);
        // The Weight piece wrote into the label field; merged, the numbers go to key.
        assertEquals("1,000 g (Gram)", row(list, 2));
        // Position 3 is the kilogram here, since 1 gives 1,000 g, and 1 kg is about 2.204623 lb.
        assertEquals("2.204623 lb (Pound)", row(list, 4));
    }

    @Test
    public void aHundredNewtonsAreOneJoulePerCentimetre() {
        View page = openTab("Science", "204", 5);
        enter(page, 0, "100");
        // A joule per centimetre is 100 newtons, so row 6 reads exactly 1.
        assertEquals("1 J/cm (Joule/CentiMetre)", row(page.findViewById(R.id.listt), 6));
    }

    @Test
    public void aFractionInTheDecimalBaseIsRefused() {
        View page = openTab("Quantity", "203", 1);
        // Position 2 of the base converter takes decimal input; a fraction is refused with a
        // toast.
        enter(page, 2, "1.5");
        assertEquals("Pls enter the Decimal values(0-9)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bloodSugarUnitsGoThroughHbA1c() {
        View page = openTab("Quantity", "203", 2);
        enter(page, 3, "53");
        ListView list = page.findViewById(R.id.listt);
        // 53 mmol/mol is an HbA1c of 53 / 10.929 + 2.15 = 7.0 %; no unit copies the input.
        assertTrue(row(list, 2), row(list, 2).startsWith("6.99"));
        // startsWith is used because the converted values carry a longer tail of decimals.
        assertTrue(row(list, 0), row(list, 0).startsWith("171.8"));
    }

    @Test
    public void nineDecimalDigitsAreAcceptedByTheBaseConverter() {
        View page = openTab("Quantity", "203", 1);
        enter(page, 2, "123456789");
        ListView list = page.findViewById(R.id.listt);
        // 123456789 in hexadecimal is 75bcd15, shown at row 3.
        assertTrue(row(list, 3), row(list, 3).startsWith("75bcd15"));
    }
}
