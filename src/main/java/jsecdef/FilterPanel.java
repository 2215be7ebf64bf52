package jsecdef;

import belvalio.MutualFundDlg;

public class FilterPanel {
    public FilterPanel(MutualFundDlg a_dialog) {
    }
}
