/*
 * Wraps the private "app_data" SharedPreferences file in a lazily created singleton with typed
 * helpers. put stores each value with the matching typed editor method, falling back to text; get
 * reads the raw value and parses its text into the default value's type.
 */
package com.qualerix.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    public static PrefsManager instance;

    private SharedPreferences prefs;

    private PrefsManager(Context context){
        prefs = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking creates one instance, so only the first caller's context opens the
     * file.
     */
    public static PrefsManager getInstance(Context context){
        if(instance==null){
            synchronized (PrefsManager.class){
                if(instance==null){
                    instance = new PrefsManager(context);
                }
            }
        }
        return instance;
    }

    public Boolean contains(String key){
        return prefs.contains(key);
    }

    public <E> E get(String key,E defaultValue){
        // The stored value is read whatever its type and converted to text, so values stored with
        // putString, putInt, putBoolean, putFloat or putLong all round-trip.
        Object stored = prefs.getAll().get(key);
        // A missing key parses the default's own text, returning the default. Text that cannot
        // parse throws NumberFormatException, e.g. stored "abc" with default 0; a null default or
        // an unlisted type returns null.
        String json = stored == null ? String.valueOf(defaultValue) : String.valueOf(stored);

        if(defaultValue instanceof String){
            return (E) json;
        }else if(defaultValue instanceof  Integer){
            return (E)Integer.valueOf(json);
        }else if(defaultValue instanceof Boolean){
            return (E)Boolean.valueOf(json);
        }else if(defaultValue instanceof Float){
            return (E)Float.valueOf(json);
        }else if(defaultValue instanceof Long){
            return (E)Long.valueOf(json);
        }else if(defaultValue instanceof Double){
            return (E)Double.valueOf(json);
        }
        return null;
    }

    public void put(String key,Object value){
        SharedPreferences.Editor editor = prefs.edit();
        if(value instanceof String){
            editor.putString(key,(String)value);
        }else if(value instanceof Integer){
            editor.putInt(key,(int)value);
        }else if(value instanceof Boolean){
            editor.putBoolean(key,(boolean) value);
        }else if(value instanceof Float){
            editor.putFloat(key,(float) value);
        }else if(value instanceof Long){
            editor.putLong(key,(long) value);
        }else{
            // Other types, such as Double, are stored as toString text, which get parses back when
            // given a Double default.
            editor.putString(key,value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
