/*
 * Drives the review step of order archiving through the IOrderArchiving bean, then waits for the
 * asynchronous PDF tasks by polling SFFND_ARCHIVE_DOCUMENT until no document of the batch is
 * PENDING, for at most 60 checks 500 ms apart. Each test points ARCHIVE_FILE_PATH at a temporary
 * folder, seeds closed orders and an ARCHTEST batch in ARCHIVE REVIEW status, signs in as
 * ARCHIVIST and calls doArchivingProcessOnAllOrders. The class is not transactional: the seeded
 * rows are committed, so tasks on other threads can read them. For the same reason @After must
 * delete them itself. The tests cover two orders at once, a flow diagram, and an alteration whose
 * attachment is compressed data cut short.
 */
package com.alvotor.solumina.pdf.arch.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.pdf.arch.application.IOrderArchiving;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import javax.sql.DataSource;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.AopTestUtils;

/**
 * The review step of order archiving in the root context (the part below the licence check of
 * validateAndInsertArchivingBatchNo): each order of the batch gets a PENDING document, and its
 * PDF/A file is written by a task of its own on asyncTaskExecutor, several at once; the batch, once
 * archived, is due for the purge the shipped PURGE_HORIZON_MONTHS later.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class OrderArchivingImplTest {

	/**
	 * A fresh folder for each test, so the PDF files of one test cannot satisfy the checks of
	 * another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Autowired
	private IOrderArchiving orderArchiving;

	@Autowired
	private DataSource dataSource;

	/**
	 * Deletes the rows any test of the class may have seeded, whichever one ran. Deleting rows
	 * that were never inserted changes nothing. Rows that point at a row, such as the documents of
	 * the batch and the nodes, links and text of an order, go before the row itself.
	 */
	@After
	public void removeTheOrdersAndTheBatch() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("DELETE FROM SFFND_ARCHIVE_DOCUMENT WHERE ARCH_BATCH_NO = 'ARCHTEST'");
		jdbc.update("DELETE FROM SFFND_ARCHIVE_BATCH WHERE ARCH_BATCH_NO = 'ARCHTEST'");
		jdbc.update("DELETE FROM SFWID_ORDER_TEXT WHERE ORDER_ID IN ('ARCH_1', 'ARCH_2')");
		jdbc.update("DELETE FROM SFFND_ALTERATION_TASK WHERE TASK_ID = 'T-ARCH'");
		jdbc.update("DELETE FROM SFFND_TASK WHERE TASK_ID = 'T-ARCH'");
		jdbc.update("DELETE FROM SFWID_ALTERATION_DESC WHERE ALT_ID = 'ALT-ARCH'");
		jdbc.update("DELETE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = 'M-ARCH'");
		jdbc.update("DELETE FROM SFWID_ORDER_NODE WHERE ORDER_ID = 'ARCH_1'");
		jdbc.update("DELETE FROM SFWID_ORDER_LINK WHERE ORDER_ID = 'ARCH_1'");
		jdbc.update("DELETE FROM SFWID_ORDER_DESC WHERE ORDER_ID IN ('ARCH_1', 'ARCH_2')");
		// The path is reset to the fixed value 'archive', not to whatever it held before the test.
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = 'archive' WHERE PARAMETER_NAME = 'ARCHIVE_FILE_PATH'");
		// Ends the ARCHIVIST login made on the test thread.
		SignedInUser.signOut();
	}

	@Test
	public void twoOrdersReviewedTogetherAreWrittenIntoTwoPdfFiles() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE PARAMETER_NAME = 'ARCHIVE_FILE_PATH'",
				folder.getRoot().getPath());
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, UID_ITEM_FLAG) VALUES ('ARCH_1', 'WO-ARCH-1', 'CLOSE', 'N'), ('ARCH_2', 'WO-ARCH-2', 'CLOSE', 'N')");
		jdbc.update("INSERT INTO SFWID_ORDER_TEXT (ORDER_ID, TEXT) VALUES ('ARCH_1', 'Text of order 1'), ('ARCH_2', 'Text of order 2')");
		// The batch must exist in ARCHIVE REVIEW status before the call. The orders are passed as
		// one string of order IDs separated by semicolons.
		jdbc.update("INSERT INTO SFFND_ARCHIVE_BATCH (ARCH_BATCH_NO, STATUS) VALUES ('ARCHTEST', 'ARCHIVE REVIEW')");
		SignedInUser.signIn("ARCHIVIST");

		// Returns before the PDFs are written, since each order's file is written by its own task
		// on asyncTaskExecutor.
		orderArchiving.doArchivingProcessOnAllOrders("ARCH_1;ARCH_2", "ARCHTEST", "REVIEW");

		String pending = "SELECT COUNT(*) FROM SFFND_ARCHIVE_DOCUMENT WHERE ARCH_BATCH_NO = 'ARCHTEST' AND STATUS = 'PENDING'";
		// Up to 60 checks 500 ms apart, about 30 seconds. The loop stops as soon as no document is
		// PENDING; on timeout the assertions below fail.
		for (int i = 0; i < 60 && jdbc.queryForObject(pending, Integer.class) > 0; i++) {
			Thread.sleep(500);
		}
		List<Map<String, Object>> documents = jdbc.queryForList(
				"SELECT ARCH_DOCUMENT_NO, STATUS FROM SFFND_ARCHIVE_DOCUMENT WHERE ARCH_BATCH_NO = 'ARCHTEST' ORDER BY ARCH_DOCUMENT_NO");
		// One document per order, each moved from PENDING to ARCHIVE REVIEW.
		assertEquals(2, documents.size());
		for (Map<String, Object> document : documents) {
			// The document number is the failure message, identifying which order's document
			// stayed behind.
			assertEquals(document.get("ARCH_DOCUMENT_NO").toString(), "ARCHIVE REVIEW", document.get("STATUS"));
		}
		for (String name : new String[] { "WO_1.pdf", "WO_2.pdf" }) {
			File file = new File(folder.getRoot(), name);
			assertTrue(name, file.isFile());
			// Loaded and closed in finally, so a failed page check does not leave the file open.
			PDDocument pdf = PDDocument.load(file);
			try {
				assertTrue(pdf.getNumberOfPages() > 0);
			} finally {
				pdf.close();
			}
		}

		((OrderArchivingImpl) AopTestUtils.getUltimateTargetObject(orderArchiving)).updateArchiveBatchAndDocumentsStatusToArchived("ARCHTEST");
		// The cast needs the target behind the bean's proxies, since the injected bean need not be
		// an OrderArchivingImpl. The batch must then be ARCHIVED, with its purge date 12 months
		// after its archive date, compared by day through TRUNC.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM SFFND_ARCHIVE_BATCH WHERE ARCH_BATCH_NO = 'ARCHTEST' "
				+ "AND STATUS = 'ARCHIVED' AND TRUNC(SCHEDULED_PURGE_DATE) = TRUNC(ADD_MONTHS(ARCHIVE_DATE, 12))", Integer.class));
	}

	/** A closed order whose flow diagram links operation 10 to 20 is archived with the diagram, not left PENDING. */
	@Test
	public void anOrderWithAFlowDiagramOfTwoOperationsIsArchived() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE PARAMETER_NAME = 'ARCHIVE_FILE_PATH'",
				folder.getRoot().getPath());
		// DISPLAY_SEQUENCE 'Flow Diagram' makes this the order whose archive carries the diagram.
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, UID_ITEM_FLAG, DISPLAY_SEQUENCE) "
				+ "VALUES ('ARCH_1', 'WO-ARCH-1', 'CLOSE', 'N', 'Flow Diagram')");
		jdbc.update("INSERT INTO SFWID_ORDER_TEXT (ORDER_ID, TEXT) VALUES ('ARCH_1', 'Text of order 1')");
		// Two complete operation nodes stacked in column 1, rows 1 and 2. The link inserted next
		// joins N-10 to N-20 with matching end coordinates.
		jdbc.update("INSERT INTO SFWID_ORDER_NODE (ORDER_ID, NODE_ID, NODE_NO, NODE_TYPE, NODE_ROW, NODE_COLUMN, STATUS) "
				+ "VALUES ('ARCH_1', 'N-10', '10', 'Operation', 1, 1, 'COMPLETE'), ('ARCH_1', 'N-20', '20', 'Operation', 2, 1, 'COMPLETE')");
		jdbc.update("INSERT INTO SFWID_ORDER_LINK (ORDER_ID, LINK_ID, PRED_NODE_ID, SUCC_NODE_ID, PRED_NODE_ROW, PRED_NODE_COLUMN, "
				+ "SUCC_NODE_ROW, SUCC_NODE_COLUMN) VALUES ('ARCH_1', 'L-1', 'N-10', 'N-20', 1, 1, 2, 1)");
		jdbc.update("INSERT INTO SFFND_ARCHIVE_BATCH (ARCH_BATCH_NO, STATUS) VALUES ('ARCHTEST', 'ARCHIVE REVIEW')");
		SignedInUser.signIn("ARCHIVIST");

		orderArchiving.doArchivingProcessOnAllOrders("ARCH_1", "ARCHTEST", "REVIEW");

		String status = "SELECT STATUS FROM SFFND_ARCHIVE_DOCUMENT WHERE ARCH_BATCH_NO = 'ARCHTEST'";
		// The batch holds a single document, so queryForObject reads one status; polling continues
		// while it is PENDING, up to about 30 seconds.
		for (int i = 0; i < 60 && "PENDING".equals(jdbc.queryForObject(status, String.class)); i++) {
			Thread.sleep(500);
		}
		assertEquals("ARCHIVE REVIEW", jdbc.queryForObject(status, String.class));
		PDDocument pdf = PDDocument.load(new File(folder.getRoot(), "WO_1.pdf"));
		try {
			// The diagram must be an embedded file named Operational Flow Diagram.png in the PDF's
			// name tree.
			assertTrue(pdf.getDocumentCatalog().getNames().getEmbeddedFiles().getNames().containsKey("Operational Flow Diagram.png"));
		} finally {
			pdf.close();
		}
	}

	/** An alteration whose stored attachment is compressed data cut short is archived with the stored bytes, not left PENDING. */
	@Test
	public void anAlterationWithACutShortAttachmentIsArchived() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE PARAMETER_NAME = 'ARCHIVE_FILE_PATH'",
				folder.getRoot().getPath());
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, UID_ITEM_FLAG) VALUES ('ARCH_1', 'WO-ARCH-1', 'CLOSE', 'N')");
		jdbc.update("INSERT INTO SFWID_ORDER_TEXT (ORDER_ID, TEXT) VALUES ('ARCH_1', 'Text of order 1')");
		Deflater deflater = new Deflater();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 50; i++) {
			text.append("Line ").append(i).append(" of the drawing change.\n");
		}
		deflater.setInput(text.toString().getBytes("UTF-8"));
		deflater.finish();
		byte[] compressed = new byte[4096];
		int length = deflater.deflate(compressed);
		// Only the first length / 2 bytes are stored, so inflating the attachment reaches the end
		// of the data before the end of the stream.
		jdbc.update("INSERT INTO SFCORE_MM_OBJECT (OBJECT_ID, OBJECT_TAG, FORMAT, BINARY_DATA) VALUES ('M-ARCH', 'M-ARCH', 'txt', ?)",
				(Object) Arrays.copyOf(compressed, length / 2));
		jdbc.update("INSERT INTO SFWID_ALTERATION_DESC (ALT_ID, ALT_NO, ALTER_TYPE, ALT_REASON, ALT_STATUS, HIDE_ALT_FLAG, OBJECT_ID, UPDT_USERID, TIME_STAMP) "
				+ "VALUES ('ALT-ARCH', 'ALT-1', 'ORDER', 'Drawing change', 'COMPLETE', 'N', 'M-ARCH', 'SFMFG', SYSDATE)");
		// The task row links order ARCH_1 to the alteration, which points at the stored object
		// M-ARCH; SFFND_TASK gets a row with the same task ID.
		jdbc.update("INSERT INTO SFFND_ALTERATION_TASK (TASK_ID, ORDER_ID, ALT_ID) VALUES ('T-ARCH', 'ARCH_1', 'ALT-ARCH')");
		jdbc.update("INSERT INTO SFFND_TASK (TASK_ID) VALUES ('T-ARCH')");
		jdbc.update("INSERT INTO SFFND_ARCHIVE_BATCH (ARCH_BATCH_NO, STATUS) VALUES ('ARCHTEST', 'ARCHIVE REVIEW')");
		SignedInUser.signIn("ARCHIVIST");

		orderArchiving.doArchivingProcessOnAllOrders("ARCH_1", "ARCHTEST", "REVIEW");

		String status = "SELECT STATUS FROM SFFND_ARCHIVE_DOCUMENT WHERE ARCH_BATCH_NO = 'ARCHTEST'";
		for (int i = 0; i < 60 && "PENDING".equals(jdbc.queryForObject(status, String.class)); i++) {
			Thread.sleep(500);
		}
		// ARCHIVE REVIEW rather than PENDING shows the task finished despite the broken
		// attachment.
		assertEquals("ARCHIVE REVIEW", jdbc.queryForObject(status, String.class));
		PDDocument pdf = PDDocument.load(new File(folder.getRoot(), "WO_1.pdf"));
		try {
			// The attachment must still be embedded, under the name 00001-AL.txt.
			assertTrue(pdf.getDocumentCatalog().getNames().getEmbeddedFiles().getNames().containsKey("00001-AL.txt"));
		} finally {
			pdf.close();
		}
	}
}
