package renretec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LogonMessageTest {
	/** The service logon teltelio.AuthSession writes: framed with the body's length; user, farm and answer in the body. */
	@Test
	void logonIsFramedWithItsFields() {
		String text = new LogonMessage("demo", "usfarm", "0").toText(7);
		String[] head = text.split("\u0001", 3);
		assertEquals("8=1", head[0]);
		assertEquals("9=" + String.format("%04d", head[2].length()), head[1]);
		assertTrue(head[2].startsWith("35=A\u000134=7\u0001"));
		assertTrue(head[2].contains("\u000150=demo\u0001"));
		assertTrue(head[2].contains("\u000157=usfarm\u0001"));
		assertTrue(head[2].endsWith("\u000196=0\u0001"));
		assertFalse(new LogonMessage("demo", "usfarm", null).toText(8).contains("96="));
	}
}
