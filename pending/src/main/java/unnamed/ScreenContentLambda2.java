/*
 * Composable lambda shared by several call sites. The fixed caseId picks the UI fragment to emit,
 * and payload carries that fragment's data: bar content, a timer, a dialog builder, top or bottom
 * content, a state holder, an interaction source or a string. Every branch first asks the composer
 * whether to run, using the low bits of the changed argument, and otherwise skips to the group
 * end. Cases 0 to 5 emit one layout node in the same order: build a measure policy, read the key
 * hash and locals, materialize the modifier, create or reuse the node, set its properties, run the
 * child content, then end the node.
 */
package unnamed;

import androidx.compose.material3.R$string;

public final class ScreenContentLambda2 implements Function2 {
   public final int caseId;
   public final Object payload;

   public ScreenContentLambda2(int caseId, Object payload) {
      this.caseId = caseId;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int caseId = this.caseId;
      RowScope scope = RowScope.INSTANCE;
      EmptyMarker empty = Sentinels.EMPTY;
      Dimens base = Dimens.INSTANCE;
      Unit result = Unit.INSTANCE;
      Object payload = this.payload;
      boolean fallback = false;
      switch (caseId) {
      case 0: {
         ParcelWriter writer = (ParcelWriter)composer;
         int changed = ((Number)changedArg).intValue();
         BarContent bar = (BarContent)payload;
         // Bit 0 of changed is passed through. The second argument is false only when the two low
         // bits equal 2, so changed 2 or 6 gives false while 0, 1 or 3 gives true.
         if (writer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The bar fills the width, is padded by the bar's insets, has its height bounded with
            // BarDefaults.HEIGHT, and then gets semantics.
            CoroutineContextLike mod = SemanticsModifiers.semantics(
                  SizeModifiers.heightIn(InsetsModifiers.padding(SizeModifiers.FILL_MAX_WIDTH, bar.insets), 0.0F, BarDefaults.HEIGHT, 1),
                  false, new SemanticsLambda(23));
            float wdt = BarDefaults.SPACING;
            // Row children are separated by BarDefaults.SPACING.
            SpacedArrangement arrangement = new SpacedArrangement(wdt, true, new SharedLambda(6));
            VerticalAlignment alignment = ImageLoaderProvider.CENTER_VERTICALLY;
            Shape content = bar.content;
            Painter fill = PainterDefaults.measurePolicy(arrangement, alignment, writer, 54);
            // The key hash and locals are read before startNode and written into the node below.
            int scopeId = StateFlowKt.currentKeyHash(writer);
            FloatValue parent = writer.currentLocals();
            CoroutineContextLike measured = LayoutHelper.materialize(writer, mod);
            UiNode.Companion.getClass();
            Property producer = Properties.CONSTRUCTOR;
            writer.startNode();
            // A node is created only while inserting; on later passes the existing node is reused.
            if (writer.inserting) {
               writer.createNode(producer);
            } else {
               writer.useNode();
            }

            // The measure policy and locals are written on every pass through the property
            // setters.
            Serializer.set(Properties.SET_MEASURE_POLICY, writer, fill);
            Serializer.set(Properties.SET_LOCAL_MAP, writer, parent);
            KeyHashSetter materialized = Properties.SET_KEY_HASH;
            // The key hash is applied on insert, or when the remembered value differs from the
            // current hash, so it is not rewritten on every pass.
            if (writer.inserting || !FlowUtils.equalsValue(writer.rememberedValue(), scopeId)) {
               Exceptions.applyKeyHash(scopeId, writer, scopeId, materialized);
            }

            Serializer.set(Properties.SET_MODIFIER, writer, measured);
            // The bar's content runs in the row scope, and end(true) then closes the node.
            content.call(scope, writer, 6);
            writer.end(true);
         } else {
            writer.skipToGroupEnd();
         }
         return result;
      }
      case 1: {
         ParcelWriter writer = (ParcelWriter)composer;
         int changed = ((Number)changedArg).intValue();
         EngagementTimer timer = (EngagementTimer)payload;
         Integer six = 6;
         if (writer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Timer layout: fills the available size, is padded by the timer owner's insets, gets
            // a minimum height, then has 4 units of padding and semantics added.
            CoroutineContextLike top = SizeModifiers.minSize(
                  InsetsModifiers.padding(SizeModifiers.FILL_MAX_SIZE, (InsetsValue)timer.owner), CollectionUtils2.minHeight, 0.0F, 2);
            float hgt = SheetDefaults.HEIGHT;
            CoroutineContextLike measured = SemanticsModifiers.semantics(ViewModelKt.padding(top, 0.0F, 4.0F, 1), false, new SemanticsLambda(23));
            // The semantics block is created on first composition, when the slot holds the empty
            // marker, and the same instance is reused afterwards.
            Object remembered = writer.rememberedValue();
            if (remembered == empty) {
               remembered = new SemanticsBlock(1);
               writer.updateRememberedValue(remembered);
            }

            CoroutineContextLike fillMax = SemanticsModifiers.semantics(measured, false, (Mapper)remembered);
            HorizontalAlignment horizontal = ImageLoaderProvider.CENTER_HORIZONTALLY;
            // The column spaces children by 4 units and centers them horizontally.
            ColumnPolicy vertical = ColumnPolicies.measurePolicy(new SpacedArrangement(4.0F, true, new SharedLambda(6)), horizontal, writer, 54);
            int scopeId = StateFlowKt.currentKeyHash(writer);
            FloatValue parent = writer.currentLocals();
            CoroutineContextLike fh1 = LayoutHelper.materialize(writer, fillMax);
            UiNode.Companion.getClass();
            Property producer1 = Properties.CONSTRUCTOR;
            writer.startNode();
            if (writer.inserting) {
               writer.createNode(producer1);
            } else {
               writer.useNode();
            }

            Serializer.set(Properties.SET_MEASURE_POLICY, writer, vertical);
            Serializer.set(Properties.SET_LOCAL_MAP, writer, parent);
            KeyHashSetter materialized = Properties.SET_KEY_HASH;
            if (writer.inserting || !FlowUtils.equalsValue(writer.rememberedValue(), scopeId)) {
               Exceptions.applyKeyHash(scopeId, writer, scopeId, materialized);
            }

            Serializer.set(Properties.SET_MODIFIER, writer, fh1);
            // A replace group is opened and closed at once with end(false) before the session's
            // content runs.
            writer.startReplaceGroup(-548182273);
            writer.end(false);
            ((Shape)timer.session).call(ColumnScope.INSTANCE, writer, six);
            writer.end(true);
         } else {
            writer.skipToGroupEnd();
         }
         return result;
      }
      case 2: {
         ParcelWriter writer = (ParcelWriter)composer;
         int changed = ((Number)changedArg).intValue();
         ImageLoaderBuilder builder = (ImageLoaderBuilder)payload;
         if (writer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Dialog case: the title string is resolved through the composer, and sizeIn receives
            // 280 and 560 as bounds on the builder's modifier.
            String dialogTitle = Strings.getString(R$string.m3c_dialog, writer);
            CoroutineContextLike windowsize = (CoroutineContextLike)builder.modifier;
            DialogSize dialogSize = DialogDefaults.SIZE;
            CoroutineContextLike sized = SizeModifiers.sizeIn(windowsize, 280.0F, 0.0F, 560.0F, 10);
            // The title semantics lambda is rebuilt when the title changes or on first
            // composition, so the accessibility title follows the current string.
            boolean titleChanged = writer.changed(dialogTitle);
            Object remembered = writer.rememberedValue();
            if (titleChanged || remembered == empty) {
               remembered = new SemanticsTitleLambda(dialogTitle, 2);
               writer.updateRememberedValue(remembered);
            }

            Mapper titleSemantics = (Mapper)remembered;
            CoroutineContextLike fdm = sized.then(new SemanticsElement(titleSemantics, false));
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(ImageLoaderProvider.CENTER, true);
            int scopeId = StateFlowKt.currentKeyHash(writer);
            FloatValue parent = writer.currentLocals();
            CoroutineContextLike fh2 = LayoutHelper.materialize(writer, fdm);
            UiNode.Companion.getClass();
            Property producer2 = Properties.CONSTRUCTOR;
            writer.startNode();
            if (writer.inserting) {
               writer.createNode(producer2);
            } else {
               writer.useNode();
            }

            Serializer.set(Properties.SET_MEASURE_POLICY, writer, boxPolicy);
            Serializer.set(Properties.SET_LOCAL_MAP, writer, parent);
            KeyHashSetter materialized = Properties.SET_KEY_HASH;
            if (writer.inserting || !FlowUtils.equalsValue(writer.rememberedValue(), scopeId)) {
               Exceptions.applyKeyHash(scopeId, writer, scopeId, materialized);
            }

            Serializer.set(Properties.SET_MODIFIER, writer, fh2);
            ((Shape)builder.content).invoke(writer, 0);
            writer.end(true);
         } else {
            writer.skipToGroupEnd();
         }
         return result;
      }
      case 3: {
         ParcelWriter writer = (ParcelWriter)composer;
         int changed = ((Number)changedArg).intValue();
         // fallback is always false, so this condition matches the plain check in the other
         // branches.
         if (writer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            HorizontalSpacing space = ViewModelKt.DEFAULT_ARRANGEMENT;
            VerticalAlignment alignment = ImageLoaderProvider.CENTER_VERTICALLY;
            // The row's children come from the top content's actions slot, run in the row scope.
            ComposableSlot composable = ((TopContent)payload).actions;
            Painter fill = PainterDefaults.measurePolicy(space, alignment, writer, 54);
            int scopeId = StateFlowKt.currentKeyHash(writer);
            FloatValue parent = writer.currentLocals();
            // The base modifier is materialized with nothing added, so the row gets no size or
            // padding of its own.
            CoroutineContextLike fh = LayoutHelper.materialize(writer, base);
            UiNode.Companion.getClass();
            Property producer3 = Properties.CONSTRUCTOR;
            writer.startNode();
            if (writer.inserting) {
               writer.createNode(producer3);
            } else {
               writer.useNode();
            }

            Serializer.set(Properties.SET_MEASURE_POLICY, writer, fill);
            Serializer.set(Properties.SET_LOCAL_MAP, writer, parent);
            KeyHashSetter materialized = Properties.SET_KEY_HASH;
            if (writer.inserting || !FlowUtils.equalsValue(writer.rememberedValue(), scopeId)) {
               Exceptions.applyKeyHash(scopeId, writer, scopeId, materialized);
            }

            Serializer.set(Properties.SET_MODIFIER, writer, fh);
            composable.call(scope, writer, 6);
            writer.end(true);
         } else {
            writer.skipToGroupEnd();
         }
         return result;
      }
      case 4: {
         ParcelWriter writer = (ParcelWriter)composer;
         int changed = ((Number)changedArg).intValue();
         if (writer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            HorizontalSpacing space = ViewModelKt.DEFAULT_ARRANGEMENT;
            VerticalAlignment alignment = ImageLoaderProvider.CENTER_VERTICALLY;
            // This branch matches case 3 except that the actions slot is read from BottomContent.
            ComposableSlot composable = ((BottomContent)payload).actions;
            Painter fill = PainterDefaults.measurePolicy(space, alignment, writer, 54);
            int scopeId = StateFlowKt.currentKeyHash(writer);
            FloatValue parent = writer.currentLocals();
            CoroutineContextLike fh = LayoutHelper.materialize(writer, base);
            UiNode.Companion.getClass();
            Property producer4 = Properties.CONSTRUCTOR;
            writer.startNode();
            if (writer.inserting) {
               writer.createNode(producer4);
            } else {
               writer.useNode();
            }

            Serializer.set(Properties.SET_MEASURE_POLICY, writer, fill);
            Serializer.set(Properties.SET_LOCAL_MAP, writer, parent);
            KeyHashSetter materialized = Properties.SET_KEY_HASH;
            if (writer.inserting || !FlowUtils.equalsValue(writer.rememberedValue(), scopeId)) {
               Exceptions.applyKeyHash(scopeId, writer, scopeId, materialized);
            }

            Serializer.set(Properties.SET_MODIFIER, writer, fh);
            composable.call(scope, writer, 6);
            writer.end(true);
         } else {
            writer.skipToGroupEnd();
         }
         return result;
      }
      case 5: {
         ParcelWriter writer = (ParcelWriter)composer;
         int changed = ((Number)changedArg).intValue();
         if (writer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // This semantics block has no key, so it is built once and never rebuilt.
            Object remembered = writer.rememberedValue();
            if (remembered == empty) {
               remembered = new EmptySemanticsLambda(2);
               writer.updateRememberedValue(remembered);
            }

            Mapper semanticsBlock = (Mapper)remembered;
            SemanticsElement element = new SemanticsElement(semanticsBlock, false);
            // The payload is a state holder. Its current value is the content invoked inside the
            // box, so changing the state changes what is shown.
            ValueState state = (MutableLiveData)payload;
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(ImageLoaderProvider.CENTER, false);
            int scopeId = StateFlowKt.currentKeyHash(writer);
            FloatValue parent = writer.currentLocals();
            CoroutineContextLike mod = LayoutHelper.materialize(writer, element);
            UiNode.Companion.getClass();
            Property producer5 = Properties.CONSTRUCTOR;
            writer.startNode();
            if (writer.inserting) {
               writer.createNode(producer5);
            } else {
               writer.useNode();
            }

            Serializer.set(Properties.SET_MEASURE_POLICY, writer, boxPolicy);
            Serializer.set(Properties.SET_LOCAL_MAP, writer, parent);
            KeyHashSetter materialized = Properties.SET_KEY_HASH;
            if (writer.inserting || !FlowUtils.equalsValue(writer.rememberedValue(), scopeId)) {
               Exceptions.applyKeyHash(scopeId, writer, scopeId, materialized);
            }

            Serializer.set(Properties.SET_MODIFIER, writer, mod);
            ((Function2)state.getValue()).invoke(writer, 0);
            writer.end(true);
         } else {
            writer.skipToGroupEnd();
         }
         return result;
      }
      case 6: {
         ParcelWriter writer = (ParcelWriter)composer;
         int changed = ((Number)changedArg).intValue();
         if (writer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Case 6 draws a box tagged "indicatorRipple" and clipped to the indicator shape, with
            // a ripple indication driven by the payload's interaction source.
            BoxLayout.box(IndicationModifiers.indication(
                  LayoutHelper.clipTo(SemanticsChecks.withId(base, "indicatorRipple"), ShapeTokens.resolve(SemanticsChecks.INDICATOR_SHAPE, writer)),
                  (InteractionSource)payload,
                  RippleFactory.ripple(0.0F, 7, false)), writer, 0);
         } else {
            writer.skipToGroupEnd();
         }
         return result;
      }
      default: {
         ParcelWriter writer = (ParcelWriter)composer;
         int changed = ((Number)changedArg).intValue();
         if (writer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            // Default branch: renders the payload string as text, leaving every other parameter at
            // its default value.
            CopyrightText.text((String)payload, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, writer, 0, 0, 262142);
         } else {
            writer.skipToGroupEnd();
         }
         return result;
      }
      }
   }
}
