// Stand-in for the push SDK's XGPushConfig (no registry serves the SDK): keeps this install's token.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    /** This stand-in writes no push log, so there is nothing to switch. */
    public static void enableDebug(Context context, boolean debug) {
    }

    /** The token that registerPush made for this install, or null before it ran. */
    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xgpush", Context.MODE_PRIVATE);
    }
}
