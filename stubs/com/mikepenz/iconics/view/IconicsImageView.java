// Stands in for Android-Iconics' IconicsImageView (com.mikepenz:iconics-views), an ImageView that
// draws an icon-font glyph: here a plain ImageView, the icon a placeholder (its AAR needs the
// library's own resources, which the build does not package).
package com.mikepenz.iconics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconicsImageView extends ImageView {
    public IconicsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
