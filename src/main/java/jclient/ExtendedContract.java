/*
 * A Contract2 that passes its three constructor arguments straight through.
 */
package jclient;

public class ExtendedContract extends Contract2 {
    public ExtendedContract(Object arg0, Object arg1, Object arg2) {
        super(arg0, arg1, arg2);
    }
}
