package feature.mt.shared.reuters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import feature.mt.shared.ServerKey;

class NewsRequestCodecTest {

	@Test
	void tagListOfANewsRequestIsReadFromItsText() {
		// A news request's tag list: values end with "|", empty ones are skipped, a last value
		// without its "|" still counts, and a comma splits key from value.
		ArMarker request = ArMarker.create("NEWS||SYM,IBM|LANG", new ServerKey());
		assertEquals(3, request.getMarkerCount());
		assertTrue(request.hasMarker("SYM"));
		assertEquals("IBM", request.getMarker(1).getValue());
		assertFalse(request.hasMarker("IBM"));
		assertEquals("NEWS|SYM,IBM|LANG|", request.getId());
		assertEquals(request, ArMarker.create(request.getId(), new ServerKey()));
	}
}
