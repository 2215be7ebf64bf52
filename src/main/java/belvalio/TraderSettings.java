/*
 * Keeps one settings object for each trading tool in the client and, through apply, makes sure
 * each exists before binding it to a ClientApp. apply works in two passes: first each null field
 * is replaced by a newly built default, then each object is attached to the same ClientApp, so no
 * attach call meets a null field. The getters only read the fields, and this class assigns them
 * only inside apply, so a getter called before apply may return null. The second chart settings
 * object has its toolbar and linking switched off on every apply.
 */
package belvalio;

import feature.algotrader.AlgoConfig;
import feature.blotter.BlotterConfig;
import feature.company.fundamentals.types.FundamentalsConfig;
import feature.fx.FxConfig;
import feature.greekportfolio.GreekPortfolioConfig;
import feature.integratedticket.config.IntegratedTicketConfig;
import feature.oats.config.OatsConfig;
import feature.optionhedger.rollover.RolloverOptionsConfig;
import feature.optionhedger.write.WriteOptionsConfig;
import feature.slb.SlbConfig;
import feature.spread.SpreadConfig;
import feature.yieldoptimizer.OptimizerConfig;

import lannovio.BookConfig;

import norveza.ClickTraderConfig;

import jclient.TraderWindowConfig;
import jclient.ClientApp;

import chart.settings.ChartWindowConfig;

import portfolio.PortfolioConfig;

import scanner.ScannerConfig;

import trader.alert.config.AlertsConfig;
import trader.option.data.OptionTraderConfig;
import trader.order.entry.OrderTicketConfig;
import trader.quotematrix.QuoteMatrixConfig;
import trader.rebalance.data.RebalanceConfig;

/**
 * Declares no constructor or setters, so every field starts as null and, within this class, only
 * apply assigns them.
 */
public class TraderSettings {

    private ScannerConfig m_scannerConfig;
    private TraderWindowConfig m_traderWindowConfig;
    private OptionTraderConfig m_optionTraderConfig;
    private ClickTraderConfig m_clickTraderConfig;
    private BookConfig m_bookTraderConfig;

    private RebalanceConfig m_rebalanceConfig;
    private AlertsConfig m_alertsConfig;
    private ChartWindowConfig m_chartConfig;
    /**
     * A second ChartWindowConfig, kept apart from m_chartConfig; apply always clears its toolbar
     * and link flags.
     */
    private ChartWindowConfig m_scaleChartConfig;
    private SpreadConfig m_spreadConfig;
    private OatsConfig m_oatsConfig;
    private FxConfig m_fxConfig;
    private BasketConfig m_basketConfig;
    private BlotterConfig m_blotterConfig;
    /**
     * Holds a GreekPortfolioConfig despite the scanner name; getGreekScannerConfig returns it.
     */
    private GreekPortfolioConfig m_greekScannerConfig;
    private FundamentalsConfig m_fundamentalsConfig;
    private PortfolioConfig m_portfoiloConfig;
    private IntegratedTicketConfig m_integratedTicketConfig;
    private AlgoConfig m_algoTraderConfig;
    private OrderTicketConfig m_orderTicketConfig;
    private SlbConfig m_slbConfig;
    /**
     * Holds an OptimizerConfig; getMaximizerConfig returns it.
     */
    private OptimizerConfig m_maximizerConfig;
    private RolloverOptionsConfig m_rolloverOptionsConfig;
    private WriteOptionsConfig m_writeOptionsConfig;
    private QuoteMatrixConfig m_quoteMatrixConfig;

    /**
     * Like every getter below, returns the field as it is with no default filled in, so before
     * apply has run the result can be null.
     */
    public ScannerConfig getScannerConfig() {
        return m_scannerConfig;
    }

    public TraderWindowConfig getTraderWindowConfig() {
        return m_traderWindowConfig;
    }

    public OptionTraderConfig getOptionTraderConfig() {
        return m_optionTraderConfig;
    }

    public ClickTraderConfig getClickTraderConfig() {
        return m_clickTraderConfig;
    }

    public BookConfig getBookTraderConfig() {
        return m_bookTraderConfig;
    }

    public AlertsConfig getAlertsConfig() {
        return m_alertsConfig;
    }

    public RebalanceConfig getRebalanceConfig() {
        return m_rebalanceConfig;
    }

    public ChartWindowConfig getChartConfig() {
        return m_chartConfig;
    }

    public ChartWindowConfig getScaleChartConfig() {
        return m_scaleChartConfig;
    }

    public SpreadConfig getSpreadConfig() {
        return m_spreadConfig;
    }

    public OatsConfig getOatsConfig() {
        return m_oatsConfig;
    }

    public FxConfig getFxConfig() {
        return m_fxConfig;
    }

    public BasketConfig getBasketConfig() {
        return m_basketConfig;
    }

    public BlotterConfig getBlotterConfig() {
        return m_blotterConfig;
    }

    public GreekPortfolioConfig getGreekScannerConfig() {
        return m_greekScannerConfig;
    }

    public FundamentalsConfig getFundamentalsConfig() {
        return m_fundamentalsConfig;
    }

    /**
     * Reads m_portfoiloConfig, the field as spelled above.
     */
    public PortfolioConfig getPortfolioConfig() {
        return m_portfoiloConfig;
    }

    public IntegratedTicketConfig getIntegratedTicketConfig() {
        return m_integratedTicketConfig;
    }

    public AlgoConfig getAlgoTraderConfig() {
        return m_algoTraderConfig;
    }

    public OrderTicketConfig getOrderTicketConfig() {
        return m_orderTicketConfig;
    }

