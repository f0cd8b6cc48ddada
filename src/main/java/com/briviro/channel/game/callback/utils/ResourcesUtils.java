/*
 * Looks up resource ids at run time through Resources.getIdentifier. Each public helper fixes the
 * resource type ("layout" or "id") and passes this app's package name, so a lookup by name alone
 * is enough.
 */
package com.briviro.channel.game.callback.utils;

import android.content.Context;

/**
 * 资源-工具：按名字取本应用包里的资源ID，找不到时为0
 */

public class ResourcesUtils {

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
