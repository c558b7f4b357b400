package brinoria.diya_library.timeline_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a vertical timeline: a line from the top to the marker, the marker, and a line
 * from the marker to the bottom. The second argument of the line colour setters is the row's view
 * type (0 = a normal row).
 */
public class TimelineView extends View {

    private final Paint startLine = new Paint();
    private final Paint endLine = new Paint();
    private Drawable marker;
    private int markerSize = 40;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startLine.setStrokeWidth(4);
        endLine.setStrokeWidth(4);
        startLine.setColor(0xFF888888);
        endLine.setColor(0xFF888888);
    }

    public void setStartLineColor(int color, int viewType) {
        startLine.setColor(color);
        invalidate();
    }

    public void setEndLineColor(int color, int viewType) {
        endLine.setColor(color);
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker == null ? null : marker.mutate();
        invalidate();
    }

    public void setMarkerColor(int color) {
        if (marker != null) {
            marker.setTint(color);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float top = getHeight() / 2f - markerSize / 2f;
        float bottom = top + markerSize;
        canvas.drawLine(x, 0, x, top, startLine);
        canvas.drawLine(x, bottom, x, getHeight(), endLine);
        if (marker != null) {
            marker.setBounds((int) (x - markerSize / 2f), (int) top, (int) (x + markerSize / 2f), (int) bottom);
            marker.draw(canvas);
        }
    }
}
