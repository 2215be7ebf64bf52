package renretec;

import jfix.FixBase;

import obtator.jconnection.MessageEncoder;

/**
 * The logon (35=A) a service connection sends first: the user (50), the connection it logs on
 * to (57) and the authentication answer (96), framed for the wire like every other message.
 */
public class LogonMessage {
	private final String userName;
	private final String connectionName;
	private final String answer;

	public LogonMessage(String userName, String connectionName, String answer) {
		this.userName = userName;
		this.connectionName = connectionName;
		this.answer = answer;
	}

	public String toText(int sequenceNumber) {
		StringBuffer sb = new StringBuffer();
		FixBase.appendField(sb, 35, FixBase.lookup("FixLogon"));
		FixBase.appendField(sb, 34, sequenceNumber);
		FixBase.appendField(sb, 50, userName);
		FixBase.appendField(sb, 57, connectionName);
		FixBase.appendField(sb, 98, 0);
		FixBase.appendField(sb, 96, answer);
		return new String(new MessageEncoder().encode(sb.toString().getBytes()));
	}
}
