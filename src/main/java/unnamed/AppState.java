package unnamed;

/**
 * What a tap on a game in the grid does (mode 3: open its detail page; 5 and 6: hand it back to
 * the page below), and whether the grid data has been loaded once.
 */
public class AppState
{
	public static int mode = 3;
	public static int modeArg;
	public static boolean dataLoaded;
}
