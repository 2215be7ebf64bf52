package feature.selector;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Draws a feature node of the configuration tree as a check box with the node's name and state.
 * On the tree it also listens for a press on a node's box, or Space on the selected node, and
 * toggles the node (FeatureNode.toggle).
 */
public class FeatureNodeRenderer extends MouseAdapter implements TreeCellRenderer, KeyListener {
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

    public void mousePressed(MouseEvent e) {
        JTree tree = (JTree) e.getSource();
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (path == null || !SwingUtilities.isLeftMouseButton(e) || !(path.getLastPathComponent() instanceof FeatureNode))
            return;
        // The box is drawn at the row's left, as wide as the check box's icon and its inset.
        Rectangle bounds = tree.getPathBounds(path);
        int boxWidth = checkBox.getInsets().left + UIManager.getIcon("CheckBox.icon").getIconWidth();
        if (e.getX() - bounds.x < boxWidth)
            toggle(tree, (FeatureNode) path.getLastPathComponent());
    }

    public void keyPressed(KeyEvent e) {
        JTree tree = (JTree) e.getSource();
        TreePath path = tree.getSelectionPath();
        if (e.getKeyCode() == KeyEvent.VK_SPACE && path != null && path.getLastPathComponent() instanceof FeatureNode) {
            toggle(tree, (FeatureNode) path.getLastPathComponent());
            e.consume();
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    private static void toggle(JTree tree, FeatureNode node) {
        node.toggle();
        tree.repaint();
    }
}
