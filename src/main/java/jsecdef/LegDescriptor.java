package jsecdef;

public class LegDescriptor {
}
