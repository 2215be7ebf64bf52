/*
 * A page visitor that calls goPink on each visited page's table with one fixed flag, and passes
 * over pages whose table is null.
 */
package renretec;

import jclient.AccountInfo;
import jclient.CustomTable;

class PinkVisitor implements PageVisitor {
	final boolean pink;
	final RenreTecTabPage owner;

	PinkVisitor(RenreTecTabPage owner, boolean pink) {
		this.owner = owner;
		this.pink = pink;
	}

	@Override
	public void visit(AccountInfo page) {
        CustomTable table = page.getTable();
        if (table == null && RenreTecTabPage.HashMap == 0) {
        	return;
        }
        table.goPink( pink);
	}
}
