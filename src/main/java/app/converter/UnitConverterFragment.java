package app.converter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import java.util.ArrayList;
import java.util.List;
import smart.tools.lib.helpers.AppUtils;
import static app.text.util.TextUtil.appendScaledProductString;
import static app.text.util.TextUtil.appendScaledProductToField;
import static app.text.util.TextUtil.appendToField;
import static app.text.util.TextUtil.createBuilderOf;
import static app.text.util.TextUtil.editTextEquals;
import static app.text.util.TextUtil.editTextLength;
import static app.text.util.TextUtil.parseFloatValue;

// Unit converter screen: a spinner of units, an input field and the list of converted values.
public class UnitConverterFragment extends Fragment {

    /**
     * This is the category name from the "title" argument. It is read once in onCreateView and
     * compared against the literal names in every branch below.
     */
    public String savedValue;

    // Views
    public ListView listView;
    public AppCompatSpinner unitSpinner;

    public ConversionAdapter adapter;

    /**
     * Rows for the list hold one entry per unit of the current category. They start empty and are
     * rebuilt on each spinner selection.
     */
    public List<InterestEntry> results = new ArrayList<>();

    public MoneyFormatter formatter = new MoneyFormatter();

    /**
     * Both the text watcher and the spinner handler check this field for text before running any
     * conversion.
     */
    public AppCompatEditText inputField;

