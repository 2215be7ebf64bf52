/*
 * Edits a chart's settings in one of two modes: for a new window or subchart (first constructor,
 * controller is null), or for an existing chart controller (second constructor). Both constructors
 * build the controls and then call loadSettings, which copies settings values into the check boxes
 * and time period controls; applySettings copies them back. For an existing chart, applySettings
 * then also drives the quote panel, ChartTrader and completed-trades display. A "restored" chart
 * keeps a copy of the chart's composite contract data so that onClose can put it back. While
 * restored, the symbol, data and what-to-show hooks skip the base class behavior.
 */
package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.axis.ValueAxis;

import solleza.settings.PeriodOption;
import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;
import solleza.settings.WhatToShowChoices;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.scontract;

import jfix.OrderType;

import ji18n.Language;

import belvalio.chart.ChartContractData;
import belvalio.chart.CompositeChartContractData;
import belvalio.chart.TwsChartSettings;

import org.jfree.data.Range;

import trader.common.InputException;
import trader.common.tag.TaggedCheckBox;

public class ChartSettingsPanel extends AbstractChartSettingsPanel implements jclient.ContractHolder
{
    private final ChartSettingsDialog               owner;
    private final ChartWindow                       chartWindow;
    /**
     * Null when the panel is built by the first constructor; initRangeControls checks for that
     * before reading the value axis.
     */
    private final com.ib.chart.gui.ChartPanel4      chartController;
    private final boolean                           exitOnClose;
    /**
     * When true, showWindow hands the settings to the existing window instead of showing it, and
     * addSubchart first checks the window's subchart capacity.
     */
    private final boolean                           subchartAllowed;
    /**
     * When true, createTimePanel returns null, so no time period panel is offered.
     */
    private final boolean                           hideButtonsPanel;

    /**
     * Each of these boxes mirrors one TwsChartSettings flag: loadSettings sets it and
     * applySettings reads it back. The exception is createChartFromDefaults, which goes to the
     * chart defaults and sits in the options panel.
     */
    private final JCheckBox showCrosshair           = new TaggedCheckBox("Show_crosshair");
    private final JCheckBox showLegend              = new TaggedCheckBox("Show_legend");
    private final JCheckBox showPriorClose          = new TaggedCheckBox("Show_prior_close");
    private final JCheckBox showQuoteZone           = new TaggedCheckBox("Show_quote_zone");
    private final JCheckBox showQuotePanel          = new TaggedCheckBox("Show_quote_panel");
    private final JCheckBox showHotButtons          = new TaggedCheckBox("Show_hot_buttons");
    private final JCheckBox showButtonsPanel        = new TaggedCheckBox("Show_buttons_panel");
    private final JCheckBox showChartTrader         = new TaggedCheckBox("Show_ChartTrader");
    private final JCheckBox showCompletedTrades     = new TaggedCheckBox("Show_completed_trades");
    private final JCheckBox createChartFromDefaults = new TaggedCheckBox("Create_chart_from_defaults");

    /**
     * Copy of the chart's composite data, taken only for a restored chart in the second
     * constructor and null otherwise. onClose restores from it, and onReset uses its presence to
     * decide whether to clear the chart's contracts.
     */
    private final CompositeChartContractData contractData;
    private GraphSettingsPanel contractPanel;
    private final TimePeriodControls timePeriodPanel = new TimePeriodControls();

    /** Restored chart? */
    private boolean restored;

    public boolean getRestored()                { return restored;  }
    public void setRestored( boolean restored)  { this.restored = restored; }

    public ChartSettingsPanel(
        ChartSettingsDialog owner,
        ChartWindow chartWindow,
        TwsChartSettings chartSettings,
        boolean exitOnClose,
        boolean subchartAllowed)
    {
        // The first constructor passes no controller to the base class; the window and settings
        // come in directly.
        super(owner, chartWindow, null, chartSettings);
        this.owner = owner;
        this.chartWindow = chartWindow;
        this.exitOnClose = exitOnClose;
        this.subchartAllowed = subchartAllowed;
        this.chartController = null;
        this.contractData = null;
        this.hideButtonsPanel = false;
        // Controls are created before loadSettings fills them from the settings.
        createControls();
        loadSettings();
    }

