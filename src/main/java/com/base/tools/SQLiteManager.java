/*
 * Seeds the database from the bundled steel.json asset. It maps the six string fields of each JSON
 * object onto a SteelBean, in array order.
 */
package com.base.tools;

import android.content.Context;

import com.base.bean.SteelBean;
import com.orm.SugarRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class SQLiteManager {
    /**
     * Parses all of assets/steel.json, then saves its rows in one transaction. A read or parse
     * failure is thrown, and nothing is saved.
     */
    public static void initJsonData(Context context) {
        List<SteelBean> beans = new ArrayList<>();
        try (InputStream in = context.getAssets().open("steel.json")) {
            // The \A delimiter makes Scanner return the whole stream as one token. An empty asset
            // makes next() throw NoSuchElementException, which passes out unwrapped.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // getString throws JSONException when any of the six keys is missing, and that
                // aborts the whole import.
                beans.add(new SteelBean(o.getString("strSubTitle1"), o.getString("strSubTitle2"),
                        o.getString("strSubTitle3"), o.getString("strSubTitle4"),
                        o.getString("strMainTitle"), o.getString("strMainTitle2")));
            }
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
        // The save runs after the try block, so the stream is already closed and every row already
        // parsed before anything is written.
        SugarRecord.saveInTx(beans);
    }
}
