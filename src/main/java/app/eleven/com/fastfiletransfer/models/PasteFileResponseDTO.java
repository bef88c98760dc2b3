package app.eleven.com.fastfiletransfer.models;

/**
 * Result of a paste, giving the final name and path.
 */
public final class PasteFileResponseDTO extends BaseDTO {
   public static final int $stable = 8;
   private final String destFileName;
   private final String destFilePath;

   public PasteFileResponseDTO(String destFileName, String destFilePath) {
      super();
      this.destFileName = destFileName;
      this.destFilePath = destFilePath;
   }

   public final String getDestFileName() {
      return this.destFileName;
   }

   public final String getDestFilePath() {
      return this.destFilePath;
   }
}
