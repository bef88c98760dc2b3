/*
 * Wraps an AsyncAction as both Identifiable and KeyHolder, reading its numeric value by invoking
 * the action and basing equality and hashing on the wrapped handle.
 */
package unnamed;

public final class HandleWrapper implements Identifiable, KeyHolder{
	
	public final AsyncAction handle;
	
	public HandleWrapper(AsyncAction handle) {
		this.handle = handle;
	}
	
	@Override
	public long getValue() {
		// Each call invokes the action again and casts its result to KeyValue before reading
		// value.
		return ((KeyValue) handle.invoke()).value;
	}
	
	@Override
	public Key getHandle() {
		return handle;
	}
	
	@Override
	public boolean equals(Object other) {
		if(other instanceof Identifiable && other instanceof KeyHolder) {
			KeyHolder holder = (KeyHolder) other;
			Key hd = holder.getHandle();
			return FlowUtils.areEqual(handle, hd);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return handle.hashCode();
	}
}
