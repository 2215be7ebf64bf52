/*
 * Reads and turns on the eSignal setting. enableEsignal loads the settings and enables them. It
 * then resets and persists the matching configuration node if one exists, stores the settings, and
 * shows a confirmation dialog.
 */
package jcolumn;

import feature.configure.ConfigurationManager;
import feature.configure.plugins.generic.GenericConfigNode;

import jclient.AppContext;

import rallero.ESignalSettings;

import obtator.jutils.MessageDialogs;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class EsignalHelper {
    public boolean isEsignalEnabled() {
        return ESignalSettings.load().isEnabled();
    }

    /**
     * Returns null when eSignal was already on or when storing succeeded. It returns the resolved
     * configuration path only when storing the settings or showing the dialog throws.
     */
    public String enableEsignal() {
        if(!this.isEsignalEnabled()) {
            ESignalSettings settings = ESignalSettings.load();
            settings.setEnabled(true);
            ConfigurationManager manager = AppContext.instance().getConfigurationManager();
            String path = manager.resolveKey("Esignal");
            GenericConfigNode node = (GenericConfigNode)manager.findNodeByPath(path);
            if(Column.flowFlag == 0) {
                // A missing node is skipped, and the settings are still stored.
                if(node != null) {
                    node.clearAndReset();
                    node.persist();
                }

                try {
                    ESignalSettings.store(true, settings.getUserName(), settings.getPassword(), settings.getHost(), settings.getPort());
                    MessageDialogs.showTag(AppContext.mainFrame(), TagConstants.ESIGNAL_ENABLED);
                } catch (Exception e) {
                    return path;
                }
            }
        }

        return null;
    }

    public DescriptionTag getEsignalTag() {
        return TagConstants.ESIGNAL;
    }
}
