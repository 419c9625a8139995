/*
 * Declares launching manufacturing for an order, with an overload that adds a mode String.
 */
package com.alvotor.solumina.sfor.application;

public interface IManufacturing {
    void launchManufacturing(String orderId, String mode);
    void launchManufacturing(String orderId);
}
