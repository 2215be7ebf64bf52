package feature.slb;

public class SlbData {
}
