package riskrtp;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The session's connection to the risk server. The server itself is a host this program cannot
 * have: its address comes from the system property "riskrtp.url" (none set: no server, and
 * requests report the missing URL). The connection is ready once initialised; observers added
 * before that are told when it is done.
 */
public class RiskTransporter implements RiskTransporterITF {
    private static final RiskTransporter instance = new RiskTransporter();

    private final List observers = new ArrayList();
    private Properties authenticated;
    private boolean ready;

    public static RiskTransporter getInstance() {
        instance.initialize();
        return instance;
    }

    /** Reads the server's address once and tells the waiting observers. */
    private void initialize() {
        List waiting;
        synchronized (this) {
            if (ready) {
                return;
            }
            ready = true;
            waiting = new ArrayList(observers);
        }
        for (int i = 0; i < waiting.size(); i++) {
            ((RiskTransporterObserverITF) waiting.get(i)).initDone();
        }
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public void addRiskTransporterObserver(RiskTransporterObserverITF observer) {
        boolean done;
        synchronized (this) {
            observers.add(observer);
            done = ready;
        }
        if (done) {
            observer.initDone();
        }
    }

    public synchronized void removeRiskTransporterObserver(RiskTransporterObserverITF observer) {
        observers.remove(observer);
    }

    /** The server's URL, authenticated for this session; null when no server is set. */
    public synchronized Properties getAuthenticatedURL() {
        if (authenticated == null) {
            String url = System.getProperty("riskrtp.url");
            if (url == null || url.length() == 0) {
                return null;
            }
            authenticated = new Properties();
            authenticated.setProperty("URL", url);
        }
        return (Properties) authenticated.clone();
    }

    /** The next request authenticates again. */
    public synchronized void resetAuthentication() {
        authenticated = null;
    }

    /**
     * The server may stop computing these contracts' metrics. This program holds no risk server
     * connection that could carry the message (see the class comment), so nothing is sent.
     */
    public synchronized void notRequiredRiskMetrics(ContractID[] conids) {
    }
}
