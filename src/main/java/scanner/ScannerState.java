/*
 * Names a scanner's state; the enum declares INITIAL alone.
 */
package scanner;

public enum ScannerState
{
    INITIAL
}
