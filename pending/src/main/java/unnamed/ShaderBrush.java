/*
 * Provides one fixed shader, returning it for every requested size.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderBrush extends ShaderSource {

   public final Shader shader;

   public ShaderBrush(Shader shader) {
      this.shader = shader;
   }

   @Override
   public final Shader shaderFor(long size) {
      return this.shader;
   }
}
