/*
 * Abstract base keeping one value, set once at construction, for subclasses.
 */
package unnamed;

public abstract class ValueHolder {

    public final Object value;

    public ValueHolder(Object value){
        this.value = value;
    }

}
