/*
 * Holds a chart window's configurable colors: one AdjustableChartColor for each chart part and an
 * ordered list of chart line colors, each with a screen and a print color and the defaults it was
 * built with. createDefault builds the full set. A manager from the bare constructor has every
 * part color null and no line colors. Many getters are aliases that return the same object as
 * another getter, so changing a color through one changes it for all of them. restoreDefaults
 * walks every color through allColors and raises the changed flag, which stays raised until a
 * caller clears it with setChanged(false).
 */
package chart.settings;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * The colors of a chart window: one adjustable color for each part of a chart, the colors of
 * the chart lines in the order they are used, and a flag telling that a color was changed since
 * the colors were last saved.
 */
public class ChartColorMgr implements Xmlable, DontObfuscate {

    /** Background of chart tool tips */
    public static final ChartDisplayColor TOOLTIP_COLOR = ConstantChartColor.TOOLTIP;

    /** The foreground and background a color row is previewed on by default */
    public static class DefaultColors {
        /**
         * Both fields are final and Color objects are immutable. getDefaultColors builds a new
         * pair on each call, so a pair already handed out keeps the colors it was made with even
         * after the manager's colors change.
         */
        private final Color foreground;
        private final Color background;

        public DefaultColors(Color foreground, Color background) {
            this.foreground = foreground;
            this.background = background;
        }

        public Color getForeground() {
            return foreground;
        }

        public Color getBackground() {
            return background;
        }
    }
    /**
     * Each field holds the one live color object for a chart part. None is created here;
     * createDefault assigns every one. Getters hand out these objects themselves rather than
     * copies, so a caller that sets a color through them changes the manager.
     */
    private AdjustableChartColor m_background;
    private AdjustableChartColor m_gridline;
    private AdjustableChartColor m_trendline;
    private AdjustableChartColor m_selectedTrendline;
    private AdjustableChartColor m_crosshair;
    private AdjustableChartColor m_barUp;
    private AdjustableChartColor m_barDown;
    private AdjustableChartColor m_barBase;
    private AdjustableChartColor m_vwap;
    private AdjustableChartColor m_lastHighlight;
    private AdjustableChartColor m_bidHighlight;
    private AdjustableChartColor m_askHighlight;
    private AdjustableChartColor m_highHighlight;
    private AdjustableChartColor m_lowHighlight;
    private AdjustableChartColor m_cursorPriceHighlight;
    private AdjustableChartColor m_selectedBar;
    private AdjustableChartColor m_firstTagged;
    private AdjustableChartColor m_secondTagged;
    private AdjustableChartColor m_thirdTagged;
    private AdjustableChartColor m_fourthTagged;
    private AdjustableChartColor m_fifthTagged;
    private AdjustableChartColor m_modeLine;
    private AdjustableChartColor m_hiddenItem;
    private AdjustableChartColor m_scaleTopPrice;
    private AdjustableChartColor m_scaleStartPrice;
    private AdjustableChartColor m_scaleBottomPrice;
    private AdjustableChartColor m_alertLine;
    private AdjustableChartColor m_longPosition;
    private AdjustableChartColor m_shortPosition;
    private AdjustableChartColor m_openLine;
    private AdjustableChartColor m_closeLine;
    private AdjustableChartColor m_text;
    private AdjustableChartColor m_bullishExtended;
    private AdjustableChartColor m_bearishExtended;
    private AdjustableChartColor m_openExtended;
    private AdjustableChartColor m_closeExtended;
    private AdjustableChartColor m_buyOrder;
    private AdjustableChartColor m_sellOrder;
    private AdjustableChartColor m_untransmittedBuyOrder;
    private AdjustableChartColor m_untransmittedSellOrder;
    /**
     * The line colors in the order lines take them. getChartLineColor wraps around this list by
     * index modulo its size, and allColors appends the list after the part colors.
     */
    private ArrayList m_chartLineColors = new ArrayList();
    /**
     * Marked transient, so Java serialization leaves it out and a deserialized manager starts with
     * the flag false. In this class only restoreDefaults raises it.
     */
    private transient boolean changed;

