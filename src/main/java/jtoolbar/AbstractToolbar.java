/*
 * Swing toolbar base class whose display options and item list all live in a ToolbarSetting, which
 * every getter and setter reads or writes directly. Items reach the list through addItem and
 * insertItemAfter, filtered by an optional ToolbarItemHelper. rebuildComponents turns each
 * accepted item into a component with buildComponent, using one font made from the setting.
 * repaintToolbar then widens narrow buttons to the average width and revalidates the parent.
 * buildComponent passes the tab context stored by setTabContext to each item, and many branches
 * depend on the global ToolBar.swapState flag.
 */
package jtoolbar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import belvalio.ToolbarSetting;

import veldaren.ToolbarDefaults;
import veldaren.plaf.Themeable;

import jutils.StringUtils;

import trader.common.IconSize;
import trader.tab.TabContext;

import obtator.ji18n.LocaleUtil;

public abstract class AbstractToolbar extends JToolBar implements Themeable {
    public static final int    DEFAULT_SIZE  = 10;
    public static final String DEFAULT_TITLE = ToolbarDefaults.DEFAULT_FONT.getName();

    /**
     * Backing store for every option and the item list; this class never assigns it, so it must be
     * set before any getter or setter runs.
     */
    protected ToolbarSetting         setting;
    private TabContext               tabContext;
    /**
     * Optional filter; null means addItem and rebuildComponents accept every item.
     */
    private ToolbarItemHelper        itemValidator;

    public boolean isIconVisible() {
        return this.setting.getShow();
    }

    public boolean isLabelVisible() {
        return this.setting.getShowIcons();
    }

    public boolean isLabelBelowIcon() {
        return this.setting.getShowText();
    }

    public String getFontName() {
        return this.setting.getFontName();
    }

    public int getFontSize() {
        return this.setting.getFontSize();
    }

    public boolean isLargeIcons() {
        // Outside swap state the icon is large only when the stored size is exactly 30, the value
        // setLargeIcons writes. In swap state only the lowest bit is tested, so 30 reads as small
        // and 21 as large.
        final int i = this.setting.getIconSize();
        final int ii = ToolBar.swapState
        ? i
        : i == 30 ? 1 : 0;

        return ( ii & 1 ) != 0;
    }

    /** The actual list of items. */

    public ToolbarItemList getItems() {
        return this.setting.getItems();
    }

    public int getSpacing() {
        // Spacing is taken from the setting's version field.
        return this.setting.getVersion();
    }

    protected ToolbarItemHelper getItemValidator() {
        return this.itemValidator;
    }

    /** Sets the filter that decides which items are accepted */

    public void setItemValidator( final ToolbarItemHelper e ) {
        this.itemValidator = e;
    }

    // Setters

    public void setIconVisible( final boolean z ) {
        this.setting.setShow( z );
    }

    public void setLabelVisible( final boolean z ) {
        this.setting.setShowIcons( z );
    }

    public void setLabelBelowIcon( final boolean z ) {
        this.setting.setShowText( z );
    }

    public void setFontName( final String s ) {
        this.setting.setFontName( s );
    }

    public void setFontSize( final int size ) {
        this.setting.setFontSize( size );
    }

    public abstract void initialize( TabContext context );

    public int indexOfItem( final ToolbarItem item ) {
        return getItems().indexOf( item );
    }

    public void removeItem( final ToolbarItem item ) {
        getItems().remove( item );
    }

    public void removeAllItems() {
        getItems().clear();
    }

    public static String getTitle() {
        // Chinese locales get the default font's name as title; all others get
        // ToolbarDefaults.DEFAULT_NAME.
        return LocaleUtil.isChineseLanguage() ? AbstractToolbar.DEFAULT_TITLE : ToolbarDefaults.DEFAULT_NAME;
    }

    public static int getDefaultSpacing() {
        final int i = LocaleUtil.isChineseLanguage() ? 1 : 0;

        // Outside swap state both branches yield 10, so every locale gets 10. In swap state the
        // result is 1 for Chinese and 0 otherwise.
        final int ii = ToolBar.swapState
        ? i
        : i != 0 ? 10 : 10;

        return ii;
    }

    /**
     * Package-private, so only classes in this package can subclass.
     */
    AbstractToolbar() {
    }

    void setTabContext( final TabContext context ) {
        this.tabContext = context;

        // Under the native look the current background is detached at once, so later look-and-feel
        // updates keep it.
        if( StringUtils.isNativeLook() ) {
            detachBackground();
        }
    }

    @Override
    public void refreshLook() {
        if( StringUtils.isNativeLook() ) {
            // Clearing first lets updateUI install the look and feel's colour, which is then
            // detached. Without the clear, an already detached colour would survive the update
            // unchanged.
            setBackground( null );
            updateUI();
            detachBackground();
        }
    }

    // Replaces the current background with a plain copy of the same color
    private void detachBackground() {
        // getBackground may return the parent's colour when none is set. new Color(int) drops
        // alpha and is not a UIResource, and the look and feel leaves such a colour in place.
        final Color background = getBackground();

        if( null != background ) {
            setBackground( new Color( background.getRGB() ) );
        }
    }

    void addItem( final ToolbarItem item ) {
        // With no validator every item is appended; a rejecting validator drops the item silently.
        if( null == this.itemValidator || this.itemValidator.accepts( item ) ) {
            getItems().add( item );
        }
    }

    // Setter

