/*
 * Inserts two work centers in one department through the DAO, assigns one of them to a user with
 * plain SQL, deletes both through the DAO and checks the outcome with SQL. hibernateDAO.flush
 * comes before each block of SQL, so the rows that SQL reads have been written first: the INSERT
 * ... SELECT needs the stored centers, and the final queries need the results of the deletes. Each
 * test is rolled back.
 */
package com.alvotor.solumina.systemadmin.location.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The work location DAO of the root context, as the location, supplier and personnel syncs use it:
 * a work center that a user is still assigned to is made obsolete instead of deleted, an unused one
 * is deleted.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class WorkLocationDaoImplTest {

	@Autowired
	private WorkLocationDao workLocationDao;

	@Autowired
	private DAO hibernateDAO;

	@Autowired
	private DataSource dataSource;

	@Test
	public void aCenterInUseIsMadeObsoleteAndAnUnusedOneIsDeleted() {
		WorkLocDef location = new WorkLocDef("PLANT 1");
		WorkDeptDef department = new WorkDeptDef();
		department.setWorkDept("MACHINING");
		department.setWorkLocDef(location);
		// Both centers share one department object and so one location.
		WorkCenterDef used = center(department, "LATHES");
		WorkCenterDef unused = center(department, "MILLS");
		workLocationDao.insertWorkCenter(used);
		workLocationDao.insertWorkCenter(unused);
		hibernateDAO.flush();
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The three ids of the assignment are copied from the stored LATHES center, so they match
		// whatever keys the insert gave it; PKEY and USERID are fixed values.
		jdbc.update("INSERT INTO SFFND_USER_WORK_CENTERS (PKEY, USERID, ASGND_LOCATION_ID, ASGND_DEPARTMENT_ID, ASGND_CENTER_ID) "
				+ "SELECT 'K1', 'OPERATOR', LOCATION_ID, DEPARTMENT_ID, CENTER_ID FROM SFFND_WORK_CENTER_DEF WHERE WORK_CENTER = 'LATHES'");

		// Both centers go through the same call; only the assignment row added above sets them
		// apart.
		workLocationDao.deleteWorkCenter(used);
		workLocationDao.deleteWorkCenter(unused);
		hibernateDAO.flush();

		assertEquals("Y", jdbc.queryForObject("SELECT OBSOLETE_RECORD_FLAG FROM SFFND_WORK_CENTER_DEF WHERE WORK_CENTER = 'LATHES'",
				String.class));
		// MILLS has no assignment, so its row is gone.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM SFFND_WORK_CENTER_DEF WHERE WORK_CENTER = 'MILLS'",
				Integer.class));
	}

	/**
	 * The center is linked to the department only; its other fields are left as the constructor
	 * leaves them.
	 */
	private static WorkCenterDef center(WorkDeptDef department, String name) {
		WorkCenterDef center = new WorkCenterDef();
		center.setWorkCenter(name);
		center.setWorkDeptDef(department);
		return center;
	}
}
