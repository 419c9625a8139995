/*
 * Tests the pick-list parser alone, with its DAO replaced by a Mockito mock, so no Spring context
 * or database is started. Each call builds a new parser through parser(), and all of them share
 * the one mock.
 */
package com.alvotor.solumina.sffnd.application.impl;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.alvotor.solumina.sffnd.dao.IParsePicklistDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The pick-list parser splits delimited values, and expands "***all***" from the DAO with the
 * fixed trailing entries of each information type.
 */
public class ParsePicklistImplTest {

	private final IParsePicklistDao dao = mock(IParsePicklistDao.class);

	/**
	 * The DAO is set before any parse; calls that are not stubbed return Mockito's empty defaults.
	 */
	private ParsePicklistImpl parser() {
		ParsePicklistImpl parser = new ParsePicklistImpl();
		parser.setParsePicklistDao(dao);
		return parser;
	}

	@Test
	public void splitsADelimitedListAndGivesNothingForNoneOrNoDelimiter() {
		assertEquals(Arrays.asList("A", "B", "C"), parser().parsePickList("PROJECT", "A;B;C", ";", null));
		// The ***none*** marker and a null delimiter both give an empty list rather than null.
		assertEquals(Collections.emptyList(), parser().parsePickList("PROJECT", "***none***", ";", null));
		assertEquals(Collections.emptyList(), parser().parsePickList("PROJECT", "A;B", null, null));
	}

	@Test
	public void expandsAllProgramsWithNotApplicableAndAny() {
		Map<String, String> row = Collections.singletonMap("PROGRAM", "P1");
		List<Map<String, String>> rows = Collections.singletonList(row);
		// Only selectProgram with the argument "N" is stubbed; its P1 row comes first, and N/A and
		// ANY follow it.
		when(dao.selectProgram("N")).thenReturn(rows);
		assertEquals(Arrays.asList("P1", "N/A", "ANY"), parser().parsePickList("PROGRAM", "***all***", ";", null));
	}
}
