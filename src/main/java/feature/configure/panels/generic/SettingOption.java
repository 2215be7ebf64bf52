/*
 * Extends ConfigItem and keeps the row's name as the key from which its label Tag is built.
 */
package feature.configure.panels.generic;

import trader.common.tag.DescriptionTag;
import trader.common.tag.Tag;

/**
 * An option row labelled by a tag, with an optional tooltip tag.
 */
public abstract class SettingOption extends ConfigItem {
	private final String labelKey;

	public SettingOption(String name) {
		super(name);
		this.labelKey = name;
	}

	/**
	 * Both arguments pass through String.valueOf; a tooltip that is not a DescriptionTag leaves
	 * the tooltip text unset.
	 */
	public SettingOption(Object name, Object tooltip) {
		super(String.valueOf(name));
		this.labelKey = String.valueOf(name);
		if (tooltip instanceof DescriptionTag) {
			setToolTipText(((DescriptionTag) tooltip).getText());
		}
	}

	public SettingOption(String name, Tag firstTag, Tag secondTag) {
		super(name, firstTag, secondTag);
		this.labelKey = name;
	}

	protected Tag getLabel() {
		return new Tag(labelKey);
	}

	protected DescriptionTag getTagKey() {
		return getLabel();
	}
}
