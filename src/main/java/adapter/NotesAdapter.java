package adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Rows of the notes lists. The arrays are parallel: index i in each describes the same note.
 * The time shows only for notes with a reminder (isremind 1); a completed note (isclose 1) is
 * struck through and marked done.
 */
public class NotesAdapter extends BaseAdapter {
    public final Context context;
    public final String[] descriptions, displayDates, times;
    public final int[] isremind, isclose;

    public NotesAdapter(Context context, String[] descriptions, String[] displayDates, String[] times, int[] isremind, int[] isclose) {
        this.context = context;
        this.descriptions = descriptions;
        this.displayDates = displayDates;
        this.times = times;
        this.isremind = isremind;
        this.isclose = isclose;
    }

    @Override
    public int getCount() {
        return descriptions.length;
    }

    @Override
    public Object getItem(int position) {
        return descriptions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.notes_item, parent, false);
        // The cash list's row (date, title, time, a line under them): the note is its title.
        TextView des = row.findViewById(R.id.textView2);
        TextView date = row.findViewById(R.id.textView1);
        TextView time = row.findViewById(R.id.textView3);
        TextView state = row.findViewById(R.id.over_txt);

        des.setText(descriptions[position]);
        date.setText(displayDates[position]);
        time.setText(times[position]);
        time.setVisibility(isremind[position] == 1 ? View.VISIBLE : View.INVISIBLE);
        boolean done = isclose[position] == 1;
        des.setPaintFlags(done ? des.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : des.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        state.setText(done ? context.getString(R.string.notes_done) : "");
        state.setVisibility(done ? View.VISIBLE : View.GONE);
        return row;
    }
}
