package obtator.jutils;

public class PairList {
}
