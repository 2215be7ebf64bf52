/*
 * Runnable that copies the balance field's value into its label once a real value is present, then
 * removes the panel from the value model's listeners.
 */
package jalrotor;

class BalanceLabelUpdater implements Runnable {
    
    final BalanceField panel;
    
    BalanceLabelUpdater(BalanceField panel)
    {
        this.panel = panel;
    }

    public void run()
    {
        // Double.MAX_VALUE means no value yet. In that case the label is left unchanged and the
        // listener stays attached for a later run.
        if (BalanceField.getValueSource(panel).getValueModel().getValue() != Double.MAX_VALUE)
        {
            if (BalanceField.getValueSource(panel).getFormatter() != null)
            {
                BalanceField.getValueLabel(panel).setText(BalanceField.getValueSource(panel).getFormatter().format(BalanceField.getValueSource(panel).getValueModel().getValue(), BalanceField.getValueSource(panel)));
                BalanceField.getValueSource(panel).getValueModel().removeListener(panel);
            } else
            {
                // Without a formatter the raw double is shown through string concatenation, so
                // 1500 appears as 1500.0.
                BalanceField.getValueLabel(panel).setText(BalanceField.getValueSource(panel).getValueModel().getValue() + "");
                BalanceField.getValueSource(panel).getValueModel().removeListener(panel);
            }
        }
    }
}
