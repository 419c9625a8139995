/*
 * Contract for sending a subject and message to a user given by id.
 */
package com.alvotor.solumina.alert;

public interface AlertDeliveryService {

    public void deliverAlert(String userId,String subject,String message);
}
