package scanner.portfolio;

import feature.yieldoptimizer.tables.ScanResponseCallback;

import scanner.ScanResponse;

/** Hands a scan response to the callback of the table that asked for it. */
public class ScanRequestHelper
{
    public ScanRequestHelper(ScanResponse response, ScanResponseCallback callback)
    {
        callback.onResponse(response);
    }
}
