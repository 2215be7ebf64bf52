/*
 * Builds a node from each visited string and adds it to the owner's tree under its contract,
 * without recording it in the registry.
 */
package feature.rss;

import obtator.jutils.StringVisitor;

class ItemSelectCallback implements StringVisitor {
	final StringSetListener outer;

	ItemSelectCallback(StringSetListener outer) {
		this.outer = outer;
	}

	public void visit(String item) {
		NewsNode node = NewsRegistry.getNodeFactory(this.outer.owner.registry).createNode(item);
		node.attach(this.outer.owner.tree);
		this.outer.owner.tree.addNode(this.outer.owner.contract, node);
	}
}
