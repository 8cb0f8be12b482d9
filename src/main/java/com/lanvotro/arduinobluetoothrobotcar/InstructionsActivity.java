/*
 * Shows a mode's HTML page from assets in a WebView, and for the links that MyWebViewClient hands
 * over it uploads a hex file or opens a serial monitor on a USB CDC-ACM board. onResume stores the
 * resumed instance in a static field and rereads the upload mode, so the static USB methods need a
 * page to have been resumed first. openUsb finds the board, sets its line coding and fills the
 * shared usbIn and usbOut endpoints. uploadSketchUSB then writes through sendUsb on usbOut, while
 * serialMonitor reads usbIn on its own thread until its dialog closes the connection.
 */
package com.lanvotro.arduinobluetoothrobotcar;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Bundle;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvotro.arduinobluetoothrobotcar.bluetooth.UploadHex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;

/**
 * shows the instruction page of a mode; its links upload the sketches, over Bluetooth or USB,
 * and open the serial monitor (see MyWebViewClient)
 */
public class InstructionsActivity extends AppCompatActivity {

    //the page of the mode, a file in assets/
    public static final String EXTRA_PAGE = "page";

    //how sketches are uploaded: "Bluetooth" or "USB", from the settings
    public static String uploadsketch_mode = "Bluetooth";
    public static int countAds = 0;

    //the page on screen: the USB upload and serial monitor that its links start run from it
    private static InstructionsActivity activity;
    /**
     * the bulk endpoints of the board that openUsb opened last; each openUsb call replaces them,
     * and sendUsb and serialMonitor read them afterwards
     */
    private static UsbEndpoint usbIn;
    private static UsbEndpoint usbOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        webView.setWebViewClient(new MyWebViewClient(this));
        setContentView(webView);
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra(EXTRA_PAGE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // set here rather than in onCreate, so the static methods act on the page that was resumed
        // last
        activity = this;
        uploadsketch_mode = Preferences.getUploadMode(this);
    }

    //uploads MyWebViewClient.linkFile to the board on USB with STK500v1, as UploadHex does over Bluetooth
    public static void uploadSketchUSB() {
        // the upload opens the port at 115200 whatever the baud rate setting says; null means
        // openUsb has already shown why it failed
        UsbDeviceConnection connection = openUsb(115200);
        if (connection == null) {
            return;
        }
        // stays true only while every transfer moves all of its bytes; a failed transfer does not
        // stop the upload, it only changes the final message
        boolean sent = true;
        try {
            UploadHex.IntelHex hex = new UploadHex().new IntelHex(new BufferedReader(
                    new InputStreamReader(activity.getAssets().open(MyWebViewClient.linkFile))));
            // three syncs, 300 ms apart, give the board time after the restart that openUsb's DTR
            // pulse causes
            for (int i = 0; i < 3; i++) {
                sent &= sendUsb(connection, new byte[]{0x30, 0x20});
                SystemClock.sleep(300);
            }
            for (UploadHex.Memory memory : hex.memorySegments) {
                // each 128-byte chunk of a segment becomes one page, so a 300-byte segment gives
                // pages at cur 0, 128 and 256, and the last of them holds 44 data bytes
                for (int cur = 0; cur < memory.data.length; cur += 128) {
                    // halves the byte address: a segment at 0x100 with cur 128 gives (256 + 128) /
                    // 2 = 192, sent low byte first as 0xC0, then 0x00
                    int writeAddress = (memory.address + cur) / 2;
                    byte[] page = new byte[128];
                    // bytes past the data stay 0xFF, so a 2-byte segment goes out as those 2 bytes
                    // followed by 126 bytes of 0xFF
                    Arrays.fill(page, (byte) 0xFF);
                    System.arraycopy(memory.data, cur, page, 0, Math.min(memory.data.length - cur, 128));
                    sent &= sendUsb(connection, new byte[]{0x55, (byte) writeAddress, (byte) (writeAddress >> 8),
                            0x20, 0x64, 0x00, (byte) 0x80, 0x46});
                    sent &= sendUsb(connection, page);
                    sent &= sendUsb(connection, new byte[]{0x20});
                    SystemClock.sleep(250);
                }
            }
        } catch (IOException e) {
            // reached when the hex asset can't be opened or read; the connection is closed before
            // returning, as on the normal path
            connection.close();
            toast(activity.getString(R.string.hexfile_not_found));
            return;
        }
        connection.close();
        toast(activity.getString(sent ? R.string.done_uploading : R.string.upload_failed) + " " + MyWebViewClient.linkFile);
    }

