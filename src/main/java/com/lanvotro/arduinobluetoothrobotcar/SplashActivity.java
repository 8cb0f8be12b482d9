package com.lanvotro.arduinobluetoothrobotcar;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This class is started when the app starts and opens the remote control screen
 */

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //triggers the RemoteControlActivity Activity
        final Intent intent;

        intent = new Intent(this, RemoteControlActivity.class);
        startActivity(intent);
        finish();
    }
}
