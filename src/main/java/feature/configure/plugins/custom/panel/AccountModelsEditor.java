/*
 * An empty class whose only member is an empty nested type, EditorType.
 */
package feature.configure.plugins.custom.panel;

public class AccountModelsEditor {
	public static class EditorType {
	}
}
