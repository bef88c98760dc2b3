/*
 * Startup hook that emits a StartupEvent carrying the empty value as soon as it starts, and does
 * nothing on prepare.
 */
package unnamed;

import android.content.Context;

public class StartupActionHandler implements StartupHook {
    @Override
    public void onStart(Context context, Request request, final EventConsumer eventConsumer) {
        eventConsumer.accept(new StartupEvent(EmptyValue.INSTANCE));
    }

    @Override
    public void onPrepare(EventConsumer eventConsumer) {
    }
}
