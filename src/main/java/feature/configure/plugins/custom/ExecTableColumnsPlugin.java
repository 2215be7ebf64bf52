package feature.configure.plugins.custom;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;

import talrenex.ExecTableColumnMgr;

/**
 * Node for an execution table's columns, backed by a column manager rather than a layout.
 */
class ExecTableColumnsPlugin extends GenericConfigNode {

    //The tag of the node.
    private final String name2;
    //The column manager instance.
    private final ExecTableColumnMgr columnMgr;

    /**
     * name serves as both the node name and the tag, so indexChildren files the node under it.
     */
    public ExecTableColumnsPlugin( GenericConfigNode parent, String name,
            ExecTableColumnMgr columnMgr ) {
        super( parent, name );
        //Set the tag.
        this.name2 = name;
        //Set column manager instance.
        this.columnMgr = columnMgr;
    }

    @Override
    public String tagName() {
        return name2;
    }

    /**
     * The ColumnsPanel is bound to the manager passed at construction.
     */
    @Override
    public ConfigPanel getSettingsPanel() {
        //Create the panel when not yet active.
        if ( !CustomConfigNode.recoveryMode && !isActive() ) {
            //Add panel.
            setPanel( new ColumnsPanel( columnMgr ) );
            //Set exclusive.
            setExclusive( true );
        }
        //Return settings.
        return superGetSettingsPanel();
    }

    private ConfigPanel superGetSettingsPanel() {
        return super.getSettingsPanel();
    }

}
