// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a converter (Retrofit/OkHttp style) that turns a value into another.
package unnamed;

public interface ek0 {
    Object k(Object value);
}
