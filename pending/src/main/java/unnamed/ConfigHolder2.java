/*
 * Holds a fixed set of collaborators and flags, all set once in the constructor, and pushes event
 * lists through the session's pipeline. submitEvents copies the caller's list, puts a new Header
 * at the front, runs the copy through session.pipeline and passes the result to callback.map. The
 * clock field is not a constructor parameter: it is read from the static
 * ShapeProvider.connectionFactory at construction time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConfigHolder2 {
    public final boolean active;
    public final Mapper callback;
    public final ConnectionFactory clock;
    public final Logger2 dispatcher;
    public final boolean enabled;
    public final int limit;
    public final ResourceStore policy;
    public final ResultHolder resolver;
    public final ScreenState session;
    public final Clock settings;
    public final Network repository;
    public final Scope scope;

    public ConfigHolder2(ScreenState screenState, Clock clock, ResultHolder resultHolder, boolean enabled, boolean active, ResourceStore resourceStore, Network network, Scope scope, Logger2 logger2, Mapper mapper, int limit) {
        // Read once per construction, so instances built before ShapeProvider.connectionFactory
        // changes keep the earlier value.
        ConnectionFactory connectionFactory = ShapeProvider.connectionFactory;
        this.session = screenState;
        this.settings = clock;
        this.resolver = resultHolder;
        this.enabled = enabled;
        this.active = active;
        this.policy = resourceStore;
        this.repository = network;
        this.scope = scope;
        this.dispatcher = logger2;
        this.clock = connectionFactory;
        this.callback = mapper;
        this.limit = limit;
    }

    public final void submitEvents(List list) {
        Pipeline pipeline = this.session.pipeline;
        // Works on a copy, so the caller's list is never mutated, and inserting at index 0 makes
        // the Header precede every submitted event.
        ArrayList arrayList = new ArrayList(list);
        arrayList.add(0, new Header());
        ResultHolder result = pipeline.run(arrayList);
        this.callback.map(result);
    }
}
