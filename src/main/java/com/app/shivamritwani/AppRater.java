/*
 * Shows a rating dialog with a rate button and a remind-later button. app_launched records the
 * package name, title and isTop in static fields. It shows the dialog unless isTop is false and
 * "dontshowagain" is set in the "apprater" preferences. The rate button opens the store page and
 * sets that flag. Remind-later dismisses the dialog, and it also ends the process when the latest
 * app_launched call passed isTop false.
 */
package com.app.shivamritwani;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

public class AppRater implements View.OnClickListener {

    private final static int LAUNCHES_UNTIL_PROMPT = 0;
    private static int DAYS_UNTIL_PROMPT = 100;
    private static String APP_TITLE = "YOUR-APP-NAME";
    private static String APP_PNAME = "";
    /**
     * Copy of the latest isTop argument; the remind-later handler reads it when tapped.
     */
    private static boolean isTop1 = false;

    public static void app_launched(Context mContext, boolean isTop) {

        APP_PNAME = mContext.getApplicationContext().getPackageName();
        APP_TITLE = mContext.getResources().getString(R.string.app_name);
        isTop1 = isTop;
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // With isTop true the dialog is shown regardless of the stored flag.
        if (!isTop && (prefs.getBoolean("dontshowagain", false))) {
            return;
        }

        showRateDialog(mContext, prefs.edit());
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the rate_dialog layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.rate_dialog);

        Button dialogButtonrate = dialog.findViewById(R.id.dialogButtonrate);
        dialogButtonrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "No app store has been installed.", Toast.LENGTH_LONG).show();
                }
                // After the rate tap, calls with isTop false never show the dialog again.
                editor.putBoolean("dontshowagain", true);
                editor.commit();

                dialog.dismiss();
            }
        });


        Button dialogButtonRemindmeLater = dialog.findViewById(R.id.dialogButtonRemindmelater);
        dialogButtonRemindmeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remind-later: when isTop1 is false, launch_count is reset to 0 and
                // System.exit(0) ends the whole process.
                editor.commit();
                dialog.dismiss();
                if (!isTop1) {
                    editor.putLong("launch_count", 0);
                    editor.commit();
                    System.exit(0);
                }
            }
        });

        dialog.show();
    }


    @Override
    public void onClick(View v) {

    }
}
