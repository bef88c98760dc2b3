package unnamed;

import java.util.function.Function;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stands in for androidx's {@code ViewModelLazy}: on first use, takes the view model of the class
 * from the owner's store, or makes it with the factory and puts it there; later uses return the
 * same instance.
 */
public final class LazyViewModel implements Lazy<Object> {
    public final KClass<?> viewModelClass;
    public final Function0<?> storeProducer;
    public final Function0<?> factoryProducer;
    public final Function0<?> extrasProducer;
    private BaseViewModel cached;

    public LazyViewModel(KClass<?> viewModelClass, Function0<?> storeProducer, Function0<?> factoryProducer, Function0<?> extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object getValue() {
        BaseViewModel viewModel = this.cached;
        if (viewModel == null) {
            Class<?> type = JvmClassMappingKt.getJavaClass(this.viewModelClass);
            ViewModelStore store = (ViewModelStore) this.storeProducer.invoke();
            // A local or anonymous class gets a key ending in "null" here; ViewModelProvider
            // throws for such classes.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
            viewModel = store.get(key);
            if (viewModel == null || !type.isInstance(viewModel)) {
                // The app's view models take no creation extras; the producer is kept for the
                // owner's sake only.
                viewModel = ((Function<Class<?>, BaseViewModel>) this.factoryProducer.invoke()).apply(type);
                store.put(key, viewModel);
            }
            this.cached = viewModel;
        }
        return viewModel;
    }

    @Override
    public boolean isInitialized() {
        return this.cached != null;
    }
}
