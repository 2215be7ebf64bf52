package feature.configure.panels.generic;

public class ConfigPanel2 {
	public ConfigPanel2() {
	}
	public ConfigPanel2(boolean arg0, boolean arg1) {
	}
}
