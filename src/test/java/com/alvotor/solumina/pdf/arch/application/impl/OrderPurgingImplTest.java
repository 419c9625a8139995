/*
 * Checks the purge of archived work-order batches by the orderPurging bean against rows written
 * straight to the database with JdbcTemplate. Each test signs in, sets a connection id, seeds
 * batches, archive documents and multimedia references, calls purgeOrders once and then reads the
 * tables back. The class-level @Transactional makes Spring roll each test back, so seeded rows
 * never outlive it.
 */
package com.alvotor.solumina.pdf.arch.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.pdf.arch.application.IOrderPurging;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The purge of archived orders (bean orderPurging): an archived batch whose purge date has come loses the
 * multimedia references of its orders, the history ones included, and is marked purged with its documents; a
 * batch not due yet is left alone. An attachment made on the fly goes with the batch's orders, unless an order
 * outside the batch or a plan still references it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OrderPurgingImplTest {

	@Resource(name = "orderPurging")
	private IOrderPurging orderPurging;

	@Autowired
	private DataSource dataSource;

	@After
	public void signOut() {
		// Runs after each test even when an assertion fails, so the next test starts signed out.
		SignedInUser.signOut();
	}

	@Test
	public void purgesTheArchivedBatchThatIsDue() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		SignedInUser.signIn("ARCHIVIST");
		SoluminaContextHolder.getUserContext().setConnectionId("C-PURGE");
		// Only DUE has a purge date already past (SYSDATE - 1 is one day ago); LATER falls 30 days
		// ahead and must stay untouched.
		jdbc.update("INSERT INTO SFFND_ARCHIVE_BATCH (ARCH_BATCH_NO, STATUS, SCHEDULED_PURGE_DATE) VALUES ('DUE', 'ARCHIVED', SYSDATE - 1)");
		jdbc.update("INSERT INTO SFFND_ARCHIVE_BATCH (ARCH_BATCH_NO, STATUS, SCHEDULED_PURGE_DATE) VALUES ('LATER', 'ARCHIVED', SYSDATE + 30)");
		// Each pair is batch number and order id; the order id also serves as document id and
		// number, and gets one order-level and one operation-level history reference.
		for (String[] document : new String[][] { { "DUE", "O-1" }, { "LATER", "O-2" } }) {
			jdbc.update("INSERT INTO SFFND_ARCHIVE_DOCUMENT (ARCH_BATCH_NO, ARCH_DOCUMENT_ID, ARCH_DOCUMENT_NO, ARCH_DOCUMENT_TYPE, STATUS) "
					+ "VALUES (?, ?, ?, 'WORKORDER', 'ARCHIVED')", document[0], document[1], document[1]);
			jdbc.update("INSERT INTO SFWID_ORDER_MM_OBJECTS_HIST (ORDER_ID, OBJECT_ID) VALUES (?, 'M-1')", document[1]);
			jdbc.update("INSERT INTO SFWID_OPER_MM_OBJECTS_HIST (ORDER_ID, OPER_KEY, OBJECT_ID) VALUES (?, 10, 'M-2')", document[1]);
		}

		orderPurging.purgeOrders();

		assertEquals("PURGED", jdbc.queryForObject("SELECT STATUS FROM SFFND_ARCHIVE_BATCH WHERE ARCH_BATCH_NO = 'DUE'", String.class));
		assertEquals("PURGED", jdbc.queryForObject("SELECT STATUS FROM SFFND_ARCHIVE_DOCUMENT WHERE ARCH_BATCH_NO = 'DUE'", String.class));
		assertEquals("ARCHIVED", jdbc.queryForObject("SELECT STATUS FROM SFFND_ARCHIVE_BATCH WHERE ARCH_BATCH_NO = 'LATER'", String.class));
		// LISTAGG over the whole table yielding just O-2 shows that O-1's history rows are gone
		// and that O-2's single row survived.
		assertEquals("O-2", jdbc.queryForObject("SELECT LISTAGG(ORDER_ID, ',') FROM SFWID_ORDER_MM_OBJECTS_HIST", String.class));
		assertEquals("O-2", jdbc.queryForObject("SELECT LISTAGG(ORDER_ID, ',') FROM SFWID_OPER_MM_OBJECTS_HIST", String.class));
	}

	@Test
	public void keepsTheAttachmentsThatAnOrderOutsideTheBatchOrAPlanShares() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		SignedInUser.signIn("ARCHIVIST");
		SoluminaContextHolder.getUserContext().setConnectionId("C-PURGE");
		jdbc.update("INSERT INTO SFFND_ARCHIVE_BATCH (ARCH_BATCH_NO, STATUS, SCHEDULED_PURGE_DATE) VALUES ('PAIR', 'ARCHIVED', SYSDATE - 1)");
		String reference = "INSERT INTO SFWID_ORDER_MM_OBJECTS (ORDER_ID, OBJECT_ID) VALUES (?, ?)";
		for (String[] order : new String[][] { { "ORD_1", "M-OWN" }, { "ORD_2", "M-SHARED" }, { "ORD_2", "M-PLAN" } }) {
			// MERGE rather than INSERT, because ORD_2 comes through the loop twice and writes the
			// same document row again.
			jdbc.update("MERGE INTO SFFND_ARCHIVE_DOCUMENT (ARCH_BATCH_NO, ARCH_DOCUMENT_ID, ARCH_DOCUMENT_NO, ARCH_DOCUMENT_TYPE, STATUS) "
					+ "VALUES ('PAIR', ?, ?, 'WORKORDER', 'ARCHIVED')", order[0], order[0]);
			jdbc.update("INSERT INTO SFCORE_MM_OBJECT (OBJECT_ID, ACQUIRE_EXPRESS) VALUES (?, 'Y')", order[1]);
			// The String[] pair is passed as the varargs arguments, filling ORDER_ID and OBJECT_ID
			// in that order.
			jdbc.update(reference, order);
		}
		// ORD_3 belongs to no batch yet shares M-SHARED, and PLAN-1 below holds M-PLAN, so only
		// M-OWN is referenced by batch orders alone.
		jdbc.update(reference, "ORD_3", "M-SHARED");
		jdbc.update("INSERT INTO SFPL_PLAN_MM_OBJECTS (PLAN_ID, OBJECT_ID) VALUES ('PLAN-1', 'M-PLAN')");

		orderPurging.purgeOrders();

		assertEquals("PURGED", jdbc.queryForObject("SELECT STATUS FROM SFFND_ARCHIVE_BATCH WHERE ARCH_BATCH_NO = 'PAIR'", String.class));
		assertEquals("M-PLAN,M-SHARED", jdbc.queryForObject("SELECT LISTAGG(OBJECT_ID, ',') WITHIN GROUP (ORDER BY OBJECT_ID) FROM SFCORE_MM_OBJECT "
				+ "WHERE OBJECT_ID LIKE 'M-%'", String.class));
		// Every reference of ORD_1 and ORD_2 is removed, even to the objects that are kept; only
		// ORD_3's remains.
		assertEquals("ORD_3", jdbc.queryForObject("SELECT LISTAGG(ORDER_ID, ',') FROM SFWID_ORDER_MM_OBJECTS", String.class));
	}
}
