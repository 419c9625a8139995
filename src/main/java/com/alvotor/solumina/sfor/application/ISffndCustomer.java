/*
 * A single void insert that takes a customer id and a description.
 */
package com.alvotor.solumina.sfor.application;

public interface ISffndCustomer {
    void insertCustomerId(String customerId, String customerDescription);
}
