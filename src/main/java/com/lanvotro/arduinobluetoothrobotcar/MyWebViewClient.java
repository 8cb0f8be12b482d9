package com.lanvotro.arduinobluetoothrobotcar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvotro.arduinobluetoothrobotcar.bluetooth.SerialMonitor;
import com.lanvotro.arduinobluetoothrobotcar.bluetooth.UploadHex;
import com.lanvotro.arduinobluetoothrobotcar.imagedisplay.ImageDisplayActivity;

public class MyWebViewClient extends WebViewClient {

    private Context context;
    public static String linkFile="";

    /**
     * The stored context is used to start activities, read preferences, build the dialog and query
     * packages.
     */
    public MyWebViewClient(Context context) {
        this.context = context;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // An empty URL skips all handling and falls through to the default WebViewClient result.
        if (!url.isEmpty()) {

          if(url.contains("hrupin://")){

              // replace removes every occurrence of the prefix, not only a leading one.
              linkFile = url.replace("hrupin://", "");

              // The branches are tested in order ".hex", "serialmonitor", "edit", so a link
              // containing both ".hex" and "edit" is treated as an upload.
              if(linkFile.contains(".hex")) {

                  if (Preferences.getBaudRate(context) == 9600) {
                      // The escaped dot makes the regex match ".hex" literally; at 9600 baud
                      // "car.hex" becomes "car_9600.hex", and any other rate keeps the name
                      // unchanged.
                      linkFile = linkFile.replaceAll("\\.hex", "_9600.hex");
                  }

                  // This is a substring test, so any mode text containing "Bluetooth" takes the
                  // activity path.
                  if (InstructionsActivity.uploadsketch_mode.contains("Bluetooth")) {
                      Intent i1 = new Intent(context, UploadHex.class);
                      context.startActivity(i1);
                  } else {
                      InstructionsActivity.uploadSketchUSB();
                  }
                  return true;
              }else if(linkFile.contains("serialmonitor")) {

                  if (InstructionsActivity.uploadsketch_mode.contains("Bluetooth")) {
                      Intent i1 = new Intent(context, SerialMonitor.class);
                      context.startActivity(i1);
                  } else {
                      InstructionsActivity.serialMonitor();
                  }
                  return true;
              }else if(linkFile.contains("edit")) {

                  boolean isAppInstalled = appInstalledOrNot("com.lanvotro.bluinoloader");

                  String linkSketch="";

                  // These checks are independent ifs, so a later match would overwrite an earlier
                  // one; if none match, linkSketch stays empty. Every "115200" in the sketch is
                  // replaced, e.g. "Serial.begin(115200)" becomes "Serial.begin(9600)" when the
                  // stored rate is 9600.
                  if(linkFile.contains("sketch_remote_control_1")){
                      linkSketch = SketchArduino.sketch_remote_control_1.replaceAll("115200", String.valueOf(Preferences.getBaudRate(context)));
                  }

                  if(linkFile.contains("sketch_remote_control2_1")){
                      linkSketch = SketchArduino.sketch_remote_control2_1.replaceAll("115200", String.valueOf(Preferences.getBaudRate(context)));
                  }

                  if(linkFile.contains("sketch_avoidance_servo_1")){
                      linkSketch = SketchArduino.sketch_avoidance_servo_1.replaceAll("115200", String.valueOf(Preferences.getBaudRate(context)));
                  }

                  if(linkFile.contains("sketch_avoidance_servo2_1")){
                      linkSketch = SketchArduino.sketch_avoidance_servo2_1.replaceAll("115200", String.valueOf(Preferences.getBaudRate(context)));
                  }

                  if(linkFile.contains("sketch_object_follower_1")){
                      linkSketch = SketchArduino.sketch_object_follower_1.replaceAll("115200", String.valueOf(Preferences.getBaudRate(context)));
                  }

                  if(linkFile.contains("sketch_object_follower2_1")){
                      linkSketch = SketchArduino.sketch_object_follower2_1.replaceAll("115200", String.valueOf(Preferences.getBaudRate(context)));
                  }

                  if(linkFile.contains("sketch_line_follower_1")){
                      linkSketch = SketchArduino.sketch_line_follower_1.replaceAll("115200", String.valueOf(Preferences.getBaudRate(context)));
                  }

                  if(linkFile.contains("sketch_line_follower2_1")){
                      linkSketch = SketchArduino.sketch_line_follower2_1.replaceAll("115200", String.valueOf(Preferences.getBaudRate(context)));
                  }

                  // Turns each "<span><</span>" sequence in the chosen sketch into a plain "<"
                  // before it is shared.
                  linkSketch = linkSketch.replaceAll("<span><</span>","<");

                  Intent shareIntent;
                  // Any exception thrown while starting the chooser or building the dialog returns
                  // false, which lets the WebView load the URL itself.
                  try {
                      if (isAppInstalled) {
                          shareIntent = new Intent(Intent.ACTION_SEND);
                          shareIntent.setType("text/plain");
                          // setPackage limits the send intent to the loader app, so the chooser
                          // only lists targets inside that package.
                          shareIntent.setPackage("com.lanvotro.bluinoloader");
                          shareIntent.putExtra(Intent.EXTRA_TEXT, linkSketch);
                          context.startActivity(Intent.createChooser(shareIntent, "Open with"));
                      }else {
                          new AlertDialog.Builder(context, R.style.AlertDialogThemeDark)
                                  .setMessage("You need install Lanvotro Loader App to edit sketch?")
                                  .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(final DialogInterface dialogInterface, final int i) {
                                          dialogInterface.dismiss();
                                      }
                                  }).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(final DialogInterface dialogInterface, final int i) {
                                  Intent intent = new Intent(Intent.ACTION_VIEW,
                                          Uri.parse("https://play.google.com/store/apps/details?id=com.lanvotro.bluinoloader"));
                                  context.startActivity(intent);

                              }
                          }).show();
                      }
                  }catch (Exception e){
                      return false;
                  }
                  return true;

              }else{
                  // Every other hrupin link opens the image screen; no extras are attached, so the
                  // link path is available there only through linkFile.
                  Intent i1 = new Intent(context, ImageDisplayActivity.class);
                  context.startActivity(i1);
                  return true;
              }

          }else {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse(url));
              context.startActivity(intent);
              return true;
          }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which is mapped to
     * false; the GET_ACTIVITIES flag only affects what the returned info would contain.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private String getStringResourceByName(String aString) {
        try {
            Resources res = context.getResources();
            String package_name = context.getPackageName() + ".SketchArduino";
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws, so a
            // missing resource ends in the placeholder text below.
            return  res.getString(context.getResources().getIdentifier(aString, "string", package_name));
        }catch (Exception e){
            e.printStackTrace();
            return "??? (failed to retrieve APP ID)"; } }

    /**
     * Looks the name up among string resources in the app's own package and returns 0 when no such
     * resource exists.
     */
    public static int getStringId( Context context, final String name )
    {
        final Resources res = context.getResources();
        return res.getIdentifier( name, "string",
                context.getPackageName() );
    }

}
