/*
 * Reads incoming messages and hands them to handler subclasses. create maps a numeric message id
 * to a new handler bound to a HistoryStore, and logs and returns null for any id it does not map.
 * A handler is filled in one of two ways: from a code and payload string through handleFields,
 * using the nextX tokenizer helpers, or from a MessageInput through handleStream, using the readX
 * helpers that share one static FieldReader. readFields then logs the parsed message, validates it
 * and processes it in that order, wrapping read failures in ProtocolException. Static checks
 * decide from ConnectOptions and a handler's exact class whether that kind of handler is excluded,
 * and many methods consult the static skipChecks flag.
 */
package ixnorel;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import jclient.AppContext;
import jfix.OrderType;
import jutils.StringUtils;

/**
 * Subclasses supply the parsing, validation and processing steps, while the final methods here fix
 * their order and error handling, so subclasses cannot reorder them.
 */
public abstract class MessageHandler
{
    /**
     * Static and shared by every handler instance; it is built once in the static initializer, and
     * each readX helper except readCString reads its field through it.
     */
    private static final FieldReader reader;
    protected static final String defaultPayload = "CMBLGS";
    /**
     * Destination of send() and of log and logWithError; the constructor sets it.
     */
    protected HistoryStore connection;
    /**
     * Stays -1 until setIndex is called, so send() before that passes -1 as the index.
     */
    private int index = -1;
    /**
     * Set by subclasses through setCode and read package-wide through getMessageCode; nothing else
     * in this class uses it.
     */
    private int messageCode;
    /**
     * Public, static and mutable, so one assignment affects every handler. The parsing, dispatch
     * and check paths traced in these comments are the ones taken while it is 0; with any other
     * value create rejects every id, for example.
     */
    public static int skipChecks;

    int getIndex() {
        return index;
    }

    int getMessageCode() {
        return messageCode;
    }

    /**
     * Needs to run before send() for the request to carry this handler's index.
     */
    protected void setIndex(int requestIndex) {
        index = requestIndex;
    }

    protected void setCode(int code) {
        messageCode = code;
    }

    /**
     * Fetches the process-wide AppContext on each call; processMessage uses it to check whether
     * processing is disabled.
     */
    protected static AppContext appContext() {
        return AppContext.getInstance();
    }

    /**
     * Package-private, so handlers are built within this package, as create does with the store it
     * has just logged to.
     */
    MessageHandler(HistoryStore store) {
        connection = store;
    }

    /**
     * Called by readFieldsChecked; anything it throws, checked or not, reaches callers as a
     * ProtocolException with the original as its cause.
     */
    protected abstract void handleFields(int index, String code, String payload) throws Exception;

    /**
     * Called by readStream, which maps EOFException, other IOExceptions, NumberFormatException and
     * any other Exception to ProtocolException.
     */
    protected abstract void handleStream(MessageInput inStream) throws Exception;

    /**
     * Supplies the fields that logMessage formats with AccessTag; returning null means only the
     * toString text is logged.
     */
    protected abstract Vector getParts();

    /**
     * Runs after parsing and logging in readFields, and runs even when AppContext has processing
     * disabled.
     */
    protected abstract void validate() throws ValidationException;

    /**
     * Reached only through processMessage, which skips it while AppContext reports processing
     * disabled.
     */
    protected abstract void process() throws ProcessException;

    /**
     * Supplies the text that toString returns, so overriding it changes what logMessage writes for
     * this handler.
     */
    protected String describe() {
        return new TitlePane(this).toString();
    }

    /**
     * Delegates to the HistoryStore, passing the current index alongside the request.
     */
    protected void send(OutgoingRequest request) {
        connection.sendRequest(getIndex(), request);
    }

