// Stands in for the Compose foundation text field's text classifier holder: the context, the kind
// of widget the text sits in, and the classification session once one is created.
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

public final class TextClassifierHolder {
    /** The widget kinds a classification context names (in this order: edittext, textview). */
    public enum WidgetType { EDIT_TEXT, TEXT_VIEW }

    public final Context context;
    public final WidgetType widgetType;
    public TextClassifier classifier;

    public TextClassifierHolder(Context context, WidgetType widgetType) {
        this.context = context;
        this.widgetType = widgetType;
    }
}
