package com.alvotor.solumina.alert;

/**
 * Defines a subscription that notifies on changes to the database.
 */
public interface DataEventSubscription extends EventSubscription {
    /**
     * 
     * @param event the DataChangeEvent to test for a trigger condition
     * @return True if the provided data change satisfies the subscription conditions
     */
    public boolean testDataCondition(DataChangeEvent event);
}
