package feature.selector;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a feature node of the configuration tree as a check box with the node's name and state.
 */
public class FeatureNodeRenderer implements TreeCellRenderer {
    private final TristateCheckBox checkBox = new TristateCheckBox();

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        FeatureNode node = (FeatureNode) value;
        checkBox.setText(node.toString());
        checkBox.setState(node.getCheckState());
        checkBox.setOpaque(selected);
        checkBox.setBackground(selected ? UIManager.getColor("Tree.selectionBackground") : tree.getBackground());
        checkBox.setForeground(selected ? UIManager.getColor("Tree.selectionForeground") : tree.getForeground());
        checkBox.setFont(tree.getFont());
        return checkBox;
    }
}
