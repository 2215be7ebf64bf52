package belvalio;

import jclient.ClientApp;

/** The saved settings of the basket trader, bound to the application that shows it. */
public class BasketConfig {
    private transient ClientApp m_app;

    public void attach(ClientApp app) {
        m_app = app;
    }
}
