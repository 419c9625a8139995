package com.alvotor.solumina.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rows of one table held for a data migration (TableData).
 */
public class TableDataTest {

	/** REF-1.2 in a text is replaced by NEW$1 as written, and REF-142 beside it is left alone. */
	@Test
	public void replaceInTextReplacesTheValuesAsWritten() {
		TableData data = new TableData("SFFND_TEXT", new String[] { "REF_ID" });
		data.setColumnNames(new String[] { "REF_ID", "TEXT" });
		data.appendRow(new Row(new String[] { "R1", "see REF-1.2, not REF-142" }));

		assertTrue(data.replaceInText("TEXT", "REF-1.2", "NEW$1"));
		assertEquals("see NEW$1, not REF-142", data.getRows().get(0).getColumnValues()[1]);
	}
}
