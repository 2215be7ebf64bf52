package jsecdef;

public class RatingInfo {
}
