/*
 * Orders Group objects by their toString() text with String.compareTo, so the order is
 * case-sensitive; AccountItemList uses it to sort its groups.
 */
package jalrotor;

import java.util.Comparator;

import jfa.groups.Group;

class GroupNameComparator implements Comparator {
    final AccountItemList owner;

    GroupNameComparator( AccountItemList owner) {
        this.owner = owner;
    }

    public int compareByName(Group group1, Group group2) {
        return group1.toString().compareTo( group2.toString());
    }

    public int compare(Object obj1, Object obj2) {
        return compareByName( (Group)obj1, (Group)obj2);
    }
}
