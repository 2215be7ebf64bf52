/*
 * LayoutManager for a ToolBar with up to two children, fetched on each call through
 * ToolBar.getFirstTool and getSecondButton. layoutContainer puts the first at the left inset and
 * the second flush right, shares the spare width between them and records a divider x. The size
 * methods sum the children's widths and take the taller child plus insets. Every method reads the
 * global ToolBar.swapState, and layoutContainer may flip it, so consecutive calls can take
 * different branches.
 */
package jtoolbar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JButton;

import veldaren.ToolComponent;

import obtator.jutils.AppFlags;

/** Layout button and component so the pair occupies the width of the toolbar.
  * Also toggles the swap state after each layout when enabled.
  */

public class ToolbarLayout implements LayoutManager {
    final ToolBar toolbar;

    public ToolbarLayout(final ToolBar items) {
        this.toolbar = items;
    }

    @Override
    public void addLayoutComponent(final String name, final Component comp) {
    }

    @Override
    public void removeLayoutComponent(final Component comp) {
    }

    /**
     * The first tool sits at the left inset and the second button at the right, both at the inner
     * height. With parent width 300, no insets and preferred widths 100 and 60, extra is 140 and
     * sidePadding is 35, so they get 170 and 130.
     */
    @Override
    public void layoutContainer(final Container parent) {
        // Read once, so the whole pass uses one state even though the method may flip it at the
        // end.
        final boolean swapped = ToolBar.swapState;
        final Insets parentInsets = parent.getInsets();

        // Tallest preferred height of the two children
        final int maxHeight = Math.max( !swapped && ToolBar.getFirstTool( this.toolbar ) == null
                                      ? 0
                                      : ToolBar.getFirstTool( this.toolbar ).getPreferredSize().height,

                                      !swapped && ToolBar.getSecondButton( this.toolbar ) == null
                                      ? 0
                                      : ToolBar.getSecondButton( this.toolbar ).getPreferredSize().height );

        // Outside swap state, an absent child counts as 0 wide.
        int firstPreferredWidth = !swapped && ToolBar.getFirstTool( this.toolbar ) == null
        		? 0
        	            : ToolBar.getFirstTool( this.toolbar ).getPreferredSize().width;
        final int secondPreferredWidth = !swapped && ToolBar.getSecondButton( this.toolbar ) == null
        		? 0
        				: ToolBar.getSecondButton( this.toolbar ).getPreferredSize().width;
        final int parentWidth = parent.getWidth();

        // Counts present children, 0 to 2, which decides how the spare width is divided.
        final int kidCount = ( ToolBar.getFirstTool( this.toolbar ) == null ? 0 : 1 )
                           + ( ToolBar.getSecondButton( this.toolbar ) == null ? 0 : 1 );

        // Width left over after the preferred widths
        int extra = parentWidth - secondPreferredWidth - firstPreferredWidth - parentInsets.left - parentInsets.right;
        // Each child gains sidePadding on both sides, hence dividing by 4 for two children and 2 for
        // one. The remainder goes to the children afterwards. A parent narrower than the preferred
        // widths makes extra negative, so the children shrink by the same rule.
        final int sidePadding = swapped
                     ? kidCount
                     : kidCount > 1
                     ? extra / 4 // NOTE: magic number
                     : extra / 2;
        // What remains is the division remainder: extra 141 with two children gives sidePadding 35
        // and leaves 1.
        extra -= swapped
                 ? kidCount
                 : kidCount > 1
                 ? sidePadding * 4
                 : sidePadding * 2;

        // Children are never shorter than the taller preferred height, even when the parent's
        // inner height is smaller.
        final int childHeight = Math.max( maxHeight, parent.getHeight() - ( parentInsets.top + parentInsets.bottom ) );

        if( !swapped && ToolBar.getFirstTool( this.toolbar ) != null ) {
            // With two children the first gets half the remainder, rounded toward zero, so a
            // remainder of 1 gives it 0. A lone child takes all of it.
            final int firstToolWidth = firstPreferredWidth + sidePadding * 2 + ( kidCount > 1
                                                  ? extra / 2
                                                  : extra );
            ToolBar.getFirstTool( this.toolbar ).setBounds( parentInsets.left, parentInsets.top, firstToolWidth, childHeight );

            if( ToolBar.getSecondButton( this.toolbar ) != null ) {
                // The divider is the first tool's last column: left inset 0 and width 170 give
                // 169. It is only set when both children exist.
                ToolBar.setDividerX( this.toolbar, parentInsets.left + firstToolWidth - 1 );
            }
        }

        if( ( swapped ? ToolBar.getFirstTool( this.toolbar ) : ToolBar.getSecondButton( this.toolbar ) ) != null ) {
            // The second button takes extra - extra / 2, so no pixel of the remainder is lost. For
            // a narrow parent of 100 with preferred widths 100 and 60: extra -60, sidePadding -15,
            // widths 70 and 30.
            final int secondButtonWidth = secondPreferredWidth + sidePadding * 2 + ( swapped
                                                   ? kidCount - 1
                                                   : kidCount > 1
                                                   ? extra - extra / 2
                                                   : extra );
            // x is measured back from the right edge, so the button ends exactly at the right
            // inset.
            ToolBar.getSecondButton( this.toolbar ).setBounds( parentWidth - parentInsets.right - secondButtonWidth, parentInsets.top, secondButtonWidth, childHeight );
        }

        if( AppFlags.swapEnabled ) {
            // Flipping the shared flag changes which branch every reader of ToolBar.swapState
            // takes on its next call.
            ToolBar.swapState = !swapped;
        }
    }

