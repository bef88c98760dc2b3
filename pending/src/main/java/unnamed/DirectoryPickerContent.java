/*
 * Builds a chain of nested UI content blocks for the directory picker activity, one step per index
 * value. Each instance stores an index and the activity, and invoke branches on the index: steps 0
 * to 3 each create the next step's instance, wrap it with rememberLambda, and pass it to the next
 * rendering helper, so the chain always runs 0, 1, 2, 3, then the default step. Each step first
 * asks the composer whether it should run and otherwise calls skipToGroupEnd. Every call returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.ui.DirectoryPickerActivity;

public final class DirectoryPickerContent implements FoldOperation {
  public final int index;
  public final DirectoryPickerActivity activity;

  public DirectoryPickerContent(final DirectoryPickerActivity activity, final int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // The index picks the step. Step 0 creates step 1, and so on through step 3. Index 4, or any
    // value above 3, takes the default branch.
    final int index = this.index;
    final UnitValue result = UnitValue.INSTANCE;
    final DirectoryPickerActivity activity = this.activity;
    switch (index) {
      case 0: {
        final ParcelWriter composer = (ParcelWriter) p1;
        final int changed = (Integer) p2;
        final int requestCode = DirectoryPickerActivity.defaultRequestCode;
        // The first argument is the low bit of changed. The second is true unless the low two bits
        // equal 2: for example, changed = 2 gives false, and changed = 3 gives true. When
        // shouldExecute returns false, the group is skipped.
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
          DefaultSchemeColors.applyTheme(false, false, false, null, false, false,
              LambdaFactory.rememberLambda(1490231585, new DirectoryPickerContent(activity, 1), composer), composer,
              1572864, 63);
        } else {
          composer.skipToGroupEnd();
        }

        return result;
      }
      case 1: {
        final ParcelWriter composer = (ParcelWriter) p1;
        final int changed = (Integer) p2;
        final int requestCode = DirectoryPickerActivity.defaultRequestCode;
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
          // The bar colour comes from the palette read out of the composer through
          // PaletteLocals.CURRENT, so it follows whatever palette is current at this point.
          SystemBars.applyColors(0L, ((ColorPalette) composer.consume(PaletteLocals.CURRENT)).barColor, composer, 0, 1);
          SettingsSection.renderFrame(null, LambdaFactory.rememberLambda(-116272391, new DirectoryPickerContent(activity, 2), composer), composer, 48);
        } else {
          composer.skipToGroupEnd();
        }

        return result;
      }
      case 2: {
        final ParcelWriter composer = (ParcelWriter) p1;
        final int changed = (Integer) p2;
        final int requestCode = DirectoryPickerActivity.defaultRequestCode;
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
          SettingsSection.renderPanel(null, null, LambdaFactory.rememberLambda(-1763995184, new DirectoryPickerContent(activity, 3), composer), composer, 384);
        } else {
          composer.skipToGroupEnd();
        }

        return result;
      }
      case 3: {
        final ParcelWriter composer = (ParcelWriter) p1;
        final int changed = (Integer) p2;
        final int requestCode = DirectoryPickerActivity.defaultRequestCode;
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
          final LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.DEFAULT, false);
          final long keyHash = composer.compoundKeyHash;
          // Folds the 64-bit compound key hash into an int by XOR-ing its high and low halves. For
          // example, 0x0000000100000002 gives 1 ^ 2 = 3.
          final int hash = (int) (keyHash ^ keyHash >>> 32);
          final LocalValues locals = composer.currentLocals();
          final ElementModifier modifier = ModifierSupport.materialize(composer, EmptyModifier.INSTANCE);
          LayoutNodes.COMPANION.getClass();
          final NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
          // A node is created only while the composer is inserting. Otherwise the existing node is
          // reused. The measure policy, locals, key hash and modifier must be set after this and
          // before the child content renders, and endNode must close the node afterwards.
          composer.startReusableNode();
          if (composer.inserting) {
            composer.createNode(constructor);
          } else {
            composer.useNode();
          }
          NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
          NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
          final Integer boxedHash = hash;
          NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, boxedHash);
          NodeUpdater.update(NodeSetters.APPLY_KEY_HASH, composer);
          NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, modifier);
          ScopeContent.render(LambdaFactory.rememberLambda(-1948315504, new DirectoryPickerContent(activity, 4), composer), composer, 6);
          composer.endNode(true);
        } else {
          composer.skipToGroupEnd();
        }

        return result;
      }
      default: {
        final ParcelWriter composer = (ParcelWriter) p1;
        final int changed = (Integer) p2;
        final int requestCode = DirectoryPickerActivity.defaultRequestCode;
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
          // The callback is rebuilt only when the activity differs from the remembered one or
          // nothing is remembered yet (Sentinels.EMPTY). Otherwise the same remembered instance is
          // passed to ArrayCopy.show.
          final boolean activityChanged = composer.changed(activity);
          Object callback = composer.rememberedValue();
          if (activityChanged || callback == Sentinels.EMPTY) {
            callback = new SwitchFunction(12, activity);
            composer.updateRememberedValue(callback);
          }

          ArrayCopy.show((Mapper) callback, composer, 0, 0);
        } else {
          composer.skipToGroupEnd();
        }

        return result;
      }
    }
  }
}