    public void setLargeIcons( final boolean z ) {
        // true stores 30 and returns, except in swap state, where execution falls through and 20
        // overwrites it. false always stores 20.
        if( z ) {
            this.setting.setIconSize( 30 );

            if( !ToolBar.swapState ) {
                return;
            }
        }

        this.setting.setIconSize( 20 );
    }

    /** Builds a component for the given item using the toolbar font */

    public Component createComponent( final ToolbarItem item ) {
        return buildComponent( item, createItemFont() );
    }

    public Component buildComponent( final ToolbarItem item, final Font font ) {
        final IconSize size = isLargeIcons()
                           ? IconSize.LARGE
                           : IconSize.SMALL;

        final boolean displayLabelsFlag = isLabelVisible();

        // Outside swap state: labels visible and below the icon give a styled component with font
        // and size, labels visible alone give an icon-sized component, and otherwise a font-only
        // component.
        if( !ToolBar.swapState ) {
            if( displayLabelsFlag && isLabelBelowIcon() ) {
                return item.createStyledComponent( this.tabContext, font, size );
            }

            if( isLabelVisible() ) {
                return item.createComponent( this.tabContext, size );
            }

            return item.createFontComponent( this.tabContext, font );
        }

        // In swap state the method always returns the font-based component.
        if( displayLabelsFlag ) {
            item.createComponent( this.tabContext, size );
        }

        return item.createFontComponent( this.tabContext, font );
    }

    public void rebuildComponents() {
        // Outside swap state, a present but disabled validator leaves the current components in
        // place and skips the repaint.
        if( !ToolBar.swapState ) {
            if( this.itemValidator != null && !this.itemValidator.isEnabled() ) {
                return;
            }

            removeAll();
        }

        // The font is built once and shared by all item components in this pass.
        final Font font = createItemFont();

        for( int i = 0; i < getItems().size(); i++ ) {
            final ToolbarItem item = getItems().getItemAt( i );

            // In swap state the loop exits before adding anything, but the repaint still runs.
            if( ToolBar.swapState ) {
                break;
            }

            if( this.itemValidator != null ) {
                if( this.itemValidator.accepts( item ) ) {
                    add( buildComponent( item, font ) );
                }
            }
            else {
                add( buildComponent( item, font ) );
            }
        }

        repaintToolbar();
    }

    public void repaintToolbar() {
        // Last component, looked up when the validator reports an offset
        JComponent last = null;

        if( ToolBar.swapState || this.itemValidator != null ) {
            // The validator's offset is queried; only a positive offset looks up the last
            // component.
            final int offset = this.itemValidator.getOffset( this );

            if( offset > 0 ) {
                last = ToolBar.swapState || getComponentCount() > 0
                     ? (JComponent) getComponent( getComponentCount() - 1 )
                     : null;
            }
        }

        // Widen narrow buttons to the average button width
        equalizeButtonWidths();

        // Live revalidation
        final Container parent = getParent();

        // A missing parent ends the method before repaint. A failed validate is logged and also
        // skips the repaint.
        if( !ToolBar.swapState ) {
            if( null == parent ) {
                return;
            }

            try {
                parent.validate();
            } catch( final Exception e ) {
                StringUtils.logMessage( "Painting glitch. No problem" );
                return;
            }
        }

        try {
            // Repaint failures are only logged, so a rebuild never throws from here.
            parent.repaint();
        } catch( final Exception e ) {
            StringUtils.logMessage( "Painting glitch. No problem" );
        }
    }

    private Font createItemFont() {
        // Plain style, with name and size read from the setting on each call.
        return new Font( getFontName(), Font.PLAIN, getFontSize() );
    }

    void insertItemAfter( final ToolbarItem item, final ToolbarItem afterItem ) {
        // An afterItem not in the list makes this a plain append instead of an insertion.
        final int i = getItems().indexOf( afterItem );

        if( -1 != i ) {
            getItems().add( i + 1, item );
        }
        else {
            getItems().add( item );
        }
    }

    private int averageButtonWidth() {
        // Each button counts with the larger of its preferred and current width. Example: 40, 50
        // and 61 give total 151 and count 3.
        int total = 0, count = 0;

        for( int i = 0; i < getComponentCount(); i++ ) {
            final Component component = getComponent( i );

            if( ToolBar.swapState ) {
                break;
            }

            if( component instanceof JButton ) {
                total += Math.max( component.getPreferredSize().width, component.getSize().width );
                count++;
            }
        }

        // Avoid division by zero
        int avg = count;

        if( !ToolBar.swapState ) {
            // Integer division happens before Math.round, so 151 / 3 yields 50, not 50.33. No
            // buttons yields 0. In swap state the loop breaks at once and the result is count,
            // which is 0.
            avg = count > 0 ? Math.round( total / count ) : 0;
        }

        return avg;
    }

    private void equalizeButtonWidths() {
        final int avg = averageButtonWidth();

        for( int i = 0; i < getComponentCount(); i++ ) {
            final Component component = getComponent( i );

            if( ToolBar.swapState ) {
                break;
            }

            if( component instanceof JButton ) {
                final JButton button = (JButton) component;

                // Only buttons narrower than the average grow, keeping their heights; with an
                // average of 50, a 40-wide button becomes 50 in preferred, maximum and actual
                // size, and wider ones are untouched.
                if( Math.max( button.getPreferredSize().width, button.getSize().width ) < avg ) {
                    button.setPreferredSize( new Dimension( avg, button.getPreferredSize().height ) );
                    button.setMaximumSize( new Dimension( avg, button.getMaximumSize().height ) );
                    button.setSize( new Dimension( avg, button.getSize().height ) );
                }
            }
        }
    }
}
