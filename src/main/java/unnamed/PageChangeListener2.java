package unnamed;

import android.support.v4.view.ViewPager;

public interface PageChangeListener2 extends ViewPager.OnPageChangeListener
{
}
