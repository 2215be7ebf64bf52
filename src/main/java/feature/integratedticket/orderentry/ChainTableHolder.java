package feature.integratedticket.orderentry;

public class ChainTableHolder {
}
