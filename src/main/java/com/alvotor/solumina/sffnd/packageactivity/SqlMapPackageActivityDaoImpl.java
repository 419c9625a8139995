package com.alvotor.solumina.sffnd.packageactivity;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

/**
 * iBATIS-backed DAO. Each method maps onto a statement in the PackageActivity SQL map namespace.
 */
public class SqlMapPackageActivityDaoImpl extends BaseSqlMapClientDaoSupport implements IPackageActivityDao{

	/**
	 * Save the entity depending on it's current state. If the update timestamp is set, it
	 * will be updated. If the update timestamp is not set, it will be inserted.
	 * @param record The record to save.
	 */
	@Override
	public void save(PackageActivity record) {
		// Timestamp presence is the only thing that decides between insert and update. Callers
		// must leave it null for new rows and keep it set for loaded rows.
		if (record.getUpdateTimestamp() != null) {
			getSqlMapClientTemplate().update("PackageActivity.update", record);
		} else {
			getSqlMapClientTemplate().insert("PackageActivity.insert", record);
		}
	}

	/**
	 * Finds the entity by its unique Id.
	 *
	 * @param activityName The activity name of entity to find.
	 * @return The found entity.
	 */
	@Override
	public PackageActivity select(String activityName) {

		// Returns null when no row matches the name. Callers treat null as not found.
		return (PackageActivity) (getSqlMapClientTemplate().queryForObject("PackageActivity.select",
				activityName));
	}
	
	/**
	 * Gets the entities by their activity name using case insensitive search
	 * 
	 * @param activityName case insensitive activity name
	 * @return The list of entities found.
	 */	
	@Override
	public List selectInsensitive(String activityName) {

		// Can return more than one row, because several names may match when case is ignored.
		return (getSqlMapClientTemplate().queryForList("PackageActivity.selectInsensitive",
				activityName));
	}

	/**
	 * Deletes the entity from the database.
	 * @param key The key of the record to delete.
	 */
	@Override
	public void delete(PackageActivity key) {
		// The caller relies on the database raising a DataIntegrityViolationException when the
		// delete is blocked by a foreign key.
		getSqlMapClientTemplate().delete("PackageActivity.delete", key);
	}
	
}
