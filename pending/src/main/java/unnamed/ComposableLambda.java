/*
 * Draws a colored box for one of two kinds of selectable control, chosen by mode. Mode 0 reads its
 * colors from SelectionColors and any other mode reads them from ToggleColors, but both branches
 * otherwise run the same steps. Each call picks a target color from enabled and selected, animates
 * toward it with animationSpec and builds a click modifier when needed. It then emits a reusable
 * layout node with a centered measure policy and provides the animated color to the content slot.
 * The composer and changed flags arrive as Objects and are cast on entry, so callers must pass a
 * ParcelWriter and a Number.
 */
package unnamed;

public final class ComposableLambda implements FoldOperation {
   /**
    * Selects the branch in invoke: 0 casts colors to SelectionColors, and every other value casts
    * it to ToggleColors.
    */
   public final int mode;
   /**
    * Held as Object because its real type depends on mode; a mismatched pair fails with
    * ClassCastException inside invoke.
    */
   public final Object colors;
   public final boolean selected;
   public final boolean enabled;
   public final TransitionSpec animationSpec;
   public final FoldOperation onClick;
   /**
    * A non-null onClick yields a click modifier only if this or selected is true; either one is
    * enough.
    */
   public final boolean interactive;
   public final ComposableContent content;

   public ComposableLambda(Object colors, boolean selected, boolean enabled, TransitionSpec animationSpec, FoldOperation onClick, boolean interactive, ComposableContent content, int mode) {
      this.mode = mode;
      this.colors = colors;
      this.selected = selected;
      this.enabled = enabled;
      this.animationSpec = animationSpec;
      this.onClick = onClick;
      this.interactive = interactive;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      ComposableContent content = this.content;
      // Starts as Dimens.EMPTY and is replaced only when a click modifier is built, so a box that
      // cannot be clicked materializes the empty modifier.
      CoroutineContextLike modifier = Dimens.EMPTY;
      EmptyMarker empty = Sentinels.EMPTY;
      boolean interactive = this.interactive;
      FoldOperation onClick = this.onClick;
      TransitionSpec animationSpec = this.animationSpec;
      boolean enabled = this.enabled;
      Object colors = this.colors;
      boolean selected = this.selected;
      switch(mode) {
      case 0: {
         ParcelWriter composer = (ParcelWriter) composerArg;
         int changed = ((Number) changedArg).intValue();
         // Bit 0 of changed is passed through, and the second argument is true unless the low two
         // bits equal 2; for example changed=2 gives false, which lets the composer skip, while
         // changed=3 gives true.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SelectionColors selectionColors = (SelectionColors) colors;
            // Disabled wins over selection: with enabled=false the color is disabledColor whatever
            // selected is; otherwise selected picks selectedColor and unselected picks
            // unselectedColor.
            StateValue color = ColorAnimations.animateColor(!enabled ? selectionColors.disabledColor : (selected ? selectionColors.selectedColor : selectionColors.unselectedColor), animationSpec, composer);
            // An unselected control that is not interactive gets no click modifier, even when it
            // has a handler.
            if (onClick != null && (interactive || selected)) {
               // The two branches open replace groups with different keys, so switching between
               // clickable and not clickable swaps the group instead of reusing its slots.
               composer.startReplaceGroup(-634794445);
               Object remembered = composer.rememberedValue();
               // The SelectorLambda is created only on the first pass and cached in the composer's
               // slot; later passes reuse the remembered instance.
               if (remembered == empty) {
                  remembered = new SelectorLambda(4);
                  composer.updateRememberedValue(remembered);
               }

               Mapper mapper = (Mapper) remembered;
               modifier = new LambdaModifier(mapper);
            } else {
               composer.startReplaceGroup(-634793532);
            }

            // Closes whichever replace group was opened above, so this call must stay after both
            // branches.
            composer.end(false);
            LayoutPolicy policy = BoxMeasure.policyFor(ImageLoaderProvider.center, false);
            int keyHash = StateHelpers.currentKeyHash(composer);
            LocalsMap locals = composer.currentLocals();
            CoroutineContextLike materialized = LayoutHelper.materialize(composer, modifier);
            SemanticsKeys.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            // Between startReusableNode and end(true) the node is created when inserting and
            // reused otherwise. Its setters are then applied in order: measure policy, locals, key
            // hash, modifier.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Serializer.set(NodeSetters.setMeasurePolicy, composer, policy);
            Serializer.set(NodeSetters.setLocals, composer, locals);
            KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash, so an unchanged hash is not written again on recomposition.
            if (composer.inserting || !FlowUtils.areEqual(composer.rememberedValue(), keyHash)) {
               Exceptions.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            Serializer.set(NodeSetters.setModifier, composer, materialized);
            ProvidableLocal contentColor = ColorLocals.contentColor;
            long colorValue = ((ColorValue) color.getValue()).value;
            // The animated color is read here and provided as contentColor, so the content
            // composes with the current frame's value.
            HeaderHelper.provide(contentColor.provides(new ColorValue(colorValue)), content, composer, 8);
            composer.end(true);
         } else {
            // When nothing changed and skipping is allowed, the whole group is skipped and no node
            // is touched.
            composer.skipToGroupEnd();
         }

         return unit;
      }
      // Runs the same steps as mode 0 but with ToggleColors and different replace-group keys; a
      // change to one branch usually needs the same change in the other.
      default: {
         ParcelWriter composer = (ParcelWriter) composerArg;
         int changed = ((Number) changedArg).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ToggleColors toggleColors = (ToggleColors) colors;
            StateValue color = ColorAnimations.animateColor(!enabled ? toggleColors.disabledColor : (selected ? toggleColors.selectedColor : toggleColors.unselectedColor), animationSpec, composer);
            if (onClick != null && (interactive || selected)) {
               composer.startReplaceGroup(453015884);
               Object remembered = composer.rememberedValue();
               if (remembered == empty) {
                  remembered = new SelectorLambda(4);
                  composer.updateRememberedValue(remembered);
               }

               Mapper mapper = (Mapper) remembered;
               modifier = new LambdaModifier(mapper);
            } else {
               composer.startReplaceGroup(453016797);
            }

            composer.end(false);
            LayoutPolicy policy = BoxMeasure.policyFor(ImageLoaderProvider.center, false);
            int keyHash = StateHelpers.currentKeyHash(composer);
            LocalsMap locals = composer.currentLocals();
            CoroutineContextLike materialized = LayoutHelper.materialize(composer, modifier);
            SemanticsKeys.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Serializer.set(NodeSetters.setMeasurePolicy, composer, policy);
            Serializer.set(NodeSetters.setLocals, composer, locals);
            KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !FlowUtils.areEqual(composer.rememberedValue(), keyHash)) {
               Exceptions.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            Serializer.set(NodeSetters.setModifier, composer, materialized);
            ProvidableLocal contentColor = ColorLocals.contentColor;
            long colorValue = ((ColorValue) color.getValue()).value;
            HeaderHelper.provide(contentColor.provides(new ColorValue(colorValue)), content, composer, 8);
            composer.end(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
