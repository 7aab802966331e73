// Stand-in for Fabric (crash reporting is not rebuilt): keeps the kits it is given and does nothing else.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {
    private static final Map<Class<?>, Kit> kits = new HashMap<>();

    public static void with(Context context, Kit... given) {
        for (Kit kit : given) {
            kits.put(kit.getClass(), kit);
        }
    }
}
