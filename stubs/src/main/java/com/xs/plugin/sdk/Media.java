// Stand-in for the Kuaishou ad plug-in: a filled ad. The one on screen is `showing`; the user clicks or closes it
// through click() and close().
package com.xs.plugin.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class Media {
    public static Media showing;

    private final Options options;
    private Listener listener;

    private Media(Options options) {
        this.options = options;
    }

    public static Media create(Object data) {
        return new Media((Options) data);
    }

    private boolean isFullScreen() {
        return options.type == Frontend.TYPE_FULL_SCREEN_VIDEO;
    }

    /** Shows a full-screen video. */
    public void showView(Activity activity, Options o, Listener listener) {
        this.listener = listener;
        showing = this;
        listener.onNotify(4003, "0", "shown", null);
    }

    /** A feed ad's view; it is shown once it is laid out. */
    public Object getView(Activity activity, Options o, Listener listener) {
        this.listener = listener;
        showing = this;
        TextView view = new TextView(activity);
        view.setText("Kuaishou ad " + options.getLong("posId"));
        view.setBackgroundColor(Color.rgb(0xFF, 0x6F, 0x00));
        view.setOnClickListener(v -> click());
        view.post(() -> listener.onNotify(4031, "0", "shown", null));
        return view;
    }

    public void click() {
        listener.onNotify(isFullScreen() ? 4040 : 4030, "0", "clicked", null);
    }

    public void close() {
        showing = null;
        listener.onNotify(isFullScreen() ? 4001 : 4032, "0", "closed", null);
    }
}
