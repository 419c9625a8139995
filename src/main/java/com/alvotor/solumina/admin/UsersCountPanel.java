/*
 * Builds a stateless form that shows license and session counts for FULL, SUPPLIER and MACHINE
 * users as labels and wicked-charts Highcharts charts. The constructor reads the flag, creates the
 * container and form, then fills the form in two steps. setNamedUserLicensesField fetches assigned
 * and purchased named-user counts and current sessions irrespective of IP, adds per-type and total
 * labels, and passes the nine numbers to a column chart. setMaxConcurrentUserSessionsAllTime
 * fetches per-day maximum session data by unique IP and irrespective of IP, and builds one chart
 * for each. All data is read once in the constructor, so the panel shows the values as of
 * construction.
 */
package com.alvotor.solumina.admin;

import com.googlecode.wickedcharts.highcharts.options.Axis;
import com.googlecode.wickedcharts.highcharts.options.ChartOptions;
import com.googlecode.wickedcharts.highcharts.options.CreditOptions;
import com.googlecode.wickedcharts.highcharts.options.Function;
import com.googlecode.wickedcharts.highcharts.options.HorizontalAlignment;
import com.googlecode.wickedcharts.highcharts.options.Legend;
import com.googlecode.wickedcharts.highcharts.options.LegendLayout;
import com.googlecode.wickedcharts.highcharts.options.Options;
import com.googlecode.wickedcharts.highcharts.options.PlotOptions;
import com.googlecode.wickedcharts.highcharts.options.PlotOptionsChoice;
import com.googlecode.wickedcharts.highcharts.options.SeriesType;
import com.googlecode.wickedcharts.highcharts.options.Title;
import com.googlecode.wickedcharts.highcharts.options.Tooltip;
import com.googlecode.wickedcharts.highcharts.options.VerticalAlignment;
import com.googlecode.wickedcharts.highcharts.options.color.HexColor;
import com.googlecode.wickedcharts.highcharts.options.series.SimpleSeries;
import com.googlecode.wickedcharts.wicket14.highcharts.Chart;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.concurrent.user.ConcurrentUserSessionsService;
import com.alvotor.solumina.concurrent.user.ConnectionDescService;
import com.alvotor.solumina.concurrent.user.NamedUserService;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.panel.Panel;

/**
 * Used to provide information about current licensed user, total number of user
 * , maximum number of user, maximum number of user with different roles .
 */
public class UsersCountPanel extends Panel {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Flag indicating whether to show or hide gui graph panel for concurrent user sessions.
	 * <p>
	 * It's set to false by default. Set to true to display chart panel.
	 * </p> 
	 */
	private boolean visible = false;
	
