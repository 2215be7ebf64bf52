package feature.integratedticket.orderentry;

public class JtsLookAndFeel {
    public JtsLookAndFeel(Object arg0, OrderEntryPanel owner) {
    }
}
