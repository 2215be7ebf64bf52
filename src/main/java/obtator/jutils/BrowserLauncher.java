package obtator.jutils;

public class BrowserLauncher {
}
