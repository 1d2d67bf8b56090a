/*
 * Reads the host app's display name and version name through a Unity player activity and returns
 * them as a small JSON string. It also opens the app's store page through a market URI. Both
 * methods are static, share no state and need a live activity passed in.
 */
package com.jallalia.plugins.ratemygame;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import com.unity3d.player.UnityPlayerActivity;

public class RateMyGame {
	
	public static String getAppInfo(UnityPlayerActivity unityPlayerActivity) {
		String appVersion ="";
		String appName ="";
		try {
			//Get Application Infomation (Name, Version, etc)
			ApplicationInfo ai = unityPlayerActivity.getApplicationInfo();
			
			//Get App Name
			int stringId = ai.labelRes;
			// A labelRes of 0 means there is no string resource, so the raw label is used; if that
			// label is null, toString throws, the exception is swallowed and appName stays empty.
			if(stringId == 0) {
				appName = ai.nonLocalizedLabel.toString();
			} else {
				appName = unityPlayerActivity.getString(stringId);
			}
		} catch (Exception e) {
		}
		
		// A separate try block keeps a failed name lookup from skipping the version lookup; if
		// this lookup fails, appVersion stays empty.
		try {
			//Get App Build Version
			PackageInfo packageInfo = unityPlayerActivity.getPackageManager().getPackageInfo(unityPlayerActivity.getPackageName(), 0);
			appVersion = packageInfo.versionName;
		} catch (Exception e) {
		}
		
		//Generate JSON out.
		String jsonResult = "{";
		// JSONObject.quote escapes both values, so a name containing a double quote still yields
		// valid JSON, for example {"appName":"A\"B","appVersion":"1.0"}.
		jsonResult += "\"appName\":" + JSONObject.quote(appName) + ",";
		jsonResult += "\"appVersion\":" + JSONObject.quote(appVersion);
		jsonResult += "}";
		
		return jsonResult;
	}

	public static void rate(UnityPlayerActivity unityPlayerActivity) {
		try {
			// When no installed app handles the market scheme, startActivity throws and the error
			// is only logged.
			unityPlayerActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + unityPlayerActivity.getPackageName())));
		} catch (Exception e) {
			Log.e("RateMyGame", e.toString());
		}
	}
	
}
