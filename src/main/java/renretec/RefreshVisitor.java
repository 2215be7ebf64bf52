/*
 * A page visitor that deactivates every page it visits; RenreTecTabPage.onDeactivate runs it
 * across all page tabs.
 */
package renretec;

import jclient.AccountInfo;

class RefreshVisitor implements PageVisitor {
	final RenreTecTabPage owner;

	RefreshVisitor( RenreTecTabPage owner) {
		this.owner = owner;
	}

	@Override
	public void visit( AccountInfo page) {
		page.onDeactivate();
	}
}
