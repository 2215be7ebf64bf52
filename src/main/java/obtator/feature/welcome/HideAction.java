/*
 * Hide-button action that hides its dialog through SplashScreen.hideFromAction and marks it
 * hidden, so Splash.bringToFront can show it again.
 */
package obtator.feature.welcome;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;

class HideAction extends BaseAction
{
    @Override
    public void actionPerformed(ActionEvent e)
    {
        SplashScreen.hideFromAction( owner );
    }

    HideAction(SplashScreen owner)
    {
        this.owner = owner;
    }

    private final SplashScreen owner;
}
