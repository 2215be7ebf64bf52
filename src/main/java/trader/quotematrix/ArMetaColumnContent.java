package trader.quotematrix;

import java.util.ArrayList;

import jxmlable.DontObfuscate;

/**
 * The stored columns of a quote matrix, one MetaColumnContent per page column, in column order.
 */
public class ArMetaColumnContent extends ArrayList implements DontObfuscate {

    public ArMetaColumnContent() {
    }
}
