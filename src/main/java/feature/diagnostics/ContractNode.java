package feature.diagnostics;

import javax.swing.tree.TreeNode;
import jclient.Contract2;

/**
 * Container node for one contract, labelled with the contract's description.
 */
public abstract class ContractNode extends ContainerNode {
  protected final Contract2 contract;

  public ContractNode(TreeNode treeParent, Contract2 subscription) {
    super(treeParent);
    this.contract = subscription;
  }

  @Override
  public String toString() {
    return contract.getDescription(true);
  }
}