    /**
     * @return a manager holding the default colors
     */
    public static ChartColorMgr createDefault() {
        // Each constructor call passes a key, a screen color and a print color. The two colors
        // become both the current and the default colors, so restoreDefaults later returns every
        // part to exactly these values. The key is the name AdjustableChartColor.getName looks up
        // for display.
        ChartColorMgr result = new ChartColorMgr();
        result.m_background = new AdjustableChartColor("Background", Color.WHITE, Color.WHITE);
        result.m_gridline = new AdjustableChartColor("Chart_gridline", new Color(220, 220, 220), Color.LIGHT_GRAY);
        result.m_trendline = new AdjustableChartColor("Chart_trendline", Color.BLUE, Color.BLACK);
        result.m_selectedTrendline = new AdjustableChartColor("Chart_selected_trendline", Color.MAGENTA, Color.DARK_GRAY);
        result.m_crosshair = new AdjustableChartColor("Chart_crosshair", Color.GRAY, Color.GRAY);
        result.m_barUp = new AdjustableChartColor("Chart_bar_up", new Color(0, 153, 0), Color.BLACK);
        result.m_barDown = new AdjustableChartColor("Chart_bar_down", Color.RED, Color.GRAY);
        result.m_barBase = new AdjustableChartColor("Chart_bar_base", Color.BLACK, Color.BLACK);
        result.m_vwap = new AdjustableChartColor("VWAP", Color.ORANGE, Color.DARK_GRAY);
        result.m_lastHighlight = new AdjustableChartColor("Last_highlight", Color.BLACK, Color.BLACK);
        result.m_bidHighlight = new AdjustableChartColor("Bid_highlight", Color.BLUE, Color.DARK_GRAY);
        result.m_askHighlight = new AdjustableChartColor("Ask_highlight", Color.RED, Color.DARK_GRAY);
        result.m_highHighlight = new AdjustableChartColor("High_highlight", new Color(0, 153, 0), Color.DARK_GRAY);
        result.m_lowHighlight = new AdjustableChartColor("Low_highlight", new Color(204, 0, 0), Color.DARK_GRAY);
        result.m_cursorPriceHighlight = new AdjustableChartColor("Cursor_price_highlight", Color.DARK_GRAY, Color.DARK_GRAY);
        result.m_selectedBar = new AdjustableChartColor("Chart_selected_bar", Color.CYAN, Color.GRAY);
        result.m_firstTagged = new AdjustableChartColor("First_tagged_color", new Color(255, 153, 0), Color.GRAY);
        result.m_secondTagged = new AdjustableChartColor("Second_tagged_color", new Color(153, 0, 204), Color.GRAY);
        result.m_thirdTagged = new AdjustableChartColor("Third_tagged_color", new Color(0, 153, 153), Color.GRAY);
        result.m_fourthTagged = new AdjustableChartColor("Fourth_tagged_color", new Color(153, 102, 51), Color.GRAY);
        result.m_fifthTagged = new AdjustableChartColor("Fifth_tagged_color", new Color(255, 102, 153), Color.GRAY);
        result.m_modeLine = new AdjustableChartColor("Mode_line", Color.DARK_GRAY, Color.DARK_GRAY);
        result.m_hiddenItem = new AdjustableChartColor("Hidden_item", Color.LIGHT_GRAY, Color.LIGHT_GRAY);
        result.m_scaleTopPrice = new AdjustableChartColor("Scale_top_price", new Color(0, 153, 0), Color.DARK_GRAY);
        result.m_scaleStartPrice = new AdjustableChartColor("Scale_start_price", Color.BLUE, Color.DARK_GRAY);
        result.m_scaleBottomPrice = new AdjustableChartColor("Scale_bottom_price", Color.RED, Color.DARK_GRAY);
        result.m_alertLine = new AdjustableChartColor("Alert_line", Color.ORANGE, Color.DARK_GRAY);
        result.m_longPosition = new AdjustableChartColor("Long_position", new Color(0, 153, 0), Color.DARK_GRAY);
        result.m_shortPosition = new AdjustableChartColor("Short_position", Color.RED, Color.DARK_GRAY);
        result.m_openLine = new AdjustableChartColor("Open_line", new Color(102, 102, 102), Color.DARK_GRAY);
        result.m_closeLine = new AdjustableChartColor("Close_line", new Color(51, 51, 51), Color.DARK_GRAY);
        result.m_text = new AdjustableChartColor("Text", Color.BLACK, Color.BLACK);
        result.m_bullishExtended = new AdjustableChartColor("Bullish_extended", new Color(153, 204, 153), Color.LIGHT_GRAY);
        result.m_bearishExtended = new AdjustableChartColor("Bearish_extended", new Color(255, 153, 153), Color.LIGHT_GRAY);
        result.m_openExtended = new AdjustableChartColor("Open_extended", Color.GRAY, Color.LIGHT_GRAY);
        result.m_closeExtended = new AdjustableChartColor("Close_extended", Color.GRAY, Color.LIGHT_GRAY);
        result.m_buyOrder = new AdjustableChartColor("Buy_order", Color.BLUE, Color.BLACK);
        result.m_sellOrder = new AdjustableChartColor("Sell_order", Color.RED, Color.DARK_GRAY);
        result.m_untransmittedBuyOrder = new AdjustableChartColor("Untransmitted_buy_order", new Color(102, 153, 255), Color.GRAY);
        result.m_untransmittedSellOrder = new AdjustableChartColor("Untransmitted_sell_order", new Color(255, 128, 128), Color.GRAY);
        // Six line colors are created. Through getChartLineColor, index 6 wraps back to
        // Chart_line_1 and index 8 gives Chart_line_3.
        result.m_chartLineColors.add(new AdjustableChartColor("Chart_line_1", Color.BLUE, Color.BLACK));
        result.m_chartLineColors.add(new AdjustableChartColor("Chart_line_2", Color.RED, Color.BLACK));
        result.m_chartLineColors.add(new AdjustableChartColor("Chart_line_3", new Color(0, 153, 0), Color.BLACK));
        result.m_chartLineColors.add(new AdjustableChartColor("Chart_line_4", Color.MAGENTA, Color.BLACK));
        result.m_chartLineColors.add(new AdjustableChartColor("Chart_line_5", Color.ORANGE, Color.BLACK));
        result.m_chartLineColors.add(new AdjustableChartColor("Chart_line_6", new Color(0, 153, 153), Color.BLACK));
        return result;
    }

