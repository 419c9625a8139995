package com.alvotor.solumina.stat;

import java.util.Map;

/**
 * The Statistics represents global statistics.
 * <p>
 * Note that Statistics contains the root statistics object.
 * <p>
 * The Statistics has child categories, that represent application events.
 *
 */
public interface Statistics {
    /**
     * The category name of the request statistics.
     */
    String REQUEST_CATEGORY = "Solumina Gateway Servlet";


    /**
     * Returns the global enabled/disabled feature of the statistics.
     *
     * @return true if the statistics is enabled
     */
    boolean isEnabled();

    /**
     * Sets the enabled/disabled flag.
     *
     * @param value the enabled/disabled flag
     */
    void setEnabled(boolean value);

    /**
     * Clears the entire object tree.
     */
    void clear();

    /**
     * Gets the category statistics by relative name.
     * Creates category by relative name if is not present.
     *
     * @param relativeCategoryName the relative category name
     * @return CategoryStatistics
     */
    CategoryStatistics getCategoryStatistics(String relativeCategoryName);

    /**
     * Gets root category.
     *
     * @return the root category
     */
    CategoryStatistics getRootCategory();

    /**
     * Gets current category.
     *
     * @return current category
     *
     */
    CategoryStatistics getCurrentCategory();

    /**
     * Starts and pushes the new statistics to the stack.
     * Must be followed by endCategory with exactly the same category parameter.
     * The started category is the default current category.
     *
     * @param relativeCategoryName the relative category name
     * @return the started category
     */
    CategoryStatistics startCategory(String relativeCategoryName);

    /**
     * Ends statistics by pulling it from the stack.
     * Must follow this protocol exactly: startCategory --- endCategory.
     *
     * @param error             is true if the measurement contains error
     * @param processedWithCache is true if the measurement was processed with cache
     * @return previous category or the root category
     */
    CategoryStatistics endCategory(boolean error, boolean processedWithCache);

    /**
     * Returns all groups that are used by the statistics.
     *
     * @return groups grouped by statistics categories
     */
    CategoryStatistics[] getGroups();

    /**
     * Returns the map which contains categories and their consumed working time.
     * Total working time for the categories.
     *
     * @return category time map
     */
    Map<CategoryStatistics, Long> getCategorySnapshot();
}
