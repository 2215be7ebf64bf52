package veldaren;

import belvalio.IContentProvider;

public class JtsTabbedPane {
    public JtsTabbedPane(IContentProvider iap, Object arg1) {
    }
}