    public SlbConfig getSlbConfig() {
        return m_slbConfig;
    }

    public OptimizerConfig getMaximizerConfig() {
        return m_maximizerConfig;
    }

    public RolloverOptionsConfig getRolloverOptionsConfig() {
        return m_rolloverOptionsConfig;
    }

    public WriteOptionsConfig getWriteOptionsConfig() {
        return m_writeOptionsConfig;
    }

    public QuoteMatrixConfig getQuoteMatrixConfig() {
        return m_quoteMatrixConfig;
    }

    /**
     * Fills in defaults for missing settings and then attaches all of them to w. Fields that are
     * already set are kept, so a second call to apply reuses the same objects and calls their
     * attach methods again.
     */
    public void apply(ClientApp w) {

        // Each null check keeps a settings object that already exists and builds a default only
        // when it is missing. The attach calls further down rely on none of these fields being
        // null.
        if (m_scannerConfig == null) {
            m_scannerConfig = new ScannerConfig();
        }
        if (m_optionTraderConfig == null) {
            m_optionTraderConfig = new OptionTraderConfig();
        }
        if (m_clickTraderConfig == null) {
            m_clickTraderConfig = new ClickTraderConfig();
        }
        if (m_bookTraderConfig == null) {
            m_bookTraderConfig = new BookConfig();
        }
        if (m_alertsConfig == null) {
            m_alertsConfig = new AlertsConfig();
        }
        if (m_rebalanceConfig == null) {
            m_rebalanceConfig = new RebalanceConfig();
        }
        if (m_chartConfig == null) {
            m_chartConfig = new ChartWindowConfig();
        }
        // Built with defaults when missing, like m_chartConfig, but then adjusted just below.
        if (m_scaleChartConfig == null) {
            m_scaleChartConfig = new ChartWindowConfig();
        }
        // These two setters sit outside the null check, so they run on every apply. Even a scale
        // chart config that was already set ends up with toolbar and linking off.
        m_scaleChartConfig.setToolbarEnabled(false);
        m_scaleChartConfig.setLinkEnabled(false);
        if (m_spreadConfig == null) {
            m_spreadConfig = new SpreadConfig();
        }
        if (m_oatsConfig == null) {
            m_oatsConfig = new OatsConfig();
        }
        if (m_fxConfig == null) {
            m_fxConfig = new FxConfig();
        }
        if (m_basketConfig == null) {
            m_basketConfig = new BasketConfig();
        }
        if (m_greekScannerConfig == null) {
            m_greekScannerConfig = new GreekPortfolioConfig();
        }
        if (m_fundamentalsConfig == null) {
            m_fundamentalsConfig = new FundamentalsConfig();
        }
        if (m_blotterConfig == null) {
            m_blotterConfig = new BlotterConfig();
        }
        if (m_portfoiloConfig == null) {
            m_portfoiloConfig = new PortfolioConfig();
        }
        if (m_traderWindowConfig == null) {
            m_traderWindowConfig = new TraderWindowConfig();
        }
        if (m_integratedTicketConfig == null) {
            m_integratedTicketConfig = new IntegratedTicketConfig();
        }
        if (m_algoTraderConfig == null) {
            m_algoTraderConfig = new AlgoConfig();
        }
        if (m_orderTicketConfig == null) {
            m_orderTicketConfig = new OrderTicketConfig();
        }
        if (m_slbConfig == null) {
            m_slbConfig = new SlbConfig();
        }
        if (m_maximizerConfig == null) {
            m_maximizerConfig = new OptimizerConfig();
        }
        if (m_rolloverOptionsConfig == null) {
            m_rolloverOptionsConfig = new RolloverOptionsConfig();
        }
        if (m_writeOptionsConfig == null) {
            m_writeOptionsConfig = new WriteOptionsConfig();
        }
        if (m_quoteMatrixConfig == null) {
            m_quoteMatrixConfig = new QuoteMatrixConfig();
        }

        // From here on every field is non-null, and each config is bound to the same ClientApp w.
        // If w is null, that null is passed to every attach call unchanged.
        m_scannerConfig.attachDataSource(w);
        m_traderWindowConfig.attachDataSource(w);
        m_optionTraderConfig.attachDataSource(w);
        m_clickTraderConfig.attachDataSource(w);
        m_bookTraderConfig.attachDataSource(w);
        m_alertsConfig.attachDataSource(w);
        m_rebalanceConfig.attachDataSource(w);
        m_chartConfig.attachDataSource(w);
        m_scaleChartConfig.attachDataSource(w);
        m_spreadConfig.attachDataSource(w);
        m_oatsConfig.attachDataSource(w);
        m_fxConfig.attachDataSource(w);
        // The basket config is bound through attach(w) rather than attachDataSource(w).
        m_basketConfig.attach(w);
        m_oatsConfig.attachDataSource(w);
        m_greekScannerConfig.attachDataSource(w);
        m_fundamentalsConfig.attachDataSource(w);
        m_blotterConfig.attachDataSource(w);
        m_portfoiloConfig.attachDataSource(w);
        m_integratedTicketConfig.attachDataSource(w);
        m_algoTraderConfig.attachDataSource(w);
        m_orderTicketConfig.attachDataSource(w);
        m_slbConfig.attachDataSource(w);
        m_maximizerConfig.attachDataSource(w);
        m_rolloverOptionsConfig.attachDataSource(w);
        m_writeOptionsConfig.attachDataSource(w);
        // Last binding. Once apply returns normally, every getter in this class returns a non-null
        // object.
        m_quoteMatrixConfig.attachDataSource(w);
    }
}
