package norrivio.attribs.slb;

/**
 * The kinds of securities-lending (SLB) orders; CLOSE closes a loan, and its price is not edited.
 */
public enum SLBOrderTypeEnum {
    CLOSE
}
