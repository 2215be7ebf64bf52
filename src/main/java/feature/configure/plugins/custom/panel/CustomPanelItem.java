/*
 * Settings node for one column layout, whose page shows that layout's panel. Instances come only
 * from create, which caches one item per layout in a static map; equals and hashCode follow the
 * layout, so they agree with that cache. Visibility is held here and mirrored into the check state
 * of a ConfigLayoutManagerPlugin parent, and initialize takes it from the layout settings. The
 * node counts as active only for layouts that TradingLayoutType does not know.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.ConfigNodeAction;
import feature.configure.plugins.custom.ConfigLayoutManagerPlugin;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.panels.custom.monitored_panels.LayoutPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;

import java.util.HashMap;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

public class CustomPanelItem extends GenericConfigNode {
	
	/**
	 * Shared by all items. The code here only adds to it, so an item made for a layout is returned
	 * by every later create with an equal layout.
	 */
	private static HashMap layoutCache = new HashMap();
	
	private final Layout layout;
	private boolean layoutVisible;
	
	public Layout getLayout(){ return layout; }
	
	public boolean isLayoutVisible(){ return layoutVisible; }

	@Override
	public boolean isActive(){
		return TradingLayoutType.isKnownLayout(layout)?false:true;
	}
	
	public static CustomPanelItem create(GenericConfigNode parent, Layout layout) {
		// On a cache hit the parent argument is not used, and the item keeps the parent it was
		// first created with.
		CustomPanelItem item = (CustomPanelItem)layoutCache.get(layout);
		if (item == null) {
			item = new CustomPanelItem(parent, layout);
			layoutCache.put(layout, item);
		}
		return item;
	}
	
	private CustomPanelItem(GenericConfigNode parent, Layout layout){
		super(parent, layout.getName());
		this.layout=layout;
		this.layoutVisible=true;
	}
	
	@Override
	public ConfigPanel getSettingsPanel() {
		if( !InstallExecutionMonitor.skipped && !isExclusive() ) {
			ConfigRoot panel = new LayoutPanel(layout);
			setPanel(panel);
			setExclusive(true);
		}
		
		return super.getSettingsPanel();
	}
	
	public void setLayoutVisible(boolean visible){ 
		layoutVisible=visible;
		// Only a layout manager parent tracks the checked state; under any other parent the flag
		// is stored here alone.
		if( getParent() instanceof ConfigLayoutManagerPlugin ){
			((ConfigLayoutManagerPlugin)getParent()).setLayoutChecked( this, visible);
		}
	}
	
	@Override
	protected boolean checkAccess(boolean validate){
		// When skipped is false, a true validate grants access at once and a false one defers to
		// the inherited check. When skipped is true, validate itself is returned.
		boolean access = validate; 
		if( !InstallExecutionMonitor.skipped ){
			if( !access ){
				access=super.checkAccess(validate);
				if( !access ) return false;
			}
			access=true;
		}
		return access;
	}
	
	@Override
	public int hashCode(){
		return layout.hashCode();
	}
	
	@Override
	public boolean equals(Object obj){
		// When skipped is false, another CustomPanelItem is equal only if its layout equals this
		// one's, the same test the layout-keyed cache relies on.
		boolean ret = obj instanceof CustomPanelItem; 
		if( !InstallExecutionMonitor.skipped && ret ){
			ret = ((CustomPanelItem)obj).getLayout().equals(getLayout());		
		}
		return ret;
	}
	
	
	
	@Override
	public void applyChanges(boolean next) throws ConfigNodeAction {
		
		super.applyChanges(next);
	}
	
	@Override
	public void initPanel() {
		// When skipped is false, initialization waits until getSettingsPanel has built the panel
		// and marked the node exclusive.
		if(!InstallExecutionMonitor.skipped)
			if( !isExclusive()) 
				return;
		super.initPanel();
	}

	/**
	 * Shows the layout only if the layout settings enable it; a layout hidden before stays hidden.
	 */
	public void initialize() {
		if (layoutVisible) {
			setLayoutVisible(getClientSession().getSettings().getLayoutSettings().isEnabled(layout.getName()));
		}
		setInitialized(true);
	}

	/**
	 * Puts the item under the layout manager, whichever parent it was first created with.
	 */
	public void attachTo(ConfigLayoutManagerPlugin manager) {
		setParentNode(manager);
	}

	@Override
	public String tagName() {
		return "OtherLayouts";
	}
}
