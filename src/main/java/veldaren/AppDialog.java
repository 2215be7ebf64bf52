package veldaren;

import jclient.AppContext;

public class AppDialog {
    public AppDialog(AppContext sessionCtx, String arg1, Object me, Object arg3, boolean arg4, Object arg5) {
    }
}
