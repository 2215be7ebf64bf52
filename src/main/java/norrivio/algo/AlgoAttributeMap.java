package norrivio.algo;

public class AlgoAttributeMap {
}
