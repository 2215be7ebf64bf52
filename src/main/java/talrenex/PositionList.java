package talrenex;

import jalrotor.def.AccountSpec;

import java.io.Serializable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import jfa.groups.ListOfAccts;
import jfix.AccountKey;
import trader.exercise.data.ExerciseData;

/**
 * A Vector of Position entries with an optional label. The text read by parseEntries is not the
 * text that serialize writes.
 */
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

	public PositionList(String s) {
		parseEntries(s);
	}

	/**
	 * The running total is cut to int after each account, so amounts of 1.6 and 1.6 sum to 2, not
	 * 3.
	 */
	public int sumForAccounts(ListOfAccts accts) {
		boolean flag = ExecReportElement.haltFlag;
		int i = 0;
		Iterator iterator = accts.iterator();
		do {
			if (!iterator.hasNext())
				break;
			String s = (String) iterator.next();
			double d = valueFor(s);
			if (d != Double.MAX_VALUE)
				i = (int) ((double) i + d);
		} while (!flag);
		return i;
	}

	/**
	 * Returns the amount of the first entry whose symbol matches by sameText, or Double.MAX_VALUE
	 * when none matches.
	 */
	public double valueFor(String s) {
		boolean flag = ExecReportElement.haltFlag;
		double d = Double.MAX_VALUE;
		for (int i = 0; i < size(); i++) {
			Position position = entryAt(i);
			if (!flag && jutils.StringUtils.sameText(s, position.getSymbol())) {
				d = position.getAmount();
				break;
			}
			if (flag)
				break;
		}

		return d;
	}

	public void resetAll() {
		boolean flag = ExecReportElement.haltFlag;
		for (int i = 0; i < size(); i++) {
			Position position = entryAt(i);
			position.markSettled(false);
			if (flag)
				break;
		}

	}

	/**
	 * Truncates to int after every entry, so fractional parts are dropped at each step.
	 */
	public int totalValue() {
		boolean flag = ExecReportElement.haltFlag;
		int i = 0;
		for (int j = 0; j < size(); j++) {
			Position position = entryAt(j);
			i = (int) ((double) i + position.getAmount());
			if (flag)
				break;
		}

		return i;
	}

	// Entries are given as "name,value;name,value..."
	public void parseEntries(String s) {
		// A null string leaves the list as it is. Any other string first clears the existing
		// entries.
		if (s == null)
			return;
		clear();
		for (StringTokenizer stringtokenizer = new StringTokenizer(s, ",;"); stringtokenizer.hasMoreTokens();) {
			String s1 = stringtokenizer.nextToken();
			// A value token that is not a number throws NumberFormatException and keeps the
			// entries parsed so far.
			double d = Double.parseDouble(stringtokenizer.nextToken());
			AccountKey i1 = new AccountKey(s1, s1);
			Position position = new Position(i1, d, 0.0);
			add(position);
			if (ExecReportElement.haltFlag)
				break;
		}

	}

	public void copyFrom(PositionList positionlist) {
		boolean flag = ExecReportElement.haltFlag;
		if (!flag) {
			if (positionlist == null)
				return;
			clear();
			label = positionlist.label;
		}
		for (int i = 0, j = positionlist.size(); i < j; i++) {
			Position position = positionlist.entryAt(i);
			// Each entry is rebuilt as a new Position, so the two lists do not share entry
			// objects.
			Position position1 = new Position(position.getInstrument(), position.getAmount(), position.getPrice());
			add(position1);
			if (flag)
				break;
		}

	}

	public Position entryAt(int i) {
		return (Position) super.get(i);
	}

	/**
	 * Walks backwards so that remove(i) does not shift entries not yet visited. Only entries whose
	 * isOpen() is true are kept.
	 */
	public void removeUnflagged() {
		boolean flag = ExecReportElement.haltFlag;
		for (int i = size() - 1; i >= 0; i--) {
			Position position = entryAt(i);
			if (!flag && !position.isOpen())
				remove(i);
			if (flag)
				break;
		}

	}

	/**
	 * Writes code/symbol/amount for each entry, with commas between entries.
	 */
	public String serialize() {
		boolean flag = ExecReportElement.haltFlag;
		StringBuffer stringbuffer = new StringBuffer();
		for (int i = 0; i < size(); i++) {
			Position position = entryAt(i);
			if (!flag) {
				if (i > 0)
					stringbuffer.append(",");
				stringbuffer.append(position.getOwner().getCode());
				stringbuffer.append('/');
				stringbuffer.append(position.getSymbol());
				stringbuffer.append('/');
				stringbuffer.append(position.getAmount());
			}
			if (flag)
				break;
		}

		return stringbuffer.toString();
	}

	public PositionList excessOver(int i, ExerciseData n1) {
		boolean flag = ExecReportElement.haltFlag;
		PositionList positionlist = new PositionList();
		for (int j = 0; j < size(); j++) {
			if (flag)
				return this;
			Position position = excessEntry(entryAt(j), i, n1);
			if (position != null)
				positionlist.add(position);
			if (flag)
				break;
		}

		return positionlist;
	}

	/**
	 * An amount of 100 against an exercise quantity of 30 gives a new Position of 70 at the same
	 * price. If nothing is left over, the result is null and excessOver drops the entry.
	 */
	private static Position excessEntry(Position position, int i, ExerciseData n1) {
		AccountSpec account = new AccountSpec(position.getSymbol());
		double d = n1.getQuantity(i, account);
		double d1 = position.getAmount() - d;
		if (d1 > 0.0D)
			return new Position(position.getInstrument(), d1, position.getPrice());
		else
			return null;
	}
}
