/*
 * Callback interface through which a single string result is handed back to its caller.
 */
package optionmodel;

public interface StringCallback
{
    // value obtained
    void onValue( String value);
}
