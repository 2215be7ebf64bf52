/*
 * Forms the root of the configuration tree. It builds the top-level plugin nodes according to the
 * session's edition and capabilities, and it indexes each node's panel by tag so callers can look
 * panels up by name. When the session is not the service edition, rebuild also grafts on a tree of
 * feature nodes built from the session's feature set. Those feature nodes are recorded in
 * featureNodes, which updateStates later walks to disable expired features and mark their nodes.
 * rebuild must run before the tag index or the feature map hold anything.
 */
package feature.configure.plugins.custom;

import java.awt.Dimension;

import feature.configure.ConfigTreeModel;
import feature.configure.PanelHolder;
import feature.customerpanel.Customers;
import feature.configure.panels.generic.LogicChangeListener;
import feature.configure.plugins.custom.panel.AccountModelsPlugin;
import feature.configure.plugins.custom.panel.ApiPlugin;
import feature.configure.plugins.custom.panel.AutoExportPlugin;
import feature.configure.plugins.custom.panel.ConfigOrderPlugin;
import feature.configure.plugins.custom.panel.ExchangesPlugin;
import feature.configure.plugins.custom.panel.HotkeysPlugin;
import feature.configure.plugins.custom.panel.LockAndExitPlugin;
import feature.configure.plugins.custom.panel.SmartRoutingPlugin;
import feature.configure.plugins.custom.panel.SoundManagerPlugin;
import feature.configure.plugins.custom.panel.VolSettingsPlugin;
import feature.configure.plugins.custom.section.AdvisorSection;
import feature.configure.plugins.custom.section.ChartsSection;
import feature.configure.plugins.custom.section.DisplaySection;
import feature.configure.plugins.custom.section.PanelSection;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.selector.Feature;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureNode;
import feature.selector.FeatureRule;
import feature.selector.FeatureSet;
import feature.selector.Features;

