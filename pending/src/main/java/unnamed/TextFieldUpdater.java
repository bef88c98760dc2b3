/*
 * A Mapper bound to one TextNode, whose variant picks one of three operations on that node.
 * Variant 0 adds to the given list a copy of the cached layout restyled with the node's style, and
 * returns whether a cached layout existed. Variant 1 installs the input text as an override: it
 * updates an existing TextOverride and its paragraph cache, or creates both, and then invalidates
 * the node. The default variant sets the override's active flag after running onOverrideChanged,
 * and returns false when the node has no override.
 */
package unnamed;

import java.util.List;

public final class TextFieldUpdater implements Mapper {
    public final int variant;

    public final TextNode node;

    public TextFieldUpdater(TextNode node, int variant) {
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Object map(Object input) {
        // Stays null unless variant 0 finds a cached layout, and that decides the result of the
        // branch.
        TextLayout textLayout = null;
        int variant = this.variant;
        TextNode node = this.node;
        switch (variant) {
            case 0:
                List list = (List) input;
                TextLayout currentLayout = node.getLayoutCache().layoutResult;
                if (currentLayout != null) {
                    TextMeasureInput measureInput = currentLayout.input;
                    long j = 0;
                    // Only the style is replaced. The text, placeholders, line limits, wrapping,
                    // overflow, density, direction, font resolver and constraints all come from
                    // the cached input.
                    TextMeasureInput restyledInput = new TextMeasureInput(measureInput.text, TextStyling.copyDefault(node.style, StyleDefaults.base, j, null, j, 0, j, 16777214), measureInput.placeholders, measureInput.maxLines, measureInput.softWrap, measureInput.overflow, measureInput.density, measureInput.layoutDirection, measureInput.fontResolver, measureInput.constraints);
                    long size = currentLayout.size;
                    // The cached paragraphs and size are reused, so no new measurement takes
                    // place.
                    textLayout = new TextLayout(restyledInput, currentLayout.paragraphs, size);
                    list.add(textLayout);
                }
                return Boolean.valueOf(textLayout != null);
            case 1:
                TextSource annotatedString = (TextSource) input;
                TextOverride textOverride = node.textOverride;
                EmptyValue emptyValue = EmptyValue.EMPTY;
                ResourceResolver density = node.resolver;
                TextStyling style = node.style;
                if (textOverride != null) {
                    // When the text is equal, the override and cache are left alone, but the node
                    // is still invalidated below.
                    if (!FlowUtils.areEqual(annotatedString, textOverride.text)) {
                        textOverride.text = annotatedString;
                        ParagraphLayoutCache cache = textOverride.layoutCache;
                        if (cache != null) {
                            int overflow = node.overflow;
                            boolean softWrap = node.softWrap;
                            int maxLines = node.maxLines;
                            int minLines = node.minLines;
                            cache.text = annotatedString;
                            // The comparison must run before cache.style is overwritten, because
                            // it needs the old style.
                            boolean sameLayout = style.layoutEquals(cache.style);
                            cache.style = style;
                            if (!sameLayout) {
                                // A style change that affects layout clears the cache here and
                                // also shifts the state bits. The reset below runs in every case,
                                // so each text change leaves no cached paragraphs, layout or size.
                                cache.stateBits <<= 2;
                                cache.paragraphs = null;
                                cache.layoutResult = null;
                                cache.lastHeight = -1;
                                cache.lastWidth = -1;
                            }
                            cache.resolver = density;
                            cache.overflow = overflow;
                            cache.softWrap = softWrap;
                            cache.maxLines = maxLines;
                            cache.minLines = minLines;
                            cache.placeholders = emptyValue;
                            // Example: with stateBits 1 and a layout-changing style, the value
                            // becomes 4 and then 18. Without the style change it becomes 6.
                            cache.stateBits = cache.stateBits << 2 | 2L;
                            cache.paragraphs = null;
                            cache.layoutResult = null;
                            cache.lastHeight = -1;
                            cache.lastWidth = -1;
                        }
                    }
                } else {
                    TextOverride newOverride = new TextOverride(node.originalText, annotatedString);
                    ParagraphLayoutCache newCache = new ParagraphLayoutCache(annotatedString, style, density, node.overflow, node.softWrap, node.maxLines, node.minLines, emptyValue);
                    // The new cache takes its density from the node's main layout cache.
                    newCache.setDensity(node.getLayoutCache().density);
                    newOverride.layoutCache = newCache;
                    node.textOverride = newOverride;
                }
                // These three calls run on every variant-1 path, including when the text was
                // unchanged.
                IndexSearch.invalidate(node);
                CoroutineUtils.dispose(node);
                IdleState.markDirty(node);
                return Boolean.TRUE;
            default:
                boolean active = ((Boolean) input).booleanValue();
                TextOverride currentOverride = node.textOverride;
                boolean updated;
                if (currentOverride == null) {
                    updated = false;
                } else {
                    // The callback receives the override before active changes.
                    Mapper callback = node.onOverrideChanged;
                    if (callback != null) {
                        callback.map(currentOverride);
                    }
                    // The field is read again after the callback, so active is set on whatever
                    // override the node holds at that point, and skipped if that is null.
                    TextOverride latestOverride = node.textOverride;
                    if (latestOverride != null) {
                        latestOverride.active = active;
                    }
                    IndexSearch.invalidate(node);
                    CoroutineUtils.dispose(node);
                    IdleState.markDirty(node);
                    updated = true;
                }
                return Boolean.valueOf(updated);
        }
    }
}
