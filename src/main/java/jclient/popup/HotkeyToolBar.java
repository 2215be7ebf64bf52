/*
 * Toolbar for a popup menu whose buttons depend on what is selected in the menu's invoker. With a
 * selection, it offers a show-alert entry plus up to ten of that contract's alerts and a "more"
 * entry. Without a selection, it offers only the base action. initButtons builds that list and
 * attaches a ToolBarPopupMenu to the PopupMenuWindow. buttonsOf rebuilds the same list on demand.
 * Every button gets the flat look and a ButtonStateListener in configureButton. Colour and focus
 * changes are passed on to the bar and arrow buttons.
 */
package jclient.popup;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.plaf.ButtonUI;

import jclient.AppContext;
import jclient.Contract2;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Selection;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarButton;
import jtoolbar.ToolbarComponentFactory;

import veldaren.BarButton;
import veldaren.plaf.FlatButtonUI;
import veldaren.plaf.FlatToolBarUI;
import veldaren.plaf.ScaledRotatedIcon;

import trader.action.TradeAction;
import trader.alert.action.ContractAlertFilter;
import trader.alert.data.AlertData;
import trader.alert.data.AlertList;
import trader.common.tag.TagConstants;

public  class  HotkeyToolBar extends ToolBar {
    /**
     * The client property value is copied from a fresh JComboBox, so the arrow button can carry
     * the same "doNotCancelPopup" value the combo uses.
     */
    static final Object noCancelPopupProperty = new JComboBox<>().getClientProperty("doNotCancelPopup") ;
    
    
	/**
	 * Caps how many alert entries one contract contributes. Any further alerts are reached through
	 * the "more alerts" entry.
	 */
	private static final int MAX_VISIBLE_ALERTS = 10;
    private static final Icon ICON = ScaledRotatedIcon.createBlackIcon();
	private final TradeAction action;
    private final PopupMenuWindow contextIc;
    private static AppContext appContext() { return AppContext.instance(); } 
    public HotkeyToolBar(TradeAction action, PopupMenuWindow contextIc) {
        super(action,
                TagConstants.ALERTS.text(),
                new ToolbarComponentFactory[]{action},
                true);
        setShowText(false);
        this.action = action;
        this.contextIc = contextIc;
        setShowSeparator(false);
        setAlignmentX(CENTER_ALIGNMENT);
        // Tagging the arrow button this way keeps a click on it from cancelling the open popup.
        getArrowButton().putClientProperty("doNotCancelPopup", noCancelPopupProperty ) ;
        getBarButton().setBorder(BorderFactory.createEmptyBorder());
		getArrowButton().setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
	}

    /* (non-Javadoc)
     * @see jtoolbar.ToolBar#createButton(pelbetec.HotkeyMgr, jtoolbar.ToolbarComponentFactory[])
     */
    @Override
    protected JButton createButton(HotkeyMgr hotkeys, ToolbarComponentFactory[] factories) {
        // A null or empty factory array yields no button at all rather than an empty one.
        if(factories == null)return null;
        if(factories.length > 0) {
            return new ToolbarButton(this, ICON,hotkeys,factories);
        } else {
            return null;
        }
    }
    /* (non-Javadoc)
     * @see java.awt.Component#setFocusable(boolean)
     */
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        getBarButton().setFocusable(focusable);
        getArrowButton().setFocusable(focusable);

	}
    /* (non-Javadoc)
     * @see javax.swing.JComponent#updateUI()
     */
    @Override
    public void updateUI() {
       // The toolbar UI is always replaced with a FlatToolBarUI, whatever look and feel is
       // installed.
       setUI(FlatToolBarUI.createFor(this));
    }
    /* (non-Javadoc)
     * @see javax.swing.JComponent#setForeground(java.awt.Color)
     */
    @Override
    public void setForeground(Color fg) {
        // The arrow button is checked for null the same way as the bar button, since either may be
        // absent when the colour is set.
        super.setForeground(fg);
        BarButton barButton = getBarButton();
        if(barButton != null) {
			barButton.setForeground(fg);
		}
        AbstractButton arrowButton= getArrowButton();
        if(arrowButton==null) {
			return;
		}
        arrowButton.setForeground(fg);
    }

    @Override
    protected void configureButton(AbstractButton b) {
       // Called for each button the toolbar makes. A null button is ignored.
       if(b == null){
    		return;
    	}
	   b.setUI((ButtonUI) FlatButtonUI.createUI(b));
	   b.setFont(getFont());
	   b.setFocusPainted(false); 
	   b.setOpaque(false);
	   b.setContentAreaFilled(false);
	   // Every configured button gets its own listener on its model, tied to this toolbar.
	   b.getModel().addChangeListener(new ButtonStateListener(this));
    
    }
    
    @Override
    protected void initButtons() {
    	// The buttons must be set before the popup is attached, because the popup menu is built
    	// around this toolbar.
    	setButtons(buildButtons(HotkeyAction.getSelections(contextIc.getMenu().getInvoker()), action));
    	ToolBarPopupMenu popupMenu = new ToolBarPopupMenu(this, "", true);
    	contextIc.attachPopup(popupMenu, getMenuContext());
    }

    /**
     * Builds the factory list from the selection. For null or an empty array, the list is just the
     * base action. Otherwise only the first selected contract is used. Example: 13 matching alerts
     * gives the show-alert entry, a separator, alerts 0 to 9, and the "more alerts" entry, 13
     * items in all. With 3 alerts there are 5 items and no "more" entry. With 0 alerts there is
     * only the show-alert entry.
     */
    private static ToolbarComponentFactory[] buildButtons(Selection[] selection, TradeAction action) {
        final List<ToolbarComponentFactory> filtered = new ArrayList<ToolbarComponentFactory>();
        if (null == selection) {
        	filtered.add(action) ;
        } else if (selection.length > 0) {
        	Contract2 c = selection[0].getContract() ;
        	filtered.add(new ActionToolbarItem(new ShowAlertHotkeyAction( c, TagConstants.SHOW_ALERT.menuText())));
            // Alerts are filtered down to those a ContractAlertFilter accepts for the first
            // selected contract.
            AlertList alerts = appContext().getAlertManager()
                    .getAlerts()
                    .filter(new ContractAlertFilter(c) );
            int count = alerts.size();
            boolean over = false;
            if(count > 0) {
            	over = count > MAX_VISIBLE_ALERTS ;
            	final int limit = over ? MAX_VISIBLE_ALERTS : count ;
                filtered.add(new SeparatorToolbarItem(null));
                for(int i = 0; i < limit; i++) {
	                // The list is indexed in the order the filtered AlertList returns, so the
	                // first ten in that order are shown.
	                AlertData alert = (AlertData) alerts.get(i);
	                String label = alert.getDescription();
	                filtered.add(new ActionToolbarItem(new AlertDataAction( alert, label)));
	            }
	            if(over) {
		            filtered.add(new ActionToolbarItem(new ClearSelectionAction( TagConstants.MORE_ALERTS.menuText())));
	            }
            }
        } else {
            filtered.add(action) ;
        }
        return filtered
               .toArray(new ToolbarComponentFactory[filtered.size()]);
    }

    static AppContext getApp() {
        return appContext();
    }

    /** The tools the toolbar offers for the current selection of its menu. */
    static ToolbarComponentFactory[] buttonsOf(HotkeyToolBar toolbar) {
        return buildButtons(HotkeyAction.getSelections(toolbar.contextIc.getMenu().getInvoker()), toolbar.action);
    }
}
