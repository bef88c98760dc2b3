/*
 * Extends ContextElement with access to a SemanticsConfiguration of bindings.
 */
package unnamed;

public interface ScopedProvider extends ContextElement{
	
	SemanticsConfiguration getBindings();
}
