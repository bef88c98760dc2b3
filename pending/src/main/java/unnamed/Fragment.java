/*
 * Builds and holds one laid-out paragraph for Android text rendering. The constructor turns the
 * input's style codes, overflow mode and width/height constraints into platform Layout settings
 * and builds the layout through createLayout. It may rebuild once to hand-ellipsize letter-spaced
 * text, and again to drop lines that overflow the maximum height. Once the layout is final, it
 * sizes the paint brush and any SizedSpan objects to the fragment's box and records a rectangle
 * for each PlaceholderSpan. The kept layout then serves hit-testing through getRangeForRect and
 * drawing through paint and its two styled variants, which change the shared PaintState before
 * drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.SegmentFinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class Fragment {
    public final ParagraphInput input;
    public final int maxLines;
    /**
     * Packed constraints read through Constraints; only the max width and max height are used, as
     * the layout width and as the height limit for END overflow.
     */
    public final long constraints;
    /**
     * Input text, or a spannable form of it carrying a TrailingFixSpan; placeholder lookups read
     * this, not the possibly ellipsized layout text.
     */
    public final CharSequence text;
    public final TextMeasurer2 layout;
    /**
     * One entry per PlaceholderSpan in this.text, in getSpans order, with null where line limits
     * or ellipsis hide the placeholder.
     */
    public final List highlightRects;

    public Fragment(ParagraphInput input, int maxLines, int overflow, long constraints) {
        this.input = input;
        this.maxLines = maxLines;
        this.constraints = constraints;
        // Nonzero minimums only log a warning; the layout width still comes from the max width
        // alone.
        if (Constraints.minWidth(constraints) != 0 || Constraints.minHeight(constraints) != 0) {
            Logs.warn("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }
        if (maxLines < 1) {
            Logs.warn("maxLines should be greater than 0");
        }
        ParagraphAttributes attributes = input.attributes;
        CharSequence text = input.text;
        // Overflow 2, which maps to END truncation below, with a letter spacing that is set and
        // not zero, marks text whose align code is not 0, 4 or 5 and that is not empty.
        if (overflow == 2 && (!TextSizes.equal(attributes.spanStyle.letterSpacing, Preconditions.sp(0))
                && !TextSizes.equal(attributes.spanStyle.letterSpacing, TextSizes.UNSPECIFIED))) {
            int textAlign = attributes.textStyle.align;
            if (textAlign != 0 && textAlign != 5 && textAlign != 4 && text.length() != 0) {
                Spannable spannable;
                if (text instanceof Spannable) {
                    spannable = (Spannable) text;
                } else {
                    spannable = null;
                }
                // An existing Spannable is marked in place, so the span lands on the caller's own
                // object; other text is first copied into a SpannableString.
                if (spannable == null) {
                    spannable = new SpannableString(text);
                }
                // The hasSpan check keeps repeated construction over the same Spannable from
                // stacking spans; the span is empty, sits just before the last character, and uses
                // flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                if (!Preconditions.hasSpan(spannable, TrailingFixSpan.class)) {
                    spannable.setSpan(new TrailingFixSpan(), spannable.length() - 1, spannable.length() - 1, 33);
                }
                text = spannable;
            }
        }
        this.text = text;
        LineStyleInfo textStyle = attributes.textStyle;
        TextStyleInfo spanStyle = attributes.spanStyle;
        int align = textStyle.align;
        // Starts at 3 because style byte 4 leaves it untouched; every other style value overwrites
        // it below.
        int lineBreakStyle = 3;
        int alignment;
        // Maps the align code: 1 gives 3, 2 gives 4, 3 gives 2, only 6 gives 1, and 5 or any other
        // code gives 0.
        if (align == 1) {
            alignment = 3;
        } else if (align == 2) {
            alignment = 4;
        } else if (align == 3) {
            alignment = 2;
        } else if (align == 5 || align != 6) {
            alignment = 0;
        } else {
            alignment = 1;
        }
        int justification;
        // Justification is on only for align code 4, which the mapping above sends to alignment 0.
        if (align == 4) {
            justification = 1;
        } else {
            justification = 0;
        }
        int hyphenation;
        // When lineBreak is 2 the value depends on the platform level, 2 up to SDK 32 and 4 from
        // SDK 33; any other lineBreak gives 0.
        if (textStyle.lineBreak == 2) {
            if (Build.VERSION.SDK_INT <= 32) {
                hyphenation = 2;
            } else {
                hyphenation = 4;
            }
        } else {
            hyphenation = 0;
        }
        int flags = textStyle.flags;
        // Packed line break settings: strategy in the low byte, style in the next, word break in the third
        int strategyValue = flags & 0xff;
        int breakStrategy;
        // Low byte 2 gives 1 and 3 gives 2; 1, 0 and anything else give 0. For flags 0x020302 the
        // three bytes give strategy 1, style 2 and word break 1.
        if (strategyValue != 1) {
            if (strategyValue == 2) {
                breakStrategy = 1;
            } else if (strategyValue == 3) {
                breakStrategy = 2;
            } else {
                breakStrategy = 0;
            }
        } else {
            breakStrategy = 0;
        }
        int styleValue = flags >> 8 & 0xff;
        if (styleValue != 1) {
            if (styleValue == 2) {
                lineBreakStyle = 1;
            } else if (styleValue == 3) {
                lineBreakStyle = 2;
            } else if (styleValue != 4) {
                lineBreakStyle = 0;
            }
        } else {
            lineBreakStyle = 0;
        }
        int wordValue = flags >> 16 & 0xff;
        int wordBreakStyle;
        // Only word byte 2 selects 1; everything else, 1 included, selects 0.
        if (wordValue == 1 || wordValue != 2) {
            wordBreakStyle = 0;
        } else {
            wordBreakStyle = 1;
        }
        TextUtils.TruncateAt truncateAt;
        // Overflow codes 2, 5 and 4 map to END, MIDDLE and START; any other code leaves the text
        // unellipsized.
        if (overflow == 2) {
            truncateAt = TextUtils.TruncateAt.END;
        } else if (overflow == 5) {
            truncateAt = TextUtils.TruncateAt.MIDDLE;
        } else if (overflow == 4) {
            truncateAt = TextUtils.TruncateAt.START;
        } else {
            truncateAt = null;
        }
        TextMeasurer2 measured = createLayout(alignment, justification, truncateAt, maxLines, hyphenation, breakStrategy,
                lineBreakStyle, wordBreakStyle, this.text);
        Layout firstLayout = measured.layout;
        if (Build.VERSION.SDK_INT < 35 && input.paint.getLetterSpacing() != 0.0F && (overflow == 4 || overflow == 5)
                && firstLayout.getEllipsisCount(0) > 0) {
            // Replace the ellipsized part by hand and lay out again
            int ellipsisStart = firstLayout.getEllipsisStart(0);
            // The end is exclusive: for ellipsisStart 5 and count 3, text 0..4 is kept, characters
            // 5, 6 and 7 become one U+2026 character, and the text from index 8 follows.
            int ellipsisEnd = firstLayout.getEllipsisCount(0) + ellipsisStart;
            measured = createLayout(alignment, justification, truncateAt, maxLines, hyphenation, breakStrategy,
                    lineBreakStyle, wordBreakStyle,
                    TextUtils.concat(this.text.subSequence(0, ellipsisStart), "\u2026",
                    this.text.subSequence(ellipsisEnd, this.text.length())));
        }
        int lineCount = measured.lineCount;
        // For END overflow, when a multi-line layout is taller than the max height, the layout is
        // rebuilt with only the lines whose bottom still fits.
        if (overflow == 2 && measured.getHeight() > Constraints.maxHeight(constraints) && maxLines > 1) {
            int maxHeight = Constraints.maxHeight(constraints);
            // First line that no longer fits into the height constraint
            int visibleLines = 0;
            // Counts leading lines whose bottom is at or above maxHeight; with bottoms 20, 40 and
            // 60 and maxHeight 50 it stops at 2.
            while (visibleLines < lineCount && !(measured.getLineBottom(visibleLines) > maxHeight)) {
                visibleLines++;
            }
            // Rebuilds with that count as maxLines, clamped to at least 1 so that a first line
            // taller than the limit still shows; when the count equals this.maxLines, the measured
            // layout is kept.
            this.layout = visibleLines >= 0 && visibleLines != this.maxLines
                    ? createLayout(alignment, justification, truncateAt, visibleLines < 1 ? 1 : visibleLines,
                    hyphenation, breakStrategy, lineBreakStyle, wordBreakStyle, this.text)
                    : measured;
        } else {
            this.layout = measured;
        }
        PaintState paint = this.input.paint;
        DrawStyle brush = spanStyle.foreground.getStyle();
        // getWidth and getHeight read the final layout, so this must come after this.layout is
        // assigned above.
        float width = getWidth();
        float height = getHeight();
        // Width and height go into one long, width bits high and height bits low; the 0xffffffffL
        // mask keeps the sign of the height bits from spilling into the width half.
        long packedWidth = Float.floatToRawIntBits(width);
        paint.setBrush(brush, Float.floatToRawIntBits(height) & 0xffffffffL | packedWidth << 32,
                spanStyle.foreground.getAlpha());
        Layout textLayout = this.layout.layout;
        SizedSpan[] sizedSpans;
        // The SizedSpan lookup runs on the layout's text, which after manual ellipsizing is the
        // concatenated copy rather than this.text.
        if (textLayout.getText() instanceof Spanned) {
            CharSequence layoutText = textLayout.getText();
            Spanned spanned = (Spanned) layoutText;
            // nextSpanTransition returns the text length when no SizedSpan boundary lies before
            // the end, so getSpans runs only when one is found.
            if (spanned.nextSpanTransition(-1, spanned.length(), SizedSpan.class) != spanned.length()) {
                CharSequence spannedText = textLayout.getText();
                sizedSpans = ((Spanned) spannedText).getSpans(0, textLayout.getText().length(), SizedSpan.class);
            } else {
                sizedSpans = null;
            }
        } else {
            sizedSpans = null;
        }
        if (sizedSpans != null) {
            int length = sizedSpans.length;
            for (int index = 0; index < length; index++) {
                SizedSpan span = sizedSpans[index];
                float spanWidth = getWidth();
                float spanHeight = getHeight();
                long packedSpanWidth = Float.floatToRawIntBits(spanWidth);
                long size = Float.floatToRawIntBits(spanHeight) & 0xffffffffL | packedSpanWidth << 32;
                // Every SizedSpan receives the same fragment width and height, packed as above.
                span.size.setValue(new PackedSize(size));
            }
        }
        CharSequence spanText = this.text;
        List rects;
        // Text without spans has no placeholders, so the shared empty list is used.
        if (!(spanText instanceof Spanned)) {
            rects = EmptyLists.EMPTY;
        } else {
            Spanned spanned = (Spanned) spanText;
            Object[] placeholders = spanned.getSpans(0, spanText.length(), PlaceholderSpan.class);
            ArrayList list = new ArrayList<>(placeholders.length);
            int length = placeholders.length;
            for (int index = 0; index < length; index++) {
                PlaceholderSpan placeholder = (PlaceholderSpan) placeholders[index];
                int spanStart = spanned.getSpanStart(placeholder);
                int spanEnd = spanned.getSpanEnd(placeholder);
                int line = this.layout.layout.getLineForOffset(spanStart);
                // A placeholder gets no rectangle when its line is at or past maxLines, when it
                // ends inside the line's ellipsized part, or when it ends past the line's end
                // offset.
                boolean beyondMaxLines = line >= this.maxLines;
                boolean ellipsized;
                if (this.layout.layout.getEllipsisCount(line) > 0) {
                    int lineStart = this.layout.layout.getLineStart(line);
                    // getEllipsisStart is relative to the line, so the line start is added before
                    // comparing with the absolute span end.
                    ellipsized = spanEnd > this.layout.layout.getEllipsisStart(line) + lineStart;
                } else {
                    ellipsized = false;
                }
                boolean pastLineEnd = spanEnd > this.layout.getLineEnd(line);
                Rect2 rect;
                if (!ellipsized && !pastLineEnd && !beyondMaxLines) {
                    boolean ltr = this.layout.layout.getParagraphDirection(line) == 1;
                    boolean rtlChar = this.layout.layout.isRtlCharAt(spanStart);
                    float left;
                    float right;
                    // Anchors by paragraph and character direction. In an LTR paragraph, an LTR
                    // char puts the left edge at the secondary horizontal and an RTL char puts the
                    // right edge at the primary. In an RTL paragraph, an LTR char puts the left
                    // edge at the primary and an RTL char puts the right edge at the secondary.
                    // The placeholder width then extends toward the other side.
                    if (!ltr || rtlChar) {
                        if (ltr && rtlChar) {
                            right = this.layout.getPrimaryHorizontal(spanStart, false);
                            left = right - placeholder.getWidth();
                        } else if (!rtlChar) {
                            left = this.layout.getPrimaryHorizontal(spanStart, false);
                            right = placeholder.getWidth() + left;
                        } else {
                            right = this.layout.getSecondaryHorizontal(spanStart, false);
                            left = right - placeholder.getWidth();
                        }
                    } else {
                        left = this.layout.getSecondaryHorizontal(spanStart, false);
                        right = placeholder.getWidth() + left;
                    }
                    // The placeholder's bottom sits on the line baseline; a 12px-tall placeholder
                    // on baseline 40 spans 28 to 40.
                    float top = this.layout.getLineBaseline(line) - placeholder.getHeight();
                    float bottom = placeholder.getHeight() + top;
                    rect = new Rect2(left, top, right, bottom);
                } else {
                    rect = null;
                }
                list.add(rect);
            }
            rects = list;
        }
        this.highlightRects = rects;
    }

    /**
     * Builds a TextMeasurer2 at the fragment's max width with the given text and line settings. It
     * passes both the input's own maxLines and the maxLines argument, which the constructor varies
     * when cropping by height. The extra flag comes from paragraph.ref.flag and is false when
     * either of those is null.
     */
    public final TextMeasurer2 createLayout(int alignment, int justification, TextUtils.TruncateAt truncateAt, int maxLines,
            int hyphenation, int breakStrategy, int lineBreakStyle, int wordBreakStyle, CharSequence charSequence) {
        float width = getWidth();
        ParagraphInput input = this.input;
        PaintState paint = input.paint;
        int inputMaxLines = input.maxLines;
        TextShape shape = input.shape;
        ParagraphAttributes attributes = input.attributes;
        LayoutStrategy strategy = LayoutStrategies.DEFAULT;
        ParagraphStyleInfo paragraph = attributes.paragraph;
        ParagraphRef ref;
        boolean enabled;
        if (paragraph != null && (ref = paragraph.ref) != null) {
            enabled = ref.flag;
        } else {
            enabled = false;
        }
        return new TextMeasurer2(charSequence, width, paint, alignment, truncateAt, inputMaxLines, enabled, maxLines,
                breakStrategy, lineBreakStyle, wordBreakStyle, hyphenation, justification, shape);
    }

    /**
     * Reads the current layout, so it is valid only once the constructor has assigned this.layout.
     */
    public final float getHeight() {
        return layout.getHeight();
    }

    /**
     * Finds the text range that rect covers and returns it packed by RangePacking, or
     * RangeConstants.EMPTY when nothing matches. Granularity 1 selects word segments and any other
     * value selects grapheme segments. The callback, wrapped in a CompositeLambda, is the
     * inclusion test on both paths.
     */
    public final long getRangeForRect(Rect2 rect, int granularity, ThrowHelper2 callback) {
        RectF bounds = RectUtil.toRectF(rect);
        int wordMode;
        if (granularity == 0 || granularity != 1) {
            wordMode = 0;
        } else {
            wordMode = 1;
        }
        CompositeLambda inclusion = new CompositeLambda(5, callback);
        TextMeasurer2 measured = this.layout;
        TextPaint paint = measured.paint;
        Layout textLayout = measured.layout;
        int sdk = Build.VERSION.SDK_INT;
        int[] range;
        findRange: {
            // From SDK 34 the platform's Layout.getRangeForRect does the work, with the segment
            // finder and the inclusion test adapted to its types; older levels run the manual scan
            // below.
            if (sdk >= 34) {
                SegmentFinder finder;
                if (wordMode == 1) {
                    PointerRecord words = new PointerRecord(textLayout.getText(), measured.getLocale());
                    finder = new SegmentFinderAdapter(words);
                } else {
                    TextApi34.prepare();
                    finder = TextApi34.toSegmentFinder(TextApi34.graphemeSegments(textLayout.getText(), paint));
                }
                range = textLayout.getRangeForRect(bounds, finder, new InclusionStrategyAdapter(inclusion));
            } else {
                HorizontalPositionCache cache = measured.getHorizontalCache();
                LineFinder segments;
                if (wordMode == 1) {
                    segments = new PointerRecord(textLayout.getText(), measured.getLocale());
                } else {
                    CharSequence text = textLayout.getText();
                    // Grapheme segments use the paint from SDK 29 and the break-based finder below
                    // that.
                    if (sdk >= 29) {
                        segments = new PaintGraphemeFinder(text, paint);
                    } else {
                        segments = new BreakGraphemeFinder(text);
                    }
                }
                // If the rect's top falls below the bottom of the line the platform picked, the
                // scan begins at the next line, and there is no result when that line does not
                // exist.
                int startLine = textLayout.getLineForVertical((int) bounds.top);
                if (bounds.top > measured.getLineBottom(startLine)) {
                    startLine++;
                    if (startLine >= measured.lineCount) {
                        range = null;
                        break findRange;
                    }
                }
                int endLine = textLayout.getLineForVertical((int) bounds.bottom);
                // A rect whose bottom lies above the first line's top covers no text.
                if (endLine != 0 || !(bounds.bottom < measured.getLineTop(0))) {
                    int start = RangeFinder.findLineOffset(measured, textLayout, cache, startLine, bounds, segments,
                            inclusion, true);
                    // Moves down line by line until some line yields a start offset, stopping at
                    // endLine.
                    while (start == -1 && startLine < endLine) {
                        startLine++;
                        start = RangeFinder.findLineOffset(measured, textLayout, cache, startLine, bounds, segments,
                                inclusion, true);
                    }
                    if (start != -1) {
                        int end = RangeFinder.findLineOffset(measured, textLayout, cache, endLine, bounds, segments,
                                inclusion, false);
                        // Mirrors the start search upward from endLine; startLine is now the line
                        // where a start was found.
                        while (end == -1 && startLine < endLine) {
                            endLine--;
                            end = RangeFinder.findLineOffset(measured, textLayout, cache, endLine, bounds, segments,
                                    inclusion, false);
                        }
                        if (end != -1) {
                            // Both offsets are widened through the segment finder's startOf and
                            // endOf before packing.
                            range = new int[]{segments.startOf(start + 1), segments.endOf(end - 1)};
                        } else {
                            range = null;
                        }
                    } else {
                        range = null;
                    }
                } else {
                    range = null;
                }
            }
        }
        if (range == null) {
            return RangeConstants.EMPTY;
        }
        return RangePacking.pack(range[0], range[1]);
    }

    public final float getWidth() {
        // The layout width is always the constraint's max width, whatever the text needs.
        return Constraints.maxWidth(constraints);
    }

    public final void paint(Canvas2 canvas) {
        Canvas canvas2 = CanvasUtil.getCanvas(canvas);
        TextMeasurer2 layout = this.layout;
        // Clipping to the fragment box uses save, and the matching restore below runs under the
        // same clip flag, so the two calls stay paired.
        if (layout.clip) {
            canvas2.save();
            canvas2.clipRect(0.0F, 0.0F, getWidth(), getHeight());
        }
        int offset = layout.lineOffset;
        // Drawing is skipped when getClipBounds reports an empty clip; the call also fills
        // layout.bounds with the clip rectangle.
        if (canvas2.getClipBounds(layout.bounds)) {
            if (offset != 0) {
                canvas2.translate(0.0F, offset);
            }
            // One TextCanvasPainter per thread is reused; its canvas is set for this draw only and
            // cleared in finally, so it holds no canvas afterward even if draw throws.
            ThreadLocal holder = TextPainters.holder;
            Object cached = holder.get();
            if (cached == null) {
                cached = new TextCanvasPainter();
                holder.set(cached);
            }
            TextCanvasPainter textCanvasPainter = (TextCanvasPainter) cached;
            textCanvasPainter.canvas = canvas2;
            try {
                layout.layout.draw(textCanvasPainter);
            } finally {
                textCanvasPainter.canvas = null;
            }
            // Undoes the vertical line offset so the caller's canvas matrix is left as it was.
            if (offset != 0) {
                canvas2.translate(0.0F, -1.0F * offset);
            }
        }
        if (layout.clip) {
            canvas2.restore();
        }
    }

    /**
     * Applies color, shader, style and path effect to the shared paint and draws with style mode
     * 3, then restores only the style mode; the other paint settings stay as set here.
     */
    public final void paintWithStyle(Canvas2 canvas, long color, ShaderSpec shader, StyleSpec style, ShapeSpec path) {
        PaintState paint = input.paint;
        int previous = paint.getStyleMode();
        paint.setColor(color);
        paint.setShader(shader);
        paint.setStyle(style);
        paint.setPathEffect(path);
        paint.setStyleMode(3);
        paint(canvas);
        paint.setStyleMode(previous);
    }

    /**
     * Works like paintWithStyle, but the brush is sized to the fragment's width and height, packed
     * as in the constructor, and applied with the given alpha.
     */
    public final void paintWithBrush(Canvas2 canvas, DrawStyle brush, float alpha, ShaderSpec shader, StyleSpec style,
            ShapeSpec path) {
        PaintState paint = input.paint;
        int previous = paint.getStyleMode();
        float width = getWidth();
        float height = getHeight();
        long packedWidth = Float.floatToRawIntBits(width);
        paint.setBrush(brush, Float.floatToRawIntBits(height) & 0xffffffffL | packedWidth << 32, alpha);
        paint.setShader(shader);
        paint.setStyle(style);
        paint.setPathEffect(path);
        paint.setStyleMode(3);
        paint(canvas);
        paint.setStyleMode(previous);
    }
}
