/*
 * Layout manager for a TabbedContentPanel that stretches the panel's tabs component over the whole
 * inner area and overlays its content component in the top-right corner. The overlay sits just
 * above the selected tab's component. Preferred, minimum and maximum sizes come from the tabs
 * component alone, so the corner component adds nothing to them. Adding or removing components
 * through the layout is not supported, and those callbacks throw.
 */
package veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

import javax.swing.JLabel;

class CornerLabelLayout implements LayoutManager2 {
    private static final float ALIGNMENT = 0f;

    private static final int LABEL_MARGIN = 8;
    private final JLabel placeholderLabel;

    final TabbedContentPanel owner;

    CornerLabelLayout(TabbedContentPanel owner) {
        this.owner = owner;
        placeholderLabel = new JLabel();
    }

    public void addLayoutComponent(String name, Component comp) {
        throw new UnsupportedOperationException();
    }

    public void removeLayoutComponent(Component comp) {
        throw new UnsupportedOperationException();
    }

    public Dimension preferredLayoutSize(Container parent) {
        return TabbedContentPanel.tabsOf(owner).getPreferredSize();
    }

    public Dimension minimumLayoutSize(Container parent) {
        return TabbedContentPanel.tabsOf(owner).getMinimumSize();
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int top = insets.top;
            int bottom = parent.getHeight() - insets.bottom;
            int left = insets.left;
            int right = parent.getWidth() - insets.right;

            // The tabs component is validated here so that the selected component's bounds read
            // below already reflect this layout pass.
            TabbedContentPanel.tabsOf(owner).setBounds(left, top,
                    right - left, bottom - top);
            TabbedContentPanel.tabsOf(owner).validate();

            Dimension labelSize = TabbedContentPanel.contentOf(owner).getPreferredSize();
            int height = labelSize.height;
            int width = labelSize.width;

            Component component = TabbedContentPanel.tabsOf(owner).getSelectedComponent();

            // With no selected component, the corner component sits LABEL_MARGIN (8) below the top
            // inset; otherwise its bottom edge meets the selected component's top. The y is
            // relative to the tabs component, which starts at top. Example: top 0, selected y 30
            // and preferred height 20 give yLoc 10.
            int yLoc = component == null ? top + LABEL_MARGIN
                    : top + component.getBounds().y - labelSize.height;
            // Right-aligned at its preferred width and height.
            TabbedContentPanel.contentOf(owner).setBounds(right - width, yLoc, width,
                    height);
        }
    }

    public void addLayoutComponent(Component comp, Object constraints) {
        throw new UnsupportedOperationException();
    }

    public Dimension maximumLayoutSize(Container target) {
        return TabbedContentPanel.tabsOf(owner).getMaximumSize();
    }

    public float getLayoutAlignmentX(Container target) {
        return ALIGNMENT;
    }

    public float getLayoutAlignmentY(Container target) {
        return ALIGNMENT;
    }

    public void invalidateLayout(Container target) {
        // Not used
    }
}