    public ChartSettingsPanel(ChartSettingsDialog owner,
            com.ib.chart.gui.ChartPanel4 chartController)
    {
        // Window and settings both come from the controller, and the restored flag is read from
        // those settings before any control is built.
        super(owner, chartController.getChartWindow2(), chartController, chartController.getSettings());
        this.owner = owner;
        this.chartWindow = chartController.getChartWindow2();
        this.chartController = chartController;
        this.exitOnClose = false;
        this.subchartAllowed = false;
        this.hideButtonsPanel = chartController.getSettings().isHideButtonsPanel();
        this.restored = chartController.getSettings().isRestored();
        createControls();
        // The restored flag decides whether a copy of the composite data is kept. The copy is
        // taken after createControls and before loadSettings, and its contract list is detached
        // from the chart's.
        if (getRestored())
        {
            this.contractData = getChart().getCompositeData().copy();
            this.contractData.getContracts().detach();
        }
        else
        {
            this.contractData = null;
        }
        loadSettings();
    }

    @Override
    public void onClose()
    {
        // A panel that exits on close ends the window's session and never restores. Otherwise a
        // restored chart gets its saved composite data back. The base class close runs in every
        // case.
        if (this.exitOnClose)
        {
            if (this.chartWindow != null)
            {
                this.chartWindow.onSessionExit();
            }
        }
        else if ( getRestored())
        {
            if ( this.contractData != null)
                getChart().getCompositeData().restore( this.contractData);
        }
        super.onClose();
    }

    /** Transfers the dialog state to the settings */
    @Override
    public void applySettings()
    {
        // For a chart that is not restored, the composite contract list is emptied before the base
        // class applies its settings.
        if ( !getRestored())
            getChart().getCompositeData().getContracts().clear();
        super.applySettings();
        // Time period values are saved into the chart settings before the display flags are
        // copied.
        this.timePeriodPanel.save( getChartSettings());
        this.getChartDefaults().setCreateFromDefaults( this.createChartFromDefaults.isSelected());
        TwsChartSettings settings = getChartSettings();
        settings.setShowCrosshair( this.showCrosshair.isSelected());
        settings.setShowLegend( this.showLegend.isSelected());
        settings.setShowPriorClose( this.showPriorClose.isSelected());
        settings.setShowQuoteZone( this.showQuoteZone.isSelected());
        settings.setShowQuotePanel( this.showQuotePanel.isSelected());
        settings.setShowHotButtons( this.showHotButtons.isSelected());
        settings.setShowButtonsPanel( this.showButtonsPanel.isSelected());

        // A new window builds its frame from the collected settings here; a subchart of an existing
        // window is added by showWindow.
        if ( isNewSubchart())
        {
            // apply collected Settings to chartWindow
            this.chartWindow.display();
        }

        // New windows and subcharts stop here; only the existing-chart path below uses
        // chartController.
        if ( isNewSubchart())
        {
            // all done if this is a subchart
            return;
        }

        // apply the Quote and ChartTrader panel settings
        this.chartController.setQuotePanelVisible( settings.isShowQuotePanel());
        // The stored ChartTrader flag is not written by this method, so a mismatch with the box
        // means the user changed it, and the open call toggles it. For example, stored true and
        // box cleared gives one call. The same holds for completed trades below.
        if (settings.isShowChartTrader() != this.showChartTrader.isSelected())
        {
            this.chartController.onOpenChartTrader();
        }
        if (settings.isShowTrades() != this.showCompletedTrades.isSelected())
        {
            this.chartWindow.onShowTrades();
        }
    }

    /** Add subchart using current trading symbol */
    @Override
    protected void addSubchart()
            throws InputException
    {
        // The capacity check applies only when subcharts are allowed; a full window raises an
        // InputException with a localized message. The time period controls are committed before
        // the base class adds the subchart.
        if (this.subchartAllowed)
        {
            if (!this.chartWindow.canAddSubchart())
            {
                throw new InputException( Language.getString(
                    "Cannot_add_more_subcharts"));
            }
        }
        // commit the time period controls
        this.timePeriodPanel.commit();
        super.addSubchart();
    }

    @Override
    protected void addCheckBoxes( ComponentPanel bottomPanel)
    {
        // use three columns for the layout
        LayoutManager layMgr = bottomPanel.getLayout();
        // The layout switches to three columns only if the bottom panel uses a GridLayout; the
        // nine boxes then fill three rows of three.
        if (layMgr instanceof GridLayout)
        {
            ((GridLayout)layMgr).setColumns( 3);
        }
        bottomPanel
                .addComponents(
                        new JComponent[]
                                {
                                    this.showCrosshair,
                                    this.showLegend,
                                    this.showPriorClose,
                                    this.showQuoteZone,
                                    this.showQuotePanel,
                                    this.showHotButtons,
                                    this.showButtonsPanel,
                                    this.showChartTrader,
                                    this.showCompletedTrades });
    }

