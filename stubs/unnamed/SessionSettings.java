// Stand-in for Firebase Crashlytics' Settings.SessionData.
package unnamed;

public final class SessionSettings {
    public final int maxCustomExceptionEvents;

    public SessionSettings(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
