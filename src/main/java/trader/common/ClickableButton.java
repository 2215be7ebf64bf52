package trader.common;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import veldaren.plaf.ButtonIcons;
import veldaren.plaf.ClickableButtonUI;

import trader.action.AppAction;
import trader.common.tag.DescriptionTag;

public
class ClickableButton extends JButton {
    /**
     * @param p_Action for the obvious purpose to be linked to the Button
     * @param p_Tag    tool tip
     */
    public
    ClickableButton(AppAction p_Action, DescriptionTag p_Tag) {
        this (p_Action, p_Tag.getText());
    }

    /**
     * @param p_Action  for the obvious purpose to be linked to the Button
     * @param p_Tooltip tool tip
     */
    public
    ClickableButton(AppAction p_Action, String p_Tooltip) {
        super( p_Action );
        // Installs the clickable UI and clears the action's text so only the icon shows.
        this
                .setUI( (javax.swing.plaf.ButtonUI) ClickableButtonUI
                .createUI( this ));
        setText( null );
        this
                .refreshIcons();
        this .setToolTipText( p_Tooltip );
        SwingUtils.configureButton( (AbstractButton) this );
    }

    /**
     * The icons depend on the current UIManager setting, so they can be reapplied after that
     * setting changes.
     */
    public
    void refreshIcons() {
        // Mac style is read from the RootPane.titleStyle key. A missing value counts as not Mac.
        boolean isMac = "apple"
                .equals( javax.swing.UIManager
                .getString( "RootPane.titleStyle" ));
        this .setIcon( ButtonIcons
                .forStyle( isMac )
                .getIcon() );
        this .setRolloverIcon( ButtonIcons
                .forStyle( isMac )
                .getRolloverIcon() );
    }

    /** The title bar's look changed: the icons follow the present title style. */
    public void updateColors() {
        refreshIcons();
    }
}
