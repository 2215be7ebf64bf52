/*
 * Provides the configuration node for similar products and also serves as a command handler. The
 * panel is created lazily when settings are requested while the node is inactive. Applying
 * changes, releasing listeners and running commands all go through that panel, so it must exist
 * before createRunnable or execute is called.
 */
package feature.configure.plugins.custom;

import trader.common.TitleButtonIcon;
import feature.configure.CommandHandler;
import feature.configure.ConfigNodeAction;
import feature.configure.ConfigurationCommand;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.JPanel;
import javax.swing.JTree;

import scanner.similarproducts.SimilarProductsCfgPnl;

import trader.common.IconRegistry;

public class SimilarProductsPlugin extends GenericConfigNode implements CommandHandler {

    //Reference to panel.
    private SimilarProductsCfgPnl similarProductsPanel;

    public SimilarProductsPlugin( GenericConfigNode parentNode ) {
        super( parentNode );
    }

    @Override
    public String tagName() {
        return SIMILAR_PRODUCTS;
    }

    @Override
    public TitleButtonIcon icon( JTree tree, boolean selected ) {
        return IconRegistry.SIMILAR_PRODUCTS;
    }

    /**
     * Outside recovery mode, an inactive node builds and wraps its panel and marks itself
     * exclusive.
     */
    @Override
    public ConfigPanel getSettingsPanel() {
        //Create the panel when not yet active.
        if ( !CustomConfigNode.recoveryMode && !isActive() ) {
            //Add panel.
            setPanel( createPanel() );
            //Set exclusive.
            setExclusive( true );
        }
        //Return settings.
        return superGetSettingsPanel();
    }

    /**
     * Releases the panel, when one was created, before the base class detaches its listeners.
     */
    @Override
    protected void detachListeners() {
        //Release the panel.
        if ( !CustomConfigNode.recoveryMode && similarProductsPanel != null )
            similarProductsPanel.release();
        superDetachListeners();
    }

    /**
     * Forwards changes only to a created panel and does not call the base class's applyChanges.
     */
    @Override
    public void applyChanges( boolean performRecovery )
            throws ConfigNodeAction
    {
        //Apply changes.
        if ( CustomConfigNode.recoveryMode || similarProductsPanel != null )
            similarProductsPanel.applyChanges( performRecovery );
    }

    private ConfigRoot createPanel() {
        //Create relay panel.
        SimilarProductsCfgPnl panel =
                new SimilarProductsCfgPnl( getNode() );
        // The assignment inside the cast stores the panel for later commands and for apply.
        return wrapPanel( ( JPanel )( similarProductsPanel = panel ) );
    }

    /**
     * The command's data must be an Integer action code, which the panel turns into a Runnable.
     */
    public Runnable createRunnable( ConfigurationCommand command ) {
        //Get command type.
        int commandType = ( ( Integer )command.data() ).intValue();
        return similarProductsPanel.createAction( commandType );
    }

    /**
     * Commands are compared by identity, and any command other than OPEN_SIMILAR_PRODUCTS is
     * ignored.
     */
    public void execute( ConfigurationCommand command ) {
        if ( command == ConfigurationCommand.OPEN_SIMILAR_PRODUCTS ) {
            //Open page.
            similarProductsPanel.runAction( createRunnable( command ) );
        }
    }

    private ConfigPanel superGetSettingsPanel() {
        return super.getSettingsPanel();
    }

    private void superDetachListeners() {
        super.detachListeners();
    }

}
