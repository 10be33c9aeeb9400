// Stand-in for the game-SDK framework's router: reads the plug-in registrations listed in
// META-INF/services/com.ym.sdk.router.IRegisterRouter and loads the classes they name.
package com.ym.sdk;

import com.ym.sdk.router.IRegisterRouter;
import com.ym.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

class RegisterRouter {
    private static final String TAG = "RegisterRouter";

    /** Plug-in name to instances of its plug-in classes, highest level first. */
    static Map<String, List<Object>> load() {
        List<IRegisterRouter> registers = new ArrayList<>();
        for (IRegisterRouter register : ServiceLoader.load(IRegisterRouter.class)) {
            registers.add(register);
        }
        registers.sort((a, b) -> b.getLevel().compareTo(a.getLevel()));
        Map<String, List<Object>> plugins = new LinkedHashMap<>();
        for (IRegisterRouter register : registers) {
            List<Object> list = new ArrayList<>();
            loadClass(register.getSdkClass());
            try {
                JSONObject classes = new JSONObject(register.getPluginClass());
                for (Iterator<String> it = classes.keys(); it.hasNext(); ) {
                    Class<?> type = loadClass(classes.getString(it.next()));
                    if (type != null) list.add(type.getDeclaredConstructor().newInstance());
                }
            } catch (JSONException | ReflectiveOperationException e) {
                LogUtil.e(TAG, register.getName() + ": " + e);
            }
            LogUtil.d(TAG, "loaded " + register.getName() + " (level " + register.getLevel() + "): " + list);
            plugins.put(register.getName(), list);
        }
        return plugins;
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            LogUtil.e(TAG, "skipped, cannot load " + name);
            return null;
        }
    }
}
