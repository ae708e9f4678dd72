/*
 * Runs an overlay window for as long as the service lives: a 48 dp square labelled icon pinned to
 * the top-left corner that starts MainActivity when tapped. onCreate adds the view and onDestroy
 * removes it, both through floatView. The service can only be started, not bound.
 */
package com.itold.wbxfc;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;

/**
 * The floating window: a small icon over other apps that brings the app to the front when
 * tapped.
 */
public class XFService extends Service implements View.OnClickListener
{
	private WindowManager windowManager;
	private View floatView;

	@Override
	public void onCreate()
	{
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		TextView icon = new TextView(this);
		icon.setText(R.string.xf_open);
		icon.setTextColor(0xFFFFFFFF);
		icon.setBackgroundResource(R.drawable.xf_icon);
		icon.setGravity(Gravity.CENTER);
		icon.setOnClickListener(this);
		floatView = icon;
		// 48 dp at density 3.0 gives 144 px; the cast truncates any fraction.
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		// From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY, and TYPE_PHONE is used
		// below that; FLAG_NOT_FOCUSABLE lets key input pass to the window beneath.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
				Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		windowManager.addView(floatView, params);
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(this, MainActivity.class);
		// A start from a service context needs NEW_TASK; REORDER_TO_FRONT brings a running
		// MainActivity forward instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}

	@Override
	public void onDestroy()
	{
		windowManager.removeView(floatView);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
