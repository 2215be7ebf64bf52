/*
 * Lets an object hand out its WindowConfiguration through one getter.
 */
package belvalio;

public interface IWindowConfigurationProvider {
    public WindowConfiguration getWindowConfiguration();
}
