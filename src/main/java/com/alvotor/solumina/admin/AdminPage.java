/*
 * Builds the administration web page. It points the chart library's shared script registry at
 * scripts bundled beside this class and shows a version label. Users holding the @SoluminaDBA
 * privilege also get a set of admin tabs, each filled either by a separate panel class or by a
 * private builder that puts an array of columns into a data table of asynchronous transactions,
 * threads, scheduled jobs or global parameters. Two modal windows kept in fields, errorBox and
 * editBox, are shared by the column link handlers: stack traces open in errorBox and edit forms
 * open in editBox. Stopping a thread or removing a job redraws the whole page through the Ajax
 * target.
 */
package com.alvotor.solumina.admin;

import com.googlecode.wickedcharts.highcharts.options.Options;
import com.googlecode.wickedcharts.wicket14.JavaScriptResourceRegistry;
import com.googlecode.wickedcharts.wicket14.highcharts.Chart;
import com.alvotor.common.OutputParameter;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.admin.bis.BISAdminPanel;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.cron.CronService;
import com.alvotor.solumina.cron.ICronJob;
import com.alvotor.solumina.reporting.dashboard.stat.StatPanel;
import com.alvotor.solumina.sfcore.application.ILogin;
import com.alvotor.solumina.sffnd.domain.GlobalConfigInterface;
import com.alvotor.solumina.web.LinkPanel;
import com.alvotor.solumina.web.StatelessWebPage;
import com.alvotor.solumina.web.TextPanel;
import com.alvotor.solumina.web.UserPanel;

import java.util.ArrayList;

