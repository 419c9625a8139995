/*
 * Reads and writes skill types and skill categories through the injected DAO, building ObjectQuery
 * criteria for the two lookups. Callers pass the Skill and SkillCategory interfaces, but the write
 * methods cast them to SkillCategoryDef, so a different implementation fails with
 * ClassCastException. Before writing, insertSkill fills in a default skill type and obsolete flag.
 * updateSkill writes only when a skill type is present. setDao must run before any other method.
 */
package com.alvotor.solumina.systemadmin.skill.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.sffnd.domain.SkillTypeDef;
import com.alvotor.solumina.systemadmin.skill.Skill;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;
import com.alvotor.solumina.systemadmin.skill.SkillDao;

import java.util.List;

public class SkillDaoImpl extends JdbcDaoSupport implements SkillDao {
	
	/**
	 * Null until setDao runs; every query and write goes through it.
	 */
	protected DAO dao;

	/**
	 * Selects SkillTypeDef rows whose skillType equals the argument's type; the argument is
	 * dereferenced, so it must not be null.
	 */
	public List<Skill> querySystemAdministrationSkill(Skill skill) {
		ObjectQuery oq = new ObjectQuery(SkillTypeDef.class);
        oq.and(oq.eq("skillType", skill.getSkillType()));
        return dao.select(oq);
    }
	
	public List<SkillCategory> querySystemAdministrationSkill(SkillCategory skillCategory) {
		ObjectQuery oq = new ObjectQuery(SkillCategoryDef.class);
		// A null argument adds no criterion, so every SkillCategoryDef row is selected.
		if(skillCategory != null)
		{ 
			oq.and(oq.ilike("skillCategory", skillCategory.getSkillCategory()));
		}
		return dao.select(oq);
    }

	public void insertSkill(SkillCategory skill) {
		SkillCategoryDef skillCategory = (SkillCategoryDef)skill;
		// With no skill type, the category is tied to the SkillTypeDef keyed "N/A": loaded if
		// present, built otherwise, and in both cases marked not obsolete.
		if(skill.getSkillType() == null)
		{ 
			SkillTypeDef skillTypeDef = (SkillTypeDef)dao.get(SkillTypeDef.class, "N/A");
			if (skillTypeDef == null) {
				skillTypeDef = new SkillTypeDef();
				skillTypeDef.setSkillType("N/A");
			}
			skillTypeDef.setObsoleteRecordFlag(Boolean.FALSE);
			skillCategory.setSkillTypeDef(skillTypeDef);
		}
		// Only a null flag is defaulted to FALSE; a flag set by the caller is kept.
		if (skillCategory.getObsoleteRecordFlag() == null)
		{
			skillCategory.setObsoleteRecordFlag(Boolean.FALSE);
		}
		dao.insert(skillCategory);
	}
	
	public void updateSkill(SkillCategory skill) {
		// Only categories with a skill type are written.
		if(skill.getSkillType() != null)
		{
			// This cast requires a SkillCategoryDef instance, as in insertSkill.
			SkillCategoryDef skillCategoryDef = (SkillCategoryDef) skill;
			dao.update(skillCategoryDef);
		}
	}


	
	/**
	 * @param dao the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}

}
