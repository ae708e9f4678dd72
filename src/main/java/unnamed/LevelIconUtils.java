package unnamed;

import android.content.Context;

import com.itold.ttkpgl.R;

/**
 * The icon of a user's level.
 */
public class LevelIconUtils
{
	private static final int[] ICONS = { R.drawable.level_1, R.drawable.level_2, R.drawable.level_3 };

	/** The level's icon drawable, or -1 for a level without one. */
	public static int getLevelIcon(Context context, int level)
	{
		return level >= 1 && level <= ICONS.length ? ICONS[level - 1] : -1;
	}
}
