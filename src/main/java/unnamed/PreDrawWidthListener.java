/*
 * Before each draw, copies the progress bar layout's width into the dialog's progressWidth;
 * returning true lets the draw continue.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * 当view进行重绘的时候调用的接口
 * @ClassName: PreDrawWidthListener
 */
class PreDrawWidthListener implements ViewTreeObserver.OnPreDrawListener {

	@Override
	public boolean onPreDraw() {
		host.progressWidth = host.progressBarLayout.getWidth();
		return true;
	}

	PreDrawWidthListener(DataUpdateDialog dialog) {
		host = dialog;
	}
	
	final DataUpdateDialog host;
}
