package obtator.jutils;

/**
 * Shared flags that menus and dialogs read and flip.
 */
public class MenuController {
    public static boolean branchToggle;
    public static boolean toggle;
    public static boolean enabled;
}
