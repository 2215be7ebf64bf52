package feature.customerpanel;

public class ListOfCustomerItem {
}
