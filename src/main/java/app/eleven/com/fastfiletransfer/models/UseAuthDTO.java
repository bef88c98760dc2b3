package app.eleven.com.fastfiletransfer.models;

/**
 * Holds the auth enable flag, false by default.
 */
public final class UseAuthDTO extends BaseDTO {
   public static final int $stable = 8;
   private boolean enable;

   public final boolean getEnable() {
      return this.enable;
   }

   public final void setEnable(boolean enable) {
      this.enable = enable;
   }
}
