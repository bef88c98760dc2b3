/*
 * Supplies a click action bound to one album: when run, it hands the album to the stored callback,
 * then sets the dialog visibility state to false and returns Unit.a.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.preference.Album;

public final class AlbumDeleteAction implements ActionSupplier {
   public final Mapper callback;
   public final Album album;
   public final MutableState dialogVisible;

   public final int mode;

   public AlbumDeleteAction(Mapper callback, Album album, MutableState dialogVisible, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.album = album;
      this.dialogVisible = dialogVisible;
   }

   @Override
   public final Object get() {
      int mode = this.mode;
      Unit unit = Unit.a;
      MutableState dialogVisible = this.dialogVisible;
      Album album = this.album;
      Mapper callback = this.callback;
      // Every mode value takes the same two steps. The callback runs first, so it runs while the
      // dialog state still holds its earlier value.
      switch (mode) {
         case 0:
            callback.map(album);
            dialogVisible.setValue(false);
            break;
         default:
            callback.map(album);
            dialogVisible.setValue(false);
            break;
      }

      return unit;
   }
}
