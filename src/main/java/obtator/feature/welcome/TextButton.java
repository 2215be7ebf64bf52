/*
 * Text button drawn with the PlotView UI; the splash dialog uses it as the ad's try button.
 */
package obtator.feature.welcome;

import obtator.veldaren.BaseButton;
import obtator.veldaren.plaf.PlotView;
import obtator.trader.action.BaseAction;

class TextButton extends BaseButton
{
    public TextButton(SplashScreen owner, BaseAction action, String text)
    {
        super( action );
        this.owner = owner;
        setUI( PlotView.createUI( this ) );
        setText( text );
    }

    private final SplashScreen owner;
}
