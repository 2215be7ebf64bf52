package jfix;

import obtator.jfix.MessageTypeCodes;

/**
 * Adds single-character code constants to those inherited from MessageTypeCodes. It holds only
 * constants and has no behavior.
 */
public class FieldCodes extends MessageTypeCodes {

    public static final char CODE_2= '2';
    
    public static final char CODE_5 = '5';
  
    public final static char CODE_8 = '8';
    public final static char CODE_9 = '9';
    public final static char CODE_A = 'A';
    
    /**
     * This constant holds lowercase 'c'; every other letter constant here holds its name's letter
     * in uppercase.
     */
    public final static char CODE_C = 'c';
    
    public final static char CODE_H = 'H';
    public final static char CODE_U = 'U';
    public final static char CODE_V = 'V';
    public final static char CODE_X = 'X';
    
    public final static char CODE_W = 'W';
    
    public final static char CODE_Z = 'Z';

    public final static char CODE_D = 'D';
    public final static char CODE_F = 'F';
    public final static char CODE_G = 'G';

    public final static char CODE_R = 'R';

}
