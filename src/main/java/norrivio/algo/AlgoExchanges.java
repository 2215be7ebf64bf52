package norrivio.algo;

public class AlgoExchanges {
}
