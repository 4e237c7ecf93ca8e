/*
 * Shows toasts: showToastLong uses the platform's default toast. The other methods inflate
 * toast_custom_layout, put the text in its toast_str view, center it on screen and set a short or
 * long duration.
 */
package com.zalroro.PhoneInvert0325.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalroro.PhoneInvert0325.R;

public class ToastUtil {
	
public static void showToastLong(Context context,String msg){
		
		// Uses the platform's own toast view, without the custom layout or centering.
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		
	}

public static void showToastShort(Context context,String msg){
	
	Toast toastCustom = new Toast(context);
	
	// The layout is inflated with no parent, so root attributes that need a parent's layout params
	// are not applied.
	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View v = inflater.inflate(R.layout.toast_custom_layout, null);
	
	TextView msgShowTV = (TextView) v.findViewById(R.id.toast_str);
	msgShowTV.setText(msg);
	
	toastCustom.setView(v);
	toastCustom.setGravity(Gravity.CENTER, 0, 0);
	toastCustom.setDuration(Toast.LENGTH_SHORT);
	
	toastCustom.show();
}


/**
 * Takes a string resource id, which setText(int) resolves to its text, unlike the String overload
 * above.
 */
public static void showToastShort(Context context, int msgId) {
    
    Toast toastCustom = new Toast(context);
    
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View v = inflater.inflate(R.layout.toast_custom_layout, null);
    
    TextView msgShowTV = (TextView) v.findViewById(R.id.toast_str);
    msgShowTV.setText(msgId);
    
    toastCustom.setGravity(Gravity.CENTER, 0, 0);
    toastCustom.setView(v);
    toastCustom.setDuration(Toast.LENGTH_SHORT);
    
    toastCustom.show();
}

/**
 * Same as the int showToastShort except that it stays up for Toast.LENGTH_LONG.
 */
public static void show_Custom_toastLong(Context context,int msgId){
		
	Toast toastCustom = new Toast(context);
	
	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View v = inflater.inflate(R.layout.toast_custom_layout, null);
	
	TextView msgShowTV = (TextView) v.findViewById(R.id.toast_str);
	msgShowTV.setText(msgId);
	
	toastCustom.setView(v);
	toastCustom.setGravity(Gravity.CENTER, 0, 0);

	toastCustom.setDuration(Toast.LENGTH_LONG);
	
	toastCustom.show();
}

/**
 * Same effect as showToastShort(Context, int).
 */
public static void show_Custom_toastShort(Context context,int msgId){
		
	Toast toastCustom = new Toast(context);
	
	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View v = inflater.inflate(R.layout.toast_custom_layout, null);
	
	TextView msgShowTV = (TextView) v.findViewById(R.id.toast_str);
	msgShowTV.setText(msgId);
	
	toastCustom.setGravity(Gravity.CENTER, 0, 0);
	toastCustom.setView(v);
	toastCustom.setDuration(Toast.LENGTH_SHORT);
	
	toastCustom.show();
}

}
