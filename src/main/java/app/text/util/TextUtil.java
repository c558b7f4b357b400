/*
 * Static helpers that build strings, read and compare widget text, parse numbers and start
 * activities; the class has no fields, so all state lives in the arguments. Many methods take a
 * caller-owned StringBuilder, append to whatever it already holds, and then return its full
 * contents or pass that text on to a field, intent extra, log line, widget or preference call. The
 * builder therefore keeps growing across calls unless the caller replaces it. Several variants
 * return a new builder afterwards, so the next value can start empty or from a given prefix.
 */
package app.text.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;


import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;


import brinoria.diya_library.DiyaSharedPreference;

import org.json.JSONException;


public class TextUtil {

        /**
         * Stores the whole accumulated text in entry.key, not just part; a builder holding "ab"
         * plus part "c" leaves the key as "abc".
         */
        public static void appendToField(StringBuilder sb, String part, app.converter.InterestEntry entry) {
                    sb.append(part);
                    entry.key = sb.toString();
                }

        /**
         * Multiplies before formatting, so num 2.5 and den 4 pass 10.0 to formatDecimal with both
         * bounds unchanged; the formatted text is appended and the full builder copied into
         * entry.key.
         */
        public static void appendScaledProductToField(double num, double den, app.converter.MoneyFormatter formatter, int minInclusive, int maxExclusive, StringBuilder sb, app.converter.InterestEntry entry) {
                    sb.append(formatter.formatDecimal(num * den, minInclusive, maxExclusive));
                    entry.key = sb.toString();
                }

        /**
         * Same flow as the product variant but divides: a 10 and b 4 pass 2.5 to formatDecimal. A
         * b of 0 gives an infinite or NaN double rather than an exception, because this is
         * floating-point division.
         */
        public static void appendScaledQuotientToField(double a, double b, app.converter.MoneyFormatter formatter, int minInclusive, int maxExclusive, StringBuilder sb, app.converter.InterestEntry entry) {
                    sb.append(formatter.formatDecimal(a / b, minInclusive, maxExclusive));
                    entry.key = sb.toString();
                }

        public static String concat2(String a, String b) {
        return (a + b);
    }

        /**
         * Counts characters after trimming leading and trailing whitespace, so "  ab " gives 2 and
         * an all-blank field gives 0.
         */
        public static int trimmedEditTextLength(android.widget.EditText et) {
        return et.getText().toString().trim().length();
    }

        public static String concat3(String a, String b, String c) {
        return (a + b + c);
    }

        /**
         * Logs at warn level the builder's whole content after both appends, including anything it
         * held before the call.
         */
        public static void appendTwoAndLogWarning(StringBuilder sb, String a, String b, String tag) {
                    sb.append(a);
                    sb.append(b);
                    android.util.Log.w(tag, sb.toString());
                }

        /**
         * Concatenation uses the Type's toString, so a Class contributes text such as "class
         * java.lang.String" and a null Type contributes "null".
         */
        public static String concatWithType(String a, Type type) {
        return (a + type);
    }

        public static void appendFour(StringBuilder sb, String s1, String s2, String s3, String s4) {
                    sb.append(s1);
                    sb.append(s2);
                    sb.append(s3);
                    sb.append(s4);
                }

        /**
         * String.format uses the default locale and receives args as its varargs array; format "%d
         * items", args {3} and suffix "." on an empty builder return "3 items.".
         */
        public static String formatAppendThenBuild(String format, Object[] args, StringBuilder sb, String suffix) {
                    sb.append(String.format(format, args));
                    sb.append(suffix);
                    return sb.toString();
                }

        public static void appendThreeAndLogWarning(StringBuilder sb, String a, String b, String c, String tag) {
                    sb.append(a);
                    sb.append(b);
                    sb.append(c);
                    android.util.Log.w(tag, sb.toString());
                }

