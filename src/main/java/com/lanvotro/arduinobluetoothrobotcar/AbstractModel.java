package com.lanvotro.arduinobluetoothrobotcar;

import android.graphics.drawable.Drawable;

/**
 * the model of one card of the list: an image, a title, a message and a number
 */
public class AbstractModel {

    private Drawable image;
    private String title;
    private String message;
    private String number;

    public AbstractModel(Drawable image, String title, String message, String number) {
        this.image = image;
        this.title = title;
        this.message = message;
        this.number = number;
    }

    public Drawable getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNumber() {
        return number;
    }
}
