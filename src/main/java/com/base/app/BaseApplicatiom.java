/*
 * Application subclass that sets up process-wide services at startup and offers two key-value
 * stores to the rest of the app. onCreate initialises the Sugar ORM, publishes this instance
 * through the static mPetsApplication, registers for push, configures the analytics SDK with the
 * manifest channel, and names LogoActivity as DataManager's jump target. A preference flag gates
 * SQLiteManager's JSON import so it runs once and is not repeated on later launches. Persistent
 * strings go to the SubsideParamApplication preferences file, while transient values live in an
 * in-memory map that ends with the process.
 */
package com.base.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.base.app.activity.LogoActivity;
import com.base.tools.SQLiteManager;
import com.orm.SugarContext;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import netfilm.com.addownload.sq.DataManager;

public class BaseApplicatiom extends Application {
    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static BaseApplicatiom mPetsApplication;
    /**
     * In-memory store behind saveGloabData and the getGloab readers. Nothing in it is ever written
     * to disk.
     */
    private HashMap<String,Object> mGloabData = new HashMap<String,Object>();
    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        mPetsApplication=this;
        initXinGe();
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setProcessEvent(true);
        DataManager.setJumpActivity(LogoActivity.class);
        // The flag is saved only after initJsonData returns, so an import that throws runs again
        // on the next launch.
        if(TextUtils.isEmpty(getSharePreference("sqlite2"))){
            Log.e(" SqliteManger","run initSqlite");
            initSqlite();
        }

    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        SugarContext.terminate();
    }
    /**
     * Reads MTA_CHANNEL from the manifest meta-data and gives an empty string when the key is
     * absent or the package lookup fails.
     */
    public String getChannel() {
        String channel="";
        ApplicationInfo ai = null;
        try {
            ai = getPackageManager().getApplicationInfo(this.getPackageName(),
                    PackageManager.GET_META_DATA);
            if(ai!=null)
                channel =ai.metaData.getString("MTA_CHANNEL","");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
    void initXinGe(){

        XGPushConfig.enableDebug(this, true);
        Log.w("PetsApplication", "initXinGe");
        XGPushManager.registerPush(getApplicationContext(),new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("PetsApplication","+++ register push sucess. token:" + data+"   flag  "+flag);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("PetsApplication","+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:" + msg);
            }
        });
        XGPushConfig.getToken(this);

    }
    private void initSqlite(){
        SQLiteManager.initJsonData(this);
        saveToSharePreference("sqlite2","save");
    }
    /**
     * An empty key or a null value is ignored. commit writes synchronously, so the value is on
     * disk when this returns.
     */
    public void saveToSharePreference(String key, String value){
        if(TextUtils.isEmpty(key)||value==null)
            return;
        SharedPreferences.Editor e=getSharedPreferences("SubsideParamApplication",MODE_PRIVATE).edit();
        e.putString(key,value);
        e.commit();

    }
    /**
     * Returns null both for an empty key and for a key never saved. onCreate's isEmpty check reads
     * either case as not yet imported.
     */
    public String getSharePreference(String key){
        if(TextUtils.isEmpty(key))
            return null;
        SharedPreferences s=getSharedPreferences("SubsideParamApplication",MODE_PRIVATE);
        return s.getString(key,null);
    }
    public void saveGloabData(String key,Object value){
        if(TextUtils.isEmpty(key)||value==null) {
            return;
        }
        mGloabData.put(key,value);

    }

    /**
     * Falls back to 0 when the key is missing and also when the stored value has another type. For
     * example, a stored String "5" reads as 0.
     */
    public int getGloabIntData(String key){
        if(TextUtils.isEmpty(key)) {
            return 0;
        }
        Object obj=mGloabData.get(key);
        if(obj instanceof Integer){
            return (Integer) obj;
        }
        return 0;
    }
    public String getGloabStrngData(String key){
        if(TextUtils.isEmpty(key)) {
            return "";
        }
        Object obj=mGloabData.get(key);
        if(obj instanceof String){
            return (String) obj;
        }
        return "";
    }

    /**
     * Unlike the typed readers, an empty key gives "" but a missing key gives null.
     */
    public Object getGloabData(String key){
        if(TextUtils.isEmpty(key)){
            return "";
        }
        return mGloabData.get(key);
    }
}
