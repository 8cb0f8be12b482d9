package com.lanvotro.arduinobluetoothrobotcar;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * the settings screen: baud rate, light theme and how sketches are uploaded
 */
public class Preferences extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    //the baud rate of the sketches and the serial monitor: 115200 or 9600
    public static int getBaudRate(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("baud_rate", "115200"));
    }

    public static boolean lightThemeEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("light_theme", false);
    }

    //"Bluetooth" or "USB"
    public static String getUploadMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("upload_mode", "Bluetooth");
    }
}
