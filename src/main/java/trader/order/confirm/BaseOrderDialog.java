package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import feature.messages.MessageSettings;

import jclient.AppContext;
import jclient.Order;

import ji18n.Language;

import trader.configuration.gui.ConfigDialog;

import veldaren.ToolPanel;

/**
 * A modal order dialog: the order, the Transmit and Cancel buttons, and, where the dialog has message settings,
 * a "don't show again" box. runConfirm-style callers read result after the dialog closes: 0 when the order is
 * to be transmitted, 1 when cancelled or closed.
 */
public class BaseOrderDialog extends JDialog implements IContentProvider {
	public static final int TRANSMIT = 0;
	public static final int CANCEL = 1;

	private final MessageSettings settings;
	private final Order order;
	private final String key;
	private final JButton transmitButton = new JButton(Language.get("Transmit"));
	private final JButton cancelButton = new JButton(Language.get("Cancel"));
	private final JCheckBox optionsBox = new JCheckBox(Language.get("Do_not_show_this_message_again"));

	/** How the dialog closed: TRANSMIT or CANCEL. */
	protected int result = CANCEL;

	/** The buttons; made by createToolPanel when the layout is built. */
	protected ToolPanel toolPanel;

	/** The owner is the window the dialog is shown over, a frame or a dialog. */
	public BaseOrderDialog(Object owner, MessageSettings settings, Order order, Object arg3, String key) {
		super((Window) owner, Dialog.ModalityType.APPLICATION_MODAL);
		this.settings = settings;
		this.order = order;
		this.key = key;
	}

	/** The session whose settings the dialog follows. */
	public static AppContext getAppSettings() {
		return AppContext.getInstance();
	}

	/**
	 * Titles the dialog by its key and follows its window: opening runs onOpened, the close box onCloseRequested,
	 * and the closed window onWindowClosed; the buttons close it with their result.
	 */
	protected void initDialog() {
		setTitle(Language.get(key));
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				onOpened();
			}

			public void windowClosing(WindowEvent e) {
				onCloseRequested();
			}

			public void windowClosed(WindowEvent e) {
				onWindowClosed();
			}
		});
		transmitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close(TRANSMIT);
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close(CANCEL);
			}
		});
	}

	/** The window has opened. */
	protected void onOpened() {
	}

	/** The window has closed. */
	protected void onWindowClosed() {
	}

	/** The close box counts as Cancel. */
	protected void onCloseRequested() {
		close(CANCEL);
	}

	/** Closes the dialog as cancelled. */
	protected void closeDialog() {
		close(CANCEL);
	}

	/** Closes the dialog with the result; a ticked "don't show again" turns the dialog's message off on Transmit. */
	private void close(int how) {
		result = how;
		if (how == TRANSMIT && settings != null && optionsBox.isSelected())
			settings.setVisible(false);
		dispose();
	}

	public Order getOrder() {
		return order;
	}

	/**
	 * What the dialog confirms for: its order, which goes on by being transmitted (a refusal is shown over the
	 * dialog) and is pending until it is.
	 */
	public DialogOwner getContext() {
		return new DialogOwner() {
			public void proceed() {
				try {
					AppContext.getInstance().getOrderService().transmit(order);
				} catch (trader.common.TraderException e) {
					e.show(BaseOrderDialog.this);
				}
			}

			public boolean isPending() {
				return !order.isTransmitted();
			}
		};
	}

	/** The order cannot be changed: it is read only. */
	public boolean isReadOnly() {
		return order == null || order.isReadOnly();
	}

	/** The Transmit and Cancel buttons. */
	protected ToolPanel createToolPanel() {
		ToolPanel panel = new ToolPanel();
		panel.add(transmitButton);
		panel.add(cancelButton);
		panel.finishLayout();
		return panel;
	}

	public JButton getTransmitButton() {
		return transmitButton;
	}

	/** The button that confirms the dialog: Transmit. */
	public JButton getConfirmButton() {
		return transmitButton;
	}

	public JPanel getButtonPanel() {
		return toolPanel;
	}

	/** The "don't show again" box shows where the dialog has message settings and the order can be sent. */
	protected boolean canShowOptions() {
		return settings != null && !isReadOnly();
	}

	protected Component getOptionsComponent() {
		return optionsBox;
	}

	/** Adds a check panel (the confirmation lays them out itself). */
	protected void addPanel(JPanel panel) {
		getContentPane().add(panel);
	}

	/** Shows the notice above what the top of the dialog shows. */
	protected void setBanner(ConfigDialog notice) {
		Container content = getContentPane();
		Component north = ((BorderLayout) content.getLayout()).getLayoutComponent(BorderLayout.NORTH);
		JPanel top = new JPanel(new BorderLayout());
		top.add(notice.getComponent(), BorderLayout.NORTH);
		if (north != null)
			top.add(north, BorderLayout.CENTER);
		content.add(top, BorderLayout.NORTH);
	}

	/** The dialog shows no page. */
	public AbstractContent getContent() {
		return null;
	}
}
