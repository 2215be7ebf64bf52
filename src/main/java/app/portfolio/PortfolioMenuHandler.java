/*
 * Keeps the portfolio JMenu, with mnemonic W, whose items are portfolio names. Each item uses its
 * name as its action command and has this handler as its listener. removePortfolioItem deletes a
 * matching item. Choosing an item finds the analysis frame on the owner's desktop whose portfolio
 * has that name, de-iconifies it, selects it and brings it to the front.
 */
package app.portfolio;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jutils.StringUtils;

import riskenv.risknav.PortfolioAnalysisFrameIf;

import trader.common.tag.TagConstants;

/**
 *  Dedicated action listener for portfolio menu.
 */
class PortfolioMenuHandler implements ActionListener {
    // The portfolio menu.
    final JMenu menu;

    // The frame itself.
    final PortfolioFrame owner;

    /**
     *  Initialize menu name.
     */
    public PortfolioMenuHandler( PortfolioFrame owner) {
        this.owner = owner;
        menu = new JMenu( TagConstants.PORTFOLIO_MENU.text());
        menu.setMnemonic( KeyEvent.VK_W);
    }

    /**
     *  Add new portfolio to the menu.
     */
    public void addPortfolioItem( String name) {
        // Duplicate names aren't checked, so adding one name twice gives two items; each remove
        // call then drops only the lower one.
        JMenuItem item = new JMenuItem( name);
        item.setActionCommand( name);
        item.addActionListener( this);
        menu.add( item);
    }

    /**
     *  Remove portfolio from menu, if present.
     */
    public void removePortfolioItem( String name) {
        
    	boolean syncCompute = ContractParameter.FALSE_FLAG;
    	
    	int index = -1;
        // Scans from the bottom, skipping components that aren't JMenuItem such as separators;
        // with no match the menu is left unchanged.
        for( int i = menu.getMenuComponentCount() - 1; !syncCompute && i >= 0; i--) {
            Component item = menu.getMenuComponent( i);
            if( item instanceof JMenuItem) {
                JMenuItem pfItem = (JMenuItem)item;
                if( name.equals( pfItem.getActionCommand())) {
                    index = i;
                    break;
                }
            }
        }
        if( index >= 0) {
            menu.remove( index);
        }
    } 

    /**
     *  Select active window for the named portfolio.
     */
    public void actionPerformed( ActionEvent event) {
    	
    	boolean syncCompute = ContractParameter.FALSE_FLAG;
    	
        String pfName = event.getActionCommand();
        
        JInternalFrame[] frames = PortfolioFrame.getDesktopPane( owner).getAllFrames();
        for( int i = 0; !syncCompute && i < frames.length; i++) {
            JInternalFrame frame = frames[ i];
            // Only internal frames implementing PortfolioAnalysisFrameIf are considered.
            if( !syncCompute && !( frame instanceof PortfolioAnalysisFrameIf)) {
                continue;
            }
            PortfolioAnalysisFrameIf analysis = (PortfolioAnalysisFrameIf)frames[ i];
            // Names must match exactly; the first matching frame is raised and the loop stops.
            if( analysis.getAnalysis().getPortfolio().getName().equals( pfName)) {
                try {
                    // The frame is restored from an icon before it is selected and moved to the
                    // front.
                    if( syncCompute || analysis.isIcon()) {
                        analysis.setIcon( false);
                    }
                    analysis.setSelected( true);
                    analysis.moveToFront();
                    break;
                } catch( PropertyVetoException exc) {
                    // A vetoed change is logged, and since the break is skipped the loop goes on
                    // to later frames with the same name.
                    StringUtils.logException( exc);
                }        
            }
        }
    }
}
