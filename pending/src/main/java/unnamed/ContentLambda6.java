/*
 * Captured-argument lambda that calls ContentScreen.render again with the session, tag, modifier
 * and timeout it was built with. The composer comes from its first argument, the second argument
 * is ignored, and it always returns Unit.
 */
package unnamed;

public final class ContentLambda6 implements Function2 {
   public final Placeholder session;
   public final String tag;
   public final CoroutineContextLike modifier;
   public final long timeoutMs;
   public final int flags;

   public ContentLambda6(Placeholder session, String tag, CoroutineContextLike modifier, long timeoutMs, int flags) {
      this.session = session;
      this.tag = tag;
      this.modifier = modifier;
      this.timeoutMs = timeoutMs;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ParcelWriter writer = (ParcelWriter)composer;
      // Bit 0 is set on the stored flags before ChangedFlags.update transforms them, so stored
      // flags of 4 enter the update as 5.
      int updatedFlags = ChangedFlags.update(this.flags | 1);
      ContentScreen.render(this.session, this.tag, this.modifier, this.timeoutMs, writer, updatedFlags);
      return Unit.INSTANCE;
   }
}