import iserver.ServerConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomConfigDialog extends GenericConfigNode {

    private static final boolean debugDisabled = false;

    /**
     * Maps a tag name to an ArrayList of panels, in depth-first tree order; a list is needed
     * because several nodes can share one tag.
     */
    private final HashMap nodesByTag = new HashMap();
    /**
     * Feature-to-node map, created only outside recovery mode and null inside it. For each feature
     * it holds the last node added along that feature's path.
     */
    private Map featureNodes;

    /**
     * Returns null in recovery mode, because the constructor skips creating the map there.
     */
    public Map getFeatureNodes() {
        return featureNodes;
    }

    @Override
    public String tagName() {
        return "Configuration";
    }

    public CustomConfigDialog( GenericConfigNode parent ) {
        this( parent, false );
    }

    /**
     * Outside recovery mode, the feature map is created, and a standalone server configuration
     * returns before the LogicChangeListener is attached. In recovery mode the map stays null but
     * the listener is still added.
     */
    public CustomConfigDialog( GenericConfigNode parent, boolean debug ) {
        super(parent, debug);
        if ( !CustomConfigNode.recoveryMode ) {
            this.featureNodes = new HashMap();
            if ( ServerConfig.getInstance().isStandalone() )
                return;
        }
        addChangeListener( new LogicChangeListener() );
    }

    /**
     * buildTree(true) only marks the node active and empties the tag index, without adding or
     * re-indexing anything. getNodesByTag therefore returns null until refresh or rebuild runs.
     */
    public void reload() {
        buildTree( true );
    }

    /**
     * The children are built and indexed first, and the feature root is added only afterwards. As
     * a result the feature nodes are missing from the tag index until refresh is called.
     */
    public void rebuild( ConfigTreeModel sourceModel ) {
        buildTree( false );
        addFeatureNodes(sourceModel);
    }

    /**
     * Children are appended in a fixed order. Every branch ends with indexChildren, so the index
     * reflects exactly the nodes added here.
     */
    private void buildTree( boolean refresh ) {
        setActive( true );
        //Clear any previous mapping.
        nodesByTag.clear();
        //If refreshing a tree, the tree is not rebuilt.
        if ( refresh )
            return;
        //Initialize the tree.
        //Check service edition.
        if ( getClientSession().isServiceEdition() ) {
            // The service edition gets only the API node, plus custom configuration and smart
            // routing when the edition is extended.
            addChild( new ApiPlugin( this ) );
            if ( getClientSession().isExtendedServiceEdition() ) {
                addChild( new CustomConfigNode( this ) );
                addChild( new SmartRoutingPlugin( this ) );
            }
        }
        else {
            // The full client always gets this fixed list of pages; the blocks below add
            // capability-dependent pages after them.
            addChild( new ApiPlugin( this ) );
            addChild( new AutoExportPlugin( this ) );
            addChild( new feature.configure.plugins.custom.panel.EsignalPlugin( this ) );
            addChild( new feature.configure.plugins.custom.panel.GeneralSettingsPlugin( this ) );
            addChild( new HotkeysPlugin( this ) );
            addChild( new LockAndExitPlugin( this ) );
            addChild( new MessagesPlugin( this ) );
            addChild( new ExchangesPlugin( this ) );
            addChild( new SmartRoutingPlugin( this ) );
            addChild( new SoundManagerPlugin( this ) );
            addChild( new VolSettingsPlugin( this ) );
            addChild( new DisplaySection( this ) );
            //Add trading tools section.
            addChild( new TradingToolsPlugin( this ) );
            //Add custom panels section.
            if ( getClientSession().hasCustomPanels() )
                addChild( new PanelSection( this ) );

            //Add information tools section.
            addChild( new InformationToolsPlugin( this ) );
            //Add charts section.
            addChild( new ChartsSection( this ) );
            // The order and custom configuration pages follow the chart section. After them come
            // optional pages for give-ups and clearing profiles, clearing accounts, the account
            // window, account models (non-advisors only) and the advisor section.
            addChild( new ConfigOrderPlugin( this ) );
            addChild( new CustomConfigNode( this ) );
            //Add default giveups plugin.
            if ( getClientSession().supportsGiveUps() ) {
                addChild( new feature.configure.plugins.custom.panel.DefaultGiveUpsPlugin( this ) );
                addChild( new feature.configure.plugins.custom.panel.ClearingProfilesPlugin( this ) );
            }
            //Add default clearing accounts plugin.
            if ( getClientSession().supportsClearingAccounts() )
                addChild( new feature.configure.plugins.custom.panel.ClearingAccountsPlugin( this ) );
            //Add account window panel.
            if ( getClientSession().isMultiAccount() || getClientSession().showsAccountWindow() )
                addChild( new AccountWindowPlugin( this ) );
            //Add account models.
            if ( !getClientSession().isAdvisor() && getClientSession().getAccountSettings().hasModels() )
                addChild( new AccountModelsPlugin( this ) );
            //Add advisor section.
            if ( getClientSession().isAdvisor() )
                addChild( new AdvisorSection( this ) );
        }
        //Index the tree structure.
        indexChildren( this );
    }

    /**
     * Rebuilds the index from the current children, which picks up nodes added after buildTree,
     * such as the feature tree.
     */
    public void refresh() {
        nodesByTag.clear();
        indexChildren( this );
    }

    /**
     * Walks the tree depth-first, filing each node's panel under its tag before descending into
     * it; leaf nodes are not descended. For example, two children that both report tag "X" give
     * "X" mapped to a list of both panels, in child order.
     */
    private void indexChildren( GenericConfigNode parent ) {
        Enumeration children = parent.children();
        while ( children.hasMoreElements() ) {
            GenericConfigNode plugin = ( GenericConfigNode )children.nextElement();
            //Get node list.
            ArrayList nodeList = ( ArrayList )nodesByTag.get( plugin.tagName() );
            //If list does not exist.
            if ( nodeList == null )
                nodesByTag.put( plugin.tagName(), nodeList = new ArrayList() );
            //Add the panel.
            nodeList.add( plugin.getPanel() );
            //Index the children of non-leaf nodes.
            if ( !plugin.isLeaf() )
                indexChildren( plugin );
        }
    }

    /**
     * Returns null for a tag no indexed node has, and for any tag before the first indexing.
     */
    public List getNodesByTag( String tagName ) {
        return( List )nodesByTag.get( tagName );
    }

    /**
     * Runs only outside the service edition. It adds a root feature node and places every feature
     * that is neither hidden nor disabled beneath it, then registers a SelectionUpdater on the
     * feature set.
     */
    private void addFeatureNodes( ConfigTreeModel sourceModel ) {
        //Check for service edition.
        if ( !getClientSession().isServiceEdition() ) {
            //Create feature root node.
            FeatureNode rootNode = new FeatureNode( this, FeatureCatalog.ROOT );
            //Add to plugin model.
            addChild( rootNode );
            //Get feature set.
            FeatureSet featureSet = getClientSession().getFeatureManager().getFeatureSet();
            //Add the visible features.
            Feature[] rootPath = featureSet.getFeatures();
            for ( int i = 0; i < rootPath.length; ++i )
                if ( !featureSet.isHidden( rootPath[ i ].getId() ) && !featureSet.isDisabled( rootPath[ i ].getId() ) )
                    addFeatureNode( rootPath[ i ], rootNode );
            //Listen for feature changes.
            featureSet.addListener( new SelectionUpdater( this, sourceModel ) );
        }
    }

    /**
     * Walks the feature's path so that every element except the last becomes a rule node and the
     * last becomes the feature's own node. A fresh node is built at each level, but if the current
     * parent already holds a matching child, that child is reused instead. Features sharing a path
     * prefix therefore share rule nodes: with [R, F1] added and then [R, F2], the existing R node
     * is reused and F2 is placed under it.
     */
    private void addFeatureNode( Feature item, FeatureNode parent ) {
        FeatureNode parentNode = parent;
        //Get CustomConfig nodes.
        Map nodes = getFeatureNodes();
        //Check each path.
        for ( int i = 0; i < item.getPath().length; ++i ) {
            //Create node for feature path.
            FeatureNode featureNode = ( i != item.getPath().length - 1 )
                    ?
                    createRuleNode( parentNode, item.getPath()[ i ] )
                    :
                    createNode( parentNode, item );
            FeatureNode tmpNode;
            //Get index (if exists).
            int index = parentNode.getIndex( featureNode );
            // getIndex returns -1 when no matching child exists, so only then is the freshly built
            // node attached.
            if ( index == -1 ) {
                //Configure node.
                parentNode.addChild( featureNode );
                // The map key is the feature at every level, so each newly added level overwrites
                // the previous entry and the deepest new node wins.
                nodes.put( item, featureNode );
                parentNode.updateChildState( featureNode );
                tmpNode = featureNode;
            }
        else
                tmpNode = ( FeatureNode )parentNode.getChildAt( index );
            // Descends into either the new node or the existing one, so the next path element is
            // placed beneath it.
            parentNode = tmpNode;
        }
    }

    /**
     * For each mapped feature that has expired as of a single timestamp, the feature is disabled
     * and committed, its node is set to state 1, and its parent recomputes its state from that
     * child.
     */
    public void updateStates() {
        Map nodes = getFeatureNodes();
        // One Date is taken up front so that all features are judged against the same instant.
        Date dateNow = new Date();
        //Iterate features.
        Set set = nodes.keySet();
        Iterator iterator = set.iterator();
        while ( iterator.hasNext() ) {
            //Get feature and set.
            Feature feature = ( Feature )iterator.next();
            FeatureSet featureSet = getClientSession().getFeatureManager().getFeatureSet();
            if ( featureSet.isExpired( feature, dateNow ) ) {
                feature.setEnabled( false );
                feature.commit();
                //Get feature node.
                FeatureNode node = ( FeatureNode )nodes.get( feature );
                // A feature may map to no node, in which case only the feature itself is disabled.
                if ( node != null )
                    node.state( 1 );
                //Update parents state.
                FeatureNode parentNode =
                        node != null
                        ?
                        ( FeatureNode )node.getParent()
                        :
                        null;
                if ( parentNode != null )
                    parentNode.updateChildState( node );
            }
        }
    }

    private static FeatureNode createNode( GenericConfigNode parent,
            Feature feature )
    {
        return new FeatureNode( parent, feature );
    }

    private static FeatureNode createRuleNode( GenericConfigNode parent, FeatureRule rule ) {
        return new FeatureNode( parent, rule );
    }

    /**
     * The paths of the nodes under this one whose tag is the given one, in tree order, or null
     * when none has it.
     */
    public List findPaths( String tagName ) {
        // Collects the ids of matching nodes at any depth, in depth-first order, and returns null
        // rather than an empty list when none match.
        ArrayList paths = new ArrayList();
        collectPaths( this, tagName, paths );
        return paths.isEmpty() ? null : paths;
    }

    /**
     * Unlike indexChildren, this recurses into every child without checking isLeaf.
     */
    private static void collectPaths( GenericConfigNode parent, String tagName, List paths ) {
        Enumeration children = parent.children();
        while ( children.hasMoreElements() ) {
            GenericConfigNode node = ( GenericConfigNode )children.nextElement();
            // Calls equals on the requested tag, so a node whose tagName is null simply fails to
            // match, while a null tagName argument would throw.
            if ( tagName.equals( node.tagName() ) )
                paths.add( node.getId() );
            collectPaths( node, tagName, paths );
        }
    }

    /**
     * Reloads every page from the settings before the window shows.
     */
    public void prepareToShow() {
        reset();
    }

    /**
     * A new Dimension each call, large enough for the largest page.
     */
    public Dimension getPreferredPanelSize() {
        return getPreferredSize();
    }

    /**
     * Brings the feature nodes up to date when the feature tree is shown.
     */
    public void activate() {
        // featureNodes is null only in recovery mode, so feature states are updated only outside
        // recovery mode.
        if ( featureNodes != null )
            updateStates();
    }

    /**
     * The session's configuration panels, which show this tree.
     */
    public PanelHolder getDialog() {
        return getClientSession().getConfigurationManager().getPanelHolder();
    }

    /**
     * The session's features, which decide the pages a node offers.
     */
    public Features getFeatures() {
        return getClientSession().getFeatures();
    }

    /**
     * The session's customer panel, whose settings give the customer panel's page.
     */
    public Customers getCustomers() {
        // A new Customers object is built on each call; nothing is cached here.
        return new Customers(getClientSession());
    }
}
