/*
 * Action labelled by a DescriptionTag that calls onMoveUp on its ReorderPanel when performed; the
 * ActionEvent is not used.
 */
package jcolumn;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class MoveUpAction extends SimpleAction {

    final ReorderPanel target;

    MoveUpAction(ReorderPanel target, DescriptionTag descriptionTag) {
        super(descriptionTag);
        this.target = target;
    }

    @Override
    public void perform(ActionEvent e) {
        target.onMoveUp();
    }
}
