/*
 * Sets the dialog's step label to the text plus "..." and revalidates the dialog;
 * SplashScreen.setStepText queues it through AppFlags.invokeLater.
 */
package obtator.feature.welcome;

class SplashLabelUpdate implements Runnable
{
    @Override
    public void run()
    {
        SplashScreen.getTitleLabel( splash ).setText( text + "..." );
        splash.validate();
    }

    SplashLabelUpdate(SplashScreen splash, String text)
    {
        this.splash = splash;
        this.text = text;
    }

    private final String text;
    private final SplashScreen splash;
}
