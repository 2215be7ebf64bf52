package feature.slb;

public class SlbEntry {
}
