package solleza.indicator;

import java.text.NumberFormat;

import javax.swing.JPanel;

import com.ib.support.indicator.IndicatorParameter;

import belvalio.chart.TwsIndicatorSettings;

/** The panel of an indicator's parameters in the indicator dialog. */
public class IndicatorParametersPanel extends JPanel {
    private final Indicator indicator;
    private final boolean readOnly;
    private final NumberFormat priceFormat;
    private IndicatorParameter[] parameters = new IndicatorParameter[0];
    private TwsIndicatorSettings settings;

    public IndicatorParametersPanel(Indicator indicator, boolean readOnly, NumberFormat priceFormat) {
        this.indicator = indicator;
        this.readOnly = readOnly;
        this.priceFormat = priceFormat;
    }

    /** Shows the stored settings of an indicator graph; null for a new one. */
    public void showSettings(TwsIndicatorSettings settings) {
        this.settings = settings;
    }

    /** The parameters the panel edits; the indicator kinds here list none. */
    public IndicatorParameter[] getParameters() {
        return parameters;
    }

    /**
     * Writes the edited parameters to the settings. TwsIndicatorSettings holds no parameter
     * values yet, so there is nothing to copy.
     */
    public void applyTo(TwsIndicatorSettings target) {
    }
}
