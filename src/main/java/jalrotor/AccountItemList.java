/*
 * Builds the list of account choices once, at construction: the ALL item first, then every FA
 * group sorted by toString(), then one item per configured account filter. moveSpecialItemToTop
 * swaps the leading ALL for NONE, and getItems exposes a read-only view of the list.
 */
package jalrotor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;

import jfa.groups.Group;

import feature.configure.AccountFilter;

public class AccountItemList {
    private List items = new ArrayList();

    public AccountItemList() {
        populate();
    }

    private void populate() {
        addAllItem();
        addGroupItems();
        addConfigItems();
    }

    private void addGroupItems() {
        List groups = new ArrayList( AppContext.instance().faManager().groups().all());
        Collections.sort( groups, new GroupNameComparator( this));
        for (Iterator it = groups.iterator(); it.hasNext();) {
            items.add( new AccountItem( (Group)it.next()));
        }
    }

    private void addConfigItems() {
        AccountFilter[] accountFilters = AccountFilter.fromNames(
            AppContext.instance().accountFilters().names());
        for( int i=0; i<accountFilters.length; i++) {
            items.add( new AccountItem( accountFilters[i]));
        }
    }

    private void addAllItem() {
        items.add( AccountItem.ALL);
    }

    public void moveSpecialItemToTop() {
        // After this the first entry is NONE, e.g. [ALL, g1, f1] becomes [NONE, g1, f1].
        items.remove( AccountItem.ALL);
        items.add( 0, AccountItem.NONE);
    }

    public List getItems() {
        return Collections.unmodifiableList( items);
    }
}
