package app.portfolio;

public class BulkEcResolver {
   /** Why a contract id could not be resolved: the reason the session's lookup gave. */
   public static class ConidFailureCode {
      private final String reason;

      public ConidFailureCode(String reason) {
         this.reason = reason;
      }

      public String toString() {
         return reason;
      }
   }
}
