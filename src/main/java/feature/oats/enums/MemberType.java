package feature.oats.enums;

public class MemberType {
}
