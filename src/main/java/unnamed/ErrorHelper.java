package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

public class ErrorHelper
{
	private static final int[] MESSAGES = { 0, 0, StringResources.fail_error,
			StringResources.network_error, StringResources.param_error,
			StringResources.frenquence_error, StringResources.nodata_error,
			StringResources.dirtywords_error, StringResources.sys_error,
			StringResources.parse_server_msg_error };

	/** The reply's result code, 0 when it has none. */
	public static int getResultCode(Message msg)
	{
		return msg.getData().getInt("result", 0);
	}

	/** Toasts the error text of a failure code; success and unknown codes show nothing. */
	public static void showError(Context context, int code)
	{
		if (code > 1 && code < MESSAGES.length)
		{
			Toast.makeText(context, MESSAGES[code], Toast.LENGTH_SHORT).show();
		}
	}
}
