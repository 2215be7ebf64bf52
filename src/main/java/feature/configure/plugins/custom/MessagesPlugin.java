/*
 * Provides the configuration node for the messages page. The page is created lazily the first time
 * settings are requested while the node is inactive: a MessagesPanel is reset, wrapped in a
 * scrollable root and made exclusive. The raw panel is kept so that applyChanges can forward edits
 * to it.
 */
package feature.configure.plugins.custom;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.custom.MessagesPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class MessagesPlugin extends GenericConfigNode {

    //Ref to messages panel.
    private ConfigPanel messagesPanel;

    public MessagesPlugin( GenericConfigNode parent ) {
        super( parent );
    }

    @Override
    public int getSortOrder() {
        return 95;
    }

    /**
     * Outside recovery mode, an inactive node builds its panel here; the base class then returns
     * the settings panel.
     */
    @Override
    public ConfigPanel getSettingsPanel() {
        //Create the panel when not yet active.
        if ( !CustomConfigNode.recoveryMode && !isActive() ) {
            setPanel( createPanel() );
            // createPanel has just stored the new panel in messagesPanel, so it is already set
            // when reset is called.
            messagesPanel.reset();
            setExclusive( true );
        }
        //Return settings panel.
        return superGetSettingsPanel();
    }

    /**
     * Keeps the unwrapped MessagesPanel in a field, because the ConfigRoot wrapper is what gets
     * installed as the node's panel.
     */
    private ConfigRoot createPanel() {
        ConfigPanel panel = new MessagesPanel();
        messagesPanel = panel;
        ConfigRoot root = wrapPanel( panel );
        root.setScrollable( true );
        return root;
    }

    /**
     * Forwards changes only to a panel that has been created, and never calls the base class's
     * applyChanges.
     */
    @Override
    public void applyChanges( boolean performRecover )
            throws ConfigNodeAction
    {
        //Validate node state.
        if ( CustomConfigNode.recoveryMode || messagesPanel != null ) {
            //Apply changes.
            messagesPanel.applyChanges( performRecover );
        }
    }

    @Override
    public String tagName() {
        return "Messages";
    }

    @Override
    public String description() {
        return messagesDesc;
    }

    private ConfigPanel superGetSettingsPanel() {
        return super.getSettingsPanel();
    }

}
