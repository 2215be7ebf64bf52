package feature.configure.panels.generic;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import trader.common.tag.DescriptionTag;

/**
 * One row of an option panel: a label and an editor bound to a value that the subclass reads
 * (getValue) and writes (setValue). The editor follows the value: a check box for a Boolean, a
 * colour button for a Color, a combo box when choices are given, a text field otherwise.
 */
public abstract class ConfigItem extends JPanel {
	private final String name;
	private final DescriptionTag unitTag;
	private final DescriptionTag emptyTag;
	private final Class valueType;
	private final Object[] choices;
	private JComponent editor;
	private Color color;
	private Object shown;
	private boolean loaded;

	public ConfigItem(String name) {
		this(name, null, null, null, null);
	}

	/**
	 * The second argument is either the choices to pick from or a tag shown after the editor.
	 */
	public ConfigItem(String name, Object options) {
		this(name, options instanceof DescriptionTag ? (DescriptionTag) options : null, null, null,
				options instanceof Object[] ? (Object[]) options : null);
	}

	public ConfigItem(String name, DescriptionTag unitTag, DescriptionTag emptyTag) {
		this(name, unitTag, emptyTag, null, null);
	}

	public ConfigItem(String name, Class valueType, Object[] choices) {
		this(name, null, null, valueType, choices);
	}

	private ConfigItem(String name, DescriptionTag unitTag, DescriptionTag emptyTag, Class valueType, Object[] choices) {
		super(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.name = name;
		this.unitTag = unitTag;
		this.emptyTag = emptyTag;
		this.valueType = valueType;
		this.choices = choices;
	}

	protected abstract Object getValue();

	protected abstract void setValue(Object value);

	public String getName() {
		return name;
	}

	protected DescriptionTag getTagKey() {
		return new DescriptionTag(name);
	}

	protected String getTitle() {
		return getTagKey().getText();
	}

	/**
	 * True when an empty entry is a valid value (null).
	 */
	protected boolean isNullable() {
		return false;
	}

	/**
	 * Adds the components that follow the editor; a row has none unless its subclass adds them.
	 */
	protected void addExtraComponents() {
	}

	/**
	 * The editor of the row, built from the current value on first use.
	 */
	public JComponent getComponent() {
		if (editor == null) {
			build(getValue());
		}
		return editor;
	}

	private void build(Object value) {
		if (choices != null) {
			editor = new JComboBox(choices);
		}
		else if (value instanceof Boolean || valueType == Boolean.class) {
			editor = new JCheckBox(getTitle());
		}
		else if (value instanceof Color || valueType == Color.class) {
			JButton button = new JButton("    ");
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Color chosen = JColorChooser.showDialog(ConfigItem.this, getTitle(), color);
					if (chosen != null) {
						showColor(chosen);
					}
				}
			});
			editor = button;
		}
		else {
			editor = new JTextField(8);
			if (emptyTag != null) {
				editor.setToolTipText(emptyTag.getText());
			}
		}
		if (!(editor instanceof JCheckBox)) {
			add(new JLabel(getTitle()));
		}
		add(editor);
		if (unitTag != null) {
			add(new JLabel(unitTag.getText()));
		}
		addExtraComponents();
	}

	private void showColor(Color c) {
		color = c;
		editor.setBackground(c);
	}

	/**
	 * Shows the stored value in the editor.
	 */
	public void load() {
		Object value = getValue();
		if (editor == null) {
			build(value);
		}
		if (editor instanceof JComboBox) {
			((JComboBox) editor).setSelectedItem(value);
		}
		else if (editor instanceof JCheckBox) {
			((JCheckBox) editor).setSelected(Boolean.TRUE.equals(value));
		}
		else if (editor instanceof JButton) {
			showColor((Color) value);
		}
		else {
			((JTextField) editor).setText(value == null ? "" : String.valueOf(value));
		}
		shown = editorValue();
		loaded = true;
	}

	/**
	 * Stores the value the editor shows; an unchanged row is left alone, and so is a disabled one.
	 */
	public void apply() {
		if (editor == null || !editor.isEnabled()) {
			return;
		}
		Object value = editorValue();
		// A row the user left as it was loaded is not written, though another page changed its value since.
		if (loaded && (value == null ? shown == null : value.equals(shown))) {
			return;
		}
		shown = value;
		Object old = getValue();
		if (value == null ? old != null || isNullable() : !value.equals(old)) {
			if (value != null || isNullable()) {
				setValue(value);
				if (changeListener != null) {
					changeListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
				}
			}
		}
	}

	private Object editorValue() {
		if (editor instanceof JComboBox) {
			return ((JComboBox) editor).getSelectedItem();
		}
		if (editor instanceof JCheckBox) {
			return Boolean.valueOf(((JCheckBox) editor).isSelected());
		}
		if (editor instanceof JButton) {
			return color;
		}
		String text = ((JTextField) editor).getText().trim();
		Object old = getValue();
		if (text.length() == 0) {
			return null;
		}
		if (old instanceof Integer || valueType == Integer.class || (old == null && isNullable())) {
			try {
				return Integer.valueOf(text);
			}
			catch (NumberFormatException e) {
				return isNullable() ? null : old;
			}
		}
		if (old instanceof Double) {
			try {
				return Double.valueOf(text);
			}
			catch (NumberFormatException e) {
				return old;
			}
		}
		return text;
	}

	private ActionListener changeListener;

	/**
	 * Told each time the row stores a changed value.
	 */
	public void setChangeListener(ActionListener listener) {
		changeListener = listener;
	}
}
