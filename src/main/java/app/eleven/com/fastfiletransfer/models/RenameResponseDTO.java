package app.eleven.com.fastfiletransfer.models;

/**
 * Result of a rename, giving the new name and its path.
 */
public final class RenameResponseDTO extends BaseDTO {
   public static final int $stable = 8;
   private final String newFilePath;
   private final String newName;

   public RenameResponseDTO(String newName, String newFilePath) {
      super();
      this.newName = newName;
      this.newFilePath = newFilePath;
   }

   public final String getNewFilePath() {
      return this.newFilePath;
   }

   public final String getNewName() {
      return this.newName;
   }
}
