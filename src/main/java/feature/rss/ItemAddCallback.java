/*
 * For each visited string, builds a node with the registry's factory, attaches it to the owner's
 * tree, adds it under the owner's contract, then records it in the registry under that contract's
 * key.
 */
package feature.rss;

import obtator.jutils.StringVisitor;

class ItemAddCallback implements StringVisitor {
	final StringSetListener outer;

	ItemAddCallback(StringSetListener outer) {
		this.outer = outer;
	}

	public void visit(String item) {
			NewsNode node = NewsRegistry.getNodeFactory(this.outer.owner.registry).createNode(item);
			node.attach(this.outer.owner.tree);
			this.outer.owner.tree.addNode(this.outer.owner.contract, node);

			NewsRegistry.putNode(this.outer.owner.registry, this.outer.owner.contract.getKey(), node);
	}
}
