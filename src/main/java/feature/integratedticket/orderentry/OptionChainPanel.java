package feature.integratedticket.orderentry;

import java.util.Comparator;

public class OptionChainPanel implements Comparator {
}
