/*
 * Toolbar action that bundles the analytics and modeling tools of an OptionLogic. The constructor
 * fills a three-slot array, or a four-slot one when a price PDF tool exists, and maps each tool to
 * its feature name for labelOf. Triggering the action opens the option analytics tool. Each
 * toolbar it creates starts hidden while the action is not visible.
 */
package trader.option.logic;

import feature.selector.FeatureCatalog;
import feature.selector.JtsThemes;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;

import trader.action.AppAction;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

/**
 * Action whose toolbar holds the tool factories of its OptionLogic.
 */
public final class OptionToolbarAction extends AppAction implements JtsThemes {

    private final OptionLogic chainLogic;
    private final HashMap buttonActions = new HashMap();
    private final ToolbarComponentFactory[] toolbarItems;

    public OptionToolbarAction( OptionLogic a_chainOptions) {
        super( TagConstants.OPTION_TOOLS.getText(),
        		IconRegistry.OPTION_TOOLS.getIcon() );

        chainLogic = a_chainOptions;
        // The PDF tool takes slot 3, so the other three tools fill slots 0 to 2 in both cases.
        if (chainLogic.getPricePdfTool() != null) {
        	toolbarItems = new ToolbarComponentFactory[4];

            toolbarItems[3] = chainLogic.getPricePdfTool();
            buttonActions.put( chainLogic.getPricePdfTool(), FeatureCatalog.PricePdfTool.getName() );
        }
        else {
        	toolbarItems = new ToolbarComponentFactory[3];
        }
        toolbarItems[0] = chainLogic.getPortfolioAnalyticsTool();
        toolbarItems[1] = chainLogic.getOptionAnalyticsTool();
        toolbarItems[2] = chainLogic.getOptionModelerTool();

        buttonActions.put( chainLogic.getPortfolioAnalyticsTool(), FeatureCatalog.PortfolioAnalytics.getName() );
        buttonActions.put( chainLogic.getOptionAnalyticsTool(), FeatureCatalog.OptionAnalytics.getName() );
        buttonActions.put( chainLogic.getOptionModelerTool(), FeatureCatalog.OptionModeler.getName() );
    }

	/**
	 * Forwards the same event to the option analytics tool.
	 */
	public void actionPerformed( ActionEvent evt) {
		chainLogic.getOptionAnalyticsTool().actionPerformed( evt);
	}

	@Override
	public ToolBar createToolBarItem() {
		ToolBar result = new ToolBar(
				this, TagConstants.OPTION_TOOLS.getText(), toolbarItems, true);
		if ( !isVisible() ) result.setVisible( false);
		return result;
	}


	/**
	 * Returns the feature name mapped to a tool in the constructor, or null for any other object.
	 */
	public String labelOf(Object a_item) {
		return (String) buttonActions.get( a_item);
	}
}
