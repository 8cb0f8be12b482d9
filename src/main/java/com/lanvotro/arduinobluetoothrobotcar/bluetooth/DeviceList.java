/*
 * lists the phone's paired Bluetooth devices as name-and-address rows, and a tap returns that
 * device's address to the caller under EXTRA_DEVICE_ADDRESS and closes the screen; rows and
 * devices share indexes, so a row's position picks its device.
 */
package com.lanvotro.arduinobluetoothrobotcar.bluetooth;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvotro.arduinobluetoothrobotcar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * lists the paired devices; a tap returns the chosen device's address to the caller
 */
public class DeviceList extends ListActivity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    /**
     * filled once in onCreate, in the same order as the rows shown.
     */
    private final List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Set<BluetoothDevice> paired = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        List<String> rows = new ArrayList<String>();
        if (paired != null) {
            devices.addAll(paired);
        }
        for (BluetoothDevice device : devices) {
            rows.add(device.getName() + "\n" + device.getAddress());
        }
        // with nothing paired, one placeholder row is shown that has no device behind it.
        if (rows.isEmpty()) {
            rows.add(getString(R.string.none_paired));
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // skips the placeholder: with zero devices, position 0 is not below size 0, so no result
        // is set and the screen stays open.
        if (position < devices.size()) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, devices.get(position).getAddress()));
            finish();
        }
    }
}
