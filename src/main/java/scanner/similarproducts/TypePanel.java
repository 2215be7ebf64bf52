/*
 * Shows the scan types offered for the dialog's scan in a single-selection list. Each refresh
 * rebuilds the list from the context's current parameters, reselects the scan's own type, then
 * hands later picks to the dialog's selection listener.
 */
package scanner.similarproducts;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import scanner.ScanContext;
import scanner.ScanParameterResponse;
import scanner.ScanTypeList;
import scanner.TypeSelector;

/**
 * The scan types the parameters offer for the edited scan's instrument; choosing one goes to the
 * dialog's selection handler.
 */
public class TypePanel extends TypeSelector
{
	private final SimilarProductsDialog dialog;
	private final ScanContext context;
	private final DefaultListModel types = new DefaultListModel();
	private final JList list = new JList(types);

	public TypePanel(SimilarProductsDialog dialog, ScanContext context)
	{
		super();
		this.dialog = dialog;
		this.context = context;
		setLayout(new BorderLayout());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		add(new JScrollPane(list), BorderLayout.CENTER);
	}

	/** Lists the types offered for the scan's instrument and selects the scan's type. */
	@Override
	public void refresh()
	{
		// The dialog's listener is taken off while the list is cleared, refilled and reselected,
		// and is added back afterwards.
		list.removeListSelectionListener(SimilarProductsDialog.selectionListenerOf(dialog));
		types.clear();
		ScanParameterResponse response = context.getParameters();
		SimilarProductsScan scan = dialog.getScan();
		// Without parameters, scan types or a scope, the list stays empty.
		if( response != null && response.getScanTypes() != null && response.getScope() != null )
		{
			// The offered types depend on both the scan's instrument and the parameters' scope.
			ScanTypeList offered = response.getScanTypes().forInstrument(scan.getInstrument(),
					response.getScope());
			for( Iterator it = offered.iterator(); it.hasNext(); )
			{
				types.addElement(it.next());
			}
		}
		// Selects the scan's current type and scrolls to it; a type not offered leaves no row
		// selected.
		list.setSelectedValue(scan.getScanType(), true);
		list.addListSelectionListener(SimilarProductsDialog.selectionListenerOf(dialog));
		super.refresh();
	}
}
