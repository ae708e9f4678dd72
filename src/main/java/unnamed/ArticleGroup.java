/*
 * An article group's values. The fields are package-private so that ArticleGroupBuilder can fill
 * them.
 */
package unnamed;

public class ArticleGroup
{
	String name;
	int groupId;
	int type;
	String description;

	public static ArticleGroupBuilder newBuilder()
	{
		return new ArticleGroupBuilder();
	}

	public String getName() { return name; }
	public int getGroupId() { return groupId; }
}
