package portfolio;

public class Fundamentals {
}
