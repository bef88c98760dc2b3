/*
 * Defines a lite protocol message with three int settings and a single default instance that is
 * registered when the class loads. `dynamicMethod` answers the runtime's requests by index: a new
 * instance, a builder, the message info, the default instance, a lazily created parser, or the
 * initialized flag.
 */
package unnamed;

/**
 * Lite message with three int settings (defaults 14, 11 and 60).
 */
public final class SettingsMessage extends ProtoMessageLite {
    private static volatile ProtoParser cachedParser;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0;
    private int initialSeconds_ = 14;
    private int retryCount_ = 11;
    private int maxAgeSeconds_ = 60;

    static {
        ProtoMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method number is 1-based, so it is shifted by one to index `MethodSwitchMap.VALUES`.
        switch (MethodSwitchMap.VALUES[method - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new SettingsBuilder(SettingsMessage.DEFAULT_INSTANCE);
            case 3:
                {
                    Object[] objects = {"", "", "", ""};
                    SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;
                    return new RawMessageInfo(defaultInstance,
                            "",
                            objects);
                }
            case 4:
                return SettingsMessage.DEFAULT_INSTANCE;
            case 5:
                {
                    // Double-checked locking: the volatile field is read without a lock, and the
                    // parser is created under the class lock only if it is still null, so only one
                    // parser is stored.
                    ProtoParser parser = SettingsMessage.cachedParser;
                    if (parser == null) {
                        ProtoParser created;
                        synchronized (SettingsMessage.class) {
                            created = SettingsMessage.cachedParser;
                            if (created == null) {
                                created = new IndexedParser(9);
                                SettingsMessage.cachedParser = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            case 6:
                // A byte of 1 marks the message as initialized.
                return (byte) 1;
            case 7:
                break;
            default:
                // Any code not listed reports an unexpected request; the method then falls through
                // to return null.
                Failures.unexpected();
                break;
        }
        return null;
    }
}
