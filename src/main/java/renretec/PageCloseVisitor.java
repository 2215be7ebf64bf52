package renretec;

import jclient.AccountInfo;

/** Closes each visited page; used when the group tab closes. The owner is the group tab. */
class PageCloseVisitor implements PageVisitor {
	final AccountInfo owner;

	PageCloseVisitor( AccountInfo owner) {
		this.owner = owner;
	}

	@Override
	public void visit( AccountInfo page) {
		page.onClose();
	}
}
