/*
 * Persists skill categories, alternate skill categories and skill types through named statements
 * of the inherited SQL map client template. Saves choose between insert and update, selects return
 * one row by exact key or a list by case-insensitive match, and deletes pass the whole record as
 * the parameter. Each statement id must exist in the SQL map configuration, and the parameters
 * must carry the properties those statements read.
 */
package com.alvotor.solumina.sffnd.skill;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

public class SqlMapSkillDaoImpl extends BaseSqlMapClientDaoSupport implements
		ISkillDao {



	
	public SqlMapSkillDaoImpl() {
		super();
	}






	/**
	 * Inserts an alternate skill category.
	 * 
	 * @param record
	 *            AlternateSkillCategory
	 */
	public void saveAlternateSkillCategory(AlternateSkillCategory record) {

		// Always inserts; unlike saveSkillCategory there is no update path, so an existing key
		// still goes to the insert statement.
		getSqlMapClientTemplate().insert("AlternateSkillCategory.insert", record);

	}

	/**
	 * 
	 * selectAlternateSkillCategory
	 * @param key AlternateSkillCategory
	 * @return AlternateSkillCategory
	 */
	public AlternateSkillCategory selectAlternateSkillCategory(AlternateSkillCategory key) {
		// queryForObject yields null when no row matches the key.
		return (AlternateSkillCategory)getSqlMapClientTemplate()
		.queryForObject("AlternateSkillCategory.select", key);

	}
	
	@SuppressWarnings("unchecked")
	public List selectAlternateSkillCategoryInsensitive (AlternateSkillCategory key){
		// Returns a raw list of every row the case-insensitive statement matches, empty when none
		// do.
		return getSqlMapClientTemplate()
		.queryForList("AlternateSkillCategory.selectInsensitive", key);
	}


	/**
	 * Deletes an alternate skill category.
	 * 
	 * @param skillCategoryAlternate
	 *            AlternateSkillCategory
	 */
	public void deleteAlternateSkillCategory(
			final AlternateSkillCategory skillCategoryAlternate) {
		getSqlMapClientTemplate()
				.delete("AlternateSkillCategory.delete", skillCategoryAlternate);

	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.skill.ISkillDao#saveSkillCategory(com.alvotor.solumina.sffnd.skill.SkillCategory)
	 */
	public void saveSkillCategory(SkillCategory record) {
		// A non-null update timestamp marks a row already read from the store, so it is updated; a
		// new object with a null timestamp is inserted. Setting the timestamp on a new object
		// would route it to the update statement instead.
		if (record.getUpdateTimestamp() != null){
			getSqlMapClientTemplate().update("SkillCategory.update", record);
		}else{
			getSqlMapClientTemplate().insert("SkillCategory.insert", record);	
		}
	}

 
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.skill.ISkillDao#selectSkillCategory(java.lang.String)
	 */
	public SkillCategory selectSkillCategory(String skillCategoryId) {
		return (SkillCategory)getSqlMapClientTemplate()
		.queryForObject("SkillCategory.select", skillCategoryId);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.skill.ISkillDao#selectSkillCategoryInsensitive(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List selectSkillCategoryInsensitive(String skillCategoryId) {
		return getSqlMapClientTemplate()
		.queryForList("SkillCategory.selectInsensitive", skillCategoryId);
	}


	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.skill.ISkillDao#deleteSkillCategory(com.alvotor.solumina.sffnd.skill.SkillCategory)
	 */
	public void deleteSkillCategory(SkillCategory skillCategory) {
		getSqlMapClientTemplate().delete("SkillCategory.delete", skillCategory);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.skill.ISkillDao#saveSkillType(com.alvotor.solumina.sffnd.skill.SkillType)
	 */
	public void saveSkillType(SkillType record) {
		// Same rule as saveSkillCategory: a SkillType built with new SkillType("X") has a null
		// timestamp and is inserted.
		if (record.getUpdateTimestamp() != null){
			getSqlMapClientTemplate().update("SkillType.update", record);
		}else{
			getSqlMapClientTemplate().insert("SkillType.insert", record);	
		}
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.skill.ISkillDao#selectSkillType(java.lang.String)
	 */
	public SkillType selectSkillType(String skillTypeId) {
		return (SkillType)getSqlMapClientTemplate()
		.queryForObject("SkillType.select", skillTypeId);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.skill.ISkillDao#selectSkillTypeInsensitive(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List selectSkillTypeInsensitive(String skillTypeId) {
		return getSqlMapClientTemplate()
		.queryForList("SkillType.selectInsensitive", skillTypeId);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.skill.ISkillDao#deleteSkillType(com.alvotor.solumina.sffnd.skill.SkillType)
	 */
	public void deleteSkillType(SkillType skillType) {
		// The whole SkillType is the parameter, so the delete statement reads whichever key
		// properties it needs from it.
		getSqlMapClientTemplate().delete("SkillType.delete", skillType);

	}

}