    //shows what the board on USB sends, at the baud rate of the settings
    public static void serialMonitor() {
        // unlike the upload, the monitor uses the baud rate from the settings
        final UsbDeviceConnection connection = openUsb(Preferences.getBaudRate(activity));
        if (connection == null) {
            return;
        }
        final UsbRequest request = new UsbRequest();
        request.initialize(connection, usbIn);
        final ByteBuffer buffer = ByteBuffer.allocate(usbIn.getMaxPacketSize());
        final TextView received = new TextView(activity);

        new AlertDialog.Builder(activity, R.style.AlertDialogThemeDark)
                .setTitle("Serial monitor")
                .setView(received)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // after this, the reading loop below no longer gets its request back from
                        // requestWait, so the thread ends
                        request.close();
                        connection.close();
                    }
                }).show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // each pass queues one read of at most a packet and blocks until a request
                // completes; position() then holds the number of bytes received, and clear()
                // resets the buffer before the next queue
                while (request.queue(buffer, buffer.capacity()) && connection.requestWait() == request) {
                    final String text = new String(buffer.array(), 0, buffer.position());
                    buffer.clear();
                    // the TextView belongs to the main thread, so each chunk is posted to it
                    // instead of being appended here
                    received.post(new Runnable() {
                        @Override
                        public void run() {
                            received.append(text);
                        }
                    });
                }
            }
        }).start();
    }

    //opens the first attached board, if it has a CDC data interface: CDC-ACM line coding at baudRate, then DTR pulsed so that it restarts
    private static UsbDeviceConnection openUsb(int baudRate) {
        // only the first device in the manager's map is tried, so with several boards attached the
        // choice follows the map's order
        UsbManager manager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        Iterator<UsbDevice> attached = manager.getDeviceList().values().iterator();
        if (!attached.hasNext()) {
            toast(activity.getString(R.string.no_usb_device));
            return null;
        }
        UsbDevice device = attached.next();
        // without permission the request is sent and null is returned at once; this call does not
        // wait for the answer
        if (!manager.hasPermission(device)) {
            manager.requestPermission(device, PendingIntent.getBroadcast(activity, 0,
                    new Intent("com.lanvotro.arduinobluetoothrobotcar.USB_PERMISSION"), 0));
            toast(activity.getString(R.string.usb_permission));
            return null;
        }
        UsbDeviceConnection connection = manager.openDevice(device);
        // cleared first, so that endpoints of an earlier device can't pass the check below
        usbIn = usbOut = null;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            // every endpoint of a CDC data interface is sorted by direction alone; if there are
            // several such interfaces, the last one's endpoints are kept
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                connection.claimInterface(usbInterface, true);
                for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                    UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        usbIn = endpoint;
                    } else {
                        usbOut = endpoint;
                    }
                }
            }
        }
        // both directions are needed before any setup is sent; the line coding then writes the
        // rate little-endian, so 115200 = 0x0001C200 goes out as 0x00, 0xC2, 0x01, 0x00
        if (usbIn == null || usbOut == null) {
            connection.close();
            toast(activity.getString(R.string.usb_not_serial));
            return null;
        }
        //SET_LINE_CODING: baud rate, 1 stop bit, no parity, 8 data bits
        connection.controlTransfer(0x21, 0x20, 0, 0, new byte[]{(byte) baudRate, (byte) (baudRate >> 8),
                (byte) (baudRate >> 16), (byte) (baudRate >> 24), 0, 0, 8}, 7, 1000);
        //SET_CONTROL_LINE_STATE: DTR off, then on
        connection.controlTransfer(0x21, 0x22, 0, 0, null, 0, 1000);
        connection.controlTransfer(0x21, 0x22, 1, 0, null, 0, 1000);
        return connection;
    }

    private static boolean sendUsb(UsbDeviceConnection connection, byte[] data) {
        // true only when the whole array went out within 1000 ms; on failure bulkTransfer returns
        // a negative count, which can't match the length
        return connection.bulkTransfer(usbOut, data, data.length, 1000) == data.length;
    }

    private static void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