    // The Work converter (convertWork) names the same objects num1, catspin, values and nf.
    public AppCompatEditText num1;
    public AppCompatSpinner catspin;
    public List<InterestEntry> values = results;
    public MoneyFormatter nf = formatter;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_convertor, container, false);

        // getArguments() must be non-null and hold a "title" string. A missing argument makes
        // savedValue null, and the first equals call below throws.
        Bundle arguments = getArguments();
        savedValue = arguments.getString("title");
        unitSpinner = (AppCompatSpinner) rootView.findViewById(R.id.spin_year);
        inputField = (AppCompatEditText) rootView.findViewById(R.id.edit_txt);
        listView = (ListView) rootView.findViewById(R.id.listt);
        num1 = inputField;
        catspin = unitSpinner;
        // The adapter keeps this same results list rather than a copy. The spinner handler and the
        // conversion calls change rows by mutating results and then calling notifyDataSetChanged.
        // Assigning a new list to results would leave the ListView showing the old one.
        adapter = new ConversionAdapter(getActivity(), results);
        listView.setAdapter(adapter);
        // Category names are matched exactly and case-sensitively. A title that matches none of
        // them leaves the spinner without an adapter, so no selection event fires and typing
        // converts nothing.
        if (savedValue.equals("Length")) {
            String[] items = { " mm (MilliMetre)", " cm (CentiMetre)", " in (Inch)", " ft (Foot)", " m (Metre)", " km (KiloMetre)", " mile (Mile)", " yd (Yard)" };
            // This local adapter shadows the field of the same name, here and in every branch
            // below. The field keeps pointing at the ConversionAdapter used for the list.
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Area")) {
            // Labels may hold HTML such as sup and small tags. Both adapters pass labels through
            // Html.fromHtml, so a label like "mm<sup><small>2</small></sup>" renders with a raised
            // small 2.
            String[] items = { " mm<sup><small>2</small></sup> (Square MilliMetre)", " cm<sup><small>2</small></sup> (Square CentiMetre)", " m<sup><small>2</small></sup> (Square Metre)", " in<sup><small>2</small></sup> (Square Inch)", " ft<sup><small>2</small></sup> (Square Foot)", " yd<sup><small>2</small></sup> (Square Yard)", " km<sup><small>2</small></sup> (Square KiloMetre)", " ct (Cent)", " ac (Acre)", " hec (Hectare)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Weight")) {
            String[] items = { " \u03BCg (MicroGram)", " mg (MilliGram)", " g (Gram)", " kg (KiloGram)", " lb (Pound)", " oz (Ounce)", " ton (Tonne)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Volume")) {
            String[] items = { " ml (MilliLitre)", " dl (DeciLitre)", " l (Litre)", " gal-Im (gallon[Imperial])", " gal-dry[US] (gallon,dry[US])", " gal-liq[US] (gallon,Liquid[US])", " cm<sup><small>3</small></sup> (Cubic CentiMetre)", " m<sup><small>3</small></sup> (Cubic Metre)", " in<sup><small>3</small></sup> (Cubic Inch)", " ft<sup><small>3</small></sup> (Cubic Foot)", " yd<sup><small>3</small></sup> (Cubic Yard)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Angle")) {
            String[] items = { "<sup><small>0</small></sup> (Degree)", " rad (radian)", " mil (mil)", " <sup><small>^</small></sup> g(grad)", " sign (sign)", " circle (Turn)", " R_agl (Right Angle)", " S (Sextant)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Time")) {
            String[] items = { " ms (MilliSecond)", " sec (Second)", " min (Minute)", " hr (Hour)", " day (per Day)", " wk (Week)", " mon (Month)", " yr (Year)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Speed")) {
            String[] items = { " m/s (Metre/Second)", " ft/s (Foot/Second)", " m/min (Metre/Minute)", " ft/min (Foot/Minute)", " km/min (KiloMetre/Minute)", " km/hr (KiloMetre/Hour)", " mile/hr (Mile/Hour)", " C[Vacuum] (Speed of light[Vacuum])", " mach (Speed of Sound[Air])" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Interest")) {
        } else if (savedValue.equals("Temp")) {
            // The raised small 0 before C, F and R is how these labels show a degree sign. The
            // kelvin label has none.
            String[] items = { "<sup><small>0</small></sup>C (Celsius)", "<sup><small>0</small></sup>F (Fahrenheit)", "k (kelvin)", "<sup><small>0</small></sup>R (Reaumur)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Cooking")) {
            String[] items = { " C_Sp (Coffe Spoon)", " Tea_Sp (Tea_Spoon)", " Tab_Sp (Table Spoon)", " B[UK] (barrel[UK])", " bck[Uk] (bucket[UK])", " bck[US] (bucket[US])", " ml (MilliLitre)", " L (Litre)", " kL (KiloLitre)", " ML (MegaLitre)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Fuel")) {
            String[] items = { " m/l (Metre/Litre)", " km/l (KiloMetre/Litre)", " mile/l[US] (mile/Litre[US])", " mile/gal[UK] (mile/gallon[UK])", " mile/gal[US] (mile/gallon[US])", " L/100km (Litre/100KiloMetre)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Binary")) {
            String[] items = { " 0 & 1 (Binary)", " oct (Octal)", " dec (Decimal)", " Hex (HexaDecimal)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Blood")) {
            String[] items = { " mg/dl (Milligrams/deciliter)", " mmol/l (millimoles/litre)", " Hb-A1c% (Hemoglobin A1c)", " mmol/mol (millimole/mole)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Data")) {
            String[] items = { " b (bit)", " B (Byte)", " KB (KiloByte)", " MB (MegaByte)", " GB (GigaByte)", " TB (TeraByte)", " PB (PetaByte)", " EB (ExaByte)", " ZB (ZettaByte)", " YB (YottaByte)", " BB (BrontoByte)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Work")) {
            String[] items = { " J (Joule)", " kJ (Kilo Joule)", " cal (Calorie)", " kcal[cal] (Kilo Calorie[cal])", " kW-h (KiloWatt-Hour)", " kgf-m (Kilogram-Force meter)", " in-lbf (Inch-Pounds Force)", " ft-lbf (Foot-Pounds Force)", " BTU (British Thermal Unit )" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Density")) {
            String[] items = { " mg/mm<sup><small>3</small></sup> (MilliGram/Cubic MilliMetre)", "mg/cm<sup><small>3</small></sup> (MilliGram/Cubic CentiMetre)", "mg/m<sup><small>3</small></sup> (MilliGram/Cubic Metre)", "g/mm<sup><small>3</small></sup> (Gram/Cubic MilliMetre)", "g/cm<sup><small>3</small></sup> (Gram/Cubic CentiMetre)", "g/m<sup><small>3</small></sup> (Gram/Cubic Metre)", "kg/mm<sup><small>3</small></sup> (KiloGram/Cubic MilliMetre)", "kg/cm<sup><small>3</small></sup> (KiloGram/Cubic CentiMetre)", "kg/m<sup><small>3</small></sup> (KiloGram/Cubic Metre)", "lb/gal[UK] (Pound/gallon[UK])", "lb/gal[US] (Pound/gallon[US])" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Pressure")) {
            String[] items = { " atm (Atmosphere)", " Pa (Pascal)", " hPa[mbar] (HectoPascal[mbar])", " kPa (KiloPascal)", " MPa (MegaPascal)", " b (Bar)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Current")) {
            String[] items = { " pA (PicoAmpere)", " nA (NanoAmpere)", " \u03BCA (MicroAmpere)", " mA (MilliAmpere)", " A (Ampere)", " kA (KiloAmpere)", " MA (MegaAmpere)", " Emu[abA] (Electric multiple unit[abA])", " Esu[stA] (Electrostatic unit[stA])" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Power")) {
            String[] items = { " W (watt)", " kW (KiloWatt)", " MW (MegaWatt)", " GW (GigaWatt)", " hp-M (Horsepower[metric])", " hp-Ele (Horsepower[Electric])", " hp-W (Horsepower[Water])", " hp-IN (Horsepower[International])", " k-cal/hr (KiloCalorie/hour)", " cal/hr (Calorie/hour)", " J/hr (Joule/hour)", " BTU/hr (British Thermal Unit/hour)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        } else if (savedValue.equals("Force")) {
            String[] items = { " N (Newton)", " kN (KiloNewton)", " MN (MegaNewton)", " gf (gram-force)", " kgf (Kilogram-force)", " Tf-M (Ton-force[metric])", " J/cm (Joule/CentiMetre)", " J/m (Joule/Metre)", " lb-f (Pound force)" };
            StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity(), items);
            unitSpinner.setAdapter(adapter);
        }


        // onTextChanged fires on every keystroke and also on any programmatic setText of the
        // field. So the chosen conversion runs once per character, not once per finished entry.
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                // Nothing is converted while the field is empty. The rows keep whatever values
                // they showed before the field was cleared.
                if(!(TextUtil.editTextLength(inputField) > 0)){
                    return;
                }

                // The category string picks the conversion call. This chain mirrors the one in the
                // spinner handler, and both need the same category names as the spinner setup
                // above.
                if (savedValue.equals("Length")) {
                    // Length
                    // mm, cm, in, ft, m, km, mile, yd
                    convertLength();
                } else if (savedValue.equals("Area")) {
                    // Area
                    // mm2, cm2, m2, in2, ft2, yd2, km2, ct, ac, hec
                    convertInput();


                } else if (savedValue.equals("Weight")) {
                    // Weight
                    // \u03BCg, mg, g, kg, lb, oz, ton
                    convertWeight();

                } else if (savedValue.equals("Volume")) {
                    // Volume
                    // ml, dl, l, gal-Im, gal-dry[US], gal-liq[US], cm3, m3, in3, ft3, yd3
                    convertVolume();

                } else if (savedValue.equals("Angle")) {
                    // Angle
                    // 0, rad, mil, ^g, sign, circle, R_agl, S
                    convert();

                } else if (savedValue.equals("Time")) {
                    // Time
                    // ms, sec, min, hr, day, wk, mon, yr
                    convertDuration();

                } else if (savedValue.equals("Speed")) {
                    // Speed
                    // m/s, ft/s, m/min, ft/min, km/min, km/hr, mile/hr, C[Vacuum], mach
                    convertSpeed();
                } else if (savedValue.equals("Interest")) {

                } else if (savedValue.equals("Temp")) {
                    // Temp
                    // 0C, 0F, k, 0R
                    convertTemperature();

                } else if (savedValue.equals("Cooking")) {
                    // Cooking
                    // C_Sp, Tea_Sp, Tab_Sp, B[UK], bck[Uk], bck[US], ml, L, kL, ML
                    convertCooking();

                } else if (savedValue.equals("Fuel")) {
                    // Fuel
                    // m/l, km/l, mile/l[US], mile/gal[UK], mile/gal[US], L/100km
                    updateConversions();

                } else if (savedValue.equals("Binary")) {
                    // Binary
                    // 0 & 1, oct, dec, Hex
                    convertIntegerInput();

                } else if (savedValue.equals("Blood")) {
                    // Blood
                    // mg/dl, mmol/l, Hb-A1c%, mmol/mol
                    convertDecimalInput();

                } else if (savedValue.equals("Data")) {
                    // Data
                    // b, B, KB, MB, GB, TB, PB, EB, ZB, YB, BB
                    convertData();

                } else if (savedValue.equals("Work")) {
                    // Work
                    // J, kJ, cal, kcal[cal], kW-h, kgf-m, in-lbf, ft-lbf, BTU
                    convertWork();

                } else if (savedValue.equals("Density")) {
                    // Density
                    // mg/mm3, mg/cm3, mg/m3, g/mm3, g/cm3, g/m3, kg/mm3, kg/cm3, kg/m3, lb/gal[UK], lb/gal[US]
                    convertDensity();

                } else if (savedValue.equals("Pressure")) {
                    // Pressure
                    // atm, Pa, hPa[mbar], kPa, MPa, b
                    recalculate();

                } else if (savedValue.equals("Current")) {
                    // Current
                    // pA, nA, \u03BCA, mA, A, kA, MA, Emu[abA], Esu[stA]
                    updateResults();

                } else if (savedValue.equals("Power")) {
                    // Power
                    // W, kW, MW, GW, hp-M, hp-Ele, hp-W, hp-IN, k-cal/hr, cal/hr, J/hr, BTU/hr
                    convertPower();

                } else if (savedValue.equals("Force")) {
                    // Force
                    // N, kN, MN, gf, kgf, Tf-M, J/cm, J/m, lb-f
                    convertForce();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence c, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // A Spinner reports its initial position through onItemSelected once the adapter is set
        // and laid out. So this handler is also what fills the list with the first unit's rows
        // when the screen opens, before anything is typed.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Choosing a unit closes the soft keyboard that the input field opened.
                // getActivity() must be non-null here, so the fragment has to be attached when the
                // event arrives.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(unitSpinner.getWindowToken(), 0);



                // Each label array in this handler repeats the matching spinner array above, item
                // for item and in the same order. A unit added, removed or moved in one place must
                // change in the other too, or list rows stop lining up with spinner entries.
                if (savedValue.equals("Length")) {
                    // Length
                    // mm, cm, in, ft, m, km, mile, yd
                    String[] items = { " mm (MilliMetre)", " cm (CentiMetre)", " in (Inch)", " ft (Foot)", " m (Metre)", " km (KiloMetre)", " mile (Mile)", " yd (Yard)" };
                    // Clearing and re-adding builds exactly one row per unit, each showing "0".
                    // This happens before any conversion, so a change of unit never leaves row
                    // counts or numbers from the previous selection.
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        // "0" is stored as text and shown as is. The adapter does no number
                        // formatting of its own.
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Area")) {
                    // Area
                    // mm2, cm2, m2, in2, ft2, yd2, km2, ct, ac, hec
                    String[] items = { " mm<sup><small>2</small></sup> (Square MilliMetre)", " cm<sup><small>2</small></sup> (Square CentiMetre)", " m<sup><small>2</small></sup> (Square Metre)", " in<sup><small>2</small></sup> (Square Inch)", " ft<sup><small>2</small></sup> (Square Foot)", " yd<sup><small>2</small></sup> (Square Yard)", " km<sup><small>2</small></sup> (Square KiloMetre)", " ct (Cent)", " ac (Acre)", " hec (Hectare)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Weight")) {
                    // Weight
                    // \u03BCg, mg, g, kg, lb, oz, ton
                    String[] items = { " \u03BCg (MicroGram)", " mg (MilliGram)", " g (Gram)", " kg (KiloGram)", " lb (Pound)", " oz (Ounce)", " ton (Tonne)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Volume")) {
                    // Volume
                    // ml, dl, l, gal-Im, gal-dry[US], gal-liq[US], cm3, m3, in3, ft3, yd3
                    String[] items = { " ml (MilliLitre)", " dl (DeciLitre)", " l (Litre)", " gal-Im (gallon[Imperial])", " gal-dry[US] (gallon,dry[US])", " gal-liq[US] (gallon,Liquid[US])", " cm<sup><small>3</small></sup> (Cubic CentiMetre)", " m<sup><small>3</small></sup> (Cubic Metre)", " in<sup><small>3</small></sup> (Cubic Inch)", " ft<sup><small>3</small></sup> (Cubic Foot)", " yd<sup><small>3</small></sup> (Cubic Yard)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Angle")) {
                    // Angle
                    // 0, rad, mil, ^g, sign, circle, R_agl, S
                    String[] items = { "<sup><small>0</small></sup> (Degree)", " rad (radian)", " mil (mil)", " <sup><small>^</small></sup> g(grad)", " sign (sign)", " circle (Turn)", " R_agl (Right Angle)", " S (Sextant)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Time")) {
                    // Time
                    // ms, sec, min, hr, day, wk, mon, yr
                    String[] items = { " ms (MilliSecond)", " sec (Second)", " min (Minute)", " hr (Hour)", " day (per Day)", " wk (Week)", " mon (Month)", " yr (Year)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Speed")) {
                    // Speed
                    // m/s, ft/s, m/min, ft/min, km/min, km/hr, mile/hr, C[Vacuum], mach
                    String[] items = { " m/s (Metre/Second)", " ft/s (Foot/Second)", " m/min (Metre/Minute)", " ft/min (Foot/Minute)", " km/min (KiloMetre/Minute)", " km/hr (KiloMetre/Hour)", " mile/hr (Mile/Hour)", " C[Vacuum] (Speed of light[Vacuum])", " mach (Speed of Sound[Air])" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Interest")) {

                } else if (savedValue.equals("Temp")) {
                    // Temp
                    // 0C, 0F, k, 0R
                    String[] items = { "<sup><small>0</small></sup>C (Celsius)", "<sup><small>0</small></sup>F (Fahrenheit)", "k (kelvin)", "<sup><small>0</small></sup>R (Reaumur)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Cooking")) {
                    // Cooking
                    // C_Sp, Tea_Sp, Tab_Sp, B[UK], bck[Uk], bck[US], ml, L, kL, ML
                    String[] items = { " C_Sp (Coffe Spoon)", " Tea_Sp (Tea_Spoon)", " Tab_Sp (Table Spoon)", " B[UK] (barrel[UK])", " bck[Uk] (bucket[UK])", " bck[US] (bucket[US])", " ml (MilliLitre)", " L (Litre)", " kL (KiloLitre)", " ML (MegaLitre)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Fuel")) {
                    // Fuel
                    // m/l, km/l, mile/l[US], mile/gal[UK], mile/gal[US], L/100km
                    String[] items = { " m/l (Metre/Litre)", " km/l (KiloMetre/Litre)", " mile/l[US] (mile/Litre[US])", " mile/gal[UK] (mile/gallon[UK])", " mile/gal[US] (mile/gallon[US])", " L/100km (Litre/100KiloMetre)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Binary")) {
                    // Binary
                    // 0 & 1, oct, dec, Hex
                    String[] items = { " 0 & 1 (Binary)", " oct (Octal)", " dec (Decimal)", " Hex (HexaDecimal)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Blood")) {
                    // Blood
                    // mg/dl, mmol/l, Hb-A1c%, mmol/mol
                    String[] items = { " mg/dl (Milligrams/deciliter)", " mmol/l (millimoles/litre)", " Hb-A1c% (Hemoglobin A1c)", " mmol/mol (millimole/mole)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Data")) {
                    // Data
                    // b, B, KB, MB, GB, TB, PB, EB, ZB, YB, BB
                    String[] items = { " b (bit)", " B (Byte)", " KB (KiloByte)", " MB (MegaByte)", " GB (GigaByte)", " TB (TeraByte)", " PB (PetaByte)", " EB (ExaByte)", " ZB (ZettaByte)", " YB (YottaByte)", " BB (BrontoByte)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Work")) {
                    // Work
                    // J, kJ, cal, kcal[cal], kW-h, kgf-m, in-lbf, ft-lbf, BTU
                    String[] items = { " J (Joule)", " kJ (Kilo Joule)", " cal (Calorie)", " kcal[cal] (Kilo Calorie[cal])", " kW-h (KiloWatt-Hour)", " kgf-m (Kilogram-Force meter)", " in-lbf (Inch-Pounds Force)", " ft-lbf (Foot-Pounds Force)", " BTU (British Thermal Unit )" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Density")) {
                    // Density
                    // mg/mm3, mg/cm3, mg/m3, g/mm3, g/cm3, g/m3, kg/mm3, kg/cm3, kg/m3, lb/gal[UK], lb/gal[US]
                    String[] items = { " mg/mm<sup><small>3</small></sup> (MilliGram/Cubic MilliMetre)", "mg/cm<sup><small>3</small></sup> (MilliGram/Cubic CentiMetre)", "mg/m<sup><small>3</small></sup> (MilliGram/Cubic Metre)", "g/mm<sup><small>3</small></sup> (Gram/Cubic MilliMetre)", "g/cm<sup><small>3</small></sup> (Gram/Cubic CentiMetre)", "g/m<sup><small>3</small></sup> (Gram/Cubic Metre)", "kg/mm<sup><small>3</small></sup> (KiloGram/Cubic MilliMetre)", "kg/cm<sup><small>3</small></sup> (KiloGram/Cubic CentiMetre)", "kg/m<sup><small>3</small></sup> (KiloGram/Cubic Metre)", "lb/gal[UK] (Pound/gallon[UK])", "lb/gal[US] (Pound/gallon[US])" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Pressure")) {
                    // Pressure
                    // atm, Pa, hPa[mbar], kPa, MPa, b
                    String[] items = { " atm (Atmosphere)", " Pa (Pascal)", " hPa[mbar] (HectoPascal[mbar])", " kPa (KiloPascal)", " MPa (MegaPascal)", " b (Bar)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Current")) {
                    // Current
                    // pA, nA, \u03BCA, mA, A, kA, MA, Emu[abA], Esu[stA]
                    String[] items = { " pA (PicoAmpere)", " nA (NanoAmpere)", " \u03BCA (MicroAmpere)", " mA (MilliAmpere)", " A (Ampere)", " kA (KiloAmpere)", " MA (MegaAmpere)", " Emu[abA] (Electric multiple unit[abA])", " Esu[stA] (Electrostatic unit[stA])" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Power")) {
                    // Power
                    // W, kW, MW, GW, hp-M, hp-Ele, hp-W, hp-IN, k-cal/hr, cal/hr, J/hr, BTU/hr
                    String[] items = { " W (watt)", " kW (KiloWatt)", " MW (MegaWatt)", " GW (GigaWatt)", " hp-M (Horsepower[metric])", " hp-Ele (Horsepower[Electric])", " hp-W (Horsepower[Water])", " hp-IN (Horsepower[International])", " k-cal/hr (KiloCalorie/hour)", " cal/hr (Calorie/hour)", " J/hr (Joule/hour)", " BTU/hr (British Thermal Unit/hour)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                } else if (savedValue.equals("Force")) {
                    // Force
                    // N, kN, MN, gf, kgf, Tf-M, J/cm, J/m, lb-f
                    String[] items = { " N (Newton)", " kN (KiloNewton)", " MN (MegaNewton)", " gf (gram-force)", " kgf (Kilogram-force)", " Tf-M (Ton-force[metric])", " J/cm (Joule/CentiMetre)", " J/m (Joule/Metre)", " lb-f (Pound force)" };
                    results.clear();
                    for (int i = 0; i < items.length; i++) {
                        InterestEntry interestEntry = new InterestEntry();
                        interestEntry.key = "0";
                        interestEntry.value = TextUtil.createBuilderOf("").append(items[i]).toString();
                        results.add(interestEntry);
                    }

                }

                // The refresh must follow the rebuild. A ListView that sees the adapter count
                // change without a notification throws at its next layout.
                adapter.notifyDataSetChanged();

                // This is the same guard as in the text watcher. With an empty field, the rows
                // reset above stay at "0" and no conversion runs.
                if(!(TextUtil.editTextLength(inputField) > 0)){
                    return;
                }

                // Conversion runs only after the rows are rebuilt. A unit change therefore
                // recomputes the current input against the new selection without the user
                // retyping. These branches must stay in step with the ones in the text watcher.
                if (savedValue.equals("Length")) {
                    // Length
                    // mm, cm, in, ft, m, km, mile, yd
                    convertLength();
                } else if (savedValue.equals("Area")) {
                    // Area
                    // mm2, cm2, m2, in2, ft2, yd2, km2, ct, ac, hec
                    convertInput();


                } else if (savedValue.equals("Weight")) {
                    // Weight
                    // \u03BCg, mg, g, kg, lb, oz, ton
                    convertWeight();

                } else if (savedValue.equals("Volume")) {
                    // Volume
                    // ml, dl, l, gal-Im, gal-dry[US], gal-liq[US], cm3, m3, in3, ft3, yd3
                    convertVolume();

                } else if (savedValue.equals("Angle")) {
                    // Angle
                    // 0, rad, mil, ^g, sign, circle, R_agl, S
                    convert();

                } else if (savedValue.equals("Time")) {
                    // Time
                    // ms, sec, min, hr, day, wk, mon, yr
                    convertDuration();

                } else if (savedValue.equals("Speed")) {
                    // Speed
                    // m/s, ft/s, m/min, ft/min, km/min, km/hr, mile/hr, C[Vacuum], mach
                    convertSpeed();
                } else if (savedValue.equals("Interest")) {

                } else if (savedValue.equals("Temp")) {
                    // Temp
                    // 0C, 0F, k, 0R
                    convertTemperature();

                } else if (savedValue.equals("Cooking")) {
                    // Cooking
                    // C_Sp, Tea_Sp, Tab_Sp, B[UK], bck[Uk], bck[US], ml, L, kL, ML
                    convertCooking();
                } else if (savedValue.equals("Fuel")) {
                    // Fuel
                    // m/l, km/l, mile/l[US], mile/gal[UK], mile/gal[US], L/100km
                    updateConversions();

                } else if (savedValue.equals("Binary")) {
                    // Binary
                    // 0 & 1, oct, dec, Hex
                    convertIntegerInput();
                } else if (savedValue.equals("Blood")) {
                    // Blood
                    // mg/dl, mmol/l, Hb-A1c%, mmol/mol
                    convertDecimalInput();

                } else if (savedValue.equals("Data")) {
                    // Data
                    // b, B, KB, MB, GB, TB, PB, EB, ZB, YB, BB
                    convertData();

                } else if (savedValue.equals("Work")) {
                    // Work
                    // J, kJ, cal, kcal[cal], kW-h, kgf-m, in-lbf, ft-lbf, BTU
                    convertWork();

                } else if (savedValue.equals("Density")) {
                    // Density
                    // mg/mm3, mg/cm3, mg/m3, g/mm3, g/cm3, g/m3, kg/mm3, kg/cm3, kg/m3, lb/gal[UK], lb/gal[US]
                    convertDensity();

                } else if (savedValue.equals("Pressure")) {
                    // Pressure
                    // atm, Pa, hPa[mbar], kPa, MPa, b
                    recalculate();

                } else if (savedValue.equals("Current")) {
                    // Current
                    // pA, nA, \u03BCA, mA, A, kA, MA, Emu[abA], Esu[stA]
                    updateResults();

                } else if (savedValue.equals("Power")) {
                    // Power
                    // W, kW, MW, GW, hp-M, hp-Ele, hp-W, hp-IN, k-cal/hr, cal/hr, J/hr, BTU/hr
                    convertPower();

                } else if (savedValue.equals("Force")) {
                    // Force
                    // N, kN, MN, gf, kgf, Tf-M, J/cm, J/m, lb-f
                    convertForce();

                }
            }

            // When the selection is cleared, the rows keep their last content.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return rootView;
    }

    /**
     * This is the spinner adapter over an array of HTML labels. getItem and getItemId both return
     * the index, so a selection can only be read by position, never by label text.
     */
    public class StringSpinnerAdapter extends BaseAdapter {

        public Activity activity;
        public String[] labels;

        public StringSpinnerAdapter(Activity activity, String[] labels) {
            super();
            this.activity = activity;
            this.labels = labels;
        }

        @Override
        public int getCount() {
            // The count is the label array's length, so the spinner offers exactly the entries
            // passed in and no more.
            return labels.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public
        View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent, false);
            TextView textView1 = (TextView) convertView.findViewById(android.R.id.text1);
            // Labels go through Html.fromHtml, so tags show as formatting; plain-text labels
            // render unchanged.
            textView1.setText(Html.fromHtml(labels[position]));

            return convertView;
        }
    }

    /**
     * This is the list adapter over the results rows. key is the number shown in the value view,
     * and value is the HTML unit label shown in the title view, in spinner order.
     */
    public class ConversionAdapter extends BaseAdapter {
        public final Activity activity;
        public final List<InterestEntry> items;

        public ConversionAdapter(Activity activity, List<InterestEntry> items) {
            this.activity = activity;
            this.items = items;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A fresh row layout is inflated on each call, so no view state carries over between
         * positions.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            convertView = layoutInflater.inflate(R.layout.list_convertor, null, true);

            TextView textView = (TextView) convertView.findViewById(R.id.value);
            TextView textView2 = (TextView) convertView.findViewById(R.id.title);

            // position comes from getCount. It stays within results only as long as every size
            // change is followed by notifyDataSetChanged.
            InterestEntry item = items.get(position);
            textView.setText(item.key);
            // Only the label goes through Html.fromHtml. The key is set as plain text, so any
            // markup in a number would show literally.
            textView2.setText(Html.fromHtml(item.value));
            return convertView;
        }
    }

	/**
	 * Rewrites every row's key in place from the current input and spinner choice. It does nothing
	 * while the field is empty or holds only a decimal point.
	 */
	public void convert() {
		if (TextUtil.editTextLength(inputField) <= 0) return;
		// A lone "." is what a user types on the way to ".5", and it is not a number yet, so it is
		// skipped.
		if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) return;

		// The input is parsed as a float, so only about seven significant digits of it carry
		// through the double factors.
		float inputValue = TextUtil.parseFloatValue(inputField);

		// Each case multiplies the input by how many of the row's unit make one of the selected
		// unit. The row for the selected unit itself shows the input unscaled.
		switch (unitSpinner.getSelectedItemPosition()) {
			case 0:
				// degree
				results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
				// For example, 90 degrees gives 90 × 0.0174532925 ≈ 1.5707963 radians, 90 ×
				// 17.777777778 = 1600 mils, 90 × 1.1111111111 = 100 gradians, and 90 ×
				// 0.0027777778 = 0.25 turn.
				results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.0174532925, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 17.777777778, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 1.1111111111, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.0333333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.0027777778, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.0111111111, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.0166666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				// The keys were changed in place, so the adapter must be built over this same list
				// for this refresh to show the new values.
				adapter.notifyDataSetChanged();
				break;

			case 1:
				// radian
				results.get(0).key = TextUtil.appendScaledProductString(inputValue, 57.295779513, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 1018.5916358, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 63.661977237, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 1.909859317, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.1591549431, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.6366197724, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.9549296586, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 2:
				// mil
				results.get(0).key = TextUtil.appendScaledProductString(inputValue, 0.05625, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.0009817477, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 0.0625, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.001875, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.00015625, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.000625, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.0009375, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 3:
				// gradian
				results.get(0).key = TextUtil.appendScaledProductString(inputValue, 0.9, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.0157079633, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 16, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.03, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.0025, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.01, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.015, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 4:
        // sign (30 degrees)
        results.get(0).key = TextUtil.appendScaledProductString(inputValue, 30, formatter, 6, 0, TextUtil.createBuilderOf(""));
        results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.5235987756, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 533.33333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 33.333333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.0833333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.3333333333, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 0.5, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 5:
        // turn
        results.get(0).key = TextUtil.appendScaledProductString(inputValue, 360, formatter, 6, 0, TextUtil.createBuilderOf(""));
        results.get(1).key = TextUtil.appendScaledProductString(inputValue, 6.2831853072, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 6400, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 400, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 12, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 4, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 6, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 6:
        // quadrant (right angle)
        results.get(0).key = TextUtil.appendScaledProductString(inputValue, 90, formatter, 6, 0, TextUtil.createBuilderOf(""));
        results.get(1).key = TextUtil.appendScaledProductString(inputValue, 1.5707963268, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 1600, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 100, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(4).key = TextUtil.appendScaledProductString(inputValue, 3, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.25, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
				results.get(7).key = TextUtil.appendScaledProductString(inputValue, 1.5, formatter, 6, 0, TextUtil.createBuilderOf(""));
				adapter.notifyDataSetChanged();
				break;

			case 7:
        // sextant (60 degrees)
        results.get(0).key = TextUtil.appendScaledProductString(inputValue, 60, formatter, 6, 0, TextUtil.createBuilderOf(""));
        results.get(1).key = TextUtil.appendScaledProductString(inputValue, 1.0471975512, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(2).key = TextUtil.appendScaledProductString(inputValue, 1066.6666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(3).key = TextUtil.appendScaledProductString(inputValue, 66.666666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				// One sextant of 60 degrees is two 30-degree signs. This row doubles the input
				// directly instead of calling the scaling helper.
				results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue * 2.0F, 6, 0)).toString();
				results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.1666666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				results.get(6).key = TextUtil.appendScaledProductString(inputValue, 0.6666666667, formatter, 6, 0, TextUtil.createBuilderOf(""));
				// In this case the unscaled identity row is the last one, index 7.
				results.get(7).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
				adapter.notifyDataSetChanged();
				break;
		}
	}

    // Converts the entered value from the selected unit into every unit of the result list.
    public void convertInput() {
        // An empty field returns without touching the rows, so the previous results stay on screen
        // rather than being cleared.
        if(TextUtil.editTextLength(inputField) > 0) {
            // A lone decimal point can appear while a fraction such as .5 is being typed. It is
            // stopped here before parseFloatValue, and the old results remain.
            if(TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }
            // Checked after the text checks so that an empty list returns silently instead of
            // failing on results.get(0).
            if(results.size() == 0) {
                return;
            }
            // Parsed as float, so the input and the rows computed in float keep only about seven
            // significant digits. For example, 123456789 is held as 123456792.
            float x = TextUtil.parseFloatValue(inputField);
            // Each case writes all ten rows for the selected source unit. In case i, row i
            // receives x formatted unchanged, so the row matching the selected unit always echoes
            // the input. A position outside 0 to 9 matches no case, and then neither the rows nor
            // the adapter change.
            switch(unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Each row call builds its own createBuilderOf("") builder rather than sharing
                    // one across rows.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,100.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    // This row is divided in float arithmetic, unlike the rows that pass a double
                    // factor to appendScaledProductToField. An input of 2500 gives about 0.0025
                    // here.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1E06F, 6,0), results.get(2));
                    TextUtil.appendScaledProductToField(x,0.00155,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,1.076391e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,1.19599e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledQuotientToField(x,1E12,formatter,6,0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendScaledProductToField(x,2.4710537999999997e-08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,2.4710538e-10,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,1e-10,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    // Notified once, after all ten rows are written, so the list is refreshed with
                    // a complete set of values. Without this call the adapter is not told that the
                    // rows changed.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    TextUtil.appendScaledQuotientToField(x,0.01,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,10000.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,0.155003,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,0.001076391,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,0.0001196,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1E10F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,2.4710538e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,2.4710538e-08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,1e-08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    TextUtil.appendScaledQuotientToField(x,1e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,0.0001,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(2));
                    TextUtil.appendScaledProductToField(x,1550.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,10.76391,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,1.19599,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1E06F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,0.02471054,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,0.0002471054,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,0.0001,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    TextUtil.appendScaledQuotientToField(x,0.00155,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,0.155,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,1550.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(3));
                    TextUtil.appendScaledProductToField(x,0.006944444,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,0.0007716049,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1.55E09F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,1.594225e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,1.594225e-07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,6.4516e-08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    TextUtil.appendScaledQuotientToField(x,1.076391e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,0.0010764,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,10.764,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,144.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(4));
                    TextUtil.appendScaledProductToField(x,0.1111111,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1.0764E07F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,0.002295684,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,2.295684e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,9.290304e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    TextUtil.appendScaledProductToField(x,836127.36,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledProductToField(x,8361.2736,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,1.196,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,1296.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,9.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1.196E06F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,0.02066116,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,0.0002066116,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,8.3612736e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    TextUtil.appendScaledQuotientToField(x,1e-12,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,1e-10,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,1e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    // Both operands are float here, so the constant itself is rounded.
                    // 1.5500031E09F is held as 1550003072, and an input of 1 yields that value
                    // rather than 1550003100.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(1.5500031E09F*x, 6,0), results.get(3));
                    TextUtil.appendScaledProductToField(x,1.0763910417E07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(1.19599E06F*x, 6,0), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,24710.54,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,247.1054,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    // The factor is a float constant, so the product is computed in float, with
                    // the same seven-digit limit as the parsed input.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x*100.0F, 6,0), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    TextUtil.appendScaledProductToField(x,4.04685642E07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledProductToField(x,404685.642,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledProductToField(x,40.4685642,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,62726.4,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,435.540069686,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,48.4,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledProductToField(x,4.046856e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(7));
                    TextUtil.appendScaledProductToField(x,0.01,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,0.004046856,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 8:
                    TextUtil.appendScaledProductToField(x,4.0468564224E09,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledProductToField(x,4.0468564224E07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledProductToField(x,4046.85642,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(6.27264E06F*x, 6,0), results.get(3));
                    // 43560 is exactly representable as a float, so the only rounding here comes
                    // from x and the float product.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x*43560.0F, 6,0), results.get(4));
                    TextUtil.appendScaledProductToField(x,4840.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledQuotientToField(x,247.11,formatter,6,0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendScaledProductToField(x,100.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(8));
                    TextUtil.appendScaledProductToField(x,0.404685642,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 9:
                    TextUtil.appendScaledProductToField(x,1E10,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledProductToField(x,1E08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledProductToField(x,10000.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,1.5500031E07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,107639.104,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,11959.9005,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledProductToField(x,0.01,formatter,6,0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendScaledProductToField(x,247.105381,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,2.47105381,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Reads the input in the base picked by the spinner (0 binary, 1 octal, 2 decimal, 3 hex) and
     * writes it in all four bases into results 0 to 3, so results must already hold four entries.
     * Any other spinner position leaves the results unchanged.
     */
    public void convertIntegerInput(){
        // An empty field or a lone "." returns here, before any parsing.
        if (TextUtil.editTextLength(inputField) <=0 ) return;
        if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".") ) {
            return;
        }
       String hexa = inputField.getText().toString();
        switch(unitSpinner.getSelectedItemPosition()){
            case 0:
                if (!(hexa.matches("[01]+"))) {
                    AppUtils.showToast(getActivity(), "Pls enter the Binary values(0&1)");
                    return;
                }
                int num0 = Integer.parseInt(hexa,2);
                // The row for the input's own base gets the typed text as it is, so leading zeros
                // stay. For example, "0011" shows here unchanged and as "3" in the decimal row.
                results.get(0).key = TextUtil.concat2("",hexa);
                results.get(1).key = TextUtil.createBuilderOf("").append(Integer.toOctalString(num0)).toString();
                results.get(2).key = TextUtil.createBuilderOf("").append(Integer.toString(num0)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(Integer.toHexString(num0)).toString();
                // The adapter is notified only after all four rows are set, so the list redraws
                // once with matching values.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                if (!(hexa.matches("[01234567]+"))) {
                    AppUtils.showToast(getActivity(), "Pls enter the Octal values(0-7)");
                    return;
                }
                int num1 = Integer.parseInt(hexa,8);
                results.get(0).key = TextUtil.createBuilderOf("").append(Integer.toBinaryString(num1)).toString();
                results.get(1).key = TextUtil.concat2("",hexa);
                results.get(2).key = TextUtil.createBuilderOf("").append(Integer.toString(num1)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(Integer.toHexString(num1)).toString();
                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (hexa.length()>9){
                    AppUtils.showToast(getActivity(), "Pls enter Maimun length is 9");
                    return;
                }
                if (!(hexa.matches("-?[0-9]+"))) {
                    AppUtils.showToast(getActivity(), "Pls enter the Decimal values(0-9)");
                    return;
                }
                int num2 = Integer.parseInt(hexa);
                results.get(0).key = TextUtil.createBuilderOf("").append(Integer.toBinaryString(num2)).toString();
                results.get(1).key = TextUtil.createBuilderOf("").append(Integer.toOctalString(num2)).toString();
                results.get(2).key = TextUtil.concat2("",hexa);
                results.get(3).key = TextUtil.createBuilderOf("").append(Integer.toHexString(num2)).toString();
                adapter.notifyDataSetChanged();
                break;
            case 3:
                // At most seven hex digits are accepted, which keeps the value inside int range:
                // "fffffff" parses to 268435455.
                if (hexa.length()>=8){
                    AppUtils.showToast(getActivity(), "Pls enter Maimun length is 7");
                    return;
                }
                if (!(hexa.matches("-?[0-9a-fA-F]+"))) {
                    AppUtils.showToast(getActivity(), "Pls enter the HexaDecimal values(0-9,A-F)");
                    return;
                }
                int num3 = Integer.parseInt(hexa,16);
                results.get(0).key = TextUtil.createBuilderOf("").append(Integer.toBinaryString(num3)).toString();
                results.get(1).key = TextUtil.createBuilderOf("").append(Integer.toOctalString(num3)).toString();
                results.get(2).key = TextUtil.createBuilderOf("").append(Integer.toString(num3)).toString();
                results.get(3).key = TextUtil.concat2("",hexa);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reads the field as a float and fills results 0 to 3 using formatter.formatDecimal(value, 6, 0). The
     * spinner position picks which set of formulas applies.
     */
    public void convertDecimalInput(){
        if (TextUtil.editTextLength(inputField) <=0 ) return;
        if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
            return;
        }
        float value = TextUtil.parseFloatValue(inputField);
        switch(unitSpinner.getSelectedItemPosition()){
            case 0:
                results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value, 6, 0)).toString();
                results.get(1).key = TextUtil.appendScaledQuotientString(value, 18.0182, formatter, 6, 0, TextUtil.createBuilderOf(""));
                if (TextUtil.editTextLength(inputField) == 0) {
                    results.get(2).key = "0";
                }else {
                    // This is the inverse of the formula in case 2, row 0. An input of 0 gives (0
                    // + 77.3) / 35.6 ≈ 2.171, and 35.6 * 2.171 - 77.3 ≈ 0.
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((value+77.3)/35.6, 6, 0)).toString();
                }
                // mmol/mol through the HbA1c % of row 2, with the formula of case 2, row 3.
                results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(((value+77.3)/35.6-2.15)*10.929, 6, 0)).toString();
                adapter.notifyDataSetChanged();
                break;
            case 1:
                results.get(0).key = TextUtil.appendScaledProductString(value,18.0,formatter,6, 0,TextUtil.createBuilderOf(""));
                results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value, 6, 0)).toString();
                // This undoes value * 1.98 - 4.29 from case 2. An input of 0 gives 4.29 / 1.98 ≈
                // 2.1667, and 2.1667 * 1.98 - 4.29 ≈ 0.
                results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((value+4.29)/1.98, 6, 0)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(((value+4.29)/1.98-2.15)*10.929, 6, 0)).toString();
                adapter.notifyDataSetChanged();
                break;

            case 2:
                results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(35.6*value-77.3, 6, 0)).toString();
                results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value*1.98-4.29, 6, 0)).toString();
                results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value, 6, 0)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((value-2.15)*10.929, 6, 0)).toString();
                adapter.notifyDataSetChanged();
                break;
            case 3:
                // mmol/mol back to HbA1c % (inverse of case 2, row 3), then on as in case 2.
                results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(35.6*(value/10.929+2.15)-77.3, 6, 0)).toString();
                results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((value/10.929+2.15)*1.98-4.29, 6, 0)).toString();
                results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value/10.929+2.15, 6, 0)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value, 6, 0)).toString();
               adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Converts the entered value from the selected unit into every unit of the result list.
     */
    public void convertCooking() {
        // On empty input nothing is written, so the list keeps the figures from the previous
        // conversion.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone "." is what the field holds while a decimal is being typed. It is skipped
            // until a digit follows. No other partial input is filtered here.
            if (!(TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, "."))) {
                // The value is a float, so only about seven significant digits of the input
                // survive, even though the factors below carry ten or more. The results cannot be
                // more precise than the input.
                float inputContent = TextUtil.parseFloatValue(inputField);
                // Each case i holds one row of a 10×10 factor table, and entry j receives input ×
                // (units j per unit i). The diagonal needs no multiplication, so entry i gets the
                // formatted input itself. Rows mirror each other, so factor(i, j) × factor(j, i) ≈
                // 1. For example, 0.49289215938 (row 0, entry 1) × 2.0288413621 (row 1, entry 0) ≈
                // 1.0000. Changing one factor means changing its mirror in the other case too.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0: {
                        // Nothing is written or notified while the list is empty.
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // Same unit as the source: the input is copied with no factor applied,
                            // so this entry shows no rounding from a multiplication.
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            // The product input × factor is formatted and put into the entry. For
                            // example, an input of 2 gives 2 × 0.49289215938 ≈ 0.98578.
                            TextUtil.appendScaledProductToField(inputContent, 0.49289215938d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 0.16429738646d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 1.5058488582E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 1.3552639724E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 1.3020833333E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            // Entries 6 to 9 step down by a factor of 1000 each: 2.4644607969,
                            // then 0.0024644607969, 2.4644607969E-6 and 2.4644607969E-9. Every row
                            // keeps that 1000 ratio across these four entries, so a change to one
                            // of them must be carried to the other three.
                            TextUtil.appendScaledProductToField(inputContent, 2.4644607969d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 0.0024644607969d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 2.4644607969E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 2.4644607969E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            // A single notification after all ten writes, so the list redraws once
                            // with a complete set of values instead of a half-updated one.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Each case ends in break. Falling through would overwrite the results just
                    // written with the next unit's row.
                    break;
                    case 1: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // The mirror of row 0's entry 1: 1 / 0.49289215938 ≈ 2.0288413621.
                            TextUtil.appendScaledProductToField(inputContent, 2.0288413621d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            // Worked example: an input of 3 at position 1 gives entry 2 = 3 ×
                            // 0.33333333333 = 0.99999999999 and entry 6 = 3 × 5.0 = 15. Row 2
                            // agrees, since one of its units maps to 15.0 in entry 6.
                            TextUtil.appendScaledProductToField(inputContent, 0.33333333333d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 3.0551284486E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 2.7496156037E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 2.6417205236E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 5.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 0.005d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 5.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 5.0E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 2: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            TextUtil.appendScaledProductToField(inputContent, 6.0865240863d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 3.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 9.1653853458E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 8.2488468112E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 7.9251615707E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 15.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 0.015d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 1.5E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.5E-8d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 3: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // Row 3 is row 4 times 9. Entry 0 is 66407.72708 = 9 × 7378.6363422,
                            // and entry 5 is 8.6468394636 = 9 × 0.9607599404. That matches entry 4
                            // here being 9.0 and row 4's entry 3 being 0.11111111111.
                            TextUtil.appendScaledProductToField(inputContent, 66407.72708d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 32731.848d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 10910.616d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 9.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 8.6468394636d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 163659.24d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 163.65924d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 0.16365924d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.6365924E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 4: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            TextUtil.appendScaledProductToField(inputContent, 7378.6363422d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 3636.872d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 1212.2906667d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 0.11111111111d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 0.9607599404d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 18184.36d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 18.18436d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 0.01818436d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.818436E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 5: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // 7679.9999999 is the reciprocal of row 0's 1.3020833333E-4 to ten
                            // digits. The product is therefore 7679.9999999 × input, not exactly
                            // 7680 × input.
                            TextUtil.appendScaledProductToField(inputContent, 7679.9999999d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 3785.411784d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 1261.803928d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 0.11564919231d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            // The mirror of row 4's entry 5: 1.0408427308 × 0.9607599404 ≈ 1.0000.
                            TextUtil.appendScaledProductToField(inputContent, 1.0408427308d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 18927.05892d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 18.92705892d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 0.01892705892d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.892705892E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 6: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // Rows 6 to 9 differ only by powers of 1000. Row 7 is row 6 × 1000
                            // (0.40576827242 becomes 405.76827242), row 8 is row 6 × 10^6, and row
                            // 9 is row 6 × 10^9. A corrected factor in one of these rows must be
                            // scaled into the other three.
                            TextUtil.appendScaledProductToField(inputContent, 0.40576827242d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 0.2d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 0.066666666667d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 6.1102568972E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 5.4992312075E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 5.2834410472E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            // Within rows 6 to 9, each step to the right among entries 6 to 9
                            // divides by 1000. Here that gives 0.001, 1.0E-6 and 1.0E-9.
                            TextUtil.appendScaledProductToField(inputContent, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.0E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 7: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            TextUtil.appendScaledProductToField(inputContent, 405.76827242d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            // Exactly 1000 times row 6's entry 1 factor of 0.2, and the mirror of
                            // row 1's entry 7 factor: 200 × 0.005 = 1.
                            TextUtil.appendScaledProductToField(inputContent, 200d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 66.666666667d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 0.0061102568972d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 0.054992312075d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 0.052834410472d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 1000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 8: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            TextUtil.appendScaledProductToField(inputContent, 405768.27242d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 200000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 66666.666667d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 6.1102568972d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 54.992312075d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 52.834410472d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 1000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 1000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 9: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // Row 9 holds the largest factors, up to 10^9 for entry 6. The
                            // products here grow nine orders of magnitude beyond the input.
                            TextUtil.appendScaledProductToField(inputContent, 4.0576827242e8d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 2.0e8d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 6.6666666667e7d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 6110.2568972d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 54992.312075d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 52834.410472d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 1000000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 1000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 1000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            // The last diagonal entry, where the input is copied as is. In this
                            // row every scaled entry lies before it, and entries 6 to 8 are the
                            // input times 10^9, 10^6 and 10^3.
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(inputContent, 6, 0), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
            }
        }
    }

    // Converts the input from the selected unit into each of the nine result rows.
    public void updateResults() {
        // Empty input returns without touching the rows, so the previous results stay on screen
        // and the adapter is not notified.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone decimal point is not a number yet, so it is skipped before parsing. Input
            // like ".5" or "5." still goes through.
            if (TextUtil.editTextLength(inputField) != 1 || !TextUtil.editTextEquals(inputField, ".")) {
                float value = TextUtil.parseFloatValue(inputField);
                // Each case multiplies the input by the factor from the selected unit to each
                // row's unit. The factor from unit i to unit j is the inverse of the one from j to
                // i. For example, case 0 row 1 uses 0.001 and case 1 row 0 uses 1000.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0:
                        // Rows 0 to 6 step by a factor of 1000 each. With position 0 and input 5,
                        // row 3 shows 5 × 1e-9 = 5e-9.
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value, 6, 0)).toString();
                        results.get(1).key = TextUtil.appendScaledProductString(value, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(2).key = TextUtil.appendScaledProductString(value, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(3).key = TextUtil.appendScaledProductString(value, 1.0E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        TextUtil.appendScaledProductToField(value, 1.0E-12d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(value, 1.0E-15d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(value, 1.0E-18d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        // Row 7 sits between rows 4 and 5 in scale: one row 7 unit equals ten row
                        // 4 units, which matches case 4's 0.1 and case 7's 10.
                        TextUtil.appendScaledProductToField(value, 1.0E-13d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        // The row 8 factor scales by 1000 per step like rows 0 to 6. Case 1 uses
                        // 2.9979245368, which is 1000 times this value.
                        TextUtil.appendScaledProductToField(value, 0.0029979245368d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        // Rows are changed in place, so the list only redraws once it is told. It
                        // is notified once, after all nine rows are set.
                        adapter.notifyDataSetChanged();
                        return;
                    case 1:
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1000.0f, 6, 0), results.get(0));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(1));
                        TextUtil.appendScaledProductToField(value, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(value, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(value, 1.0E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(value, 1.0E-12d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(value, 1.0E-15d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(value, 1.0E-10d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(value, 2.9979245368d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 2:
                        // With position 2 and input 5, row 0 shows 5 × 1,000,000 = 5,000,000 and
                        // row 3 shows 5 × 0.001 = 0.005.
                        TextUtil.appendScaledProductToField(value, 1000000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(value, 1000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(2));
                        TextUtil.appendScaledProductToField(value, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(value, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(value, 1.0E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(value, 1.0E-12d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(value, 1.0E-7d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(value, 2997.9245368d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 3:
                        TextUtil.appendScaledProductToField(value, 1.0E9d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(value, 1000000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(value, 1000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(3));
                        TextUtil.appendScaledProductToField(value, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(value, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(value, 1.0E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(value, 1.0E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(value, 2997924.5368d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 4:
                        TextUtil.appendScaledProductToField(value, 1.0E12d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(value, 1.0E9d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(value, 1000000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(value, 1000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(4));
                        TextUtil.appendScaledProductToField(value, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(value, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        // 0.1 because row 7's unit is ten times this row's unit. Case 7 uses the
                        // inverse factor, 10, for row 4.
                        TextUtil.appendScaledProductToField(value, 0.1d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(value, 2997924536.8d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 5:
                        TextUtil.appendScaledProductToField(value, 1.0E15d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(value, 1.0E12d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(value, 1.0E9d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(value, 1000000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(value, 1000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(5));
                        TextUtil.appendScaledProductToField(value, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(value, 100.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(value, 2997924536800.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 6:
                        TextUtil.appendScaledProductToField(value, 1.0E18d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(value, 1.0E15d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(value, 1.0E12d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(value, 1.0E9d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(value, 1000000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(value, 1000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(6));
                        TextUtil.appendScaledProductToField(value, 100000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 2.9979245E15f, 6, 0), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 7:
                        TextUtil.appendScaledProductToField(value, 1.0E13d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(value, 1.0E10d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(value, 1.0E7d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(value, 10000.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(value, 10.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(value, 0.01d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(value, 1.0E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(7));
                        // This equals case 4's row 8 factor, 2997924536.8, times 10, because one
                        // row 7 unit equals ten row 4 units.
                        TextUtil.appendScaledProductToField(value, 2.99792453684314E10d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 8:
                        // Row 8 back to the other units uses the reciprocals of the case 0 to 6
                        // factors. For example, 1 / 0.0029979245368 ≈ 333.5641 for row 0, and each
                        // following row divides by 1000.
                        TextUtil.appendScaledProductToField(value, 333.5641d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(value, 0.3335641d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(value, 3.335641E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(value, 3.335641E-7d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(value, 3.335641E-10d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(value, 3.335641E-13d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(value, 3.335641E-16d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        // This factor is 3.335641E-10 (row 4) divided by 10, because row 7's unit
                        // is ten times row 4's unit.
                        TextUtil.appendScaledProductToField(value, 3.335641E-11d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    // Any position outside 0 to 8 leaves every row unchanged and skips the adapter
                    // notification.
                    default:
                        return;
                }
            }
        }
    }

    // Converts the entered data size from the selected unit into every unit of the result list.
    public void convertData() {
        // An empty field returns early, leaving the previous results in place and the adapter
        // un-notified.
        if (TextUtil.editTextLength(inputField) <= 0) return;
        // A lone decimal point is treated like empty input and returns before parsing.
        if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) return;

        // The value is held as a float, so only about seven significant digits survive. For
        // example, 123456789 is stored as 123456792.
        float input = TextUtil.parseFloatValue(inputField);

        // Spinner positions 0 to 10 run from bits through BrontoBytes, in the same order as the
        // results list. Any other position, such as -1 when nothing is selected, matches no case
        // and changes nothing.
        switch (unitSpinner.getSelectedItemPosition()) {
            // Each byte unit divides the bit count by 8 × 1024^k. For example, 16384 bits gives
            // 2048 bytes and 2 KiloBytes.
            case 0: // Bits
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8192, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8388608, 6, 0), results.get(3));
                // The float literal 8589935000f rounds to exactly 8589934592, which is 8 × 1024^3,
                // because floats near 2^33 are 1024 apart. The other rounded float divisors
                // likewise land on exact powers of two.
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8589935000f, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8796093000000f, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 9007199000000000f, 6, 0), results.get(6));
                // From 8 × 1024^6 bits upward, the divisor is passed as a double to
                // appendScaledQuotientToField instead of being divided inline.
                // 9223372036854800000d lands 24576 above 2^63, a relative error near 3e-15, far
                // below float precision.
                TextUtil.appendScaledQuotientToField(input, 9223372036854800000d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                TextUtil.appendScaledQuotientToField(input, 9.4447329657393E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                TextUtil.appendScaledQuotientToField(input, 9671406556917000000000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                TextUtil.appendScaledQuotientToField(input, 9.903520314283042E27, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));
                // Entries are changed in place, so the adapter is notified once, after all eleven
                // rows are written. Without this call the list keeps showing the old values.
                adapter.notifyDataSetChanged();
                break;
            // The entry at the selected index gets the input unchanged. Units before it are
            // multiplied and units after it divided by powers of 1024, with an extra factor of 8
            // for bits. For example, 2048 bytes give 16384 bits, 2 KiloBytes and 0.001953125
            // MegaBytes before formatting.
            case 1: // Bytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(3));
                // The int literal 1073741824 is 2^30 and converts to float exactly.
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(4));
                // 1099511600000f rounds to exactly 2^40, which is 1024^4. In the same way,
                // 1125899900000000f and 1152921500000000000f round to 2^50 and 2^60.
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1152921500000000000f, 6, 0), results.get(7));
                // 1.1805916207174113E21, 1.2089258196146292E24 and 1.2379400392853803E27 are the
                // doubles for 1024^7, 1024^8 and 1024^9.
                TextUtil.appendScaledQuotientToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                TextUtil.appendScaledQuotientToField(input, 1.2089258196146292E24, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                TextUtil.appendScaledQuotientToField(input, 1.2379400392853803E27, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 2: // KiloBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8192, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1152921500000000000f, 6, 0), results.get(8));
                TextUtil.appendScaledQuotientToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                TextUtil.appendScaledQuotientToField(input, 1.2089258196146292E24, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 3: // MegaBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8388608, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1152921500000000000f, 6, 0), results.get(9));
                TextUtil.appendScaledQuotientToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 4: // GigaBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8589935000f, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1152921500000000000f, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 5: // TeraBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8796093000000f, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 6: // PetaBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 9007199000000000f, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 7: // ExaBytes
                // Products at 1024^6 and beyond go through appendScaledProductToField with double
                // factors rather than inline float multiplication.
                TextUtil.appendScaledProductToField(input, 9223372036854800000d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                // In float arithmetic this product passes Float.MAX_VALUE (about 3.4e38) and
                // becomes Infinity once the input exceeds about 2.95e20. Larger factors in the
                // lower cases overflow at smaller inputs.
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1152921500000000000f, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 8: // ZettaBytes
                TextUtil.appendScaledProductToField(input, 9.4447329657393E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                TextUtil.appendScaledProductToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1152921500000000000f, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 9: // YottaBytes
                TextUtil.appendScaledProductToField(input, 9671406556917000000000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                TextUtil.appendScaledProductToField(input, 1.2089258196146292E24, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                TextUtil.appendScaledProductToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1152921500000000000f, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 10: // BrontoBytes
                TextUtil.appendScaledProductToField(input, 9.903520314283042E27, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                TextUtil.appendScaledProductToField(input, 1.2379400392853803E27, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                TextUtil.appendScaledProductToField(input, 1.2089258196146292E24, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                TextUtil.appendScaledProductToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1152921500000000000f, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void convertDensity() {
        // Empty input returns without touching results, so the rows keep showing the last
        // conversion.
        if (TextUtil.editTextLength(inputField) > 0) {
            // a lone decimal point is not a number yet
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                // As with empty input, the rows keep their previous values.
                return;
            }
            // The field is read once as a float, and every row below is derived from this single
            // value.
            float value = TextUtil.parseFloatValue(inputField);
            // the selected position is the source unit; every result row is filled with the value scaled to its unit
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Row r of results must be the same unit as spinner position r. Every case
                    // writes the plain value into the row matching its own position (case 0 to row
                    // 0, case 9 to row 9, case 10 to row 10), so reordering the spinner entries or
                    // the list without the other shifts every result.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(2));
                    // A double literal such as 0.001 widens the float value and the product is
                    // computed in double. A literal with the F suffix keeps the product in float,
                    // which holds only about seven significant digits.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(3));
                    // In every case, row 4 gets the same factor as row 0, row 7 the same as row 3,
                    // and row 8 the same as row 1, so each of these pairs always shows equal
                    // numbers.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1.0F * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1E06F, 6, 0), results.get(5));
                    // Every row passes the same 6 and 0 to the formatter, so all rows share one
                    // format. A new row should pass them too.
                    TextUtil.appendScaledProductToField(value, 1e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(8));
                    // Each factor must be the reciprocal of its mirror, where the unit a to unit b
                    // factor mirrors the b to a factor. For example, case 0 row 9 uses
                    // 10.022412855 and case 9 row 0 uses 0.099776372663, whose product is about 1.
                    // Case 9 row 10 uses 0.83267418815, about 8.3454044873 / 10.022412855, and
                    // case 10 row 9 uses its reciprocal, 1.2009499204. Changing one factor means
                    // changing its mirror and every row derived from it.
                    TextUtil.appendScaledProductToField(value, 10.022412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 8.3454044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    // Called once per case after all eleven rows are written, so the list redraws
                    // once with a complete set. A new case needs its own call before its break.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-06 * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(5));
                    TextUtil.appendScaledProductToField(value, 1e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-06 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1.0F, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 0.010022412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 0.0083454044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-09 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1e-06, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-12 * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-09 * value, 6, 0), results.get(4));
                    TextUtil.appendScaledProductToField(value, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledProductToField(value, 1e-15, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-12 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1e-06, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 1.0022412855e-08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 8.3454044873e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(1));
                    TextUtil.appendScaledProductToField(value, 1E12, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(5));
                    TextUtil.appendScaledProductToField(value, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1.0F, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 10022.412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 8345.4044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                // Same factors as case 0, line for line. Likewise case 7 matches case 3 and case 8
                // matches case 1, so keep each pair in step when editing one.
                case 4:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1.0F * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1E06F, 6, 0), results.get(5));
                    TextUtil.appendScaledProductToField(value, 1e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 10.022412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 8.3454044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-06 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1000.0F, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-09 * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-06 * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(5));
                    TextUtil.appendScaledProductToField(value, 1e-12, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-09 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 1.0022412855e-05, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 8.3454044873e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(1));
                    // This product stays in float, so inputs above about 3.4E23 take it past the
                    // float range, while rows computed in double keep finite results.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E15F * value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E12F * value, 6, 0), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 1.0022412855E07, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 8.3454044873E06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(1));
                    TextUtil.appendScaledProductToField(value, 1E12, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1.0F * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1E09F, 6, 0), results.get(5));
                    TextUtil.appendScaledProductToField(value, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 10022.412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 8345.4044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 8:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1.0F * value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1e-06, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1000.0F, 6, 0), results.get(5));
                    TextUtil.appendScaledProductToField(value, 1e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1e-06, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 0.010022412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledProductToField(value, 0.0083454044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                // Unit 9 links to the rest through 0.099776372663, the reciprocal of the
                // 10.022412855 that case 0 uses for row 9. The other rows here are that number
                // times case 0's factors; for example, row 1 is 0.099776372663 × 1000 =
                // 99.776372663.
                case 9:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.099776372663 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(99.776372663 * value, 6, 0), results.get(1));
                    TextUtil.appendScaledProductToField(value, 9.9776372663E07, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 9.9776372663e-05, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.099776372663 * value, 6, 0), results.get(4));
                    TextUtil.appendScaledProductToField(value, 99776.372663, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledProductToField(value, 9.9776372663e-08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 9.9776372663e-05, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(99.776372663 * value, 6, 0), results.get(8));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(9));
                    TextUtil.appendScaledProductToField(value, 0.83267418815, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                // Same pattern for unit 10, built on 0.11982642681, about 1 / 8.3454044873. For
                // example, row 2 is 0.11982642681 × 1E09 = 1.1982642681E08.
                case 10:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.11982642681 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(119.82642681 * value, 6, 0), results.get(1));
                    TextUtil.appendScaledProductToField(value, 1.1982642681E08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 0.00011982642681, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.11982642681 * value, 6, 0), results.get(4));
                    TextUtil.appendScaledProductToField(value, 119826.42681, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledProductToField(value, 1.1982642681e-07, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 0.00011982642681, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(119.82642681 * value, 6, 0), results.get(8));
                    TextUtil.appendScaledProductToField(value, 1.2009499204, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                // Positions past 10, or no selection at all, leave every row unchanged and skip
                // the refresh.
                default:
                    break;
            }
        }
    }

    // Converts the input from the unit selected in the spinner into all nine result entries.
    public void convertForce() {
        // Empty input returns before any entry is touched, so the previous results stay on screen.
        if (editTextLength(inputField) > 0) {
            // Check if input is just "."
            if (editTextLength(inputField) == 1 && editTextEquals(inputField, ".")) {
                // A lone "." is kept away from parseFloatValue. Any other text, such as a lone
                // "-", is passed through as typed.
                return;
            }
            // Stored as float, so the input keeps only about seven significant digits. Multiplying
            // by a double literal widens the product but not the input. For example, 0.1f * 1000.0
            // gives 100.00000149011612, not 100.
            float countryInterest = parseFloatValue(inputField);
            // A position outside 0 to 8, including -1 when nothing is selected, matches no case.
            // No entry changes and the adapter is not notified.
            switch (unitSpinner.getSelectedItemPosition()) {
                // Rules every case keeps. The entry whose index equals the position gets the input
                // unscaled. Entries 0 and 7 always get the same factor. The factor from position i
                // into entry j and the one from j into i multiply to about 1, such as 1000 and
                // 0.001, or 0.0000980665 and 10197.16213. Changing one factor means changing its
                // partner in the other case.
                case 0:
                    InterestEntry altheaEntry = results.get(0);
                    // Entries 0 to 3 here get their key assigned from a returned string. From
                    // entry 4 on, the helpers are handed the entry itself. Each entry gets a fresh
                    // builder, so no text carries over between entries.
                    StringBuilder altheaBuilder = createBuilderOf("");
                    altheaEntry.key = altheaBuilder.append(formatter.formatDecimal(countryInterest, 6, 0)).toString();
                    InterestEntry ABCEntry = results.get(1);
                    // 1.0/1000.0 is folded to a constant at compile time, so it is the same 0.001
                    // that position 7 uses for entry 1.
                    ABCEntry.key = appendScaledProductString(countryInterest, 1.0/1000.0, formatter, 6, 0, createBuilderOf(""));
                    InterestEntry SHIBEntry = results.get(2);
                    SHIBEntry.key = appendScaledProductString(countryInterest, 1.0/1000000.0, formatter, 6, 0, createBuilderOf(""));
                    InterestEntry TIAEntry = results.get(3);
                    TIAEntry.key = appendScaledProductString(countryInterest, 101.9716213, formatter, 6, 0, createBuilderOf(""));
                    InterestEntry ALTGEntry = results.get(4);
                    StringBuilder ALTGTextBuilder = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.1019716213, formatter, 6, 0, ALTGTextBuilder, ALTGEntry);

                    InterestEntry ABCPEntry = results.get(5);
                    StringBuilder ABCPTextBuilder = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0001019716, formatter, 6, 0, ABCPTextBuilder, ABCPEntry);

                    InterestEntry CSREntry = results.get(6);
                    StringBuilder CSRTextBuilder = createBuilderOf("");
                    // The 0.01F literal keeps this product in float arithmetic, unlike the double
                    // factors elsewhere. An input of 2 gives 0.02.
                    appendToField(CSRTextBuilder, formatter.formatDecimal(countryInterest * 0.01F, 6, 0), CSREntry);

                    InterestEntry FSREntry = results.get(7);
                    StringBuilder FSRTextBuilder = createBuilderOf("");
                    // The factor 1.0 mirrors the unscaled entry 0 above, keeping entries 0 and 7
                    // equal.
                    appendToField(FSRTextBuilder, formatter.formatDecimal(countryInterest * 1.0, 6, 0), FSREntry);

                    InterestEntry USDEntry = results.get(8);
                    StringBuilder USDTextBuilder = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.2248089431, formatter, 6, 0, USDTextBuilder, USDEntry);

                    // One notify after all nine writes redraws the list once per conversion, not
                    // once per entry.
                    adapter.notifyDataSetChanged();
                    break;

                // With 2.5 typed, entry 0 and entry 7 get 2.5 * 1000 = 2500, entry 1 gets 2.5, and
                // entry 2 gets 2.5 * 0.001 = 0.0025.
                case 1:
                    InterestEntry altheaEntryABC = results.get(0);
                    StringBuilder altheaBuilderABC = createBuilderOf("");
                    appendToField(altheaBuilderABC, formatter.formatDecimal(countryInterest * 1000.0, 6, 0), altheaEntryABC);
                    InterestEntry ABCEntryABC = results.get(1);
                    StringBuilder ABCBuilderABC = createBuilderOf("");
                    appendToField(ABCBuilderABC, formatter.formatDecimal(countryInterest, 6, 0), ABCEntryABC);
                    InterestEntry SHIBEntryABC = results.get(2);
                    StringBuilder SHIBBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.001, formatter, 6, 0, SHIBBuilderABC, SHIBEntryABC);
                    InterestEntry TIAEntryABC = results.get(3);
                    StringBuilder TIABuilderABC = createBuilderOf("");
                    // Partner of the 0.0000098067 factor used by position 3 for entry 1. Their
                    // product is about 1.
                    appendScaledProductToField(countryInterest, 101971.6213, formatter, 6, 0, TIABuilderABC, TIAEntryABC);
                    InterestEntry ALTGEntryABC = results.get(4);
                    StringBuilder ALTGBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101.9716213, formatter, 6, 0, ALTGBuilderABC, ALTGEntryABC);
                    InterestEntry ABCPEntryABC = results.get(5);
                    StringBuilder ABCPBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.1019716213, formatter, 6, 0, ABCPBuilderABC, ABCPEntryABC);
                    InterestEntry CSREntryABC = results.get(6);
                    StringBuilder CSRBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 10.0, formatter, 6, 0, CSRBuilderABC, CSREntryABC);
                    InterestEntry FSREntryABC = results.get(7);
                    StringBuilder FSRBuilderABC = createBuilderOf("");
                    appendToField(FSRBuilderABC, formatter.formatDecimal(countryInterest * 1000.0, 6, 0), FSREntryABC);
                    InterestEntry USDEntryABC = results.get(8);
                    StringBuilder USDBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 224.8089431, formatter, 6, 0, USDBuilderABC, USDEntryABC);



                    adapter.notifyDataSetChanged();
                    break;

                // Factors here are those of position 1 scaled by 1000 where the source moves, e.g.
                // entry 3 goes from 101971.6213 to 101971621.3.
                case 2:
                    InterestEntry altheaEntrySHIB = results.get(0);
                    StringBuilder altheaBuilderSHIB = createBuilderOf("");
                    appendToField(altheaBuilderSHIB, formatter.formatDecimal(countryInterest * 1000000.0, 6, 0), altheaEntrySHIB);
                    InterestEntry ABCEntrySHIB = results.get(1);
                    StringBuilder ABCBuilderSHIB = createBuilderOf("");
                    // Integer literal 1000; the helper receives it as a number the same way as
                    // 1000.0 elsewhere.
                    appendScaledProductToField(countryInterest, 1000, formatter, 6, 0, ABCBuilderSHIB, ABCEntrySHIB);
                    InterestEntry SHIBEntrySHIB = results.get(2);
                    StringBuilder SHIBBuilderSHIB = createBuilderOf("");
                    appendToField(SHIBBuilderSHIB, formatter.formatDecimal(countryInterest, 6, 0), SHIBEntrySHIB);
                    InterestEntry TIAEntrySHIB = results.get(3);
                    StringBuilder TIABuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101971621.3, formatter, 6, 0, TIABuilderSHIB, TIAEntrySHIB);
                    InterestEntry ALTGEntrySHIB = results.get(4);
                    StringBuilder ALTGBuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101971.6213, formatter, 6, 0, ALTGBuilderSHIB, ALTGEntrySHIB);
                    InterestEntry ABCPEntrySHIB = results.get(5);
                    StringBuilder ABCPBuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101.9716213, formatter, 6, 0, ABCPBuilderSHIB, ABCPEntrySHIB);
                    InterestEntry CSREntrySHIB = results.get(6);
                    StringBuilder CSRBuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 10000.0, formatter, 6, 0, CSRBuilderSHIB, CSREntrySHIB);
                    InterestEntry FSREntrySHIB = results.get(7);
                    StringBuilder FSRBuilderSHIB = createBuilderOf("");
                    appendToField(FSRBuilderSHIB, formatter.formatDecimal(countryInterest * 1000000.0, 6, 0), FSREntrySHIB);
                    InterestEntry USDEntrySHIB = results.get(8);
                    StringBuilder USDBuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 224808.9431, formatter, 6, 0, USDBuilderSHIB, USDEntrySHIB);

                    adapter.notifyDataSetChanged();
                    break;

                // Factors here are the smallest in the table, down to 0.00000000980665 for entry
                // 2. With float input, results below the formatter's shown precision may come out
                // as zero.
                case 3:
                    InterestEntry altheaEntryTIA = results.get(0);
                    StringBuilder altheaBuilderTIA = createBuilderOf("");
                    appendToField(altheaBuilderTIA, formatter.formatDecimal(countryInterest * 0.00980665, 6, 0), altheaEntryTIA);
                    InterestEntry ABCEntryTIA = results.get(1);
                    StringBuilder ABCBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0000098067, formatter, 6, 0, ABCBuilderTIA, ABCEntryTIA);
                    InterestEntry SHIBEntryTIA = results.get(2);
                    StringBuilder SHIBBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.00000000980665, formatter, 6, 0, SHIBBuilderTIA, SHIBEntryTIA);
                    InterestEntry TIAEntryTIA = results.get(3);
                    StringBuilder TIABuilderTIA = createBuilderOf("");
                    appendToField(TIABuilderTIA, formatter.formatDecimal(countryInterest, 6, 0), TIAEntryTIA);
                    InterestEntry ALTGEntryTIA = results.get(4);
                    StringBuilder ALTGBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.001, formatter, 6, 0, ALTGBuilderTIA, ALTGEntryTIA);
                    InterestEntry ABCPEntryTIA = results.get(5);
                    StringBuilder ABCPBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.000001, formatter, 6, 0, ABCPBuilderTIA, ABCPEntryTIA);
                    InterestEntry CSREntryTIA = results.get(6);
                    StringBuilder CSRBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0000980665, formatter, 6, 0, CSRBuilderTIA, CSREntryTIA);
                    InterestEntry FSREntryTIA = results.get(7);
                    StringBuilder FSRBuilderTIA = createBuilderOf("");
                    appendToField(FSRBuilderTIA, formatter.formatDecimal(countryInterest * 0.00980665, 6, 0), FSREntryTIA);
                    InterestEntry USDEntryTIA = results.get(8);
                    StringBuilder USDBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0022046226, formatter, 6, 0, USDBuilderTIA, USDEntryTIA);

                    adapter.notifyDataSetChanged();
                    break;

                // With 3 typed, entry 3 gets 3 * 1000 = 3000, entries 0 and 7 get 3 * 9.80665 =
                // 29.41995, and entry 5 gets 3 * 0.001 = 0.003.
                case 4:
                    InterestEntry altheaEntryALTG = results.get(0);
                    StringBuilder altheaBuilderALTG = createBuilderOf("");
                    appendToField(altheaBuilderALTG, formatter.formatDecimal(countryInterest * 9.80665, 6, 0), altheaEntryALTG);
                    InterestEntry ABCEntryALTG = results.get(1);
                    StringBuilder ABCBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.00980665, formatter, 6, 0, ABCBuilderALTG, ABCEntryALTG);
                    InterestEntry SHIBEntryALTG = results.get(2);
                    StringBuilder SHIBBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0000098067, formatter, 6, 0, SHIBBuilderALTG, SHIBEntryALTG);
                    InterestEntry TIAEntryALTG = results.get(3);
                    StringBuilder TIABuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 1000, formatter, 6, 0, TIABuilderALTG, TIAEntryALTG);
                    InterestEntry ALTGEntryALTG = results.get(4);
                    StringBuilder ALTGBuilderALTG = createBuilderOf("");
                    appendToField(ALTGBuilderALTG, formatter.formatDecimal(countryInterest, 6, 0), ALTGEntryALTG);
                    InterestEntry ABCPEntryALTG = results.get(5);
                    StringBuilder ABCPBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.001, formatter, 6, 0, ABCPBuilderALTG, ABCPEntryALTG);
                    InterestEntry CSREntryALTG = results.get(6);
                    StringBuilder CSRBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0980665, formatter, 6, 0, CSRBuilderALTG, CSREntryALTG);
                    InterestEntry FSREntryALTG = results.get(7);
                    StringBuilder FSRBuilderALTG = createBuilderOf("");
                    appendToField(FSRBuilderALTG, formatter.formatDecimal(countryInterest * 9.80665, 6, 0), FSREntryALTG);
                    InterestEntry USDEntryALTG = results.get(8);
                    StringBuilder USDBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 2.20462262190, formatter, 6, 0, USDBuilderALTG, USDEntryALTG);

                    adapter.notifyDataSetChanged();
                    break;

                // Every factor here is 1000 times the one in position 4 for the same entry, e.g.
                // entry 6 goes from 0.0980665 to 98.0665.
                case 5:
                    InterestEntry altheaEntryABCP = results.get(0);
                    StringBuilder altheaBuilderABCP = createBuilderOf("");
                    appendToField(altheaBuilderABCP, formatter.formatDecimal(countryInterest * 9806.65, 6, 0), altheaEntryABCP);
                    InterestEntry ABCEntryABCP = results.get(1);
                    StringBuilder ABCBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 9.80665, formatter, 6, 0, ABCBuilderABCP, ABCEntryABCP);
                    InterestEntry SHIBEntryABCP = results.get(2);
                    StringBuilder SHIBBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.00980665, formatter, 6, 0, SHIBBuilderABCP, SHIBEntryABCP);
                    InterestEntry TIAEntryABCP = results.get(3);
                    StringBuilder TIABuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 1000000, formatter, 6, 0, TIABuilderABCP, TIAEntryABCP);
                    InterestEntry ALTGEntryABCP = results.get(4);
                    StringBuilder ALTGBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 1000.0, formatter, 6, 0, ALTGBuilderABCP, ALTGEntryABCP);
                    InterestEntry ABCPEntryABCP = results.get(5);
                    StringBuilder ABCPBuilderABCP = createBuilderOf("");
                    appendToField(ABCPBuilderABCP, formatter.formatDecimal(countryInterest, 6, 0), ABCPEntryABCP);
                    InterestEntry CSREntryABCP = results.get(6);
                    StringBuilder CSRBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 98.0665, formatter, 6, 0, CSRBuilderABCP, CSREntryABCP);
                    InterestEntry FSREntryABCP = results.get(7);
                    StringBuilder FSRBuilderABCP = createBuilderOf("");
                    appendToField(FSRBuilderABCP, formatter.formatDecimal(countryInterest * 9806.65, 6, 0), FSREntryABCP);
                    InterestEntry USDEntryABCP = results.get(8);
                    StringBuilder USDBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 2204.6226219, formatter, 6, 0, USDBuilderABCP, USDEntryABCP);

                    adapter.notifyDataSetChanged();
                    break;

                // Factors here are the reciprocals of column 6 in the other cases, e.g. 100.0
                // against the 0.01F of positions 0 and 7.
                case 6:
                    InterestEntry altheaEntryCSR = results.get(0);
                    StringBuilder altheaBuilderCSR = createBuilderOf("");
                    appendToField(altheaBuilderCSR, formatter.formatDecimal(countryInterest * 100.0, 6, 0), altheaEntryCSR);
                    InterestEntry ABCEntryCSR = results.get(1);
                    StringBuilder ABCBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.1, formatter, 6, 0, ABCBuilderCSR, ABCEntryCSR);
                    InterestEntry SHIBEntryCSR = results.get(2);
                    StringBuilder SHIBBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0001, formatter, 6, 0, SHIBBuilderCSR, SHIBEntryCSR);
                    InterestEntry TIAEntryCSR = results.get(3);
                    StringBuilder TIABuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 10197.16213, formatter, 6, 0, TIABuilderCSR, TIAEntryCSR);
                    InterestEntry ALTGEntryCSR = results.get(4);
                    StringBuilder ALTGBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 10.197162, formatter, 6, 0, ALTGBuilderCSR, ALTGEntryCSR);
                    InterestEntry ABCPEntryCSR = results.get(5);
                    StringBuilder ABCPBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.010197, formatter, 6, 0, ABCPBuilderCSR, ABCPEntryCSR);
                    InterestEntry CSREntryCSR = results.get(6);
                    StringBuilder CSRBuilderCSR = createBuilderOf("");
                    appendToField(CSRBuilderCSR, formatter.formatDecimal(countryInterest, 6, 0), CSREntryCSR);
                    InterestEntry FSREntryCSR = results.get(7);
                    StringBuilder FSRBuilderCSR = createBuilderOf("");
                    appendToField(FSRBuilderCSR, formatter.formatDecimal(countryInterest * 100.0, 6, 0), FSREntryCSR);
                    InterestEntry USDEntryCSR = results.get(8);
                    StringBuilder USDBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 22.480894, formatter, 6, 0, USDBuilderCSR, USDEntryCSR);

                    adapter.notifyDataSetChanged();
                    break;

                // Uses the same factors as position 0 for all nine entries. Entry 0 goes through
                // the helper with 1.0 instead of being formatted unscaled, and entry 7 is the
                // unscaled one.
                case 7:
                    InterestEntry altheaEntryFSR = results.get(0);
                    StringBuilder altheaBuilderFSR = createBuilderOf("");
                    // Factor 1.0 keeps entry 0 equal to the unscaled entry 7, matching the rule
                    // that entries 0 and 7 share a factor.
                    appendScaledProductToField(countryInterest, 1.0, formatter, 6, 0, altheaBuilderFSR, altheaEntryFSR);
                    InterestEntry ABCEntryFSR = results.get(1);
                    StringBuilder ABCBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.001, formatter, 6, 0, ABCBuilderFSR, ABCEntryFSR);
                    InterestEntry SHIBEntryFSR = results.get(2);
                    StringBuilder SHIBBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.000001, formatter, 6, 0, SHIBBuilderFSR, SHIBEntryFSR);
                    InterestEntry TIAEntryFSR = results.get(3);
                    StringBuilder TIABuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101.9716213, formatter, 6, 0, TIABuilderFSR, TIAEntryFSR);
                    InterestEntry ALTGEntryFSR = results.get(4);
                    StringBuilder ALTGBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.1019716213, formatter, 6, 0, ALTGBuilderFSR, ALTGEntryFSR);
                    InterestEntry ABCPEntryFSR = results.get(5);
                    StringBuilder ABCPBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0001019716, formatter, 6, 0, ABCPBuilderFSR, ABCPEntryFSR);
                    InterestEntry CSREntryFSR = results.get(6);
                    StringBuilder CSRBuilderFSR = createBuilderOf("");
                    appendToField(CSRBuilderFSR, formatter.formatDecimal(countryInterest * 0.01F, 6, 0), CSREntryFSR);
                    InterestEntry FSREntryFSR = results.get(7);
                    StringBuilder FSRBuilderFSR = createBuilderOf("");
                    appendToField(FSRBuilderFSR, formatter.formatDecimal(countryInterest, 6, 0), FSREntryFSR);
                    InterestEntry USDEntryFSR = results.get(8);
                    StringBuilder USDBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.2248089431, formatter, 6, 0, USDBuilderFSR, USDEntryFSR);

                    adapter.notifyDataSetChanged();
                    break;

                // With 10 typed, entry 3 gets 10 * 453.59237 = 4535.9237, entry 4 gets 4.5359237,
                // and entries 0 and 7 get 44.482216153.
                case 8:
                    InterestEntry altheaEntryUSD = results.get(0);
                    StringBuilder altheaBuilderUSD = createBuilderOf("");
                    appendToField(altheaBuilderUSD, formatter.formatDecimal(countryInterest * 4.4482216153, 6, 0), altheaEntryUSD);
                    InterestEntry ABCEntryUSD = results.get(1);
                    StringBuilder ABCBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0044482216, formatter, 6, 0, ABCBuilderUSD, ABCEntryUSD);
                    InterestEntry SHIBEntryUSD = results.get(2);
                    StringBuilder SHIBBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0000044482, formatter, 6, 0, SHIBBuilderUSD, SHIBEntryUSD);
                    InterestEntry TIAEntryUSD = results.get(3);
                    StringBuilder TIABuilderUSD = createBuilderOf("");
                    // Partner of the 0.0022046226 factor used by position 3 for entry 8. Their
                    // product is about 1.
                    appendScaledProductToField(countryInterest, 453.59237, formatter, 6, 0, TIABuilderUSD, TIAEntryUSD);
                    InterestEntry ALTGEntryUSD = results.get(4);
                    StringBuilder ALTGBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.45359237, formatter, 6, 0, ALTGBuilderUSD, ALTGEntryUSD);
                    InterestEntry ABCPEntryUSD = results.get(5);
                    StringBuilder ABCPBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0004535924, formatter, 6, 0, ABCPBuilderUSD, ABCPEntryUSD);
                    InterestEntry CSREntryUSD = results.get(6);
                    StringBuilder CSRBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.044482216153, formatter, 6, 0, CSRBuilderUSD, CSREntryUSD);
                    InterestEntry FSREntryUSD = results.get(7);
                    StringBuilder FSRBuilderUSD = createBuilderOf("");
                    appendToField(FSRBuilderUSD, formatter.formatDecimal(countryInterest * 4.4482216153, 6, 0), FSREntryUSD);
                    InterestEntry USDEntryUSD = results.get(8);
                    StringBuilder USDBuilderUSD = createBuilderOf("");
                    // Unscaled, since entry 8 is the source unit for this position.
                    appendToField(USDBuilderUSD, formatter.formatDecimal(countryInterest, 6, 0), USDEntryUSD);

                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    public void updateConversions() {
        // An empty field, or a lone "." that is not yet a number, leaves the rows showing their
        // previous values.
        if (TextUtil.editTextLength(inputField) > 0) {
            if (!(TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")))  {
                float inputValue = TextUtil.parseFloatValue(inputField);

                // Each case copies the raw input into its own row and converts it for the other
                // five. A position outside 0 to 5, such as no selection, updates nothing.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0: // metres per litre
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(2).key = TextUtil.appendScaledProductString(inputValue, 0.0006213711922373, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(3).key = TextUtil.appendScaledProductString(inputValue, 0.002824809362797, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.002352145832948, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            // Distance per litre and litres per 100 km are inverses: 20000 m/L
                            // gives 100000 / 20000 = 5 L/100 km. A zero input is float division,
                            // so it yields Infinity rather than throwing.
                            results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100000.0F / inputValue, 6, 0)).toString();
                            // Notified only after all six rows change, so one refresh covers them
                            // all.
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 1: // kilometres per litre
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(1000.0F * inputValue, 6, 0)).toString();
                            results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(2).key = TextUtil.appendScaledProductString(inputValue, 0.6213711922373, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            // The factor is miles per kilometre times litres per imperial gallon,
                            // so 10 km/L gives about 28.25 mpg imperial, or 23.52 mpg US on the
                            // next line.
                            results.get(3).key = TextUtil.appendScaledProductString(inputValue, 2.824809362797, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.appendScaledProductString(inputValue, 2.352145832948, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100.0F / inputValue, 6, 0)).toString();
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 2: // miles per litre
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.appendScaledProductString(inputValue, 1609.344, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(1).key = TextUtil.appendScaledProductString(inputValue, 1.609344, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(3).key = TextUtil.appendScaledProductString(inputValue, 4.546089999161, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.appendScaledProductString(inputValue, 3.785411783379, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(5).key = TextUtil.appendScaledQuotientString(62.1371, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 3: // miles per imperial gallon
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.appendScaledProductString(inputValue, 354.00619, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.35400619, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(2).key = TextUtil.appendScaledProductString(inputValue, 0.2199692483397, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.8326741846461, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            // 282.480936 is 100 times litres per imperial gallon over kilometres
                            // per mile, so 30 mpg imperial gives about 9.42 L/100 km.
                            results.get(5).key = TextUtil.appendScaledQuotientString(282.480936, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 4: // miles per US gallon
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.appendScaledProductString(inputValue, 425.1437075, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.4251437075, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(2).key = TextUtil.appendScaledProductString(inputValue, 0.2641720524015, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(3).key = TextUtil.appendScaledProductString(inputValue, 1.20094992548, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(5).key = TextUtil.appendScaledQuotientString(235.214583, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 5: // litres per 100 kilometres
                        if (results.size() > 0) {
                            // This is the same inverse run backwards: 5 L/100 km gives 20000 m/L
                            // and 20 km/L.
                            results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100000.0F / inputValue, 6, 0)).toString();
                            results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100.0F / inputValue, 6, 0)).toString();
                            results.get(2).key = TextUtil.appendScaledQuotientString(62.137119, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(3).key = TextUtil.appendScaledQuotientString(282.480936, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.appendScaledQuotientString(235.214583, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            adapter.notifyDataSetChanged();
                        }

                        break;
                }
            }
        }
    }

    // The spinner selects the source length unit; each result row receives the input converted to its unit.
    public void convertLength() {
        // On empty input nothing is recalculated, and the rows keep whatever they showed before.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone decimal point is not a number yet. Leaving here keeps it from reaching
            // parseFloatValue until more is typed.
            if (
                    (TextUtil.editTextLength(inputField) == 1) &&
                    TextUtil.editTextEquals(inputField, ".")
            ) {
                return;
            }
            // Only an empty list is caught here. A list with one to seven entries would still fail
            // at the first missing index.
            if (results.size() == 0) {
                return;
            }

            // The value is a float. Products written out below, such as value * 63360.0F, are
            // computed in float precision before formatting.
            float value = TextUtil.parseFloatValue(inputField);

            // Each case assumes the selected position is the source unit. Positions past 7 fall
            // through to default, which leaves every row as it was and skips the adapter refresh.
            switch (unitSpinner.getSelectedItemPosition()) {
                // Every case writes all eight rows. The row whose index equals the case number is
                // the source unit, so it is formatted straight from the input with no scaling.
                case 0:
                    results.get(0).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 10.0, formatter, 6, 0,            TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 0.03937008, formatter, 6, 0,     TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 0.00328084, formatter, 6, 0,     TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 1000.0, formatter, 6, 0,          TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 1E06, formatter, 6, 0,       TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString (value, 6.2137119e-07, formatter, 6, 0,                TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 0.001093613, formatter, 6, 0,    TextUtil.createBuilderOf(""));

                    // Needed because the entries are changed in place. Without this call the list
                    // keeps drawing the old text.
                    adapter.notifyDataSetChanged();
                    break;
                // Row 1 here is the diagonal entry for this position. Every other row is scaled by
                // one constant, applied either as a quotient or as a product, depending on the
                // helper named on that line.
                case 1:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.1, formatter, 6, 0,     TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(2).key = TextUtil.appendScaledProductString (value, 0.3937008, formatter, 6, 0,        TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 0.0328084, formatter, 6, 0,        TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 100.0, formatter, 6, 0,           TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 100000.0, formatter, 6, 0,        TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString (value, 6.2137119e-06, formatter, 6, 0,                 TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 0.010936, formatter, 6, 0,              TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.03937, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledProductString (value, 2.54, formatter, 6, 0,                       TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(3).key = TextUtil.appendScaledProductString (value, 0.083333, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 39.37, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    // This row divides inline instead of going through appendScaledQuotientString.
                    // For example, an input of 39370 gives 39370 / 39370.0F = 1 before formatting.
                    results.get(5).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value / 39370.0F, 6, 0))
                            .toString();
                    results.get(6).key = TextUtil.appendScaledProductString (value, 1.57828281218333e-05, formatter, 6, 0,             TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 0.027778, formatter, 6, 0,                     TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.0032808, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 0.032808, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 12.0, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 3.2808, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 3280.8, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString(value, 0.00018939, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString(value, 0.33333, formatter, 6, 0,                    TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.001, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 0.01, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 39.37008D, formatter, 6, 0,                         TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 3.28084D, formatter, 6, 0,                          TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 1000.0, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString (value, 0.0006213712D, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 1.0936D, formatter, 6, 0,                           TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 1e-06, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 1e-05, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 39370.08D, formatter, 6, 0,                         TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 3280.8D, formatter, 6, 0,                            TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 0.001, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(6).key = TextUtil.appendScaledProductString (value, 0.6213712D, formatter, 6, 0,                          TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 1093.613D, formatter, 6, 0,                          TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 6.2137119e-07, formatter, 6, 0,                      TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 6.2137119e-06, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    // This row multiplies inline as float. For example, an input of 2 gives 2 *
                    // 63360.0F = 126720 before formatting.
                    results.get(2).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value * (63360.0F), 6, 0))
                            .toString();
                    results.get(3).key = TextUtil.appendScaledProductString (value, 5280.0D, formatter, 6, 0,                            TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 0.00062137, formatter, 6, 0,                      TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 0.62137, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    // This is the diagonal entry for position 6. It sits between scaled rows 5 and
                    // 7, so a reordering must move it together with its case.
                    results.get(6).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(7).key = TextUtil.appendScaledProductString (value, 1760.0D, formatter, 6, 0,                            TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.0010936, formatter, 6, 0,                      TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 0.010936, formatter, 6, 0,                      TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 36.0D, formatter, 6, 0,                              TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 3.0D, formatter, 6, 0,                               TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 1.0936, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 1093.6, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString (value, 0.00056818, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    // Last row and last case. Adding a unit means adding a ninth row to every
                    // case, growing the list, and adding a new case, all in the same order.
                    results.get(7).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();

                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Recomputes all twelve result rows from the current text and spinner position. In each case,
     * the row matching the selected unit gets the input value itself. Reordering the spinner
     * entries or the results list therefore requires moving whole cases and rows together.
     */
    public void convertPower() {
        float value;

        // Empty input returns without touching results or notifying the adapter, so the previous
        // values stay on screen.
        if (inputField.getText().toString().length() > 0) {
            // Float.parseFloat rejects a lone ".", so without this return, typing ".5" would throw
            // a NumberFormatException on the first keystroke.
            if (inputField.getText().toString().length() == 1 && inputField.getText().toString().equals(".")) {
                return;
            }
            // The input is held as a float, about seven significant digits, e.g. "123456789"
            // parses to 123456792. Multiplying by a double literal widens the product to double,
            // so the factors themselves keep their full digits.
            value = Float.parseFloat(inputField.getText().toString());
            // Only positions 0 to 11 have a case. Any other position, such as -1 with nothing
            // selected, leaves results unchanged and skips notifyDataSetChanged.
            switch (unitSpinner.getSelectedItemPosition()) {
                // Watts are the base the other factors are built on. For example, 1 W gives 0.001
                // kW, 3600 J/h and 0.85984522786 kcal/h.
                case 0:
                    // from watts to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.001, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.000001, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 1000000000.0, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 0.0013596216173, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.0013404825737, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.0013404053118, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.0013410220924, 6, 0));
                    // 3600 J/h divided by 4186.8 J per kcal gives 0.85984522786 kcal/h per watt.
                    // The cal/h factor on the next row is the same value times 1000.
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 0.85984522786, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 859.84522786, 6, 0));
                    // One watt is one joule per second, so an hour of it is 3600 J.
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 3600.0, 6, 0));
                    // 3600 J/h divided by 1055.055852 J per BTU gives about 3.4121416 BTU/h per
                    // watt.
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3.4121416351, 6, 0));
                    // Called once, after all twelve rows are set. Without it the list keeps
                    // showing the previous conversion.
                    adapter.notifyDataSetChanged();
                    break;
                // Each factor here is the watts factor times 1000. For example, 2 kW gives 2000 W
                // and 7,200,000 J/h.
                case 1:
                    // from kilowatts to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 1000.0, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.001, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.000001, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1.359622, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 1.340482574, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 1.340405312, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1.341022, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 859.84522786, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 859845.22786, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 3600000.0, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3412.141633128, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Each factor here is the watts factor times 1,000,000. For example, 1 MW gives
                // 3,600,000,000 J/h.
                case 2:
                    // from megawatts to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 1000000.0, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 1000.0, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.001, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1359.621617304, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 1340.482573727, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 1340.405312, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1341.02209, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 859845.22786, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 859845227.86, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 3600000000.0, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3412141.6331279, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Each factor here is the watts factor times 1,000,000,000.
                case 3:
                    // from gigawatts to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 1000000000.0, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 1000000.0, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 1000.0, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1359621.6173039, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 1340482.573727, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 1340405.3117582, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1341022.0924, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 859845227.86, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 8.598452E11f, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 3600000000000.0, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3412141635.1, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Metric horsepower is taken as 735.49875 W, so the J/h factor is 735.49875 × 3600
                // = 2,647,795.5.
                case 4:
                    // from metric horsepower to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 735.49875, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.73549875, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.00073549875, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.00000073549875, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.98592325737, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.98586643129, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.98632007271, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 632.41509028, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 632415.09028, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 2647795.5, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 2509.6259075, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // The J/h factor follows from 746 × 3600 = 2,685,600.
                case 5:
                    // from electric horsepower (746 W) to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 746.0, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.746, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.000746, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.000000746, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1.014278, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.999942, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1.000402, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 641.44453998, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 641444.53998, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 2685600.0, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 2545.4576598, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // The J/h factor follows from 746.043 × 3600 = 2,685,754.8. The same number is the
                // divisor in the joules-per-hour case.
                case 6:
                    // from horsepower (746.043 W) to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 746.043, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.746043, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.000746043, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.000000746043, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1.014336, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 1.000058, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1.00046, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 641.48151333, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 641481.51333, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 2685754.8, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 2545.6043819, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Mechanical horsepower is taken as 745.699872 W. Every other row is that wattage
                // times the matching watts factor.
                case 7:
                    // from mechanical horsepower to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 745.699872, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.74569987, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.00074569987, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.00000074569987, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1.0138696633, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.99959768097, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.99954006673, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 641.18647463, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 641186.47463, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 2684519.532, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 2544.4335737, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // One kcal/h is 4186.8 J/h, and 4186.8 / 3600 = 1.163 W, the first factor here.
                case 8:
                    // from kilocalories per hour to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 1.163, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.001163, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.000001163, 6, 0));
                    // 860420650.095602 is 1,000,000,000 W per GW divided by the 1.163 W per
                    // kcal/h.
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 860420650.095602, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 0.0015812399409, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.0015589812332, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.0015588913776, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.0015596086935, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 1000.0, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 4186.8, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3.9683207217, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Each factor is the kcal/h factor divided by 1000. For example, 1000 cal/h gives
                // 1.163 W and 4186.8 J/h.
                case 9 :
                    // from calories per hour to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 0.001163, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.000001163, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value / 860420650.095602, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 860420650095.602, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 0.0000015812399409, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.0000015589812332,6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.0000015588913776,6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.0000015596086935,6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 0.001, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 4.1868, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 0.0039683207217, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Each row divides by the J/h value of the target unit, or multiplies by its
                // reciprocal. For example, 1/3600 = 0.00027777777778 W, and 2,685,754.8 matches
                // the 746.043 W horsepower case.
                case 10 :
                    // from joules per hour to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 0.00027777777778, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value / 3600000, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value / 3600000000.0, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 3600000000000.0, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value / 2647795.68, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.00000037235627048, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value / 2685754.8, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value / 2684519.537696, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 0.00023884589663, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 0.23884589663, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 0.00094781712088, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // One BTU (IT) is 1055.055852 J, so 1 BTU/h is 1055.055852 J/h. The watt factor
                // follows as 1055.055852 / 3600 = 0.29307107.
                case 11 :
                    // from british thermal units (IT) per hour to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 0.29307107, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.00029307107, 6, 0));
                    // 3412141.285852 is the number of BTU/h in one megawatt. The gigawatt divisor
                    // on the next row is 1000 times larger.
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value / 3412141.285852, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 3412141285.8518, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 0.00039846576218, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.0003928566622, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.00039283401895, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.00039301477953, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 0.25199576096, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 251.99576096, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 1055.055852, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Rewrites all six row keys from the input in the spinner's unit, then refreshes the list.
     * Empty input, a lone "." or a spinner position outside 0 to 5 leaves the rows and the adapter
     * untouched.
     */
    public void recalculate() {
        if (TextUtil.editTextLength(inputField) > 0) {
            // A bare decimal point is an unfinished entry with no number to parse, so the previous
            // results stay on screen.
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }

            double atm, pa, hpa, kpa, mpa, bar;

            // Parsed as a float, so the input keeps only about seven significant digits before any
            // conversion.
            float value = TextUtil.parseFloatValue(inputField);
            // The spinner picks the input unit; the rows are atm, Pa, hPa, kPa, MPa and bar.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    atm = value;
                    results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(atm, 6, 0)).toString();

                    // Factors from atm: for example, 1 atm gives 101325.01 Pa, 1013.2501 hPa and
                    // 1.0132501 bar.
                    results.get(1).key = TextUtil.appendScaledProductString(atm, 101325.01, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString(atm, 1013.2501, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString(atm, 101.32501, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledProductString(atm, 0.10132501, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledProductString(atm, 1.0132501, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    // Called after the keys change so the list redraws with the new values.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    pa = value;
                    // The atm factors for the other units are this one scaled by powers of ten:
                    // 0.00098692316931 per hPa, 0.0098692316931 per kPa and 0.98692316931 per bar.
                    results.get(0).key = TextUtil.appendScaledProductString(pa, 9.8692316931e-06, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    // The row matching the input unit shows the value without scaling.
                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(pa, 6, 0)).toString();
                    results.get(2).key = TextUtil.appendScaledProductString(pa, 0.01, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString(pa, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledProductString(pa, 1e-06, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledProductString(pa, 1e-05, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    hpa = value;
                    results.get(0).key = TextUtil.appendScaledProductString(hpa, 0.00098692316931, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    // Exact power-of-ten conversions are multiplied as floats. For example, 2.5
                    // hPa gives 250 Pa.
                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value * 100.0F, 6, 0)).toString();
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(hpa, 6, 0)).toString();
                    results.get(3).key = TextUtil.appendScaledProductString(hpa, 0.1, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledProductString(hpa, 0.0001, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledProductString(hpa, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    kpa = value;
                    results.get(0).key = TextUtil.appendScaledProductString(kpa, 0.0098692316931, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value * 1000.0F, 6, 0)).toString();
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value * 10.0F, 6, 0)).toString();
                    results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(kpa, 6, 0)).toString();
                    results.get(4).key = TextUtil.appendScaledProductString(kpa, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledProductString(kpa, 0.01, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    mpa = value;
                    results.get(0).key = TextUtil.appendScaledProductString(mpa, 9.8692316931, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    // 1 MPa is 1,000,000 Pa, 10,000 hPa and 10 bar.
                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(1E06F * value, 6, 0)).toString();
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(10000.0F * value, 6, 0)).toString();
                    results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value * 1000.0F, 6, 0)).toString();
                    results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(mpa, 6, 0)).toString();
                    results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value * 10.0F, 6, 0)).toString();

                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    bar = value;
                    results.get(0).key = TextUtil.appendScaledProductString(bar, 0.98692316931, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100000.0F * value, 6, 0)).toString();
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value * 1000.0F, 6, 0)).toString();
                    results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(value * 100.0F, 6, 0)).toString();
                    results.get(4).key = TextUtil.appendScaledProductString(bar, 0.1, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(bar, 6, 0)).toString();

                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    // Converts the entered speed from the unit chosen in the spinner into all nine result rows.
    public void convertSpeed() {
        // The parsed input is kept as a float, so conversions that stay in float carry about seven
        // significant digits.
        float baseValue;

        // Empty input updates nothing, so the rows keep showing the last conversion.
        if (TextUtil.editTextLength(inputField) > 0) {
            // reject just a point
            if ((TextUtil.editTextLength(inputField) == 1) && TextUtil.editTextEquals(inputField, ".")) return;

            baseValue = TextUtil.parseFloatValue(inputField);

            // Spinner positions map to source units in case order, and each case writes the
            // entered value unchanged into the row with its own index. The spinner entries and the
            // result rows must therefore stay in the same nine-unit order. A position outside 0 to
            // 8, such as -1 when nothing is selected, matches no case and leaves every row as it
            // was.
            switch(unitSpinner.getSelectedItemPosition()) {
                // meters per second
                case 0:
                    // Only emptiness is checked, yet rows 0 through 8 are all read, so the list
                    // must hold nine entries once it holds any. An empty list skips the update.
                    if (results.size() > 0) {
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 3.280839895, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        // Whole-number factors such as 60 are applied as float multiplications
                        // before formatting. Fractional factors go through
                        // appendScaledProductToField as doubles instead.
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue * 60.0F, 6, 0), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 196.8503937008, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        // 10 m/s × 3.6 = 36 km/h, because 1 m/s is 3600 m per hour, or 3.6 km/h.
                        TextUtil.appendScaledProductToField(baseValue, 3.6, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 2.2369362921, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 3.335640952e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.002938669958, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        // The adapter is notified once, after all nine rows are written, so the
                        // list redraws a single time per conversion.
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // feet per second
                case 1:
                    if (results.size() > 0) {
                        // 1 ft is exactly 0.3048 m, so 10 ft/s gives 3.048 m/s.
                        TextUtil.appendScaledProductToField(baseValue, 0.3048, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 18.288, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue * 60.0F, 6, 0), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.018288, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 1.09728, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 0.68181818182, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 1.0167033622e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.00089570660319, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // meters per minute
                case 2:
                    if (results.size() > 0) {
                        // 1/60 turns a per-minute speed into a per-second speed, so 120 m/min
                        // gives 2 m/s.
                        TextUtil.appendScaledProductToField(baseValue, 0.01666666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 0.054681, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 3.28084, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 0.06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 0.037282, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 5.559401586636e-11, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 4.9e-05, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // feet per minute
                case 3:
                    if (results.size() > 0) {
                        TextUtil.appendScaledProductToField(baseValue, 0.00508, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 0.01666666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 0.3048, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.0003048, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 0.018288, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 0.01136363636364, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 1.694505603607e-11, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 3.426181965334e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // kilometers per minute
                case 4:
                    if (results.size() > 0) {
                        TextUtil.appendScaledProductToField(baseValue, 16.66666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 54.68066491689, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        // 1 km/min is 1000 m/min. This is an exact factor, so it is multiplied in
                        // float like the ×60 rows.
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * baseValue, 6, 0), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 3280.839895013, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(4));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue * 60.0F, 6, 0), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 37.28227153424, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 5.559401586636e-08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.0485908649174, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // kilometers per hour
                case 5:
                    if (results.size() > 0) {
                        // 1 km/h is 1000 m / 3600 s, which is about 0.2778 m/s, so 36 km/h gives
                        // 10 m/s.
                        TextUtil.appendScaledProductToField(baseValue, 0.27777777778, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 0.91134441529, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 16.66666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 54.68066491689, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.01666666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 0.62137119224, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 9.2656693111e-10, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.00081629721056, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // miles per hour
                case 6:
                    if (results.size() > 0) {
                        // 1 mile is 1609.344 m, so 1 mph is 1609.344 / 3600 = 0.44704 m/s.
                        TextUtil.appendScaledProductToField(baseValue, 0.44704, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 1.4666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 26.8224, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        // 1 mph is 5280 ft per hour, which is 5280 / 60 = 88 ft/min. The exact
                        // factor lets this row multiply in float directly.
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue * 88.0F, 6, 0), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.0268224, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 1.609344, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 1.4911649312e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.001313703018, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // speed of light
                case 7:
                    if (results.size() > 0) {
                        // The speed of light, 2.9979245E08F, is a float, so it is stored as
                        // 299792448. The float product keeps only about seven significant digits,
                        // unlike the double factors used on the other rows.
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(2.9979245E08F * baseValue, 6, 0), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 9.8357105643E08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 1.798754748E10, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 5.90137795275591E10, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 1.798754748E07, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 1.0792528488E09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 6.7061662938E08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 874030.4897959, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // mach
                case 8:
                    if (results.size() > 0) {
                        // Mach is taken as a fixed 343 m/s, and every factor in this case derives
                        // from it. For example, 343 × 3.6 gives 1234.8 km/h and 343 × 60 gives
                        // 20580 m/min.
                        TextUtil.appendScaledProductToField(baseValue, 343.0, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 1125.32808399, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 20580.0, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 67519.685039, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 20.58, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 1234.8, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 767.2691481747, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 1.14412484653e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(baseValue, 6, 0), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    // Spinner positions: 0 Celsius, 1 Fahrenheit, 2 Kelvin, 3 Reaumur; results follow the same order.
    public void convertTemperature() {
        // Empty input leaves the previous results on screen.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone decimal point is a number still being typed, so this returns before parsing
            // and the old results stay shown.
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }
            float fValue = TextUtil.parseFloatValue(inputField);
            // Positions with no case, including -1 when nothing is selected, change nothing.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Once non-empty, the list must hold at least four entries, because all four
                    // slots are written unconditionally.
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        // The arguments 9, 5 and 32 are the Celsius-to-Fahrenheit factor 9/5 and
                        // offset 32; 100 °C gives 212.
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(TextUtil.scaleAndOffsetFloat(fValue, 9.0F, 5.0F, 32.0F), 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(273.15 + fValue, 6, 0))
                                                     .toString();
                        // Reaumur is Celsius times 4/5, so 100 °C gives 80. This is the same
                        // factor as the 0.8 in the Kelvin case.
                        results.get(3).key = TextUtil.appendScaledProductString(fValue, (4D / 5), formatter, 6, 0, TextUtil.createBuilderOf(""));
                        // Called only after every slot is written, so the list redraws once with a
                        // consistent set.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (results.size() > 0) {
                        // 212 °F gives 100 °C.
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((5 * (fValue - 32)) / 9, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        // 459.67 is 32 plus 273.15 × 9/5, so 32 °F gives 273.15 K.
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(5*(fValue+459.67)/9, 6, 0))
                                                     .toString();
                        // 4/9 is 5/9 × 4/5, so 212 °F gives 80 Reaumur.
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(4.0f * (fValue-32) / 9.0f, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((fValue - 273.15), 6, 0))
                                                     .toString();
                        // 1.8 is 9/5; 373.15 K gives 212 °F.
                        results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((1.8 * (fValue - 273.15) + 32), 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        // Kelvin is shifted to Celsius first, then scaled by 0.8 to Reaumur.
                        results.get(3).key = TextUtil.appendScaledProductString(fValue-273.15, 0.8, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (results.size() > 0) {
                        // Celsius is Reaumur × 5/4; 80 gives 100.
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(((5 * fValue) / 4), 6, 0))
                                                     .toString();
                        // 2.25 is 5/4 × 9/5, so 80 Reaumur gives 212 °F.
                        results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((2.25 * fValue + 32), 6, 0))
                                                     .toString();
                        // Dividing by 0.8 is the same as multiplying by 5/4 before the Kelvin
                        // offset.
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((fValue / 0.8 + 273.15), 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    // Spinner positions: 0 milliseconds, 1 seconds, 2 minutes, 3 hours, 4 days, 5 weeks, 6 months, 7 years;
    // results follow the same order.
    public void convertDuration() {
        float fValue;
        if (TextUtil.editTextLength(inputField) > 0) {
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }
            fValue = TextUtil.parseFloatValue(inputField);
            // Positions outside 0 to 7, including -1 when nothing is selected, fall to default and
            // change nothing.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Once non-empty, the list must hold at least eight entries, because all eight
                    // slots are written unconditionally.
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue , 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 1000.0F, 6, 0))
                                                     .toString();
                        // 60,000 ms make one minute; dividing that result by 60 gives hours.
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 60000.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 60000.0F / 60.0F, 6, 0))
                                                     .toString();
                        // 8.64E07 is 86,400,000 ms per day, and 6.048E08 below is seven such days.
                        results.get(4).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 8.64E07F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 6.048E08F, 6, 0))
                                                     .toString();
                        // This month is 30 days of milliseconds (30 × 86,400,000).
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 2.592E09F, 6, 0))
                                                     .toString();
                        // This year is 365.2425 days of milliseconds (365.2425 × 86,400,000).
                        results.get(7).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 3.1556952E10F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 1000.0F, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 60.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 3600.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 86400.0F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 604800.0F, 6, 0))
                                                     .toString();
                        // From seconds, a month is 30 days (2,592,000 s) and a year is 365.2425
                        // days (31,556,952 s).
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 2.592E06F, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 3.1556952E07F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 60.0F * 1000.0F, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue * 60.0F, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 60.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 1440.0F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 10080.0F, 6, 0))
                                                     .toString();
                        // From minutes, 44,640 is 31 days and 525,600 is 365 days.
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 44640.0F, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 525600.0F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 3.6E06F, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue * 3600.0F, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 60.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 24.0F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 168.0F, 6, 0))
                                                     .toString();
                        // From hours, 720 is 30 days and 8,760 is 365 days.
                        results.get(6).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 720.0F, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 8760.0F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (results.size() > 0) {
                        // These products are computed in float, which keeps about seven
                        // significant digits, so large millisecond counts round in their low
                        // digits.
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 8.64E07F, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue * 86400.0F, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 1440.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 24.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 7.0F, 6, 0))
                                                     .toString();
                        // 0.0328767 is about 12/365, so 365 days gives about 12 months.
                        results.get(6).key = TextUtil.appendScaledProductString(fValue, 0.0328767, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(7).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 365.0F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    if (results.size() > 0) {
                        // 6.048E08 ms per week is passed as a double rather than multiplied in
                        // float.
                        results.get(0).key = TextUtil.appendScaledProductString(fValue, 6.048E08, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue * 604800.0F, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 10080.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 168.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 7.0F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        // 0.230137 is about 12 × 7 / 365, the number of months in one week.
                        results.get(6).key = TextUtil.appendScaledProductString(fValue, 0.230137, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        // 52.143 is about 365/7 weeks per year, so the quotient turns weeks into
                        // years.
                        results.get(7).key = TextUtil.appendScaledQuotientString(fValue, 52.143, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 6:
                    if (results.size() > 0) {
                        // Here a month is 365/12 = 30.416667 days: 2.628E09 ms, 2.628E06 s, 43,800
                        // min and 730 h. 4.345238 weeks is 30.416667/7.
                        results.get(0).key = TextUtil.appendScaledProductString(fValue, 2.628E09, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(1).key = TextUtil.appendScaledProductString(fValue, 2.628E06, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(2).key = TextUtil.appendScaledProductString(fValue, 43800.0, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(3).key = TextUtil.appendScaledProductString(fValue, 730.0, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(4).key = TextUtil.appendScaledProductString(fValue, 30.416667, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(5).key = TextUtil.appendScaledProductString(fValue, 4.345238, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 12.0F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 7:
                    if (results.size() > 0) {
                        // Here a year is 365 days: 3.1536E10 ms and 3.1536E07 s.
                        results.get(0).key = TextUtil.appendScaledProductString(fValue, 3.1536E10, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(1).key = TextUtil.appendScaledProductString(fValue, 3.1536E07, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 525600.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 8760.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 365.0F, 6, 0))
                                                     .toString();
                        // 52.143 is about 365/7 weeks in a year.
                        results.get(5).key = TextUtil.appendScaledProductString(fValue, 52.143, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 12.0F, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // Converts the entered volume from the unit chosen in the spinner into every result row.
    public void convertVolume() {
        // An empty field also leaves the rows as they were rather than clearing them.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone "." is unfinished input, so this returns without touching the rows and they
            // keep their last values. Longer entries such as ".5" pass this check and are parsed.
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }
            // The value is held as a float, so it keeps only about seven significant digits before
            // any factor is applied. The longer double factors below cannot restore digits the
            // parse already dropped.
            final float input = TextUtil.parseFloatValue(inputField);
            // Each case is one source unit and writes all eleven rows. The row that matches the
            // source unit just echoes the input, so case n writes formatDecimal(input) into row n.
            // Positions outside 0 to 10 match no case, including -1 when nothing is selected, and
            // leave both the rows and the adapter untouched.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    InterestEntry frommillilitre = results.get(0);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6,0), frommillilitre);
                    frommillilitre = results.get(1);
                    // A decilitre is 100 mL, so this row divides by 100. Like the /1000f and
                    // /1000000f rows, it divides in float because both operands are float.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 100f, 6,0), frommillilitre);
                    frommillilitre = results.get(2);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1000f, 6,0), frommillilitre);
                    frommillilitre = results.get(3);
                    // Factors out of millilitres are the reciprocal of the target unit's size in
                    // millilitres. For example, 1 / 4546.09 is about 0.00021997, the imperial
                    // gallon factor here.
                    TextUtil.appendScaledProductToField(input, 0.0002199692483, formatter, 6,0, TextUtil.createBuilderOf(""), frommillilitre);
                    frommillilitre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.00022702074457, formatter, 6,0, TextUtil.createBuilderOf(""), frommillilitre);
                    frommillilitre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.00026417205236, formatter, 6,0, TextUtil.createBuilderOf(""), frommillilitre);
                    frommillilitre = results.get(6);
                    // Rows 0 and 6 are millilitre and cubic centimetre, which are the same size,
                    // so every case writes the same value to both. Keep their factors equal when
                    // editing either one.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1f, 6,0), frommillilitre);
                    frommillilitre = results.get(7);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1000000f, 6,0), frommillilitre);
                    frommillilitre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 0.061023744095, formatter, 6,0, TextUtil.createBuilderOf(""), frommillilitre);
                    frommillilitre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 3.5314666721E-5, formatter, 6,0, TextUtil.createBuilderOf(""), frommillilitre);
                    frommillilitre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 1.3079506193E-6, formatter, 6,0, TextUtil.createBuilderOf(""), frommillilitre);
                    // Every case ends with a single notifyDataSetChanged after all eleven writes,
                    // so the list redraws once per conversion. A case without it would change the
                    // entries without telling the adapter.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    InterestEntry fromdecilitre = results.get(0);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 100f, 6,0), fromdecilitre);
                    fromdecilitre = results.get(1);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6,0), fromdecilitre);
                    fromdecilitre = results.get(2);
                    TextUtil.appendScaledProductToField(input, 0.1, formatter, 6,0, TextUtil.createBuilderOf(""), fromdecilitre);
                    fromdecilitre = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.02199692483, formatter, 6,0, TextUtil.createBuilderOf(""), fromdecilitre);
                    fromdecilitre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.022702074457, formatter, 6,0, TextUtil.createBuilderOf(""), fromdecilitre);
                    fromdecilitre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.026417205236, formatter, 6,0, TextUtil.createBuilderOf(""), fromdecilitre);
                    fromdecilitre = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 100f, 6,0), fromdecilitre);
                    fromdecilitre = results.get(7);
                    TextUtil.appendScaledProductToField(input, 1.0E-4, formatter, 6,0, TextUtil.createBuilderOf(""), fromdecilitre);
                    fromdecilitre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 6.1023744095, formatter, 6,0, TextUtil.createBuilderOf(""), fromdecilitre);
                    fromdecilitre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.0035314666721, formatter, 6,0, TextUtil.createBuilderOf(""), fromdecilitre);
                    fromdecilitre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 1.3079506193E-4, formatter, 6,0, TextUtil.createBuilderOf(""), fromdecilitre);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    InterestEntry fromlitre = results.get(0);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1000f, 6,0), fromlitre);
                    fromlitre = results.get(1);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 10f, 6,0), fromlitre);
                    fromlitre = results.get(2);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6,0), fromlitre);
                    fromlitre = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.2199692483, formatter, 6,0, TextUtil.createBuilderOf(""), fromlitre);
                    fromlitre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.22702074457, formatter, 6,0, TextUtil.createBuilderOf(""), fromlitre);
                    fromlitre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.26417205236, formatter, 6,0, TextUtil.createBuilderOf(""), fromlitre);
                    fromlitre = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1000f, 6,0), fromlitre);
                    fromlitre = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.001, formatter, 6,0, TextUtil.createBuilderOf(""), fromlitre);
                    fromlitre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 61.023744095, formatter, 6,0, TextUtil.createBuilderOf(""), fromlitre);
                    fromlitre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.035314666721, formatter, 6,0, TextUtil.createBuilderOf(""), fromlitre);
                    fromlitre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 0.0013079506193, formatter, 6,0, TextUtil.createBuilderOf(""), fromlitre);
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    InterestEntry fromimperialgallon = results.get(0);
                    // 4546.09 mL per imperial gallon is the base figure for this case. The
                    // decilitre, litre and cubic metre rows divide it by 100, 1000 and 1,000,000,
                    // giving 45.4609, 4.54609 and 0.00454609.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(4546.09 * input, 6,0), fromimperialgallon);
                    fromimperialgallon = results.get(1);
                    TextUtil.appendScaledProductToField(input, 45.4609, formatter, 6,0, TextUtil.createBuilderOf(""), fromimperialgallon);
                    fromimperialgallon = results.get(2);
                    TextUtil.appendScaledProductToField(input, 4.54609, formatter, 6,0, TextUtil.createBuilderOf(""), fromimperialgallon);
                    fromimperialgallon = results.get(3);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6,0), fromimperialgallon);
                    fromimperialgallon = results.get(4);
                    TextUtil.appendScaledProductToField(input, 1.0320567367, formatter, 6,0, TextUtil.createBuilderOf(""), fromimperialgallon);
                    fromimperialgallon = results.get(5);
                    // Cross factors are ratios of millilitre sizes. 4546.09 / 3785.411784 gives
                    // the 1.2009499255 used here, and case 5 row 3 holds its reciprocal
                    // 0.83267418463. Changing either gallon's size means updating both directions
                    // and every row derived from it.
                    TextUtil.appendScaledProductToField(input, 1.2009499255, formatter, 6,0, TextUtil.createBuilderOf(""), fromimperialgallon);
                    fromimperialgallon = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(4546.09 * input, 6,0), fromimperialgallon);
                    fromimperialgallon = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.00454609, formatter, 6,0, TextUtil.createBuilderOf(""), fromimperialgallon);
                    fromimperialgallon = results.get(8);
                    TextUtil.appendScaledProductToField(input, 277.41943279, formatter, 6,0, TextUtil.createBuilderOf(""), fromimperialgallon);
                    fromimperialgallon = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.16054365324, formatter, 6,0, TextUtil.createBuilderOf(""), fromimperialgallon);
                    fromimperialgallon = results.get(10);
                    TextUtil.appendScaledProductToField(input, 0.005946061231, formatter, 6,0, TextUtil.createBuilderOf(""), fromimperialgallon);
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    InterestEntry fromusdrygallon = results.get(0);
                    // 4404.8838 mL per US dry gallon. Divided by 4546.09 it gives the imperial
                    // gallon factor 0.96893897833 two rows down.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(4404.8838 * input, 6,0), fromusdrygallon);
                    fromusdrygallon = results.get(1);
                    TextUtil.appendScaledProductToField(input, 44.048838, formatter, 6,0, TextUtil.createBuilderOf(""), fromusdrygallon);
                    fromusdrygallon = results.get(2);
                    TextUtil.appendScaledProductToField(input, 4.4048838, formatter, 6,0, TextUtil.createBuilderOf(""), fromusdrygallon);
                    fromusdrygallon = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.96893897833, formatter, 6,0, TextUtil.createBuilderOf(""), fromusdrygallon);
                    fromusdrygallon = results.get(4);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input,6,0), fromusdrygallon);
                    fromusdrygallon = results.get(5);
                    TextUtil.appendScaledProductToField(input, 1.1636471938, formatter, 6,0, TextUtil.createBuilderOf(""), fromusdrygallon);
                    fromusdrygallon = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(4404.8838 * input, 6,0), fromusdrygallon);
                    fromusdrygallon = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.0044048838, formatter, 6,0, TextUtil.createBuilderOf(""), fromusdrygallon);
                    fromusdrygallon = results.get(8);
                    TextUtil.appendScaledProductToField(input, 268.80250178, formatter, 6,0, TextUtil.createBuilderOf(""), fromusdrygallon);
                    fromusdrygallon = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.15555700334, formatter, 6,0, TextUtil.createBuilderOf(""), fromusdrygallon);
                    fromusdrygallon = results.get(10);
                    TextUtil.appendScaledProductToField(input, 0.0057613704942, formatter, 6,0, TextUtil.createBuilderOf(""), fromusdrygallon);
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    InterestEntry fromusgallon = results.get(0);
                    // 3785.411784 mL per US gallon. The decilitre, litre and cubic metre rows use
                    // the same digits scaled by powers of ten.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(3785.411784 * input, 6,0), fromusgallon);
                    fromusgallon = results.get(1);
                    TextUtil.appendScaledProductToField(input, 37.85411784, formatter, 6,0, TextUtil.createBuilderOf(""), fromusgallon);
                    fromusgallon = results.get(2);
                    TextUtil.appendScaledProductToField(input, 3.785411784, formatter, 6,0, TextUtil.createBuilderOf(""), fromusgallon);
                    fromusgallon = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.83267418463, formatter, 6,0, TextUtil.createBuilderOf(""), fromusgallon);
                    fromusgallon = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.85936700169, formatter, 6,0, TextUtil.createBuilderOf(""), fromusgallon);
                    fromusgallon = results.get(5);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input,6,0), fromusgallon);
                    fromusgallon = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(3785.411784 * input, 6,0), fromusgallon);
                    fromusgallon = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.003785411784, formatter, 6,0, TextUtil.createBuilderOf(""), fromusgallon);
                    fromusgallon = results.get(8);
                    // There are 231 cubic inches in a US gallon. Case 8 row 5 uses the reciprocal
                    // 0.004329004329, and case 9 row 5 uses 1728 / 231 = 7.4805194805.
                    TextUtil.appendScaledProductToField(input, 231.0, formatter, 6,0, TextUtil.createBuilderOf(""), fromusgallon);
                    fromusgallon = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.13368055556, formatter, 6,0, TextUtil.createBuilderOf(""), fromusgallon);
                    fromusgallon = results.get(10);
                    TextUtil.appendScaledProductToField(input, 0.0049511316873, formatter, 6,0, TextUtil.createBuilderOf(""), fromusgallon);
                    adapter.notifyDataSetChanged();
                    break;

                case 6:
                    InterestEntry fromcubiccentimetre = results.get(0);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1f, 6,0), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(1);
                    TextUtil.appendScaledProductToField(input, 1.0E-2, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(2);
                    TextUtil.appendScaledProductToField(input, 1.0E-3, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.0002199692483, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.00022702074457, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.00026417205236, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input,6,0), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(7);
                    TextUtil.appendScaledProductToField(input, 1.0E-6, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 0.061023744095, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 3.5314666721E-5, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 1.3079506193E-6, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubiccentimetre);
                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    InterestEntry fromcubicmetre = results.get(0);
                    // input * 1000000f multiplies two floats, so this product stays in float
                    // precision. Rows that use double factors are computed in double.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1000000f, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(1);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 10000f, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(2);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1000f, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(3);
                    TextUtil.appendScaledProductToField(input, 219.9692483, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicmetre);
                    fromcubicmetre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 227.02074457, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicmetre);
                    fromcubicmetre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 264.17205236, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicmetre);
                    fromcubicmetre = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1000000f, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(7);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 61023.744095, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicmetre);
                    fromcubicmetre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 35.314666721, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicmetre);
                    fromcubicmetre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 1.3079506193, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicmetre);
                    adapter.notifyDataSetChanged();
                    break;
                case 8:
                    InterestEntry fromcubicinch = results.get(0);
                    // 16.387064 mL per cubic inch. Times 1728 it gives 28316.846592, the cubic
                    // foot size used in case 9.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(16.387064 * input, 6,0), fromcubicinch);
                    fromcubicinch = results.get(1);
                    TextUtil.appendScaledProductToField(input, 0.16387064, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicinch);
                    fromcubicinch = results.get(2);
                    TextUtil.appendScaledProductToField(input, 0.016387064, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicinch);
                    fromcubicinch = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.0036046501499, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicinch);
                    fromcubicinch = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.0037202034705, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicinch);
                    fromcubicinch = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.004329004329, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicinch);
                    fromcubicinch = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(16.387064 * input, 6,0), fromcubicinch);
                    fromcubicinch = results.get(7);
                    TextUtil.appendScaledProductToField(input, 1.6387064E-5, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicinch);
                    fromcubicinch = results.get(8);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6,0), fromcubicinch);
                    fromcubicinch = results.get(9);
                    // Inch-based rows use exact powers. A foot is 12 inches and a yard 36, so
                    // 1/1728 gives 0.0005787037037 cubic feet and 1/46656 gives 2.1433470508E-5
                    // cubic yards.
                    TextUtil.appendScaledProductToField(input, 0.0005787037037, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicinch);
                    fromcubicinch = results.get(10);
                    TextUtil.appendScaledProductToField(input, 2.1433470508E-5, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicinch);
                    adapter.notifyDataSetChanged();
                    break;
                case 9:
                    InterestEntry fromcubicfoot = results.get(0);
                    // 28316.846592 mL per cubic foot, which is 1728 × 16.387064 from case 8.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(28316.846592 * input, 6,0), fromcubicfoot);
                    fromcubicfoot = results.get(1);
                    TextUtil.appendScaledProductToField(input, 283.16846592, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicfoot);
                    fromcubicfoot = results.get(2);
                    TextUtil.appendScaledProductToField(input, 28.316846592, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicfoot);
                    fromcubicfoot = results.get(3);
                    TextUtil.appendScaledProductToField(input, 6.228835459, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicfoot);
                    fromcubicfoot = results.get(4);
                    TextUtil.appendScaledProductToField(input, 6.4285115971, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicfoot);
                    fromcubicfoot = results.get(5);
                    TextUtil.appendScaledProductToField(input, 7.4805194805, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicfoot);
                    fromcubicfoot = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(28316.846592 * input, 6,0), fromcubicfoot);
                    fromcubicfoot = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.028316846592, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicfoot);
                    fromcubicfoot = results.get(8);
                    // 1728.0f is 12³. Both operands are float, so unlike the double factors beside
                    // it, this row multiplies in float.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1728.0f, 6,0), fromcubicfoot);
                    fromcubicfoot = results.get(9);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input,6,0), fromcubicfoot);
                    fromcubicfoot = results.get(10);
                    // 0.037037037037 is 1/27, the number of cubic feet in a cubic yard.
                    TextUtil.appendScaledProductToField(input, 0.037037037037, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicfoot);
                    adapter.notifyDataSetChanged();
                    break;
                case 10:
                    InterestEntry fromcubicyard = results.get(0);
                    // 764554.85798 is 27 × 28316.846592, the cubic foot size from case 9, so
                    // changing that size means changing this one too.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 764554.85798, 6,0), fromcubicyard);
                    fromcubicyard = results.get(1);
                    TextUtil.appendScaledProductToField(input, 7645.5485798, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicyard);
                    fromcubicyard = results.get(2);
                    TextUtil.appendScaledProductToField(input, 764.55485798, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicyard);
                    fromcubicyard = results.get(3);
                    TextUtil.appendScaledProductToField(input, 168.17855739, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicyard);
                    fromcubicyard = results.get(4);
                    TextUtil.appendScaledProductToField(input, 173.56981312, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicyard);
                    fromcubicyard = results.get(5);
                    TextUtil.appendScaledProductToField(input, 201.97402597, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicyard);
                    fromcubicyard = results.get(6);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 764554.85798, 6,0), fromcubicyard);
                    fromcubicyard = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.76455485798, formatter, 6,0, TextUtil.createBuilderOf(""), fromcubicyard);
                    fromcubicyard = results.get(8);
                    // 46656 is 36³ and the next row's 27 is 3³. Like rows 8 and 9 of case 9, these
                    // are float products.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(46656.0f * input, 6,0), fromcubicyard);
                    fromcubicyard = results.get(9);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 27.0f, 6,0), fromcubicyard);
                    fromcubicyard = results.get(10);
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input,6,0), fromcubicyard);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

  /**
   * Recomputes every row from the input field and the selected source unit. An empty field or a
   * lone "." returns early, leaving the previous results on screen.
   */
  public void convertWeight(){
    // No input value no calculation.
    if(TextUtil.editTextLength(this.inputField) <= 0)
      return;
    // Just a dot no calculation.
    if(TextUtil.editTextLength(this.inputField) == 1)
      if(TextUtil.editTextEquals(this.inputField, "."))
        return;
    // The value is a float, so it keeps only about seven significant digits. Results for very
    // large or very small inputs are rounded accordingly.
    float inputValue = TextUtil.parseFloatValue(this.inputField);
    // Any position outside 0 to 6, such as no selection, matches no case. No row is updated and
    // the adapter is not notified.
    switch(this.unitSpinner.getSelectedItemPosition()){
      // Identity rows still go through formatDecimal with the same arguments as the other rows, so
      // all seven rows share one number format.
      case 0: { //µg
        // µg to µg
        this.results.get(0).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // µg to mg
        this.results.get(1).key = TextUtil.appendScaledQuotientString(inputValue, 1000d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // µg to g
        this.results.get(2).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000f, 6, 0)).toString();
        // µg to kg
        this.results.get(3).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000_000f, 6, 0)).toString();
        // µg to lb
        this.results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.0000000022046228d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // µg to oz
        this.results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.000000035273962d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // µg to t
        this.results.get(6).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000_000_000f, 6, 0)).toString();
        // Notifies once, after all seven rows are set, so the list redraws a single time with
        // consistent values.
        this.adapter.notifyDataSetChanged();
        break;
      }
      case 1: { //mg
        // mg to µg
        this.results.get(0).key = TextUtil.appendScaledQuotientString(inputValue, 0.001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // mg to mg
        this.results.get(1).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // mg to g
        this.results.get(2).key = TextUtil.appendScaledQuotientString(inputValue, 1000d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // mg to kg
        this.results.get(3).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000f, 6, 0)).toString();
        // mg to lb
        this.results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.0000022046228d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // mg to oz
        this.results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.00003527396194958d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // mg to t
        this.results.get(6).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000_000f, 6, 0)).toString();
        this.adapter.notifyDataSetChanged();
        break;
      }
      case 2: { //g
        // g to µg
        this.results.get(0).key = TextUtil.appendScaledQuotientString(inputValue, 0.000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to mg
        this.results.get(1).key = TextUtil.appendScaledQuotientString(inputValue, 0.001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to g
        this.results.get(2).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // g to kg
        this.results.get(3).key = TextUtil.appendScaledQuotientString(inputValue, 1000d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to lb
        this.results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.002204623d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to oz
        this.results.get(5).key = TextUtil.appendScaledProductString(inputValue, 0.03527396d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to t
        this.results.get(6).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000f, 6, 0)).toString();
        this.adapter.notifyDataSetChanged();
        break;
      }
      case 3: { //kg
        // kg to µg
        this.results.get(0).key = TextUtil.appendScaledQuotientString(inputValue, 0.000000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to mg
        this.results.get(1).key = TextUtil.appendScaledQuotientString(inputValue, 0.000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to g
        this.results.get(2).key = TextUtil.appendScaledQuotientString(inputValue, 0.001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to kg
        this.results.get(3).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // kg to lb
        this.results.get(4).key = TextUtil.appendScaledProductString(inputValue, 2.204623d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to oz
        this.results.get(5).key = TextUtil.appendScaledProductString(inputValue, 35.27396d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to t
        this.results.get(6).key = TextUtil.appendScaledQuotientString(inputValue, 1000d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        this.adapter.notifyDataSetChanged();
        break;
      }
      // The first conversion multiplies two floats in float arithmetic, unlike the other rows.
      // Near 4.5e8 adjacent floats are 32 apart, so 1 lb gives a value rounded to a multiple of 32
      // near 453,592,400.
      case 4: { //lb
        // lb to µg
        this.results.get(0).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(4.535924E08F * inputValue, 6, 0)).toString();
        // lb to mg
        this.results.get(1).key = TextUtil.appendScaledProductString(inputValue, 453_592.370d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // lb to g
        this.results.get(2).key = TextUtil.appendScaledQuotientString(inputValue, 0.0022046d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // lb to kg
        this.results.get(3).key = TextUtil.appendScaledQuotientString(inputValue, 2.2046d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // lb to lb
        this.results.get(4).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // lb to oz
        this.results.get(5).key = TextUtil.appendScaledProductString(inputValue, 16d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // lb to t
        this.results.get(6).key = TextUtil.appendScaledQuotientString(inputValue, 2204.6d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        this.adapter.notifyDataSetChanged();
        break;
      }
      case 5: { //oz
        // oz to µg
        this.results.get(0).key = TextUtil.appendScaledProductString(inputValue, 28_349_523.125d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to mg
        this.results.get(1).key = TextUtil.appendScaledQuotientString(inputValue, 0.000035273962d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to g
        this.results.get(2).key = TextUtil.appendScaledQuotientString(inputValue, 0.035274d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to kg
        this.results.get(3).key = TextUtil.appendScaledQuotientString(inputValue, 35.274d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to lb
        this.results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.0625d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to oz
        this.results.get(5).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // oz to t
        this.results.get(6).key = TextUtil.appendScaledQuotientString(inputValue, 35_274d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        this.adapter.notifyDataSetChanged();
        break;
      }
      // Source is tonnes. Every factor in this case is used with inputValue exactly as written, so
      // changing one row's factor affects only that row.
      case 6: { //t
        // t to µg
        this.results.get(0).key = TextUtil.appendScaledQuotientString(inputValue, 0.000000000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to mg
        this.results.get(1).key = TextUtil.appendScaledQuotientString(inputValue, 0.000000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to g
        this.results.get(2).key = TextUtil.appendScaledQuotientString(inputValue, 0.000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to kg
        this.results.get(3).key = TextUtil.appendScaledQuotientString(inputValue, 0.001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to lb
        this.results.get(4).key = TextUtil.appendScaledProductString(inputValue, 2204.623d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to oz
        this.results.get(5).key = TextUtil.appendScaledProductString(inputValue, 35_273.96d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to t
        this.results.get(6).key = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        this.adapter.notifyDataSetChanged();
        break;
      }
    }
  }

	/**
	 * Rewrites the result text of every row from the number typed in num1, taking the spinner
	 * position as the unit of that number. When the field is empty nothing is written, so each row
	 * keeps its previous text.
	 */
	public void convertWork() {					// handle numerical input for quantity
		float value;
		int selitem;
		//check for invalid entry
		if (TextUtil.editTextLength(num1) > 0){
			// A lone decimal point is a valid partial entry but not a number, so it is skipped
			// before parsing. The rows keep showing the last complete value.
			if (TextUtil.editTextLength(num1) == 1 && TextUtil.editTextEquals(num1, ".")){
				return;
			}

			value = TextUtil.parseFloatValue(num1);
			// for updated entry values, create appropriate conversion values
			// (the selected position is the unit entered; each row gets the value in its own unit)
			selitem = catspin.getSelectedItemPosition();	//just for easy reference
			// Each case writes all nine rows, 0 to 8, so values must hold at least nine entries. A
			// spinner position above 8 matches no case and leaves every row unchanged.
			switch (selitem){
				// In each case, the row whose index equals the selected position gets the entered
				// value unchanged (factor 1). Every other row gets the value times a fixed factor.
				case 0:
					values.get(0).key =TextUtil.createBuilderOf("").append(nf.formatDecimal(value,6,0)).toString();
					values.get(1).key = TextUtil.appendScaledProductString(value,0.001,nf ,6,0, TextUtil.createBuilderOf(""));
					// The factor from unit A to unit B must be the reciprocal of the one from B to
					// A. For example, 0.2390057361377 here matches 4.184 in case 2, since 1 /
					// 4.184 = 0.2390057... An entry of 2 gives 0.478011 in this row.
					values.get(2).key = TextUtil.appendScaledProductString(value,0.2390057361377,nf ,6,0, TextUtil.createBuilderOf(""));
					values.get(3).key = TextUtil.appendScaledProductString(value,0.0002390057361377,nf ,6,0, TextUtil.createBuilderOf(""));
					// 2.777777777778E-7 is 1 / 3600000, the reverse of the value * 3600000 used
					// for row 0 in case 4.
					TextUtil.appendScaledProductToField(value,2.777777777778E-7,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,0.1019716213009,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,8.8507457916,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					// Rows 7 and 8 pass 4 to the formatter where the other rows pass 6. Keep the
					// same arguments for these rows in every case.
					TextUtil.appendScaledProductToField(value,0.7375621493,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.0009484516527,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					// The list only redraws after this call, so each case must end with it once
					// all nine rows are written.
					adapter.notifyDataSetChanged();
					break;
				case 1:
					// Rows 0 and 1 differ by exactly 1000, so an entry of 1.5 here shows 1500 in
					// row 0.
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 1000,6,0), values.get(0));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(1));
					TextUtil.appendScaledProductToField(value,239.0057361377,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,0.2390057361377,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,0.0002777777777778,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,101.9716213009,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,8850.7457916,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,737.5621493,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.9484516527,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 2:
					TextUtil.appendScaledProductToField(value,4.184,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,0.004184,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(2));
					TextUtil.appendScaledProductToField(value,0.001,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,0.000001162222222222,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,0.4266492635231,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,37.03152039205,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,3.085960032671,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.003968321714897,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 3:
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 4184,6,0), values.get(0));
					TextUtil.appendScaledProductToField(value,4.184,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 1000,6,0), values.get(2));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(3));
					TextUtil.appendScaledProductToField(value,0.001162222222222,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,426.6492635231,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,37031.52039205,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,3085.960032671,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,3.968321714897,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 4:
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 3600000,6,0), values.get(0));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 3600,6,0), values.get(1));
					TextUtil.appendScaledProductToField(value,860420.6500956,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,860.4206500956,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(4));
					TextUtil.appendScaledProductToField(value,367097.8366834,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,31862684.84976,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,2655223.73748,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,3414.42594972,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 5:
					TextUtil.appendScaledProductToField(value,9.806649999698,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,0.009806649999698,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendScaledProductToField(value,2.343845602222,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,0.002343845602222,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,2.72406944436E-6,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(5));
					TextUtil.appendScaledProductToField(value,86.79616621452,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,7.23301385121,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.009301133399664,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 6:
					TextUtil.appendScaledProductToField(value,0.1129848290241,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,0.0001129848290241,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendScaledProductToField(value,0.0270040222333,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,2.70040222333E-5,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,3.138467472893E-8,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,0.011521246198,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(6));
					// 0.08333333333333 is 1/12, the reverse of value * 12 for row 6 in case 7.
					TextUtil.appendScaledProductToField(value,0.08333333333333,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendScaledProductToField(value,0.000107160647818,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 7:
					TextUtil.appendScaledProductToField(value,1.35581794829,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,0.00135581794829,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendScaledProductToField(value,0.3240482667996,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,0.0003240482667996,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,3.766160967471E-7,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,0.138254954376,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					// The exact factor 12 is applied directly rather than through a scaled
					// product. An entry of 3 shows 36 in row 6.
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value * 12,6,0), values.get(6));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(7));
					TextUtil.appendScaledProductToField(value,0.001285927773816,nf ,4,0, TextUtil.createBuilderOf(""), values.get(8));
					adapter.notifyDataSetChanged();
					break;
				case 8:
					TextUtil.appendScaledProductToField(value,1054.349999974,nf ,6,0, TextUtil.createBuilderOf(""), values.get(0));
					TextUtil.appendScaledProductToField(value,1.054349999974,nf ,6,0, TextUtil.createBuilderOf(""), values.get(1));
					TextUtil.appendScaledProductToField(value,251.9956978906,nf ,6,0, TextUtil.createBuilderOf(""), values.get(2));
					TextUtil.appendScaledProductToField(value,0.2519956978906,nf ,6,0, TextUtil.createBuilderOf(""), values.get(3));
					TextUtil.appendScaledProductToField(value,0.0002928749999929,nf ,6,0, TextUtil.createBuilderOf(""), values.get(4));
					TextUtil.appendScaledProductToField(value,107.513778916,nf ,6,0, TextUtil.createBuilderOf(""), values.get(5));
					TextUtil.appendScaledProductToField(value,9331.783825147,nf ,6,0, TextUtil.createBuilderOf(""), values.get(6));
					TextUtil.appendScaledProductToField(value,777.6486520956,nf ,4,0, TextUtil.createBuilderOf(""), values.get(7));
					TextUtil.appendToField(TextUtil.createBuilderOf(""), nf.formatDecimal(value,6,0), values.get(8));
					adapter.notifyDataSetChanged();
					break;
			}
		}
	}
}
