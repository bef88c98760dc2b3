/*
 * Runs one of fourteen bodies picked by switchIndex, each casting the two captured values and the
 * three arguments to the types that case needs. Cases 0 to 8 and 10 take a scope, a composer and
 * an Integer flag word, and use needsRecompose to choose between emitting UI and calling
 * skipGroup. These cases and cases 11 and the default cache objects by comparing rememberedValue
 * against the empty marker and storing new ones with updateRemembered. Case 9 is plain arithmetic
 * that picks one of two float bounds. Case 12 sets a typeface span on a Spannable, and case 11 and
 * the default return a modifier built from remembered state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.ui.LoginWebViewActivity;

import java.util.Collection;

// Shared body of several three-argument lambdas; switchIndex selects the one that runs.
public final class ComposeSwitchLambda implements TriFunction {
	/**
	 * Chooses the case in invoke; any value other than 0 to 12 runs the default pointer-input
	 * body.
	 */
	public final int switchIndex;
	/**
	 * Cast differently per case; for example, case 0 expects second to be a Context and case 6
	 * expects a state holding a Bitmap.
	 */
	public final Object second;
	/**
	 * Cast per case as well; in cases 0, 2, 8 and 10 it is a Holder that may be null, and null
	 * means no source modifier is added.
	 */
	public final Object first;

	/**
	 * Takes switchIndex before the captured values, while the other constructor takes first before
	 * switchIndex, so callers must pass values in the order the target case casts them.
	 */
	public ComposeSwitchLambda(int switchIndex, Object second, Object first, boolean flag) {
		this.switchIndex = switchIndex;
		this.second = second;
		this.first = first;
	}

	public ComposeSwitchLambda(Object first, int switchIndex, Object second) {
		this.switchIndex = switchIndex;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object value, Object host, Object extra) {
		int index = this.switchIndex;
		float result = 0.0F;
		CoroutineContextLike emptyModifier = Dimens.INSTANCE;
		int unchanged = 2;
		int changed = 4;
		// Sentinel that rememberedValue returns when nothing is cached yet; every cache check
		// compares against it by identity.
		EmptyMarker empty = Composers.EMPTY;
		UnitValue unit = UnitValue.INSTANCE;
		Object second = this.second;
		Object first = this.first;
		// Only case 9 reassigns mode, so cases 8, 10 and 12 always read 0 here.
		int mode = 0;

		switch (index) {
			case 0: {
				Holder holder = (Holder) first;
				Context context = (Context) second;
				ModifierScope scope = (ModifierScope) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				// getClass() makes a null scope throw a NullPointerException before any composer
				// work starts.
				scope.getClass();
				// When bits 2 and 4 (mask 6) are both clear, the caller gave no change
				// information, so the composer is asked and 4 (changed) or 2 (unchanged) is ORed
				// in.
				if ((flags & 6) == 0) {
					flags |= !composer.changed(scope) ? 2 : changed;
				}

				// The second argument is false only when bits 16 and 2 are set and bit 1 is clear;
				// for example, incoming 16 with an unchanged scope becomes 18 and gives false,
				// while with a changed scope it becomes 20, masks to 16 and gives true.
				if (composer.needsRecompose(flags & 1, (flags & 0x13) != 18)) {
					// Outer column modifier: the holder's source modifier if present, then padding
					// from the scope, then fill the size, then vertical scrolling with a
					// remembered scroll state.
					CoroutineContextLike scrollModifier = ModifierHelper.verticalScroll(
							LayoutHelpers.padding(holder != null ? MediaTypeParser.resolve(emptyModifier, holder.source, null) : emptyModifier, scope)
									.then(Sizes.FILL_MAX_SIZE),
							ModifierHelper.rememberScroll(composer), true);
					HorizontalAlign center = Alignments.CENTER;
					VerticalArrange top = LayoutHelpers.TOP;
					ColumnPolicy outerPolicy = ColumnPolicies.measurePolicy(top, center, composer, 48);
					long outerKey = composer.compositeKeyHash;
					// Folds the 64-bit key into an int by XORing its two halves; key 0x100000002
					// gives 1 ^ 2 = 3.
					int outerHash = (int) (outerKey ^ outerKey >>> 32);
					LocalsMap outerLocals = composer.currentLocals();
					CoroutineContextLike outerModifier = ModifierHelper.materialize(composer, scrollModifier);
					Theme.COMPANION.getClass();
					NodeConstructor constructor = ThemeTokens.CONSTRUCTOR;
					composer.startNode();
					// A node is created while inserting and reused otherwise, and the setters
					// after it run on both paths so the node always gets the current policy,
					// locals, key hash and modifier.
					if (composer.inserting) {
						composer.createNode(constructor);
					}
					else {
						composer.useNode();
					}

					Property setPolicy = ThemeTokens.SET_POLICY;
					ComposeHelper.set(setPolicy, composer, outerPolicy);
					Property setLocals = ThemeTokens.SET_LOCALS;
					ComposeHelper.set(setLocals, composer, outerLocals);
					Integer hashValue = outerHash;
					Property setKeyHash = ThemeTokens.SET_KEY_HASH;
					ComposeHelper.set(setKeyHash, composer, hashValue);
					NodeUpdater apply = ThemeTokens.APPLY;
					ComposeHelper.update(apply, composer);
					Property setModifier = ThemeTokens.SET_MODIFIER;
					ComposeHelper.set(setModifier, composer, outerModifier);
					((Function0Holder) composer.consume(Function0Keys.LOCAL)).getClass();
					// The inner column is bounded by sizeIn with 0 and 640, then fills the width,
					// and its children are start-aligned.
					CoroutineContextLike innerSized = Sizes.sizeIn(emptyModifier, 0.0F, 640.0F, 1).then(Sizes.FILL_MAX_WIDTH);
					ColumnPolicy innerPolicy = ColumnPolicies.measurePolicy(top, Alignments.START, composer, 0);
					long innerKey = composer.compositeKeyHash;
					int innerHash = (int) (innerKey ^ innerKey >>> 32);
					LocalsMap innerLocals = composer.currentLocals();
					CoroutineContextLike innerModifier = ModifierHelper.materialize(composer, innerSized);
					composer.startNode();
					if (composer.inserting) {
						composer.createNode(constructor);
					}
					else {
						composer.useNode();
					}

					ComposeHelper.set(setPolicy, composer, innerPolicy);
					ComposeHelper.set(setLocals, composer, innerLocals);
					// Does the same key-hash set and apply as the outer node, through one helper
					// that takes the inner hash.
					ResponseBuilder.setKeyHash(innerHash, composer, setKeyHash, composer, apply);
					ComposeHelper.set(setModifier, composer, innerModifier);
					String title1 = StringResources.string(2131689976, composer);
					// The four sections use identical padding modifiers and differ only in the
					// title resource and in the ContextAction built from the same context with
					// index 0 to 3.
					ComposeHelper.section(LayoutHelpers.paddingEdges(LayoutHelpers.paddingSymmetric(emptyModifier, 12.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13), title1,
							LayoutHelpers.composableLambda(-1535538943, new ContextAction(context, 0), composer), composer, 390, 0);
					String title2 = StringResources.string(2131689649, composer);
					ComposeHelper.section(LayoutHelpers.paddingEdges(LayoutHelpers.paddingSymmetric(emptyModifier, 12.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13), title2,
							LayoutHelpers.composableLambda(1340494634, new ContextAction(context, 1), composer), composer, 390, 0);
					String title3 = StringResources.string(2131689828, composer);
					ComposeHelper.section(LayoutHelpers.paddingEdges(LayoutHelpers.paddingSymmetric(emptyModifier, 12.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13), title3,
							LayoutHelpers.composableLambda(-532718903, new ContextAction(context, 2), composer), composer, 390, 0);
					String title4 = StringResources.string(2131689809, composer);
					ComposeHelper.section(LayoutHelpers.paddingEdges(LayoutHelpers.paddingSymmetric(emptyModifier, 12.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13), title4,
							LayoutHelpers.composableLambda(1889034856, new ContextAction(context, 3), composer), composer, 390, 0);
					FontFileUtils.space(composer, Sizes.height(emptyModifier, 12.0F));
					// The two calls close the inner node and then the outer node, matching the two
					// startNode calls above.
					composer.endReplaceableGroup(true);
					composer.endReplaceableGroup(true);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 1: {
				ActionSupplier action = (ActionSupplier) first;
				MutableValue state = (MutableValue) second;
				ScopeBox box = (ScopeBox) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				box.getClass();
				// The mask here is 0x11, so skipping depends only on bit 16 being set and bit 1
				// clear, because the box is never checked with changed.
				if (composer.needsRecompose(flags & 1, (flags & 0x11) != 16)) {
					IconSpec icon = NavigationIcons.ICON;
					boolean actionChanged = composer.changed(action);
					Object remembered = composer.rememberedValue();
					// The StateAction is rebuilt when the action reports a change or nothing is
					// cached, so the button always wraps the current action together with the
					// shared state.
					if (actionChanged || remembered == empty) {
						remembered = new StateAction(action, 0, state);
						composer.updateRemembered(remembered);
					}

					IconButtons.iconButton(icon, (ActionSupplier) remembered, null, NavigationIcons.CONTENT, false, null, null, composer, 3078, 500);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 2: {
				ViewModelHolder model = (ViewModelHolder) second;
				Holder holder = (Holder) first;
				ModifierScope scope = (ModifierScope) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				scope.getClass();
				if ((flags & 6) == 0) {
					flags |= composer.changed(scope) ? 4 : unchanged;
				}

				if (composer.needsRecompose(flags & 1, (flags & 0x13) != 18)) {
					// Padding comes first and the holder modifier is chained after it, whereas
					// case 0 applies padding on top of the holder modifier.
					ComposeHelper2.content(model, LayoutHelpers.padding(emptyModifier, scope).then(holder != null ? MediaTypeParser.resolve(emptyModifier, holder.source, null) : emptyModifier), composer, 0);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 3: {
				ViewModelHolder model = (ViewModelHolder) first;
				MutableValue state = (MutableValue) second;
				ScopeBox box = (ScopeBox) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				box.getClass();
				if (composer.needsRecompose(flags & 1, (flags & 0x11) != 16)) {
					IconSpec icon = ShapeProvider.ICON;
					// The cached action is rebuilt when changedInstance reports a different model
					// instance.
					boolean modelChanged = composer.changedInstance(model);
					Object remembered = composer.rememberedValue();
					if (modelChanged || remembered == empty) {
						remembered = new ViewModelAction(model, state, 0);
						composer.updateRemembered(remembered);
					}

					IconButtons.iconButton(icon, (ActionSupplier) remembered, null, ShapeProvider.CONTENT, false, null, null, composer, 3078, 500);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 4: {
				AccessSetting setting = (AccessSetting) first;
				ActionSupplier action = (ActionSupplier) second;
				ItemScope scope = (ItemScope) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				scope.getClass();
				if (composer.needsRecompose(flags & 1, (flags & 0x11) != 16)) {
					// The button is added only when the album list is non-empty. Each branch opens
					// a group with its own key, and the single endReplaceableGroup below closes
					// whichever group was opened.
					if (!((Collection) setting.getAlbumAccessSetting().getAlbums()).isEmpty()) {
						composer.startReplaceableGroup(-2102390671);
						SettingsSection.actionButton(action, null, false, null, null, SettingsLambdas.CONTENT, composer, 1572864, 62);
					}
					else {
						composer.startReplaceableGroup(-2109142688);
					}

					composer.endReplaceableGroup(false);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 5: {
				Context context = (Context) second;
				MutableValue state = (MutableValue) first;
				ScopeBox box = (ScopeBox) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				box.getClass();
				if (composer.needsRecompose(flags & 1, (flags & 0x11) != 16)) {
					String firstLabel = StringResources.string(2131689567, composer);
					Object firstAction = composer.rememberedValue();
					// The first action is cached with no key, so it keeps the state captured on
					// first composition; the second is rebuilt whenever changedInstance reports a
					// new context.
					if (firstAction == empty) {
						firstAction = new StateSetter(state, 0);
						composer.updateRemembered(firstAction);
					}

					ActionHelper.button(firstLabel, (ActionSupplier) firstAction, composer, 48);
					String secondLabel = StringResources.string(2131689878, composer);
					boolean contextChanged = composer.changedInstance(context);
					Object secondAction = composer.rememberedValue();
					if (contextChanged || secondAction == empty) {
						secondAction = new ContextStateAction(context, state, 4);
						composer.updateRemembered(secondAction);
					}

					ActionHelper.button(secondLabel, (ActionSupplier) secondAction, composer, 0);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 6: {
				String title = (String) first;
				StateValue state = (MutableValue) second;
				ScopeBox box = (ScopeBox) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				box.getClass();
				if (composer.needsRecompose(flags & 1, (flags & 0x11) != 16)) {
					Bitmap bitmap = (Bitmap) state.getValue();
					// Throws when the state holds no bitmap, so the state must be set before this
					// body runs.
					bitmap.getClass();
					SettingsSection.bitmapPreview(title, bitmap, composer, 0);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 7: {
				Callback builder = (Callback) first;
				ValueProvider provider = (ValueProvider) second;
				ScopeBox box = (ScopeBox) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				if (composer.needsRecompose(flags & 1, (flags & 0x11) != 16)) {
					Object remembered = composer.rememberedValue();
					if (remembered == empty) {
						remembered = new ItemCollector();
						composer.updateRemembered(remembered);
					}

					// One collector is reused on every pass: it is emptied, then refilled by
					// builder, so items never build up from earlier passes.
					ItemCollector collector = (ItemCollector) remembered;
					collector.items.clear();
					builder.invoke(collector);
					collector.render(provider, composer, 0);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 8: {
				Holder holder = (Holder) first;
				SwitchFunction function = (SwitchFunction) second;
				ModifierScope scope = (ModifierScope) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				int requestCode = LoginWebViewActivity.defaultRequestCode;
				scope.getClass();
				if ((flags & 6) == 0) {
					flags |= composer.changed(scope) ? 4 : unchanged;
				}

				// With mode still 0, this reduces to the masked flags differing from 18, the same
				// test as case 0.
				if (composer.needsRecompose(flags & 1, (flags & 0x13) != 18 ? true : mode != 0)) {
					Surfaces.surface(LayoutHelpers.padding(emptyModifier, scope).then(holder != null ? MediaTypeParser.resolve(emptyModifier, holder.source, null) : emptyModifier), null, 0L, 0L, 0.0F, 0.0F, null,
							LayoutHelpers.composableLambda(84708665, new SwitchContent(function, 1), composer), composer, 12582912, 126);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 9: {
				ColorProvider provider = (ColorProviderImpl) first;
				Direction direction = (Direction) second;
				// Takes the velocity, then the lower and upper bounds; every path below returns
				// one of the two bounds.
				float velocity = (Float) value;
				float lowerBound = (Float) host;
				float upperBound = (Float) extra;
				boolean forward = ResultUtil.isForward(provider, velocity);
				// Horizontal layouts that are not left-to-right flip the direction.
				if (provider.layoutInfo().orientation != OrientationKind.Vertical && direction != Direction.Ltr) {
					if (!forward) {
						forward = true;
					}
					else {
						forward = false;
					}
				}

				int pageSize = provider.layoutInfo().pageSize;
				float offset;
				// A zero page size gives offset 0 and avoids dividing by zero, so fraction is 0
				// too.
				if (pageSize == 0) {
					offset = 0.0F;
				}
				else {
					offset = ResultUtil.offset(provider) / pageSize;
				}

				// Keeps the fractional part with its sign: offset 2.7 gives 0.7 and offset -1.3
				// gives -0.3.
				float fraction = offset - (int) offset;
				Dispatcher density = provider.density;
				// mode: 0 = slow, 1 = fast positive velocity, 2 = fast negative velocity.
				if (!(Math.abs(velocity) < density.toPx(400.0F))) {
					if (velocity > 0.0F) {
						mode = 1;
					}
					else {
						mode = 2;
					}
				}

				if (mode == 0) {
					// A slow fling past halfway goes to the bound in the current direction;
					// fraction 0.7 moving forward picks upperBound.
					if (Math.abs(fraction) > 0.5F) {
						if (!forward) {
							result = lowerBound;
						}
						else {
							result = upperBound;
						}
					}
					else {
						float abs = Math.abs(offset);
						Dispatcher density1 = provider.density;
						SnapAnchor anchor = SnapAnchors.DEFAULT;
						// Compares |offset| with min(toPx(56), span / 2) divided by the span; span
						// 200 with toPx(56) = 140 gives 100 / 200 = 0.5. At or above that value
						// direction decides, and below it the bound with the smaller absolute
						// value wins.
						if (abs >= Math.abs(Math.min(density1.toPx(56.0F), provider.itemSpan() / 2.0F) / provider.itemSpan()) ? !forward
								: Math.abs(lowerBound) < Math.abs(upperBound)) {
							result = lowerBound;
						}
						else {
							result = upperBound;
						}
					}
				}
				else if (mode != 1) {
					if (mode == 2) {
						result = lowerBound;
					}
				}
				else {
					result = upperBound;
				}

				return result;
			}
			case 10: {
				Holder holder = (Holder) first;
				ScreenModel model = (ScreenModel) second;
				ModifierScope scope = (ModifierScope) value;
				ParcelWriter composer = (ParcelWriter) host;
				int flags = (Integer) extra;
				scope.getClass();
				if ((flags & 6) == 0) {
					flags |= composer.changed(scope) ? 4 : unchanged;
				}

				if (composer.needsRecompose(flags & 1, (flags & 0x13) != 18 ? true : mode != 0)) {
					Surfaces.surface(LayoutHelpers.padding(emptyModifier, scope).then(holder != null ? MediaTypeParser.resolve(emptyModifier, holder.source, null) : emptyModifier), null,
							((ThemeColors) composer.consume(ThemeColorKeys.LOCAL)).background, 0L, 0.0F, 0.0F, null,
							LayoutHelpers.composableLambda(-993511179, new ContentLambda(1, model), composer), composer, 12582912, 122);
				}
				else {
					composer.skipGroup();
				}

				return unit;
			}
			case 11: {
				ActionSupplier source = (ActionSupplier) first;
				Callback modifierFactory = (Callback) second;
				CoroutineContextLike modifier = (CoroutineContextLike) value;
				ParcelWriter composer = (ParcelWriter) host;
				((Integer) extra).getClass();
				// The remembered reads below carry no keys, so their fixed order inside this group
				// is what pairs each read with its cached object.
				composer.startReplaceableGroup(759876635);
				Object rememberedTarget = composer.rememberedValue();
				if (rememberedTarget == empty) {
					// Derived from source only on first composition; later passes reuse it even if
					// a different source is captured.
					rememberedTarget = StateHelpers.derivedState(source);
					composer.updateRemembered(rememberedTarget);
				}

				StateValue target = (StateValue) rememberedTarget;
				Object rememberedAnimation = composer.rememberedValue();
				if (rememberedAnimation == empty) {
					// The animated value starts from the target's packed value at first
					// composition and uses the TimedBlock threshold.
					long packed = ((KeyValue) target.getValue()).packed;
					KeyValue initial = new KeyValue(packed);
					ValueConverter converter = TimedBlock.CONVERTER;
					long threshold = TimedBlock.THRESHOLD;
					KeyValue thresholdValue = new KeyValue(threshold);
					rememberedAnimation = new AnimatedValue(initial, converter, thresholdValue, 8);
					composer.updateRemembered(rememberedAnimation);
				}

				AnimatedValue animated = (AnimatedValue) rememberedAnimation;
				boolean animatedChanged = composer.changedInstance(animated);
				Object rememberedEffect = composer.rememberedValue();
				if (animatedChanged || rememberedEffect == empty) {
					// Rebuilt only when the animated instance changes; it is launched with unit as
					// its key, which stays the same on every pass.
					rememberedEffect = new AnimateEffect(target, animated, null, 5);
					composer.updateRemembered(rememberedEffect);
				}

				Effects.launched((SuspendBlock) rememberedEffect, composer, unit);
				AnimationProgress progress = animated.progress;
				boolean progressChanged = composer.changed(progress);
				Object rememberedOffset = composer.rememberedValue();
				if (progressChanged || rememberedOffset == empty) {
					rememberedOffset = new OffsetLambda(progress, 4);
					composer.updateRemembered(rememberedOffset);
				}

				// modifierFactory receives a lambda over the animation progress, and its result is
				// the modifier this case returns.
				CoroutineContextLike applied = (CoroutineContextLike) modifierFactory.invoke((ActionSupplier) rememberedOffset);
				composer.endReplaceableGroup(false);
				return applied;
			}
			case 12: {
				Spannable spannable = (Spannable) first;
				TypefaceSource source = (TypefaceSource) second;
				FontSpec spec = (FontSpec) value;
				int start = (Integer) host;
				int end = (Integer) extra;
				FontFamilyRef family = spec.family;
				FontWeightValue weight = spec.weight;
				// Missing attributes fall back: weight to NORMAL, style to mode (0 here) and
				// synthesis to 65535.
				FontWeightValue resolvedWeight = weight == null ? FontWeightValue.NORMAL : weight;
				FontStyleValue style = spec.style;
				int styleValue = style != null ? style.value : mode;
				FontSynthesisValue synthesis = spec.synthesis;
				int synthesisValue = synthesis != null ? synthesis.value : 65535;
				TypefaceCache cache = (TypefaceCache) source.owner;
				ResolvedTypeface resolved = ((FontResolver) cache.resolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
				Typeface typeface;
				// resolved is declared as ResolvedTypeface, so this branch runs only when resolve
				// returns null; it pushes a new link onto cache.pending and uses that link's
				// value.
				if (!(resolved instanceof ResolvedTypeface)) {
					ResolvedTypefaceLink previous = cache.pending;
					Object linked = (cache.pending = new ResolvedTypefaceLink(resolved, previous)).value;
					linked.getClass();
					typeface = (Typeface) linked;
				}
				else {
					Object resolvedValue = resolved.value;
					resolvedValue.getClass();
					typeface = (Typeface) resolvedValue;
				}

				// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the
				// start to end range does not get this typeface.
				spannable.setSpan(new CustomTypefaceSpan(1, typeface), start, end, 33);
				return unit;
			}
			default: {
				GestureHandler callback = (GestureHandler) first;
				SuspendedFlow flow = (SuspendedFlow) second;
				CoroutineContextLike modifier = (CoroutineContextLike) value;
				ParcelWriter composer = (ParcelWriter) host;
				((Integer) extra).getClass();
				// Keeps a remembered coroutine scope and a state that starts as null, and reads
				// the latest callback through rememberUpdated.
				composer.startReplaceableGroup(-102778667);
				Object rememberedScope = composer.rememberedValue();
				if (rememberedScope == empty) {
					rememberedScope = Effects.rememberScope(composer);
					composer.updateRemembered(rememberedScope);
				}

				ScopeHandle scopeHandle = (ScopeHandle) rememberedScope;
				Object rememberedState = composer.rememberedValue();
				if (rememberedState == empty) {
					rememberedState = StateHelpers.mutableState(null);
					composer.updateRemembered(rememberedState);
				}

				MutableValue holderState = (MutableValue) rememberedState;
				MutableValue currentCallback = StateHelpers.rememberUpdated(callback, composer);
				boolean flowChanged = composer.changed(flow);
				Object rememberedDispose = composer.rememberedValue();
				// Rebuilt when flow changes, and passed to Effects.disposable keyed on flow.
				if (flowChanged || rememberedDispose == empty) {
					rememberedDispose = new DisposeLambda(holderState, 14, flow);
					composer.updateRemembered(rememberedDispose);
				}

				Effects.disposable(flow, (Callback) rememberedDispose, composer);
				// Uses the non-short-circuit | so all three change checks run on every pass; with
				// || a true first result would skip the later checks.
				boolean inputsChanged = composer.changedInstance(scopeHandle) | composer.changed(flow) | composer.changed(currentCallback);
				Object rememberedHandler = composer.rememberedValue();
				if (inputsChanged || rememberedHandler == empty) {
					rememberedHandler = new PointerHandler(scopeHandle, holderState, flow, currentCallback);
					composer.updateRemembered(rememberedHandler);
				}

				PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
				// A new gesture modifier is built on each pass around the cached handler and flow,
				// and is returned to the caller.
				GestureModifier gesture = new GestureModifier(flow, null, handler, 6);
				composer.endReplaceableGroup(false);
				return gesture;
			}
		}
	}
}
