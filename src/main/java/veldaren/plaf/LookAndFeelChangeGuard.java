/*
 * Listens for lookAndFeel property changes and reverses any that install something other than a
 * UiInitializer: it resets the Metal theme to the current JtsThemes theme, reinstalls
 * UiInitializer.lookAndFeel and refreshes Messages.
 */
package veldaren.plaf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import feature.messages.Messages;
import jutils.StringUtils;

/**
 * Denies changes to look and feel.
 * 
 */
public class LookAndFeelChangeGuard implements PropertyChangeListener
{
    public void propertyChange(final PropertyChangeEvent evt)
    {
        if (!"lookAndFeel".equals(evt.getPropertyName()) || 
                evt.getNewValue() instanceof UiInitializer)
        {
            return;
        }         
        
        try
        {
            // The theme is set first so it is already current when UiInitializer.lookAndFeel is
            // installed.
            MetalLookAndFeel.setCurrentTheme(JtsThemes.getTheme(JtsThemes.getCurrentTheme()));
            UIManager.setLookAndFeel(UiInitializer.lookAndFeel);
        }
        catch (Exception e)
        {
            StringUtils.logException(e);
            StringUtils.log("Error setting Look&Feel: " + e);
        }
        
        // Runs even when reinstalling failed and the failure was only logged.
        Messages.instance.refresh();
        
        StringUtils.log("look and feel change has been denied");
    }
}
