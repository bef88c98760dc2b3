/*
 * Holds one shared Converter, built from Property.DEFAULT when the class initializes.
 */
package unnamed;

public abstract class ProviderHolder2 {

    public static final Converter provider;

    static {
        Property property = Property.DEFAULT;
        provider = new Converter(property);
    }
}
