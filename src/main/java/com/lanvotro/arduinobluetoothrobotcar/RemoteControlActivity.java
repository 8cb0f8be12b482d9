/*
 * Builds the home screen: drive buttons that send their labels through a BluetoothSPP, and a card
 * list whose taps open a mode's instruction page, start a purchase or open the settings. The
 * connect button opens DeviceList with request code 384. onActivityResult first offers every
 * result to the billing processor, passes on only the ones it does not handle, and connects when
 * DeviceList answers OK. The Bluetooth link lasts as long as this activity and is closed in
 * onDestroy.
 */
package com.lanvotro.arduinobluetoothrobotcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.lanvotro.arduinobluetoothrobotcar.bluetooth.BluetoothSPP;
import com.lanvotro.arduinobluetoothrobotcar.bluetooth.DeviceList;

import java.util.ArrayList;

/**
 * the home screen: drives the car over Bluetooth and lists the modes, Go Pro and the settings
 */
public class RemoteControlActivity extends AppCompatActivity {

    /**
     * static: each onCreate replaces it, and open and onActivityResult use the one created last
     */
    public static BillingProcessor bp;
    public static boolean READY_TO_PURCHASE = false;

    BluetoothSPP bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_control);

        bp = new BillingProcessor(this, null, null);

        bt = new BluetoothSPP(this);
        // setupService gives bt the handler that connect reports through, so it must come before
        // any connection
        bt.setupService();
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
                Toast.makeText(getBaseContext(), name, Toast.LENGTH_SHORT).show();
            }

            public void onDeviceDisconnected() {
            }

            public void onDeviceConnectionFailed() {
                Toast.makeText(getBaseContext(), getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
            }
        });

        findViewById(R.id.btn_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 384 marks the DeviceList answer in onActivityResult
                startActivityForResult(new Intent(getApplicationContext(), DeviceList.class), 384);
            }
        });

        //each drive button sends its label, the command of the remote control sketch
        View.OnClickListener drive = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the label's bytes in the default charset; when no car is connected, send returns
                // false and nothing else happens
                bt.send(((Button) view).getText().toString().getBytes());
            }
        };
        findViewById(R.id.btn_forward).setOnClickListener(drive);
        findViewById(R.id.btn_backward).setOnClickListener(drive);
        findViewById(R.id.btn_left).setOnClickListener(drive);
        findViewById(R.id.btn_right).setOnClickListener(drive);
        findViewById(R.id.btn_stop).setOnClickListener(drive);

        // open dispatches on the title, so each title here has to be one of the SketchArduino
        // constants
        ArrayList<AbstractModel> modelList = new ArrayList<AbstractModel>();
        modelList.add(card(SketchArduino.REMOTE_CONTROL, "Drive the car from the phone", "1"));
        modelList.add(card(SketchArduino.LINE_FOLLOWER, "Follow a black line with 3 IR sensors", "2"));
        modelList.add(card(SketchArduino.OBJECT_FOLLOWER, "Follow an object with the ultrasonic sensor", "3"));
        modelList.add(card(SketchArduino.OBSTACLE_AVOIDANCE, "Avoid obstacles with a servo and the ultrasonic sensor", "4"));
        modelList.add(card(SketchArduino.GO_PRO_VERSION, "Remove the ads", "5"));
        modelList.add(card(SketchArduino.SETTINGS, "Baud rate, theme and upload", "6"));

        SimpleListCardsAdapter adapter = new SimpleListCardsAdapter(this, modelList);
        // a tap on the card and a tap on its image do the same thing
        adapter.SetOnItemClickListener(new SimpleListCardsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, AbstractModel item) {
                open(item);
            }
        });
        adapter.SetOnImageClickListener(new SimpleListCardsAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position, AbstractModel item) {
                open(item);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private AbstractModel card(String title, String message, String number) {
        // every card gets the same placeholder image
        return new AbstractModel(getResources().getDrawable(R.drawable.placeholder), title, message, number);
    }

    //opens a card: a mode's instruction page, the purchase or the settings
    private void open(AbstractModel item) {
        String title = item.getTitle();
        // titles are compared with equals; REMOTE_CONTROL, and any title that matches none of the
        // constants, falls through to remote_control.html
        if (title.equals(SketchArduino.GO_PRO_VERSION)) {
            bp.purchase(this, "purchase.arduinobluetoothrobotcar");
        } else if (title.equals(SketchArduino.SETTINGS)) {
            startActivity(new Intent(this, Preferences.class));
        } else {
            String page = "remote_control.html";
            if (title.equals(SketchArduino.LINE_FOLLOWER)) {
                page = "line_follower.html";
            } else if (title.equals(SketchArduino.OBJECT_FOLLOWER)) {
                page = "object_follower.html";
            } else if (title.equals(SketchArduino.OBSTACLE_AVOIDANCE)) {
                page = "avoidance_servo.html";
            }
            startActivity(new Intent(this, InstructionsActivity.class).putExtra(InstructionsActivity.EXTRA_PAGE, page));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true for results that belong to the purchase, and those
        // skip the DeviceList check
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
            // data carries the address DeviceList picked; a cancelled list returns another result
            // code, and nothing is connected
            if (requestCode == 384 && resultCode == RESULT_OK) {
                bt.connect(data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //the card colours follow the light theme setting
        ((RecyclerView) findViewById(R.id.recycler_view)).getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // closing the socket also makes the reading thread that connect started leave its loop
        bt.disconnect();
    }
}
