package feature.company;

import java.util.List;

/** Receives the company events a company data request brings. */
public interface EventsCallback extends CompanyDataCallback {
	void onLoaded(List events);
}
