/*
 * Robolectric tests of the home screen, RemoteControlActivity, built through AppTest helpers: the
 * six cards' titles and numbers, the screen each card opens, the bytes the drive buttons send over
 * a paired Bluetooth socket, how edited settings reach the Preferences getters and the card text
 * colour, and the Go Pro card when no purchase has been made. Most tests build a fresh activity.
 * The last one reads and writes the static RemoteControlActivity.bp and READY_TO_PURCHASE.
 */
package com.lanvotro.arduinobluetoothrobotcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotro.arduinobluetoothrobotcar.bluetooth.UploadHex;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {

    /**
     * getChildAt counts attached child views, not adapter positions, so the index matches the card
     * only while the list sits unscrolled at its top.
     */
    private static String title(RecyclerView cards, int card) {
        return ((TextView) cards.getChildAt(card).findViewById(R.id.item_txt_title)).getText().toString();
    }

    @Test
    public void startShowsTheSixCards() {
        RecyclerView cards = cards(home());

        assertEquals(6, cards.getChildCount());
        String[] titles = {SketchArduino.REMOTE_CONTROL, SketchArduino.LINE_FOLLOWER, SketchArduino.OBJECT_FOLLOWER,
                SketchArduino.OBSTACLE_AVOIDANCE, SketchArduino.GO_PRO_VERSION, SketchArduino.SETTINGS};
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], title(cards, i));
            // Card numbers are shown 1-based, so child 0 shows "1" and child 5 shows "6".
            assertEquals(String.valueOf(i + 1),
                    ((TextView) cards.getChildAt(i).findViewById(R.id.item_txt_number)).getText().toString());
        }
    }

    @Test
    public void eachCardAndItsImageOpenItsScreen() {
        // Only the first four cards open an instruction page, and card i must carry pages[i] as
        // the page extra; card 3, for example, opens avoidance_servo.html.
        String[] pages = {"remote_control.html", "line_follower.html", "object_follower.html", "avoidance_servo.html"};
        for (int i = 0; i < 4; i++) {
            // A new home per card gives each click its own activity, whose next started intent can
            // only come from that click.
            RemoteControlActivity home = home();
            cards(home).getChildAt(i).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(InstructionsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pages[i], next.getStringExtra(InstructionsActivity.EXTRA_PAGE));
        }

        RemoteControlActivity home = home();
        // The settings card is clicked through its image view, img_user, where the loop above
        // clicked the card views themselves.
        cards(home).getChildAt(5).findViewById(R.id.img_user).performClick();
        assertEquals(Preferences.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driveButtonsSendTheirCommandsToTheCar() throws Exception {
        BluetoothSocket car = pairCar();
        RemoteControlActivity home = home();
        // Connecting runs asynchronously, so the test polls until the socket connects and then
        // until the toast reads "Car" before it presses any button.
        home.findViewById(R.id.btn_connect).performClick();
        pickDevice(home);
        waitFor(() -> car.isConnected());
        waitFor(() -> "Car".equals(ShadowToast.getTextOfLatestToast()));

        for (int id : new int[]{R.id.btn_forward, R.id.btn_backward, R.id.btn_left, R.id.btn_right, R.id.btn_stop}) {
            home.findViewById(id).performClick();
        }
        // Each button writes one character in click order, so the five clicks must leave exactly
        // "FBLRS" on the socket's output stream.
        assertEquals("FBLRS", new String(read(shadowOf(car).getOutputStreamSink())));
    }

    @Test
    public void settingsReachTheGettersAndTheCardColours() {
        ActivityController<RemoteControlActivity> controller = start();
        RemoteControlActivity home = controller.get();
        // With nothing saved, the title text is white, the baud rate is 115200 and the upload mode
        // is "Bluetooth".
        int white = home.getResources().getColor(R.color.white);
        assertEquals(white, ((TextView) cards(home).getChildAt(0).findViewById(R.id.item_txt_title)).getCurrentTextColor());
        assertEquals(115200, Preferences.getBaudRate(home));
        assertEquals("Bluetooth", Preferences.getUploadMode(home));

        cards(home).getChildAt(5).performClick();
        // Setting the values through the preference widgets saves them, and the static getters
        // then read them back from that storage.
        Preferences settings = started(home, Preferences.class);
        ((ListPreference) settings.findPreference("baud_rate")).setValue("9600");
        ((CheckBoxPreference) settings.findPreference("light_theme")).setChecked(true);
        ((ListPreference) settings.findPreference("upload_mode")).setValue("USB");
        settings.finish();

        assertEquals(9600, Preferences.getBaudRate(home));
        assertEquals("USB", Preferences.getUploadMode(home));
        assertTrue(Preferences.lightThemeEnabled(home));
        // The colour check follows a pause and resume, and a run of the main looper's queued work,
        // so the cards are redrawn with the light theme's black title.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getResources().getColor(R.color.black),
                ((TextView) cards(home).getChildAt(0).findViewById(R.id.item_txt_title)).getCurrentTextColor());
    }

    @Test
    public void goProStaysUnpaidWithNoStoreSoTheUploadShowsItsAd() {
        RemoteControlActivity home = home();
        // The Go Pro card, at index 4, starts no activity.
        cards(home).getChildAt(4).performClick();

        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(RemoteControlActivity.bp.isPurchased("purchase.arduinobluetoothrobotcar"));
        // With no purchase made, creating UploadHex must clear READY_TO_PURCHASE that the test has
        // just set to true.
        RemoteControlActivity.READY_TO_PURCHASE = true;
        Robolectric.buildActivity(UploadHex.class).create();
        assertFalse(RemoteControlActivity.READY_TO_PURCHASE);
    }
}