	/**
	 * showMaxInfoGraph must not be null, and only the exact lowercase "y" turns the per-day charts
	 * on; "Y" or "yes" leave them hidden.
	 */
	public UsersCountPanel(String id, String showMaxInfoGraph) {
		super(id);
		// visible is assigned before the other steps because setMaxConcurrentUserSessionsAllTime
		// and prepareMaxConcurrentUserSessionChart both read it.
		this.visible = showMaxInfoGraph.equals("y") ? true : false;
		WebMarkupContainer usersCountContainer = createAndAddusersCountContainer();
		Form usersCountForm = new StatelessForm("usersCountForm");
		usersCountContainer.add(usersCountForm);
		setNamedUserLicensesField(usersCountForm);
		setMaxConcurrentUserSessionsAllTime(usersCountForm);
	}

	
	/**
	 * Each of the three maps is read with the keys "FULL USER", "SUPPLIER USER" and "MACHINE
	 * USER", and a missing key counts as 0. Totals are the sum of these three, so any other key is
	 * ignored. For example, {FULL USER=4, MACHINE USER=1} gives full 4, supplier 0, machine 1,
	 * total 5.
	 */
	private void setNamedUserLicensesField(Form usersCountForm) {
		NamedUserService namedUserService = (NamedUserService) SoluminaServiceLocator.getBean("namedUserService");
		Map<String, Integer> maxPermittedNamedUser = 
				namedUserService.getMaxNumberOfPermittedNamedUsersWithAllTypes();
		// Current Named User Licenses
		Map<String, Integer> currentNamedUser = 
				namedUserService.getNumberOfCurrentNamedUsersWithAllTypes();
		
		// The null check comes before the second get because unboxing a missing Integer into an
		// int would throw NullPointerException.
		int currentFullNamedUserLicenses = currentNamedUser.get("FULL USER") == null ? 0 : currentNamedUser.get("FULL USER");
		int currentSupplierNamedUserLicenses = currentNamedUser.get("SUPPLIER USER") == null ? 0 : currentNamedUser.get("SUPPLIER USER");
		int currentMachineNamedUserLicenses = currentNamedUser.get("MACHINE USER") == null ? 0 : currentNamedUser.get("MACHINE USER");
		int totalCurrentNamedUserLicenses = currentFullNamedUserLicenses + currentSupplierNamedUserLicenses + currentMachineNamedUserLicenses;
		usersCountForm.add(new Label("currentNamedFullUserLicenses", Integer.toString(currentFullNamedUserLicenses)));
		usersCountForm.add(new Label("currentNamedSupplierUserLicenses", Integer.toString(currentSupplierNamedUserLicenses)));
		usersCountForm.add(new Label("currentNamedMachineUserLicenses", Integer.toString(currentMachineNamedUserLicenses)));		
		usersCountForm.add(new Label("currentNamedTotalUserLicenses", Integer.toString(totalCurrentNamedUserLicenses)));
		
		// Max number of named user licenses
		int permittedFullNamedUserLicenses = maxPermittedNamedUser.get("FULL USER") == null ? 0 : maxPermittedNamedUser.get("FULL USER");
		// Purchased limits follow the same null-to-zero rule as the assigned counts above.
		int permittedSupplierNamedUserLicenses = maxPermittedNamedUser.get("SUPPLIER USER") == null ? 0 : maxPermittedNamedUser.get("SUPPLIER USER");
		int permittedMachineNamedUserLicenses = maxPermittedNamedUser.get("MACHINE USER") == null ? 0 : maxPermittedNamedUser.get("MACHINE USER");
		int totalPermittedNamedUserLicenses = permittedFullNamedUserLicenses + permittedSupplierNamedUserLicenses + permittedMachineNamedUserLicenses;	
		usersCountForm.add(new Label("maxNamedFullUserLicenses", Integer.toString(permittedFullNamedUserLicenses)));
		usersCountForm.add(new Label("maxNamedSupplierUserLicenses", Integer.toString(permittedSupplierNamedUserLicenses)));
		usersCountForm.add(new Label("maxNamedMachineUserLicenses", Integer.toString(permittedMachineNamedUserLicenses)));		
		usersCountForm.add(new Label("maxNamedTotalUserLicenses", Integer.toString(totalPermittedNamedUserLicenses)));
		
		// Concurrent user session irrespective of IP.
		ConnectionDescService connectionDescService = (ConnectionDescService) SoluminaServiceLocator.getBean("connectionDescService");
		// The session map uses the same three type keys as the named-user maps, so the same
		// defaults and totals apply.
		Map<String, Integer> currentConcurrentUserSessionsIrrespectiveOfIP = connectionDescService.getNumberOfCurrentUserSessionsIrrespectiveOfIPWithType();
		int currentFullConcurrentUserSessionIrrespectiveOfIP = currentConcurrentUserSessionsIrrespectiveOfIP.get("FULL USER") == null ? 0 : currentConcurrentUserSessionsIrrespectiveOfIP.get("FULL USER");
		int currentSupplierConcurrentUserSessionIrrespectiveOfIP = currentConcurrentUserSessionsIrrespectiveOfIP.get("SUPPLIER USER") == null ? 0 : currentConcurrentUserSessionsIrrespectiveOfIP.get("SUPPLIER USER");
		int currentMachineConcurrentUserSessionIrrespectiveOfIP = currentConcurrentUserSessionsIrrespectiveOfIP.get("MACHINE USER") == null ? 0 : currentConcurrentUserSessionsIrrespectiveOfIP.get("MACHINE USER");
		int totalCurrentConcurrentUserSessionIrrespectiveOfIP = currentFullConcurrentUserSessionIrrespectiveOfIP + currentSupplierConcurrentUserSessionIrrespectiveOfIP + currentMachineConcurrentUserSessionIrrespectiveOfIP;
		usersCountForm.add(new Label("currentConcurrentFullUserSessionIrrespectiveOfIP", Integer.toString(currentFullConcurrentUserSessionIrrespectiveOfIP)));
		usersCountForm.add(new Label("currentConcurrentSupplierUserSessionIrrespectiveOfIP", Integer.toString(currentSupplierConcurrentUserSessionIrrespectiveOfIP)));
		usersCountForm.add(new Label("currentConcurrentMachineUserSessionIrrespectiveOfIP", Integer.toString(currentMachineConcurrentUserSessionIrrespectiveOfIP)));		
		usersCountForm.add(new Label("currentConcurrentTotalUserSessionIrrespectiveOfIP", Integer.toString(totalCurrentConcurrentUserSessionIrrespectiveOfIP)));
		
		// Arguments go in full, supplier, machine order for each group: current, permitted, then
		// sessions. The chart method reorders them to match its axis.
		prepareUserLicenseCountChart(usersCountForm, currentFullNamedUserLicenses, 
				currentSupplierNamedUserLicenses, 
				currentMachineNamedUserLicenses, 
				permittedFullNamedUserLicenses, 
				permittedSupplierNamedUserLicenses, permittedMachineNamedUserLicenses, 
				currentFullConcurrentUserSessionIrrespectiveOfIP, 
				currentSupplierConcurrentUserSessionIrrespectiveOfIP, currentMachineConcurrentUserSessionIrrespectiveOfIP);
	}


	
	/**
	 * Prepare Licensed user count chart.
	 * 
	 * @param usersCountForm
	 * @param currentFullNamedUserLicenses
	 * @param currentSupplierNamedUserLicenses
	 * @param currentMachineNamedUserLicenses
	 * @param permittedFullNamedUserLicenses
	 * @param permittedSupplierNamedUserLicenses
	 * @param permittedMachineNamedUserLicenses
	 * @param currentConcurrentFullUserSession
	 * @param currentConcurrentSupplierUserSession
	 * @param currentConcurrentMachineUserSession
	 */
	
