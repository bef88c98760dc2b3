package app.eleven.com.fastfiletransfer.models;

import java.util.List;

/**
 * Wraps a list of albums; the list is stored as given, without copying.
 */
public final class AlbumListDTO extends BaseDTO {
   public static final int $stable = 8;
   private final List<AlbumDTO> list;

   public AlbumListDTO(List<AlbumDTO> list) {
      super();
      this.list = list;
   }

   public final List<AlbumDTO> getList() {
      return this.list;
   }
}
