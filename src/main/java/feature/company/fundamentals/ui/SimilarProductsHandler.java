/*
 * Receives a newly created similar-products scan and opens the configuration editor on it. The key
 * comes from the row panel's session configuration and the frame from the row panel's logic. The
 * command carries the scan id boxed as an Integer.
 */
package feature.company.fundamentals.ui;

import feature.configure.ConfigurationCommand;
import feature.configure.plugins.generic.GenericConfigNode;

import scanner.similarproducts.ScanListener;
import scanner.similarproducts.SimilarProductsScan;

class SimilarProductsHandler implements ScanListener
{
    final ConfigureButtonListener listener;

    SimilarProductsHandler(ConfigureButtonListener configureButtonListener)
    {
        this.listener = configureButtonListener;
    }

    @Override
    public void scanCreated(SimilarProductsScan scan)
    {
        String key = FeatureRowPanel.getSessionOf(listener.panel).getConfiguration()
                .getString(GenericConfigNode.SIMILAR_PRODUCTS);

        scan.getId();

        FeatureRowPanel.getSessionOf(listener.panel).getConfiguration().openConfiguration(
                key,
                FeatureRowPanel.getLogicOf(listener.panel).getFrame(),
                true,
                ConfigurationCommand.dataConfigCommand(
                        ConfigurationCommand.OPEN_SIMILAR_PRODUCTS, Integer
                                .valueOf(scan.getId())));
    }
}
