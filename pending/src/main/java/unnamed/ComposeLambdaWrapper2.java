/*
 * Runs one of thirty composable bodies, chosen by a fixed index, each called with a ParcelWriter
 * composer and an Integer flags word and always returning the shared j94.a value. Most bodies
 * forward to a single rendering helper: resource text, an icon, a separator, a slot, or a scaffold
 * wrapping other lambdas. Bodies 6, 22 and 28 emit a layout node inline: they open a reusable
 * node, set its measure policy, locals, key hash and modifier, emit children, then close it.
 * Bodies 3 and 25 build a vector icon once and keep it in a static field for later calls.
 */
package unnamed;

import java.util.ArrayList;

// Composable lambda bodies, selected by index.
public final class ComposeLambdaWrapper2 implements FoldOperation {
  /**
   * Fixed at construction. Indices 0 to 28 select a numbered body; any other value, negative ones
   * included, falls to the progress-indicator default.
   */
  public final int index;

  public ComposeLambdaWrapper2(int i) {
    this.index = i;
  }

  @Override // unnamed.FoldOperation
  public final Object invoke(Object obj, Object obj2) {
    int index = this.index;
    // Base modifier used by the inline layout bodies and by the sized icon in body 27.
    Dimens modifier = Dimens.DEFAULT;
    // Every branch returns this value, so callers receive no per-body result.
    j94 unit = j94.a;
    // Each body runs only when its parameters changed or (flags & 3) != 2; otherwise the group is skipped.
    switch (index) {
      case 0:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            CopyrightText.render(StringResources.load(2131689794, writer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, writer, 0, 0, 262142);
          } else {
            // Taken when shouldExecute is false; nothing is emitted and the writer moves to the
            // end of this body's group.
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 1:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Shows the PanelLambdas.header content through SlotHost; the panel icon comes from
            // body 2.
            SlotHost.show(PanelLambdas.header, writer, 6);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 2:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Places the PanelLambdas.icon lambda in FileDecorationResolver's icon slot; body 7
            // does the same with DialogLambdas.icon.
            FileDecorationResolver.iconSlot(null, null, PanelLambdas.icon, writer, 384);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 3:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Static cache: the first call builds the icon and stores it, and every later call
            // draws the stored instance without rebuilding the path.
            VectorIcon icon = ComposeSupport.createNewFolderIcon;
            if (icon == null) {
              // The icon is declared 24 by 24 in both size and viewport.
              VectorIconBuilder builder = new VectorIconBuilder("Filled.CreateNewFolder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
              int fillType = FillRules.NON_ZERO;
              SolidFill fill = new SolidFill(Colors.BLACK);
              // The commands below form two subpaths, each ended by close(), and both are
              // collected in path.nodes.
              PathCommands path = new PathCommands(12);
              path.moveTo(20.0F, 6.0F);
              path.horizontalLineToRelative(-8.0F);
              path.lineToRelative(-2.0F, -2.0F);
              path.lineTo(4.0F, 4.0F);
              path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
              path.lineTo(2.0F, 18.0F);
              path.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
              path.horizontalLineToRelative(16.0F);
              path.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
              path.lineTo(22.0F, 8.0F);
              path.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
              path.close();
              path.moveTo(19.0F, 14.0F);
              path.horizontalLineToRelative(-3.0F);
              path.verticalLineToRelative(3.0F);
              path.horizontalLineToRelative(-2.0F);
              path.verticalLineToRelative(-3.0F);
              path.horizontalLineToRelative(-3.0F);
              path.verticalLineToRelative(-2.0F);
              path.horizontalLineToRelative(3.0F);
              path.lineTo(14.0F, 9.0F);
              path.horizontalLineToRelative(2.0F);
              path.verticalLineToRelative(3.0F);
              path.horizontalLineToRelative(3.0F);
              path.verticalLineToRelative(2.0F);
              path.close();
              // Both subpaths go into a single path entry with the solid black fill.
              VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
              icon = builder.build();
              // The field is assigned only after build() returns, so an exception during building
              // leaves the cache null and the next call builds again.
              ComposeSupport.createNewFolderIcon = icon;
            }
            // Draws the icon with the remaining arguments at their defaults; the other icon bodies
            // use the same zp1.a call form.
            zp1.a(icon, null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 4:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Bodies 4, 11, 13 and 14 are identical: each draws the icon returned by
            // ExecutorBase.icon().
            zp1.a(ExecutorBase.icon(), null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 5:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The whole body is delegated to Placeholders.show with default arguments.
            Placeholders.show(null, writer, 0, 1);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 6:
        {
          ParcelWriter composer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Measure policy for the node emitted below, built by BoxLayouts with TOP_START
            // alignment.
            FrameCodec measurePolicy = BoxLayouts.measurePolicy(ImageLoaderProvider.TOP_START, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR of its upper and lower halves. For
            // example, 0x0000000500000003 gives 5 ^ 3 = 6.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            // The locals and the materialized modifier are read before the node is opened, so they
            // reflect the composer's state at this point.
            FloatValue locals = composer.currentLocals();
            ModifierChain materialized = ComposeSupport.materializeModifier(composer, modifier);
            SemanticsKeys.COMPANION.getClass();
            Property property = Properties.CONSTRUCTOR;
            // The order must be kept: startReusableNode, then createNode or useNode, then the
            // property setters, then the children, then end(true). The setters act on the node
            // just opened.
            composer.startReusableNode();
            // While inserting, a new node is made from Properties.CONSTRUCTOR; otherwise the
            // existing node is reused.
            if (composer.inserting) {
              composer.createNode(property);
            } else {
              composer.useNode();
            }
            Serializer.set(Properties.MEASURE_POLICY, composer, measurePolicy);
            Serializer.set(Properties.LOCALS, composer, locals);
            Integer hashValue = hash;
            Serializer.set(Properties.KEY_HASH, composer, hashValue);
            // REUSE_CHECK is applied after the key hash and before the modifier, in the same order
            // as bodies 22 and 28.
            Serializer.apply(Properties.REUSE_CHECK, composer);
            Serializer.set(Properties.MODIFIER, composer, materialized);
            // Children are emitted between opening and closing the node, so
            // NavigationUtils.render's output is placed inside it.
            NavigationUtils.render(0, composer);
            // Closes the group that startReusableNode opened.
            composer.end(true);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
      case 7:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            FileDecorationResolver.iconSlot(null, null, DialogLambdas.icon, writer, 384);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 8:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Puts DialogLambdas.button into the button slot; bodies 7 to 9 use the DialogLambdas
            // icon, button and body.
            FileDecorationResolver.buttonSlot(null, DialogLambdas.button, writer, 48);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 9:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Dispatcher2.show wraps DialogLambdas.body with every boolean argument false; body 23
            // repeats the call with SettingsLambdas.body.
            Dispatcher2.show(false, false, false, null, false, false, DialogLambdas.body, writer, 1572864, 63);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 10:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Bounds.screen draws its content with default arguments.
            Bounds.screen(null, writer, 0, 1);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 11:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            zp1.a(ExecutorBase.icon(), null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 12:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Bodies 12 and 17 both draw Separators.line with every optional argument null or
            // zero.
            Separators.line(null, 0.0F, 0.0F, null, 0L, writer, 0);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 13:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            zp1.a(ExecutorBase.icon(), null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 14:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            zp1.a(ExecutorBase.icon(), null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 15:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Bodies 15 and 16 both draw the icon from MathUtils.icon().
            zp1.a(MathUtils.icon(), null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 16:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            zp1.a(MathUtils.icon(), null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 17:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Separators.line(null, 0.0F, 0.0F, null, 0L, writer, 0);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 18:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Text bodies 18 to 21 differ from body 0, and from each other, only in the string
            // resource id.
            CopyrightText.render(StringResources.load(2131689848, writer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, writer, 0, 0, 262142);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 19:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            CopyrightText.render(StringResources.load(2131689845, writer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, writer, 0, 0, 262142);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 20:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            CopyrightText.render(StringResources.load(2131689785, writer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, writer, 0, 0, 262142);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 21:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            CopyrightText.render(StringResources.load(2131689786, writer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, writer, 0, 0, 262142);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 22:
        {
          ParcelWriter composer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The divider takes its colour from the theme colors read through composer.consume. It
            // is emitted before the box node is opened, so it lies outside and ahead of the box.
            LayoutHelper.divider(0L, ((lb0) composer.consume(ThemeLocals.COLORS)).F, composer, 0, 1);
            FrameCodec measurePolicy = BoxLayouts.measurePolicy(ImageLoaderProvider.TOP_START, false);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            FloatValue locals = composer.currentLocals();
            ModifierChain materialized = ComposeSupport.materializeModifier(composer, modifier);
            SemanticsKeys.COMPANION.getClass();
            Property property = Properties.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
              composer.createNode(property);
            } else {
              composer.useNode();
            }
            Serializer.set(Properties.MEASURE_POLICY, composer, measurePolicy);
            Serializer.set(Properties.LOCALS, composer, locals);
            Integer hashValue = hash;
            Serializer.set(Properties.KEY_HASH, composer, hashValue);
            Serializer.apply(Properties.REUSE_CHECK, composer);
            Serializer.set(Properties.MODIFIER, composer, materialized);
            // LayoutHelper.body supplies this box's children; the rest of the node setup matches
            // body 6.
            LayoutHelper.body(0, composer);
            composer.end(true);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
      case 23:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Same scaffold call as body 9, but wrapping SettingsLambdas.body.
            Dispatcher2.show(false, false, false, null, false, false, SettingsLambdas.body, writer, 1572864, 63);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 24:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Draws the icon returned by SettingsLambdas.icon().
            zp1.a(SettingsLambdas.icon(), null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 25:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Second lazily built icon, kept in NavigationUtils.cancelIcon: two closed subpaths
            // built on the first call, then reused on later calls.
            VectorIcon icon = NavigationUtils.cancelIcon;
            if (icon == null) {
              VectorIconBuilder builder = new VectorIconBuilder("Filled.Cancel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
              int fillType = FillRules.NON_ZERO;
              SolidFill fill = new SolidFill(Colors.BLACK);
              PathCommands path = new PathCommands(12);
              path.moveTo(12.0F, 2.0F);
              path.curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F);
              path.reflectiveCurveToRelative(4.47F, 10.0F, 10.0F, 10.0F);
              path.reflectiveCurveToRelative(10.0F, -4.47F, 10.0F, -10.0F);
              path.reflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F);
              path.close();
              path.moveTo(17.0F, 15.59F);
              path.lineTo(15.59F, 17.0F);
              path.lineTo(12.0F, 13.41F);
              path.lineTo(8.41F, 17.0F);
              path.lineTo(7.0F, 15.59F);
              path.lineTo(10.59F, 12.0F);
              path.lineTo(7.0F, 8.41F);
              path.lineTo(8.41F, 7.0F);
              path.lineTo(12.0F, 10.59F);
              path.lineTo(15.59F, 7.0F);
              path.lineTo(17.0F, 8.41F);
              path.lineTo(13.41F, 12.0F);
              path.lineTo(17.0F, 15.59F);
              path.close();
              VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
              icon = builder.build();
              NavigationUtils.cancelIcon = icon;
            }
            zp1.a(icon, null, null, 0L, writer, 48, 12);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 26:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          // Body 26 emits nothing when it runs; it acts only by skipping its group when
          // shouldExecute is false.
          if (!writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 27:
        {
          ParcelWriter writer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (writer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The base modifier is sized with 32 and passed as the third argument to the AppIcons
            // icon.
            ModifierChain size = SizeModifiers.size(modifier, 32.0F);
            zp1.a(AppIcons.icon(), null, size, 0L, writer, 432, 8);
          } else {
            writer.skipToGroupEnd();
          }
          return unit;
        }
      case 28:
        {
          ParcelWriter composer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The column node uses this ColumnLayouts policy, built with IdleState.GET_CACHE and
            // START, where bodies 6 and 22 use a box policy.
            ColumnRule columnRule = ColumnLayouts.measurePolicy(IdleState.GET_CACHE, ImageLoaderProvider.START, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            FloatValue locals = composer.currentLocals();
            ModifierChain materialized = ComposeSupport.materializeModifier(composer, modifier);
            SemanticsKeys.COMPANION.getClass();
            Property property = Properties.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
              composer.createNode(property);
            } else {
              composer.useNode();
            }
            Serializer.set(Properties.MEASURE_POLICY, composer, columnRule);
            Serializer.set(Properties.LOCALS, composer, locals);
            Integer hashValue = hash;
            Serializer.set(Properties.KEY_HASH, composer, hashValue);
            Serializer.apply(Properties.REUSE_CHECK, composer);
            Serializer.set(Properties.MODIFIER, composer, materialized);
            // Three settings items are emitted in order inside the column. The first passes a
            // title and a body text, the second a title, a subtitle and CollectionUtils2.badge,
            // and the third only a title.
            Bounds.settingsItem("标题", null, 0L, null, "内容", null, false, false, null, null, composer, 24582, 1006);
            Bounds.settingsItem("账户", null, 0L, "开通会员，解锁更多功能个", null, null, false, false, CollectionUtils2.badge, null, composer, 100666374, 758);
            Bounds.settingsItem("退出登录", null, 0L, null, null, null, false, false, null, null, composer, 1572870, 958);
            // Closes the column node after its third item.
            composer.end(true);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
      default:
        {
          ParcelWriter composer = (ParcelWriter) obj;
          int flags = (Integer) obj2;
          if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Default body for any unmatched index: shows ExecutorBase.progressIndicator with both
            // boolean arguments false.
            ExecutorBase.progressIndicator(false, false, composer, 0, 3);
          } else {
            composer.skipToGroupEnd();
          }
          return unit;
        }
    }
  }
}
