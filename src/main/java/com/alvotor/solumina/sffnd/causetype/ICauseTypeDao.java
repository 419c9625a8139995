package com.alvotor.solumina.sffnd.causetype;

import java.util.List;

/**
 * Provides an interface to cause type persistence logic.
 */
public interface ICauseTypeDao {

    /**
     * Saves the specified cause type domain object.
     *
     * @param causeType cause type values to save
     */
    void save(CauseType causeType);

    /**
     * Selects the specified cause type domain object.
     *
     * @param causeTypeId cause type values to select
     * @return the matching cause type, or null if none exists
     */
    CauseType select(CauseType causeTypeId);

    /**
     * Selects cause types matching the specified one, ignoring case.
     *
     * @param causeTypeId cause type values to select
     * @return the matching cause types
     */
    List selectInsensitive(CauseType causeTypeId);

    /**
     * Deletes the specified cause type domain object.
     *
     * @param causeType cause type values to delete
     */
    void delete(CauseType causeType);
}
