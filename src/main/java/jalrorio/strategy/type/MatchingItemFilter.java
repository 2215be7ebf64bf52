/*
 * Predicate that GroupStrategy passes to its second and third filter selections. It accepts an
 * item whose name equals the target's under StringUtils.equal and whose level equals the target's.
 */
package jalrorio.strategy.type;

import jalrorio.strategy.filter.ItemPredicate;

import jsecdef.HoverHandler;

import jutils.StringUtils;

class MatchingItemFilter implements ItemPredicate {

    final HoverHandler target;
    final GroupStrategy owner;

    MatchingItemFilter(GroupStrategy group, HoverHandler item) {
        owner = group;
        target = item;
    }

    @Override
    public boolean accept(HoverHandler item) {
        boolean halted = CombinationStrategy.halted;
        // Names are compared with StringUtils.equal, while levels are compared with ==.
        boolean isMatch = StringUtils.equal(target.getName(), item.getName());
        if (halted) {
            return isMatch;
        }
        if (!isMatch) {
            return false;
        }
        // same name and same level as the target
        return target.getLevel() == item.getLevel();
    }
}
