package app.portfolio;

public class IAUsageStatistics {
   public static class IaFeature {
   }
}
