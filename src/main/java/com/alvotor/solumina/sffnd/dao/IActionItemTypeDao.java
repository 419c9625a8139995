/*
 * Declares the storage operations for action item types, each keyed by the type string: insert,
 * update, delete, an obsolete flag read, obsolete marking, and a check for whether the type is
 * referenced.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IActionItemTypeDao {
	public abstract void insertActionItemType(String actionItemType, String description, String userName,
			String investigationTypeFlag);
	public abstract int updateActionItemType(String actionItemType, String description, String obsolete,
			String userName, String investigationTypeFlag);
	public abstract int deleteActionItemType(String actionItemType);
	public abstract boolean isActionItemTypeReferenced(String actionItemType);
	public abstract String selectObsoleteRecordFlag(String actionItemType);
	public abstract int updateActionItemTypeAsObsolete(String actionItemType, String userName);
}
