/*
 * Renders the admin console in WicketTester over the Spring root context of the test runner, which
 * is published to the application's servlet context as its root web application context. Each test
 * signs a user in with chosen privileges, starts AdminPage, opens a tab by its index in the
 * component path, and checks the rendered markup, a component, a label or rows read back with
 * JdbcTemplate. A fresh tester is built before each test and destroyed after it, and the signed-in
 * user is signed out then. Tests that change rows either run in a rolled-back transaction or
 * delete their rows themselves.
 */
package com.alvotor.solumina.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.admin.bis.BISTestInboundMessagePanel;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Timestamp;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.wicket.AbortException;
import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.util.tester.FormTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.WebApplicationContext;

/**
 * The admin console (AdminApplication, home AdminPage) rendered by WicketTester over the beans of
 * the root context, as the web application finds it in its servlet context.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class AdminPageTest {

	/**
	 * The context the Spring runner loads from applicationContext.xml, handed to every console
	 * built in startTheConsole.
	 */
	@Autowired
	private ApplicationContext root;

	/**
	 * Built anew before each test and destroyed after it, so no page or session state carries over
	 * between tests.
	 */
	private WicketTester tester;

	/**
	 * Holds the CSV written by the translation import test; JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The anonymous AdminApplication overrides init() only to place the root context into its
	 * servlet context.
	 */
	@Before
	public void startTheConsole() {
		// The anonymous application reads the context from this final local.
		final ApplicationContext beans = root;
		tester = new WicketTester(new AdminApplication() {
			@Override
			protected void init() {
				// Set before super.init(), so the context is already in the servlet context while
				// the application initialises, under the same key ContextLoaderListener uses.
				getServletContext().setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, webContext(beans));
				super.init();
			}
		});
	}

	@After
	public void stop() {
		// The signed-in user is not part of the tester, so it is cleared separately; otherwise it
		// would remain for the next test.
		tester.destroy();
		SignedInUser.signOut();
	}

	/** The root context as the WebApplicationContext ContextLoaderListener publishes. */
	private static WebApplicationContext webContext(final ApplicationContext root) {
		// The proxy implements only WebApplicationContext and forwards each call, including
		// toString, equals and hashCode, reflectively to root with the same arguments.
		return (WebApplicationContext) Proxy.newProxyInstance(AdminPageTest.class.getClassLoader(), new Class[] { WebApplicationContext.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						try {
							return method.invoke(root, args);
						} catch (InvocationTargetException e) {
							// Rethrowing the cause makes callers see the exception root threw
							// rather than the reflective wrapper, which the proxy would otherwise
							// turn into an UndeclaredThrowableException.
							throw e.getCause();
						}
					}
				});
	}

	private static void signIn(String... privileges) {
		SignedInUser.signIn("SFMFG", privileges);
	}

	@Test
	public void showsTheAdministratorTheGlobalParameters() {
		signIn("@SoluminaDBA");
		tester.startPage(AdminPage.class, new PageParameters());
		tester.assertRenderedPage(AdminPage.class);
		assertTrue(tester.getServletResponse().getDocument().contains("Scheduled Jobs"));

		// Tab indices count from 0, so 4 is the fifth tab; the second argument makes it an Ajax
		// click.
		tester.clickLink("tabs:tabs-container:tabs:4:link", true);

		String tab = tester.getServletResponse().getDocument();
		// The whole markup is the assertion message, so a failure shows what the tab rendered.
		assertTrue(tab, tab.contains("USER_LOGIN_FAILED_LIMIT"));
	}

	@Test
	public void changesTheRootLogLevelOnTheLoggingTab() {
		signIn("@SoluminaDBA");
		tester.startPage(AdminPage.class, new PageParameters());
		// Index 7 opens the logging tab with the log4j form.
		tester.clickLink("tabs:tabs-container:tabs:7:link", true);

		// A local that shadows the context field: log4j's root logger, whose level the form
		// changes.
		Logger root = Logger.getRootLogger();
		// The level is restored in the finally block, so other tests keep their logging even if
		// the assertion fails.
		Level level = root.getLevel();
		try {
			FormTester form = tester.newFormTester("tabs:panel:log4jConfigContainer:log4jConfigForm");
			// The second entry of the level choice, which the test expects to be DEBUG.
			form.select("logLevelChoice", 1);
			form.submit("changeLogLevel");
			assertEquals(Level.DEBUG, root.getLevel());
		} finally {
			root.setLevel(level);
		}
	}

	@Test
	public void showsNoAdministrationToAUserWithoutTheDbaPrivilege() {
		// A user holding only a view privilege and no DBA privilege.
		signIn("SFSQA_INSP_ORDER_VIEW");
		tester.startPage(AdminPage.class, new PageParameters());

		tester.assertRenderedPage(AdminPage.class);
		String page = tester.getServletResponse().getDocument();
		assertTrue(page.contains("Solumina IBA"));
		// Both the home tab's heading and the parameters tab's title must be missing, while the
		// page itself still renders.
		assertFalse(page, page.contains("Scheduled Jobs") || page.contains("Global Parameters"));
	}

	@Test
	public void exportsTheTextsOfALanguageAndImportsTheirTranslationBack() throws Exception {
		signIn("@SoluminaDBA");
		// languageForm restarts the page, so the export and import forms each come from a fresh
		// render.
		FormTester export = languageForm("exportForm");
		export.select("exportSourceLanguageCode", 0);
		// Source index 0 and target index 4, which the expected header shows as en and zh.
		export.select("exportTargetLanguageCode", 4);
		try {
			// The panel writes the download into the response and ends the request with
			// AbortException, so the document read next is the CSV.
			export.submit("exportButton1");
		} catch (AbortException downloaded) {
			// the panel ends the request once the file is written
		}
		String csv = tester.getServletResponse().getDocument();
		// Rows end in CRLF, the columns are MSG_ID, STYPE, source and target, and a text without
		// translation has an empty last column.
		assertTrue(csv, csv.startsWith("MSG_ID,STYPE,en,zh\r\n") && csv.contains("\r\nMFI_20381,,The entry does not exist.,\r\n"));

		// the translator keeps one text as it is
		File file = folder.newFile("en-zh.csv");
		// Filling the empty target column of one row with the same English text gives exactly one
		// translated row.
		FileUtils.writeStringToFile(file, csv.replace("The entry does not exist.,", "The entry does not exist.,The entry does not exist."), "UTF-8");
		FormTester importer = languageForm("importForm");
		importer.select("importSourceLanguageCode", 0);
		importer.select("importTargetLanguageCode", 4);
		importer.setFile("fileInput", new org.apache.wicket.util.file.File(file), "text/csv");
		// The import reads the file against the same en and zh pair chosen for the export.
		importer.submit();

		JdbcTemplate jdbc = new JdbcTemplate(root.getBean("dataSource", DataSource.class));
		// Exactly one zh row exists after the import: the filled one, while rows with an empty
		// target are not stored.
		assertEquals("[{MSG_ID=MFI_20381, MSG_TEXT=The entry does not exist.}]",
				jdbc.queryForList("SELECT MSG_ID, MSG_TEXT FROM SFCORE_MESSAGES WHERE LANGUAGE_CODE = 'zh'").toString());
		// This test is not @Transactional, so it deletes the zh rows itself; the delete runs only
		// when the assertion before it passes.
		jdbc.update("DELETE FROM SFCORE_MESSAGES WHERE LANGUAGE_CODE = 'zh'");
	}

	/** The Test Inbound Message window opens with no service to choose when every inbound service is disabled. */
	@Test
	@Transactional
	public void opensTheInboundTestWindowWithNoServiceWhenAllInboundServicesAreDisabled() {
		signIn("@SoluminaDBA");
		// Disables every inbound service inside the test transaction, which the runner rolls back
		// afterwards.
		new JdbcTemplate(root.getBean("dataSource", DataSource.class)).update("UPDATE SFBIS_SERVICE_DEF SET ENABLED_FLAG = 'N' WHERE DIRECTION_INDICATOR = 'INBOUND'");
		tester.startPage(AdminPage.class, new PageParameters());
		tester.clickLink("tabs:tabs-container:tabs:5:link", true);

		// Opens the modal window whose content is the test inbound panel.
		tester.clickLink("tabs:panel:testInbound", true);

		tester.assertComponent("tabs:panel:updateWindow:content", BISTestInboundMessagePanel.class);
		// With no enabled inbound service, the services choice lists nothing.
		assertEquals(0, ((DropDownChoice<?>) tester.getComponentFromLastRenderedPage("tabs:panel:updateWindow:content:form:services")).getChoices().size());
	}

	/**
	 * The Toggle Flags window of the BIS Admin tab shows the stored flags of the services, so saving it unchanged
	 * keeps them.
	 */
	@Test
	@Transactional
	public void keepsTheStoredServiceFlagsWhenTheFlagsWindowIsSavedUnchanged() {
		signIn("@SoluminaDBA");
		JdbcTemplate jdbc = new JdbcTemplate(root.getBean("dataSource", DataSource.class));
		String flags = "SELECT SERVICE_NAME, ENABLED_FLAG, REPLY_ENABLED_FLAG, LOGGING_FLAG FROM SFBIS_SERVICE_DEF ORDER BY SERVICE_NAME";
		// The flags before the window opens, kept as text to compare after the save.
		String stored = jdbc.queryForList(flags).toString();
		tester.startPage(AdminPage.class, new PageParameters());
		tester.clickLink("tabs:tabs-container:tabs:5:link", true);
		tester.clickLink("tabs:panel:toggleFlags", true);
		tester.clickLink("tabs:panel:bisContainer:tableLink", true);

		// Building the FormTester fills the request with the values the form shows, so the Ajax
		// submit posts the flags unchanged.
		tester.newFormTester("tabs:panel:updateWindow:content:form");
		tester.executeAjaxEvent("tabs:panel:updateWindow:content:form:submit", "onclick");

		// At least one stored Y is required, so a save that cleared the flags to N would change
		// the snapshot.
		assertTrue(stored, stored.contains("ENABLED_FLAG=Y"));
		assertEquals(stored, jdbc.queryForList(flags).toString());
	}

	/**
	 * The Users Count tab, with its 30-day graphs, charts the largest snapshot of concurrent sessions of each day.
	 */
	@Test
	@Transactional
	public void showsTheLargestConcurrentSessionsOfTheDayOnTheUsersCountTab() {
		signIn("@SoluminaDBA");
		JdbcTemplate jdbc = new JdbcTemplate(root.getBean("dataSource", DataSource.class));
		// Three snapshots at noon of today (TRUNC(SYSDATE) + 0.5): FULL USER 2 and SUPPLIER USER 1
		// not unique by IP, and FULL USER 7 unique by IP.
		for (Object[] snapshot : new Object[][] { { "FULL USER", 2, "N" }, { "SUPPLIER USER", 1, "N" }, { "FULL USER", 7, "Y" } }) {
			jdbc.update("INSERT INTO SFCORE_CONCURRENT_USERS (LICENSE_TYPE, MAX_LICENSE_TYPE_COUNT, TIME_STAMP, UNIQUE_BY_IP_FLAG) "
					+ "VALUES (?, ?, TRUNC(SYSDATE) + 0.5, ?)", snapshot);
		}
		PageParameters graphs = new PageParameters();
		// The page parameter that makes the Users Count tab include its 30-day graphs.
		graphs.put("showLast30DayGraphs", "y");
		tester.startPage(AdminPage.class, graphs);
		tester.clickLink("tabs:tabs-container:tabs:9:link", true);

		// the unique sessions of the day (7), and all its sessions (2 + 1)
		String tab = tester.getServletResponse().getDocument().replaceAll("\\s+", " ");
		// The unique-by-IP total is the single Y snapshot, 7, while the other total, checked last,
		// sums the N snapshots 2 + 1 = 3.
		assertTrue(tab, tab.contains("\"name\" : \"TOTAL\", \"type\" : \"line\", \"data\" : [ 7 ]"));
		assertTrue(tab, tab.contains("\"name\" : \"SUPPLIER USER\", \"type\" : \"column\", \"data\" : [ 1 ]"));
		assertTrue(tab, tab.contains("\"name\" : \"TOTAL\", \"type\" : \"line\", \"data\" : [ 3 ]"));
	}

	/**
	 * The Users Count tab counts the live sessions of each licence type: those with a heartbeat in the last 15 minutes,
	 * of a client (not WEB) that gave its APPINIID.
	 */
	@Test
	@Transactional
	public void countsTheLiveSessionsOfEachLicenceTypeOnTheUsersCountTab() {
		signIn("@SoluminaDBA");
		// From insertSessions only OPERATOR1 (FULL USER) and CELL1 (MACHINE USER) count: BROWSER1
		// is a WEB session and VENDOR1's heartbeat is 20 minutes old, so SUPPLIER USER shows 0 and
		// the total 2.
		insertSessions(new JdbcTemplate(root.getBean("dataSource", DataSource.class)));
		tester.startPage(AdminPage.class, new PageParameters());
		tester.clickLink("tabs:tabs-container:tabs:9:link", true);

		String form = "tabs:panel:usersCountContainer:usersCountForm:currentConcurrent";
		tester.assertLabel(form + "FullUserSessionIrrespectiveOfIP", "1");
		tester.assertLabel(form + "MachineUserSessionIrrespectiveOfIP", "1");
		tester.assertLabel(form + "SupplierUserSessionIrrespectiveOfIP", "0");
		tester.assertLabel(form + "TotalUserSessionIrrespectiveOfIP", "2");
	}

	/**
	 * Four sessions of users of three licence types: a FULL USER's and a MACHINE USER's client sessions whose heartbeat
	 * is 5 minutes old, another FULL USER's WEB session, and a SUPPLIER USER's client session whose heartbeat is 20
	 * minutes old.
	 */
	public static void insertSessions(JdbcTemplate jdbc) {
		// Each row gives the licence type, user id, connection type and heartbeat age in minutes.
		for (Object[] session : new Object[][] { { "FULL USER", "OPERATOR1", "CLIENT", 5 }, { "MACHINE USER", "CELL1", "CLIENT", 5 },
				{ "FULL USER", "BROWSER1", "WEB", 5 }, { "SUPPLIER USER", "VENDOR1", "CLIENT", 20 } }) {
			jdbc.update("INSERT INTO SFFND_LICENSE_USERS (LICENSE_NAME, USERID) VALUES (?, ?)", session[0], session[1]);
			// Every session gets the same IP address and APPINIID, and a heartbeat its age in
			// minutes earlier: 20 gives 20 * 60000 = 1,200,000 ms; the long literal keeps the
			// product in long arithmetic.
			jdbc.update("INSERT INTO SFCORE_CONNECTION_DESC (CONNECTION_ID, USERID, CONNECTION_TYPE, IPADDRESS, APPINIID, HEARTBEAT_TIMESTAMP) "
					+ "VALUES (?, ?, ?, '10.0.0.1', 'solumina.ini', ?)", "CONN-" + session[1], session[1], session[2],
					new Timestamp(System.currentTimeMillis() - (Integer) session[3] * 60000L));
		}
	}

	/** A form of the Internationalization tab, freshly shown. */
	private FormTester languageForm(String form) {
		// Restarting the page and opening tab 6 gives each caller a freshly rendered form of that
		// tab.
		tester.startPage(AdminPage.class, new PageParameters());
		tester.clickLink("tabs:tabs-container:tabs:6:link", true);
		return tester.newFormTester("tabs:panel:" + form);
	}
}
