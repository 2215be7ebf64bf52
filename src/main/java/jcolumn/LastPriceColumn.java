/*
 * Ticker column that shows the last price of a row's snapshot, with optional size text, a trade
 * time, a target-move description or a price status. It colors the cell by comparing the extended
 * display's step size with its increment. getDisplayText fills a buffer with size text from
 * formatValue and hands it to buildPriceText, which appends the trade time or picks another text;
 * getNumericValue gives the numeric value. Subclasses change the price through getPriceValue and
 * the size text through formatValue, and most checks run only while Column.flowFlag is 0.
 */
package jcolumn;

import feature.market.ExtendedSizeDisplay;

import java.awt.Color;
import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RendererHelper;
import jclient.RowContext;
import jclient.TopView;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import jutils.Colors;
import jutils.DateCalendar;
import jutils.StringUtils;

import optionmodel.VolatilityPriceMethod;

import trader.common.ContractText;
import trader.common.tag.TagConstants;

/**
 * Displays the last price
 */
public class LastPriceColumn extends VolatilitySensitiveTickerColumn {

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object cellValue) {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    /**
     * Gets the price value which will be used by the column.
     */
    protected double getPriceValue(Contract2 snapshot) {
        // Price value that getDisplayText hands to buildPriceText; LastFxPriceColumn overrides it
        // with the snapshot's last FX price.
        return 1;
    }

    LastPriceColumn() {
        super(7, 1104);
        m_alignment = 4;
        setWidth(70);
    }

    protected LastPriceColumn(int colType, int language) {
        super(colType, language);

    }

    /**
     * Initializes the names of this column.
     */
    @Override
    public void init(AppContext context, Layout defaultLayout, int anchor) {
        super.init(context, defaultLayout, 7);
        m_header = Language.get("Last_Price");
        m_toolTip = Language.get("Column_Tip_11");
    }

    /**
     * Gets a numeric value.
     */
    @Override
    public double getNumericValue(RowContext row) {
        int flowFlag = Column.flowFlag;
        Contract2 snapshot = row.getSnapshot();
        // A snapshot judged unavailable by Contract2.isUnavailable gives Double.MAX_VALUE, the
        // value used for no price.
        if (flowFlag == 0) {
            if (Contract2.isUnavailable(snapshot)) {
                return Double.MAX_VALUE;
            }
        }

        // get the display for the view of the snapshot in the row
        ExtendedSizeDisplay extendedDisplay = snapshot.getExtendedSizeDisplay(row.getVisualType());

        // With flowFlag 0, a valid step size is scaled by the price helper's multiplier, so a step
        // size of 0.25 and a multiplier of 100 give 25. Otherwise the size scale is scaled the
        // same way, and Double.MAX_VALUE is returned when that is invalid too. With a nonzero
        // flowFlag, the raw step size is returned unscaled.
        double stepSize = extendedDisplay.getStepSize();
        double value = stepSize;
        if (flowFlag == 0) {
            if (MarketData.isValid(value)) {
                return stepSize * snapshot.getPriceHelper().getMultiplier();
            }

            value = extendedDisplay.getSizeScale();
        }

        double scaled = value;
        if (flowFlag == 0) {
            scaled = MarketData.isValid(value) ? value * snapshot.getPriceHelper().getMultiplier() : Double.MAX_VALUE;
        }
        return scaled;
    }

    /**
     * Formats the value for use in displays.
     */
    @Override
    protected String formatValue(RowContext data, boolean allowExtendedData, boolean includeUnits) {

        Contract2 snapshot = data.getSnapshot();
        if (Column.flowFlag == 0) {
            if (snapshot == null) {
                // no data available
                return null;
            }
        }

        // The size text for the row's visual type comes from formatStepSize, and the market data's
        // frozen state is passed on to formatText.
        ExtendedSizeDisplay extendedDisplay = snapshot.getExtendedSizeDisplay(data.getVisualType());

        return super.formatText(
                data, allowExtendedData, includeUnits,
                snapshot.getMarketData().isFrozen(),
                Double.MAX_VALUE,
                extendedDisplay.formatStepSize());
    }

    /**
     * Prepares the renderer of a last price cell.
     */
    @Override
    public void onRenderCell(
            ColumnTableModel model, Object row, Component component,
            boolean selected, boolean hasFocus) {
        super.onRenderCell(model, row, component,
                selected, hasFocus);

        Contract2 snapshot = ((RowContext) row).getSnapshot();
        Object target = snapshot;
        // A missing snapshot leaves only the parent's rendering; otherwise CellStyler styles the
        // cell from the snapshot before RendererHelper applies the row's renderer.
        if (Column.flowFlag == 0) {
            if (target == null) {
                return;
            }
            CellStyler.apply(component, snapshot);
            target = row;
        }

        RendererHelper.applyRenderer((RowContext) target, snapshot, component);
    }

    /**
     * Gets the display text for the last price column.
     */
    @Override
    protected String getDisplayText(RowContext row) {
        int flowFlag = Column.flowFlag;
        StringBuffer buffer = new StringBuffer();
        Contract2 snapshot = row.getSnapshot();

        // A null snapshot skips the size prefix, and buildPriceText then returns null for it.
        if (flowFlag == 0) {
            if (snapshot == null) {
                return buildPriceText(
                        buffer, row, getPriceValue(snapshot));
            }
        }

        // The size prefix is added only when the snapshot's price options are enabled and the
        // showSizeWithPrice setting is on; showSizeUnits decides whether units are included, and a
        // null size text adds nothing.
        boolean showSize = snapshot.getPriceOptions().isEnabled();
        if (flowFlag == 0) {
            if (!showSize) {
                return buildPriceText(
                        buffer, row, getPriceValue(snapshot));
            }
            showSize = getAppContext().settings().display().showSizeWithPrice();
        }

        if (showSize) {
            String sizeText = StringUtils.nullToEmpty(
                    formatValue(row, true, getAppContext().settings().display().showSizeUnits()));
            buffer.append(sizeText);
        }
        return buildPriceText(
                buffer, row, getPriceValue(snapshot));
    }

    /**
     * Builds the price column's display text.
     */
    public static String buildPriceText(
            StringBuffer buffer, RowContext row, double priceValue) {
        int flowFlag = Column.flowFlag;
        String result = null;
        String tradeTime;
        String lastTime;

        // The buffer may already hold size text. The method either appends a trade time to it or
        // ignores it and returns another text, and it returns null whenever there is nothing to
        // show.
        Contract2 snapshot = row.getSnapshot();
        if (snapshot == null) {
            return null;
        }

        boolean showFullDateTime = getAppContext().settings().display().showFullDateTime();
        boolean frozen = showFullDateTime;
        if (flowFlag == 0) {
            // With showFullDateTime on and either a positive trade time or a non-empty trade time
            // text, the result is the buffer text, or null if it stays empty, and the later
            // branches are skipped.
            if (showFullDateTime) {
                // add the full day and time (from last trade time database field),
                // unless neither the trade time nor its text is available
                if (snapshot.getMarketData().getLastTradeTime() > 0
                        || StringUtils.isNotEmpty(
                        snapshot.getMarketData().getLastTradeTimeText())) {
                    if (snapshot.getMarketData().getLastTradeTime() <= 0) {
                        tradeTime = null;
                    } else {
                        tradeTime = DateCalendar.formatTime(
                                (long) snapshot.getMarketData().getLastTradeTime());
                    }
                    lastTime = snapshot.getMarketData().getLastTradeTimeText();

                    if (getAppContext().settings().display().showFullDateTime()) {
                        if (tradeTime != null) {
                            // A separator is needed only after existing size text; if the buffer
                            // holds 100 and formatTime gives 10:15:03, the result is 100 -
                            // 10:15:03.
                            if (buffer.length() > 0) {
                                buffer.append(" - ");
                            }
                            buffer.append(tradeTime);
                        }
                    }

                    // without a trade time, use the last trade time text
                    if (StringUtils.isEmpty(tradeTime)) {
                        if (lastTime != null) {
                            if (buffer.length() > 0) {
                                buffer.append(" - ");
                            }
                            buffer.append(lastTime);
                        }
                    }

                    if (buffer.length() <= 0) {
                        return result;
                    }

                    return buffer.toString();
                }
            }

            // A target move takes precedence over the status text, and an empty description
            // becomes null; priceValue is used only in this branch.
            if (snapshot.getMarketData().hasTargetMove()) {
                String text = ContractText.describe(
                        snapshot, new TargetMoveListener(snapshot.getMarketData()), true, priceValue);
                return StringUtils.isNotEmpty(text) ? text : null;
            }

            // When the details show no status, or the market data is frozen, the result is null;
            // otherwise it is the details description placed in the PRICE_STATUS pattern.
            if (!snapshot.getDetails().showsStatus()) {
                return result;
            }
            frozen = snapshot.getMarketData().isFrozen();
        }

        if (!frozen) {
            result = TagConstants.PRICE_STATUS.format(new String[]{
                snapshot.getDetails().getDescription()
            });
        }
        return result;
    }

    /**
     * Updates the colors of a component that shows the last price.
     */
    @Override
    public void updateRenderer(Component component, Contract2 contract, TopView visualType) {
        int flowFlag = Column.flowFlag;
        if (flowFlag == 0) {
            if (contract == null) {
                return;
            }
        }

        // get the display for the view of the contract
        ExtendedSizeDisplay extendedDisplay = contract.getExtendedSizeDisplay(visualType);

        boolean modify = contract.getMarketData().isRealtime();

        // Non-realtime data gets a gold foreground. For realtime data, tick colors apply only when
        // the increment is not Double.MAX_VALUE and differs from the step size. A missing step
        // size or one below the increment uses the negative colors, and a larger one uses the
        // positive colors; for example, an increment of 1.5 and a step size of 1.75 color the cell
        // positive.
        if (flowFlag == 0) {
            if (!modify) {
                component.setForeground(Colors.GOLD);
            } else if (extendedDisplay.getIncrement() != Double.MAX_VALUE
                    && extendedDisplay.getIncrement() != extendedDisplay.getStepSize()) {
                if (extendedDisplay.getStepSize() == Double.MAX_VALUE) {
                    applyForeground(component, m_layout.getFgNegative());
                    applyBackground(component, m_layout.getBgNegative());
                } else if (extendedDisplay.getStepSize() > extendedDisplay.getIncrement()) {
                    applyForeground(component, m_layout.getFgPositive());
                    applyBackground(component, m_layout.getBgPositive());
                } else {
                    applyForeground(component, m_layout.getFgNegative());
                    applyBackground(component, m_layout.getBgNegative());
                }
            }

            // The price style setting is checked whether or not the data is realtime; fractional
            // displays get the default style, and otherwise displays that allow negatives get the
            // error style.
            modify = getAppContext().settings().display().showPriceStyles();
            if (modify) {
                if (extendedDisplay.isFractional()) {
                    Colors.styleDefault(component);
                } else if (extendedDisplay.isNegativeAllowed()) {
                    Colors.styleError(component);
                }
            }

            modify = contract.getMarketData().isHighlighted();
        }

        // modify now holds the highlight flag, or still the realtime flag when flowFlag is
        // nonzero; the background becomes red when the market data is in alert, else the layout's
        // alternate background.
        if (modify) {
            component.setBackground(
                    contract.getMarketData().isAlert() ? Color.red : m_layout.getAltBackground());
        }
    }

    @Override
    protected VolatilityPriceMethod getPriceMethod() {
        return VolatilityPriceMethod.LAST;
    }
}
