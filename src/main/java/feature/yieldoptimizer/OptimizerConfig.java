package feature.yieldoptimizer;

import feature.blotter.BlotterLayoutTypes;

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

   /** How the activity view of the optimizer shows: the layout set, else the activity layout of orders. */
   public Object getDisplayPolicy()
   {
      return displayPolicy != null ? displayPolicy : BlotterLayoutTypes.ACTIVITY_LAYOUT.getLayout();
   }
}
