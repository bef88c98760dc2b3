/*
 * Holds two shared converter instances, built once when the class loads.
 */
package unnamed;

public abstract class JsonConverters {
	public static final Converter INT_CONVERTER = new Converter(new IndexedLambda(17));
	public static final DefaultConverter DEFAULT_CONVERTER = new DefaultConverter(1);
}
