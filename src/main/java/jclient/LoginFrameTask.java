package jclient;

import obtator.jclient.login.LoginModel;

/**
 * The LoginFrame entry point's task: the same login window as Launcher's.
 */
class LoginFrameTask extends LaunchTask {
    LoginFrameTask(LaunchContext launchContext, LoginModel loginModel, boolean paperTrading) {
        super(launchContext, loginModel, paperTrading);
    }
}