    @Override
    protected void loadSettings()
    {
        // The base settings load first, so initRangeControls can read the period, what-to-show and
        // bar size values it uses.
        super.loadSettings();
        initRangeControls();
        addDefaultsCheckBox();

        TwsChartSettings settings = getChartSettings();
        this.showCrosshair.setSelected( settings.isShowCrosshair());
        this.showLegend.setSelected( settings.isShowLegend());
        this.showPriorClose.setSelected( settings.isShowPriorClose());
        this.showQuoteZone.setSelected( settings.isShowQuoteZone());
        this.showQuotePanel.setSelected( settings.isShowQuotePanel());
        this.showHotButtons.setSelected( settings.isShowHotButtons());
        this.showButtonsPanel.setSelected( settings.isShowButtonsPanel());
        this.showChartTrader.setSelected( settings.isShowChartTrader());
        this.showCompletedTrades.setSelected( settings.isShowTrades());

        // A new subchart cannot drive ChartTrader or trades, and a restored chart cannot drive
        // ChartTrader, so those boxes show their value but are disabled.
        if (isNewSubchart())
        {
            this.showChartTrader.setEnabled( false);
            this.showCompletedTrades.setEnabled( false);
        }
        if (getRestored())
        {
            this.showChartTrader.setEnabled( false);
        }
    }

    @Override
    protected void showWindow()
    {
        // For a subchart, the settings are handed to the existing window and the base showWindow
        // is skipped.
        if (this.subchartAllowed)
        {
            this.chartWindow.applySettings( getChartSettings());
            return;
        }
        super.showWindow();
        this.chartWindow.setVisible( true);
    }

    /** Create the Settings Panels */
    @Override
    protected void createPanels()
    {
        // The graph settings panel gets a true flag only when editing an existing chart.
        this.contractPanel = new GraphSettingsPanel(
                this,
                getChart(),
                !isNewSubchart());
        getGraphsPanel().add( this.contractPanel);
    }

    @Override
    protected boolean isNewSubchart()
    {
        // True for both new-window modes of the first constructor; false whenever a controller is
        // used, since that constructor sets both flags false.
        return this.exitOnClose
                || this.subchartAllowed;
    }

    /** For a restored chart, adds the contracts of the source chart until one is refused */
    @Override
    public void updateContracts()
    {
        super.updateContracts();
        if ( !this.restored)
            return;

        // Contracts are added from the source chart in order until addContract returns false; the
        // remaining ones are dropped.
        Iterator<ChartContractData> i = getSourceChart().getCompositeData().getContracts().iterator();
        while (i.hasNext())
        {
            ChartContractData cd = i.next();
            if (!addContract( cd.getContract())) break;
        }
    }

    @Override
    protected void onSymbolChanged( scontract ze)
    {
        // A restored chart keeps its contracts; only the title from the symbol field is copied to
        // the settings and the chart.
        if ( getRestored())
        {
            String title = getSymbolField().getTitle();
            getChartSettings().setTitle( title);

            getChart().setTitle( title);
            return;
        }
        super.onSymbolChanged( ze);
    }

    @Override
    protected JPanel createTimePanel()
    {
        // Returning null when the buttons panel is hidden leaves the base layout without a time
        // panel.
        return this.hideButtonsPanel
                ? null
                : this.timePeriodPanel.getPanel();
    }

    @Override
    protected void setTimePeriod( TimePeriod period)
    {
        // The time period controls are updated before the base class reacts to the new period.
        this.timePeriodPanel.setTimePeriod( period);
        super.setTimePeriod( period);
    }

    @Override
    protected void onWhatToShowBoxSelection()
    {
        this.timePeriodPanel.setWhatToShow( (WhatToShow) getWhatToShowBox().getSelectedValue());
        super.onWhatToShowBoxSelection();
    }

    @Override
    protected void onSymbolSelected( scontract ze)
    {
        // A restored chart clears the time panel's contract and only shows the symbol. The base
        // selection logic and the owning dialog are not called.
        if (getRestored())
        {
            this.timePeriodPanel.setContract( (scontract) null);
            getSymbolField().setContract( ze);
            return;
        }

        this.timePeriodPanel.setContract(ze);
        super.onSymbolSelected( ze);
        // Only an existing chart tells the owning dialog about the new symbol.
        if ( !isNewSubchart())
        {
            this.owner.onSymbolSelected( ze);
        }
    }

