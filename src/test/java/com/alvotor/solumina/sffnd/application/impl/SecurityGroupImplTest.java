package com.alvotor.solumina.sffnd.application.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.solumina.sffnd.application.ISecurityGroup;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * A user put into a security group through the security group service of the root context: the
 * security manager forgets the groups it had read, so the user reaches the group's data at once.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SecurityGroupImplTest {

	@Resource(name = "securityGroup")
	private ISecurityGroup securityGroup;

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void aUserPutIntoASecurityGroupReachesItsDataAtOnce() {
		SignedInUser.signIn("INSPECTOR");
		assertFalse(SQLSecurityManager.getInstance().canAccess("NAVY"));

		SignedInUser.signIn("ADMIN", "SECURITY_GROUP_ASSIGNMENT");
		securityGroup.insertUserSecurityGroup("INSPECTOR", "NAVY", null, null);

		SignedInUser.signIn("INSPECTOR");
		assertTrue(SQLSecurityManager.getInstance().canAccess("NAVY"));
		assertFalse(SQLSecurityManager.getInstance().canAccess("ARMY"));
	}
}