	protected void prepareUserLicenseCountChart(Form usersCountForm, int currentFullNamedUserLicenses, int currentSupplierNamedUserLicenses, int currentMachineNamedUserLicenses, int permittedFullNamedUserLicenses, int permittedSupplierNamedUserLicenses, int permittedMachineNamedUserLicenses, int currentConcurrentFullUserSession, int currentConcurrentSupplierUserSession, int currentConcurrentMachineUserSession){
		// Draws three column series, Purchased, Assigned and Active Logged-In Users Sessions, over
		// the categories FULL USER, MACHINE USER and SUPPLIER USER. Each setData lists values in
		// that category order, not in parameter order. For example, permitted full 10, supplier 3
		// and machine 2 draw Purchased bars of 10, 2 and 3.
		Options options = new Options();
		options.setChartOptions(new ChartOptions()
				.setType(SeriesType.COLUMN).setWidth(1000).setPlotBorderWidth(1));
		options.setTitle(new Title(""));
		options.setxAxis(new Axis()
				.setCategories("FULL USER", "MACHINE USER", "SUPPLIER USER"));
		// The axis starts at 0 and uses whole-number ticks, since the values are counts.
		options.setyAxis(new Axis().setMin(0).setTitle(new Title("Licenses")).setAllowDecimals(false));		
		options.setLegend(new Legend()
		.setLayout(LegendLayout.VERTICAL).setBackgroundColor(new HexColor("#FFFFFF"))
        .setAlign(HorizontalAlignment.LEFT).setVerticalAlign(VerticalAlignment.TOP)
        .setX(100).setY(70).setFloating(Boolean.TRUE).setShadow(Boolean.TRUE));
		// The JavaScript formatter shows the category and value, for example "FULL USER: 10".
		options.setTooltip(new Tooltip()
	   .setFormatter(new Function().setFunction(" return ''+ this.x +': '+ this.y;")));
		// Columns are a fixed 25 pixels wide with 0.2 padding between points.
		options.setPlotOptions(new PlotOptionsChoice()
				.setColumn(new PlotOptions()
				.setPointPadding(0.2f)
				.setBorderWidth(1)
				.setPointWidth(25)
			));
		// Purchased is drawn green and active sessions blue; Assigned keeps the library's default
		// colour.
		options.addSeries(new SimpleSeries()
				.setName("Purchased")
		.setData(permittedFullNamedUserLicenses, permittedMachineNamedUserLicenses, permittedSupplierNamedUserLicenses)
		.setColor(new Color(0,150,0)));
		options.addSeries(new SimpleSeries()
				.setName("Assigned")
				.setData(currentFullNamedUserLicenses, currentMachineNamedUserLicenses, currentSupplierNamedUserLicenses));
				
		// irrespective of IP.
		options.addSeries(new SimpleSeries()
				.setName("Active Logged-In Users Sessions")
				.setData(currentConcurrentFullUserSession, currentConcurrentMachineUserSession, currentConcurrentSupplierUserSession)
				.setColor(new Color(0,0,150)));
		
		//Disable trademark in chart
		CreditOptions creditOptions = new CreditOptions();
		creditOptions.setEnabled(false);
		options.setCreditOptions(creditOptions);	
		
		Legend legend = new Legend();
		legend.setVerticalAlign(VerticalAlignment.BOTTOM);
		options.setLegend(legend);
		// The id must match a wicket:id inside the form's markup.
		usersCountForm.add(new Chart("currentAndMaxNamedUserLicenseChart", options));
	}
	
