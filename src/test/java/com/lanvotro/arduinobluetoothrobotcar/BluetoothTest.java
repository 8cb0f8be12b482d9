/*
 * Drives the Bluetooth side through the shadowed car socket from pairCar. It covers uploads
 * started from the hex link on the first mode page, the serial monitor, the empty device list and
 * the Intel HEX parser in UploadHex. The connection scenarios feed the socket's input or close its
 * streams. They then use waitFor to run the main looper until the expected toast or text appears,
 * because the app's Bluetooth threads post their results there.
 */
package com.lanvotro.arduinobluetoothrobotcar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvotro.arduinobluetoothrobotcar.bluetooth.DeviceList;
import com.lanvotro.arduinobluetoothrobotcar.bluetooth.SerialMonitor;
import com.lanvotro.arduinobluetoothrobotcar.bluetooth.UploadHex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BluetoothTest extends AppTest {

    //clicks the page's first upload link and runs the UploadHex screen that it opens
    private static UploadHex upload() throws Exception {
        InstructionsActivity page = page(0);
        // takes the first href that contains .hex; on card 0 that is sketch_remote_control_1.hex,
        // as the expected toast below shows
        clickLink(page, ".hex");
        return started(page, UploadHex.class);
    }

    private static boolean toasted(String text) {
        // only the latest toast counts, so each waitFor waits for the final message
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadWritesTheHexFileWithStk500AndSaysDone() throws Exception {
        BluetoothSocket car = pairCar();
        //the car's answers: 2 bytes for each of the 3 syncs and of the 2 answers to the page, and what the sketch prints
        shadowOf(car).getInputStreamFeeder().write(new byte[25]);
        //with Bluetooth off, the screen asks to switch it on and goes on once it is on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        UploadHex upload = upload();
        assertFalse(upload.isFinishing());
        Intent enable = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(upload).receiveResult(enable, Activity.RESULT_OK, null);
        pickDevice(upload);
        // the toast text joins the file name and the device name with no separator
        waitFor(() -> toasted("Done uploading sketch_remote_control_1.hexCar"));

        // 143 bytes: 6 for the syncs, 8 for the page command, the 128-byte page and a trailing
        // 0x20
        assertArrayEquals(STK500_PLACEHOLDER, read(shadowOf(car).getOutputStreamSink()));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void uploadSaysFailedWhenTheCarDoesNotAnswer() throws Exception {
        //the link closes with no answer from the car
        shadowOf(pairCar()).getInputStreamFeeder().close();
        UploadHex upload = upload();
        pickDevice(upload);
        waitFor(() -> toasted("Upload failed"));
        // a failed upload keeps the screen open, unlike the failed connection below
        assertFalse(upload.isFinishing());
    }

    @Test
    public void uploadReportsAMissingHexFileAndAFailedConnection() throws Exception {
        BluetoothSocket car = pairCar();
        UploadHex upload = upload();
        // changed after the link was clicked but before the device is picked, so the file is only
        // opened once the upload starts
        MyWebViewClient.linkFile = "sketch_none.hex";
        pickDevice(upload);
        waitFor(() -> toasted("Hex file not found"));
        // nothing reaches the car when the file is missing
        assertEquals(0, read(shadowOf(car).getOutputStreamSink()).length);

        //a closed socket does not connect again
        car.close();
        upload = upload();
        pickDevice(upload);
        waitFor(() -> toasted("Connection failed"));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void serialMonitorShowsWhatTheCarSendsAndSendsATypedLine() throws Exception {
        BluetoothSocket car = pairCar();
        InstructionsActivity page = page(0);
        clickLink(page, "serialmonitor");
        SerialMonitor monitor = started(page, SerialMonitor.class);
        // written before the device is picked, so the text waits in the socket and arrives once
        // the reader starts
        shadowOf(car).getInputStreamFeeder().write("*Robot Remote Control Mode*".getBytes());
        pickDevice(monitor);

        TextView received = (TextView) monitor.findViewById(R.id.txt_received);
        waitFor(() -> received.getText().toString().equals("*Robot Remote Control Mode*"));
        EditText line = (EditText) monitor.findViewById(R.id.edit_send);
        line.setText("F");
        monitor.findViewById(R.id.btn_send).performClick();
        assertEquals("F\n", new String(read(shadowOf(car).getOutputStreamSink())));

        //a line that can't be sent stays, and the monitor says so
        shadowOf(car).getOutputStreamSink().close();
        line.setText("F");
        monitor.findViewById(R.id.btn_send).performClick();
        assertTrue(toasted("Connection failed"));
        assertEquals("F", line.getText().toString());
    }

    @Test
    public void deviceListSaysWhenNothingIsPaired() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        DeviceList list = Robolectric.buildActivity(DeviceList.class).setup().get();

        // with nothing paired, the list shows this single entry, and clicking it hands nothing
        // back
        assertEquals("No paired devices", list.getListAdapter().getItem(0));
        shadowOf(list.getListView()).performItemClick(0);
        assertFalse(list.isFinishing());
    }

    private static UploadHex.IntelHex parse(String... lines) throws IOException {
        // IntelHex is an inner class, so it needs an UploadHex instance
        return new UploadHex().new IntelHex(new BufferedReader(new StringReader(String.join("\n", lines))));
    }

    private static void assertRejected(String... lines) throws IOException {
        try {
            parse(lines);
            fail("accepted " + String.join(" ", lines));
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void intelHexKeepsContiguousRecordsTogetherAndRejectsBadLines() throws IOException {
        // the records at 0 and at 2 hold 2 bytes each and meet, so they form one 4-byte segment;
        // the record at 0x10 starts past byte 4 and opens a second one. Each line's last byte is
        // the two's complement of the sum of the others: 02 + FF + CF = 0x1D0, whose low byte 0xD0
        // gives 0x30
        UploadHex.IntelHex hex = parse(":02000000FFCF30", ":020002000C945C", ":020010000102EB", ":00000001FF");
        assertEquals(2, hex.memorySegments.size());
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xCF, 0x0C, (byte) 0x94}, hex.memorySegments.get(0).data);
        assertEquals(0x10, hex.memorySegments.get(1).address);

        // rejected in turn: checksum 31 instead of 30, a line with no colon, no end-of-file
        // record, an end record with FE instead of FF, and record type 03, whose checksum FD is
        // itself right
        assertRejected(":02000000FFCF31", ":00000001FF");
        assertRejected("02000000FFCF30", ":00000001FF");
        assertRejected(":02000000FFCF30");
        assertRejected(":02000000FFCF30", ":00000001FE");
        assertRejected(":02000000FFCF30", ":00000003FD");
    }
}
