package com.alvotor.solumina.execution.useractivity;

/**
 * Entity class for useractivity.
 */
public class UserKey
{
    /**
     * Holds the user activity id; it stays null when the protected no-arg constructor is used.
     */
    private String value;

    /**
     * Constructor
     */
    protected UserKey() {
    }

    /**
     * Constructor
     * @param userActivityId User Activity identifier.
     */
    public UserKey(String userActivityId) {
        value = userActivityId;
    }

    /**
     * Accessor for user activity id
     * @return User Activity Id.
     */
    public String getValue() {
        return value;
    }

    /**
     * Accessor for user activity id.
     * @param userActivityId User Activity Id.
     */
    public void setUserKey(String userActivityId) {
        // The setter is named setUserKey, not setValue, so property-name based binding will not
        // pair it with getValue.
        value = userActivityId;
    }
}
