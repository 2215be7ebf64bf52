/*
 * Builds the display text for one cell of an execution report. formatValue stores the order,
 * display state and the two flags in fields before anything else, and the overridden text hooks
 * below read that stored state, so each hook reflects the most recent formatValue call. Combo
 * orders in column 5 with non-empty contract text are formatted by ContractStore, and every other
 * cell goes through getColumnText. A null text comes back as an empty string.
 */
package talrenex;

import talrenex.calc.CalcUtil;

import optionmodel.order.OrderIdFormatter;

public class ExecCell extends ExecColumnText {
    /**
     * Placed between the two symbol parts in getExchange, and between currency and display symbol
     * in getNcText when the state is 300.
     */
    private final String suffix;
    private int displayState;
    private boolean showOwner;
    private boolean useSplitSymbol;

    public ExecCell(String suffix) {
        this.suffix = suffix;
    }

    public String formatValue(int col, ExecReportElement order, int state,
                              boolean showOwner, boolean useSplitSymbol) {
        setOrder(order);
        this.showOwner = showOwner;
        this.useSplitSymbol = useSplitSymbol;
        this.displayState = state;
        String text;
        if (col == 5) {
            // combos are described by their contract when it has a text form
            if (order.isCombo()) {
                jfix.FixContract contract = order.getFixContract();
                // Combos without a FIX contract, or whose contract has empty text, fall through to
                // the ordinary column text below.
                if (contract != null) {
                    String fullText = order.getContract().toString();
                    if (!jutils.StringUtils.isEmpty(fullText)) {
                        // The key carries the order's exec id with -1.
                        return ContractStore.formatContract(order.getContract(),
                                new ExecKey(order.getExecId(), -1), false);
                    }
                }
            }
            text = getColumnText(col);
        } else {
            text = getColumnText(col);
        }
        return (text == null) ? "" : text;
    }

    @Override
    protected String getNcText() {
        String text = "";
        // The currency is left out only when a display symbol exists and the state is 200. With
        // currency "USD", suffix ".", display symbol "X": state 100 gives "USD", 200 gives "X",
        // 300 gives "USD.X", and any other state gives "USDX".
        if (jutils.StringUtils.isEmpty(getOrder().getDisplaySymbol()) || displayState != 200) {
            text += getOrder().getCurrency();
        }

        if (displayState == 100) {
            return text;
        }
        if (displayState == 300) {
            text += suffix;
        }
        if (jutils.StringUtils.isNotEmpty(getOrder().getDisplaySymbol())) {
            text += getOrder().getDisplaySymbol();
        }

        return text;
    }

    @Override
    protected String getSecondaryText() {
        if (jfix.OrderType.LOCAL_SYMBOL.equals(getOrder().getSecType())) {

            return getOrder().getLocalSymbol() != null ? getOrder().getLocalSymbol() : "";
        }
        return "";
    }

    @Override
    protected String getSymbol() {
        String text = "";
        // For value-based orders a total value of Double.MAX_VALUE means unset and yields an empty
        // string rather than a formatted number.
        if (getOrder().getSecType() == jfix.OrderType.VALUE_BASED) {
            if (getOrder().getTotalValue() != Double.MAX_VALUE) {
                text += ExecReportElement.formatPrice(getOrder().getTotalValue(),
                        getOrder().getConid(), getOrder().getPriceFormat());
            }
            return text;
        }

        // A positive price, or any price-based order, shows the order price; otherwise the average
        // price is shown.
        if (getOrder().getPrice() > 0 || getOrder().getSecType() == jfix.OrderType.PRICE_BASED) {
            text += ExecReportElement.formatPrice(getOrder().getPrice(),
                    getOrder().getConid(), getOrder().getPriceFormat());
        } else {
            text += ExecReportElement.formatPrice(getOrder().getAveragePrice(),
                    getOrder().getConid(), getOrder().getPriceFormat());
        }
        return text;
    }

    @Override
    protected String getSide() {
        return jfix.CharUtils.formatSide(getOrder().getSide(),
                getOrder().getSecType().getCode(),
                getOrder().getExecType().fixValue(),
                getOrder().getOpenClose());
    }

    @Override
    protected String getExchange() {
        String exchange = "";
        obtator.jutils.StringPair deconstructed;
        if (!useSplitSymbol) {
            String finalPart = null;
            String firstPart = null;
            // Splits at the first hyphen and swaps the halves around the suffix: "AB-CD" with
            // suffix "." gives "CD.AB". A symbol with no hyphen leaves both parts null, so only
            // the suffix is returned.
            int i = getOrder().getSymbol().indexOf("-");
            if (i >= 0) {
                firstPart = getOrder().getSymbol().substring(0, i);
                finalPart = getOrder().getSymbol().substring(i + 1);
            }

            if (jutils.StringUtils.isNotEmpty(finalPart)) {
                exchange += finalPart;
            }

            exchange += suffix;

            if (jutils.StringUtils.isNotEmpty(firstPart)) {
                exchange += firstPart;
            }

        } else {
            // With split symbols enabled, StringPair.parse decides the two parts, which keep their
            // order around the suffix.
            deconstructed = obtator.jutils.StringPair.parse(getOrder().getSymbol());
            exchange += deconstructed.getFirst();
            exchange += suffix;
            exchange += deconstructed.getSecond();
        }
        return exchange;
    }

    @Override
    protected String getIdText() {
        String newText = null;

        if (getOrder().isDescribable()) {
            newText = ExecReportElement.describe(ExecReportElement.KIND_DEFAULT, getOrder());
        }

        // When the owner is shown and the clearing is unassigned, an empty or null description is
        // returned as is, so the owner fallback below is skipped.
        if (showOwner && !getOrder().getClearing().isAssigned()) {
            if (!jutils.StringUtils.isNotEmpty(newText)) {
                return newText;
            }
        }

        if (jutils.StringUtils.isEmpty(newText)) {
            newText = getOrder().getOwner();
        }

        return newText;
    }

    protected String getFormattedOrderId() {
        String newText = null;
        if (jutils.StringUtils.isNotEmpty(getOrder().getOrderIdText())) {
            newText = OrderIdFormatter.format(getOrder().getOrderIdText());
        }
        // Without formatted order id text, exchange-traded orders from an external source fall
        // back to their order ref; any other order returns null.
        if (newText == null && getOrder().getSecType().isExchangeTraded()
                && getOrder().getOrderSource() == jibtypes.OrderSource.EXTERNAL) {
            newText = "" + getOrder().getOrderRef();
        }
        return newText;
    }

    @Override
    protected String getBooleanText() {
        String boolText = Boolean.toString(true);
        // Only an inherited "true" is passed through; "false" or any other text becomes empty.
        if (boolText.equals(super.getBooleanText())) {
            return boolText;
        }

        return "";
    }

    @Override
    protected String getCurrency() {
        // Combos show no value; other orders show the value CalcUtil computes for the order.
        if (!getOrder().isCombo())
            return CalcUtil.formatValue(CalcUtil.getValue(getOrder()));
        return "";
    }

    @Override
    protected String getQuantityText() {
        // Local-symbol orders show the integer quantity; all other types use the inherited
        // quantity text.
        if (getOrder().getSecType() == jfix.OrderType.LOCAL_SYMBOL) {
            return Integer.toString(getOrder().getQuantity());
        }
        return super.getQuantityText();
    }
}
