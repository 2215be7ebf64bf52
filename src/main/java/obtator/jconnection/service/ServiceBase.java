package obtator.jconnection.service;

public class ServiceBase {
}
