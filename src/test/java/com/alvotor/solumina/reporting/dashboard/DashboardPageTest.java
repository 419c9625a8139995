package com.alvotor.solumina.reporting.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.security.context.SoluminaUser;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.PageParameters;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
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

	private WicketTester tester;

	@Before
	public void startTheDashboard() {
		final ApplicationContext beans = root;
		tester = new WicketTester(new DashboardApplication() {
			@Override
			protected void init() {
				getServletContext().setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, webContext(beans));
				super.init();
			}
		});
	}

	@After
	public void stop() {
		tester.destroy();
		SecurityContextHolder.clearContext();
	}

	/** The root context as the WebApplicationContext ContextLoaderListener publishes. */
	private static WebApplicationContext webContext(final ApplicationContext root) {
		return (WebApplicationContext) Proxy.newProxyInstance(DashboardPageTest.class.getClassLoader(),
				new Class[] { WebApplicationContext.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						try {
							return method.invoke(root, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
	}

	private static void signIn(String... privileges) {
		List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
		for (String privilege : privileges) {
			authorities.add(new SimpleGrantedAuthority(privilege));
		}
		SoluminaUser user = new SoluminaUser("SFMFG", "x", true, true, true, true, authorities);
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, "x", authorities));
	}

	private String render() {
		tester.startPage(DashboardPage.class, new PageParameters());
		tester.assertRenderedPage(DashboardPage.class);
		return tester.getServletResponse().getDocument();
	}

	@Test
	public void showsTheChartGroupsAndAlertsTheUserMayView() {
		signIn("ALERTS_EDIT", "RPT_BACKLOG_VIEW");
		String page = render();
		assertTrue(page, page.contains("Alerts") && page.contains("Backlog"));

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
		assertFalse(page, page.contains("Backlog") || page.contains("Schedule Performance") || page.contains("Alerts"));
	}
}
