/*
 * Shows an address, its type label and a QR-code icon in one inflated frame. The constructor
 * inflates the layout into this view and stores the three child views in public fields through
 * setters that reject null. Each getter throws if its field is null, so a bad read fails at once
 * instead of returning null.
 */
package app.eleven.com.fastfiletransfer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import kotlin.jvm.internal.Intrinsics;

public final class IpAddressWidget extends FrameLayout {
  /**
   * The field is public and is also set through setIpAddressTv, so a direct null assignment is
   * only caught on the next getIpAddressTv() call.
   */
  public TextView ipAddressTv;

  public TextView ipAddressType;

  public IconicsImageView qrCodeIv;

  /**
   * @see FrameLayout#FrameLayout(Context, AttributeSet)
   */
  public IpAddressWidget(Context context, AttributeSet attrs) {
    super(context, attrs);

    Intrinsics.checkNotNullParameter(context, "context");

    // Attaches the inflated children to this frame, which has to happen before the findViewById
    // lookups below can find them.
    inflate(context, 2131492927, this);

    // Each lookup result is checked for null before the cast, so a layout that lacks one of these
    // ids throws in the constructor.
    View view1 = findViewById(2131296683);
    Intrinsics.checkNotNullExpressionValue(view1, "findViewById(R.id.tv_address_type)");
    this.setIpAddressType((TextView) view1);
    View view2 = findViewById(2131296687);
    Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.tv_ip_address)");
    this.setIpAddressTv((TextView) view2);
    View view3 = findViewById(2131296479);
    Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.iv_qr_code)");
    this.setQrCodeIv((IconicsImageView) view3);
  }

  public final TextView getIpAddressTv() {
    TextView textView = this.ipAddressTv;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ipAddressTv");
    }
    return textView;
  }

  public final TextView getIpAddressType() {
    TextView textView = this.ipAddressType;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ipAddressType");
    }
    return textView;
  }

  public final IconicsImageView getQrCodeIv() {
    IconicsImageView iconicsImageView = this.qrCodeIv;
    if (iconicsImageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("qrCodeIv");
    }
    return iconicsImageView;
  }

  public final void setIpAddressTv(TextView textView) {
    Intrinsics.checkNotNullParameter(textView, "<set-?>");
    this.ipAddressTv = textView;
  }

  public final void setIpAddressType(TextView textView) {
    Intrinsics.checkNotNullParameter(textView, "<set-?>");
    this.ipAddressType = textView;
  }

  public final void setQrCodeIv(IconicsImageView iconicsImageView) {
    Intrinsics.checkNotNullParameter(iconicsImageView, "<set-?>");
    this.qrCodeIv = iconicsImageView;
  }
}
