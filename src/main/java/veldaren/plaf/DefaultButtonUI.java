package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Panel UI of a toolbar button item: the toolbar panel look.
 */
public class DefaultButtonUI extends ToolBarPanelUI
{
    private static final DefaultButtonUI INSTANCE = new DefaultButtonUI();

    public static ComponentUI createUI(final JComponent c)
    {
        return INSTANCE;
    }
}
