package veldaren.plaf;

import java.awt.Window;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jutils.StringUtils;

public class WindowUtil
{
    /**
     * Puts the look and feel of that class name in place (when it is not the current one) and
     * updates the window's components to it.
     */
    public static void apply(Window window, String lookAndFeel)
    {
        LookAndFeel current = UIManager.getLookAndFeel();
        if (lookAndFeel != null && (current == null || !lookAndFeel.equals(current.getClass().getName())))
        {
            try
            {
                UIManager.setLookAndFeel(lookAndFeel);
            }
            catch (Exception e)
            {
                StringUtils.logError("Cannot set look and feel " + lookAndFeel, e);
            }
        }
        if (window != null)
        {
            SwingUtilities.updateComponentTreeUI(window);
        }
    }
}
