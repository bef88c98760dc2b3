/*
 * Holds one shared Converter, built once from Property.DEFAULT when the class loads.
 */
package unnamed;

public abstract class DefaultConfigHolder {

    public static final Converter converter;

    static {
        Property defaultProperty = Property.DEFAULT;
        converter = new Converter(defaultProperty);
    }
}
