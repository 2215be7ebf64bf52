package obtator.teltelio;

import obtator.jclient.login.LoginModel;

public class OptionChainPanel extends LoginManager {
    public OptionChainPanel(ScanOwner loginWindow, LoginModel loginModel) {
        super(loginWindow, loginModel);
    }
}
