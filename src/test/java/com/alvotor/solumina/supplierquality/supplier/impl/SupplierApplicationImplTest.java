/*
 * Saves suppliers through the supplier service and checks them by reading back through the service
 * or by counting rows with SQL. A user is signed in before each test and signed out after it, so
 * the signed-in state never carries over to the next test. The supplier helper asks the service
 * for a supplier by code and changes only its name. Two tests run inside the rolled-back test
 * transaction; aSupplierIsSavedTwice opts out with NOT_SUPPORTED, so its saves are not rolled
 * back.
 */
package com.alvotor.solumina.supplierquality.supplier.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.supplierquality.supplier.Supplier;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * New suppliers saved through the supplier service of the root context (bean supplierApplication),
 * checked by the supplier validator and its length validator, and read again; a supplier without
 * a name is refused. A supplier saved again is found stored.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SupplierApplicationImplTest {

	@Resource(name = "supplierApplication")
	private SupplierApplication supplierApplication;

	@Autowired
	private DataSource dataSource;

	@Before
	public void signIn() {
		SignedInUser.signIn("BUYER");
	}

	@After
	public void signOut() {
		// Runs after every test, including one that fails, so the signed-in user is always
		// cleared.
		SignedInUser.signOut();
	}

	/**
	 * The name is passed through unchanged, even when it is null, which is what the refusal test
	 * relies on.
	 */
	private Supplier supplier(String code, String name) {
		Supplier supplier = supplierApplication.getSupplier(code);
		supplier.changeSupplierName(name);
		return supplier;
	}

	@Test
	public void newSuppliersAreSavedAndReadAgain() {
		supplierApplication.saveSuppliers(Arrays.asList(supplier("ACME", "Acme Castings"), supplier("BOLTCO", "Bolt Company")));

		// The result is keyed by supplier code, so each saved supplier is looked up by the code it
		// was saved under.
		Map<String, Supplier> saved = supplierApplication.getSuppliers(Arrays.asList("ACME", "BOLTCO"));
		assertEquals("Acme Castings", saved.get("ACME").getSupplierName());
		assertEquals("Bolt Company", saved.get("BOLTCO").getSupplierName());
	}

	/** Each save on its own, as two messages of the supplier sync would: the second finds the stored row. */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void aSupplierIsSavedTwice() {
		// Without a test transaction the first save finishes on its own, so the second save sees
		// its row.
		supplierApplication.saveSuppliers(Collections.singletonList(supplier("CASTCO", "Cast Company")));
		supplierApplication.saveSuppliers(Collections.singletonList(supplier("CASTCO", "Cast Company")));

		// One row for the code shows that the second save did not add another row; the row stays
		// after the test because nothing rolls it back.
		assertEquals(1, new JdbcTemplate(dataSource).queryForObject("SELECT COUNT(*) FROM SFFND_WORK_LOC_DEF WHERE WORK_LOC = 'CASTCO'",
				Integer.class).intValue());
	}

	@Test
	public void aSupplierWithoutANameIsRefused() {
		try {
			// fail sits inside the try, so a save that returns normally fails the test; the
			// AssertionError it throws is not caught by the ValidationException handler.
			supplierApplication.saveSuppliers(Collections.singletonList(supplier("NONAME", null)));
			fail("a supplier without a name was saved");
		} catch (ValidationException refused) {
			assertEquals("MANDATORY_FIELD", refused.getErrors()[0].getFieldError("supplierName").getCode());
		}
	}
}
