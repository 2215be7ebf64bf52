/*
 * A LabelBase built from an AccountInfo whose isActive always returns true.
 */
package jclient;

public class ActiveLabel extends LabelBase {
    @Override
    public boolean isActive() {
        return true;
    }

    public ActiveLabel(final AccountInfo accountInfo) {
        super(accountInfo);
    }

}
