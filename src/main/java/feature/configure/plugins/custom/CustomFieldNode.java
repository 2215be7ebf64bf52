/*
 * Provides a configuration node for one trading layout type. The layout is loaded either at
 * construction, when the session's layout settings enable that type, or later on the first
 * getSettingsPanel call. Panel initialisation, refresh and applying changes are handed to a
 * CustomPanelItem built from the active layout, and each is skipped while no layout is loaded. A
 * layout given through setLayout takes precedence over the loaded one. A static map records, for
 * each layout type name, the name of the node built for it.
 */
package feature.configure.plugins.custom;

import feature.configure.ConfigNode;
import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.custom.panel.CustomPanelItem;
import feature.configure.plugins.generic.GenericConfigNode;

import java.util.HashMap;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import ji18n.Language;

import jtable.layout.ColumnLayout;

import jutils.TextTools;

public class CustomFieldNode extends GenericConfigNode {

    /**
     * Shared by all instances; when two nodes are built for the same type name, the last one
     * constructed wins.
     */
    private static final HashMap layoutsByName = new HashMap();

    /**
     * Returns null when no node has been built for the type.
     */
    public static String layoutNameOf( TradingLayoutType source ) {
        return( String )layoutsByName.get( source.getName() );
    }

    /**
     * The last path element of the node built for the layout type, which the configuration
     * manager appends to its parent's path. A type with no node gives its own name.
     */
    public static String keyOf( String sourceName ) {
        // Returns the text after the last PATH_SEPARATOR in the stored name. A stored name
        // containing no separator is returned whole, because lastIndexOf gives -1 and the
        // substring then starts at 0.
        String path = ( String )layoutsByName.get( sourceName );
        if ( path == null )
            return sourceName;
        return path.substring( path.lastIndexOf( PATH_SEPARATOR ) + 1 );
    }

    public static String keyOf( TradingLayoutType source ) {
        return keyOf( source.getName() );
    }

    @Override
    public ConfigNode asNodeContext() {
        // Gives no context node until a layout has been loaded.
        if ( CustomConfigNode.recoveryMode || layout != null )
            return getLayoutPanel();
        else
            return null;
    }

    private Layout layout;
    /**
     * Set only through setLayout, and it overrides layout whenever it is non-null.
     */
    private Layout customLayout;

    public Layout getActiveLayout() {
        return customLayout != null ? customLayout : layout;
    }

    //Layout identification.
    private final TradingLayoutType columnSource;

    public TradingLayoutType getColumnSource() {
        return columnSource;
    }

    @Override
    public ConfigPanel getSettingsPanel() {
        //Load the layout on first use.
        if ( CustomConfigNode.recoveryMode || layout != null ) {
            return getLayoutPanel().getSettingsPanel();
        } else {
            // Loads the layout on first request when the constructor did not, for example when the
            // type was disabled in the layout settings at construction.
            layout = columnSource.getLayout();
        }
        return getLayoutPanel().getSettingsPanel();
    }

    public CustomFieldNode( GenericConfigNode parent,
            TradingLayoutType columnSource, String name )
    {
        // An empty name falls back to the layout type's own name for the node name.
        super( parent, TextTools.isEmpty( name ) ? columnSource.getName() : name );

        // Records the node name for this type so keyOf and layoutNameOf can look it up later.
        layoutsByName.put( columnSource.getName(), getNodeName() );

        //Set the underlying layout.
        this.columnSource = columnSource;
        // Any NullPointerException while reading the settings, loading the layout or setting the
        // display name is reported and swallowed. Construction still completes, and a node left
        // without a layout stays inactive until getSettingsPanel loads one.
        try {
            if ( getClientSession().getSettings().getLayoutSettings().isEnabled( columnSource.getName() ) ) {
                layout = this.columnSource.getLayout();
                getLayoutPanel().setLayoutVisible( false );
            }
            //Set the name.
            setName( TextTools.isNotEmpty( name ) ? Language.getString( name ) : "" );
        }
        catch ( NullPointerException npe ) {
            //Report the error.
            TextTools.reportError( "Error loading layouts" );
        }
    }

    /**
     * Ignored in recovery mode. A ColumnLayout with a base layout is replaced by that base layout,
     * so the custom layout is never the column wrapper when a base exists.
     */
    public void setLayout( Layout layout ) {
        if ( !CustomConfigNode.recoveryMode ) {
            //If layout is column layout, get base layout.
            if ( layout instanceof ColumnLayout ) {
                Layout baseLayout = ( ( ColumnLayout )layout ).getBaseLayout();
                layout =
                        CustomConfigNode.recoveryMode || baseLayout != null
                        ?
                        ( ( ColumnLayout )layout ).getBaseLayout()
                        :
                        layout;
            }
            //Set the custom layout.
            this.customLayout = layout;
        }
    }

    /**
     * Obtains a panel from CustomPanelItem.create for the parent node and the active layout on
     * each call, and hides its layout before returning it.
     */
    private CustomPanelItem getLayoutPanel() {
        CustomPanelItem panel =
                CustomPanelItem.create( ( GenericConfigNode )getParent(),
                getActiveLayout() );
        panel.setLayoutVisible( false );
        return panel;
    }

    @Override
    protected boolean checkAccess( boolean calculatingTopLevel ) {
        // Outside recovery mode, a top-level calculation returns true without asking the base
        // class, and any other calculation defers to super.checkAccess(false). In recovery mode
        // the argument is returned unchanged.
        boolean recoveryMode = CustomConfigNode.recoveryMode;
        //Check access.
        boolean topLevel = recoveryMode || calculatingTopLevel;
        if ( recoveryMode || !topLevel )
            topLevel =
                    recoveryMode
                    ?
                    calculatingTopLevel
                    :
                    super.checkAccess( calculatingTopLevel );
        return topLevel;
    }

    @Override
    public void initPanel() {
        //Initialize panel.
        if ( CustomConfigNode.recoveryMode || layout != null )
            getLayoutPanel().initPanel();
    }

    @Override
    public void refreshPanel() {
        //Refresh panel.
        if ( CustomConfigNode.recoveryMode || layout != null )
            getLayoutPanel().refreshPanel();
    }

    @Override
    public void applyChanges( boolean performRecover )
            throws ConfigNodeAction
    {
        //Apply changes.
        if ( CustomConfigNode.recoveryMode || layout != null )
            getLayoutPanel().applyChanges( performRecover );
    }

    @Override
    public String tagName() {
        // A layout node has no tag of its own; it reports its parent's tag, or null when it has no
        // parent, so it is indexed under the parent's tag.
        return this.parentNode
                ==
                null ? null : this.parentNode.tagName();
    }

}
