package com.lanvotro.arduinobluetoothrobotcar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotro.arduinobluetoothrobotcar.bluetooth.DeviceList;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Drives the app as a user does: from the launcher, through its cards, links and device list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public abstract class AppTest {

    /**
     * The address of the paired car, which DeviceList hands back when the car is picked.
     */
    static final String CAR = "00:11:22:33:44:55";

    //what STK500v1 sends for the placeholder hex files (one page: FF CF, then FF): 3 syncs, then the page at 0
    static final byte[] STK500_PLACEHOLDER = new byte[6 + 8 + 128 + 1];

    static {
        // 143 bytes: 3 two-byte syncs (0-5), the 8-byte page command at address 0 (6-13), the
        // 128-byte page (14-141) and the closing 0x20 (142).
        Arrays.fill(STK500_PLACEHOLDER, (byte) 0xFF);
        for (int i = 0; i < 6; i += 2) {
            STK500_PLACEHOLDER[i] = 0x30;
            STK500_PLACEHOLDER[i + 1] = 0x20;
        }
        System.arraycopy(new byte[]{0x55, 0x00, 0x00, 0x20, 0x64, 0x00, (byte) 0x80, 0x46}, 0, STK500_PLACEHOLDER, 6, 8);
        // Page byte 1 sits at 6 + 8 + 1 = 15. Byte 0, at 14, stays 0xFF from the fill.
        STK500_PLACEHOLDER[15] = (byte) 0xCF;
        STK500_PLACEHOLDER[142] = 0x20;
    }

    static ActivityController<RemoteControlActivity> start() {
        // The home screen is built from the intent the splash screen starts.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(RemoteControlActivity.class, next).setup();
    }

    static RemoteControlActivity home() {
        return start().get();
    }

    static RecyclerView cards(RemoteControlActivity home) {
        return (RecyclerView) home.findViewById(R.id.recycler_view);
    }

    //the activity that `from` started, created and shown
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static InstructionsActivity page(int card) {
        RemoteControlActivity home = home();
        // Card positions follow the list in RemoteControlActivity, so 0 is the remote control.
        cards(home).getChildAt(card).performClick();
        return started(home, InstructionsActivity.class);
    }

    //hands the page's link that contains `part` to the page's WebViewClient, as a tap on it does
    static void clickLink(InstructionsActivity page, String part) throws Exception {
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The page's HTML is read from assets, so links are found exactly as the page has them.
        String file = shadowOf(webView).getLastLoadedUrl().replace("file:///android_asset/", "");
        InputStream in = page.getAssets().open(file);
        // Finds the first href containing part. part is quoted, so the dot in ".hex" matches only
        // a dot.
        Matcher link = Pattern.compile("href=\"([^\"]*" + Pattern.quote(part) + "[^\"]*)\"")
                .matcher(new Scanner(in).useDelimiter("\\A").next());
        assertTrue(part, link.find());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
    }

    //the car, paired; its socket is the one the app connects to
    static BluetoothSocket pairCar() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice car = adapter.getRemoteDevice(CAR);
        shadowOf(car).setName("Car");
        shadowOf(adapter).setBondedDevices(Collections.singleton(car));
        // This is the same UUID as BluetoothSPP's, so it is the socket that connect opens.
        return car.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    //picks the first paired device in the DeviceList that `from` started and hands it back
    static void pickDevice(Activity from) {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        DeviceList list = started(from, DeviceList.class);
        // Position 0 is the first paired device, and picking it must finish the list.
        shadowOf((ListView) list.getListView()).performItemClick(0);
        assertTrue(list.isFinishing());
        // The list's result goes back under the request it was started for, so the activity sees
        // request code 384.
        shadowOf(from).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    //runs the main looper until `done`: the Bluetooth and USB threads post to it
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms each, about 5 s in all, before the assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static byte[] read(InputStream in) throws Exception {
        // Reads only what available() reports at the time of the call.
        byte[] bytes = new byte[in.available()];
        in.read(bytes);
        return bytes;
    }
}
