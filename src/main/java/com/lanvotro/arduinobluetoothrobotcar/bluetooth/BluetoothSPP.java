/*
 * connect runs on a new thread: it opens an RFCOMM socket on the SPP UUID, publishes the output
 * stream for send, then reads until the stream ends. Every event is posted to the main-thread
 * handler made by setupService. send and disconnect run on the caller's thread and share socket
 * and output with that reader, which is why those fields are volatile. setupService and a
 * connection listener must be in place before connect, because the thread uses both without
 * checking them.
 */
package com.lanvotro.arduinobluetoothrobotcar.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Bluetooth serial port (SPP) client: connects to the car's Bluetooth module over RFCOMM on its
 * own thread and tells its listeners, on the main thread, of the connection and of each byte received
 */
public class BluetoothSPP {

    /**
     * the standard Serial Port Profile UUID that SPP serial modules listen on
     */
    private static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter adapter;
    //the service: hands the connection's events to the main thread
    private Handler handler;
    /**
     * written by the connection thread, then read and closed from the main thread
     */
    private volatile BluetoothSocket socket;
    private volatile OutputStream output;

    private OnDataReceivedListener dataReceivedListener;
    private BluetoothConnectionListener connectionListener;

    public interface OnDataReceivedListener {
        public void onDataReceived(byte[] data, String message);
    }

    public interface BluetoothConnectionListener {
        public void onDeviceConnected(String name, String address);

        public void onDeviceDisconnected();

        public void onDeviceConnectionFailed();
    }

    public BluetoothSPP(Context context) {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        dataReceivedListener = listener;
    }

    public void setBluetoothConnectionListener(BluetoothConnectionListener listener) {
        connectionListener = listener;
    }

    public boolean isBluetoothEnabled() {
        return adapter.isEnabled();
    }

    public boolean isServiceAvailable() {
        return handler != null;
    }

    public void setupService() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void startService(boolean isAndroid) {
        setDeviceTarget(isAndroid);
    }

    //the client always connects on the SPP UUID, which the car's serial module and other devices answer
    public void setDeviceTarget(boolean isAndroid) {
    }

    //connects to the device that DeviceList returned
    public void connect(Intent data) {
        final BluetoothDevice device = adapter.getRemoteDevice(data.getStringExtra(DeviceList.EXTRA_DEVICE_ADDRESS));
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream input;
                try {
                    // any IOException in these steps, including a refused connect, ends in
                    // onDeviceConnectionFailed and no reader is started
                    socket = device.createRfcommSocketToServiceRecord(UUID_SPP);
                    // discovery is cancelled first because a running scan slows the connection
                    // down
                    adapter.cancelDiscovery();
                    socket.connect();
                    input = socket.getInputStream();
                    // output is set only after connect succeeded, so send returns false until then
                    output = socket.getOutputStream();
                } catch (IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            connectionListener.onDeviceConnectionFailed();
                        }
                    });
                    return;
                }
                final String name = device.getName();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        connectionListener.onDeviceConnected(name, device.getAddress());
                    }
                });
                byte[] buffer = new byte[1024];
                try {
                    int length;
                    // a read that returns -1 or throws, as one on a closed socket does, ends the
                    // loop, and onDeviceDisconnected is posted once
                    while ((length = input.read(buffer)) != -1) {
                        for (int i = 0; i < length; i++) {
                            // every byte is posted on its own: a read of "abc" gives three
                            // callbacks, with the messages "a", "b" and "c", and bytes beyond
                            // ASCII are decoded one at a time
                            final byte[] data = {buffer[i]};
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // checked when it runs, so the data listener is optional,
                                    // unlike the connection listener
                                    if (dataReceivedListener != null) {
                                        dataReceivedListener.onDataReceived(data, new String(data));
                                    }
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        connectionListener.onDeviceDisconnected();
                    }
                });
            }
        }).start();
    }

    //false when nothing is connected or the link broke
    public boolean send(byte[] data) {
        // null before a connection and after disconnect; a link that breaks later leaves output
        // set, and then write throws and the result is false
        if (output == null) {
            return false;
        }
        try {
            output.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void disconnect() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
        // cleared so that a later send returns false instead of writing to the closed stream
        output = null;
    }
}