	/**
	 * Both service calls receive visible, and the two resulting maps feed charts with different
	 * titles and component ids.
	 */
	private void setMaxConcurrentUserSessionsAllTime(Form usersCountForm) {
		ConcurrentUserSessionsService concurrentUserSessions = 
				(ConcurrentUserSessionsService) SoluminaServiceLocator.getBean("concurrentUserSessionsService");

		Map<String, List> maxCountPerDayUserInfoMapByUniqueIP = concurrentUserSessions.getMaxConcurrentUserSessionsInfoByUniqueIP(visible);
		Map<String, List> maxCountPerDayUserInfoMapIrrespectiveOfIP = concurrentUserSessions.getMaxConcurrentUserSessionsInfoIrrespectiveOfIP(visible);
		// Prepare chart for unique user session
		prepareMaxConcurrentUserSessionChart(usersCountForm, maxCountPerDayUserInfoMapByUniqueIP, "Maximum Active Unique User Sessions Last 30 Days", "maxConcurrentUserSessionUniqueByIPChart");
		// Prepare chart for user sessions independently of the client IP
		prepareMaxConcurrentUserSessionChart(usersCountForm, maxCountPerDayUserInfoMapIrrespectiveOfIP, "Maximum Active User Sessions Last 30 Days", "maxConcurrentUserSessionUniqueIrrespectiveOfIP");
		
	}

	
	/**
	 * Show maximum number of concurrent user session all time.
	 * 
	 * @param usersCountForm
	 * @param maxCountPerDayUserInfoMap
	 * @param title
	 * @param chartId
	 */
	protected void prepareMaxConcurrentUserSessionChart(Form usersCountForm,
			Map<String, List> maxCountPerDayUserInfoMap,
			String title, String chartId) {
		
		// Reads five keys from the map: DATE_LIST for the categories, three per-type count lists
		// drawn as columns, and TOTAL_COUNT_LIST drawn as a line over them. Highcharts pairs
		// values with categories by position, so entry i of each list is drawn at the i-th date.
		Options options = new Options();
		options.setTitle(new Title(title));
		options.setChartOptions(new ChartOptions().setBorderWidth(1).setBorderColor(new Color(0,0,0)).setPlotBorderWidth(1));
		options.setxAxis(new Axis()
			.setCategories(maxCountPerDayUserInfoMap.get("DATE_LIST")));
		options.setyAxis(new Axis().setMin(0).setTitle(new Title("Licenses")).setAllowDecimals(false));
		options.setTooltip(new Tooltip()
		   .setFormatter(new Function().setFunction(" return ''+ this.x +': '+ this.y;")));
		options.setPlotOptions(new PlotOptionsChoice()
			.setColumn(new PlotOptions()
			.setPointPadding(0.2f)
			.setBorderWidth(1)
			.setPointWidth(25)
		));
		options.addSeries(new SimpleSeries()
			.setType(SeriesType.COLUMN)
			.setName("FULL USER")
			.setData(maxCountPerDayUserInfoMap.get("FULL_USER_COUNT_LIST")));
		options.addSeries(new SimpleSeries()
			.setType(SeriesType.COLUMN)
			.setName("MACHINE USER")
			.setData(maxCountPerDayUserInfoMap.get("MACHINE_USER_COUNT_LIST")));
		options.addSeries(new SimpleSeries()
			.setType(SeriesType.COLUMN)
			.setName("SUPPLIER USER")
			.setData(maxCountPerDayUserInfoMap.get("SUPPLIER_USER_COUNT_LIST")));
		// The total line shows the service's own list; it is not summed from the three column
		// series here.
		options.addSeries(new SimpleSeries()
			.setType(SeriesType.LINE)
			.setName("TOTAL")
			.setData(maxCountPerDayUserInfoMap.get("TOTAL_COUNT_LIST")));
		
		//Disable trademark in chart
		CreditOptions creditOptions1 = new CreditOptions();
		creditOptions1.setEnabled(false);
		options.setCreditOptions(creditOptions1);	

		// The chart is added in both branches, so the component tree always matches the markup's
		// ids. When visible is false, Wicket renders nothing for it.
		if(visible){
			usersCountForm.add(new Chart(chartId, options).setVisible(true));
		}else{
			usersCountForm.add(new Chart(chartId, options).setVisible(false));
			}
	}

	
	/**
	 * The container is always visible and is added to the panel, and the constructor places the
	 * form inside it.
	 */
	private WebMarkupContainer createAndAddusersCountContainer() {
		WebMarkupContainer usersCountContainer = new WebMarkupContainer("usersCountContainer");
		usersCountContainer.setVisible(true);
		add(usersCountContainer);
		return usersCountContainer;
	}	
}
