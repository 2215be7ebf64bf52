/*
 * Close-button action that ends the application through SplashScreen.exitFromAction for the dialog
 * it was built with.
 */
package obtator.feature.welcome;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;

class ExitAction extends BaseAction
{
    @Override
    public void actionPerformed(ActionEvent e)
    {
        SplashScreen.exitFromAction( owner );
    }

    ExitAction(SplashScreen owner)
    {
        this.owner = owner;
    }

    private final SplashScreen owner;
}
