package app.eleven.com.fastfiletransfer.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds an auth token, which may be null when built with the one-argument constructor.
 */
public final class AuthDTO extends BaseDTO {
   public static final int $stable = 8;
   private String token;

   // Default-argument constructor: bit 0 of mask selects the empty default token
   public AuthDTO(String token, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : token);
   }

   public final String getToken() {
      return this.token;
   }

   public final void setToken(String token) {
      this.token = token;
   }

   public AuthDTO(String token) {
      super();
      this.token = token;
   }

   /**
    * Passing mask 1 makes the no-argument constructor start with an empty token.
    */
   public AuthDTO() {
      this(null, 1, null);
   }
}
