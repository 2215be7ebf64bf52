/*
 * Toolbar action made from a description tag; when fired it passes its owning ExerciseActions to
 * performFifth, whose button the window places after a gap.
 */
package trader.exercise;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;

class FifthToolbarAction extends TaggedAction {
    final ExerciseActions owner;
    FifthToolbarAction(ExerciseActions owner, DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    	ExerciseActions.performFifth(owner);
    }
}
