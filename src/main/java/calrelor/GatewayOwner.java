package calrelor;

/**
 * The program that hosts the gateway window. Its values are the system properties it was started
 * with (-DMainWindow.Width=800, say).
 */
public class GatewayOwner {

    public int getInt(String key, int defaultValue) {
        return Integer.getInteger(key, defaultValue).intValue();
    }
}
