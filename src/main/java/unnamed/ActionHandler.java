package unnamed;

/**
 * A page that shows one game's detail.
 */
public interface ActionHandler
{
	void showDetail(GameInfo info, int sourceId);
}