    /**
     * Nothing in this class clears the flag. After restoreDefaults it stays true until a caller
     * passes false to setChanged.
     */
    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * @return the colors of the chart lines, in the order lines use them
     */
    public Iterator chartLineColors() {
        // The iterator is built over the live list field, so it walks the same
        // AdjustableChartColor objects the manager holds, in line order.
        return new AdjustableChartColorIterator(m_chartLineColors);
    }

    /**
     * @return the color of the chart line with the index, the colors repeating after the last
     */
    public AdjustableChartColor getChartLineColor(int index) {
        // Example with the six default colors: index 7 gives 7 % 6 = 1, so it returns
        // Chart_line_2, red on screen. A negative index gives a negative remainder, and List.get
        // throws IndexOutOfBoundsException. With an empty list, as in a bare-constructed manager,
        // the modulo by zero throws ArithmeticException.
        return (AdjustableChartColor) m_chartLineColors.get(index % m_chartLineColors.size());
    }

    public DefaultColors getDefaultColors() {
        // The pair is taken from the current screen colors of the text and background parts, not
        // from their defaults. A default manager gives black on white, while a user-changed
        // background shows up here at once.
        return new DefaultColors(m_text.getScreenColor(), m_background.getScreenColor());
    }

    /**
     * Sets every color back to its default.
     */
    public void restoreDefaults() {
        // Only the colors listed by allColors are reset. Each one goes back to the screen and
        // print colors it was constructed with.
        for (Iterator it = allColors().iterator(); it.hasNext();) {
            ((AdjustableChartColor) it.next()).restoreDefaults();
        }
        // The flag is raised even when every color already matched its default, so isChanged
        // reports true after any restore.
        changed = true;
    }

