package trader.exercise;

import java.awt.event.ActionEvent;

import trader.action.TaggedAction;
import trader.common.tag.DescriptionTag;

class ThirdToolbarAction extends TaggedAction {
    final ExerciseActions owner;
    ThirdToolbarAction(ExerciseActions owner,  DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    	// Delegates to the third toolbar action of the owning ExerciseActions; the button carries
    	// the tag.
    	ExerciseActions.performThird(owner);
    }
}
