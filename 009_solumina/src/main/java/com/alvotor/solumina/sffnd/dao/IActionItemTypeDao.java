package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for action item types, with insert, update, delete, reference checks and marking as
 * obsolete.
 */
public interface IActionItemTypeDao {
	public abstract void insertActionItemType(String actionItemTypeId, String description, String createdBy,
			String creationDate);
	/**
	 * The parameter order puts the key last, after the changed columns. The result is the number
	 * of rows updated.
	 */
	public abstract int updateActionItemType(String description, String modifiedBy, String modificationDate,
			String obsoleteFlag, String actionItemTypeId);
	public abstract int deleteActionItemType(String actionItemTypeId);
	/**
	 * Returns true when the type is still referenced, so a caller can choose to mark it obsolete
	 * rather than delete it.
	 */
	public abstract boolean isActionItemTypeReferenced(String actionItemTypeId);
	public abstract String selectObsoleteRecordFlag(String actionItemTypeId);
	public abstract int updateActionItemTypeAsObsolete(String modifiedBy, String actionItemTypeId);
}
