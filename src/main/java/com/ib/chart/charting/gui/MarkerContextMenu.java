/*
 * Builds a context menu for the chart objects found under a click: a marker or text annotation, a
 * high/low data item, an indicator series, a plot series, a colour setting, panel and quote zone
 * options, hot buttons and the legend. The constructor adds these groups in a fixed order. A
 * separator comes before a group only once hasItems is set, and each helper's return value
 * replaces hasItems rather than adding to it. Many branches test the public static mode field and
 * take one path at 0 and another otherwise. Actions get this menu and reach its chart and plot
 * through the static accessors.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.ChartModel;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

import com.ib.chart.charting.quote.QuoteZone;

import com.ib.chart.settings.gui.ChartColorProvider;

import feature.search.recorder.Recordable;

import feature.selector.CompositeTask;

import solleza.data.HighLowDataItem;
import solleza.data.PlotSeries;

import solleza.freechartbridge.ChartSeries;

import solleza.indicator.Indicator;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

import jclient.AppContext;

import cybezo.data.series.IndicatorSeries;

import chart.settings.ChartColorMgr;

import ji18n.Language;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartAnnotation.ArrowEnd;
import belvalio.chart.TwsChartMarker;
import belvalio.chart.TwsTextAnnotation;

import veldaren.ActionPopupMenu;

import jutils.StringUtils;

import trader.action.BaseAction;
import trader.action.MenuAction;

import trader.common.IconRegistry;

import trader.common.TitleButtonIcon;

import trader.common.tag.DescriptionTag;

import trader.common.tag.TagConstants;

public class MarkerContextMenu extends ActionPopupMenu implements Recordable
{
    /**
     * Looked up once when the class loads and shared by every menu through getRemoveWarning.
     */
    private final static String removeAnnotationsWarning =
            Language.get("Remove_annotations_warning");

    /**
     * Selector handler registered for this menu
     */
    private CompositeTask menuHelper;

    private final ChartModel chart;

    /** The plot whose marks the menu was opened on: the handler's. */
    private final ChartPlot plot;

    /**
     * Set only by addDataItemActions, when the panel is in advanced mode and the settings item is
     * added. In mode 0 it decides at the end of the constructor whether the selector handler is
     * registered.
     */
    private boolean needsRefresh;

    private ChartPlot getPlot()
    {
        return plot;
    }

    /**
     * True once some group has added items, and read by addSeparatorIfNeeded. Because each group
     * overwrites it, a later group that adds nothing, such as a zone miss, sets it back to false.
     */
    private boolean hasItems;

    /**
     * One remove action instance, added by both addMarkerActions and addTextActions.
     */
    private final BaseAction removeAction = new RemoveSelectedAction(this,
            TagConstants.REMOVE_MARKER, IconRegistry.REMOVE_MARKER);

    /**
     * Generic hide action, which addMarkerActions may add from several branches.
     */
    private final BaseAction hideAction =
            new ShowAction(this,
                    TagConstants.HIDE_MARKER, IconRegistry.HIDE_MARKER);

    /**
     * Builds the context menu for whichever of the given chart objects are present.
     */
    public MarkerContextMenu(ChartModel chart, ChartMouseHandler2 host,
                             MouseEvent me, Rectangle2D plotArea, AnnotatedPlot octoplot,
                             TwsChartMarker marker, ArrowEnd arrowEnd,
                             HighLowDataItem hdi, IndicatorSeries indicatorSeries, PlotSeries zone,
                             ChartColorProvider settings,
                             boolean isChartSettings, boolean canDisplayHideOption,
                             QuoteZone quotezone, boolean hotButtonsHidden,
                             boolean legendActionHidden)
    {
        super();
        // Copied once so the whole build uses a single mode value.
        int mode = MarkerContextMenu.mode;
        this.chart = chart;
        // Taken from the mouse handler. Every plot-bound action built here gets it through
        // getPlot.
        this.plot = host.getPlot();

        menuHelper = new CompositeTask();

        // In mode 0 this group runs only for a non-null marker. A text annotation gets only the
        // text actions, and any other marker gets the marker actions.
        if (mode != 0 || marker != null)
        {
            if (mode == 0)
            {
                addSeparatorIfNeeded();
            }
            if (marker.isTextAnnotation())
            {
                hasItems = addTextActions(getPlot(), host, me, plotArea,
                        (TwsTextAnnotation) marker);
                // Outside mode 0 the marker actions follow the text actions, and their result
                // replaces the text group's hasItems.
                if (mode != 0)
                {
                    hasItems = addMarkerActions(chart.getChartWindow().getFrame(),
                            getPlot(), chart.getColorManager(),
                            host, me, plotArea, marker, arrowEnd);
                }
            }
            else
            {
                hasItems = addMarkerActions(chart.getChartWindow().getFrame(),
                        getPlot(), chart.getColorManager(),
                        host, me, plotArea, marker, arrowEnd);
            }
        }

        // The remaining groups follow the same pattern: a separator if items exist, then the
        // helper, whose result becomes hasItems.
        if (hdi != null)
        {
            addSeparatorIfNeeded();
            hasItems = addDataItemActions(chart.getChartWindow().getFrame(),
                    chart.getColorManager(), hdi);
        }

        if (indicatorSeries != null)
        {
            addSeparatorIfNeeded();
            hasItems = addIndicatorActions(indicatorSeries);
        }

        if (zone != null)
        {
            addSeparatorIfNeeded();
            hasItems = addZoneActions(octoplot, zone);
        }

        if (settings != null)
        {
            addSeparatorIfNeeded();
            // The label fills the CONFIGURE_COLOR template with the provider's colour name. This
            // group always counts as having items.
            String text = StringUtils.format(
                    TagConstants.CONFIGURE_COLOR.getText(),
                    new String[] {settings.getColorName()});
            add(new ChartSettingsAction2(this, text,
                    IconRegistry.CONFIGURE_COLOR, settings));
            hasItems = true;
        }

        // hideOption first carries isChartSettings. In mode 0, after the chart settings item, it
        // is replaced by canDisplayHideOption, so only outside mode 0 does isChartSettings also
        // decide the hide panel item.
        boolean hideOption = isChartSettings;
        if (mode == 0)
        {
            if (hideOption)
            {
                addSeparatorIfNeeded();
                add(new ChartSettingsAction(this,
                        TagConstants.CHART_SETTINGS.getText(),
                        IconRegistry.CHART_SETTINGS, chart));
                hasItems = true;
            }
            hideOption = canDisplayHideOption;
        }

        if (hideOption)
        {
            addSeparatorIfNeeded();
            add(new HidePanelAction(this,
                    Language.format("Hide_sth", new String[] {
                            TagConstants.PANEL.getText()
                    }), chart));
            hasItems = true;
        }

        // In mode 0 this group needs a quote zone. It adds a hide item, then a configure item only
        // if the zone reports itself configurable.
        if (mode != 0 || quotezone != null)
        {
            if (mode == 0)
            {
                addSeparatorIfNeeded();
                add(new HideQuoteZoneAction(this,
                        Language.format("Hide_sth", new String[] {
                                TagConstants.QUOTE_ZONE.getText()
                        }), chart));
            }
            if (quotezone.configurable())
            {
                add(new QuoteZoneAction(this,
                        Language.format("Configure_sth", new String[] {
                                TagConstants.QUOTE_ZONE.getText()
                        }), chart, quotezone));
            }
            hasItems = true;
        }

        // In mode 0 addSection is reused: first for hot buttons, then for the legend block, and
        // finally it carries needsRefresh to decide on selector registration.
        boolean addSection = hotButtonsHidden;
        if (mode == 0)
        {
            if (addSection)
            {
                addSeparatorIfNeeded();
                add(new HotButtonsAction(this, Language.get("Hide_Hot_Buttons")).toMenuItem());
                if (mode == 0)
                {
                    // The configure item needs a hot buttons bar on the panel; the hide item is
                    // added without one.
                    if (chart.getPanel().getHotButtonsBar() != null)
                    {
                        // Reuses the hot buttons bar's own "Buttons" action and renames only the
                        // menu item made from it, so the shared action's text is kept.
                        final MenuAction action = chart.getPanel()
                                .getHotButtonsBar()
                                .getActions()
                                .getAction("Buttons");
                        JMenuItem item = action.toMenuItem();
                        item.setText(Language.format("Configure_sth", new String[] {
                                Language.get("Buttons")
                        }));
                        add(item);
                    }
                }
                hasItems = true;
            }
            addSection = legendActionHidden;
        }

        if (mode == 0)
        {
            // The legend block adds a hide item, then between separators the legend, legend
            // options, zoom and time and sales items, and finally chart settings.
            if (addSection)
            {
                addSeparatorIfNeeded();
                add(new ChartCommandAction(this, Language.format("Hide_sth", new String[] {
                        Language.get("Legend")
                })).toMenuItem());
                addSeparator();
                add(chart.getChartWindow().getChart().getLegendAction());
                add(chart.getChartWindow().getChart().getLegendOptionsAction());
                JMenuItem item = chart.getChartWindow().getChart()
                        .getZoomInAction()
                        .createMenuItemWithIcon(true);
                // Zoom and time and sales items are built from the chart's shared actions and
                // relabelled only on the item.
                item.setText(TagConstants.ZOOM.getLabel());
                add(item);
                item = chart.getChartWindow().getChart().getTimeSalesAction().createMenuItemWithIcon(true);
                item.setText(TagConstants.TIME_SALES.getLabel());
                add(item);
                addSeparator();
                add(chart.getChartWindow().getChart().getChartSettingsAction());
                hasItems = true;
            }
            addSection = needsRefresh;
        }

        // Outside mode 0, addSection still holds hotButtonsHidden at this point, so that flag
        // decides registration.
        if (addSection)
        {
            // register to reset all selectors
            AppContext.getInstance().getSelectors().getMenuBuilder().buildElement(this, menuHelper);
        }
    }

    /**
     *
     * @param frame
     * @param colorMgr
     * @param hdi
     * @return
     */
    private boolean addDataItemActions(JFrame frame,
                                       ChartColorMgr colorMgr, HighLowDataItem hdi)
    {
        final int mode;
        boolean state;
        mode = MarkerContextMenu.mode;
        String text;
        TitleButtonIcon icon;

        // Text and icon follow the hidden state: a hidden item offers Show, a visible one offers
        // Hide.
        text = hdi.isHidden() ?
                TagConstants.SHOW_DATA_ITEM.getText() :
                TagConstants.HIDE_DATA_ITEM.getText();

        icon = hdi.isHidden() ?
                IconRegistry.SHOW_DATA_ITEM :
                IconRegistry.HIDE_DATA_ITEM;

        add(new HighLowToggleAction(this, text, icon, hdi));

        // state then carries each check in turn: hidden, has label, has line, advanced mode. In
        // mode 0 a visible item gets edit and colour items, then label, line and settings items as
        // each check passes.
        state = hdi.isHidden();

        if (mode == 0)
        {
            if (!state)
            {
                add(new HighLowEditAction(this,
                        TagConstants.EDIT_DATA_ITEM.getText(),
                        IconRegistry.EDIT_DATA_ITEM, frame, hdi));
                add(new HighLowColorAction(this,
                        TagConstants.DATA_ITEM_COLOR.getText(),
                        IconRegistry.DATA_ITEM_COLOR, frame, colorMgr, hdi));
                state = hdi.hasLabel();
                if (mode == 0)
                {
                    if (state)
                    {
                        add(new HighLowLabelAction(this, TagConstants.DATA_ITEM_LABEL, IconRegistry.DATA_ITEM_LABEL, hdi));
                    }
                    state = hdi.hasLine();
                }
                if (mode == 0)
                {
                    if (state)
                    {
                        add(new HighLowLineAction(this, TagConstants.DATA_ITEM_LINE, IconRegistry.DATA_ITEM_LINE, hdi));
                    }
                    state = chart.getPanel().isAdvancedMode();
                }
                if (mode == 0)
                {
                    if (state)
                    {
                        needsRefresh = true;
                        add(new HighLowSettingsAction(this,
                                TagConstants.DATA_ITEM_SETTINGS, IconRegistry.DATA_ITEM_SETTINGS, frame, hdi));
                    }
                }
            }
            // In mode 0 the group always reports items, since the toggle is always added.
            // Otherwise the result is the item's hidden state.
            state = true;
        }
        return state;
    }

    /**
     * Add all available marker actions with the given marker.
     *
     * @param frame
     *            Frame
     * @param plot
     *            ChartPlot
     * @param colorMgr
     *            ChartColorMgr
     * @param host
     *            ChartMouseHandler2
     * @param me
     *            MouseEvent
     * @param plotArea
     *            Rectangle2D
     * @param marker
     *            TwsChartMarker
     * @param arrowEnd
     *            ArrowEnd
     */
    private boolean addMarkerActions(JFrame frame,
                                     ChartPlot plot, ChartColorMgr colorMgr,
                                     ChartMouseHandler2 host, MouseEvent me, Rectangle2D plotArea,
                                     TwsChartMarker marker, ArrowEnd arrowEnd)
    {
        final int mode;
        boolean state;
        mode = MarkerContextMenu.mode;
        // Unlock for a locked marker, Lock otherwise.
        DescriptionTag label = marker.isLocked() ?
                TagConstants.UNLOCK_MARKER :
                TagConstants.LOCK_MARKER;
        add(new LockMarkerAction(this, label,
                IconRegistry.LOCK_MARKER, plot, marker));

        state = marker.isLocked();

        // In mode 0 this block adds exactly one hide item. A locked marker gets the locked variant
        // and a non-axis marker the generic one. A horizontal axis marker gets the horizontal
        // variant, a pinned vertical one the pinned variant, and any other the generic one.
        hideActions:
        {
            if (mode == 0)
            {
                if (state)
                {
                    add(new HideLockedMarkerAction(this,
                            TagConstants.HIDE_LOCKED_MARKER, IconRegistry.HIDE_MARKER));
                    break hideActions;
                }
                state = marker.isAxisMarker();
            }

            if (!state)
            {
                add(hideAction);
                break hideActions;
            }

            // In mode 0 the cast is reached only after isAxisMarker returned true.
            TwsAxisMarker am = (TwsAxisMarker) marker;
            state = am.isHorizontal();
            if (mode == 0 && state)
            {
                add(new HideHorizontalMarkerAction(this,
                        TagConstants.HIDE_HORIZONTAL_MARKER, IconRegistry.HIDE_MARKER));
            }
            else
            {
                if (mode == 0)
                {
                    state = am.isPinned();
                }
                if (state)
                {
                    add(new HidePinnedMarkerAction(this,
                            TagConstants.HIDE_PINNED_MARKER, IconRegistry.HIDE_MARKER));
                    if (mode != 0)
                    {
                        add(hideAction);
                    }
                }
                else
                {
                    add(hideAction);
                }
            }
            if (mode != 0)
            {
                add(hideAction);
            }
        }

        // remove marker
        add(removeAction);

        add(new TrendlineThicknessAction(plot, marker).createMenu());

        // edit marker
        add(new ColorSettingsAction(this, TagConstants.EDIT_MARKER,
                IconRegistry.EDIT_MARKER, frame, plot, colorMgr, marker));

        // In mode 0 an annotation gets arrow items. When the clicked end already has an arrow it
        // gets a remove item, worded for both ends when arrowEnd is BOTH. Otherwise it gets the
        // add-arrow button.
        state = marker.isAnnotation();
        if (mode == 0)
        {
            TwsChartAnnotation anno;
            if (state)
            {
                anno = (TwsChartAnnotation) marker;
                if (arrowEnd.hasArrow(anno))
                {
                    DescriptionTag tag = arrowEnd == ArrowEnd.BOTH ?
                            TagConstants.REMOVE_ARROWS :
                            TagConstants.REMOVE_ARROW;
                    add(new ArrowEndAction2(this, tag,
                            IconRegistry.REMOVE_ARROW, plot, anno, arrowEnd));
                }
                else
                {
                    add(new ArrowAnnotationActions(plot, anno, arrowEnd).createToolButton());
                }
            }
            // In mode 0 the plot-point and marker-point items are added for every marker. state
            // then becomes whether the chart supports marker actions.
            add(new ChartMouseAction2(this,
                    TagConstants.PLOT_POINT, IconRegistry.PLOT_POINT, host, me, plotArea));
            add(new ChartMouseAction(this,
                    TagConstants.MARKER_POINT, IconRegistry.MARKER_POINT, host, me, plotArea, marker));
            state = chart.supportsMarkerActions();
        }
        if (mode == 0)
        {
            // The extra section is only for horizontal axis markers on charts that support marker
            // actions. An active marker gets action and remove items, an inactive one gets a show
            // item.
            if (state && marker.isAxisMarker())
            {
                TwsAxisMarker am = (TwsAxisMarker) marker;
                if (am.isHorizontal())
                {
                    addSeparator();
                    if (am.isActive())
                    {
                        add(new AxisMarkerAction(this,
                                TagConstants.AXIS_MARKER_ACTION,
                                IconRegistry.AXIS_MARKER_ACTION, am));

                        add(new RemoveMarkerAction2(this,
                                TagConstants.REMOVE_AXIS_MARKER,
                                IconRegistry.REMOVE_AXIS_MARKER, am, frame));
                    }
                    else
                    {
                        add(new ShowMarkerAction(this,
                                TagConstants.SHOW_AXIS_MARKER,
                                IconRegistry.SHOW_AXIS_MARKER, frame, am));
                    }
                }
            }
            // Mode 0 always reports items, since the lock and remove items are always added.
            state = true;
        }
        return state;
    }

    /**
     * Add all available text annotation actions.
     *
     * @param plotArea
     *            Rectangle2D
     */
    private boolean addTextActions(ChartPlot plot, ChartMouseHandler2 host,
                                   MouseEvent me, Rectangle2D plotArea, TwsTextAnnotation text)
    {
        add(new AnnotationEditAction(this,
                TagConstants.EDIT_TEXT, IconRegistry.EDIT_TEXT, text));
        add(new TextStyleAction(this,
                TagConstants.TEXT_STYLE, IconRegistry.TEXT_STYLE, plot, text));
        add(new TextDefaultsAction(this,
                TagConstants.TEXT_DEFAULTS, IconRegistry.TEXT_DEFAULTS, plot));

        // Uses the shared remove action. This group always reports items.
        add(removeAction);

        add(new TextAnnotationAction(this,
                TagConstants.TEXT_POINT, IconRegistry.TEXT_POINT, host, me, plotArea, text));
        return true;
    }

    /**
     * add actions for octo plot
     *
     * @param octoplot
     *            AnnotatedPlot
     * @param series
     *            PlotSeries
     */
    private boolean addZoneActions(AnnotatedPlot octoplot,
                                   PlotSeries series)
    {
        boolean state;
        boolean added;
        added = false;
        // Reads the static mode field directly on each call. In mode 0 an item appears only when
        // the plot contains the series, offering Hide for a visible series and Show otherwise. The
        // result is whether it was added, so a miss clears hasItems.
        state = octoplot.containsSeries(series);
        if (mode == 0)
        {
            if (state)
            {
                final String text = Language.format(series
                        .isVisible() ?
                        "Hide_sth" :
                        "Show_sth",
                        new String[] {
                                series.getName()
                        });
                final TitleButtonIcon icon = series.isVisible() ?
                        IconRegistry.HIDE_SERIES :
                        IconRegistry.SHOW_SERIES;
                add(new PlotDataAction(this, text, icon,
                        octoplot, series));
                added = true;
            }
            state = added;
        }
        return state;
    }

    /**
     * create popup menu items for given indicator
     * @param series
     *
     * @return state
     */
    private boolean addIndicatorActions(ChartSeries series)
    {
        int mode;
        boolean state;
        mode = MarkerContextMenu.mode;
        final Indicator indicator = series.getDataSet()
                .getIndicator();
        // In mode 0 the block stops early when the series has no indicator, or when the chart
        // settings hold no graph for the indicator's key. Otherwise it adds settings and
        // description items.
        indicatorActions:
        {
            if (mode == 0)
            {
                if (indicator == null)
                {
                    break indicatorActions;
                }
            }

            String description = indicator.getDescription(series.getDataSet());
            GraphKey key = indicator.getGraphKey(series.getDataSet());

            if (mode == 0)
            {
                if (chart.getDocument()
                        .getChartSettings()
                        .getGraphs()
                        .getGraph(key) == null)
                {
                    break indicatorActions;
                }
                add(new IndicatorSettingsAction(this,
                        TagConstants.INDICATOR_SETTINGS, IconRegistry.INDICATOR,
                        key, indicator));
            }
            add(new IndicatorDescriptionAction(this,
                    TagConstants.INDICATOR_DESCRIPTION, IconRegistry.INDICATOR, key,
                    description));
        }

        // A series whose source is not built in gets style and remove items, plus an options item
        // if its source has options. In mode 0 the group then always reports items.
        state = series.getSource().isBuiltIn();
        if (mode == 0)
        {
            if (!state)
            {
                add(new SeriesStyleMenu(chart, series).createMenu());
                add(new SeriesRemoveAction(this,
                        TagConstants.REMOVE_SERIES,
                        IconRegistry.REMOVE_SERIES, series));
                if (mode == 0 && series.getSource().getOptions() != null)
                {
                    add(new SeriesOptionsAction(this,
                            TagConstants.SERIES_OPTIONS, IconRegistry.SERIES_OPTIONS, series));
                }
            }
            state = true;
        }
        return state;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);

        // When the menu is hidden, a cleanup task for it is scheduled through StringUtils.runLater
        // instead of running inline.
        if (!visible)
        {
            StringUtils.runLater(new MenuCleanupTask(this));
        }
    }

    /**
     * Resets the selector handler of this menu.
     */
    public void clearSelectors()
    {
        // Resets the handler the constructor registers with the selector menu builder when its
        // last flag is set.
        menuHelper.reset();
    }

    /**
     * add separator to end of menu if we already have some actions.
     */
    private void addSeparatorIfNeeded()
    {
        // In mode 0 nothing is added before the first group that has items. Outside mode 0 a
        // separator is always added.
        if (mode == 0)
        {
            if (!hasItems)
            {
                return;
            }
        }

        addSeparator();
    }

    /**
     * @return the chart
     */
    static ChartModel getChartOf(MarkerContextMenu menu)
    {
        // Static accessors let the actions built with this menu reach its chart and plot.
        return menu.chart;
    }

    /**
     * @return the removeAnnotationsWarning
     */
    static String getRemoveWarning()
    {
        return removeAnnotationsWarning;
    }

    /**
     * @return the plot
     */
    static ChartPlot getPlotOf(MarkerContextMenu menu)
    {
        return menu.getPlot();
    }

    /**
     * Shared by all instances and raised by ChartToolBar.refresh when AppFlags.active is set. The
     * constructor and most helpers copy it once, while addZoneActions and addSeparatorIfNeeded
     * read it on every call.
     */
    public static int mode;
}
