package com.alvotor.solumina.sffnd.planninggroup;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

/**
 * iBATIS-backed DAO whose methods map onto statements in the PlanningGroup SQL map namespace.
 */
public class SqlMapPlanningGroupDaoImpl extends BaseSqlMapClientDaoSupport implements IPlanningGroupDao {

    /**
     * Save the entity depending on it's current state. If the update timestamp is set, it
     * will be updated. If the update timestamp is not set, it will be inserted.
     * @param record The record to save.
     */
    @Override
    public void save(PlanningGroup record) {
        // A non-null update timestamp marks the row as already stored. Clearing it on a loaded row
        // would cause an insert of a duplicate key.
        if (record.getUpdateTimestamp() != null) {
            getSqlMapClientTemplate().update("PlanningGroup.update", record);
        } else {
            getSqlMapClientTemplate().insert("PlanningGroup.insert", record);
        }
    }

    /**
     * Finds the entity by its unique Id.
     *
     * @param planningGroupId The PlanningGroupId of entity to find.
     * @return The found entity.
     */
    @Override
    public PlanningGroup select(String planningGroupId) {

        // Returns null when no exact match exists, and callers rely on that to raise their
        // not-found errors.
        return (PlanningGroup) (getSqlMapClientTemplate().queryForObject("PlanningGroup.select",
                planningGroupId));
    }
    
    /**
     * Gets the entities by their planningGroupId using case insensitive search
     * 
     * @param planningGroupId case insensitive PlanningGroupId
     * @return The list of entities found.
     */ 
    
    @Override
    public List selectInsensitive(String planningGroupId) {

        // The list may hold several rows that differ only in case. Callers examine only the first
        // element.
        return (getSqlMapClientTemplate().queryForList("PlanningGroup.selectInsensitive",
                planningGroupId));
    }

    /**
     * Deletes the entity from the database.
     * @param key The key of the record to delete.
     */
    @Override
    public void delete(PlanningGroup key) {
        // A foreign-key violation from this call is what makes the application layer fall back to
        // marking the group obsolete.
        getSqlMapClientTemplate().delete("PlanningGroup.delete", key);
    }
}
