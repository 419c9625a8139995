/*
 * Writes archive PDFs for work orders seeded straight into the database and reads their text back
 * with PDFBox. Each test points ARCHIVE_FILE_PATH at a JUnit temporary folder, inserts an order,
 * calls generatePDFADocument with the order ID and loads the resulting file from that folder. The
 * class is @Transactional, so by default the Spring test runner rolls back the test's transaction
 * after each method, and the folder rule deletes the written files.
 */
package com.alvotor.solumina.pdf.arch.application.impl;

import static org.junit.Assert.assertTrue;

import com.alvotor.solumina.pdf.arch.application.ICreatePDFADocument;

import java.io.File;

import javax.sql.DataSource;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The archive PDF of a work order (bean createPDFADocument) as the archiving writes it into FOUNDATION/ARCHIVE_FILE_PATH.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class CreatePDFADocumentImplTest {

	@Autowired
	private ICreatePDFADocument createPDFADocument;

	@Autowired
	private DataSource dataSource;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void anOrderWithAHoldHasTheHoldsSection() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The archive path is pointed at the temporary folder, so the PDF lands where the test can
		// open it.
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE PARAMETER_NAME = 'ARCHIVE_FILE_PATH'",
				folder.getRoot().getPath());
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, UID_ITEM_FLAG, ALTER_LOCKED, SERIAL_FLAG, LOT_FLAG) VALUES ('ARCH_1', 'WO-ARCH-1', 'CLOSE', 'N', 'N', 'N', 'N')");
		jdbc.update("INSERT INTO SFWID_ORDER_TEXT (ORDER_ID, TEXT) VALUES ('ARCH_1', 'Order notes')");
		// The hold type is defined before the closed hold that names it; the hold carries the type
		// and stop type the PDF must show.
		jdbc.update("INSERT INTO SFWID_HOLD_TYPE_DEF (HOLD_TYPE) VALUES ('QUALITYHOLD')");
		jdbc.update("INSERT INTO SFWID_HOLDS (ORDER_ID, HOLD_ID, OPER_NO, HOLD_TYPE, STOP_TYPE, HOLD_STATUS, UPDT_USERID) "
				+ "VALUES ('ARCH_1', 'H-1', '10', 'QUALITYHOLD', 'ORDER STOP', 'CLOSED', 'SFMFG')");

		createPDFADocument.generatePDFADocument("ARCH_1");

		// try-with-resources closes the loaded document even when the assertion fails.
		try (PDDocument pdf = PDDocument.load(new File(folder.getRoot(), "WO_1.pdf"))) {
			String text = new PDFTextStripper().getText(pdf);
			// The extracted text is the assertion message, so a failure shows what the PDF held;
			// all three strings must appear.
			assertTrue(text, text.contains("Holds") && text.contains("QUALITYHOLD") && text.contains("ORDER STOP"));
		}
	}

	/** An order whose item UID flag was never set is archived with a blank flag (the header block used to stop on it). */
	@Test
	public void anOrderWithoutAnItemUidFlagIsArchived() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE PARAMETER_NAME = 'ARCHIVE_FILE_PATH'",
				folder.getRoot().getPath());
		// UID_ITEM_FLAG is left out of the column list, which is the case this test covers.
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ALTER_LOCKED, SERIAL_FLAG, LOT_FLAG) VALUES ('ARCH_2', 'WO-ARCH-2', 'CLOSE', 'N', 'N', 'N')");
		jdbc.update("INSERT INTO SFWID_ORDER_TEXT (ORDER_ID, TEXT) VALUES ('ARCH_2', 'Order notes')");

		createPDFADocument.generatePDFADocument("ARCH_2");

		try (PDDocument pdf = PDDocument.load(new File(folder.getRoot(), "WO_2.pdf"))) {
			String text = new PDFTextStripper().getText(pdf);
			// Finding the order number shows the file was written and its header rendered.
			assertTrue(text, text.contains("WO-ARCH-2"));
		}
	}
}
