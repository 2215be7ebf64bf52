/*
 * Scanner content whose scanner type is SIMILAR_PRODUCTS on every call.
 */
package feature.company.fundamentals.ui;

import belvalio.ScannerContent;

import scanner.ScannerType;

class ScanResultContent extends ScannerContent
{
    ScanResultContent(ScanResultRunnable handler)
    {
    }

    @Override
    public ScannerType getScannerType()
    {
        return ScannerType.SIMILAR_PRODUCTS;
    }
}
