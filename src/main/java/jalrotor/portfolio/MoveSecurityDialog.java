package jalrotor.portfolio;

import java.awt.FlowLayout;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import jutils.BaseDialog;
import jutils.StringUtils;

/**
 * Asks to which other model of the account a security is to move; the models offered are those
 * the account holds positions in.
 */
public class MoveSecurityDialog extends BaseDialog {
	private final JComboBox modelCombo = new JComboBox();

	public MoveSecurityDialog(JFrame parent, String account, SummaryModelGroup from) {
		super(parent);
		for (Iterator i = from.getModels().iterator(); i.hasNext();) {
			String model = (String) i.next();
			if (!StringUtils.safeEquals(model, from.getModel()))
				modelCombo.addItem(model);
		}
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel.add(new JLabel(Language.get("Move_to_model")));
		panel.add(modelCombo);
		addContent(panel);
		setTitle(Language.get("Move_between_Models") + " " + account);
	}

	/** The model chosen to move the security to; null when none. */
	public String getTargetModel() {
		return (String) modelCombo.getSelectedItem();
	}

	@Override
	public boolean onOk() {
		return getTargetModel() != null;
	}

	/** Shows the dialog modally; true when it was left with a model chosen. */
	public boolean showDialog() {
		return showModal() && getTargetModel() != null;
	}
}
