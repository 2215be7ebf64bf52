/*
 * Builds and links the three list combos of a TripleComboField. The first combo is filled from the
 * value map's keys, headed by a default entry and, when the field has a same entry, a same entry
 * at index 1. The second and third combos start empty, and listeners are attached only to the
 * first and second. Saved selections come back through applyValues, and package classes reach the
 * combos, keys and item insertion through the static accessors.
 */
package scanner.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JComponent;

import veldaren.ComboBox;
import veldaren.ListComboBox;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.common.ui.ListComboModel;

import obtator.jutils.AppFlags;

public class TripleComboModel
{
	private final ListComboBox firstCombo;
	private final ListComboBox secondCombo;
	private final ListComboBox thirdCombo;
	/**
	 * Entry texts for each level: A, C and E join the default prefix, and B, D and F the same
	 * prefix, with the first, second and third names. Each has one space between and is all
	 * lowercase. Example: a prefix "All" with first name "Region" gives "all region".
	 */
	private final String lowerKeyA;
	private final String lowerKeyB;
	private final String lowerKeyC;
	private final String lowerKeyD;
	private final String lowerKeyE;
	private final String lowerKeyF;
	/**
	 * True when the values have a non-empty second name; hasSecondValue checks the third name the
	 * same way.
	 */
	private final boolean hasFirstValue;
	private final boolean hasSecondValue;
	final TripleComboField field;

	
	//**************************************************************************
	//   Public access
	//**************************************************************************

	public ComboBox getFirstCombo()
	{
		return firstCombo;
	}

	public ComboBox getSecondCombo()
	{
		return secondCombo;
	}

	public ComboBox getThirdCombo()
	{
		return thirdCombo;
	}

	public boolean hasFirstValue()
	{
		return hasFirstValue;
	}

	public boolean hasSecondValue()
	{
		return hasSecondValue;
	}


	//**************************************************************************
	//   Constructor
	//**************************************************************************

	public TripleComboModel(final TripleComboField field, TripleValues values)
	{
		this.field = field;
		hasFirstValue = StringUtils.isNotEmpty(values.getSecondName());
		hasSecondValue = StringUtils.isNotEmpty(values.getThirdName());
		lowerKeyA = (TagConstants.defaultEntryPrefix.getText().toLowerCase() + " " + values.getFirstName().toLowerCase());
		lowerKeyB = (TagConstants.sameEntryPrefix.getText().toLowerCase() + " " + values.getFirstName().toLowerCase());
		// Null second and third names become empty, so their keys end in the prefix and a trailing
		// space.
		lowerKeyC = (TagConstants.defaultEntryPrefix.getText().toLowerCase() + " " + StringUtils.nullToEmpty(values.getSecondName()).toLowerCase());
		lowerKeyD = (TagConstants.sameEntryPrefix.getText().toLowerCase() + " " + StringUtils.nullToEmpty(values.getSecondName()).toLowerCase());
		lowerKeyE = (TagConstants.defaultEntryPrefix.getText().toLowerCase() + " " + StringUtils.nullToEmpty(values.getThirdName()).toLowerCase());
		lowerKeyF = (TagConstants.sameEntryPrefix.getText().toLowerCase() + " " + StringUtils.nullToEmpty(values.getThirdName()).toLowerCase());
		// A copy of the map keys, so the default and same entries can be inserted in front without
		// changing the map.
		ArrayList comboItems = new ArrayList(values.getValueMap().keySet());
		addItems(comboItems, lowerKeyA, lowerKeyB);
		firstCombo = new ListComboBox(new ListComboModel(comboItems));
		secondCombo = new ListComboBox(new ListComboModel(new ArrayList()));
		thirdCombo = new ListComboBox(new ListComboModel(new ArrayList()));
		SwingUtils.configureComponents(new JComponent[] {
			firstCombo, secondCombo, thirdCombo
		});
		// Each listener gets this model, the field and the values.
		firstCombo.addActionListener(new TripleComboRefreshListener(this, field, values));
		secondCombo.addActionListener(new TripleSecondComboListener(this, field, values));
		if(AppFlags.enabled)
			AbstractField.flag++;
	}


	//**************************************************************************
	//   Restore
	//**************************************************************************

	private void applyValues(String saved)
	{
		// Saved text holds up to three "|"-separated tokens, one per combo in order. A missing
		// token stops the restore, so the later combos keep their selection, and StringTokenizer
		// skips empty tokens. The token "SAME" selects index 1 instead of an item. Example:
		// "East|SAME" selects "East" in the first combo and index 1 in the second, leaving the
		// third as it was.
		StringTokenizer tokens = new StringTokenizer(saved, "|");
		if(!tokens.hasMoreTokens())
			return;
		String value = tokens.nextToken();
		if(!value.equals("SAME"))
			getFirstCombo().setSelectedItem(value);
		else
			getFirstCombo().setSelectedIndex(1);
		if(!tokens.hasMoreTokens())
			return;
		value = tokens.nextToken();
		if(!value.equals("SAME"))
			getSecondCombo().setSelectedItem(value);
		else
			getSecondCombo().setSelectedIndex(1);
		if(!tokens.hasMoreTokens())
			return;
		value = tokens.nextToken();
		if(!value.equals("SAME"))
			getThirdCombo().setSelectedItem(value);
		else
			getThirdCombo().setSelectedIndex(1);
	}


	//**************************************************************************
	//   Local
	//**************************************************************************

	private void addItems(List list, String defaultKey, String sameKey)
	{
		// defaultKey always goes first, so index 0 is the default entry. sameKey goes to index 1
		// only when the field has a same entry.
		list.add(0, defaultKey);
		if(field.hasSameEntry())
			list.add(1, sameKey);
	}


	//**************************************************************************
	//   Static accessors for other classes of the package
	//**************************************************************************

	static void applyValuesFor(TripleComboModel model, String saved)
	{
		model.applyValues(saved);
	}

	static ListComboBox getFirstComboOf(TripleComboModel model)
	{
		return model.firstCombo;
	}

	static ListComboBox getSecondComboOf(TripleComboModel model)
	{
		return model.secondCombo;
	}

	static ListComboBox getThirdComboOf(TripleComboModel model)
	{
		return model.thirdCombo;
	}

	static String getLowerKeyCOf(TripleComboModel model)
	{
		return model.lowerKeyC;
	}

	static String getLowerKeyDOf(TripleComboModel model)
	{
		return model.lowerKeyD;
	}

	static void addItemsTo(TripleComboModel model, List list, String defaultKey, String sameKey)
	{
		model.addItems(list, defaultKey, sameKey);
	}

	static String getLowerKeyEOf(TripleComboModel model)
	{
		return model.lowerKeyE;
	}

	static String getLowerKeyFOf(TripleComboModel model)
	{
		return model.lowerKeyF;
	}
}
