package pelbetec;

public class Easing {
}
