/*
 * Configuration node for a column layout, kept in a static map so that each layout gets one
 * plugin. getInstance returns the cached plugin or creates one, using the layout's name as its
 * node key. Each node builds a LayoutPanel for its layout on the first getPanel call. Equality and
 * hash code follow the layout, and close passes on to the base only once a panel was built.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.custom.monitored_panels.LayoutPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;

import java.util.HashMap;

import jcolumn.Layout;

public class OtherLayoutsPlugin extends GenericConfigNode {

    /**
     * Shared by all callers; the parent passed to getInstance only counts on the first call for
     * each layout.
     */
    private static HashMap<Layout, OtherLayoutsPlugin> instances = new HashMap<Layout, OtherLayoutsPlugin>();

    private final Layout layout;

    public Layout getLayout() {
        return layout;
    }

    /**
     * returns the plugin for the given layout, creating it on first use
     * @param parent
     * @param layout
     * @return the plugin for the layout
     */
    public static OtherLayoutsPlugin getInstance(GenericConfigNode parent, Layout layout) {
        OtherLayoutsPlugin plugin = instances.get(layout);
        if (plugin == null) {
            plugin = new OtherLayoutsPlugin(parent, layout);            
            instances.put(layout, plugin);
        }
        return plugin;
    }

    // private constructor - one instance per layout
    private OtherLayoutsPlugin(GenericConfigNode parent, Layout layout) {
        // The layout name is the node key passed to the base constructor.
        super(parent, getKey(layout));
        this.layout = layout;
    }

    public static String getKey(Layout layout) {
        return layout.getName();
    }


    @Override 
    public String tagName() {
        return "OtherLayouts";
    }

	@Override
    public ConfigPanel getPanel() {
		if (!isInitialized()) {
			setPanel(new LayoutPanel(layout));
			setInitialized(true);
		}
		return super.getPanel();
	}

    @Override
    protected boolean shouldShow(boolean fromManager) {
        // The node is always shown when the manager asks; otherwise the base decides.
        if (fromManager)
            return true;
        return super.shouldShow(fromManager);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares layouts, so two plugins for equal layouts have the
        // same hash.
        return layout.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OtherLayoutsPlugin)) {
            return false;
        }

        OtherLayoutsPlugin other = (OtherLayoutsPlugin)obj;
        return other.getLayout().equals(getLayout());
    }

    @Override
    public void applyChanges(boolean active) throws ConfigNodeAction {
        super.applyChanges(active);
    }
    
    @Override
    public void close() {
        // Before the first getPanel call, the base close is skipped.
        if (!isInitialized()) 
            return;
        super.close();
    }


}
