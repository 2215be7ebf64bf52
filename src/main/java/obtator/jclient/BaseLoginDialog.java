package obtator.jclient;

import obtator.jclient.login.Credentials;

public class BaseLoginDialog {
    public BaseLoginDialog(String title, Credentials initialSettings) {
    }
}
