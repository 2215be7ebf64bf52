package feature.configure.panels.generic;

public class ConfigItem {
	public ConfigItem(String paramString) {
	}
	public ConfigItem(String name, Object options) {
	}
	public ConfigItem(String paramString, Object paramClass, Object paramArrayOfObject) {
	}
}
