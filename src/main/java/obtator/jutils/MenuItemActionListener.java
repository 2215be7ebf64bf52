package obtator.jutils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

/**
 * Listener handler that will attempt to call a public method on a component.
 */
public class MenuItemActionListener implements ActionListener
{
    private Component component;

    public Component getComponent()
    {
		return component;
	}

	/**
     * Creates a new ActionListener on the specified component. Matching
     * methods will be called on this component, if they exist.
     * 
     * @param component The component whose handler methods are called
     */
    public MenuItemActionListener(Component component)
    {
        this.component = component;
    }

    /**
     * Validates that the specified method exists, and logs an error if it
     * doesn't.
     *
     * @param methodName The name of the method
     */
    public void invokeHandler(String methodName)
    {
        validateHandler(component, methodName);
    }

    /**
     * Validates that the specified method exists on the target class
     *
     * @param target The target object
     * @param methodName The name of the method
     */
    public static void validateHandler(Object target, String methodName)
    {
        try
        {
            if(methodName == null)
            {
                throw new Exception("Null method");
            }
            
            if (!methodName.substring(0,2).equals("on"))
            {
            	throw new Exception("JtsMenuItem handler " + methodName + " must begin with \"on\"");
            }

            Method method = findHandler(target, methodName, null);
            
            if (method == null)
            {
            	// try once more with a parameter
            	method = target.getClass().getMethod(methodName, new Class[] { Component.class });
            }
            
            // don't need to do anything if we have a match.
        }

        catch(Exception e)
        {
        	AppLog.d("Method " + methodName + " doesn't exist or is not public", e);
        }
    }

    /**
     * Checks whether the specified target has the specified public method.
     *
     * @param target The target
     * @param methodName The method name
     * @param parameters The parameter classes
     *
     * @return The method, if it exists publically, otherwise null
     */
    public static Method findHandler(Object target, String methodName, Class[] parameters)
    {
        Method method = null;
        try
        {
            method = target.getClass().getMethod(methodName, parameters);
        }

        catch (NoSuchMethodException e)
        {
        }
        
        return method;
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
    	Object item = e.getSource();
    	if(!(item instanceof MenuAction)) return;

        MenuAction action = (MenuAction)item;
        try
        {
            // Call the named handler without arguments, or else with the
            // source component as its argument.
            Method method = findHandler(component, action.getHandlerName(), null);
            if (method != null)
            {
                method.invoke(component);
                return;
            }

            method = component.getClass().getMethod(action.getHandlerName(), new Class[] { Component.class });
            method.invoke(component, (Component) e.getSource());
        }

        catch(Exception ex)
        {
            AppLog.d("Error handling method " + action.getHandlerName() + " (must be public)", ex);
        }
    }
}
