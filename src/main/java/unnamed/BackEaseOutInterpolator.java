/*
 * Maps animation progress onto a back-ease-out curve that overshoots 1 before it settles; tension
 * sets the size of the overshoot.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * 回弹减速插值器
 * @ClassName: BackEaseOutInterpolator 
 */
public class BackEaseOutInterpolator implements Interpolator{

	public void resetTension() {
		tension = 0.0F;
	}
	
	public void setTension(int v) {
		tension = v > 0 ? (0.5F / v) : 0.5F;
	}
	
	@Override
	public float getInterpolation(float input) {
		float f = input - 1.0F;
		// With f = input - 1, input 0 gives f = -1 and a result of 0, and input 1 gives 1.
		return f * f * ((tension + 1.0F) * f + tension) + 1.0F;
	}

	private float tension = 0.5F;
}
