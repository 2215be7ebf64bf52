package norrivio.algo;

public class AlgoExchangesMap {
}