import org.apache.wicket.PageParameters;
import org.apache.wicket.ResourceReference;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.IAjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.extensions.ajax.markup.html.tabs.AjaxTabbedPanel;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.tabs.AbstractTab;
import org.apache.wicket.extensions.markup.html.tabs.ITab;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.panel.EmptyPanel;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class AdminPage extends StatelessWebPage
{
	/**
	 * Modal window shared by the user panel, the BIS Admin tab, every stack-trace link and the
	 * edit forms, which report errors in it; it is created in initPage before any tab is built.
	 */
	private ModalWindow errorBox;
	/**
	 * Modal window for edit forms: the cron-expression link and the Update link of the global
	 * parameters table open their forms here, and the cron job table panel is given it as well.
	 */
	private ModalWindow editBox;

	public AdminPage( PageParameters parameters )
	{
		super(parameters);

		// Markup id output is needed because the Stop and Remove handlers add the page itself to
		// the Ajax target, and Wicket can only redraw a component through Ajax when its markup id
		// is written out.
		setOutputMarkupId(true);

		// The parameters are passed on so the Users Count tab can read showLast30DayGraphs from
		// them later.
		initPage(parameters);
	}

	/**
	 * The script references are set before any component is added, so the chart added at the end,
	 * and any chart built afterwards, loads the bundled scripts.
	 */
	private void initPage( PageParameters parameters )
	{
		// The registry is a shared singleton, so these references apply to every chart rendered
		// after this point, not just the one on this page.
		JavaScriptResourceRegistry resourceRegistry = JavaScriptResourceRegistry.getInstance();

		// Each reference resolves the named script relative to AdminPage's own package, so
		// highcharts.js, exporting.js and jquery.min.js have to be packaged next to this class.
		final ResourceReference highChartsResourceRef = new ResourceReference(AdminPage.class, "highcharts.js");
		resourceRegistry.setHighchartsReference(highChartsResourceRef);

		final ResourceReference exportingResourceRef = new ResourceReference(AdminPage.class, "exporting.js");
		resourceRegistry.setHighchartsExportingReference(exportingResourceRef);

		final ResourceReference jQueryResourceRef = new ResourceReference(AdminPage.class, "jquery.min.js");
		resourceRegistry.setJQueryReference(jQueryResourceRef);
		 
		SoluminaUser user = ContextUtil.getUser();

		errorBox = new ModalWindow("errorBox");
		add(errorBox);

		// The version comes from a service call made every time the page is built, whether or not
		// the user may see the tabs.
		String info = "Solumina IBA v " + this.getMiddleTierVersion();

		// Only users holding the @SoluminaDBA privilege get the admin tabs; anyone else, including
		// a request with no user in context, gets an empty placeholder so the "tabs" markup id
		// still resolves.
		if( user!=null && user.hasPrivilege("@SoluminaDBA") )
		{
			// Tabs appear in the order they are added here, and each tab's panel is built only
			// when that tab is selected.
			ArrayList<ITab> tabs = new ArrayList<ITab>();

			createStatPanel(tabs);
			createATPanel(tabs);
			createThreadPanel(tabs);
			createCronJobPanel(tabs);
			createGlobalConfigurationPanel(tabs);
			// The BIS Admin tab is handed errorBox, so errorBox must be created before this call.
			createBISAdminPanel(tabs, errorBox);
			createLanguagePanel(tabs);			
			createLoggingPanel(tabs);
			createMonitoringPanel(tabs);
			createUsersCountPanel(tabs,parameters);

			// AjaxTabbedPanel switches tabs through Ajax requests and selects the first tab in the
			// list, Statistics, when the page is first shown.
			add(new AjaxTabbedPanel("tabs", tabs));
		} else
		{
			add(new EmptyPanel("tabs"));
		}

		add(new Label("info", info));

		// editBox is created after the tabs are built; that works because the tab panels that read
		// it are built lazily, when first selected.
		editBox = new ModalWindow("editBox");
		add(editBox);

		// The user panel reports into the same errorBox as the tabs, so error popups from anywhere
		// on the page share one window.
		add(new UserPanel("user", errorBox));

		// An empty chart is added so the page markup's "chart" id always has a component.
		Options options = new Options();
		add(new Chart("chart", options));
	}
	/**
	 * Like the other protected tab creators, this one only appends a tab to the list it is given;
	 * initPage calls each creator in turn, so a subclass can override one to change or drop its
	 * tab.
	 */
	protected void createMonitoringPanel(ArrayList<ITab> tabs) {
		tabs.add(new AbstractTab(new Model("Monitoring")) {
			private static final long serialVersionUID = 1L;

			public Panel getPanel(String panelId) {
				return new MonitoringPanel(panelId);
			}
		});
	
	}

	protected void createLoggingPanel(ArrayList<ITab> tabs) {
		tabs.add(new AbstractTab(new Model("Logging")) {
			private static final long serialVersionUID = 1L;

			public Panel getPanel(String panelId) {
				return new LoggingPanel(panelId);
			}
		});
	
	}
	protected void createLanguagePanel(ArrayList<ITab> tabs) {
		tabs.add(new AbstractTab(new Model("Internationalization")) {
			private static final long serialVersionUID = 1L;

			public Panel getPanel(String panelId) {
				return new LanguagePanel(panelId);
			}
		});
	
	}
	

	/**
	 * The errorBox parameter shadows the field of the same name. The anonymous tab captures the
	 * parameter, which is why it has to be final.
	 */
	protected void createBISAdminPanel(ArrayList<ITab> tabs, final ModalWindow errorBox)
	{
		tabs.add(new AbstractTab(new Model("BIS Admin"))
		{
			private static final long serialVersionUID = 1L;

			public Panel getPanel( String panelId )
			{
				return new BISAdminPanel(panelId, errorBox);
			}
		});
	}

	protected void createGlobalConfigurationPanel( ArrayList<ITab> tabs )
	{
		tabs.add(new AbstractTab(new Model("Global Parameters"))
		{
			private static final long serialVersionUID = 1L;

			public Panel getPanel( String panelId )
			{
				// This calls the private createGlobalConfigurationPanel(String) of the enclosing
				// page, not the tab-adding method, because overload resolution picks the version
				// that takes a String; the Scheduled Jobs, Threads and Asynchronous Transactions
				// tabs resolve their calls the same way.
				return createGlobalConfigurationPanel(panelId);
			}
		});
	}

	protected void createCronJobPanel( ArrayList<ITab> tabs )
	{
		tabs.add(new AbstractTab(new Model("Scheduled Jobs"))
		{
			private static final long serialVersionUID = 1L;

			public Panel getPanel( String panelId )
			{
				return createCronJobPanel(panelId);
			}
		});
	}

	protected void createThreadPanel( ArrayList<ITab> tabs )
	{
		tabs.add(new AbstractTab(new Model("Threads"))
		{
			private static final long serialVersionUID = 1L;

			public Panel getPanel( String panelId )
			{
				return createThreadPanel(panelId);
			}
		});
	}

	protected void createATPanel( ArrayList<ITab> tabs )
	{
		tabs.add(new AbstractTab(new Model("Asynchronous Transactions"))
		{
			private static final long serialVersionUID = 1L;

			public Panel getPanel( String panelId )
			{
				return createATPanel(panelId);
			}
		});
	}

	protected void createStatPanel( ArrayList<ITab> tabs )
	{
		tabs.add(new AbstractTab(new Model("Statistics"))
		{
			private static final long serialVersionUID = 1L;

			public Panel getPanel( String panelId )
			{
				return new StatPanel(panelId);
			}
		});
	}		
	
	
	// The 30-day graphs are shown only when the page parameter asks for them; defaults to "n".
	protected void createUsersCountPanel( ArrayList<ITab> tabs, final PageParameters parameters)
	{
		tabs.add(new AbstractTab(new Model("Users Count"))
		{
			private static final long serialVersionUID = 1L;

			public Panel getPanel( String panelId )
			{
				// The parameters are the ones captured when the page was built, so a later tab
				// selection still sees them. When showLast30DayGraphs is absent the panel gets
				// "n"; any value that is present is passed through as given.
				return new UsersCountPanel(panelId,(parameters.getString("showLast30DayGraphs")!=null?parameters.getString("showLast30DayGraphs"):"n"));
			}
		});
	}

	private String getMiddleTierVersion()
	{
		// The login service is looked up on each call, and the page keeps no reference to it.
		ILogin login = SoluminaServiceLocator.locateService(ILogin.class);
		// Both values are filled in by the service call through these holder objects, so they can
		// only be read after getMiddleTierVersion returns.
		OutputParameter middleTierVersionShort = new OutputParameter();
		OutputParameter middleTierVersionLong = new OutputParameter();
		login.getMiddleTierVersion(middleTierVersionShort, middleTierVersionLong);

		// The leading "" forces string concatenation of the two values; a null value appears as
		// the text "null".
		return "" + middleTierVersionShort.getValue() + middleTierVersionLong.getValue();
	}

	/**
	 * Builds a six-column table of asynchronous transactions with abort and stack-trace links.
	 */
	private Panel createATPanel( String panelId )
	{
		// Java cannot create an array of a parameterized type, so the array is created raw and the
		// unchecked warning is suppressed; the same pattern recurs in the other table builders.
		@SuppressWarnings("unchecked")
		IColumn<AsynchronousTransaction>[] columns = new IColumn[6];

		// Each column is an anonymous AbstractColumn whose populateItem adds exactly one component
		// under componentId for the row's object; the array index fixes the column order left to
		// right.
		columns[0] = new AbstractColumn<AsynchronousTransaction>(new Model("Action"))
		{
			public void populateItem( Item<ICellPopulator<AsynchronousTransaction>> cellItem, String componentId, IModel<AsynchronousTransaction> rowModel )
			{
				// at is final so the click handler can capture it; the handler acts on the
				// transaction object taken from the row when the row was rendered.
				final AsynchronousTransaction at = rowModel.getObject();

				// The confirmation text is shown before the link runs its click handler.
				cellItem.add(new LinkPanel(componentId, "Abort",
						"Are you sure you want to abort transaction " + at.getId() + "?", new IAjaxLink()
						{
							public void onClick( AjaxRequestTarget target )
							{
								// The click adds nothing to the Ajax target, so the status and
								// progress shown in the table stay unchanged until the tab or page
								// is drawn again.
								at.abort();
							}
						}));
			}
		};

		columns[1] = new AbstractColumn<AsynchronousTransaction>(new Model("Id"))
		{
			public void populateItem( Item<ICellPopulator<AsynchronousTransaction>> cellItem, String componentId, IModel<AsynchronousTransaction> rowModel )
			{
				AsynchronousTransaction at = rowModel.getObject();
				// Prefixing an empty string turns the id into text for the label.
				cellItem.add(new Label(componentId, "" + at.getId()));
			}
		};

		columns[2] = new AbstractColumn<AsynchronousTransaction>(new Model("User"))
		{
			public void populateItem( Item<ICellPopulator<AsynchronousTransaction>> cellItem, String componentId, IModel<AsynchronousTransaction> rowModel )
			{
				AsynchronousTransaction at = rowModel.getObject();
				cellItem.add(new Label(componentId, at.getUsername()));
			}
		};

		columns[3] = new AbstractColumn<AsynchronousTransaction>(new Model("Status"))
		{
			public void populateItem( Item<ICellPopulator<AsynchronousTransaction>> cellItem, String componentId, IModel<AsynchronousTransaction> rowModel )
			{
				AsynchronousTransaction at = rowModel.getObject();

				// Status checks run in priority order: failed wins over finished, finished over
				// running, and anything matching none is still queued.
				String status = "IN QUEUE";

				if( at.isFailed() )
				{
					status = "FAILED";
				} else if( at.isFinished() )
				{
					status = "FINISHED";
				} else if( at.isRunning() )
				{
					status = "RUNNING";
				}

				cellItem.add(new Label(componentId, status));
			}
		};

		columns[4] = new AbstractColumn<AsynchronousTransaction>(new Model("Progress,%"))
		{
			public void populateItem( Item<ICellPopulator<AsynchronousTransaction>> cellItem, String componentId, IModel<AsynchronousTransaction> rowModel )
			{
				AsynchronousTransaction at = rowModel.getObject();

				// A progress ratio in the 0 to 1 range maps to a whole-number percent by
				// truncation, so 0.999 shows as 99.
				int pct = (int) (at.getProgressRatio() * 100);

				cellItem.add(new Label(componentId, "" + pct));
			}
		};

		columns[5] = new AbstractColumn<AsynchronousTransaction>(new Model("Method"))
		{
			public void populateItem( Item<ICellPopulator<AsynchronousTransaction>> cellItem, String componentId, IModel<AsynchronousTransaction> rowModel )
			{
				final AsynchronousTransaction at = rowModel.getObject();

				// The link text is whatever the callback's toString() returns.
				String method = at.getCallback().toString();

				cellItem.add(new LinkPanel(componentId, method, null, new IAjaxLink()
				{
					public void onClick( AjaxRequestTarget target )
					{
						// A transaction without a thread has nothing to trace, so the click does
						// nothing.
						if( at.getThread() == null )
							return;

						StringBuilder sb = new StringBuilder();
						StackTraceElement[] stes = at.getThread().getStackTrace();

						// Each frame becomes one newline-terminated line, so a thread with three
						// frames yields three lines, innermost call first.
						for( StackTraceElement ste : stes )
						{
							sb.append(ste.toString()).append('\n');
						}

						// errorBox here is the page field, reached from the anonymous handler
						// through the enclosing AdminPage instance.
						TextPanel.show(target, errorBox, "Stack Trace", sb.toString());
					}
				}));
			}
		};

		DataTablePanel dp = new DataTablePanel(panelId, columns, new ATDataProvider());

		return dp;
	}

	/**
	 * Builds a four-column table of threads with stop and stack-trace links.
	 */
	private Panel createThreadPanel( String panelId )
	{
		@SuppressWarnings("unchecked")
		IColumn<Thread>[] columns = new IColumn[4];

		columns[0] = new AbstractColumn<Thread>(new Model("Action"))
		{
			// cellItem is final because the Stop handler needs it after rendering to find the page
			// to redraw.
			public void populateItem( final Item<ICellPopulator<Thread>> cellItem, String componentId, IModel<Thread> rowModel )
			{
				final Thread t = rowModel.getObject();

				cellItem.add(new LinkPanel(componentId, "Stop",
						"Are you sure you want to stop thread " + t.getId() + "?", new IAjaxLink()
						{
							public void onClick( AjaxRequestTarget target )
							{
								t.stop();

								// The whole page is re-rendered so the table reflects the stopped
								// thread.
								target.addComponent(cellItem.getPage());
							}
						}));
			}
		};

		columns[1] = new AbstractColumn<Thread>(new Model("Id"))
		{
			public void populateItem( Item<ICellPopulator<Thread>> cellItem, String componentId, IModel<Thread> rowModel )
			{
				Thread t = rowModel.getObject();
				cellItem.add(new Label(componentId, "" + t.getId()));
			}
		};


		columns[2] = new AbstractColumn<Thread>(new Model("State"))
		{
			public void populateItem( Item<ICellPopulator<Thread>> cellItem, String componentId, IModel<Thread> rowModel )
			{
				Thread t = rowModel.getObject();
				// name() gives the state constant's name, such as RUNNABLE or WAITING.
				cellItem.add(new Label(componentId, t.getState().name()));
			}
		};

		columns[3] = new AbstractColumn<Thread>(new Model("Name"))
		{
			public void populateItem( Item<ICellPopulator<Thread>> cellItem, String componentId, IModel<Thread> rowModel )
			{
				final Thread t = rowModel.getObject();

				cellItem.add(new LinkPanel(componentId, t.getName(), null, new IAjaxLink()
				{
					public void onClick( AjaxRequestTarget target )
					{
						StringBuilder sb = new StringBuilder();
						// The row object is the thread itself, so unlike the transaction table
						// there is no separate thread to look up before taking the trace.
						StackTraceElement[] stes = t.getStackTrace();

						for( StackTraceElement ste : stes )
						{
							sb.append(ste.toString()).append('\n');
						}

						TextPanel.show(target, errorBox, "Stack Trace", sb.toString());
					}
				}));
			}
		};

		DataTablePanel dp = new DataTablePanel(panelId, columns, new ThreadDataProvider());

		return dp;
	}

	/**
	 * The cron service is looked up on each call, so no service reference is kept in the page's
	 * state.
	 */
	private static CronService getCronService()
	{
		return SoluminaServiceLocator.locateService(CronService.class);
	}

	/**
	 * Locates BISAdminService through the same service locator used for the cron service.
	 */
	private static BISAdminService getGlobalConfigService()
	{
		return SoluminaServiceLocator.locateService(BISAdminService.class);
	}

	/**
	 * Builds a five-column table of scheduled jobs; the table panel also adds the link that
	 * creates a new job.
	 */
	private Panel createCronJobPanel( String panelId )
	{
		@SuppressWarnings("unchecked")
		IColumn<ICronJob>[] columns = new IColumn[5];

		columns[0] = new AbstractColumn<ICronJob>(new Model("Action"))
		{
			public void populateItem( final Item<ICellPopulator<ICronJob>> cellItem, String componentId, IModel<ICronJob> rowModel )
			{
				final ICronJob job = rowModel.getObject();

				// The bean and method joined by a dot name the job in the confirmation text; a
				// bean reportBean with method run shows as reportBean.run.
				String text = job.getTargetBean() + "." + job.getTargetMethod();

				cellItem.add(new LinkPanel(componentId, "Remove", "Are you sure you want to remove job " + text + "?",
						new IAjaxLink()
						{
							public void onClick( AjaxRequestTarget target )
							{
								// The job is removed through the service by its id, not through
								// the row object.
								getCronService().deleteJob(job.getCronJobId());

								// The whole page is re-rendered so the deleted job disappears from
								// the table.
								target.addComponent(cellItem.getPage());
							}
						}));
			}
		};

		columns[1] = new AbstractColumn<ICronJob>(new Model("Bean"))
		{
			public void populateItem( Item<ICellPopulator<ICronJob>> cellItem, String componentId, IModel<ICronJob> rowModel )
			{
				ICronJob job = rowModel.getObject();
				cellItem.add(new Label(componentId, job.getTargetBean()));
			}
		};

		columns[2] = new AbstractColumn<ICronJob>(new Model("Method"))
		{
			public void populateItem( Item<ICellPopulator<ICronJob>> cellItem, String componentId, IModel<ICronJob> rowModel )
			{
				ICronJob job = rowModel.getObject();
				cellItem.add(new Label(componentId, job.getTargetMethod()));
			}
		};

		columns[3] = new AbstractColumn<ICronJob>(new Model("Cron expression"))
		{
			public void populateItem( Item<ICellPopulator<ICronJob>> cellItem, String componentId, IModel<ICronJob> rowModel )
			{
				final ICronJob job = rowModel.getObject();

				// The cron expression is itself the link text, so clicking a job's schedule opens
				// its editor in editBox.
				cellItem.add(new LinkPanel(componentId, job.getCronExpression(), null, new IAjaxLink()
				{
					public void onClick( AjaxRequestTarget target )
					{
						// The panel is built for its effect on editBox; the returned object is not
						// kept.
						new EditJobPanel(job, editBox, errorBox);
						editBox.show(target);
					}
				}));
			}
		};

		columns[4] = new AbstractColumn<ICronJob>(new Model("Description"))
		{
			public void populateItem( Item<ICellPopulator<ICronJob>> cellItem, String componentId, IModel<ICronJob> rowModel )
			{
				ICronJob job = rowModel.getObject();
				cellItem.add(new Label(componentId, job.getJobDesc()));
			}
		};

		// Unlike the other tables, no data provider is passed in, only the two modal windows.
		CronJobTablePanel dp = new CronJobTablePanel(panelId, columns, editBox, errorBox);

		return dp;
	}

	/**
	 * Builds a five-column table of global configuration parameters, each row with an update link.
	 */
	private Panel createGlobalConfigurationPanel( String panelId )
	{
		@SuppressWarnings("unchecked")
		IColumn<GlobalConfigInterface>[] columns = new IColumn[5];

		columns[0] = new AbstractColumn<GlobalConfigInterface>(new Model("Action"))
		{
			public void populateItem(
					Item<ICellPopulator<GlobalConfigInterface>> cellItem,
					String componentId,
					IModel<GlobalConfigInterface> rowModel )
			{
				final GlobalConfigInterface globalConfig = rowModel.getObject();

				cellItem.add(new LinkPanel(componentId, "Update", null, new IAjaxLink()
				{
					public void onClick( AjaxRequestTarget target )
					{
						// The update form opens in editBox and reports errors in errorBox.
						// globalConfig is the row object captured when the row was built.
						GlobalConfigUpdatePanel.show(target, editBox, errorBox, globalConfig);
					}
				}));
			}
		};

		columns[1] = new AbstractColumn<GlobalConfigInterface>(new Model("Config Module Name"))
		{
			public void populateItem(
					Item<ICellPopulator<GlobalConfigInterface>> cellItem,
					String componentId,
					IModel<GlobalConfigInterface> rowModel )
			{
				GlobalConfigInterface globalConfig = rowModel.getObject();
				cellItem.add(new Label(componentId, globalConfig.getConfigModuleName()));
			}
		};

		columns[2] = new AbstractColumn<GlobalConfigInterface>(new Model("Parameter Name"))
		{
			public void populateItem(
					Item<ICellPopulator<GlobalConfigInterface>> cellItem,
					String componentId,
					IModel<GlobalConfigInterface> rowModel )
			{
				GlobalConfigInterface globalConfig = rowModel.getObject();
				cellItem.add(new Label(componentId, globalConfig.getParameterName()));
			}
		};

		columns[3] = new AbstractColumn<GlobalConfigInterface>(new Model("Parameter Value"))
		{
			public void populateItem(
					Item<ICellPopulator<GlobalConfigInterface>> cellItem,
					String componentId,
					IModel<GlobalConfigInterface> rowModel )
			{
				GlobalConfigInterface globalConfig = rowModel.getObject();
				cellItem.add(new Label(componentId, globalConfig.getParameterValue()));
			}
		};

		columns[4] = new AbstractColumn<GlobalConfigInterface>(new Model("UPDT UserID"))
		{
			public void populateItem(
					Item<ICellPopulator<GlobalConfigInterface>> cellItem,
					String componentId,
					IModel<GlobalConfigInterface> rowModel )
			{
				GlobalConfigInterface globalConfig = rowModel.getObject();
				cellItem.add(new Label(componentId, globalConfig.getUpdtUserid()));
			}
		};

		DataTablePanel dp = new DataTablePanel(panelId, columns, new GlobalConfigDataProvider());

		return dp;
	}
}
