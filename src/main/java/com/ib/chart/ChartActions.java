/*
 * Builds the chart's catalog of actions as static constants, each created once in the static
 * initializer, mostly from a number, key strings, an icon and a method name string such as
 * onToggleCrosshair, and then listed in ALL_ACTIONS. Further fields reuse those same objects
 * rather than copies: SPECIAL_ACTIONS and COMMON_ACTIONS, which the default-selection fields
 * alias, the per-version action and anchor fields, and role aliases such as CONDITIONAL.
 * isActionEnabled answers by scanning ALL_ACTIONS for a matching id. Because everything is static,
 * every user of this class shares these action objects and whatever enabled state they hold.
 */
package com.ib.chart;

import java.util.HashSet;

import chart.settings.ChartAction;
import chart.settings.GroupableChartAction;
import chart.settings.ToolBarSeparator;

import com.ib.chart.gui.ChartController;
import com.ib.chart.indicators.plugin.gui.IndicatorMenu;
import com.ib.chart.settings.gui.ChartTypeGroup;
import com.ib.chart.settings.gui.TileChartsGroup;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

public class ChartActions {
   private static final String REMOVE_UNWANTED_BAR_KEY = "Remove_Unwanted_Bar";
   private static final String ADD_NEW_CHART_KEY = "Add_New_Chart";
   private static final String UNDO_KEY = "Undo";
   private static final String REDO_KEY = "Redo";
   private static final String COMPARE_TO_INDEX_KEY = "Compare_to_index";
   private static final String HIDE_LEGEND_KEY = "Hide_Legend";
   /**
    * All of these public static finals are blank here and must be assigned exactly once in the
    * static block before class initialization ends. A new constant therefore needs both a field
    * and an assignment, placed ahead of any line, such as the ALL_ACTIONS array, that reads it.
    */
   public static final ChartAction NEW_CHART;
   public static final ChartAction OPEN_CHART;
   public static final ChartAction OPEN_CHART_IMAGE;
   public static final ChartAction OPEN_CHART_TEMPLATE;
   public static final ChartAction SAVE_CHART;
   public static final ChartAction SAVE_IMAGE;
   public static final ChartAction SAVE_CHART_TEMPLATE_AS;
   public static final ChartAction SAVE_CHART_TEMPLATE;
   public static final ChartAction PRINT;
   public static final ChartAction CLOSE;
   public static final ChartAction CHART_PARAMETERS;
   public static final ChartAction GO_TO;
   public static final ChartAction GO_TO_NOW;
   public static final ChartAction ADD_ANOTHER;
   public static final ChartAction CHART_CONFIGURATION;
   public static final ChartAction CONFIGURE_CHART_COLORS;
   public static final ChartAction REFRESH;
   public static final ChartAction CROSSHAIR;
   public static final ChartAction HORIZONTAL_LINE;
   public static final ChartAction VERTICAL_LINE;
   public static final ChartAction FREEHAND_MARKER;
   public static final ChartAction COPY_MARKER;
   public static final ChartAction CHART_TYPE;
   public static final ChartAction REMOVE_MARKER;
   public static final ChartAction REMOVE_ALL_MARKERS;
   public static final ChartAction INDICATORS;
   public static final ChartAction ZOOM_IN;
   public static final ChartAction ZOOM_OUT;
   public static final ChartAction TIME_SALES;
   public static final ChartAction ADD_HORIZONTAL_SPACE;
   public static final ChartAction REMOVE_HORIZONTAL_SPACE;
   public static final ChartAction FULL_SCREEN;
   public static final ChartAction DASHBOARD;
   public static final ChartAction HIGH_LOW_BARS;
   public static final ChartAction RESERVED_49;
   public static final ChartAction VOLUME;
   public static final ChartAction MODIFY_OR_REMOVE;
   public static final ChartAction CHART_TRADER;
   public static final ChartAction RESERVED_53;
   public static final ChartAction RESERVED_54;
   public static final ChartAction HISTORICAL_VOLATILITY;
   public static final ChartAction OPTION_IMPLIED_VOLATILITY;
   public static final ChartAction OPTION_OPEN_INTEREST;
   public static final ChartAction OPTION_VOLUME;
   public static final ChartAction FIBONACCI_LINE;
   public static final ChartAction REMOVE_UNWANTED_BAR;
   public static final ChartAction ADD_NEW_CHART;
   public static final ChartAction UNDO;
   public static final ChartAction REDO;
   public static final ChartAction TILE_CHARTS;
   public static final ChartAction COMPARE_TO_INDEX;
   public static final ChartAction TEXT_ANNOTATION;
   public static final ChartAction REMOVE_ALL_TEXT;
   public static final ChartAction RESERVED_71;
   public static final ChartAction RESERVED_72;
   public static final ChartAction INCREASE_BAR_WIDTH;
   public static final ChartAction DECREASE_BAR_WIDTH;
   public static final ChartAction SWITCH_BAR_SIZE;
   public static final ChartAction ADD_ALERT;
   /**
    * ARROWS is the only constant declared as ArrowListAction; it also fills a slot of the
    * ChartAction array and of SPECIAL_ACTIONS, so elsewhere in this class it is used through its
    * ChartAction type.
    */
   public static final ArrowListAction ARROWS;
   public static final ChartAction CLEAR_ALL_ANNOTATIONS;
   public static final ChartAction HIDE_LEGEND;
   public static final ChartAction HOT_BUTTONS;
   public static final ChartAction BUTTONS_PANEL;
   public static final ChartAction SEPARATOR;
   /**
    * Holds 67 slots but only 64 distinct objects. SEPARATOR fills four slots, and every other
    * declared action fills one, except RESERVED_49, which is absent. The array order, not the
    * action numbers, decides which entry isActionEnabled reaches first.
    */
   public static final ChartAction[] ALL_ACTIONS;
   /**
    * Raw, public and mutable HashSets, so any caller's add or remove changes them for every user,
    * and nothing checks element types. SPECIAL_ACTIONS ends up with four actions and
    * COMMON_ACTIONS with nine.
    */
   public static final HashSet SPECIAL_ACTIONS;
   public static final HashSet COMMON_ACTIONS;
   /**
    * The toolbar items selected in a new toolbar (simple mode), and the ones left unselected
    * otherwise.
    */
   public static final HashSet DEFAULT_SELECTED_ACTIONS;
   public static final HashSet DEFAULT_UNSELECTED_ACTIONS;
   /** Stands in for an action type that no action has. */
   public static final ChartAction defaultAction;
   /**
    * The actions that each config version added to saved toolbars, and the items they go after.
    * ChartToolbarUpdater applies them to toolbars saved before that version.
    */
   public static final ChartAction V8_ACTION;
   public static final ChartAction V8_ANCHOR;
   public static final ChartAction V10_ACTION;
   public static final ChartAction V10_ANCHOR;
   public static final ChartAction V12_ACTION;
   /**
    * The SECOND fields pair a second action with one version. V12 covers UNDO and REDO with anchor
    * CROSSHAIR, and ALL_ACTIONS lists these as CROSSHAIR, UNDO, REDO.
    */
   public static final ChartAction V12_SECOND_ACTION;
   public static final ChartAction V12_ANCHOR;
   public static final ChartAction V14_ACTION;
   /**
    * V14_ACTION names the same object as V10_ACTION. V14, V17, V23, V24, V25, V29, V30 and V33
    * have no ANCHOR field here.
    */
   public static final ChartAction V16_ACTION;
   public static final ChartAction V16_ANCHOR;
   public static final ChartAction V17_ACTION;
   public static final ChartAction V18_ACTION;
   public static final ChartAction V18_ANCHOR;
   public static final ChartAction V22_ACTION;
   public static final ChartAction V22_ANCHOR;
   public static final ChartAction V23_ACTION;
   public static final ChartAction V24_ACTION;
   public static final ChartAction V25_ACTION;
   public static final ChartAction V29_ACTION;
   public static final ChartAction V29_SECOND_ACTION;
   public static final ChartAction V30_ACTION;
   public static final ChartAction V30_SECOND_ACTION;
   public static final ChartAction V31_ACTION;
   public static final ChartAction V31_ANCHOR;
   public static final ChartAction V33_ACTION;
   /** The toolbar button that the chart enables only while its condition holds. */
   public static final ChartAction CONDITIONAL;
   /** Left off the toolbar in compact mode. */
   public static final ChartAction HIDDEN_IN_COMPACT_MODE;

