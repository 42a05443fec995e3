/*
 * Static helpers let Unity drive native Android UI and read device state: vibration, app version,
 * device ID, alert and date or time dialogs, a loading spinner, battery level, network type,
 * reachability and a share sheet. Dialog results are not returned. Each button click instead sends
 * text through SendMessageToUnity to a receiver named for the dialog: "AlertReceiver",
 * "DatePickerReceiver" or "TimePickerReceiver". The loading dialog is kept in the static
 * progressBar so a later call can close it. Everything runs against UnityPlayer.currentActivity.
 */
package com.ixvetix.android.nativeplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;

public class Basic extends UnityPlayerActivity {
	/**
	 * Holds the spinner from the last ShowLoading(true, ...) call until ShowLoading(false, ...)
	 * dismisses it and sets it back to null.
	 */
	public static ProgressDialog 			progressBar;
	// The address NetIsAvailable pings; Unity may point it elsewhere.
	public static String 					PingAddress = "8.8.8.8";


	
	public static void Vibrate(int milliseconds){
		((Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);}

	/**
	 * Reads the package info and joins versionCode and versionName with "<:>", so code 12 and name
	 * "1.2" give "12<:>1.2". If the package cannot be found, the empty string is returned.
	 */
	public static String GetVersion(){
		String Version_	= "";
		try {
		String versionName = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionName;
		int versionCode = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionCode;
		Version_ 		= String.valueOf(versionCode)+"<:>"+versionName;
}
		catch (final PackageManager.NameNotFoundException ignored) { }
		return Version_;
	}

	public static String GetDeviceID() {
		return Settings.Secure.getString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);}

