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

import belvalio.ApiSettings;
import belvalio.IniFile;

import jutils.StringUtils;

import obtator.belvalio.JtsSettings;

/**
 * Accepts external API programs on the LocalApiPort of jts.ini. A client on this machine is always
 * accepted; one from elsewhere only when its address is among the TrustedIPs. Each client first
 * sends its protocol version and client id, is answered with the server version, and then sends
 * its requests, which MessageHandler dispatches by message id.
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
        this.serverSocket.setReuseAddress(true);
        this.serverSocket.bind(new InetSocketAddress(port));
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

    public void stop() {
        running = false;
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
            } finally {
                clients.remove(store);
                store.close();
            }
        }
    }
}
