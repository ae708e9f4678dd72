/*
 * Collects fields in a scratch group. build copies them into a new ArticleGroup, so setter calls
 * made later do not change groups that were already built.
 */
package unnamed;

public class ArticleGroupBuilder
{
	private final ArticleGroup group = new ArticleGroup();

	public ArticleGroupBuilder setName(String name) { group.name = name; return this; }
	public ArticleGroupBuilder setGroupId(int groupId) { group.groupId = groupId; return this; }
	public ArticleGroupBuilder setType(int type) { group.type = type; return this; }
	public ArticleGroupBuilder setDescription(String description) { group.description = description; return this; }

	public ArticleGroup build()
	{
		// A fresh copy each time lets one builder produce several groups that stay independent.
		ArticleGroup built = new ArticleGroup();
		built.name = group.name;
		built.groupId = group.groupId;
		built.type = group.type;
		built.description = group.description;
		return built;
	}
}
