package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.AppUtils;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * The month grid's day cells. All arrays are parallel, one entry per cell; padding cells have an
 * empty date string. Each cell's TextView R.id.date_txt carries the cell's date (d/M/yyyy) as its
 * tag, or "no" for a padding cell, which DateItemClickListener and NotesItemLongClickListener read.
 */
public class MonthGridAdapter extends BaseAdapter {
    public final Context context;
    public final String[] dayNumbers, dateStrings, virathaFlags, holidayFlags, marriageFlags,
            noteVirathaFlags, virathaNames, noteFlags, weekdays;

    public MonthGridAdapter(Context context, String[] dayNumbers, String[] dateStrings, String[] virathaFlags,
                            String[] holidayFlags, String[] marriageFlags, String[] noteVirathaFlags,
                            String[] virathaNames, String[] noteFlags, String[] weekdays) {
        this.context = context;
        this.dayNumbers = dayNumbers;
        this.dateStrings = dateStrings;
        this.virathaFlags = virathaFlags;
        this.holidayFlags = holidayFlags;
        this.marriageFlags = marriageFlags;
        this.noteVirathaFlags = noteVirathaFlags;
        this.virathaNames = virathaNames;
        this.noteFlags = noteFlags;
        this.weekdays = weekdays;
    }

    @Override
    public int getCount() {
        return dayNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        return dateStrings[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.month_grid_cell, parent, false);
        TextView dateText = cell.findViewById(R.id.date_txt);
        ImageView virathaIcon = cell.findViewById(R.id.viratha_img);
        ImageView muhurthaIcon = cell.findViewById(R.id.muhurtha_img);
        ImageView noteIcon = cell.findViewById(R.id.note_img);

        boolean blank = dateStrings[position].equals("");
        dateText.setTag(blank ? "no" : dateStrings[position]);
        dateText.setText(dayNumbers[position]);
        cell.setBackgroundColor(blank ? Color.TRANSPARENT : Color.WHITE);
        // Holidays and Sundays in red; today framed in the theme colour.
        boolean redDay = holidayFlags[position].equals("1") || weekdays[position].equals(AppUtils.titles[0]);
        dateText.setTextColor(redDay ? Color.RED : Color.BLACK);
        if (!blank && dateStrings[position].equals(AppUtils.getDateString(0))) {
            cell.setBackgroundColor(AppUtils.getThemeColor(context));
            dateText.setTextColor(Color.WHITE);
        }

        virathaIcon.setVisibility(View.GONE);
        if (noteVirathaFlags[position].equals("1")) {
            int icon = virathaIcon(virathaNames[position]);
            if (icon != 0) {
                virathaIcon.setImageResource(icon);
                virathaIcon.setVisibility(View.VISIBLE);
            }
        }
        muhurthaIcon.setVisibility(marriageFlags[position].equals("1") ? View.VISIBLE : View.GONE);
        // "0" no note; otherwise isremaind followed by "1". As on the day page, isremaind 0 ("01")
        // shows remaind and any other value ("11") remaindnr.
        if (noteFlags[position].equals("01")) {
            noteIcon.setImageResource(R.drawable.remaind);
            noteIcon.setVisibility(View.VISIBLE);
        } else if (noteFlags[position].equals("11")) {
            noteIcon.setImageResource(R.drawable.remaindnr);
            noteIcon.setVisibility(View.VISIBLE);
        } else {
            noteIcon.setVisibility(View.GONE);
        }
        return cell;
    }

    /** The icon of a vrata name, as on the day page; 0 for a name without one. */
    public static int virathaIcon(String name) {
        switch (name) {
            case "ಅಮಾವಾಸ್ಯೆ": return R.drawable.blackmoon;
            case "ಹುಣ್ಣಿಮೆ": return R.drawable.fullmoon;
            case "ಏಕಾದಶಿ": return R.drawable.ekadasi;
            case "ಷಷ್ಠಿ": return R.drawable.shasti;
            case "ಚೌತಿ": return R.drawable.chaturthi;
            case "ಶಿವರಾತ್ರಿ": return R.drawable.shivaratri;
            case "ಪ್ರದೋಷ": return R.drawable.pirathoosam;
            case "ಸಂಕಷ್ಟ ಚತುರ್ಥಿ": return R.drawable.sankataharachaturti;
            default: return 0;
        }
    }
}
