// Stand-in for the push SDK's XGIOperateCallback (no registry serves the SDK): the result of a push call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