    private List allColors() {
        // Builds a new list on each call, so callers may change it without touching the fields. It
        // holds the forty part colors in field order, then the line colors. A new part field needs
        // an entry here, or restoreDefaults leaves it unchanged.
        List result = new ArrayList();
        result.add(m_background);
        result.add(m_gridline);
        result.add(m_trendline);
        result.add(m_selectedTrendline);
        result.add(m_crosshair);
        result.add(m_barUp);
        result.add(m_barDown);
        result.add(m_barBase);
        result.add(m_vwap);
        result.add(m_lastHighlight);
        result.add(m_bidHighlight);
        result.add(m_askHighlight);
        result.add(m_highHighlight);
        result.add(m_lowHighlight);
        result.add(m_cursorPriceHighlight);
        result.add(m_selectedBar);
        result.add(m_firstTagged);
        result.add(m_secondTagged);
        result.add(m_thirdTagged);
        result.add(m_fourthTagged);
        result.add(m_fifthTagged);
        result.add(m_modeLine);
        result.add(m_hiddenItem);
        result.add(m_scaleTopPrice);
        result.add(m_scaleStartPrice);
        result.add(m_scaleBottomPrice);
        result.add(m_alertLine);
        result.add(m_longPosition);
        result.add(m_shortPosition);
        result.add(m_openLine);
        result.add(m_closeLine);
        result.add(m_text);
        result.add(m_bullishExtended);
        result.add(m_bearishExtended);
        result.add(m_openExtended);
        result.add(m_closeExtended);
        result.add(m_buyOrder);
        result.add(m_sellOrder);
        result.add(m_untransmittedBuyOrder);
        result.add(m_untransmittedSellOrder);
        // The line colors are appended last, in the order lines use them.
        result.addAll(m_chartLineColors);
        return result;
    }

    public AdjustableChartColor backgroundColor() {
        return m_background;
    }

    public AdjustableChartColor gridlineColor() {
        return m_gridline;
    }

    public AdjustableChartColor trendlineColor() {
        return m_trendline;
    }

    public AdjustableChartColor selectedTrendlineColor() {
        return m_selectedTrendline;
    }

    public AdjustableChartColor crosshairColor() {
        return m_crosshair;
    }

    public AdjustableChartColor barUpColor() {
        return m_barUp;
    }

    public AdjustableChartColor barDownColor() {
        return m_barDown;
    }

    public AdjustableChartColor barBaseColor() {
        return m_barBase;
    }

    public AdjustableChartColor vwapColor() {
        return m_vwap;
    }

    public AdjustableChartColor lastHighlightColor() {
        return m_lastHighlight;
    }

    public AdjustableChartColor bidHighlightColor() {
        return m_bidHighlight;
    }

    public AdjustableChartColor askHighlightColor() {
        return m_askHighlight;
    }

    public AdjustableChartColor highHighlightColor() {
        return m_highHighlight;
    }

    public AdjustableChartColor lowHighlightColor() {
        return m_lowHighlight;
    }

    public AdjustableChartColor cursorPriceHighlightColor() {
        return m_cursorPriceHighlight;
    }

    public AdjustableChartColor selectedBarColor() {
        return m_selectedBar;
    }

    public AdjustableChartColor firstTaggedColor() {
        return m_firstTagged;
    }

    public AdjustableChartColor secondTaggedColor() {
        return m_secondTagged;
    }

    public AdjustableChartColor thirdTaggedColor() {
        return m_thirdTagged;
    }

    public AdjustableChartColor fourthTaggedColor() {
        return m_fourthTagged;
    }

    public AdjustableChartColor fifthTaggedColor() {
        return m_fifthTagged;
    }

    public AdjustableChartColor modeLineColor() {
        return m_modeLine;
    }

    public AdjustableChartColor hiddenItemColor() {
        return m_hiddenItem;
    }

    public AdjustableChartColor scaleTopPriceColor() {
        return m_scaleTopPrice;
    }

    public AdjustableChartColor scaleStartPriceColor() {
        return m_scaleStartPrice;
    }

    public AdjustableChartColor scaleBottomPriceColor() {
        return m_scaleBottomPrice;
    }

    public AdjustableChartColor alertLineColor() {
        return m_alertLine;
    }

    public AdjustableChartColor longPositionColor() {
        return m_longPosition;
    }

    public AdjustableChartColor shortPositionColor() {
        return m_shortPosition;
    }

    public AdjustableChartColor textColor() {
        return m_text;
    }

    public AdjustableChartColor getOpenLineColor() {
        return m_openLine;
    }

    public AdjustableChartColor getCloseLineColor() {
        return m_closeLine;
    }

