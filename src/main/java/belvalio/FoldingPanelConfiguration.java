/*
 * Records whether a FoldingPanel is open, starting as open. loadState reads the panel's state into
 * this object, and saveState applies the stored state back to a panel.
 */
package belvalio;

import feature.ui.FoldingPanel;

import jxmlable.DontObfuscate;

public class FoldingPanelConfiguration extends ExtendedConfiguration implements DontObfuscate {

	private static final long serialVersionUID = 1L;

	private static final boolean OPEN = true;

	public static final boolean DEFAULT_VALUE = OPEN;

	private boolean m_foldingState = OPEN;

	public void setFoldingState(boolean foldingState) {
		m_foldingState = foldingState;
	}

	public void saveState(FoldingPanel foldingPanel) {
		foldingPanel.setOpen(m_foldingState);
	}

	public void loadState(FoldingPanel foldingPanel) {
		m_foldingState = foldingPanel.isOpen();
	}

}
