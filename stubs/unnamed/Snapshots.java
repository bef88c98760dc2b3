// Stands in for Compose UI's ModifierNodeOwnerScope.OnObserveReadsChanged: the change callback
// that tells the scope's observer node that its reads changed.
package unnamed;

public final class Snapshots implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final Snapshots defaultKey = new Snapshots();

    private Snapshots() {
    }

    @Override
    public Object invoke(Object scope) {
        ((ReadObserver) scope).owner.onObservedReadsChanged();
        return kotlin.Unit.INSTANCE;
    }
}
