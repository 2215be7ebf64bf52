package feature.company;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class CompanySetFilterTest {

    private static Set keys(String... names) {
        return new HashSet(Arrays.asList(names));
    }

    @Test
    void passesRowsWithAnyOfTheChosenKeys() {
        RowFilter filter = new CompanySetFilter(null, keys("Banks", "Insurance"));

        assertTrue(filter.matches(new ViewEntry(keys("Insurance", "Reinsurance"))), "one shared key is enough");
        assertFalse(filter.matches(new ViewEntry(keys("Software"))), "no shared key");
        assertFalse(filter.matches(new ViewEntry(null)), "an entry without keys");
        assertFalse(new CompanySetFilter(null, Collections.EMPTY_SET).matches(new ViewEntry(keys("Banks"))),
                "nothing chosen passes nothing");
    }
}