    @Override
    protected void setDisplayed( boolean displayed)
    {
        // The display is on only when requested and the chart is not restored. For example, true
        // with a restored chart gives false, true without one gives true, and false always gives
        // false.
        if ( !displayed)
        {
            displayed = false;
        }
        else if (getRestored())
        {
            displayed = false;
        }
        else
        {
            displayed = true;
        }
        super.setDisplayed( displayed);
    }

    /** Restored? Reset What to Show and hide the display.
     * @param orderType the new type */
    @Override
    protected void onDataChanged( OrderType orderType)
    {
        // A restored chart resets the What to Show choices with no selection (index -1) and hides
        // the display instead of reacting to the new order type.
        if ( getRestored())
        {
            getWhatToShowBox().setItems( WhatToShowChoices.getChoices(), -1);
            setDisplayed( false);
            return;
        }
        super.onDataChanged( orderType);
    }

    /** Reset What to Show combo */
    @Override
    protected void updateWhatToShow( WhatToShow oldValue)
    {
        if ( getRestored())
        {
            // For a restored chart the old value is ignored. A "last" duration selects PRIMARY;
            // otherwise a source chart holding any QUOTE_ONLY contract selects SECONDARY, and
            // everything else selects PRIMARY.
            boolean isLast = (((PeriodOption) getDurationBox().getSelectedValue()).isLast());
            if (isLast)
            {
                getWhatToShowBox().setSelectedItem( WhatToShowChoices.PRIMARY);
            }
            else if (getSourceChart().getCompositeData().getContracts().containsType( OrderType.QUOTE_ONLY))
            {
                getWhatToShowBox().setSelectedItem( WhatToShowChoices.SECONDARY);
            }
            else
            {
                getWhatToShowBox().setSelectedItem( WhatToShowChoices.PRIMARY);
            }
            return;
        }
        super.updateWhatToShow( oldValue);
    }

    @Override
    protected void addExtraControls()
    {
        // This panel adds no extra controls to the base layout.
        return;
    }

    @Override
    public void onReset()
    {
        // A restored chart's edited contract list is cleared; the snapshot stays, so a later close
        // restores the chart's contracts.
        if ( this.contractData != null)
            getChart().getCompositeData().getContracts().clear();
        // The contract panel exists only after createPanels has run.
        if ( this.contractPanel != null)
            this.contractPanel.reset();
        super.onReset();
    }

    private void initRangeControls()
    {
        Range axisRange = null;
        // The current price range comes from the controller's value axis when there is one;
        // otherwise null is passed to the time period controls.
        if (this.chartController != null)
        {
            ValueAxis axis = this.chartController.getValueAxis();
            if (axis != null)
            {
                axisRange = axis.getRange();
            }
        }
        this.timePeriodPanel.init(
                this.getPeriod(),
                axisRange,
                (WhatToShow) this.getWhatToShowBox().getSelectedValue(),
                this.getBarSizeBox().getBarSize());

        // Saved time period values are loaded after init, so they override the defaults init
        // derived from the period and bar size.
        this.timePeriodPanel.load( getChartSettings());
    }

    /** With autofit on, the chart fits its contracts' prices, so no fixed price range is taken */
    public void setAutofitEnabled( boolean autofit)
    {
        this.timePeriodPanel.setRangeEnabled( !autofit);
    }

    private void addDefaultsCheckBox()
    {
        // The defaults check box is selected from the chart defaults and placed left-aligned in
        // the options panel.
        this.createChartFromDefaults.setSelected( getChartDefaults().isCreateFromDefaults());
        JPanel panel = new JPanel( new FlowLayout( FlowLayout.LEFT));
        panel.add( this.createChartFromDefaults);
        getOptionsPanel().add( panel);
    }

    /** The contract the graph settings panels start from: the edited graph's */
    public jclient.Contract2 getContract()
    {
        return getChart().getContract();
    }

    /** A graph settings panel took a new contract: the settings' listeners are told */
    public void update()
    {
        fireSettingsChanged();
    }

    public void setChanged( boolean changed)
    {
        // Forwards to setModified so the dialog records whether unsaved edits exist.
        setModified( changed);
    }

    /** The chart's main contract, the one the drawing pane works on; null while none is known */
    public jclient.ChartContract getMainContract()
    {
        return mainContract;
    }

    private jclient.ChartContract mainContract;
}
