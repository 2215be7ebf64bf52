package jconnection.service;

import jfix.FuseEvent;

import jutils.StringUtils;

import obtator.jconnection.Dispatcher;

import rallero.ClientConnection;

import teltelio.AuthSession;

/**
 * The dispatcher of a service connection's session: the authentication runs on the connection
 * (its frames go to the session's authentication), and the session's own messages (logon, test
 * request, reject) go to the connection; the service's other messages have no taker here.
 */
public class ServiceDispatcher extends Dispatcher {
    private final String name;
    private final AuthSession authenticator;
    private final ClientConnection connection;

    public ServiceDispatcher(String name, AuthSession authenticator, ClientConnection connection) {
        this.name = name;
        this.authenticator = authenticator;
        this.connection = connection;
        connection.setAuthenticator(authenticator);
    }

    @Override
    public void handleBinary(byte[] buf, int pos, int fullLength) {
        byte[] payload = new byte[fullLength];
        System.arraycopy(buf, pos + 5, payload, 0, fullLength);
        authenticator.onData(fullLength, payload);
    }

    @Override
    public void handleMessage(String str, byte[] message, int length) {
        FuseEvent event = new FuseEvent(str);
        String type = event.getField(35);
        if ("A".equals(type))
            connection.onLogon(event);
        else if ("1".equals(type))
            connection.onTestRequest(event);
        else if ("3".equals(type))
            connection.onReject(event);
        else if (!"0".equals(type))
            StringUtils.log(name + ": message " + type + " not taken");
    }

    @Override
    protected byte[] handleIncoming(byte[] data) {
        StringUtils.log(name + ": " + data.length + " bytes of data not taken");
        return null;
    }
}
