package renretec;

import jclient.AccountInfo;

/** Redraws every row of each visited page. The owner is the group tab. */
class PageReloadVisitor implements PageVisitor {
	final AccountInfo owner;

	PageReloadVisitor( AccountInfo owner) {
		this.owner = owner;
	}

	@Override
	public void visit( AccountInfo page) {
		page.fireTableDataChanged();
	}
}
