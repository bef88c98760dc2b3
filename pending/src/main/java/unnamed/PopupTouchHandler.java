/*
 * Forwards touches to a popup. getPopup returns the PopupHolder, and when forwarding starts the
 * popup is shown if it is not already visible, using the view's text direction and alignment.
 */
package unnamed;

public final class PopupTouchHandler extends TouchHandlerBase {
    public final PopupHolder popupHolder;
    public final PopupTextView textView;

    /**
     * The second view goes to the base class, while the first is kept and used to show the popup.
     */
    public PopupTouchHandler(PopupTextView popupTextView, PopupTextView textView, PopupHolder popupHolder) {
        super(textView);
        this.textView = popupTextView;
        this.popupHolder = popupHolder;
    }

    @Override // unnamed.TouchHandlerBase
    public TouchTarget getPopup() {
        return this.popupHolder;
    }

    @Override // unnamed.TouchHandlerBase
    public boolean onForwardingStarted() {
        PopupTextView popupTextView = this.textView;
        if (!popupTextView.getInternalPopup().isShowing()) {
            popupTextView.popup.show(popupTextView.getTextDirection(), popupTextView.getTextAlignment());
        }
        return true;
    }
}
