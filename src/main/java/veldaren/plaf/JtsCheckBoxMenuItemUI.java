package veldaren.plaf;

import javax.swing.Icon;

public class JtsCheckBoxMenuItemUI
{
    /** The look's check box, for check box menu items and check boxes drawn the same way. */
    public static final Icon CHECK_BOX_ICON = new CheckBoxIcon();
}
