/*
 * Builds an admin view over the BIS definition tables and logs inside one Wicket panel. init
 * creates the container "bisContainer" with hidden placeholder children, then adds top links whose
 * Ajax handlers replace the container's heading label, action link and "table" child, and then
 * re-render the whole panel. Each get...Table method fills a fixed array of AbstractColumn cell
 * renderers and pairs it with a BISDataProvider keyed by a table name, using one number as both
 * provider argument and page size. Create, update, filter, text-view and test dialogs all open in
 * the single updateWindow modal, and errors go to the errorBox passed in by the caller. The
 * service bisAdminService, located once, does the config reads, deletes and updates.
 */
package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.integration.common.FailoverParams;
import com.alvotor.solumina.sfbis.domain.BISReplyLog;
import com.alvotor.solumina.sfbis.domain.BISTransactionLog;
import com.alvotor.solumina.sfbis.domain.DestinationDef;
import com.alvotor.solumina.sfbis.domain.DestinationDefinition;
import com.alvotor.solumina.sfbis.domain.ServiceDef;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;
import com.alvotor.solumina.sfbis.domain.ServiceDestDef;
import com.alvotor.solumina.sfbis.domain.ServiceDestDefinition;
import com.alvotor.solumina.web.ErrorPanel;
import com.alvotor.solumina.web.LinkPanel;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.ajax.markup.html.IAjaxLink;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.extensions.ajax.markup.html.IndicatingAjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.extensions.markup.html.repeater.data.grid.ICellPopulator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DefaultDataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Admin panel for the BIS tables. One container swaps its heading, action link and data table
 * depending on which top link was clicked. The other links open modal dialogs in updateWindow.
 */
public class BISAdminPanel extends Panel
{
	/**
	 * Link text for each log cell whose long text is not shown in the grid. Clicking it opens the
	 * text in updateWindow, and all three log tables use this same text.
	 */
	private static final String DETAIL = "Content";
	/**
	 * Header of the single column in the placeholder table, which is what users see before they
	 * click any of the top links.
	 */
	private static final String CLICK_LINKS_MSG = "Click on the link above to query the BIS tables.";
	private static final String TURN_DATA_MIGRATION_MODE = "Turn Data Migration Mode ";
	/**
	 * Both limits are passed to the table builders as numberOfColumns. That value becomes the
	 * BISDataProvider argument and the DefaultDataTable rows-per-page, so each page shows at most
	 * 50 rows.
	 */
	private static final int MAX_LOG_ENTRIES = 50, MAX_DEF_ENTRIES = 50;

	/**
	 * Supplied by the caller and not added to this panel. The dialogs and the destination Remove
	 * handler receive it so their errors appear in that outside window.
	 */
	private ModalWindow errorBox;
	/**
	 * One modal for every dialog this panel opens. Each show call and BISFilterPanel get this same
	 * instance, so a dialog reuses the window that earlier dialogs used.
	 */
	private ModalWindow updateWindow;

	/**
	 * Used only to turn the CLOB text fields of transaction and reply log rows into strings, and
	 * only when a Content link is clicked.
	 */
	private BISAdminUtils bisAdminUtils = new BISAdminUtils();
	/**
	 * Looked up once, when the panel is constructed. Every click handler and remove link uses this
	 * same instance.
	 */
	private BISAdminService bisAdminService = SoluminaServiceLocator.locateService(BISAdminService.class);

	/**
	 * errorBox is stored before init runs, so the field is already set when the handlers and table
	 * builders created in init read it later.
	 */
	public BISAdminPanel(String id, ModalWindow errorBox)
	{
		// The id must match the wicket:id of the tag that hosts this panel in the parent's markup.
		super(id);

		this.errorBox = errorBox;

		// All children are built here, once. Later changes happen only through the Ajax handlers,
		// which swap children inside the container.
		init();
	}

