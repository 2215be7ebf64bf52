package talrenex;

import java.util.Iterator;
import java.util.List;

import jalrotor.def.AccountSpec;

import jclient.ClientState;

import jfa.groups.Group;

/**
 * An account value of a group or of the virtual all-accounts book: the sum of the value over the
 * member accounts that know it (Double.MAX_VALUE when none does).
 */
public class GroupSymbolEntry extends SymbolEntry {
    final String acctOrGroup;
    final String key;
    final boolean virtual;
    final Group group;

    public GroupSymbolEntry(String acctOrGroup, String key, boolean virtual, Group group) {
        this.acctOrGroup = acctOrGroup;
        this.key = key;
        this.virtual = virtual;
        this.group = group;
    }

    public double getValue() {
        final ClientState client = ClientState.getInstance();
        final List members = virtual ? client.getAccountConfig().names()
                : group == null ? null : group.getMembers();
        if (members == null)
            return Double.MAX_VALUE;

        double sum = Double.MAX_VALUE;
        for (final Iterator i = members.iterator(); i.hasNext();) {
            final double value = client.getAccountStore().getAccount(new AccountSpec((String) i.next()), true)
                    .getValue(key);
            if (value == Double.MAX_VALUE)
                continue;
            sum = (sum == Double.MAX_VALUE ? 0 : sum) + value;
        }
        return sum;
    }
}
