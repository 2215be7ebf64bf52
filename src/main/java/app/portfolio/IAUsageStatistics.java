/*
 * Counts uses per analytics feature in a map that only the synchronized record and getCount touch,
 * so calls from several threads do not lose increments.
 */
package app.portfolio;

import java.util.HashMap;
import java.util.Map;

/**
 * How often each analytics feature was used in this session.
 */
public class IAUsageStatistics {
   public static enum IaFeature {
      ModelNav, CheckRisk
   }

   private final Map counts = new HashMap();

   public synchronized void record(IaFeature feature) {
      Integer n = (Integer) counts.get(feature);
      // A feature's first record stores 1; each later one stores the old count plus one.
      counts.put(feature, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
   }

   public synchronized int getCount(IaFeature feature) {
      Integer n = (Integer) counts.get(feature);
      // A feature that was never recorded counts as 0.
      return n == null ? 0 : n.intValue();
   }
}
