package com.alvotor.solumina.stat;

/**
 * The CategoryStatistics class represents the statistics for a category.
 * <p>
 * The subcategories may have subcategories and may be treated as groups.
 *
 */
public interface CategoryStatistics {
    /**
     * Returns the fully qualified category name for this node.
     * Note: Some category names are too long for practical use,
     * e.g. SQL statements.
     * @return full category
     */
    String getCategory();

    /**
     * Returns current category short name.
     * @return current category short name
     */
    String getShortName();

    /**
     * The groups are used to group categories from several parents.
     *
     * @return group name
     */
    String getCategoryGroup();

    /**
     * Sets group name.
     * @param value the group name
     */
    void setCategoryGroup(String value);

    /**
     * Returns child category by its short name.
     * Creates new child if it is not found.
     *
     * @param name the child category name
     * @return child object
     */
    CategoryStatistics getChildCategory(String name);

    /**
     * Returns child count.
     *
     * @return child count
     */
    int getChildrenCount();

    /**
     * Clears statistics.
     */
    void clear();

    /**
     * Gets child statistics.
     * @return child statistics
     */
    CategoryStatistics[] getChildrenCategories();

    /**
     * Returns the measurements count.
     *
     * @return measurements count
     */
    long getExecutionCount();

    /**
     * Returns the total execution time.
     * In fact this is the sum of all measurements: (t1 + t2 + ... + tN)
     *
     * @return total execution time
     */
    double getExecutionTotalTime();

    /**
     * Returns the average execution time.
     * In fact this is the mean value of all measurements: (t1 + t2 + ... + tN) / N
     *
     * @return average execution time
     */
    double getExecutionAvgTime();

    /**
     * Returns the max value of the execution time.
     *
     * @return max value
     */
    double getExecutionMaxTime();

    /**
     * Returns the min value of the execution time.
     *
     * @return min value
     */
    double getExecutionMinTime();

    /**
     * Returns failures count.
     *
     * @return failures count
     */
    long getFailureCount();

    /**
     * Returns cache hits count.
     *
     * @return cache hits count
     */
    long getCacheHits();

    /**
     * Updates current statistics.
     * Calculates execution count, execution time and success flag statistics.
     *
     * @param executionTime is the time for the current request
     * @param failed        is true if the execution has failed
     * @param cacheHit      is true if the cache was hit
     */
    void update(long executionTime, boolean failed, boolean cacheHit);
}
