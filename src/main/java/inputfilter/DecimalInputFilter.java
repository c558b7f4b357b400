/*
 * Refuses an edit by returning an empty string when the field's current text fails a decimal
 * pattern; returning null lets the edit through.
 */
package inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import app.text.util.TextUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter{
	public Pattern pattern ;
	
	public DecimalInputFilter(int before,int aftercomma){
		// With before 5 and aftercomma 3 the pattern is [0-9]{0,4}+((\.[0-9]{0,2})?)||(\.)?, so up
		// to four digits, then up to two decimals.
		pattern = Pattern.compile(TextUtil.createBuilderOf("[0-9]{0,").append(before - 1).append("}+((\\.[0-9]{0,").append(aftercomma - 1).append("})?)||(\\.)?").toString());
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		Matcher matcher = pattern.matcher(dest) ;
		if(!matcher.matches())
			return "";
		return null;
	}

}
