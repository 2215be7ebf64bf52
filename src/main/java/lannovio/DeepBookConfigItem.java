package lannovio;

import javax.swing.JComponent;

import belvalio.IContentProvider;

import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigurableItem;
import trader.configuration.data.ConfigurationNode;

/**
 * Handles displaying one ConfigurableItem for a BookConfig.
 */
public class DeepBookConfigItem extends ConfigurableItem
{
    /**
     * The BookConfig that contains the parameters to configure.
     */
    private final BookConfig config;

    public DeepBookConfigItem(ConfigurationNode parent, BookConfig config)
    {
        super(TagConstants.BOOK_CONFIG, parent);

        this.config = config;
    }

    @Override
    public JComponent createComponent(IContentProvider provider)
    {
        // A new panel is built on every call, and all of them edit the same BookConfig.
        return new BookConfigPanel(config);
    }
}
