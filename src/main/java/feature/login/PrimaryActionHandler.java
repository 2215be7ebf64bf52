/*
 * Adapts a BaseAction so that each action event calls LoginForm.onPrimaryAction with the form
 * given at construction.
 */
package feature.login;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

class PrimaryActionHandler extends BaseAction {

    final LoginForm form;

    PrimaryActionHandler(LoginForm loginForm, DescriptionTag descTag) {
        super(descTag);

        form = loginForm;
    }

    @Override
    public void onAction(ActionEvent ae) {
        LoginForm.onPrimaryAction(form);
    }
}
