package feature.configure.plugins.custom;

import trader.common.TitleButtonIcon;
import feature.configure.ConfigNode;
import feature.configure.ConfigWindow;
import feature.configure.plugins.custom.panel.ConfigPageNode;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.TreeChangeRelay;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JTree;

import jclient.AccountInfo;
import jclient.ClientApp;

import trader.common.IconRegistry;

/**
 * Holds one page node per account whose tab is shown, added in account-name order after a
 * tree-change relay.
 */
public class ConfigPagesPlugin extends GenericConfigNode {

    //Relay changes to tree.
    private final TreeChangeRelay pagesHandler = new TreeChangeRelay( this );

    //Whether the relay and page nodes have been added.
    private boolean pagesLoaded;

    @Override
    public TitleButtonIcon icon( JTree tree, boolean selectionItem ) {
        return IconRegistry.CONFIG_PAGES;
    }

    @Override
    public String tagName() {
        return "ConfigPages";
    }

    @Override
    public String description() {
        return pagesDesc;
    }

    public ConfigPagesPlugin( GenericConfigNode parent ) {
        super( parent );
        //Load pages.
        loadPages( false );
    }

    /**
     * In recovery mode the loop stops after the first child.
     */
    @Override
    public void updateNode() {
        // Iterate children.
        for ( Enumeration children = children(); children.hasMoreElements() ; ) {
            //Update page node.
            ( ( ConfigPageNode )children.nextElement() ).updateNode();
            if ( CustomConfigNode.recoveryMode )
                break;
        }
    }

    @Override
    public boolean isLeaf() {
        // Always non-leaf, even with no shown accounts, so indexChildren still descends into it.
        return false;
    }

    /**
     * The relay is added before any page. The TreeMap sorts by account name: accounts "B" at index
     * 0 and "A" at index 1 give pages for index 1, then 0. Two accounts with the same name keep
     * only the later index.
     */
    private void loadPages( boolean active ) {
        //Set active state.
        setActive( active );
        if ( pagesLoaded )
            return;
        pagesLoaded = true;
        //Add relay to tree.
        addChangeListener( pagesHandler );
        //Get number of accounts.
        int count = getClientSession().getAccounts().getCount();
        //Create page mapping.
        TreeMap pages = new TreeMap();
        //Load each account.
        for ( int i = 0 ; i < count ; ++i ) {
            //Get account and check tab option.
            AccountInfo accountInfo = getClientSession().getAccounts().getAccount( i );
            if ( accountInfo.getTabOptions().isShown() )
                //Map objects.
                pages.put( accountInfo.getName(), i );
        }
        //Iterate pages.
        Set keys = pages.keySet();
        Iterator iterator = keys.iterator();
        while ( iterator.hasNext() ) {
            //Get key.
            String key = ( String )iterator.next();
            //Add page node.
            addChild( new ConfigPageNode( this, ( ( Integer )pages.get( key ) ).intValue() ) );
        }
    }

    /**
     * Returns null when the node found under "ConfigPages" is not this type. Otherwise it loads
     * the pages if not yet loaded, active only if the config window is showing.
     */
    public static ConfigPagesPlugin findInstance() {
        boolean displayed = false;
        ConfigWindow configWindow = ClientApp.getInstance().getConfigurationManager().getPanelHolder().getCurrentWindow();
        if ( CustomConfigNode.recoveryMode || configWindow != null )
            displayed = configWindow.isShowing();
        //Find the node instance.
        ConfigNode node = ClientApp.getInstance().getConfigurationManager().findNodeByName( "ConfigPages" );
        if ( CustomConfigNode.recoveryMode || node instanceof ConfigPagesPlugin ) {
            //Get the configure pages node.
            ConfigPagesPlugin targetNode = ( ConfigPagesPlugin )node;
            //Load the pages.
            targetNode.loadPages( displayed );
            return targetNode;
        }
        return null;
    }

}
