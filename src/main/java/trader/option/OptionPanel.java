package trader.option;

import java.awt.Color;

import belvalio.UISettings;

import jclient.AppContext;

import trader.action.ActionOwner;

public class OptionPanel extends ActionOwner {
    private Color inTheMoneyColor;
    private Color outOfTheMoneyColor;

    /**
     * Takes the colours of in-the-money and out-of-the-money options that the session's display
     * settings hold now; none while option colouring is off.
     */
    public void refreshColors() {
        UISettings settings = AppContext.getInstance().getDisplaySettings();
        boolean colored = settings != null && settings.getColorOptions();
        inTheMoneyColor = colored ? settings.getInTheMoneyColor() : null;
        outOfTheMoneyColor = colored ? settings.getOutOfTheMoneyColor() : null;
    }

    /** The colour in-the-money options are painted in; null for none. */
    public Color getInTheMoneyColor() {
        return inTheMoneyColor;
    }

    /** The colour out-of-the-money options are painted in; null for none. */
    public Color getOutOfTheMoneyColor() {
        return outOfTheMoneyColor;
    }
}
