/*
 * ClientCallback that calls onShown on each frame it is handed.
 */
package trader.common;

import jclient.ManagedFrame;

class ClientVisitor implements ClientCallback {
	final FrameList owner;
	ClientVisitor(FrameList owner) {
        this.owner = owner;
    }

    @Override
    public void call(ManagedFrame clientWindow) {
        clientWindow.onShown();
    }
}
