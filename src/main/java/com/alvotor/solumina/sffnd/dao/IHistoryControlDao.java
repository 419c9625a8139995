/*
 * Declares a setter and getter for one flag that suppresses history triggers.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IHistoryControlDao {

	public abstract void setSuppressHistoryTriggersFlag(boolean suppress);
	public abstract boolean getSuppressHistoryTriggersFlag();
	
  
}
