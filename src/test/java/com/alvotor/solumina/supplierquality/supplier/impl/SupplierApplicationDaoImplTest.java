/*
 * Saves one supplier through the application DAO, reads it back and changes its status through the
 * supplier quality DAO, then reads the work location row with plain SQL to see that both DAOs act
 * on that one row. The class-level @Transactional rolls back each test, so the inserted supplier
 * does not stay in the database.
 */
package com.alvotor.solumina.supplierquality.supplier.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alvotor.solumina.sfsqa.dao.ISupplierDao;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplicationDao;
import com.alvotor.solumina.supplierquality.supplier.SupplierImpl;

import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * A supplier saved as a work location (bean supplierApplicationDao, as the supplier synchronization saves it) is the
 * supplier the supplier quality DAOs read and write (SFSQA_SUPPLIER, bean supplierDao).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SupplierApplicationDaoImplTest {

	@Resource(name = "supplierApplicationDao")
	private SupplierApplicationDao supplierApplicationDao;

	@Resource(name = "supplierDao")
	private ISupplierDao supplierDao;

	@Autowired
	private DataSource dataSource;

	@Test
	public void aSavedSupplierIsTheSupplierOfTheSupplierQualityDaos() {
		SupplierImpl supplier = new SupplierImpl("ACME");
		// The name is set after construction, so the insert stores the changed name and not only
		// the code.
		supplier.changeSupplierName("ACME Inc.");
		supplierApplicationDao.insertSupplier(supplier);

		Map acme = supplierDao.selectSupplierInfo("ACME");
		assertEquals("ACME Inc.", acme.get("SUPPLIER_NAME"));
		// The id is taken from the stored row, and both the status update and the SQL lookup below
		// are keyed on it, not on the code.
		String supplierId = (String) acme.get("SUPPLIER_ID");
		// A count of 1 shows the update found exactly the row the insert created.
		assertEquals(1, supplierDao.updateSupplierStatus(supplierId, "ON HOLD"));
		// Read with a JdbcTemplate on the DataSource, so the check goes through neither DAO.
		Map location = new JdbcTemplate(dataSource).queryForMap("SELECT STATUS, LOCATION_TYPE FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = ?",
				supplierId);
		assertEquals("ON HOLD", location.get("STATUS"));
		assertEquals("SUPPLIER", location.get("LOCATION_TYPE"));
		// An unknown code yields null rather than an exception.
		assertNull(supplierApplicationDao.selectSupplier("NOBODY"));
	}
}
