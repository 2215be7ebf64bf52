/*
 * Vector of Position entries with an optional label. parseEntries rebuilds the list from name and
 * value pairs. serialize writes owner, symbol and amount for each entry, and copyFrom copies each
 * position. excessOver builds a new list of what is left of each position after one contract's
 * exercised quantities are subtracted. valueFor finds an amount by symbol. sumForAccounts and
 * totalValue add amounts into an int, truncating at each step.
 */
package talrenex;

import jalrotor.def.AccountSpec;

import java.io.Serializable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import jfa.groups.ListOfAccts;
import jfix.AccountKey;
import trader.exercise.data.ExerciseData;

public class PositionList extends Vector implements Serializable {
	protected String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public PositionList() {
	}

	public PositionList(String text) {
		parseEntries(text);
	}

	/**
	 * Accounts with no entry give Double.MAX_VALUE from valueFor and are skipped. Each sum is
	 * truncated to int: amounts 2.7 and 3.6 give 2, then 5.
	 */
	public int sumForAccounts(ListOfAccts accts) {
		boolean halted = ExecReportElement.haltFlag;
		int total = 0;
		Iterator iterator = accts.iterator();
		do {
			if (!iterator.hasNext())
				break;
			String account = (String) iterator.next();
			double value = valueFor(account);
			if (value != Double.MAX_VALUE)
				total = (int) ((double) total + value);
		} while (!halted);
		return total;
	}

	/**
	 * The first entry whose symbol matches by StringUtils.sameText wins; Double.MAX_VALUE means
	 * not found.
	 */
	public double valueFor(String symbol) {
		boolean halted = ExecReportElement.haltFlag;
		double value = Double.MAX_VALUE;
		for (int i = 0; i < size(); i++) {
			Position position = entryAt(i);
			if (!halted && jutils.StringUtils.sameText(symbol, position.getSymbol())) {
				value = position.getAmount();
				break;
			}
			if (halted)
				break;
		}

		return value;
	}

	public void resetAll() {
		boolean halted = ExecReportElement.haltFlag;
		for (int i = 0; i < size(); i++) {
			Position position = entryAt(i);
			position.markSettled(false);
			if (halted)
				break;
		}

	}

	/**
	 * Truncates like sumForAccounts, so fractions are lost step by step.
	 */
	public int totalValue() {
		boolean halted = ExecReportElement.haltFlag;
		int total = 0;
		for (int j = 0; j < size(); j++) {
			Position position = entryAt(j);
			total = (int) ((double) total + position.getAmount());
			if (halted)
				break;
		}

		return total;
	}

	// Entries are given as "name,value;name,value..."
	public void parseEntries(String text) {
		// A null text leaves the list untouched; any other text replaces every entry.
		if (text == null)
			return;
		clear();
		for (StringTokenizer tokens = new StringTokenizer(text, ",;"); tokens.hasMoreTokens();) {
			String name = tokens.nextToken();
			// A name with no value after it throws NoSuchElementException, and a non-numeric value
			// throws NumberFormatException; entries parsed before the failure stay.
			double amount = Double.parseDouble(tokens.nextToken());
			// The name fills both parts of the account key, and each position starts with price 0.
			AccountKey key = new AccountKey(name, name);
			Position position = new Position(key, amount, 0.0);
			add(position);
			if (ExecReportElement.haltFlag)
				break;
		}

	}

	/**
	 * Replaces contents and label with copies of the other list's positions; a null list changes
	 * nothing.
	 */
	public void copyFrom(PositionList other) {
		boolean halted = ExecReportElement.haltFlag;
		if (!halted) {
			if (other == null)
				return;
			clear();
			label = other.label;
		}
		for (int i = 0, j = other.size(); i < j; i++) {
			Position position = other.entryAt(i);
			Position copy = new Position(position.getInstrument(), position.getAmount(), position.getPrice());
			add(copy);
			if (halted)
				break;
		}

	}

	public Position entryAt(int i) {
		return (Position) super.get(i);
	}

	public void removeUnflagged() {
		boolean halted = ExecReportElement.haltFlag;
		// Walks backwards so a removal does not shift entries still to visit; only open positions
		// remain.
		for (int i = size() - 1; i >= 0; i--) {
			Position position = entryAt(i);
			if (!halted && !position.isOpen())
				remove(i);
			if (halted)
				break;
		}

	}

	/**
	 * For two entries this gives "A/X/10.0,B/Y/5.0": owner code, symbol and amount per entry,
	 * commas between entries, and amounts in Double.toString form.
	 */
	public String serialize() {
		boolean halted = ExecReportElement.haltFlag;
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < size(); i++) {
			Position position = entryAt(i);
			if (!halted) {
				if (i > 0)
					buffer.append(",");
				buffer.append(position.getOwner().getCode());
				buffer.append('/');
				buffer.append(position.getSymbol());
				buffer.append('/');
				buffer.append(position.getAmount());
			}
			if (halted)
				break;
		}

		return buffer.toString();
	}

	/**
	 * Builds a new list and leaves this one unchanged; entries with nothing left over are dropped.
	 */
	public PositionList excessOver(int conid, ExerciseData exercised) {
		boolean halted = ExecReportElement.haltFlag;
		PositionList excess = new PositionList();
		for (int j = 0; j < size(); j++) {
			if (halted)
				return this;
			Position position = excessEntry(entryAt(j), conid, exercised);
			if (position != null)
				excess.add(position);
			if (halted)
				break;
		}

		return excess;
	}

	/**
	 * The position's symbol names the account looked up in the exercise data. An amount of 10 with
	 * 4 exercised gives a position of 6, and 10 with 10 exercised gives null.
	 */
	private static Position excessEntry(Position position, int conid, ExerciseData exercised) {
		AccountSpec account = new AccountSpec(position.getSymbol());
		double exercisedQuantity = exercised.getQuantity(conid, account);
		double left = position.getAmount() - exercisedQuantity;
		if (left > 0.0D)
			return new Position(position.getInstrument(), left, position.getPrice());
		else
			return null;
	}
}
