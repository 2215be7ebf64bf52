/*
 * Lays out a custom-decorated root pane: a title panel across the top, the layered and glass panes
 * inside the root insets, the menu bar and an optional trailing menu-bar component below a title
 * gap, and the content pane beneath them. Style, drag state, title panel and menu-bar flag are all
 * read through static accessors of JtsRootPaneUI. During a drag, bounds are left as they were and
 * the layered and content panes are hidden; the first layout after the drag makes them visible
 * again. Minimum and preferred sizes add decoration margins around the content pane's own size.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JFrame;

import veldaren.ExtendedMenuBar;

import jutils.StringUtils;

public class RootPaneLayout implements LayoutManager
{
    final JtsRootPaneUI ui;

    public RootPaneLayout(final JtsRootPaneUI ui)
    {
        super();
        this.ui = ui;
    }

    @Override
    public void addLayoutComponent(final String name, final Component c)
    {
        // unused
    }

    @Override
    public void removeLayoutComponent(final Component c)
    {
        // unused
    }

    @Override
    public void layoutContainer(final Container parent)
    {
        final Dimension titlePref = JtsRootPaneUI.getTitlePanel(ui).getPreferredSize();
        // For any style other than JFrame.NORMAL the layered and content panes lose 12 pixels of
        // width, and half of that becomes the left offset; e.g. with a 24-pixel title panel,
        // topMargin is 24 + 6 = 30.
        final int nudge = JtsRootPaneUI.getStyle(ui) == JFrame.NORMAL ? 0 : 12;
        final int inset = JtsRootPaneUI.getStyle(ui) == JFrame.NORMAL ? 0 : nudge / 2;
        final int topMargin = JtsRootPaneUI.getStyle(ui) == JFrame.NORMAL ? 0 : titlePref.height + inset;

        // Half the title bar height is the gap above the menu bar and, through titleBottom, above
        // the content pane.
        final int titleSpace = JtsRootPaneUI.getTitleBarHeight(ui) / 2;

        final Insets insets = JtsRootPaneUI.getRootPane(ui).getInsets();

        // Skipping bounds during a drag keeps children where they were, while the visibility step
        // below still runs.
        if (!JtsRootPaneUI.isDragStarted(ui))
        {
            final Rectangle b = parent.getBounds();
            int contentWidth = b.width - insets.right - insets.left;
            int contentHeight = b.height - insets.top - insets.bottom;

            // The title panel spans the full parent width minus the title inset on both sides,
            // without regard to the root pane insets.
            JtsRootPaneUI.getTitlePanel(ui).setBounds(JtsRootPaneUI.getTitleInset(), JtsRootPaneUI.getTitleInset(), b.width - (JtsRootPaneUI.getTitleInset() * 2), titlePref.height);

            if (JtsRootPaneUI.getRootPane(ui).getLayeredPane() != null)
            {
                JtsRootPaneUI.getRootPane(ui).getLayeredPane().setBounds(insets.left + inset,
                        insets.top + topMargin, contentWidth - nudge, contentHeight - topMargin);
            }

            if (JtsRootPaneUI.getRootPane(ui).getGlassPane() != null)
            {
                // The glass pane covers the whole area inside the insets with no style offsets, so
                // it spans the layered pane's area as well.
                JtsRootPaneUI.getRootPane(ui).getGlassPane().setBounds(insets.left, insets.top,
                        contentWidth, contentHeight);
            }

            // The flag is stored on the ui so that the visibility step after this block, and
            // drag-time layouts that skip the block, reuse the last computed value.
            JtsRootPaneUI.setMenuBarVisible(ui, JtsRootPaneUI.getRootPane(ui).getJMenuBar() != null && JtsRootPaneUI.getRootPane(ui).getJMenuBar().isVisible() ? true : false);

            int titleBottom = 0;

            if (JtsRootPaneUI.isMenuBarVisible(ui))
            {
                final Dimension menuPref = JtsRootPaneUI.getRootPane(ui).getJMenuBar().getPreferredSize();
                int menuBarWidth = contentWidth;

                if (JtsRootPaneUI.getRootPane(ui).getJMenuBar() instanceof ExtendedMenuBar)
                {
                    final ExtendedMenuBar menuBar = (ExtendedMenuBar) JtsRootPaneUI.getRootPane(ui).getJMenuBar();
                    final Dimension trailingPref = menuBar.getTrailingComponent().getPreferredSize();
                    // the trailing component sits at the right end of the menu bar row
                    menuBarWidth -= trailingPref.width + nudge;
                    // Menu bar and trailing component share one row height, the taller of the two
                    // preferred heights.
                    menuPref.height = Math.max(menuPref.height, trailingPref.height);
                    // E.g. an 800-pixel content width, a 100-pixel trailing component and a nudge
                    // of 12 give a 688-pixel menu bar, with the trailing component starting at x
                    // 688.
                    menuBar.getTrailingComponent().setBounds(menuBarWidth, titleSpace, trailingPref.width, menuPref.height);
                    menuBar.getTrailingComponent().setVisible(true);
                }
                JtsRootPaneUI.getRootPane(ui).getJMenuBar().setBounds(0, titleSpace, menuBarWidth, menuPref.height);
                titleBottom += menuPref.height;
            }
            titleBottom += titleSpace;
            if (JtsRootPaneUI.getRootPane(ui).getContentPane() != null)
            {
                // The content pane's y is the menu height plus the title gap; its height comes
                // from the ui's computeRemaining using the content height and the margins.
                JtsRootPaneUI.getRootPane(ui).getContentPane().setBounds(0, titleBottom, contentWidth - nudge, ui.computeRemaining(contentHeight, titleBottom, topMargin, inset));
            }
        }

        // Any exception while toggling visibility is logged rather than thrown out of the layout
        // call.
        try
        {
            if (JtsRootPaneUI.getRootPane(ui).getJMenuBar() != null)
            {
                JtsRootPaneUI.getRootPane(ui).getJMenuBar().setVisible(JtsRootPaneUI.isMenuBarVisible(ui));
            }

            Container pane = JtsRootPaneUI.getRootPane(ui).getLayeredPane();
            if (pane != null)
            {
                JtsRootPaneUI.getRootPane(ui).getLayeredPane().setVisible(!JtsRootPaneUI.isDragStarted(ui));
            }

            pane = JtsRootPaneUI.getRootPane(ui).getContentPane();
            if (pane == null)
            {
                // Without a content pane only its own visibility step is skipped; the menu bar and
                // layered pane updates above have already been applied.
                return;
            }

            JtsRootPaneUI.getRootPane(ui).getContentPane().setVisible(!JtsRootPaneUI.isDragStarted(ui));
        }
        catch (final Exception ex)
        {
            StringUtils.logError(ex);
        }
    }

    @Override
    public Dimension minimumLayoutSize(final Container parent)
    {
        // During a drag the content pane's minimum size counts as zero, so only decorations and
        // insets remain.
        final int minWidth = JtsRootPaneUI.isDragStarted(ui) ? 0 : JtsRootPaneUI.getRootPane(ui).getContentPane().getMinimumSize().width;
        final int minHeight = JtsRootPaneUI.isDragStarted(ui) ? 0 : JtsRootPaneUI.getRootPane(ui).getContentPane().getMinimumSize().height;
        final Insets insets = JtsRootPaneUI.getRootPane(ui).getInsets();
        final int menuHeight = JtsRootPaneUI.getRootPane(ui).getJMenuBar() != null ? JtsRootPaneUI.getRootPane(ui).getJMenuBar().getMinimumSize().height : 0;
        final int titleHeight = JtsRootPaneUI.getStyle(ui) == JFrame.NORMAL ? 0 : JtsRootPaneUI.getTitlePanel(ui).getMinimumSize().height;
        final int nudge = JtsRootPaneUI.getStyle(ui) == JFrame.NORMAL ? 0 : 12;
        // Unlike layoutContainer, the size calculations use the whole 12-pixel nudge plus the full
        // title bar height as the top margin, in addition to the title panel height.
        final int topMargin = nudge + JtsRootPaneUI.getTitleBarHeight(ui);

        return new Dimension(minWidth + nudge + insets.left + insets.right,
                minHeight + menuHeight + titleHeight + topMargin + insets.top
                        + insets.bottom);
    }

    @Override
    public Dimension preferredLayoutSize(final Container parent)
    {
        final int prefWidth = JtsRootPaneUI.getRootPane(ui).getContentPane().getPreferredSize().width;
        final int prefHeight = JtsRootPaneUI.getRootPane(ui).getContentPane().getPreferredSize().height;
        final Insets insets = JtsRootPaneUI.getRootPane(ui).getInsets();
        final int menuHeight = JtsRootPaneUI.getRootPane(ui).getJMenuBar() != null ? JtsRootPaneUI.getRootPane(ui).getJMenuBar().getPreferredSize().height : 0;
        final int titleHeight = JtsRootPaneUI.getStyle(ui) == JFrame.NORMAL ? 0 : JtsRootPaneUI.getTitlePanel(ui).getPreferredSize().height;
        final int nudge = JtsRootPaneUI.getStyle(ui) == JFrame.NORMAL ? 0 : 12;
        final int topMargin = nudge + JtsRootPaneUI.getTitleBarHeight(ui);
        return new Dimension(prefWidth + nudge + insets.left + insets.right,
                prefHeight + menuHeight + titleHeight + topMargin + insets.top + insets.bottom);
    }
}
