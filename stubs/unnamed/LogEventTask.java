package unnamed;

import android.os.Bundle;

/**
 * Stands in for the Firebase measurement task that logs one event: it records the event with its
 * parameters in the measurement backend (origin "app" when none is given).
 */
public final class LogEventTask implements Runnable {
    public final MeasurementExecutor measurement;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromUser;

    public LogEventTask(MeasurementExecutor measurement, String origin, String name, Bundle params, boolean fromUser) {
        this.measurement = measurement;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromUser = fromUser;
    }

    @Override
    public void run() {
        Bundle copy = this.params == null ? new Bundle() : new Bundle(this.params);
        this.measurement.events.add(new MeasurementExecutor.Event(this.origin == null ? "app" : this.origin, this.name, copy, System.currentTimeMillis()));
    }
}
