/*
 * Key and title of a configuration entry; PluginAction uses the title as its name and the key to
 * open the entry.
 */
package feature.configure;

public interface Named{

	public abstract String getKey();

	public abstract String getTitle();
}
