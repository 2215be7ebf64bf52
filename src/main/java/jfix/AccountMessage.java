/*
 * Builds account request bodies as tag/value text using the FixRequest append helpers. The two
 * static factories fill a new buffer, the private constructor appends one more fixed field, and
 * writeBody copies the finished buffer into the caller's outgoing buffer. The full and short forms
 * differ only in the leading flag value and in whether the joined group list is added.
 */
package jfix;

import jalrotor.def.AccountSpec;
import jutils.StringUtils;

public class AccountMessage extends FixRequest {

    private static final int ACCOUNT_TAG = 6160;
    private static final int TAG_ID= 6036;
    private static final int VALUE_FULL= 0x1;
    private static final int VALUE_ID= 6040;
    private static final int VALUE_TYPE= 6529;
    private static final int VALUE_CODE= 6700;
    private final static int FA_GROUP= 6374;
    private final StringBuffer body;

    /**
     * A non-null configName replaces the account and model fields, so spec is not read on that
     * path; otherwise spec must be non-null.
     */
    public static AccountMessage createFull(AccountSpec spec, String[] groups, String configName) {
        StringBuffer body= new StringBuffer();
        appendInt( body, TAG_ID, VALUE_FULL);
        if (configName != null) {
            appendString( body, VALUE_CODE, configName);
        }
        else {
            appendString( body, ACCOUNT_TAG, spec.getAcctOrGroup());
            if (spec.getModel() != null) {
                appendString( body, VALUE_CODE, spec.getModel());
                appendString( body, VALUE_TYPE, spec.toDisplayString());
            }
        }
        // Only the full form carries the groups, joined into one value by StringUtils.join.
        appendString( body, FA_GROUP, StringUtils.join( groups));
        return new AccountMessage( body);
    }
    
    public static AccountMessage createShort(AccountSpec spec, String[] groups, String configName) {
        StringBuffer body= new StringBuffer();
        // The flag value 0 marks the short form, where the full form writes VALUE_FULL.
        appendInt( body, TAG_ID, 0);
        if (configName != null) {
            appendString( body, VALUE_CODE, configName);
        }
        else {
            appendString( body, ACCOUNT_TAG, spec.getAcctOrGroup());
            if (spec.getModel() != null) {
                appendString( body, VALUE_CODE, spec.getModel());
                appendString( body, VALUE_TYPE, spec.toDisplayString());
            }
        }
        return new AccountMessage( body);
    }

    private AccountMessage( StringBuffer body) {
        // Appending here means each instance, from either factory, ends its body with this field
        // after everything the factory wrote.
        appendInt( body, VALUE_ID, 55);
        this.body= body;
    }
    
    /**
     * @see jfix.FixRequest#writeBody(java.lang.StringBuffer)
     */
    @Override
    public void writeBody(StringBuffer buf) {
        // The stored buffer is appended and left unchanged, so repeated calls write the same body
        // each time.
        buf.append( body);
    }

}
