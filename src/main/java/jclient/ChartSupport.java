package jclient;

import feature.selector.Features;
import trader.common.tag.Labels;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

import jutils.StringUtils;

public class ChartSupport {
   
   public static final String PNG_EXTENSION = ".png";
   public static final String DEF_EXTENSION = ".def";
   public static final String TPL_EXTENSION = ".tpl";
   public static final RequestFactory defaultKey = ComboRow.UNSET_KEY;
   
   public static final int FLAG_1 = 1;
   public static final int FLAG_2 = 2;
   
   public static final int FLAG_4 = 4;
   public static final int FLAG_8 = 8;
   
   public static ChartFactory chartModule = null;
   private static Boolean chartEnabled = null;
   private static boolean initAttempted = false;
   public static final ActionDescriptor chartAction;

   static {
      // Must run first, because the action title comes from the loaded chart module.
      initChart();
      chartAction = new ActionDescriptor( chartModule != null ? chartModule.getTitle() : null, TagConstants.CHART);
   }
   
   /**
    *  loads the chart implementation
    */
   public static void initChart() {
      try {
         // Loaded by class name at runtime. Any failure is logged and leaves chartModule
         // unchanged.
         chartModule = (ChartFactory)(Class.forName("com.ib.chart.n").newInstance());  //$NON-NLS-1$
   	} catch (Exception e) {
   		StringUtils.logError("Error", e); //$NON-NLS-1$
   	}
   }

   /**
    * returns true if charts are available
    */
   public static boolean isChartEnabled() {
      // Debug mode always reports charts as enabled.
      if( StringUtils.isDebugMode() ){
         return true;
      }
      // Only the first call checks exchanges and registers the listener. Later results depend on
      // setChartEnabled, and null counts as disabled.
      if( chartEnabled==null && !initAttempted ) {
         initAttempted = true;

         if( ClientApp.instance().getExchanges().anyEligible() ) {
            chartEnabled = true;
         }
         ClientApp.instance().getExchanges().addListener( new AnyExchangeCheck() );
      }
      return chartEnabled!=null && chartEnabled;
   }

   /**
    * Every bit of flag must be set in flags. For example, hasFlag(5, 4) is true, hasFlag(5, 8) is
    * false and hasFlag(5, 6) is false.
    */
   public static boolean hasFlag( int flags, int flag) {
      return (( flags & flag)==flag);
   }

   static Boolean setChartEnabled( Boolean enabled) {
      chartEnabled = enabled;
      return enabled;
   }

   public static class DragAndDrop {
      /** The id Messages numbers the chart drag-and-drop message with. */
      public static int messageId(int id) {
         return id;
      }
   }

    public static Features features;
    public static Labels labels;

    /** The exchange check's answer: charts are available while the session has any exchange. */
    public static void setAnyExchange(Boolean anyExchange) {
        setChartEnabled(anyExchange);
    }
}
