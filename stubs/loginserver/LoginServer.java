// Stand-in for the broker's login server (a host that can't be had): it speaks the server's side of
// the workstation's login protocol for a user of its users file, then answers the FIX logon and the
// heartbeats, and logs what it receives. After the logon each message goes to the services it
// holds (FixService), which answer from the market read from the files beside the users file
// (Market: contracts.txt, prices.txt, accounts.txt), and serves the news feed of news.txt over HTTP
// on the next port (NewsFeed).
// Start: java -cp target/classes loginserver.LoginServer [port (4000)] [users file
// (stubs/loginserver/users.txt)]
package loginserver;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginServer {
  /** Wrong passwords in a row that lock a user out until the server restarts. */
  static final int MAX_FAILURES = 3;
  static final char SOH = '\u0001';

  private final ServerSocket serverSocket;
  private final Map<String, String> passwordDigests = new HashMap<String, String>();
  private final Map<String, Integer> failures = new HashMap<String, Integer>();
  private final SecureRandom random = new SecureRandom();
  private final Set<Socket> clients = Collections.synchronizedSet(new HashSet<Socket>());
  private int connectionCount;
  private final Market market;
  private final List<FixService> services = new CopyOnWriteArrayList<FixService>();
  /** The news feed over HTTP, on the port after the server's (any free port for port 0). */
  private final NewsFeed newsFeed;

  public LoginServer(int port, File usersFile) throws IOException {
    readUsers(usersFile);
    File dir = usersFile.getAbsoluteFile().getParentFile();
    market = new Market(dir);
    // the services, each answering its own requests (one line each; a what-if before the orders)
    services.add(new WhatIfService(market));
    services.add(new MarketDataService(this, market));
    services.add(new HistoricalDataService(services, market, dir));
    ContractService contracts = new ContractService(market);
    services.add(contracts);
    services.add(new OrderService(market, contracts));
    services.add(new AccountService(market, new Accounts(market)));
    services.add(new ScannerService(market, dir));
    newsFeed = new NewsFeed(this, dir, port == 0 ? 0 : port + 1);
    services.add(new ExerciseService(market));
    services.add(new ScheduleService(dir));
    serverSocket = new ServerSocket(port);
  }

  public Market getMarket() {
    return market;
  }

  public int getPort() {
    return serverSocket.getLocalPort();
  }

  /** The port of the news feed (http://localhost:PORT/news). */
  public int getNewsPort() {
    return newsFeed.getPort();
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 4000;
    File users = new File(args.length > 1 ? args[1] : "stubs/loginserver/users.txt");
    LoginServer server = new LoginServer(port, users);
    server.log(0, "Listening on port " + server.getPort() + ", users from " + users);
    server.log(0, "News feed on http://localhost:" + server.getNewsPort() + "/news?symbol=...");
    server.acceptLoop();
  }

  /** Accepts connections on a daemon thread, for a server started inside another program. */
  public void start() {
    Thread t = new Thread(this::acceptLoop, "LoginServer");
    t.setDaemon(true);
    t.start();
  }

  /** Stops listening and drops the clients' connections. */
  public void close() throws IOException {
    newsFeed.close();
    serverSocket.close();
    synchronized (clients) {
      for (Socket s : clients) {
        s.close();
      }
      clients.clear();
    }
  }

  void acceptLoop() {
    while (!serverSocket.isClosed()) {
      try {
        Socket socket = serverSocket.accept();
        int id;
        synchronized (this) {
          id = ++connectionCount;
        }
        log(id, "Connection from " + socket.getRemoteSocketAddress());
        clients.add(socket);
        Thread t = new Thread(new ClientSession(id, socket), "LoginServer-" + id);
        t.setDaemon(true);
        t.start();
      } catch (IOException e) {
        if (!serverSocket.isClosed()) {
          log(0, "Accept failed: " + e);
        }
      }
    }
  }

  private void readUsers(File file) throws IOException {
    try (BufferedReader in = new BufferedReader(new FileReader(file))) {
      String line;
      while ((line = in.readLine()) != null) {
        line = line.trim();
        int eq = line.indexOf('=');
        if (line.startsWith("#") || eq <= 0) {
          continue;
        }
        passwordDigests.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim().toLowerCase());
      }
    }
  }

  synchronized void log(int connection, String text) {
    String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
    System.out.println(time + " [" + connection + "] " + text);
    System.out.flush();
  }

  synchronized boolean isLockedOut(String user) {
    Integer count = failures.get(user);
    return count != null && count >= MAX_FAILURES;
  }

  /** Counts a wrong password; true when it locks the user out. */
  synchronized boolean countFailure(String user) {
    Integer count = failures.get(user);
    int now = (count == null ? 0 : count) + 1;
    failures.put(user, now);
    return now >= MAX_FAILURES;
  }

  synchronized void clearFailures(String user) {
    failures.remove(user);
  }

  /**
   * The answer the client must give for a nonce: MD5 of the nonce masked with the MD5 of the
   * password. Null for an unknown user.
   */
  BigInteger expectedAnswer(String user, byte[] nonce) throws Exception {
    String digest = passwordDigests.get(user);
    if (digest == null) {
      return null;
    }
    byte[] hashed = new byte[16];
    byte[] parsed = new BigInteger(digest, 16).toByteArray();
    int n = Math.min(parsed.length, 16);
    System.arraycopy(parsed, parsed.length - n, hashed, 16 - n, n);
    byte[] masked = new byte[16];
    for (int i = 0; i < 16; i++) {
      masked[i] = (byte) (nonce[i] ^ hashed[i]);
    }
    return new BigInteger(1, MessageDigest.getInstance("MD5").digest(masked));
  }

  /** One client: the login messages first, then FIX after 525. */
  class ClientSession implements Runnable {
    private final int id;
    private final Socket socket;
    private DataInputStream in;
    private OutputStream out;
    private String user;
    private byte[] nonce;
    private boolean answerOk;
    private int fixSequence;

    ClientSession(int id, Socket socket) {
      this.id = id;
      this.socket = socket;
    }

    public void run() {
      try {
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = socket.getOutputStream();
        // a service connection (market data) of a logged-in user begins with its FIX logon
        in.mark(1);
        boolean fix = in.read() == '8';
        in.reset();
        while (!fix) {
          byte[] header = new byte[8];
          in.readFully(header);
          int length = ((header[4] & 0xff) << 24) | ((header[5] & 0xff) << 16) | ((header[6] & 0xff) << 8) | (header[7] & 0xff);
          byte[] body = new byte[length];
          in.readFully(body);
          fix = onLoginMessage(new String(body, "UTF-8"));
        }
        while (!socket.isClosed()) {
          FixMessage msg = readFix(in);
          if (msg == null) {
            break;
          }
          onFixMessage(msg);
        }
      } catch (java.io.EOFException e) {
        log(id, "Closed by client");
      } catch (Exception e) {
        log(id, "Connection ended: " + e);
      } finally {
        for (FixService service : services) {
          service.onClose(this);
        }
        clients.remove(socket);
        try {
          socket.close();
        } catch (IOException ignored) {
        }
      }
    }

    /** Handles "version;type;fields"; true once the connection has switched to FIX. */
    private boolean onLoginMessage(String body) throws Exception {
      String[] f = body.split(";", -1);
      int type = Integer.parseInt(f[1]);
      switch (type) {
        case 520: {
          user = f[2];
          log(id, "Auth start from user " + user + " (sendAuth=" + f[3] + " writeFix=" + f[4] + " hasSession=" + f[5]
              + (f.length > 6 ? " token=" + f[6] + " ip=" + f[7] : "") + ")");
          nonce = new byte[16];
          random.nextBytes(nonce);
          send(520, "step=1;method=3;nonce=" + new BigInteger(1, nonce).toString(16));
          return false;
        }
        case 522: {
          String answerUser = f[3];
          BigInteger expected = expectedAnswer(answerUser, nonce);
          answerOk = nonce != null && answerUser.equals(user) && expected != null && f[4].length() > 0
              && expected.equals(new BigInteger(f[4], 16));
          log(id, "Challenge answer (" + f[2] + ") from " + answerUser + ": " + (answerOk ? "correct" : "wrong"));
          send(520, "step=2;method=0;secure=1");
          return false;
        }
        case 521: {
          String requestUser = f[2];
          log(id, "Login request from " + requestUser);
          if (isLockedOut(requestUser)) {
            refuse(requestUser + " is lockedout");
            return false;
          }
          if (!answerOk || !requestUser.equals(user)) {
            refuse(countFailure(requestUser) ? requestUser + " is lockedout" : "Invalid user name or password");
            return false;
          }
          clearFailures(requestUser);
          String sessionId = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
          log(id, "Login accepted for " + requestUser + ", session " + sessionId);
          send(523, requestUser + ";" + sessionId + ";0");
          send(525, "");
          return true;
        }
        default:
          log(id, "Unhandled login message " + type + ": " + body);
          return false;
      }
    }

    /** Answers 519 with login error type 1; the client then closes the connection. */
    private void refuse(String text) throws IOException {
      log(id, "Login refused: " + text);
      send(519, "1;" + text);
    }

    private void send(int type, String fields) throws IOException {
      byte[] body = ("1;" + type + ";" + fields).getBytes("UTF-8");
      byte[] frame = new byte[8 + body.length];
      System.arraycopy("NSMS".getBytes("UTF-8"), 0, frame, 0, 4);
      frame[4] = (byte) (body.length >>> 24);
      frame[5] = (byte) (body.length >>> 16);
      frame[6] = (byte) (body.length >>> 8);
      frame[7] = (byte) body.length;
      System.arraycopy(body, 0, frame, 8, body.length);
      synchronized (out) {
        out.write(frame);
        out.flush();
      }
    }

    /** The logged-in user's name. */
    String getUser() {
      return user;
    }

    /** Logs a line under this connection's number. */
    void logLine(String text) {
      log(id, text);
    }

    private void onFixMessage(FixMessage msg) throws IOException {
      String type = msg.get("35");
      if ("A".equals(type) && msg.get("57") == null) {
        String interval = msg.get("108") != null ? msg.get("108") : "30";
        log(id, "FIX logon from " + msg.get("49") + ", heartbeat interval " + interval + "s: " + msg);
        sendFix("35=A" + SOH + "98=0" + SOH + "108=" + interval + SOH);
        for (FixService service : services) {
          if (service instanceof OrderService) {
            ((OrderService) service).onLogon(this);
          }
        }
      } else if ("0".equals(type)) {
        log(id, "Heartbeat from " + msg.get("49") + " (seq " + msg.get("34") + ")");
        sendFix("35=0" + SOH);
      } else if ("1".equals(type)) {
        log(id, "Test request " + msg.get("112"));
        sendFix("35=0" + SOH + "112=" + msg.get("112") + SOH);
      } else if ("5".equals(type)) {
        log(id, "Logout from " + msg.get("49"));
        sendFix("35=5" + SOH);
        socket.close();
      } else {
        for (FixService service : services) {
          if (service.onMessage(this, msg)) {
            return;
          }
        }
        log(id, "FIX message not served by the stand-in: " + msg);
      }
    }

    /** Sends the fields (each ending in SOH, 35 first) with the session's header. */
    void sendFix(String typeField) throws IOException {
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      String time = format.format(new Date());
      String body = typeField + "34=" + (++fixSequence) + SOH + "49=LOGINSERVER" + SOH + "56=" + user + SOH + "52=" + time + SOH;
      byte[] bytes = body.getBytes("UTF-8");
      String length = String.format("%04d", bytes.length);
      synchronized (out) {
        out.write(("8=1" + SOH + "9=" + length + SOH).getBytes("UTF-8"));
        out.write(bytes);
        out.flush();
      }
    }

    /** Sends the bytes as they are (a service's binary frame). */
    void sendBytes(byte[] bytes) throws IOException {
      synchronized (out) {
        out.write(bytes);
        out.flush();
      }
    }

    /** One FIX message: "8=", "9=length", then that many bytes of tag=value fields. */
    private FixMessage readFix(InputStream in) throws IOException {
      String begin = readField(in);
      String lengthField = begin == null ? null : readField(in);
      if (lengthField == null) {
        return null;
      }
      byte[] body = new byte[Integer.parseInt(lengthField.substring(2))];
      new DataInputStream(in).readFully(body);
      return FixMessage.parse(new String(body, "UTF-8"));
    }

    private String readField(InputStream in) throws IOException {
      StringBuilder sb = new StringBuilder();
      for (int c = in.read(); c != SOH; c = in.read()) {
        if (c < 0) {
          return null;
        }
        sb.append((char) c);
      }
      return sb.toString();
    }
  }
}
