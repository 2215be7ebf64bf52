package feature.market;

public class Easing {
}
