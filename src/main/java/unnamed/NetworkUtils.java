/*
 * Static helpers of several unrelated kinds: finding the device's local IPv4 and IPv6 addresses
 * per interface and network kind, reporting whether any network or hotspot is up, resolving colors
 * and strings from theme attributes, editing a multi-value SemanticsMap, small numeric, set and
 * text helpers, and one settings switch drawn through a ParcelWriter composer. getIpAddressList is
 * the main network entry; it calls getLocalIpv4Address, getIpv6Address, findIpv6Address and
 * hasAnyNetworkHotspot and logs through AppLog. addMapValue, removeMapValue and removeValueFromMap
 * share one storage rule: a key holds one bare value until a second distinct value arrives, after
 * which it holds a ServiceStatus list. The resource helpers check for the android-namespace
 * attribute on the parser through hasAttribute before reading the TypedArray. The only shared
 * mutable state is the rebase reflection cache in ContextUtils, guarded by its lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public abstract class NetworkUtils {
    public static final int MAX_LEVEL = 9;

    public static final int NONE = 0;

    public static final int MIN_LEVEL = 6;

    public static final int HIGH_LEVEL = 10;

    public static final int LOW_LEVEL = 5;

    public static final int DEFAULT_SIZE = 48;

    public static final int LIMIT = 15;

    /**
     * Zigzag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. For n=3, (3>>>1)=1 and -(3&1)=-1, so
     * 1 ^ -1 = -2. The unsigned shift keeps the top bit clear before the xor, so inputs with the
     * sign bit set still decode correctly.
     */
    public static int decodeZigZagInt(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Same rule over 64 bits, e.g. 5 gives (5>>>1)=2 and -(5&1)=-1, so 2 ^ -1 = -3.
     */
    public static long decodeZigZagLong(long n) {
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Draws the clipboard-sync settings row. When shouldExecute says the body may be skipped,
     * skipToGroupEnd replaces it; either way endRestartGroup closes the group opened here. The
     * three remembered slots (state, listener, toggle) are read in this fixed order on every run.
     */
    public static final void ClipboardSyncToggle(int i, ParcelWriter p) {
        p.startRestartGroup(1271553591);
        if (p.shouldExecute(i & 1, i != 0)) {
            Context context = (Context) p.consume(AndroidCompositionLocals_androidKt.LocalContext);

            // On the first run the slot is Empty, so the switch state is seeded from the
            // "sync_msg_to_clipboard" preference (false when unset) and stored. Later runs reuse
            // that same MutableValue and do not re-read the preference.
            Object stateSlot = p.rememberedValue();
            if (stateSlot == ComposerCompanion.Empty) {
                stateSlot = StateFactory.mutableStateOf(CoroutineUtils.preferences(context).getBoolean("sync_msg_to_clipboard", false));
                p.updateRememberedValue(stateSlot);
            }
            MutableValue sharedPreferenceBoolean = (MutableValue) stateSlot;

            Boolean value2 = (Boolean) sharedPreferenceBoolean.getValue();
            Boolean bool2 = value2;
            bool2.booleanValue();

            boolean aBoolean = p.changed(context);

            Object value1 = p.rememberedValue();
            Object listener = value1;

            // The listener is rebuilt when changed(context) reports a different context or when
            // its slot is still empty, so it always closes over the current context and the shared
            // state.
            if (aBoolean || value1 == ComposerCompanion.Empty) {
                listener = new ClipboardSyncListener(context, sharedPreferenceBoolean, 2);
                p.updateRememberedValue(listener);
            }

            // The value read on this run is handed to rememberCallback together with the listener.
            DelayUtil.rememberCallback(value2, (Mapper) listener, p);

            String name1 = context.getString(2131689927);
            String name2 = context.getString(2131689926);

            Object value_1 = sharedPreferenceBoolean.getValue();
            boolean bool_1 = ((Boolean) value_1).booleanValue();

            Object blnSwToggle = p.rememberedValue();
            Object toggle = blnSwToggle;

            // The toggle callback is created once and kept; it holds the shared state object
            // rather than a copy of its value, so it stays valid across runs.
            if (blnSwToggle == ComposerCompanion.Empty) {
                toggle = new ToggleCallback(sharedPreferenceBoolean, 23);
                p.updateRememberedValue(toggle);
            }

            // The displayed value is read again from the state, so it matches whatever the state
            // holds at this point.
            LayoutHelper.settingsSwitch(name1, name2, bool_1, false, (Mapper) toggle, p, 24576, 8);
        } else {
            p.skipToGroupEnd();
        }
        ComposerScope localComposerScopeimpl = p.endRestartGroup();
        // A non-null scope gets a block that calls this method again with 1, so the row can be
        // redrawn by itself later.
        if (localComposerScopeimpl != null) {
            localComposerScopeimpl.block = (writer, changed) -> { ClipboardSyncToggle(1, (ParcelWriter) writer); return kotlin.Unit.INSTANCE; };
        }
    }

    public static final long packFloatPair(float x, float y) {
        // x's raw bits fill the high 32 bits and y's fill the low 32. The 0xFFFFFFFFL mask stops
        // sign extension: y = -0.0f has bits 0x80000000, which would otherwise widen to
        // 0xFFFFFFFF80000000 and overwrite x.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }

    // Adds a value under the key; several values for one key are gathered in a list.
    public static final void addMapValue(SemanticsMap _this, Object _key, Object _value) {
        // A negative result marks the key as absent, and its bitwise complement is the slot
        // written below; for example, -4 gives slot 3.
        int _index = _this.findInsertIndex(_key);

        boolean absent = _index < 0;

        Object previous = null;

        if (!absent) {
            previous = _this.values[_index];
        }

        // An existing list grows by one entry, so repeated adds of the same value pile up in it. A
        // bare value that is a different object becomes a two-item list [previous, new]. The same
        // object added twice leaves the single value unchanged.
        if (previous != null) {
            if (previous instanceof ServiceStatus) {
                ((ServiceStatus) previous).add(_value);
                _value = previous;
            } else if (previous != _value) {
                ServiceStatus list = new ServiceStatus();

                list.add(previous);
                list.add(_value);

                _value = list;
            }
        }

        // An absent key fills both the key and value arrays at the complemented slot; a present
        // key only replaces its value.
        if (absent) {
            _this.keys[~_index] = _key;
            _this.values[~_index] = _value;
        } else {
            _this.values[_index] = _value;
        }
    }

    public static ContentHolder orEmpty(ContentHolder _this) {
        ObjectState _state = _this.state;
        // The state is refreshed before count is read, so the empty check sees current data; a
        // count of zero or below yields the shared EMPTY holder.
        _state.refresh();

        boolean aBoolean = _state.count <= 0;
        if (aBoolean) {
            return ContentHolder.EMPTY;
        } else {
            return _this;
        }
    }

    public static SemanticsMap createObjectMap() {
        long[] emptyLongArray = EmptyLongArray.EMPTY;
        return new SemanticsMap();
    }

    /**
     * Scans every interface and address and returns the first non-loopback IPv4 text on the
     * interface whose name equals ln. It returns "" (never null) when nothing matches or on a
     * SocketException, which is why callers test the result with TextUtils.isEmpty.
     */
    public static String getLocalIpv4Address(String ln) {
        String hostAddress = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

            if (networkInterfaces != null) {
                ArrayList iptx = Collections.list(networkInterfaces);
                iptx.getClass();
                Iterator<?> ipty = iptx.iterator();

                while (ipty.hasNext()) {
                    NetworkInterface inetAddresses = (NetworkInterface) ipty.next();
                    ArrayList ipv4 = Collections.list(inetAddresses.getInetAddresses());
                    ipv4.getClass();
                    Iterator<?> ipo = ipv4.iterator();

                    while (ipo.hasNext()) {
                        InetAddress inetAddress = (InetAddress) ipo.next();
                        String hostAddress2 = inetAddress.getHostAddress();
                        boolean hostAddress3 = (hostAddress2 == null || hostAddress2.length() == 0 || hostAddress2.equals("127.0.0.1")) ? false : true;

                        if (hostAddress3) {
                            if (inetAddress instanceof Inet4Address) {
                                Inet4Address ipv4Address = (Inet4Address) inetAddress;

                                // The interface name is compared for each address, and continue
                                // moves on to the next address of the same interface.
                                if (FlowUtils.areEqual(inetAddresses.getName(), ln)) {
                                    return ipv4Address.getHostAddress();
                                }
                                continue;
                            }
                        }
                    }
                }
            }

        } catch (SocketException soe) {
            soe.printStackTrace();
        }

        return hostAddress;
    }

    /**
     * Looks up one interface by name and returns its first IPv6 address that is not loopback,
     * link-local or site-local, with the scope suffix removed. It returns null for an unknown
     * interface, when no address qualifies, or when any exception is caught.
     */
    public static String getIpv6Address(String ln) {
        try {
            NetworkInterface ips = NetworkInterface.getByName(ln);
            if (ips != null) {
                for (Enumeration<InetAddress> ipx = ips.getInetAddresses(); ipx.hasMoreElements(); ) {
                    InetAddress host = ipx.nextElement();
                    if (host instanceof Inet6Address && !((Inet6Address) host).isLoopbackAddress() && !((Inet6Address) host).isLinkLocalAddress() && !((Inet6Address) host).isSiteLocalAddress()) {
                        String ipv6 = ((Inet6Address) host).getHostAddress();
                        if (ipv6 != null) {
                            // Drop the scope id suffix
                            return (String) kotlin.text.StringsKt.split(ipv6, new String[]{"%"}, false, 0).get(0);
                        }
                        // A qualifying address with no host text ends the search at once with
                        // null; the remaining addresses are not tried.
                        return null;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For each interface that is up and not loopback, it records whether any of its IPv4 addresses
     * equals the given one and the last global IPv6 address seen. It returns that IPv6 address
     * only when both are found on the same interface. With no match, or on any exception, it
     * returns null.
     */
    public static String findIpv6Address(String ipv4) {
        try {
            Iterator<?> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            it.getClass();
            while (it.hasNext()) {
                NetworkInterface ni = (NetworkInterface) it.next();
                if (ni.isUp() && !ni.isLoopback()) {
                    Iterator<?> addrIt = Collections.list(ni.getInetAddresses()).iterator();
                    addrIt.getClass();
                    // Both trackers reset per interface, so an IPv4 match on one interface never
                    // pairs with an IPv6 address from another.
                    String ipv6Addr = null;
                    boolean matchFound = false;
                    while (addrIt.hasNext()) {
                        InetAddress addr = (InetAddress) addrIt.next();
                        if (addr instanceof Inet4Address) {
                            if (FlowUtils.areEqual(((Inet4Address) addr).getHostAddress(), ipv4)) {
                                matchFound = true;
                            }
                        } else if (addr instanceof Inet6Address && !((Inet6Address) addr).isLoopbackAddress() && !((Inet6Address) addr).isLinkLocalAddress() && !((Inet6Address) addr).isSiteLocalAddress() && !((Inet6Address) addr).isAnyLocalAddress()) {
                            String hostAddress = ((Inet6Address) addr).getHostAddress();
                            if (hostAddress != null) {
                                // Each later qualifying IPv6 address overwrites the earlier one,
                                // so the last in enumeration order wins.
                                ipv6Addr = (String) kotlin.text.StringsKt.split(hostAddress, new String[]{"%"}, false, 0).get(0);
                            } else {
                                ipv6Addr = null;
                            }
                        }
                    }
                    if (matchFound && ipv6Addr != null) {
                        return ipv6Addr;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the address list in a fixed order: Wi-Fi, hotspot, Ethernet (eth0), USB (rndis0),
     * Bluetooth (bt-pan). Each kind is added at most once and only when it has an IPv4 address;
     * its IPv6 part may be null. The first block only logs every interface and address, and any
     * failure there is logged, not thrown.
     */
    public static ArrayList getIpAddressList(Context context) {
        ArrayList ipAddressList = new ArrayList();
        context.getClass();

        try {
            AppLog.debug("ln2", "printAllIpAddress start");
            ArrayList ifaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            ifaces.getClass();

            for (Object item : ifaces) {
                NetworkInterface ni = (NetworkInterface) item;
                ArrayList addrs = Collections.list(ni.getInetAddresses());
                addrs.getClass();

                for (Object item2 : addrs) {
                    InetAddress addr = (InetAddress) item2;
                    File absolutePath2 = AppLog.logFile;
                    AppLog.debug("ln2", "iface name=" + ni.getName() + " ip=" + addr.getHostAddress());
                }
            }
            File absolutePath = AppLog.logFile;
        } catch (Exception e) {
            File absolutePath = AppLog.logFile;
            AppLog.error("ln2", "printAllIpAddress exception: " + Log.getStackTraceString(e));
        }

        Object systemService = context.getApplicationContext().getSystemService("wifi");
        // A missing Wi-Fi service makes this getClass call throw NullPointerException, so the
        // method does not return a partial list in that case.
        systemService.getClass();

        WifiManager wifiMgr = (WifiManager) systemService;
        WifiInfo conn = wifiMgr.getConnectionInfo();
        int rawIp = conn.getIpAddress() & 0xFF;
        int b2 = (conn.getIpAddress() >> 8) & 0xFF;
        int b3 = (conn.getIpAddress() >> 16) & 0xFF;
        int b4 = (conn.getIpAddress() >> 24) & 0xFF;
        String ipString = String.format(Locale.US, "%d.%d.%d.%d", Integer.valueOf(rawIp), Integer.valueOf(b2), Integer.valueOf(b3), Integer.valueOf(b4));;
        AppLog.debug("ln2", "wifi ip address: " + ipString);
        NetworkType wifi4 = NetworkType.WIFI;
        NetworkAddress conn4;
        // A zero Wi-Fi IP falls back to the br0 interface. If br0 has no IPv4 address either, no
        // Wi-Fi entry is added, and conn4 stays null for the hotspot comparison below.
        if (conn.getIpAddress() != 0) {
            String ipv6Addr = NetworkUtils.findIpv6Address(ipString);
            conn4 = new NetworkAddress(wifi4, ipString, ipv6Addr);
        } else {
            String ipv4Addr = NetworkUtils.getLocalIpv4Address("br0");
            String ipv6Addr2 = NetworkUtils.getIpv6Address("br0");
            if (!TextUtils.isEmpty(ipv4Addr)) {
                conn4 = new NetworkAddress(wifi4, ipv4Addr, ipv6Addr2);
            } else {
                conn4 = null;
            }
        }

        if (conn4 != null) {
            ipAddressList.add(conn4);
        }

        boolean networkHotspot = NetworkUtils.hasAnyNetworkHotspot(context);
        NetworkAddress hotspot4;
        // Hotspot interfaces are searched only while hasAnyNetworkHotspot reports the access point
        // as enabled.
        if (networkHotspot) {
            try {
                ArrayList ifaces2 = Collections.list(NetworkInterface.getNetworkInterfaces());
                ifaces2.getClass();

                NetworkAddress found = null;
                loop4:
                for (Object item : ifaces2) {
                    NetworkInterface ni = (NetworkInterface) item;
                    ArrayList addrs = Collections.list(ni.getInetAddresses());
                    addrs.getClass();

                    for (Object item2 : addrs) {
                        InetAddress intf = (InetAddress) item2;
                        String hostAddress = intf.getHostAddress();
                        boolean validIpv4 = (hostAddress != null && hostAddress.length() > 0 && !hostAddress.equals("127.0.0.1")) ? true : false;

                        if (validIpv4) {
                            if (intf instanceof Inet4Address) {
                                Inet4Address ipv4Addr = (Inet4Address) intf;

                                // A hotspot candidate must be a site-local, non-loopback IPv4
                                // address that differs from the Wi-Fi entry's address, so the same
                                // address is never listed under both kinds.
                                if (!intf.isLoopbackAddress() && ((Inet4Address) intf).isSiteLocalAddress() && !FlowUtils.areEqual(ipv4Addr.getHostAddress(), conn4 != null ? conn4.ipv4 : null)) {
                                    // Only interfaces that look like a Wi-Fi or access point interface
                                    String ifaceName = ni.getName().toLowerCase(Locale.getDefault());
                                    // This is a substring test on the lowercased name, so any name
                                    // containing "ap" also qualifies.
                                    if (!kotlin.text.StringsKt.contains(ifaceName, "wlan", false) && !kotlin.text.StringsKt.contains(ifaceName, "ap", false)) {
                                        continue;
                                    }

                                    String ipv4String = ((Inet4Address) intf).getHostAddress();

                                    if (ipv4String == null) {
                                        ipv4String = "";
                                    }

                                    // The first qualifying address ends both loops through the
                                    // labelled break, and its IPv6 partner is found by matching
                                    // the IPv4 text.
                                    if (ipv4String.length() > 0) {
                                        String ipv6 = findIpv6Address(ipv4String);
                                        found = new NetworkAddress(NetworkType.HOTSPOT, ipv4String, ipv6);
                                        break loop4;
                                    }
                                }
                            }
                        }
                    }
                }
                hotspot4 = found;
            } catch (SocketException e) {
                File absolutePath3 = AppLog.logFile;
                AppLog.error("ln2", "getIpList error " + Log.getStackTraceString(e));
                // A SocketException while enumerating drops only the hotspot entry; the other
                // kinds are still collected.
                hotspot4 = null;
            }
        } else {
            hotspot4 = null;
        }

        if (hotspot4 != null) {
            ipAddressList.add(hotspot4);
        }

        // Each wired or tethered interface is probed by its fixed name; an empty IPv4 result skips
        // that kind even if it has an IPv6 address.
        String eth4 = NetworkUtils.getLocalIpv4Address("eth0");
        String eth6 = NetworkUtils.getIpv6Address("eth0");
        if (!TextUtils.isEmpty(eth4)) {
            ipAddressList.add(new NetworkAddress(NetworkType.ETHERNET, eth4, eth6));
        }

        String usb4 = NetworkUtils.getLocalIpv4Address("rndis0");
        String usb6 = NetworkUtils.getIpv6Address("rndis0");
        if (!TextUtils.isEmpty(usb4)) {
            ipAddressList.add(new NetworkAddress(NetworkType.USB, usb4, usb6));
        }
        String bt4 = NetworkUtils.getLocalIpv4Address("bt-pan");
        String bt6 = NetworkUtils.getIpv6Address("bt-pan");
        if (!TextUtils.isEmpty(bt4)) {
            ipAddressList.add(new NetworkAddress(NetworkType.BLUETOOTH, bt4, bt6));
        }

        for (Object item : ipAddressList) {
            File absolutePath4 = AppLog.logFile;
            Objects.toString((NetworkAddress) item);
        }

        return ipAddressList;
    }

    /**
     * Returns the pixel width of the visible line containing offset. It returns 0 for a negative
     * offset, empty text, or an offset past the end of the last visible line.
     */
    public static final float measureLineWidth(LayoutResult _this, int offset) {
        TextMeasureInput textLayoutInput = _this.layoutInput;
        ParagraphSet multiParagraphIntrinsics = _this.multiParagraph;

        boolean offset2 = offset < 0;
        if (!offset2) {
            offset2 = (textLayoutInput.text.value.length() == 0) ? true : false;
        }

        float result = 0.0f;

        if (offset2) {
            return 0;
        } else {
            int intersectCount = multiParagraphIntrinsics.lineForOffset(offset);
            int minOf4 = Math.min(multiParagraphIntrinsics.lineCount - 1, multiParagraphIntrinsics.lineLimit - 1);
            int coerceIn = Math.min(intersectCount, minOf4);
            int displayCount = multiParagraphIntrinsics.lineEndOffset(coerceIn, false);
            // After clamping, an offset beyond the end of the clamped line lies in text hidden by
            // the line limit, so its width is 0.
            if (offset > displayCount) {
                return 0;
            } else {
                multiParagraphIntrinsics.requireLineIndex(coerceIn);
                ArrayList list = multiParagraphIntrinsics.paragraphInfoList;
                // The paragraph holding the line is located, and the global line index is turned
                // into one local to that paragraph by subtracting the paragraph's startLineIndex.
                int segmentListSize = IndexSearch.findParagraphIndex(coerceIn, list);

                LineRun multiParagraphIntrinsics2 = (LineRun) multiParagraphIntrinsics.paragraphInfoList.get(segmentListSize);
                ParagraphPiece mainParagraph = multiParagraphIntrinsics2.paragraph;
                int offset3 = coerceIn - (multiParagraphIntrinsics2).startLineIndex;
                GlyphPaint getEndOfPaddedLine = mainParagraph.layout;

                // The width is the distance between the line's right and left edges in that
                // paragraph's layout.
                result = getEndOfPaddedLine.lineRight(offset3) - getEndOfPaddedLine.lineLeft(offset3);
            }
        }
        return result;
    }

    // Picks the low half of the packed size for vertical layouts, the high half otherwise.
    public static final int getOrientationOffset(LayoutItem _this) {
        // If packedSize() is 0x0000000A00000014, a vertical item gives 20 from the low half and
        // any other orientation gives 10 from the high half.
        return (int) (_this.orientation == OrientationKind.Vertical ? (_this.packedSize()) & 4294967295L : (_this.packedSize()) >> 32);
    }

    /**
     * Returns null unless the parser carries the android-namespace "tint" attribute. The value is
     * always read from TypedArray index 1, whatever index the caller's styleable would use.
     */
    public static ColorStateList loadColorStateList(TypedArray a, XmlPullParser parser, Resources.Theme theme) {
        boolean hasTint = NetworkUtils.hasAttribute(parser, "tint");
        if (hasTint) {
            TypedValue value = new TypedValue();
            a.getValue(1, value);
            int type = value.type;
            // Type 2 is rejected with an exception. Types 28 to 31 are used as a literal color
            // from data. Any other type is treated as a resource id and inflated from XML, and an
            // inflation failure is logged and yields null.
            if (type == 2) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + value);
            } else if (type >= 28 && type <= 31) {
                return ColorStateList.valueOf(value.data);
            } else {
                Resources resources = a.getResources();
                int resourceId = a.getResourceId(1, 0);
                ThreadLocal threadLocal = ColorListInflater.TEMP_VALUE;
                try {
                    return ColorListInflater.inflate(resources, resources.getXml(resourceId), theme);
                } catch (Exception e) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Reads the color at index n only when the named attribute is on the parser. A literal color
     * (types 28 to 31) is wrapped directly; otherwise the resource is inflated. This method never
     * returns null.
     */
    public static ComplexColorValue loadComplexColor(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int n) {
        boolean hasColor = NetworkUtils.hasAttribute(parser, name);
        if (hasColor) {
            TypedValue value = new TypedValue();
            a.getValue(n, value);
            int type = value.type;
            if (type >= 28 && type <= 31) {
                int color = value.data;
                return new ComplexColorValue(null, null, color);
            } else {
                Resources resources = a.getResources();
                int resourceId = a.getResourceId(n, 0);
                ComplexColorValue result = null;
                try {
                    ComplexColorValue complexColor = ComplexColorValue.inflate(resources, resourceId, theme);
                    result = complexColor;
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }
                if (result != null) {
                    return result;
                }
            }
        }
        // This is reached when the attribute is absent, inflation throws, or inflation returns
        // null; each case yields a value with color 0.
        return new ComplexColorValue(null, null, 0);
    }

    /**
     * Returns null whenever the attribute is absent from the parser, even if the TypedArray would
     * supply a value from a style or theme.
     */
    public static String getStringAttribute(TypedArray a, XmlPullParser parser, String name, int n) {
        boolean hasAttr = NetworkUtils.hasAttribute(parser, name);
        if (!hasAttr) {
            return null;
        } else {
            return a.getString(n);
        }
    }

    // Last element of the progression from origin towards target with the given step.
    public static final int roundToStep(int origin, int target, int step) {
        // Positive step: distance = (target mod step - origin mod step) mod step, taken
        // non-negative. For origin 0, target 10, step 3: 10%3=1, 0%3=0, distance 1, result 9, the
        // last of 0, 3, 6, 9. Negative operands are normalised, so origin -5, target 5, step 3
        // gives 4 (from -5, -2, 1, 4).
        if (step > 0) {
            if (origin < target) {
                int start = target;
                int cMod = target % step;
                int targetDist = cMod >= 0 ? cMod : cMod + step;
                int originDist = origin % step;
                int finalDistRemainder = ((targetDist - (originDist >= 0 ? originDist : originDist + step)) % step);
                int distance = finalDistRemainder >= 0 ? finalDistRemainder : finalDistRemainder + step;
                return start - distance;
            }
        } else {
            if (step == 0) {
                // A zero step is reported through Logger2.fail; if that call returns, the result
                // is 0.
                Logger2.fail("Step is zero.");
                return 0;
            }
            // Negative step mirrors the positive case. For origin 10, target 0, step -3: 10%3=1,
            // 0%3=0, distance 1, result 0+1=1, the last of 10, 7, 4, 1.
            if (origin > target) {
                int start = target;
                int absStep = -step;
                int cMod = origin % absStep;
                int targetMod = cMod >= 0 ? cMod : cMod + absStep;
                int originMod = target % absStep;
                int distRemainder = (targetMod - (originMod >= 0 ? originMod : originMod + absStep)) % absStep;
                int distance = distRemainder >= 0 ? distRemainder : distRemainder + absStep;
                return start + distance;
            }
        }
        // When origin is already at or past target in the step's direction, target itself is
        // returned.
        return target;
    }

    public static boolean hasAttribute(XmlPullParser parser, String attr) {
        // Only the android resource namespace is checked, so an unprefixed or custom-namespace
        // attribute of the same name counts as absent.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attr) != null;
    }

    /**
     * Returns true if any of wlan0, eth0, rndis0 or bt-pan has a non-loopback IPv4 address, if the
     * active network is an available, connected "WIFI" network while Wi-Fi is enabled, or if the
     * hotspot is on. A null context gives false.
     */
    public static boolean hasAnyNetwork(Context context) {
        boolean hasWiFi;
        boolean hasConn;
        boolean result;

        if (context != null) {
            Context appContext = context.getApplicationContext();
            Object service = appContext.getSystemService("wifi");
            // The Wi-Fi and connectivity services must exist; getClass throws NullPointerException
            // on either being null.
            service.getClass();

            WifiManager wifiMgr = (WifiManager) service;
            Object conMgrObj = context.getSystemService("connectivity");
            conMgrObj.getClass();

            ConnectivityManager conMgr = (ConnectivityManager) conMgrObj;

            NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
            // A null network info is only logged, and the interface and hotspot checks below still
            // run.
            if (networkInfo == null) {
                AppLog.error("ln2", "networkInfo is null");
            } else {
                File absolutePath = AppLog.logFile;
                networkInfo.isAvailable();
                networkInfo.isConnected();
                wifiMgr.isWifiEnabled();
                networkInfo.getTypeName();
            }

            WifiInfo conn = wifiMgr.getConnectionInfo();
            int b1 = conn.getIpAddress() & 0xFF;
            int b2 = (conn.getIpAddress() >> 8) & 0xFF;
            int b3 = (conn.getIpAddress() >> 16) & 0xFF;
            int b4 = (conn.getIpAddress() >> 24) & 0xFF;
            String ipStr = String.format(Locale.US, "%d.%d.%d.%d", Integer.valueOf(b1), Integer.valueOf(b2), Integer.valueOf(b3), Integer.valueOf(b4));

            hasWiFi = TextUtils.isEmpty(NetworkUtils.getLocalIpv4Address("wlan0")) ? false : true;
            hasConn = TextUtils.isEmpty(NetworkUtils.getLocalIpv4Address("eth0")) ? false : true;
            boolean hasUsb = TextUtils.isEmpty(NetworkUtils.getLocalIpv4Address("rndis0")) ? false : true;
            boolean hasBt = TextUtils.isEmpty(NetworkUtils.getLocalIpv4Address("bt-pan")) ? false : true;

            // Every part of this test is needed: a Wi-Fi network that is available but not
            // connected, or one whose type name differs from "WIFI", does not count.
            boolean connectedWiFi = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected() && wifiMgr.isWifiEnabled() && FlowUtils.areEqual(networkInfo.getTypeName(), "WIFI");

            boolean hotspot = NetworkUtils.hasAnyNetworkHotspot(context);

            result = hasWiFi || hasConn || hasUsb || hasBt || connectedWiFi || hotspot;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Reads the access-point state through reflection and compares it with the
     * WIFI_AP_STATE_ENABLED field read from the same class. It returns true only on equality; a
     * null context, a null manager or a caught reflection failure gives false.
     */
    public static boolean hasAnyNetworkHotspot(Context context) {
        if (context != null) {
            try {
                Context appContext = context.getApplicationContext();
                Object service = appContext.getSystemService("wifi");
                WifiManager wifiMgr = (WifiManager) service;
                int state;

                if (wifiMgr != null) {
                    // Hidden WifiManager API, reached through reflection
                    Method wifiApState = wifiMgr.getClass().getDeclaredMethod("getWifiApState");
                    Object invoked = wifiApState.invoke(wifiMgr);

                    invoked.getClass();

                    // The invoke result is unboxed to int; a null result makes the getClass call
                    // above throw before this point.
                    state = (Integer) invoked;
                    Field wifiEnabled = wifiMgr.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");

                    Object fieldVal = wifiEnabled.get(wifiMgr);
                    fieldVal.getClass();

                    int wifiApEnabled = (Integer) fieldVal;

                    if (state == wifiApEnabled) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    Log.e("ln2", "WIFI_SERVICE = null");
                }

            } catch (NoSuchMethodException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();

            } catch (NoSuchFieldException e) {
                e.printStackTrace();

            }

            // This is reached after a null manager or one of the four caught reflection
            // exceptions. Other exceptions, such as a class cast, are not caught and propagate to
            // the caller.
            return false;
        }
        return false;
    }

    public static boolean hasInternetCapability(Context context) {
        // A null context or a missing connectivity service throws NullPointerException here
        // instead of returning false.
        context.getClass();

        Object systemService = context.getSystemService("connectivity");
        systemService.getClass();
        ConnectivityManager cm = (ConnectivityManager) systemService;

        NetworkCapabilities networkCap = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (networkCap != null) {
            // With no capabilities for the active network the result is false; otherwise it
            // reflects capability 12 of that network.
            return networkCap.hasCapability(12);
        } else {
            return false;
        }
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        // Without a theme, attributes are resolved from resources alone, so theme references stay
        // unresolved. With a theme, no default style attribute or resource is applied (both 0).
        return theme == null ? resources.obtainAttributes(attributeSet, iArr) : theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    public static CoroutineContextLike mapWithHandler(CoroutineContextLike flow, Mapper function) {
        // The mapper is wrapped twice, first in a CallbackWrapper and then in a
        // FlowCollectorWrapper, and the result is combined with the given flow.
        CallbackWrapper delegate = new CallbackWrapper(function);
        FlowCollectorWrapper aFlow = new FlowCollectorWrapper(delegate);
        return flow.combine(aFlow);
    }

    /**
     * From API 29 on, the public rebase call is used. Below that, Theme.rebase is found through
     * reflection once per process and then reused.
     */
    public static void rebaseTheme(Resources.Theme theme) {
        if (Build.VERSION.SDK_INT >= 29) {
            ThemeApi29.rebase(theme);
        } else {
            // The lock guards the shared cache fields, so concurrent first calls do not both look
            // up or clear the method.
            synchronized (ContextUtils.REBASE_LOCK) {
                if (!ContextUtils.rebaseMethodFetched) {
                    try {
                        Method method = Resources.Theme.class.getDeclaredMethod("rebase", new Class[0]);
                        ContextUtils.rebaseMethod = method;
                        method.setAccessible(true);
                    } catch (NoSuchMethodException noSuchMethodException) {
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", noSuchMethodException);
                    }
                    // The fetched flag is set even when the lookup fails, so a missing method is
                    // never searched for again.
                    ContextUtils.rebaseMethodFetched = true;
                }
                Method method = ContextUtils.rebaseMethod;
                if (method != null) {
                    try {
                        method.invoke(theme, new Object[0]);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                        // A failed invoke clears the cached method, so later calls skip reflection
                        // entirely.
                        ContextUtils.rebaseMethod = null;
                    }
                }
            }
        }
    }

    /**
     * Returns true only if the value was actually removed. A key whose list becomes empty is
     * removed entirely, so the map never keeps an empty list.
     */
    public static final boolean removeMapValue(SemanticsMap _this, Object _key, Object _value) {
        Object valueAny = _this.get(_key);

        if (valueAny == null) {
            return false;
        } else if (valueAny instanceof ServiceStatus) {
            ServiceStatus list = (ServiceStatus) valueAny;

            boolean remove = list.remove(_value);

            if (remove && list.isEmpty()) {
                _this.remove(_key);
            }

            return remove;
        } else if (valueAny.equals(_value)) {
            _this.remove(_key);
            return true;
        } else {
            return false;
        }
    }

    // Walks the metadata groups (8 slots per long) and removes the value from every occupied slot.
    public static final void removeValueFromMap(SemanticsMap _this, Object _value) {
        long[] map = _this.metadata;
        int i = 0;
        // The loop covers groups 0 to metadata.length - 2; with fewer than two longs nothing is
        // scanned.
        int length = map.length - 2;
        if (length >= 0) {
            long element = map[i];
            while (true) {
                // When this masked test equals the mask, the whole group is skipped without
                // visiting its eight slots.
                if (((~element << 7) & element & -9187201950435737472L) != -9187201950435737472L) {
                    boolean lastGroup = i == length;
                    // This evaluates to 8 for every group before the last and to 7 for the last.
                    // For metadata length 3, group 0 scans 8 slots, group 1 scans 7, and the loop
                    // then stops.
                    int bitCount = 8 - (~(i - length) >>> 31);
                    int i2 = 0;
                    while (true) {
                        if (i2 >= bitCount) {
                            break;
                        }
                        // Only slots whose low byte is below 128 hold an entry; their index is
                        // group * 8 + slot.
                        if ((255 & element) < 128) {
                            int index = (i << 3) + i2;
                            Object obj = _this.keys[index];
                            Object value = _this.values[index];
                            // A list loses one occurrence of the value and its slot is removed
                            // once the list is empty. A bare value is removed only when it is the
                            // same object.
                            boolean isList = value instanceof ServiceStatus;
                            boolean matches = value == _value;
                            if (isList) {
                                ServiceStatus list = (ServiceStatus) value;
                                list.remove(_value);

                                boolean remove = list.isEmpty();
                                matches = remove;
                            }
                            if (matches) {
                                _this.removeAt(index);
                            }
                        }
                        // Shifting by 8 moves the next slot's byte into the low position.
                        element >>= 8;
                        i2++;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                    if (lastGroup) {
                        break;
                    }
                    i++;
                    element = map[i];
                } else {
                    if (i == length) {
                        break;
                    }
                    i++;
                    element = map[i];
                }
            }
        }
    }

    /**
     * An empty call returns the shared empty set and one item returns an immutable singleton. More
     * items go into a LinkedHashSet that keeps first-seen order and drops repeats, so (a, b, a)
     * gives {a, b}.
     */
    public static Set setOf(Object... _this) {
        boolean x = _this.length <= 0;
        if (x) {
            return kotlin.collections.EmptySet.INSTANCE;
        } else {
            boolean a = _this.length != 1;
            if (a) {
                LinkedHashSet result = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(_this.length));
                for (Object item : _this) {
                    result.add(item);
                }
                return result;
            } else {
                Object item = _this[0];
                Set key = Collections.singleton(item);
                key.getClass();
                return (Set) key;
            }
        }
    }

    public static final void appendSeparated(String _this, StringBuilder _value) {
        // A '+' is written only when the builder already has text. Starting empty, appending "A"
        // then "B" gives "A+B" with no leading separator.
        if (_value.length() > 0) {
            _value.append('+');
        }
        _value.append(_this);
    }
}
