/*
 * Config editor page that drops the inherited options and buttons panels and stacks the general
 * panel over a titled sections panel, with three gaps between them. The sections panel is built
 * around a ConsensusButtonsPanel for this page and the showAll flag, and getTable returns it.
 * Loading and saving go straight to the superclass.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.types.FundamentalsConfig;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import trader.action.ActionException;
import trader.common.SwingUtils;
import trader.common.tag.LabelTag;
import trader.configuration.data.ConfigData;
import trader.configuration.data.ConfigEditorPanel;

public class FundamentalsConfigPanel extends ConfigEditorPanel {
	private final FundamentalsSectionPanel table;

	public FundamentalsSectionPanel getTable() {
		return this.table;
	}

	public FundamentalsConfigPanel(final FundamentalsConfig config, final boolean showAll) {
		super(config);
		// Both panels are removed from the content panel before the new layout is built, so they
		// do not show on this page.
		this.getContentPanel().remove(this.getOptionsPanel());
		this.getContentPanel().remove(this.getButtonsPanel());
		this.table = new FundamentalsSectionPanel(new ConsensusButtonsPanel(this), showAll);
		this.table.setBorder(SwingUtils.createTitledBorder(LabelTag.SECTIONS.getText()));
		final JPanel content = new JPanel();
		// Children stack top to bottom.
		content.setLayout(new BoxLayout(content, BoxLayout.PAGE_AXIS));
		content.add(this.getGeneralPanel());
		content.add(SwingUtils.createGap());
		content.add(SwingUtils.createGap());
		content.add(SwingUtils.createGap());
		content.add(this.table);
		this.setLayout(new BorderLayout());
		// The stacked content fills the Center of a BorderLayout that replaces this panel's own
		// layout.
		this.add(content, "Center");
	}

	@Override
	public void loadFrom(final ConfigData data) {
		super.loadFrom(data);
	}

	@Override
	public void saveTo(final ConfigData data) throws ActionException {
		super.saveTo(data);
	}
}
