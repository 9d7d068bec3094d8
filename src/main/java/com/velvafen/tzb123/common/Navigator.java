/*
 * Starts the given activity class from any Context, copying the optional bundle into the intent
 * extras.
 */
package com.velvafen.tzb123.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class Navigator {

    /**
     * 打开页面, bundle不为空时作为extras传入
     */
    public static void navigatorTo(Context context, Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
