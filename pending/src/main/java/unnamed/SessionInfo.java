/*
 * Immutable value holding one session's identifiers, index, event timestamp, collection status and
 * installation credentials, with field-by-field equals, hashCode and toString. equals and hashCode
 * both cover all seven fields, so equal instances hash alike.
 */
package unnamed;

public final class SessionInfo {
   public final String sessionId;
   public final String firstSessionId;
   public final int sessionIndex;
   public final long eventTimestampUs;
   public final DataCollectionStatus dataCollectionStatus;
   public final String firebaseInstallationId;
   public final String firebaseAuthenticationToken;

   public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.eventTimestampUs = eventTimestampUs;
      this.dataCollectionStatus = dataCollectionStatus;
      this.firebaseInstallationId = firebaseInstallationId;
      this.firebaseAuthenticationToken = firebaseAuthenticationToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SessionInfo) {
            SessionInfo that = (SessionInfo)other;
            // sessionId, firstSessionId and the token compare through areEqual, but
            // dataCollectionStatus and the installation ID call equals directly, so those two must
            // be non-null on this instance.
            if (FlowUtils.areEqual(this.sessionId, that.sessionId) && FlowUtils.areEqual(this.firstSessionId, that.firstSessionId) && this.sessionIndex == that.sessionIndex && this.eventTimestampUs == that.eventTimestampUs && this.dataCollectionStatus.equals(that.dataCollectionStatus) && this.firebaseInstallationId.equals(that.firebaseInstallationId) && FlowUtils.areEqual(this.firebaseAuthenticationToken, that.firebaseAuthenticationToken)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Follows the usual 31-multiplier scheme, where each field's hash is added to the running
      // value times 31. sessionId.hashCode() is called directly, so sessionId must be non-null
      // here even though equals tolerates null.
      int hash = (BuilderUtils.mixHash(this.sessionId.hashCode() * 31, 31, this.firstSessionId) + this.sessionIndex) * 31;
      long timestamp = this.eventTimestampUs;
      // The long timestamp is folded to an int by XOR of its high and low halves, as Long.hashCode
      // does; for example (1L<<32)|1 folds to 0.
      int combined = BuilderUtils.mixHash((this.dataCollectionStatus.hashCode() + (hash + (int)(timestamp ^ timestamp >>> 32)) * 31) * 31, 31, this.firebaseInstallationId);
      // The token may be null, matching equals, so a null token contributes zero.
      return (this.firebaseAuthenticationToken == null ? 0 : this.firebaseAuthenticationToken.hashCode()) + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("SessionInfo(sessionId=")).append(this.sessionId).append(", firstSessionId=").append(this.firstSessionId).append(", sessionIndex=").append(this.sessionIndex).append(", eventTimestampUs=").append(this.eventTimestampUs).append(", dataCollectionStatus=").append(this.dataCollectionStatus).append(", firebaseInstallationId=").append(this.firebaseInstallationId).append(", firebaseAuthenticationToken=");
      // The token is printed last, and finish appends the closing parenthesis.
      String token = this.firebaseAuthenticationToken;
      return BuilderUtils.finish(builder, token, ')');
   }
}
