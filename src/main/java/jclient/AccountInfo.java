package jclient;

import jcolumn.Layout;

public class AccountInfo {
    public AccountInfo(Object layout, Object settings, boolean autoResize) {
    }
    public AccountInfo(jclient.AccountInfo parent, Layout layout, Object arg2, boolean arg3) {
    }
}
