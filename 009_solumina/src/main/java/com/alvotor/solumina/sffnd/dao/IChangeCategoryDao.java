package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for change categories, with existence checks and marking as obsolete.
 */
public interface IChangeCategoryDao {
	/**
	 * The dates are passed as Strings and not as Date values.
	 */
	public void insertChangeCategory(String changeCategoryId, String description, String createdBy, String creationDate);
	public int updateChangeCategory(String changeCategoryId, String description, String modifiedBy, String modificationDate);
	public int deleteChangeCategory(String changeCategoryId);
	public boolean selectChangeCategoryExists(String changeCategoryId);
	/**
	 * Marks the category as obsolete instead of deleting it. Returns the number of rows updated.
	 */
	public int updateChangeCategoryAsObsolete(String changeCategoryId, String modifiedBy);
}
