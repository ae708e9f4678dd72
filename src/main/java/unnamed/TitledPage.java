package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.itold.ttkpgl.R;
import com.itold.ttkpgl.ui.ITOViewFlipper;

/**
 * A page that shows a title bar; setPageTitle sets its text.
 */
public class TitledPage extends BaseFlipperView
{
	private final TextView titleView;

	public TitledPage(Context context, ITOViewFlipper flipper, int id)
	{
		super(context, flipper);
		this.mViewId = id;
		mInflater.inflate(R.layout.titled_page, this);
		titleView = (TextView) findViewById(R.id.tvTitle);
	}

	public void setPageTitle(String title)
	{
		titleView.setText(title);
	}
}
