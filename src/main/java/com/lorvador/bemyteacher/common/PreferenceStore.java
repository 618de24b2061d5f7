/*
 * Shared wrapper around one private SharedPreferences file. getInstance creates the object once
 * and swaps in the latest Context on every call, and each read or write opens the file through
 * that context.
 */
package com.lorvador.bemyteacher.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public static final String AREA_KEY = "area_key";
    public static final String ADDRESS_KEY = "address_key";
    public static final String GRADE_KEY = "grade_key";
    public static final String LAT_KEY = "lat_key";
    public static final String LON_KEY = "lon_key";
    
	private static PreferenceStore instance = null;

    private Context context;
    
	public static PreferenceStore getInstance(Context context) {
		if (null == instance) {
			instance = new PreferenceStore();
		}
        // Set on every call, so the store uses the Context from the most recent getInstance or
        // setContext call.
        instance.setContext(context);
		return instance;
	}

    private PreferenceStore() {

    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("hide", Context.MODE_PRIVATE);
    }
    
    /**
     * Clear all shared preferences.
     */
    public void clear() {
        SharedPreferences sharedata = getPreferences();
        SharedPreferences.Editor edit = sharedata.edit();
        edit.clear();
        // commit writes synchronously and returns only after the file is updated.
        edit.commit();
    }

    public String getString(String name, String def) {
        SharedPreferences sharedata = getPreferences();
        // def is returned when name has no stored value.
        return sharedata.getString(name, def);
    }

    public void putString(String name, String value) {
        SharedPreferences sharedata = getPreferences();
        SharedPreferences.Editor edit = sharedata.edit();
        edit.putString(name, value);
        edit.commit();
    }

}
