package jclient;

import obtator.jclient.login.LoginModel;
import obtator.teltelio.ScanOwner;

/**
 * Runs on the event dispatch thread: applies the theme and look and feel, then shows the login
 * window.
 */
class LaunchTask implements Runnable {
    final LaunchContext launchContext;
    final LoginModel loginModel;
    final boolean paperTrading;

    LaunchTask(LaunchContext launchContext, LoginModel loginModel, boolean paperTrading) {
        this.launchContext = launchContext;
        this.loginModel = loginModel;
        this.paperTrading = paperTrading;
    }

    public void run() {
        Launcher.initUi();
        new ScanOwner(loginModel, paperTrading).setVisible(true);
    }
}