    /**
     * These getters return the same objects as the highlight and crosshair getters above, for
     * example getBidLineColor and bidHighlightColor. Changing the bid line color therefore also
     * changes the bid highlight.
     */
    public AdjustableChartColor getBidLineColor() {
        return m_bidHighlight;
    }

    public AdjustableChartColor getAskLineColor() {
        return m_askHighlight;
    }

    public AdjustableChartColor getLastLineColor() {
        return m_lastHighlight;
    }

    public AdjustableChartColor getCrosshairLineColor() {
        return m_crosshair;
    }

    public AdjustableChartColor getScaleBottomColor() {
        return m_scaleBottomPrice;
    }

    public AdjustableChartColor getScaleTopColor() {
        return m_scaleTopPrice;
    }

    public AdjustableChartColor getScaleStartColor() {
        return m_scaleStartPrice;
    }

    public AdjustableChartColor getAlertLineColor() {
        return m_alertLine;
    }

    /**
     * Both getAxisMarkerColor and getBorderColor return the trendline object, so axis markers,
     * borders and trendlines always share one color.
     */
    public AdjustableChartColor getAxisMarkerColor() {
        return m_trendline;
    }

    public AdjustableChartColor getTextColor() {
        return m_text;
    }

    public AdjustableChartColor getBackgroundColor() {
        return m_background;
    }

    public AdjustableChartColor getBorderColor() {
        return m_trendline;
    }

    public AdjustableChartColor getHighlightColor() {
        return m_selectedBar;
    }

    /**
     * getNormalColor, getOpenColor and getDefaultBarColor all return m_barBase, so these three
     * uses can never differ from the bar base color or from each other.
     */
    public AdjustableChartColor getNormalColor() {
        return m_barBase;
    }

    /**
     * The bullish and bearish colors are the bar up and bar down objects, not separate colors.
     */
    public AdjustableChartColor getBullishColor() {
        return m_barUp;
    }

    public AdjustableChartColor getBearishColor() {
        return m_barDown;
    }

    public AdjustableChartColor getOpenColor() {
        return m_barBase;
    }

    public AdjustableChartColor getBullishExtendedColor() {
        return m_bullishExtended;
    }

    public AdjustableChartColor getBearishExtendedColor() {
        return m_bearishExtended;
    }

    public AdjustableChartColor getOpenExtendedColor() {
        return m_openExtended;
    }

    public AdjustableChartColor getCloseExtendedColor() {
        return m_closeExtended;
    }

    public AdjustableChartColor getDefaultBarColor() {
        return m_barBase;
    }

    /**
     * These duplicate backgroundColor and textColor, and getCrosshair duplicates crosshairColor;
     * each pair returns one and the same object.
     */
    public AdjustableChartColor getBackground() {
        return m_background;
    }

    public AdjustableChartColor getForeground() {
        return m_text;
    }

    public AdjustableChartColor getCrosshair() {
        return m_crosshair;
    }

    public AdjustableChartColor getPrimarySeriesColor() {
        // The primary series uses line index 0, Chart_line_1, blue on screen by default. The
        // secondary uses index 1. With a single line color, both resolve to it, because 1 % 1 = 0.
        return getChartLineColor(0);
    }

    public AdjustableChartColor getSecondarySeriesColor() {
        return getChartLineColor(1);
    }

    /**
     * @return the color of an order line: buy orders (FIX side '1') in the buy colors, every other
     *         side in the sell colors, the untransmitted ones lighter
     */
    public AdjustableChartColor getOrderColor(char side, boolean transmitted) {
        // Only equality with jfix.CharUtils.BUY selects the buy colors. Any other character,
        // whatever it means, gets the sell colors. For example, a buy side with transmitted false
        // returns the Untransmitted_buy_order color.
        if (side == jfix.CharUtils.BUY) {
            return transmitted ? m_buyOrder : m_untransmittedBuyOrder;
        }
        return transmitted ? m_sellOrder : m_untransmittedSellOrder;
    }

    /** The color scheme these colors make: this manager, which holds them all. */
    public ChartColorMgr getScheme() {
        // Returns the manager itself, not a copy, so color changes made through the scheme change
        // this manager and its changed flag's meaning.
        return this;
    }
}
