/*
 * Builds, at class load, a fixed collection of exception handler services holding one
 * PreHandlerExceptionHandler, drained once through a sequence into a list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderRegistry{
	
	public static final Collection PROVIDERS;
	
	static {
		Iterator iterator;
		try {
			iterator = Arrays.asList(new ExceptionHandlerService[]{new PreHandlerExceptionHandler()}).iterator();
		}catch (Throwable e) {
			// Any failure creating the handlers is rethrown as ServiceConfigurationError, which
			// aborts initialisation of this class.
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
		
		IteratorAdapter adapter = new IteratorAdapter(2, iterator);
		
		PROVIDERS = (Collection) SequenceUtils.toList(new OnceSequence(adapter));
	}
	
}
