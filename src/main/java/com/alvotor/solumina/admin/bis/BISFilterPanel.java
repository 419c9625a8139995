/*
 * Shows a query filter form inside a modal window and, on submit, rebuilds a paged data table
 * inside a container owned by the calling page. The selected service, transaction status and date
 * range are kept in this panel's fields through property models, and the First, Previous, Next and
 * Last links read those same fields and the shared page counter on each click. A submit either
 * runs the query straight away or first opens a warning modal, whose close callback then runs the
 * same query path. The caller's container must already hold a "currentPageLabel" component,
 * because the pager setup fetches it by id and does not create it.
 */
package com.alvotor.solumina.admin.bis;

import java.util.Calendar;
import java.util.Date;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.datetime.StyleDateConverter;
import org.apache.wicket.datetime.markup.html.form.DateTextField;
import org.apache.wicket.extensions.ajax.markup.html.IndicatingAjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.IndicatingAjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DefaultDataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.yui.calendar.DatePicker;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.data.IDataProvider;
import org.apache.wicket.model.Model;
import org.apache.wicket.model.PropertyModel;

public class BISFilterPanel extends Panel {
	private static final long serialVersionUID = 1L;

	/**
	 * Supplies the dropdown choice lists and the ALL value that stands in for a blank service or
	 * status.
	 */
	private BISAdminUtils bisAdminUtils = new BISAdminUtils();
	
	private String serviceName = "";
	private String transactionStatus = "";
	private Date fromTime = new Date();
	private Date toTime = new Date();

	private WebMarkupContainer dataContainer;
	private String dataTableId;
	private IColumn[] columns;
	private BISDataProvider bisDataProvider;
	/**
	 * One-based page number shared by the submit path and all four pager handlers; each handler
	 * changes it before asking the provider for that page.
	 */
	private int currentPageCount = 1;
	/**
	 * Copied once from the provider at construction, so later changes on the provider do not
	 * affect an open panel.
	 */
	private boolean isWarningPanelApplicable = false;
	protected ModalWindow warningModal;
	public BISFilterPanel(AjaxRequestTarget target, ModalWindow modal, WebMarkupContainer dataContainer, String dataTableId, 
			IColumn[] columns, IDataProvider bisDataProvider) {
		super(modal.getContentId());
		this.dataContainer = dataContainer;
		this.dataTableId = dataTableId;
		this.columns = columns;
		// The cast means any provider that is not a BISDataProvider fails here with a
		// ClassCastException.
		this.bisDataProvider = (BISDataProvider) bisDataProvider;
		modal.setTitle("BIS Query Filter");
		// Registering this panel as the modal's content is what the static show method relies on
		// before it opens the window.
		modal.setContent(this);
		modal.setResizable(true);
		modal.setInitialHeight(600);
		modal.setInitialWidth(800);
		modal.setUseInitialHeight(true);
		modal.setCssClassName("w_blue");

		DropDownChoice<String> serviceNames = new DropDownChoice<String>("serviceNames", 
				new PropertyModel<String>(this, "serviceName"), bisAdminUtils.getServiceNames());

		DropDownChoice<String> transactionStatuses = new DropDownChoice<String>("transactionStatuses", 
				new PropertyModel<String>(this, "transactionStatus"), bisAdminUtils.getTransactionStatusList());

		DateTextField fromDateTextField = new DateTextField("fromDateTextField", new PropertyModel<Date>(this, "fromTime"), 
				new StyleDateConverter("S-", true));
		DateTextField toDateTextField = new DateTextField("toDateTextField", new PropertyModel<Date>(this, "toTime"), 
				new StyleDateConverter("S-", true));


		DatePicker fromDatePicker = new DatePicker();
		fromDateTextField.add(fromDatePicker);

		DatePicker toDatePicker = new DatePicker();
		toDateTextField.add(toDatePicker);
		
		String modalMessageText = "Querying all services may take a while to return.";
		warningModal = createWarningModal("warningModal",modalMessageText);

		Form<?> form = new Form<Object>("form");
		this.add(form);
		form.add(serviceNames);
		form.add(transactionStatuses);
		form.add(fromDateTextField);
		form.add(toDateTextField);
		form.add(warningModal);

		// The warning applies only when the provider asks for it; otherwise a blank service query
		// runs without a prompt.
		if (this.bisDataProvider.isWarningPanelApplicable()) {
			isWarningPanelApplicable = true;
		}
		form.add(new IndicatingAjaxButton("submit", form) {

			@Override
			protected void onSubmit(AjaxRequestTarget target, Form<?> form) {
				// Moves the end date to 23:59:59.000 of the chosen day, so records from that whole
				// day fall inside the range; running it again on the same value gives the same
				// result.
				toTime = appendEndTime(toTime);
				// A null service name means no service was picked, which queries all services.
				// That path shows the warning, and the query then runs from the warning modal's
				// close callback.
				if (serviceName == null && isWarningPanelApplicable) {
					warningModal.show(target);
				} else {
					setPageParamsOnSubmit(target);
				}
				
			}

		});

		form.add(new AjaxButton("cancelButton", form) {

			@Override
			protected void onSubmit(AjaxRequestTarget target, Form<?> form) {
				ModalWindow.closeCurrent(target);
			}
		}.setDefaultFormProcessing(false));

	}
	
