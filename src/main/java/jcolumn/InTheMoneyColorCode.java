/*
 * ColorCode variant that sets the component background to the in-the-money color from the supplied
 * UI settings.
 */
package jcolumn;

import java.awt.Component;

import belvalio.UISettings;

class InTheMoneyColorCode extends ColorCode
{
    InTheMoneyColorCode(String label)
    {
        super(label);
    }

    @Override
    void applyColor(Component component, final UISettings settings)
    {
        component.setBackground(settings.getInTheMoneyColor());
    }
}
