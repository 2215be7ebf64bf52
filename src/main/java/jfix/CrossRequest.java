package jfix;

/** One side of a cross order, known by its request id until the response comes. */
public class CrossRequest extends FixRequest2 {
    public CrossRequest() {
        super(RequestIds.fromPrefix("Cross"));
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
    }
}
