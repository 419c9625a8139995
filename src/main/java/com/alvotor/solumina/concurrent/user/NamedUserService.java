package com.alvotor.solumina.concurrent.user;

import java.util.Map;

/**
 * Some generic code to handle named users on a particular connection. An instance of this interface 
 * can be called to retrieve the current a maximum number of permitted named users and the selected 
 * associated with the connection from a mix of sources. In addition to the info retrieval, this 
 * interface provides a capability to send alerts when a particular connections current number of 
 * selected named users exceeds its maximum number of permitted named users.    
 */
public interface NamedUserService 
{
    /**
     * Returns db connection's maximum permitted named users for each type to the requesting tier.
     * 
     * @return maximum permitted named users on this connection
     */
    public Map<String, Integer> getMaxNumberOfPermittedNamedUsersWithAllTypes();
    
    /**
     * Returns db connection's current number of selected named users for each type
     * 
     * @return current number of named users on this connection
     */
    public Map<String, Integer> getNumberOfCurrentNamedUsersWithAllTypes();
    
    /**
     * Logs a message to the serverd.log if the number of named users exceeds the maximum permitted number of named users.
     * <p>
     * It is expected that users of this API will notify the users through user interface. Intended to be called from 
     * a UI that reads the result of {@link #getMaxNumberOfPermittedNamedUsersWithAllTypes()} and 
     * {@link #getNumberOfCurrentNamedUsersWithAllTypes()}. 
     * 
     * @param licenseType
     */
    public void showMessageWhenLicenseLimitExceeds(String licenseType);
    
    /**
     * Creates a new thread to send notification mail, by calling sendMessageWhenLicenseLimitExceeds(), asynchronously.
     * <p>
     * It is expected that users of this API will notify the users through user interface. Intended to be called from 
     * a UI that reads the result of {@link #getMaxNumberOfPermittedNamedUsersWithAllTypes()} and 
     * {@link #getNumberOfCurrentNamedUsersWithAllTypes()}.
     * 
     * @param licenseType
     */
    public void sendLicenseUnavailabilityEmailAsync(final String licenseType);    
}
