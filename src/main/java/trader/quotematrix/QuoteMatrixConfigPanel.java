/*
 * A configuration panel that keeps only the relabeled check box, stacked vertically above a
 * spacer, the emptied bottom panel and glue.
 */
package trader.quotematrix;

import javax.swing.Box;
import javax.swing.BoxLayout;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigurationPanel;

class QuoteMatrixConfigPanel
extends ConfigurationPanel
{
	protected QuoteMatrixConfigPanel(QuoteMatrixConfig config)
	{
		super(config, false);

		getCheckBox().setText(TagConstants.CONFIG_OPTION.getText());
		getTopPanel().removeAll();
		getTopPanel().add(getCheckBox());

		getBottomPanel().removeAll();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(getTopPanel());
		add(SwingUtils.createSpacer());
		add(getBottomPanel());
		add(Box.createVerticalGlue());
	}
}
