package feature.company;

public class DataRequest {
}
