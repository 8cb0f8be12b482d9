/*
 * Opens DeviceList as soon as it is created, connects its own BluetoothSPP to the device picked
 * there, and appends every received byte to txt_received. The send button writes the typed text
 * plus a newline. Only a successful send clears the field; otherwise the text stays and a toast
 * says so. The link is closed when the activity is destroyed.
 */
package com.lanvotro.arduinobluetoothrobotcar.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvotro.arduinobluetoothrobotcar.R;

/**
 * Bluetooth serial monitor: shows what the car sends and sends it a typed line
 */
public class SerialMonitor extends Activity {

    BluetoothSPP bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serial_monitor);

        final TextView txtReceived = (TextView) findViewById(R.id.txt_received);
        final EditText editSend = (EditText) findViewById(R.id.edit_send);

        bt = new BluetoothSPP(this);
        bt.setupService();
        // called once for each received byte on the main thread, so the text grows byte by byte
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                txtReceived.append(message);
            }
        });
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
                setTitle(name);
            }

            public void onDeviceDisconnected() {
            }

            public void onDeviceConnectionFailed() {
                Toast.makeText(getBaseContext(), getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
            }
        });

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typing F sends "F\n", the two bytes 0x46 and 0x0A
                if (bt.send((editSend.getText().toString() + "\n").getBytes())) {
                    editSend.setText("");
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
                }
            }
        });

        startActivityForResult(new Intent(getApplicationContext(), DeviceList.class), 384);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cancelled device list leaves the monitor open with no connection
        if (requestCode == 384 && resultCode == Activity.RESULT_OK) {
            bt.connect(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bt.disconnect();
    }
}
