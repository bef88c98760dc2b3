// Stands in for a Compose holder of an object state (NetworkUtils.orEmpty): called members only.
package unnamed;

public class ContentHolder {
    public static final ContentHolder EMPTY = new ContentHolder(new ObjectState());
    public final ObjectState state;

    public ContentHolder(ObjectState state) {
        this.state = state;
    }
}
