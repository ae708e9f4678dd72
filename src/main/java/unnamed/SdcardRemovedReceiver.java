package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.itold.ttkpgl.MainActivity;
import com.itold.ttkpgl.R;

/**
 * Shows a long toast with the sdcard_removed string for each broadcast it receives. The intent is
 * not read, so which broadcasts reach it depends on how it is registered.
 */
public class SdcardRemovedReceiver extends BroadcastReceiver
{
	final MainActivity activity;
	
	public SdcardRemovedReceiver(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public void onReceive(Context context, Intent intent)
	{
		Toast.makeText(context, R.string.sdcard_removed, Toast.LENGTH_LONG).show();
	}
}
