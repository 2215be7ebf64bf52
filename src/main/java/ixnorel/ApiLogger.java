/*
 * Formats and writes log records for one API connection. Each record gets a prefix built from the
 * connection's client id, version, connection id and state, plus the record's own fields. A record
 * is dropped when its level is above the configured level; otherwise it goes to the process log
 * and to the dispatcher. The level helpers stamp levels 1 (error) to 5 (trace) before writing,
 * while log keeps the record's own level.
 */
package ixnorel;

import java.io.EOFException;
import java.net.SocketException;
import java.util.Vector;

import jclient.AppContext;

import belvalio.ApiSettings;

import jutils.LogDispatcher;
import jutils.LogSink;
import jutils.StringUtils;

public class ApiLogger {

	private int logLevel;
	private HistoryStore connection;
	private LogSink primarySink;
	private LogSink fallbackSink;
	private final LogDispatcher dispatcher = new LogDispatcher();

	public int getLevel() {
		return logLevel;
	}

	public void setLevel(int logLevel) {
		// The change is logged at error level while the old level is still in force, so it shows
		// unless the old level is below 1.
		logError(new LogEntry(" Setting log level to - " + LogLevel.describe(logLevel) + "."));
		this.logLevel = logLevel;
	}

	public ApiLogger(HistoryStore connection) {
		this.connection = connection;
		this.logLevel = loadSettings().getLogLevel();
	}

	public void flush() {
		if (this.primarySink != null) {
			this.primarySink.flush();
		}

		if (this.fallbackSink == null) {
			return;
		}

		this.fallbackSink.flush();
	}

	private static ApiSettings loadSettings() {
		return AppContext.getInstance().getSettings().getApiSettings();
	}

	public LogSink getPrimarySink() {
		if (this.primarySink == null) {
			this.primarySink = new ApiLogSink(this);
		}

		return this.primarySink;
	}

	public void log(LogEntry logRecord) {
		write(logRecord);
	}

	public void logError(LogEntry logRecord) {
		logRecord.setLevel(1);
		write(logRecord);
	}

	public void logWarn(LogEntry logRecord) {
		logRecord.setLevel(2);
		write(logRecord);
	}

	public void logToConsole(LogEntry logRecord) {
		// Goes to the console without the level check and without reaching the dispatcher.
		StringUtils.appendToConsole(AppContext.getInstance().getConsole(), this.formatMessage(logRecord));
	}

	public void logDebug(LogEntry logRecord) {
		logRecord.setLevel(4);
		write(logRecord);
	}

	public void logInfo(LogEntry logRecord) {
		logRecord.setLevel(3);
		write(logRecord);
	}

	public void logTrace(LogEntry logRecord) {
		logRecord.setLevel(5);
		write(logRecord);
	}

	/**
	 * Joins elements with semicolons and prints nulls as null: a list of a, null, b gives
	 * [a;null;b], and an empty list gives [].
	 */
	public static String formatList(Vector vec) {
		StringBuffer buf = new StringBuffer();
		
		buf.append("[");
		int j = 0;
		
		while (true) {
			if (j >= vec.size()) {
				break;
			}
			
			Object o = vec.get(j);

			if (o == null) {
				buf.append("null");
			} else {
				buf.append(o.toString());
			}
			
			if (j + 1 < vec.size()) {
				buf.append(";");
			}
			
			j++;
		}

		buf.append("]");
		
		return buf.toString();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ELogger::[m_logLevel=").append(this.logLevel).append("]");

		return sb.toString();
	}
	
	private void write(LogEntry logRecord) {
		boolean knownError;
		// Lower numbers are more severe: with logLevel 3, error, warn and info records (1 to 3)
		// are written, and debug and trace (4 and 5) are dropped.
		if (logRecord.getLevel() <= this.logLevel) {
		
			String message = this.formatMessage(logRecord);
			Throwable thrown;
			if (logRecord.getThrowable() != null) {
				thrown = logRecord.getThrowable();
				
				if (thrown instanceof ValidationException || thrown instanceof ApiException || thrown instanceof ClientException || thrown instanceof UnsatisfiedLinkError) {
					knownError = true;
				} else {
					knownError = false;
				}
			
				boolean ioException = false;
				if  (thrown instanceof EOFException || thrown instanceof SocketException) {
					ioException = true;
				}

				// expected failures are logged without a full stack trace
				if (knownError || ioException) {
					StringUtils.warn(message);
				
					// Connection drops get only the exception message; other expected failures get
					// their exception logged.
					if (ioException) {
						StringUtils.info(logRecord.getThrowable().getMessage());
					} else {
						StringUtils.logException(logRecord.getThrowable());
					}
				} else {
					StringUtils.error(message, logRecord.getThrowable());
				}
				
			} else {
				StringUtils.info(message);
			}
			dispatcher.appendText(message + "\n");
		}
		
		// Records with request id 0 are released here whether or not they were written; this
		// method does not release any other record.
		if (logRecord.getRequestId() == 0) {
			logRecord.release();
		}
	}

	private String formatMessage(LogEntry logRecord) {
		StringBuffer sb = new StringBuffer();

		// Fields are colon-separated inside brackets in this order: client id, version, connection
		// id, state, request id, category, source and level name, followed by the text.
		sb.append("[").append(this.connection.getClientId()).append(":");
		sb.append(this.connection.getVersion()).append(":");
		sb.append(this.connection.getConnectionId()).append(":");
		sb.append(this.connection.getState()).append(":");
		sb.append(logRecord.getRequestId()).append(":");
		sb.append(logRecord.getCategory()).append(":");
		sb.append(logRecord.getSource()).append(":");
		sb.append(LogLevel.describe(logRecord.getLevel())).append("] ");
		sb.append(logRecord.getText());

		return sb.toString();
	}

	/** Hands each line this logger writes on to the sinks attached to it (the client's log tab). */
	public LogDispatcher getDispatcher() {
		return dispatcher;
	}
}
