/*
 * Help source that reports the wrapped HotkeyAction as its help object, returning the same
 * instance on each call.
 */
package pelbetec;

import jhelp.HelpSource;

class HotkeyActionSupplier implements HelpSource {

    final HotkeyAction action;

    HotkeyActionSupplier(HotkeyAction action) {
        this.action = action;
    }

    public Object getHelpObject() {
        return action;
    }
}
