package obtator.jutils;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.peer.ComponentPeer;
import java.awt.peer.WindowPeer;
import java.lang.reflect.Method;

import javax.swing.JDialog;
import javax.swing.RootPaneContainer;

/**
 * Supports always on top dialogs
 */
public class AlwaysOnTopManager extends WindowAdapter implements ComponentListener
{
    private static final String CLIENT_PROPERTY_KEY = "ON_TOP_WINDOW_LISTENER";
    private static final Method getOwnerlessWindowsMethod = findMethod(Window.class, "getOwnerlessWindows", new Class[0]);
    private static final Method setAlwaysOnTopMethod = findMethod(WindowPeer.class, "setAlwaysOnTop", new Class[]{Boolean.TYPE});

    private Window window;

    private AlwaysOnTopManager(Window window)
    {
        this.window = window;
        window.addWindowListener(this);
        window.addComponentListener(this);
        ((RootPaneContainer)window).getRootPane().putClientProperty(CLIENT_PROPERTY_KEY, this);
    }

    /**
     * Updates the top status of the window
     *
     * @param window The window to update
     * @param onTop Whether the window should be tracked as always on top
     */
    private static void updateAlwaysOnTop(Window window, boolean onTop)
    {
        if(getOwnerlessWindowsMethod == null) return;

        AlwaysOnTopManager currentListener = getManager((RootPaneContainer)window);
        if(onTop)
        {
            if(currentListener == null) new AlwaysOnTopManager(window);
        }

        else
        {
            if(currentListener != null) currentListener.removeListeners();
            fixTopWindows(window);
        }
    }

    public static void applyToDialog(JDialog dlg, boolean onTop)
    {
        if(getOwnerlessWindowsMethod==null) return;
        if(onTop) return;

        AlwaysOnTopManager currentListener = getManager((RootPaneContainer)dlg);

        if (currentListener != null)
        {
            currentListener.restoreWindow();
        }
    }

    public void windowClosing(WindowEvent e)
    {
        AlwaysOnTopManager listener = getManager((RootPaneContainer)e.getWindow());
        if(listener == null) return;
        restoreWindow();
    }

    private void restoreWindow()
    {
        window.setAlwaysOnTop(false);
        fixTopWindows(window);
        removeListeners();
    }

    private void removeListeners()
    {
        window.removeWindowListener(this);
        window.removeComponentListener(this);
        ((RootPaneContainer)window).getRootPane().putClientProperty(CLIENT_PROPERTY_KEY, null);
    }

    public void componentResized(ComponentEvent e)
    {
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
        restoreWindow();
    }

    /**
     * Clears always-on-top from the ownerless windows and brings the root
     * owner of the given window to the front.
     *
     * @param currentTarget The window whose root owner is brought to the front
     */
    private static void fixTopWindows(Window currentTarget)
    {
        if (getOwnerlessWindowsMethod == null) return;

        if (currentTarget.getOwner() == null) return;

        Window targetRoot = currentTarget;
        while (targetRoot.getOwner() != null) targetRoot = targetRoot.getOwner();

        Window[] topLevels;
        try
        {
            topLevels = (Window[])getOwnerlessWindowsMethod.invoke(null);
        }

        catch (Exception e)
        {
            AppLog.d("fixTopWindows error [getOwnerlessWindows]: " + e, e);
            return;
        }

        Window rootPopOnTop = null;
        for (Window topLevel : topLevels)
        {
            if (topLevel.isAlwaysOnTop()) continue;
            if (topLevel instanceof Frame && ((Frame)topLevel).getState()==Frame.ICONIFIED) continue;

            if (topLevel == targetRoot)
            {
                rootPopOnTop = topLevel;
            }
            else
            {
                if (clearAlwaysOnTop(topLevel)) return;
            }
        }

        if (rootPopOnTop != null)
        {
            if (clearAlwaysOnTop(rootPopOnTop)) return;
            rootPopOnTop.toFront();
        }
    }

    private static boolean clearAlwaysOnTop(Window window)
    {
        // Window.getPeer() is gone since Java 9: setting the flag and clearing it again passes
        // setAlwaysOnTop(false) on to the peer through the public API.
        if (window.isDisplayable())
        {
            try
            {
                window.setAlwaysOnTop(true);
                window.setAlwaysOnTop(false);
            }
            catch (Exception e)
            {
                AppLog.d("setAlwaysOnTop error: " + e, e);
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the AlwaysOnTopManager for the specified window
     *
     * @param container The window to find the listener for
     *
     * @return The listener
     */
    private static AlwaysOnTopManager getManager(RootPaneContainer container)
    {
        return (AlwaysOnTopManager)container.getRootPane().getClientProperty(CLIENT_PROPERTY_KEY);
    }

    /**
     * Finds the given public method on the specified class
     *
     * @param methodClass The class to find the method against
     * @param methodName The name of the method
     * @param parameterTypes The parameter types
     *
     * @return The method, or null if not found
     */
    private static Method findMethod(Class methodClass, String methodName, Class[] parameterTypes)
    {
        Method found = null;
        try
        {
            found = methodClass.getMethod(methodName, parameterTypes);
        }

        catch (Exception e)
        {
        }

        return found;
    }

    static void setWindowAlwaysOnTop(Window window, boolean onTop)
    {
        updateAlwaysOnTop(window, onTop);
    }
}
