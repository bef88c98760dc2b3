/*
 * Gathers several unrelated callbacks into one class, where the tag chosen at construction and two
 * untyped slots, payload and source, decide what each interface method casts them to and does.
 * apply either forwards a PaySDK activation result or loads a batch of persisted events with their
 * metadata from SQLite. execute deletes events or records dropped-event counts. provideInfo wraps
 * a component factory in a trace section or builds a version entry from the package and device.
 * accept and isComplete ignore the tag, and every method needs the slots to hold the types its
 * branch casts to, or it throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.widget.Toast;

import com.google.firebase.FirebaseCommonRegistrar;

import io.github.pritavio.pay.PaySDK;
import io.github.pritavio.pay.models.ActiveModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class EventDataLoader implements InstanceFactory, EventSink, CompletionCondition, GuardedBlock, DatabaseFunction, ValueFunction
{
    /**
     * Selects the branch in apply, execute and provideInfo; values matched by no case take each
     * method's default branch.
     */
    public final int tag;
    /**
     * Untyped slot whose meaning depends on the method and tag; for tag 4 it holds the PaySDK.
     */
    public final Object payload;
    /**
     * Second untyped slot; for tag 4 it holds the activation code, and provideInfo always reads it
     * as a String name.
     */
    public final Object source;

    /**
     * Fixes tag 4, so apply hands its input to PaySDK.onActiveResult with this SDK and code.
     */
    public EventDataLoader(final PaySDK sdk, final String code) {
        this.tag = 4;
        this.payload = sdk;
        this.source = code;
    }

    /**
     * Forwards the event to source before payload; both slots must be EventSinks, and if the first
     * throws the second never sees the event.
     */
    @Override
    public void accept(final SinkEvent event) {
        ((EventSink) source).accept(event);
        ((EventSink) payload).accept(event);
    }

    @Override
    public Object apply(final Object input) {
        switch (tag) {
            case 4: {
                return PaySDK.onActiveResult((PaySDK) this.payload, (String) this.source, (ActiveModel) input);
            }
            default: {
                // load events of the context, topped up from the other priorities, then attach their metadata
                final EventStore store = (EventStore) this.source;
                final EventContext eventContext = (EventContext) this.payload;
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) input;
                final StoreConfig config = store.config;
                // First batch: up to loadBatchSize events for the context's own priority.
                final ArrayList<PersistedEvent> events = store.loadEvents(sqLiteDatabase, eventContext, config.loadBatchSize);
                final EventPriority[] array = EventPriority.values();
                // Tops up from each other priority in enum declaration order, asking each only for
                // the slots still free; with a batch size of 100 and 70 events loaded, the next
                // priority is asked for 30, and once the total reaches 100 the loop stops.
                for (int length = array.length, i = 0; i < length; ++i) {
                    final EventPriority priority = array[i];
                    if (priority != eventContext.priority) {
                        final int remaining = config.loadBatchSize - events.size();
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(store.loadEvents(sqLiteDatabase, eventContext.withPriority(priority), remaining));
                    }
                }
                final HashMap<Long, Set<MetadataEntry>> hashMap = new HashMap<Long, Set<MetadataEntry>>();
                // Builds the filter from the numeric ids, such as event_id IN (3,7,9) for three
                // events; no comma follows the last id.
                final StringBuilder sb = new StringBuilder("event_id IN (");
                for (int index = 0; index < events.size(); ++index) {
                    sb.append(((PersistedEvent) events.get(index)).eventId);
                    if (index < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), (String[])null, (String)null, (String)null, (String)null);
                // The cursor is closed in finally, so a failure while reading rows does not leave
                // it open.
                try {
                    while (query.moveToNext()) {
                        final long rowEventId = query.getLong(0);
                        // Groups metadata rows by event id, creating the set the first time an id
                        // appears.
                        final Set<MetadataEntry> set = hashMap.get(rowEventId);
                        Set<MetadataEntry> set2;
                        if (set == null) {
                            set2 = new HashSet<MetadataEntry>();
                            hashMap.put(rowEventId, set2);
                        }
                        else {
                            set2 = set;
                        }
                        set2.add(new MetadataEntry(query.getString(1), query.getString(2)));
                    }
                }
                finally {
                    query.close();
                }
                final ListIterator<PersistedEvent> listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    final PersistedEvent persistedEvent = listIterator.next();
                    final long eventId = persistedEvent.eventId;
                    // Events with no metadata rows keep their original record.
                    if (!hashMap.containsKey(eventId)) {
                        continue;
                    }
                    final EventRecordBuilder builder = persistedEvent.event.toBuilder();
                    final Iterator<MetadataEntry> iterator = hashMap.get(eventId).iterator();
                    while (iterator.hasNext()) {
                        final MetadataEntry entry = iterator.next();
                        builder.addMetadata(entry.name, entry.value);
                    }
                    final EventContext transportContext = persistedEvent.transportContext;
                    final EventRecord rebuilt = builder.build();
                    // set replaces the current element in place, so the returned list keeps its
                    // loading order while each record gains its metadata.
                    listIterator.set(new PersistedEvent(eventId, transportContext, rebuilt));
                }
                return events;
            }
        }
    }

    /**
     * Once done is true, later calls return it without refreshing. Otherwise it refreshes the
     * state, advances the progress position from the origin, and marks done when the state can no
     * longer continue at position plus offset.
     */
    @Override
    public boolean isComplete() {
        final SyncState state = (SyncState) this.source;
        final Progress progress = (Progress) this.payload;
        if (!state.done) {
            state.refresh();
            progress.position = Progress.advance(state.origin, progress.position);
            state.done = !state.canContinue(state.target, progress.position + progress.offset);
        }
        return state.done;
    }

    /**
     * Tag 9 deletes the events whose ids are in the payload; any other tag records a drop for each
     * entry of the payload map.
     */
    @Override
    public Object execute() {
        switch (tag) {
            default: {
                // Each entry's integer value and string key go to recordDrop, all with the
                // INVALID_PAYLOD reason.
                for (final Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) this.payload).entrySet()) {
                    ((EventStore) ((Uploader) this.source).metricsStore).recordDrop(entry.getValue(), DropReason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
            case 9: {
                final Iterable iterable = (Iterable) this.payload;
                final EventStore store = (EventStore) ((Uploader) this.source).eventStore;
                // Runs no statement when the id collection is empty.
                if (iterable.iterator().hasNext()) {
                    final StringBuilder sb = new StringBuilder("DELETE FROM events WHERE _id in ");
                    sb.append(EventStore.toIdList(iterable));
                    store.getDatabase().compileStatement(sb.toString()).execute();
                }
                return null;
            }
        }
    }

    /**
     * Tag 0 delegates to the component factory inside a trace section named by source. Any other
     * tag returns a VersionEntry that pairs that name with a value read from the app or device,
     * chosen by the payload's kind.
     */
    @Override
    public Object provideInfo(final DependencyContainer container) {
        final String name = (String) this.source;
        switch (tag) {
            case 0: {
                final ComponentEntry componentEntry = (ComponentEntry) this.payload;
                // endSection runs in finally, so the section opened here is closed even when the
                // factory throws.
                try {
                    Trace.beginSection(name);
                    return componentEntry.factory.provideInfo(container);
                }
                finally {
                    Trace.endSection();
                }
            }
            default: {
                final Context context = (Context) container.get(Context.class);
                // Stays at this initial value unless a branch below finds one.
                String value = "";
                switch (((Suspension) this.payload).kind) {
                    default: {
                        final PackageManager packageManager = context.getPackageManager();
                        final String packageName = context.getPackageName();
                        // Null when the package has no recorded installer, and then the value is
                        // left unchanged.
                        final String installerPackageName = packageManager.getInstallerPackageName(packageName);
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                    case 18: {
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 19: {
                        final ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and above, where ApplicationInfo
                        // provides that field.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    }
                    case 20: {
                        // Form types are checked in a fixed order and the first match wins, so a
                        // device reporting both television and watch is labelled tv; the embedded
                        // feature is queried only on API 26 and above.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    }
                }
                return new VersionEntry(name, value);
            }
        }
    }

    /**
     * Starts LoginUpdateTask in the controller's coroutine scope with the given value and flag
     * when the network is connected; otherwise shows a short toast from a string resource and
     * starts nothing.
     */
    public void launchUpdate(final String value, final boolean flag) {
        final Context context = (Context) source;
        final LoginController controller = (LoginController) payload;
        if (NetworkUtils.isConnected(context)) {
            CoroutineLauncher.launch(ScopeUtils.scopeOf(controller), null, new LoginUpdateTask(controller, value, flag, null), 3);
        }
        else {
            Toast.makeText(context, 2131689798, 0).show();
        }
    }

    /**
     * General constructor: the caller must pair the tag with slot types that the methods expect.
     */
    public EventDataLoader(final Object source, final int tag, final Object payload) {
        this.tag = tag;
        this.source = source;
        this.payload = payload;
    }
}
