/*
 * Declares storage operations for hold types keyed by the type string: insert, update, delete,
 * obsolete flag read, obsolete marking and a protected check; insert and update carry a visible
 * flag.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IHoldTypeDao {
	public abstract void insertHoldType(String holdType, String holdDescription, String userName,
			String visibleFlag);
	public abstract String selectObsoleteRecordFlag(String holdType);
	public abstract int updateHoldType(String holdType, String holdDescription, String obsoleteRecordFlag,
			String userName, String visibleFlag);
	public abstract int deleteHoldType(String holdType);
	public abstract int updateHoldTypeAsObsolete(String holdType, String userName);
	public abstract boolean isHoldTypeProtected(String holdType);
	
}
