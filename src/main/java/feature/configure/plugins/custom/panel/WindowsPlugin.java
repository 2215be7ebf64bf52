package feature.configure.plugins.custom.panel;

import feature.configure.ConfigNode;
import feature.configure.ConfigWindow;
import feature.configure.ConfigurationManager;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.HeaderNode;

import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JTree;

import trader.action.TraderAction;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.Labels;
import trader.quotematrix.QuoteMatrixTab;
import trader.tab.TabFilter;
import trader.tab.TabItem;

public class WindowsPlugin extends GenericConfigNode {


    /**
     * Fixed first child; it is added before the window entries on every populate.
     */
    private final HeaderNode headerNode;    
    private static final TabFilter tabTemplate = new QuoteMatrixTabFilter();
    
    @Override 
    public String tagName() { 
        return "Windows";                
    }

    @Override 
    public String description() {
        return Labels.WINDOWS.getText();        
    }


    @Override 
    public boolean isLeaf() { 
        return false; 
    }

    public WindowsPlugin(GenericConfigNode parent) {
        super(parent);
        headerNode = new HeaderNode(this);
        populate(false);
    }

    @Override 
    public void refresh() {
        // The header node added by populate is no window page and is skipped.
        Enumeration ite = children();
        while (ite.hasMoreElements()) {
            Object child = ite.nextElement();
            if (!(child instanceof ConfiguredPanelPlugin))
                continue;
            ConfiguredPanelPlugin plugin = (ConfiguredPanelPlugin)child;
            plugin.refresh();
            // The static flag stops the loop after the first child has refreshed.
            if (disabled)
                break;
        }
    }

    
    @Override 
    public TitleButtonIcon icon(JTree tree, boolean expanded) {
        return IconRegistry.WINDOWS;
    }

    /**
     * Replaces the children with the header and one child per quote matrix window.
     */
    private void populate(boolean visibility) {
        setOpen(visibility);
        for (int i = getChildCount() - 1; i >= 0; i--)
            removeChildAt(i);
        addChild(headerNode);
        // a tree of all windows, sorted by title
        TabItem[] tabs = getApp().getTabManager().findTabs(tabTemplate);        
        // A TreeMap orders entries by title; windows with the same title collapse to the last one
        // found.
        Map<String, QuoteMatrixTab> map = new TreeMap<String, QuoteMatrixTab>();
        for (TabItem tabItem : tabs) {
            QuoteMatrixTab quoteMatrixTab = (QuoteMatrixTab)tabItem;
            map.put(quoteMatrixTab.getTitle(), quoteMatrixTab);
        }
        for (String key: map.keySet()) {
            addChild(new ConfiguredPanelPlugin(this, map.get(key)));
        }
    }

    /**
     * rebuilds the window configuration nodes, passing on
     * whether the configuration window is currently showing.
     */
    public static void refreshWindows() {
        ConfigurationManager cm = getApp().getConfigurationManager();
        ConfigWindow cw = cm.getPanelHolder().getCurrentWindow();
        // Stays false when no config window exists, so the node is populated closed.
        boolean showing = false;
        if (cw != null) {
            cw = cm.getPanelHolder().getCurrentWindow();
            showing = cw.isShowing();
        }
        // get parent for windows-config
        String parentKey = cm.resolveKey("Windows");
        if (parentKey == null)
            return;
        ConfigNode parentNode = cm.findNodeByPath(parentKey);
        // Does nothing if the "Windows" key does not resolve to a WindowsPlugin node.
        if (!(parentNode instanceof WindowsPlugin))
            return;
        ((WindowsPlugin)parentNode).populate(showing);
        // The new window pages build their panels (getPanel) when the tree is indexed again.
        cm.getCustomPlugin().refresh();
    }

    /**
     * creates action for a window tab
     * @param tab
     */
    public static TraderAction createWindowAction(QuoteMatrixTab tab) {
       return new OpenWindowAction(tab);
    }
    
    public static boolean disabled;
}
