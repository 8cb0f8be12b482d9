/*
 * Robolectric tests of the instruction pages, InstructionsActivity, driven by clicking links
 * through AppTest's clickLink. They check a USB upload and the USB serial monitor against a mocked
 * CDC board. They also check the hex file chosen for the 9600 baud setting, the edit link's
 * install prompt or share, the circuit image and browser links, and the text of the two
 * line-follower sketches. A UsbManager shadow keeps the last connection it opened, so tests can
 * read what the app wrote to the board and feed in what the board sends. Settings are written into
 * the default shared preferences before a page is opened.
 */
package com.lanvotro.arduinobluetoothrobotcar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanvotro.arduinobluetoothrobotcar.bluetooth.UploadHex;
import com.lanvotro.arduinobluetoothrobotcar.imagedisplay.ImageDisplayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbManager;

/**
 * Registers the shadow below for every test in the class, so each UsbManager the app gets keeps
 * its connection.
 */
@Config(shadows = InstructionPagesTest.UsbManagerShowingItsConnection.class)
public class InstructionPagesTest extends AppTest {

    //Robolectric's UsbManager, keeping the connection that it opened last
    @Implements(UsbManager.class)
    public static class UsbManagerShowingItsConnection extends ShadowUsbManager {
        /**
         * Static so that tests can reach it. It keeps the last connection across tests until a
         * test resets it.
         */
        static UsbDeviceConnection connection;

        @Implementation
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            // Stores and returns the same connection object, so the test inspects exactly what the
            // app writes to and reads from.
            return connection = super.openDevice(device);
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void set(String key, String value) {
        // commit writes synchronously, so the value is saved before the page that reads it is
        // opened.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(key, value).commit();
    }

