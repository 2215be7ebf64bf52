package ixnorel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import belvalio.ApiSettings;
import belvalio.IniFile;

import jutils.StringUtils;

import obtator.belvalio.JtsSettings;

/**
 * Accepts external API programs on the LocalApiPort of jts.ini. A client on this machine is always
 * accepted; one from elsewhere only when its address is among the TrustedIPs. Each client first
 * sends its protocol version and client id, is answered with the server version, and then sends
 * its requests, which MessageHandler dispatches by message id (serve).
 */
public class ApiServer implements Runnable {
    public static final int SERVER_VERSION = 1;

    private final ServerSocket serverSocket;
    private final List trustedIps;
    private final List clients = Collections.synchronizedList(new ArrayList());
    private volatile boolean running = true;
    /** The session's API settings, whose trusted addresses the configuration's API page edits. */
    private ApiSettings settings;

    public ApiServer(int port, List trustedIps) throws IOException {
        this.serverSocket = new ServerSocket();
        try {
            this.serverSocket.setReuseAddress(true);
            this.serverSocket.bind(new InetSocketAddress(port));
        } catch (IOException e) {
            this.serverSocket.close();
            throw e;
        }
        this.trustedIps = trustedIps;
    }

    /**
     * Starts the listener the settings ask for: in API-only mode, or when socket clients are
     * enabled, on the configured port. Gives null when it is not to run.
     */
    public static ApiServer start(IniFile ini, ApiSettings settings) throws IOException {
        if (!isEnabled(ini, settings)) {
            return null;
        }
        int port = getPort(ini, settings);
        if (port <= 0) {
            return null;
        }
        ApiServer server = new ApiServer(port, getTrustedIps(ini));
        server.settings = settings;
        if (jclient.AppContext.hasInstance())
            server.listen(jclient.AppContext.getInstance());
        Thread thread = new Thread(server, "ApiServer:" + port);
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public static ApiServer start(ApiSettings settings) throws IOException {
        return start(IniFile.getDefault(), settings);
    }

    static boolean isEnabled(IniFile ini, ApiSettings settings) {
        return ini.getBoolean(JtsSettings.IB_GATEWAY_KEY, JtsSettings.API_ONLY_KEY, false)
                || (settings != null && settings.isEnabled());
    }

    /** LocalApiPort of jts.ini, else the port of the API settings. */
    static int getPort(IniFile ini, ApiSettings settings) {
        int port = ini.getInt(JtsSettings.IB_GATEWAY_KEY, JtsSettings.LOCAL_API_PORT_KEY, 0);
        return port > 0 ? port : settings != null ? settings.m_port : 0;
    }

    /** The valid addresses of the comma separated TrustedIPs entry. */
    static List getTrustedIps(IniFile ini) {
        List result = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(
                ini.getString(JtsSettings.IB_GATEWAY_KEY, JtsSettings.TRUSTED_IPS_KEY, ""), ",");
        while (tokenizer.hasMoreTokens()) {
            String ip = tokenizer.nextToken().trim();
            if (StringUtils.isValidIp(ip)) {
                result.add(ip);
            }
        }
        return result;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public List getClients() {
        return clients;
    }

    /** Loopback, jts.ini's TrustedIPs, and the API settings' addresses as they stand at the connection. */
    public boolean isTrusted(InetAddress address) {
        List applied = settings != null ? settings.getTrustedIps() : null;
        return address.isLoopbackAddress() || trustedIps.contains(address.getHostAddress())
                || applied != null && applied.contains(address.getHostAddress());
    }

    public void run() {
        while (running) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (running) {
                    StringUtils.logException(e);
                }
                return;
            }
            if (!isTrusted(socket.getInetAddress())) {
                StringUtils.warning("API connection refused from " + socket.getInetAddress().getHostAddress());
                closeQuietly(socket);
                continue;
            }
            Thread thread = new Thread(new ClientTask(socket), "ApiClient:" + socket.getPort());
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** Reads the client's version and id and answers with the server version. */
    static HistoryStore handshake(Socket socket) throws IOException {
        HistoryStore store = new HistoryStore(socket);
        FieldReader reader = new FieldReader();
        int version = parse(reader.readField(store.getInput()));
        int clientId = parse(reader.readField(store.getInput()));
        store.onConnected(version, clientId);
        store.sendRequest(-1, new OutgoingRequest(OutgoingRequest.SERVER_VERSION).add(SERVER_VERSION)
                .add(store.getConnectionId()));
        return store;
    }

    private static int parse(String field) {
        return field == null ? 0 : Integer.parseInt(field.trim());
    }

    /**
     * Reads the client's requests until it goes: each is its message id, then the fields its handler
     * reads (MessageHandler.create); it is logged, validated and processed on the event thread, and a
     * failure goes back to the client as an error with the request's id. An unknown or unserved request
     * ends the connection: where its fields end cannot be told.
     */
    static void serve(HistoryStore store) {
        FieldReader reader = new FieldReader();
        while (store.getState() != HistoryStore.STATE_CLOSED) {
            MessageHandler handler;
            try {
                handler = MessageHandler.create(parse(reader.readField(store.getInput())), store);
            } catch (IOException e) {
                return;
            } catch (NumberFormatException e) {
                store.sendError(-1, ErrorCodes.NOT_SERVED.withMessage(e.getMessage()));
                return;
            }
            if (handler == null) {
                store.sendError(-1, ErrorCodes.NOT_SERVED.withMessage("unknown request type"));
                return;
            }
            try {
                handler.readStream(store.getInput());
            } catch (ProtocolException e) {
                store.log("Request not read: " + e.getMessage(), e, 1);
                if (!(e.getCause() instanceof IOException))
                    store.sendError(handler.getIndex(), ErrorCodes.NOT_SERVED.withMessage(e.getMessage()));
                return;
            }
            handler.logMessage();
            ErrorCode error = process(handler);
            if (error != null)
                store.sendError(handler.getIndex(), error);
        }
    }

    /** Validates and processes the request on the event thread; the error to report, or null. */
    private static ErrorCode process(final MessageHandler handler) {
        final ErrorCode[] error = new ErrorCode[1];
        Runnable task = new Runnable() {
            public void run() {
                try {
                    handler.validateMessage();
                    handler.processMessage();
                } catch (ApiException e) {
                    error[0] = e.getError() != null ? e.getError() : ErrorCodes.REQUEST_FAILED.withMessage(e.getMessage());
                } catch (Exception e) {
                    handler.logWithError("Request failed", e, 1);
                    error[0] = ErrorCodes.REQUEST_FAILED.withMessage(e.getMessage());
                }
            }
        };
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (Exception e) {
            return ErrorCodes.REQUEST_FAILED.withMessage(e.toString());
        }
        return error[0];
    }

    /** The connected client of that client id; null when none is. */
    HistoryStore findClient(int clientId) {
        synchronized (clients) {
            for (int i = 0; i < clients.size(); i++) {
                HistoryStore client = (HistoryStore) clients.get(i);
                if (client.getClientId() == clientId)
                    return client;
            }
        }
        return null;
    }

    /**
     * Hears the session's orders and executions: an API client's order sends its status to the client
     * (and leaves its pending orders once the session has it), a fill of it the execution.
     */
    private class SessionListener implements trader.order.ViewEntry, talrenex.ExecRefreshable {
        public void onOrderChanged(jclient.Order order, boolean wasUpdated) {
            HistoryStore client = order.isApiOrder() ? findClient(order.getClientId()) : null;
            if (client == null)
                return;
            client.removePendingOrder(order.getApiOrderId());
            client.sendOrderStatus(order);
        }

        public void refresh(talrenex.ExecReportElement execution, boolean added) {
            jclient.Order order = jclient.AppContext.getInstance().orderManager().find(execution.getOrderRef());
            HistoryStore client = added && order != null && order.isApiOrder() ? findClient(order.getClientId()) : null;
            if (client != null)
                client.sendExecution(-1, execution, order);
        }
    }

    private final SessionListener sessionListener = new SessionListener();

    /** The session's orders and executions reach the clients from now on. */
    void listen(jclient.AppContext session) {
        session.orderManager().addOrderListener(sessionListener);
        jclient.ClientState.getInstance().getContractStore().addListener(sessionListener);
    }

    public void stop() {
        running = false;
        if (jclient.AppContext.hasInstance()) {
            jclient.AppContext.getInstance().orderManager().removeOrderListener(sessionListener);
            jclient.ClientState.getInstance().getContractStore().removeListener(sessionListener);
        }
        try {
            serverSocket.close();
        } catch (IOException e) {
            // closing anyway
        }
        synchronized (clients) {
            for (int i = 0; i < clients.size(); i++) {
                ((HistoryStore) clients.get(i)).close();
            }
            clients.clear();
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // nothing to do
        }
    }

    private class ClientTask implements Runnable {
        private final Socket socket;

        ClientTask(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            HistoryStore store;
            try {
                store = handshake(socket);
            } catch (Exception e) {
                StringUtils.logException(e);
                closeQuietly(socket);
                return;
            }
            clients.add(store);
            try {
                serve(store);
            } finally {
                clients.remove(store);
                store.close();
            }
        }
    }
}
