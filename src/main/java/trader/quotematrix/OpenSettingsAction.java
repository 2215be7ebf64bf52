/*
 * Action that opens the quote matrix settings frame from a toolbar button or a menu. It looks up
 * the config node under CONFIG_PARENT whose key matches the QUOTE_MATRIX_CONFIG text. When the
 * node is found, it opens that node's frame over the main application frame; otherwise it reports
 * an error that names the path.
 */
package trader.quotematrix;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import feature.configure.ConfigNode;
import jclient.AppContext;
import jutils.StringUtils;
import trader.action.ButtonAction;
import trader.common.tag.TagConstants;
import trader.configuration.data.AbstractConfiguration;

class OpenSettingsAction extends ButtonAction {
    OpenSettingsAction() {
        super(TagConstants.QUOTE_MATRIX_CONFIG);
    }

    public void actionPerformed(ActionEvent event) {
        ConfigNode configNode = AbstractConfiguration.current().getConfigManager()
                .findNodeByKeys(TagConstants.CONFIG_PARENT.getKey(), TagConstants.QUOTE_MATRIX_CONFIG.getText());
        // With controlFlag at zero, valid just says whether the node lookup succeeded, so a null
        // node never reaches getId below.
        boolean valid = (QuoteMatrixSorterAlgo.SortType.controlFlag != 0) || (configNode != null);
        if (QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            if (valid) {
                AbstractConfiguration.current().getConfigManager().openFrame(configNode.getId(), AppContext.getMainFrame());
            }
        }
        if (QuoteMatrixSorterAlgo.SortType.controlFlag != 0 || !valid) {
            // The error text reads parent->page and is built from the tag texts of the two tags
            // used in the lookup.
            StringBuilder sb = new StringBuilder();
            sb.append("Can't open settings, since config node ")
                    .append(TagConstants.CONFIG_PARENT.getText())
                    .append("->")
                    .append(TagConstants.QUOTE_MATRIX_CONFIG.getText())
                    .append(" wasn't found.");
            StringUtils.reportError(sb.toString());
        }
    }

    @Override
    public JButton createToolbarButton() {
        JButton button = super.createToolbarButton();
        // The button's tooltip is the same QUOTE_MATRIX_CONFIG text used to find the node.
        button.setToolTipText(TagConstants.QUOTE_MATRIX_CONFIG.getText());
        return button;
    }
}
