package com.alvotor.solumina.sffnd.planninggroup;

import java.util.List;

/**
 * The contract follows IPackageActivityDao. Implementations must choose between insert and update
 * from the update timestamp, and select must return null when nothing matches.
 */
public interface IPlanningGroupDao {
    /**
     * Save the entity depending on it's current state. If the update timestamp is set, it
     * will be updated. If the update timestamp is not set, it will be inserted.
     * @param record The record to save.
     */
    public void save(PlanningGroup record);
    
    /**
     * Finds the entity by its unique Id.
     *
     * @param planningGroupId The PlanningGroupId of entity to find.
     * @return The found entity.
     */
    public PlanningGroup select(String planningGroupId);
    
    /**
     * Gets the entities by their planningGroupId using case insensitive search
     * 
     * @param planningGroupId case insensitive PlanningGroupId
     * @return List The list of entities found.
     */ 
    
    public List selectInsensitive(String planningGroupId);
    
    /**
     * Deletes the entity from the database.
     * @param key The key of the record to delete.
     */
    public void delete(PlanningGroup key);
    
}
