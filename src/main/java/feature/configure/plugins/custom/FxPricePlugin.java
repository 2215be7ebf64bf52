/*
 * Provides the configuration node for FX price display. Its tree children are read from the FX
 * display configuration's display node rather than from its own child list. The configuration
 * comes from the FX window when a session exists and from the defaults otherwise, and it is
 * pointed back at this node. Applying changes pushes the display panel's edits into the
 * configuration, and refreshing reloads the configuration into the panel, but each happens only
 * once the display node reports it is initialized.
 */
package feature.configure.plugins.custom;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.fx.ArPriceDisplayConfig;
import feature.fx.FxDisplayNode;

import javax.swing.tree.TreeNode;

public class FxPricePlugin extends GenericConfigNode {

    private final ArPriceDisplayConfig fxConfig;

    /**
     * The tree sees the display node's children, not the FxPriceChild added in the constructor.
     */
    @Override
    public TreeNode getChildAt( int childIndex ) {
        return fxConfig.getDisplayNode().getChildAt( childIndex );
    }

    @Override
    public int getChildCount() {
        return fxConfig.getDisplayNode().getChildCount();
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public String tagName() {
        return "FX_Price";
    }

    @Override
    public String description() {
        return fxPriceDesc;
    }

    public FxPricePlugin( GenericConfigNode parent ) {
        // The child is added before fxConfig is assigned, so nothing reached during that addChild
        // can rely on the configuration.
        super( parent );
        //Add fx display child.
        addChild( new FxPriceChild( this, this ) );
        //Get config.
        fxConfig =
                getClientSession() != null ? getClientSession().getMainFrame().getWindowManager().getFxWindow().getPriceDisplayConfig()
                : ArPriceDisplayConfig.getDefault();
        //Set node.
        fxConfig.setConfigNode( this );
    }

    /**
     * Access is never restricted for this node.
     */
    @Override
    protected boolean checkAccess( boolean calculatingTopLevel ) {
        //Return always true.
        return true;
    }

    /**
     * The base class applies first. Then, only when the display is initialized, the panel's edits
     * are applied, the configuration is committed, and the panel is reset; the panel is refreshed
     * as well only when recovery is requested.
     */
    @Override
    public void applyChanges( boolean performRecovery )
            throws ConfigNodeAction
    {
        boolean check = CustomConfigNode.recoveryMode;
        super.applyChanges( performRecovery );
        //Get market display.
        FxDisplayNode display = fxConfig.getDisplayNode();
        //Check data.
        if ( check || display.isInitialized() ) {
            //Get panel.
            ConfigPanel displayPanel = display.getDisplayPanel();
            //Apply changes.
            displayPanel.applyChanges( performRecovery );
            // Committing here, after the panel applies, is what persists the panel's edits in the
            // configuration.
            fxConfig.commit();
            //Reset panel.
            displayPanel.reset();
            //Refresh panel.
            if ( performRecovery )
                displayPanel.refresh();
        }
    }

    /**
     * The panel is restored before the configuration is reloaded, and refreshed afterwards so that
     * it shows the reloaded values.
     */
    @Override
    public void refreshPanel() {
        super.refreshPanel();
        //Get market display.
        FxDisplayNode display = fxConfig.getDisplayNode();
        //Check data.
        if ( CustomConfigNode.recoveryMode || display.isInitialized() ) {
            //Get panel.
            ConfigPanel displayPanel = display.getDisplayPanel();
            //Restore panel.
            displayPanel.restore();
            //Reload config.
            fxConfig.reload();
            //Refresh panel.
            displayPanel.refresh();
        }
    }

}
