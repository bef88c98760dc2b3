package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stands in for the Compose runtime's Composer (androidx.compose.runtime.Composer / ComposerImpl),
 * plainly: a tree of groups keyed by the callers' group keys, holding remembered values and
 * emitted nodes (plain Android views). A composable runs inside its group; on recomposition the
 * groups are walked again in call order and matched by key, a restart group whose parameters are
 * unchanged and whose state reads are still valid is skipped, and groups no longer called are
 * dropped (their remembered RememberObservers forgotten). Writing a MutableValue read inside a
 * group invalidates it and schedules a recomposition on the main looper: an invalid restart group
 * whose scope was given an update block (the ParcelWriter composables set one) is recomposed alone
 * by running that block in its place; any other invalid group has the whole content run again,
 * which skips down to it. Composer is also the composer of the ParcelWriter composables.
 */
public class Composer implements ParcelWriter {
    /** Key of a node group (Compose uses 125 for nodes). */
    static final int NODE_KEY = 125;
    static final ThreadLocal<Composer> CURRENT = new ThreadLocal<>();

    /** True while the current group is new in this composition (its slots are being filled). */
    public boolean inserting;
    /** The hash of the group keys down to here, which Compose keys saved state by; the stand-in saves none: 0. */
    public long compoundKeyHash;
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final HashMap<LocalKey, Object> locals = new HashMap<>();
    final Group root;
    final ArrayList<Frame> stack = new ArrayList<>();
    kotlin.jvm.functions.Function2<Object, Object, Object> content;
    boolean scheduled;
    boolean disposed;
    /** Groups invalidated since the last pass, in order. */
    final ArrayList<Group> invalidGroups = new ArrayList<>();

    static final class Group {
        final int key;
        final Composer owner;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        View node;
        /** The scope endRestartGroup answered for this restart group; its block recomposes the group. */
        ComposerScope scope;
        boolean restart;
        boolean invalid;
        boolean childInvalid;

        Group(int key, Composer owner, Group parent) {
            this.key = key;
            this.owner = owner;
            this.parent = parent;
        }
    }

    static final class Frame {
        final Group group;
        final boolean inserting;
        final boolean wasInvalid;
        int slot;
        int child;
        boolean skipped;

        Frame(Group group, boolean inserting, boolean wasInvalid) {
            this.group = group;
            this.inserting = inserting;
            this.wasInvalid = wasInvalid;
        }
    }

    public Composer(Context context, View rootNode) {
        this.context = context;
        this.root = new Group(0, this, null);
        this.root.node = rootNode;
        this.locals.put(AndroidCompositionLocals_androidKt.LocalContext, context);
    }

    /** The composer composing on this thread, or null outside a composition. */
    static Composer current() {
        return CURRENT.get();
    }

    /** Sets the root content (a composable taking the composer and its changed flags) and composes it. */
    @SuppressWarnings("unchecked")
    public final void setContent(kotlin.jvm.functions.Function2 content) {
        this.content = content;
        this.compose();
    }

    /** Runs the root content over the group tree and applies the emitted views. */
    public final void compose() {
        if (this.disposed || this.content == null) {
            return;
        }
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        this.stack.clear();
        this.invalidGroups.clear();
        this.stack.add(new Frame(this.root, false, false));
        this.inserting = false;
        // A write to state read at the root itself forces the root content (changed bit 1).
        boolean force = this.root.invalid;
        this.root.invalid = false;
        this.root.childInvalid = false;
        try {
            this.content.invoke(this, force ? 1 : 0);
            this.end(true);
        }
        finally {
            this.stack.clear();
            CURRENT.set(previous);
        }
    }

    /** Drops the whole composition, forgetting every remembered observer. */
    public final void dispose() {
        this.disposed = true;
        for (Group child : this.root.children) {
            forget(child);
        }
        this.root.children.clear();
        applyChildren(this.root);
    }

    // ---- groups ----

    public final void startRestartGroup(int key) {
        this.start(key).restart = true;
    }

    /**
     * Ends the restart group and answers its scope: the caller may set the scope's block, which then
     * is what a recomposition of this group alone runs (with the composer and changed flags 1).
     */
    public final ComposerScope endRestartGroup() {
        Group group = this.top().group;
        this.end(false);
        if (group.scope == null) {
            group.scope = new ComposerScope();
        }
        return group.scope;
    }

    /** Starts the group of a composable's default parameter expressions (Compose's key -127). */
    public final void startDefaults() {
        this.start(-127);
    }

    /**
     * Whether the default parameter expressions must run again although the composable is restarted
     * with its resolved defaults: only when their group is new (no composition local here changes
     * its value, so defaults read from them stay valid).
     */
    public final boolean getDefaultsInvalid() {
        return this.top().inserting;
    }