	/**
	 * Builds the placeholder container, the shared modal and every top link in one pass. The
	 * autotime checks call bisAdminService.isAutotimeEnabled() here, so those two links get their
	 * visibility once, when the panel is constructed, and a refresh does not re-evaluate it.
	 */
	private void init()
	{
		// The refresh and table-switch handlers re-render bisDataContainer.getParent(), which is
		// this panel, so the panel needs a markup id for Ajax updates.
		setOutputMarkupId(true);

		// Declared final so the anonymous click handlers below can reach it. Every table view,
		// heading and action link lives inside this one container.
		final WebMarkupContainer bisDataContainer = new WebMarkupContainer("bisContainer");
		// Given a markup id so the container can be targeted by Ajax as well, for example when
		// BISFilterPanel is handed the container.
		bisDataContainer.setOutputMarkupId(true);

		// Every child id the markup expects is created here as a hidden placeholder. The click
		// handlers can then look components up with get() and replace them by id without finding
		// them missing.
		Label tableName = new Label("tableName", new Model(""));
		// Hidden until a table link replaces it with a new Label, which is visible by default, so
		// the heading appears only after a choice is made.
		tableName.setVisible(false);
		bisDataContainer.add(tableName);

		Label tableLinkLabel = new Label("tableLinkLabel", new Model(""));
		// The empty onClick does nothing. The link is hidden below, so it cannot be clicked before
		// a table handler swaps in a working link.
		AjaxLink tableLink = new AjaxLink("tableLink")
		{
			@Override
			public void onClick(AjaxRequestTarget target)
			{
			}
		};
		// The label is a child of the link. Every replacement link in the handlers also adds its
		// own tableLinkLabel, so the component tree keeps the same shape across swaps.
		tableLink.addOrReplace(tableLinkLabel);
		// The action link stays hidden until a table is chosen. Each table handler then swaps in a
		// new link, which is visible by default.
		tableLink.setVisible(false);
		bisDataContainer.addOrReplace(tableLink);

		Label firstLinkLabel = new Label("firstLinkLabel", new Model(""));
		// IndicatingAjaxLink shows a busy indicator while its request runs. These paging
		// placeholders have empty handlers, so they exist only to give each id a component.
		IndicatingAjaxLink firstLink = new IndicatingAjaxLink("firstLink")
		{
			@Override
			public void onClick(AjaxRequestTarget target)
			{
			}
		};
		firstLink.addOrReplace(firstLinkLabel);
		// The paging links and page label start hidden, and every table handler below hides them
		// again. The DefaultDataTable's own navigation is what pages through the rows.
		firstLink.setVisible(false);
		bisDataContainer.addOrReplace(firstLink);
		// previousLink, currentPageLabel, nextLink and lastLink repeat the firstLink pattern: an
		// empty-text label, an empty onClick and visibility turned off.
		Label previousLinkLabel = new Label("previousLinkLabel", new Model(""));
		IndicatingAjaxLink previousLink = new IndicatingAjaxLink("previousLink")
		{
			@Override
			public void onClick(AjaxRequestTarget target)
			{
			}
		};
		previousLink.addOrReplace(previousLinkLabel);
		previousLink.setVisible(false);
		bisDataContainer.addOrReplace(previousLink);
		// The page label is added straight to the container, not under a link, so the handlers
		// fetch it with get() and cast it to Label.
		Label currentPageLabel = new Label("currentPageLabel", new Model(""));
		currentPageLabel.setVisible(false);
		bisDataContainer.addOrReplace(currentPageLabel);
		Label nextLinkLabel = new Label("nextLinkLabel", new Model(""));
		IndicatingAjaxLink nextLink = new IndicatingAjaxLink("nextLink")
		{
			@Override
			public void onClick(AjaxRequestTarget target)
			{
			}
		};
		nextLink.addOrReplace(nextLinkLabel);
		nextLink.setVisible(false);
		bisDataContainer.addOrReplace(nextLink);
		Label lastLinkLabel = new Label("lastLinkLabel", new Model(""));
		IndicatingAjaxLink lastLink = new IndicatingAjaxLink("lastLink")
		{
			@Override
			public void onClick(AjaxRequestTarget target)
			{
			}
		};
		lastLink.addOrReplace(lastLinkLabel);
		lastLink.setVisible(false);
		bisDataContainer.addOrReplace(lastLink);

		// A placeholder table must exist under "table" before any click. The Toggle Flags handler
		// calls replace(), which fails when there is no child with that id.
		DefaultDataTable dataTable = getEmptyDataTable("table");
		bisDataContainer.addOrReplace(dataTable);

		// Added to this panel, which is why getParent() on the container inside the handlers
		// returns this panel and re-rendering it covers the heading, link and table.
		add(bisDataContainer);

		// The id must match the markup. Every dialog and the filter panel receive this one window
		// as the place to show themselves.
		updateWindow = new ModalWindow("updateWindow");
		add(updateWindow);

		// Refresh replaces no child, so the same table stays on screen and only its rows are
		// fetched again.
		add(new IndicatingAjaxLink("refresh")
		{
			public void onClick(AjaxRequestTarget target)
			{
				// Re-rendering the whole panel rebuilds the current table. Its data provider is
				// then queried again, so any edits made in the modal dialogs show up.
				target.addComponent(bisDataContainer.getParent());
			}
		});

		// Each table link follows one sequence: new heading, new action link with its own label,
		// new table under "table", paging controls hidden again, then the panel re-rendered.
		add(new IndicatingAjaxLink("bisServiceDef")
		{
			public void onClick(AjaxRequestTarget target)
			{
				// The label is replaced rather than updated, so each click starts with a fresh
				// component.
				bisDataContainer.addOrReplace(new Label("tableName", "SFBIS_SERVICE_DEF"));
				// The action link text names what the link does for this table: here it creates a
				// service definition.
				Label tableLinkLabel = new Label("tableLinkLabel", new Model("Add New Service"));
				// A new AjaxLink is built on every click. It is visible by default, which is what
				// brings the hidden placeholder link into view.
				AjaxLink tableLink = new AjaxLink("tableLink")
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// A blank ServiceDef is opened in "Create" mode. The same panel is reused
						// with "Update" for existing rows.
						ServiceDef service = new ServiceDef();
						BISUpdateServicePanel.show(target, updateWindow, errorBox, service, "Create");
					}
				};
				// The label must be added to the link before the link goes into the container,
				// matching the nesting set up in init.
				tableLink.add(tableLinkLabel);
				bisDataContainer.addOrReplace(tableLink);

				// A new table and data provider are built on each click, so the view starts again
				// at the first page instead of keeping the previous table's page.
				DefaultDataTable serviceDefTable = getServiceDefTable("table", MAX_DEF_ENTRIES);
				bisDataContainer.addOrReplace(serviceDefTable);

				// These casts rely on the placeholders added in init keeping these exact ids and
				// types. Renaming one there breaks every handler.
				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) bisDataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) bisDataContainer.get("previousLink");
				Label currentPageLabel = (Label) bisDataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) bisDataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) bisDataContainer.get("lastLink");

				firstLink.setVisible(false);
				// The same instance is passed back under its own id after its visibility changes,
				// and the other four controls below are handled the same way.
				bisDataContainer.addOrReplace(firstLink);
				previousLink.setVisible(false);
				bisDataContainer.addOrReplace(previousLink);
				currentPageLabel.setVisible(false);
				bisDataContainer.addOrReplace(currentPageLabel);
				nextLink.setVisible(false);
				bisDataContainer.addOrReplace(nextLink);
				lastLink.setVisible(false);
				bisDataContainer.addOrReplace(lastLink);

				// Only the panel is added to the target. The swapped children are rendered as part
				// of it.
				target.addComponent(bisDataContainer.getParent());
			}
		});

		// Same sequence as the service definition link, but for SFBIS_SERVICE_DEST_DEF. Its action
		// link opens BISUpdateServiceDestPanel.
		add(new IndicatingAjaxLink("bisServiceDestDef")
		{
			public void onClick(AjaxRequestTarget target)
			{
				bisDataContainer.addOrReplace(new Label("tableName", "SFBIS_SERVICE_DEST_DEF"));
				Label tableLinkLabel = new Label("tableLinkLabel", new Model("Add New Destination"));
				AjaxLink tableLink = new AjaxLink("tableLink")
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// A new blank object is made inside onClick, so each create dialog starts
						// from an empty ServiceDestDef and clicks do not share one.
						ServiceDestDef serviceDest = new ServiceDestDef();
						BISUpdateServiceDestPanel.show(target, updateWindow, errorBox, serviceDest, "Create");
					}
				};
				tableLink.add(tableLinkLabel);
				bisDataContainer.addOrReplace(tableLink);

				// Definition tables use MAX_DEF_ENTRIES, so each page of service-destination rows
				// holds at most 50 entries.
				DefaultDataTable serviceDestDefTable = getServiceDestDefTable("table", MAX_DEF_ENTRIES);
				bisDataContainer.addOrReplace(serviceDestDefTable);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) bisDataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) bisDataContainer.get("previousLink");
				Label currentPageLabel = (Label) bisDataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) bisDataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) bisDataContainer.get("lastLink");

				firstLink.setVisible(false);
				bisDataContainer.addOrReplace(firstLink);
				previousLink.setVisible(false);
				bisDataContainer.addOrReplace(previousLink);
				currentPageLabel.setVisible(false);
				bisDataContainer.addOrReplace(currentPageLabel);
				nextLink.setVisible(false);
				bisDataContainer.addOrReplace(nextLink);
				lastLink.setVisible(false);
				bisDataContainer.addOrReplace(lastLink);

				// The whole panel is re-rendered, so the new heading and the service-destination
				// table appear together.
				target.addComponent(bisDataContainer.getParent());
			}
		});

		// Same sequence again for SFBIS_DESTINATION_DEF. The Add link opens
		// BISUpdateDestinationPanel in Create mode with a new DestinationDef.
		add(new IndicatingAjaxLink("bisDestinationDef")
		{
			public void onClick(AjaxRequestTarget target)
			{
				bisDataContainer.addOrReplace(new Label("tableName", "SFBIS_DESTINATION_DEF"));
				Label tableLinkLabel = new Label("tableLinkLabel", new Model("Add New Destination/URI"));
				AjaxLink tableLink = new AjaxLink("tableLink")
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						DestinationDef destination = new DestinationDef();

						// The same panel class opens with "Update" from the table's own Update
						// column for existing destinations.
						BISUpdateDestinationPanel.show(target, updateWindow, errorBox, destination, "Create");
					}
				};
				tableLink.add(tableLinkLabel);
				bisDataContainer.addOrReplace(tableLink);

				// The destination table is built with the definition page size of 50.
				DefaultDataTable destinationTable = getBISDestinationTable("table", MAX_DEF_ENTRIES);
				bisDataContainer.addOrReplace(destinationTable);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) bisDataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) bisDataContainer.get("previousLink");
				Label currentPageLabel = (Label) bisDataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) bisDataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) bisDataContainer.get("lastLink");

				firstLink.setVisible(false);
				bisDataContainer.addOrReplace(firstLink);
				previousLink.setVisible(false);
				bisDataContainer.addOrReplace(previousLink);
				currentPageLabel.setVisible(false);
				bisDataContainer.addOrReplace(currentPageLabel);
				nextLink.setVisible(false);
				bisDataContainer.addOrReplace(nextLink);
				lastLink.setVisible(false);
				bisDataContainer.addOrReplace(lastLink);

				target.addComponent(bisDataContainer.getParent());
			}
		});

		// Log links offer Filter instead of Add. The table is built before the heading here
		// because the Filter handler must capture it.
		add(new IndicatingAjaxLink("bisTransactionLog")
		{
			public void onClick(AjaxRequestTarget target)
			{
				// The table is built first and held in a final variable so the Filter link's
				// handler can hand its columns and data provider to BISFilterPanel.
				final DefaultDataTable dataTable = getBISTransactionLogTable("table", MAX_LOG_ENTRIES);
				// The heading is a readable title, not the table name that the definition views
				// show.
				bisDataContainer.addOrReplace(new Label("tableName", "BIS Transaction Log"));
				Label tableLinkLabel = new Label("tableLinkLabel", new Model("Filter"));
				AjaxLink tableLink = new AjaxLink("tableLink")
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// BISFilterPanel receives the container and the id "table". This lets it
						// put a filtered table in place of the one shown.
						BISFilterPanel.show(target, updateWindow, bisDataContainer, "table", dataTable.getColumns(), dataTable.getDataProvider());
					}
				};
				tableLink.add(tableLinkLabel);
				// Set visible explicitly, whereas the definition handlers rely on a new link being
				// visible by default.
				tableLink.setVisible(true);
				bisDataContainer.addOrReplace(tableLink);

				// The instance captured by the Filter handler is the one placed in the container,
				// so the filter panel works on the columns and provider of the table on screen.
				bisDataContainer.addOrReplace(dataTable);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) bisDataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) bisDataContainer.get("previousLink");
				Label currentPageLabel = (Label) bisDataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) bisDataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) bisDataContainer.get("lastLink");

				firstLink.setVisible(false);
				bisDataContainer.addOrReplace(firstLink);
				previousLink.setVisible(false);
				bisDataContainer.addOrReplace(previousLink);
				currentPageLabel.setVisible(false);
				bisDataContainer.addOrReplace(currentPageLabel);
				nextLink.setVisible(false);
				bisDataContainer.addOrReplace(nextLink);
				lastLink.setVisible(false);
				bisDataContainer.addOrReplace(lastLink);

				// One Ajax update of the panel carries the log heading, the Filter link and the
				// first page of transaction log rows.
				target.addComponent(bisDataContainer.getParent());
			}
		});

		// Same Filter sequence as the transaction log, for BIS_REPLY_LOG rows with their 12
		// columns.
		add(new IndicatingAjaxLink("bisReplyLog")
		{
			public void onClick(AjaxRequestTarget target)
			{
				// Log tables use MAX_LOG_ENTRIES as their page size, so each page shows up to 50
				// reply log rows.
				final DefaultDataTable dataTable = getBISReplyLogTable("table", MAX_LOG_ENTRIES);
				bisDataContainer.addOrReplace(new Label("tableName", "BIS Reply Log"));
				Label tableLinkLabel = new Label("tableLinkLabel", new Model("Filter"));
				AjaxLink tableLink = new AjaxLink("tableLink")
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The filter panel gets the reply log's own columns and provider, so
						// filtering applies to reply rows and replaces the "table" child in
						// bisDataContainer.
						BISFilterPanel.show(target, updateWindow, bisDataContainer, "table", dataTable.getColumns(), dataTable.getDataProvider());
					}
				};
				tableLink.add(tableLinkLabel);
				tableLink.setVisible(true);
				bisDataContainer.addOrReplace(tableLink);

				bisDataContainer.addOrReplace(dataTable);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) bisDataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) bisDataContainer.get("previousLink");
				Label currentPageLabel = (Label) bisDataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) bisDataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) bisDataContainer.get("lastLink");

				firstLink.setVisible(false);
				bisDataContainer.addOrReplace(firstLink);
				previousLink.setVisible(false);
				bisDataContainer.addOrReplace(previousLink);
				currentPageLabel.setVisible(false);
				bisDataContainer.addOrReplace(currentPageLabel);
				nextLink.setVisible(false);
				bisDataContainer.addOrReplace(nextLink);
				lastLink.setVisible(false);
				bisDataContainer.addOrReplace(lastLink);

				target.addComponent(bisDataContainer.getParent());
			}
		});

		// Same Filter sequence for the failover log, whose rows are FailoverParams objects rather
		// than log domain classes.
		add(new IndicatingAjaxLink("bisFailoverLog")
		{
			public void onClick(AjaxRequestTarget target)
			{
				// Built with MAX_LOG_ENTRIES, so a failover log of, say, 130 rows shows on pages
				// of 50, 50 and 30.
				final DefaultDataTable dataTable = getBISFailoverLogTable("table", MAX_LOG_ENTRIES);
				bisDataContainer.addOrReplace(new Label("tableName", "BIS Failover Log"));
				Label tableLinkLabel = new Label("tableLinkLabel", new Model("Filter"));
				AjaxLink tableLink = new AjaxLink("tableLink")
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The captured failover table hands over its columns and provider, so a
						// filtered view keeps the same 15 columns.
						BISFilterPanel.show(target, updateWindow, bisDataContainer, "table", dataTable.getColumns(), dataTable.getDataProvider());
					}
				};
				tableLink.add(tableLinkLabel);
				tableLink.setVisible(true);
				bisDataContainer.addOrReplace(tableLink);

				bisDataContainer.addOrReplace(dataTable);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) bisDataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) bisDataContainer.get("previousLink");
				Label currentPageLabel = (Label) bisDataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) bisDataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) bisDataContainer.get("lastLink");

				firstLink.setVisible(false);
				bisDataContainer.addOrReplace(firstLink);
				previousLink.setVisible(false);
				bisDataContainer.addOrReplace(previousLink);
				currentPageLabel.setVisible(false);
				bisDataContainer.addOrReplace(currentPageLabel);
				nextLink.setVisible(false);
				bisDataContainer.addOrReplace(nextLink);
				lastLink.setVisible(false);
				bisDataContainer.addOrReplace(lastLink);

				target.addComponent(bisDataContainer.getParent());
			}
		});

		// Kept in a variable so its visibility can be set before it is added. Unlike the autotime
		// links, it is set visible without any config check.
		AjaxLink toggleFlags = new AjaxLink("toggleFlags")
		{
			public void onClick(AjaxRequestTarget target)
			{
				// Toggle Flags shows a reduced view of the service definitions, backed by the same
				// BIS_SERVICE_DEF provider as the full table.
				bisDataContainer.addOrReplace(new Label("tableName", "Toggle Flags"));
				// The action here does not create a row. It opens a dialog for changing the flags.
				Label tableLinkLabel = new Label("tableLinkLabel", new Model("Enable/Disable"));
				AjaxLink tableLink = new AjaxLink("tableLink")
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// Unlike the Add and Update links, no row object is passed. The dialog
						// receives only the shared window and the error box.
						BISUpdateFlagsPanel.show(target, updateWindow, errorBox);
					}
				};
				tableLink.add(tableLinkLabel);
				bisDataContainer.addOrReplace(tableLink);

				// Built with the definition page size, so the flag view pages the same service
				// rows in groups of 50.
				DefaultDataTable dataTable = getToggleFlagTable("table", MAX_DEF_ENTRIES);
				// replace() rather than addOrReplace(): this needs an existing "table" child,
				// which init always provides.
				bisDataContainer.replace(dataTable);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) bisDataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) bisDataContainer.get("previousLink");
				Label currentPageLabel = (Label) bisDataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) bisDataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) bisDataContainer.get("lastLink");

				firstLink.setVisible(false);
				bisDataContainer.addOrReplace(firstLink);
				previousLink.setVisible(false);
				bisDataContainer.addOrReplace(previousLink);
				currentPageLabel.setVisible(false);
				bisDataContainer.addOrReplace(currentPageLabel);
				nextLink.setVisible(false);
				bisDataContainer.addOrReplace(nextLink);
				lastLink.setVisible(false);
				bisDataContainer.addOrReplace(lastLink);

				target.addComponent(bisDataContainer.getParent());
			}
		};

		toggleFlags.setVisible(true);
		add(toggleFlags);

		// Opens the user dialog for the autotime interceptor, and is shown only when autotime is
		// enabled.
		AjaxLink autotimeLink = new AjaxLink("autotime")
		{
			public void onClick(AjaxRequestTarget target)
			{
				// The current user name comes from global config and prefills the dialog. The
				// interceptor name passed next identifies which security setting the dialog edits.
				String userName = bisAdminService.getGlobalConfigValue("FOUNDATION", "AUTOTIME_SERVER_USERNAME");
				// The name fetched from global config is passed as the current value. When the
				// setting is empty, the dialog gets whatever getGlobalConfigValue returns for it.
				BISUpdateUserPanel.show(target, updateWindow, errorBox, "autotimeWss4jSecurmentInterceptor", userName);
			}
		};

		// When autotime is off, the link is both disabled and hidden, so it can neither be seen
		// nor triggered.
		autotimeLink.setEnabled(bisAdminService.isAutotimeEnabled());
		// isAutotimeEnabled is called once for enabled and once for visible. Both calls happen
		// during construction only.
		autotimeLink.setVisible(bisAdminService.isAutotimeEnabled());

		add(autotimeLink);

		// Same user dialog as the autotime link but for the WSS interceptor. It reads
		// WSS_SECUREMENT_USERNAME and is added with no autotime check.
		AjaxLink WSSUserLink = new AjaxLink("wssUser")
		{
			public void onClick(AjaxRequestTarget target)
			{
				// Read when the link is clicked, not at construction, so the dialog shows the
				// value stored at that moment.
				String userName = bisAdminService.getGlobalConfigValue("FOUNDATION", "WSS_SECUREMENT_USERNAME");
				BISUpdateUserPanel.show(target, updateWindow, errorBox, "wss4jSecurmentInterceptor", userName);
			}
		};
		add(WSSUserLink);

		// Opens the inbound message test dialog for the "WS" channel. Nothing in the container
		// changes.
		AjaxLink testInbound = new AjaxLink("testInbound")
		{
			public void onClick(AjaxRequestTarget target)
			{
				BISTestInboundMessagePanel.show(target, updateWindow, errorBox, "WS");
			}
		};
		add(testInbound);

		// BISTestConnectionPanel serves both channels, and the last argument picks one: "WS" here
		// and "AUTOTIME" in the next link.
		AjaxLink wsConnection = new AjaxLink("wsConnection")
		{
			public void onClick(AjaxRequestTarget target)
			{
				BISTestConnectionPanel.show(target, updateWindow, errorBox, "WS");
			}
		};
		add(wsConnection);

		// Tests the AUTOTIME channel with the same dialog as the WS test, and is shown only when
		// autotime is enabled.
		AjaxLink autotimeConnection = new AjaxLink("autotimeConnection")
		{
			public void onClick(AjaxRequestTarget target)
			{
				BISTestConnectionPanel.show(target, updateWindow, errorBox, "AUTOTIME");
			}
		};

		// Follows the same autotime rule as the autotime user link above.
		autotimeConnection.setEnabled(bisAdminService.isAutotimeEnabled());
		autotimeConnection.setVisible(bisAdminService.isAutotimeEnabled());

		add(autotimeConnection);
	}

	/**
	 * Initial table: a single column whose header is the instruction text. It uses the
	 * "EMPTY_TABEL" provider and one row per page.
	 */
	private DefaultDataTable getEmptyDataTable(String table)
	{
		// Java cannot create a generic array, so a raw IColumn array is assigned to the generic
		// type. Every table builder below does the same.
		IColumn<String>[] columns = new IColumn[1];

		// The instruction text is the header of the only column, so it shows even when the
		// provider yields no rows.
		columns[0] = new AbstractColumn<String>(new Model(CLICK_LINKS_MSG))
		{
			public void populateItem(Item<ICellPopulator<String>> cellItem, String componentId, final IModel<String> rowModel)
			{
				// Each row object is used as a String and shown as is, so rows from the provider
				// for this key must be Strings.
				String msg = rowModel.getObject();
				cellItem.add(new Label(componentId, msg));
			}
		};

		// The provider key is passed as written. It has to match whatever key BISDataProvider
		// expects for the empty case.
		return new DefaultDataTable(table, columns, new BISDataProvider("EMPTY_TABEL", 1), 1);
	}

	/**
	 * Full SFBIS_SERVICE_DEF view, with Update and Remove actions in the first two columns.
	 * numberOfColumns is used as the page size, not as a column count. The array always holds 13
	 * columns.
	 */
	private DefaultDataTable getServiceDefTable(String table, final int numberOfColumns)
	{
		// Thirteen slots, indexes 0 to 12, each filled once below. The array length is the number
		// of columns the table renders.
		IColumn<ServiceDefinition>[] columns = new IColumn[13];

		// The Update column holds one LinkPanel per row that opens the service dialog for that
		// row.
		columns[0] = new AbstractColumn<ServiceDefinition>(new Model("Action"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				// The row object is captured in a final variable so the link's onClick edits that
				// same instance later.
				final ServiceDefinition service = rowModel.getObject();
				// LinkPanel is given the cell id, the link text, an optional confirmation text and
				// the IAjaxLink to run on click.
				cellItem.add(new LinkPanel(componentId, "Update", null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The captured row object is handed to the dialog with mode "Update", the
						// same dialog the Add link opens with "Create".
						BISUpdateServicePanel.show(target, updateWindow, errorBox, service, "Update");
					}
				}));
			}
		};

		// The header is empty, so the Remove links sit under a blank heading next to the Action
		// column.
		columns[1] = new AbstractColumn<ServiceDefinition>(new Model(""))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, IModel<ServiceDefinition> rowModel)
			{
				final ServiceDefinition service = rowModel.getObject();
				// LinkPanel is given a confirmation text, so removal asks first. The Update link
				// passes null and opens directly.
				cellItem.add(new LinkPanel(componentId, "Remove", "Are you sure you want to remove service: " + service.getServiceName() + "?",
						new IAjaxLink()
						{
							@Override
							public void onClick(AjaxRequestTarget target)
							{
								// Removal is by service name. The handler adds nothing to the
								// target, so the row stays on screen until the table is rebuilt,
								// for example by Refresh or by clicking the table link again.
								bisAdminService.removeService(service.getServiceName());
							}
						}));
			}
		};

		columns[2] = new AbstractColumn<ServiceDefinition>(new Model("Service_Name"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// A Label whose value is null renders empty, so string columns like this one need
				// no null check.
				cellItem.add(new Label(componentId, service.getServiceName()));
			}
		};

		columns[3] = new AbstractColumn<ServiceDefinition>(new Model("Direction"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// The direction indicator is shown as stored, with no translation into words.
				cellItem.add(new Label(componentId, service.getDirectionIndicator()));
			}
		};

		columns[4] = new AbstractColumn<ServiceDefinition>(new Model("Enabled"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// The flag getters are dereferenced directly, so each row needs non-null flags to
				// render.
				cellItem.add(new Label(componentId, service.getEnabledFlag().toString()));
			}
		};

		columns[5] = new AbstractColumn<ServiceDefinition>(new Model("Reply_Log"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// Reply flag of the service, dereferenced with toString like the Enabled column.
				cellItem.add(new Label(componentId, service.getReplyEnabledFlag().toString()));
			}
		};

		columns[6] = new AbstractColumn<ServiceDefinition>(new Model("Logging"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// Logging flag, shown as its toString text, so a Boolean TRUE appears as "true".
				cellItem.add(new Label(componentId, service.getLoggingFlag().toString()));
			}
		};

		columns[7] = new AbstractColumn<ServiceDefinition>(new Model("Queue_Name"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// Queue names are plain strings, and a missing one shows as an empty cell.
				cellItem.add(new Label(componentId, service.getQueueName()));
			}
		};

		columns[8] = new AbstractColumn<ServiceDefinition>(new Model("Reply_Queue_Name"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				cellItem.add(new Label(componentId, service.getReplyQueueName()));
			}
		};

		columns[9] = new AbstractColumn<ServiceDefinition>(new Model("Log_Table"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// Name of the table the service logs into, shown as stored.
				cellItem.add(new Label(componentId, service.getLogTableName()));
			}
		};

		columns[10] = new AbstractColumn<ServiceDefinition>(new Model("Reply_Log_Table"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				cellItem.add(new Label(componentId, service.getReplyLogTableName()));
			}
		};

		columns[11] = new AbstractColumn<ServiceDefinition>(new Model("Concurrent_Consumers"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// Converted with Integer.toString because this Label is given a String. For
				// example 4 consumers shows as "4".
				cellItem.add(new Label(componentId, Integer.toString(service.getConcurrentConsumers())));
			}
		};

		columns[12] = new AbstractColumn<ServiceDefinition>(new Model("Solumina_Ref_Table"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// The last column, index 12, shows the reference table name as stored.
				cellItem.add(new Label(componentId, service.getSoluminaRefTableName()));
			}
		};

		// numberOfColumns is both the provider argument and the rows per page. With
		// MAX_DEF_ENTRIES of 50, a table of 120 services spans pages of 50, 50 and 20.
		return new DefaultDataTable(table, columns, new BISDataProvider("BIS_SERVICE_DEF", numberOfColumns), numberOfColumns);
	}

	/**
	 * A five-column subset of the service definitions: Update action, name and the three flags.
	 * Its Update link uses the same dialog as the full table.
	 */
	private DefaultDataTable getToggleFlagTable(String table, final int numberOfColumns)
	{
		// Five slots, indexes 0 to 4, for Update, Service_Name and the three flags.
		IColumn<ServiceDefinition>[] columns = new IColumn[5];

		columns[0] = new AbstractColumn<ServiceDefinition>(new Model("Action"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				// Captured in a final variable so the Update link's onClick, which runs on a later
				// request, uses this row.
				final ServiceDefinition service = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, "Update", null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// Same dialog and mode as the full table's Update link, so flag edits go
						// through BISUpdateServicePanel.
						BISUpdateServicePanel.show(target, updateWindow, errorBox, service, "Update");
					}
				}));
			}
		};

		columns[1] = new AbstractColumn<ServiceDefinition>(new Model("Service_Name"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				cellItem.add(new Label(componentId, service.getServiceName()));
			}
		};

		columns[2] = new AbstractColumn<ServiceDefinition>(new Model("Enabled"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				// The flag getters are dereferenced here as in the full service table, so every
				// row needs non-null flags to render.
				cellItem.add(new Label(componentId, service.getEnabledFlag().toString()));
			}
		};

		columns[3] = new AbstractColumn<ServiceDefinition>(new Model("Reply_Log"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				cellItem.add(new Label(componentId, service.getReplyEnabledFlag().toString()));
			}
		};

		columns[4] = new AbstractColumn<ServiceDefinition>(new Model("Logging"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDefinition>> cellItem, String componentId, final IModel<ServiceDefinition> rowModel)
			{
				ServiceDefinition service = rowModel.getObject();
				cellItem.add(new Label(componentId, service.getLoggingFlag().toString()));
			}
		};

		// Same provider key, "BIS_SERVICE_DEF", as getServiceDefTable, so both views list the same
		// rows with the same page size.
		return new DefaultDataTable(table, columns, new BISDataProvider("BIS_SERVICE_DEF", numberOfColumns), numberOfColumns);
	}

	/**
	 * SFBIS_SERVICE_DEST_DEF view. Its Remove action falls back to disabling a row that cannot be
	 * deleted.
	 */
	private DefaultDataTable getServiceDestDefTable(String table, final int numberOfColumns)
	{
		// Ten slots, indexes 0 to 9: Update, Remove, then eight data columns.
		IColumn<ServiceDestDefinition>[] columns = new IColumn[10];

		columns[0] = new AbstractColumn<ServiceDestDefinition>(new Model("Update"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, "Update", null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The row is opened in Update mode, in the same dialog the Add Destination
						// link opens in Create mode.
						BISUpdateServiceDestPanel.show(target, updateWindow, errorBox, serviceDest, "Update");
					}
				}));
			}
		};

		columns[1] = new AbstractColumn<ServiceDestDefinition>(new Model("Remove"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				// The confirmation text names the destination of the row, and the delete call
				// below gets the whole row object.
				cellItem.add(new LinkPanel(componentId, "Remove", "Are you sure you want to remove destination: " + serviceDest.getDestinationName()
						+ "?", new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The database rejects the delete with DataIntegrityViolationException
						// while other BIS rows reference this destination. That case is handled
						// below instead of being propagated.
						try
						{
							// Can't delete a service destination that is
							// referenced by other records within the bis tables
							bisAdminService.deleteServiceDestDef(serviceDest);
						} catch (DataIntegrityViolationException e)
						{
							String errorMessage = "Service destination cannot be deleted because it is referenced.";
							// An already disabled, referenced row is left unchanged, and only the
							// plain error message is shown.
							if (serviceDest.getEnabled())
							{
								// If the service destination is enabled,
								// disable it instead
								((ServiceDestDef) serviceDest).setEnabled(Boolean.FALSE);
								// Stores the disabled flag set above. The cast there means a
								// referenced row can only be disabled when it is a ServiceDestDef
								// instance.
								bisAdminService.updateServiceDestDef(serviceDest);
								// The message changes so the error box tells the user that the row
								// was disabled rather than deleted.
								errorMessage = "Service destination cannot be deleted because it is referenced - disabled instead.";
							}
							// The error box opens in both cases, with text saying whether the row
							// was disabled.
							ErrorPanel.show(target, errorBox, errorMessage);
						}
					}
				}));
			}
		};

		columns[2] = new AbstractColumn<ServiceDestDefinition>(new Model("Service_Name"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				// Service name of the link between a service and a destination, shown as stored.
				cellItem.add(new Label(componentId, serviceDest.getServiceName()));
			}
		};

		columns[3] = new AbstractColumn<ServiceDestDefinition>(new Model("Destination_Name"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				cellItem.add(new Label(componentId, serviceDest.getDestinationName()));
			}
		};

		columns[4] = new AbstractColumn<ServiceDestDefinition>(new Model("Communication_Mode"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				cellItem.add(new Label(componentId, serviceDest.getCommunicationMode()));
			}
		};

		columns[5] = new AbstractColumn<ServiceDestDefinition>(new Model("Failover_Flag"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				// Dereferenced with toString, so each service-destination row needs a non-null
				// failover flag to render.
				cellItem.add(new Label(componentId, serviceDest.getFailoverFlag().toString()));
			}
		};

		columns[6] = new AbstractColumn<ServiceDestDefinition>(new Model("Enabled"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				// This column shows the same flag that the Remove handler checks and may set to
				// false.
				cellItem.add(new Label(componentId, serviceDest.getEnabled().toString()));
			}
		};

		columns[7] = new AbstractColumn<ServiceDestDefinition>(new Model("Logging"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				// Logging flag for this service and destination pair, also dereferenced without a
				// null check.
				cellItem.add(new Label(componentId, serviceDest.getLogging().toString()));
			}
		};

		columns[8] = new AbstractColumn<ServiceDestDefinition>(new Model("Transport_Option"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				// Transport option string, shown as stored. An empty value renders an empty cell.
				cellItem.add(new Label(componentId, serviceDest.getTransportOption()));
			}
		};

		columns[9] = new AbstractColumn<ServiceDestDefinition>(new Model("Updt_UserID"))
		{
			public void populateItem(Item<ICellPopulator<ServiceDestDefinition>> cellItem, String componentId, final IModel<ServiceDestDefinition> rowModel)
			{
				final ServiceDestDefinition serviceDest = rowModel.getObject();
				cellItem.add(new Label(componentId, serviceDest.getUpdtUserid()));
			}
		};

		// Uses "BIS_SERVICE_DEST_DEF" as the provider key and 50 as the page size, passed in from
		// MAX_DEF_ENTRIES.
		return new DefaultDataTable(table, columns, new BISDataProvider("BIS_SERVICE_DEST_DEF", numberOfColumns), numberOfColumns);
	}

	/**
	 * SFBIS_DESTINATION_DEF view, with Update and Remove actions followed by the descriptive and
	 * REF1 to REF5 columns.
	 */
	private DefaultDataTable getBISDestinationTable(String table, final int numberOfColumns)
	{
		// Eleven slots, indexes 0 to 10: Update, Remove, four descriptive columns and REF1 to
		// REF5.
		IColumn<DestinationDefinition>[] columns = new IColumn[11];

		columns[0] = new AbstractColumn<DestinationDefinition>(new Model("Update"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId, final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, "Update", null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// Opens BISUpdateDestinationPanel for the captured row in Update mode.
						BISUpdateDestinationPanel.show(target, updateWindow, errorBox, destination, "Update");
					}
				}));
			}
		};

		columns[1] = new AbstractColumn<DestinationDefinition>(new Model("Remove"))
		{
			// cellItem is declared final so the Remove handler can reach the page through it after
			// the delete.
			public void populateItem(final Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId, IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				// The name is read once, at render time, for the confirmation text.
				final String selectedDestination = destination.getDestinationName();
				cellItem.add(new LinkPanel(componentId, "Remove", "Are you sure you want to remove destination: " + selectedDestination + "?",
						new IAjaxLink()
						{
							@Override
							public void onClick(AjaxRequestTarget target)
							{
								// After deleting, the whole page is re-rendered so the removed row
								// disappears.
								bisAdminService.deleteDestinationDef(destination);
								// refresh the page
								target.addComponent(cellItem.getPage());
							}
						}));
			}
		};

		columns[2] = new AbstractColumn<DestinationDefinition>(new Model("Destination_Name"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId,
					final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				cellItem.add(new Label(componentId, destination.getDestinationName()));
			}
		};

		columns[3] = new AbstractColumn<DestinationDefinition>(new Model("URI"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId, final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				// The destination URI, shown as a plain label and not rendered as a link.
				cellItem.add(new Label(componentId, destination.getUri()));
			}
		};

		columns[4] = new AbstractColumn<DestinationDefinition>(new Model("Description"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId,
					final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				cellItem.add(new Label(componentId, destination.getDescription()));
			}
		};

		columns[5] = new AbstractColumn<DestinationDefinition>(new Model("UPDT_UserID"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId,
					final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				// User id of the last update, as returned by getUpdtUserid.
				cellItem.add(new Label(componentId, destination.getUpdtUserid()));
			}
		};

		// REF1 to REF5 are shown as plain strings with no conversion, one per column, indexes 6 to
		// 10.
		columns[6] = new AbstractColumn<DestinationDefinition>(new Model("REF1"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId,
					final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				cellItem.add(new Label(componentId, destination.getRef1()));
			}
		};

		columns[7] = new AbstractColumn<DestinationDefinition>(new Model("REF2"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId,
					IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				cellItem.add(new Label(componentId, destination.getRef2()));
			}
		};

		columns[8] = new AbstractColumn<DestinationDefinition>(new Model("REF3"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId,
					final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				cellItem.add(new Label(componentId, destination.getRef3()));
			}
		};

		columns[9] = new AbstractColumn<DestinationDefinition>(new Model("REF4"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId,
					final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				cellItem.add(new Label(componentId, destination.getRef4()));
			}
		};

		columns[10] = new AbstractColumn<DestinationDefinition>(new Model("REF5"))
		{
			public void populateItem(Item<ICellPopulator<DestinationDefinition>> cellItem, String componentId,
					final IModel<DestinationDefinition> rowModel)
			{
				final DestinationDefinition destination = rowModel.getObject();
				cellItem.add(new Label(componentId, destination.getRef5()));
			}
		};

		// Provider key "BIS_DESTINATION_DEF", with the same page size of 50 as the other
		// definition tables.
		return new DefaultDataTable(table, columns, new BISDataProvider("BIS_DESTINATION_DEF", numberOfColumns), numberOfColumns);
	}

	/**
	 * Failover log view. Unlike the other two logs, message and error text come from
	 * FailoverParams' own string getters rather than from converted CLOBs.
	 */
	private DefaultDataTable getBISFailoverLogTable(String table, final int numberOfColumns)
	{
		// Fifteen slots, indexes 0 to 14. External_Entity comes first, and only this log has that
		// column.
		IColumn<FailoverParams>[] columns = new IColumn[15];

		columns[0] = new AbstractColumn<FailoverParams>(new Model("External_Entity"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getExternalEntity()));
			}
		};

		columns[1] = new AbstractColumn<FailoverParams>(new Model("Service_Name"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getServiceName()));
			}
		};

		columns[2] = new AbstractColumn<FailoverParams>(new Model("Transaction_Status"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, final IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				// Status text of the failed transaction, shown as stored.
				cellItem.add(new Label(componentId, log.getTransactionStatus()));
			}
		};

		columns[3] = new AbstractColumn<FailoverParams>(new Model("Time_Stamp"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				// getTimeStamp is dereferenced without a null check, unlike Message_Date below, so
				// each failover row needs a time stamp.
				Label label = new Label(componentId, log.getTimeStamp().toString());
				// The size attribute is set to "20" on the time stamp label's tag.
				label.add(new SimpleAttributeModifier("size", "20"));
				cellItem.add(label);
			}
		};

		columns[4] = new AbstractColumn<FailoverParams>(new Model("Message_ID"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				// Message id as a plain string. A null id gives an empty cell.
				cellItem.add(new Label(componentId, log.getMessageId()));
			}
		};

		columns[5] = new AbstractColumn<FailoverParams>(new Model("Message_Date"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				// A null message date gives a label with a null model instead of throwing, so rows
				// without a date still render.
				cellItem.add(new Label(componentId, (log.getMessageDate() != null) ? log.getMessageDate().toString() : null));
			}
		};

		columns[6] = new AbstractColumn<FailoverParams>(new Model("Message_Text"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				final FailoverParams log = rowModel.getObject();
				// Long text is not rendered in the grid. A "Content" link opens it in updateWindow
				// only when clicked.
				cellItem.add(new LinkPanel(componentId, DETAIL, null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// FailoverParams gives the text as a String, so it is passed to the text
						// panel directly with the title "Message Text".
						BISTextAreaPanel.show(target, updateWindow, "Message Text", log.getMessageTextString());
					}
				}));
			}
		};

		columns[7] = new AbstractColumn<FailoverParams>(new Model("Error_Text"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				final FailoverParams log = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, DETAIL, null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// Same pattern for the error text: read only when the Content link is
						// clicked, then shown under "Error Text".
						BISTextAreaPanel.show(target, updateWindow, "Error Text", log.getErrorTextString());
					}
				}));
			}
		};

		columns[8] = new AbstractColumn<FailoverParams>(new Model("UPDT_UserID"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, final IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				// User id of the last update on the failover row.
				cellItem.add(new Label(componentId, log.getUpdtUserid()));
			}
		};

		columns[9] = new AbstractColumn<FailoverParams>(new Model("REF1"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, final IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				// REF1 to REF5 of the failover log are shown as stored, without the R_BOM_SYNC
				// date handling the transaction log gives REF2.
				cellItem.add(new Label(componentId, log.getRef1()));
			}
		};

		columns[10] = new AbstractColumn<FailoverParams>(new Model("REF2"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getRef2()));
			}
		};

		columns[11] = new AbstractColumn<FailoverParams>(new Model("REF3"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, final IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getRef3()));
			}
		};

		columns[12] = new AbstractColumn<FailoverParams>(new Model("REF4"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getRef4()));
			}
		};

		columns[13] = new AbstractColumn<FailoverParams>(new Model("REF5"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getRef5()));
			}
		};

		columns[14] = new AbstractColumn<FailoverParams>(new Model("Transaction_ID"))
		{
			public void populateItem(Item<ICellPopulator<FailoverParams>> cellItem, String componentId, IModel<FailoverParams> rowModel)
			{
				FailoverParams log = rowModel.getObject();
				// Transaction id is the last column here, as in the transaction and reply logs.
				cellItem.add(new Label(componentId, log.getTransactionId()));
			}
		};

		// Provider key "BIS_FAILOVER_LOG", with the log page size of 50.
		return new DefaultDataTable(table, columns, new BISDataProvider("BIS_FAILOVER_LOG", numberOfColumns), numberOfColumns);
	}

	/**
	 * Transaction log view with 15 columns. The text columns are CLOBs, converted to a string only
	 * when their Content link is clicked.
	 */
	private DefaultDataTable getBISTransactionLogTable(String table, final int numberOfColumns)
	{
		// Fifteen slots, indexes 0 to 14: identity and status, dates, three text links, user id,
		// five REF columns and the transaction id.
		IColumn<BISTransactionLog>[] columns = new IColumn[15];

		columns[0] = new AbstractColumn<BISTransactionLog>(new Model("Service_Name"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				BISTransactionLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getServiceName()));
			}
		};

		columns[1] = new AbstractColumn<BISTransactionLog>(new Model("Transaction_Status"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				BISTransactionLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getTransactionStatus()));
			}
		};

		columns[2] = new AbstractColumn<BISTransactionLog>(new Model("Time_Stamp"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				BISTransactionLog log = rowModel.getObject();
				// The time stamp is dereferenced directly, so every transaction log row needs one,
				// whereas Message_Date below may be null.
				cellItem.add(new Label(componentId, log.getTimeStamp().toString()));
			}
		};

		columns[3] = new AbstractColumn<BISTransactionLog>(new Model("Message_ID"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, final IModel<BISTransactionLog> rowModel)
			{
				BISTransactionLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getMessageId()));
			}
		};

		columns[4] = new AbstractColumn<BISTransactionLog>(new Model("Message_Date"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				BISTransactionLog log = rowModel.getObject();
				// Null-safe like the other logs: a missing message date gives a label with a null
				// value, which renders empty.
				cellItem.add(new Label(componentId, (log.getMessageDate() != null) ? log.getMessageDate().toString() : null));
			}
		};

		columns[5] = new AbstractColumn<BISTransactionLog>(new Model("Message_Text"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				// Captured in a final variable so the Content link's onClick, run on a later
				// request, reads this row's CLOB.
				final BISTransactionLog log = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, DETAIL, null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The conversion happens inside onClick, so the CLOB is read only for the
						// row the user opens.
						BISTextAreaPanel.show(target, updateWindow, "Message Text", bisAdminUtils.convertClobToString(log.getMessageText()));
					}
				}));
			}
		};

		columns[6] = new AbstractColumn<BISTransactionLog>(new Model("Error_Text"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				final BISTransactionLog log = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, DETAIL, null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// Error text CLOB, converted when clicked and shown under the title "Error
						// Text".
						BISTextAreaPanel.show(target, updateWindow, "Error Text", bisAdminUtils.convertClobToString(log.getErrorText()));
					}
				}));
			}
		};

		columns[7] = new AbstractColumn<BISTransactionLog>(new Model("Warning_Text"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, final IModel<BISTransactionLog> rowModel)
			{
				final BISTransactionLog log = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, DETAIL, null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// Warning text follows the same pattern, so this table has three Content
						// links per row.
						BISTextAreaPanel.show(target, updateWindow, "Warning Text", bisAdminUtils.convertClobToString(log.getWarningText()));
					}
				}));
			}
		};

		columns[8] = new AbstractColumn<BISTransactionLog>(new Model("UPDT_UserID"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				BISTransactionLog log = rowModel.getObject();
				// User id of the last update, shown as stored.
				cellItem.add(new Label(componentId, log.getUpdtUserid()));
			}
		};

		columns[9] = new AbstractColumn<BISTransactionLog>(new Model("REF1"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				final BISTransactionLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getRef1()));
			}
		};

		columns[10] = new AbstractColumn<BISTransactionLog>(new Model("REF2"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				final BISTransactionLog log = rowModel.getObject();

				// For the remote BOM sync service REF2 holds a date shown in the locale format
				String ref2 = StringUtils.equalsIgnoreCase(log.getServiceName(), "R_BOM_SYNC") ? SoluminaUtils
						.parseDateFromGeneralToLocaleSpecific(log.getRef2()) : log.getRef2();
				// Commons-lang equalsIgnoreCase returns false when the name is null, so such rows
				// show the raw REF2. Case is ignored, so "r_bom_sync" also takes the date path.
				cellItem.add(new Label(componentId, ref2));
			}
		};

		columns[11] = new AbstractColumn<BISTransactionLog>(new Model("REF3"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				final BISTransactionLog log = rowModel.getObject();
				// REF3 to REF5 are shown as stored, with no per-service handling.
				cellItem.add(new Label(componentId, log.getRef3()));
			}
		};

		columns[12] = new AbstractColumn<BISTransactionLog>(new Model("REF4"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				final BISTransactionLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getRef4()));
			}
		};

		columns[13] = new AbstractColumn<BISTransactionLog>(new Model("REF5"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				final BISTransactionLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getRef5()));
			}
		};

		columns[14] = new AbstractColumn<BISTransactionLog>(new Model("Transaction_ID"))
		{
			public void populateItem(Item<ICellPopulator<BISTransactionLog>> cellItem, String componentId, IModel<BISTransactionLog> rowModel)
			{
				final BISTransactionLog log = rowModel.getObject();
				// Transaction id, the last column of the transaction log.
				cellItem.add(new Label(componentId, log.getTransactionId()));
			}
		};

		// Provider key "BIS_TRANSACTION_LOG", with MAX_LOG_ENTRIES as the page size.
		return new DefaultDataTable(table, columns, new BISDataProvider("BIS_TRANSACTION_LOG", numberOfColumns), numberOfColumns);
	}

	/**
	 * Reply log view with 12 columns. It has Reply_Status and Original_Message_ID but no REF
	 * columns.
	 */
	private DefaultDataTable getBISReplyLogTable(String table, final int numberOfColumns)
	{
		// Twelve slots, indexes 0 to 11, with three Content links for reply, warning and error
		// text.
		IColumn<BISReplyLog>[] columns = new IColumn[12];

		columns[0] = new AbstractColumn<BISReplyLog>(new Model("Service_Name"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, IModel<BISReplyLog> rowModel)
			{
				BISReplyLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getServiceName()));
			}
		};

		columns[1] = new AbstractColumn<BISReplyLog>(new Model("Transaction_Status"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, final IModel<BISReplyLog> rowModel)
			{
				BISReplyLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getTransactionStatus()));
			}
		};

		columns[2] = new AbstractColumn<BISReplyLog>(new Model("Reply_Status"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, final IModel<BISReplyLog> rowModel)
			{
				BISReplyLog log = rowModel.getObject();
				// Reply status sits beside the transaction status, so both outcomes show in one
				// row.
				cellItem.add(new Label(componentId, log.getReplyStatus()));
			}
		};

		columns[3] = new AbstractColumn<BISReplyLog>(new Model("Time_Stamp"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, IModel<BISReplyLog> rowModel)
			{
				BISReplyLog log = rowModel.getObject();
				// Dereferenced without a null check, so each reply log row needs a time stamp.
				cellItem.add(new Label(componentId, log.getTimeStamp().toString()));
			}
		};

		columns[4] = new AbstractColumn<BISReplyLog>(new Model("Message_ID"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, final IModel<BISReplyLog> rowModel)
			{
				BISReplyLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getMessageId()));
			}
		};

		columns[5] = new AbstractColumn<BISReplyLog>(new Model("Original_Message_ID"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, final IModel<BISReplyLog> rowModel)
			{
				BISReplyLog log = rowModel.getObject();
				// Id of the message this reply answers, shown next to the reply's own Message_ID.
				cellItem.add(new Label(componentId, log.getOriginalMessageId()));
			}
		};

		columns[6] = new AbstractColumn<BISReplyLog>(new Model("Reply_Date"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, IModel<BISReplyLog> rowModel)
			{
				BISReplyLog log = rowModel.getObject();
				// A null reply date is handled like the nullable message dates in the other logs.
				cellItem.add(new Label(componentId, (log.getReplyDate() != null) ? log.getReplyDate().toString() : null));
			}
		};

		columns[7] = new AbstractColumn<BISReplyLog>(new Model("Reply_Text"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, IModel<BISReplyLog> rowModel)
			{
				final BISReplyLog log = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, DETAIL, null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The reply text CLOB is converted only when clicked and shown under the
						// title "Reply Text".
						BISTextAreaPanel.show(target, updateWindow, "Reply Text", bisAdminUtils.convertClobToString(log.getReplyText()));
					}
				}));
			}
		};

		columns[8] = new AbstractColumn<BISReplyLog>(new Model("Warning_Text"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, final IModel<BISReplyLog> rowModel)
			{
				final BISReplyLog log = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, DETAIL, null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The warning column comes before Error_Text here, the reverse of the
						// transaction log order.
						BISTextAreaPanel.show(target, updateWindow, "Warning Text", bisAdminUtils.convertClobToString(log.getWarningText()));
					}
				}));
			}
		};

		columns[9] = new AbstractColumn<BISReplyLog>(new Model("Error_Text"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, IModel<BISReplyLog> rowModel)
			{
				final BISReplyLog log = rowModel.getObject();
				cellItem.add(new LinkPanel(componentId, DETAIL, null, new IAjaxLink()
				{
					@Override
					public void onClick(AjaxRequestTarget target)
					{
						// The error text CLOB is converted on click, like the other two text
						// columns of this log.
						BISTextAreaPanel.show(target, updateWindow, "Error Text", bisAdminUtils.convertClobToString(log.getErrorText()));
					}
				}));
			}
		};

		columns[10] = new AbstractColumn<BISReplyLog>(new Model("UPDT_UserID"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, IModel<BISReplyLog> rowModel)
			{
				BISReplyLog log = rowModel.getObject();
				// User id of the last update on the reply row.
				cellItem.add(new Label(componentId, log.getUpdtUserid()));
			}
		};

		columns[11] = new AbstractColumn<BISReplyLog>(new Model("Transaction_ID"))
		{
			public void populateItem(Item<ICellPopulator<BISReplyLog>> cellItem, String componentId, IModel<BISReplyLog> rowModel)
			{
				final BISReplyLog log = rowModel.getObject();
				cellItem.add(new Label(componentId, log.getTransactionId()));
			}
		};

		// Provider key "BIS_REPLY_LOG", with the log page size of 50 rows.
		return new DefaultDataTable(table, columns, new BISDataProvider("BIS_REPLY_LOG", numberOfColumns), numberOfColumns);
	}
}
