/*
 * Message dialog with a single OK button; closing through that button or through the window both
 * leave the result at RESULT_NO.
 */
package feature.messages;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import veldaren.ButtonPanel;

import trader.common.tag.TagConstants;

public class OkMessageDialog extends MessageDialog {

	@Override
	int getDefaultResult() {
		return RESULT_NO;
	}

	public OkMessageDialog(JFrame owner, MessageSettings settings, String message) {
		super(owner, settings, message);
	}

	public OkMessageDialog(JDialog owner, MessageSettings settings, String message) {
		super(owner, settings, message);
	}

	@Override
	void onWindowClosing() {
		setResult(RESULT_NO);
	}


	@Override
	JPanel createButtonPanel() {
		CloseButtonAction closeAction = new CloseButtonAction(this, TagConstants.OK_TAG);
		JButton closeBtn = closeAction.createButton();
		// Making OK the root pane's default button lets Enter trigger it.
		getRootPane().setDefaultButton(closeBtn);
		ButtonPanel buttonPanel = new ButtonPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
		buttonPanel.add(closeBtn);
		buttonPanel.applyLayout();
		return buttonPanel;
	}

}
