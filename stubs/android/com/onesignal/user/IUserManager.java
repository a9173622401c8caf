/* Part of the OneSignal stand-in (see com.onesignal.OneSignal): the user's tags, kept on the device. */
package com.onesignal.user;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class IUserManager {
    private final SharedPreferences tags;

    public IUserManager(Context context) {
        tags = context.getSharedPreferences("onesignal_tags", Context.MODE_PRIVATE);
    }

    public void addTag(String key, String value) {
        tags.edit().putString(key, value).apply();
    }

    public Map<String, String> getTags() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : tags.getAll().entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
