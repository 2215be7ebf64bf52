/*
 * Group node for the quote matrix. Its children come from the session's quote-matrix tabs, reached
 * through the static config root. One WindowsPlugin child is added after the base constructor
 * runs. The node shows a fixed icon and a description from TagConstants.
 */
package feature.configure.plugins.custom.panel;

import javax.swing.JTree;

import feature.configure.panels.generic.ConfigPanelBase;
import feature.configure.plugins.generic.ConfigGroupNode;
import feature.configure.plugins.generic.GenericConfigNode;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

public class QuoteMatrixPlugin extends ConfigGroupNode {

	@Override
	public TitleButtonIcon icon(JTree tree, boolean expanded) {
		return IconRegistry.QUOTE_MATRIX;
	}

	public QuoteMatrixPlugin(GenericConfigNode parent) {
        super(parent, ConfigPanelBase.getRoot().getSession().getQuoteMatrices().getTabs(), false);
        addChild(new WindowsPlugin(this));
    }

    @Override
    public String tagName() {
        return "Quote_Matrix";
    }

    @Override
    public String description() {
        return TagConstants.QUOTE_MATRIX.getText();
    }
}
