package scanner;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScannerIdsTest {

    @Test
    void onlyScannerRequestIdsCountAsScannerIds() {
        assertTrue(ScannerIds.isScannerId("SCANNER:A1:3"));
        assertFalse(ScannerIds.isScannerId("HMDS:12"));
        assertFalse(ScannerIds.isScannerId("scanner:A1:3"));
        assertFalse(ScannerIds.isScannerId(null));
    }
}
