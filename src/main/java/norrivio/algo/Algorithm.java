package norrivio.algo;

public class Algorithm {
}
