/*
 * Serves the month grid's header: one weekday_cell per entry of names, at the same index, with
 * count, item and id all taken from that array index.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * The month grid's header row: one cell per weekday name, in the order given.
 */
public class WeekdayAdapter extends BaseAdapter {
    public final Context context;
    public final String[] names;

    public WeekdayAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, since only its text changes; inflating with attach
        // false leaves adding the cell to the grid.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.weekday_cell, parent, false);
        TextView name = cell.findViewById(R.id.weekday_txt);
        name.setText(names[position]);
        return cell;
    }
}
