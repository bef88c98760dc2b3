/*
 * Implements MeasurementApi by posting every call to backend as a task. Getters hand the task a
 * fresh ResultHolder, block on await with a per-call timeout in milliseconds and pull a typed
 * value from the returned Bundle through ResultHolder.getValue. Setters post and return at once.
 * Waits range from 50 ms for the app id to 10000 ms for the user property limit. Some getters
 * substitute a default when no value arrives.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementApiImpl implements MeasurementApi {
    public final MeasurementExecutor backend;

    public MeasurementApiImpl(MeasurementExecutor amBackend) {
        this.backend = amBackend;
    }


    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        ResultHolder sync = new ResultHolder();
        this.backend.execute(new EventTask(this.backend, origin, name, sync, 0));
        // A null result becomes an empty list rather than null.
        List list = (List) ResultHolder.getValue(sync.await(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }


    @Override
    public final long generateEventId() {
        ResultHolder result = new ResultHolder();
        this.backend.execute(new GetStringTask(this.backend, result, 3));
        Long l = (Long) ResultHolder.getValue(result.await(500L), Long.class);
        // Without a Long, a local id is made from a Random seeded with nanoTime XOR
        // currentTimeMillis, plus the pre-incremented shared counter backend.sequence.
        if (l == null) {
            long nanoTime = System.nanoTime();
            long currentTimeMillis = System.currentTimeMillis();
            Random random = new Random(nanoTime ^ currentTimeMillis);
            return random.nextLong() + ++this.backend.sequence;
        }
        return l.longValue();
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeAll) {
        ResultHolder sync = new ResultHolder();
        this.backend.execute(new GetMapTask(this.backend, origin, name, includeAll, sync));
        Bundle bundle = sync.await(5000L);
        // A null or empty Bundle gives an empty map; only Double, Long and String values are
        // copied and other types are dropped.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.backend.execute(new BundleTask(this.backend, bundle, 0));
    }

    @Override
    public final String getAppInstanceId() {
        ResultHolder result = new ResultHolder();
        this.backend.execute(new GetStringTask(this.backend, result, 4));
        return (String) ResultHolder.getValue(result.await(500L), String.class);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        ResultHolder result = new ResultHolder();
        this.backend.execute(new GetIntTask(this.backend, origin, result, 1));
        Integer num = (Integer) ResultHolder.getValue(result.await(10000L), Integer.class);
        // 25 is used when no Integer comes back.
        return num == null ? 25 : num;
    }

    @Override
    public final String getCurrentScreenName() {
        ResultHolder result = new ResultHolder();
        this.backend.execute(new GetStringTask(this.backend, result, 1));
        return (String) ResultHolder.getValue(result.await(500L), String.class);
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle bundle) {
        // Posts without waiting, using the GetMapTask constructor that takes the Bundle and true.
        this.backend.execute(new GetMapTask(this.backend, origin, name, bundle, true));
    }

    @Override
    public final void resetSessionState(String name) {
        // resetSessionState and setUserId post the same task class and differ only in the trailing
        // int.
        this.backend.execute(new VoidStringTask(this.backend, name, 0));
    }

    @Override
    public final void setUserId(String name) {
        this.backend.execute(new VoidStringTask(this.backend, name, 1));
    }

    @Override
    public final String getAppId() {
        ResultHolder result = new ResultHolder();
        this.backend.execute(new GetStringTask(this.backend, result, 0));
        // The shortest wait in this class.
        return (String) ResultHolder.getValue(result.await(50L), String.class);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        this.backend.execute(new EventTask(this.backend, origin, name, bundle, 1));

    }

    @Override
    public final String getCurrentScreenClass() {
        ResultHolder result = new ResultHolder();
        this.backend.execute(new GetStringTask(this.backend, result, 2));
        return (String) ResultHolder.getValue(result.await(500L), String.class);
    }

}
