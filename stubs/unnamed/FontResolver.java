// Stands in for Compose UI's FontFamily.Resolver; the text layout cache only compares instances.
package unnamed;

public interface FontResolver {
}