    @Override
    public Dimension minimumLayoutSize(final Container parent) {
        final boolean swapped = ToolBar.swapState;
        final Insets insets = parent.getInsets();
        final int wspace = insets.left + insets.right;
        final int hspace = insets.top + insets.bottom;

        // Minimum widths 50 and 30 with insets of 2 on each side give 84. Minimum heights 20 and
        // 24 give 28, since each height already includes the insets.
        final int width = ( !swapped && ToolBar.getFirstTool( this.toolbar ) == null
                            ? 0
                            : ToolBar.getFirstTool( this.toolbar ).getMinimumSize().width )

                          + ( !swapped && ToolBar.getSecondButton( this.toolbar ) == null
                            ? 0
                            : ToolBar.getSecondButton( this.toolbar ).getMinimumSize().width ) + wspace;

        final int height = Math.max( !swapped && ToolBar.getFirstTool( this.toolbar ) == null
                                     ? 0
                                     : ToolBar.getFirstTool( this.toolbar ).getMinimumSize().height + hspace,
                                     !swapped && ToolBar.getSecondButton( this.toolbar ) == null
                                     ? 0
                                     : ToolBar.getSecondButton( this.toolbar ).getMinimumSize().height + hspace );
        return new Dimension( width, height );
    }

    @Override
    public Dimension preferredLayoutSize(final Container parent) {
        final boolean swapped = ToolBar.swapState;
        final Insets insets = parent.getInsets();
        final int wspace = insets.left + insets.right;
        final int hspace = insets.top + insets.bottom;

        // Same rule as the minimum size, using preferred sizes instead.
        final int width = ( !swapped && ToolBar.getFirstTool( this.toolbar ) == null
                            ? 0
                            : ToolBar.getFirstTool( this.toolbar ).getPreferredSize().width )

                          + ( !swapped && ToolBar.getSecondButton( this.toolbar ) == null
                            ? 0
                            : ToolBar.getSecondButton( this.toolbar ).getPreferredSize().width ) + wspace;
        final int height = Math.max( !swapped && ToolBar.getFirstTool( this.toolbar ) == null
                                     ? 0
                                     : ToolBar.getFirstTool( this.toolbar ).getPreferredSize().height + hspace,
                                     !swapped && ToolBar.getSecondButton( this.toolbar ) == null
                                     ? 0
                                     : ToolBar.getSecondButton( this.toolbar ).getPreferredSize().height + hspace );
        return new Dimension( width, height );
    }
}
