/*
 * Declares a single callback taking a page, which the close and reload visitors implement.
 */
package renretec;

import jclient.AccountInfo;

public interface PageVisitor {
	void visit(AccountInfo page);
}
