/*
 * A second entry point that runs the same Launcher.start setup and stops with status 0 if the
 * startup check fails. It then initialises LoginSupport and queues a LoginFrameTask on the Swing
 * event thread, with a login model and paper-trading flag built by LoginSupport.
 */
package jclient;

import javax.swing.SwingUtilities;

import jclient.login.LoginSupport;
import jclient.login.StartupCheck;
import jutils.StringUtils;
import jxmlable.DontObfuscate;
import obtator.jclient.login.LoginModel;

public class LoginFrame implements DontObfuscate {
    /**
     * Main procedure.
     */
    public static void main(String[] rawArgs) {
        // Same argument rule as Launcher.main, and the same exit status 1.
        if (rawArgs.length < 1) {
            StringUtils.logError("Usage: java -cp <required jar files> " +
                LoginFrame.class.getName() + " <srcDir>");
            System.exit(1);
        	}

        LaunchContext launchContext = Launcher.start( rawArgs );

        if( !StartupCheck.isOk() )
            System.exit(0);

        // Initialised before the login model and the paper-trading flag are built through it.
        LoginSupport.init();

        final LoginModel loginModel =
            LoginSupport.createLoginModel(launchContext.getLoginSettings(), launchContext.getSettings());
        final boolean paperTrading =
            LoginSupport.isPaperTrading(launchContext.getLoginSettings(), launchContext.getSettings());             
        
        SwingUtilities.invokeLater(new LoginFrameTask(launchContext, loginModel, paperTrading));
    }

}
