package scanner.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter field chosen with three linked combos (see TripleComboModel).
 */
public class TripleComboField extends AbstractField
{
	private static final List emptyItems = new ArrayList();

	private final TripleValues values;
	private final boolean sameEntry;
	private TripleComboModel model;

	public TripleComboField(TripleValues values, boolean sameEntry)
	{
		this.values = values;
		this.sameEntry = sameEntry;
	}

	/** The shared list the disabled lower combos show. */
	static List getEmptyItems()
	{
		return emptyItems;
	}

	public boolean hasSameEntry()
	{
		return sameEntry;
	}

	/** True when the value tree offers nothing below the first level. */
	public boolean hasNoValues()
	{
		return values.getValueTree() == null || values.getValueTree().isEmpty();
	}

	public TripleComboModel getModel()
	{
		if (model == null)
			model = new TripleComboModel(this, values);
		return model;
	}

	/** The labels of the three levels: the level names of the value tree. */
	@Override
	public FieldLabels getLabels()
	{
		return new FieldLabels(new String[] { values.getFirstName(), values.getSecondName(), values.getThirdName() });
	}
}