    public final void endDefaults() {
        this.end(false);
    }

    public final void startReplaceGroup(int key) {
        this.start(key);
    }

    /** Ends the current group; isNode says whether it was a node group. */
    public final void endGroup(boolean isNode) {
        this.end(isNode);
    }

    public final void startReplaceableGroup(int key) {
        this.start(key);
    }

    /** Starts a node group; the caller then calls createNode when inserting, else useNode. */
    public final void startReusableNode() {
        this.start(NODE_KEY);
    }

    public final void createNode(NodeFactory factory) {
        this.top().group.node = factory.create(this.context);
    }

    public final void useNode() {
        if (this.top().group.node == null) {
            throw new IllegalStateException("no node in this group");
        }
    }

    /** The view of the node group being composed. */
    public final View currentNode() {
        return this.top().group.node;
    }

    final Group start(int key) {
        Frame parent = this.top();
        ArrayList<Group> children = parent.group.children;
        Group group = null;
        if (!parent.inserting) {
            // Groups between the cursor and the first one with this key are no longer called.
            for (int i = parent.child; i < children.size(); i++) {
                if (children.get(i).key == key) {
                    for (int j = parent.child; j < i; j++) {
                        forget(children.remove(parent.child));
                    }
                    group = children.get(parent.child);
                    break;
                }
            }
        }
        boolean inserting = group == null;
        if (inserting) {
            group = new Group(key, this, parent.group);
            children.add(parent.child, group);
        }
        parent.child++;
        boolean wasInvalid = group.invalid || group.childInvalid;
        group.invalid = false;
        group.childInvalid = false;
        this.stack.add(new Frame(group, inserting, wasInvalid));
        this.inserting = inserting;
        return group;
    }

    /** Ends the current group; isNode says whether it was started by startReusableNode. */
    public final void end(boolean isNode) {
        Frame frame = this.stack.remove(this.stack.size() - 1);
        Group group = frame.group;
        if (!frame.skipped) {
            while (group.slots.size() > frame.slot) {
                forgetValue(group.slots.remove(group.slots.size() - 1));
            }
            while (group.children.size() > frame.child) {
                forget(group.children.remove(group.children.size() - 1));
            }
        }
        if (isNode) {
            applyChildren(group);
        }
        this.inserting = !this.stack.isEmpty() && this.top().inserting;
    }

