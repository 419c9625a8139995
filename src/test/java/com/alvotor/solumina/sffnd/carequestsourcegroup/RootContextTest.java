/*
 * Runs the CA request source group application service and its DAO against the root context. A
 * Spring Security authentication is set before each test and cleared after it, and the service
 * stamps that user, the action and a timestamp onto the rows it writes. The class carries no
 * @Transactional, so the test framework rolls nothing back; the second test deletes the row it
 * inserts.
 */
package com.alvotor.solumina.sffnd.carequestsourcegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.alvotor.common.solumina.exception.SoluminaException;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Starts the root context of the web application on H2 and maintains a corrective action request
 * source group through its application service, its validator and its iBATIS DAO.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class RootContextTest {

	@Autowired
	private CaRequestSourceGroupApplication application;

	@Autowired
	private ICaRequestSourceGroupDao dao;

	@Before
	public void signIn() {
		// Principal QAUSER is the name the assertions expect the service to record as the updating
		// user.
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("QAUSER", "", Collections.<GrantedAuthority> emptyList()));
	}

	@After
	public void signOut() {
		// Cleared so that the authentication does not carry over into later tests on the same
		// thread.
		SecurityContextHolder.clearContext();
	}

	@Test
	public void insertsReadsBackAndRefusesADuplicateIgnoringCase() {
		application.insertCaRequestSourceGroup("SUPPLIER", "Supplier findings");

		CaRequestSourceGroup stored = dao.select("SUPPLIER");
		assertEquals("Supplier findings", stored.getCaRequestSourceGroupDescription());
		assertEquals("N", stored.getObsoleteRecordFlag());
		assertEquals("INSERTED", stored.getLastAction());
		assertEquals("QAUSER", stored.getUpdateUserId());
		assertNotNull(stored.getUpdateTimestamp());

		try {
			// Lower-case supplier must be refused as a duplicate of SUPPLIER, which shows that the
			// check ignores case.
			application.insertCaRequestSourceGroup("supplier", "again");
			fail("a duplicate group was inserted");
		} catch (SoluminaException expected) {
			// A case-insensitive lookup still finds exactly one row, so the refused insert wrote
			// nothing.
			assertEquals(1, dao.selectInsensitive("Supplier").size());
		}
	}

	@Test
	public void updatesAndDeletes() {
		application.insertCaRequestSourceGroup("AUDIT", "Audit");
		// The third argument is the obsolete flag, and it is set to Y here.
		application.updateCaRequestSourceGroup("AUDIT", "Internal audit", "Y");
		CaRequestSourceGroup updated = dao.select("AUDIT");
		assertEquals("Internal audit", updated.getCaRequestSourceGroupDescription());
		assertEquals("Y", updated.getObsoleteRecordFlag());
		assertEquals("UPDATED", updated.getLastAction());

		application.deleteCaRequestSourceGroup("AUDIT");
		// select gives null, not an exception, once the row is gone.
		assertEquals(null, dao.select("AUDIT"));
	}
}
