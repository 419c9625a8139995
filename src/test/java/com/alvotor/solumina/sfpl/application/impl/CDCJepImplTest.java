/*
 * Drives CDCJepImpl directly, with Mockito mocks in place of its message, variable DAO,
 * parameters, data collection and external formula collaborators, so no Spring context or database
 * is needed. Each test builds variable rows with the static helpers and passes them to
 * testCDCFormula, testCDCExpression or testCDCFormulaUseRange. It then checks the returned value
 * and confirms that the message mock was never called.
 */
package com.alvotor.solumina.sfpl.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verifyZeroInteractions;
import static org.mockito.Mockito.when;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.IExternalFormula;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Calculated data collection formulas evaluated by CDCJepImpl the way CDCVariableImpl drives it:
 * the variable rows (VARIABLE_NAME, TEST_VALUE, FORMAT) as the DAO lists them, narrowed to the
 * ones the formula uses, then the formula tested against the data collection format.
 */
public class CDCJepImplTest {

	private static final String TYPE = "LENGTH";
	private static final String UOM = "MM";

	/**
	 * JUnit 4 creates a new instance for each test, so every test starts with fresh, unstubbed
	 * mocks.
	 */
	private final IMessage message = mock(IMessage.class);
	private final ICDCVariableDao cdcVariableDao = mock(ICDCVariableDao.class);
	private final IParameters parameters = mock(IParameters.class);
	private final IDataCollection dataCollection = mock(IDataCollection.class);
	private final IExternalFormula externalFormula = mock(IExternalFormula.class);

	private CDCJepImpl cdcJep;

	@Before
	public void setUp() {
		cdcJep = new CDCJepImpl();
		cdcJep.setMessage(message);
		cdcJep.setCdcVariableDao(cdcVariableDao);
		cdcJep.setParameters(parameters);
		cdcJep.setDataCollection(dataCollection);
		cdcJep.setExternalFormula(externalFormula);
		// Stubs the client short-date pattern; the date test writes START in this MM/dd/yyyy form
		// and builds its expected dates with the same pattern.
		when(parameters.getClientSessionParameter("@ShortDateFormat")).thenReturn("MM/dd/yyyy");
	}

	/**
	 * Package-private and static so the Spring context test can build its rows the same way.
	 */
	static Map<String, Object> variable(String name, String testValue, String format) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("VARIABLE_NAME", name);
		row.put("TEST_VALUE", testValue);
		row.put("FORMAT", format);
		return row;
	}

	@SafeVarargs
	private static List<Map<String, Object>> variables(Map<String, Object>... rows) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			list.add(row);
		}
		return list;
	}

	@Test
	public void sumsTheUsedVariablesAndRoundsToTheDecimalDigits() {
		Map<String, Object> l1 = variable("L1", "1.5", CDCJepImpl.DC_TYPE_NUMERIC);
		Map<String, Object> l2 = variable("L2", "2.25", CDCJepImpl.DC_TYPE_NUMERIC);
		Map<String, Object> n = variable("N", "3", CDCJepImpl.DC_TYPE_INTEGER);
		Map<String, Object> unused = variable("UNUSED", "7", CDCJepImpl.DC_TYPE_NUMERIC);
		String formula = "sum(l1, L2, n)";

		// The formula writes l1 and n in lower case, yet the expected list holds L1 and N, so the
		// name match ignores case; UNUSED is dropped and the rows keep their input order.
		List used = cdcJep.getUsedVariables(variables(l1, l2, n, unused), formula);
		assertEquals(variables(l1, l2, n), used);

		// 1.5 + 2.25 + 3 = 6.75, cut to one decimal with HALF_DOWN
		Object result = cdcJep.testCDCFormula(formula, used, "N", TYPE, CDCJepImpl.DC_TYPE_NUMERIC, false,
				Integer.valueOf(1), UOM);
		assertEquals("6.7", result);
		// Written with operators and given two decimal digits, the same sum stays 6.75.
		assertEquals("6.75", cdcJep.testCDCFormula("L1 + L2 + N", used, "N", TYPE, CDCJepImpl.DC_TYPE_NUMERIC,
				false, Integer.valueOf(2), UOM));
		// No call reached the message mock during any evaluation above.
		verifyZeroInteractions(message);
	}

	@Test
	public void addsDaysAndMonthsToADateVariable() throws Exception {
		List<Map<String, Object>> rows = variables(variable("START", "01/15/2024", CDCJepImpl.DC_TYPE_DATE),
				variable("DAYS", "10", CDCJepImpl.DC_TYPE_INTEGER));
		SimpleDateFormat mmddyyyy = new SimpleDateFormat("MM/dd/yyyy");

		// Ten days after 01/15/2024 is 01/25/2024; testCDCExpression returns the Date itself, and
		// adding an integer to a date with plain + gives the same day.
		assertEquals(mmddyyyy.parse("01/25/2024"),
				cdcJep.testCDCExpression("ADDDATE(\"day\", DAYS, START)", TYPE, "Formula", rows, UOM));
		assertEquals(mmddyyyy.parse("01/25/2024"), cdcJep.testCDCExpression("START + DAYS", TYPE, "Formula", rows, UOM));
		// a month after January 15th is 31 days later, shown as a whole number for an Integer result
		assertEquals("31", cdcJep.testCDCFormula("BETWEEN(\"day\", ADDDATE(\"month\", 1, START), START)", rows, "N",
				TYPE, CDCJepImpl.DC_TYPE_INTEGER, false, null, UOM));
		verifyZeroInteractions(message);
	}

	@Test
	public void appliesStringFunctionsToATextVariable() {
		List<Map<String, Object>> rows = variables(variable("SERIAL", "ab-123-x", CDCJepImpl.DC_TYPE_TEXT));

		// REPLACE drops both hyphens (ab123x) and UPPER turns that into AB123X; CAPTURE then
		// returns the part of SERIAL that matches [0-9]+, which is 123.
		assertEquals("AB123X", cdcJep.testCDCFormula("UPPER(REPLACE(SERIAL, \"-\", \"\"))", rows, "N", TYPE,
				CDCJepImpl.DC_TYPE_ALPHANUMERIC, false, null, UOM));
		assertEquals("123", cdcJep.testCDCFormula("CAPTURE(\"[0-9]+\", SERIAL)", rows, "N", TYPE,
				CDCJepImpl.DC_TYPE_ALPHANUMERIC, false, null, UOM));
		verifyZeroInteractions(message);
	}

	@Test
	public void aUseRangeComparesTheVariables() {
		List<Map<String, Object>> rows = variables(variable("L1", "1.5", CDCJepImpl.DC_TYPE_NUMERIC),
				variable("L2", "2.25", CDCJepImpl.DC_TYPE_NUMERIC));

		assertTrue(cdcJep.testCDCFormulaUseRange("L1 > 1 && L2 < 3", rows, TYPE, false, UOM));
		assertFalse(cdcJep.testCDCFormulaUseRange("L1 >= 2 || L2 == 3", rows, TYPE, false, UOM));
		verifyZeroInteractions(message);
	}
}
