/*
 * Draws the holds table of an order into a fresh PDFBox document and reads each page back as text
 * with PDFTextStripper, checking the page break, the case without holds and the wrapping of long
 * cell text. setUp sets an empty caption list, opens the document and creates its first page, and
 * tearDown closes the document. Orders are Mockito mocks whose getHolds returns the prepared set.
 */
package com.alvotor.solumina.pdf.arch.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.alvotor.common.PDFUtils;
import com.alvotor.solumina.pdf.arch.core.BaseTable;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.core.TableGenerator;
import com.alvotor.solumina.sfwid.domain.Holds;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The archive's holds block laid out as a table over pages with PDFBox, read back with
 * PDFTextStripper.
 */
public class OrderHoldsBlockTest {

	private PDDocument document;
	private PDPage firstPage;

	@Before
	public void setUp() {
		// the archive sets the captions of the user's language before the blocks are drawn
		PDFUtils.setTranslatedCaptionsMap(Collections.<Map<String, Object>> emptyList());
		document = new PDDocument();
		firstPage = PDFUtils.createPage(document);
	}

	@After
	public void tearDown() throws IOException {
		document.close();
	}

	private static Holds hold(int i) {
		Holds hold = new Holds();
		// Oper no is i*10 padded to at least three digits and hold type is HT plus i in three
		// digits, e.g. i = 7 gives 070 and HT007; all 120 hold types have the same width, so none
		// is a prefix of another.
		hold.setOperNo(String.format("%03d", i * 10));
		hold.setHoldType(String.format("HT%03d", i));
		hold.setStopType("STOP");
		hold.setUpdtUserid("SFMFG");
		hold.setTimeStamp(new Date(0));
		return hold;
	}

	/** The order as the archive reads it (an order row needs the services of the root context). */
	private static OrderDesc order(Set<Holds> holds) {
		OrderDesc order = mock(OrderDesc.class);
		when(order.getHolds()).thenReturn(holds);
		return order;
	}

	/**
	 * Start and end page are both set to the one 1-based page, so only that page's text comes
	 * back.
	 */
	private String text(int page) throws IOException {
		PDFTextStripper stripper = new PDFTextStripper();
		stripper.setStartPage(page);
		stripper.setEndPage(page);
		return stripper.getText(document);
	}

	@Test
	public void holdsRunOntoANewPageUnderTheRepeatedTitle() throws Exception {
		Set<Holds> holds = new LinkedHashSet<Holds>();
		// 120 holds are more than the first page takes, which forces the block onto a second page.
		for (int i = 0; i < 120; i++) {
			holds.add(hold(i));
		}
		OrderDesc order = order(holds);

		OrderHoldsBlock block = new OrderHoldsBlock(document, firstPage, PDFUtils.getStartPositionOfPage(firstPage), order);
		float y = block.generate();

		assertEquals(2, document.getNumberOfPages());
		assertTrue("the block ends on the new page", block.getPage() != firstPage && y > 20);
		String first = text(1);
		String second = text(2);
		assertTrue(first.contains("Holds") && first.contains("Oper No") && first.contains("HT000"));
		assertTrue("the title is drawn again on the new page", second.contains("Holds"));
		assertTrue(second.contains("HT119"));
		for (int i = 0; i < 120; i++) {
			String type = String.format("HT%03d", i);
			// Exclusive or: each hold type must show on exactly one page, neither lost at the
			// break nor drawn twice.
			assertTrue(type + " drawn once", first.contains(type) ^ second.contains(type));
		}
	}

	@Test
	public void anOrderWithoutHoldsDrawsNothing() throws Exception {
		// getHolds returns null here, not an empty set.
		OrderDesc order = order(null);
		float start = PDFUtils.getStartPositionOfPage(firstPage);

		float y = new OrderHoldsBlock(document, firstPage, start, order).generate();

		// A y equal to the start position means nothing was drawn.
		assertEquals(start, y, 0f);
		assertEquals(1, document.getNumberOfPages());
		assertEquals("", text(1).trim());
	}

	@Test
	public void aLongTextBreaksIntoLinesAndTheRowGrows() throws Exception {
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < 60; i++) {
			words.append("word").append(i).append(' ');
		}
		float start = PDFUtils.getStartPositionOfPage(firstPage);
		BaseTable table = new TableGenerator().createTable("Notes", document, firstPage, start);
		Row row = table.createRow(10);
		row.createCell(25, words.toString().trim(), true);
		row.createCell(75, "short");

		float y = table.draw();

		// A drop of more than four times the row height of 10 means the cell grew over several
		// lines.
		assertTrue("several lines high", start - y > 4 * 10);
		// Collapsing whitespace turns line breaks into spaces, so a word followed by a space or
		// ending the text was not split; the trailing space also keeps word1 from matching inside
		// word10.
		String text = text(1).replaceAll("\\s+", " ");
		for (int i = 0; i < 60; i++) {
			assertTrue("word" + i + " kept whole", text.contains("word" + i + " ") || text.endsWith("word" + i));
		}
	}
}
