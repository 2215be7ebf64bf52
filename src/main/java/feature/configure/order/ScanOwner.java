package feature.configure.order;

import java.awt.Component;

import javax.swing.JPanel;

import jclient.PriceType;

import belvalio.PriceTypeQuantityUnit;

import pelbetec.order.SelectionCombo;

import trader.common.tag.DescriptionTag;
import trader.order.entry.RowPanel;

/**
 * A labeled choice of the price type a setting starts from. The offset and unit of the loaded
 * value are kept while its price type stays selected.
 */
public class ScanOwner {
    private final DescriptionTag labelTag;
    private final SelectionCombo combo;
    private PriceTypeQuantityUnit loaded;

    public ScanOwner( DescriptionTag labelTag, PriceType[] types ) {
        this.labelTag = labelTag;
        this.combo = new SelectionCombo( types );
    }

    /**
     * Adds the label and the choice as a row of four cells, like the other rows of the panel, with
     * the tooltip on the choice.
     */
    public void addTo( RowPanel panel, DescriptionTag tipTag ) {
        panel.addRowCells( labelTag, new Component[]{ combo, new JPanel(), new JPanel(), new JPanel() } );
        labelTag.attachTooltip( combo, tipTag.getText() );
    }

    public void setPriceType( PriceTypeQuantityUnit value ) {
        loaded = value;
        combo.setSelection( value == null || value.getPriceType() == null ? PriceType.NONE : value.getPriceType() );
    }

    public PriceTypeQuantityUnit getPriceType() {
        PriceType type = combo.getSelection();
        if (loaded != null && loaded.getPriceType() == type)
            return loaded;
        return new PriceTypeQuantityUnit( type, 0, null );
    }
}
