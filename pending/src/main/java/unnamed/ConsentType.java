/*
 * Enumerates two consent groupings, each holding the fixed array of ConsentKind values it covers.
 */
package unnamed;

public enum ConsentType {
   STORAGE(new ConsentKind[]{ConsentKind.AD_STORAGE, ConsentKind.ANALYTICS_STORAGE}),
   DMA(new ConsentKind[]{ConsentKind.AD_USER_DATA});

   public final ConsentKind[] consentTypes;

   private ConsentType(ConsentKind... consentTypes) {
      this.consentTypes = consentTypes;
   }
}
