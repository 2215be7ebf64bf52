/*
 * A text field for a whole-number order attribute. It installs a NumberDocument built on an
 * integer format, reads the typed text back as an int, and renders it either as plain digits or
 * through the order's size display. Whether that size display is in integer mode decides both the
 * parsing path in getIntValue and the document that setNumericMode installs. applyValue calls
 * setNumericMode before handing off to the base class.
 */
package norrivio.components;

import norrivio.Attribute;

import java.text.NumberFormat;
import java.text.ParseException;

import feature.market.SizeDisplay;

import jclient.Order;

import jmarketrules.MarketRule;

import jutils.NumberDocument;
import jutils.StringUtils;

import trader.common.document.DocumentFactory;
import trader.common.document.FilterDocument;
import trader.common.TraderException;

public class IntegerField extends AttributeField {
    /**
     * Locale-default integer format shared by all fields. It backs the initial document and parses
     * the text in getIntValue when the size display is not in integer mode.
     */
    private static final NumberFormat INTEGER_FORMAT = NumberFormat.getIntegerInstance();

    public IntegerField(Attribute attribute) {
        this(attribute, 0);
    }

    public IntegerField(Attribute attribute, int columns) {
        super(attribute, columns);
        this.applyFormat(INTEGER_FORMAT);
    }

    /**
     * A fresh document is created on every call, installed, and only then bound to the field's
     * caret.
     */
    private void applyFormat(NumberFormat format) {
        NumberDocument document = new NumberDocument(format);
        this.setDocument(document);
        document.bindCaret(this.getCaret());
    }

    @Override
    public String getValueAsString(MarketRule marketRule, Order order) {
        // When the static alternateFlow flag is set, the emptiness check alone decides the output.
        // Empty text goes through formatAdjusted, and non-empty text is printed as plain int
        // digits.
        boolean alternate = AttributeField.alternateFlow;
        String text = super.getText();
        // first holds whether the text is empty, then whether the size display is in integer mode
        boolean condition = StringUtils.isEmpty(text);
        // In the normal flow, empty text is returned unchanged. Otherwise integer mode picks
        // formatAdjusted over plain digits.
        if (!alternate) {
            if (condition) {
                return text;
            }
            condition = order.getMenuContext().getSizeDisplay().getDisplayType().isIntegerMode();
        }

        try {
            if (!condition) {
                return "" + this.getIntValue(marketRule, order);
            }
            SizeDisplay sizeDisplay = order.getMenuContext().getSizeDisplay();
            return sizeDisplay.formatAdjusted(this.getIntValue(marketRule, order));
        } catch (TraderException traderException) {
            return text;
        }
    }

    /**
     * NumberFormat reads the leading number, so "1,200" gives 1200 where comma is the grouping
     * sign and "12abc" gives 12. Integer mode defers to MarketRule.parseValue with the order's
     * menu context. Under alternateFlow the integer-mode flag itself, 1 or 0, is returned without
     * reading the text.
     */
    public int getIntValue(MarketRule marketRule, Order order) throws TraderException {
        try {
            int integerMode = order.getMenuContext().getSizeDisplay().getDisplayType().isIntegerMode() ? 1 : 0;
            if (AttributeField.alternateFlow) {
                return integerMode;
            }
            if (integerMode == 0) {
                return INTEGER_FORMAT.parse(super.getText()).intValue();
            }
            return MarketRule.parseValue(super.getText(), order.getMenuContext());
        } catch (ParseException parseException) {
            throw new TraderException(parseException.getLocalizedMessage());
        }
    }

    @Override
    public void applyValue(MarketRule marketRule, Order order) {
        // The document is switched to match the current display mode before the base class applies
        // the value.
        this.setNumericMode(order.getMenuContext().getSizeDisplay().getDisplayType().isIntegerMode());
        super.applyValue(marketRule, order);
    }

    /**
     * Outside integer mode, a NumberDocument with a fresh integer format is installed. In integer
     * mode, or when alternateFlow is set, a factory-made FilterDocument with decimals disabled is
     * installed, replacing any NumberDocument just set. That FilterDocument is not bound to the
     * caret.
     */
    public void setNumericMode(boolean integerMode) {
        if (!integerMode) {
            this.applyFormat(NumberFormat.getIntegerInstance());
            if (!AttributeField.alternateFlow) {
                return;
            }
        }

        FilterDocument document = DocumentFactory.create();
        document.setAllowDecimals(false);
        this.setDocument(document);
    }

    /**
     * In the normal flow, negatives and Integer.MAX_VALUE clear the field, and any other value is
     * shown as digits, so 42 becomes "42". Under alternateFlow, negatives are printed too, but the
     * text is always cleared at the end.
     */
    public void setIntValue(int value) {
        boolean alternate = AttributeField.alternateFlow;
        if (!alternate) {
            if (value < 0) {
                this.setText("");
                return;
            }
        }

        if (value != 2147483647) {
            this.setText("" + value);
            if (!alternate) {
                return;
            }
        }

        this.setText("");
    }
}
