package scanner.filter;

import java.awt.event.ActionListener;

/**
 * The combo of a filter's values, as the entries of a search panel use it (FilterEntry); the
 * filter controls of this package are such combos.
 */
public interface FilterComboBox
{
	Object getSelectedItem();

	void setSelectedItem(Object item);

	int getItemCount();

	Object getItemAt(int index);

	void addActionListener(ActionListener listener);

	void removeActionListener(ActionListener listener);

	void setVisible(boolean visible);
}
