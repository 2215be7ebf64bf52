package jtoolbar;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trader.action.TraderAction;
import trader.common.IconSource;

/**
 * A toolbar button of an action, shown with the given icon and the title as its tooltip. A
 * highlightable button paints its border only while the mouse is over it.
 */
public class LogicChangeListener extends JPanel {
	private final JButton button;
	private boolean highlightable;

	public LogicChangeListener(TraderAction logic, Object icon, Object title) {
		super(new BorderLayout());
		setOpaque(false);
		button = new JButton(logic);
		button.setHideActionText(true);
		button.setFocusable(false);
		setIcon(icon);
		if (title != null)
			setToolTipText(String.valueOf(title));
		button.getModel().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (highlightable)
					button.setBorderPainted(button.getModel().isRollover());
			}
		});
		add(button, BorderLayout.CENTER);
	}

	public AbstractButton getButton() {
		return button;
	}

	/** An Icon, or an IconSource whose icon is taken. */
	public void setIcon(Object icon) {
		if (icon instanceof IconSource)
			icon = ((IconSource) icon).getIcon();
		if (icon instanceof Icon)
			button.setIcon((Icon) icon);
	}

	public void setToolTipText(String text) {
		super.setToolTipText(text);
		button.setToolTipText(text);
	}

	public void setHighlightable(boolean highlightable) {
		this.highlightable = highlightable;
		button.setRolloverEnabled(highlightable);
		button.setBorderPainted(!highlightable || button.getModel().isRollover());
	}
}
