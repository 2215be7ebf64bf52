/*
 * Toolbar action made from a description tag; when fired it passes its owning ExerciseActions to
 * performFirst, whose button comes first in the window's bar.
 */
package trader.exercise;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;

class FirstToolbarAction extends TaggedAction {
    final ExerciseActions owner;

    FirstToolbarAction(ExerciseActions owner, DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ExerciseActions.performFirst(owner);
    }
}