    /**
     * Whether the body of the current restart group must run: when its parameters changed, when it
     * is new, or when a state read inside it was written since.
     */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        Frame frame = this.top();
        return parametersChanged || frame.inserting || frame.wasInvalid;
    }

    /** Keeps the rest of the current group as composed last time. */
    public final void skipToGroupEnd() {
        Frame frame = this.top();
        frame.skipped = true;
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    // ---- slots ----

    /** The next slot's value, or ComposerCompanion.Empty when the slot is new. */
    public final Object rememberedValue() {
        Frame frame = this.top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot >= slots.size()) {
            slots.add(frame.slot, ComposerCompanion.Empty);
        }
        return slots.get(frame.slot++);
    }

    /** Replaces the slot just read by rememberedValue. */
    public final void updateRememberedValue(Object value) {
        Frame frame = this.top();
        // A stored RememberObserver never gets onRemembered here; Compose calls it once the
        // composition is applied.
        Object old = frame.group.slots.set(frame.slot - 1, value);
        if (old != value) {
            forgetValue(old);
        }
    }

    /** Stores value in the next slot and says whether it differs from the one stored last time. */
    public final boolean changed(Object value) {
        Object old = this.rememberedValue();
        if (old == ComposerCompanion.Empty || !FlowUtils.areEqual(old, value)) {
            Frame frame = this.top();
            frame.group.slots.set(frame.slot - 1, value);
            return true;
        }
        return false;
    }

    /** changed(Boolean). */
    public final boolean changedFlag(boolean value) {
        return this.changed(Boolean.valueOf(value));
    }

    /** Stores value in the next slot and says whether it is another instance than the one stored last time. */
    public final boolean changedInstance(Object value) {
        Object old = this.rememberedValue();
        if (old != value) {
            Frame frame = this.top();
            frame.group.slots.set(frame.slot - 1, value);
            return true;
        }
        return false;
    }

    // ---- composition locals ----

    public final Object consume(LocalKey key) {
        if (!this.locals.containsKey(key)) {
            if (key.hasDefault) {
                return key.defaultValue;
            }
            throw new IllegalStateException("CompositionLocal " + key.name + " not present");
        }
        return this.locals.get(key);
    }

    /** The values provided here (currentCompositionLocalMap). */
    public final LocalsMap currentLocals() {
        return new LocalsMap(new HashMap<>(this.locals));
    }

    // ---- state ----

    /** Records that the innermost restart group read state, so a write invalidates it. */
    final void recordRead(MutableValue state) {
        for (int i = this.stack.size() - 1; i >= 0; i--) {
            Group group = this.stack.get(i).group;
            if (group.restart || i == 0) {
                state.addReader(group);
                return;
            }
        }
    }

    /** Marks group invalid (its ancestors as holding an invalid child) and schedules a pass. */
    final void invalidate(Group group) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.handler.post(() -> this.invalidate(group));
            return;
        }
        if (group.parent == null && group != this.root) {
            return; // dropped from the composition
        }
        group.invalid = true;
        for (Group g = group.parent; g != null; g = g.parent) {
            g.childInvalid = true;
        }
        if (!this.invalidGroups.contains(group)) {
            this.invalidGroups.add(group);
        }
        if (!this.scheduled && !this.disposed) {
            this.scheduled = true;
            this.handler.post(() -> {
                this.scheduled = false;
                this.recompose();
            });
        }
    }

    /**
     * A pass after state writes: when every invalid group still composed has a scope block, each is
     * recomposed alone (outer groups first; an inner one already run again by its outer one is no
     * longer invalid); otherwise the whole content runs again.
     */
    final void recompose() {
        if (this.disposed) {
            return;
        }
        ArrayList<Group> groups = new ArrayList<>();
        for (Group group : this.invalidGroups) {
            if (attached(group)) {
                if (group.scope == null || group.scope.block == null) {
                    this.compose();
                    return;
                }
                groups.add(group);
            }
        }
        this.invalidGroups.clear();
        groups.sort((a, b) -> Integer.compare(depth(a), depth(b)));
        for (Group group : groups) {
            if (group.invalid && attached(group)) {
                this.recomposeScope(group);
            }
        }
    }

    /**
     * Runs the scope block of group in its place: the frames of its ancestors are set up as if
     * composing down to it (everything else they hold kept as it is), then the nodes it emits are
     * applied to its nearest node ancestor.
     */
    final void recomposeScope(Group group) {
        ArrayList<Group> path = new ArrayList<>();
        for (Group g = group.parent; g != null; g = g.parent) {
            path.add(0, g);
        }
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        this.stack.clear();
        for (Group g : path) {
            Frame frame = new Frame(g, false, false);
            frame.skipped = true;
            frame.slot = g.slots.size();
            frame.child = g.children.size();
            this.stack.add(frame);
        }
        this.top().child = group.parent.children.indexOf(group);
        this.inserting = false;
        try {
            group.scope.block.invoke(this, 1);
            for (int i = path.size() - 1; i >= 0; i--) {
                if (path.get(i).node != null) {
                    applyChildren(path.get(i));
                    break;
                }
            }
        }
        finally {
            this.stack.clear();
            CURRENT.set(previous);
        }
    }

    /** Whether group is still in the composition (not dropped). */
    final boolean attached(Group group) {
        Group g = group;
        while (g.parent != null) {
            g = g.parent;
        }
        return g == this.root;
    }

    static int depth(Group group) {
        int depth = 0;
        for (Group g = group.parent; g != null; g = g.parent) {
            depth++;
        }
        return depth;
    }

    // ---- helpers ----

    final Frame top() {
        return this.stack.get(this.stack.size() - 1);
    }

    static void forget(Group group) {
        for (Object value : group.slots) {
            forgetValue(value);
        }
        for (Group child : group.children) {
            forget(child);
        }
        group.parent = null;
    }

    static void forgetValue(Object value) {
        // onForgotten runs at once, mid-composition; Compose holds it until the changes are
        // applied.
        if (value instanceof RememberObserver) {
            ((RememberObserver) value).onForgotten();
        }
    }

    /** Makes the node's view children the nodes emitted under it, in call order. */
    static void applyChildren(Group nodeGroup) {
        if (!(nodeGroup.node instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) nodeGroup.node;
        ArrayList<View> views = new ArrayList<>();
        collectNodes(nodeGroup, views);
        boolean same = parent.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) {
            same = parent.getChildAt(i) == views.get(i);
        }
        if (same) {
            return;
        }
        parent.removeAllViews();
        for (View view : views) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view);
        }
    }

    static void collectNodes(Group group, ArrayList<View> out) {
        for (Group child : group.children) {
            if (child.node != null) {
                out.add(child.node);
            }
            else {
                collectNodes(child, out);
            }
        }
    }
}
