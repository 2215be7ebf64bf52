package feature.slb;

public class Leg {
}
