/*
 * Toolbar action made from a description tag; when fired it passes its owning ExerciseActions to
 * performSecond, whose button is second in the window's button bar.
 */
package trader.exercise;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;

class SecondToolbarAction extends TaggedAction {
    final ExerciseActions owner;
    SecondToolbarAction(ExerciseActions owner, DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ExerciseActions.performSecond(owner);
    }
}
