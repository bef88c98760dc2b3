/*
 * Abstract SourceLike implementation that adds no members; subclasses supply all behaviour.
 */
package unnamed;

public abstract class BaseSource implements SourceLike {
}
