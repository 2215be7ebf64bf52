package feature.configure.panels.generic;

import trader.common.tag.Tag;

public class SettingOption {
	public SettingOption(String paramObject) {
	}
	public SettingOption(Object arg0, Object arg1) {
	}
	public SettingOption(String s, Tag firstTag, Tag secondTag) {
	}
}
