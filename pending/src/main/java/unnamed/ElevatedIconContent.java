/*
 * Emits one box layout node and hands the stored color and a resolved style down to the content
 * lambda inside it. The node's size comes from fixed bounds plus the elevation and is clipped to a
 * shared shape. The composer's changed bits decide whether the body runs or the whole group is
 * skipped. On first insertion the node is created, and on later passes the existing node is reused
 * and only its properties are reapplied.
 */
package unnamed;

/**
 * Draws its content inside a shaped box, providing the given color and a resolved style to it.
 */
public final class ElevatedIconContent implements Function2 {
    public final long color;
    public final float elevation;
    public final ContentLambda content;

    public ElevatedIconContent(float elevation, long color, ContentLambda content) {
        this.elevation = elevation;
        this.color = color;
        this.content = content;
    }

    public final Object invoke(Object obj, Object obj2) {
        ParcelWriter parcelWriter = (ParcelWriter) obj;
        int intValue = ((Number) obj2).intValue();
        // The first argument is bit 0 of the changed flags, and the second is false only when the
        // low two bits equal 2, e.g. intValue 2 or 6, which lets the composer skip.
        if (parcelWriter.shouldExecute(0x00000001 & (intValue & 1), (intValue & 3) != 2)) {
            RoundedShape shape = ElevatedIconDefaults.shape;
            float f = this.elevation;
            // The elevation is passed as the third size bound after 40 and 24, and the sized
            // modifier is then clipped to the same shape stored above.
            Modifier2 modifier = ModifierUtils.clip(SizeModifiers.sizeIn(EmptyModifier.INSTANCE, 40.0f, 24.0f, f, 8), ElevatedIconDefaults.shape);
            LayoutPolicy box = BoxLayout.policyFor(Alignments.start, false);
            int hashCode = ComposerKeys.currentKeyHash(parcelWriter);
            LocalsMap locals = parcelWriter.currentLocals();
            Modifier2 prevApplier = ModifierHelper.materialize(parcelWriter, modifier);

            Theme.companion.getClass();
            Property property = Properties.factory;
            parcelWriter.startNode();
            // The node is created only while inserting for the first time; on recomposition the
            // existing node is reused.
            if (parcelWriter.inserting) {
                parcelWriter.createNode(property);
            } else {
                parcelWriter.useNode();
            }
            Serializer.set(Properties.policySetter, parcelWriter, box);
            Serializer.set(Properties.localsSetter, parcelWriter, locals);
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash causes no rewrite.
            if (parcelWriter.inserting || !FlowUtils.areEqual(parcelWriter.rememberedValue(), Integer.valueOf(hashCode))) {
                Exceptions.setKeyHash(hashCode, parcelWriter, hashCode, Properties.hashSetter);
            }
            Serializer.set(Properties.modifierSetter, parcelWriter, prevApplier);
            StyleValue style = ContentColor.resolve(ColorProvider.defaultKey, parcelWriter);
            // The color is wrapped in Endian for the tint local; the content lambda runs with both
            // locals in effect.
            HeaderHelper.provide(new LocalValue[]{LocalTint.local.provides(new Endian(this.color)), LocalStyle.local.provides(style)}, this.content, parcelWriter, 8);
            // Closes the node opened by startNode above.
            parcelWriter.end(true);
        } else {
            parcelWriter.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
