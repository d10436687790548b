// Stand-in for the push SDK's XGPushManager (no registry serves the SDK and no push server is
// reached): registering makes a token for this install once and reports it to the callback.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString();
            XGPushConfig.prefs(context).edit().putString("token", token).commit();
        }
        callback.onSuccess(token, 0);
    }
}
