/*
 * Menu entry ids held in one static list that HomeHelpView reads to find, size and badge menu
 * items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MenuItemEntry
{
	public int menuId;
	public static final List items = new ArrayList();
}
