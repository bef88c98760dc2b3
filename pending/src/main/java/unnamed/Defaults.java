/*
 * Holds a single shared wt3, built once at class load from fo(29).
 */
package unnamed;

public abstract class Defaults
{
	public static final wt3 DEFAULT;

	static
	{
		fo factory = new fo(29);
		DEFAULT = new wt3(factory);
	}
}
