/*
 * Wraps one selectable account entry. Its value is a sentinel string (ALL or NONE), a Group, an
 * AllocationProfile, an AccountFilter or a raw AccountOrGroup. of() maps an AccountOrGroup to the
 * best value it can find, looking groups and profiles up through the FA manager and falling back
 * to the raw object when the lookup finds nothing. A raw group value registers a
 * GroupLoadCallback, which later swaps in the loaded Group, or ALL if none exists, through the
 * static setValue hook. Equality and hashing follow the wrapped value, so items built from equal
 * values compare equal.
 */
package jalrotor;

import jclient.AppContext;

import jfa.groups.Group;
import jfa.profiles.AllocationProfile;

import jfix.FixUtils;

import feature.configure.AccountFilter;

import trader.common.tag.TagConstants;

public class AccountItem {

    public final static AccountItem ALL = new AccountItem( TagConstants.ALL.text());

    public final static AccountItem NONE = new AccountItem( TagConstants.NONE.text());

    private Object value;

    public final static AccountItem of( AccountOrGroup accountOrGroup) {
        // In single-account mode every input collapses to ALL.
        if(!AppContext.instance().isMultiAccount()) {
            return ALL;
        }

        if( accountOrGroup != null) {
            if( accountOrGroup.isGroup()) {
                // A group whose name FixUtils treats as the none account maps to the shared NONE
                // item.
                if( FixUtils.isNoneAccount( accountOrGroup.getName())) return NONE;
                Object val = AppContext.instance().faManager().groups().find( accountOrGroup.getName());
                if( val == null) val = accountOrGroup;
                return new AccountItem( val);
            }
            else if( accountOrGroup.isProfile()) {
                Object val = AppContext.instance().faManager().profiles().find( accountOrGroup.getName());
                if( val == null) val = accountOrGroup;
                return new AccountItem( val);
            }
            else {
                // A plain account is kept only when its name is a configured account filter;
                // otherwise it becomes ALL.
                if( AppContext.instance().accountFilters().nameSet().contains( accountOrGroup.getName())) {
                    return new AccountItem( new AccountFilter( accountOrGroup.getName()));
                }
                return ALL;
            }
        }
        else {
            return ALL;
        }
    }

    public AccountItem( Object val) {
        value = val;
        // Only an unresolved AccountOrGroup flagged as a group gets a load callback; an already
        // resolved Group does not.
        if( isGroupLike() && isAccount()) registerListener();
    }

    private void registerListener() {
        AppContext.instance().faManager().listeners().add(
            new GroupLoadCallback( this, null));
    }

    public boolean isAll() {
        return TagConstants.ALL.text().equals( value);
    }

    public boolean isNone() {
        return TagConstants.NONE.text().equals( value);
    }

    public boolean isAccount() {
        return value instanceof AccountOrGroup;
    }

    public boolean isGroupLike() {
        return    !isAccount() ? (value instanceof Group) :
            ((AccountOrGroup)value).isGroup();
    }

    public boolean isProfile() {
        return isAccount() ?
            ((AccountOrGroup)value).isProfile() : (value instanceof AllocationProfile);
    }

    public Group getGroup() {
        return value instanceof Group ? (Group)value : null;
    }

    public AllocationProfile getProfile() {
        return value instanceof AllocationProfile ? (AllocationProfile)value : null;
    }

    public boolean isConfigured() {
        return value instanceof AccountFilter;
    }

    public AccountFilter getConfig() {
        return value instanceof AccountFilter ? (AccountFilter)value : null;
    }

    public String getDisplayName() {
        String displayName;

        if( isNone()) {
            displayName = TagConstants.NONE.text();
        }
        else {
            AllocationProfile profile = getProfile();
            if( profile != null) displayName = profile.getName();
            else {
                // A group-like item shows its toString(), a filter shows its name, and anything
                // else, ALL included, shows an empty string.
                displayName = isGroupLike() ? toString() :
                   (getConfig() != null ? getConfig().getName() : "");
            }
        }
        return displayName;
    }

    public boolean matches( Object val) {
        // Group-like values also match by text, e.g. a raw AccountOrGroup and a loaded Group whose
        // toString() values are the same.
        return value.equals( val) ? true : ((isGroupLike()) ?
            value.toString().equals( val.toString()) : false);
    }

    public String toString() {
        AllocationProfile profile = getProfile();
        return profile != null ? profile.getName() : value.toString();
    }

    public boolean equals( Object obj) {
        return this == obj ? true :
        (obj instanceof AccountItem ? value.equals( ((AccountItem)obj).value) :
        false);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public AccountOrGroup toAccountOrGroup() {
        return new AccountOrGroup( getDisplayName(), isGroupLike(), isProfile());
    }

    public void refresh() {
        // Only group-like items are refreshed; if the FA manager no longer finds the name, the old
        // value is kept.
        Object val = isGroupLike() ?
            AppContext.instance().faManager().groups().find( value.toString()) :
            null;
        if( val != null) {
            value = val;
        }
    }

    static Object getValue( AccountItem item) {
        return item.value;
    }

    static Object setValue( AccountItem item, Object val) {
        item.value = val;
        return val;
    }
}
