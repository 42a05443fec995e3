/*
 * Static helpers called from Unity check and request Android runtime permissions, tell whether the
 * app came from a Google installer, return the external storage path and save a PNG of the current
 * window under it. Each method reaches the running activity through UnityPlayer.currentActivity.
 * Results that are not return values go back as text through SendMessageToUnity to
 * "RuntimePermissionsReceiver".
 */
package com.ixvetix.android.nativeplugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Advanced extends UnityPlayerActivity {
    private	static FrameLayout 		layout;

	/**
	 * The name gets the prefix "android.permission.", so "CAMERA" becomes
	 * "android.permission.CAMERA". Below API 23 "VersionLow" is sent, and a permission already
	 * held sends "AlreadyGranted". Otherwise RuntimePermissionActivity is started with the full
	 * name in the "permission" extra.
	 */
	public static void RequestPermission(String SpecificPermission) {
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			Context unityActivity	= UnityPlayer.currentActivity;

			String SpecPerm	= "android.permission."+SpecificPermission;
			int checkSelfPermission = unityActivity.checkSelfPermission(SpecPerm);
			if(checkSelfPermission != PackageManager.PERMISSION_GRANTED){
				Intent permissionIntent	= new Intent(unityActivity,RuntimePermissionActivity.class);
				permissionIntent.putExtra("permission", SpecPerm);
				unityActivity.startActivity(permissionIntent);}
			else{
				SendMessageToUnity.instance().Msg("RuntimePermissionsReceiver", "AlreadyGranted");}




		}else{
			SendMessageToUnity.instance().Msg("RuntimePermissionsReceiver", "VersionLow");}


	}

	public static boolean CheckAndroidVersionIsMarshmallowOrHigher() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;}

	/**
	 * Returns true when the installer name, lowercased, contains "com.google.market",
	 * "com.android.vending" or "google". A null installer becomes "", so it returns false instead
	 * of throwing. The lookup is then repeated with any exception swallowed, before the same test
	 * runs again.
	 */
	public static boolean GetAppInstalledPackage()
	{
    String installer	= UnityPlayer.currentActivity.getPackageManager()
                .getInstallerPackageName(UnityPlayer.currentActivity.getPackageName());
	if(installer == null) installer = "";
	if (installer.toLowerCase().contains("com.google.market")
	|| installer.toLowerCase().contains("com.android.vending")
	|| installer.toLowerCase().contains("google")) {
	return true;
	}
	else
	{
	try{
	installer	= UnityPlayer.currentActivity.getPackageManager()
                .getInstallerPackageName(UnityPlayer.currentActivity.getPackageName());
	}catch (final Exception ignored) {}
		
	if(installer == null) installer = "";
	if (installer.toLowerCase().contains("com.google.market")
	|| installer.toLowerCase().contains("com.android.vending")
	|| installer.toLowerCase().contains("google")) {
	return true;}
}
	return false;
	}

	public static String GetInternalStoragePath()
	{
	File sd = Environment.getExternalStorageDirectory();
	return String.valueOf(sd);
	}

	/**
	 * Below API 23 permissions are granted at install time, so true is returned without a check.
	 */
	public static boolean CheckPermissionIsGranted(String name){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
			String permName 	= "android.permission."+name;
			Context unityActivity	= UnityPlayer.currentActivity;
			int hasPerm			= unityActivity.checkSelfPermission(permName);
			if (hasPerm != PackageManager.PERMISSION_GRANTED) {
			return false;
			} else {
			return true;  
		} 
		}
		}
	/**
	 * The decor view must already be laid out, because a zero width or height makes createBitmap
	 * throw. The file is named by the current time in milliseconds, such as 1700000000000.png,
	 * inside the subfolder of the storage path.
	 */
	public void TakeScreenshoot(String subfolder){
	   Log.d("YuDe",subfolder);
	   View view	= UnityPlayer.currentActivity.getWindow().getDecorView();
	   Bitmap bitmap	= Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
	   view.draw(new Canvas(bitmap));
	   File folder	= new File(GetInternalStoragePath(), subfolder);
	   folder.mkdirs();
	   try{
		FileOutputStream out = new FileOutputStream(new File(folder, System.currentTimeMillis() + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();}
	   catch(IOException e){
		e.printStackTrace();}
	}
}
