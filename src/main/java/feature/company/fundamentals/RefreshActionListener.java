package feature.company.fundamentals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The dialog's show-disabled box: each click shows or hides the disabled sections. */
public class RefreshActionListener implements ActionListener {
    private final FundamentalsSectionDialog dialog;

    public RefreshActionListener(FundamentalsSectionDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        FundamentalsSectionDialog.showDisabledOf(dialog);
    }
}
