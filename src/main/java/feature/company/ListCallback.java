package feature.company;

import java.util.List;

/** Receives the list a company data request brings. */
public interface ListCallback extends CompanyDataCallback {
	void onListReceived(List list);
}
