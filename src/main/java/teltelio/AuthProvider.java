/*
 * External answer source; once authenticated, it receives raw server auth bytes per session.
 */
package teltelio;

import jconnection.service.ServiceType;

public interface AuthProvider {

    boolean isAuthenticated();

    void sendAuthAnswer(String sessionName, byte[] message);

    String getAuthAnswer(ServiceType serviceType);
}
