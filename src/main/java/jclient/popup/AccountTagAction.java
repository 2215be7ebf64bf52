package jclient.popup;

import jclient.record.IAccessLevelListener;

public class AccountTagAction extends IAccessLevelListener.Action {
}
