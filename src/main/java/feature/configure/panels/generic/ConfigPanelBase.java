package feature.configure.panels.generic;

/**
 * Gives the option panels the application whose settings they edit.
 */
public class ConfigPanelBase {
}
