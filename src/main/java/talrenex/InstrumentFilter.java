package talrenex;

public interface InstrumentFilter {
}
