package feature.ui;

import java.awt.Component;
import java.awt.Font;

import javax.swing.tree.TreeNode;

import feature.configure.ConfigNode;

/**
 * The look of a node of the configuration tree: a node that holds pages (a section) is shown in
 * bold, a page of its own in the plain font.
 */
public class NodeStyler {

    public static void apply(Component component, ConfigNode node) {
        Font font = component.getFont();
        if (font == null)
            return;
        boolean section = node instanceof TreeNode && ((TreeNode) node).getChildCount() > 0;
        int style = section ? Font.BOLD : Font.PLAIN;
        if (font.getStyle() != style)
            component.setFont(font.deriveFont(style));
    }
}