        public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
                    sb.append(value);
                    sb.append(suffix);
                    return sb.toString();
                }

        public static String appendTwo(StringBuilder sb, String a, String b) {
                    sb.append(a);
                    sb.append(b);
                    return sb.toString();
                }

        /**
         * NumberFormat.getInstance applies the locale's grouping and digits, so 1234567 with
         * Locale.US shows as "1,234,567".
         */
        public static void setFormattedNumber(java.util.Locale locale, long value, android.widget.TextView tv) {
                    tv.setText(java.text.NumberFormat.getInstance(locale).format(value));
                }

        public static String appendThree(StringBuilder sb, String s1, String s2, String s3) {
                    sb.append(s1);
                    sb.append(s2);
                    sb.append(s3);
                    return sb.toString();
                }

        public static void launchActivityClass(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open activity, Class c) {
                    activity.startActivity(new android.content.Intent(activity, c));
                }

        public static String appendFourBuild(StringBuilder sb, String s1, String s2, String s3, String s4) {
                    sb.append(s1);
                    sb.append(s2);
                    sb.append(s3);
                    sb.append(s4);
                    return sb.toString();
                }

        /**
         * Appends context.keySuffix() and passes the resulting string, resourceHolder and keyResId
         * to helper.putInt2, so that string depends on everything already in sb.
         */
        public static void appendAndDispatchMessage(brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open context, StringBuilder sb, app.listeners.PrefsHelper helper, brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open resourceHolder, int keyResId) {
                    sb.append(context.keySuffix());
                    helper.putInt2(resourceHolder, sb.toString(), keyResId);
                }

        /**
         * Plain int addition; a sum beyond Integer.MAX_VALUE wraps to a negative value instead of
         * failing.
         */
        public static int sumFour(int w, int x, int y, int z) {
        return (w + x + y + z);
    }

        /**
         * Appends the value from helper.getString2 and shows the whole builder text in the field,
         * replacing its previous content.
         */
        public static void appendResolvedToEditText(app.listeners.PrefsHelper helper, Context context, String key, StringBuilder sb, androidx.appcompat.widget.AppCompatEditText et) {
                    sb.append(helper.getString2(context, key));
                    et.setText(sb.toString());
                }

        /**
         * Raw HashMap lookup; a missing key appends the text "null", because
         * StringBuilder.append(Object) writes null that way.
         */
        public static String appendMapValue(HashMap map, String key, StringBuilder sb) {
                    sb.append(map.get(key));
                    return sb.toString();
                }

        public static void startActivityClass(android.app.Activity activity, Class targetClass) {
                    activity.startActivity(new Intent(activity, (targetClass)));
                }

        public static String appendMapValueThenSuffix(HashMap map, String key, StringBuilder sb, String suffix) {
                    sb.append(map.get(key));
                    sb.append(suffix);
                    return sb.toString();
                }

        /**
         * Reads from the cursor's current row, so the cursor must already be on a row; the match
         * is a case-sensitive substring test.
         */
        public static boolean cursorColumnContains(Cursor c, String columnName, String substring) {
        return c.getString(c.getColumnIndex(columnName)).contains(substring);
    }

        public static String appendPreferenceValue(DiyaSharedPreference sp, Context ctx, String key, StringBuilder sb) {
                    sb.append(sp.getString(ctx, key));
                    return sb.toString();
                }

        public static int editTextLength(androidx.appcompat.widget.AppCompatEditText et) {
        return et.getText().toString().length();
    }

        public static String appendResolvedValue(app.listeners.PrefsHelper helper, Context context, String key, StringBuilder sb) {
                    sb.append(helper.getString2(context, key));
                    return sb.toString();
                }

        /**
         * The view must have a tag set; the tag's toString is compared exactly and
         * case-sensitively.
         */
        public static boolean viewTagEquals(android.view.View view, String value) {
        return view.getTag().toString().equals(value);
    }

        public static String appendResolvedValueThenSuffix(app.listeners.PrefsHelper helper, Context context, String key, StringBuilder sb, String suffix) {
                    sb.append(helper.getString2(context, key));
                    sb.append(suffix);
                    return sb.toString();
                }

        /**
         * Exact, case-sensitive comparison with no trimming, so "abc " does not equal "abc".
         */
        public static boolean textEquals(android.widget.TextView tv, String value) {
        return tv.getText().toString().equals(value);
    }

        public static String appendResolvedOtpValue(app.listeners.PrefsHelper helper, Context context, String key, StringBuilder sb) {
                    sb.append(helper.getString2(context, key));
                    return sb.toString();
                }

        public static boolean editTextEquals(androidx.appcompat.widget.AppCompatEditText et, String value) {
        return et.getText().toString().equals(value);
    }

        /**
         * getPositionDescription reports where the parser is in its input, which places the
         * location in the returned text.
         */
        public static String appendParserPosition(org.xmlpull.v1.XmlPullParser parser, StringBuilder sb, String suffix) {
                    sb.append(parser.getPositionDescription());
                    sb.append(suffix);
                    return sb.toString();
                }

        /**
         * The key must be present, since the stored value's toString is called directly.
         */
        public static boolean mapValueEquals(HashMap map, String key, String value) {
        return map.get(key).toString().equals(value);
    }

        /**
         * Uses the fragment's host activity as the context, so the fragment must be attached when
         * this runs.
         */
        public static String appendResolvedForFragmentActivity(androidx.fragment.app.Fragment fragment, app.listeners.PrefsHelper helper, String key, StringBuilder sb) {
                    sb.append(helper.getString2(fragment.getActivity(), key));
                    return sb.toString();
                }

        /**
         * The capacity only presizes the buffer; longer text makes the builder grow.
         */
        public static StringBuilder createBuilderWithCapacity(int initial, String first) {
        return (new StringBuilder(initial).append(first));
    }

        public static StringBuilder createBuilderFromInt(int value, String part) {
        return (new StringBuilder().append(value).append(part));
    }

        /**
         * Multiplication comes before integer division: a 7, b 3, c 2, d 1 gives 21 / 2 = 10, plus
         * 1 = 11, whereas dividing first would give 7. A c of 0 throws ArithmeticException.
         */
        public static int scaleAndOffsetInt(int a, int b, int c, int d) {
        return ((a * b) / c + d);
    }

        /**
         * Capacity only presizes; a "x=", b 3, c ",y=", d 4 gives a builder holding "x=3,y=4".
         */
        public static StringBuilder buildFiveParts(int capacity, String a, int b, String c, int d) {
        return (new StringBuilder(capacity).append(a).append(b).append(c).append(d));
    }

        public static StringBuilder buildFourPartsLong(int capacity, String a, long b, String c) {
        return (new StringBuilder(capacity).append(a).append(b).append(c));
    }


        /**
         * Stores the whole builder as a string extra under extraKey, then returns a new builder
         * seeded with initial, so the next value does not carry over earlier text; the passed
         * builder keeps its content.
         */
        public static StringBuilder putTextExtraThenNewBuilder(EditText editText, StringBuilder sb, Intent intent, String extraKey, String initial) {
                    sb.append(editText.getText().toString());
                    intent.putExtra(extraKey, sb.toString());
                    return new StringBuilder().append(initial);
                }

        public static StringBuilder createBuilderOf(String text) {
        return (new StringBuilder().append(text));
    }

        public static StringBuilder createBuilderWithIntParts(String a, int b, String c) {
        return (new StringBuilder().append(a).append(b).append(c));
    }

        /**
         * Shifts value by min before scaling: value 15, min 10, scale 2, offset 1 gives (5 * 2) +
         * 1 = 11.
         */
        public static float scaleDiffAndOffset(float value, float min, float scale, float offset) {
        return (((value - min) * scale) + offset);
    }

        public static StringBuilder buildPair(String a, String b) {
        return (new StringBuilder().append(a).append(b));
    }

        /**
         * Float form of the int helper without truncation: 7, 3, 2, 1 gives 11.5. A c of 0 gives
         * infinity or NaN instead of an exception.
         */
        public static float scaleAndOffsetFloat(float a, float b, float c, float d) {
        return ((a * b) / c + d);
    }

        public static StringBuilder buildTriple(String a, String b, String c) {
        return (new StringBuilder().append(a).append(b).append(c));
    }

        public static int trimmedAppCompatLength(androidx.appcompat.widget.AppCompatEditText et) {
        return et.getText().toString().trim().length();
    }

        public static StringBuilder buildFiveStrings(String a, String b, String c, String d, String e) {
        return (new StringBuilder().append(a).append(b).append(c).append(d).append(e));
    }

        /**
         * Adds offset to the string's hash before multiplying; int overflow wraps silently, so the
         * result can be negative.
         */
        public static int hashScaled(String text, int offset, int multiplier) {
        return ((text.hashCode() + offset) * multiplier);
    }

        /**
         * Replaces any earlier value under key in the caller's map and returns a builder started
         * with initial.
         */
        public static StringBuilder putAndBuildBuilder(HashMap map, String key, String value, String initial) {
                    map.put(key, value);
                    return new StringBuilder().append(initial);
                }

        public static Bundle bundleOfString(String key, String value) {
                    Bundle bundle = new Bundle();
                    bundle.putString(key, value);
                    return bundle;
                }

        /**
         * Parses the raw text without trimming; empty, blank or non-numeric text such as "12a"
         * throws NumberFormatException.
         */
        public static int parseIntFromEditText(android.widget.EditText et) {
        return Integer.parseInt(et.getText().toString());
    }


        /**
         * Appends the map value, or "null" if it is absent, stores the whole builder as a string
         * extra, and returns an empty builder for the next value.
         */
        public static StringBuilder appendMapValueToExtra(HashMap map, String key, StringBuilder sb, Intent intent, String extraName) {
                    sb.append(map.get(key));
                    intent.putExtra(extraName, sb.toString());
                    return new StringBuilder();
                }

        /**
         * Sets the window layout before the lookup; findViewById returns null when the dialog
         * content has no view with viewId.
         */
        public static View setDialogLayoutAndFind(Dialog dialog, int width, int height, int viewId) {
                    dialog.getWindow().setLayout(width, height);
                    return dialog.findViewById(viewId);
                }

        public static StringBuilder appendResolvedSetTextThenNewBuilder(app.listeners.PrefsHelper helper, Context context, String key, StringBuilder sb, androidx.appcompat.widget.AppCompatEditText editText) {
                    sb.append(helper.getString2(context, key));
                    editText.setText(sb.toString());
                    return new StringBuilder();
                }

        /**
         * Takes the inflater from parent's context while container is the root; with attachToRoot
         * true, LayoutInflater returns container itself rather than the inflated view.
         */
        public static android.view.View inflateLayout(android.view.ViewGroup parent, int layoutResId, android.view.ViewGroup container, boolean attachToRoot) {
        return (android.view.LayoutInflater.from(parent.getContext()).inflate(layoutResId, container, attachToRoot));
    }

        public static HashMap singletonMap(String key, String value) {
                    HashMap map = new HashMap();
                    map.put(key, value);
                    return map;
                }


        /**
         * Parses without trimming and autoboxes the result into a Float; "1.5" gives 1.5f and
         * non-numeric text throws NumberFormatException.
         */
        public static Float parseFloatFromText(android.widget.EditText et) {
        return Float.parseFloat(et.getText().toString());
    }

        public static String appendScaledProductString(double num, double den, app.converter.MoneyFormatter formatter, int minInclusive, int maxExclusive, StringBuilder sb) {
                    sb.append(formatter.formatDecimal(num * den, minInclusive, maxExclusive));
                    return sb.toString();
                }

        /**
         * Capacity only presizes; a "count=" and b 5 log "count=5" at warn level under tag.
         */
        public static void logBuiltString(int capacity, String a, int b, String tag) {
                    android.util.Log.w(tag, (new StringBuilder(capacity).append(a).append(b).toString()));
                }

        public static String appendScaledQuotientString(double a, double b, app.converter.MoneyFormatter formatter, int minInclusive, int maxExclusive, StringBuilder sb) {
                    sb.append(formatter.formatDecimal(a / b, minInclusive, maxExclusive));
                    return sb.toString();
                }


        public static float parseFloatFromEditText(android.widget.EditText editText) {
        return Float.parseFloat(editText.getText().toString());
    }

        public static void setViewBackgroundFromContext(android.content.Context context, int drawableResId, android.view.View targetView) {
                    targetView.setBackground(context.getResources().getDrawable(drawableResId));
                }

        public static String buildIntStringInt(int capacity, String a, int b) {
        return ((new StringBuilder(capacity).append(a).append(b)).toString());
    }

        /**
         * Reads the column from the current row, appends it, and puts the whole builder text into
         * the view.
         */
        public static void appendCursorColumnToView(Cursor cursor, String columnName, StringBuilder sb, android.widget.TextView textView) {
                    sb.append(cursor.getString(cursor.getColumnIndex(columnName)));
                    textView.setText(sb.toString());
                }

        /**
         * Same layout as buildFiveParts but returns a String: "x=", 3, ",y=", 4 gives "x=3,y=4".
         */
        public static String buildFiveStringParts(int capacity, String a, int b, String c, int d) {
        return ((new StringBuilder(capacity).append(a).append(b).append(c).append(d)).toString());
    }


        public static String buildIntStringLong(int capacity, String a, long b) {
        return ((new StringBuilder(capacity).append(a).append(b)).toString());
    }

        public static int editTextCharLength(android.widget.EditText et) {
        return et.getText().toString().length();
    }

        public static String buildIntStringLongString(int capacity, String a, long b, String c) {
        return ((new StringBuilder(capacity).append(a).append(b).append(c)).toString());
    }

        public static void setWebBackground(Context context, int drawableResId, View targetView) {
            targetView.setBackground(context.getResources().getDrawable(drawableResId));
        }

        public static String appendCursorColumn(Cursor cursor, String columnName, StringBuilder sb) {
                    sb.append(cursor.getString(cursor.getColumnIndex(columnName)));
                    return sb.toString();
                }

        public static void setSingleWebBackground(Context singleContext, int drawableResId, View targetView) {
            targetView.setBackground(singleContext.getResources().getDrawable(drawableResId));
        }

        /**
         * Takes both columns from the same current row; values "A" and "B" with separator ", "
         * append "A, B".
         */
        public static String appendTwoCursorColumns(Cursor cursor, String col1, StringBuilder sb, String separator, String col2) {
                    sb.append(cursor.getString(cursor.getColumnIndex(col1)));
                    sb.append(separator);
                    sb.append(cursor.getString(cursor.getColumnIndex(col2)));
                    return sb.toString();
                }

        /**
         * getMessage can be null, in which case "null" is appended; the printed line also includes
         * any earlier builder content.
         */
        public static void appendExceptionMessageAndPrint(Exception e, StringBuilder sb, java.io.PrintStream out) {
                    sb.append(e.getMessage());
                    out.println(sb.toString());
                }


        public static void logDebugConcat(String a, int b, String tag) {
        Log.d(tag, (a + (b)));
    }

        /**
         * Writes the simple name on both sides of sep, so String.class with ":" and "." appends
         * "String:String.".
         */
        public static String appendClassSimpleNames(Class clazz, StringBuilder sb, String sep, String suffix) {
        sb.append(clazz.getSimpleName());
        sb.append(sep);
        sb.append(clazz.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

        public static void setTextConcat(String a, String b, android.widget.TextView tv) {
        tv.setText(a + b);
    }

        public static String concatInt(String a, int b) {
        return (a + b);
    }

        public static void printConcat(String a, String b, java.io.PrintStream out) {
        out.println(a + b);
    }

        public static String concatLong(String a, long b) {
        return (a + b);
    }

        /**
         * Concatenation uses the exception's toString, which includes its class name and message.
         */
        public static void printJsonError(String a, JSONException e, java.io.PrintStream out) {
        out.println(a + e);
    }

        /**
         * Float.valueOf returns a boxed Float that is unboxed into the result; input rules match
         * Float.parseFloat.
         */
        public static float parseFloatValue(AppCompatEditText et) {
        return Float.valueOf(et.getText().toString());
    }

        public static void formatAppendSuffix(String format, Object[] args, StringBuilder sb, String suffix) {
        sb.append(String.format(format, args));
        sb.append(suffix);
    }

        public static String concatUri(String a, android.net.Uri b) {
        return (a + b);
    }

        public static void appendLongParts(StringBuilder sb, String a, long b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

        public static String concatFragment(String a, androidx.fragment.app.Fragment f, String c) {
        return (a + f + c);
    }

        /**
         * Prints the whole builder, not only a, so text from earlier calls appears too.
         */
        public static void appendAndPrint(StringBuilder sb, String a, java.io.PrintStream out) {
        sb.append(a);
        out.println(sb.toString());
    }
}
