/*
 * Access rule that allows no contract and reports itself as neither open nor closed.
 */
package jclient.record;

import jclient.Contract2;

class NoAccessRule implements AccessRule {

    @Override
    public boolean allows(Contract2 contract) {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public boolean isClosed() {
        return false;
    }

}