    /**
     * Writes the handler's description and its parts at level 5 and never lets an Exception
     * escape, so readFields can call it between reading and validating without adding a failure
     * path.
     */
    final void logMessage() {
        try {
            MessageHandler message = this;

            if (skipChecks == 0) {
                // Checked before any formatting, so at logger levels below 5 neither toString nor
                // getParts runs. When skipChecks is not 0, this check and the toString line are
                // skipped and only the parts are logged.
                if (message.connection.getLogger().getLevel() < 5) {
                    return;
                }

                message.log(message.toString(), 5);
                message = this;
            }

            Vector parts = message.getParts();

            if (parts != null)
                message.log(AccessTag.format(parts), 5);
        }
        catch (Exception except) {
            // A failure while describing or formatting is logged here instead of thrown; if that
            // logging fails too, StringUtils reports it, so nothing escapes.
            try {
                logWithError("Logging Exception: ", except, 5);
            }
            catch (Exception ee) {
                StringUtils.logException(ee);
            }
        }
    }

    /**
     * Entry point for messages that arrive as a code and payload string: parse, log, validate,
     * then process. A parse failure stops before logging, and a ValidationException stops before
     * process() runs.
     */
    final void readFields(int index, String code, String payload)
            throws ProtocolException, ValidationException, ProcessException {
        readFieldsChecked(index, code, payload);
        logMessage();
        validateMessage();
        processMessage();
    }

    final void readFieldsChecked(int index, String code, String payload) throws ProtocolException {
        // The matching "Finished" line is written only when handleFields returns normally, so a
        // "Started" line with no partner marks a read that failed.
        log("Started reading message:", 5);

        try {
            handleFields(index, code, payload);
        }
        catch (NumberFormatException nfe) {
            throw new ProtocolException("Unable format field - ", nfe);
        }
        catch (Exception e) {
            // Any other exception is rewrapped with its own message, which may be null.
            throw new ProtocolException(e.getMessage(), e);
        }

        log("Finished reading message:", 5);
    }

    /**
     * Stream counterpart of readFieldsChecked. Unlike readFields it does not log, validate or
     * process, so those steps need separate calls to validateMessage and processMessage.
     */
    final void readStream(MessageInput messageInput) throws ProtocolException {
        log("Started reading message:", 5);

        try {
            handleStream(messageInput);
        }
        catch (EOFException e) {
            throw new ProtocolException(
                    "Attempted read beyond end of socket stream - ", e);
        }
        catch (IOException e) {
            throw new ProtocolException("Socket I/O error - ", e);
        }
        catch (NumberFormatException e) {
            throw new ProtocolException("Unable format field - ", e);
        }
        catch (Exception e) {
            throw new ProtocolException(e.getMessage(), e);
        }

        log("Finished reading message:", 5);
    }

    /**
     * Wraps validate() in start and finish log lines at level 5; a ValidationException propagates
     * unchanged and skips the finish line.
     */
    final void validateMessage() throws ValidationException {
        log("Start validating message:", 5);
        validate();
        log("Finished validating message:", 5);
    }

    final void processMessage() throws ProcessException {
        // When processing is disabled, nothing is logged and process() is not called; the method
        // still returns normally, so callers cannot tell the two cases apart.
        if (!appContext().isProcessingDisabled()) {
            log("Started processing message:", 5);
            process();
            log("Finished processing message:", 5);
        }
    }

    @Override
    public String toString() {
        return describe();
    }

    /**
     * Shortcut for logWithError with no throwable; the class's level-5 trace lines go through
     * here.
     */
    final void log(String message, int logLevel) {
        logWithError(message, null, logLevel);
    }

    final void logWithError(String message, Throwable throwable, int logLevel) {
        connection.log(message, throwable, logLevel);
    }

