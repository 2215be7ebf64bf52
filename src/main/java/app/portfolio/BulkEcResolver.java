package app.portfolio;

public class BulkEcResolver {
   public static class ConidFailureCode {
   }
}
