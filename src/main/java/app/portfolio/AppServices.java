package app.portfolio;

import ia.dependency.ContractRepository;
import ia.var.VarCalculator;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services of the analytics: their timer, the dependencies of contracts, the tickers and
 * confidence data known by conid, the VaR calculator and the usage statistics. Shut down with the
 * session.
 */
public class AppServices {
   private static final AppServices instance = new AppServices();

   private Timer timer = new Timer("AnalyticsTimer", true);
   private final ContractRepository dependencies = new ContractRepository();
   private final Map tickers = new ConcurrentHashMap();
   private final Map confidences = new ConcurrentHashMap();
   private final VarCalculator varCalculator = new VarCalculator(confidences);
   private final IAUsageStatistics usageStatistics = new IAUsageStatistics();
   private final PriceVarianceRegistry priceVarianceRegistry = new PriceVarianceRegistry();

   public static AppServices getInstance() {
      return instance;
   }

   public synchronized Timer getTimer() {
      return timer;
   }

   public ContractRepository getContractRegistry() {
      return dependencies;
   }

   /** Market data tickers by contract id. */
   public Map getTickers() {
      return tickers;
   }

   /** VaR confidence values (Double[]) by conid. */
   public Map getConfidences() {
      return confidences;
   }

   public VarCalculator getVarCalculator() {
      return varCalculator;
   }

   public IAUsageStatistics getUsageStatistics() {
      return usageStatistics;
   }

   public PriceVarianceRegistry getPriceVarianceRegistry() {
      return priceVarianceRegistry;
   }

   /** The session's data services (its contract cache among them). */
   public jclient.AppContext getDataServices() {
      return jclient.AppContext.getInstance();
   }

   /**
    * Stops the timer; tasks scheduled afterwards are refused.
    */
   public synchronized void shutdown() {
      timer.cancel();
   }

   /** Starts the services again after a shutdown: a new timer takes the tasks. */
   public synchronized void restart() {
      timer.cancel();
      timer = new Timer("AnalyticsTimer", true);
   }
}
