/*
 * Borderless, non-focusable image button for the splash dialog's top row, drawn with the
 * launcher's rounded button UI. Its preferred size equals its icon's size, so the icon fills the
 * button with no padding.
 */
package obtator.feature.welcome;

import java.awt.Dimension;

import javax.swing.Icon;

import trader.common.TitleButtonIcon;

import obtator.veldaren.BaseButton;
import obtator.veldaren.plaf.LauncherRoundedButtonUI;
import obtator.trader.action.BaseAction;

class IconButton extends BaseButton
{
    public IconButton(SplashScreen owner, BaseAction action, TitleButtonIcon icon)
    {
        super( action );
        this.owner = owner;
        setUI( LauncherRoundedButtonUI.createUI( this ) );
        setIcon( icon.getIcon() );
        setAlignmentX( LEFT_ALIGNMENT );
        setAlignmentY( TOP_ALIGNMENT );
        setContentAreaFilled( false );
        setFocusable( false );
        setBorderPainted( false );
        LauncherRoundedButtonUI.setRoundedStyle( this, true );
    }

    @Override
    public Dimension getPreferredSize()
    {
        Icon icon = getIcon();
        // Falls back to the normal size calculation when no icon is set.
        return ( icon != null ) ?
                new Dimension( icon.getIconWidth(), icon.getIconHeight() ) :
                super.getPreferredSize();
    }

    private final SplashScreen owner;
}
