/*
 * Settings page registered under the QUOTE_MATRIX_CONFIG tag within a parent config group; its
 * panel works on the QuoteMatrixConfig handed in at construction.
 */
package trader.quotematrix;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigGroup;
import trader.configuration.data.ConfigPage;

class QuoteMatrixConfigPage
        extends ConfigPage {
    private final QuoteMatrixConfig config;

    QuoteMatrixConfigPage(ConfigGroup parent, QuoteMatrixConfig config) {
        super(TagConstants.QUOTE_MATRIX_CONFIG, parent);
        this.config = config;
    }

    @Override
    public JComponent createPanel(IContentProvider provider) {
        // Each call builds a new panel, and every such panel is given the same config object.
        return new QuoteMatrixConfigPanel(this.config);
    }
}
