/*
 * The right-click menu for penny tabs. It holds the shared messages action item followed by
 * Delete, and TabDeleteListener reads the panel field to close the selected tab.
 */
package renretec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import ji18n.Language;

import veldaren.TitlePopupMenu;

class TabPopupMenu extends TitlePopupMenu {
	final RenreTecPanel panel;

	TabPopupMenu(RenreTecPanel panel) {
		this.panel = panel;
    	JMenuItem delete = new JMenuItem( Language.a("Delete") );
        add( AppContext.getInstance().getMessages().getActions().getMenuItem() );
        add( delete);
        delete.addActionListener( new TabDeleteListener( this) );
    }
}
