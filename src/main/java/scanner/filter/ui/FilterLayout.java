/*
 * Builds a filter's editing view as a heading label followed by a label and numeric text box for
 * each number field, where every keystroke rebuilds a filter and passes it to the callback.
 */
package scanner.filter.ui;

import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.AbstractNumberField;
import scanner.filter.FilterCallback;
import scanner.filter.HoverHandler;
import scanner.filter.IntField;
import trader.common.TraderException;
import trader.common.document.NumericTextField;

/**
 * How a filter's view is built (FocusHelper.createFilterView): the filter's name and a number field
 * for each of its number fields, showing the filter's values; an edit sets the callback's filter.
 */
public class FilterLayout
{
	private final AbstractFilter filter;

	public FilterLayout(AbstractFilter filter)
	{
		this.filter = filter;
	}

	public AbstractFilter getFilter()
	{
		return filter;
	}

	public void build(HoverHandler view, AdvancedFilter values, final FilterCallback callback)
	{
		view.add(new JLabel(filter.getDisplayName(true)));
		for (Iterator it = filter.getFields().iterator(); it.hasNext();) {
			final AbstractField field = (AbstractField) it.next();
			// Fields that are not number fields get no input, so only number fields appear in the
			// view.
			if (!(field instanceof AbstractNumberField)) {
				continue;
			}
			// Each box is seven columns wide, and the flag is true only for IntField fields, so
			// the kind of box follows the field's type.
			final NumericTextField text = NumericTextField.create(7, field instanceof IntField);
			// When no values are given, each box starts out with null text.
			text.setText(values == null ? null : values.getValue(field.getKey()));
			text.setToolTipText(field.getDisplayName());
			text.getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					changed();
				}

				public void removeUpdate(DocumentEvent e) {
					changed();
				}

				public void changedUpdate(DocumentEvent e) {
					changed();
				}

				private void changed() {
					// Starts from the callback's filter converted by toFilter, or from a new empty
					// filter when the callback has none.
					AdvancedFilter filter = callback.getFilter() == null ? new AdvancedFilter() : callback.getFilter().toFilter();
					try {
						((AbstractNumberField) field).applyValue(text, filter);
					} catch (TraderException exception) {
						// An edit that applyValue rejects is dropped, and the callback keeps its
						// previous filter until the text is accepted again.
						return;
					}
					callback.setFilter(filter);
				}
			});
			// The field's label is added before its box, so the view reads as label and input
			// pairs.
			view.add(new JLabel(field.getDisplayName()));
			view.add(text);
		}
	}
}
