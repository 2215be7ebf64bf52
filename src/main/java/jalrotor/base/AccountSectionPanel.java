package jalrotor.base;

import belvalio.IContentProvider;

public class AccountSectionPanel {
    public AccountSectionPanel(IContentProvider p, Object arg1) {
    }
}
