package unnamed;

/**
 * Posted on the app's EventBus when a forwarded share is done (the user picked a target in the
 * chooser); ForwardActivity closes itself when it gets it.
 */
public final class ForwardFinishEvent {
}
