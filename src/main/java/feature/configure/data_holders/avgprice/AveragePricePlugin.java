package feature.configure.data_holders.avgprice;

public class AveragePricePlugin {
}
