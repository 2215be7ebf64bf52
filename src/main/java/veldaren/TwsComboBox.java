package veldaren;

import com.ib.chart.settings.gui.TimePeriodModel;

public class TwsComboBox {
    public TwsComboBox() {
    }
    public TwsComboBox(TimePeriodModel model) {
    }
}
