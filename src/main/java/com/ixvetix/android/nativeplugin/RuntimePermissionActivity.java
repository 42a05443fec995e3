/*
 * Asks the user for one Android runtime permission, named by the launching intent's "permission"
 * extra, reports the outcome to Unity and then closes itself. onCreate sets up a fullscreen,
 * titleless, landscape window and calls RequestPermissions. That call either reports
 * AlreadyGranted or VersionLow and finishes at once, or starts the system request, whose answer
 * arrives in onRequestPermissionsResult. Every outcome is sent as a string to the
 * RuntimePermissionsReceiver method through SendMessageToUnity.
 */
package com.ixvetix.android.nativeplugin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Window;
import android.view.WindowManager;

public class RuntimePermissionActivity extends Activity {
 
    private final int PermissionRequestCode = 1;
 
    public void RequestPermissions(String permission)
    {
        // Runtime permissions exist only from API 23; older versions grant them at install time,
        // so nothing is requested there.
        if ( Build.VERSION.SDK_INT >= 23 )
        {
            //check granted
            if ( getApplicationContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED )
            {
                //request
                ActivityCompat.requestPermissions(this, new String[]{permission}, PermissionRequestCode );
            }
            else //Granted
            {
                SendMessageToUnity.instance().Msg( "RuntimePermissionsReceiver", "AlreadyGranted" );
                finish();
            }
        }
        else //Low Version
        {
        	SendMessageToUnity.instance().Msg( "RuntimePermissionsReceiver", "VersionLow" );
            finish();
        }
    }
 
    //On creation of the Activity, we attempt to call RequestPermissions
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	// Window features and flags are set before super.onCreate so that they take effect before
    	// any content is added.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate( savedInstanceState );
        RequestPermissions(getIntent().getStringExtra("permission"));
    }
 
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        // Only this activity's own request code produces a message, but the activity finishes
        // either way.
        if (requestCode == PermissionRequestCode)
        {
            // An empty result array, as on an interrupted request, counts as Denied; only the
            // first entry is checked because a single permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                SendMessageToUnity.instance().Msg( "RuntimePermissionsReceiver","Granted");
            }
            else
            {
            	SendMessageToUnity.instance().Msg( "RuntimePermissionsReceiver","Denied");
            }
        }
        //Finish the activity!
        finish();
    } 
}
