/*
 * Defines six user-session events as an abstract base with nested singleton subclasses: login,
 * logout, trial VIP ended, yearly VIP ended, token expired and user info updated. Each subclass
 * has a private constructor and builds its single INSTANCE in a static initializer. So an event
 * carries no data and is matched by referring to that INSTANCE.
 */
package app.eleven.com.fastfiletransfer.repo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UserEvent {
    public static final int $stable = 0;

    /**
     * The marker argument is ignored. Subclasses pass null, and the call just forwards to the
     * private no-argument constructor.
     */
    public UserEvent(DefaultConstructorMarker marker) {
        this();
    }

    private UserEvent() {
    }

    public static final class OnLogin extends UserEvent {
        public static final UserEvent.OnLogin INSTANCE;
        public static final int $stable = 0;

        /**
         * Private, so INSTANCE is the only OnLogin value that can exist.
         */
        private OnLogin() {
            super((DefaultConstructorMarker)null);
        }

        static {
            // Runs when OnLogin is first used and creates the single instance that every caller
            // shares.
            UserEvent.OnLogin instance = new UserEvent.OnLogin();
            INSTANCE = instance;
        }
    }

    public static final class OnLogout extends UserEvent {
        public static final UserEvent.OnLogout INSTANCE;
        public static final int $stable = 0;

        /**
         * Private, so OnLogout.INSTANCE is its only value.
         */
        private OnLogout() {
            super((DefaultConstructorMarker)null);
        }

        static {
            UserEvent.OnLogout instance = new UserEvent.OnLogout();
            INSTANCE = instance;
        }
    }

    public static final class OnTrialVipEnded extends UserEvent {
        public static final UserEvent.OnTrialVipEnded INSTANCE;
        public static final int $stable = 0;

        /**
         * Private, so OnTrialVipEnded.INSTANCE is its only value.
         */
        private OnTrialVipEnded() {
            super((DefaultConstructorMarker)null);
        }

        static {
            UserEvent.OnTrialVipEnded instance = new UserEvent.OnTrialVipEnded();
            INSTANCE = instance;
        }
    }

    public static final class OnYearVipEnded extends UserEvent {
        public static final UserEvent.OnYearVipEnded INSTANCE;
        public static final int $stable = 0;

        /**
         * Private, so OnYearVipEnded.INSTANCE is its only value.
         */
        private OnYearVipEnded() {
            super((DefaultConstructorMarker)null);
        }

        static {
            UserEvent.OnYearVipEnded instance = new UserEvent.OnYearVipEnded();
            INSTANCE = instance;
        }
    }

    public static final class OnTokenExpired extends UserEvent {
        public static final UserEvent.OnTokenExpired INSTANCE;
        public static final int $stable = 0;

        /**
         * Private, so OnTokenExpired.INSTANCE is its only value.
         */
        private OnTokenExpired() {
            super((DefaultConstructorMarker)null);
        }

        static {
            UserEvent.OnTokenExpired instance = new UserEvent.OnTokenExpired();
            INSTANCE = instance;
        }
    }

    public static final class OnUserInfoUpdated extends UserEvent {
        public static final UserEvent.OnUserInfoUpdated INSTANCE;
        public static final int $stable = 0;

        /**
         * Private, so OnUserInfoUpdated.INSTANCE is its only value.
         */
        private OnUserInfoUpdated() {
            super((DefaultConstructorMarker)null);
        }

        static {
            // Built on first use of OnUserInfoUpdated, like the other singletons.
            UserEvent.OnUserInfoUpdated instance = new UserEvent.OnUserInfoUpdated();
            INSTANCE = instance;
        }
    }
}
