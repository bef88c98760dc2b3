/*
 * Implements UnsafeAccessor's boolean, byte, double and float reads and writes by calling
 * sun.misc.Unsafe directly.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccess extends UnsafeAccessor {
    public UnsafeMemoryAccess(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // unnamed.UnsafeAccessor
    public final boolean getBoolean(long offset, Object target) {
        // Nothing is checked here: offset must be a field offset obtained from Unsafe for target's
        // class, and that field must have the matching type.
        return this.unsafe.getBoolean(target, offset);
    }

    @Override // unnamed.UnsafeAccessor
    public final byte getByte(long offset, Object target) {
        return this.unsafe.getByte(target, offset);
    }

    @Override // unnamed.UnsafeAccessor
    public final double getDouble(long offset, Object target) {
        return this.unsafe.getDouble(target, offset);
    }

    @Override // unnamed.UnsafeAccessor
    public final float getFloat(long offset, Object target) {
        return this.unsafe.getFloat(target, offset);
    }

    @Override // unnamed.UnsafeAccessor
    public final void putBoolean(Object target, long offset, boolean value) {
        this.unsafe.putBoolean(target, offset, value);
    }

    @Override // unnamed.UnsafeAccessor
    public final void putByte(Object target, long offset, byte value) {
        this.unsafe.putByte(target, offset, value);
    }

    @Override // unnamed.UnsafeAccessor
    public final void putDouble(Object target, long offset, double value) {
        this.unsafe.putDouble(target, offset, value);
    }

    @Override // unnamed.UnsafeAccessor
    public final void putFloat(Object target, long offset, float value) {
        this.unsafe.putFloat(target, offset, value);
    }
}
