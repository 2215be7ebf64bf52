/*
 * When the ad's try button is pressed, stores the advertised tool id in the "try_trading_tool"
 * system property. It then relabels the button with the tool's starting text and disables it.
 */
package obtator.feature.welcome;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;

class StartToolAction extends BaseAction
{
    @Override
    public void actionPerformed( final ActionEvent e )
    {
        System.getProperties().setProperty(
            Splash.TRY_TOOL_PROPERTY,
            Splash.getAdSettings().getToolId() );
        SplashScreen.getLoginButton( owner ).setText(
            Splash.getAdSettings().getTool().getDescription() );
        SplashScreen.getLoginButton( owner ).setEnabled( false );
    }

    StartToolAction(SplashScreen owner)
    {
        this.owner = owner;
    }

    private final SplashScreen owner;
}
