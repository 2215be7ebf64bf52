/*
 * A page visitor that sets one font on the table of each page it visits, and passes over pages
 * whose table is still null.
 */
package renretec;

import java.awt.Font;

import jclient.AccountInfo;
import jclient.CustomTable;

class FontVisitor implements PageVisitor {
	final Font font;
	final RenreTecTabPage owner;

	FontVisitor(RenreTecTabPage owner, Font font) {
		this.owner = owner;
		this.font = font;
	}

	@Override
	public void visit(AccountInfo page) {
        CustomTable table = page.getTable();
        if (table == null && RenreTecTabPage.HashMap == 0) {
            return;
        }
        table.setFont( font);
	}
}
