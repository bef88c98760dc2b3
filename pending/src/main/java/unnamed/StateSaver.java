/*
 * Provides a saveable-state registry to composable content for each key, backed by a map of
 * previously saved values. provide compares its key, content and own instance with the previous
 * call. On first composition for a key, it validates the key and builds a SaverFunction from that
 * key's saved entry. It then supplies the function through two composition locals around the
 * content and registers a disposable effect tied to this saver, the key and the function. The
 * restart scope receives a RecomposeCallback holding the original bits and arguments.
 */
package unnamed;

import java.util.Map;

public final class StateSaver
implements SaverContract {
    /**
     * Built once from a KeyConverter and a Restorer.
     */
    public static final DocumentFileWrapper SAVER;
    public SaverHolder holder;
    /**
     * Saved values by key. A key's entry is read only when its registry is first created.
     */
    public final Map savedStates;
    public final SemanticsMap registries;
    public final KeyFactory keyValidator;

    static {
        KeyConverter save = new KeyConverter(22);
        Restorer restore = new Restorer(11);
        SAVER = new DocumentFileWrapper(save, 5, restore);
    }

    public StateSaver(Map initialRegistryValues) {
        this.savedStates = initialRegistryValues;
        long[] emptyGroup = StateIds.EMPTY_GROUP;
        this.registries = new SemanticsMap();
        // Built with this saver. It checks keys in provide and is passed to each MapSaver.
        this.keyValidator = new KeyFactory(11, this);
    }

    @Override
    public final void provide(Object key, ContentBlock inputs, ParcelWriter composer, int changed) {
        composer.startRestartGroup(533563200);
        int dirty;
        // Each parameter has a two-bit slot: 6 for the key, 0x30 for the content and 0x180 for
        // this saver. An unset slot is filled by asking the composer, with the higher bit meaning
        // changed; for example, a changed key gives 4 and an unchanged one gives 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(inputs) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        // Skips only when the masked bits equal 146 (2 + 16 + 128), meaning all three are
        // unchanged and the low bit is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The group is keyed by the key, so each key keeps its own remembered SaverFunction.
            composer.startReusableGroup(key);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            if (remembered == empty) {
                KeyFactory validator = this.keyValidator;
                // Validation runs only when nothing is remembered yet, so each key is checked once
                // per group.
                if (!(Boolean) validator.test(key)) {
                    ErrorHelper.unsupportedKey("Type of the key ", key,
                            " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                // A key with no saved entry yields null, which is handed to MapSaver.
                Map saved = (Map) this.savedStates.get(key);
                ProvidableLocal registryLocal = SaveableLocals.REGISTRY;
                MapSaver mapSaver = new MapSaver(saved, validator);
                SaverFunction created = new SaverFunction(mapSaver);
                composer.updateRememberedValue(created);
                remembered = created;
            }
            SaverFunction saverFunction = (SaverFunction) remembered;
            HeaderHelper.provideLocals(new Provided[]{SaveableLocals.REGISTRY.provides(saverFunction), SaverRegistry.LOCAL.provides(saverFunction)},
                    inputs, composer, dirty & 0x70 | 8);
            // Rebuilds the effect callback when the saver, the key or the function instance
            // changes.
            boolean depsChanged = composer.changedInstance(this) | composer.changedInstance(key) | composer.changedInstance(saverFunction);
            Object dispose = composer.rememberedValue();
            if (depsChanged || dispose == empty) {
                dispose = new SaverLambda(this, key, saverFunction, 17);
                composer.updateRememberedValue(dispose);
            }
            Mapper effect = (Mapper) dispose;
            DelayUtils.disposableEffect(UnitValue.INSTANCE, effect, composer);
            // Leaves reuse mode once the reused group is closed
            if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback keeps the caller's original changed bits, not dirty.
            scope.updateBlock = new RecomposeCallback(changed, 13, this, key, inputs);
        }
    }
}