	/**
	 * Closes the filter modal, installs new pager links in the data container, runs the count and
	 * the first-page query, and re-renders the container's parent. Each call replaces the links
	 * from the last submit, so the pager always works on the current filter.
	 */
	private void setPageParamsOnSubmit(AjaxRequestTarget target) {
		ModalWindow.closeCurrent(target);
		
		currentPageCount = 1;

		Label firstLinkLabel = new Label("firstLinkLabel", new Model<String>("First"));
		IndicatingAjaxLink firstLink = new IndicatingAjaxLink("firstLink") {
			@Override
			public void onClick(AjaxRequestTarget target) {
				currentPageCount = 1;
				// This overload takes no page number, the same call the initial submit uses for
				// the first page.
				bisDataProvider.reBuildList(serviceName,transactionStatus,fromTime,toTime);
				DefaultDataTable dt = new DefaultDataTable(dataTableId,columns,bisDataProvider,bisDataProvider.getMaxResultSize());
				dataContainer.addOrReplace(dt);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) dataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) dataContainer.get("previousLink");
				Label currentPageLabel = (Label) dataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) dataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) dataContainer.get("lastLink");

				firstLink.setEnabled(false);
				dataContainer.addOrReplace(firstLink);
				previousLink.setEnabled(false);
				dataContainer.addOrReplace(previousLink);
				currentPageLabel.setDefaultModel(new Model<String>(currentPageCount + ""));
				currentPageLabel.setVisible(true);
				dataContainer.addOrReplace(currentPageLabel);
				nextLink.setEnabled(true);
				dataContainer.addOrReplace(nextLink);
				lastLink.setEnabled(true);
				dataContainer.addOrReplace(lastLink);
				// Re-renders the parent so the table and all pager links update together in one
				// Ajax response.
				target.addComponent(dataContainer.getParent());

			}
		};

		Label previousLinkLabel = new Label("previousLinkLabel", new Model<String>("Previous"));
		IndicatingAjaxLink previousLink = new IndicatingAjaxLink("previousLink") {
			@Override
			public void onClick(AjaxRequestTarget target) {
				// On page one the click does nothing and nothing is re-rendered.
				if (currentPageCount > 1) {
					currentPageCount --;
					bisDataProvider.reBuildList(serviceName,transactionStatus,fromTime,toTime,currentPageCount);
					DefaultDataTable dt = new DefaultDataTable(dataTableId,columns,bisDataProvider,bisDataProvider.getMaxResultSize());
					dataContainer.addOrReplace(dt);

					IndicatingAjaxLink firstLink = (IndicatingAjaxLink) dataContainer.get("firstLink");
					IndicatingAjaxLink previousLink = (IndicatingAjaxLink) dataContainer.get("previousLink");
					Label currentPageLabel = (Label) dataContainer.get("currentPageLabel");
					IndicatingAjaxLink nextLink = (IndicatingAjaxLink) dataContainer.get("nextLink");
					IndicatingAjaxLink lastLink = (IndicatingAjaxLink) dataContainer.get("lastLink");

					// First and Previous are turned off only on reaching page one; Next and Last
					// always come back on when stepping back.
					if(currentPageCount == 1){
						firstLink.setEnabled(false);
						dataContainer.addOrReplace(firstLink);
						previousLink.setEnabled(false);
						dataContainer.addOrReplace(previousLink);
					}
					currentPageLabel.setDefaultModel(new Model<String>(currentPageCount + ""));
					currentPageLabel.setVisible(true);
					dataContainer.addOrReplace(currentPageLabel);
					nextLink.setEnabled(true);
					dataContainer.addOrReplace(nextLink);
					lastLink.setEnabled(true);
					dataContainer.addOrReplace(lastLink);
					target.addComponent(dataContainer.getParent());

				}

			}
		};
		Label nextLinkLabel = new Label("nextLinkLabel", new Model<String>("Next"));
		IndicatingAjaxLink nextLink= new IndicatingAjaxLink("nextLink") {
			@Override
			public void onClick(AjaxRequestTarget target) {
				currentPageCount ++;
				bisDataProvider.reBuildList(serviceName,transactionStatus,fromTime,toTime,currentPageCount);
				DefaultDataTable dt = new DefaultDataTable(dataTableId,columns,bisDataProvider,bisDataProvider.getMaxResultSize());
				dataContainer.addOrReplace(dt);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) dataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) dataContainer.get("previousLink");
				Label currentPageLabel = (Label) dataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) dataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) dataContainer.get("lastLink");

				firstLink.setEnabled(true);
				dataContainer.addOrReplace(firstLink);
				previousLink.setEnabled(true);
				dataContainer.addOrReplace(previousLink);
				currentPageLabel.setDefaultModel(new Model<String>(currentPageCount + ""));
				currentPageLabel.setVisible(true);
				dataContainer.addOrReplace(currentPageLabel);
				// The count is queried again on every Next click rather than cached.
				int rowCount = bisDataProvider.getRecordsCount(serviceName,transactionStatus,fromTime,toTime);
				// Ceiling division gives the page count: 45 rows at 20 per page gives 2 + 1 = 3
				// pages, and 40 rows gives exactly 2. A max result size of zero throws
				// ArithmeticException here.
				int maxPageCount = (rowCount / bisDataProvider.getMaxResultSize()) + (rowCount % bisDataProvider.getMaxResultSize() ==0 ? 0: 1);
				// With 45 rows at 20 per page, clicking Next from page 2 reaches 3 and 3 >= 3, so
				// Next and Last are disabled.
				if (currentPageCount >= maxPageCount) {
					nextLink.setEnabled(false);
					dataContainer.addOrReplace(nextLink);
					lastLink.setEnabled(false);
					dataContainer.addOrReplace(lastLink);
				}

				target.addComponent(dataContainer.getParent());

			}
		};

		Label lastLinkLabel = new Label("lastLinkLabel", new Model<String>("Last"));
		IndicatingAjaxLink lastLink = new IndicatingAjaxLink("lastLink") {
			@Override
			public void onClick(AjaxRequestTarget target) {

				int rowCount = bisDataProvider.getRecordsCount(serviceName,transactionStatus,fromTime,toTime);				
				// Jumps straight to the last page by the same ceiling division; when there are
				// zero rows the counter becomes 0.
				currentPageCount = (rowCount / bisDataProvider.getMaxResultSize()) + (rowCount % bisDataProvider.getMaxResultSize() ==0 ? 0: 1);

				bisDataProvider.reBuildList(serviceName,transactionStatus,fromTime,toTime,currentPageCount);
				DefaultDataTable dt = new DefaultDataTable(dataTableId,columns,bisDataProvider,bisDataProvider.getMaxResultSize());
				dataContainer.addOrReplace(dt);

				IndicatingAjaxLink firstLink = (IndicatingAjaxLink) dataContainer.get("firstLink");
				IndicatingAjaxLink previousLink = (IndicatingAjaxLink) dataContainer.get("previousLink");
				Label currentPageLabel = (Label) dataContainer.get("currentPageLabel");
				IndicatingAjaxLink nextLink = (IndicatingAjaxLink) dataContainer.get("nextLink");
				IndicatingAjaxLink lastLink = (IndicatingAjaxLink) dataContainer.get("lastLink");

				firstLink.setEnabled(true);
				dataContainer.addOrReplace(firstLink);
				previousLink.setEnabled(true);
				dataContainer.addOrReplace(previousLink);
				currentPageLabel.setDefaultModel(new Model<String>(currentPageCount + ""));
				currentPageLabel.setVisible(true);
				dataContainer.addOrReplace(currentPageLabel);
				nextLink.setEnabled(false);
				nextLink.setVisible(true);
				dataContainer.addOrReplace(nextLink);
				lastLink.setEnabled(false);
				lastLink.setVisible(true);
				dataContainer.addOrReplace(lastLink);
				target.addComponent(dataContainer.getParent());

			}
		};

		// The new links start with First and Previous disabled because every submit resets the
		// view to page one.
		firstLink.addOrReplace(firstLinkLabel);
		firstLink.setEnabled(false);
		firstLink.setVisible(true);
		dataContainer.addOrReplace(firstLink);
		previousLink.add(previousLinkLabel);
		previousLink.setEnabled(false);
		previousLink.setVisible(true);
		dataContainer.addOrReplace(previousLink);
		// The label is fetched from the container rather than created, so it must already exist
		// there or the next line throws a NullPointerException.
		Label currentPageLabel = (Label) dataContainer.get("currentPageLabel");
		currentPageLabel.setDefaultModel(new Model<String>(currentPageCount + ""));
		currentPageLabel.setVisible(true);
		dataContainer.addOrReplace(currentPageLabel);
		nextLink.add(nextLinkLabel);
		nextLink.setVisible(true);
		dataContainer.addOrReplace(nextLink);
		lastLink.addOrReplace(lastLinkLabel);
		lastLink.setVisible(true);
		dataContainer.addOrReplace(lastLink);

		// A null service or status is replaced by ALL before the provider sees it, and the
		// replacement stays in the field for later pager clicks.
		if (serviceName == null) {
			serviceName = bisAdminUtils.ALL;
		}
		if (transactionStatus == null) {
			transactionStatus = bisAdminUtils.ALL;
		}
		// The table name is set before counting so the count and the page query use the same
		// table.
		bisDataProvider.setTableName(serviceName);
		int rowCount = bisDataProvider.getRecordsCount(serviceName,transactionStatus,fromTime,toTime);

		// Next and Last are left enabled by default and are disabled only when every row fits on
		// one page, for example 20 or fewer rows at 20 per page.
		if (rowCount <= bisDataProvider.getMaxResultSize()){
			nextLink.setEnabled(false);
			lastLink.setEnabled(false);
		}

		bisDataProvider.reBuildList(serviceName,transactionStatus,fromTime,toTime);
		DefaultDataTable dt = new DefaultDataTable(dataTableId,columns,bisDataProvider,bisDataProvider.getMaxResultSize());
		dataContainer.addOrReplace(dt);

		target.addComponent(dataContainer.getParent());
	}
	
	/**
	 * Entry point for callers: building the panel configures the modal and makes this panel its
	 * content, and then the modal is opened.
	 */
	public static void show(AjaxRequestTarget target, ModalWindow modal, WebMarkupContainer dataContainer, String dataTableId, 
			IColumn[] columns, IDataProvider bisDataProvider) {
		new BISFilterPanel(target, modal, dataContainer, dataTableId, columns,bisDataProvider);
		modal.show(target);
	}
	
	protected ModalWindow createWarningModal(String id, String modalMessageText) {
		// The Wicket id is always "modal"; the given id is used only as the cookie name that
		// stores the window's size and position.
		ModalWindow modalWindow = new ModalWindow("modal");
		modalWindow.setCookieName(id);
		modalWindow.setContent(new WarningPanel(modalWindow.getContentId(),modalMessageText,modalWindow));

		// The query runs whenever the warning window closes, so closing it in any way continues
		// the search.
		modalWindow.setWindowClosedCallback(new ModalWindow.WindowClosedCallback() {
			private static final long serialVersionUID = 1L;

			@Override
			public void onClose(AjaxRequestTarget target) {
				setPageParamsOnSubmit(target);
			}
		});
		return modalWindow;
	}

	/**
	 * Returns null unchanged; otherwise keeps the date's calendar day in the default time zone and
	 * sets the time to 23:59:59 with zero milliseconds.
	 */
	public Date appendEndTime(Date date) {
		if (date == null) {
			return date;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY,23);
		cal.set(Calendar.MINUTE,59);
		cal.set(Calendar.SECOND,59);
		cal.set(Calendar.MILLISECOND,0);
		date = cal.getTime();
		return date;
	}
}
