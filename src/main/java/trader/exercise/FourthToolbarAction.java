/*
 * Toolbar action made from a description tag; when fired it passes its owning ExerciseActions to
 * performFourth, whose button is fourth in the window's button bar.
 */
package trader.exercise;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;

class FourthToolbarAction extends TaggedAction {
    final ExerciseActions owner;
    FourthToolbarAction(ExerciseActions owner, DescriptionTag key) {
        super(key);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    	ExerciseActions.performFourth(owner);
    }
}
