package veldaren.table;

import jclient.record.IAccessLevelListener;

public class HotkeyHandler extends IAccessLevelListener.Action {
}
