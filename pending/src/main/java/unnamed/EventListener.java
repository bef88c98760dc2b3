/*
 * Callback that receives one Event per onEvent call.
 */
package unnamed;

public interface EventListener {
    void onEvent(Event event);
}
