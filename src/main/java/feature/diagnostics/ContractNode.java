package feature.diagnostics;

import javax.swing.tree.TreeNode;
import jclient.Contract2;

public class ContractNode {
  public ContractNode(TreeNode treeParent, Contract2 subscription) {
  }
}
