package trader.exercise.data;

import java.util.Iterator;

import jfix.FixRequest2;

import talrenex.Position;
import talrenex.PositionList;

/**
 * Asks the server to exercise an option position: the option (6008), the quantity (38) and the account (1), or,
 * for a list of legs, the number of accounts (78) and each account (79) with its quantity (80).
 */
public class ExerciseRequest extends FixRequest2 {
    private static int nextId = 1;

    private final int conid;
    private final int quantity;
    private final String account;
    private final PositionList legs;

    ExerciseRequest(int conid, int quantity, String account, PositionList legs) {
        super("EXE" + nextId());
        this.conid = conid;
        this.quantity = quantity;
        this.account = account;
        this.legs = legs;
        setSummary("exercise " + quantity + " of " + conid);
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 6008, conid);
        appendField(sb, 38, quantity);
        if (legs == null) {
            appendField(sb, 1, account);
            return;
        }
        appendField(sb, 78, legs.size());
        for (Iterator i = legs.iterator(); i.hasNext();) {
            Position leg = (Position) i.next();
            appendField(sb, 79, leg.getSymbol());
            appendField(sb, 80, (int) leg.getAmount());
        }
    }
}
