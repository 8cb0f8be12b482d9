/*
 * Decodes the asset named by MyWebViewClient.linkFile and shows it in an ImageView that fills the
 * screen; a file that can't be opened finishes the activity.
 */
package com.lanvotro.arduinobluetoothrobotcar.imagedisplay;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvotro.arduinobluetoothrobotcar.MyWebViewClient;

import java.io.IOException;
import java.io.InputStream;

/**
 * shows the image from assets that the clicked link names (MyWebViewClient.linkFile)
 */
public class ImageDisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView image = new ImageView(this);
        try (InputStream in = getAssets().open(MyWebViewClient.linkFile)) {
            // decodeStream returns null for data it can't decode, which leaves the view empty
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            finish();
        }
        setContentView(image);
    }
}
