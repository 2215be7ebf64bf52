package feature.configure.order;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.PriceType;

import belvalio.PriceTypeQuantityUnit;

import pelbetec.order.OrderCondition;
import pelbetec.order.SelectionCombo;

import veldaren.PriceField;

import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.order.entry.RowPanel;

/**
 * A labelled price given as the price type it starts from and an offset from that type's price. The unit of the
 * loaded value is kept.
 */
public class PriceTypeEditor {
    private final DescriptionTag labelTag;
    private final SelectionCombo combo;
    private final PriceField offsetField = OrderSettingsPanel.createPriceField();
    private PriceTypeQuantityUnit loaded;

    public PriceTypeEditor(DescriptionTag labelTag, PriceType[] types) {
        this.labelTag = labelTag;
        this.combo = new SelectionCombo(types);
    }

    /** The label, the type and the offset as a row of the panel. */
    public void addTo(RowPanel panel, DescriptionTag tipTag) {
        panel.addRowCells(labelTag, new Component[]{ combo, offsetField });
        attachTooltips(tipTag);
    }

    /** The label, then the type and the offset side by side in one cell. */
    public void addInlineTo(RowPanel panel, DescriptionTag tipTag) {
        JPanel inline = SwingUtils.createBoxPanel(BoxLayout.LINE_AXIS);
        inline.add(combo);
        inline.add(Box.createHorizontalStrut(4));
        inline.add(offsetField);
        panel.addRowCells(labelTag, new Component[]{ inline });
        attachTooltips(tipTag);
    }

    private void attachTooltips(DescriptionTag tipTag) {
        if (tipTag != null) {
            labelTag.attachTooltip(combo, tipTag.getText());
            labelTag.attachTooltip(offsetField, tipTag.getText());
        }
    }

    public PriceTypeQuantityUnit getValue() {
        return new PriceTypeQuantityUnit(combo.getSelection(), offsetField.getValue(), loaded == null ? null : loaded.getUnit());
    }

    public void setValue(PriceTypeQuantityUnit value) {
        loaded = value;
        combo.setSelection(value == null || value.getPriceType() == null ? PriceType.NONE : value.getPriceType());
        offsetField.setPrice(value == null ? 0 : value.getValue());
    }

    public void setPriceType(PriceType type) {
        combo.setSelection(type);
    }

    public void setFieldsEnabled(boolean enabled) {
        combo.setEnabled(enabled);
        offsetField.setEnabled(enabled);
    }

    /** A plain price is always offered: only the reverse order can be withheld (see ReverseOrderBox). */
    public void setAvailable(boolean available) {
        if (!available)
            setFieldsEnabled(false);
    }

    public void setDelegateReverseOrders(boolean delegate) {
    }

    public void updateFor(OrderCondition condition) {
    }

    /** Loads the value; the fields the session offers (AppContext.getFieldAvailability) do not limit a plain price. */
    public void initValue(PriceTypeQuantityUnit value, int availableFields) {
        setValue(value);
    }
}
