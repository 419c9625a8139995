package com.alvotor.solumina.alert;

/**
 * Defines a condition on an event
 */
public interface EventCondition {
    /**
     * 
     * @return String ID for this specific condition
     */
    public String getId();

    /**
     * 
     * @return Short name for this condition
     */
    public String getName();

    /**
     * 
     * @return Description of the search condition
     */
    public String getDescription();

    /**
     * 
     * @return String representation of the default value
     */
    public String getDefaultValue();
}
