/*
 * Adds nothing to ConfigurationHost, so it offers only the inherited refreshTree.
 */
package feature.configure.panels.generic;

public class GenericPanel extends ConfigurationHost {
}
