/*
 * Adds and removes a user's skill categories in SFFND_USER_SKILL, and stamps each insert with the
 * logged-in user from ContextUtil and LAST_ACTION INSERTED.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IUserSkillDao;

public class UserSkillDaoImpl extends JdbcDaoSupport implements IUserSkillDao
{
	public void insertUserSkill(String viUserId, String viSkillCategory)
	{
		// The timestamp expression is part of the SQL text, so only four values are bound, in
		// column order.
		String sql = "INSERT INTO SFFND_USER_SKILL ( USERID , SKILL_CATEGORY , UPDT_USERID , TIME_STAMP , LAST_ACTION ) VALUES ( ? , ? , ? ,"
			+ getTimestampFunction() + " , ?)";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		param.addParameter(viSkillCategory);
		param.addParameter(ContextUtil.getUsername());
		param.addParameter("INSERTED");
		
		insert(sql, param);
	}

	/**
	 * Removes the row outright; there is no obsolete flag for skills.
	 */
	public void deleteUserSkill(String viUserId, String viSkillCategory)
	{
		String sql = "DELETE FROM SFFND_USER_SKILL WHERE USERID = ? AND SKILL_CATEGORY = ?";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		param.addParameter(viSkillCategory);
		
		delete(sql, param);
	}
}
