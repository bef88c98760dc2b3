/*
 * Supplies the body of a composable slot that receives a content padding, and `variant` picks one
 * of three bodies. Variant 0 hands a full-size padded modifier to `IdleState.show`. The other
 * variants open a reusable layout node with a box measure policy, the local map, a hash of the
 * composite key and the modifier, then render inside it. Variant 1 renders `RootContent`. Any
 * other variant looks up a `LoginController` view model for the screen. All three variants add the
 * theme provider's decoration to the modifier when a provider is present.
 */
package unnamed;

/**
 * Composable content lambda; {@code variant} selects which content is emitted.
 */
public final class ContentLambda3 implements ComposableSlotLambda {
  /**
   * Selects the content.
   *
   * <p>0: padded, full-size content
   *
   * <p>1: box node with the root content
   *
   * <p>other: box node with the screen bound to its view model
   */
  public final int variant;

  /**
   * Optional theme provider.
   *
   * <p>When non-null, its value decorates the base modifier.
   */
  public final ThemeProvider themeProvider;

  /**
   * Creates a content lambda.
   *
   * @param themeProvider optional theme provider (may be null)
   * @param variant content selector
   */
  public ContentLambda3(ThemeProvider themeProvider, int variant) {
    this.variant = variant;
    this.themeProvider = themeProvider;
  }

  /**
   * Invokes this lambda with the content padding, the composer and the changed flags.
   *
   * @param receiver the content padding
   * @param composer the runtime composer
   * @param changed the changed/stability flags
   * @return the invocation result, or null when no view model owner is available
   */
  @Override
  public final Object invoke(Object receiver, Object composer, Object changed) {
    // Locals are read up front so every branch shares the same unit result, base modifier and
    // theme provider.
    int variant = this.variant;
    UnitResult result = UnitResult.INSTANCE;
    CoroutineContextLike base = Dimens.BASE;
    int changedBit = 4;
    ThemeProvider themeProvider = this.themeProvider;
    ContentPadding padding = (ContentPadding) receiver;
    ParcelWriter p = (ParcelWriter) composer;
    int flags = (Integer) changed;
    // Calling `getClass` throws a NullPointerException here if the padding is null, before any
    // composer work starts.
    padding.getClass();
    switch (variant) {
      case 0:
        // When neither bit 2 nor bit 4 is set, the caller gave no stability for the padding, so
        // the composer is asked: bit 2 means unchanged and bit 4 means changed.
        if ((flags & 6) == 0) {
          flags |= !p.changed(padding) ? 2 : changedBit;
        }
        // For flags 18, `18 & 0x13` is 18, so the second argument is false. For flags 20 it is 16,
        // so the argument is true and the body runs. When the body is skipped, `skipToGroupEnd`
        // keeps the composer's group structure aligned.
        if (p.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
          IdleState.show(
              PaddingModifiers.padding(SizeModifiers.FILL, padding)
                  .then(themeProvider != null ? ExecutorBase.decorate(base, themeProvider.value, null) : base),
              p,
              0,
              0);
        } else {
          p.skipToGroupEnd();
        }
        return result;
      case 1:
        if ((flags & 6) == 0) {
          flags |= !p.changed(padding) ? 2 : changedBit;
        }
        if (p.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
          // The padding goes on first, then the fill size, then the optional theme decoration, so
          // the decoration applies to the already padded, full-size modifier.
          CoroutineContextLike ctx =
              PaddingModifiers.padding(base, padding)
                  .then(SizeModifiers.FILL)
                  .then(themeProvider != null ? ExecutorBase.decorate(base, themeProvider.value, null) : base);
          FrameCodec image = BoxMeasurePolicies.create(ImageLoaderProvider.DEFAULT, false);
          long keyHash = p.compoundKeyHash;
          // Folds the 64-bit key hash into an int by XORing its high and low halves. For example,
          // 0x0000000100000002 gives 1 ^ 0x100000002, and the int cast leaves 3.
          int hash = (int) (keyHash >>> 32 ^ keyHash);
          FloatValue density = p.currentLocalMap();
          CoroutineContextLike combined = LayoutHelper.materialize(p, ctx);
          SemanticsKeys.COMPANION.getClass();
          Property composeNode = Properties.CONSTRUCTOR;
          // A reusable node is created only while the composer is inserting; otherwise the
          // existing node is reused. Every path that opens the node must reach a matching
          // `endNode`.
          p.startReusableNode();
          if (p.inserting) {
            p.createNode(composeNode);
          } else {
            p.useNode();
          }
          // The node's measure policy, locals, key hash and modifier are written through
          // `NodeUpdater`. The `KEY_HASH_APPLY` step runs after the hash is set.
          NodeUpdater.set(Properties.MEASURE_POLICY, p, image);
          NodeUpdater.set(Properties.LOCALS, p, density);
          Integer hashValue = hash;
          NodeUpdater.set(Properties.KEY_HASH, p, hashValue);
          NodeUpdater.apply(Properties.KEY_HASH_APPLY, p);
          NodeUpdater.set(Properties.MODIFIER, p, combined);
          RootContent.render(null, p, 0);
          p.endNode(true);
        } else {
          p.skipToGroupEnd();
        }
        return result;
      default:
        if ((flags & 6) == 0) {
          flags |= !p.changed(padding) ? 2 : changedBit;
        }
        if (p.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
          // Unlike variant 1, the fill size comes before the padding here.
          CoroutineContextLike merged =
              PaddingModifiers.padding(SizeModifiers.FILL, padding)
                  .then(themeProvider != null ? ExecutorBase.decorate(base, themeProvider.value, null) : base);
          FrameCodec image = BoxMeasurePolicies.create(ImageLoaderProvider.DEFAULT, false);
          long id = p.compoundKeyHash;
          int id2 = (int) (id >>> 32 ^ id);
          FloatValue density = p.currentLocalMap();
          CoroutineContextLike combined2 = LayoutHelper.materialize(p, merged);
          SemanticsKeys.COMPANION.getClass();
          Property composeNode2 = Properties.CONSTRUCTOR;
          p.startReusableNode();
          if (p.inserting) {
            p.createNode(composeNode2);
          } else {
            p.useNode();
          }
          NodeUpdater.set(Properties.MEASURE_POLICY, p, image);
          NodeUpdater.set(Properties.LOCALS, p, density);
          Integer idValue = id2;
          NodeUpdater.set(Properties.KEY_HASH, p, idValue);
          NodeUpdater.apply(Properties.KEY_HASH_APPLY, p);
          NodeUpdater.set(Properties.MODIFIER, p, combined2);
          // The root view model owner comes from the composition. Without one, the node body is
          // not shown.
          ViewModelOwner rootView = ComposeViewProvider.rememberRootView(p);
          if (rootView != null) {
            // Creation extras come from the owner when it provides defaults; otherwise the empty
            // extras are used.
            ExtrasBundle extras =
                rootView instanceof DefaultExtrasOwner
                    ? ((DefaultExtrasOwner) rootView).getDefaultViewModelCreationExtras()
                    : EmptyExtras.INSTANCE;
            ExecutorBase.showScreen(
                (LoginController) ViewModelLookup.get(ClassRefs.of(LoginController.class), rootView, extras, p),
                p,
                48);
            p.endNode(true);
          } else {
            // When no owner is present, the failure is reported and the lambda returns null
            // instead of the unit result.
            Logger2.reportState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            result = null;
          }
        } else {
          p.skipToGroupEnd();
        }
        return result;
    }
  }
}
