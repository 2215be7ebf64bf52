package chart.settings;

import trader.common.IconSource;

import trader.common.tag.Tag;

/**
 * A chart action named by a language tag: the tag's key is both its label and its tooltip.
 */
public class GroupableChartAction extends ChartAction {
	public GroupableChartAction(int id, IconSource icon, String method, Tag tag) {
		super(id, tag.getKey(), icon, method, tag.getKey());
	}
}
