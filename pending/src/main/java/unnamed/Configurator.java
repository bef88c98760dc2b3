/*
 * Dispatches one Mapper over a fixed set of small actions chosen by opcode: packing a position
 * value, building value holders from argument lists, storing boolean settings in SharedPreferences
 * and pushing them to their live data, filtering hidden files, handling a payment activity result,
 * notifying registered listeners, and several constant results. Each opcode expects its argument
 * to be one exact type, and a wrong type fails with ClassCastException at the cast. Opcodes
 * outside 0 to 28 fall to the default branch, which reads a Request's payload.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.File;
import java.util.List;

public final class Configurator implements Mapper<Object, Object> {
    /**
     * Fixed at construction; every map call branches on it, so one instance always performs the
     * same action.
     */
    public final int opcode;

    @Override
    public final Object map(final Object arg) {
        switch (this.opcode) {
            case 0: {
                final PositionValue position = (PositionValue) arg;
                // 只保留高 32 位
                final long packed = (long) (int) (position.packed >> 32) << 32;
                // Example: packed 0x0000000500000007 shifts to 5, the int round trip keeps it, and
                // shifting back gives 0x0000000500000000; any sign-extended bits move out of
                // range, so the low word is always zero.
                return new PositionValue(packed);
            }

            case 1:
                // Opcodes 1, 3 and 4 make the same configure call on the registry and differ only
                // in opcode.
                PermissionArray.configure((ListenerRegistry) arg);
                return Unit.INSTANCE;

            case 2: {
                final List values = (List) arg;
                final Object defaults = ViewModelHolder.DEFAULT;

                // The list needs an Integer at index 0 and a Float at index 1; a shorter list or a
                // boxed value of another Number type fails here or on the next read. The whole
                // list is also handed on inside the ArgsHolder.
                final int intValue = (Integer) values.get(0);

                final float floatValue = (Float) values.get(1);

                return new ViewModelHolder(intValue, floatValue, new ArgsHolder(12, values));
            }

            case 3:
                PermissionArray.configure((ListenerRegistry) arg);
                return Unit.INSTANCE;

            case 4:
                PermissionArray.configure((ListenerRegistry) arg);
                return Unit.INSTANCE;

            case 5: {
                final Payload payload = (Payload) arg;
                final Boolean accepted = Boolean.TRUE;
                // Opcode 5 ignores the payload after the cast and always accepts.
                return accepted;
            }

            case 6: {
                final Boolean value = (Boolean) arg;
                final boolean enabled = value;
                final AccessSettingManager manager = AccessSettingManager.INSTANCE;
                final SharedPreferences prefs = AccessSettingManager.sharedPreferences;

                // throw null raises a NullPointerException if missing returns, so a settings
                // toggle before the preferences are set fails instead of writing nowhere.
                if (prefs == null) {
                    FlowUtils.missing("sp");
                    throw null;
                }

                // The value is stored in the preferences first and then pushed to the live data,
                // so observers see a value that is already stored; opcodes 7, 8 and 14 repeat this
                // pattern with their own key and live data.
                prefs.edit().putBoolean("dynamic_color", enabled).apply();
                MutableLiveData2 liveData = (MutableLiveData2) AccessSettingManager.dynamicColor.getValue();
                // getClass throws NullPointerException when getValue returned null, before update
                // is reached.
                liveData.getClass();
                liveData.update(null, value);

                return Unit.INSTANCE;
            }

            case 7: {
                final Boolean value = (Boolean) arg;
                final boolean enabled = value;
                final AccessSettingManager manager = AccessSettingManager.INSTANCE;
                final SharedPreferences prefs = AccessSettingManager.sharedPreferences;

                if (prefs == null) {
                    FlowUtils.missing("sp");
                    throw null;
                }

                prefs.edit().putBoolean("e_ink_mode", enabled).apply();
                MutableLiveData2 liveData = (MutableLiveData2) AccessSettingManager.eInkMode.getValue();
                liveData.getClass();
                liveData.update(null, value);

                return Unit.INSTANCE;
            }

            case 8: {
                final Boolean value = (Boolean) arg;
                final boolean enabled = value;
                final AccessSettingManager manager = AccessSettingManager.INSTANCE;
                final SharedPreferences prefs = AccessSettingManager.sharedPreferences;

                if (prefs == null) {
                    FlowUtils.missing("sp");
                    throw null;
                }

                prefs.edit().putBoolean("remember_file_receive_record", enabled).apply();
                MutableLiveData2 liveData = (MutableLiveData2) AccessSettingManager.rememberFileReceive.getValue();
                liveData.getClass();
                liveData.update(null, value);

                return Unit.INSTANCE;
            }

            case 9: {
                final String text = (String) arg;
                return Unit.INSTANCE;
            }

            case 10: {
                final String name = ((File) arg).getName();
                // Keeps only names that do not start with a dot: "notes.txt" gives true,
                // ".nomedia" gives false.
                return !StringChecks.startsWith(name, ".", false);
            }

            case 11: {
                final String text = (String) arg;
                return Unit.INSTANCE;
            }

            case 12: {
                final ActivityResult result = (ActivityResult) arg;

                // 检查是否支付成功（resultCode == -1 表示成功）
                final int resultCode = result.resultCode;
                if (resultCode == -1)
                {
                    AppLog.log("GetProPage", "\u4e8c\u7ef4\u7801\u652f\u4ed8\u6210\u529f");
                    // Each branch reads ScopeLauncher.current and does nothing when it is null, so
                    // a result arriving after the manager is gone is dropped.
                    FormattedMessage manager = ScopeLauncher.current;
                    if (manager != null)
                    {
                        AppLog.log("GetProPage", "WXResultManager onPaid");
                        LoginController pendingOrderManager = (LoginController) manager.target;
                        pendingOrderManager.getClass();
                        CoroutineUtils.startCoroutineWithDefaults(ViewModelKt.viewModelScope(pendingOrderManager), null, new PaymentFlow(pendingOrderManager, null, 5), 3);
                    }
                }

                else if (resultCode == 2) {
                    // resultCode 2 only dismisses the manager without starting a flow.
                    FormattedMessage manager = ScopeLauncher.current;
                    if (manager != null)
                    {
                        manager.dismiss();
                    }
                }

                else {
                    // Any other code, including 0, starts the cancel flow in the controller's view
                    // model scope.
                    FormattedMessage manager = ScopeLauncher.current;
                    if (manager != null)
                    {
                        LoginController pendingOrderManager = (LoginController) manager.target;
                        pendingOrderManager.getClass();
                        CoroutineUtils.startCoroutineWithDefaults(ViewModelKt.viewModelScope(pendingOrderManager), null, new CancelFlow(pendingOrderManager, null, 0), 3);
                        AppLog.log("GetProPage", "WXResultManager onUserCancel");
                    }
                }

                return Unit.INSTANCE;
            }

            case 13:
                // Synchronized block，确保线程安全
                synchronized (ServiceHost.lock)
                {
                    final List listeners = ServiceHost.listeners;
                    // The size is read once, so listeners appended during this pass are not called
                    // until the next one; the lock is held for the whole dispatch.
                    final int size = listeners.size();
                    // 通知所有监听器
                    for (int i = 0; i < size; i++) {
                        final Mapper listener = (Mapper) listeners.get(i);
                        listener.map(arg);
                    }
                }

                return Unit.INSTANCE;

            case 14: {
                final Boolean value = (Boolean) arg;
                final boolean enabled = value;
                final AccessSettingManager manager = AccessSettingManager.INSTANCE;
                final SharedPreferences prefs = AccessSettingManager.sharedPreferences;

                if (prefs == null) {
                    FlowUtils.missing("sp");
                    throw null;
                }

                prefs.edit().putBoolean("gradient_background", enabled).apply();
                MutableLiveData2 liveData = (MutableLiveData2) AccessSettingManager.gradientBackground.getValue();
                liveData.getClass();
                liveData.update(null, value);

                return Unit.INSTANCE;
            }

            case 15:
                PermissionArray.requestWithCode((ListenerRegistry) arg, 0);
                return Unit.INSTANCE;

            case 16: {
                final ViewEvent event = (ViewEvent) arg;
                return Unit.INSTANCE;
            }

            case 17: {
                final SizeSpec spec = (SizeSpec) arg;
                // The span comes from SizeSpec.DEFAULT, not from the argument, so every call
                // returns the same span.
                final long span = NavigationUtils.spanSize(SizeSpec.DEFAULT);
                return new WeightedItem(span);
            }

            case 18: {
                final List values = (List) arg;
                final Object defaults = IntPair.DEFAULT;
                // intValue truncates, so 3.7 becomes 3; the list must have at least two Number
                // elements.
                final int first = ((Number) values.get(0)).intValue();

                final int second = ((Number) values.get(1)).intValue();

                return new IntPair(first, second);
            }

            case 19: {
                final Integer index = (Integer) arg;
                final Marker marker = Markers.INSTANCE;
                // Opcodes 19, 20 and 21 ignore the index and return an empty list, -1 and null
                // respectively.
                return EmptyList.INSTANCE;
            }

            case 20: {
                final Integer index = (Integer) arg;
                final Marker marker = Markers.INSTANCE;
                return -1;
            }

            case 21: {
                final Integer index = (Integer) arg;
                return null;
            }

            case 22: {
                final List values = (List) arg;
                final Object defaults = ViewerState.DEFAULT;
                // Same two-Number rule as opcode 18, building a ViewerState instead.
                final int first = ((Number) values.get(0)).intValue();

                final int second = ((Number) values.get(1)).intValue();

                return new ViewerState(first, second);
            }

            case 23: {
                final EventData data = (EventData) arg;
                // Opcodes 23 to 28, like 9, 11 and 16, only check the argument type by casting and
                // return Unit.
                return Unit.INSTANCE;
            }

            case 24: {
                final ResultHolder holder = (ResultHolder) arg;
                return Unit.INSTANCE;
            }

            case 25: {
                final List<?> values = (List) arg;
                return Unit.INSTANCE;
            }

            case 26: {
                final Signal signal = (Signal) arg;
                return Unit.INSTANCE;
            }

            case 27: {
                final Long value = (Long) arg;
                return Unit.INSTANCE;
            }

            case 28: {
                final Boolean value = (Boolean) arg;
                return Unit.INSTANCE;
            }

            default: {
                // Any opcode not listed, such as 29 or a negative value, reaches here.
                final Request request = (Request) arg;
                return request.payload;
            }
        }
    }

    public Configurator(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Both arguments are ignored; instances made this way always use opcode 23.
     */
    public Configurator(int kind, ViewerModel model) {
        this.opcode = 23;
    }
}