    /**
     * Logs an info entry naming the message through ItemAction, then returns a new handler for a
     * known id, or null after logging an error. Callers need to handle null: for example,
     * create(99, store) returns null and logs "Invalid incoming request type - 99".
     */
    static MessageHandler create(int id, HistoryStore history) {
        LogEntry entry = new LogEntry("Handling incoming "
                + ItemAction.nameOf(id) + " message.");
        history.getLogger().logInfo(entry);
        int baseId = id;

        // With skipChecks not 0 the switch is skipped, so every id is rejected.
        if (skipChecks == 0) {
            switch (baseId) {
                case 1:
                    return new LoginHandler(history);
                case 24:
                    return new XmlHandler(history);
                case 3:
                    return new BuildFlags(history);
                case 4:
                    return new MenuEntry(history);
                // Ids 56 and 57 both produce a ScanOwner.
                case 56:
                    return new ScanOwner(history);
                case 5:
                    return new OrderHandler(history);
                case 6:
                    return new KbHandler(history);
                case 17:
                    return new TradeHandler(history);
                case 7:
                    return new PositionHandler(history);
                case 8:
                    return new JtsListStyler(history);
                case 9:
                    return new DataHandler(history);
                case 16:
                    return new WindowUtil(history);
                case 10:
                    return new HistoryHandler(history);
                case 2:
                    return new NewsHandler(history);
                case 15:
                    return new NoticeHandler(history);
                case 26:
                    return new AlertHandler(history);
                case 52:
                    return new FundamentalsRequest(history);
                case 19:
                    return new PortfolioCatalog(history);
                case 20:
                    return new ManagedAccount(history);
                case 54:
                    return new Portfolio(history);
                case 21:
                    return new PositionListener(history);
                case 49:
                    return new FocusHelper(history);
                case 25:
                    return new HistoricalDataSubscription(history);
                case 18:
                    return new ReportHandler(history);
                case 11:
                    return new LogicChangeListener(history);
                case 13:
                    return new LayoutListener(history);
                case 53:
                    return new MenuController(history);
                case 50:
                    return new FilterTable(history);
                case 51:
                    return new MenuItemAction(history);
                case 12:
                    return new UpdateHandler(history);
                case 55:
                    return new AccountPortfolio(history);
                case 14:
                    return new ZoneHandler(history);
                case 40:
                    return new KeyHandler(history);
                case 22:
                    return new YearHandler(history);
                case 57:
                    return new ScanOwner(history);
                case 23:
                    return new ExtraHandler(history);
                case 36:
                    return new ManagerContext(history);
                // This id takes the same rejection path as an unmapped one and also returns null.
                case 10102008:
                    rejectRequest(id, history, entry);
                    return null;
                default:
                    break;
            }
        }

        rejectRequest(id, history, entry);
        return null;
    }

    /**
     * Reuses the entry already logged as info, overwriting its message before logging it again as
     * an error.
     */
    private static void rejectRequest(int id, HistoryStore conn,
                                      LogEntry entry) {
        entry.setMessage("Invalid incoming request type - " + id);
        conn.getLogger().logError(entry);
    }

    /**
     * With skipChecks at 0, returns order.isEnabled() only when message equals "place2" exactly or
     * "req2" in any case, and false otherwise. For example, "REQ2" with an enabled order gives
     * true, while "PLACE2" gives false without consulting the order. A null message throws
     * NullPointerException, and order is dereferenced only after a match.
     */
    public boolean isAllowed(String message, OrderType order) {
        int skip = skipChecks;
        boolean check = message.equals("place2");

        if (skip == 0) {
            if (!check) {
                check = message.equalsIgnoreCase("req2");

                if (skip != 0) {
                    return check;
                }

                if (!check) {
                    return false;
                }
            }

            check = order.isEnabled();
        }

        // At 0 this reduces to check, since check || skip != 0 equals check; with a nonzero flag
        // the result is just the "place2" test.
        return skip != 0 ? check : check || skip != 0;
    }

    /**
     * Uses the runtime class, and the lists below compare classes with ==, so a subclass of a
     * listed handler does not match its parent's entry.
     */
    boolean isExcluded() {
        return isClassExcluded(getClass());
    }

