package ixnorel;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small API client for the checks: it writes requests as the API server's handlers read them (a
 * message id, then text fields, each closed by a zero byte) and reads the server's messages
 * (OutgoingRequest: a message id, then as many fields as that message has).
 * main(host, port) runs the check: contract details of IBM, a market order for it, its status and
 * execution, the open orders and the executions.
 */
public class ApiTestClient implements AutoCloseable {
    /** The number of fields of each message the server sends, by message id. */
    private static final Map FIELDS = new HashMap();
    static {
        int[][] counts = { { OutgoingRequest.SERVER_VERSION, 2 }, { OutgoingRequest.ERROR, 3 }, { OutgoingRequest.OPEN_ORDER_END, 0 },
                { OutgoingRequest.MARKET_DEPTH, 6 }, { OutgoingRequest.MARKET_DEPTH_L2, 7 }, { OutgoingRequest.FUNDAMENTAL_DATA, 2 },
                { OutgoingRequest.OPTION_COMPUTATION, 9 }, { OutgoingRequest.TICK_PRICE, 5 }, { OutgoingRequest.ORDER_STATUS, 6 },
                { OutgoingRequest.DELTA_NEUTRAL_VALIDATION, 4 }, { OutgoingRequest.CONTRACT_DATA, 12 }, { OutgoingRequest.OPEN_ORDER, 13 },
                { OutgoingRequest.EXECUTION_DATA, 15 }, { OutgoingRequest.EXECUTION_DATA_END, 1 }, { OutgoingRequest.ACCOUNT_VALUE, 5 } };
        for (int i = 0; i < counts.length; i++)
            FIELDS.put(Integer.valueOf(counts[i][0]), Integer.valueOf(counts[i][1]));
    }

    private final Socket socket;
    private final OutputStream out;
    private final InputStream in;
    /** The server's answer to the handshake: its version and the connection's id. */
    final List handshake;

    /** Connects from the given local address (null: any) and sends the version and client id. */
    public ApiTestClient(String host, int port, InetAddress from, int clientId) throws IOException {
        socket = new Socket();
        if (from != null)
            socket.bind(new InetSocketAddress(from, 0));
        socket.connect(new InetSocketAddress(host, port), 5000);
        socket.setSoTimeout(10000);
        out = socket.getOutputStream();
        in = new BufferedInputStream(socket.getInputStream());
        send(new Object[] { "1", Integer.valueOf(clientId) });
        handshake = read();
    }

    /** Sends one message: each value as text closed by a zero byte (null as an empty field). */
    public void send(Object[] fields) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null)
                message.write(fields[i].toString().getBytes("UTF-8"));
            message.write(0);
        }
        out.write(message.toByteArray());
        out.flush();
    }

    /** The next message: its id first, then its fields (an empty field as ""). */
    public List read() throws IOException {
        List message = new ArrayList();
        String id = field();
        message.add(id);
        Integer count = (Integer) FIELDS.get(Integer.valueOf(id));
        for (int i = 0; count != null && i < count.intValue(); i++)
            message.add(field());
        return message;
    }

    /** The next message of that id; those before it are skipped. */
    public List await(int id) throws IOException {
        while (true) {
            List message = read();
            if (message.get(0).equals(String.valueOf(id)))
                return message;
        }
    }

    private String field() throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (int b = in.read(); b != 0; b = in.read()) {
            if (b < 0)
                throw new EOFException();
            text.write(b);
        }
        return text.toString("UTF-8");
    }

    /** The contract fields of a request (MessageHandler.readContract) for a symbol and security type at SMART. */
    public static Object[] contract(String symbol, String secType) {
        return new Object[] { "", symbol, secType, "", "", "", "SMART", "", "USD" };
    }

    public static Object[] message(int id, int version, Object[] head, Object[] contract, Object[] tail) {
        List fields = new ArrayList();
        fields.add(Integer.valueOf(id));
        fields.add(Integer.valueOf(version));
        for (int i = 0; head != null && i < head.length; i++)
            fields.add(head[i]);
        for (int i = 0; contract != null && i < contract.length; i++)
            fields.add(contract[i]);
        for (int i = 0; tail != null && i < tail.length; i++)
            fields.add(tail[i]);
        return fields.toArray();
    }

    public void close() throws IOException {
        socket.close();
    }

    public static void main(String[] args) throws Exception {
        ApiTestClient client = new ApiTestClient(args[0], Integer.parseInt(args[1]), args.length > 2 ? InetAddress.getByName(args[2]) : null, 7);
        System.out.println("handshake " + client.handshake);
        int orderId = (int) (System.currentTimeMillis() % 100000);
        client.send(message(9, 1, new Object[] { "1" }, contract("IBM", "STK"), null));
        System.out.println("contract details " + client.await(OutgoingRequest.CONTRACT_DATA));
        client.send(message(3, 1, new Object[] { Integer.valueOf(orderId) }, contract("IBM", "STK"), new Object[] { "BUY", "100", "MKT", "", "", "" }));
        // the Filled status and the execution may come in either order
        boolean filled = false, executed = false;
        while (!filled || !executed) {
            List message = client.read();
            if (message.get(0).equals(String.valueOf(OutgoingRequest.ORDER_STATUS))) {
                System.out.println("order status " + message);
                filled = filled || (message.get(1).equals(String.valueOf(orderId)) && "Filled".equals(message.get(2)));
            } else if (message.get(0).equals(String.valueOf(OutgoingRequest.EXECUTION_DATA))) {
                System.out.println("execution " + message);
                executed = executed || message.get(2).equals(String.valueOf(orderId));
            }
        }
        client.send(message(17, 1, new Object[] { "2" }, null, null));
        List execution;
        while (!(execution = client.read()).get(0).equals(String.valueOf(OutgoingRequest.EXECUTION_DATA_END)))
            System.out.println("executions " + execution);
        client.close();
    }
}
