/*
 * Lazily builds one StoreHandle per holder on the first getValue call, using double-checked
 * locking: a volatile read returns an existing handle at once, and otherwise the lock guards a
 * second check and the construction. Construction takes the application context from the passed
 * receiver and asks the migrations mapper for a list. It then wraps a context-based file producer,
 * that list, the fallback handle and the scope into the new handle.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class LazyInstanceHolder {
    public final Mapper produceMigrations;
    public final TaskScope scope;
    public final Object lock = new Object();
    /**
     * Volatile so that a handle published inside the lock is seen by the unsynchronized fast-path
     * read at the top of getValue.
     */
    public volatile StoreHandle instance;
    public final String name;
    public final StoreHandle fallback;

    public LazyInstanceHolder(String fileName, StoreHandle cache, Mapper cacheReset, TaskScope scope) {
        this.name = fileName;
        this.fallback = cache;
        this.produceMigrations = cacheReset;
        this.scope = scope;
    }

    public final StoreHandle getValue(Object obj, Permission property) {
        StoreHandle dataStore;
        // The receiver must be a Context; any other object throws ClassCastException here, before
        // the fast path is checked.
        Context thisRef = (Context) obj;
        StoreHandle dataStore2 = this.instance;
        if (dataStore2 != null) {
            return dataStore2;
        }
        synchronized (this.lock) {
            // Second check inside the lock: a thread that waited while another thread built the
            // handle returns that handle instead of building a second one.
            if (this.instance == null) {
                // The application context, not the receiver itself, feeds both the migrations
                // mapper and the CacheKey file producer.
                Context applicationContext = thisRef.getApplicationContext();
                StoreHandle cache = this.fallback;
                Mapper migrationsFactory = this.produceMigrations;
                List list = (List) migrationsFactory.apply(applicationContext);
                TaskScope coroutineScope = this.scope;
                CacheKey fileProducer = new CacheKey(applicationContext, 9, this);
                this.instance = new StoreHandle(4, new SuspendOwner(new ConstantFlow(16, fileProducer), CollectionUtils2.listOf(new SuspendLambdaTask(list, null, 22)), cache, coroutineScope));
            }
            dataStore = this.instance;
        }
        return dataStore;
    }
}
