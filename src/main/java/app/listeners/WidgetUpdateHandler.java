/*
 * Handler that, for every message, posts a task to the main thread that redraws each widget id
 * held by the widget object. All work is skipped when the widget has no context.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AppWidget;

public class WidgetUpdateHandler extends Handler {

    public final AppWidget widget;

    public WidgetUpdateHandler(AppWidget appWidget, Looper looper) {
        super(looper);
        this.widget = appWidget;
    }

    @Override
    public void handleMessage(Message msg) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                System.out.println("===== db post execute");
                if (widget.context != null) {
                    for (int widgetId : widget.widgetIds) {
                        widget.updateWidget(widget.context, widgetId);
                    }
                }
            }
        };

        // A fresh main-looper handler makes the redraw run on the main thread even when this
        // handler's own looper is another one.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }
}
