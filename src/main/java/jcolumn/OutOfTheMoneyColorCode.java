/*
 * ColorCode variant that sets the component background to the out-of-the-money color from the
 * supplied UI settings.
 */
package jcolumn;

import java.awt.Component;

import belvalio.UISettings;

class OutOfTheMoneyColorCode extends ColorCode
{
    OutOfTheMoneyColorCode(String label)
    {
        super(label);
    }

    @Override
    void applyColor(Component component, final UISettings settings)
    {
        component.setBackground(settings.getOutOfTheMoneyColor());
    }
}
