package feature.yieldoptimizer;

import jclient.ClientApp;

/** The saved settings of the yield optimizer, and the application it works in. */
public class OptimizerConfig
{
   private transient ClientApp dataSource;
   private Object displayPolicy;

   public void attachDataSource(ClientApp app)
   {
      dataSource = app;
   }

   public ClientApp getDataSource()
   {
      return dataSource;
   }

   /** How the activity view of the optimizer shows; null for the default. */
   public Object getDisplayPolicy()
   {
      return displayPolicy;
   }

   public void setDisplayPolicy(Object policy)
   {
      displayPolicy = policy;
   }
}
