/*
 * A public class with an empty body that declares no state.
 */
package feature.configure.plugins.custom.panel;

public class ColUrl {
}
