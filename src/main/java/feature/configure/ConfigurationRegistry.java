/*
 * Keeps a list of ConfigurationListener objects per configuration key and calls
 * configurationChanged on each one when its key is notified. add and remove normalize keys with
 * configurationKey, but notifyListeners looks the key up exactly as given. Callers therefore must
 * notify with the prefixed form, for example "Configuration#fonts" for listeners added under
 * "fonts".
 */
package feature.configure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import feature.configure.plugins.generic.GenericConfigNode;

import trader.configuration.ConfigurationListener;

public class ConfigurationRegistry{

	private final HashMap listeners = new HashMap();

	private List listenersFor(String key){
		return (List) listeners.get(key);
	}

	public void addPluginListener(GenericConfigNode node,ConfigurationListener listener){
		addListener(node.getKey(),listener);
	}

	public void clearListeners(){
		listeners.clear();
	}

	public void addListener(String key,ConfigurationListener listener){
		key = configurationKey(key);
		List items = (List) listeners.get(key);
		if (items == null){
			items = new ArrayList();
			listeners.put(key,items);
		}
		// A listener already registered under the key is not added again, so one notification
		// calls it once.
		if (!items.contains(listener)) items.add(listener);
	}

	public void removePluginListener(GenericConfigNode node,ConfigurationListener listener){
		removeListener(node.getKey(),listener);
	}

	public void removeListener(String key,ConfigurationListener listener){
		key = configurationKey(key);
		List items = (List) listeners.get(key);
		if (items == null) return;
		else items.remove(listener);
	}

	/**
	 * "fonts" becomes "Configuration#fonts", a key already starting with "Configuration" is kept,
	 * and null becomes "Configuration#null".
	 */
	private static String configurationKey(String key){
		if (key != null && key.startsWith("Configuration")) return key;
		else return "Configuration#" + key;
	}

	public void notifyListeners(String key){
		List items = listenersFor(key);
		if (items == null) return;
		// Iterating a copy lets a listener add or remove listeners during the callback without
		// disturbing the loop.
		Object arr[] = items.toArray();
		for(int i = 0;i < arr.length;i++)
			((ConfigurationListener) arr[i]).configurationChanged();

	}
}
