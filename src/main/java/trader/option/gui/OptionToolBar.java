/*
 * Toolbar panel for the option module whose buttons come from the module's option logic.
 * fillToolbar clears the panel and the CompositeTask, then adds buy, sell, cancel, spread, stats,
 * model and tools, adds risk only when the session has a feature key, and adds help. The tool
 * registry then adds configured tools to the tools bar's button panel through the same
 * CompositeTask. clearToolbar empties those two pieces of state, and fillToolbar finally registers
 * the panel with the item helper.
 */
package trader.option.gui;

import feature.selector.CompositeTask;

import jclient.AppContext;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarItemHelper;

import jutils.StringUtils;

import trader.common.BasePanel;
import trader.common.tag.TagConstants;
import trader.option.OptionModule;
import trader.option.logic.OptionLogic;

public class OptionToolBar extends BasePanel
{
	private final OptionModule option;
	/**
	 * Filled by the tool registry during fillToolbar. Both clearToolbar and fillToolbar clear it
	 * together with removeAll, so it tracks the current set of buttons.
	 */
	private final CompositeTask selector = new CompositeTask();
	
	public OptionLogic getLogic()
	{
		return( option.getOptionLogic() );
	}

    /** Create the toolbar. */
	public OptionToolBar( OptionModule option)
	{
		super( TagConstants.OPTION_TOOLBAR, false);

		this.option = option;

		setTransferHandler( option.getTransferHandler() );
		
		// add buttons to toolbar
		initialize();
	}
	
	@Override
	public ToolbarItemHelper getItemHelper()
	{
		return( option.getAppContext().getUiManager().getToolbarSupport().getItemHelper() );
	}
	
	public void clearToolbar()
	{
		selector.clear();
		removeAll();
	}

	@Override
	public void fillToolbar()
	{
		OptionLogic logic = option.getOptionLogic();
		
		// Clearing first means a repeated fill replaces the buttons instead of adding a second
		// set.
		selector.clear();
		removeAll();
		
		add( logic.getBuyAction().createComponent() );
		add( logic.getSellAction().createComponent() );
		add( logic.getCancelAction().createComponent() );

		// The spread item is given an EnabledCondition, so its enabled state follows the module's
		// availability setting.
		add( logic.getSpreadAction().createToolBarItemFor( new EnabledCondition(this)) );
		
		add( logic.getStatsAction().createComponent() );
		add( logic.getModelAction().createComponent() );
		
		ToolBar bar = logic.getToolsAction().createToolBarItem();
		add( bar );
		
		AppContext app = AppContext.getInstance();
		
		if( StringUtils.isNotEmpty( app.getSession().getFeatureKey()) )
			add( logic.getRiskAction().createComponent() );
		
		add( logic.getHelpAction().createComponent() );
		
		// add configured tool buttons
		AppContext.getInstance().getUiManager().getToolRegistry().addConfiguredTools( bar.getButtonPanel(), selector );
		// The session check above used the global AppContext instance; registration uses the
		// module's own context.
		app = option.getAppContext();

		app.getUiManager().getToolbarSupport().getItemHelper().register( this );
		super.updateUI();
	}

	static OptionModule getOption(OptionToolBar owner) {
		return owner.option;
	}

}
