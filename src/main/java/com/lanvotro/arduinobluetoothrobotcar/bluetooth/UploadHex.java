/*
 * Flashes a compiled hex program from the app's assets to a board over a Bluetooth serial link.
 * setup opens a device picker, and when it returns, onActivityResult connects and shows a progress
 * dialog. onDeviceConnected then parses the file with IntelHex, which merges contiguous data
 * records into Memory segments and streams each segment in 128-byte blocks. Replies from the board
 * are counted, and once the count reaches a threshold derived from lengthHex, the dialog closes, a
 * finish message shows, an interstitial ad loads unless the purchase is owned, and the activity
 * leaves. lengthHex, countReceive and uploaded are shared between the writer and the receive
 * callback.
 */
package com.lanvotro.arduinobluetoothrobotcar.bluetooth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.lanvotro.arduinobluetoothrobotcar.InstructionsActivity;
import com.lanvotro.arduinobluetoothrobotcar.MyWebViewClient;
import com.lanvotro.arduinobluetoothrobotcar.R;
import com.lanvotro.arduinobluetoothrobotcar.RemoteControlActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UploadHex extends Activity {

    BluetoothSPP bt;

    /**
     * Name of the connected device, set only after a write finishes without an exception and shown
     * in the finish message.
     */
    String nameBT = "";
    InterstitialAd mInterstitialAd;
    /**
     * Grows by 64 for each block sent, across all segments, and sets how many replies count as a
     * finished upload.
     */
    int lengthHex = 0;
    int countReceive = 0;
    /**
     * Set once the finish threshold is reached, so the completion steps run only once per
     * connection.
     */
    boolean uploaded = false;
    ProgressDialog pd;

    public static boolean onbackpressed = false;

    AdRequest request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pd = new ProgressDialog(this, R.style.AlertDialogThemeDark);
        pd.setCancelable(false);
        pd.setProgressStyle(android.R.style.Widget_ProgressBar_Small);

        bt = new BluetoothSPP(this);

        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                countReceive++;
                String temp = MyWebViewClient.linkFile.replaceAll("", "");
                Log.d("qwer", temp);
                // Each 128-byte block adds 64 to lengthHex, so the threshold is 21 plus four
                // replies per block; three blocks give lengthHex 192 and 21 + 12 = 33 replies.
                int repliesWhenDone = 21 + lengthHex / 16;
                Log.d("qwer", "" + repliesWhenDone + "  "+countReceive);
                // Replies after the threshold are still counted, but uploaded stops the completion
                // steps from running again.
                if ((countReceive >= repliesWhenDone) && (!uploaded)) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    InstructionsActivity.countAds = 1;
                    Toast.makeText(getBaseContext(), getString(R.string.done_uploading) + " " + temp + "" + nameBT, Toast.LENGTH_LONG).show();
                    uploaded = true;

                    if (!RemoteControlActivity.bp.isPurchased("purchase.arduinobluetoothrobotcar")) {
                        // Only loading starts here; the listener set in onCreate shows the ad once
                        // it has loaded.
                        mInterstitialAd.loadAd(request);
                    }
                    Log.d("qwer-load", "loaded");

                    onBackPressed();
                }
            }
        });

        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceDisconnected() {
                //the link is closed once the code is written: no more answers can come
                if (pd.isShowing()) {
                    pd.dismiss();
                    Toast.makeText(getBaseContext(), getString(R.string.upload_failed), Toast.LENGTH_LONG).show();
                }
            }

            public void onDeviceConnectionFailed() {
                Toast.makeText(getBaseContext(), getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                onBackPressed();
            }

            public void onDeviceConnected(String name, String address) {
                try {

                    // The whole file is parsed before anything is sent, so a file that fails to
                    // parse sends no block.
                    IntelHex obj = new IntelHex(MyWebViewClient.linkFile);
                    obj.write();
                    nameBT = name;
                } catch (FileNotFoundException e2) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    Toast.makeText(getBaseContext(), getString(R.string.hexfile_not_found), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    Toast.makeText(getBaseContext(), getString(R.string.upload_failed), Toast.LENGTH_LONG).show();
                }
                // Runs after success and failure alike, so the link is closed after every attempt.
                SystemClock.sleep(200);
                bt.disconnect();
            }
        });

        setup();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        request = new AdRequest.Builder()
                .addTestDevice("") // An example device ID
                .addTestDevice("") // An example device ID
                .build();

        if (!RemoteControlActivity.bp.isPurchased("purchase.arduinobluetoothrobotcar")) {
            Log.d("inapp comment","iklan dipasang #1");
            // The listener is attached only when the purchase is not owned, so without it a loaded
            // ad would never be shown.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
            Log.d("inapp comment","iklan dipasang #1");
            RemoteControlActivity.READY_TO_PURCHASE = false;
        } else {
            RemoteControlActivity.READY_TO_PURCHASE = true;
            Log.d("inapp comment","tidak pasang iklan");
        }
    }

    /**
     * False until the first onStart finishes, which separates the first start from later ones.
     */
    private boolean onStartbit = false;

    /**
     * A run of program bytes starting at byte address address; data grows as contiguous records
     * are appended.
     */
    public class Memory {
        public int address;
        public byte[] data;

        public Memory(int address, byte[] data) {
            this.address = address;
            this.data = data;
        }

        /**
         * True only when other starts right after this run ends; a run at 0x100 with 16 bytes
         * accepts one at 0x110.
         */
        public boolean canAppendMemory(Memory other) {
            return other.address == address + data.length;
        }

        /**
         * Builds a new array holding both runs in order; a gap or overlap throws instead of
         * joining.
         */
        public void appendMemory(Memory other) {
            if (!canAppendMemory(other))
                throw new IllegalArgumentException("Cannot append memory");
            byte[] newData = new byte[data.length + other.data.length];
            System.arraycopy(data, 0, newData, 0, data.length);
            System.arraycopy(other.data, 0, newData, data.length, other.data.length);
            data = newData;
        }

        public byte[] hexToBytes(String hex) {
            return hexToBytes(hex.toCharArray());
        }

        /**
         * Each pair of hex characters becomes one byte, and a trailing odd character is dropped
         * because the length is halved.
         */
        public byte[] hexToBytes(char[] hex) {
            byte[] bytes = new byte[hex.length / 2];

            for (int i = 0; i < bytes.length; i++) {
                int msb = Character.digit(hex[2 * i], 16) << 4;
                int lsb = Character.digit(hex[2 * i + 1], 16);
                int value = msb | lsb;
                // Maps values 0x80 to 0xFF into the signed byte range, so "FF" gives 255 and then
                // -1.
                if (value > 127)
                    value -= 256;
                bytes[i] = (byte) value;
            }

            return bytes;
        }

        public void write() {
            byte[] sendBuf = new byte[128];
            int cur = 0;
            boolean committedPreambule = false;
            // address counts bytes, but the sent address counts 2-byte words, so each 128-byte
            // block moves it on by 64.
            int writeAddress = address / 2;
            Log.d("qwer - write", "1");
            while (cur < data.length) {
                Log.d("qwer - write", "2");
                // Sent once per call, which means once before each segment.
                if (!committedPreambule) {
                    bt.send(new byte[]{0x30, 0x20});
                    SystemClock.sleep(300);
                    bt.send(new byte[]{0x30, 0x20});
                    SystemClock.sleep(300);
                    bt.send(new byte[]{0x30, 0x20});
                    SystemClock.sleep(300);
                    committedPreambule = true;
                }

                // data
                for (int i = 0; i < 128; i++) { // set sendbuffer with 0xFF
                    sendBuf[i] = (byte) 0xFF;
                }
                bt.send(new byte[]{0x55});

                // Low byte first, then high byte. When the segment starts at a multiple of 128
                // bytes, the low byte is 0x00, 0x40, 0x80 or 0xC0, all kept by the 0xF0 mask; word
                // address 0x1C0 sends 0xC0 then 0x01.
                bt.send(hexToBytes(String.format("%02X", writeAddress & 0xF0)));
                bt.send(hexToBytes(String.format("%02X", (writeAddress) >> 8)));

                int amount = Math.min(data.length - cur, 128);

                bt.send(new byte[]{0x20, 0x64, 0x00, (byte) 0x80, 0x46});

                System.arraycopy(data, cur, sendBuf, 0, amount);
                cur += amount;

                bt.send(sendBuf);

                writeAddress += 64;
                // Adds a full 64 even for a short last block, matching the padded block that was
                // sent.
                lengthHex += 64;
                bt.send(new byte[]{0x20});

                // A pause before the next block is sent.
                SystemClock.sleep(250);
            }
        }

        public void writeMega2560() {
            int i;
            byte[] sendBuf = new byte[256];
            int cur = 0;
            boolean committedPreambule = false;
            int writeAddress = 0;
            int blockNumber = 0x05;
            while (cur < data.length) {
                if (!committedPreambule) {
                    // initialize boot loader by handshake
                    SystemClock.sleep(300);
                    bt.send(new byte[]{});
                    SystemClock.sleep(90);
                    bt.send(new byte[]{});
                    SystemClock.sleep(90);
                    bt.send(new byte[]{});
                    SystemClock.sleep(90);
                    bt.send(new byte[]{});
                    SystemClock.sleep(90);
                    bt.send(new byte[]{});
                    SystemClock.sleep(90);
                    committedPreambule = true;
                }

                // data
                for (i = 0; i < 256; i++) { // set sendbuffer with 0xFF
                    sendBuf[i] = (byte) 0xFF;
                }

                bt.send(new byte[]{});
                blockNumber++;
                bt.send(hexToBytes(String.format("", blockNumber)));//transfer block number

                bt.send(new byte[]{});

                int addr = (writeAddress & 0xF0);
                int waddr = (writeAddress >> 8);

                bt.send(hexToBytes(String.format("", waddr)));
                bt.send(hexToBytes(String.format("", addr)));

                int checksum = 0x1b ^ blockNumber ^ 0x05 ^ 0x0e ^ 0x06 ^ 0x80 ^ waddr ^ addr;
                Log.d("qwer - checksum1", String.format("", checksum));
                bt.send(hexToBytes(String.format("", checksum)));

                int amount = Math.min(data.length - cur, 256);

                SystemClock.sleep(90);

                bt.send(new byte[]{});
                blockNumber++;
                bt.send(hexToBytes(String.format("", blockNumber)));//transfer block number

                bt.send(new byte[]{});

                checksum = 0x1b ^ blockNumber ^ 0x01 ^ 0x0a ^ 0x0e ^ 0x13 ^ 0x01 ^ 0xc1 ^ 0x0a
                        ^ 0x40 ^ 0x4c ^ 0x20;

                for (i = cur; i < Math.min(cur + 256, data.length); i++) {
                    checksum = checksum ^ data[i];
                }

                System.arraycopy(data, cur, sendBuf, 0, amount);
                cur += amount;
                bt.send(sendBuf);
                bt.send(hexToBytes(String.format("", checksum & 0xFF)));
                writeAddress += 128;
                lengthHex = writeAddress;
                SystemClock.sleep(90);
            }

            bt.send(new byte[]{});

            blockNumber++;
            bt.send(hexToBytes(String.format("", blockNumber)));//transfer block number

            bt.send(new byte[]{});

            int checksum = 0x1b ^ blockNumber ^ 0x03 ^ 0x0e ^ 0x11 ^ 0x01 ^ 0x01;

            bt.send(hexToBytes(String.format("", checksum)));

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!bt.isBluetoothEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 385);
        } else {
            if (!bt.isServiceAvailable()) {
                bt.setupService();
                bt.startService(false);
            }
        }
        //Bluetooth still off on a later start: the request to switch it on was refused
        if (onStartbit && !bt.isBluetoothEnabled()) {
            onBackPressed();
        }
        onStartbit = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // onbackpressed is static, so a value set before this instance restarts also makes it
        // leave.
        if (onbackpressed) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the link if the activity goes away mid-upload.
        bt.disconnect();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setup() {
        bt.setDeviceTarget(false);
        startActivityForResult(new Intent(getApplicationContext(), DeviceList.class), 384);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 384) {
                // Counters are reset with each new connection, so replies are counted from zero;
                // lengthHex is not reset here.
                bt.connect(data);
                countReceive = 0;
                uploaded = false;

                pd.setMessage("Uploading code " + MyWebViewClient.linkFile.replaceAll("", "").
                        replace(".hex", "") + "...");
                pd.show();

            } else if (requestCode == 385) {
                bt.setupService();
                bt.startService(false);
                // Opens the device picker from here only when the enable request returned before
                // the first onStart finished.
                if (!onStartbit) {
                    setup();
                }
            }
        }
    }

    /**
     * Parses an Intel HEX text stream into contiguous Memory segments, checking each record's
     * checksum, and writes them out in file order.
     */
    public final class IntelHex {
        public List<Memory> memorySegments = new ArrayList<Memory>();
        /**
         * Stays null unless a start linear address record appears.
         */
        Integer startAddress = null;
        Memory last = null;

        /**
         * Upper 16 address bits from the last extended linear address record, added to every later
         * data record.
         */
        int extendedAddress = 0;
        boolean endOfFile = false;

        /**
         * Reads lines until the end record; a stream that ends first throws, and the reader is
         * closed in every case.
         */
        public IntelHex(BufferedReader input) throws IOException {
            try {
                while (!endOfFile) {
                    String line = input.readLine();
                    if (line == null) throw new IllegalArgumentException("End of file reached unexpectedly");
                    processLine(line);
                }
            } finally {
                input.close();
            }
        }

        /**
         * Reads from the file system instead of the app's assets.
         */
        public IntelHex(String filename, boolean fromFile) throws FileNotFoundException, IOException {
            this(new BufferedReader(new InputStreamReader(new FileInputStream(new File(filename)))));
        }

        public IntelHex(String intelhexFilename) throws FileNotFoundException, IOException {
            this(new BufferedReader(new InputStreamReader(getAssets().open(intelhexFilename))));
        }

        public void processLine(String line) {
            // Lines after the end record are ignored.
            if (endOfFile) return;

            // Characters 7 and 8 follow the colon, the two-digit length and the four-digit
            // address; a line shorter than 9 characters throws StringIndexOutOfBoundsException.
            String recordType = line.substring(7, 9);
            if ("00".equals(recordType)) {
                // a data record
                Memory mem = ProcessDataRecordLine(line, extendedAddress);
                if (last == null) {
                    memorySegments.add(mem);
                    last = mem;
                } else {
                    // A record starting where the last segment ends is merged into it; any gap
                    // starts a new segment.
                    if (last.address + last.data.length == mem.address) {
                        last.appendMemory(mem);
                    } else {
                        memorySegments.add(mem);
                        last = mem;
                    }
                }
            } else if ("01".equals(recordType)) {
                // end of file
                if (!":00000001FF".equals(line)) throw new IllegalArgumentException("Illegal End-Of-Line record received");
                // Ends the reading loop in the constructor.
                endOfFile = true;
            } else if ("04".equals(recordType)) {
                // extended linear address - begin linear address
                extendedAddress = ProcessExtendedLinearAddressRecord(line);
            } else if ("05".equals(recordType)) {
                // start linear address
                startAddress = ProcessStartAddressRecord(line);
            } else {
                throw new IllegalArgumentException("Unrecognized record type: " + recordType);
            }
        }

        public byte parseHexByte(String line) {
            return (byte) Integer.parseInt(line, 16);
        }

        /**
         * Values above 0x7F wrap to negative bytes, which does not change a byte-wide checksum
         * sum.
         */
        public byte parseHexByte(String line, int offset) {
            return (byte) Integer.parseInt(line.substring(offset, offset + 2), 16);
        }

        public int ProcessExtendedLinearAddressRecord(String line) {
            byte checksum;
            int intelHexAddress;

            if (!line.startsWith(""))
                throw new IllegalArgumentException("Illegal Extended Linear Address Record line received: " + line);

            // The four hex digits after the type field give the upper 16 address bits.
            intelHexAddress = Integer.parseInt(line.substring(9, 13), 16);

            // Length 0x02 plus type 0x04 plus both address bytes plus the checksum must be 0 mod
            // 256; address 0x0001 gives 7, so its checksum byte is 0xF9, and the method returns
            // 0x00010000.
            checksum = (byte) (0x04 + 0x02 + (intelHexAddress) + (intelHexAddress >> 8) +
                    parseHexByte(line, 13));

            if (checksum != 0) throw new IllegalArgumentException("HexFile Extended Linear Address line checksum error");
            return intelHexAddress << 16;
        }

        public int ProcessStartAddressRecord(String line) {
            byte checksum;
            int intelHexAddress;

            if (!line.startsWith(""))
                throw new IllegalArgumentException("Illegal Extended Linear Address Record line received: " + line);

            // Eight hex digits give a 32-bit address.
            intelHexAddress = Integer.parseInt(line.substring(9, 17), 16);

            // Only the low 8 bits survive the byte cast, so each shift adds one address byte to
            // length 4 and type 5.
            checksum = (byte) (0x04 + 0x05 + (intelHexAddress) + (intelHexAddress >> 8) +
                    (intelHexAddress >> 16) + (intelHexAddress >> 24) +
                    parseHexByte(line, 17));

            if (checksum != 0)
                throw new IllegalArgumentException("HexFile Start Address line checksum error");
            return intelHexAddress;
        }

        /**
         * Adds the upper address bits to the record's 16-bit offset.
         */
        public Memory ProcessDataRecordLine(String line, int extendedAddress) {
            Memory mem = ProcessDataRecordLine(line);
            mem.address += extendedAddress;
            return mem;
        }

        public Memory ProcessDataRecordLine(String line) {
            byte checksum, recordLen;
            int byteOffset;
            int byteLen;
            int intelHexAddress;

            // A colon, 8 header characters, 32 data characters and 2 checksum characters make 43,
            // so at most 16 data bytes pass.
            if (line.length() > 43) throw new IllegalArgumentException("Longer than 43 characters line received: " + line);
            if (!line.startsWith(":"))
                throw new IllegalArgumentException("HexFile line does not start with colon: " + line);

            recordLen = parseHexByte(line, 1);
            byteLen = recordLen;

            intelHexAddress = Integer.parseInt(line.substring(3, 7), 16);

            // The type byte 00 adds nothing, so only the length and both address bytes start the
            // sum.
            checksum = (byte) (recordLen + (byte) intelHexAddress + (byte) (intelHexAddress >> 8));
            byteOffset = 9;


            byte[] data = new byte[byteLen];

            int len = byteLen;
            for (int i = 0; i < len; i++) {
                data[i] = parseHexByte(line, byteOffset + 2 * i);
                checksum += data[i];
            }

            // For ":0300300002337A1E" the sum is 0x03+0x30+0x02+0x33+0x7A = 0xE2, and 0x1E brings
            // it to 0x100, which is 0 as a byte.
            checksum += parseHexByte(line, byteOffset + 2 * len);

            if (checksum != 0)
                throw new IllegalArgumentException("HexFile Data Record line checksum error");

            return new Memory(intelHexAddress, data);
        }

        /**
         * Returns a copy only when the whole range lies inside one segment; with a 32-byte segment
         * at 0x100, readBytes(0x118, 16) reaches 0x128 and gets null.
         */
        public byte[] readBytes(int start, int numBytes) {
            for (Memory m : memorySegments) {
                if (start >= m.address && (start + numBytes) <= (m.address + m.data.length)) {
                    byte[] b = new byte[numBytes];
                    for (int i = 0; i < numBytes; i++) {
                        b[i] = m.data[i + start - m.address];
                    }
                    return b;
                }
            }
            return null;
        }

        /**
         * Collects letters and digits from start until another character or the segment end; this
         * gives "" when the first byte fails the test, and null when start is in no segment.
         */
        public String readString(int start) {
            for (Memory m : memorySegments) {
                if (start >= m.address && (start) < (m.address + m.data.length)) {
                    String result = "";
                    while (((start) < (m.address + m.data.length)) &&
                            (Character.isLetterOrDigit((char) m.data[start - m.address]))) {
                        result += (char) m.data[start - m.address];
                        start++;
                    }
                    return result;
                }
            }
            return null;
        }

        public void write() {
            if (startAddress != null) {
                startAddress.intValue();
                startAddress.intValue();
                startAddress.intValue();
                startAddress.intValue();
            }

            int lastoffset = 0x00;
            // Each segment is written in file order, and each write sends its own preamble before
            // its blocks.
            for (Memory m : memorySegments) {
                if (lastoffset != (m.address >> 16)) {
                    lastoffset = (m.address >> 16);
                }
                m.write();
            }

        }
    }
}