    //attaches a board with a CDC data interface: a bulk endpoint in, of 8 bytes, and one out
    private static UsbDevice attachBoard(boolean permitted) {
        // Builds the board from the bottom up: two bulk endpoints, the CDC data interface that
        // holds them, then the device with that one interface.
        UsbEndpoint in = mock(UsbEndpoint.class);
        when(in.getDirection()).thenReturn(UsbConstants.USB_DIR_IN);
        when(in.getMaxPacketSize()).thenReturn(8);
        UsbEndpoint out = mock(UsbEndpoint.class);
        when(out.getDirection()).thenReturn(UsbConstants.USB_DIR_OUT);
        UsbInterface data = mock(UsbInterface.class);
        when(data.getInterfaceClass()).thenReturn(UsbConstants.USB_CLASS_CDC_DATA);
        when(data.getEndpointCount()).thenReturn(2);
        // Endpoint 0 is the IN endpoint and endpoint 1 the OUT endpoint, matching the two-endpoint
        // count above.
        when(data.getEndpoint(0)).thenReturn(in);
        when(data.getEndpoint(1)).thenReturn(out);
        UsbDevice board = mock(UsbDevice.class);
        when(board.getDeviceName()).thenReturn("/dev/bus/usb/001/002");
        when(board.getInterfaceCount()).thenReturn(1);
        when(board.getInterface(0)).thenReturn(data);
        // permitted sets whether the manager grants this device permission. With false, the app
        // must not open it.
        shadowOf((UsbManager) app().getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(board, permitted);
        return board;
    }

    @Test
    public void uploadOverUsbWritesStk500AndToastsDone() throws Exception {
        set("upload_mode", "USB");
        attachBoard(true);
        clickLink(page(0), ".hex");

        // The toast names the remote control page's hex file, sketch_remote_control_1.hex, once
        // the upload has finished.
        assertEquals("Done uploading sketch_remote_control_1.hex", ShadowToast.getTextOfLatestToast());
        // Everything written to the opened connection must equal the bytes AppTest holds as
        // STK500_PLACEHOLDER.
        assertArrayEquals(STK500_PLACEHOLDER,
                read(shadowOf(UsbManagerShowingItsConnection.connection).getOutgoingDataStream()));
    }

    @Test
    public void usbSaysWhenNoBoardIsAttachedPermittedOrSerial() throws Exception {
        // Clears a connection left by an earlier test, so the null check below proves this test
        // opened none.
        UsbManagerShowingItsConnection.connection = null;
        set("upload_mode", "USB");
        // One page takes three clicks, each hitting one case in turn: no board, a board not yet
        // allowed, and an allowed board without a CDC interface.
        InstructionsActivity page = page(0);
        clickLink(page, ".hex");
        assertEquals("No USB device attached", ShadowToast.getTextOfLatestToast());

        attachBoard(false);
        clickLink(page, "serialmonitor");
        assertEquals("Allow the USB device, then tap again", ShadowToast.getTextOfLatestToast());
        assertNull(UsbManagerShowingItsConnection.connection);

        //a board whose USB serial chip is not CDC, allowed
        UsbDevice board = attachBoard(true);
        // The same mocked interface stays attached, so changing its class after attaching is what
        // the app sees on the next click.
        when(board.getInterface(0).getInterfaceClass()).thenReturn(UsbConstants.USB_CLASS_VENDOR_SPEC);
        clickLink(page, "serialmonitor");
        assertEquals("The USB device has no CDC serial port", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usbSerialMonitorShowsWhatTheBoardSends() throws Exception {
        set("upload_mode", "USB");
        attachBoard(true);
        clickLink(page(0), "serialmonitor");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Feeds bytes in as though the board sent them. The dialog's TextView fills
        // asynchronously, so the test polls for the text.
        shadowOf(UsbManagerShowingItsConnection.connection).writeIncomingData("*Robot*\n".getBytes());
        TextView received = (TextView) shadowOf(dialog).getView();
        waitFor(() -> received.getText().toString().equals("*Robot*\n"));
    }

    @Test
    public void the9600SettingPicksThe9600HexFile() throws Exception {
        set("baud_rate", "9600");
        // Page 1 is the line follower. The 9600 setting must select the file with the _9600
        // suffix, recorded in the static MyWebViewClient.linkFile, and open UploadHex.
        InstructionsActivity page = page(1);
        clickLink(page, ".hex");

        assertEquals("sketch_line_follower_1_9600.hex", MyWebViewClient.linkFile);
        assertEquals(UploadHex.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editSharesTheSketchToTheLoaderOrAsksToInstallIt() throws Exception {
        set("baud_rate", "9600");
        // Page 3 is the obstacle avoidance page. Without the loader package installed, the edit
        // link shows a dialog whose positive button opens the loader's store listing.
        InstructionsActivity page = page(3);
        clickLink(page, "edit_");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queued work so that the button's action has finished before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.lanvotro.bluinoloader",
                shadowOf(page).getNextStartedActivity().getDataString());

        PackageInfo loader = new PackageInfo();
        loader.packageName = "com.lanvotro.bluinoloader";
        // Once the loader package is installed, the same link starts an intent that wraps the
        // share intent under EXTRA_INTENT.
        shadowOf(app().getPackageManager()).installPackage(loader);
        clickLink(page, "edit_");
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.lanvotro.bluinoloader", share.getPackage());
        // The shared text is the avoidance sketch with every 115200 replaced by 9600, following
        // the saved baud rate.
        assertEquals(SketchArduino.sketch_avoidance_servo_1.replaceAll("115200", "9600"),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lineFollowerSketchesSetUpAndPrintTheLeftSensor() {
        // Both line-follower sketches must set the left IR pin as an input and read it into
        // stateLeftIR.
        for (String sketch : new String[]{SketchArduino.sketch_line_follower_1, SketchArduino.sketch_line_follower2_1}) {
            assertTrue(sketch.contains("pinMode(irLeftPin, INPUT);"));
            assertTrue(sketch.contains("stateLeftIR = digitalRead(irLeftPin);"));
        }
    }

    @Test
    public void imageAndWebLinksOpenTheImageAndTheBrowser() throws Exception {
        // Page 2 is the object follower. Its circuit link must record the png name and open
        // ImageDisplayActivity, whose first content child is an ImageView holding a drawable.
        InstructionsActivity page = page(2);
        clickLink(page, "circuit_");
        ImageDisplayActivity image = started(page, ImageDisplayActivity.class);
        assertEquals("circuit_sketch_object_follower_1.png", MyWebViewClient.linkFile);
        assertNotNull(((ImageView) ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0)).getDrawable());

        // A web link must start an ACTION_VIEW intent carrying the clicked address.
        clickLink(page, "https://");
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.arduino.cc/en/software", browser.getDataString());
    }
}
