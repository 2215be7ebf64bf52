/*
 * A window factory for the chart time-and-sales window, backed by a TimeSalesWindowManager as its
 * registry. Opening an instrument tracks feature usage, drops a null instrument and otherwise
 * queues an OpenWindowTask with a request sink. registerWindow sets up two restore paths under the
 * window title, a restorer and a session window factory. The factory path ends in restore, which
 * reads the saved content and requests its contract or combo, with a ContractListener receiving
 * the result. createComponent builds a panel for a chart model that shares the manager.
 */
package com.ib.chart.timesales;

import com.ib.chart.charting.rendering.ChartRenderer;
import com.ib.chart.timesales.gui.TimeSalesPanel;
import feature.disaster.DisasterRecoverable;
import feature.selector.FeatureCatalog;
import com.ib.chart.data.ZoomableChartModel;
import jclient.AppContext;
import jclient.Instrument2;
import jclient.InstrumentOpener;
import jalrorio.ConidExchangeComboKey;
import jfix.ConidExchangePair;
import chart.settings.TimeSalesConfig;
import belvalio.TimeSalesContent;
import belvalio.WindowConfiguration;
import jutils.StringUtils;
import trader.common.RequestSink;
import trader.common.factory.WindowFactory;
import trader.configuration.ConfigurationAware;

public class TimeSalesWindow
  extends WindowFactory
  implements ConfigurationAware, DisasterRecoverable, InstrumentOpener, jclient.TimeSalesView
{
  public TimeSalesWindow(AppContext env)
  {
    // getManager casts the registry back, so the registry given here must stay a
    // TimeSalesWindowManager.
    super(env, new TimeSalesWindowManager());
  }
  
  private TimeSalesWindowManager getManager() {
    return (TimeSalesWindowManager)getRegistry();
  }
  
  public void refresh()
  {
    getManager().refreshAll();
  }
  
  public String getTitle()
  {
    // registerWindow uses the same literal title as the key for both restore paths.
    return "Chart Time Sales Window";
  }
  
  public void open(Instrument2 ec) {
    openWith(ec, getManager().getRequestSink());
  }
  
  public void openWith(Instrument2 ec, RequestSink reqSink)
  {
    AppContext.getInstance().getFeatureUsage().track(FeatureCatalog.TimeAndSales);
    if (!TimeSalesRecord2.sentinelFlag) {
      // A null instrument is logged and dropped, and nothing is queued for it.
      if (ec == null) {
        StringUtils.error("rejected ec: [" + ec + "]");
        return;
      }
      // The window is opened later through runLater rather than inside this call.
      StringUtils.runLater(new OpenWindowTask(this, ec, reqSink));
    }
  }
  
  public void registerWindow()
  {
    registerRestorer("Chart Time Sales Window", new WindowRestorer(this));
    // handed on to the session's window factories, which make the window again from the saved settings
    new trader.common.WindowUtil(getAppContext(), trader.common.WindowFilter.DEFAULT).registerFactory("Chart Time Sales Window", new trader.common.WindowFactory() {
      public void create(WindowConfiguration config, trader.common.WindowGroupConfig group) { restore(config, getManager().getRequestSink()); }
    });
  }
  
  private void restore(WindowConfiguration wcfg, RequestSink sink) {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    // Configurations marked not restorable are logged and skipped before any content is read.
    if (!sentinelFlag) if (!wcfg.isRestorable()) { StringUtils.info("Not restoring TimeSalesFrame");return;
      }
    TimeSalesContent content = (TimeSalesContent)wcfg.getContent(TimeSalesContent.class);
    
    if (sentinelFlag) return;
    if (content.isEmpty()) {
      StringUtils.info("Content was cleared");
    } else {
      ContractListener listener = new ContractListener(this, sink);
      
      ConidExchangePair pair = content.getConidExchangePair();
      // Content without a contract pair is skipped without a message.
      if (pair != null)
      {
        // Combo keys go to the combo manager and plain pairs go to the contract service. Both
        // report to the same listener, which is bound to this factory and sink.
        if ((pair instanceof ConidExchangeComboKey)) { getAppContext().getComboManager().requestCombo((ConidExchangeComboKey)pair, true, listener);
        } else getAppContext().getContractService().request(content.getConidExchangePair(), false, listener);
      }
    }
  }
  
  public TimeSalesPanel createComponent(ZoomableChartModel model, String chartID, TimeSalesConfig config, ChartRenderer chartWindow)
  {
    return new TimeSalesPanel(model, chartID, chartWindow, config, getManager());
  }

  /**
   * A static way in to the private restore, with the factory passed explicitly.
   */
  static void restoreWith(TimeSalesWindow factory, WindowConfiguration wcfg, RequestSink sink) {
    factory.restore(wcfg, sink);
  }
}
