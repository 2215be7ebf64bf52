package feature.configure.order;

import javax.swing.JComponent;

import belvalio.OrderDefault;

import veldaren.PriceField;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagLabel;

/**
 * A face value setting of a face-value security's default: a label and a field that the accessor
 * loads from, and saves to, the default.
 */
public class FaceValueField {
    private final TagLabel label;
    private final PriceField editor = OrderSettingsPanel.createPriceField();
    private final OrderAccessor accessor;

    public FaceValueField( DescriptionTag labelTag, DescriptionTag tipTag, OrderAccessor accessor ) {
        this.label = labelTag.createLabel();
        this.accessor = accessor;
        labelTag.attachTooltip( editor, tipTag.getText() );
    }

    public TagLabel getLabel() {
        return label;
    }

    public JComponent getEditor() {
        return editor;
    }

    public void load( OrderDefault od ) {
        editor.setPrice( accessor.getValue( od ) );
    }

    public void save( OrderDefault od ) {
        accessor.setValue( od, editor.getValue() );
    }
}
