/*
 * Declares insert, update, delete, an existence check and obsolete marking for change categories
 * keyed by the category string; insert and update both take the obsolete flag and the acting user
 * name.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IChangeCategoryDao {
	public void insertChangeCategory(String changeCategory, String changeCategoryDescription, String obsoleteRecordFlag, String userName);
	public int updateChangeCategory(String changeCategory, String changeCategoryDescription, String obsoleteRecordFlag, String userName);
	public int deleteChangeCategory(String changeCategory);
	public boolean selectChangeCategoryExists(String changeCategory);
	public int updateChangeCategoryAsObsolete(String changeCategory, String userName);
}
