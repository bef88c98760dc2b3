package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.function.Consumer;

/**
 * Stands in for Compose foundation and material (Column, Row, Text, Button, Switch, Checkbox,
 * AlertDialog, Icon, Spacer, HorizontalDivider), emitting plain Android views through Composer: each call is a group with its own
 * key holding one view node, updated in place on recomposition. No measuring or drawing beyond
 * what the views do themselves.
 */
public final class ComposeWidgets {
    private ComposeWidgets() {
    }

    /** Starts the widget's group and its node, creating the view when the group is new. */
    static View startNode(int key, NodeFactory factory, Composer composer) {
        composer.startReplaceableGroup(key);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        }
        else {
            composer.useNode();
        }
        return composer.currentNode();
    }

    static void endNode(Composer composer) {
        composer.end(true);
        composer.end(false);
    }

    public static void Column(Composer composer, Runnable content) {
        linear(-1800, LinearLayout.VERTICAL, composer, content);
    }

    public static void Row(Composer composer, Runnable content) {
        linear(-1801, LinearLayout.HORIZONTAL, composer, content);
    }

    static void linear(int key, int orientation, Composer composer, Runnable content) {
        LinearLayout layout = (LinearLayout) startNode(key, LinearLayout::new, composer);
        if (composer.changed(orientation)) {
            layout.setOrientation(orientation);
        }
        content.run();
        endNode(composer);
    }

    /** Stands in for material3's LocalColorScheme: the scheme that texts and buttons take, where one is provided. */
    public static final LocalKey LocalColorScheme = new LocalKey("LocalColorScheme");

    public static void Text(String text, Composer composer) {
        TextView view = (TextView) startNode(-1802, TextView::new, composer);
        if (composer.changed(text)) {
            view.setText(text);
        }
        ColorPalette scheme = (ColorPalette) composer.locals.get(LocalColorScheme);
        if (scheme != null) {
            view.setTextColor(ColorValue.toArgb(scheme.onSurface));
        }
        endNode(composer);
    }

    public static void Button(String label, boolean enabled, Runnable onClick, Composer composer) {
        Button view = (Button) startNode(-1803, Button::new, composer);
        if (composer.changed(label)) {
            view.setText(label);
        }
        view.setEnabled(enabled);
        // Only the label takes a scheme colour, primary; material3's Button fills with primary and
        // labels in onPrimary.
        ColorPalette scheme = (ColorPalette) composer.locals.get(LocalColorScheme);
        if (scheme != null) {
            view.setTextColor(ColorValue.toArgb(scheme.primary));
        }
        view.setOnClickListener(v -> onClick.run());
        endNode(composer);
    }

    /** An icon: a placeholder view saying what it shows. */
    public static void Icon(String contentDescription, Composer composer) {
        // Only the description is set and no image is drawn, unlike material3's Icon, which paints
        // its vector.
        View view = startNode(-1813, ImageView::new, composer);
        view.setContentDescription(contentDescription);
        endNode(composer);
    }

    /** Spacer(Modifier.height(height)): an empty view of that height (dp). */
    public static void Spacer(float height, Composer composer) {
        View view = startNode(-1814, View::new, composer);
        int px = Math.round(height * view.getResources().getDisplayMetrics().density);
        // Fills the width here; Compose's Spacer with only a height modifier has zero width.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px));
        endNode(composer);
    }

    /** HorizontalDivider: a line of 1 dp across, in the scheme's onSurfaceVariant where one is provided, else grey. */
    public static void Divider(Composer composer) {
        View view = startNode(-1815, View::new, composer);
        int px = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px));
        ColorPalette scheme = (ColorPalette) composer.locals.get(LocalColorScheme);
        // onSurfaceVariant here; material3's HorizontalDivider defaults to the scheme's
        // outlineVariant.
        view.setBackgroundColor(scheme != null ? ColorValue.toArgb(scheme.onSurfaceVariant) : 0xFFC4C7C5);
        endNode(composer);
    }

    public static void Switch(boolean checked, Consumer<Boolean> onCheckedChange, Composer composer) {
        toggle(-1804, Switch::new, checked, onCheckedChange, composer);
    }

    /** A Switch that takes clicks only while enabled. */
    public static void Switch(boolean checked, boolean enabled, Consumer<Boolean> onCheckedChange, Composer composer) {
        CompoundButton view = toggle(-1804, Switch::new, checked, onCheckedChange, composer);
        view.setEnabled(enabled);
    }

    /**
     * A one-line text field (an EditText) showing value: each edit is handed to onValueChange, and
     * the field is set to value only where it shows something else (so typing keeps the cursor).
     * hidden shows the text as a password.
     */
    public static void TextField(String value, boolean hidden, Consumer<String> onValueChange, Composer composer) {
        EditText view = (EditText) startNode(-1807, EditText::new, composer);
        if (composer.inserting) {
            // Always one line here; Compose's TextField wraps over several lines unless singleLine
            // is set.
            view.setSingleLine(true);
            view.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                @Override
                @SuppressWarnings("unchecked")
                public void afterTextChanged(Editable text) {
                    Object callback = view.getTag();
                    if (callback != null) {
                        ((Consumer<String>) callback).accept(text.toString());
                    }
                }
            });
        }
        view.setTag(null);
        if (!view.getText().toString().equals(value)) {
            view.setText(value);
        }
        int inputType = InputType.TYPE_CLASS_TEXT
                | (hidden ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        if (view.getInputType() != inputType) {
            view.setInputType(inputType);
        }
        view.setTag(onValueChange);
        endNode(composer);
    }

    public static void Checkbox(boolean checked, Consumer<Boolean> onCheckedChange, Composer composer) {
        toggle(-1805, CheckBox::new, checked, onCheckedChange, composer);
    }

    /**
     * A toggle shows the composed value only: a click is handed to onCheckedChange with the wanted
     * value and the view goes back to the composed one until a recomposition brings the new value.
     */
    static CompoundButton toggle(int key, NodeFactory factory, boolean checked, Consumer<Boolean> onCheckedChange, Composer composer) {
        CompoundButton view = (CompoundButton) startNode(key, factory, composer);
        if (composer.changed(checked)) {
            view.setChecked(checked);
        }
        view.setOnClickListener(v -> {
            boolean wanted = view.isChecked();
            view.setChecked(!wanted);
            onCheckedChange.accept(wanted);
        });
        endNode(composer);
        return view;
    }

    /**
     * An Android AlertDialog shown while this call stays in the composition, dismissed when it
     * leaves; back or an outside touch calls onDismissRequest.
     */
    public static void AlertDialog(String title, String text, String confirmLabel, Runnable onConfirm, String dismissLabel,
            Runnable onDismissRequest, Composer composer) {
        composer.startReplaceableGroup(-1806);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new DialogHolder((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext), title, text,
                    confirmLabel, dismissLabel);
            composer.updateRememberedValue(remembered);
        }
        DialogHolder holder = (DialogHolder) remembered;
        holder.onConfirm = onConfirm;
        holder.onDismissRequest = onDismissRequest;
        holder.dialog.setTitle(title);
        holder.dialog.setMessage(text);
        holder.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(confirmLabel);
        holder.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(dismissLabel);
        composer.end(false);
    }

    static final class DialogHolder implements RememberObserver {
        final AlertDialog dialog;
        Runnable onConfirm;
        Runnable onDismissRequest;

        DialogHolder(Context context, String title, String text, String confirmLabel, String dismissLabel) {
            this.dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(text)
                    .setPositiveButton(confirmLabel, null)
                    .setNegativeButton(dismissLabel, null)
                    .setOnCancelListener(d -> this.onDismissRequest.run())
                    .create();
            this.dialog.show();
            // Set after show, when the buttons exist: a click calls back without dismissing, the
            // dialog goes when the composition drops it.
            this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> this.onConfirm.run());
            this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> this.onDismissRequest.run());
        }

        @Override
        public void onForgotten() {
            this.dialog.setOnCancelListener(null);
            this.dialog.dismiss();
        }
    }
}