    /**
     * With skipChecks at 0 this returns true in every case. Full access gives true at once;
     * otherwise KbHandler is neither one of the four classes that return false nor in
     * isClassAllowed, so it falls through to the final true.
     */
    public static boolean isKbExcluded() {
        return isClassExcluded(KbHandler.class);
    }

    /**
     * With skipChecks at 0 the outcome is: true when ConnectOptions.isFullAccess() holds; false
     * for AlertHandler, ManagerContext, KeyHandler and PositionListener; the value of
     * ConnectOptions.allowsRestricted() for a class in isClassAllowed; and true for any other
     * class. With a nonzero flag it returns isFullAccess() alone.
     */
    static boolean isClassExcluded(Class handlerClass) {
        int skip = skipChecks;
        boolean check = torviria.ConnectOptions.isFullAccess();

        if (skip == 0) {
            if (check) {
                return true;
            }
        }

        boolean result = check;

        if (skip == 0) {
            Class hClass = handlerClass;

            // The chain below walks candidate through four classes; each step returns false on a
            // match and then loads the next candidate, ending with PositionListener for the last
            // comparison.
            Class candidate = AlertHandler.class;
            if (skip == 0) {
                if (skip == 0) {
                    if (hClass == candidate) {
                        return false;
                    }

                    hClass = handlerClass;
                    candidate = ManagerContext.class;
                }

                if (skip == 0) {
                    if (hClass == candidate) {
                        return false;
                    }

                    hClass = handlerClass;
                    candidate = KeyHandler.class;
                }

                if (skip == 0) {
                    if (hClass == candidate) {
                        return false;
                    }

                    hClass = handlerClass;
                }

                candidate = PositionListener.class;
            }

            if (hClass == candidate) {
                return false;
            }

            // allowsRestricted decides only when the class is in the allowed list. For example,
            // OrderHandler without full access yields allowsRestricted(), while NewsHandler yields
            // true.
            if ((result = isClassAllowed(handlerClass)) || skip != 0) {
                result = torviria.ConnectOptions.allowsRestricted();

                if (skip == 0) {
                    if (!result) {
                        return false;
                    }

                    result = true;
                }
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * True only if the class is exactly one of the nine listed, from ContentRefreshTask through
     * JtsThemes. Each block tests the current candidate and loads the next, and the last
     * comparison is the return value.
     */
    private static boolean isClassAllowed(Class handlerClass) {
        int skip = skipChecks;
        Class hClass = handlerClass;
        Class candidate = ContentRefreshTask.class;

        if (skip == 0) {
            if (hClass == candidate) {
                return true;
            }

            hClass = handlerClass;
            candidate = MenuEntry.class;
        }

        if (skip == 0) {
            if (hClass == candidate) {
                return true;
            }

            hClass = handlerClass;
            candidate = BuildFlags.class;
        }

        if (skip == 0) {
            if (hClass == candidate) {
                return true;
            }

            hClass = handlerClass;
            candidate = WindowUtil.class;
        }

        if (skip == 0) {
            if (hClass == candidate) {
                return true;
            }

            hClass = handlerClass;
            candidate = NoticeHandler.class;
        }

        if (skip == 0) {
            if (hClass == candidate) {
                return true;
            }

            hClass = handlerClass;
            candidate = OrderHandler.class;
        }

        if (skip == 0) {
            if (hClass == candidate) {
                return true;
            }

            hClass = handlerClass;
            candidate = WarningHandler.class;
        }

        if (skip == 0) {
            if (hClass == candidate) {
                return true;
            }

            hClass = handlerClass;
            candidate = PositionHandler.class;
        }

        if (skip == 0) {
            if (hClass == candidate) {
                return true;
            }

            hClass = handlerClass;
            candidate = JtsThemes.class;
        }

        return hClass == candidate;
    }

    /**
     * Returns the next token, mapping both a blank token and an exhausted tokenizer to null. Every
     * occurrence of "uNdErScOrE" is replaced by "_", so "ABuNdErScOrECD" becomes "AB_CD".
     */
    protected String nextToken(StringTokenizer tokenizer) {
        return nextTokenChecked(tokenizer, true);
    }

    /**
     * The flag only decides whether a blank token is turned into null: with it false, a blank
     * token comes back unchanged, and non-blank tokens get the replacement either way. Blankness
     * is whatever TipProvider.isBlank reports.
     */
    private String nextTokenChecked(StringTokenizer tokenizer,
                                    boolean decodeUscs) {
        int skip = skipChecks;
        String token = null;
        StringTokenizer tokens = tokenizer;
        String result;

        if (skip == 0) {
            if (!tokens.hasMoreElements()) {
                result = token;

                if (skip == 0) {
                    return result;
                }
            }

            token = tokens.nextToken();

            if (skip == 0) {
                if (decodeUscs) {
                    result = token;

                    if (skip != 0) {
                        if (TipProvider.isBlank(result)) {
                            token = null;
                        }

                        return token;
                    }

                    // Reuses the flag to record whether the token is blank, which the next step
                    // uses to null it out.
                    decodeUscs = TipProvider.isBlank(result);
                }
            }

            if (decodeUscs) {
                token = null;
            }
        }

        result = token;

        if (skip == 0) {
            if (result == null) {
                return token;
            }

            result = token;
        }

        if (skip != 0) {
            return result;
        } else if (!TipProvider.isBlank(result)) {
            // replaceAll takes a regular expression, but this pattern has no special characters,
            // so it matches the literal text.
            return token.replaceAll("uNdErScOrE", "_");
        } else {
            result = token;
            return result;
        }
    }

    /**
     * Reads bytes up to a 0 terminator, which is consumed but not kept. End of stream before the
     * terminator throws EOFException, so a truncated field is never returned in part.
     */
    private static String readString(InputStream inStream) throws IOException {
        int skip = skipChecks;
        StringBuffer result = new StringBuffer();

        do {
            int b = inStream.read();

            if (b < 0) {
                throw new EOFException();
            }

            // Bytes 0 to 127 map to the same char; higher bytes pass through a signed byte and
            // become chars from 0xFF80 up, so byte 0xE9 becomes char 0xFFE9.
            byte c = (byte) b;

            if (skip == 0) {
                if (c == 0 && skip == 0) {
                    break;
                }

                result.append((char) c);
            }
        } while (skip == 0);

        String text = result.toString();

        // A terminator with nothing before it yields null, so an empty field and a missing one
        // look the same to callers.
        return text.length() == 0 ? null : text;
    }

    /**
     * Same contract as readString but reads from a MessageInput; the capacity of 20 only presizes
     * the buffer.
     */
    private static String readStringFrom(MessageInput inStream) throws IOException {
        int skip = skipChecks;
        StringBuilder result = new StringBuilder(20);

        do {
            int b = inStream.read();

            if (b < 0) {
                throw new EOFException();
            }

            byte c = (byte) b;

            if (skip == 0) {
                if (c == 0 && skip == 0) {
                    break;
                }

                result.append((char) c);
            }
        } while (skip == 0);

        String text = result.toString();

        return text.length() == 0 ? null : text;
    }

    /**
     * With skipChecks at 0, accepts empty input and any string whose chars are all below 128, and
     * does not otherwise check for digits. For example, "12a" gives true and "5é" gives false.
     */
    protected boolean isNumeric(String value) {
        int skip = skipChecks;
        boolean isNumber = StringUtils.isEmpty(value) ? true : (false);

        if (skip == 0) {
            if (isNumber) {
                return true;
            }

            isNumber = (false);
        }

        // isNumber is false by this point, so the scan starts at index 0.
        for (int i = isNumber ? (byte) 1
                : (byte) 0; skip != 0 ? i < value.length() : i < value.length(); ++i) {
            char c = value.charAt(i);

            // any character outside 7-bit ASCII fails the check
            if ((skip != 0 || (skip == 0 && c >= 128)) && skip == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * A missing token gives 0; any other text goes to Integer.parseInt, whose
     * NumberFormatException readFieldsChecked turns into a ProtocolException.
     */
    protected final int nextInt(StringTokenizer tokenizer)
            throws IOException, NumberFormatException {
        String s = nextToken(tokenizer);
        String s1 = s;

        if (skipChecks == 0) {
            if (s1 == null) {
                return 0;
            }

            s1 = s;
        }

        return Integer.parseInt(s1);
    }

    /**
     * A missing token or a negative value gives Integer.MAX_VALUE: "-1" becomes 2147483647, while
     * "42" stays 42.
     */
    protected final int nextIntOrMax(StringTokenizer tokenizer)
            throws IOException, NumberFormatException {
        int skip = skipChecks;
        String s = nextToken(tokenizer);
        String s1 = s;
        int result;

        if (skip == 0) {
            if (s1 == null) {
                result = Integer.MAX_VALUE;
            } else {
                s1 = s;
                result = Integer.parseInt(s1);
            }
        } else {
            result = Integer.parseInt(s1);
        }

        if (skip == 0) {
            if (result < 0) {
                result = Integer.MAX_VALUE;
            }
        }

        return result;
    }

    /**
     * Same missing-or-negative rule as nextIntOrMax, using Long.MAX_VALUE, so unlike readLong a
     * missing field does not give 0.
     */
    protected final long nextLong(StringTokenizer tokenizer)
            throws IOException, NumberFormatException {
        int skip = skipChecks;
        String s = nextToken(tokenizer);
        String s1 = s;
        long result;

        if (skip == 0) {
            if (s1 == null) {
                result = Long.MAX_VALUE;
            } else {
                s1 = s;
                result = Long.parseLong(s1);
            }
        } else {
            result = Long.parseLong(s1);
        }

        if (skip == 0) {
            if (result < 0L) {
                result = Long.MAX_VALUE;
            }
        }

        return result;
    }

    /**
     * A missing token gives Double.MAX_VALUE, but negatives are kept, so "-1.5" returns -1.5;
     * compare nextDoubleOrMax.
     */
    protected final double nextDouble(StringTokenizer tokenizer)
            throws IOException, NumberFormatException {
        String s = nextToken(tokenizer);
        String s1 = s;

        if (skipChecks == 0) {
            if (s1 == null) {
                return Double.MAX_VALUE;
            }

            s1 = s;
        }

        return Double.parseDouble(s1);
    }

    /**
     * Missing or negative gives Double.MAX_VALUE; "-0.0" and "NaN" pass through because neither
     * compares below 0.0.
     */
    protected final double nextDoubleOrMax(StringTokenizer tokenizer)
            throws IOException, NumberFormatException {
        int skip = skipChecks;
        String s = nextToken(tokenizer);
        String s1 = s;
        double result;

        if (skip == 0) {
            if (s1 == null) {
                result = Double.MAX_VALUE;
            } else {
                s1 = s;
                result = Double.parseDouble(s1);
            }
        } else {
            result = Double.parseDouble(s1);
        }

        if (skip == 0) {
            if (result < 0.0D) {
                result = Double.MAX_VALUE;
            }
        }

        return result;
    }

    /**
     * Returns the field exactly as the shared reader produced it, null included.
     */
    protected final String readRawString(MessageInput inStream)
            throws IOException {
        return reader.readField(inStream);
    }

    /**
     * Upper-cases non-null fields; toUpperCase() with no argument follows the JVM's default
     * locale.
     */
    protected final String readUpperString(MessageInput inStream)
            throws IOException {
        String field = reader.readField(inStream);
        String result = field;

        if (skipChecks == 0) {
            if (result != null) {
                field = field.toUpperCase();
            }

            result = field;
        }

        return result;
    }

    /**
     * Stream counterpart of nextInt: a null field gives 0.
     */
    protected final int readInt(MessageInput inStream)
            throws IOException, NumberFormatException {
        String value = reader.readField(inStream);
        String s = value;

        if (skipChecks == 0) {
            if (s == null) {
                return 0;
            }

            s = value;
        }

        return Integer.parseInt(s);
    }

    /**
     * A null field gives 0L, not the Long.MAX_VALUE that readLongOrMax and nextLong give.
     */
    protected final long readLong(MessageInput inStream)
            throws IOException, NumberFormatException {
        String value = reader.readField(inStream);
        String s = value;

        if (skipChecks == 0) {
            if (s == null) {
                return 0L;
            }

            s = value;
        }

        return Long.parseLong(s);
    }

    /**
     * Only a null field becomes Integer.MAX_VALUE; negative values are returned as parsed, unlike
     * in readIntOrMaxPositive.
     */
    protected final int readIntOrMax(MessageInput inStream)
            throws IOException, NumberFormatException {
        String value = reader.readField(inStream);
        String s = value;

        if (skipChecks == 0) {
            if (s == null) {
                return Integer.MAX_VALUE;
            }

            s = value;
        }

        return Integer.parseInt(s);
    }

    /**
     * Null or negative gives Integer.MAX_VALUE: "-5" returns 2147483647, while "0" returns 0.
     */
    protected final int readIntOrMaxPositive(MessageInput inStream)
            throws IOException, NumberFormatException {
        int skip = skipChecks;
        String value = reader.readField(inStream);
        String s = value;
        int result;

        if (skip == 0) {
            if (s == null) {
                result = Integer.MAX_VALUE;
            } else {
                s = value;
                result = Integer.parseInt(s);
            }
        } else {
            result = Integer.parseInt(s);
        }

        if (skip == 0) {
            if (result < 0) {
                result = Integer.MAX_VALUE;
            }
        }

        return result;
    }

    /**
     * Null or negative gives Long.MAX_VALUE.
     */
    protected final long readLongOrMax(MessageInput inStream)
            throws IOException, NumberFormatException {
        int skip = skipChecks;
        String value = reader.readField(inStream);
        String s = value;
        long result;

        if (skip == 0) {
            if (s == null) {
                result = Long.MAX_VALUE;
            } else {
                s = value;
                result = Long.parseLong(s);
            }
        } else {
            result = Long.parseLong(s);
        }

        if (skip == 0) {
            if (result < 0L) {
                result = Long.MAX_VALUE;
            }
        }

        return result;
    }

    /**
     * A null field gives 0.0, where readDouble gives Double.MAX_VALUE.
     */
    protected final double readDoubleZero(MessageInput inStream)
            throws IOException, NumberFormatException {
        String value = reader.readField(inStream);
        String s = value;

        if (skipChecks == 0) {
            if (s == null) {
                return 0.0D;
            }

            s = value;
        }

        return Double.parseDouble(s);
    }

    /**
     * A null field gives Double.MAX_VALUE and negatives are kept; readContract uses it for the
     * strike, so a missing strike reads as Double.MAX_VALUE.
     */
    protected final double readDouble(MessageInput inStream)
            throws IOException, NumberFormatException {
        String value = reader.readField(inStream);
        String s = value;

        if (skipChecks == 0) {
            if (s == null) {
                return Double.MAX_VALUE;
            }

            s = value;
        }

        return Double.parseDouble(s);
    }

    /**
     * Null or negative gives Double.MAX_VALUE; this is the stream counterpart of nextDoubleOrMax.
     */
    protected final double readDoubleOrMax(MessageInput inStream)
            throws IOException, NumberFormatException {
        int skip = skipChecks;
        String value = reader.readField(inStream);
        String s = value;
        double result;

        if (skip == 0) {
            if (s == null) {
                result = Double.MAX_VALUE;
            } else {
                s = value;
                result = Double.parseDouble(s);
            }
        } else {
            result = Double.parseDouble(s);
        }

        if (skip == 0) {
            if (result < 0.0D) {
                result = Double.MAX_VALUE;
            }
        }

        return result;
    }

    /**
     * A null field gives a space; otherwise only the first char is kept, so "CALL" gives 'C'.
     */
    protected final char readChar(MessageInput inStream) throws IOException {
        String value = reader.readField(inStream);
        String s = value;

        if (skipChecks == 0) {
            if (s == null) {
                return ' ';
            }

            s = value;
        }

        return s.charAt(0);
    }

    /**
     * Upper-cases the whole field before taking its first char, so "put" gives 'P'; a null field
     * gives a space.
     */
    protected final char readUpperChar(MessageInput inStream)
            throws IOException {
        String value = reader.readField(inStream);
        String s = value;

        if (skipChecks == 0) {
            if (s == null) {
                return ' ';
            }

            s = value.toUpperCase();
        }

        return s.charAt(0);
    }

    /**
     * Reads the field as an int, so a null field is false and text that is not an integer throws
     * NumberFormatException.
     */
    protected final boolean readBoolean(MessageInput inStream)
            throws IOException, NumberFormatException {
        int skip = skipChecks;
        int value = readInt(inStream);

        if (skip == 0) {
            // Normalizes to 0 or 1 before the bit test. Without this step, "2" would give 2 & 1 =
            // 0 and read as false; with it, any nonzero value, including "-1", is true.
            value = value == 0 ? 0 : 1;
        }

        return (value & 1) != 0;
    }

    /**
     * Same parsing as readInt but static and public, so it works without a handler instance; a
     * null field gives 0.
     */
    public static int readFlag(MessageInput inStream)
            throws IOException, NumberFormatException {
        String value = reader.readField(inStream);
        String s = value;

        if (skipChecks == 0) {
            if (s == null) {
                return 0;
            }

            s = value;
        }

        return Integer.parseInt(s);
    }

    /**
     * Reads a 0-terminated string directly from the stream rather than through the shared
     * FieldReader; an empty string comes back as null.
     */
    static String readCString(MessageInput inStream) throws IOException {
        return readStringFrom(inStream);
    }

    static {
        // Any Throwable from building the reader is rethrown unwrapped. The JVM reports a
        // non-Error exception as ExceptionInInitializerError, and later uses of the class then
        // fail with NoClassDefFoundError.
        try {
            reader = new DefaultFieldReader();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable, checked or not, is thrown as
     * is without being declared. The RuntimeException return type only lets callers write throw
     * rethrow(t), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable err) throws T {
        throw (T) err;
    }

    /**
     * Reads the contract a request names, in this order: contract id, symbol, security type, expiry,
     * strike, right (C or P), exchange, primary exchange, currency; an empty field leaves its value unset.
     */
    protected final void readContract(MessageInput inStream, jclient.ContractSpec spec)
            throws IOException, NumberFormatException {
        // A missing contract id becomes 0 through readInt.
        spec.setConid(readInt(inStream));
        spec.setSymbol(readUpperString(inStream));
        String secType = readUpperString(inStream);
        // OrderType.parse is called only for a non-null type; a missing type is stored as null.
        spec.setSecType(secType == null ? null : OrderType.parse(secType));
        spec.setExpiry(readRawString(inStream));
        // readDouble turns a missing strike into Double.MAX_VALUE, and readUpperChar below turns a
        // missing right into a space.
        spec.setStrike(readDouble(inStream));
        spec.setRight(readUpperChar(inStream));
        spec.setExchange(readUpperString(inStream));
        spec.setPrimaryExchange(readUpperString(inStream));
        spec.setCurrency(readUpperString(inStream));
    }
}
