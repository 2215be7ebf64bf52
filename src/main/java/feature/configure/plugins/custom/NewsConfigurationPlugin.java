/*
 * Provides the configuration node for news settings. A TipProvider page is created and made
 * exclusive the first time settings are requested while the node is inactive. On apply, an active
 * node with a created page first lets the page handle its OK action, and then the base class
 * applies the changes.
 */
package feature.configure.plugins.custom;

import trader.common.TitleButtonIcon;
import feature.configure.ConfigNodeAction;
import feature.configure.data_holders.TipProvider;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.JTree;

import trader.common.IconRegistry;

public class NewsConfigurationPlugin extends GenericConfigNode {

    //Reference to news data.
    private TipProvider newsData;

    public NewsConfigurationPlugin( GenericConfigNode parent ) {
        super( parent );
    }

    /**
     * Outside recovery mode, an inactive node creates and wraps its panel before the base class
     * returns it.
     */
    @Override
    public ConfigPanel getSettingsPanel() {
        //Create the panel when not yet active.
        if ( !CustomConfigNode.recoveryMode && !isActive() ) {
            //Create news panel.
            setPanel( createPanel() );
            //Set as exclusive.
            setExclusive( true );
        }
        //Return settings panel.
        return superGetSettingsPanel();
    }

    /**
     * Keeps the TipProvider itself so that applyChanges can call onOK on it; the wrapped root is
     * what the node displays.
     */
    private ConfigRoot createPanel() {
        TipProvider panel = new TipProvider();
        newsData = panel;
        return wrapPanel( panel );
    }

    /**
     * Unlike the messages node, this one always calls the base class's applyChanges, after onOK
     * when the node is active and its page exists.
     */
    @Override
    public void applyChanges( boolean force )
            throws ConfigNodeAction
    {
        //Validate state.
        if ( !CustomConfigNode.recoveryMode && isActive() ) {
            //News data initialized.
            if ( newsData != null )
                newsData.onOK();
        }
        //Apply changes.
        superApplyChanges( force );
    }

    @Override
    public TitleButtonIcon icon( JTree tree, boolean selectedItem ) {
        return IconRegistry.NEWS;
    }

    @Override
    public String tagName() {
        return "News_Configuration";
    }

    @Override
    public String description() {
        return newsMainDesc;
    }

    private ConfigPanel superGetSettingsPanel() {
        return super.getSettingsPanel();
    }

    private void superApplyChanges( boolean force )
            throws ConfigNodeAction
    {
        super.applyChanges( force );
    }

}
