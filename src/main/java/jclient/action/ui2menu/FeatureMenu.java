/*
 * Builds a help menu on normal logon, with links that come from the logged-in user's feature
 * profile. It also records enabled feature names, which TradingMenu.updateEnabled queries through
 * hasFeature. A selected tag is kept as well, guarded by the menu's lock.
 */
package jclient.action.ui2menu;

import java.util.HashSet;
import java.util.Set;

import jclient.action.HelpMenu;
import jclient.action.HelpMenuBuilder;
import jclient.ClientMenuOwner;
import jclient.AppContext;

/**
 * A menu that contains feature links for the user.
 */
public class FeatureMenu extends HelpMenu {
	private String selectedTag;
	/**
	 * Holds feature strings; duplicates collapse into one entry, and lookups match with equals.
	 */
	private Set enabledFeatures = new HashSet();

	public FeatureMenu(ClientMenuOwner owner) {
		super(owner.getMainWindow());
	}
	
	@Override
	public boolean isTopLevelMenu() {
		return true;
	}

	@Override
	protected HelpMenuBuilder createHelpLinks() {
		return new FeatureHelpBuilder(AppContext.getInstance().getUserInfo().getFeatureProfile());
	}

    @Override
    public void onHandleNormalLogon()
    {
    	buildMenu();
    }

	public synchronized String getSelectedTag() {
		return selectedTag;
	}

	public synchronized void setSelectedTag(String selectedTag) {
		this.selectedTag = selectedTag;
	}
	
	public void addFeature(String feature) {
		this.enabledFeatures.add(feature);
	}
	
	public boolean hasFeature(String feature) {
		return enabledFeatures.contains(feature);
	}
     
}