   static {
      // The leading numbers are not in declaration order and leave gaps: SAVE_CHART_TEMPLATE takes
      // 78 between 6 and 7, and no action in this class uses 24 to 39 or 62 to 64.
      NEW_CHART = new ChartAction(0, "New_Chart", "onNew");
      OPEN_CHART = new ChartAction(1, "OpenChart", "onOpenChart");
      OPEN_CHART_IMAGE = new ChartAction(2, "OpenChartImage", "onOpenChartImage");
      OPEN_CHART_TEMPLATE = new ChartAction(3, "OpenChartTemplate", IconRegistry.OPEN_CHART_TEMPLATE_ICON, "onOpenChartTemplate", "OpenChartTemplate");
      SAVE_CHART = new ChartAction(4, "Save_chart", "onSaveChart");
      SAVE_IMAGE = new ChartAction(5, "Save_image", "onSaveImage");
      SAVE_CHART_TEMPLATE_AS = new ChartAction(6, "Save_chart_template_As", "onSaveChartTemplateAs");
      SAVE_CHART_TEMPLATE = new ChartAction(78, "Save_chart_template", "onSaveChartTemplate");
      PRINT = new ChartAction(7, "Print_Txt", IconRegistry.PRINT_ICON, "onPrint", "Print_Txt");
      CLOSE = new ChartAction(8, "Close", "onExit");
      CHART_PARAMETERS = new ChartAction(9, "Chart_Parameters_Menu", IconRegistry.CHART_PARAMETERS_ICON, "onPrimaryChartParameters", "Chart_Parameters_Menu");
      GO_TO = new ChartAction(10, "Go_To", IconRegistry.GO_TO_ICON, "onGoTo", "Go_To");
      GO_TO_NOW = new ChartAction(11, "Go_To_Now", IconRegistry.GO_TO_NOW_ICON, "onGoToNow", "Go_To_Now");
      ADD_ANOTHER = new ChartAction(12, "Add_Another", IconRegistry.ADD_ANOTHER_ICON, "onAddAnotherChart", "Add_Another");
      CHART_CONFIGURATION = new ChartAction(13, "Chart_Configuration", IconRegistry.CHART_CONFIGURATION_ICON, "onConfigure", "Chart_Configuration", true);
      CONFIGURE_CHART_COLORS = new ChartAction(14, "Configure_chart_colors_dot", IconRegistry.CHART_COLORS_ICON, "onConfigureChartColors", "Configure_chart_colors_dot");
      REFRESH = new ChartAction(15, "Refresh", IconRegistry.REFRESH_ICON, "onRefresh", "Refresh");
      CROSSHAIR = new ChartAction(16, "Crosshair", IconRegistry.CROSSHAIR_ICON, "onToggleCrosshair", "Crosshair");
      // The NonToolBarAction entries pass a method name but no trailing key string.
      // ChartWindowBase declares onAddHorizontalMarker and onAddVerticalMarker, as well as
      // onToggleCrosshair, under these same names.
      HORIZONTAL_LINE = new NonToolBarAction(17, "Horizontal_Line", IconRegistry.HORIZONTAL_LINE_ICON, "onAddHorizontalMarker");
      VERTICAL_LINE = new NonToolBarAction(18, "Vertical_Line", IconRegistry.VERTICAL_LINE_ICON, "onAddVerticalMarker");
      FREEHAND_MARKER = new NonToolBarAction(19, "Add_free_hand_marker", IconRegistry.FREEHAND_MARKER_ICON, "onAddFreehandMarker");
      COPY_MARKER = new NonToolBarAction(20, "Create_parallel_selected_marker", IconRegistry.COPY_MARKER_ICON, "onCopyMarker");
      CHART_TYPE = new ListChartAction(21, ChartTypeGroup.chartTypeTag, IconRegistry.CHART_TYPE_ICON, ChartTypeGroup.title);
      // GroupableChartAction calls take a TagConstants entry where the other calls take key
      // strings. REMOVE_MARKER, ZOOM_IN, TIME_SALES, FIBONACCI_LINE and TEXT_ANNOTATION are built
      // this way.
      REMOVE_MARKER = new GroupableChartAction(22, IconRegistry.REMOVE_MARKER_ICON, "onRemoveMarker", TagConstants.REMOVE_MARKER);
      REMOVE_ALL_MARKERS = new ChartAction(23, "Remove_all_markers", IconRegistry.REMOVE_ALL_MARKERS_ICON, "onRemoveAllMarker", "Remove_all_markers");
      INDICATORS = new ListChartAction(40, TagConstants.INDICATORS.getKey(), IndicatorMenu.icon, TagConstants.INDICATORS.getKey());
      ZOOM_IN = new GroupableChartAction(41, IconRegistry.ZOOM_IN_ICON, "onZoomIn", TagConstants.ZOOM_IN);
      ZOOM_OUT = new ChartAction(42, "Zoom_out", IconRegistry.ZOOM_OUT_ICON, "onZoomOut", "Zoom_out");
      TIME_SALES = new GroupableChartAction(43, IconRegistry.TIME_SALES_ICON, "onTimeSales", TagConstants.TIME_AND_SALES);
      ADD_HORIZONTAL_SPACE = new ChartAction(44, "Add_horizontal_space_to_chart", IconRegistry.ADD_HORIZONTAL_SPACE_ICON, "onAddHorizontalSpace", "Add_horizontal_space_to_chart");
      REMOVE_HORIZONTAL_SPACE = new ChartAction(45, "Remove_horizontal_space_from_chart", IconRegistry.REMOVE_HORIZONTAL_SPACE_ICON, "onRemoveHorizontalSpace", "Remove_horizontal_space_from_chart");
      FULL_SCREEN = new ChartAction(46, "Full_screen_chart", "onFullScreen");
      DASHBOARD = new ChartAction(47, "Chart_dashboard", IconRegistry.DASHBOARD_ICON, "onOpenDashboard", "Chart_dashboard");
      HIGH_LOW_BARS = new ChartAction(48, "Show_High_Low_Bars", IconRegistry.HIGH_LOW_BARS_ICON, "onToggleBarType", "Show_High_Low_Bars");
      // RESERVED_49 gets an empty key, a null icon and an empty method name, like the other
      // reserved entries. It is the one declared action left out of ALL_ACTIONS, so
      // isActionEnabled never inspects it.
      RESERVED_49 = new NonToolBarAction(49, "", null, "");
      VOLUME = new ChartAction(50, "Show_hide_volume", IconRegistry.VOLUME_ICON, "onShowHideVolume", "Show_hide_volume");
      MODIFY_OR_REMOVE = new ListChartAction(51, "Modify_or_Remove", IconRegistry.MODIFY_OR_REMOVE, "Modify_or_Remove");
      CHART_TRADER = new ChartAction(52, "Chart_Trader", IconRegistry.CHART_TRADER_ICON, "onOpenChartTrader", "Chart_Trader");
      RESERVED_53 = new NonToolBarAction(53, "", null, "");
      RESERVED_54 = new NonToolBarAction(54, "", null, "");
      HISTORICAL_VOLATILITY = new NonToolBarAction(55, "Historical_Volatility", IconRegistry.VOLATILITY_ICON, "onHistoricalVolatility");
      OPTION_IMPLIED_VOLATILITY = new NonToolBarAction(56, "Option_Implied_Volatility", IconRegistry.VOLATILITY_ICON, "onOptionVolatility");
      OPTION_OPEN_INTEREST = new NonToolBarAction(57, "Option_Open_Interest", IconRegistry.VOLATILITY_ICON, "onOptionOpenInterest");
      OPTION_VOLUME = new NonToolBarAction(58, "Option_Volume", IconRegistry.VOLATILITY_ICON, "onOptionVolume");
      FIBONACCI_LINE = new GroupableChartAction(59, IconRegistry.FIBONACCI_ICON, "onAddFibonacciLine", TagConstants.FIBONACCI);
      REMOVE_UNWANTED_BAR = new NonToolBarAction(60, "Remove_Unwanted_Bar", IconRegistry.REMOVE_BAR_ICON, "onRemoveBar");
      ADD_NEW_CHART = new ChartAction(61, "Add_New_Chart", IconRegistry.ADD_SUB_CHART_ICON, "onAddSubChart", "Add_New_Chart");
      UNDO = new ChartAction(65, "Undo", IconRegistry.UNDO_ICON, "onUndo", "Undo");
      REDO = new ChartAction(66, "Redo", IconRegistry.REDO_ICON, "onRedo", "Redo");
      TILE_CHARTS = new ListChartAction(67, "Tile_Charts", IconRegistry.TILE_CHARTS_ICON, TileChartsGroup.title);
      COMPARE_TO_INDEX = new ChartAction(68, "Compare_to_index", IconRegistry.COMPARE_TO_INDEX_ICON, "onCompareToIndex", "Compare_to_index");
      TEXT_ANNOTATION = new GroupableChartAction(69, IconRegistry.TEXT_ANNOTATION_ICON, "onAddTextAnnotation", TagConstants.TEXT_ANNOTATION);
      // Both key slots come from the same TagConstants getKey call, so they cannot drift apart;
      // ADD_ALERT below does the same.
      REMOVE_ALL_TEXT = new ChartAction(70, TagConstants.REMOVE_ALL_TEXT.getKey(), IconRegistry.REMOVE_ALL_TEXT_ICON, "onRemoveAllText", TagConstants.REMOVE_ALL_TEXT.getKey());
      RESERVED_71 = new NonToolBarAction(71, "", null, "");
      RESERVED_72 = new NonToolBarAction(72, "", null, "");
      INCREASE_BAR_WIDTH = new ChartAction(73, "Increase_Bar_Width", IconRegistry.INCREASE_BAR_WIDTH_ICON, "onInflateBar", "Increase_Bar_Width");
      DECREASE_BAR_WIDTH = new ChartAction(74, "Decrease_Bar_Width", IconRegistry.DECREASE_BAR_WIDTH_ICON, "onDeflateBar", "Decrease_Bar_Width");
      SWITCH_BAR_SIZE = new ChartAction(75, "Switch_bar_size", IconRegistry.SWITCH_BAR_SIZE_ICON, "onChangeBarSize", "Switch_bar_size");
      ADD_ALERT = new ChartAction(76, TagConstants.ALERT.getKey(), IconRegistry.ALERT_ICON, "onAddAlert", TagConstants.ALERT.getKey());
      // ARROWS is built from its number alone, with no key, icon or method name passed here.
      ARROWS = new ArrowListAction(77);
      CLEAR_ALL_ANNOTATIONS = new ChartAction(79, "Clear_All_Annotations", IconRegistry.CLEAR_ALL_ANNOTATIONS_ICON, "onClearAllAnnotation", "Clear_All_Annotations");
      HIDE_LEGEND = new NonToolBarAction(80, "Hide_Legend", IconRegistry.LEGEND_ICON, "onToggleLegend");
      // HOT_BUTTONS and BUTTONS_PANEL pass a null icon; onShowHotButtons matches a method that
      // ChartWindowBase declares.
      HOT_BUTTONS = new ChartAction(81, "Hot_Buttons", null, "onShowHotButtons", "Hot_Buttons");
      BUTTONS_PANEL = new ChartAction(82, "Buttons_Panel", null, "onShowButtonPanel", "Buttons_Panel");
      // A single ToolBarSeparator object is reused for every separator slot in ALL_ACTIONS and as
      // defaultAction, so an identity comparison with SEPARATOR matches all of them.
      SEPARATOR = new ToolBarSeparator();
      ALL_ACTIONS = new ChartAction[]{CHART_PARAMETERS, CHART_TRADER, DASHBOARD, NEW_CHART, OPEN_CHART, OPEN_CHART_IMAGE, OPEN_CHART_TEMPLATE, SAVE_CHART, SAVE_IMAGE, SAVE_CHART_TEMPLATE_AS, SAVE_CHART_TEMPLATE, PRINT, CLOSE, HISTORICAL_VOLATILITY, OPTION_IMPLIED_VOLATILITY, OPTION_OPEN_INTEREST, OPTION_VOLUME, GO_TO, GO_TO_NOW, ADD_ANOTHER, INDICATORS, TEXT_ANNOTATION, REMOVE_ALL_TEXT, ADD_NEW_CHART, COMPARE_TO_INDEX, TILE_CHARTS, MODIFY_OR_REMOVE, HIGH_LOW_BARS, VOLUME, TIME_SALES, SEPARATOR, CHART_TYPE, ZOOM_IN, ZOOM_OUT, CROSSHAIR, UNDO, REDO, ARROWS, FREEHAND_MARKER, CLEAR_ALL_ANNOTATIONS, ADD_ALERT, COPY_MARKER, FIBONACCI_LINE, REMOVE_MARKER, REMOVE_ALL_MARKERS, REMOVE_UNWANTED_BAR, SEPARATOR, SWITCH_BAR_SIZE, RESERVED_71, RESERVED_72, ADD_HORIZONTAL_SPACE, REMOVE_HORIZONTAL_SPACE, RESERVED_53, RESERVED_54, INCREASE_BAR_WIDTH, DECREASE_BAR_WIDTH, SEPARATOR, CONFIGURE_CHART_COLORS, REFRESH, CHART_CONFIGURATION, SEPARATOR, FULL_SCREEN, HORIZONTAL_LINE, VERTICAL_LINE, HIDE_LEGEND, HOT_BUTTONS, BUTTONS_PANEL};
      SPECIAL_ACTIONS = new HashSet();
      SPECIAL_ACTIONS.add(VOLUME);
      SPECIAL_ACTIONS.add(CONFIGURE_CHART_COLORS);
      SPECIAL_ACTIONS.add(ADD_ALERT);
      SPECIAL_ACTIONS.add(ARROWS);
      COMMON_ACTIONS = new HashSet();
      COMMON_ACTIONS.add(CHART_TYPE);
      COMMON_ACTIONS.add(ZOOM_IN);
      COMMON_ACTIONS.add(ZOOM_OUT);
      COMMON_ACTIONS.add(CROSSHAIR);
      COMMON_ACTIONS.add(HIGH_LOW_BARS);
      COMMON_ACTIONS.add(TEXT_ANNOTATION);
      COMMON_ACTIONS.add(INCREASE_BAR_WIDTH);
      COMMON_ACTIONS.add(DECREASE_BAR_WIDTH);
      COMMON_ACTIONS.add(CHART_CONFIGURATION);
      // These assign references, not copies: DEFAULT_SELECTED_ACTIONS is the very COMMON_ACTIONS
      // set and DEFAULT_UNSELECTED_ACTIONS is SPECIAL_ACTIONS. For example, adding REFRESH to
      // DEFAULT_SELECTED_ACTIONS would also put it into COMMON_ACTIONS.
      DEFAULT_SELECTED_ACTIONS = COMMON_ACTIONS;
      DEFAULT_UNSELECTED_ACTIONS = SPECIAL_ACTIONS;
      defaultAction = SEPARATOR;
      // Each added action goes after the item that precedes it in ALL_ACTIONS.
      V8_ACTION = CHART_TRADER;
      V8_ANCHOR = CHART_PARAMETERS;
      V10_ACTION = FIBONACCI_LINE;
      V10_ANCHOR = COPY_MARKER;
      V12_ACTION = REDO;
      V12_SECOND_ACTION = UNDO;
      V12_ANCHOR = CROSSHAIR;
      V14_ACTION = FIBONACCI_LINE;
      V16_ACTION = COMPARE_TO_INDEX;
      V16_ANCHOR = ADD_NEW_CHART;
      V17_ACTION = REMOVE_UNWANTED_BAR;
      V18_ACTION = TILE_CHARTS;
      V18_ANCHOR = COMPARE_TO_INDEX;
      V22_ACTION = TEXT_ANNOTATION;
      V22_ANCHOR = INDICATORS;
      V23_ACTION = REMOVE_ALL_TEXT;
      V24_ACTION = ADD_NEW_CHART;
      V25_ACTION = MODIFY_OR_REMOVE;
      V29_ACTION = INCREASE_BAR_WIDTH;
      V29_SECOND_ACTION = DECREASE_BAR_WIDTH;
      V30_ACTION = ARROWS;
      V30_SECOND_ACTION = FREEHAND_MARKER;
      V31_ACTION = ADD_ALERT;
      V31_ANCHOR = CLEAR_ALL_ANNOTATIONS;
      V33_ACTION = SAVE_CHART_TEMPLATE;
      // These are also plain aliases. CONDITIONAL is the ADD_ALERT object, which is also
      // V31_ACTION and a member of SPECIAL_ACTIONS, and HIDDEN_IN_COMPACT_MODE is DASHBOARD.
      CONDITIONAL = ADD_ALERT;
      HIDDEN_IN_COMPACT_MODE = DASHBOARD;
   }

   /**
    * Scans ALL_ACTIONS in array order and returns isEnabled of the first entry whose getId equals
    * actionId, so with a repeated id the earlier slot wins. Each call makes a linear pass over up
    * to 67 slots.
    */
   public static boolean isActionEnabled(int actionId) {
      ChartAction[] actions = ALL_ACTIONS;
      int length = actions.length;

      for(int index = 0; index < length; ++index) {
         ChartAction chartAction = actions[index];
         int actionTag = chartAction.getId();
         if(actionTag == actionId) {
            return chartAction.isEnabled();
         }
      }

      // Reached when no entry reports the id, so an unknown id reads the same as a disabled
      // action.
      return false;
   }
}
