/*
 * Button handler that takes the section from the row panel's SectionFeature item and starts a
 * similar-products lookup for it, with SimilarProductsHandler receiving the scan that is created.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.types.SectionFeature;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.AppContext;

class ConfigureButtonListener implements ActionListener
{
    final FeatureRowPanel panel;

    ConfigureButtonListener(FeatureRowPanel featureRowPanel)
    {
        this.panel = featureRowPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The cast requires the row's item to be a SectionFeature; any other item type throws
        // ClassCastException.
        AppContext.getInstance().getFeatures().getSimilarProducts().findSimilar(
                ((SectionFeature) FeatureRowPanel.getItemOf(panel)).getSection(), new SimilarProductsHandler(this));
    }
}
