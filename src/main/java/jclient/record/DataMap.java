/*
 * HashMap subtype whose only constructor is private, so no other class can create one.
 */
package jclient.record;

import java.util.HashMap;

class DataMap extends HashMap {
    
    private DataMap() {
        
    }
    
}
