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

import java.util.ArrayList;
import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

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
}
