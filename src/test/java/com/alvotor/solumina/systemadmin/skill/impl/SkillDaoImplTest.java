/*
 * Seeds skill type WELD and a category TIG under it, with description Old and obsolete flag Y,
 * straight into the tables. The test then updates TIG through skillDao with a new description and
 * a false obsolete flag, and reads the row back by JDBC. The class-level transaction rolls the
 * rows back after the test.
 */
package com.alvotor.solumina.systemadmin.skill.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.sffnd.domain.SkillCategoryDef;
import com.alvotor.solumina.sffnd.domain.SkillTypeDef;
import com.alvotor.solumina.systemadmin.skill.SkillDao;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The skill DAO of the system administration (bean skillDao) on H2.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SkillDaoImplTest {

	@Autowired
	private SkillDao skillDao;

	@Autowired
	private DataSource dataSource;

	@Test
	public void updatesACategoryThatHasASkillType() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_SKILL_TYPE_DEF (SKILL_TYPE) VALUES ('WELD')");
		jdbc.update("INSERT INTO SFFND_SKILL_CATEGORY_DEF (SKILL_CATEGORY, SKILL_CATEGORY_DESC, SKILL_TYPE, OBSOLETE_RECORD_FLAG)"
				+ " VALUES ('TIG', 'Old', 'WELD', 'Y')");
		SkillTypeDef type = new SkillTypeDef();
		type.setSkillType("WELD");
		SkillCategoryDef category = new SkillCategoryDef();
		category.setSkillCategory("TIG");
		// The type object carries only its key WELD, the same type the seeded row already has.
		category.setSkillTypeDef(type);
		category.setSkillCategoryDesc("TIG welding");
		// The row was seeded with Y, so reading N afterwards shows that the update wrote the flag,
		// with Boolean.FALSE stored as N.
		category.setObsoleteRecordFlag(Boolean.FALSE);

		skillDao.updateSkill(category);

		// Reading by plain JDBC in the same transaction checks the stored columns themselves
		// rather than what the DAO maps back.
		Map<String, Object> row = jdbc.queryForMap("SELECT SKILL_CATEGORY_DESC, OBSOLETE_RECORD_FLAG FROM SFFND_SKILL_CATEGORY_DEF WHERE SKILL_CATEGORY = 'TIG'");
		assertEquals("TIG welding", row.get("SKILL_CATEGORY_DESC"));
		assertEquals("N", row.get("OBSOLETE_RECORD_FLAG"));
	}
}
