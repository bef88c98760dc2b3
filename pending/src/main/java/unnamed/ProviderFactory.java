/*
 * Single-method factory that turns a JsFunctionValue into an ImageLoaderBuilder.
 */
package unnamed;

public interface ProviderFactory {
    ImageLoaderBuilder create(JsFunctionValue context);
}
