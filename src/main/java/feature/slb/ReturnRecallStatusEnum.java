package feature.slb;

public enum ReturnRecallStatusEnum {
}
