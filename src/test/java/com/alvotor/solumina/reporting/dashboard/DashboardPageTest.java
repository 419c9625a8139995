/*
 * Renders the reporting dashboard and its chart pages in WicketTester against the beans of the
 * Spring test context and checks what each user sees. Before each test, a DashboardApplication is
 * started whose init first stores a proxy of the root context in the servlet context, under the
 * attribute Spring's web support reads. Tests sign in with chosen privileges, render DashboardPage
 * or ChartPage, and search the markup for tab titles, chart labels and values. The chart tests
 * seed snapshot, order and inspection rows in a rolled-back transaction and also follow a chart's
 * CSV link.
 */
package com.alvotor.solumina.reporting.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.reporting.data.DataPopulationService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.wicket.PageParameters;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.WebApplicationContext;

/**
 * The reporting dashboard (DashboardApplication, home DashboardPage) rendered by WicketTester over
 * the chart beans and services of the root context: one tab per chart group the user may view.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DashboardPageTest {

	@Autowired
	private ApplicationContext root;

	@Autowired
	private DataSource dataSource;

	@Autowired
	private DataPopulationService dataPopulationService;

	private WicketTester tester;

	@Before
	public void startTheDashboard() {
		final ApplicationContext beans = root;
		tester = new WicketTester(new DashboardApplication() {
			@Override
			protected void init() {
				// Stored before super.init() so the context is already in place when the base
				// application initializes.
				getServletContext().setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, webContext(beans));
				super.init();
			}
		});
	}

	@After
	public void stop() {
		// Destroys the tester's application and clears the signed-in user, so privileges do not
		// carry into the next test.
		tester.destroy();
		SignedInUser.signOut();
	}

	/** The root context as the WebApplicationContext ContextLoaderListener publishes. */
	private static WebApplicationContext webContext(final ApplicationContext root) {
		// A JDK proxy implements WebApplicationContext and forwards each call, by reflection, to
		// the same method on the given context.
		return (WebApplicationContext) Proxy.newProxyInstance(DashboardPageTest.class.getClassLoader(),
				new Class[] { WebApplicationContext.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						try {
							return method.invoke(root, args);
						} catch (InvocationTargetException e) {
							// Unwraps the reflection wrapper so callers see the exception the
							// context itself threw.
							throw e.getCause();
						}
					}
				});
	}

	private static void signIn(String... privileges) {
		// Every test signs in as SFMFG. Only the privileges differ, and they decide which tabs and
		// charts render.
		SignedInUser.signIn("SFMFG", privileges);
	}

	private String render() {
		// Fails unless DashboardPage itself was rendered, rather than some other page, and returns
		// its HTML.
		tester.startPage(DashboardPage.class, new PageParameters());
		tester.assertRenderedPage(DashboardPage.class);
		return tester.getServletResponse().getDocument();
	}

	@Test
	public void showsTheChartGroupsAndAlertsTheUserMayView() {
		signIn("ALERTS_EDIT", "RPT_BACKLOG_VIEW");
		String page = render();
		assertTrue(page, page.contains("Alerts") && page.contains("Backlog"));

		// Index 1 is the second tab, Backlog, because Alerts comes first for this user. Passing
		// true sends the click as an Ajax request.
		tester.clickLink("tabs:tabs-container:tabs:1:link", true);

		String tab = tester.getServletResponse().getDocument();
		assertTrue(tab, tab.contains("Backlog by Work Center") && tab.contains("Backlog Trend"));
	}

	@Test
	public void listsTheAlertTypesOnTheAlertsTab() {
		signIn("ALERTS_EDIT");
		render();

		tester.clickLink("tabs:tabs-container:tabs:0:link", true);

		String tab = tester.getServletResponse().getDocument();
		assertTrue(tab, tab.contains("User Lock Alert") && tab.contains("A user is locked after too many failed logins"));
	}

	@Test
	public void hidesTheChartGroupsWhoseViewPrivilegeTheUserLacks() {
		signIn("RPT_CYCLETIME_VIEW");
		String page = render();

		assertTrue(page, page.contains("Cycle Time"));
		// Only RPT_CYCLETIME_VIEW is granted, so the other groups' titles and the Alerts tab must
		// be absent.
		assertFalse(page, page.contains("Backlog") || page.contains("Schedule Performance") || page.contains("Alerts"));
	}

	/** The chart page of a chart (ChartPage, parameter n, then names and values) as the dashboard's chart links open it. */
	private String chart(String name, String... more) {
		PageParameters parameters = new PageParameters();
		// Every value goes in as a one-element String array. more is read as name/value pairs, so
		// its length must be even.
		parameters.put("n", new String[] { name });
		for (int i = 0; i < more.length; i += 2) {
			parameters.put(more[i], new String[] { more[i + 1] });
		}
		tester.startPage(ChartPage.class, parameters);
		tester.assertRenderedPage(ChartPage.class);
		return tester.getServletResponse().getDocument();
	}

	/** The chart page's "Download Data (CSV)" link of a chart, followed as a browser follows it. */
	private String csv(String name) {
		String page = chart(name);
		// Captures the href of the anchor whose text is the CSV link, without any leading ../
		// segments.
		Matcher link = Pattern.compile("href=\"(?:\\.\\./)*([^\"]*)\"[^>]*>Download Data \\(CSV\\)").matcher(page);
		assertTrue(page, link.find());
		// Sets up a fresh request whose URL is the link with &amp; unescaped, runs one request
		// cycle, and requires a text/csv response.
		tester.setupRequestAndResponse();
		tester.getServletRequest().setURL(link.group(1).replace("&amp;", "&"));
		tester.processRequestCycle();
		assertTrue(tester.getServletResponse().getContentType().startsWith("text/csv"));
		return tester.getServletResponse().getDocument();
	}

	@Test
	@Transactional
	public void theChartsShowTheLatestSnapshotAndTheTrendOfBoth() {
		// Whole days since the epoch, computed from UTC milliseconds, the same numbering snapshot
		// ids use. today - 7 is therefore the id of a snapshot a week back.
		long today = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// a week ago one late operation of 40 hours; today's snapshot of an open order: 6 hours late at WC-A, 5 due at WC-B
		jdbc.update("INSERT INTO SFRPT_SNAPSHOT (SNAPSHOT_ID, SNAPSHOT_DATE) VALUES (?, SYSDATE - 7)", today - 7);
		jdbc.update("INSERT INTO SFRPT_OPERATION (SNAPSHOT_ID, PART_NO, OPER_NO, WORK_LOC, WORK_DEPT, WORK_CENTER, PROJECT, PROGRAM, "
				+ "BACKLOG, CYCLE_TIME_RATIO, SCHED_FINISH_PERFORMANCE, OPER_NUMBER) VALUES (?, 'PART-OLD', '10', 'N/A', 'N/A', 'WC-OLD', 'N/A', 'N/A', 40, 50, -8, 1)",
				today - 7);
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, PART_NO, ORDER_STATUS, ORDER_QTY) VALUES ('DASH-1', 'WO-DASH-1', 'PART-1', 'ACTIVE', 1)");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('DL', 'DL')");
		jdbc.update("INSERT INTO SFFND_WORK_DEPT_DEF (LOCATION_ID, DEPARTMENT_ID, WORK_DEPT) VALUES ('DL', 'DD', 'DD')");
		for (String center : new String[] { "WC-A", "WC-B" }) {
			jdbc.update("INSERT INTO SFFND_WORK_CENTER_DEF (LOCATION_ID, DEPARTMENT_ID, CENTER_ID, WORK_CENTER) VALUES ('DL', 'DD', ?, ?)", center, center);
		}
		// The bound offset is cast to NUMBER so it is added to SYSDATE as a number of days. For
		// example, -1 gives yesterday.
		String operation = "INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, EXE_ORDER, ASGND_LOCATION_ID, ASGND_DEPARTMENT_ID, "
				+ "ASGND_CENTER_ID, SCHED_DUR_HOURS_SETUP, SCHED_END_DATE) VALUES ('DASH-1', ?, -1, ?, ?, 'DL', 'DD', ?, ?, SYSDATE + CAST(? AS NUMBER))";
		jdbc.update(operation, 1, "10", 1, "WC-A", 6, -1);
		jdbc.update(operation, 2, "20", 2, "WC-B", 5, 5);
		// Taken after the seed rows, so today's snapshot includes DASH-1's two operations.
		dataPopulationService.createDataSnapshot();
		signIn("RPT_BACKLOG_VIEW", "RPT_CYCLETIME_VIEW", "RPT_SCHEDPERF_VIEW");

		String backlog = chart("backlogByWorkCenter");
		assertTrue(backlog, backlog.contains("WC-A") && backlog.contains("WC-B") && !backlog.contains("WC-OLD"));
		String trend = chart("backlogTrend");
		// The trend covers both snapshots: 40 hours from the week-old one and 6 + 5 = 11 hours
		// from today's.
		assertTrue(trend, trend.contains(">40<") && trend.contains(">11<"));
		String cycleTime = chart("cycleTimeByPart");
		assertTrue(cycleTime, cycleTime.contains("PART-1") && !cycleTime.contains("PART-OLD"));
		String finish = chart("schedulePerformance");
		assertTrue(finish, finish.contains("On Time") && finish.contains("Late"));

		// The header quotes "Backlog, hours" because it contains a comma. Rows end in CRLF and
		// list only the latest snapshot's work centers, so WC-OLD is absent.
		assertEquals("Work Center,\"Backlog, hours\"\r\nWC-A,6\r\nWC-B,5\r\n", csv("backlogByWorkCenter"));
		String trendData = csv("backlogTrend");
		assertTrue(trendData, trendData.startsWith("Snapshot,\"Backlog, hours\"\r\n") && trendData.contains(",40\r\n") && trendData.contains(",11\r\n"));
	}

	@Test
	@Transactional
	public void theSupplierDppmChartShowsEachMonthOfReceipts() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String receipt = "INSERT INTO SFSQA_INSP_ORDER_DESC (INSP_ORDER_ID, RESP_LOCATION_ID, STATUS, INSP_ORDER_QTY, REJECTED_QTY, DATE_CREATED) "
				+ "VALUES (?, 'SUP-A', 'COMPLETE', ?, ?, ADD_MONTHS(SYSDATE, ?))";
		// IO-1 is this month's receipt, with 2 of 100 rejected: 2 / 100 * 1,000,000 = 20000 DPPM.
		// IO-2, with no rejects, falls one month earlier.
		jdbc.update(receipt, "IO-1", 100, 2, 0);
		jdbc.update(receipt, "IO-2", 200, 0, -1);
		Calendar month = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		String thisMonth = format.format(month.getTime());
		// Moves back one month to get the yyyy-MM label that IO-2's receipt should produce.
		month.add(Calendar.MONTH, -1);

		String page = chart("dppmGraph", "supplier", "SUP-A");
		assertTrue(page, page.contains(thisMonth) && page.contains(">20000<") && page.contains(format.format(month.getTime())));
	}
}
