package com.alvotor.solumina.sffnd.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.solumina.sffnd.application.ISecurityGroup;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * A user put into a security group through the security group service of the root context: the
 * security manager forgets the groups it had read, so the user reaches the group's data at once. Groups are created,
 * a user is put only into a group that exists, and a group in use is made obsolete instead of deleted.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SecurityGroupImplTest {

	@Resource(name = "securityGroup")
	private ISecurityGroup securityGroup;

	@Resource
	private DataSource dataSource;

	/**
	 * Signs out after every test. The tests sign in several times without signing out in between,
	 * so a user left signed in would carry into the next test.
	 */
	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void aUserPutIntoASecurityGroupReachesItsDataAtOnce() {
		SignedInUser.signIn("ADMIN");
		insert("NAVY");
		// INSPECTOR is asked before the assignment, so the manager has read its groups once. The
		// true below then shows that the assignment made it forget them.
		SignedInUser.signIn("INSPECTOR");
		assertFalse(SQLSecurityManager.getInstance().canAccess("NAVY"));

		SignedInUser.signIn("ADMIN", "SECURITY_GROUP_ASSIGNMENT");
		securityGroup.insertUserSecurityGroup("INSPECTOR", "NAVY", null, null);

		SignedInUser.signIn("INSPECTOR");
		assertTrue(SQLSecurityManager.getInstance().canAccess("NAVY"));
		// Only the group named is given: ARMY stays out of reach.
		assertFalse(SQLSecurityManager.getInstance().canAccess("ARMY"));
	}

	private void insert(String group) {
		// Only the group, the DOD argument and the description are given; every other field is
		// null.
		securityGroup.insertSecurityGroup(group, null, "DOD", null, "Group " + group, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	@Test
	public void twoSecurityGroupsAreCreatedAndASecondOfTheSameNameIsRefused() {
		SignedInUser.signIn("ADMIN");
		insert("SG-ONE");
		insert("SG-TWO");
		try {
			// The same name a second time is refused with MFI_20380, and the two rows stay as they
			// were.
			insert("SG-ONE");
			fail("a security group was created twice");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_20380"));
		}
		// Only rows with a time stamp are listed. Each must carry the signed-in user and the
		// INSERTED action.
		assertEquals("[{SECURITY_GROUP=SG-ONE, UPDT_USERID=ADMIN, LAST_ACTION=INSERTED}, {SECURITY_GROUP=SG-TWO, UPDT_USERID=ADMIN, LAST_ACTION=INSERTED}]",
				new JdbcTemplate(dataSource).queryForList("SELECT SECURITY_GROUP, UPDT_USERID, LAST_ACTION FROM SFFND_SECURITY_GROUP_DEF "
						+ "WHERE SECURITY_GROUP LIKE 'SG-%' AND TIME_STAMP IS NOT NULL ORDER BY 1").toString());
	}

	/**
	 * A user is put into one of two new groups but not into an unknown one; on delete the group in use is made obsolete
	 * (MFI_53688) and the other one deleted.
	 */
	@Test
	public void aUserIsPutOnlyIntoAKnownGroupAndTheGroupInUseIsMadeObsoleteOnDelete() {
		SignedInUser.signIn("ADMIN", "SECURITY_GROUP_ASSIGNMENT");
		insert("SG-ONE");
		insert("SG-TWO");
		// Puts INSPECTOR into SG-ONE, so SG-ONE is in use when it is deleted below.
		securityGroup.insertUserSecurityGroup("INSPECTOR", "SG-ONE", null, null);
		try {
			securityGroup.insertUserSecurityGroup("INSPECTOR", "SG-NONE", null, null);
			fail("a user was put into an unknown security group");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_20380"));
		}
		// SG-ONE holds a user, so it is kept as obsolete. SG-TWO holds none, so it is deleted, and
		// the single row below shows that.
		securityGroup.deleteSecurityGroup("SG-ONE");
		securityGroup.deleteSecurityGroup("SG-TWO");
		assertEquals("[{SECURITY_GROUP=SG-ONE, OBSOLETE_RECORD_FLAG=Y}]", new JdbcTemplate(dataSource).queryForList("SELECT SECURITY_GROUP, "
				+ "OBSOLETE_RECORD_FLAG FROM SFFND_SECURITY_GROUP_DEF WHERE SECURITY_GROUP LIKE 'SG-%'").toString());
	}

	/** A group put on a machine reaches its tool record, and taking it off the machine takes it off there too. */
	@Test
	public void aGroupTakenOffAMachineLeavesItsToolRecord() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The item row and the tool row share part M-1 and change A. That is how the group put on
		// the item reaches the tool.
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE) VALUES ('I-M1', 'M-1', 'A', 'MACHINE')");
		jdbc.update("INSERT INTO SFFND_TOOL (TOOL_NO, TOOL_CHG, ITEM_TYPE) VALUES ('M-1', 'A', 'MACHINE')");
		SignedInUser.signIn("ADMIN");
		insert("NAVY");
		securityGroup.insertItemSecurityGroup("M-1", "NAVY");
		assertEquals("NAVY", jdbc.queryForObject("SELECT SECURITY_GROUP FROM SFFND_TOOL WHERE TOOL_NO = 'M-1'", String.class));

		securityGroup.deleteItemSecurityGroup("M-1", "NAVY");
		// The tool row is still there; only its group is cleared, which queryForObject returns as
		// null.
		assertEquals(null, jdbc.queryForObject("SELECT SECURITY_GROUP FROM SFFND_TOOL WHERE TOOL_NO = 'M-1'", String.class));
	}
}