	/**
	 * Each button sends its own label to "AlertReceiver" and dismisses the dialog, so Unity tells
	 * buttons apart by label. The neutral button is added only when the negative label is
	 * non-empty; pass "" to leave a button out. Every branch ends in show().
	 */
	public static void ShowAlert(String title, String message, String positiveBtn, String negativeBtn, String neutralBtn, boolean IsCancelable) {
		final Activity unityActivity = UnityPlayer.currentActivity;
		AlertDialog.Builder AlertBuilder = new AlertDialog.Builder(unityActivity);
		AlertBuilder.setTitle(title);
		AlertBuilder.setMessage(message);
		AlertBuilder.setCancelable(IsCancelable);
		AlertBuilder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				SendMessageToUnity.instance().Msg("AlertReceiver", positiveBtn);
				dialog.dismiss();}
			});

		if (negativeBtn.length()>0)
		{
			AlertBuilder.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					SendMessageToUnity.instance().Msg("AlertReceiver", negativeBtn);
					dialog.dismiss();}
			});

			if (neutralBtn.length()>0)
			{
				AlertBuilder.setNeutralButton(neutralBtn, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						SendMessageToUnity.instance().Msg("AlertReceiver", neutralBtn);
						dialog.dismiss();}
			});
			AlertBuilder.show();}
			else AlertBuilder.show();}
			else AlertBuilder.show();}

	/**
	 * Inflates the shared pickers layout with the time picker hidden and uses the layout's own OK
	 * and cancel buttons. Their listeners are attached after show(), because show() returns the
	 * dialog they must dismiss.
	 */
	public static void ShowDatePicker(String title, String positiveBtn, String negativeBtn)
		{final Activity unityActivity = UnityPlayer.currentActivity;
		AlertDialog.Builder datepickerDialog = new AlertDialog.Builder(unityActivity);
        datepickerDialog.setMessage(title);
        datepickerDialog.setCancelable(false);

		LayoutInflater inflater = UnityPlayer.currentActivity.getLayoutInflater();
		View Picker = inflater.inflate(R.layout.pickers, null);
		datepickerDialog.setView(Picker);

		final DatePicker datePicker = (DatePicker) Picker.findViewById(R.id.datePicker);
		final TimePicker timePicker = (TimePicker) Picker.findViewById(R.id.timePicker);
    	final Button buttonOk		= (Button) Picker.findViewById(R.id.picker_okay);
    	final Button buttonCancel	= (Button) Picker.findViewById(R.id.picker_cancel);
    	buttonOk.setText(positiveBtn);
    	buttonCancel.setText(negativeBtn);
    	timePicker.setVisibility(View.GONE); datePicker.setVisibility(View.VISIBLE);
        final AlertDialog d = datepickerDialog.show();
    	buttonOk.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				// DatePicker months count from 0, so the fifth day of the first month of year Y is
				// sent as "5:0:Y", in day:month:year order.
				SendMessageToUnity.instance().Msg("DatePickerReceiver", String.valueOf(datePicker.getDayOfMonth())+":"+String.valueOf(datePicker.getMonth())+":"+String.valueOf(datePicker.getYear()));
				d.dismiss();}});
    	buttonCancel.setOnClickListener(new android.view.View.OnClickListener() {
    			public void onClick(View v) {
				// A single space is sent on cancel in place of a date.
				SendMessageToUnity.instance().Msg("DatePickerReceiver", " ");
				d.dismiss();}});}

	/**
	 * Uses the same layout and flow as ShowDatePicker, but with the date picker hidden. The reply
	 * is hour:minute with no zero padding, such as "9:5".
	 */
	public static void ShowTimePicker(String title, String positiveBtn, String negativeBtn) {
		final Activity unityActivity = UnityPlayer.currentActivity;
		AlertDialog.Builder timepickerDialog = new AlertDialog.Builder(unityActivity);
        timepickerDialog.setMessage(title);
        timepickerDialog.setCancelable(false);

		LayoutInflater inflater = UnityPlayer.currentActivity.getLayoutInflater();
		View Picker = inflater.inflate(R.layout.pickers, null);
		timepickerDialog.setView(Picker);

		final DatePicker datePicker = (DatePicker) Picker.findViewById(R.id.datePicker);
		final TimePicker timePicker = (TimePicker) Picker.findViewById(R.id.timePicker);
    	final Button buttonOk		= (Button) Picker.findViewById(R.id.picker_okay);
    	final Button buttonCancel	= (Button) Picker.findViewById(R.id.picker_cancel);
    	buttonOk.setText(positiveBtn);
    	buttonCancel.setText(negativeBtn);
    	timePicker.setVisibility(View.VISIBLE); datePicker.setVisibility(View.GONE);
        final AlertDialog d = timepickerDialog.show();
    	buttonOk.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				// getHour and getMinute exist from API 23 on; older devices use getCurrentHour and
				// getCurrentMinute for the same values.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				SendMessageToUnity.instance().Msg("TimePickerReceiver", String.valueOf(timePicker.getHour())+":"+String.valueOf(timePicker.getMinute()));}
				else{
				SendMessageToUnity.instance().Msg("TimePickerReceiver", timePicker.getCurrentHour()+":"+timePicker.getCurrentMinute());}
				d.dismiss();
			}});
    	buttonCancel.setOnClickListener(new android.view.View.OnClickListener() {
    			public void onClick(View v) {
				SendMessageToUnity.instance().Msg("TimePickerReceiver", " ");
				d.dismiss();
			}});}

	/**
	 * Passing true builds and shows a new spinner that cannot be cancelled. With a non-empty
	 * message, the inflated progressdialog layout holding that message replaces the dialog's view
	 * after show(). With an empty message, the layout is set directly as it is. Passing false
	 * hides and dismisses the stored dialog if there is one.
	 */
	public static void ShowLoading(boolean IsActive, String message) {
		if(IsActive){
		progressBar = new ProgressDialog(UnityPlayer.currentActivity);
		progressBar.setCancelable(false);
		progressBar.setMessage(message);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setIndeterminate(true);	
		LayoutInflater inflater = UnityPlayer.currentActivity.getLayoutInflater();
		View loadingView	= inflater.inflate(R.layout.progressdialog, null);
		final TextView loadingText	= (TextView) loadingView.findViewById(R.id.loading_text);
		loadingText.setText(message);		
		progressBar.show();
		if(message.length()>0){
		progressBar.setView(loadingView); }
		else{ progressBar.setContentView(R.layout.progressdialog); }}

		else { if(progressBar!=null){progressBar.hide(); progressBar.dismiss(); progressBar=null; }}
	}

	/**
	 * The sticky ACTION_BATTERY_CHANGED broadcast is read by registering a null receiver, so
	 * nothing stays registered. Level 45 of scale 100 gives 45.0, and level 3 of scale 4 gives
	 * 75.0. A missing extra returns 50.0.
	 */
	public static float GetBatteryLevel() {
		Context unityActivity = UnityPlayer.currentActivity;
	    Intent batteryIntent = unityActivity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	    int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
	    int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

	    if(level == -1 || scale == -1) {
	        return 50.0f;
	    }
	    return ((float)level / (float)scale) * 100.0f;}

	/**
	 * Returns 1 for Wi-Fi and 2 for mobile or mobile DUN. It returns 0 when there is no active
	 * network, when the network is not connected or connecting, or when its type is anything else,
	 * such as Ethernet.
	 */
	public static int GetConnectivityNetworkType(){
		ConnectivityManager connManager = (ConnectivityManager) UnityPlayer.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
			int NetType = 0;

			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			NetType	= 1;} 
			else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE_DUN) { 
			NetType	= 2;}}
			else {
			NetType	= 0;}

			return NetType;
	}

	public static boolean NetIsAvailable(){
		Runtime runtime = Runtime.getRuntime();
		Process  mIpAddrProcess = null;
			try{
				// Blocks the calling thread until one ping finishes; only exit code 0 counts as
				// reachable, and any exception returns false. The process and its streams are
				// released either way.
				mIpAddrProcess = runtime.exec("/system/bin/ping -c 1 " + PingAddress);
				int     mExitValue = mIpAddrProcess.waitFor();
				return (mExitValue==0);}
			catch(IOException e  ){
				e.printStackTrace();}
			catch(InterruptedException e ){
				e.printStackTrace();}
			finally{
				if (mIpAddrProcess != null) mIpAddrProcess.destroy();}
			return false;
	}

	/**
	 * Wraps an ACTION_SEND text/plain intent in a chooser titled "Share via", so the user picks
	 * the target app.
	 */
	public static void ShareText(String message) {
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, message);
		shareIntent.setType("text/plain");
		UnityPlayer.currentActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));}

}
