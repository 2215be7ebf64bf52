/*
 * Two-button dialog whose buttons take their tags from getPrimaryTag and getSecondaryTag, or from
 * OK/Cancel when mode is 2 and Yes/No when mode is 3. The hide checkbox also acts as a remember
 * box: acceptAndRemember and declineAndRemember store RESULT_YES or RESULT_NO only when the box is
 * ticked and the decision is still -1, which means undecided. Closing the window sets RESULT_YES.
 */
package feature.messages;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import ji18n.Language;

import veldaren.ButtonPanel;

import trader.action.TagAction;
import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Dialog with an accept and a decline button. Subclasses may override
 * getPrimaryTag and getSecondaryTag to return the two tags
 * that represent the accept and decline states (such as YES/NO).
 *
 */
public class RememberMessageDialog extends MessageDialog {

	public static final int RESULT_YES = 1;
	/**
	 * Only the values 2 and 3 change the button tags; any other value keeps the overridable
	 * defaults.
	 */
	private int mode;

	protected DescriptionTag getPrimaryTag() {
		return TagConstants.DEFAULT_PRIMARY_TAG;
	}

	protected DescriptionTag getSecondaryTag() {
		return TagConstants.DEFAULT_SECONDARY_TAG;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public RememberMessageDialog(Frame owner, MessageSettings settings, String message) {
		super(owner, settings, message);
	}

	public RememberMessageDialog(Dialog owner, MessageSettings settings, String message) {
		super(owner, settings, message);
	}

	@Override
	protected String getHideMessageLabel() {
		// While the decision is -1 (undecided), the checkbox gets the Remember_Msg label;
		// otherwise it gets the hide label.
		return this.getSettings().getDecision() != -1 ? super.getHideMessageLabel() : Language.getString("Remember_Msg");
	}

	@Override
	int getDefaultResult() {
		return RESULT_YES;
	}

	@Override
	void onWindowClosing() {
		setResult(RESULT_YES);
	}

	@Override
	protected JPanel createButtonPanel() {
		DescriptionTag primaryTag = getPrimaryTag();// buttons
		DescriptionTag secondaryTag = getSecondaryTag();
		if (this.mode == 2) {
			primaryTag = TagConstants.OK_TAG;
			secondaryTag = TagConstants.CANCEL_TAG;
		}
		else if (this.mode == 3) {
			primaryTag = TagConstants.YES_TAG;
			secondaryTag = TagConstants.NO_TAG;
		}
		TagAction acceptAction = new AcceptAction(this, primaryTag);
		TagAction declineAction = new DeclineAction(this, secondaryTag);

		JButton acceptBtn = acceptAction.createButton();
		JButton declineBtn = declineAction.createButton();

		ButtonPanel buttonPanel = new ButtonPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
		buttonPanel.add(acceptBtn);
		buttonPanel.add(SwingUtils.createGap());
		buttonPanel.add(declineBtn);
		buttonPanel.applyLayout();

		getHideCheckBox().addActionListener(new RememberToggleListener(this, declineBtn, acceptBtn));
		// Enter presses the decline button when shouldRemember holds, and the accept button
		// otherwise.
		getRootPane().setDefaultButton(this.shouldRemember() ? declineBtn : acceptBtn);
		return buttonPanel;
	}

	protected void acceptAndRemember() {
		if (!getHideCheckBox().isSelected()) {
			return;
		}
		MessageSettings settings = this.getSettings();
		//if not set yet
		if (settings.getDecision() != -1) {
			return;
		}
		settings = this.getSettings();
		// Example: with the box ticked and the decision at -1, the decision becomes 1; a decision
		// already at 0 stays unchanged.
		settings.setDecision(RESULT_YES);
	}

	protected void declineAndRemember() {
		if (!getHideCheckBox().isSelected()) {
			return;
		}
		MessageSettings settings = this.getSettings();
		//if not set yet
		if (settings.getDecision() != -1) {
			return;
		}
		settings = this.getSettings();
		settings.setDecision(RESULT_NO);
	}

	protected boolean shouldRemember() {
		// True when the stored decision is RESULT_NO, or when it is -1 and the settings report
		// remembered; for example, a decision of 1 gives false.
		return this.getSettings().getDecision() == RESULT_NO || (this.getSettings().getDecision() == -1 && this.getSettings().isRemembered());
	}

}
