// Stand-in for the Kuaishou ad plug-in: a request's type (1 full-screen video, 4 feed) and values.
package com.xs.plugin.sdk;

import java.util.HashMap;
import java.util.Map;

public class Options {
    final int type;
    final Map<String, Long> values = new HashMap<>();

    public Options() {
        this(0);
    }

    public Options(int type) {
        this.type = type;
    }

    public Options setLong(String key, long value) {
        values.put(key, value);
        return this;
    }

    long getLong(String key) {
        Long value = values.get(key);
        return value == null ? 0 : value;
    }
}
