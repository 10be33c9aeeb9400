// Stand-in for the Kuaishou ad plug-in: receives its events (id, code, message, extra objects).
package com.xs.plugin.sdk;

import java.util.List;

public interface Listener {
    void onNotify(int id, String code, String msg, List<Object> extraArr);
}
