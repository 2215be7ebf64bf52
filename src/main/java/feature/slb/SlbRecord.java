package feature.slb;

public class SlbRecord {
}
