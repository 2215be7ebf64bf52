package norrivio.attribs.slb;

/**
 * The securities-lending (SLB) details of an order: the type of its SLB order ('0' while none
 * is chosen).
 */
public class SlbInfo {
    private char m_type = '0';

    public void setType(char type) {
        m_type = type;
    }
}
