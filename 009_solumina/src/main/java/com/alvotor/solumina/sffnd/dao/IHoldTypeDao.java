package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for hold types, with obsolete and protected flags.
 */
public interface IHoldTypeDao {
	public abstract void insertHoldType(String holdTypeId, String description, String createdBy,
			String creationDate);
	public abstract String selectObsoleteRecordFlag(String holdTypeId);
	/**
	 * The key is the last argument. Returns the number of rows updated.
	 */
	public abstract int updateHoldType(String description, String modifiedBy, String modificationDate,
			String obsoleteFlag, String holdTypeId);
	public abstract int deleteHoldType(String holdTypeId);
	public abstract int updateHoldTypeAsObsolete(String modifiedBy, String holdTypeId);
	/**
	 * Returns true when the hold type is protected.
	 */
	public abstract boolean isHoldTypeProtected(String holdTypeId);
	
}
