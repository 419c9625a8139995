package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.event.BomDeletedEvent;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.application.IBomOutbound;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomImpl implements IBom {

	// Solumina managed objects.
	/** The bom data access object. */
	// Interface for accessing data from the underlying BOM tables.
	// Dependencies. Responsible for Database operations defined against bom.
	private IBomDao bomDao = null;

	private IBomToBomCompareDao bomToBomCompareDao = null;

	/** The message service. */
	// Dependencies.
	// Interface for messaging about errors and warnings
	private IMessage message = null;

	// Interface for validation. Used for input parameters, among other things.
	private IValidator validator = null;

	private IItem item = null;

	// interface for accessing item tables
	// Dependencies. Responsible for Database operations defined against item.
	private IItemDao itemDao = null;

	/** The event service. */
	// To raise various automation events, refresh tools and so on.
	// Interface for common database and service routines that cannot be
	// encapsulated into an individual interface in a simple way.
	private IEvent event = null;

	// Responsible for modifying/converting the input values to proper format
	// so that they can be sent to Server cycle
	private IWrapUtils wrapUtils = null;

	/**
	 * Source of ids for new configuration transformation rows; it must be set before any insert.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	private IPlanOfd planOfd = null;

	private SoluminaEventPublisher publisher = null;

	private ItemApplicationDao partApplicationDao = null;

	private IDateUtils dateUtils = null;

	private IAutoNumberGenerator bomNumberGenerator = null;

	/** The logger. */
	protected Log logger = LogFactory.getLog(BomImpl.class);

	private IParameters parameters = null;

	/** The plan data access object. */
	// Dependencies. Responsible for Database operations defined against plan.
	private IPlanDao planDao = null;

	private IOrderDao orderDao = null;

	/** The queue service. */
	private IQueue queue = null;

	private IStepDao stepDao = null;

	/** The task service. */
	private ITask task = null;	

	/** The BOM level effectivity service. */
	@Reference
	public IBomLevelEffectivity bomEff = null;

	/** The task data access object. */
	// Dependencies. Responsible for Database operations defined against task.
	private ITaskDao taskDao = null;

	protected IUser privilege = null;

	private IWorkFlowDao workFlowDao = null;

	private ICommunicationDao communicationDao = null;

	private static final String lf = "\n";

	private IInspectionPlanDao inspectionPlanDao = null;

	/** The release package data access object. */
	private IReleasePackageDao releasePackageDao = null;

	private IChangeRequestDao changeRequestDao = null;

	@Reference
	private IPlan plan = null;

	/** The work package data access object. */
	private IWorkPackageDao workPackageDao = null;

	private IGlobalConfigurationDao globalConfigurationsDao = null;

	private IDocumentTypeDao documentTypeDao = null;

	/** The change request helper service. */
	private IChangeRequestHelper changeRequestHelper = null;

	@Reference
	private IStep step = null;

	/** The change request service. */
	@Reference
	private IChangeRequest changeRequest = null;

	@Reference
	private ISlide slide = null;

	@Reference
	private IFile file = null;

	private IParse parse = null;

	private ISlideDao slideDao = null;

	@Reference
	private ICommunication communication = null;

	@Reference
	private IOrderDetails orderDetails = null;

	@Reference
	private DAO dao;

	@Reference
	private IBomOutbound bomOutbound = null;

	/** The global configuration service. */
	@Reference
	private IGlobalConfiguration globalConfiguration = null;

	@Reference
	private IOperationDataCollection operationDataCollection = null;

	@Reference
	private IDataCollection dataCollection = null;

	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	private static final String messageOnYieldSign = "MFI_C2779FA6930740139B50EBABC0A53A9D";

	private static final String TRANFORMED_REF_DES_QTY = "TRANFORMED_REF_DES_QTY";

	private static final String DISPLAY_REF_DES = "DISPLAY_REF_DES";

	private static final String DISPLAY_REF_DES_QTY = "DISPLAY_REF_DES_QTY";

	private static final String TRANSFOMRED_REF_DES_PREF_RANK = "TRANSFOMRED_REF_DES_PREF_RANK";

	/**
	 * Convenience overload that inserts with no BOM number.
	 */
	public void insertReferenceDesignator(String itemId, String manufacturingBomChange, String parentItemId, String parentManufacturingBomChange, String referenceDesignator,
			Number referenceDesignatorQuantity, Number referenceDesignatorPreferenceRank) {
		this.insertReferenceDesignator(itemId, manufacturingBomChange, parentItemId, parentManufacturingBomChange, referenceDesignator, referenceDesignatorQuantity,
				referenceDesignatorPreferenceRank, null);
	}

	/**
	 * Adds a reference designator to a component line of a parent MBOM after checking privilege,
	 * mandatory fields, quantity, rank, parent status, integer units and duplicates. If the
	 * designator quantities then exceed the component quantity, the component quantity is raised
	 * to match.
	 */
	public void insertReferenceDesignator(String itemId, String manufacturingBomChange, String parentItemId, String parentManufacturingBomChange, String referenceDesignator,
			Number referenceDesignatorQuantity, Number referenceDesignatorPreferenceRank, String bomNumber) {
		Number parentQuantity = null;
		boolean completeMBomExists = false;
		boolean integerFlagExists = false;
		boolean mBomReferenceDesignatorExists = false;
		String userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("MBOM_UPDATE");
		validator.checkMandatoryField("Parent Item Id", parentItemId, "MFI_50821");
		validator.checkMandatoryField("Reference Designator", referenceDesignator, "MFI_20340");

		if (referenceDesignatorQuantity == null) {
			message.raiseError("MFI_8E9E6EB8BEF1457185D17025CA5EA155");
			return;
		} else {
			// Negative quantities raise an error, but the check uses intValue, so a value such as
			// -0.5 truncates to 0 and is not caught here.
			if (referenceDesignatorQuantity.intValue() < 0) {
				message.raiseError("MFI_50762");
			}

			// The limit applies to the text form of the number, so "12.5" counts as four
			// characters, decimal point included.
			validator.checkStringLength(referenceDesignatorQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(), "MFI_4F7288FE06DA469D992839CF363EF793");
		}

		// The rank is bounded by its printed length: 9999 passes and 10000 fails, and a negative
		// value's minus sign counts toward the four characters.
		if (referenceDesignatorPreferenceRank != null && referenceDesignatorPreferenceRank.toString().length() > 4) {

			message.raiseError("MFI_820");

		}

		// A blank or null change id is stored and looked up as "N/A", so callers may omit it for
		// the component.
		manufacturingBomChange = StringUtils.defaultIfEmpty(manufacturingBomChange, "N/A");

		// Only the parent BOM is checked for COMPLETE status; the component's own status is not
		// consulted.
		completeMBomExists = bomDao.selectMBomStatusExists(parentItemId, parentManufacturingBomChange, StringUtils.upperCase("COMPLETE"));

		// A complete parent BOM can no longer be changed
		if (completeMBomExists) {
			message.raiseError("MFI_53588");
		}
		integerFlagExists = itemDao.selectIsUnitOfMeasureInteger(itemId, "ANY", "ANY");
		// A fractional quantity is rejected when the item's unit of measure is flagged as integer;
		// for example 2.5 fails because 2.5 > 2, while 3.0 passes because 3.0 == 3.
		if (referenceDesignatorQuantity.doubleValue() > referenceDesignatorQuantity.intValue() && integerFlagExists) {

			message.raiseError("MFI_50681");

		}

		parentQuantity = bomDao.selectMBomQuantity(itemId, manufacturingBomChange, parentItemId, parentManufacturingBomChange);

		// The designator can only attach to an existing parent-component line; with no quantity
		// row there is nothing to attach to.
		if (parentQuantity == null) {
			message.raiseError("MFI_3A03E55AF69343B58DFCC7A1A0EC5B48");
			return;
		}

		// Duplicate designators on the same parent-component line are refused before the insert.
		mBomReferenceDesignatorExists = bomDao.selectMBomReferenceDesignatorExists(itemId, manufacturingBomChange, parentItemId, parentManufacturingBomChange, referenceDesignator,
				true);

		if (mBomReferenceDesignatorExists) {
			message.raiseError("MFI_3A2CADE65CD34A7797DEDE3E4FDB0E82", referenceDesignator);
		}

		bomDao.insertMBomReferenceDesignator(itemId, manufacturingBomChange, parentItemId, parentManufacturingBomChange, userName, referenceDesignator, referenceDesignatorQuantity,
				referenceDesignatorPreferenceRank, bomNumber);

		// The sum is read after the insert, so it already includes the quantity just added.
		Number referenceDesignatorQuantitySum = bomDao.selectReferenceDesignatorQuantitySum(itemId, manufacturingBomChange, parentItemId, parentManufacturingBomChange);

		// Raise the component quantity when the designators add up to more than it
		if (referenceDesignatorQuantitySum != null && referenceDesignatorQuantitySum.doubleValue() > parentQuantity.doubleValue()) {

			bomDao.updateMBom(referenceDesignatorQuantitySum, parentItemId, parentManufacturingBomChange, itemId, manufacturingBomChange, false);
		}
	}

	/**
	 * Removes a component from an MBOM together with its dependent rows and relinks phantom
	 * predecessors. Does nothing when the component is not found, and refuses COMPLETE or CANCEL
	 * BOMs.
	 */
	public void deleteMBom(String itemId, String manufacturingBomChange, String parentItemId, String bomId, String bomNumber, String bomComponentId) {
		// Empty-string initial values mean a succeeding lookup that finds no rows leaves the
		// predecessor ids as "" rather than null; only the values read inside the loops reach
		// deleteCompFromAuthoredLine.
		List predecessorList;
		List succeedingList;
		String succeedingBomCompId = "", predecessorBomId = "", predecessorBomLineId = "";

		validator.checkUserPrivilege("MBOM_UPDATE");

		manufacturingBomChange = StringUtils.defaultIfEmpty(manufacturingBomChange, "N/A");

		boolean mBomExists = bomDao.selectMBomCompExists(itemId, bomId, parentItemId, bomComponentId, true);

		if (mBomExists) {
			raiseErrorWhenBomStatusCancelOrComplete(bomId);
			bomDao.deleteAllConfigForComp(bomComponentId, bomId);
			bomDao.deleteAllReferenceDesignatorForComp(bomComponentId, bomId);
			bomDao.deleteAllConfigurationTransForComp(bomComponentId, bomId);
			bomDao.deleteAllReferenceDesignatorTransForComp(bomComponentId, bomId);
			bomDao.deleteAlternatesOfComponents(bomComponentId, bomId, null);
			bomDao.deleteAllAlternateTransForComp(bomComponentId, bomId, null);
			// The child cleanup above runs outside this try, so its deletions are not undone by
			// this handler; only the phantom relinking and the final delete are covered.
			try {
				predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);
				Iterator predecessorListIterator = predecessorList.listIterator();

				while (predecessorListIterator.hasNext()) {
					Map row = (Map) predecessorListIterator.next();
					predecessorBomId = (String) row.get("BOM_ID");
					predecessorBomLineId = (String) row.get("BOM_LINE_ID");

					// The succeeding list depends only on bomId and bomComponentId, so it is
					// re-read once per predecessor row; every predecessor line is paired with
					// every succeeding component.
					succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);
					Iterator SucceedingListIterator = succeedingList.listIterator();

					while (SucceedingListIterator.hasNext()) {
						Map succeedingRow = (Map) SucceedingListIterator.next();
						succeedingBomCompId = (String) succeedingRow.get("BOM_COMP_ID");
						this.deleteCompFromAuthoredLine(predecessorBomId, predecessorBomLineId, succeedingBomCompId, "PART");
					}
				}

				// The component row is deleted last, after its configurations, reference
				// designators, alternates, their transaction rows and any authored-line links, so
				// dependent rows are gone first.
				bomDao.deleteComponent(bomComponentId, bomId, null);
			} catch (DataIntegrityViolationException dataIntegrityViolationException) {
				logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
				message.raiseError("MFI_51981");
			}
		}
	}

	/**
	 * Raises an error when the BOM was created by an external system.
	 */
	protected void raiseErrorIfBomCreatedFromExternalSys(String bomId) {
		if (bomDao.isBomCreatedFromExternalSys(bomId)) {
			message.raiseError("MFI_458BBA5329BE4DC88CA1EE529CF5CDD0");
		}
	}

	/**
	 * Status is compared ignoring case; a null status raises neither error.
	 */
	protected void raiseErrorWhenBomStatusCancelOrComplete(String bomId) {
		String manufacturingBomStatus = bomDao.selectMBomStatus(bomId);
		if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "COMPLETE")) {
			message.raiseError("MFI_53588");
		}
		if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "CANCEL")) {
			message.raiseError("MFI_EC4DF35BF9E7407B9CF3F2869E569422");
		}
	}

	/**
	 * Removes a tool component and its configuration from an MBOM. Does nothing when the tool is
	 * not found, and refuses COMPLETE or CANCEL BOMs.
	 */
	public void deleteMBomRelatedTool(String bomId, String bomComponentToolId) {
		validator.checkUserPrivilege("MBOM_UPDATE");
		boolean mBomExists = bomDao.selectMBomToolCompExists(bomId, bomComponentToolId);
		String bomLineId = null;
		if (mBomExists) {
			raiseErrorWhenBomStatusCancelOrComplete(bomId);
			bomDao.deleteToolConfig(bomId, bomComponentToolId, null);
			try {
				// A failed lookup of the line id is only logged, so the tool is still deleted and
				// the authored-line cleanup then runs with a null line id.
				try {
					Map bomToolCompMap = bomDao.selectMBomTools(bomComponentToolId, bomId);
					bomLineId = (String) bomToolCompMap.get("BOM_LINE_ID");
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
				bomDao.deleteBomToolComponent(bomComponentToolId, bomId, null);
				this.deleteCompFromAuthoredLine(bomId, bomLineId, bomComponentToolId, "TOOL");
			} catch (DataIntegrityViolationException dataIntegrityViolationException) {
				logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
				message.raiseError("MFI_8977C1EE5E9648AEA1AAF14000E1B94D");
			}
		}
	}

	/**
	 * Overload without the five extra string parameters; it passes null for them to the full
	 * version.
	 */
	public void updateComponentPre(String parentItemId, String parentManufacturingBomChange, String manufacturingBomChange, String itemId, Number quantity, String findNumber, String itemNotes,
			String effectivityType, String bomNumber, String parentBomNumber, String bomComponentId, String lineNo, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
			String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13,
			String ucfMbomVch14, String ucfMbomVch15, Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, java.util.Date ucfMbomDate1,
			java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5) {
		this.updateComponentPre(parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, quantity, findNumber, itemNotes, effectivityType, bomNumber, parentBomNumber,
				bomComponentId, lineNo, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
				ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, null, null, null, null, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5);
	}

	/**
	 * This is the entry point before a component update. An empty or null effectivity type updates
	 * at once. Any other type first loads the part and current effectivity and opens the update
	 * dialog, so no update happens on that path here.
	 */
	public void updateComponentPre(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String serialFlag,
			String lotFlag, String expFlag, String spoolFlag,
			String itemNotes, String effectivityType, String bomNumber,
			String parentBomNumber, String bomComponentId, String lineNo,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, 
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, 
			Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, 
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, 
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project,String workLocation, 
			String bomId, String bomLineId)
	{
		// Without an effectivity type the component is updated directly,
		// otherwise the update dialog is shown with the current values.
		if (StringUtils.isEmpty(effectivityType))
		{
			// This is the direct path. It passes "MBOM_COMPONENT" as the caller marker and null
			// for the effectivity from/thru values and dates. It ends with the fixed arguments "N"
			// and "EA". Swapping argument positions in this long list compiles silently wherever
			// the types match.
			updateComponent(parentItemId,
					parentManufacturingBomChange, manufacturingBomChange, itemId,
					quantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag, itemNotes, 
					effectivityType, null, null, 
					null, null, bomNumber, parentBomNumber, bomComponentId, lineNo, "MBOM_COMPONENT", 
					ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, 
					ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, 
					ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, 
					ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
					ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, 
					bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, project, workLocation, bomId, bomLineId, "N", "EA");
		}
		else
		{
			try
			{
				// If the item has no part row, the EmptyResultDataAccessException is caught at the
				// outer handler. The dialog is then never shown, and the only trace is a debug log
				// entry.
				Map PartNumberAndPartChangeMap = this.bomDao
						.selectPartNumberAndPartChangeForItem(itemId);
				String partNumber = (String) PartNumberAndPartChangeMap
						.get("PART_NO");
				String partChange = (String) PartNumberAndPartChangeMap
						.get("PART_CHG");

				String effectivityFrom = "";
				String effectivityThru = "";
				java.util.Date effectivityFromDate = null;
				java.util.Date effectivityThruDate = null;
				// A missing MBOM component row is tolerated here, unlike the part lookup above.
				// The dialog still opens, with empty effectivity strings and no effectivity dates.
				try
				{
					Map mbomComponents = this.bomDao.selectMBomComponents(
							bomComponentId, bomId);
					effectivityFrom = (String) mbomComponents.get("EFF_FROM");
					effectivityThru = (String) mbomComponents.get("EFF_THRU");
					effectivityFromDate = (java.util.Date) mbomComponents
							.get("EFF_FROM_DATE");
					effectivityThruDate = (java.util.Date) mbomComponents
							.get("EFF_THRU_DATE");
				} catch (EmptyResultDataAccessException e)
				{
					this.logger.debug(e.getMessage(), e);
				}

				String effectivityFromDateString = "";
				String effectivityThruDateString = "";

				// The formatter is built once from the client session's short date format and
				// reused for both effectivity dates.
				SimpleDateFormat dateFormatter = new SimpleDateFormat(
						parameters.getClientSessionParameter("@ShortDateFormat"));

				// Each date is shifted to the client time zone before formatting, so the dialog
				// shows the client's calendar day. If shifting or formatting fails, the value
				// stays an empty string and the dialog still opens.
				if (effectivityFromDate != null)
				{
					try
					{
						effectivityFromDateString = dateFormatter.format(dateUtils
								.tzShiftToClient(effectivityFromDate));
					} catch (Exception e)
					{
						this.logger.debug(e.getMessage(), e);
					}
				}
				if (effectivityThruDate != null)
				{
					try
					{
						effectivityThruDateString = dateFormatter.format(dateUtils
								.tzShiftToClient(effectivityThruDate));
					} catch (Exception e)
					{
						this.logger.debug(e.getMessage(), e);
					}
				}

				// Custom dates default to empty strings, so a null date is sent as an empty value
				// rather than the text "null".
				String ucfMbomDate1String = "";
				String ucfMbomDate2String = "";
				String ucfMbomDate3String = "";
				String ucfMbomDate4String = "";
				String ucfMbomDate5String = "";
				if (ucfMbomDate1 != null)
				{
					ucfMbomDate1String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate1);
				}
				
				if (ucfMbomDate2 != null)
				{
					ucfMbomDate2String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate2);
				}
				
				if (ucfMbomDate3 != null)
				{
					ucfMbomDate3String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate3);
				}
				
				if (ucfMbomDate4 != null)
				{
					ucfMbomDate4String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate4);
				}
				
				if (ucfMbomDate5 != null)
				{
					ucfMbomDate5String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate5);
				}

				// This local StringBuffer shadows the parameters field from here to the end of the
				// try block. The date format at line 97 is read from the field only because it
				// comes before this declaration. Moving that lookup below this line would make it
				// resolve to the StringBuffer instead.
				StringBuffer parameters = new StringBuffer();
				// The result is a comma-separated NAME=value list for the dialog. Most strings go
				// through wrapUtils.wrapValue. Quantity, the custom numbers and the localized
				// custom dates are appended unwrapped. Java string concatenation turns a null
				// Number into the literal text "null", so for example a null quantity yields
				// ",QTY=null".
				parameters.append("ITEM_ID=" + wrapUtils.wrapValue(parentItemId))
						.append(",COMPONENT_PART_NO=" + wrapUtils.wrapValue(partNumber))
						.append(",PART_CHG=" + wrapUtils.wrapValue(partChange))
						.append(",MFG_BOM_CHG=" + wrapUtils.wrapValue(parentManufacturingBomChange))
						.append(",CHILD_MFG_BOM_CHG=" + wrapUtils.wrapValue(manufacturingBomChange))
						.append(",CHILD_ITEM_ID=" + wrapUtils.wrapValue(itemId))
						.append(",QTY="+quantity)
						.append(",FIND_NO="+wrapUtils.wrapValue(findNumber))
						.append(",ITEM_NOTES="+wrapUtils.wrapValue(itemNotes))
						.append(",UNIT_TYPE="+wrapUtils.wrapValue(effectivityType))
						.append(",EFF_FROM=" + wrapUtils.wrapValue(effectivityFrom))
						.append(",EFF_THRU=" + wrapUtils.wrapValue(effectivityThru))
						.append(",EFF_FROM_DATE=" + this.wrapObject(effectivityFromDateString))
						.append(",EFF_THRU_DATE=" + this.wrapObject(effectivityThruDateString))
						.append(",BOM_NO="+wrapUtils.wrapValue(parentBomNumber))
						.append(",CHILD_BOM_NO="+wrapUtils.wrapValue(bomNumber))
						.append(",BOM_COMP_ID="+wrapUtils.wrapValue(bomComponentId))
						.append(",POSITION_NO="+wrapUtils.wrapValue(lineNo))
						.append(",UCF_MBOM_VCH1=" + wrapUtils.wrapValue(ucfMbomVch1))
						.append(",UCF_MBOM_VCH2=" + wrapUtils.wrapValue(ucfMbomVch2))
						.append(",UCF_MBOM_VCH3=" + wrapUtils.wrapValue(ucfMbomVch3))
						.append(",UCF_MBOM_VCH4=" + wrapUtils.wrapValue(ucfMbomVch4))
						.append(",UCF_MBOM_VCH5=" + wrapUtils.wrapValue(ucfMbomVch5))
						.append(",UCF_MBOM_VCH6=" + wrapUtils.wrapValue(ucfMbomVch6))
						.append(",UCF_MBOM_VCH7=" + wrapUtils.wrapValue(ucfMbomVch7))
						.append(",UCF_MBOM_VCH8=" + wrapUtils.wrapValue(ucfMbomVch8))
						.append(",UCF_MBOM_VCH9=" + wrapUtils.wrapValue(ucfMbomVch9))
						.append(",UCF_MBOM_VCH10=" + wrapUtils.wrapValue(ucfMbomVch10))
						.append(",UCF_MBOM_VCH11=" + wrapUtils.wrapValue(ucfMbomVch11))
						.append(",UCF_MBOM_VCH12=" + wrapUtils.wrapValue(ucfMbomVch12))
						.append(",UCF_MBOM_VCH13=" + wrapUtils.wrapValue(ucfMbomVch13))
						.append(",UCF_MBOM_VCH14=" + wrapUtils.wrapValue(ucfMbomVch14))
						.append(",UCF_MBOM_VCH15=" + wrapUtils.wrapValue(ucfMbomVch15))
						.append(",UCF_MBOM_VCH255_1=" + wrapUtils.wrapValue(ucfMbomVch2551))
						.append(",UCF_MBOM_VCH255_2=" + wrapUtils.wrapValue(ucfMbomVch2552))
						.append(",UCF_MBOM_VCH255_3=" + wrapUtils.wrapValue(ucfMbomVch2553))
						.append(",UCF_MBOM_VCH4000_1=" + wrapUtils.wrapValue(ucfMbomVch40001))
						.append(",UCF_MBOM_VCH4000_2=" + wrapUtils.wrapValue(ucfMbomVch40002))
						.append(",UCF_MBOM_NUM1=" + ucfMbomNumber1)
						.append(",UCF_MBOM_NUM2=" + ucfMbomNumber2)
						.append(",UCF_MBOM_NUM3=" + ucfMbomNumber3)
						.append(",UCF_MBOM_NUM4=" + ucfMbomNumber4)
						.append(",UCF_MBOM_NUM5=" + ucfMbomNumber5)
						.append(",UCF_MBOM_FLAG1=" + wrapUtils.wrapValue(ucfMbomFlag1))
						.append(",UCF_MBOM_FLAG2=" + wrapUtils.wrapValue(ucfMbomFlag2))
						.append(",UCF_MBOM_FLAG3=" + wrapUtils.wrapValue(ucfMbomFlag3))
						.append(",UCF_MBOM_FLAG4=" + wrapUtils.wrapValue(ucfMbomFlag4))
						.append(",UCF_MBOM_FLAG5=" + wrapUtils.wrapValue(ucfMbomFlag5))
						.append(",UCF_MBOM_DATE1=" + ucfMbomDate1String)
						.append(",UCF_MBOM_DATE2=" + ucfMbomDate2String)
						.append(",UCF_MBOM_DATE3=" + ucfMbomDate3String)
						.append(",UCF_MBOM_DATE4=" + ucfMbomDate4String)
						.append(",UCF_MBOM_DATE5=" + ucfMbomDate5String)
						.append(",SERIAL_FLAG=" + this.wrapObject(serialFlag))
						.append(",LOT_FLAG=" + this.wrapObject(lotFlag))
						.append(",EXP_FLAG=" + this.wrapObject(expFlag))
						.append(",SPOOL_FLAG=" + this.wrapObject(spoolFlag))
						.append(",OPT_DC1_FLAG=" + this.wrapObject(optDc1Flag))
						.append(",OPT_DC2_FLAG=" + this.wrapObject(optDc2Flag))
						.append(",OPT_DC3_FLAG=" + this.wrapObject(optDc3Flag))
						.append(",OPT_DC4_FLAG=" + this.wrapObject(optDc4Flag))
						.append(",PROGRAM=" + wrapObject(program))
						.append(",PROJECT=" + wrapObject(project))
						.append(",WORK_LOC=" + wrapObject(workLocation));
				
				// The dialog receives only the text built above, so any field not appended to the
				// list is absent from the dialog.
				event.showUdv("MFI_DFD4D8C9D79F48F98B4163438776DD23", "Update",
						LanguageUtils.getMessage("insert.update.mfg.bom.component"),
						null, parameters.toString());

			} catch (EmptyResultDataAccessException e)
			{
				this.logger.debug(e.getMessage(), e);
			}
		}
	}

	/**
	 * This overload is for callers without the serial, lot, expiration and spool flags. It passes
	 * null for those four. It also passes null for the ten trailing values: line number, the four
	 * optional data-collection flags, program, project, work location, BOM id and BOM line id.
	 */
	public void updateComponentPre(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String itemNotes,
			String effectivityType, String bomNumber,
			String parentBomNumber, String bomComponentId, String lineNo,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, 
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, 
			Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, 
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5)
	{
		// The four nulls after findNumber fill serialFlag, lotFlag, expFlag and spoolFlag, in that
		// order. itemNotes must follow them.
		updateComponentPre(parentItemId,
				parentManufacturingBomChange, manufacturingBomChange, itemId,
				quantity, findNumber, null, null, null, null, itemNotes,
				effectivityType, bomNumber,
				parentBomNumber, bomComponentId, lineNo, ucfMbomVch1,
				ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5,
				ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9,
				ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
				ucfMbomVch14, ucfMbomVch15, 
				ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, 
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5,
				ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5,
				null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * This is the minimal update, with only the core component fields. All effectivity, BOM,
	 * caller and custom fields are passed as null, so the update receives no calledFrom marker.
	 */
	public void updateComponent(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String itemNotes)
	{
		updateComponent(parentItemId,
				parentManufacturingBomChange, manufacturingBomChange, itemId,
				quantity, findNumber, itemNotes, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, null, null, 
				null, null, null, null, null, null);
	}

	/**
	 * This overload is for callers without the 255- and 4000-length custom text fields. It passes
	 * five nulls in their place, between the fifteenth short text field and the first custom
	 * number.
	 */
	public void updateComponent(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String itemNotes,
			String effectivityType, String effectivityFrom,String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
			String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, 
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, 
			Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, 
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5)
	{
		updateComponent(parentItemId,
				parentManufacturingBomChange, manufacturingBomChange, itemId,
				quantity, findNumber, itemNotes, 
				effectivityType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate, 
				bomNumber, parentBomNumber, 
				bomComponentId, lineNo, calledFrom, 
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, 
				null, null, null, null, null,
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, 
				ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5);
	}

	/**
	 * This overload is for callers without the serial, lot, expiration and spool flags. It passes
	 * null for those, and null for the eight trailing values of the full update.
	 */
	public void updateComponent(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String itemNotes,
			String effectivityType, String effectivityFrom,String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
			String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, 
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, 
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, 
			Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, 
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5)
	{
		// The four nulls after findNumber stand for the four flags, so itemNotes shifts to the
		// position after them. The eight trailing nulls fill the line number through work location
		// values of the full overload.
		updateComponent(parentItemId,
				parentManufacturingBomChange, manufacturingBomChange, itemId,
				quantity, findNumber, null, null, null, null, 
				itemNotes, effectivityType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate, 
				bomNumber, parentBomNumber, 
				bomComponentId, lineNo, calledFrom, 
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, 
				ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, 
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, 
				ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, 
				null, null, null, null, null, null, null, null);
	}

	/**
	 * Delegates to the wider overload with two nulls, "N" and "EA" as the values for the trailing
	 * parameters this signature does not take.
	 */
	@Override
	public void updateComponent(final String parentItemId, final String parentManufacturingBomChange,
			final String manufacturingBomChange, final String itemId, final Number quantity,
			final String findNumber, final String serialFlag, final String lotFlag, final String expFlag, final String spoolFlag, final String itemNotes,
			final String effectivityType, final String effectivityFrom, final String effectivityThru, final java.util.Date effectivityFromDate, final java.util.Date effectivityThruDate,
			final String bomNumber, final String parentBomNumber, final String bomComponentId, final String lineNo,final String calledFrom, final String ucfMbomVch1,
			final String ucfMbomVch2, final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002,
			final Number ucfMbomNumber1, final Number ucfMbomNumber2, final Number ucfMbomNumber3, final Number ucfMbomNumber4, final Number ucfMbomNumber5,
			final java.util.Date ucfMbomDate1, final java.util.Date ucfMbomDate2, final java.util.Date ucfMbomDate3, final java.util.Date ucfMbomDate4, final java.util.Date ucfMbomDate5, final String ucfMbomFlag1,
			final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5, final String bomLineNumber, final String optDc1Flag,
			final String optDc2Flag, final String optDc3Flag, final String optDc4Flag,
			final String program, final String project, final String workLocation)
	{
		this.updateComponent(parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, quantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag,
				itemNotes, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, bomComponentId, lineNo, calledFrom,
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
				ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,ucfMbomVch40002,
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, project, workLocation, null, null,
				"N", "EA");
	}

	@Override
	public void copyImportedBom(final String parentItemId, final String parentPartNumber, final String parentPartChange,
			final String parentManufacturingBomChange, final String manufacturingBomChange, final String itemId, final String partNumber,
			final String partChange, final Number quantity, final String findNumber, final String phatomKitFlag, final String serialFlag,
			final String lotFlag, final String expFlag, final String spoolFlag, final String itemNotes, final String effectivityType,
			final String effectivityFrom, final String effectivityThru, final java.util.Date effectivityFromDate, final java.util.Date effectivityThruDate,
			final String bomNumber, final String parentBomNumber, final String bomComponentId, final String lineNo, final String calledFrom,
			final String ucfMbomVch1, final String ucfMbomVch2, final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002,
			final Number ucfMbomNumber1, final Number ucfMbomNumber2, final Number ucfMbomNumber3, final Number ucfMbomNumber4, final Number ucfMbomNumber5,
			final java.util.Date ucfMbomDate1, final java.util.Date ucfMbomDate2, final java.util.Date ucfMbomDate3, final java.util.Date ucfMbomDate4, final java.util.Date ucfMbomDate5,
			final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5, final String bomLineNumber,
			final String optDc1Flag, final String optDc2Flag, final String optDc3Flag, final String optDc4Flag,
			final String program, final String project, final String workLocation,
			final String bomId, final String bomLineId, final String referenceDesgnator,
			final Number referenceDesignatorRank, final String notes, final String uom)
	{

		// Forwards every argument unchanged and passes a null alternate group.
		copyImportedBom(parentItemId, parentPartNumber, parentPartChange, parentManufacturingBomChange, manufacturingBomChange, itemId, partNumber, partChange, quantity, findNumber,
						phatomKitFlag, serialFlag, lotFlag ,expFlag, spoolFlag, itemNotes, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
						bomNumber, parentBomNumber, bomComponentId, lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
						ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
						ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2,
						ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
						ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, 	program, project, workLocation, 
						bomId, bomLineId, referenceDesgnator, referenceDesignatorRank, notes, uom, null);
	}

	/**
	 * Copies an imported component into the same BOM: it reuses or creates the BOM line, inserts
	 * the component unless a transformed copy already exists, and then copies its reference
	 * designators, alternates and configurations.
	 */
	@Override
	public void copyImportedBom(final String parentItemId, final String parentPartNumber, final String parentPartChange,
			final String parentManufacturingBomChange, final String manufacturingBomChange, final String itemId, final String partNumber,
			final String partChange, final Number quantity, final String findNumber, final String phatomKitFlag, final String serialFlag,
			final String lotFlag, final String expFlag, final String spoolFlag, final String itemNotes, final String effectivityType,
			final String effectivityFrom, final String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
			final String bomNumber, final String parentBomNumber, String bomComponentId, final String lineNo, final String calledFrom,
			final String ucfMbomVch1, final String ucfMbomVch2, final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002,
			final Number ucfMbomNumber1, final Number ucfMbomNumber2, final Number ucfMbomNumber3, final Number ucfMbomNumber4, final Number ucfMbomNumber5,
			final java.util.Date ucfMbomDate1, final java.util.Date ucfMbomDate2, final java.util.Date ucfMbomDate3, final java.util.Date ucfMbomDate4, final java.util.Date ucfMbomDate5,
			final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5, final String bomLineNumber,
			final String optDc1Flag, final String optDc2Flag, final String optDc3Flag, final String optDc4Flag,
			final String program, final String project, final String workLocation,
			String bomId, String bomLineId, final String referenceDesgnator,
			final Number referenceDesignatorRank, final String notes, final String uom, final String altGroup)
	{
		// Starts true but is always overwritten just below, so every later branch depends only on
		// the imported-exists and not-transformed checks against the DAO.
		boolean okToCopyComp = true;
		boolean bomLineExists = false;

		// Should not be a Transformed Component and Should be a Imported Component when doing a COPY.
		okToCopyComp = bomDao.importedBomCompExists(bomId, bomComponentId) && !bomDao.transformedBomCompExists(bomId, bomComponentId);
		if(okToCopyComp)
		{
			// Reuse the existing BOM line when there is one, otherwise create it
			try {
				// Any exception from this lookup, not just a missing row, is treated as "no line
				// yet" and leads to inserting a new line, so a failing lookup can create a
				// duplicate BOM line number.
				Map bomLineMap = bomDao.selectBomLineId(bomLineNumber, bomId);
				bomLineId= (String) bomLineMap.get("BOM_LINE_ID");
				// Set only after the cast succeeds, so a map without a BOM_LINE_ID entry still
				// counts as an existing line and leaves bomLineId null.
				bomLineExists = true;
			}catch(Exception e){
				// Logged at debug level because a missing line is the normal path here; the tool
				// copy logs the same case at error level.
				logger.debug(e.getMessage(), e);
			}
			if(!bomLineExists){
				// The id returned here replaces the caller's bomLineId, so the component below is
				// always attached to the line for bomLineNumber and never to a passed-in line id.
				bomLineId= insertMBomLine(parentPartNumber, bomId, bomLineNumber,null, null, null,
						calledFrom, null, null, null, null, null,
						null, null, null, null, null, null, null, null,null,null, null,
						null, null, null, null, null, null, null,
						null, null, null, null, null, null, null);
			}
			// To adjust the timezone offset
			if(null!=effectivityFromDate)
				effectivityFromDate = dateUtils.tzShiftToServer(effectivityFromDate);
			// Both dates are shifted before the transformed-record check and the insert, so every
			// date written from here on is in server time; shifting a date twice would move it by
			// the offset again.
			if(null!=effectivityThruDate)
				effectivityThruDate = dateUtils.tzShiftToServer(effectivityThruDate);

			// Looked up with the resolved bomLineId, so a line created just above can only match
			// if the DAO finds transformations for it.
			boolean isTransformedCompFound = bomDao.selectMatchingTransformedRecords(bomId, bomLineId, bomComponentId);

			// When a transformed component already exists, no new component is inserted and
			// bomComponentId keeps the caller's value for the later reference designator and
			// transformation steps.
			if(isTransformedCompFound){
				// Update only if the reference designator is not blank
				if(StringUtils.isNotEmpty(referenceDesgnator)){
					// With a blank reference designator the existing transformation is left
					// untouched.
					bomDao.updateRelevantTransformation(bomId, bomComponentId, "COPY");
				}
			} else{
				// The returned id replaces bomComponentId, so the reference designator,
				// transformation and child copies that follow all use the new component's id, not
				// the imported one.
				bomComponentId = insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, parentBomNumber,
						bomNumber, findNumber, quantity, null, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8,
						ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, 
						ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2,ucfMbomDate3, ucfMbomDate4,ucfMbomDate5,
						effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, lineNo, calledFrom, serialFlag, lotFlag, expFlag, spoolFlag, bomLineNumber, phatomKitFlag,
						optDc1Flag,optDc2Flag,optDc3Flag,optDc4Flag,program, project, workLocation, bomId, bomLineId, uom, altGroup, bomComponentId);
			}

			if(StringUtils.isNotEmpty(referenceDesgnator)){
				// The quantity is always 1 for the designator added here, whatever the component
				// quantity is.
				insertComponentReferenceDesignator(bomComponentId, referenceDesgnator, NumberUtils.createNumber("1"),
						referenceDesignatorRank, parentBomNumber, parentManufacturingBomChange, itemId, bomId, "REF_DES");
			}
		}

		// Runs even when the copy was refused, so the transformation below can be written for a
		// component that was not copied.
		Map bomInfo = bomDao.selectBomInfo(bomId);
		String obsoleteRecordFlag = (String) bomInfo.get("OBSOLETE_RECORD_FLAG");

		// Only a BOM whose flag equals "N", ignoring case, gets a transformation record; a null
		// flag skips it.
		if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "N")){
			String lastAction = "INSERTED";
			// The default "INSERTED" is passed in and may be replaced depending on calledFrom.
			lastAction = selectLastAction(calledFrom, lastAction);
			// The component id is passed as both the component and the transformed component,
			// linking the record to itself.
			insertUpdateTransformation(bomId, bomComponentId, calledFrom, null, new HashMap<>(), null, null, bomComponentId, notes, lastAction);
		}

		// Children are copied only after the component exists, because each copy below looks rows
		// up by bomComponentId.
		if(okToCopyComp){
			copyReferenceDesignatorsWithComponent(bomId, bomComponentId, notes);
			copyAlternatesWithComponent(bomId, bomComponentId, notes);
			copyConfigurationsWithComponent(bomId, bomComponentId, notes);
		}
	}

	/**
	 * Copies the imported alternates of the component and removes their unused transformations.
	 */
	protected void copyAlternatesWithComponent(String bomId, String bomComponentId, String notes) {
		// The component id is passed twice, as both the source and the target of the lookup.
		List<Map<String, Object>> compAlternates = selectAltTransformationTab(bomId, null, bomComponentId, notes, "N", "COPY", null, null, bomComponentId);

		// Rows without an imported component id are skipped, so alternates that exist only on the
		// transformed side are not copied.
		if(!compAlternates.isEmpty()){
			compAlternates.forEach( compAltMap -> {
				if(StringUtils.isNotEmpty((String) compAltMap.get("IMPORTED_BOM_COMP_ID"))){
					// The imported component id fills both id arguments, so each alternate is
					// copied onto the same component it came from.
					copyImportedAlternates(bomId, (String) compAltMap.get("IMPORTED_BOM_COMP_ID"), (String) compAltMap.get("IMPORTED_BOM_COMP_ID"), (Number) compAltMap.get("IMPORTED_PRIORITY"),
							(String) compAltMap.get("IMPORTED_UNIT_TYPE"), (String) compAltMap.get("IMPORTED_EFF_FROM"), (String) compAltMap.get("IMPORTED_EFF_THRU"),
							(java.util.Date) compAltMap.get("IMPORTED_EFF_FROM_DATE"), (java.util.Date) compAltMap.get("IMPORTED_EFF_THRU_DATE"), null, null, null, null,
							null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null, null, null, (String) compAltMap.get("IMPORTED_PART_NO"), (String) compAltMap.get("IMPORTED_PART_CHG"),
							notes, (String) compAltMap.get("IMPORTED_REF_DES"), (String) compAltMap.get("TRANSFORMED_REF_DES"));

					// Deleted right after its copy, so a failing copy leaves the unused
					// transformation in place.
					bomDao.deleteUnusedAltTransformation(null, (String) compAltMap.get("IMPORTED_BOM_COMP_ID"), (String) compAltMap.get("IMPORTED_ITEM_ID"));
				}
			});
		}

	}

	/**
	 * Copies the imported reference designators of the component and removes their unused transformations.
	 */
	protected void copyReferenceDesignatorsWithComponent(String bomId, String bomComponentId,
			String notes) {
		// Each row pairs an imported designator with its transformation; only rows with an
		// imported component id are copied.
		List<Map<String, Object>> compRefDes = selectMBOMReferenceDesignatorTab(bomId, bomComponentId, bomComponentId, null, null);
		if(!compRefDes.isEmpty()){
			compRefDes.forEach( refDesMap -> {
				Number importedRefDesQty= ((Number) refDesMap.get("IMPORTED_REF_DES_QTY"));
				Number importedRefDesPrefRank = ((Number) refDesMap.get("IMPORTED_REF_DES_PREF_RANK"));
				String importedBomComponenetId = (String) refDesMap.get("IMPORTED_BOM_COMP_ID");
				if(StringUtils.isNotEmpty(importedBomComponenetId)){
					String importedRefDes= (String) refDesMap.get("IMPORTED_REF_DES");
					// A null quantity or rank is passed as an empty string rather than as "null".
					copyCompRefDes((String) refDesMap.get("REF_DES_TRANSFORMATION_ID"), bomId, (String) refDesMap.get("IMPORTED_BOM_COMP_ID"), (String) refDesMap.get("IMPORTED_BOM_COMP_ID"),
							importedRefDes, (importedRefDesQty == null) ? "" : importedRefDesQty.toString(),
									(importedRefDesPrefRank == null) ? "" : importedRefDesPrefRank.toString(), notes, null);

					// Deleted by component id and designator text, so every transformation with
					// the same designator on that component is affected.
					bomDao.deleteUnusedRefDesTransformation(null, importedBomComponenetId, null, importedRefDes);
				}
			});
		}
	}

	/**
	 * Copies the imported configurations of the component and removes their unused transformations.
	 */
	protected void copyConfigurationsWithComponent(String bomId, String bomComponentId, String notes) {
		// Rows without an imported component id are left as they are.
		List<Map<String, Object>> compConfigs = selectMBOMConfigurationTab(bomId, bomComponentId, bomComponentId, null, null);
		if(!compConfigs.isEmpty()){
			compConfigs.forEach( configMap -> {
				String importedBomComponenetId = (String) configMap.get("IMPORTED_BOM_COMP_ID");
				if(StringUtils.isNotEmpty(importedBomComponenetId)){
					String importedConfigId = (String) configMap.get("IMPORTED_CONFIG_ID");
					copyCompConfig((String) configMap.get("CONFIG_TRANSFORMATION_ID"), bomId, null, null, (String) configMap.get("IMPORTED_BOM_COMP_ID"),
							importedConfigId, notes, null);

					// Deleted by configuration id on the imported component, and only after the
					// copy has been made.
					bomDao.deleteUnusedConfigTransformation(null, importedBomComponenetId, null, importedConfigId);
				}
			});
		}
	}

	/**
	 * Implementation for copying an imported tool in the same bom.
	 */
	public void copyImportedBomTool(final String bomId, final String buildItemId, final String parentPartNumber,
			final String parentPartChange,
			String bomComponentToolId, final String toolNumber, final String toolChange, final Number quantity,
			final String dataSource, final String itemNotes,
			final String ucfMbomVch1, final String ucfMbomVch2, final String ucfMbomVch3, final String ucfMbomVch4,
			final String ucfMbomVch5, final String ucfMbomVch6, final String ucfMbomVch7, final String ucfMbomVch8,
			final String ucfMbomVch9, final String ucfMbomVch10, final String ucfMbomVch11, final String ucfMbomVch12,
			final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15, final String ucfMbomVch2551,
			final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002, final Number ucfMbomNum1,
			final Number ucfMbomNum2, final Number ucfMbomNum3, final Number ucfMbomNum4, final Number ucfMbomNum5,
			final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4,
			final String ucfMbomFlag5, final java.util.Date ucfMbomDate1, final java.util.Date ucfMbomDate2, final java.util.Date ucfMbomDate3,
			final java.util.Date ucfMbomDate4, final java.util.Date ucfMbomDate5, final String effectivityType,
			final String effectivityFrom, final String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
			final String serialFlag, final String expFlag,
			final String program, final String project, final String workLocation, final String transactionType, final String bomLineNo, String bomLineId,
			final String notes) {

		// The tool must be imported and not yet transformed, the reverse order of the component
		// check, so the transformed test runs first.
		boolean okToCopyTool;
		// This fixed label goes into the tool insert and decides the last action recorded below.
		String calledFrom = "Copy from Imported BOM Tool No";

		okToCopyTool = !bomDao.transformedToolExists(bomId, bomComponentToolId) && bomDao.importedBOMToolExists(bomId, bomComponentToolId);
		boolean bomLineExists = false;
		if(okToCopyTool)
		{
			try{
				Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
				bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
				bomLineExists = true;
			}
			catch(Exception e){
				// A failed lookup is logged at error level but still falls through to inserting a
				// new line.
				logger.error(e.getMessage(), e);
			}

			if(!bomLineExists){
				bomLineId = insertMBomLine(parentPartNumber, bomId, bomLineNo,
						null, null, null, null, null,
						null, null, null, null, null,
						null, null, null, null, null, null, null,null,null, null,
						null, null, null, null, null, null, null,
						null, null, null, null, null, null, null);
			}

			// To adjust the timezone offset if any
			if(null!=effectivityFromDate)
				effectivityFromDate = dateUtils.tzShiftToServer(effectivityFromDate);
			if(null!=effectivityThruDate)
				effectivityThruDate = dateUtils.tzShiftToServer(effectivityThruDate);

			// Always called with "Insert", and the returned id replaces the caller's tool id for
			// the transformation below.
			bomComponentToolId = insertUpdateMbomRelatedTool(bomId, buildItemId, bomComponentToolId,
					toolNumber,toolChange,quantity,
					dataSource,itemNotes,ucfMbomVch1,
					ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
					ucfMbomVch5, ucfMbomVch6, ucfMbomVch7,
					ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
					ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
					ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551,
					ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,ucfMbomVch40002,
					ucfMbomNum1, ucfMbomNum2, ucfMbomNum3,
					ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1,
					ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
					ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2,
					ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
					effectivityType, effectivityFrom,effectivityThru,
					effectivityFromDate, effectivityThruDate,
					serialFlag,expFlag, program,
					project, workLocation, "Insert",bomLineNo, bomLineId, calledFrom);

		}

		// Runs even when the tool was not copied, so the transformation uses the caller's tool id
		// in that case.
		String lastAction = "INSERTED";
		lastAction = selectLastAction(calledFrom, lastAction);

		// Proper tool numbers need to be shown, therefore filling them both
		insertUpdateBomToolTransformation(bomId, bomComponentToolId, calledFrom, new HashMap<>(),
				bomComponentToolId,
				bomComponentToolId,
				notes, lastAction);
	}

	/**
	 * Ensures the BOM line numbered bomLineNo exists on bomId (creating it if not), then ties
	 * document objectId to that line, either by moving an existing assignment or by assigning it
	 * fresh.
	 */
	@Override
	public void copyImportedBomDocument(String objectId, String generatingSystem,
			String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String objectTag, String bomId, String bomNo,
			String bomRev, String classification, String itemId,
			String partNo, String partChg, String bomLineId, String bomLineNo,
			String notes) {
		
		boolean bomLineExists = false;
		// Any exception from the lookup, not only a missing row, is logged at debug level and
		// treated as "line does not exist", which leads to a new line being inserted.
		try {
			Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
			// A successful lookup replaces the caller's bomLineId, so the passed value is ignored
			// whenever a line with this number already exists on the BOM.
			bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
			bomLineExists = true;
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}

		if (!bomLineExists) {
			// Creates the line with only part, BOM and line number set; the returned id becomes
			// the line the document is attached to below.
			bomLineId = insertMBomLine(partNo, bomId, bomLineNo, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null);
		}

		boolean documentExists = false;
		String tempBomLineId = null;
		try {
			// The document is looked up by BOM and object only, so at most one line assignment per
			// document per BOM is expected; any exception here means "not yet assigned".
			Map documentMap = bomDao.selectMBomDocumentInformation(bomId, objectId);
			tempBomLineId = (String) documentMap.get("BOM_LINE_ID");
			documentExists = true;
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		if (documentExists) {
			// Update the bom line with the new one (which was created if need be)
			if (!SoluminaUtils.stringEquals(tempBomLineId, bomLineId)) {
				updateBomDocumentLineNo(bomId, bomLineId, objectId);
			}
		} else {
			// New documents go through the file service so that the BOM number, revision, item and
			// part are recorded with the assignment.
			file.assignDocToBOM(bomId, bomNo, bomRev, objectId, itemId, partNo, partChg, bomLineId);
		}
	 
	// Runs for both new and existing documents, always with flag "N" and action "COPY", so the
	// transformation tab is refreshed after every import.
	selectMBOMDocumentTransformationTab(bomId, null, objectId, notes, "N", "COPY");
		
	}

	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#deleteFromTransformedBOM(java.lang.String, java.lang.String, java.lang.String, 
	   * java.lang.String, java.lang.String, java.lang.String)
	   */

	@Override
	public void deleteFromTransformedBOM (String itemId,
            String manufacturingBomChange,
            String parentItemId,
            String bomId,
            String bomNumber,
            String bomComponentId) {

		// Deletes directly; the RefreshSource variant below instead opens a dialog for the user.
		deleteMBom(itemId, manufacturingBomChange, parentItemId, bomId, bomNumber, bomComponentId);
}

	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#deleteFromTransformedBOMRefreshSource(java.lang.String, java.lang.String, java.lang.String, 
	   * java.lang.String, java.lang.String, java.lang.String)
	   */

	@Override
	public void deleteFromTransformedBOMRefreshSource (String itemId,
            String manufacturingBomChange,
            String parentItemId,
            String bomId,
            String bomNumber,
            String bomComponentId) {
	
		StringBuilder parameters = new StringBuilder();
		// Each value is passed through wrapUtils before being placed in the comma-separated
		// key=value list, so values containing separators reach the dialog intact; the keys must
		// match the parameters the dialog expects.
		parameters.append("TRANSFORMED_ITEM_ID=").append(wrapUtils.wrapValue(itemId)).append(",").append("MFG_BOM_CHG=").append(wrapUtils.wrapValue(manufacturingBomChange)).append(",").append("ITEM_ID=").append(wrapUtils.wrapValue(parentItemId)).append(",").append("BOM_ID=").append(wrapUtils.wrapValue(bomId)).append(",").append("BOM_NO=").append(wrapUtils.wrapValue(bomNumber)).append(",").append("TRANSFORMED_BOM_COMP_ID=").append(wrapUtils.wrapValue(bomComponentId));
		// Opens the named UDV in "Insert" mode with the auto-accept caption; the deletion itself
		// is then driven by that dialog, not by this method.
		event.showUdv("MFI_27CE76CB6D1842D0A6371827FAEC4E5F", "Insert", LanguageUtils.getMessage("auto.accept"), null, parameters.toString());
	
	}

	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#processTransformations
	   */

	@Override
	public void processTransformations(String parentItemId, String parentManufacturingBomChange, 
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag, String expFlag,
			String spoolFlag, String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, 
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, 
			String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, 
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, 
			String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, 
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, 
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, 
			java.util.Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, 
			String ucfMbomFlag5, String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String transformationId,
			String notes, String uom) {
	
		// Overload without the quantity-UOM override flag; forwards with that flag set to null.
		processTransformations (
				 parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, partNumber, partChange, 
				 quantity, findNumber, phantomKitFlag, serialFlag, lotFlag, expFlag, 
				 spoolFlag, itemNotes, effectivityType, effectivityFrom, effectivityThru,
				 effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, 
				 bomComponentId, lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, 
				 ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, 
				 ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, 
				 ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
				 ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, 
				 ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
				 ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, 
				 ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
				 program, project, workLocation, bomId, bomLineId, transformationId, notes, uom, null);

		
	}

	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#processTransformations
	   */

	@Override
	public void processTransformations(String parentItemId, String parentManufacturingBomChange, 
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag, String expFlag,
			String spoolFlag, String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, 
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, 
			String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, 
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, 
			String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, 
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, 
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, 
			java.util.Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, 
			String ucfMbomFlag5, String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String transformationId,
			String notes, String uom, String qtyUomOverrideFlag) {

		// Overload without an alternate group; forwards with altGroup set to null, which is passed
		// on unchanged to the insert or update.
		processTransformations (
				 parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, partNumber, partChange, 
				 quantity, findNumber, phantomKitFlag, serialFlag, lotFlag, expFlag, 
				 spoolFlag, itemNotes, effectivityType, effectivityFrom, effectivityThru,
				 effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, 
				 bomComponentId, lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, 
				 ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, 
				 ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, 
				 ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
				 ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, 
				 ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
				 ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, 
				 ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
				 program, project, workLocation, bomId, bomLineId, transformationId, notes, uom, qtyUomOverrideFlag, null);
    
	}

	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#processTransformations
	   */
    
	@Override
	public void processTransformations(String parentItemId, String parentManufacturingBomChange, 
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag, String expFlag,
			String spoolFlag, String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, 
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, 
			String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, 
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, 
			String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, 
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, 
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, 
			java.util.Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, 
			String ucfMbomFlag5, String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String transformationId,
			String notes, String uom, String qtyUomOverrideFlag, String altGroup) {

        
		// These five checks run before any lookup or write, so a missing line number, part,
		// revision, quantity or UOM fails without touching the BOM.
		validator.checkMandatoryField("Transformed Line No", lineNo);
		validator.checkMandatoryField("Transformed Part No", partNumber);
		validator.checkMandatoryField("Transformed Part Rev", partChange);
		validator.checkMandatoryField("Transformed Qty", quantity);
		validator.checkMandatoryField("Transformed UOM", uom);

		// A caller-supplied bomLineId is trusted as is; only when it is null or empty is the line
		// resolved by lineNo and bomId.
		if (StringUtils.isEmpty(bomLineId)) {
			try {
				// Lookup failures are swallowed and logged; the emptiness check below then decides
				// whether to insert.
				Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
				bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}

			// Checked again because the lookup may have thrown or returned an empty id; either way
			// a new line is inserted for lineNo.
			if (StringUtils.isEmpty(bomLineId)) {
				bomLineId = insertMBomLine(partNumber, bomId, lineNo, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null);
			}
		}

		// An empty bomComponentId means a new transformed component; a non-empty one means update
		// in place.
		if (StringUtils.isEmpty(bomComponentId)) {
			// The insert receives the resolved bomLineId, so the line must be settled above before
			// this call; itemId, transformationId and qtyUomOverrideFlag are not passed on this
			// path.
			bomComponentId = insertMBomWithEffectivity(parentItemId, partNumber, partChange, 
					 manufacturingBomChange, parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber,
					 quantity, null, itemNotes, ucfMbomVch1, 
					 ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, 
					 ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, 
					 ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, 
					 ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, 
					 ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, 
					 ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, 
					 ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, 
					 ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
					 ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom, effectivityThru,
					 effectivityFromDate, effectivityThruDate, lineNo, calledFrom, serialFlag, lotFlag,
					 expFlag, spoolFlag, bomLineNumber, phantomKitFlag, optDc1Flag, optDc2Flag, optDc3Flag,
					 optDc4Flag, program, project, workLocation, bomId, bomLineId, uom, altGroup);
			// The transformation tab is refreshed with "Insert" only for new components; the
			// update path does not call it here.
			selectMBOMTransformationTab(bomId, null, bomComponentId, notes, "N", "Insert", null);
		} else {
			// Updates pass notes, the override flag and altGroup, while transformationId is not
			// forwarded.
			updateMBomComponent(parentItemId, parentManufacturingBomChange, 
					 manufacturingBomChange, itemId, partNumber, partChange,
					 quantity, findNumber, phantomKitFlag, serialFlag, lotFlag, expFlag, 
					 spoolFlag, itemNotes, effectivityType, effectivityFrom, effectivityThru,
					 effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, 
					 bomComponentId, lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, 
					 ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, 
					 ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, 
					 ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
					 ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, 
					 ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
					 ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, 
					 ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
					 program, project, workLocation, bomId, bomLineId,
					 notes, uom, qtyUomOverrideFlag, altGroup);
		}

	}

	/**
	 * Update MBOM Components 
	 */ 
	protected void updateMBomComponent(
			String parentItemId,
			String parentManufacturingBomChange,
			String manufacturingBomChange,
			String itemId,
			String partNumber,
			String partChange,
			Number quantity,
			String findNumber,
			String phantomKitFlag,
			String serialFlag,
			String lotFlag,
			String expFlag,
			String spoolFlag,
			String itemNotes,
			String effectivityType,
			String effectivityFrom,
			String effectivityThru,
			java.util.Date effectivityFromDate,
			java.util.Date effectivityThruDate,
			String bomNumber,
			String parentBomNumber,
			String bomComponentId,
		  	String lineNo,
		  	String calledFrom, // Insert, Update, Read
		  	String ucfMbomVch1 ,
		  	String ucfMbomVch2 ,
		  	String ucfMbomVch3 ,
		  	String ucfMbomVch4 ,
		  	String ucfMbomVch5 ,
		  	String ucfMbomVch6 ,
		  	String ucfMbomVch7 ,
		  	String ucfMbomVch8 ,
		  	String ucfMbomVch9 ,
		  	String ucfMbomVch10,
		  	String ucfMbomVch11,
		  	String ucfMbomVch12,
		  	String ucfMbomVch13,
		  	String ucfMbomVch14,
		  	String ucfMbomVch15,
		    String ucfMbomVch2551,
		    String ucfMbomVch2552,
		    String ucfMbomVch2553,
		    String ucfMbomVch40001,
		    String ucfMbomVch40002,
		    Number ucfMbomNumber1,
		    Number ucfMbomNumber2,
		    Number ucfMbomNumber3,
		    Number ucfMbomNumber4,
		    Number ucfMbomNumber5,
		    java.util.Date ucfMbomDate1,
		    java.util.Date ucfMbomDate2,
		    java.util.Date ucfMbomDate3,
		    java.util.Date ucfMbomDate4,
		    java.util.Date ucfMbomDate5,
		    String ucfMbomFlag1,
		    String ucfMbomFlag2,
		    String ucfMbomFlag3,
		    String ucfMbomFlag4,
		    String ucfMbomFlag5,
		    String bomLineNumber,
		    String optDc1Flag,
		    String optDc2Flag,
		    String optDc3Flag,
		    String optDc4Flag,
		    String program,
		    String project, 
		    String workLocation,
		    String bomId,
		    String bomLineId,
		    String notes,
		    String uom,
		    String qtyUomOverrideFlag,
		    String altGroup
		)
	{
		// The quantity is normalised to BigDecimal once here, so every later call receives the
		// same numeric type.
		quantity = ConversionUtils.toBigDecimal(quantity);
		String oldItemId = itemId; 
		//Cases to handle in mbomTransformation: 
		//1. MBOM Not exist in transformation - Transformed Line No='', Actual/Transformed = ''/''
		//2. Actual item changed - Transformed Line No='2405', Actual/Transformed = 33/34(say) 
		//3. Attribute changed - Transformed Line No=2405, Actual/Transformed = 33/33(say)
		List transformaitonList = bomDao.selectMBOMTransformation(bomId,"N",null);
		ListIterator result = transformaitonList.listIterator();
		Map transformedMap;
		Map oldTransformedMap = new HashMap();
		// Every transformation row is scanned without stopping at the first match. If several rows
		// carry this bomComponentId, the last one wins. If none match, oldTransformedMap stays
		// empty and is passed on empty.
		while(result.hasNext())
		{
			transformedMap = (Map)result.next();
			String transformedBomCompId = (String)transformedMap.get("TRANSFORMED_BOM_COMP_ID");
			if(SoluminaUtils.stringEquals(transformedBomCompId,bomComponentId))
			{
				// The TRANSFORMED_ prefix is dropped from each key, so the prior transformed
				// values can be compared against the new ones under the plain column names.
				oldTransformedMap.put("LINE_NO",transformedMap.get("TRANSFORMED_LINE_NO"));
				oldTransformedMap.put("PART_NO",transformedMap.get("TRANSFORMED_PART_NO"));
				oldTransformedMap.put("PART_CHG",transformedMap.get("TRANSFORMED_PART_CHG"));
				oldTransformedMap.put("PART_TITLE",transformedMap.get("TRANSFORMED_PART_TITLE"));
				oldTransformedMap.put("PHANTOM_KIT",transformedMap.get("TRANSFORMED_PHANTOM_KIT"));
				oldTransformedMap.put("FIND_NO",transformedMap.get("TRANSFORMED_FIND_NO"));
				oldTransformedMap.put("SERIAL_FLAG",transformedMap.get("TRANSFORMED_SERIAL_FLAG"));
				oldTransformedMap.put("LOT_FLAG",transformedMap.get("TRANSFORMED_LOT_FLAG"));
				oldTransformedMap.put("SPOOL_FLAG",transformedMap.get("TRANSFORMED_SPOOL_FLAG"));
				oldTransformedMap.put("UNIT_TYPE",transformedMap.get("TRANSFORMED_UNIT_TYPE"));
				oldTransformedMap.put("EFF_FROM",transformedMap.get("TRANSFORMED_EFF_FROM"));
				oldTransformedMap.put("EFF_FROM_DATE",transformedMap.get("TRANSFORMED_EFF_FROM_DATE"));
				oldTransformedMap.put("EFF_THRU",transformedMap.get("TRANSFORMED_EFF_THRU"));
				oldTransformedMap.put("EFF_THRU_DATE",transformedMap.get("TRANSFORMED_EFF_THRU_DATE"));
				oldTransformedMap.put("STOCK_UOM",transformedMap.get("TRANSFORMED_STOCK_UOM"));
				oldTransformedMap.put("ALT_GROUP",transformedMap.get("TRANSFORMED_ALT_GROUP"));
			}			
		}
		// itemId is looked up again from the part number and change, ignoring case, so the update
		// points at the item named on the line. The incoming itemId is kept in oldItemId so that
		// updateComponent still gets the item the line held before.
		itemId = bomDao.selectItemIdNotCaseSensitive(partNumber, partChange);
		
		//Update MBOM Components
		updateComponent(
				parentItemId,
				parentManufacturingBomChange,
				manufacturingBomChange,
				itemId,
				quantity,
				findNumber,
				serialFlag,
				lotFlag,
				expFlag,
				spoolFlag,
				itemNotes,
				effectivityType,
				effectivityFrom,
				effectivityThru,
				effectivityFromDate,
				effectivityThruDate,
				bomNumber,
				parentBomNumber,
				bomComponentId,
			  	lineNo,
			  	calledFrom, // Insert, Update, Read
			  	ucfMbomVch1,
			  	ucfMbomVch2,
			  	ucfMbomVch3,
			  	ucfMbomVch4,
			  	ucfMbomVch5,
			  	ucfMbomVch6,
			  	ucfMbomVch7,
			  	ucfMbomVch8,
			  	ucfMbomVch9,
			  	ucfMbomVch10,
			  	ucfMbomVch11,
			  	ucfMbomVch12,
			  	ucfMbomVch13,
			  	ucfMbomVch14,
			  	ucfMbomVch15,
			    ucfMbomVch2551,
			    ucfMbomVch2552,
			    ucfMbomVch2553,
			    ucfMbomVch40001,
			    ucfMbomVch40002,
			    ucfMbomNumber1,
			    ucfMbomNumber2,
			    ucfMbomNumber3,
			    ucfMbomNumber4,
			    ucfMbomNumber5,
			    ucfMbomDate1,
			    ucfMbomDate2,
			    ucfMbomDate3,
			    ucfMbomDate4,
			    ucfMbomDate5,
			    ucfMbomFlag1,
			    ucfMbomFlag2,
			    ucfMbomFlag3,
			    ucfMbomFlag4,
			    ucfMbomFlag5,
			    bomLineNumber,
			    optDc1Flag,
			    optDc2Flag,
			    optDc3Flag,
			    optDc4Flag,
			    program,
			    project, 
			    workLocation,
			    bomId,
			    bomLineId,
			    phantomKitFlag,
			    uom,
			    altGroup,
			    qtyUomOverrideFlag,
			    oldItemId
			    );
		// This runs after updateComponent so the transformation tab is refreshed from the updated
		// component. oldTransformedMap carries the values as they were before the update.
		selectMBOMTransformationTab(bomId,null,bomComponentId,notes,"N","Update",oldTransformedMap);
	}

	/**
	 * Creates or updates a tool transformation, creating the BOM line first when it does not exist.
	 */ 
	public void processToolTransformations(
	    String bomId,
	    String buildItemId,
	    String bomComponentToolId,
	    String toolNumber,
	    String toolChange,
	    Number quantity,
	    String dataSource,
	    String itemNotes,
	    String ucfMbomVch1,
	    String ucfMbomVch2,
	    String ucfMbomVch3,
	    String ucfMbomVch4,
	    String ucfMbomVch5,
	    String ucfMbomVch6,
	    String ucfMbomVch7,
	    String ucfMbomVch8,
	    String ucfMbomVch9,
	    String ucfMbomVch10,
	    String ucfMbomVch11,
	    String ucfMbomVch12,
	    String ucfMbomVch13,
	    String ucfMbomVch14,
	    String ucfMbomVch15,
	    String ucfMbomVch2551,
	    String ucfMbomVch2552,
	    String ucfMbomVch2553,
        String ucfMbomVch40001,
        String ucfMbomVch40002,
        Number ucfMbomNum1,
        Number ucfMbomNum2,
        Number ucfMbomNum3,
        Number ucfMbomNum4,
        Number ucfMbomNum5,
	    String ucfMbomFlag1,
	    String ucfMbomFlag2,
	    String ucfMbomFlag3,
	    String ucfMbomFlag4,
	    String ucfMbomFlag5,
	    java.util.Date ucfMbomDate1,
	    java.util.Date ucfMbomDate2,
	    java.util.Date ucfMbomDate3,
	    java.util.Date ucfMbomDate4,
	    java.util.Date ucfMbomDate5,
        String effectivityType,
        String effectivityFrom ,
        String effectivityThru ,
        java.util.Date effectivityFromDate ,
        java.util.Date effectivityThruDate ,
	    String serialFlag,
	    String expFlag,
	    String program,
	    String project,
	    String workLocation,
	    String transactionType,
	    String bomLineNo,
	    String bomLineId,
	    String transformationId,
	    String notes
		)
	{	
		// These mandatory checks run before anything is written, so a missing line number, tool
		// number, revision or quantity stops the method before any BOM line is created.
		validator.checkMandatoryField("Transformed Line No",bomLineNo);
		validator.checkMandatoryField("Transformed Tool No",toolNumber);
		validator.checkMandatoryField("Transformed Tool Rev",toolChange);
		validator.checkMandatoryField("Transformed Qty",quantity);
		//Business logic		    	
		if(StringUtils.isEmpty(bomLineId)){
			//get existing Bom Line Id
			try{
				Map bomLineMap = bomDao.selectBomLineId(bomLineNo,bomId);
				bomLineId = (String)bomLineMap.get("BOM_LINE_ID");
			}catch(Exception e){
				logger.debug(e.getMessage(),e);
			}
			
			//create new Bom line If not exist
			if(StringUtils.isEmpty(bomLineId)){
				// If the build item's part cannot be read, partNumber stays null and the new line
				// is inserted without a part number.
				String partNumber = null;
				try{
					Map partMap = bomDao.selectPartNumberAndPartChangeForItem(buildItemId);
					partNumber = (String)partMap.get("PART_NO");
				}catch(Exception e){
					logger.debug(e.getMessage(),e);
				}
			    // The new line gets only the part number, BOM id and line number. Every other
			    // column is passed as null.
			    bomLineId = insertMBomLine(
                    partNumber,
                    bomId,
                    bomLineNo,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null
			    );    				
			}	    			
		}	        		
	    //create or update Bom Tool
    	bomComponentToolId = insertUpdateMbomRelatedTool(
    	    bomId,
		    buildItemId,
		    bomComponentToolId,
		    toolNumber,
		    toolChange,
            quantity,
		    dataSource,
		    itemNotes,
		    ucfMbomVch1,
		    ucfMbomVch2,
		    ucfMbomVch3,
		    ucfMbomVch4,
		    ucfMbomVch5,
		    ucfMbomVch6,
		    ucfMbomVch7,
		    ucfMbomVch8,
		    ucfMbomVch9,
		    ucfMbomVch10,
		    ucfMbomVch11,
		    ucfMbomVch12,
		    ucfMbomVch13,
		    ucfMbomVch14,
		    ucfMbomVch15,
		    ucfMbomVch2551,
		    ucfMbomVch2552,
		    ucfMbomVch2553,
	        ucfMbomVch40001,
	        ucfMbomVch40002,
	        ucfMbomNum1,
	        ucfMbomNum2,
	        ucfMbomNum3,
	        ucfMbomNum4,
	        ucfMbomNum5,
		    ucfMbomFlag1,
		    ucfMbomFlag2,
		    ucfMbomFlag3,
		    ucfMbomFlag4,
		    ucfMbomFlag5,
		    ucfMbomDate1,
		    ucfMbomDate2,
		    ucfMbomDate3,
		    ucfMbomDate4,
		    ucfMbomDate5,
            effectivityType,
            effectivityFrom ,
            effectivityThru ,
            effectivityFromDate,
            effectivityThruDate,
		    serialFlag,
		    expFlag,
		    program,
		    project,
		    workLocation,
		    transactionType,
		    bomLineNo,
		    bomLineId,
		    null
		    );		    
		selectMBOMToolTransformationTab(bomId,null,bomComponentToolId,notes,"N",transactionType);
	}	

	/**
	 * Creates or updates a document transformation, creating the BOM line first when it does not exist.
	 */	
    public void processDocumentTransformations(
    	    String objectId,
    	    String newObjectId,
    	    String generatingSystem,
    	    String obsoleteRecordFlag,
    	    String storeInDatabase,
    	    String insertFlag,
    	    String objectTag,
    	    String bomId,
    	    String bomNo,
    	    String bomRev,
    	    String classification,
    	    String itemId,
    	    String partNo,
    	    String partChg,
    	    String bomLineId,
    	    String bomLineNo,
    	    String transformationId,
            String notes,
    	    String calledFrom,
    	    String releasePackage)
    {
	    validator.checkMandatoryField("Transformed Line No",bomLineNo);
		//Business logic    		    	
		    //get existing Bom Line Id
	    	if(StringUtils.isEmpty(bomLineId)){
				try{
					Map bomLineMap = bomDao.selectBomLineId(bomLineNo,bomId);
					bomLineId = (String)bomLineMap.get("BOM_LINE_ID");
				}catch(Exception e){
					logger.debug(e.getMessage(),e);
				}
				
				//create new Bom line If not exist
				if(StringUtils.isEmpty(bomLineId)){
					bomLineId = insertMBomLine(
							partNo,
	                        bomId,
	                        bomLineNo,
	                        null, null, null, null, null, null, null, null, null, null,
	                        null, null, null, null, null, null, null, null, null, null,
	                        null, null, null, null, null, null, null, null, null, null,
	                        null, null, null, null
				    );    				
				}	    			
	    	}
	    	//assign the document on insert, otherwise update BomDocument Line Number
	    	if(StringUtils.equalsIgnoreCase(calledFrom,"Insert")){		    		
	    		// A non-empty objectTag means the document is newly assigned and its details go
	    		// with it. Otherwise an existing document is assigned by objectId.
	    		if(StringUtils.isNotEmpty(objectTag)){
	    			file.assignNewDocToBOM(
	    				objectId,
	    				newObjectId,
	    				generatingSystem,
	    				obsoleteRecordFlag,
	    				storeInDatabase,
	    				insertFlag,
	    				objectTag,
	    				bomId,
	    				bomNo,
	    				bomRev,
	    				classification,
	    				itemId,
	    				partNo,
	    				partChg,
	    				bomLineId,
	    				releasePackage
	    			);	
	    		}else{
	    			file.assignDocToBOM(bomId,bomNo,bomRev,objectId,itemId,partNo,partChg,bomLineId);
	    		}
	    	}else{
	    		updateBomDocumentLineNo(bomId,bomLineId,objectId);
	    	}
		selectMBOMDocumentTransformationTab(bomId,null,objectId,notes,"N",calledFrom);		
    }

    /**
     * Links the prior revision BOM to the BOM; not called from the BIS system.
     */
	@Override
	public void linkPriorBOMRevision(String bomId, String priorBomId, String changeRequestId, String affectedObjectId, String resultingObjectId) {
		// This overload always passes false for isCalledFromBisSystem.
		linkPriorBOMRevision(bomId, priorBomId, changeRequestId, affectedObjectId, resultingObjectId, false);
	}

    /**
     * Links the prior revision BOM to the BOM. When the prior BOM is still open and has a different part number,
     * the cancel prior BOM dialog is shown instead.
     */
	public void linkPriorBOMRevision(String bomId, String priorBomId, String changeRequestId, String affectedObjectId, String resultingObjectId, boolean isCalledFromBisSystem) {
		// This check runs before any BOM data is read. If the prior BOM is already the prior
		// revision of another BOM, or this BOM's resulting revision exists, the error is raised
		// before anything else.
		checkBOMRevisionAndRaiseAppropriateErrorIfAlreadyExists(bomId, priorBomId);

		String partNumber = null, priorBOMStatus = null, priorPartNumber = null;
		
		Map<String, Object> bomInfo = new HashMap<String, Object>();
		Map<String, Object> priorBomInfo = new HashMap<String, Object>();
	
		// A BOM that is not found is only logged. bomInfo then stays an empty map and its fields
		// read as null in the validation below.
		try {
			bomInfo         = bomDao.selectBomInfo(bomId);
			partNumber      = (String)bomInfo.get("PART_NO");
		} catch(EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}

		try {
			priorBomInfo     = bomDao.selectBomInfo(priorBomId);
			priorBOMStatus   = (String)priorBomInfo.get("MFG_BOM_STATUS");
			priorPartNumber  = (String)priorBomInfo.get("PART_NO");
		} catch(EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}

		// Validation runs before any link or dialog, so a failing rule stops both.
		validateAndRaiseErrorsForLinkPriorBomRevision(bomInfo, priorBomInfo);
		
		// The cancel prior BOM dialog is shown only when all three conditions hold: the prior BOM
		// is not COMPLETE, not CANCEL, and has a different part number. A null status counts as
		// neither COMPLETE nor CANCEL, so an empty priorBomInfo (null part number) against a BOM
		// with a part number goes to the dialog. In every other case the link is made directly
		// through linkPriorBOMRevision2.
		if(!StringUtils.equalsIgnoreCase(priorBOMStatus, "COMPLETE") &&
			!StringUtils.equalsIgnoreCase(priorBOMStatus, "CANCEL") && 
			!StringUtils.equalsIgnoreCase(partNumber, priorPartNumber)) {
			// The dialog receives the ids as a comma-separated KEY=value list. Each value goes
			// through wrapUtils.wrapValue so that the dialog can split the list back into its
			// parameters.
			String params = "BOM_ID="+wrapUtils.wrapValue(bomId)+",PRIOR_BOM_ID="+wrapUtils.wrapValue(priorBomId)+",CHANGE_REQUEST_ID="+wrapUtils.wrapValue(changeRequestId)+",AFFECTED_OBJECT_ID="+wrapUtils.wrapValue(affectedObjectId)+",RESULTING_OBJECT_ID="+wrapUtils.wrapValue(resultingObjectId);
			
			event.showUdv("MFI_904E995DFE204169AA28C1C77F670B10", "Insert", LanguageUtils.getMessage("cancel.prior.bom"), null, params);
		} else {
			linkPriorBOMRevision2(bomId, priorBomId, changeRequestId, affectedObjectId, resultingObjectId, isCalledFromBisSystem);
		}				
    }

	protected void validateAndRaiseErrorsForLinkPriorBomRevision(Map<String, Object> bomInfo, Map<String, Object> priorBomInfo) {
		String  bomType        = (String)bomInfo.get("BOM_TYPE");
		String  bomSubtype     = (String)bomInfo.get("BOM_SUBTYPE");
		String  locationId     = (String)bomInfo.get("LOCATION_ID");
		java.util.Date bomRevDate  = (java.util.Date)bomInfo.get("MBOM_REV_DATE"); 
		String  bomStatus      = (String)bomInfo.get("MFG_BOM_STATUS");
		String  obsoleteFlag   = (String)bomInfo.get("OBSOLETE_RECORD_FLAG");
		String  createdFromBomId = (String)bomInfo.get("CREATED_FROM_BOM_ID");
		String  program        = (String)bomInfo.get("PROGRAM");

		String  priorBomType        = (String)priorBomInfo.get("BOM_TYPE");
		String  priorBomSubtype     = (String)priorBomInfo.get("BOM_SUBTYPE");
		String  priorLocationId     = (String)priorBomInfo.get("LOCATION_ID");
		java.util.Date priorBomRevDate  = (java.util.Date)priorBomInfo.get("MBOM_REV_DATE"); 
		String  priorObsoleteRecordFlag = (String)priorBomInfo.get("OBSOLETE_RECORD_FLAG");
		String  priorMbomEBomId    = (String)priorBomInfo.get("CREATED_FROM_EBOM_ID");
		String  priorBomId         = (String)priorBomInfo.get("BOM_ID");	
		String  priorProgram       = (String)priorBomInfo.get("PROGRAM");


		// An obsolete BOM cannot take a prior revision.
		if(StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")) {					
			message.raiseError("MFI_85E3C7E858CE42F899C7F7AF4689424B");
		}

		// An obsolete prior BOM is an error only when it was not created from an EBOM.
		boolean isPriorMbomCreatedFromEbom= isPriorMbomCreatedFromEbom(priorBomType,priorMbomEBomId);
		boolean isPriorBOMObsolete = SoluminaUtils.stringEquals(priorObsoleteRecordFlag, "Y");

		if(!isPriorMbomCreatedFromEbom&&isPriorBOMObsolete){
			message.raiseError("MFI_432BD637CBD84CF8907407819BDB20E9");
		}
		// A BOM that records the BOM it was created from may only be linked to that BOM. A BOM
		// with no such record may be linked to any prior BOM.
		if(StringUtils.isNotEmpty(createdFromBomId)){
			  // the BOM must have been created from the given prior BOM
			  if(!StringUtils.equalsIgnoreCase(createdFromBomId, priorBomId)){
				  message.raiseError("MFI_64E167B970A84AA9BB432D2AF13634C5");
			  }
		}

		if(StringUtils.equalsIgnoreCase(bomStatus,"COMPLETE")) {
			message.raiseError("MFI_A1B508F3BC2546FA85C876C4F4E42D0B");
		}

		// Type, subtype, location and program must all match, ignoring case. Two nulls count as a
		// match.
		if(!StringUtils.equalsIgnoreCase(bomType,priorBomType) || !StringUtils.equalsIgnoreCase(bomSubtype, priorBomSubtype) || !StringUtils.equalsIgnoreCase(locationId, priorLocationId) || !StringUtils.equalsIgnoreCase(program,priorProgram))	{		
			message.raiseError("MFI_81ABF290E7E54CC78E15FD3EDDD0AC16");
		}

		// bomRevDate and priorBomRevDate are read from the maps without a null check, so a missing
		// MBOM_REV_DATE on the BOM throws here. The BOM's revision date must be strictly later
		// than the prior BOM's. Equal dates give compareTo 0 and raise the error, just as an
		// earlier date does.
		int effectiveRevisionDate = bomRevDate.compareTo(priorBomRevDate);
		if(effectiveRevisionDate <= 0) {
			message.raiseError("MFI_C644EECF17F14A1C9F5A9338919B203A");
		}
		
		// Effectivity is checked last, and only after every rule above has passed.
		bomEff.validateBomEffectivity(bomInfo, priorBomInfo);
	}

	/**
	 * This will determine whether there is a prior revision for this bomId or not. If there is a prior revision then error
	 * If there is a revision for the 2nd param (priorBomId)  then it will be ok as long as the 1st param is for this BOM (does not error)
	 * @param bomId bom id to validate
	 * @param priorBomId prior BOM revision ID
	 */
	private void checkBOMRevisionAndRaiseAppropriateErrorIfAlreadyExists(String bomId, String priorBomId) {
		Map<String, Object> bomRevMap = null;
		try {
			// Select BOM for the Prior Revision
			bomRevMap = bomDao.selectPriorBOMInfo(priorBomId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		// if the bomId passed in is not the same as the bom for prior revision, then error
		if ((bomRevMap != null) && (!SoluminaUtils.stringEquals(bomId, (String)bomRevMap.get("BOM_ID")))) {
			message.raiseError("MFI_9EB8B1F2BD76444B8B6CA241F2049988");
		}
		
		raiseErrorIfRevisionOfResultingBOMExists(bomId);
	}

	/**
	 * Links the prior revision BOM to the BOM; not called from the BIS system.
	 */
	public void linkPriorBOMRevision2(String bomId, String priorBomId, String changeRequestId, String affectedObjectId, String resultingObjectId) {
		// This overload always passes false for isCalledFromBisSystem.
		linkPriorBOMRevision2(bomId, priorBomId,  changeRequestId,  affectedObjectId,  resultingObjectId, false);
	}

	public void linkPriorBOMRevision2(String bomId, String priorBomId, String changeRequestId, String affectedObjectId, 
			String resultingObjectId, boolean isCalledFromBisSystem)
	{
		String userName = ContextUtil.getUsername();

		// Only the lookups that fall into EmptyResultDataAccessException are reset to null. A
		// missing BOM therefore reaches the effectivity check and the later steps as nulls rather
		// than stopping the call.
		String priorProgram=null,priorBomChange=null,priorMbomEBomId=null,priorObsoleteRecordFlag=null,priorLocationId=null;
		String priorBOMSubtype,priorBOMType,priorItemId = null,priorBOMStatus,priorBomNumber;
		String priorPartNumber=null,bomChange,bomNumber,itemId,partNumber;
		Map<String, Object> bomInfo = new HashMap<String,Object>();
		
		try{
			bomInfo = bomDao.selectBomInfo(bomId);
			 partNumber = (String) bomInfo.get("PART_NO");
			 bomNumber = (String) bomInfo.get("BOM_NO");
			 bomChange = (String) bomInfo.get("MFG_BOM_CHG");
			 itemId = (String) bomInfo.get("ITEM_ID");
		}catch(EmptyResultDataAccessException e){
			logger.debug(e.getMessage(),e);
			 partNumber = null;
			 bomNumber = null;
			 bomChange = null;
			 itemId = null;
		}
		
		Map<String, Object> priorBomInfo = new HashMap<String,Object>();
		
		try{
			priorBomInfo = bomDao.selectBomInfo(priorBomId);
			 priorPartNumber = (String) priorBomInfo.get("PART_NO");
			 priorBomNumber = (String) priorBomInfo.get("BOM_NO");
			 priorBOMStatus = (String) priorBomInfo.get("MFG_BOM_STATUS");
			 priorItemId = (String) priorBomInfo.get("ITEM_ID");
			 priorBOMType = (String) priorBomInfo.get("BOM_TYPE");
			 priorBOMSubtype = (String) priorBomInfo.get("BOM_SUBTYPE");
			 priorLocationId = (String) priorBomInfo.get("LOCATION_ID");
			 priorObsoleteRecordFlag = (String) priorBomInfo.get("OBSOLETE_RECORD_FLAG");
			 priorMbomEBomId = (String) priorBomInfo.get("CREATED_FROM_EBOM_ID");
			 priorBomChange = (String) priorBomInfo.get("MFG_BOM_CHG");
                         priorProgram = (String) priorBomInfo.get("PROGRAM");
		}catch(EmptyResultDataAccessException e){
			logger.debug(e.getMessage(),e);
			 priorBomNumber = null;
			 priorBOMStatus = null;
			 priorMbomEBomId = null;
			 priorObsoleteRecordFlag = null;
			 priorPartNumber = null;
			 priorItemId = null;
			 priorBOMType = null;
			 priorBOMSubtype = null;
			 priorLocationId = null;
			 priorBomChange = null;
                         priorProgram = null;
		}
		
		boolean isOverlapBomEffectivity = bomEff.checkOverlapBomEffectivityIfExist(bomId,priorBomId,changeRequestId,affectedObjectId, 
				resultingObjectId, isCalledFromBisSystem,userName,partNumber,
				 itemId,bomNumber,priorPartNumber,priorBomNumber,priorBOMStatus,priorItemId,priorBOMType,priorBOMSubtype,
				 priorLocationId,priorObsoleteRecordFlag,priorMbomEBomId,bomChange,priorBomChange, priorProgram);
				
		// Nothing below runs when the effectivity check reports an overlap: the prior BOM is
		// neither cancelled nor linked, and no transformations, plan updates or change request
		// rows are written.
		if(!isOverlapBomEffectivity){
					// A prior BOM that is already COMPLETE or CANCEL is left as is. Any other
					// status, including null when the prior BOM was not found, goes through
					// cancelPriorBOM, which raises an error if a plan still uses the prior MBOM.
					if (!(StringUtils.equalsIgnoreCase(priorBOMStatus, "COMPLETE") ||
							StringUtils.equalsIgnoreCase(priorBOMStatus, "CANCEL"))) 
								cancelPriorBOM(priorBomId,priorItemId,priorBOMType,priorBOMSubtype,priorLocationId,itemId,priorProgram);
							// The indentation suggests otherwise, but this call and the next one
							// are outside the status check. They run for every non-overlapping
							// link, whatever the prior status is.
							bomDao.updateBOMToLinkPriorRevision(bomId, priorBomId, priorBomNumber);
							linkPriorBOMRevision3( bomId,  priorBomId,  changeRequestId,  affectedObjectId,  resultingObjectId,
									 isCalledFromBisSystem,  userName,  partNumber,  itemId,  bomNumber,  priorPartNumber,  priorBomNumber,
									 priorItemId,  priorBOMType,  priorObsoleteRecordFlag,  priorMbomEBomId);
					}



	}

	@Override
	public void linkPriorBOMRevision3(String bomId, String priorBomId,
			String changeRequestId, String affectedObjectId,
			String resultingObjectId, boolean isCalledFromBisSystem,
			String userName, String partNumber,
			String itemId, String bomNumber, String priorPartNumber,
			String priorBomNumber, String priorItemId, String priorBOMType,
			String priorObsoleteRecordFlag, String priorMbomEBomId) {
		
		// This is true only for BOM_TYPE MBOM (compared without case) that has a non-empty
		// CREATED_FROM_EBOM_ID.
		boolean isPriorMbomCreatedFromEbom = isPriorMbomCreatedFromEbom(priorBOMType, priorMbomEBomId);		
		boolean isPriorBOMObsolete = SoluminaUtils.stringEquals(priorObsoleteRecordFlag, "Y");
		
		// When the part number changes, transformations are not copied here. The user is shown an
		// Insert dialog that carries both BOM ids. The dialog is also skipped for BIS callers, and
		// they fall through to the automatic branch below.
		if (!StringUtils.equalsIgnoreCase(partNumber, priorPartNumber) && !isCalledFromBisSystem) {
			
			String params = "BOM_ID=" + wrapUtils.wrapValue(bomId) + ","
					+ "PRIOR_BOM_ID=" + wrapUtils.wrapValue(priorBomId);
			event.showUdv("MFI_3756736B8B4F4D48B4B3356D1DD323FC", "Insert", LanguageUtils.getMessage("apply.prior.transformations"), null,
					params);
			
		} else if (!isPriorMbomCreatedFromEbom || !isPriorBOMObsolete) {
			applyPriorTransformations(bomId, priorBomId);
		}
		
		// These plan updates run on both branches, even when transformations were only offered
		// through the dialog above.
		bomDao.updatePlanBomNumber(priorBomNumber, bomNumber);
		updateAllPlanBuildItemForBOMUpgrade(bomId, itemId, priorBomId, priorItemId);
		plan.setBOMAtLines(bomId,null);
		
		insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
				resultingObjectId, userName);
		event.refreshTool();
		
	}

	private void insertAffectedToResultingObjects(String changeRequestId,
			String affectedObjectId, String resultingObjectId, String userName) {
	// All three ids must be non-empty. Otherwise no affected-to-resulting row is written and
	// nothing is reported.
	if (StringUtils.isNotEmpty(changeRequestId) && StringUtils.isNotEmpty(affectedObjectId) && StringUtils.isNotEmpty(resultingObjectId)) {
				String affectedResultingId = changeRequestDao.selectNextAffectedResultingId();
				changeRequestDao.insertAffectedToResultingObjects(affectedResultingId, changeRequestId, affectedObjectId, resultingObjectId, userName, "INSERTED");
			}
		
	}

	protected boolean isPriorMbomCreatedFromEbom(String priorBOMType, String priorMbomEBomId) {
		return StringUtils.equalsIgnoreCase(priorBOMType, "MBOM") && StringUtils.isNotEmpty(priorMbomEBomId);
	}

	/**
	 * Overload for callers with no program; it passes a null priorProgram to the full version.
	 */
	public void cancelPriorBOM(String priorBomId,String priorItemId,String priorBOMType,String priorBOMSubtype,String priorLocationId,String itemId) {
		cancelPriorBOM(priorBomId,priorItemId,priorBOMType,priorBOMSubtype,priorLocationId,itemId,null);
	}

	@Override
	 public void cancelPriorBOM(String priorBomId, String priorItemId, String priorBOMType, String priorBOMSubtype, String priorLocationId,String itemId,
                String priorProgram) {
		
		String userName = ContextUtil.getUsername();
				
			// Raising this error is expected to end the call before the prior task or revision is
			// cancelled.
			if (bomDao.selectPlanUsingMbomExists(priorBomId, true))
				message.raiseError("MFI_1826B3D5EE7E49CB8A5F6098B3B3B6C8");
			
			List bomTaskList = taskDao.selectBomTaskInfoByBomId(priorBomId);
			
			// Only the first task row returned is cancelled. When the prior BOM has no task, its
			// revision status is not updated here either.
			if (!bomTaskList.isEmpty()) {
				
				Map bomTaskMap = (Map) bomTaskList.get(0);
				String taskId = (String) bomTaskMap.get("TASK_ID");
				
				taskDao.updateTaskStatus(taskId, "CANCEL", userName, "UPDATED");
				bomDao.updateMBomRevision("CANCEL", userName, priorBomId);
			}

		// The latest component BOM link is recomputed only when the item changes between
		// revisions. When no matching BOM is found, an empty string is passed as the BOM id rather
		// than null.
		if(!SoluminaUtils.stringEquals(itemId, priorItemId)){
			Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(priorItemId, priorBOMType, priorBOMSubtype, priorLocationId, false, 
                                null,priorProgram, globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
			String matchingBomId = compBomMap.isEmpty()? "":(String) compBomMap.get("BOM_ID");
			bomDao.relinkLatestCompBomId(priorItemId, priorLocationId, priorBOMSubtype, matchingBomId,
                                null,priorBOMType,priorProgram);
		}
	}

	public void applyPriorTransformations(String bomId, String priorBomId) {
		String bomNumber = null;
		String manufacturingBomChange = null;
		String bomType = null;
		String itemId = null;
		String partNumber = null;
		String externalPLMNumber = null;

		String priorBomNumber = null;
		String priorManufacturingBomChange = null;
		String priorBomType = null;
		String priorPartNumber = null;
		String priorPartChange = null;
		// Either BOM may be missing. The matching fields then stay null and are passed on to the
		// copy calls as null.
		try {
			Map bomInfo = bomDao.selectBomInfo(bomId);
			bomNumber = (String) bomInfo.get("BOM_NO");
			manufacturingBomChange = (String) bomInfo.get("MFG_BOM_CHG");
			bomType = (String) bomInfo.get("BOM_TYPE");
			itemId = (String) bomInfo.get("ITEM_ID");
			partNumber = (String) bomInfo.get("PART_NO");
			externalPLMNumber = (String) bomInfo.get("EXTERNAL_PLM_NO");
			
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		try {
			Map priorBomInfo = bomDao.selectBomInfo(priorBomId);
			priorBomNumber = (String) priorBomInfo.get("BOM_NO");
			priorManufacturingBomChange = (String) priorBomInfo.get("MFG_BOM_CHG");
			priorBomType = (String) priorBomInfo.get("BOM_TYPE");
			priorPartNumber = (String) priorBomInfo.get("PART_NO");
			priorPartChange = (String) priorBomInfo.get("PART_CHG");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		// Existing documents, plan line links, alternates and transformed components of the new
		// BOM are cleared before the copy, so that repeated applies do not duplicate them.
		deleteTransformedBomComps(bomId);
		
		// This status is handed to copyMBom for the case named by the variable.
		String intransformationNotDefinedCompBomStatus = "IN PROCESS";
		
		copyMBom(itemId, partNumber, manufacturingBomChange, priorPartNumber, priorPartChange,
			priorBomNumber, priorManufacturingBomChange, "N", "N",
			intransformationNotDefinedCompBomStatus, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null,
			bomNumber, priorBomType, bomType, bomId, priorBomId, StringUtils.isNotEmpty(priorBomId)?"Create New Revision":"");
		
		copyMBOMTool(bomId, priorBomId, StringUtils.isNotEmpty(priorBomId)?"Create New Revision":"");
		
		copyMBOMDocument(bomId, priorBomId, StringUtils.isNotEmpty(priorBomId)?"Create New Revision":"");
		
		// Transformation rows are inserted only for BOMs that carry an external PLM number.
		if(StringUtils.isNotEmpty(externalPLMNumber))
			insertMBomTransformations(bomId, null, priorBomId);
		event.refreshTool();
	}

	protected void deleteTransformedBomComps(String bomId){
		// Each document is removed by its OBJECT_ID. The config row is deleted before the
		// BOM-document link.
		List documentList = bomDao.selectMBomDocumentInfo(bomId, null);
		if(CollectionUtils.isNotEmpty(documentList)){
			Iterator documentIterator = documentList.listIterator();
			while(documentIterator.hasNext()){
				Map documentMap = (Map) documentIterator.next();
				String objectId = (String) documentMap.get("OBJECT_ID"); 
				bomDao.deleteDocumentConfig(bomId, objectId, null);
				bomDao.deleteBOMDocLink(bomId, objectId, null);
			}
		}
		planDao.clearBOMLineAtPlan(bomId, null);
		bomDao.deleteAlternatesOfComponents(null, bomId, null);
		bomDao.deleteTransformedBomComps(bomId);		
		
	}

	@Override
	public void delinkPriorBOMRevision(String currentBomId, String priorBomId) {
		// When either id is empty the whole call does nothing, with no error and no refresh.
		if(StringUtils.isNotEmpty(priorBomId) && StringUtils.isNotEmpty(currentBomId)){
			// Delinking is refused if some BOM already names the current BOM as its prior
			// revision. This check runs before any data changes.
			raiseErrorIfRevisionOfResultingBOMExists(currentBomId); 
			// The current BOM gets a freshly generated number in place of the prior BOM's number,
			// and the plans and orders that use it are renumbered to match.
			String newBomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
			bomDao.updateBOMToLinkPriorRevision(currentBomId, null, newBomNumber);
			bomDao.updateBOMNumberInPlanAndOrder(currentBomId, newBomNumber);
			
			String priorProgram=null,itemId=null,priorLocationId = null;
			String priorBOMSubtype = null, priorBOMType =null, priorItemId = null, priorBOMStatus = null;
			try {
				Map<String, Object> bomInfo = bomDao.selectBomInfo(priorBomId);
				priorBOMStatus = (String) bomInfo.get("MFG_BOM_STATUS");
				priorItemId = (String) bomInfo.get("ITEM_ID");
				priorBOMType = (String) bomInfo.get("BOM_TYPE");
				priorBOMSubtype = (String) bomInfo.get("BOM_SUBTYPE");
				priorLocationId = (String) bomInfo.get("LOCATION_ID");
				priorProgram = (String) bomInfo.get("PROGRAM");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
			
			try {
				Map<String, Object> bomInfo = bomDao.selectBomInfo(currentBomId);
				itemId = (String) bomInfo.get("ITEM_ID");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
			
			// Only a prior BOM that was cancelled is restored. Other statuses leave its task and
			// links untouched.
			if (StringUtils.equalsIgnoreCase(priorBOMStatus, "CANCEL")) {
				// The returned status is the restored queue type when a CANCEL task exists, and
				// stays CANCEL otherwise. resetBOMLinks receives that value.
				priorBOMStatus = updateTaskAndReturnPriorBOMStatus(priorBomId, priorBOMStatus);
				if(!SoluminaUtils.stringEquals(itemId, priorItemId)){
					Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(priorItemId, priorBOMType, priorBOMSubtype, priorLocationId, false,
                                                null,priorProgram, globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
					String matchingBomId = compBomMap.isEmpty()? "":(String) compBomMap.get("BOM_ID");
					resetBOMLinks(priorItemId, priorLocationId, priorBOMSubtype, matchingBomId,
                                                null,priorBOMType,priorBOMStatus,priorProgram);
				}
			}
			
			event.refreshTool();
		}
	
	}

	/**
	 * The first CANCEL task goes back to IN QUEUE, and the BOM revision takes that task's
	 * QUEUE_TYPE as its new status.
	 */
	protected String updateTaskAndReturnPriorBOMStatus(String priorBomId, String priorBOMStatus){		
		List cancelTasksList = bomDao.selectBomTaskForStatus(priorBomId, "CANCEL");		
		if(CollectionUtils.isNotEmpty(cancelTasksList)){			
			String userName = ContextUtil.getUsername();
			Map cancelTaskMap = (Map) cancelTasksList.get(0);
			String taskId = (String) cancelTaskMap.get("TASK_ID");
			String queueType = (String) cancelTaskMap.get("QUEUE_TYPE");
			taskDao.updateTaskStatus(taskId, "IN QUEUE", userName, "UPDATED");
			bomDao.updateMBomRevision(queueType, userName, priorBomId);
			priorBOMStatus = queueType;
		}
		return priorBOMStatus;
	}

	/**
	 * An empty lookup counts as "no revision exists". Any row returned raises the error.
	 */
	protected void raiseErrorIfRevisionOfResultingBOMExists(String currentBomId){
		Map<String, Object> bomRevMap = null;
		try {
			bomRevMap = bomDao.selectPriorBOMInfo(currentBomId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if(bomRevMap != null)
			message.raiseError("MFI_D92923EA0A094E2B8C9015C74EC491EF");
	}

	/**
	 * Delegates to the longer overload with a null final argument.
	 */
	public void updateComponent(String parentItemId,
			String parentManufacturingBomChange, String manufacturingBomChange,
			String itemId, Number quantity, String findNumber,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag,
			String itemNotes, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553,
			String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1,
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4,
			Number ucfMbomNumber5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4,
			String ucfMbomFlag5, String bomLineNumber, String optDc1Flag,
			String optDc2Flag, String optDc3Flag, String optDc4Flag,
                        String program, String project,String workLocation,String bomId,String bomLineId,String phantomKitFlag,
                        String uom) {
            updateComponent(parentItemId, parentManufacturingBomChange, manufacturingBomChange,
                itemId, quantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag, itemNotes,
                effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
                effectivityThruDate, bomNumber, parentBomNumber, bomComponentId, lineNo, calledFrom,
                ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, 
                ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
                ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552,
                ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2,
                ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3,
                ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
                program,project,workLocation,bomId,bomLineId, phantomKitFlag, uom, null);
        }

	public void updateComponent(String parentItemId, String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String serialFlag, String lotFlag, String expFlag, String spoolFlag,
			String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1,
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5,
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String phantomKitFlag,
			String uom, String altGroup) {
		
		// Passes "N" as the quantity/UOM override flag and the same itemId as oldItemId, so an
		// update through this overload is never treated as a part change.
		updateComponent(parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, quantity,
				findNumber, serialFlag, lotFlag, expFlag, spoolFlag, itemNotes, effectivityType, effectivityFrom,
				effectivityThru, effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, bomComponentId,
				lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6,
				ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
				ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,
				ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5,
				ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2,
				ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
				program, project, workLocation, bomId, bomLineId, phantomKitFlag, uom, altGroup, "N", itemId);
		
	}

	public void updateComponent(String parentItemId, String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String serialFlag, String lotFlag, String expFlag, String spoolFlag,
			String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1,
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5,
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String phantomKitFlag,
			String uom, String altGroup, String qtyUomOverrideFlag, String oldItemId) {
		checkMandatoryFiledsForComp(itemId, quantity, bomComponentId, uom);
		String obsoleteFlag = "";
		Map<String, Object> bomCompMap = bomDao.selectMBomComponents(bomComponentId, bomId);
		String oldBomLineId = (String) bomCompMap.get("BOM_LINE_ID");
		Number oldQuantity = (Number) bomCompMap.get("QTY");
		String oldPhantomKitFlag = null;
		boolean isPartUpdated = false;
		String latestComBomId = "";
		String locationId = locDeptCentrDao.selectLocationId(workLocation);

		// With the same item, the stored phantom flag is the baseline for the flag-change checks
		// below. With a new item, the baseline is forced to "N", so setting phantomKitFlag "Y" on
		// a part swap runs as an N-to-Y transition in the plan delete/insert steps.
		if (SoluminaUtils.stringEquals(itemId, oldItemId)) {
			oldPhantomKitFlag = (String) bomCompMap.get("PHANTOM_KIT_FLAG");
		} else {
			latestComBomId = validatePhantomKitFlagForPartUpdate(itemId, effectivityType, bomComponentId, bomId, phantomKitFlag, locationId, program);
			oldPhantomKitFlag = "N";
			// This flag skips validatePhantomFlag, which the part-change validation replaces, and
			// triggers resetChildBom after the update.
			isPartUpdated = true;
		}
		// A null quantity is stored and compared as 0.0. Every later step uses tempQuantity, never
		// the raw argument.
		Number tempQuantity = quantity;
		if (quantity == null) {
			tempQuantity = 0.0;
		}

		bomLineId = validateBomComponent(parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, serialFlag,
				effectivityType, parentBomNumber, bomComponentId, lineNo, bomId, phantomKitFlag, uom, obsoleteFlag, oldPhantomKitFlag,
				tempQuantity, isPartUpdated);
		// An empty or DATE effectivity type has no use for the text range, so From/Thru are
		// blanked before the range check and the save.
		if (StringUtils.isEmpty(effectivityType) || SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			effectivityFrom = "";
			effectivityThru = "";
		}

		// Any type other than DATE drops the date range, so only one kind of range reaches
		// updateMBom.
		if (StringUtils.isEmpty(effectivityType) || !SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);

		if (StringUtils.isNotEmpty(effectivityType) && SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			// The date is shifted to the client zone, snapped to start of day there, then shifted
			// back. A From date picked by the user therefore covers that whole local day. Thru
			// gets end of day the same way, but only when given, since an open-ended range is
			// allowed.
			effectivityFromDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(effectivityFromDate)));
			if (effectivityThruDate != null) {
				effectivityThruDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(effectivityThruDate)));
			}
		}
		// Order matters: authored-line entries are removed using the old line and quantity before
		// updateMBom overwrites the row. They are re-inserted afterwards, so the inserts read the
		// updated component.
		deleteLineCompFromPlanAfterUpdatePhantomComp(bomComponentId, bomId, bomLineId, phantomKitFlag, oldBomLineId, oldPhantomKitFlag, oldQuantity, tempQuantity);
		bomDao.updateMBom(tempQuantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag, ContextUtil.getUsername(),
				itemNotes, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
				bomComponentId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7,
				ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14,
				ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002,
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2,
				ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
				ucfMbomFlag5, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, project, locationId, bomId,
				bomLineId, phantomKitFlag, uom, altGroup, qtyUomOverrideFlag, itemId);
		insertLineComponentToPlanAfterUpdatePhantomComp(bomComponentId, bomId, bomLineId, phantomKitFlag, oldBomLineId, oldPhantomKitFlag, oldQuantity, tempQuantity);
		
		// Runs only after a part swap, using the BOM id returned by the phantom validation for the
		// new item.
		if(isPartUpdated) {
			bomDao.resetChildBom(itemId, latestComBomId, bomId, parentItemId);
		}
	}

	protected String validatePhantomKitFlagForPartUpdate(String itemId, String effectivityType, String bomComponentId, String bomId, String phantomKitFlag, String locationId, String program) {
		Map<String, Object> bomInfo = bomDao.selectBomInfo(bomId);
		String bomType = (String) bomInfo.get("BOM_TYPE");
		String bomSubType = (String) bomInfo.get("BOM_SUBTYPE");
		String latestComBomId = validatePhantomKitFlag(phantomKitFlag, bomId, itemId, bomType, bomSubType, locationId, program);
		// A phantom-kit component may not keep reference designators. Switching to a new item with
		// flag "Y" while designators exist raises an error.
		if (CollectionUtils.isNotEmpty(bomDao.selectMBomReferenceDesignator(bomComponentId, bomId)) && StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")) {
			message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D");
		}
		checkCompEffIsOkWithBomPhantomFlag(effectivityType, phantomKitFlag);
		
		return latestComBomId;
	}

	protected String validateBomComponent(String parentItemId, String parentManufacturingBomChange, String manufacturingBomChange, String itemId, String serialFlag,
			String effectivityType, String parentBomNumber, String bomComponentId, String lineNo, String bomId,
			String phantomKitFlag, String uom, String obsoleteFlag, String oldPhantomKitFlag, Number tempQuantity, boolean isPartUpdated) {
		// Only non-DATE effectivity is checked against the parent's phantom setup. The returned
		// map is non-empty when a conflicting parent exists, and that parent's part number and
		// change are reported.
		if (StringUtils.isNotEmpty(effectivityType) && !StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {
			Map checkEffTypeIsValidWithPhantom = bomDao.isEffOkWithPhantomFlag(parentItemId);
			if (checkEffTypeIsValidWithPhantom.size() > 0) {
				Map partInfo = bomDao.selectPartInformation((String) checkEffTypeIsValidWithPhantom.get("PARENT_ITEM_ID"));
				message.raiseError("MFI_67B3125913E34AB1B4AFCFCF2F8EF94C", (String) partInfo.get("PART_NO"), (String) partInfo.get("PART_CHG"));
			}
		}
		
		String partNo = itemDao.selectPartNumber(itemId);
		Map bomLineInfoMap = bomDao.selectBomLineId(lineNo, bomId);
		String bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
		
		if (!isPartUpdated) {
			validatePhantomFlag(parentItemId, parentManufacturingBomChange, itemId, effectivityType, parentBomNumber, bomComponentId,  bomId,
					phantomKitFlag, obsoleteFlag, oldPhantomKitFlag, bomLineId, partNo);
		}
		
		String obsoleteRecordFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);
		if (StringUtils.isNotEmpty(itemId) && StringUtils.isNotEmpty(manufacturingBomChange) && obsoleteRecordFlag.equalsIgnoreCase("Y")) {
			message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", partNo, manufacturingBomChange);
		}
		checkBOMStatusIsOk(serialFlag, bomId, uom, tempQuantity);
		// This default only affects the local copy; the caller's value is unchanged.
		manufacturingBomChange = StringUtils.defaultIfEmpty(manufacturingBomChange, "N/A");
		Number totalReferenceDesignatorQuantity = bomDao.selectMBomTotalReferenceDesignatorQuantity(bomComponentId, bomId);
		// Quantity may not drop below the summed reference designator quantity. For example, a
		// total of 3 with a new quantity of 2 raises MFI_50721 with "3", while a quantity of 3
		// passes.
		if (tempQuantity.doubleValue() < totalReferenceDesignatorQuantity.doubleValue()) {
			message.raiseError("MFI_50721", totalReferenceDesignatorQuantity.toString());
		}
		
		return bomLineId;
	}

	protected void validatePhantomFlag(String parentItemId, String parentManufacturingBomChange, String itemId, String effectivityType, String parentBomNumber,
			String bomComponentId, String bomId, String phantomKitFlag, String obsoleteFlag, String oldPhantomKitFlag, String bomLineId, String partNo) {
		String bomPhantomFlag = "";
		try {
			Map bomInformationMap = bomDao.selectMbomRevisionInformation(parentItemId, bomId);
			// The obsoleteFlag argument is replaced by the value read from the parent revision, so
			// the value passed in is never used here.
			obsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
			bomPhantomFlag = (String) bomInformationMap.get("PHANTOM_KIT_FLAG");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_50100", partNo);
		}
		
		if (StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")) {
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", parentBomNumber, parentManufacturingBomChange);
		}
		if (StringUtils.isEmpty(bomLineId)) {
			message.raiseError("MFI_C06EE36CA3C741F1B408BA788C583892");
		}
		checkCompPhantomKitFlag(bomComponentId, bomId, phantomKitFlag, bomPhantomFlag, effectivityType);

		Map bomInformationMap = bomDao.selectMBomComponents(bomComponentId, bomId);
		String latestCompBomId = (String) bomInformationMap.get("LATEST_COMP_BOM_ID");
		
		// Only the latest component BOM matters. A phantom "Y" is refused when that BOM has
		// components or alternates with non-DATE effectivity.
		checkComponenOrAlternateWithNonDateEffectivityExists(phantomKitFlag, latestCompBomId);
	}

	protected void checkComponenOrAlternateWithNonDateEffectivityExists(String phantomKitFlag, String latestCompBomId) {
		// Both lookups are skipped when there is no latest component BOM or the flag is not "Y".
		if (StringUtils.isNotEmpty(latestCompBomId) && StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")
				&& (bomDao.isCompWithNonDateEffExists(latestCompBomId) || bomDao.isAlternateHavingNonDateEffExist(latestCompBomId))) {
			message.raiseError("MFI_8771B8BA0EB34E05B9E9FB4ED0B73DD5");
		}
	}

	/**
	 * The three branches are mutually exclusive on the flag transition. A part swap with flag "N"
	 * and baseline "N" reaches only the third branch, and only if the line or quantity changed.
	 */
	protected void deleteLineCompFromPlanAfterUpdatePhantomComp(String bomComponentId, String bomId, String bomLineId,
			String phantomKitFlag, String oldBomLineId, String oldPhantomKitFlag, Number oldQuantity,
			Number newQuantity) {
		// Y to N
		if (!SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag)
				&& SoluminaUtils.stringEquals(phantomKitFlag, "N")) {
			// Y to N: the child components that were exploded into each predecessor's authored
			// line are removed from it.
			List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);
			for (Iterator predecessorListIterator = predecessorList.listIterator(); predecessorListIterator.hasNext();) {
				Map row = (Map) predecessorListIterator.next();
				String predecessorBomId = (String) row.get("BOM_ID");
				String predecessorBomLineId = (String) row.get("BOM_LINE_ID");
				// The succeeding list depends only on bomId and bomComponentId, so it is the same
				// for every predecessor row.
				List succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);
				for (Iterator succeedingListIterator = succeedingList.listIterator(); succeedingListIterator
						.hasNext();) {
					Map succeedingRow = (Map) succeedingListIterator.next();
					String succeedingBomCompId = (String) succeedingRow.get("BOM_COMP_ID");
					deleteCompFromAuthoredLine(predecessorBomId, predecessorBomLineId, succeedingBomCompId,
							"PART");
				}
			}
		}

		// N to Y
		if (!SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag)
				&& SoluminaUtils.stringEquals(phantomKitFlag, "Y")) {
			// N to Y: the component itself is removed from predecessor lines, since its children
			// will replace it there.
			List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);
			for (Iterator predecessorListIterator = predecessorList.listIterator(); predecessorListIterator.hasNext();) {
				Map row = (Map) predecessorListIterator.next();
				String predecessorBomId = (String) row.get("BOM_ID");
				String predecessorBomLineId = (String) row.get("BOM_LINE_ID");
				deleteCompFromAuthoredLine(predecessorBomId, predecessorBomLineId, bomComponentId,
						"PART");
			}
		}

		// Phantom flag unchanged, but bom line or quantity changed
		if (SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag) && (!SoluminaUtils
				.stringEquals(bomLineId, oldBomLineId)
				|| oldQuantity.floatValue() != newQuantity.floatValue())) {

			List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);

			for (Iterator predecessorListIterator = predecessorList.listIterator(); predecessorListIterator.hasNext();) {
				Map row = (Map) predecessorListIterator.next();
				String predecessorBomId = (String) row.get("BOM_ID");
				String predecessorBomLineId = (String) row.get("BOM_LINE_ID");
				deleteCompFromAuthoredLine(predecessorBomId, predecessorBomLineId, bomComponentId,
						"PART");
			}

			List succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);

			for (Iterator succeedingListIterator = succeedingList.listIterator(); succeedingListIterator.hasNext();) {
				Map row = (Map) succeedingListIterator.next();
				String succeedingBomCompId = (String) row.get("BOM_COMP_ID");

				// Children are removed from the old line, because the component may have moved to
				// bomLineId.
				deleteCompFromAuthoredLine(bomId, oldBomLineId, succeedingBomCompId,
						"PART");
			}
		}
	}

	protected void insertLineComponentToPlanAfterUpdatePhantomComp(String bomComponentId, String bomId, String bomLineId,
			String phantomKitFlag, String oldBomLineId, String oldPhantomKitFlag, Number oldQuantity,
			Number newQuantity) {
		// Tracks whether a branch already refreshed the component. For Y to N or an unchanged
		// state, the fallback below still re-inserts the component as "Update".
		boolean propertyChangeReflected = false;
		// N to Y
		if (!SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag)
				&& SoluminaUtils.stringEquals(phantomKitFlag, "Y")) {

			// N to Y: each predecessor line receives the children of this component, mirroring the
			// removal of the component itself in the delete step.
			List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);
			for (Iterator predecessorListIterator = predecessorList.listIterator(); predecessorListIterator.hasNext();) {
				Map row = (Map) predecessorListIterator.next();
				String predecessorBomId = (String) row.get("BOM_ID");
				String predecessorBomLineId = (String) row.get("BOM_LINE_ID");
				List succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);
				for (Iterator succeedingListIterator = succeedingList.listIterator(); succeedingListIterator
						.hasNext();) {
					Map succeedingRow = (Map) succeedingListIterator.next();
					String succeedingBomCompId = (String) succeedingRow.get("BOM_COMP_ID");

					insertBomCompInAuthoredLines(predecessorBomId, predecessorBomLineId, succeedingBomCompId,
							"PART");
				}
			}
			propertyChangeReflected = true;
		}

		// Phantom flag unchanged, but bom line or quantity changed
		if (SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag) && (!SoluminaUtils
				.stringEquals(bomLineId, oldBomLineId) || oldQuantity.floatValue() != newQuantity.floatValue())) {

			propertyChangeReflected = true;
			// The component is re-inserted first, then its children are added on the new line.
			insertBomCompInAuthoredLines(bomId, bomComponentId, "Update");
			List succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);
			for (Iterator succeedingListIterator = succeedingList.listIterator(); succeedingListIterator.hasNext();) {
				Map row = (Map) succeedingListIterator.next();
				String succeedingBomCompId = (String) row.get("BOM_COMP_ID");
				// The component itself is skipped because it was already inserted as "Update"
				// above.
				if (!SoluminaUtils.stringEquals(bomComponentId, succeedingBomCompId)) {
					insertBomCompInAuthoredLines(bomId, bomLineId, succeedingBomCompId, "PART");
				}
			}
		}

		if (!propertyChangeReflected) {
			insertBomCompInAuthoredLines(bomId, bomComponentId, "Update");
		}
	}

	/**
	 * method checks quantity's precision is allowed according to the uom setup. throws exception error if its not.
	 * 
	 * @param serialFlag
	 * @param bomId
	 * @param uom
	 * @param tempQuantity
	 */
	protected void checkBOMStatusIsOk(final String serialFlag, final String bomId, final String uom,
			final Number tempQuantity) {

		// Status is checked first, so a cancelled or completed BOM fails before any quantity rule
		// runs.
		raiseErrorWhenBomStatusCancelOrComplete(bomId);

		// Length is checked on the quantity's string form before any numeric rule, so the same
		// value can pass or fail by how its Number type prints it.
		validator.checkStringLength(tempQuantity.toString(), // CHECK_STRING_LENGTH
				SoluminaConstants.TRANS_QTY_LENGTH.intValue(), "MFI_4F7288FE06DA469D992839CF363EF793");

		// Negative quantities are rejected; zero passes this check.
		validator.checkIsValueLessThanZero("MFI_3826A7D3F23F417580296F2A99D62BEA", tempQuantity);

		// The unit definition is read once and used for the serial check, the integer check and
		// the decimal precision check below.
		UomDef uomDef = partApplicationDao.findUom(uom);

		// The format match is exact and case sensitive, so "integer" in the unit setup does not
		// count as an integer unit.
		boolean integerFlagExists = SoluminaUtils.stringEquals(uomDef.getFormat(), "Integer") ? true : false;
		// Integer Number Check
		validateIntegerQuantity(tempQuantity, integerFlagExists);

		// A serial-tracked component (flag "Y", any case) must use an integer unit; any other
		// format raises the error with the unit name.
		if (!SoluminaUtils.stringEquals(uomDef.getFormat(), "Integer") && StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			message.raiseError("MFI_3F716EC68F3F48A48F334FCDC9BC8B50", uom);
		}
		validateNumberAccordingToUom(tempQuantity, uomDef);
	}

	/**
	 * Returns true if the integer validation test fails, else false.
	 * 
	 * @param quantity
	 *            Quantity Entered.
	 * @param integerFlagExists
	 *            whether integer flag exists or not.
	 */
	protected boolean invalidIntegerQuantity(final Number quantity, final boolean integerFlagExists) {
		return (integerFlagExists && ((quantity.doubleValue() > quantity.longValue())
				|| quantity.toString().length() > SoluminaConstants.TRANS_QTY_LENGTH.intValue()
				|| quantity.toString().contains(".")));
	}

	/**
	 * based on uom decimal points precision, it will right pad with zero's and validates the number of digits are as per uom format
	 * or not
	 */
	public void validateNumberAccordingToUom(final Number tempQuantity, final UomDef uomDef) {
		final Number decimalDigits = uomDef.getDecimalPlaces();
		final String format = uomDef.getFormat();
		// The quantity is right padded to the unit's decimal places before the format check, so
		// shorter fractions such as 1.5 against two places are judged as 1.50.
		String tempQuantityStr = dataCollection.rightPadZeroAsPerUOMPrecision(tempQuantity.toString(), decimalDigits);
		operationDataCollection.validateDCNumberDecimalFormat(decimalDigits, format, tempQuantityStr);
	}

	/**
	 * Checks Phantom kit flag
	 * 
	 * @param bomComponentId
	 * @param bomId
	 */
	protected void checkCompPhantomKitFlag(final String bomComponentId, final String bomId, String phantomKitFlag,
			final String bomPhantomFlag, final String effectivityType) {

		String phantomFlagFromDb = bomDao.selectMBomCompPhantomKit(bomComponentId, bomId);

		// only when the phantom flag differs from the stored value
		if (!StringUtils.equalsIgnoreCase(phantomFlagFromDb, phantomKitFlag)) {
			// Starts empty so that when no component row is found, the empty result below still
			// triggers the latest revision check.
			String latestCompBomId = "";
			try {
				Map bomInformationMap = bomDao.selectMBomComponents(bomComponentId, bomId);
				latestCompBomId = (String) bomInformationMap.get("LATEST_COMP_BOM_ID");

			} catch (final EmptyResultDataAccessException erdae) {
				logger.debug(erdae.getMessage(), erdae);
			}

			// Setting the flag to "Y" needs a latest revision BOM for the component item.
			if (StringUtils.isEmpty(latestCompBomId) && StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")) {
				message.raiseError("MFI_24D4B7D9A3BE403AA9FC89C40D816ED3"); // Latest Revision BOM not found for component item.
			}

			// if "Reference Designator" is present then "phantom/kit" flag cannot be Yes
			final List referenceDesignatorList = bomDao.selectMBomReferenceDesignator(bomComponentId, bomId);
			// A component with any reference designator cannot be made phantom or kit.
			if (referenceDesignatorList.size() > 0) {
				if (StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")) {
					message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D"); // Only end component can be Phantom/Kit
				}
			}

		}

		// if nothing is changed , then also validate if true "phantomKitFalg" is legitimate or not.
		checkCompEffIsOkWithBomPhantomFlag(effectivityType, bomPhantomFlag);
	}

	/**
	 * Checks component mandatory fields
	 * 
	 * @param itemId
	 * @param quantity
	 * @param bomComponentId
	 * @param uom
	 */
	protected void checkMandatoryFiledsForComp(String itemId, Number quantity, String bomComponentId, String uom) {
		// Privilege is checked before the fields, so a user without MBOM_UPDATE gets that error
		// even with missing input.
		validator.checkUserPrivilege("MBOM_UPDATE"); // CHECK_USER_PRIVILEGE

		validator.checkMandatoryField("Bom Component Id", bomComponentId, "MANDATORY_FIELD");
		validator.checkMandatoryField("Item ID", itemId, "MANDATORY_FIELD");
		validator.checkMandatoryField("UOM", uom, "MANDATORY_FIELD");
		// quantity.toString() is called before the mandatory check, so a null quantity throws
		// instead of raising the mandatory field message.
		validator.checkMandatoryField("Quantity", quantity.toString(), "MANDATORY_FIELD");
	}

	public void copyMBom(final String itemId, final String manufacturingBomChange, final String fromPartNumber,
			final String fromPartChange, final String fromManufacturingBomChange, final String manufacturingBomStatus) {

		// Convenience overload: every user-defined field is passed as null.
		copyMBom(itemId, manufacturingBomChange, fromPartNumber, fromPartChange, fromManufacturingBomChange,
				manufacturingBomStatus, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null);
	}

	/**
	 * Copy Mfg Bom.
	 */
	public void copyMBom(final String itemId, final String manufacturingBomChange, final String fromPartNumber,
			final String fromPartChange, final String fromManufacturingBomChange, final String manufacturingBomStatus,
			String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11,
			String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, Number ucfMbomNum1,
			Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5) {

		// Part number, source BOM number, both position flags, BOM number and both BOM types are
		// passed as null.
		copyMBom(itemId, null, manufacturingBomChange, fromPartNumber, fromPartChange, null,
				fromManufacturingBomChange, null, null, manufacturingBomStatus, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3,
				ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
				ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4,
				ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2,
				ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, null, null, null);
	}

	/**
	 * Copy Mfg Bom.
	 */
	public void copyMBom(final String itemId, final String partNo, final String manufacturingBomChange,
			final String fromPartNumber, final String fromPartChange, final String fromBomNumber,
			final String fromManufacturingBomChange, final String fromPositionFlag, final String positionFlag,
			final String manufacturingBomStatus, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
			String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5,
			final String bomNumber, final String fromBomType, final String toBomType) {

		// The five long text user fields (2551 to 2553, 40001, 40002) are passed as null.
		copyMBom(itemId, partNo, manufacturingBomChange, fromPartNumber, fromPartChange, fromBomNumber, fromManufacturingBomChange,
				fromPositionFlag, positionFlag, manufacturingBomStatus, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5,
				ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
				ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, null, null, null, null, ucfMbomNum1,
				ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2,
				ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3,
				ucfMbomDate4, ucfMbomDate5, bomNumber, fromBomType, toBomType);

	}

	/**
	 * Copy Mfg Bom.
	 */
	public void copyMBom(final String itemId, final String partNo, final String manufacturingBomChange,
			final String fromPartNumber, final String fromPartChange, final String fromBomNumber,
			final String fromManufacturingBomChange, final String fromPositionFlag, final String positionFlag,
			final String manufacturingBomStatus, final String ucfMbomVch1, final String ucfMbomVch2,
			final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002, final Number ucfMbomNum1, final Number ucfMbomNum2, final Number ucfMbomNum3, final Number ucfMbomNum4,
			final Number ucfMbomNum5, final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5,
			final Date ucfMbomDate1, final Date ucfMbomDate2, final Date ucfMbomDate3, final Date ucfMbomDate4, final Date ucfMbomDate5,
			final String bomNumber, final String fromBomType, final String toBomType) {

		// bomId, frombomId and calledFrom are passed as null into the full copy.
		copyMBom(itemId, partNo, manufacturingBomChange, fromPartNumber, fromPartChange, fromBomNumber, fromManufacturingBomChange,
				fromPositionFlag, positionFlag, manufacturingBomStatus,
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11,
				ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,
				ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2,
				ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
				bomNumber, fromBomType, toBomType, null, null, null);

	}

	/**
	 * Copy Mfg Bom.
	 */
	public void copyMBom(final String itemId, final String partNo, final String manufacturingBomChange,
			final String fromPartNumber, final String fromPartChange, final String fromBomNumber,
			final String fromManufacturingBomChange, final String fromPositionFlag, final String positionFlag,
			final String manufacturingBomStatus, final String ucfMbomVch1, final String ucfMbomVch2,
			final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002, final Number ucfMbomNum1, final Number ucfMbomNum2, final Number ucfMbomNum3, final Number ucfMbomNum4,
			final Number ucfMbomNum5, final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5,
			final Date ucfMbomDate1, final Date ucfMbomDate2, final Date ucfMbomDate3, final Date ucfMbomDate4, final Date ucfMbomDate5,
			final String bomNumber, final String fromBomType, final String toBomType, final String bomId, final String frombomId,
			final String calledFrom) {

		String latestComBomId = "";
		String fromBomCompId = "";
		String newBomCompId = "";
		String tempItemId = "";

		// Validation runs before any reads or inserts, so a rejected copy leaves the destination
		// untouched.
		validateCopyMBom(fromPartNumber, fromPartChange, fromManufacturingBomChange, manufacturingBomStatus, bomId,
				frombomId);

		// get the destination bom info
		Map<String, Object> bomInfoMap = bomDao.selectBomInfo(bomId);
		// Location, subtype and program come from the destination BOM and are used to find each
		// component's matching BOM in the destination context.
		String toLocationId = (String) bomInfoMap.get("LOCATION_ID");
		String toBomSubType = (String) bomInfoMap.get("BOM_SUBTYPE");
		String toProgram = (String) bomInfoMap.get("PROGRAM");

		List mBomLineInformationList = bomDao.selectMBomLines(frombomId);
		Iterator mBomLineInformationIterator = mBomLineInformationList.listIterator();

		// Lines are copied in the order selectMBomLines returns them; each new line id is made
		// before its components so they can attach to it.
		while (mBomLineInformationIterator.hasNext()) {
			Map mBomLineInformation = (Map) mBomLineInformationIterator.next();
			final String fromBomLineId = (String) mBomLineInformation.get("BOM_LINE_ID");
			final String newBomLineId = copyBOMLine(partNo, bomId, calledFrom, mBomLineInformation, fromBomLineId);

			List mBomInformationList = bomDao.selectMBomComponentInfo(frombomId, fromBomLineId, null);
			Iterator mBomInformationIterator = mBomInformationList.listIterator();
			while (mBomInformationIterator.hasNext()) {
				Map mBomInformation = (Map) mBomInformationIterator.next();
				tempItemId = (String) mBomInformation.get("ITEM_ID");
				fromBomCompId = (String) mBomInformation.get("BOM_COMP_ID");

				// get the matching bom details.
				Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(tempItemId, toBomType,
						toBomSubType, toLocationId, false, null, toProgram, "Y", "Y");
				// An empty map means no matching BOM; the component is then copied with an empty
				// latest BOM id.
				latestComBomId = compBomMap.isEmpty() ? "" : (String) compBomMap.get("BOM_ID");

				// "Create New Revision" and "EBOM_TO_MBOM" keep the source component id; every
				// other caller draws a new id from the sequence for each component.
				newBomCompId = (StringUtils.equalsIgnoreCase(calledFrom, "Create New Revision")
						|| StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM"))
								? fromBomCompId // in revise flow same comp id
								: soluminaSequence.nextStringValue();

				// The self-reference check runs per component after the id is chosen, so
				// components copied earlier in the loop are already written when it fails.
				if (SoluminaUtils.stringEquals(tempItemId, itemId)) {
					message.raiseError("MFI_54511"); // The parent item ID and component item Id cannot be same
				}
				try {

					createAndCopyMBomDetails(itemId, bomId, frombomId, newBomLineId, tempItemId, newBomCompId,
							fromBomCompId, latestComBomId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3,
							ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
							ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
							ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1,
							ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3,
							ucfMbomDate4, ucfMbomDate5);
				}

				catch (EmptyResultDataAccessException exeption) {
					// A missing source detail row is only logged; the loop goes on to plan
					// insertion and sub details for that component.
					logger.debug(exeption.getMessage(), exeption);
				}
				// Only the "Copy Component" flow adds each new component to plans, and it matches
				// the text exactly, unlike the case-insensitive revision checks.
				if (SoluminaUtils.stringEquals(calledFrom, "Copy Component")) {
					insertLineComponentToPlanAfterInsertPhantomComp("MBOM_COMPONENT", bomId, newBomCompId);
				}

				// Reference designator, configuration and Alternates
				copyComponentItemsSubDetails(itemId, manufacturingBomChange, bomNumber, bomId, frombomId, newBomCompId, fromBomCompId);
			}

		}
		// The tool refresh happens once after all lines, only for "Copy Component".
		if (SoluminaUtils.stringEquals(calledFrom, "Copy Component")) {
			event.refreshTool();
		}
	}

	private void copyComponentItemsSubDetails(final String itemId, final String manufacturingBomChange,final String bomNumber,
			final String bomId, final String frombomId, final String newBomCompId, final String fromBomCompId) {
		// Reference designators, configuration, then alternates are copied from the source
		// component id to the new one.
		copyReferenceDesignator(itemId, manufacturingBomChange,bomNumber, bomId, frombomId, newBomCompId, fromBomCompId);
		copyConfiguration(manufacturingBomChange, bomNumber, bomId, frombomId, newBomCompId, fromBomCompId);
		copyAlternates(frombomId, fromBomCompId, bomId, newBomCompId);
	}

	/**
	 * Copies one manufacturing BOM component from frombomId/fromBomCompId into bomId as
	 * newBomCompId, under the given item, line and latest component BOM. Every attribute is read
	 * from the source row, and the current user is recorded as the creator.
	 */
	protected void createAndCopyMBomDetails(String itemId, String bomId,
			String frombomId, String newBomLineId, String tempItemId,
			String newBomCompId, String fromBomCompId, String latestComBomId,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3,
			String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1,
			Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4,
			Date ucfMbomDate5) {
		String userName = ContextUtil.getUsername();
		String altGroup = "";
		String phantomKit = "";
		String spoolFlag = "";
		String expFlag = "";
		String lotFlag = "";
		String serialFlag = "";
		String locationId = "";
		String project = "";
		String program = "";
		String itemNotes = "";
		String dataSource = "";
		String findNumber = "";
		String componentItemId = "";
		String effectivityThru = "";
		String effectivityFrom = "";
		String effectivityType = "";
		Date effectivityFromDate = null;
		Date effectivityThruDate = null;
		String uom = "EA";
		String qtyUomOverrideFlag = "N";
		Number quantity = null;
		try {

			Map<String, Object> mbomComponents = bomDao.selectMBomComponents(fromBomCompId,
					frombomId);

			effectivityType = (String) mbomComponents.get("UNIT_TYPE");
			effectivityFrom = (String) mbomComponents.get("EFF_FROM");
			effectivityThru = (String) mbomComponents.get("EFF_THRU");
			effectivityFromDate = (Date) mbomComponents.get("EFF_FROM_DATE");
			effectivityThruDate = (Date) mbomComponents.get("EFF_THRU_DATE");
			componentItemId = (String) mbomComponents.get("ITEM_ID");
			findNumber = (String) mbomComponents.get("FIND_NO");
			// A row that exists but has a null UOM replaces the "EA" default with null. The
			// default only applies when the lookup finds no row at all.
			uom = (String) mbomComponents.get("UOM");
			quantity = (Number) mbomComponents.get("QTY");
			dataSource = (String) mbomComponents.get("DATASOURCE");
			itemNotes = (String) mbomComponents.get("ITEM_NOTES");
			// From here on, the caller's UCF parameters are overwritten by the source row's
			// values, so the arguments passed in only survive when no source row exists.
			ucfMbomVch1 = (String) mbomComponents.get("UCF_MBOM_VCH1");
			ucfMbomVch2 = (String) mbomComponents.get("UCF_MBOM_VCH2");
			ucfMbomVch3 = (String) mbomComponents.get("UCF_MBOM_VCH3");
			ucfMbomVch4 = (String) mbomComponents.get("UCF_MBOM_VCH4");
			ucfMbomVch5 = (String) mbomComponents.get("UCF_MBOM_VCH5");
			ucfMbomVch6 = (String) mbomComponents.get("UCF_MBOM_VCH6");
			ucfMbomVch7 = (String) mbomComponents.get("UCF_MBOM_VCH7");
			ucfMbomVch8 = (String) mbomComponents.get("UCF_MBOM_VCH8");
			ucfMbomVch9 = (String) mbomComponents.get("UCF_MBOM_VCH9");
			ucfMbomVch10 = (String) mbomComponents.get("UCF_MBOM_VCH10");
			ucfMbomVch11 = (String) mbomComponents.get("UCF_MBOM_VCH11");
			ucfMbomVch12 = (String) mbomComponents.get("UCF_MBOM_VCH12");
			ucfMbomVch13 = (String) mbomComponents.get("UCF_MBOM_VCH13");
			ucfMbomVch14 = (String) mbomComponents.get("UCF_MBOM_VCH14");
			ucfMbomVch15 = (String) mbomComponents.get("UCF_MBOM_VCH15");
			ucfMbomNum1 = (Number) mbomComponents.get("UCF_MBOM_NUM1");
			ucfMbomNum2 = (Number) mbomComponents.get("UCF_MBOM_NUM2");
			ucfMbomNum3 = (Number) mbomComponents.get("UCF_MBOM_NUM3");
			ucfMbomNum4 = (Number) mbomComponents.get("UCF_MBOM_NUM4");
			ucfMbomNum5 = (Number) mbomComponents.get("UCF_MBOM_NUM5");
			ucfMbomDate1 = (Date) mbomComponents.get("UCF_MBOM_DATE1");
			ucfMbomDate2 = (Date) mbomComponents.get("UCF_MBOM_DATE2");
			ucfMbomDate3 = (Date) mbomComponents.get("UCF_MBOM_DATE3");
			ucfMbomDate4 = (Date) mbomComponents.get("UCF_MBOM_DATE4");
			ucfMbomDate5 = (Date) mbomComponents.get("UCF_MBOM_DATE5");
			ucfMbomFlag1 = (String) mbomComponents.get("UCF_MBOM_FLAG1");
			ucfMbomFlag2 = (String) mbomComponents.get("UCF_MBOM_FLAG2");
			ucfMbomFlag3 = (String) mbomComponents.get("UCF_MBOM_FLAG3");
			ucfMbomFlag4 = (String) mbomComponents.get("UCF_MBOM_FLAG4");
			ucfMbomFlag5 = (String) mbomComponents.get("UCF_MBOM_FLAG5");
			ucfMbomVch2551 = (String) mbomComponents.get("UCF_MBOM_VCH255_1");
			ucfMbomVch2552 = (String) mbomComponents.get("UCF_MBOM_VCH255_2");
			ucfMbomVch2553 = (String) mbomComponents.get("UCF_MBOM_VCH255_3");
			ucfMbomVch40001 = (String) mbomComponents.get("UCF_MBOM_VCH4000_1");
			ucfMbomVch40002 = (String) mbomComponents.get("UCF_MBOM_VCH4000_2");
			program = (String) mbomComponents.get("PROGRAM");
			project = (String) mbomComponents.get("PROJECT");
			locationId = (String) mbomComponents.get("LOCATION_ID");
			serialFlag = (String) mbomComponents.get("SERIAL_FLAG");
			lotFlag = (String) mbomComponents.get("LOT_FLAG");
			expFlag = (String) mbomComponents.get("EXP_FLAG");
			spoolFlag = (String) mbomComponents.get("SPOOL_FLAG");
			phantomKit = (String) mbomComponents.get("PHANTOM_KIT_FLAG");
			altGroup = (String) mbomComponents.get("ALT_GROUP");
			qtyUomOverrideFlag = (String) mbomComponents.get("QTY_UOM_OVERRIDE_FLAG");
        } catch (EmptyResultDataAccessException e) {
        	logger.debug(e.getMessage(), e);
        }
		// Runs even when the source lookup found no row: the insert then carries the defaults set
		// above ("EA" unit, "N" override flag, empty strings, null quantity and dates), and the
		// caller's UCF arguments go through unchanged instead of being overwritten.
		bomDao.insertMBom(newBomCompId, componentItemId, itemId, userName,
				findNumber, quantity, itemNotes, dataSource, true, ucfMbomVch1,
				ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5,
				ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9,
				ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
				ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552,
				ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1,
				ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
				ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3,
				ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom,
				effectivityThru, effectivityFromDate, effectivityThruDate,
				serialFlag, lotFlag, expFlag, spoolFlag, phantomKit, null,
				null, null, null, program, project, locationId, bomId,
				newBomLineId, latestComBomId, uom, altGroup, qtyUomOverrideFlag);
	}

	/**
	 * Guards a component copy. Each raiseError call stops the copy, and the checks run in order:
	 * privilege, same-BOM copy, completed status, source item lookup, and finally the existence of
	 * the target revision.
	 */
	protected void validateCopyMBom(String fromPartNumber,
			String fromPartChange, String fromManufacturingBomChange,
			String manufacturingBomStatus, String bomId, String frombomId) {
		validator.checkUserPrivilege("MBOM_UPDATE");
		// Copying a BOM onto itself is rejected before any lookup is made.
		if (SoluminaUtils.stringEquals(bomId, frombomId)) {
			message.raiseError("MFI_3769B0DFC68A4FF2AD3BA4AEC0621110");
		}

		if (SoluminaUtils.stringEquals(manufacturingBomStatus,
				StringUtils.upperCase("COMPLETE"))) {
			message.raiseError("MFI_50264");
		}

		// Blank change values are replaced before the item lookup. Only fromPartChange is used in
		// that lookup; the normalized fromManufacturingBomChange is not used afterwards in this
		// method.
		fromPartChange = getPartChangeIfItIsEmpty(fromPartChange);
		fromManufacturingBomChange = getPartChangeIfItIsEmpty(fromManufacturingBomChange);
		String fromItemId = itemDao.selectItemId(fromPartNumber,
				fromPartChange);
		if (StringUtils.isEmpty(fromItemId)) {
			message.raiseError("MFI_50036");
		}

		// This existence check is run against the target bomId, not the source.
		boolean mBomRevisionExists = bomDao.selectMBomRevisionExists(bomId);
		if (!mBomRevisionExists) {
			message.raiseError("MFI_50043");
		}
	}

	/**
	 * Copies the configuration links of the source component onto the new one. An empty source
	 * list copies nothing.
	 */
	protected void copyConfiguration(String manufacturingBomChange,
			String bomNumber, String bomId, String frombomId,
			String newBomCompId, String fromBomCompId) {
		List sourceMBOMConfigIdList = bomDao.selectMBOMConfig(frombomId,
				fromBomCompId);
		Iterator sourceMBOMConfigIdListIterator = sourceMBOMConfigIdList
				.listIterator();
		while (sourceMBOMConfigIdListIterator.hasNext()) {

			Map sourceMBOMConfig = (Map) sourceMBOMConfigIdListIterator.next();
			String configId = (String) sourceMBOMConfig.get("CONFIG_ID");

			// Configurations already attached to the new component are skipped, so running the
			// copy again does not insert duplicates.
			boolean mbomConfigIdExist = bomDao.isBOMComponentConfigExist(bomId,
					newBomCompId, configId);

			if (!mbomConfigIdExist) {
				insertMBOMConfiguration(bomId, newBomCompId, configId,
						bomNumber, manufacturingBomChange);
			}
		}
	}

	/**
	 * Copies reference designators from the source component to the new one, keeping each row's
	 * quantity and preference rank.
	 */
	protected void copyReferenceDesignator(String itemId,
			String manufacturingBomChange, String bomNumber, String bomId,
			String frombomId, String newBomCompId, String fromBomCompId) {
		String referenceDesignator = "";
		Number referenceDesignatorQuantity = null;
		Number referenceDesignatorPreferenceRank = null;

		List sourceMBomReferenceDesignatorList = bomDao
				.selectMBomReferenceDesignator(fromBomCompId, frombomId);
		Iterator sourceMBomReferenceDesignatorIterator = sourceMBomReferenceDesignatorList
				.listIterator();
		while (sourceMBomReferenceDesignatorIterator.hasNext()) {
			Map sourceMBomReferenceDesignator = (Map) sourceMBomReferenceDesignatorIterator
					.next();
			referenceDesignator = (String) sourceMBomReferenceDesignator
					.get("REF_DES");
			referenceDesignatorQuantity = (Number) sourceMBomReferenceDesignator
					.get("REF_DES_QTY");
			referenceDesignatorPreferenceRank = (Number) sourceMBomReferenceDesignator
					.get("REF_DES_PREF_RANK");

			// The duplicate check is by designator text within the target BOM and component. An
			// existing designator keeps its current quantity and rank rather than taking the
			// source values.
			boolean mBomReferenceDesignatorExists = bomDao
					.selectMBomReferenceDesignatorExists(newBomCompId,
							referenceDesignator, bomId);
			if (!mBomReferenceDesignatorExists) {
				insertComponentReferenceDesignator(newBomCompId,
						referenceDesignator, referenceDesignatorQuantity,
						referenceDesignatorPreferenceRank, bomNumber,
						manufacturingBomChange, itemId, bomId, null);
			}
		}
	}

	/**
	 * Resolves the target BOM line for a component copy. The caller must provide
	 * mBomLineInformation with LINE_NO, LINE_DESC, STD_ITEM_ID and the UCF_BOM_LINE_NO_* keys.
	 */
	protected String copyBOMLine(String partNo, String bomId,
			String calledFrom, Map mBomLineInformation, String fromBomLineId) {
		String lineNo = (String) mBomLineInformation.get("LINE_NO");
		String lineDescription = (String) mBomLineInformation.get("LINE_DESC");
		String stdItemId = (String) mBomLineInformation.get("STD_ITEM_ID");
		String newBomLineId = "";
		try {
			// A line with the same LINE_NO already in the target BOM is reused, so copying several
			// components that share a line creates that line only once.
			Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
			newBomLineId = (String) bomLineMap.get("BOM_LINE_ID");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);

			String ucfBomLineNoVch1 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH1");
			String ucfBomLineNoVch2 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH2");
			String ucfBomLineNoVch3 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH3");
			String ucfBomLineNoVch4 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH4");
			String ucfBomLineNoVch5 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH5");
			String ucfBomLineNoVch6 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH6");
			String ucfBomLineNoVch7 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH7");
			String ucfBomLineNoVch8 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH8");
			String ucfBomLineNoVch9 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH9");
			String ucfBomLineNoVch10 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH10");
			String ucfBomLineNoVch11 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH11");
			String ucfBomLineNoVch12 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH12");
			String ucfBomLineNoVch13 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH13");
			String ucfBomLineNoVch14 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH14");
			String ucfBomLineNoVch15 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_VCH15");
			Number ucfBomLineNoNum1 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM1");
			Number ucfBomLineNoNum2 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM2");
			Number ucfBomLineNoNum3 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM3");
			Number ucfBomLineNoNum4 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM4");
			Number ucfBomLineNoNum5 = (Number) mBomLineInformation
					.get("UCF_BOM_LINE_NO_NUM5");
			Date ucfBomLineNoDate1 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE1");
			Date ucfBomLineNoDate2 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE2");
			Date ucfBomLineNoDate3 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE3");
			Date ucfBomLineNoDate4 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE4");
			Date ucfBomLineNoDate5 = (Date) mBomLineInformation
					.get("UCF_BOM_LINE_NO_DATE5");
			String ucfBomLineNoFlag1 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG1");
			String ucfBomLineNoFlag2 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG2");
			String ucfBomLineNoFlag3 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG3");
			String ucfBomLineNoFlag4 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG4");
			String ucfBomLineNoFlag5 = (String) mBomLineInformation
					.get("UCF_BOM_LINE_NO_FLAG5");

			// The new line takes its number, description, standard item and UCF values from the
			// source line information, and fromBomLineId and calledFrom are passed along with
			// them.
			newBomLineId = insertMBomLine(partNo, bomId, lineNo,
					lineDescription, stdItemId, fromBomLineId, calledFrom,
					ucfBomLineNoVch1, ucfBomLineNoVch2, ucfBomLineNoVch3,
					ucfBomLineNoVch4, ucfBomLineNoVch5, ucfBomLineNoVch6,
					ucfBomLineNoVch7, ucfBomLineNoVch8, ucfBomLineNoVch9,
					ucfBomLineNoVch10, ucfBomLineNoVch11, ucfBomLineNoVch12,
					ucfBomLineNoVch13, ucfBomLineNoVch14, ucfBomLineNoVch15,
					ucfBomLineNoNum1, ucfBomLineNoNum2, ucfBomLineNoNum3,
					ucfBomLineNoNum4, ucfBomLineNoNum5, ucfBomLineNoDate1,
					ucfBomLineNoDate2, ucfBomLineNoDate3, ucfBomLineNoDate4,
					ucfBomLineNoDate5, ucfBomLineNoFlag1, ucfBomLineNoFlag2,
					ucfBomLineNoFlag3, ucfBomLineNoFlag4, ucfBomLineNoFlag5);

		}
		// Returns either the existing line id or the newly inserted one. It is the empty string
		// only if a line row was found whose BOM_LINE_ID is null.
		return newBomLineId;

	}

	/**
	 * This method copies MBOM tools from one MBOM to another
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void copyMBOMTool(String bomId, String frombomId, String calledFrom) {
		Map bomMap = null;
		Map fromBOMMap = null;
		String userName = ContextUtil.getUsername();
		String itemId = "", partNo = "", toBomType = "";
		String manufacturingBomChange = "", manufacturingBomStatus = "", bomNumber = ""; 
		String fromPartNumber = "", fromPartChange = "", fromBomType = "";

		// The privilege check comes first so that no data is read or written for a user without
		// MBOM_UPDATE.
		validator.checkUserPrivilege("MBOM_UPDATE");

		// Copying a BOM onto itself is rejected before anything is read.
		if(SoluminaUtils.stringEquals(bomId , frombomId)) {
			message.raiseError("MFI_3769B0DFC68A4FF2AD3BA4AEC0621110");
		}
			// A missing target BOM is only logged; the fields then stay empty, so the status check
			// below does not stop the copy.
			try {
				bomMap = bomDao.selectBomInfo(bomId);
				itemId = (String) bomMap.get("ITEM_ID");
				partNo =  (String) bomMap.get("PART_NO");
				toBomType =  (String) bomMap.get("BOM_TYPE");
				manufacturingBomChange =  (String) bomMap.get("MFG_BOM_CHG");
				manufacturingBomStatus =  (String) bomMap.get("MFG_BOM_STATUS");
				bomNumber = (String) bomMap.get("BOM_NO");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(),e);
			}
			
			// A missing source BOM is likewise only logged; fromPartNumber and fromPartChange then
			// stay empty, and the item lookup below is what rejects the copy.
			try {
				fromBOMMap = bomDao.selectBomInfo(frombomId);
				fromPartNumber  = (String) fromBOMMap.get("PART_NO");
				fromPartChange = (String) fromBOMMap.get("PART_CHG");
				fromBomType = (String) fromBOMMap.get("BOM_TYPE");
			}catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(),e);
			}
			
			// The BOM type match is skipped only for an EBOM_TO_MBOM copy, because there the
			// source and target types are expected to differ.
			if(!StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM"))
				if (!SoluminaUtils.stringEquals(fromBomType, toBomType)) {
				message.raiseError("MFI_FBD1C02892DB40F08D11606865F799E4");
				}
				
			// A target whose status equals COMPLETE can no longer be changed.
			if (SoluminaUtils.stringEquals(manufacturingBomStatus,
					StringUtils.upperCase("COMPLETE"))) {
				message.raiseError("MFI_50264");
			}
			
			String fromItemId = itemDao.selectItemId(fromPartNumber, fromPartChange);
			
			if (StringUtils.isEmpty(fromItemId))
				message.raiseError("MFI_50036");
			
			// The target must already have a revision before lines or tools can be added to it.
			boolean mBomRevisionExists = bomDao.selectMBomRevisionExists(bomId);
			
			if (!mBomRevisionExists)
				message.raiseError("MFI_50043");
			
			String tempItemId = "";
			String fromBomCompToolId = "";
					
			// Every line of the source BOM is handled in the order returned, and the tools are
			// copied line by line.
			List lineNoList = bomDao.selectMBomLines(frombomId);
			
			Iterator lineNoIterator = lineNoList.listIterator();
			
			while (lineNoIterator.hasNext()) {
				
				Map lineNoMap = (Map)lineNoIterator.next();

				String newBOMLineId = "";
				boolean bomLineExists = false;
				String fromBomLineId =  (String) lineNoMap.get("BOM_LINE_ID");
				String lineNo =  (String) lineNoMap.get("LINE_NO");
				String lineDescription = (String) lineNoMap.get("LINE_DESC");
				String stdItemId = (String) lineNoMap.get("STD_ITEM_ID");
				String ucfBomLineNoVch1 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH1");
				String ucfBomLineNoVch2 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH2");
				String ucfBomLineNoVch3 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH3");
				String ucfBomLineNoVch4 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH4");
				String ucfBomLineNoVch5 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH5");
				String ucfBomLineNoVch6 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH6");
				String ucfBomLineNoVch7 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH7");
				String ucfBomLineNoVch8 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH8");
				String ucfBomLineNoVch9 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH9");
				String ucfBomLineNoVch10 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH10");
				String ucfBomLineNoVch11 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH11");
				String ucfBomLineNoVch12 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH12");
				String ucfBomLineNoVch13 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH13");
				String ucfBomLineNoVch14 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH14");
				String ucfBomLineNoVch15 = (String) lineNoMap.get("UCF_BOM_LINE_NO_VCH15");
				Number ucfBomLineNoNum1 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM1");
				Number ucfBomLineNoNum2 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM2");
				Number ucfBomLineNoNum3 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM3");
				Number ucfBomLineNoNum4 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM4");
				Number ucfBomLineNoNum5 = (Number) lineNoMap.get("UCF_BOM_LINE_NO_NUM5");
				java.util.Date ucfBomLineNoDate1 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE1");
				java.util.Date ucfBomLineNoDate2 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE2");
				java.util.Date ucfBomLineNoDate3 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE3");
				java.util.Date ucfBomLineNoDate4 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE4");
				java.util.Date ucfBomLineNoDate5 = (java.util.Date) lineNoMap.get("UCF_BOM_LINE_NO_DATE5");
				String ucfBomLineNoFlag1 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG1");
				String ucfBomLineNoFlag2 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG2");
				String ucfBomLineNoFlag3 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG3");
				String ucfBomLineNoFlag4 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG4");
				String ucfBomLineNoFlag5 = (String) lineNoMap.get("UCF_BOM_LINE_NO_FLAG5");
				
				try
				{
					// A line with the same LINE_NO in the target BOM is reused rather than
					// duplicated; any exception from the lookup, not only an empty result, is
					// logged and treated as "line absent", which then leads to an insert.
					Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);

					newBOMLineId = (String) bomLineMap.get("BOM_LINE_ID");
					bomLineExists = true;
				} catch(Exception e) {
					logger.debug(e.getMessage(),e);
				}

				if(!bomLineExists) {
					// A line missing in the target is created from the source line, carrying over
					// its description, standard item and user fields, and the new line id is used
					// for the tools of this line.
					newBOMLineId = insertMBomLine(partNo, bomId, lineNo,
							lineDescription, stdItemId, fromBomLineId, calledFrom,
							ucfBomLineNoVch1, ucfBomLineNoVch2, ucfBomLineNoVch3, ucfBomLineNoVch4, ucfBomLineNoVch5,
							ucfBomLineNoVch6, ucfBomLineNoVch7, ucfBomLineNoVch8, ucfBomLineNoVch9, ucfBomLineNoVch10,
							ucfBomLineNoVch11, ucfBomLineNoVch12, ucfBomLineNoVch13, ucfBomLineNoVch14, ucfBomLineNoVch15,
							ucfBomLineNoNum1, ucfBomLineNoNum2, ucfBomLineNoNum3, ucfBomLineNoNum4, ucfBomLineNoNum5,
							ucfBomLineNoDate1, ucfBomLineNoDate2, ucfBomLineNoDate3, ucfBomLineNoDate4, ucfBomLineNoDate5,
							ucfBomLineNoFlag1, ucfBomLineNoFlag2, ucfBomLineNoFlag3, ucfBomLineNoFlag4, ucfBomLineNoFlag5
							);
				}
					
				// Tools are read per source line, and each copy is attached to newBOMLineId, so a
				// source tool keeps the line number it had even when that line already existed in
				// the target.
				List toolList = bomDao.selectMBomToolInfo(frombomId, fromBomLineId, null);
				
				Iterator toolIterator = toolList.listIterator();
						
				while(toolIterator.hasNext()) {
					
					Map toolsInfoMap = (Map)toolIterator.next();
					
					tempItemId = (String) toolsInfoMap.get("ITEM_ID");
					fromBomCompToolId = (String) toolsInfoMap.get("BOM_COMP_TOOL_ID");
								
					String newBomComponentToolId = "";
					
					// A BOM may not list its own item as a tool; this is checked per tool while
					// copying, so lines and tools handled before the offending tool are already
					// written when the error is raised.
					if (SoluminaUtils.stringEquals(tempItemId,itemId)) {
						message.raiseError("MFI_54511");
					}
					
					/*
					 * Keep the source BOM_COMP_TOOL_ID for a new revision or an EBOM to MBOM copy;
					 * otherwise generate a new one.
					 */
					if (StringUtils.equalsIgnoreCase(calledFrom, "Create New Revision") ||
					   StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM"))
					{
						// Reusing the source id is what lets the configuration check below find
						// configurations already present under that id in the target.
						newBomComponentToolId = fromBomCompToolId;
					
					}else{
						// Any other caller gets a fresh id, so the source and target tools never
						// share an id.
						newBomComponentToolId = soluminaSequence.nextStringValue();
					}
				
					try{

						String componentItemId = "";
						Number quantity = null;
						String serialFlag = "";
						String expFlag = "";
						String dataSource = "";
						String effectivityType = "";
						String effectivityFrom = "";
						String effectivityThru = "";
						java.util.Date effectivityFromDate = null;
						java.util.Date effectivityThruDate = null;
						String itemNotes = "";
						String locationId = "";
						String program = "";
						String project = "";
						String ucfMbomVch1 = "";
						String ucfMbomVch2 = "";
						String ucfMbomVch3 = "";
						String ucfMbomVch4 = "";
						String ucfMbomVch5 = "";
						String ucfMbomVch6 = "";
						String ucfMbomVch7 = "";
						String ucfMbomVch8 = "";
						String ucfMbomVch9 = "";
						String ucfMbomVch10 = "";
						String ucfMbomVch11 = "";
						String ucfMbomVch12 = "";
						String ucfMbomVch13 = "";
						String ucfMbomVch14 = "";
						String ucfMbomVch15 = "";
						Number ucfMbomNum1 = null;
						Number ucfMbomNum2 = null;
						Number ucfMbomNum3 = null;
						Number ucfMbomNum4 = null;
						Number ucfMbomNum5 = null;
						java.util.Date ucfMbomDate1 = null;
						java.util.Date ucfMbomDate2 = null;
						java.util.Date ucfMbomDate3 = null;
						java.util.Date ucfMbomDate4 = null;
						java.util.Date ucfMbomDate5 = null;
						String ucfMbomFlag1 = "";
						String ucfMbomFlag2 = "";
						String ucfMbomFlag3 = "";
						String ucfMbomFlag4 = "";
						String ucfMbomFlag5 = "";
						String ucfMbomVch2551 = "";
						String ucfMbomVch2552 = "";
						String ucfMbomVch2553 = "";
						String ucfMbomVch40001 = "";
						String ucfMbomVch40002 = "";
						
						try {
							// If the source tool row is not found, the fields keep their defaults
							// (empty strings and nulls) and a tool is still inserted with those
							// values.
							Map toolMap = bomDao.selectMBomTools(fromBomCompToolId, frombomId);
							componentItemId = (String) toolMap.get("ITEM_ID");
							quantity = (Number) toolMap.get("QTY");
							serialFlag = (String) toolMap.get("SERIAL_FLAG");
							expFlag = (String) toolMap.get("EXP_FLAG");
							dataSource = (String) toolMap.get("DATASOURCE");
							effectivityType = (String) toolMap.get("UNIT_TYPE");
							effectivityFrom = (String) toolMap.get("EFF_FROM");
							effectivityThru = (String) toolMap.get("EFF_THRU");
							effectivityFromDate = (java.util.Date) toolMap.get("EFF_FROM_DATE");
							effectivityThruDate = (java.util.Date) toolMap.get("EFF_THRU_DATE");
							itemNotes = (String) toolMap.get("ITEM_NOTES");
							locationId = (String) toolMap.get("LOCATION_ID");
							program = (String) toolMap.get("PROGRAM");
							project = (String) toolMap.get("PROJECT");
							ucfMbomVch1 = (String) toolMap.get("UCF_MBOM_VCH1");
							ucfMbomVch2= (String) toolMap.get("UCF_MBOM_VCH2");
							ucfMbomVch3= (String) toolMap.get("UCF_MBOM_VCH3");
							ucfMbomVch4= (String) toolMap.get("UCF_MBOM_VCH4");
							ucfMbomVch5= (String) toolMap.get("UCF_MBOM_VCH5");
							ucfMbomVch6= (String) toolMap.get("UCF_MBOM_VCH6");
							ucfMbomVch7= (String) toolMap.get("UCF_MBOM_VCH7");
							ucfMbomVch8= (String) toolMap.get("UCF_MBOM_VCH8");
							ucfMbomVch9= (String) toolMap.get("UCF_MBOM_VCH9");
							ucfMbomVch10= (String) toolMap.get("UCF_MBOM_VCH10");
							ucfMbomVch11= (String) toolMap.get("UCF_MBOM_VCH11");
							ucfMbomVch12= (String) toolMap.get("UCF_MBOM_VCH12");
							ucfMbomVch13= (String) toolMap.get("UCF_MBOM_VCH13");
							ucfMbomVch14= (String) toolMap.get("UCF_MBOM_VCH14");
							ucfMbomVch15= (String) toolMap.get("UCF_MBOM_VCH15");
							ucfMbomNum1= (Number) toolMap.get("UCF_MBOM_NUM1");
							ucfMbomNum2= (Number) toolMap.get("UCF_MBOM_NUM2");
							ucfMbomNum3= (Number) toolMap.get("UCF_MBOM_NUM3");
							ucfMbomNum4= (Number) toolMap.get("UCF_MBOM_NUM4");
							ucfMbomNum5= (Number) toolMap.get("UCF_MBOM_NUM5");
							ucfMbomDate1= (java.util.Date) toolMap.get("UCF_MBOM_DATE1");
							ucfMbomDate2= (java.util.Date) toolMap.get("UCF_MBOM_DATE2");
							ucfMbomDate3= (java.util.Date) toolMap.get("UCF_MBOM_DATE3");
							ucfMbomDate4= (java.util.Date) toolMap.get("UCF_MBOM_DATE4");
							ucfMbomDate5= (java.util.Date) toolMap.get("UCF_MBOM_DATE5");
							ucfMbomFlag1= (String) toolMap.get("UCF_MBOM_FLAG1");
							ucfMbomFlag2= (String) toolMap.get("UCF_MBOM_FLAG2");
							ucfMbomFlag3= (String) toolMap.get("UCF_MBOM_FLAG3");
							ucfMbomFlag4= (String) toolMap.get("UCF_MBOM_FLAG4");
							ucfMbomFlag5= (String) toolMap.get("UCF_MBOM_FLAG5");
							ucfMbomVch2551= (String) toolMap.get("UCF_MBOM_VCH255_1");
							ucfMbomVch2552= (String) toolMap.get("UCF_MBOM_VCH255_2");
							ucfMbomVch2553= (String) toolMap.get("UCF_MBOM_VCH255_3");
							ucfMbomVch40001= (String) toolMap.get("UCF_MBOM_VCH4000_1");
							ucfMbomVch40002= (String) toolMap.get("UCF_MBOM_VCH4000_2");
						}catch(EmptyResultDataAccessException e){
							logger.debug(e.getMessage(),e);
						}
						
						//insert the tool into the target BOM
						bomDao.insertMbomTool(newBomComponentToolId, componentItemId,  bomId,  quantity,  serialFlag,  expFlag,
											  dataSource,  effectivityType,  effectivityFrom,  effectivityThru,  effectivityFromDate,
											  effectivityThruDate, itemNotes, locationId, program, project, newBOMLineId,
											  ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5,
											  ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
											  ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
											  ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001 , ucfMbomVch40002,
											  ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
											  ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5,
											  ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
											  userName );
						
					}catch (EmptyResultDataAccessException exeption) {
					logger.debug(exeption.getMessage(),exeption);
					}
					
					/*
					 * Copy the source tool's configurations that the target tool does not have yet.
					 */
					List sourceMBOMConfigIdList = bomDao.selectMBOMToolConfig(frombomId, fromBomCompToolId);
					
					Iterator sourceMBOMConfigIdListIterator = sourceMBOMConfigIdList.listIterator();
					
					while (sourceMBOMConfigIdListIterator.hasNext()){
						
						Map sourceMBOMConfig = (Map) sourceMBOMConfigIdListIterator.next();
						
						String configId = (String) sourceMBOMConfig.get("CONFIG_ID");
						
						// Checked per configuration so that running the copy again, or copying
						// into a BOM that already holds some of the source configurations, adds
						// only the missing ones.
						boolean mbomConfigIdExist = bomDao.isBOMToolConfigExist(bomId, newBomComponentToolId, configId);
					
						if (!mbomConfigIdExist)
						{	
							// The target BOM's own number and change, read at the start, are
							// passed here, not those of the source BOM.
							insertMBOMToolConfiguration(bomId, newBomComponentToolId, configId, bomNumber, manufacturingBomChange);
						}
					} // While loop End
				}
				
			}
			
		}

    /**
     * @see com.alvotor.solumina.sfpl.application.IBom#copyMBOMDocument(java.lang.String, java.lang.String,
     *      java.lang.String)
     *
     * @inheritDoc
     */
    @Override
    public void copyMBOMDocument(String bomId, String fromBomId, String calledFrom) {
        String partNo = "";
        String toBomType = "";
        String manufacturingBomChange = "";
        String manufacturingBomStatus = "";
        String bomNumber = "";
        String fromPartNumber = "";
        String fromPartChange = "";
        String fromBomType = "";
        validator.checkUserPrivilege("MBOM_UPDATE");

        // The source and target must differ; copying a BOM onto itself would re-link its own
        // documents and configurations.
        if (SoluminaUtils.stringEquals(bomId, fromBomId)) {
            message.raiseError("MFI_3769B0DFC68A4FF2AD3BA4AEC0621110");
        }

        try {
            Map bomMap = bomDao.selectBomInfo(bomId);
            partNo = (String) bomMap.get("PART_NO");
            toBomType = (String) bomMap.get("BOM_TYPE");
            manufacturingBomChange = (String) bomMap.get("MFG_BOM_CHG");
            manufacturingBomStatus = (String) bomMap.get("MFG_BOM_STATUS");
            bomNumber = (String) bomMap.get("BOM_NO");
        }
        catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

        try {
            Map fromBOMMap = bomDao.selectBomInfo(fromBomId);
            fromPartNumber = (String) fromBOMMap.get("PART_NO");
            fromPartChange = (String) fromBOMMap.get("PART_CHG");
            fromBomType = (String) fromBOMMap.get("BOM_TYPE");
        }
        catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

        // The EBOM to MBOM path copies across BOM types on purpose, so the same-type rule applies
        // only to other callers.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
            if (!SoluminaUtils.stringEquals(fromBomType, toBomType)) {
                message.raiseError("MFI_FBD1C02892DB40F08D11606865F799E4");
            }
        }

        // Status is compared case-sensitively against upper-case COMPLETE here, while CANCEL below
        // is compared ignoring case.
        if (SoluminaUtils.stringEquals(manufacturingBomStatus, StringUtils.upperCase("COMPLETE"))) {
            message.raiseError("MFI_50264");
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "CANCEL")) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }

        String fromItemId = itemDao.selectItemId(fromPartNumber, fromPartChange);

        if (StringUtils.isEmpty(fromItemId)) {
            message.raiseError("MFI_50036");
        }
        // The target needs an MBOM revision record before any line or document can be attached to
        // it.
        boolean mBomRevisionExists = bomDao.selectMBomRevisionExists(bomId);
        if (!mBomRevisionExists) {
            message.raiseError("MFI_50043");
        }

        // Each source line is matched to a target line by LINE_NO; a missing match creates a new
        // line, an existing one is reused so rerunning the copy does not duplicate lines.
        List lineNoList = bomDao.selectMBomLines(fromBomId);
        Iterator lineNoIterator = lineNoList.listIterator();
        while (lineNoIterator.hasNext()) {
            Map lineNoMap = (Map) lineNoIterator.next();
            String newBOMLineId = "";
            boolean bomLineExists = false;
            String fromBomLineId = (String) lineNoMap.get("BOM_LINE_ID");
            String lineNo = (String) lineNoMap.get("LINE_NO");
            String lineDescription = (String) lineNoMap.get("LINE_DESC");
            String stdItemId = (String) lineNoMap.get("STD_ITEM_ID");
            try {
                Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
                newBOMLineId = (String) bomLineMap.get("BOM_LINE_ID");
                bomLineExists = true;
            }
            catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }

            if (!bomLineExists) {
                // Only the first seven arguments carry data; the rest are passed as null to leave
                // the optional line fields unset.
                newBOMLineId = insertMBomLine(partNo, bomId, lineNo, lineDescription, stdItemId, fromBomLineId,
                                              calledFrom, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                              null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

            }

            // The document loop is keyed by the source line id, so documents attached to source
            // lines follow them to the matching target line.
            String fromObjectId = "";
            List documentList = bomDao.selectMBomDocumentInfo(fromBomId, fromBomLineId);
            Iterator documentIterator = documentList.listIterator();
            while (documentIterator.hasNext()) {
                Map documentsInfoMap = (Map) documentIterator.next();
                fromObjectId = (String) documentsInfoMap.get("OBJECT_ID");

                String obsoleteRecordFlag = null;
                // Each document keeps its obsolete flag from the source BOM when it is assigned to
                // the target.
                try {
                    Map documentMap = bomDao.selectMBomDocumentInformation(fromBomId, fromObjectId);
                    obsoleteRecordFlag = (String) documentMap.get("OBSOLETE_RECORD_FLAG");
                    bomDao.assignDocToBom(bomId, fromObjectId, newBOMLineId, obsoleteRecordFlag);
                }
                catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }

                List sourceMBOMConfigIdList = bomDao.selectMBOMDocumentConfig(fromBomId, fromObjectId);
                Iterator sourceMBOMConfigIdListIterator = sourceMBOMConfigIdList.listIterator();
                while (sourceMBOMConfigIdListIterator.hasNext()) {
                    Map sourceMBOMConfig = (Map) sourceMBOMConfigIdListIterator.next();
                    String configId = (String) sourceMBOMConfig.get("CONFIG_ID");
                    // Configurations already on the target for this document are left alone,
                    // keeping the copy repeatable without duplicate rows.
                    boolean mbomConfigIdExist = bomDao.isBOMDocumentConfigExist(bomId, fromObjectId, configId);

                    if (!mbomConfigIdExist) {
                        insertMBOMDocumentConfiguration(bomId, fromObjectId, configId, bomNumber,
                                                        manufacturingBomChange);
                    }
                }

            }

        }

    }

    /**
     * @see com.alvotor.solumina.sfpl.application.IBom#deleteRevisionFromBIS(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     *
     * @inheritDoc
     */
    @Override
    public void deleteRevisionFromBIS(String partNumber, String partChange, String manufacturingBomChange,
                                      String bomId) throws Exception {

        String itemId = itemDao.selectItemId(partNumber, partChange);
        if (StringUtils.isEmpty(itemId)) {
            message.raiseError("MFI_51861");
        }
        // A revision that still has MBOM lines cannot be deleted; lines must be removed first.
        boolean mbomHasLines = bomDao.selectMbomHasLine(bomId);
        if (mbomHasLines) {
            message.raiseError("MFI_3E1397BE5EC2450B8B39C1DD13170B60");
        }

        // Deletion is blocked while any work order refers to this item and MBOM change.
        boolean workOrderExists = bomDao.selectWorkOrderExists(itemId, manufacturingBomChange);
        if (workOrderExists) {
            message.raiseError("MFI_52622");
        }

        // A non-empty result means a plan uses this revision; the error reports its version,
        // revision and alterations, e.g. Ver.1 Rev.2 Alt.0.
        Map planInformation = bomDao.selectPlanInformation(itemId, manufacturingBomChange);
        if (planInformation != null && !planInformation.isEmpty()) {
            Number planVersion = (Number) planInformation.get("PLAN_VERSION");
            Number planRevision = (Number) planInformation.get("PLAN_REVISION");
            Number planAlterations = (Number) planInformation.get("PLAN_ALTERATIONS");
            // This string is built but not passed to the error; the message is formatted from the
            // three values instead.
            String errorMessage = " Ver." + planVersion + "  Rev." + planRevision + "  Alt." + planAlterations;
            message.raiseError("MFI_51242", planVersion.toString(), planRevision.toString(),
                               planAlterations.toString());
        }
        BomId bomIdentifier = new BomId(partNumber, partChange, manufacturingBomChange);
        // Child component rows are deleted first, each keyed by both the child and this parent,
        // before the parent row itself.
        List itemInformationList = bomDao.selectItemInformation(itemId, manufacturingBomChange);
        Iterator itemInformationIterator = itemInformationList.listIterator();
        String childItemId = "";
        String childManufacturingBomChange = "";
        while (itemInformationIterator.hasNext()) {
            Map itemInformationMap = (Map) itemInformationIterator.next();
            childItemId = (String) itemInformationMap.get("ITEM_ID");
            childManufacturingBomChange = (String) itemInformationMap.get("MFG_BOM_CHG");
            bomDao.deleteMBom(childItemId, childManufacturingBomChange, itemId, manufacturingBomChange);

        }

        // The top-level MBOM row is stored with "N/A" as its parent item and change.
        bomDao.deleteMBom(itemId, manufacturingBomChange, "N/A", "N/A");

        // The revision record goes last, after every MBOM row that refers to it.
        bomDao.deleteMBomRevision(itemId, manufacturingBomChange);

        // The event object is built only when a listener exists, avoiding the work otherwise.
        if (publisher.isListenerRegistered(BomDeletedEvent.class)) {
            BomDeletedEvent bomEvent = new BomDeletedEvent(this);

            com.alvotor.solumina.planning.bom.impl.BomImpl bom =
                    new com.alvotor.solumina.planning.bom.impl.BomImpl(bomIdentifier);

            // The planning BOM is keyed by part number and changes, so the item id is set on it
            // separately for listeners.
            bom.changeItemId(itemId);

            bomEvent.addBom(bom);
            publisher.publishEvent(bomEvent);
        }

    }

    /**
     *
     * @see com.alvotor.solumina.sfpl.application.IBom#updateRevision(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     * @inheritDoc
     */
    @Override
    public void updateRevision(String partNumber, String partChange, String manufacturingBomChange,
                               String engineeringDocumentId, String comments) {
        // The short form forwards with every optional field null.
        updateRevision(partNumber, partChange, manufacturingBomChange, engineeringDocumentId, comments, null, null,
                       null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                       null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                       null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * @see com.alvotor.solumina.sfpl.application.IBom#updateRevision(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.util.Date, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.util.Date,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     * @inheritDoc
     */
    @Override
    public void updateRevision(String partNumber, String partChange, String manufacturingBomChange,
                               String engineeringDocumentId, String comments, String positionFlag, String bomNumber,
                               String bomType, String project, String program, String workLocation, String plgGroup,
                               String engGroup, String chgAuthType, java.util.Date mbomRevDate,
                               String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3,
                               String ucfMbomRevVch4, String ucfMbomRevVch5, String ucfMbomRevVch6,
                               String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9,
                               String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12,
                               String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15,
                               String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553,
                               String ucfMbomRevVch40001, String ucfMbomRevVch40002, Number ucfMbomRevNum1,
                               Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4,
                               Number ucfMbomRevNum5, java.util.Date ucfMbomRevDate1, java.util.Date ucfMbomRevDate2,
                               java.util.Date ucfMbomRevDate3, java.util.Date ucfMbomRevDate4,
                               java.util.Date ucfMbomRevDate5, String ucfMbomRevFlag1, String ucfMbomRevFlag2,
                               String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5,
                               String obsoleteFlag) {
        // This form drops engineeringDocumentId and chgAuthType, passes "N" as the phantom kit
        // flag, and nulls the remaining trailing arguments including bomId and calledFrom.
        updateRevision(partNumber, partChange, manufacturingBomChange, comments, positionFlag, bomNumber, bomType,
                       project, program, workLocation, plgGroup, engGroup, mbomRevDate, ucfMbomRevVch1, ucfMbomRevVch2,
                       ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5, ucfMbomRevVch6, ucfMbomRevVch7, ucfMbomRevVch8,
                       ucfMbomRevVch9, ucfMbomRevVch10, ucfMbomRevVch11, ucfMbomRevVch12, ucfMbomRevVch13,
                       ucfMbomRevVch14, ucfMbomRevVch15, ucfMbomRevVch2551, ucfMbomRevVch2552, ucfMbomRevVch2553,
                       ucfMbomRevVch40001, ucfMbomRevVch40002, ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3,
                       ucfMbomRevNum4, ucfMbomRevNum5, ucfMbomRevDate1, ucfMbomRevDate2, ucfMbomRevDate3,
                       ucfMbomRevDate4, ucfMbomRevDate5, ucfMbomRevFlag1, ucfMbomRevFlag2, ucfMbomRevFlag3,
                       ucfMbomRevFlag4, ucfMbomRevFlag5, obsoleteFlag, "N", null, null, null,
                       null, null, null, null, null);

    }

    /**
     * @see com.alvotor.solumina.sfpl.application.IBom#updateRevision(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.util.Date,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     * @inheritDoc
     */
    @Override
    public void updateRevision(String partNumber, String partChange, String manufacturingBomChange, String comments,
                               String positionFlag, String bomNumber, String bomType, String project, String program,
                               String workLocation, String plgGroup, String engGroup, java.util.Date mbomRevDate,
                               String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3,
                               String ucfMbomRevVch4, String ucfMbomRevVch5, String ucfMbomRevVch6,
                               String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9,
                               String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12,
                               String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15,
                               String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553,
                               String ucfMbomRevVch40001, String ucfMbomRevVch40002, Number ucfMbomRevNum1,
                               Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4,
                               Number ucfMbomRevNum5, java.util.Date ucfMbomRevDate1, java.util.Date ucfMbomRevDate2,
                               java.util.Date ucfMbomRevDate3, java.util.Date ucfMbomRevDate4,
                               java.util.Date ucfMbomRevDate5, String ucfMbomRevFlag1, String ucfMbomRevFlag2,
                               String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5,
                               String obsoleteFlag, String phantomKit, String bomId, String bomSubType,
                               String calledFrom, String workFlow, String source, String commodityJurisdiction,
                               String commodityClassification, String associateChange) {

        final String userName = ContextUtil.getUsername();
        Map<String, Object> bomInformationMap = new HashMap<String, Object>();
        String oldProgram = "";
        String oldWorkFlow = "";
        String externalPlmNo = "";
        String createdFromBomId = "";
        String oldLocationId = "";
        String oldPhantomKit = "";
        String oldObsoleteFlag = "";
        String manufacturingBomStatus = "";
        String itemId = "";
        java.util.Date oldMbomRevDate = null;
        validator.checkUserPrivilege("MBOM_UPDATE");
        // An empty work location gives a null location id without a database call.
        String locationId = getLocationId(workLocation);
        itemId = itemDao.selectItemId(partNumber, partChange);

        try {
            // The revision is read by item and bomId; itemId is then replaced by the stored value
            // so later steps use the record's own item.
            bomInformationMap = bomDao.selectMbomRevisionInformation(itemId, bomId);
            itemId = (String) bomInformationMap.get("ITEM_ID");
            manufacturingBomStatus = (String) bomInformationMap.get("MFG_BOM_STATUS");
            oldObsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
            oldPhantomKit = (String) bomInformationMap.get("PHANTOM_KIT_FLAG");
            oldLocationId = (String) bomInformationMap.get("LOCATION_ID");
            createdFromBomId = (String) bomInformationMap.get("CREATED_FROM_BOM_ID");
            externalPlmNo = (String) bomInformationMap.get("EXTERNAL_PLM_NO");
            oldMbomRevDate = (java.util.Date) bomInformationMap.get("MBOM_REV_DATE");
            oldWorkFlow = (String) bomInformationMap.get("WORK_FLOW");
            oldProgram = (String) bomInformationMap.get("PROGRAM");
        }
        catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            // A missing revision raises an error here, so the remaining steps never run on empty
            // old values.
            message.raiseError("MFI_50100", partNumber);
        }

        // The date is defaulted before validation so the checks below see the value that will be
        // saved.
        mbomRevDate = getMBOMRevDate(mbomRevDate, calledFrom, externalPlmNo);
        raiseErrorsForUpdateRevision(obsoleteFlag, calledFrom, manufacturingBomStatus, oldObsoleteFlag, externalPlmNo,
                                     createdFromBomId, mbomRevDate);

        checkLocationAndPhantomKitFlag(manufacturingBomChange, bomNumber, bomType, phantomKit, bomId, bomSubType,
                                       itemId, oldPhantomKit, oldLocationId, locationId, program, oldProgram);

        updateBomNoRelatedFieldsIfChanged(bomNumber, project, plgGroup, engGroup, bomInformationMap);

        updateWorkFlowForBomRevision(bomType, bomId, bomSubType, workFlow, userName, oldWorkFlow);

        // Matching BOM ids are captured before the update because the update can change location
        // or program; both are needed afterwards to relink components.
        String oldBomIdForPlan = getMatchingBomDetail(itemId, bomType, bomSubType, locationId, false, null, program);
        // The second lookup differs only in also checking complete status, which is the match used
        // for orders.
        String oldBomIdForOrder = getMatchingBomDetail(itemId, bomType, bomSubType, locationId, true, null, program);

        bomDao.updateMBomRevision(comments, userName, itemId, manufacturingBomChange, bomNumber, mbomRevDate,
                                  ucfMbomRevVch1, ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5,
                                  ucfMbomRevVch6, ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10,
                                  ucfMbomRevVch11, ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15,
                                  ucfMbomRevVch2551, ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001,
                                  ucfMbomRevVch40002, ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4,
                                  ucfMbomRevNum5, ucfMbomRevDate1, ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4,
                                  ucfMbomRevDate5, ucfMbomRevFlag1, ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4,
                                  ucfMbomRevFlag5, obsoleteFlag, phantomKit, bomId, locationId, program, externalPlmNo,
                                  calledFrom, workFlow, source, commodityJurisdiction, commodityClassification);

        // Relinking runs after the update so it sees the new location and program alongside the
        // old ones.
        relinkComponentBomId(itemId, bomType, bomSubType, oldLocationId, locationId, oldBomIdForPlan, oldBomIdForOrder,
                             oldProgram, program);

        // Effectivities are cleaned only after the stored revision holds the new location or
        // program.
        deleteRelatedBomEffectivitiesForChangedLocationOrProgram(partNumber, partChange, itemId, locationId, program,
                                                                 oldLocationId, oldProgram);
        showChangeNotificationUdv(bomId, associateChange);
        // The tool refresh comes last so it shows the fully updated state.
        event.refreshTool();
    }

    /**
     * Delete related Bom effectivities for canged location or program.
     * 
     * @param partNumber
     * @param partChange
     * @param itemId
     * @param locationId
     * @param program
     * @param localLocationId
     * @param localProgram
     */
    protected void deleteRelatedBomEffectivitiesForChangedLocationOrProgram(String partNumber, String partChange,
                                                                            String itemId, String locationId,
                                                                            String program, String localLocationId,
                                                                            String localProgram) {
        // Only act when the location or the program differs from the stored one
        if (!StringUtils.equalsIgnoreCase(locationId, localLocationId) ||
                !StringUtils.equalsIgnoreCase(program, localProgram)) {
            Map<String, Object> serialLotInfo = new HashMap<String, Object>();
            // An empty location or program is looked up as "ANY", the value stored for no
            // restriction.
            locationId = StringUtils.defaultIfEmpty(locationId, "ANY");
            program = StringUtils.defaultIfEmpty(program, "ANY");
            try {
                serialLotInfo = bomDao.selectItemSerialLotInfoUsingLocationAndProgram(itemId, locationId, program);
            }
            catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
                // When no row matches the location and program, the item's general serial and lot
                // flags are used instead.
                serialLotInfo =
                        bomDao.selectItemSerialLotInfoWithoutUsingLocationAndProgram(itemId);
            }
            String workOrderSerialFlag = (String) serialLotInfo.get("WO_SERIAL_FLAG");
            String workOrderLotFlag = (String) serialLotInfo.get("WO_LOT_FLAG");

            // These flags decide which effectivities are removed, as if the build item flag had
            // been set to N.
            item.deleteRelatedBomEffectivitiesForBuildItemFlagUpdatedToN(partNumber, partChange, program,
                                                                         workOrderSerialFlag, workOrderLotFlag,
                                                                         "Update", locationId);
        }
    }

    /**
     * Get the mbom revision date.
     * @param mbomRevDate
     * @param calledFrom
     * @param externalPlmNo
     * @return java.util.Date object
     */
    protected java.util.Date getMBOMRevDate(java.util.Date mbomRevDate, String calledFrom, String externalPlmNo) {
        // Default the date for revisions coming from BIS with an external PLM number
        if (mbomRevDate == null && StringUtils.isNotEmpty(externalPlmNo) &&
                StringUtils.equalsIgnoreCase(calledFrom, "BIS_BOM")) {
            // The date is filled only when all three hold: no date given, an external PLM number
            // present, and the call from BIS_BOM; any other caller keeps a null date.
            mbomRevDate = dateUtils.getShiftedStartTimeSystemDate();
        }
        return mbomRevDate;
    }

    /**
     * Get location details from database.
     * @param workLocation
     * @return String object
     */
    protected String getLocationId(String workLocation) {
        String locationId = null;
        if (StringUtils.isNotEmpty(workLocation)) {
            locationId = locDeptCentrDao.selectLocationId(workLocation);
        }
        return locationId;
    }

    /**
     * Show change notification.
     * @param bomId
     * @param associateChange
     */
    protected void showChangeNotificationUdv(String bomId, String associateChange) {
        // The notification is shown only for exactly "Y"; any other value, including lower case or
        // null, skips it.
        if (SoluminaUtils.stringEquals(associateChange, "Y")) {
            changeRequest.showChangeNotificationUdv(null, bomId, null, null, null, null, null, null, null, null, null,
                                                    null, null, "Update");
        }
    }

    /**
     * Get the matching bom detail.
     * @param itemId
     * @param bomType
     * @param bomSubType
     * @param locationId
     * @param checkCompleteStatus
     * @param currentBomId
     * @param program
     * @return String object
     */
    protected String getMatchingBomDetail(String itemId, String bomType, String bomSubType, String locationId,
                                          boolean checkCompleteStatus, String currentBomId, String program) {
        // The two global settings decide whether location and program take part in matching BOMs.
        Map mbomInfoForPlan =
                bomDao.getMatchingBomDetail(itemId, bomType, bomSubType, locationId, checkCompleteStatus, currentBomId,
                                            program, globalConfiguration.getLocationMBomLinkParamValue(),
                                            globalConfiguration.getProgramMBomLinkParamValue());
        // Only BOM_ID is returned; other columns in the result are ignored.
        return (String) mbomInfoForPlan.get("BOM_ID");
    }

    /**
     * Looks up the matching BOMs for plans, orders and the old location/program
     * and relinks the component BOM ids accordingly.
     */
    protected void relinkComponentBomId(
        String itemId,
        String bomType,
        String bomSubType,
        String localLocationId,
        String locationId,
        String oldBomIdForPlan,
        String oldBomIdForOrder,
        String localProgram,
        String program
    ) {
        // Plans link to a BOM without the order rules (false), orders with them (true); the third
        // lookup recomputes the plan link at the previous location and program so links left
        // behind there are repointed.
        String newBomIdForPlan = getMatchingBomDetail(
            itemId, 
            bomType, 
            bomSubType, 
            locationId, 
            false, 
            null, 
            program
        );
        String newBomIdForOrder = getMatchingBomDetail(
            itemId, 
            bomType, 
            bomSubType, 
            locationId, 
            true, 
            null, 
            program
        );
        String newBomIdForOldLocationAndProgram = getMatchingBomDetail(
            itemId, 
            bomType, 
            bomSubType, 
            localLocationId, 
            false, 
            null, 
            localProgram
        );
        relinkCompBomId(
            bomType, 
            bomSubType, 
            itemId, 
            localLocationId, 
            locationId, 
            oldBomIdForPlan, 
            oldBomIdForOrder, 
            newBomIdForPlan, 
            newBomIdForOrder, 
            newBomIdForOldLocationAndProgram, 
            localProgram, 
            program
        );
    }

    /**
     * Validates a revision update: the revision date must be later than that of the
     * revision it was created from, and BIS, complete or cancelled BOMs may not be changed.
     */
    protected void raiseErrorsForUpdateRevision(
        String obsoleteFlag,
        String calledFrom,
        String manufacturingBomStatus,
        String localObsoleteFlag,
        String externalPlmNo,
        String createdFromBomId,
        java.util.Date mbomRevDate
    ) {
        java.util.Date lastMfgBomRevDate = null;
        try {
            // A missing createdFromBomId row is tolerated here and only logged, so a first
            // revision passes the date check.
            Map lastBomRevInfo = bomDao.selectBomInfo(createdFromBomId);
            lastMfgBomRevDate = (java.util.Date) lastBomRevInfo.get("MBOM_REV_DATE");
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
        }
        // Skipped when the source revision is missing or has no date; an equal date is rejected as
        // well as an earlier one, so the new revision date must be strictly later.
        if (lastMfgBomRevDate != null && mbomRevDate.compareTo(lastMfgBomRevDate) <= 0) {
            message.raiseError("MFI_C644EECF17F14A1C9F5A9338919B203A");
        }
        if (StringUtils.isNotEmpty(externalPlmNo) 
                && !StringUtils.equalsIgnoreCase(calledFrom, "BIS_BOM")) {
            message.raiseError("MFI_88DD06EDB0A14578B95F244A375AEF41");
        }
        // A complete or cancelled BOM may still be saved when only the obsolete flag differs from
        // the stored value, or when called from BIS_BOM.
        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "COMPLETE")
                && !StringUtils.equalsIgnoreCase(calledFrom, "BIS_BOM")
                && SoluminaUtils.stringEquals(obsoleteFlag, localObsoleteFlag)) {
            message.raiseError("MFI_50264");
        }
        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "CANCEL")
                && !StringUtils.equalsIgnoreCase(calledFrom, "BIS_BOM")
                && SoluminaUtils.stringEquals(obsoleteFlag, localObsoleteFlag)) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }
    }

    protected void relinkCompBomId(
        String bomType,
        String bomSubType,
        String itemId,
        String localLocationId,
        String locationId,
        String oldBomIdForPlan,
        String oldBomIdForOrder,
        String newBomIdForPlan,
        String newBomIdForOrder,
        String newBomIdForOldLocationAndProgram,
        String localProgram,
        String program
    ) {
        // relink plans and component BOMs
        if (!SoluminaUtils.stringEquals(oldBomIdForPlan, newBomIdForPlan)) {
            bomDao.relinkLatestCompBomId(
                itemId, 
                locationId, 
                bomSubType, 
                newBomIdForPlan, 
                oldBomIdForPlan, 
                bomType,
                program
            );
            plan.setBOMAtPlan(
                itemId, 
                locationId, 
                bomSubType, 
                newBomIdForPlan, 
                oldBomIdForPlan, 
                program
            );
        }
        // relink work orders
        if (!SoluminaUtils.stringEquals(oldBomIdForOrder, newBomIdForOrder)) {
            orderDao.relinkBomToOrder(
                itemId, 
                locationId, 
                bomSubType, 
                newBomIdForOrder, 
                oldBomIdForOrder, 
                program,
                globalConfiguration.getLocationMBomLinkParamValue(),
                globalConfiguration.getProgramMBomLinkParamValue()
            );
        }
        // relink the links of the old location and program
        if (!SoluminaUtils.stringEquals(locationId, localLocationId)
                || !SoluminaUtils.stringEquals(program, localProgram)) {
            bomDao.relinkLatestCompBomId(
                itemId, 
                localLocationId, 
                bomSubType, 
                newBomIdForOldLocationAndProgram, 
                null,
                bomType, 
                localProgram
            );
            plan.setBOMAtPlan(
                itemId, 
                localLocationId, 
                bomSubType, 
                newBomIdForOldLocationAndProgram, 
                null, 
                localProgram
            );
        }
    }

    /**
     * Moves the BOM task to the task type of the new work flow, when the work flow changed.
     */
    protected void updateWorkFlowForBomRevision(
        String bomType,
        String bomId,
        String bomSubType,
        String workFlow,
        String userName,
        String oldWorkFlow
    ) {
        if (!SoluminaUtils.stringEquals(workFlow, oldWorkFlow)) {
            String newTaskType = null;
            String taskId = null;
            String status = null;
            String queueType = null;
            String taskType = null;
            List bomTaskList = taskDao.selectBomTaskInfoByBomId(bomId);
            Iterator bomTaskIterator = bomTaskList.listIterator();
            // Only the first task row returned is used; with no row, taskId and the other values
            // stay null and are passed on as such.
            if (bomTaskIterator.hasNext()) {
                Map dispositionTaskAndTaskMap = (Map) bomTaskIterator.next();
                taskId = (String) dispositionTaskAndTaskMap.get("TASK_ID");
                status = (String) dispositionTaskAndTaskMap.get("STATUS");
                queueType = (String) dispositionTaskAndTaskMap.get("QUEUE_TYPE");
                taskType = (String) dispositionTaskAndTaskMap.get("TASK_TYPE");
            }
            // The same task type is passed as both arguments to get its initial queue type.
            String initialQueueType = queue.selectQueueType(taskType, taskType);
            Map taskTypeMap = planDao.selectPlanTypeInformation(bomType, bomSubType, workFlow);
            newTaskType = (String) taskTypeMap.get("TASK_TYPE");
            String newInitialQueueType = queue.selectQueueType(newTaskType, newTaskType);
            // A task still sitting in the old flow's initial queue is moved to the new flow's
            // initial queue, and the BOM status is set to that queue type.
            if (StringUtils.equalsIgnoreCase(queueType, initialQueueType)) {
                // task is still in its initial queue: move it to the new initial queue
                taskDao.updateTaskForWorkFlowUpdate(
                    taskId, 
                    newTaskType, 
                    newInitialQueueType, 
                    ContextUtil.getUsername()
                );
                bomDao.updateMBomRevision(newInitialQueueType, userName, bomId);
            } else {
                // A task past its initial queue keeps its current queue, which is allowed only if
                // the new work flow has a transition from that queue and status; otherwise
                // MFI_57351 is raised with flow, queue and status.
                List workFlowList = workFlowDao.selectWorkFlowForFromQueue(newTaskType, queueType, status);
                if (workFlowList.size() == 0) {
                    message.raiseError("MFI_57351", workFlow, queueType, status);
                }
                taskDao.updateTaskForWorkFlowUpdate(
                    taskId, 
                    newTaskType, 
                    queueType, 
                    ContextUtil.getUsername()
                );
            }
        }
    }

    /**
     * Validates changes of the phantom kit flag, location or program and resets the
     * child BOMs of the components when location or program changed.
     */
    protected void checkLocationAndPhantomKitFlag(
        String manufacturingBomChange,
        String bomNumber,
        String bomType,
        String phantomKit,
        String bomId,
        String bomSubType,
        String itemId,
        String localPhantomKit,
        String localLocationId,
        String locationId,
        String program,
        String localProgram
    ) {
        // Phantom kit is compared ignoring case while location and program are compared exactly.
        if (!StringUtils.equalsIgnoreCase(phantomKit, localPhantomKit)
                || !SoluminaUtils.stringEquals(locationId, localLocationId)
                || !SoluminaUtils.stringEquals(program, localProgram)) {
            // Turning phantom kit on is refused when any component or alternate has non-date
            // effectivity.
            if (StringUtils.equalsIgnoreCase(phantomKit, "Y")
                    && (bomDao.selectCompHavingNonDateEffExist(bomId) 
                        || bomDao.isAlternateHavingNonDateEffExist(bomId))) {
                message.raiseError("MFI_8771B8BA0EB34E05B9E9FB4ED0B73DD5");
            }
            // The referenced and multiple-revision checks report the location change first, then
            // program, then the phantom flag, matching the branch order in the raise helpers.
            if (isBomReferenced(bomNumber, itemId, manufacturingBomChange, null, bomId, true)) {
                raiseErrorIfBOMIsReferencedAndLocationProgramOrPhantomFlagIsChanged(
                    localLocationId, 
                    locationId,
                    program, 
                    localProgram
                );
            }
            // A single revision (count 1) may change location, program or phantom flag; more than
            // one is rejected.
            if (bomDao.selectMBomRevisionCount(bomNumber, bomType) > 1) {
                raiseErrorIfBOMHasMultipleRevisionsAndLocationProgramOrPhantomFlagIsChanged(
                    localLocationId, 
                    locationId,
                    program, 
                    localProgram
                );
            }
            // Unlike the outer check, location is compared ignoring case here, so a case-only
            // location change passes the outer test but skips the child reset.
            if (!StringUtils.equalsIgnoreCase(locationId, localLocationId)
                    || !SoluminaUtils.stringEquals(program, localProgram)) {
                List compoList = bomDao.selectAllMBomComponents(bomId, itemId, null);
                if (!compoList.isEmpty()) {
                    // Each component's child BOM is re-resolved against the new location and
                    // program so children keep pointing at a BOM valid there.
                    for (int i = 0; i < compoList.size(); i++) {
                        Map bomComp = (Map) compoList.get(i);
                        String compItemId = (String) bomComp.get("CHILD_ITEM_ID");
                        Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(
                            compItemId, 
                            bomType, 
                            bomSubType,
                            locationId, 
                            false, 
                            null, 
                            program, 
                            "Y", 
                            "Y"
                        );
                        // An empty result becomes "" rather than null, so resetChildBom receives
                        // an empty id when no child BOM matches the new location and program.
                        String latestComBomId = compBomMap.isEmpty() ? "" : (String) compBomMap.get("BOM_ID");
                        bomDao.resetChildBom(compItemId, latestComBomId, bomId, itemId);
                    }
                }
            }
        }
    }

    protected void raiseErrorIfBOMHasMultipleRevisionsAndLocationProgramOrPhantomFlagIsChanged(
        String localLocationId,
        String locationId,
        String program,
        String localProgram
    ) {
        // Exactly one error is raised: location takes precedence over program, and the phantom
        // flag message is the fallback when neither differs.
        if (!SoluminaUtils.stringEquals(locationId, localLocationId)) {
            message.raiseError("MFI_BA2E279B13484AAFA1A718AEBC4D0180");
        } else if (!SoluminaUtils.stringEquals(program, localProgram)) {
            message.raiseError("MFI_A0EB8618DB1F4E8CAB5FD42E034C1274");
        } else {
            message.raiseError("MFI_A7076D1B89B2451D83B37186B71BABDA");
        }
    }

    protected void raiseErrorIfBOMIsReferencedAndLocationProgramOrPhantomFlagIsChanged(
        String localLocationId,
        String locationId,
        String program,
        String localProgram
    ) {
        // Same precedence as the multiple-revision variant: location, then program, then phantom
        // flag.
        if (!SoluminaUtils.stringEquals(locationId, localLocationId)) {
            message.raiseError("MFI_85F38D44F2F24A43B504774B90A84796");
        } else if (!SoluminaUtils.stringEquals(program, localProgram)) {
            message.raiseError("MFI_B49DB5A6B0FB494B881800706D737866");
        } else {
            message.raiseError("MFI_098D063BBE1E405498D9F349C13768DF");
        }
    }

    public void updateMBom(
            String partNumberAndPartChange,
            String manufacturingBomChange,
            String manufacturingBomStatus
    ) throws Exception {
        // Delegates with a null bomNumber, and the overload below adds a null bomId.
        updateMBom(
            partNumberAndPartChange, 
            manufacturingBomChange, 
            manufacturingBomStatus, 
            null
        );
    }

    public void updateMBom(
            String partNumberAndPartChange,
            String manufacturingBomChange,
            String manufacturingBomStatus,
            String bomNumber
    ) throws Exception {
        updateMBom(
            partNumberAndPartChange, 
            manufacturingBomChange, 
            manufacturingBomStatus, 
            bomNumber, 
            null
        );
    }

    public void updateMBom (
        String partNumberAndPartChange,
        String manufacturingBomChange,
        String manufacturingBomStatus,
        String bomNumber,
        String bomId
    ) throws Exception {
        String userName = ContextUtil.getUsername();
        // Privilege is checked before any lookup so an unprivileged caller gets no existence
        // errors.
        validator.checkUserPrivilege("MBOM_UPDATE");

        // Get Item and Change from Part Change Revision.
        String partNumber = "";
        String partChange = "";
        if (StringUtils.isNotEmpty(partNumberAndPartChange)) {
            // Splits on " , " (spaces around the comma) for the part number, but on a bare "," for
            // the change, so "P1 , A" gives "P1" and "A"; input "P1,A" gives the whole string
            // "P1,A" as the part number.
            partNumber = StringUtils.substringBefore(partNumberAndPartChange, " , ").trim();
            // When the input has no comma at all, the change is empty, and the item lookup runs
            // with an empty change rather than failing here.
            partChange = StringUtils.substringAfter(partNumberAndPartChange, ",").trim();
        }

        String itemId = bomDao.selectItemIdNotCaseSensitive(partNumber, partChange);

        // step 1: check if item and bom revision exists, or not
        checkItemAndBomExistence(
            partNumberAndPartChange, 
            manufacturingBomChange, 
            bomId, 
            itemId
        );

        Map<String, Object> bomInfo = bomDao.selectBomInfo(bomId);
        String bomType = (String) bomInfo.get("BOM_TYPE");
        String bomSubType = (String) bomInfo.get("BOM_SUBTYPE");
        String locationId = (String) bomInfo.get("LOCATION_ID");
        String externalPlmNo = (String) bomInfo.get("EXTERNAL_PLM_NO");
        String program = (String) bomInfo.get("PROGRAM");

        // step 2: Before changing status to complete, check for BOM documents, child BOMs and
        // unapproved transformations
        if (StringUtils.equalsIgnoreCase(
                manufacturingBomStatus,
                "COMPLETE"
        )) {
            validateBomBeforeComplete(
                manufacturingBomChange, 
                bomNumber, 
                bomId, 
                itemId, 
                bomType, 
                bomSubType, 
                locationId, 
                externalPlmNo
            );
        }

        // step 3: Before reopening a complete BOM check for errors
        if (SoluminaUtils.stringEquals(
                StringUtils.upperCase("COMPLETE"),
                bomDao.selectMBomStatus(bomId))
        ) {
            validateBomBeforeReopen(
                manufacturingBomChange, 
                bomNumber, 
                bomId, 
                bomType
            );
        }

        // PList specific logic: In the revision number entry screen, when user enters a
        // mbom revision older than the latest revision number, throw error message.

        checkLatestRevisionOfPlistBom(
            manufacturingBomChange, 
            bomNumber, 
            itemId, 
            bomType
        );

        Map compBomMap = bomDao.getMatchingBomDetail(
            itemId, 
            bomType, 
            bomSubType, 
            locationId, 
            true, 
            null, 
            program,
            globalConfiguration.getLocationMBomLinkParamValue(),
            globalConfiguration.getProgramMBomLinkParamValue()
        );
        // The matching BOM is captured before the status update because completing or reopening
        // this revision can change which revision matches; comparing it with the lookup after the
        // update tells whether work orders must be relinked.
        String oldBomId = compBomMap.isEmpty() ? null : (String) compBomMap.get("BOM_ID");

        // now save the new value.
        bomDao.updateMBomRevision(
            manufacturingBomStatus, 
            userName, 
            bomId
        );

        if (StringUtils.equalsIgnoreCase(
                bomType, 
                "Mbom"
        )) {
            // Same lookup, repeated after the status is saved; the two must keep the same
            // arguments or an unchanged match could look like a change and relink orders
            // needlessly.
            compBomMap = bomDao.getMatchingBomDetail(
                itemId, 
                bomType, 
                bomSubType, 
                locationId, 
                true, 
                null, 
                program,
                globalConfiguration.getLocationMBomLinkParamValue(),
                globalConfiguration.getProgramMBomLinkParamValue()
            );
            // Null when no BOM matches; relinkBomToOrder is then called with a null new id while
            // the old id is set.
            String newBomId = compBomMap.isEmpty() ? null : (String) compBomMap.get("BOM_ID");

            // update the new BOM_ID of the MBOM Link to Work Order. 
            if (!SoluminaUtils.stringEquals(oldBomId, newBomId)) {
                orderDao.relinkBomToOrder(
                    itemId, 
                    locationId, 
                    bomSubType, 
                    newBomId, 
                    oldBomId, 
                    program, 
                    globalConfiguration.getLocationMBomLinkParamValue(), 
                    globalConfiguration.getProgramMBomLinkParamValue()
                );
                // for an external (BIS) BOM, turn implicit plan links into explicit ones.
                if (StringUtils.isNotEmpty(externalPlmNo)) {
                    bomDao.updateImplicitBomLinkToExplicitWithPlan(
                        newBomId, 
                        manufacturingBomChange, 
                        bomNumber
                    );
                }
            }
        }
    }

    protected void checkLatestRevisionOfPlistBom(
        String manufacturingBomChange,
        String bomNumber,
        String itemId,
        String bomType
    ) {
        if (StringUtils.equalsIgnoreCase(
                bomType,
                "PLIST"
        )) {
            Number latestPBomRevision = bomDao.selectLatestPBomRevision(
                itemId, 
                bomNumber
            );
            // The revision text must be an integer for PLIST BOMs; an equal revision is allowed,
            // only a lower one than the latest is refused (latest 3, entered 2 raises).
            Number currentPBomRevision = Integer.parseInt(manufacturingBomChange); // can throw number format exception..
            // if latestPBomRevision, and currentPBomRevision are same, it can be allowed

            if (latestPBomRevision.intValue() >
                    currentPBomRevision.intValue()) {
                message.raiseError("MFI_46B4FABC09354C7CAC15E6213FBD3E34");
            }                
        }
    }

    protected void checkItemAndBomExistence(
            String partNumberAndPartChange,
            String manufacturingBomChange,
            String bomId,
            String itemId)
    {
        if (StringUtils.isEmpty(itemId)) {
            message.raiseError (
                "MFI_50100", 
                partNumberAndPartChange
            );
        }
        // Both failures use MFI_50100, with the part text or the change text as the argument.
        if (!bomDao.selectMBomRevisionExists(bomId)) {
            message.raiseError (
                "MFI_50100", 
                manufacturingBomChange
            );
        }
    }

    /**
     * This function does the following validation before BOM can be completed.
     * 1. Prior revisions are complete or cancelled
     * 2. Item status is valid
     * 3. BOM has no incomplete documents
     * 4. No Unapproved Transformation for BIS BOM's
     * 5. Child BOMs are complete
     * @param manufacturingBomChange
     * @param bomNumber
     * @param bomId
     * @param itemId
     * @param bomType
     * @param bomSubType
     * @param locationId
     * @param externalPlmNo
     */
    protected void validateBomBeforeComplete(
            String manufacturingBomChange,
            String bomNumber,
            String bomId,
            String itemId,
            String bomType,
            String bomSubType,
            String locationId,
            String externalPlmNo
    )
    {
        validatePriorBomRevStatus(bomId);
        validateItemStatus(itemId, bomNumber, manufacturingBomChange, bomId);
        // 3. BOM has no incomplete documents
        List incompleteDocuments = bomDao.selectIncompleteBOMDocument(bomId);
        if(!incompleteDocuments.isEmpty()){
            message.raiseError("MFI_BFD6582150864BFB959AD08DFC9C7ACC") ;
        }
        // 4. No Unapproved Transformation for BIS BOM's
        if(StringUtils.isNotEmpty(externalPlmNo)){
            checkUnApprovedTransformationForBISBom(bomId);
         }
         boolean isChildBomIscomplete = bomDao.isChildBomComplete(bomId);
         if (!isChildBomIscomplete) {
             message.raiseError("MFI_5B1A305142A7495897D809BB4FE1D369");
         }
    }

    /**
     * Raises an error listing every prior revision that is neither complete nor cancelled.
     * 
     * @param bomId
     */
    protected void validatePriorBomRevStatus(
        String bomId
    ) {
        String priorBomId = "";
        String priorBomStatus = "";
        boolean priorRevExists = false;
        String messageText = "";
        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Map bomInfo = bomDao.selectBomInfo(bomId);
        priorBomId = (String) bomInfo.get("CREATED_FROM_BOM_ID");
        if (StringUtils.isNotEmpty(priorBomId)) {
            priorRevExists=true;
        }
        // Walks the CREATED_FROM_BOM_ID chain back to the first revision, collecting one line per
        // prior revision not COMPLETE or CANCEL; a cycle in the chain would never end.
        while(priorRevExists){
            Map<String, Object> priorBomInfo = bomDao.selectBomInfo(priorBomId);
            // Status is compared exactly, so lower-case values count as incomplete.
            priorBomStatus = (String) priorBomInfo.get("MFG_BOM_STATUS");                
            if (!SoluminaUtils.stringEquals(
                priorBomStatus, 
                "COMPLETE") && 
                !SoluminaUtils.stringEquals(
                priorBomStatus, 
                "CANCEL")
            ) {
                messageText = messageText
                    + "\n" + message.buildUnformattedMessage(
                        "",
                        "MFI_0945801055CC4242AE72A23CBA639E73", 
                        (String) priorBomInfo.get("MFG_BOM_CHG"),
                        SoluminaUtils.parseDateGeneralToLocaleSpecific(
                            "DateTime", 
                            sdf.format((java.util.Date) priorBomInfo.get("MBOM_REV_DATE"))
                        ), 
                        false
                    );
            }
            priorBomId = (String) priorBomInfo.get("CREATED_FROM_BOM_ID");
            priorRevExists=StringUtils.isNotEmpty(priorBomId);
        }
        // All offending revisions are reported together in one error rather than stopping at the
        // first.
        if(StringUtils.isNotEmpty(messageText)){
            message.raiseError (
                "MFI_FD7A36F833CE4891BFCAAFB5534F34AD",
                messageText + "\n"
            );
        }
    }

    /**
     * This function does the following validation during reopening of a BOM.
     * 1. Has a referencing plan
     * 2. Is referenced in any work order, is revisioned or is referenced as a component BOM
     * 3. Is referenced in any inspection order
     * 4. Is of type EBOM?
     *      If yes, make sure the BOM was not created through the mbom txfm program.
     * @param bomId
     */
    protected void validateBomBeforeReopen(
            String manufacturingBomChange,
            String bomNumber,
            String bomId,
            String bomType
    )
    {
        // 1. Has a referencing plan
        boolean recordExists = bomDao.selectIsMBomExistsInPlanView(
            bomId, 
            StringUtils.upperCase("EditModes.EDIT_PL"), 
            null, null, null, null
        );
        if (recordExists) {
            message.raiseError(
                "MFI_9E1A0527BF9345B2A1528A6C9A282E8C"
            );
        }

        recordExists = bomDao.selectPlanUsingMbomExists(bomId, true);
        if (recordExists) {
            message.raiseError(
                "MFI_9E1A0527BF9345B2A1528A6C9A282E8C"
            );
        }       

        // 2. Is referenced in any work order
        boolean workOrderExists = bomDao.selectWorkOrderUsingMbomExists(bomId);
        if (workOrderExists) {
            message.raiseError("MFI_7AFB5D996A2044E2A38E13A9957B0FE8") ;
        }

        // 2.1 MBOM Revisioned
        boolean mbomRevExists = bomDao.isBomRevisioned(bomId);
        if (mbomRevExists) {
            message.raiseError("MFI_182FFB64F13344FAA9C3C454128849C1") ;
        }

        // 2.2 Referred as Component 
        boolean isBomAsComponentExists = bomDao.isReferredAsChildBom(bomId);
        if (isBomAsComponentExists) {
            message.raiseError("MFI_5877D3E1AD7E4236A95F3D1BB06A054D") ;
        }

        // 3. Is referenced in any inspection order
         boolean inspectionOrderExists = bomDao.selectInspectionOrderUsingMbomExists(
             bomNumber, 
             manufacturingBomChange
         );
        if (inspectionOrderExists) {
            message.raiseError("MFI_CDA9C1FF52E6439D9FF5379A9B6CC69F") ;
        }

        // 4. Is of type EBOM? If yes, make sure the BOM was not created through the mbom txfm program.
        if (SoluminaUtils.stringEquals(bomType, "EBOM")) {
            boolean isMbomCreatedByEbom = bomDao.isMbomCreatedByEbom(bomId);
            if(isMbomCreatedByEbom){
                message.raiseError("MFI_2A44159DA252461BA2A9DD6816E440A8");
            }
        }
  }

    /**
     * This check for the following:
     * All transformation items that have been approved have its corresponding 
     * details like Alternates, Reference Designators & Configurations are transformed correctly.
     * When all differences are approved, the auto-matched transformations of parts, alternates,
     * Reference Designators & Configurations are saved.
     * @param bomId
     */
    protected void checkUnApprovedTransformationForBISBom(
        String bomId
    ) {
        // check if all differences are approved
        boolean unapprovedTransformationDifferenceExists =  bomDao.isUnapprovedMBOMTransformationDifferenceExists(bomId)  
            || bomDao.isUnapprovedMBOMToolTransformationDifferenceExists(bomId)
            || bomDao.isUnapprovedMBOMDocumentTransformationDifferenceExists(bomId);
        
            // Stays true when differences already exist, but the final test then fails on the
            // first condition anyway.
            boolean isAllChildAtributesApproved = true;
            
            // check if all reference designators, alternates, configurations are transformed
            if(!unapprovedTransformationDifferenceExists){
                List transformationList =bomDao.selectUnapprovedMBOMTransformation(bomId);
                ListIterator result = transformationList.listIterator();
                // Stops at the first component with an unapproved alternate, reference designator
                // or configuration difference.
                while (isAllChildAtributesApproved && result.hasNext()) {
                     Map map = (Map)result.next();
                     String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");
                     String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");
                     
                     if(bomDao.anyUnapprovedDifferenceInAlternatePart(bomId,transformedBomCompId,importedBomCompId) ||
                             bomDao.anyUnapprovedDifferenceInReferenceDesignator(bomId,transformedBomCompId,importedBomCompId)||
                             bomDao.anyUnapprovedDifferenceInConfiguration(bomId,transformedBomCompId,importedBomCompId)){
                         isAllChildAtributesApproved = false;
                      }
                  }
            }

        // if no unapproved differences and all child attributes are approved, sync these values
        // into actual BOM if not already present. Else raise error.
        if(!unapprovedTransformationDifferenceExists && isAllChildAtributesApproved){

            // update/insert autoequivalent parts if not there
             bomDao.updateAutoMatchedTransformations(bomId);

             // update/insert autoequivalent alternates if there not there
             bomDao.updateAutoMatchedAlternatesTransformations(bomId);

             // update/insert autoequivalent Reference Designators if there not there
             bomDao.updateAutoMatchedRefDesTransformations(bomId);

            // update/insert autoequivalent Configurations if there not there
             bomDao.updateAutoMatchedConfigurationsTransformations(bomId);
        } else {
            message.raiseError("MFI_72062FB6628E471DA1E320C1B33A7A5C");
        }
   }

    public void insertMBom(String parentItemId,
                           String partNumber,
                           String partChange,
                           String manufacturingBomChange,
                           String parentManufacturingBomChange,
                           String findNumber,
                           Number quantity,
                           String dataSource,
                           String itemNotes) {
        // Shortest overload. Every user-defined field (UCF) is passed as null, and the call
        // delegates to the overload that takes bomId and bomLineId, with both also null.
        insertMBom(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, findNumber,
                quantity, dataSource, itemNotes, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void insertMBom(String parentItemId,
                           String partNumber,
                           String partChange,
                           String manufacturingBomChange,
                           String parentManufacturingBomChange,
                           String findNumber,
                           Number quantity,
                           String dataSource,
                           String itemNotes,
                           String ucfMbomVch1,
                           String ucfMbomVch2,
                           String ucfMbomVch3,
                           String ucfMbomVch4,
                           String ucfMbomVch5,
                           String ucfMbomVch6,
                           String ucfMbomVch7,
                           String ucfMbomVch8,
                           String ucfMbomVch9,
                           String ucfMbomVch10,
                           String ucfMbomVch11,
                           String ucfMbomVch12,
                           String ucfMbomVch13,
                           String ucfMbomVch14,
                           String ucfMbomVch15,
                           Number ucfMbomNum1,
                           Number ucfMbomNum2,
                           Number ucfMbomNum3,
                           Number ucfMbomNum4,
                           Number ucfMbomNum5,
                           String ucfMbomFlag1,
                           String ucfMbomFlag2,
                           String ucfMbomFlag3,
                           String ucfMbomFlag4,
                           String ucfMbomFlag5,
                           Date ucfMbomDate1,
                           Date ucfMbomDate2,
                           Date ucfMbomDate3,
                           Date ucfMbomDate4,
                           Date ucfMbomDate5) {
        // Adds null bomId and bomLineId and forwards to the next overload.
        insertMBom(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, findNumber,
                quantity, dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6,
                ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14,
                ucfMbomVch15, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2,
                ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
                null, null);
    }

    public void insertMBom(String parentItemId,
                           String partNumber,
                           String partChange,
                           String manufacturingBomChange,
                           String parentManufacturingBomChange,
                           String findNumber,
                           Number quantity,
                           String dataSource,
                           String itemNotes,
                           String ucfMbomVch1,
                           String ucfMbomVch2,
                           String ucfMbomVch3,
                           String ucfMbomVch4,
                           String ucfMbomVch5,
                           String ucfMbomVch6,
                           String ucfMbomVch7,
                           String ucfMbomVch8,
                           String ucfMbomVch9,
                           String ucfMbomVch10,
                           String ucfMbomVch11,
                           String ucfMbomVch12,
                           String ucfMbomVch13,
                           String ucfMbomVch14,
                           String ucfMbomVch15,
                           Number ucfMbomNum1,
                           Number ucfMbomNum2,
                           Number ucfMbomNum3,
                           Number ucfMbomNum4,
                           Number ucfMbomNum5,
                           String ucfMbomFlag1,
                           String ucfMbomFlag2,
                           String ucfMbomFlag3,
                           String ucfMbomFlag4,
                           String ucfMbomFlag5,
                           Date ucfMbomDate1,
                           Date ucfMbomDate2,
                           Date ucfMbomDate3,
                           Date ucfMbomDate4,
                           Date ucfMbomDate5,
                           String bomId,
                           String bomLineId) {
        // Inserts directly with no effectivity and no parent/child BOM numbers. The VCH255/VCH4000
        // fields and the line attributes are passed as null, and the stock unit of measure is
        // fixed to "EA".
        insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange,
                null, null, findNumber, quantity, dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
                ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12,
                ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, null, null, null, null, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3,
                ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1,
                ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, bomId, bomLineId, "EA");
    }

    public void insertMBomComponentPre(String parentItemId,
                                       String partNumber,
                                       String partChange,
                                       String manufacturingBomChange,
                                       String parentManufacturingBomChange,
                                       String parentBomNumber,
                                       String bomNumber,
                                       String findNumber,
                                       Number quantity,
                                       String dataSource,
                                       String itemNotes,
                                       String ucfMbomVch1,
                                       String ucfMbomVch2,
                                       String ucfMbomVch3,
                                       String ucfMbomVch4,
                                       String ucfMbomVch5,
                                       String ucfMbomVch6,
                                       String ucfMbomVch7,
                                       String ucfMbomVch8,
                                       String ucfMbomVch9,
                                       String ucfMbomVch10,
                                       String ucfMbomVch11,
                                       String ucfMbomVch12,
                                       String ucfMbomVch13,
                                       String ucfMbomVch14,
                                       String ucfMbomVch15,
                                       Number ucfMbomNum1,
                                       Number ucfMbomNum2,
                                       Number ucfMbomNum3,
                                       Number ucfMbomNum4,
                                       Number ucfMbomNum5,
                                       String ucfMbomFlag1,
                                       String ucfMbomFlag2,
                                       String ucfMbomFlag3,
                                       String ucfMbomFlag4,
                                       String ucfMbomFlag5,
                                       Date ucfMbomDate1,
                                       Date ucfMbomDate2,
                                       Date ucfMbomDate3,
                                       Date ucfMbomDate4,
                                       Date ucfMbomDate5,
                                       String effectivityType) {
        // Forwards with null for the three VCH255 and two VCH4000 fields.
        insertMBomComponentPre(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange,
                parentBomNumber, bomNumber, findNumber, quantity, dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2,
                ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
                ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, null, null, null, null, ucfMbomNum1,
                ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType);
    }

    public void insertMBomComponentPre(String parentItemId,
                                       String partNumber,
                                       String partChange,
                                       String manufacturingBomChange,
                                       String parentManufacturingBomChange,
                                       String parentBomNumber,
                                       String bomNumber,
                                       String findNumber,
                                       Number quantity,
                                       String dataSource,
                                       String itemNotes,
                                       String ucfMbomVch1,
                                       String ucfMbomVch2,
                                       String ucfMbomVch3,
                                       String ucfMbomVch4,
                                       String ucfMbomVch5,
                                       String ucfMbomVch6,
                                       String ucfMbomVch7,
                                       String ucfMbomVch8,
                                       String ucfMbomVch9,
                                       String ucfMbomVch10,
                                       String ucfMbomVch11,
                                       String ucfMbomVch12,
                                       String ucfMbomVch13,
                                       String ucfMbomVch14,
                                       String ucfMbomVch15,
                                       String ucfMbomVch2551,
                                       String ucfMbomVch2552,
                                       String ucfMbomVch2553,
                                       String ucfMbomVch40001,
                                       String ucfMbomVch40002,
                                       Number ucfMbomNum1,
                                       Number ucfMbomNum2,
                                       Number ucfMbomNum3,
                                       Number ucfMbomNum4,
                                       Number ucfMbomNum5,
                                       String ucfMbomFlag1,
                                       String ucfMbomFlag2,
                                       String ucfMbomFlag3,
                                       String ucfMbomFlag4,
                                       String ucfMbomFlag5,
                                       Date ucfMbomDate1,
                                       Date ucfMbomDate2,
                                       Date ucfMbomDate3,
                                       Date ucfMbomDate4,
                                       Date ucfMbomDate5,
                                       String effectivityType) {
        // Forwards with null for the serial, lot, exp, spool, line, phantom, opt-DC, program,
        // project, work location, BOM id, line number, BOM line id and unit of measure arguments.
        // This means bomId is always null from this path, so the BOM type lookup in the full
        // overload runs with a null id.
        insertMBomComponentPre(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange,
                parentBomNumber, bomNumber, findNumber, quantity, dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2,
                ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
                ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552,
                ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1,ucfMbomNum2, ucfMbomNum3, ucfMbomNum4,
                ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1,
                ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Full form of the component insert. It first validates the parent item and, for Part List
     * BOMs, rejects duplicate parts. It then either inserts directly (no effectivity type) or
     * checks effectivity against the BOM's phantom-kit flag and opens the UDV with every value.
     */
    public void insertMBomComponentPre(String parentItemId,
                                       String partNumber,
                                       String partChange,
                                       String manufacturingBomChange,
                                       String parentManufacturingBomChange,
                                       String parentBomNumber,
                                       String bomNumber,
                                       String findNumber,
                                       Number quantity,
                                       String dataSource,
                                       String itemNotes,
                                       String ucfMbomVch1,
                                       String ucfMbomVch2,
                                       String ucfMbomVch3,
                                       String ucfMbomVch4,
                                       String ucfMbomVch5,
                                       String ucfMbomVch6,
                                       String ucfMbomVch7,
                                       String ucfMbomVch8,
                                       String ucfMbomVch9,
                                       String ucfMbomVch10,
                                       String ucfMbomVch11,
                                       String ucfMbomVch12,
                                       String ucfMbomVch13,
                                       String ucfMbomVch14,
                                       String ucfMbomVch15,
                                       String ucfMbomVch2551,
                                       String ucfMbomVch2552,
                                       String ucfMbomVch2553,
                                       String ucfMbomVch40001,
                                       String ucfMbomVch40002,
                                       Number ucfMbomNum1,
                                       Number ucfMbomNum2,
                                       Number ucfMbomNum3,
                                       Number ucfMbomNum4,
                                       Number ucfMbomNum5,
                                       String ucfMbomFlag1,
                                       String ucfMbomFlag2,
                                       String ucfMbomFlag3,
                                       String ucfMbomFlag4,
                                       String ucfMbomFlag5,
                                       Date ucfMbomDate1,
                                       Date ucfMbomDate2,
                                       Date ucfMbomDate3,
                                       Date ucfMbomDate4,
                                       Date ucfMbomDate5,
                                       String effectivityType,
                                       String serialFlag,
                                       String lotFlag,
                                       String expFlag,
                                       String spoolFlag,
                                       String bomLineNumber,
                                       String phantomKit,
                                       String optDc1Flag,
                                       String optDc2Flag,
                                       String optDc3Flag,
                                       String optDc4Flag,
                                       String program,
                                       String project,
                                       String workLocation,
                                       String bomId,
                                       String lineNo,
                                       String bomLineId,
                                       String uom) {
        // The parent item is mandatory and is checked before any lookup, so a missing item fails
        // before the DAO is touched.
        this.validator.checkMandatoryField("Item", parentItemId);

        // only raise an error if parent alternate is a Part List.
        String bomType = this.bomDao.selectMBomRevisionBomType(bomId);
        // Only a Part List alternate (case-insensitive "PLIST") rejects a component part that
        // already exists on the BOM; other BOM types allow the same part more than once. A null
        // bomType never matches.
        if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
            raiseErrorIfComponentPartExists(partNumber, partChange, bomId);
        }
        // An empty effectivity type inserts the component at once with source "MBOM_COMPONENT".
        // Any other value goes through the phantom-kit check and the UDV screen instead.
        if (StringUtils.isEmpty(effectivityType)) {
            insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange,
                    parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity,
                    dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7,
                    ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
                    ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2,
                    ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                    ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, null,
                    null, null, null, lineNo, "MBOM_COMPONENT", serialFlag, lotFlag,
                    expFlag, spoolFlag, bomLineNumber, phantomKit, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program,
                    project, workLocation, bomId, bomLineId, uom);
        } else {
            // Starts empty so that, if the lookup fails and raiseError returns, the phantom check
            // below sees no "Y" and does not raise.
            String bomPhantomFlag = "";
            // Do a quick query to see if bom header item is a phantom kit or not
            try {
                // A missing BOM revision for this item and BOM id raises MFI_50100 with the part
                // number. The exception is logged at debug level only.
                Map bomInformationMap = bomDao.selectMbomRevisionInformation(parentItemId, bomId);
                bomPhantomFlag = (String) bomInformationMap.get("PHANTOM_KIT_FLAG");
            } catch (EmptyResultDataAccessException erdae) {
                logger.debug(erdae.getMessage(), erdae);
                this.message.raiseError("MFI_50100", partNumber);
            }
            // This is here to check to see if the component is trying to put an Effectivity associated
            // with it even though the BOM has the Phantom Kit Flag associated with it.  If the BOM has the
            // phantom flag, only date effectivity is allowed.
            checkCompEffIsOkWithBomPhantomFlag(effectivityType, bomPhantomFlag);

            // Dates are converted to localized date-time text up front; a null date keeps the
            // empty string so its key is still written with no value.
            String ucfMbomDate1String = "";
            String ucfMbomDate2String = "";
            String ucfMbomDate3String = "";
            String ucfMbomDate4String = "";
            String ucfMbomDate5String = "";
            if (ucfMbomDate1 != null) {
                ucfMbomDate1String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate1);
            }
            if (ucfMbomDate2 != null) {
                ucfMbomDate2String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate2);
            }
            if (ucfMbomDate3 != null) {
                ucfMbomDate3String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate3);
            }
            if (ucfMbomDate4 != null) {
                ucfMbomDate4String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate4);
            }
            if (ucfMbomDate5 != null) {
                ucfMbomDate5String = SoluminaUtils.toLocalizedDateTime(ucfMbomDate5);
            }
            // This local variable shadows the parameters field for the rest of this block.
            StringBuffer parameters = new StringBuffer();
            // Builds a comma-separated KEY=value list for the UDV. Keys must match the names the
            // screen reads, so renaming one here silently drops that value. Most values go through
            // wrapUtils.wrapValue; the rest go through wrapObject.
            parameters.append("ITEM_ID=" + wrapUtils.wrapValue(parentItemId))
                    .append(",COMPONENT_PART_NO=" + wrapUtils.wrapValue(partNumber))
                    .append(",PART_CHG=" + wrapUtils.wrapValue(partChange))
                    .append(",CHILD_MFG_BOM_CHG=" + wrapUtils.wrapValue(manufacturingBomChange))
                    .append(",MFG_BOM_CHG=" + wrapUtils.wrapValue(parentManufacturingBomChange))
                    .append(",FIND_NO=" + wrapUtils.wrapValue(findNumber))
                    .append(",QTY=" + quantity)
                    .append(",DATASOURCE=" + wrapUtils.wrapValue(dataSource))
                    .append(",ITEM_NOTES=" + wrapUtils.wrapValue(itemNotes))
                    .append(",UNIT_TYPE=" + wrapUtils.wrapValue(effectivityType))
                    .append(",UCF_MBOM_VCH1=" + wrapUtils.wrapValue(ucfMbomVch1))
                    .append(",UCF_MBOM_VCH2=" + wrapUtils.wrapValue(ucfMbomVch2))
                    .append(",UCF_MBOM_VCH3=" + wrapUtils.wrapValue(ucfMbomVch3))
                    .append(",UCF_MBOM_VCH4=" + wrapUtils.wrapValue(ucfMbomVch4))
                    .append(",UCF_MBOM_VCH5=" + wrapUtils.wrapValue(ucfMbomVch5))
                    .append(",UCF_MBOM_VCH6=" + wrapUtils.wrapValue(ucfMbomVch6))
                    .append(",UCF_MBOM_VCH7=" + wrapUtils.wrapValue(ucfMbomVch7))
                    .append(",UCF_MBOM_VCH8=" + wrapUtils.wrapValue(ucfMbomVch8))
                    .append(",UCF_MBOM_VCH9=" + wrapUtils.wrapValue(ucfMbomVch9))
                    .append(",UCF_MBOM_VCH10=" + wrapUtils.wrapValue(ucfMbomVch10))
                    .append(",UCF_MBOM_VCH11=" + wrapUtils.wrapValue(ucfMbomVch11))
                    .append(",UCF_MBOM_VCH12=" + wrapUtils.wrapValue(ucfMbomVch12))
                    .append(",UCF_MBOM_VCH13=" + wrapUtils.wrapValue(ucfMbomVch13))
                    .append(",UCF_MBOM_VCH14=" + wrapUtils.wrapValue(ucfMbomVch14))
                    .append(",UCF_MBOM_VCH15=" + wrapUtils.wrapValue(ucfMbomVch15))
                    .append(",UCF_MBOM_VCH255_1=" + wrapUtils.wrapValue(ucfMbomVch2551))
                    .append(",UCF_MBOM_VCH255_2=" + wrapUtils.wrapValue(ucfMbomVch2552))
                    .append(",UCF_MBOM_VCH255_3=" + wrapUtils.wrapValue(ucfMbomVch2553))
                    .append(",UCF_MBOM_VCH4000_1=" + wrapUtils.wrapValue(ucfMbomVch40001))
                    .append(",UCF_MBOM_VCH4000_2=" + wrapUtils.wrapValue(ucfMbomVch40002))
                    .append(",UCF_MBOM_NUM1=" + wrapUtils.wrapValue(ucfMbomNum1))
                    .append(",UCF_MBOM_NUM2=" + wrapUtils.wrapValue(ucfMbomNum2))
                    .append(",UCF_MBOM_NUM3=" + wrapUtils.wrapValue(ucfMbomNum3))
                    .append(",UCF_MBOM_NUM4=" + wrapUtils.wrapValue(ucfMbomNum4))
                    .append(",UCF_MBOM_NUM5=" + wrapUtils.wrapValue(ucfMbomNum5))
                    .append(",UCF_MBOM_FLAG1=" + wrapUtils.wrapValue(ucfMbomFlag1))
                    .append(",UCF_MBOM_FLAG2=" + wrapUtils.wrapValue(ucfMbomFlag2))
                    .append(",UCF_MBOM_FLAG3=" + wrapUtils.wrapValue(ucfMbomFlag3))
                    .append(",UCF_MBOM_FLAG4=" + wrapUtils.wrapValue(ucfMbomFlag4))
                    .append(",UCF_MBOM_FLAG5=" + wrapUtils.wrapValue(ucfMbomFlag5))
                    .append(",UCF_MBOM_DATE1=" + ucfMbomDate1String)
                    .append(",UCF_MBOM_DATE2=" + ucfMbomDate2String)
                    .append(",UCF_MBOM_DATE3=" + ucfMbomDate3String)
                    .append(",UCF_MBOM_DATE4=" + ucfMbomDate4String)
                    .append(",UCF_MBOM_DATE5=" + ucfMbomDate5String)
                    .append(",BOM_NO=" + wrapUtils.wrapValue(parentBomNumber))
                    .append(",CHILD_BOM_NO=" + wrapUtils.wrapValue(bomNumber))
                    .append(",SERIAL_FLAG=" + wrapObject(serialFlag))
                    .append(",LOT_FLAG=" + wrapObject(lotFlag))
                    .append(",EXP_FLAG=" + wrapObject(expFlag))
                    .append(",SPOOL_FLAG=" + wrapObject(spoolFlag))
                    .append(",PHANTOM_KIT_FLAG=" + wrapObject(phantomKit))
                    .append(",BOM_LINE_NO=" + wrapObject(bomLineNumber))
                    .append(",OPT_DC1_FLAG=" + wrapObject(optDc1Flag))
                    .append(",OPT_DC2_FLAG=" + wrapObject(optDc2Flag))
                    .append(",OPT_DC3_FLAG=" + wrapObject(optDc3Flag))
                    .append(",OPT_DC4_FLAG=" + wrapObject(optDc4Flag))
                    .append(",PROGRAM=" + wrapObject(program))
                    .append(",PROJECT=" + wrapObject(project))
                    .append(",WORK_LOC=" + wrapObject(workLocation))
                    .append(",BOM_ID=" + wrapObject(bomId))
                    .append(",BOM_LINO_NO=" + wrapObject(lineNo))
                    .append(",BOM_LINE_ID=" + wrapObject(bomLineId))
                    .append(",STOCK_UOM=" + wrapObject(uom));

            // With a non-empty effectivity type nothing is inserted directly; the row is handed to
            // a UDV screen via showUdv with the "Insert" action, so persisting depends on what
            // that screen does with the parameter string.
            this.event.showUdv("MFI_DFD4D8C9D79F48F98B4163438776DD23",
                    "Insert",
                    LanguageUtils.getMessage("insert.update.mfg.bom.component"),
                    null,
                    parameters.toString());
        }
    }

    /**
     * Raises an error only when all three hold: an effectivity type is given, the BOM phantom flag
     * is exactly "Y", and the type is not "DATE". For example, type "SERIAL" with flag "Y" fails;
     * type "DATE" with flag "Y" passes; any type with flag "N" or null passes.
     */
    protected void checkCompEffIsOkWithBomPhantomFlag(String effectivityType, String bomPhantomFlag) {
        if (StringUtils.isNotEmpty(effectivityType) && SoluminaUtils.stringEquals(bomPhantomFlag, "Y") && !SoluminaUtils.stringEquals(effectivityType, "DATE")) {
            this.message.raiseError("MFI_56B2D99662A74B5B9A7F6355C39615F7");
        }
    }

    public void insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, 
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,  Number ucfMbomNum1, Number ucfMbomNum2, 
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, 
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2, 
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom, 
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom) {

    	// This overload takes no 255 or 4000 length text fields and passes null for all five of
    	// them. It returns nothing, discarding the new component id.
    	insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, 
    			parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity, 
    			dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, 
    			ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, 
    			ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, 
    			null, null, null, null, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, 
    			ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, 
    			ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom, 
    			effectivityThru, effectivityFromDate, effectivityThruDate, lineNo, calledFrom);
	}

    public void insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom) {

    	// The extended fields from serialFlag through bomLineId are passed as null. The unit of
    	// measure defaults to "EA", so the mandatory UOM check passes.
    	insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, 
    			parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity, 
    			dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, 
    			ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, 
    			ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, 
    			ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, 
    			ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
    			ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
    			effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, 
    			lineNo, calledFrom, null, null, null, null, null, null, null, null, null, null, null, null, null, 
    			null, null, "EA");
	}

	@Override
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String bomLineNumber, String phantomKit,
			String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String program,
			String project, String workLocation, String bomId, String bomLineId,String uom) {
		
		// This overload takes no alternate group, so altGroup is passed as null.
		return insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, 
				parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity, 
				dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, 
				ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, 
				ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, 
				ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, 
				ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
				ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
				effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, 
				lineNo, calledFrom,serialFlag,lotFlag,expFlag,spoolFlag,bomLineNumber,phantomKit,
				optDc1Flag,optDc2Flag,optDc3Flag,optDc4Flag,program,project,workLocation,bomId,bomLineId,uom, null);
		
	}

	@Override
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,  Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String bomLineNumber, String phantomKit,
			String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String program,
			String project, String workLocation, String bomId, String bomLineId,String uom,String altGroup) {
		
		// This overload takes no component id, so null is passed and a new id is drawn from the
		// sequence.
		return insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, 
				parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity, 
				dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, 
				ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, 
				ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, 
				ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, 
				ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
				ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
				effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, 
				lineNo, calledFrom,serialFlag,lotFlag,expFlag,spoolFlag,bomLineNumber,phantomKit,
				optDc1Flag,optDc2Flag,optDc3Flag,optDc4Flag,program,project,workLocation,bomId,bomLineId,uom,altGroup,null);
		
	}

	@Override
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,  Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String bomLineNumber, String phantomKit,
			String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String program,
			String project, String workLocation, String bomId, String bomLineId,String uom,String altGroup,String bomComponentId) {
		
		if(StringUtils.isEmpty(bomLineId)) {
			
			// A missing line id is filled from the BOM's "N/A" line, which is created if absent,
			// so every component row gets a line before the insert.
			bomLineId = getBomLineId(partNumber, bomId, bomLineId);
		}
		
		// Only PLIST revisions reject a part already present as a component; other BOM types allow
		// the same part on several rows.
		if(StringUtils.equalsIgnoreCase(bomDao.selectMBomRevisionBomType(bomId), "PLIST")) {
			
			raiseErrorIfComponentPartExists(partNumber, partChange, bomId);
		}

		String userName = ContextUtil.getUsername();
		String itemId;
		// The privilege is checked before any field validation, so a user without MBOM_UPDATE gets
		// that error first.
		validator.checkUserPrivilege("MBOM_UPDATE");
		validator.checkMandatoryField("Part No", partNumber, "MFI_53568");
		validator.checkMandatoryField("UOM", uom, "MFI_53568");
		String obsoleteFlag = "";
		String bomProgram = "";
		String bomPhantomFlag = "";
		String locationId = "";
		String bomSubtype = "";		
		String bomType = "";
		
		// The part change must be defaulted before the item lookup, because items with no change
		// are looked up under "N/A".
		partChange = getPartChangeIfItIsEmpty(partChange);
		itemId = itemDao.selectItemId(partNumber, partChange);
		
		if(StringUtils.isEmpty(itemId)){
			
			message.raiseError("MFI_54773");
		}
		
		raiseErrorIfEffectivityNotOkWithPhantomFlag(parentItemId, effectivityType);
		
		try {
			
			Map<String, Object> bomInformationMap = bomDao.selectMbomRevisionInformation(parentItemId, bomId);
			bomType = (String) bomInformationMap.get("BOM_TYPE");
			bomSubtype = (String) bomInformationMap.get("BOM_SUBTYPE");
			locationId = (String) bomInformationMap.get("LOCATION_ID");
			obsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
			bomPhantomFlag = (String) bomInformationMap.get("PHANTOM_KIT_FLAG");
			bomProgram = (String) bomInformationMap.get("PROGRAM");
		}catch(EmptyResultDataAccessException erdae) {
			
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_50100",partNumber);
		}
		
		// The revision's phantom kit flag is read in the try block above, so this check needs that
		// lookup to have succeeded.
		checkCompEffIsOkWithBomPhantomFlag(effectivityType, bomPhantomFlag);
		if (StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")){
				    
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", parentBomNumber,
					parentManufacturingBomChange);
		}
		
		// The returned BOM id is stored with the row as the latest component BOM id.
		String latestComBomId = validatePhantomKitFlag(phantomKit, bomId, itemId, bomType, bomSubtype, 
				locationId, bomProgram);
		
		// A null quantity skips the length check. The next check also accepts null and rejects
		// only negative values.
		if (quantity != null) {
			
		    validator.checkStringLength(quantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH, "MFI_4F7288FE06DA469D992839CF363EF793");
		}
		validator.checkIsValueNotNullAndLessThanZero("MFI_3826A7D3F23F417580296F2A99D62BEA", quantity);

		checkBOMStatusIsOk(serialFlag, bomId, uom, quantity);
		checkBomCompIsOK(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, 
				bomNumber, bomId, itemId, bomType);

		// Empty MBOM change and BOM number are stored as "N/A", but only after checkBomCompIsOK
		// has seen the values as passed.
		manufacturingBomChange = StringUtils.defaultIfEmpty(manufacturingBomChange, "N/A");
		bomNumber = StringUtils.defaultIfEmpty(bomNumber, "N/A");
		// Effectivity is either a from/thru value pair or a from/thru date pair, never both. With
		// no type, or type DATE, the value pair is blanked.
		if (StringUtils.isEmpty(effectivityType) || SoluminaUtils.stringEquals(effectivityType, "DATE")){
			
		    effectivityFrom = "";
		    effectivityThru = "";
		}

		// With no type, or any type other than DATE, the date pair is nulled. With no type both
		// pairs end up empty before the range check.
		if (StringUtils.isEmpty(effectivityType) || !SoluminaUtils.stringEquals(effectivityType, "DATE")){
			
		    effectivityFromDate = null;
		    effectivityThruDate = null;
		}
		effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);

		if(StringUtils.isEmpty(bomComponentId)) {
			// A caller-supplied component id is kept as given, which lets a known id be reused;
			// otherwise the next value of the shared sequence is drawn. The id is drawn only after
			// every check has passed, so a rejected insert consumes no sequence value.
			bomComponentId = soluminaSequence.nextStringValue();
		}
		
		// This replaces the location read from the BOM revision. The revision's location is used
		// only for the phantom kit check above, and the stored row takes the location of the given
		// work location.
		locationId = locDeptCentrDao.selectLocationId(workLocation);
		bomDao.insertMBom(bomComponentId, itemId, parentItemId, userName, findNumber,quantity, itemNotes, 
				dataSource, true, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, 
			ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, 
			ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
			ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, 
			ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, 
			ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom, effectivityThru,
			effectivityFromDate, effectivityThruDate, serialFlag, lotFlag, expFlag, spoolFlag,
			phantomKit,optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, project, 
			locationId,bomId, bomLineId,latestComBomId, uom,altGroup,"N");
		
		// This must run after the insert, because it is given the new component id and the row has
		// to exist first.
		insertLineComponentToPlanAfterInsertPhantomComp(calledFrom, bomId, bomComponentId);
		
		// This returns the generated or supplied component id, so callers can refer to the new
		// row.
		return bomComponentId;
	}

	protected void raiseErrorIfEffectivityNotOkWithPhantomFlag(String parentItemId, String effectivityType) {
		
		// Only value-based effectivity is limited by phantom kits. DATE effectivity and an empty
		// type skip the lookup.
		if(StringUtils.isNotEmpty(effectivityType) && !StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {
			
			Map<String, Object> checkEffTypeIsValidWithPhantom =  bomDao.isEffOkWithPhantomFlag(parentItemId);

			// A non-empty result means a parent in the structure conflicts. The error names that
			// parent's part number and change.
			if(checkEffTypeIsValidWithPhantom.size() > 0) {
				
				Map<String,Object> partInfo = bomDao.selectPartInformation((String) checkEffTypeIsValidWithPhantom.get("PARENT_ITEM_ID"));
				message.raiseError("MFI_67B3125913E34AB1B4AFCFCF2F8EF94C", (String) partInfo.get("PART_NO"),(String) partInfo.get("PART_CHG"));
			}
		}
	}

	protected void raiseErrorIfComponentPartExists(String partNumber, String partChange, String bomId) {
		
		// The lookup is case-insensitive here, unlike the item lookup in the main insert.
		String itemId = bomDao.selectItemIdNotCaseSensitive(partNumber, partChange);
		if (bomDao.pbomComponentPartExists(itemId, bomId))   {
		
			message.raiseError("MFI_66D39775104E45B687D11E93076A39E0", partNumber, partChange);
		}
	}

	/**
	 * The incoming bomLineId is overwritten by the lookup result. Lookup failures of any kind are
	 * only logged, so a missing or failed line lookup falls through to creating a new "N/A" line.
	 */
	protected String getBomLineId(String partNumber, String bomId, String bomLineId) {
		
		String lineNo = "N/A"; // lineNo is always "N/A" here
		try {
			Map<String, Object> bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
			bomLineId = (String)bomLineMap.get("BOM_LINE_ID");
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		if(StringUtils.isEmpty(bomLineId)) {
			
			// This creates the "N/A" line with no optional attributes and returns its id.
			bomLineId = insertMBomLine(partNumber, bomId, lineNo,null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null);
		}
		
		return bomLineId;
	}

	/**
	 * Null and empty both map to "N/A". Any other value is returned unchanged.
	 */
	protected String getPartChangeIfItIsEmpty(String partChange) {
		
		if(StringUtils.isEmpty(partChange)) {
			
			partChange = "N/A";  // Default part Chg is N/A
		}
		
		return partChange;
	}

    /**
     * Validates phantomKitFlag
     * 
     * @param phantomKit
     *            to validate
     * @param bomId
     *            of the BOM
     * @param itemId
     *            of the BOM
     * @param bomType
     *            of the BOM
     * @param bomSubtype
     *            of the BOM
     * @param locationId
     *            of the part
     * @param program
     *            of the build
     * @return BOM_ID of the part
     */
    protected String validatePhantomKitFlag(String phantomKit, String bomId,
            String itemId, String bomType, String bomSubtype,
            String locationId, String program) {
        // The two trailing "Y" arguments and the false flag select the latest matching component
        // BOM for this item, type, subtype, location and program.
        Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(itemId,
                bomType, bomSubtype, locationId, false, null, program, "Y",
                "Y");
        // An empty result map means no matching component BOM, which becomes "" rather than null
        // so the emptiness check and the return value stay non-null.
        String latestComBomId = compBomMap.isEmpty() ? "" : (String) compBomMap.get(
                "BOM_ID");
        // Only a phantom kit flagged "Y" requires a component BOM; a non-phantom line with no
        // match passes through and returns "".
        if (StringUtils.isEmpty(latestComBomId)
                && StringUtils.equalsIgnoreCase(phantomKit, "Y")) {
            message.raiseError("MFI_24D4B7D9A3BE403AA9FC89C40D816ED3");
        }
        // Runs even when no BOM was found, so the check receives "" in that case.
        checkComponenOrAlternateWithNonDateEffectivityExists(phantomKit, latestComBomId);
        return latestComBomId;
    }

    /**
     * Inserts the succeeding phantom components into the authored lines of
     * each predecessor line, when called from MBOM_COMPONENT.
     * 
     * @param calledFrom
     *            caller of the process
     * @param bomId
     *            of the BOM
     * @param bomComponentId
     *            of the component
     */
    protected void insertLineComponentToPlanAfterInsertPhantomComp(
            String calledFrom, String bomId, String bomComponentId) {

        // Any other caller leaves the plan untouched; the comparison is exact, unlike the
        // case-insensitive checks used elsewhere in this class.
        if (SoluminaUtils.stringEquals(calledFrom, "MBOM_COMPONENT")) {
            List predecessorList = bomDao.selectPredecessorPhantomComponent(
                    bomId, bomComponentId);// Select predecessor, bomid
            // bomLineId
            Iterator predecessorListIterator = predecessorList.listIterator();
            String predecessorBomId = "";
            String predecessorBomLineId = "";
            String succeedingBomCompId;
            while (predecessorListIterator.hasNext()) {
                Map row = (Map) predecessorListIterator.next();
                predecessorBomId = (String) row.get("BOM_ID");
                predecessorBomLineId = (String) row.get("BOM_LINE_ID");
                // The succeeding list depends only on bomId and bomComponentId, so the same query
                // is repeated for every predecessor row and each predecessor line receives the
                // same set of components.
                List succeedingList = bomDao
                        .selectsucceedingPhantomComponent(bomId, bomComponentId);
                Iterator succeedingListIterator = succeedingList
                        .listIterator();
                // Reset per predecessor so a value from the previous predecessor never carries
                // over when the succeeding list is empty.
                succeedingBomCompId = "";
                while (succeedingListIterator.hasNext()) {
                    Map succeedingRow = (Map) succeedingListIterator.next();
                    succeedingBomCompId = (String) succeedingRow
                            .get("BOM_COMP_ID");
                    /*
                     * Insert component with bomlineid and its predecessor
                     * bomlineid
                     */
                    insertBomCompInAuthoredLines(predecessorBomId,
                            predecessorBomLineId, succeedingBomCompId, null);
                }
            }
        }
    }

    /**
     * Checks if a component can be added to the bom perspective.
     * 
     * @param parentItemId
     *            of the parent component
     * @param partNumber
     *            of the part
     * @param partChange
     *            of the part
     * @param manufacturingBomChange
     *            of the part
     * @param parentManufacturingBomChange
     *            of the parent component
     * @param bomNumber
     *            of the part
     * @param bomId
     *            of the part
     * @param itemId
     *            of the part
     * @param bomType
     *            of the part
     */
    protected void checkBomCompIsOK(String parentItemId, String partNumber,
            String partChange, String manufacturingBomChange,
            String parentManufacturingBomChange, String bomNumber,
            String bomId, String itemId, String bomType) {

        // BOM-level checks apply only when both the manufacturing BOM change and the BOM number
        // are present and neither is "N/A"; otherwise only the cyclic check below runs.
        if (StringUtils.isNotEmpty(manufacturingBomChange)
                && StringUtils.isNotEmpty(bomNumber)
                && !SoluminaUtils.stringEquals(manufacturingBomChange, "N/A")
                && !SoluminaUtils.stringEquals(bomNumber, "N/A")) {

            boolean manufacturingBomExists = bomDao
                    .selectMBomRevisionExists(bomId);
            if (!manufacturingBomExists) {
                message.raiseError("MFI_54008", partNumber + " " + partChange);
            }
            
            // Called directly on the DAO result, so that query must return a non-null flag for a
            // BOM that passed the existence check.
            if (bomDao.selectMBomObsoleteRecordFlag(bomId).equalsIgnoreCase(
                    "Y")) {
                message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64",
                        partNumber, manufacturingBomChange);
            }

            String componentBomType = bomDao.selectMBomRevisionBomType(bomId);

            // A component BOM must have the same type as the BOM it is placed in; the order of
            // arguments in the message is component type, then expected type.
            if (!SoluminaUtils.stringEquals(bomType, componentBomType)) {
                message.raiseError("MFI_CD43AED68FE74C129E4CE301889377EE",
                        componentBomType, bomType);
            }
        }

        // The cyclic relation check runs for every component, including "N/A" BOMs, so a part
        // cannot become its own ancestor through the parent item.
        String bomCyclicRelation = planOfd.bomCyclicRelationCheck(itemId,
                manufacturingBomChange, parentItemId, parentManufacturingBomChange);
        if (SoluminaUtils.stringEquals(bomCyclicRelation, "Y")) {
            message.raiseError("MFI_54511");
        }
    }

    /**
     * Insert BOM component line to its predecessor
     * 
     * @param bomId
     * @param bomComponentId
     * @param calledFrom
     */
    public void insertBomCompInAuthoredLines(String bomId,
            String bomComponentId, String calledFrom) {
        String predecessorBomId = "";
        String predecessorBomLineId = "";
        // Each predecessor row names a BOM line that uses this BOM as a phantom; the component is
        // propagated into plans authored against those lines.
        List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId,
                bomComponentId);// Select predecessor, bomid bomLineId
        Iterator predecessorListIterator = predecessorList.listIterator();
        while (predecessorListIterator.hasNext()) {
            Map row = (Map) predecessorListIterator.next();
            predecessorBomId = (String) row.get("BOM_ID");
            predecessorBomLineId = (String) row.get("BOM_LINE_ID");
            // For REF_DES and Update callers the old copy of the component is deleted first so the
            // following insert does not leave duplicates; plain inserts skip the delete.
            if (StringUtils.equalsIgnoreCase(calledFrom, "REF_DES")
                    || StringUtils.equalsIgnoreCase(calledFrom, "Update"))
                // Delete existing BOM_COMP_ID in Document
                deleteCompFromAuthoredLine(predecessorBomId,
                        predecessorBomLineId, bomComponentId, "PART");

            // Insert equivalent components from bomcomponent
            insertBomCompInAuthoredLines(predecessorBomId, predecessorBomLineId,
                    bomComponentId, calledFrom);
        }
    }

    /**
     * Insert BOM component line to its predecessor
     * 
     * @param bomId
     * @param bomLineId
     * @param bomComponentId
     * @param calledFrom
     */
    public void insertBomCompInAuthoredLines(String bomId, String bomLineId,
            String bomComponentId, String calledFrom) {
        // Returns every plan operation/step authored against this BOM line with PART type; each
        // row carries the plan keys and the build context used below.
        List authoredBomLines = bomDao.selectPlanForLine(bomId, bomLineId,
                "PART");
        // Both conditions test the same thing; no rows means nothing is inserted.
        if (authoredBomLines.size() > 0 && !authoredBomLines.isEmpty()) {
            Iterator itr = authoredBomLines.iterator();
            while (itr.hasNext()) {
                Map map = (Map) itr.next();
                String planId = (String) map.get("PLAN_ID");
                Number planVersion = (Number) map
                        .get("PLAN_VERSION");
                Number planRevision = (Number) map
                        .get("PLAN_REVISION");
                Number planAlterations = (Number) map
                        .get("PLAN_ALTERATIONS");
                Number planUpdtNumber = (Number) map
                .get("PLAN_UPDT_NO");
                String operationNumber = (String) map.get("OPER_NO");
                Number operKey = (Number) map
                        .get("OPER_KEY");
                Number operUpdtNo = (Number) map
                .get("OPER_UPDT_NO");
                String partAction = (String) map.get("PART_ACTION");
                String orientationFlag = (String) map
                        .get("ORIENTATION_FLAG");
                String crossOrderFlag = (String) map
                        .get("CROSS_ORDER_FLAG");

                String stepNumber = (String) map.get("STEP_NO");

                String optionalFlag = (String) map.get("OPTIONAL_FLAG");
                String referenceId = (String) map.get("REF_ID");
                String blockId = (String) map.get("BLOCK_ID");

                String buildPartNumber = (String) map.get("PART_NO");
                String buildPartChange = (String) map.get("PART_CHG");
                String buildItemType = (String) map.get("ITEM_TYPE");
                String buildItemSubType = (String) map
                .get("ITEM_SUBTYPE");
                String program = (String) map.get("PROGRAM");

                String bomChange = (String) map.get("MFG_BOM_CHG");
                String bomNumber = (String) map.get("BOM_NO");
                String itemId = (String) map.get("MBOM_ITEM_ID");
                // The item id is wrapped so insertStepItems can receive it as an output parameter;
                // it is created fresh for each authored row.
                OutputParameter outItemId = new OutputParameter();
                outItemId.setValue(itemId);

                // operKey and operUpdtNo are dereferenced here, so every authored row must have
                // non-null OPER_KEY and OPER_UPDT_NO. The "LINE" mode with bomLineId and
                // bomComponentId restricts the result to the given component on that line.
                List bomCompList = selectMBOMPartsForTab(planId, planUpdtNumber,
                        planVersion, planRevision, planAlterations, operationNumber,
                        buildPartNumber, buildPartChange, buildItemType,
                        buildItemSubType, program, bomChange, bomNumber, null,
                        bomId, operKey.toString(),
                        operUpdtNo.toString(), "LINE", bomLineId,
                        bomComponentId);

                if (!bomCompList.isEmpty()) {
                    Iterator bomCompItr = bomCompList.iterator();
                    while (bomCompItr.hasNext()) {
                        Map planCompMap = (Map) bomCompItr.next();
                        String referenceDesignation = (String) planCompMap
                                .get("REF_DES");
                        Number referenceDesignationPreferredRank =  (Number) planCompMap
                                .get("REF_DES_PREF_RANK");
                        Number quantity = (Number) planCompMap.get("ITEM_QTY");
                        String findNumber = (String) planCompMap.get("FIND_NO");
                        String itemNotes = (String) planCompMap
                                .get("ITEM_NOTES");
                        String serialFlag = (String) planCompMap
                                .get("SERIAL_FLAG");
                        String lotFlag = (String) planCompMap.get("LOT_FLAG");
                        String expFlag = (String) planCompMap.get("EXP_FLAG");
                        String spoolFlag = (String) planCompMap
                                .get("SPOOL_FLAG");
                        String overConsumptionFlag = (String) planCompMap
                                .get("OVER_CONSUMPTION_FLAG");
                        String effectivityType = (String) planCompMap
                                .get("UNIT_TYPE");
                        String effectivityFrom = (String) planCompMap
                                .get("EFF_FROM");
                        String effectivityThru = (String) planCompMap
                                .get("EFF_THRU");
                        java.util.Date effectivityFromDate = (java.util.Date) planCompMap
                                    .get("EFF_FROM_DATE");
                        java.util.Date effectivityThruDate = (java.util.Date) planCompMap
                                    .get("EFF_THRU_DATE");
                        String bomLineNumber = (String) planCompMap
                                .get("BOM_LINE_NO");
                        String uom = (String) planCompMap.get("STOCK_UOM");
                        String partNumber = (String) planCompMap
                                .get("MBOM_PART_NO");
                        String partChange = (String) planCompMap
                                .get("MBOM_PART_CHG");
                        String itemSubtype = (String) planCompMap
                                .get("MBOM_ITEM_SUBTYPE");
                        String standardPartFlag = (String) planCompMap
                                .get("STANDARD_PART_FLAG");
                        String phantomParent = (String) planCompMap
                                .get("PHANTOM_KIT_PART_NO");
                        String bomCompId = (String) planCompMap
                                .get("BOM_COMP_ID");
                        String partTitle = (String) planCompMap
                                .get("PART_TITLE");

                        // The long run of null arguments leaves those step item attributes unset;
                        // the final "BOM" marks the row as coming from a BOM line, and bomLineId
                        // ties it back to the authored line.
                        step.insertStepItems(planId, planVersion, planRevision,
                        planAlterations, operationNumber, partNumber,
                        partChange, referenceDesignation,
                        referenceDesignationPreferredRank, findNumber, quantity,
                        partAction, itemNotes, serialFlag, lotFlag, expFlag,
                        spoolFlag,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        overConsumptionFlag, orientationFlag, crossOrderFlag,
                        null, null, null,
                        stepNumber, optionalFlag,
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        outItemId, referenceId, blockId,
                        null, null, null, null, null, null,
                        effectivityType, effectivityFrom, effectivityThru,
                        effectivityFromDate, effectivityThruDate, itemSubtype,
                        partTitle, standardPartFlag,
                        null,
                        bomLineNumber, phantomParent,
                        null,
                        bomCompId,
                        null, null,
                        uom, 
                        bomLineId,
                        "BOM");
                    }
                }

            }
        }

    }

    /**
     * Delete BOM component line if its empty in authored lines
     * 
     * @param bomId
     * @param bomLineId
     * @param bomComponentId
     * @param componentType
     */
    protected void deleteCompFromAuthoredLine(String bomId,
            String bomLineId, String bomComponentId, String componentType) {
        // PART components live in SFPL_STEP_ITEMS, anything else in SFPL_STEP_TOOL
        List list = planDao.selectSlideInformation(bomId, bomLineId, 
        		bomComponentId, 
        		(SoluminaUtils.stringEquals(componentType, "PART") ? "SFPL_STEP_ITEMS" : "SFPL_STEP_TOOL"), componentType);
        // Each row is a slide that embeds a reference to the component; those references are
        // removed before the component rows themselves.
        Iterator itr = list.listIterator();
        while (itr.hasNext()) {
            Map map = (Map) itr.next();
            String slideId = (String) map.get("SLIDE_ID");
            String slideEmbeddedRefId = (String) map.get("SLIDE_EMBEDDED_REF_ID");

            // A missing reference is not an error here; it is logged at debug level and the loop
            // continues with the next slide.
            try {
                stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
        // Uses the same table choice as the select above, so PART rows are removed from
        // SFPL_STEP_ITEMS and all other types from SFPL_STEP_TOOL.
        planDao.deleteAuthoredBomCompInPlan(bomId, bomLineId, bomComponentId, 
        		(SoluminaUtils.stringEquals(componentType, "PART") ? "SFPL_STEP_ITEMS" : "SFPL_STEP_TOOL"), componentType);
    }

    /**
     * Delete documents from authored lines if bom line or BOM component is
     * deleted that is used in illustration reference. This function will use to
     * delete line from plan document.
     * 
     * @param bomId
     * @param bomLineId
     * @param objectId
     */
    @Override
    public void deleteDocumentsFromAuthoredLines(String bomId, String bomLineId, String objectId) {
        List stepDocList = planDao.selectStepDocumentsForAuthoredLine(bomId, bomLineId,
                objectId, "ILLUSTRATION");
        // The null test comes after isEmpty is called, so a null list would fail before reaching
        // it; the DAO must return a list.
        if (!stepDocList.isEmpty() && stepDocList != null) {
            Iterator stepDocItr = stepDocList.iterator();
            while (stepDocItr.hasNext()) {
                Map map = (Map) stepDocItr.next();
                String planId = (String) map.get("PLAN_ID");
                Number planVersion = (Number) map
                        .get("PLAN_VERSION");
                Number planRevision = (Number) map
                        .get("PLAN_REVISION");
                Number planAlterations = (Number) map
                        .get("PLAN_ALTERATIONS");
                Number operationKey = (Number) map
                        .get("OPER_KEY");
                Number stepKey = (Number) map.get("STEP_KEY");
                Number stepUpdateNumber = (Number) map
                        .get("STEP_UPDT_NO");
                String referenceId = (String) map.get("REF_ID");
                // The classification depends only on objectId, yet it is read again for every step
                // document row.
                Map objectInfo = slideDao.selectObjectClassification(objectId);
                String objectTag = (String) objectInfo.get("OBJECT_TAG");
                Number objectRevision = (Number) objectInfo
                        .get("OBJECT_REV");

                // Removes the illustration reference from each step before the document rows below
                // are deleted.
                slide.removeIllustrationReference(planId, planVersion,
                        planRevision, planAlterations, operationKey, stepKey,
                        stepUpdateNumber, referenceId, objectId, objectTag,
                        objectRevision);

            }
        }
        // Step document rows are deleted after the loop, so each slide reference is removed while
        // its row still exists; the plan-level documents go last.
        planDao.deleteStepDocumentsForAuthoredLine(bomId, bomLineId,
                objectId, "ILLUSTRATION");
        planDao.deletePlanDocumentsForAuthoredLine(bomId, bomLineId, objectId);
    }

    public String insertUpdateMbomRelatedTool(String bomId, String buildItemId, String bomComponentToolId,
            String toolNumber, String toolChange, Number quantity, String dataSource, String itemNotes,
            String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
            String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8,
            String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
            String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551,
            String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
            Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4,
            Number ucfMbomNum5,

            String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4,
            String ucfMbomFlag5, java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3,
            java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, String effectivityType, String effectivityFrom,
            String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
            String serialFlag, String expFlag, String program, String project, String workLocation,
            String transactionType, String bomLineNo, String bomLineId, String calledFrom) {
        final String userName = ContextUtil.getUsername();
        String obsoleteFlag = "";
        String mfgBomStatus = "";

        // Privilege is checked before any lookup or write.
        validator.checkUserPrivilege("MBOM_UPDATE");

        validator.checkMandatoryField("Tool Number", toolNumber, "MFI_53568");
        validator.checkMandatoryField("Quantity", quantity == null ? null : quantity.toString(),
                "MANDATORY_FIELD");

        // An empty revision is replaced before the item lookup, so an item stored under the
        // default revision is found.
        toolChange = this.getPartChangeIfItIsEmpty(toolChange);

        String itemId = itemDao.selectItemId(toolNumber, toolChange);
        if (StringUtils.isEmpty(itemId)) {
            message.raiseError("MFI_0C0DC177ED124A8BB4EA591B5CDA2508");
        }

        String parentBomNumber = "";
        String parentManufacturingBomChange = "";

        // A BOM that cannot be found for this build item raises an error; otherwise the status and
        // obsolete flag read here drive the checks below.
        try {
            Map bomInformationMap = bomDao.selectMbomRevisionInformation(buildItemId, bomId);
            obsoleteFlag = (String)bomInformationMap.get("OBSOLETE_RECORD_FLAG");
            parentBomNumber = (String)bomInformationMap.get("BOM_NO");
            parentManufacturingBomChange = (String)bomInformationMap
                    .get("MFG_BOM_CHG");

            mfgBomStatus = (String)bomInformationMap.get("MFG_BOM_STATUS");

        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            message.raiseError("MFI_EF127BEA60F748A88F5D1A60979B6D00");
        }

        // obsoleteFlag starts as "" so this compare cannot throw when the query returned no flag
        // value.
        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            // Obsolete record flag is set for MFG_BOM_ID of MFG_BOM with parentBomNumber {0} and
            // parentManufacturingBomChange {1},
            // so add components against it not allowed.
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", parentBomNumber,
                    parentManufacturingBomChange);
        }

        String partNumber = null;
        // A failed lookup leaves partNumber null; it is only used when an "N/A" line has to be
        // created.
        try {
            Map partMap = bomDao.selectPartNumberAndPartChangeForItem(buildItemId);
            partNumber = (String)partMap.get("PART_NO");
        } catch (Exception e) {
            logger.debug(e.getMessage(), e);
        }

        // For updates the line id is always derived from bomLineNo, overriding any bomLineId the
        // caller passed.
        if (StringUtils.equalsIgnoreCase(transactionType, "Update")) {
            Map bomLineInfoMap = bomDao.selectBomLineId(bomLineNo, bomId);
            bomLineId = (String)bomLineInfoMap.get("BOM_LINE_ID");
        }

        // A tool with no BOM line is parked on the "N/A" line of the BOM, which is created on
        // first use so every tool row has a bomLineId.
        if (StringUtils.isEmpty(bomLineId)) {
            String lineNo = "N/A";
            try {
                Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
                bomLineId = (String)bomLineMap.get("BOM_LINE_ID");
            } catch (Exception e) { // In case of EmptyResultDataAccess Exception
                logger.debug(e.getMessage(), e);
            }
            if (StringUtils.isEmpty(bomLineId)) {
                // Insert N/A line
                bomLineId = insertMBomLine(partNumber, bomId, lineNo, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null);
            }

        }
        // Quantity can not be less than zero and the BOM must not be complete or cancelled
        validateQuantityAndBomStatus(quantity, itemId, mfgBomStatus);

        // Clear the effectivity values that do not apply to the effectivity type
        if (StringUtils.isEmpty(effectivityType)) {
            effectivityFrom = "";
            effectivityThru = "";

            effectivityFromDate = null;
            effectivityThruDate = null;

        } else if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
            effectivityFrom = "";
            effectivityThru = "";
        } else {
            effectivityFromDate = null;
            effectivityThruDate = null;
        }
        // This will raise an error if the check doesn't pass.
        effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
                effectivityThruDate);
        String locationId = "";
        // An empty work location leaves locationId as "" instead of doing a lookup.
        if (StringUtils.isNotEmpty(workLocation)) {
            locationId = locDeptCentrDao.selectLocationId(workLocation);
        }

        String oldBomLineId = null;

        // An "Insert" transaction, or "InsUpdDel" with no bomComponentToolId, creates a new tool
        // row; every other transaction type is treated as an update of an existing row.
        if (!StringUtils.equalsIgnoreCase(transactionType, "Insert")
                && !(StringUtils.equalsIgnoreCase(transactionType, "InsUpdDel")
                        && StringUtils.isEmpty(bomComponentToolId))) {

            // The update branch needs a tool id; a transaction type that matches neither test here
            // (for example "Delete") changes nothing and the incoming bomComponentToolId is
            // returned as is.
            if (StringUtils.contains(transactionType, "Update")
                    || StringUtils.equalsIgnoreCase(transactionType, "InsUpdDel")
                            && StringUtils.isNotEmpty(bomComponentToolId)) {

                try {
                    Map bomCompToolMap = bomDao.selectMBomTools(bomComponentToolId, bomId);
                    oldBomLineId = (String)bomCompToolMap.get("BOM_LINE_ID");
                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }

                bomDao.updateMbomTool(bomComponentToolId, bomId, quantity, serialFlag, expFlag, effectivityType,
                        effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
                        itemNotes, locationId, program, project, bomLineId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3,
                        ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
                        ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551,
                        ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2,
                        ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                        ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
                        userName, itemId);

                // Both branches call deleteCompFromAuthoredLine; when the line has moved, the tool
                // is removed from the plan steps of the old line so it is not left authored under
                // two lines before being re-added under the new one.
                if (SoluminaUtils.stringEquals(bomLineId, oldBomLineId)) {
                    deleteCompFromAuthoredLine(bomId, bomLineId, bomComponentToolId, "TOOL");
                } else {
                    deleteCompFromAuthoredLine(bomId, oldBomLineId, bomComponentToolId, "TOOL");
                }
                // Populate mbom tool in plan step
                insertBOMToolInAuthoredLines(bomId, bomLineId, bomComponentToolId);
            }
        } else {
            String newBomComponentToolId = soluminaSequence.nextStringValue();

            // In a copy from an imported BOM the existing tool row is moved onto a fresh sequence
            // id, and the incoming id is reused for the new row, so the copy keeps the id callers
            // already hold.
            if (SoluminaUtils.stringEquals(calledFrom, "Copy from Imported BOM Tool No")) {
                bomDao.updateBomComponentToolId(bomId, newBomComponentToolId, bomComponentToolId);
                newBomComponentToolId = bomComponentToolId; // Use the same Id for a copy to BOM.
            }

            bomDao.insertMbomTool(newBomComponentToolId, itemId, bomId, quantity, serialFlag,
                    expFlag, dataSource, effectivityType, effectivityFrom, effectivityThru,
                    effectivityFromDate, effectivityThruDate, itemNotes, locationId, program,
                    project, bomLineId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
                    ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
                    ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
                    ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,
                    ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4,
                    ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                    ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4,
                    ucfMbomDate5, userName);

            // A caller that passed an id keeps that id in the return value; only an empty input
            // gets the newly generated one.
            if (StringUtils.isEmpty(bomComponentToolId)) {
                bomComponentToolId = newBomComponentToolId;
            }
            // Populate mbom tool in plan step
            insertBOMToolInAuthoredLines(bomId, bomLineId, bomComponentToolId);
        }
        return bomComponentToolId;
    }

    /**
     * Rejects over-long, non-integer where the unit requires it, or negative quantities, and any
     * edit to a BOM whose status is COMPLETE or CANCEL.
     */
    protected void validateQuantityAndBomStatus(Number quantity, String itemId, String mfgBomStatus) {
        // Quantity can not be less than zero
        BigDecimal quantityDouble = new BigDecimal(0);
        // A null quantity is validated as 0, so the length and negative checks pass; the integer
        // check still receives the original null.
        if (quantity != null) {
            quantityDouble = ConversionUtils.toBigDecimal(quantity);
        }

        // The length limit applies to the BigDecimal text, e.g. 12.500 counts as six characters.
        validator.checkStringLength(quantityDouble.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
                "MFI_4F7288FE06DA469D992839CF363EF793");

        boolean integerFlagExists = itemDao.selectIsUnitOfMeasureInteger(itemId, "ANY", "ANY");

        this.validateIntegerQuantity(quantity, integerFlagExists);

        validator.checkIsValueLessThanZero("MFI_3826A7D3F23F417580296F2A99D62BEA", quantityDouble);

        // A completed BOM cannot be edited
        if (StringUtils.equalsIgnoreCase(mfgBomStatus, "COMPLETE")) {
            message.raiseError("MFI_53588");
        }
        // Status for BOM shall not be cancel
        if (StringUtils.equalsIgnoreCase(mfgBomStatus, "CANCEL")) {
            message.raiseError("MFI_EC4DF35BF9E7407B9CF3F2869E569422");
        }
    }

    /**
     * Raises an error when invalidIntegerQuantity reports the quantity breaks the item's integer
     * unit-of-measure rule.
     */
    protected void validateIntegerQuantity(Number quantity, boolean integerFlagExists) {
        final boolean value = this.invalidIntegerQuantity(quantity,  integerFlagExists);
        if (value == true) {
            message.raiseError("MFI_50681");
        }
    }

    /**
     * Copies the BOM tool into every plan step authored against this BOM line, using the tool rows
     * filtered to this line and tool id.
     */
    public void insertBOMToolInAuthoredLines(String bomId, String bomLineId, String bomComponentToolId) {
        String bomLineNo = null;
        List authoredBomLines = bomDao.selectPlanForLine(bomId, bomLineId, "TOOL");

        if ((authoredBomLines.size() > 0) && !authoredBomLines.isEmpty()) {
            Iterator itr = authoredBomLines.iterator();
            while (itr.hasNext()) {
                Map map = (Map)itr.next();
                String planId = (String)map.get("PLAN_ID");
                Number planVersion = (Number)map.get("PLAN_VERSION");
                Number planRevision = (Number)map.get("PLAN_REVISION");
                Number planUpdtNumber = (Number)map.get("PLAN_UPDT_NO");
                Number planAlterations = (Number)map.get("PLAN_ALTERATIONS");
                String bomChange = (String)map.get("MFG_BOM_CHG");
                String operationNumber = (String)map.get("OPER_NO");
                // OPER_KEY must be present on every row; a null value would throw here.
                String operKey = ((Number)map.get("OPER_KEY")).toString();
                Number operUpdtNo = (Number)map.get("OPER_UPDT_NO");
                String stepNumber = (String)map.get("STEP_NO");
                String referenceId = (String)map.get("REF_ID");
                String blockId = (String)map.get("BLOCK_ID");
                bomLineNo = (String)map.get("BOM_LINE_NO");

                List toolList = this.selectMBOMToolsForTab(planId, planVersion, planRevision, planUpdtNumber,
                        planAlterations, bomId, bomChange, null, operationNumber, operKey, operUpdtNo, "LINE",
                        bomLineId, bomComponentToolId);

                if (!toolList.isEmpty()) {
                    Iterator toolItr = toolList.iterator();
                    while (toolItr.hasNext()) {
                        Map row = (Map)toolItr.next();
                        String toolItemId = (String)row.get("MBOM_ITEM_ID");
                        String toolNumber = (String)row.get("MBOM_PART_NO");
                        String toolChange = (String)row.get("MBOM_PART_CHG");
                        String serialFlag = (String)row.get("SERIAL_FLAG");
                        String expirationFlag = (String)row.get("EXP_FLAG");
                        String toolNotes = (String)row.get("ITEM_NOTES");
                        Number quantity = (Number)row.get("ITEM_QTY");
                        String orientationFlag = (String)row.get("ORIENTATION_FLAG");
                        String crossOrderFlag = (String)row.get("CROSS_ORDER_FLAG");
                        String optionalFlag = (String)row.get("OPTIONAL_FLAG");
                        String overUsedFlag = (String)row.get("OVER_CONSUMPTION_FLAG");
                        String bomCompToolId = (String)row.get("BOM_COMP_TOOL_ID");

                        // IGNORE_PLAN_STATUS lets the step insert run regardless of plan status;
                        // the finally block clears the flag even when the insert fails, so it
                        // never leaks into later work on the same user context.
                        try {
                            ContextUtil.getUser().getContext().set(
                                    "IGNORE_PLAN_STATUS", "Y");
                            // Tools are always inserted at step level ("STEP").
                            step.insertStepTool(planId, planVersion, planRevision, planAlterations, operationNumber,
                                    stepNumber, toolNumber, toolChange, serialFlag, expirationFlag,
                                    StringUtils.upperCase("Step"), toolNotes, quantity, null, null, null, null, null,
                                    null, orientationFlag, crossOrderFlag, optionalFlag, referenceId, blockId, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, overUsedFlag, null, null, bomCompToolId, bomLineNo, bomLineId);
                        }
                        finally {
                            ContextUtil.getUser().getContext().set(
                                    "IGNORE_PLAN_STATUS", null);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void insertBOMDocumentInAuthoredLines(String bomId, String bomLineId, String objectId) {

        List authoredBomLines = bomDao.selectPlanForLine(bomId, bomLineId, "ILLUSTRATION");

        if ((authoredBomLines.size() > 0) && !authoredBomLines.isEmpty()) {
            Iterator itr = authoredBomLines.iterator();
            while (itr.hasNext()) {
                Map map = (Map)itr.next();
                String planId = (String)map.get("PLAN_ID");
                Number planVersion = (Number)map.get("PLAN_VERSION");
                Number planRevision = (Number)map.get("PLAN_REVISION");
                Number planUpdtNumber = (Number)map.get("PLAN_UPDT_NO");
                Number planAlterations = (Number)map.get("PLAN_ALTERATIONS");
                String operationNumber = (String)map.get("OPER_NO");
                Number operKey = (Number)map.get("OPER_KEY");
                Number stepKey = (Number)map.get("STEP_KEY");
                String stepNumber = (String)map.get("STEP_NO");
                String referenceId = (String)map.get("REF_ID");
                String blockId = (String)map.get("BLOCK_ID");
                String bomLineNo = (String)map.get("BOM_LINE_NO");
                String partNumber = (String)map.get("PART_NO");
                String partChange = (String)map.get("PART_CHG");
                String itemType = (String)map.get("ITEM_TYPE");
                String itemSubtype = (String)map.get("ITEM_SUBTYPE");
                String program = (String)map.get("PROGRAM");

                // The flag is set and cleared per plan so that a failure on one plan still resets
                // it.
                try {
                    ContextUtil.getUser().getContext().set(
                            "IGNORE_PLAN_STATUS", "Y");
                    slide.insertMMObjectsToPlanOperation(planId, planVersion, planRevision,
                            planAlterations, operationNumber, stepNumber, operKey, stepKey,
                            objectId, referenceId, blockId, partNumber, partChange, itemType,
                            itemSubtype, program, StringUtils.upperCase("Step"), null, bomId, "LINE", bomLineNo, planUpdtNumber);
                }
                finally {
                    ContextUtil.getUser().getContext().set(
                            "IGNORE_PLAN_STATUS", null);
                }

            }
        }

    }

    /**
     * Short form for callers with only part data; every optional BOM attribute is null and
     * isAffectedToResultingMapping is "N". The manufacturingBomChange argument is not passed on.
     */
    public void insertRevisionPre(String partNumber, String partChange, String itemType,
            String itemSubtype, String manufacturingBomChange) {
        this.insertRevisionPre(partNumber, partChange, itemType, itemSubtype, null, null, null, null,
                null, null, null, "N", null);
    }

    @Override
    public void insertRevisionPre(String partNumber, String partChange, String itemType,
                                   String itemSubtype, final String manufacturingBomType,
           java.util.Date manufacturingBomDate, String tag, String bomSubType,
           String releasePackageId, String changeRequestId, String plannedActionId,
           String isAffectedToResultingMapping, String location) {

        validator.checkUserPrivilege("MBOM_UPDATE");

        // Part number is mandatory
        validator.checkMandatoryField("Part No", partNumber,
                "MFI_7771A3578E8F0FDDE04400144FA7B7D2");

        partChange = this.getPartChangeIfItIsEmpty(partChange);

        String itemId = setItemIdOrRaiseErrorIfItemDoesNotExists(partNumber, partChange);

        String phantomKit = itemDao.selectPhantomStatus(itemId);

        // A new BOM always starts at change 1.
        String manufacturingBomChange = NumberUtils.INTEGER_ONE.toString();
        // Only a "PLIST" type is limited to one BOM per part; other types skip this check.
        if (StringUtils.equalsIgnoreCase(manufacturingBomType, "PLIST")) {
            raiseErrorIfPBomExists(partNumber, partChange, itemId);
        }

        // The BOM number is taken from the BOM_NO_GEN auto-number before the insert screen is
        // shown, so the screen opens with a number already filled in.
        String bomNumber = bomNumberGenerator
                .generateNumberUsingAutoNumber("BOM_NO_GEN");

        String manufacturingBomDateParam = setMbomRevDate();

        // The default workflow is worked out from the original bomSubType before the next line may
        // clear it.
        String defaultWorkFlow = setDefaultWorkFlow(manufacturingBomType, bomSubType);

        bomSubType = this.ifWorkflowExistsThenSetBomSubTypeToNull(manufacturingBomType, bomSubType);

        showInsertBOMUdv(partNumber, partChange, itemType, itemSubtype, manufacturingBomType, tag,
                bomSubType, releasePackageId, changeRequestId, plannedActionId,
                isAffectedToResultingMapping, location, itemId, phantomKit, bomNumber,
                manufacturingBomChange, manufacturingBomDateParam, defaultWorkFlow);

    }

    /**
     * Builds the comma-separated NAME=value parameter string for the insert BOM screen and opens
     * it through the event service.
     */
    protected void showInsertBOMUdv(String partNumber, String partChange, String itemType,
            String itemSubtype, final String manufacturingBomType, String tag,
            final String bomSubType, String releasePackageId, String changeRequestId,
            String plannedActionId, String isAffectedToResultingMapping, String location,
            String itemId, String phantomKit, String bomNumber, String manufacturingBomChange,
            String manufacturingBomDateParam, String defaultWorkFlow) {
        final StringBuffer parameters = new StringBuffer();

        // Most values go through wrapValue; MBOM_REV_DATE, @Tag and
        // IS_AFFECTED_TO_RESULTING_MAPPING are appended as given, so manufacturingBomDateParam
        // must already be in the form the screen expects.
        parameters.append("ITEM_NO=" + wrapUtils.wrapValue(partNumber))
                .append(",ITEM_REV=" + wrapUtils.wrapValue(partChange))
                .append(",MFG_BOM_CHG=" + wrapUtils.wrapValue(manufacturingBomChange))
                .append(",BOM_NO=" + wrapUtils.wrapValue(bomNumber))
                .append(",ITEM_ID=" + wrapUtils.wrapValue(itemId))
                .append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType))
                .append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubtype))
                .append(",PART_NO=" + wrapUtils.wrapValue(partNumber))
                .append(",PART_CHG=" + wrapUtils.wrapValue(partChange))
                .append(",PHANTOM_KIT_FLAG=" + wrapUtils.wrapValue(phantomKit))
                .append(",BOM_TYPE=" + wrapUtils.wrapValue(manufacturingBomType))
                .append(",MBOM_REV_DATE=" + manufacturingBomDateParam)
                .append(",BOM_SUBTYPE=" + wrapUtils.wrapValue(bomSubType))
                .append(",WORK_FLOW=" + wrapUtils.wrapValue(defaultWorkFlow))
                .append(",@Tag=" + tag).append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
                .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
                .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
                .append(",IS_AFFECTED_TO_RESULTING_MAPPING=" + isAffectedToResultingMapping)
                .append(",COMMENTS=").append(",PROGRAM=")
                .append(",WORK_LOC=" + wrapUtils.wrapValue(location))
                .append(",@SqlSourceName=DispatchSqlSource");

        event.showUdv("MFI_1003709", "Insert",
                LanguageUtils.getMessage("insert.bill.of.material"), null, parameters.toString());

    }

	protected String ifWorkflowExistsThenSetBomSubTypeToNull(String txtMfgBomType, String lovManufacturingBomSubType)
	{
		// The subtype is kept only when a workflow exists for this BOM type and subtype pair;
		// otherwise null is returned.
		boolean blnWorkFlowExists = documentTypeDao.selectWorkFlowExists(txtMfgBomType, lovManufacturingBomSubType);
		if(!blnWorkFlowExists)
		{
			lovManufacturingBomSubType = null;
		}
		return lovManufacturingBomSubType;
	}

	/**
	 * This method return Work Flow, if its exists, otherwise returns empty String
	 */
	protected String setDefaultWorkFlow(String txtMfgBomType, String lovManufacturingBomSubType)
	{
		String txtWorkFlow="";
		try{
		// With no default workflow row the empty string is returned, not null.
		Map defaultWorkFlowMap=bomDao.selectDefaultWorkFlow(txtMfgBomType, lovManufacturingBomSubType);
		txtWorkFlow = (String)defaultWorkFlowMap.get("WORK_FLOW");
		}catch(EmptyResultDataAccessException e){
			logger.debug(e.getMessage(),e);
		}

		return txtWorkFlow;

	}

	protected String setMbomRevDate()
	{

		String manufacturingBomDateParam = null;
		// The date is formatted with the session date mask and parsed back, then the start time is
		// appended. With a mask that has no time fields this drops the time of day, for example
		// system time 14:32 becomes the start of the same day.
		SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
	    manufacturingBomDateParam = formatter.format(dateUtils.selectDBSystemDate());
		java.util.Date tempMfgDateDate = null;
		try {
			tempMfgDateDate = SoluminaUtils.parseDate(manufacturingBomDateParam);
		} catch (ParseException parseException) {
			logger.debug(parseException.getMessage(), parseException);
			// raiseError is expected to stop processing here; if it returned normally, the null
			// date would be passed to appendStartTime.
			message.raiseError ("MFI_C836B35943E843668055C8183126E756", parseException.getMessage(),parameters.getClientSessionParameter("@DATE_MASK"));
		}
		tempMfgDateDate = dateUtils.appendStartTime(tempMfgDateDate);
		manufacturingBomDateParam=formatter.format(tempMfgDateDate);
		return manufacturingBomDateParam;

	}

	public String insertRevision(String partNumberParam, String partChangeParam,
			String manufacturingBomChangeParam, String commentsParameter,
			String udvNameVch1,
			String udvNameVch2,
			String udvNameVch3,
			String udvNameVch4,
			String udvNameVch5,
			String udvNameVch6,
			String udvNameVch7,
			String udvNameVch8,
			String udvNameVch9,
			String udvNameVch10,
			String udvNameVch11,
			String udvNameVch12,
			String udvNameVch13,
			String udvNameVch14,
			String udvNameVch15,
			String udvNameVch2551,
			String udvNameVch2552,
			String udvNameVch2553,
			String udvNameVch40001,
			String udvNameVch40002,
			Number udvNameNum1,
			Number udvNameNum2,
			Number udvNameNum3,
			Number udvNameNum4,
			Number udvNameNum5,
			String udvNameFlag1,
			String udvNameFlag2,
			String udvNameFlag3,
			String udvNameFlag4,
			String udvNameFlag5,
			java.util.Date udvNameDate1,
			java.util.Date udvNameDate2,
			java.util.Date udvNameDate3,
			java.util.Date udvNameDate4,
			java.util.Date udvNameDate5,
			String udvMfgBomPositionalOptions,
			String udvMfgBomAltBomNo,
			String udvMfgBomProgram,
			String udvMfgBomLoc,
			String udvMfgBomTypeId,
			String udvMfgBomProject,
			String udvMfgBomGrp1,
			String udvMfgBomGrp2,
			java.util.Date udvMfgBomRevisionDate,
			String udvMbomRevNameVch1,
			String udvMbomRevNameVch2,
			String udvMbomRevNameVch3,
			String udvMbomRevNameVch4,
			String udvMbomRevNameVch5,
			String udvMbomRevNameVch6,
			String udvMbomRevNameVch7,
			String udvMbomRevNameVch8,
			String udvMbomRevNameVch9,
			String udvMbomRevNameVch10,
			String udvMbomRevNameVch11,
			String udvMbomRevNameVch12,
			String udvMbomRevNameVch13,
			String udvMbomRevNameVch14,
			String udvMbomRevNameVch15,
			String udvNameVch2551p,
			String udvNameVch2552p,
			String udvNameVch2553p,
			String udvNameVch40001p,
			String udvNameVch40002p,
			Number udvMbomRevNameNum1,
			Number udvMbomRevNameNum2,
			Number udvMbomRevNameNum3,
			Number udvMbomRevNameNum4,
			Number udvMbomRevNameNum5,
			java.util.Date udvMbomRevNameDate1,
			java.util.Date udvMbomRevNameDate2,
			java.util.Date udvMbomRevNameDate3,
			java.util.Date udvMbomRevNameDate4,
			java.util.Date udvMbomRevNameDate5,
			String udvMbomRevFlag1,
			String udvMbomRevFlag2,
			String udvMbomRevFlag3,
			String udvMbomRevFlag4,
			String udvMbomRevFlag5,
			String chbParentDifferent,
			String chbPhantomKit,
			String lovManufacturingBomSubType,
			String lovWorkflow,
			String txtParentBomID,
			String mbomCopyComponent,
			String mbomCopyRelDoc,
			String mbomCopyRelTool,
			String mbomObsoleteRecord,
			String txtChangeRequestID,
			String txtPlannedActionID,
			String txtPWPId,
			String calledFrom,
			String ebomId,
			String associateChange) {

		// Delegates with isCalledFromBisService set to false and mbomCopyRelEffectivities set to
		// "Y".
		return insertRevision(partNumberParam, partChangeParam, manufacturingBomChangeParam, commentsParameter, udvNameVch1, udvNameVch2, udvNameVch3, udvNameVch4, udvNameVch5, udvNameVch6, udvNameVch7, udvNameVch8, udvNameVch9, udvNameVch10, udvNameVch11, udvNameVch12, udvNameVch13, udvNameVch14, udvNameVch15, udvNameVch2551, udvNameVch2552, udvNameVch2553, udvNameVch40001, udvNameVch40002, udvNameNum1, udvNameNum2, udvNameNum3, udvNameNum4, udvNameNum5, udvNameFlag1, udvNameFlag2, udvNameFlag3, udvNameFlag4, udvNameFlag5, udvNameDate1, udvNameDate2, udvNameDate3, udvNameDate4, udvNameDate5, udvMfgBomPositionalOptions, udvMfgBomAltBomNo, udvMfgBomProgram, udvMfgBomLoc, udvMfgBomTypeId, udvMfgBomProject, udvMfgBomGrp1, udvMfgBomGrp2, udvMfgBomRevisionDate, udvMbomRevNameVch1, udvMbomRevNameVch2, udvMbomRevNameVch3, udvMbomRevNameVch4, udvMbomRevNameVch5, udvMbomRevNameVch6, udvMbomRevNameVch7, udvMbomRevNameVch8, udvMbomRevNameVch9, udvMbomRevNameVch10, udvMbomRevNameVch11, udvMbomRevNameVch12, udvMbomRevNameVch13, udvMbomRevNameVch14, udvMbomRevNameVch15, udvNameVch2551p, udvNameVch2552p, udvNameVch2553p, udvNameVch40001p, udvNameVch40002p, udvMbomRevNameNum1, udvMbomRevNameNum2, udvMbomRevNameNum3, udvMbomRevNameNum4, udvMbomRevNameNum5, udvMbomRevNameDate1, udvMbomRevNameDate2, udvMbomRevNameDate3, udvMbomRevNameDate4, udvMbomRevNameDate5, udvMbomRevFlag1, udvMbomRevFlag2, udvMbomRevFlag3, udvMbomRevFlag4, udvMbomRevFlag5, chbParentDifferent, chbPhantomKit, lovManufacturingBomSubType, lovWorkflow, txtParentBomID, mbomCopyComponent, mbomCopyRelDoc, mbomCopyRelTool, mbomObsoleteRecord, txtChangeRequestID, txtPlannedActionID, txtPWPId, calledFrom, ebomId, associateChange, false,"Y");
	}

	/**
	 * Short form of insertRevision for callers that hold only the part, its MBOM change and a
	 * comment. Every other field is passed as null, the same as the short form of updateRevision;
	 * the engineering document id is not used, as in updateRevision. The mandatory BOM type, subtype
	 * and workflow checks of the full form still apply.
	 */
	@Override
	public String insertRevision(String partNumber, String partChange, String manufacturingBomChange,
			String engineeringDocumentId, String comments) {
		return insertRevision(partNumber, partChange, manufacturingBomChange, comments, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Creates a new manufacturing BOM revision. Returns null when the latest revision
	 * of the parent BOM is neither complete nor cancelled.
	 */
	public String insertRevision(String partNumberParam, String partChangeParam,
			String manufacturingBomChangeParam, String commentsParameter,
			String udvNameVch1,
			String udvNameVch2,
			String udvNameVch3,
			String udvNameVch4,
			String udvNameVch5,
			String udvNameVch6,
			String udvNameVch7,
			String udvNameVch8,
			String udvNameVch9,
			String udvNameVch10,
			String udvNameVch11,
			String udvNameVch12,
			String udvNameVch13,
			String udvNameVch14,
			String udvNameVch15,
			String udvNameVch2551,
			String udvNameVch2552,
			String udvNameVch2553,
			String udvNameVch40001,
			String udvNameVch40002,
			Number udvNameNum1,
			Number udvNameNum2,
			Number udvNameNum3,
			Number udvNameNum4,
			Number udvNameNum5,
			String udvNameFlag1,
			String udvNameFlag2,
			String udvNameFlag3,
			String udvNameFlag4,
			String udvNameFlag5,
			java.util.Date udvNameDate1,
			java.util.Date udvNameDate2,
			java.util.Date udvNameDate3,
			java.util.Date udvNameDate4,
			java.util.Date udvNameDate5,
			String udvMfgBomPositionalOptions,
			String udvMfgBomAltBomNo,
			String udvMfgBomProgram,
			String udvMfgBomLoc,
			String udvMfgBomTypeId,
			String udvMfgBomProject,
			String udvMfgBomGrp1,
			String udvMfgBomGrp2,
			java.util.Date udvMfgBomRevisionDate,
			String udvMbomRevNameVch1,
			String udvMbomRevNameVch2,
			String udvMbomRevNameVch3,
			String udvMbomRevNameVch4,
			String udvMbomRevNameVch5,
			String udvMbomRevNameVch6,
			String udvMbomRevNameVch7,
			String udvMbomRevNameVch8,
			String udvMbomRevNameVch9,
			String udvMbomRevNameVch10,
			String udvMbomRevNameVch11,
			String udvMbomRevNameVch12,
			String udvMbomRevNameVch13,
			String udvMbomRevNameVch14,
			String udvMbomRevNameVch15,
			String udvMbomRevNameVch2551p,
			String udvMbomRevNameVch2552p,
			String udvMbomRevNameVch2553p,
			String udvMbomRevNameVch40001p,
			String udvMbomRevNameVch40002p,
			Number udvMbomRevNameNum1,
			Number udvMbomRevNameNum2,
			Number udvMbomRevNameNum3,
			Number udvMbomRevNameNum4,
			Number udvMbomRevNameNum5,
			java.util.Date udvMbomRevNameDate1,
			java.util.Date udvMbomRevNameDate2,
			java.util.Date udvMbomRevNameDate3,
			java.util.Date udvMbomRevNameDate4,
			java.util.Date udvMbomRevNameDate5,
			String udvMbomRevFlag1,
			String udvMbomRevFlag2,
			String udvMbomRevFlag3,
			String udvMbomRevFlag4,
			String udvMbomRevFlag5,
			String chbParentDifferent,
			String chbPhantomKit,
			String lovManufacturingBomSubType,
			String lovWorkflow,
			String txtParentBomID,
			String mbomCopyComponent,
			String mbomCopyRelDoc,
			String mbomCopyRelTool,
			String mbomObsoleteRecord,
			String txtChangeRequestID,
			String txtPlannedActionID,
			String txtPWPId,
			String calledFrom,
			String ebomId,
			String associateChange,
			boolean isCalledFromBisService,
			String mbomCopyRelEffectivities
			)
	{

		String mfgBomNoId = null;
		String previousBomId = null;
		String previousBomStatus=null;
		String txtPrevMfgBomType = null;
		String txtPrevMBomChange = null;
		String txtPrevItemNo = null;
		String txtPrevPositionFlag = null;
		String txtPrevPartNo = null;
		String txtPrevPartChange = null;
		String txtPrevItemNoId1 = null;
		java.util.Date txtPrevMbomRevDate = null;
		String bomId = null;
		String taskType = null;
		String queueType = null;
		String securityGroup = null;
		String commodityJurisdiction = null;
		String commodityClassification = null;
		Map partInformation = null;
		String externalPlmNo = null;
		boolean locationChanged = false;
		Map eBomInformationMap = new HashMap<>();
		// A null revision date falls back to the database system date, so the insert and the
		// finalize step always receive a non-null date.
		udvMfgBomRevisionDate=udvMfgBomRevisionDate!=null?udvMfgBomRevisionDate:(dateUtils.selectDBSystemDate());
		boolean allowBisService=false;

			//Previous BOM information
			if(StringUtils.isNotEmpty(txtParentBomID))
			{
				Map map = null;
				// The parent ID is first swapped for the BOM_ID of the parent's latest revision;
				// if that lookup finds nothing, the given ID is kept, so the status checked below
				// is the latest revision's status.
				mfgBomNoId=setLatestBomId(txtParentBomID);
				try{
					map = bomDao.selectBomInfo(mfgBomNoId);
					externalPlmNo =(String)map.get("EXTERNAL_PLM_NO");
					previousBomStatus=(String)map.get("MFG_BOM_STATUS");
					previousBomId = (String)map.get("BOM_ID");
					txtPrevItemNo = (String)map.get("BOM_NO");
					txtPrevMBomChange = (String)map.get("MFG_BOM_CHG");
					txtPrevMfgBomType = (String)map.get("BOM_TYPE");
					txtPrevMbomRevDate = (java.util.Date)map.get("MBOM_REV_DATE");
					txtPrevPartNo = (String)map.get("PART_NO");
					txtPrevPartChange = (String)map.get("PART_CHG");
					txtPrevItemNoId1 = (String)map.get("ITEM_ID");

					//A BOM with an external PLM number may only be revised outside BIS when it originates from an EBOM
					if(StringUtils.isNotEmpty(externalPlmNo) && !isCalledFromBisService){
						// The check looks only at BOM_NO from the parent row, so a parent row
						// without BOM_NO is judged by what mbomRevisionOriginsFromEbom returns for
						// null.
						if(isNotMbomOrNotCreatedFromEbom(map)){
							message.raiseError ("MFI_084E6FA4AE414545BD1F3D14975B7007", udvMfgBomTypeId);
						}else{
							// allowBisService is set only on this path, and it alone decides
							// whether the external PLM number is copied onto the new revision; in
							// every other case null is inserted instead.
							allowBisService=true;
						}
					}

				}catch(EmptyResultDataAccessException ex){
					logger.debug(ex.getMessage(), ex);
				}

			}

			// Privileges and mandatory fields are validated after the parent lookup, so a parent
			// whose external PLM number blocks revision raises its error before these checks run.
			validatePrivsAndMandatoryFields(partNumberParam, udvMfgBomTypeId, lovManufacturingBomSubType, lovWorkflow, txtChangeRequestID, txtPWPId);

			// The part change is normalised here, before the item lookup and the PBOM check, so
			// both use the same value that is later passed on to finalizeRevisionInsertion.
			partChangeParam = getPartChangeIfItIsEmpty(partChangeParam);

			String itemId = setItemIdOrRaiseErrorIfItemDoesNotExists(partNumberParam, partChangeParam);
			Number pbomRevision = getLatestPBomRevisionAndRaiseErrorIfPBomExists(partNumberParam, partChangeParam, udvMfgBomAltBomNo, udvMfgBomTypeId, txtParentBomID, itemId);
			boolean pbomRevisionInProcessStatusExists = bomDao.pbomRevInProcesStatusExists(itemId);
			Map bomNolevelInformation = null;
			// The location ID is resolved once and used both for the change check against the
			// parent BOM number and for the insert.
			String bomLocationId = getLocationId(udvMfgBomLoc);

			//BOM number level information is needed when revising from a parent BOM
			if(StringUtils.isNotEmpty(txtParentBomID)){
				List<Map<String,Object>> mbomNoLevelInfoList = bomDao.selectMbomNoLevelInformation(txtParentBomID);
				// An empty list leaves bomNolevelInformation null, locationChanged false and the
				// security and commodity fields null; with a parent ID present they are not filled
				// from the part or the EBOM later either.
				if(!mbomNoLevelInfoList.isEmpty()){
					bomNolevelInformation  = mbomNoLevelInfoList.get(0);
					commodityJurisdiction = (String)bomNolevelInformation.get("COMMODITY_JURISDICTION");
					commodityClassification = (String)bomNolevelInformation.get("COMMODITY_CLASSIFICATION");
					securityGroup = (String)bomNolevelInformation.get("SECURITY_GROUP");
					raiseErrorIfBomTypeDoNotMatch((String)bomNolevelInformation.get("BOM_TYPE"), udvMfgBomTypeId, partNumberParam, partChangeParam);
					// Any difference in location, subtype or program from the parent BOM number
					// forces a new BOM number below.
					locationChanged = isLocationOrSubtypeOrProgramChanged(bomNolevelInformation, bomLocationId, lovManufacturingBomSubType, udvMfgBomProgram);
				}
			}

			//New BOM number when location, subtype or program changed
			if(locationChanged){
				// A new BOM number is generated and the parent links are cleared, so the revision
				// is inserted as the first of a new BOM number; both IDs become empty strings, so
				// later isEmpty checks treat the parent as absent.
				udvMfgBomAltBomNo = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
				txtParentBomID = "";
				mfgBomNoId = "";
				message.showMessage("MFI_D1D8462740784C5E9F8B1A9CF22C805A");
			}else{
				// Returns null when the parent revision is neither COMPLETE nor CANCEL (compared
				// case-insensitively). No row is inserted; parameters for the existing open
				// revision are generated instead.
				if(StringUtils.isNotEmpty(txtParentBomID) && !StringUtils.equalsIgnoreCase(previousBomStatus,"COMPLETE")
						&& !StringUtils.equalsIgnoreCase(previousBomStatus,"CANCEL")){
					generateParametersAndShowUdvForBom(txtChangeRequestID,txtPlannedActionID , txtPWPId, mfgBomNoId, txtPrevPartNo, txtPrevPartChange, txtPrevItemNoId1);
					return null;//return if Parent Bom is not empty and bom Status is not Complete or cancel
				}
				// Runs only when the BOM number is kept, so a cyclic-relationship check is never
				// made against a parent that was just detached.
				checkForCyclicRelationship(previousBomId, txtPrevItemNoId1, itemId);
			}

			// Called after the parent ID may have been cleared, so a location change is handled as
			// having no previous BOM change.
			manufacturingBomChangeParam = checkAndGetManufacturingBomChangeIfEmpty(manufacturingBomChangeParam,txtParentBomID ,txtPrevMBomChange);

			updateBomNoRelatedFieldsIfChanged(udvMfgBomAltBomNo,udvMfgBomProject,udvMfgBomGrp1,udvMfgBomGrp2,bomNolevelInformation);

			//Get TaskType and QueueType
			taskType = getTaskType(udvMfgBomTypeId, lovManufacturingBomSubType, lovWorkflow);
			queueType = getQueueType(calledFrom, taskType);


			//New Bom ID for insertion
			bomId = soluminaSequence.nextStringValue();

			//Without a parent BOM, security and commodity data come from the EBOM or from the part
			if (StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM") && StringUtils.isEmpty(txtParentBomID))
			{
				// The EBOM map is kept and passed to finalizeRevisionInsertion; on other paths it
				// stays an empty HashMap, not null.
				eBomInformationMap = bomDao.selectBomInfo(ebomId);
				commodityJurisdiction = (String)eBomInformationMap.get("COMMODITY_JURISDICTION");
				commodityClassification = (String)eBomInformationMap.get("COMMODITY_CLASSIFICATION");
				// The EBOM stores the security group under BOM_SECURITY_GROUP, whereas the part
				// and the BOM-number level use SECURITY_GROUP.
				securityGroup = (String)eBomInformationMap.get("BOM_SECURITY_GROUP");
			}
			else if(StringUtils.isEmpty(txtParentBomID))
			{
				partInformation = itemDao.selectPartInformation(itemId);
				commodityJurisdiction = (String)partInformation.get("COMMODITY_JURISDICTION");
				commodityClassification = (String)partInformation.get("COMMODITY_CLASSIFICATION");
				securityGroup = (String)partInformation.get("SECURITY_GROUP");
			}

			bomDao.insertMBomRevision(itemId, manufacturingBomChangeParam, commentsParameter, ContextUtil.getUsername(), queueType,
					udvMfgBomAltBomNo, udvMfgBomProgram, bomLocationId, udvMfgBomTypeId, udvMfgBomProject,
					udvMfgBomGrp1, udvMfgBomGrp2, udvMfgBomRevisionDate, allowBisService?externalPlmNo:null,
					udvMbomRevNameVch1,
					udvMbomRevNameVch2,
					udvMbomRevNameVch3,
					udvMbomRevNameVch4,
					udvMbomRevNameVch5,
					udvMbomRevNameVch6,
					udvMbomRevNameVch7,
					udvMbomRevNameVch8,
					udvMbomRevNameVch9,
					udvMbomRevNameVch10,
					udvMbomRevNameVch11,
					udvMbomRevNameVch12,
					udvMbomRevNameVch13,
					udvMbomRevNameVch14,
					udvMbomRevNameVch15,
					udvMbomRevNameVch2551p,
					udvMbomRevNameVch2552p,
					udvMbomRevNameVch2553p,
					udvMbomRevNameVch40001p,
					udvMbomRevNameVch40002p,
					udvMbomRevNameNum1,
					udvMbomRevNameNum2,
					udvMbomRevNameNum3,
					udvMbomRevNameNum4,
					udvMbomRevNameNum5,
					udvMbomRevNameDate1,
					udvMbomRevNameDate2,
					udvMbomRevNameDate3,
					udvMbomRevNameDate4,
					udvMbomRevNameDate5,
					udvMbomRevFlag1,
					udvMbomRevFlag2,
					udvMbomRevFlag3,
					udvMbomRevFlag4,
					udvMbomRevFlag5,
					securityGroup, chbPhantomKit, bomId, lovManufacturingBomSubType, lovWorkflow,
					mfgBomNoId, "N", null, commodityJurisdiction, commodityClassification, ebomId);

			return finalizeRevisionInsertion(partNumberParam, partChangeParam, manufacturingBomChangeParam,
					udvNameVch1,
					udvNameVch2,
					udvNameVch3,
					udvNameVch4,
					udvNameVch5,
					udvNameVch6,
					udvNameVch7,
					udvNameVch8,
					udvNameVch9,
					udvNameVch10,
					udvNameVch11,
					udvNameVch12,
					udvNameVch13,
					udvNameVch14,
					udvNameVch15,
					udvNameVch2551,
					udvNameVch2552,
					udvNameVch2553,
					udvNameVch40001,
					udvNameVch40002,
					udvNameNum1,
					udvNameNum2,
					udvNameNum3,
					udvNameNum4,
					udvNameNum5,
					udvNameFlag1,
					udvNameFlag2,
					udvNameFlag3,
					udvNameFlag4,
					udvNameFlag5,
					udvNameDate1,
					udvNameDate2,
					udvNameDate3,
					udvNameDate4,
					udvNameDate5,
					udvMfgBomPositionalOptions, udvMfgBomAltBomNo, udvMfgBomTypeId, udvMfgBomRevisionDate, lovManufacturingBomSubType, txtParentBomID, mbomCopyComponent, mbomCopyRelDoc, mbomCopyRelTool, txtChangeRequestID, txtPlannedActionID, txtPWPId, calledFrom, ebomId, associateChange, isCalledFromBisService, mbomCopyRelEffectivities,
					previousBomId, txtPrevItemNo,txtPrevMBomChange, txtPrevMfgBomType, txtPrevPositionFlag, txtPrevPartNo, txtPrevPartChange, txtPrevItemNoId1, txtPrevMbomRevDate, itemId,
					pbomRevision, pbomRevisionInProcessStatusExists,
					locationChanged,  bomLocationId,  null, taskType, queueType, bomId, eBomInformationMap, udvMfgBomProgram
			);

	}

	protected boolean isNotMbomOrNotCreatedFromEbom(Map bomInfo){
		// True when this BOM number's revisions do not originate from an EBOM.
		return !bomDao.mbomRevisionOriginsFromEbom((String)bomInfo.get("BOM_NO"));
	}

	protected String setItemIdOrRaiseErrorIfItemDoesNotExists(String txtPartNumberParam, String txtPartChangeParam){

		String itemId = itemDao.selectItemId(txtPartNumberParam, txtPartChangeParam);
		raiseErrorIfItemIdDoesNotExists(itemId);
		return itemId;
	}

	protected String setLatestBomId(String txtParentBomID){
		Map latestBomRevInfo =null;
		try{
			latestBomRevInfo = bomDao.selectLatestBomRevInfo(txtParentBomID);
		}catch(EmptyResultDataAccessException ex){
			logger.debug(ex.getMessage(), ex);
		}
		// A null or empty result falls back to the given parent ID, so this never returns null
		// unless the input was null.
		return (latestBomRevInfo !=null && !latestBomRevInfo.isEmpty()) ?(String)latestBomRevInfo.get("BOM_ID"):txtParentBomID;
	}

	protected String finalizeRevisionInsertion(String partNumber, String partChange,
	        String manufacturingBomChange, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
	        String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
	        String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
	        String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
	        Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
	        String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
	        Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String positionFlag, String bomNumber, String bomType,
	        Date mbomRevDate, String bomSubType, String parentBomId, String copyComponentFlag, String copyRelatedDocuments,
	        String copyRelatedTools, String changeRequestId, String plannedActionId, String pwpId, String calledFrom, String fromEbomId,
	        String associateChange, boolean isCalledFromBisSystem, String copyRelatedEffectivities, String fromBomId, String fromBomNumber, String fromManufacturingBomChange, 
	        String fromBomType, String fromPositionFlag, String fromPartNumber, String fromPartChange, String fromItemId, Date fromMbomRevDate,
	        String itemId, Number latestPBomRevision, boolean pbomRevisionInProcessStatusExists, boolean locationOrSubtypeOrProgramChanged,
	        String locationId, String priority, String taskType, String queueType, String bomId, Map eBomInfo, String program) {
		
		// A new revision built from a parent BOM moves the plan build items from the old BOM and
		// item to the new ones first.
		if (StringUtils.isNotEmpty(parentBomId)) {
			updateAllPlanBuildItemForBOMUpgrade(null, itemId, fromBomId, fromItemId);
		}
		// The link message is only informational. The true lookup is checked first, and at most
		// one of the two messages is shown.
		showMessageToDeLinkParentChildBomWhileInseringNewBom(bomType,
		        bomSubType, itemId, locationId, program, parentBomId);
		resetBOMLinksUsingMatchingBomInfo(bomType,
		        bomSubType, itemId, locationId, queueType, bomId, program);
		// Security groups are inherited before the components are copied.
		inheritMBomSecurityGroupsBasedOnParentBomIdAndCalledFrom(partNumber,
		        parentBomId, calledFrom, fromEbomId, bomId);
		validateNewBomRevisionAndCopyComponentsDocsToolsAndEffectivities(partNumber, manufacturingBomChange,
		        ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
		        ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002,
		        ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, 
		        ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, positionFlag, bomNumber, bomType, mbomRevDate, parentBomId, copyComponentFlag, copyRelatedDocuments,
		        copyRelatedTools, calledFrom, fromEbomId, isCalledFromBisSystem, copyRelatedEffectivities, fromBomId, fromBomNumber, fromManufacturingBomChange,
		        fromBomType, fromPositionFlag, fromPartNumber, fromPartChange, fromMbomRevDate, itemId,
		        latestPBomRevision, pbomRevisionInProcessStatusExists,
		        locationOrSubtypeOrProgramChanged,bomId, eBomInfo);
		
		// The task is created only after validation and copying succeed, so a raised error leaves
		// no task behind.
		task.insertTask(null, taskType, queueType,
		        "ACTIVE", priority, ContextUtil.getUsername(), null, null,
		        null, bomId, null, null, null, bomType);
		// A release package that is RELEASED or CANCELED rejects the new BOM. One that is PENDING
		// or IN QUEUE is moved to ACTIVE.
		verifyAndUpdateReleasePackageStatus(pwpId);
		
		if (StringUtils.isNotEmpty(changeRequestId)) {
			// calledFrom is overwritten only for this call. Every earlier step has already used
			// the caller's value.
			calledFrom = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(
			        changeRequestId, plannedActionId, pwpId, null, bomId, null,
			        null, null, null, null, null, null, null, null,
			        null, null, null, calledFrom);
		}
		generateParametersForInsertBOMRevAndLaunchBomInEditMode(partNumber,
		        partChange, itemId, bomId);
		// The change-notification prompt appears only when no change request was given and the
		// caller asked to associate a change.
		if (StringUtils.isEmpty(changeRequestId)
		        && SoluminaUtils.stringEquals(associateChange, "Y")) {
			changeRequest.showChangeNotificationUdv(null,
			        bomId, null, null, null, null, null, null, null, null, null,
			        null, null, null);
		}

		return bomId;
	}

	protected void validateNewBomRevisionAndCopyComponentsDocsToolsAndEffectivities(String partNumber,
	        String manufacturingBomChange, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
	        String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
	        String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
	        String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
	        Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
	        String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
	        Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5,
	        String positionFlag, String bomNumber, String bomType, Date mbomRevDate,
	        String parentBomId, String copyComponentFlag, String copyRelatedDocuments, String copyRelatedTools, String calledFrom,
	        String fromEbomId, boolean isCalledFromBisSystem, String copyRelatedEffectivities,
	        String fromBomId, String fromBomNumber, String fromManufacturingBomChange, String fromBomType, String fromPositionFlag, 
	        String fromPartNumber, String fromPartChange, Date fromMbomRevDate, String itemId, Number latestPBomRevision, boolean pbomRevisionInProcessStatusExists,
	        boolean locationOrSubtypeOrProgramChanged, String bomId, Map eBomInfo) {
		
		// Copying happens only for a new revision of an existing BOM, a change of location,
		// subtype or program, or an EBOM-to-MBOM conversion. In any other case the new BOM starts
		// empty.
		if (StringUtils.isNotEmpty(parentBomId)
		        || locationOrSubtypeOrProgramChanged
		        || StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
		
			// Only a top-level EBOM-to-MBOM conversion takes its source values from the
			// engineering BOM. When a parent BOM is given, the caller's from* values are kept.
			if (StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")
			        && StringUtils.isEmpty(parentBomId)) {
				try {

					// eBomInfo is looked up only when the caller passed none, which saves a query
					// when the map was fetched earlier.
					if (eBomInfo == null || eBomInfo.isEmpty()) {

						eBomInfo = bomDao.selectBomInfo(fromEbomId);
					}

					fromBomId = (String)(eBomInfo.get("BOM_ID"));
					fromBomNumber = (String)(eBomInfo.get("BOM_NO"));
					fromManufacturingBomChange = (String)(eBomInfo.get("MFG_BOM_CHG"));
					fromBomType = (String)(eBomInfo.get("BOM_TYPE"));
					fromMbomRevDate = (Date)(eBomInfo.get("MBOM_REV_DATE"));
					fromPartNumber = (String)(eBomInfo.get("PART_NO"));
					fromPartChange = (String)(eBomInfo.get("PART_CHG"));

				} catch (EmptyResultDataAccessException ex) {
					logger.debug(ex.getMessage(), ex);
				}
			}

			// This must run after the EBOM lookup, because for PLIST it replaces the source
			// revision that the lookup may have just set.
			fromManufacturingBomChange = raiseErrorIfThereIsInProcessRevisionExistsForPlist(
			        bomType, fromManufacturingBomChange, latestPBomRevision,
			        pbomRevisionInProcessStatusExists);

				verifyBomRevDateAndRaiseError(calledFrom,
				        mbomRevDate, fromMbomRevDate, locationOrSubtypeOrProgramChanged);
				
				copyComponentsDocsToolsAndEffectivities(partNumber, manufacturingBomChange,
				        ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, 
				        ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
				        ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
				        ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
				        ucfMbomDate4, ucfMbomDate5, positionFlag, bomNumber, bomType, parentBomId, copyComponentFlag,
				        copyRelatedDocuments, copyRelatedTools, calledFrom, fromEbomId,
				        isCalledFromBisSystem, copyRelatedEffectivities,
				        fromBomId, fromBomNumber, fromManufacturingBomChange,
				        fromBomType, fromPositionFlag, fromPartNumber,
				        fromPartChange, itemId, bomId);
		}
	}

	protected String raiseErrorIfThereIsInProcessRevisionExistsForPlist(String bomType,
	        String fromManufacturingBomChange, Number latestPBomRevision,
	        boolean pbomRevisionInProcessStatusExists) {
		
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {

			// A PLIST revision is always copied from the latest parts-list revision, not from the
			// caller's source. raiseError is expected to stop processing, so an in-process
			// revision blocks the new one.
			if (pbomRevisionInProcessStatusExists) {
				message.raiseError("MFI_ABB23C1192BB44AC8C7FF57EB1E835E2");
			} else {
				// Both flags are false here, so latestPBomRevision may be null when the item has
				// no earlier PLIST revision; toString() then throws. For example, a latest
				// revision of 3 becomes the copy source "3".
				fromManufacturingBomChange = latestPBomRevision.toString();
			}
		}
		return fromManufacturingBomChange;
	}

	protected Number getLatestPBomRevisionAndRaiseErrorIfPBomExists(
	        String partNumber, String partChange, String bomNumber,
	        String bomType, String parentBomId, String itemId) {
		
		Number latestPBomRevision = null;
		// The latest revision is fetched only for PLIST, and in every other case null is returned.
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			latestPBomRevision = bomDao.selectLatestPBomRevision(itemId,
			        bomNumber);
		}
		// The existing-parts-list check is made only when a PLIST is created without a parent BOM.
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")
		        && StringUtils.isEmpty(parentBomId)) {
			raiseErrorIfPBomExists(partNumber, partChange, itemId);
		}
		return latestPBomRevision;
	}

	protected String getTaskType(String bomType, String bomSubType,
	        String workFlow) {
		
		Map planTypeInformation = planDao.selectPlanTypeInformation(bomType,
		        bomSubType, workFlow);
		// This assumes planDao returns a non-null map for every type, subtype and workflow
		// combination.
		return (String)planTypeInformation.get("TASK_TYPE");
	}

	protected String getQueueType(String calledFrom, String taskType) {
		
		// taskType is passed as both arguments of the lookup.
		String queueType = queue.selectQueueType(taskType, taskType);
		// An EBOM-to-MBOM conversion starts in the queue that the workflow reaches after COMPLETE,
		// instead of the first queue for the task type.
		if (StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
			Map map = taskDao.selectWorkFlow(taskType, queueType,
			        "COMPLETE", taskType);
			// This assumes the workflow map exists. If it is missing, queueType may be null.
			queueType = (String)map.get("TO_QUEUE_TYPE");
		}
		return queueType;
	}

	protected void updateBomNoRelatedFieldsIfChanged(String bomNumber,
	        String project, String plgGroup, String engGroup,
	        Map<String, Object> bomInformationMap) {
	    
		boolean bomNoRelatedFieldsChanged = false;
		bomNoRelatedFieldsChanged = areBomNoRelatedFieldsChanged(
		        bomInformationMap, project, plgGroup, engGroup);
		// The message is shown before the update. Every BOM that shares this bomNumber receives
		// the new project and groups.
		if (bomNoRelatedFieldsChanged) {
			message.showMessage("MFI_368AB9D7EC54436A94C9C7F7F8EB8D19");
			bomDao
			        .updateBomNoRelatedFields(bomNumber, project, plgGroup,
			                engGroup);
		}
	}

	protected void resetBOMLinksUsingMatchingBomInfo(String bomType, String bomSubType,
	        String itemId, String locationId, String queueType, String bomId, String program) {
        
        Map<String, Object> matchingBomInfoMap = bomDao.getMatchingBomDetail(itemId, bomType,
                bomSubType, locationId, false, null, program, globalConfiguration.getLocationMBomLinkParamValue(),
                globalConfiguration.getProgramMBomLinkParamValue());
        // An empty result map is treated as "no matching BOM", the same as a map without a BOM_ID.
        String matchingBomId = matchingBomInfoMap.isEmpty() ? "" : (String)matchingBomInfoMap.get("BOM_ID");
        
        // Links are reset only when no matching BOM exists or when the match is this BOM itself.
        // If a different BOM matches, its links are left as they are.
        if (StringUtils.isEmpty(matchingBomId)
                || SoluminaUtils.stringEquals(bomId, matchingBomId)) {
            
            // The new BOM id is passed only when it is the matching BOM. Otherwise null is passed.
            resetBOMLinks(itemId, locationId, bomSubType, SoluminaUtils
                    .stringEquals(bomId, matchingBomId) ? bomId : null, null,
                    bomType, queueType, program);
        }
    }

	protected void showMessageToDeLinkParentChildBomWhileInseringNewBom(String bomType,
	        String bomSubType, String itemId, String locationId, String program, String parentBomId) {
		
		if (bomDao.checkForParentChildBomLink(itemId, bomType,
		        bomSubType, locationId, program, true, parentBomId)) {
			message.showMessage("MFI_06D0B628CC504F89A7125C3882C0B652");
		} else if (bomDao.checkForParentChildBomLink(itemId, bomType,
		        bomSubType, locationId, program, false, parentBomId)) {
			message.showMessage("MFI_96900A2F8A3147EAAAADDBAC8216D025");
		}
	}

	protected void inheritMBomSecurityGroupsBasedOnParentBomIdAndCalledFrom(String partNumber,
	        String parentBomId, String calledFrom, String fromEbomId, String bomId) {
		
		// Security groups come from the EBOM in a top-level conversion, from the parent BOM when
		// one is given, and otherwise from the item named by the part number.
		if (StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")
		        && StringUtils.isEmpty(parentBomId)) {
			inheritMBomSecurityGroups(bomId, null, "BOM", fromEbomId);
		} else if (StringUtils.isNotEmpty(parentBomId)) {
			inheritMBomSecurityGroups(bomId, null, "BOM", parentBomId);
		} else {
			inheritMBomSecurityGroups(bomId, partNumber, "Item", null);
		}
	}

	protected void generateParametersForInsertBOMRevAndLaunchBomInEditMode(
	        String partNumber, String partChange, String itemId, String bomId) {
		
		Map<String, Object> parameterMap = new HashMap<String, Object>();
		parameterMap.put("PART_NO", partNumber);
		parameterMap.put("PART_CHG", partChange);
		// For example, part "A100" with change "B" gives "A100 , B".
		parameterMap.put("PARTNO_PARTCHG", partNumber + " " + "," + " " + partChange);
		
		// The new BOM opens in edit mode after it is saved.
		event.launchBom(bomId, itemId, parameterMap, "EditModes.EDIT", true, null);
	}

	protected void verifyAndUpdateReleasePackageStatus(String pwpId) {
		
		if (StringUtils.isNotEmpty(pwpId)) {

			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(pwpId);
			// A null or unknown status matches neither check, and the package is left unchanged.
			if (SoluminaUtils.stringEquals(releasePackageStatus,
			        "RELEASED")
			        || SoluminaUtils.stringEquals(releasePackageStatus,
			                "CANCELED")) {
				message.raiseError("MFI_52541", releasePackageStatus);
			}
			if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING")
			        || SoluminaUtils.stringEquals(releasePackageStatus,
			                "IN QUEUE")) {
				releasePackageDao.updateReleasePackageStatus(
				        releasePackageStatus,
				        "ACTIVE", pwpId,
				        ContextUtil.getUsername());
			}
		}
	}

	protected void copyComponentsDocsToolsAndEffectivities(String partNumber,
	        String manufacturingBomChange, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
	        String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9,
	        String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14,
	        String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
	        Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5,
	        String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
	        Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, 
	        String positionFlag, String bomNumber, String bomType, String parentBomId, String copyComponentFlag,
	        String copyRelatedDocuments, String copyRelatedTools, String calledFrom,
	        String fromEbomId, boolean isCalledFromBisSystem, String copyRelatedEffectivities,
	        String fromBomId, String fromBomNumber, String fromManufacturingBomChange,
	        String fromBomType, String fromPositionFlag, String fromPartNumber, String fromPartChange,
	        String itemId, String bomId) {
		
		// Each copy step is driven by its own Y flag, compared without regard to case. The mode
		// passed is "Create New Revision" when a parent BOM is given, "EBOM_TO_MBOM" for a
		// conversion, and an empty string otherwise.
		if (StringUtils.equalsIgnoreCase(copyComponentFlag, "Y")) {
			// Copied components start with the status IN PROCESS.
			copyMBom(itemId, partNumber, manufacturingBomChange, fromPartNumber, fromPartChange, fromBomNumber, fromManufacturingBomChange, fromPositionFlag, positionFlag,
			    "IN PROCESS", ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
			    ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002,
			    ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
			    ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, bomNumber, fromBomType, bomType, bomId,
			    fromBomId, StringUtils
				        .isNotEmpty(parentBomId) ? "Create New Revision"
				        : StringUtils.equalsIgnoreCase(calledFrom,
				                "EBOM_TO_MBOM") ? "EBOM_TO_MBOM" : "");
		}
		if (StringUtils.equalsIgnoreCase(copyRelatedDocuments, "Y")) {
			copyMBOMDocument(bomId, fromBomId, StringUtils
			        .isNotEmpty(parentBomId) ? "Create New Revision"
			        : StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")
			                ? "EBOM_TO_MBOM" : "");
		}
		if (StringUtils.equalsIgnoreCase(copyRelatedTools, "Y")) {
			copyMBOMTool(bomId, fromBomId, StringUtils
			        .isNotEmpty(parentBomId) ? "Create New Revision"
			        : StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")
			                ? "EBOM_TO_MBOM" : "");
		}
		if (StringUtils.equalsIgnoreCase(copyRelatedEffectivities, "Y")) {
			// Effectivities are always copied from fromEbomId, even when the copy source is a
			// parent BOM.
			bomEff.copyEfffectivityToMbomFromEbom(bomId, bomNumber,
			        manufacturingBomChange, fromEbomId, isCalledFromBisSystem);
		}
	}

	/**
	 * @param calledFrom
	 * @param mbomRevDate
	 * @param fromMbomRevDate
	 * @param locationOrSubtypeOrProgramChanged
	 */
	protected void verifyBomRevDateAndRaiseError(String calledFrom,
			Date mbomRevDate, Date fromMbomRevDate,
			boolean locationOrSubtypeOrProgramChanged) {
		/**
		 * An error is raised when the MBOM revision date is not later than
		 * the source revision date, unless location, subtype or program
		 * changed or the call comes from the EBOM to MBOM copy.
		 * */
		if (mbomRevDate.compareTo(fromMbomRevDate) <= 0
				&& locationOrSubtypeOrProgramChanged != true) {
			// Copies made from an EBOM are exempt from the date rule.
			if (!StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
				message.raiseError("MFI_C644EECF17F14A1C9F5A9338919B203A");
			}
		}
	}

	/**
	 * @param manufacturingBomChange
	 * @param parentBomId
	 * @param fromManufacturingBomChange
	 * @return
	 */
	protected String checkAndGetManufacturingBomChangeIfEmpty(
			String manufacturingBomChange, String parentBomId,
			String fromManufacturingBomChange) {
		// An empty change is resolved to "N/A" in two cases: when there is no parent BOM, or when
		// the parent's change is itself "N/A". Any other parent change raises an error naming that
		// value.
		if (StringUtils.isEmpty(manufacturingBomChange)) {
			if (StringUtils.isEmpty(parentBomId)) {
				manufacturingBomChange = "N/A";
			} else {
				if (!SoluminaUtils.stringEquals(fromManufacturingBomChange, "N/A")) {
					message.raiseError(
							"MFI_027223AC001D4BFCB58CF50A8BBDABDB",
							fromManufacturingBomChange);
				} else {
					manufacturingBomChange = "N/A";
				}
			}
		}
		// A non-empty input is returned unchanged.
		return manufacturingBomChange;
	}

	/**
	 * @param fromBomId
	 * @param fromItemId
	 * @param itemId
	 */
	protected void checkForCyclicRelationship(String fromBomId,
			String fromItemId, String itemId) {
		// A build item equal to the source item skips the cycle check, so no lookup is made for
		// it.
		if (!SoluminaUtils.stringEquals(itemId, fromItemId)) {
				boolean cyclicRelationShipExists = bomDao
						.checkCyclicRelationshipForBuildItem(itemId, fromBomId);

				/**
				 * If cyclic relationship is detected then error will be
				 * shown.
				 * */
				if (cyclicRelationShipExists) {
					message.raiseError("MFI_953D8F7DB87D4F0EAF039D84FA827F7D");
				}
			
		}
	}

	/**
	 * @param changeRequestId
	 * @param plannedActionId
	 * @param pwpId
	 * @param latestBomId
	 * @param fromPartNumber
	 * @param fromPartChange
	 * @param fromItemId
	 */
protected void generateParametersAndShowUdvForBom(String changeRequestId, String plannedActionId, String pwpId, 
 String latestBomId, String fromPartNumber, String fromPartChange, String fromItemId) {
		StringBuffer parameters = new StringBuffer();
		// Every entry starts with a comma, including the first, so the string begins with
		// ",BOM_ID=".
		parameters.append(",BOM_ID=" + wrapUtils.wrapValue(latestBomId))
				.append(",ITEM_ID=" + wrapUtils.wrapValue(fromItemId))
				.append(",PART_NO=" + wrapUtils.wrapValue(fromPartNumber))
				.append(",PART_CHG=" + wrapUtils.wrapValue(fromPartChange))
				.append(",PWP_ID=" + wrapUtils.wrapValue(pwpId))
				.append(",CHANGE_REQUEST_ID="
						+ wrapUtils.wrapValue(changeRequestId))
				.append(",PLANNED_ACTION_ID="
						+ wrapUtils.wrapValue(plannedActionId));
		event.showUdv("MFI_3C75010704124F9ABFFA8CFCD97D8B62", "Update",
				LanguageUtils.getMessage("display.bom"), null, parameters.toString());
	}

	/**
	 * @param itemId
	 */
	protected void raiseErrorIfItemIdDoesNotExists(String itemId) {
		// Null and "" are both treated as a missing item.
		if (StringUtils.isEmpty(itemId)) {
			message
					.raiseError("MFI_50036");
		}
	}

	/**
	 * @param localBomType
	 * @param bomType
	 * @param partNumber
	 * @param partChange
	 */
	protected void raiseErrorIfBomTypeDoNotMatch(String localBomType,
			String bomType, String partNumber, String partChange) {
		// A mismatch reports the stored BOM type, not the requested one.
		if (!SoluminaUtils.stringEquals(localBomType, bomType)) {
			message.raiseError(
					"MFI_FD53EEDD8F0F43F4A576F00E9DF6CEE0",
					partNumber, partChange, localBomType);
		}
	}

	/**
	 * @param bomNolevelInformation
	 * @param project
	 * @param plgGroup
	 * @param engGroup
	 * @return
	 */
	protected boolean areBomNoRelatedFieldsChanged(Map bomNolevelInformation,
			String project, String plgGroup, String engGroup) {
		String localProject = null;
		String localPlgGroup = null;
		String localEngGroup = null;
		
		// A null or empty map leaves all three stored values null. Any non-null argument then
		// counts as a change.
		if (bomNolevelInformation != null
				&& !bomNolevelInformation.isEmpty()) {
			localProject = (String) bomNolevelInformation.get("PROJECT");
			localPlgGroup = (String) bomNolevelInformation
					.get("PLG_GROUP");
			localEngGroup = (String) bomNolevelInformation
					.get("ENG_GROUP");
		}
		
		return !SoluminaUtils.stringEquals(project,localProject)
				|| !SoluminaUtils.stringEquals(plgGroup,localPlgGroup)
			|| !SoluminaUtils.stringEquals(engGroup,localEngGroup);
	}

	/**
	 * @param bomNolevelInformation
	 * @param locationId
	 * @param bomSubType
	 * @param program
	 * @return isLocationOrSubtypeOrProgramChanged
	 */
	protected boolean isLocationOrSubtypeOrProgramChanged(
			Map<String, Object> bomNolevelInformation, String locationId,
			String bomSubType, String program) {
		boolean isLocationOrSubtypeOrProgramChanged;
		// bomNolevelInformation must not be null here, unlike in areBomNoRelatedFieldsChanged.
		String localLocationId = (String) bomNolevelInformation
				.get("LOCATION_ID");
		String localBomSubType = (String) bomNolevelInformation
				.get("BOM_SUBTYPE");
		String localBomProgram = (String) bomNolevelInformation
					.get("PROGRAM");

		boolean isLocationChanged = !SoluminaUtils
				.stringEquals(locationId, localLocationId);

		boolean isProgramChanged = !SoluminaUtils
				.stringEquals(localBomProgram, program);

		// A difference in any one of location, subtype or program makes this true. Null and null
		// compare as equal under stringEquals.
		isLocationOrSubtypeOrProgramChanged = isLocationChanged
				|| !SoluminaUtils.stringEquals(localBomSubType,
						bomSubType) || isProgramChanged;
		return isLocationOrSubtypeOrProgramChanged;
	}

	/**
	 * @param partNumber
	 * @param partChange
	 * @param itemId
	 */
	protected void raiseErrorIfPBomExists(String partNumber, String partChange, String itemId) {
		// Any PBOM on the item blocks the operation, whatever its status.
		boolean pbomExists = bomDao.selectPBOMExists(itemId);
		if (pbomExists) {
			message.raiseError(
					"MFI_C8EDA925DB0041419912218C7615228E", partNumber,
					partChange);
		}
	}

	/**
	 * @param partNumber
	 * @param bomType
	 * @param bomSubType
	 * @param workFlow
	 * @param changeRequestId
	 * @param pwpId
	 */
	protected void validatePrivsAndMandatoryFields(String partNumber,
			String bomType, String bomSubType, String workFlow,
			String changeRequestId, String pwpId) {
		// The privilege check runs first, so a user without MBOM_UPDATE gets that error before any
		// missing-field error.
		validator.checkUserPrivilege("MBOM_UPDATE");
		validator.checkMandatoryField("Part No", partNumber,
				"MFI_7771A3578E8F0FDDE04400144FA7B7D2");
		validator.checkMandatoryField("Bom Type", bomType);
		validator.checkMandatoryField("Bom Subtype", bomSubType);
		validator.checkMandatoryField("Work Flow", workFlow);
		// Release Package is mandatory only when a change request is supplied.
		if (StringUtils.isNotEmpty(changeRequestId)) {
			validator.checkMandatoryField("Release Package", pwpId);
		}
	}

	/**
	 * @param priorEbomId
	 * @return priorList
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> selectPriorExistingMbomListOfNonObsoleteRecords(
			String priorEbomId) {
		List<Map<String, Object>> selectPriorEbomsMbom;
		Map priorEBomInfo;
		boolean isPriorMbomListFound = false;
		String priorBomId;
		String priorBomStatus;
		List<Map<String, Object>> priorList = new ArrayList<Map<String, Object>>();
		// Walks back along the CREATED_FROM_BOM_ID chain, one EBOM per pass, until a prior EBOM
		// yields at least one COMPLETE, non-obsolete MBOM or the chain ends with an empty id. An
		// empty chain gives an empty list, never null.
		while (StringUtils.isNotEmpty(priorEbomId) && !isPriorMbomListFound) {
			selectPriorEbomsMbom = bomDao.selectMbomRevisionFromEbom(priorEbomId);
			if (!selectPriorEbomsMbom.isEmpty()) {
				// Every map in the batch is checked before the flag stops the loop. Several
				// COMPLETE MBOMs from the same EBOM can therefore all end up in priorList.
				for (Map<String, Object> map : selectPriorEbomsMbom) {
					// Each MBOM is swapped for its latest revision first, so the obsolete flag and
					// status checks apply to the newest revision, not the one linked to the EBOM.
					map = getLatestMBOMRevisionIfExists(map);
					if (SoluminaUtils.stringEquals((String)map.get("OBSOLETE_RECORD_FLAG"), "N")) {
						priorBomId = (String) map.get("BOM_ID");
						priorBomStatus = (String) map.get("MFG_BOM_STATUS");
						// A prior MBOM that is not COMPLETE but carries an external PLM number
						// stops processing with a BIS error. Without a PLM number, the same MBOM
						// is silently skipped.
						if (!StringUtils.equalsIgnoreCase(priorBomStatus, "COMPLETE")
								&& StringUtils.isNotEmpty((String) map
										.get("EXTERNAL_PLM_NO"))) {
							message
									.raiseBISError("MFI_0584B5A2D46742EBB26D8842A87ED32E");
						} else if (StringUtils.equalsIgnoreCase(priorBomStatus,
								"COMPLETE")) {
							priorList.add(map);
							isPriorMbomListFound = true;
						}
					}
				}
				// No usable MBOM on this EBOM, so step back to the EBOM it was created from.
				if (priorList.isEmpty()) {
					priorEBomInfo = bomDao.selectBomInfo(priorEbomId);
					priorEbomId = (String) priorEBomInfo.get("CREATED_FROM_BOM_ID");
				} 
			} else {
				// This EBOM has no MBOMs at all, so step back one level in the same way.
				priorEBomInfo = bomDao.selectBomInfo(priorEbomId);
				priorEbomId = (String) priorEBomInfo.get("CREATED_FROM_BOM_ID");
			}
		}
		return priorList;
	}

	/**
	 * @param map
	 * @return
	 */
	protected Map<String, Object> getLatestMBOMRevisionIfExists(
			Map<String, Object> map) {
		Map<String, Object> latestBomRevInfo = null;
		try {
			// A missing latest revision is not an error. It is logged at debug level and the input
			// map is returned as given.
			latestBomRevInfo = bomDao.selectLatestBomRevInfo((String) map
					.get("BOM_ID"));
		} catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(),ex);
		}

		// When a latest revision exists, the returned map is a fresh lookup of that revision's
		// data. The caller's map is not modified.
		if (latestBomRevInfo != null && !latestBomRevInfo.isEmpty()) {
			map = bomDao.selectMbomRevisionInformation((String) latestBomRevInfo
					.get("ITEM_ID"), (String) latestBomRevInfo.get("BOM_ID"));
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public void createMbomRevisionsFromEbom(String createdFromBomId, String fromEbomId, String itemId) {
		Map bomInfo = null;
		Map itemInfo = null;
		Map latestBomRevInfo = null;
		Map latestBomInfo;
		String latestBomId = null;
		String latestMfgBomStatus = null;
		String fromBomId = null;
		String fromBomNumber = null;
		String fromManufacturingBomChange = null;
		String fromBomType = null;
		String fromMfgBomStatus = null;
		String fromPartNumber = null;
		String fromPartChange = null;
		String fromComments = null;
		String fromProgram = null;
		String fromProject = null;
		String frmPlgGrp = null;
		String frmEngGrp = null;
		String fromPhantomKit = null;
		String fromBomSubType = null;
		String fromLocation = null;
		String fromWorkFlow = null;
		String ucfMbomRevVch1 = null;
		String ucfMbomRevVch2 = null;
		String ucfMbomRevVch3 = null;
		String ucfMbomRevVch4 = null;
		String ucfMbomRevVch5 = null;
		String ucfMbomRevVch6 = null;
		String ucfMbomRevVch7 = null;
		String ucfMbomRevVch8 = null;
		String ucfMbomRevVch9 = null;
		String ucfMbomRevVch10 = null;
		String ucfMbomRevVch11 = null;
		String ucfMbomRevVch12 = null;
		String ucfMbomRevVch13 = null;
		String ucfMbomRevVch14 = null;
		String ucfMbomRevVch15 = null;
		String ucfMbomRevVch2551 = null;
		String ucfMbomRevVch2552 = null;
		String ucfMbomRevVch2553 = null;
		String ucfMbomRevVch40001 = null;
		String ucfMbomRevVch40002 = null;
		Number ucfMbomRevNum1 = null;
		Number ucfMbomRevNum2 = null;
		Number ucfMbomRevNum3 = null;
		Number ucfMbomRevNum4 = null;
		Number ucfMbomRevNum5 = null;
		String ucfMbomRevFlag1 = null;
		String ucfMbomRevFlag2 = null;
		String ucfMbomRevFlag3 = null;
		String ucfMbomRevFlag4 = null;
		String ucfMbomRevFlag5 = null;
		Date ucfMbomRevDate1 = null;
		Date ucfMbomRevDate2 = null;
		Date ucfMbomRevDate3 = null;
		Date ucfMbomRevDate4 = null;
		Date ucfMbomRevDate5 = null;
		String parentBomId = null;
		String copyComponentFlag = null;
		String copyRelatedDocuments = null;
		String copyRelatedTools = null;
		// The EBOM_TO_MBOM marker skips the revision-date check in verifyBomRevDateAndRaiseError.
		String calledFrom = "EBOM_TO_MBOM";
		boolean isOpenMbomExists = false;
		String openMboms = null;
		Map ebomRevInfo = bomDao.selectMbomRevisionInformation(itemId, fromEbomId);
		String externalPlmNoOfEbom = (String) ebomRevInfo.get("EXTERNAL_PLM_NO");
		boolean isCalledFromBisSystem = isMethodCalledFromBisSystem(externalPlmNoOfEbom);
		boolean isRelatedMbomExistsForEBom = true;
		List mbomRevList = selectRelatedMbomsOfPreviousRevisionEbom(createdFromBomId, isCalledFromBisSystem);
		
		// With no related MBOMs from the previous EBOM revision, non-obsolete EBOM data is used as
		// the source instead. The flag records that fallback for createRevisionFromPreviousMBom.
		if (mbomRevList.isEmpty()) {
			mbomRevList = selectNonObsoleteEbomInfoIfMbomNotExist(fromEbomId, itemId);
			isRelatedMbomExistsForEBom = false;
		}
		if (mbomRevList != null && !mbomRevList.isEmpty()) {
			for (Iterator mbomRevItr = mbomRevList.iterator(); mbomRevItr.hasNext();) {
				try {
					bomInfo = (Map) mbomRevItr.next();
					// Part number and change come from the item, not from the source BOM, so every
					// revision created in this loop shares them.
					itemInfo = itemDao.selectPartInformation(itemId);
					fromPartNumber = (String) itemInfo.get("PART_NO");
					fromPartChange = (String) itemInfo.get("PART_CHG");
					
					fromManufacturingBomChange = (String) ebomRevInfo
							.get("MFG_BOM_CHG");
					fromBomId = (String) bomInfo.get("BOM_ID");
					fromBomNumber = (String) bomInfo.get("BOM_NO");
					fromBomType = (String) bomInfo.get("BOM_TYPE");
					fromBomSubType = (String) bomInfo.get("BOM_SUBTYPE");
					fromMfgBomStatus = (String) bomInfo
							.get("MFG_BOM_STATUS");
					fromComments = (String) bomInfo
							.get("COMMENTS");
					fromProgram = (String) bomInfo
							.get("PROGRAM");
					fromProject = (String) bomInfo
							.get("PROJECT");
					frmPlgGrp = (String) bomInfo
							.get("PLG_GROUP");
					frmEngGrp = (String) bomInfo
							.get("ENG_GROUP");
					fromPhantomKit = (String) bomInfo
							.get("PHANTOM_KIT_FLAG");
					fromLocation = (String) bomInfo
							.get("WORK_LOC");
					fromWorkFlow = (String) bomInfo
							.get("WORK_FLOW");
					ucfMbomRevVch1 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH1");
					ucfMbomRevVch2 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH2");
					ucfMbomRevVch3 = (String) bomInfo.get("UCF_MBOM_REV_VCH3");
					ucfMbomRevVch4 = (String) bomInfo.get("UCF_MBOM_REV_VCH4");
					ucfMbomRevVch5 = (String) bomInfo.get("UCF_MBOM_REV_VCH5");
					ucfMbomRevVch6 = (String) bomInfo.get("UCF_MBOM_REV_VCH6");
					ucfMbomRevVch7 = (String) bomInfo.get("UCF_MBOM_REV_VCH7");
					ucfMbomRevVch8 = (String) bomInfo.get("UCF_MBOM_REV_VCH8");
					ucfMbomRevVch9 = (String) bomInfo.get("UCF_MBOM_REV_VCH9");
					ucfMbomRevVch10 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH10");
					ucfMbomRevVch11 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH11");
					ucfMbomRevVch12 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH12");
					ucfMbomRevVch13 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH13");
					ucfMbomRevVch14 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH14");
					ucfMbomRevVch15 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH15");
					ucfMbomRevVch2551 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH255_1");
					ucfMbomRevVch2552 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH255_2");
					ucfMbomRevVch2553 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH255_3");
					ucfMbomRevVch40001 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH4000_1");
					ucfMbomRevVch40002 = (String) bomInfo
							.get("UCF_MBOM_REV_VCH4000_2");
					ucfMbomRevNum1 = (Number)bomInfo.get("UCF_MBOM_REV_NUM1");
					ucfMbomRevNum2 = (Number)bomInfo.get("UCF_MBOM_REV_NUM2");
					ucfMbomRevNum3 = (Number)bomInfo.get("UCF_MBOM_REV_NUM3");
					ucfMbomRevNum4 = (Number)bomInfo.get("UCF_MBOM_REV_NUM4");
					ucfMbomRevNum5 = (Number)bomInfo.get("UCF_MBOM_REV_NUM5");
					ucfMbomRevFlag1 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG1");
					ucfMbomRevFlag2 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG2");
					ucfMbomRevFlag3 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG3");
					ucfMbomRevFlag4 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG4");
					ucfMbomRevFlag5 = (String) bomInfo
							.get("UCF_MBOM_REV_FLAG5");
					ucfMbomRevDate1 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE1");
					ucfMbomRevDate2 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE2");
					ucfMbomRevDate3 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE3");
					ucfMbomRevDate4 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE4");
					ucfMbomRevDate5 = (Date) bomInfo
							.get("UCF_MBOM_REV_DATE5");
					// Clear the value left over from the previous MBOM
					latestBomRevInfo = null;
					try {
						// An EmptyResultDataAccessException means no newer revision exists. It is
						// only logged at debug level.
						latestBomRevInfo = bomDao.selectLatestBomRevInfo(fromBomId);
					} catch (EmptyResultDataAccessException ex) {
						logger.debug(ex.getMessage(),ex);
					}
					if (latestBomRevInfo == null) {
						latestBomId = fromBomId;
					} else {
						latestBomId = (String) latestBomRevInfo
								.get("BOM_ID");
					}
					latestBomInfo = bomDao.selectBomInfo(latestBomId);
					latestMfgBomStatus = (String) latestBomInfo.get("MFG_BOM_STATUS");
				} catch (EmptyResultDataAccessException ex) {
					logger.debug(ex.getMessage(),ex);
				}
				
				// A new revision is created only when the latest revision is closed, meaning
				// COMPLETE or CANCEL, case-insensitive. Any other status marks the MBOM as open
				// and queues it for the prompt below instead.
				if (StringUtils.equalsIgnoreCase(latestMfgBomStatus, "COMPLETE")
						|| StringUtils.equalsIgnoreCase(latestMfgBomStatus, "CANCEL")) {
					createRevisionFromPreviousMBom(fromEbomId, itemId, fromBomId, fromBomNumber,
							fromManufacturingBomChange, fromBomType, fromPartNumber, fromPartChange, fromComments,
					fromProgram, fromProject, frmPlgGrp, frmEngGrp, fromPhantomKit, fromBomSubType, fromLocation,
					fromWorkFlow, ucfMbomRevVch1, ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5,
					ucfMbomRevVch6, ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10,
					ucfMbomRevVch11, ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15,
					ucfMbomRevVch2551, ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001, ucfMbomRevVch40002,
					ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4, ucfMbomRevNum5, ucfMbomRevFlag1,
					ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4, ucfMbomRevFlag5, ucfMbomRevDate1,
					ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4, ucfMbomRevDate5, parentBomId, copyComponentFlag, copyRelatedDocuments,
					copyRelatedTools, calledFrom, isCalledFromBisSystem, isRelatedMbomExistsForEBom);
				} else {
					isOpenMbomExists = true;
					if (StringUtils.isEmpty(openMboms)) {
						// Open MBOM ids are joined with a trailing ';' after each one. For
						// example, B1 then B2 gives "B1;B2;".
						openMboms = latestBomId + ";";
					} else {
						openMboms = openMboms + latestBomId + ";";
					}
				}
			}
		}
		// One prompt covers all open MBOMs at once, after the loop, rather than one prompt per
		// MBOM.
		if (isOpenMbomExists) {
			String params = "EBOM_ID=" + wrapUtils.wrapValue(fromEbomId)
					+ ",OPEN_MBOM_ID=" + wrapUtils.wrapValue(openMboms);
			event.showUdv("MFI_BE2FA9BD1C0646F7972FDCDFE3C972C5", "Insert",
					LanguageUtils.getMessage("copy.ebom.to.open.mboms"), null, params);
		}
	}

	/**
	 * Creates a new MBOM revision from the given previous revision. When not called from the BIS system,
	 * the components, documents and tools of the EBOM are copied into the new revision afterwards;
	 * when called from the BIS system, the new revision is linked to the prior one.
	 */
	protected void createRevisionFromPreviousMBom(String fromEbomId, String itemId, String fromBomId,
			String fromBomNumber, String fromManufacturingBomChange,
			String fromBomType, String fromPartNumber,
			String fromPartChange, String fromComments, String fromProgram,
			String fromProject, String frmPlgGrp, String frmEngGrp,
			String fromPhantomKit, String fromBomSubType, String fromLocation, String fromWorkFlow,
			String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3, String ucfMbomRevVch4,
			String ucfMbomRevVch5, String ucfMbomRevVch6, String ucfMbomRevVch7, String ucfMbomRevVch8,
			String ucfMbomRevVch9, String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12,
			String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15, String ucfMbomRevVch2551,
			String ucfMbomRevVch2552, String ucfMbomRevVch2553, String ucfMbomRevVch40001, String ucfMbomRevVch40002, 
			Number ucfMbomRevNum1, Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4, Number ucfMbomRevNum5, 
			String ucfMbomRevFlag1, String ucfMbomRevFlag2, String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5, 
			java.util.Date ucfMbomRevDate1, java.util.Date ucfMbomRevDate2, java.util.Date ucfMbomRevDate3, java.util.Date ucfMbomRevDate4, java.util.Date ucfMbomRevDate5,
			String parentBomId, String copyComponentFlag, String copyRelatedDocuments,
			String copyRelatedTools, String calledFrom, boolean isCalledFromBisSystem, boolean isRelatedMbomExistsForEBom) {

		// Effectivities are always copied on this path, whichever system made the call.
		String copyRelatedEffectivities = "Y";
		
		// A BIS-originated revision has no parent and copies components, documents and tools
		// during insertRevision; otherwise the prior BOM becomes the parent and the copy is done
		// below by copyMBom, copyMBOMDocument and copyMBOMTool instead.
		if (isCalledFromBisSystem) {

			parentBomId = null;		
			copyComponentFlag = "Y";			
			copyRelatedDocuments = "Y";
			copyRelatedTools= "Y";

		} else {

			parentBomId = fromBomId;	
			copyComponentFlag = "N";			
			copyRelatedDocuments = "N";
			copyRelatedTools = "N";
		}	
		
		// With no MBOM yet for the EBOM, the new record is forced to type MBOM with a freshly
		// generated number and a workflow looked up for MBOM plus the sub type; nulling fromBomId
		// also stops the prior-revision link at the end.
		if (!isRelatedMbomExistsForEBom) {		
		 
			fromBomType ="MBOM";
			// Raises MFI_53 when no workflow is configured for this type and sub type, so number
			// generation below is never reached in that case.
			fromWorkFlow = selectRelatedDefaultWokFlowBasedOnDocTypeSubType(fromBomType, fromBomSubType);				
			fromBomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");			
			fromBomId = null;
		}
		
		String bomId = insertRevision (fromPartNumber, fromPartChange,fromManufacturingBomChange, fromComments,
				 null, null, null, null, null, null, null, null, null, null,
				 null, null, null, null, null, null, null, null, null, null,
				 null, null, null, null, null, null, null, null, null, null,
				 null, null, null, null, null, null,
				 fromBomNumber, fromProgram, fromLocation, fromBomType, fromProject, frmPlgGrp,frmEngGrp,null, 
				 ucfMbomRevVch1, ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5, ucfMbomRevVch6, 
				 ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10, ucfMbomRevVch11, 
				 ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15, ucfMbomRevVch2551,
				 ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001, ucfMbomRevVch40002, 
				 ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4, ucfMbomRevNum5, 
				 ucfMbomRevDate1, ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4, ucfMbomRevDate5, 
				 ucfMbomRevFlag1, ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4, ucfMbomRevFlag5, null, 
				 fromPhantomKit, fromBomSubType, fromWorkFlow, parentBomId, copyComponentFlag, 
				 copyRelatedDocuments, copyRelatedTools, "N", null, null, null, calledFrom, fromEbomId, null, isCalledFromBisSystem, copyRelatedEffectivities);
		
		// An empty bomId means no revision was created, so nothing is copied into it.
		if (StringUtils.isNotEmpty(bomId) && !isCalledFromBisSystem) {			
		
			// The part number and MBOM change are passed as both target and source, and the status
			// "IN PROCESS" is set on the copied data.
			copyMBom(itemId, fromPartNumber, fromManufacturingBomChange, 
					fromPartNumber, fromPartChange,fromBomNumber, fromManufacturingBomChange, 
					null, null, "IN PROCESS",
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null,
					fromBomNumber, fromBomType, fromBomType, bomId, fromEbomId, calledFrom );		
			
			copyMBOMDocument(bomId, fromEbomId, calledFrom);
			
			copyMBOMTool(bomId, fromEbomId, calledFrom);
		}		
		
		// Linking needs both a new id and a surviving prior id; fromBomId is null here whenever no
		// related MBOM existed.
		if (isCalledFromBisSystem && StringUtils.isNotEmpty(bomId)&& StringUtils.isNotEmpty(fromBomId)) {
			linkPriorBOMRevision(bomId, fromBomId, null, null, null, isCalledFromBisSystem);			
		}
	}

	/**
	 * This method returns the revision information of the given EBOM in a list if it is not obsolete.
	 * 
	 * @param fromEbomId
	 * @param itemId
	 * @return List<Map>- consisting of the non obsolete revision information
	 */
	protected List<Map> selectNonObsoleteEbomInfoIfMbomNotExist(String fromEbomId, String itemId) {
		
		// The result holds at most one map, the revision row itself.
		List<Map> mbomRevList = new ArrayList<Map>();	
		Map fromEbomRevInfo = bomDao.selectMbomRevisionInformation(
				itemId, fromEbomId);
		
		// Only an exact "N" counts as not obsolete; a null flag or any other value leaves the list
		// empty.
		String mbomObsoleteRecordFlag = (String) fromEbomRevInfo.get("OBSOLETE_RECORD_FLAG");
		if(SoluminaUtils.stringEquals(mbomObsoleteRecordFlag, "N"))
		{
			mbomRevList.add(fromEbomRevInfo);
		}
		
		return mbomRevList;
	}

	/**
	 * This method is used to select the workflow based on document type and document sub type
	 * 
	 * @param fromBomType
	 * @param fromBomSubType
	 * @return String- selected workflow
	 */
	protected String selectRelatedDefaultWokFlowBasedOnDocTypeSubType(String fromBomType, String fromBomSubType) {
		
		// Stays empty only if raiseError returns instead of throwing.
		String workFlow = StringUtils.EMPTY;

		List bomWorkFlowList = bomDao.selectBomWorkFlows(
				fromBomType, fromBomSubType);
		if (bomWorkFlowList.isEmpty()) {
			message.raiseError("MFI_53");
		} else {
			// With several configured workflows, only the first row returned is used.
			Map map = (Map) bomWorkFlowList.get(0);
			workFlow = (String) map.get("WORK_FLOW");
		}
		
		return workFlow;
	}

	/**
	 * This method calls the appropriate method to get the list of related MBOM revisions for the given EBOM
	 * 
	 * @param createdFromBomId
	 * @param isCalledFromBisSystem
	 * @return List: MBOM Revisions List
	 */
	protected List selectRelatedMbomsOfPreviousRevisionEbom(String createdFromBomId, boolean isCalledFromBisSystem) {
		
		List mbomRevList = new ArrayList();
		// BIS calls read only prior non-obsolete MBOMs of the EBOM; other calls take every MBOM
		// revision the DAO returns for it.
		if (isCalledFromBisSystem) {
						
			mbomRevList = selectPriorExistingMbomListOfNonObsoleteRecords(createdFromBomId);
								
		} else {			
			
		  mbomRevList = bomDao.selectMbomRevisionFromEbom(
					createdFromBomId);
			
		}		
		
		return mbomRevList;
	}

	/**
	 * This method checks whether its called from BIS system by looking the value on external PLM number
	 * 
	 * @param externalPlmNoOfEbom
	 * @return boolean: isCalledFromBisSystem 
	 */
	protected boolean isMethodCalledFromBisSystem(String externalPlmNoOfEbom) {
		
		boolean isCalledFromBisSystem = false;
		// Any non-empty external PLM number marks the call as BIS-originated; null or "" do not.
		if (StringUtils.isNotEmpty(externalPlmNoOfEbom)) {
			isCalledFromBisSystem = true;
		}		
		return isCalledFromBisSystem;
	}

    /**
     * Copies an EBOM to the given open MBOM revisions, separated by ";"
     * @param ebomId
     * @param openMbomId
     */
	@Override
    public void copyEbomtoOpenMboms(String ebomId, String openMbomId) {
        
		// An empty or null id list does nothing; no EBOM is read and no event is launched.
		if(StringUtils.isNotEmpty(openMbomId))
		{
			openMbomId = StringUtils.removeEnd(openMbomId, ";");
			// Trailing ";" is stripped first so the split yields no empty last id; each element is
			// one MBOM id processed independently in input order.
			String split[] = parse.parse(openMbomId, ";", false);
			for(int i=0; i < split.length; i++)
			{
				String bomNumber = null;
				String manufacturingBomChange = null;
				String bomType = null;
				String itemId = null;
				String partNumber = null;
				String partChange = null;
				String priorBomNumber = null;
				String priorManufacturingBomChange = null;
				String priorBomType = null;
				String priorPartNumber = null;
				String priorPartChange = null;

				Map bomInfo = bomDao.selectBomInfo(split[i]);
				bomNumber = (String)bomInfo.get("BOM_NO");
				manufacturingBomChange = (String)bomInfo.get("MFG_BOM_CHG");
				bomType = (String)bomInfo.get("BOM_TYPE");
				itemId = (String)bomInfo.get("ITEM_ID");
				partNumber = (String)bomInfo.get("PART_NO");
				partChange = (String)bomInfo.get("PART_CHG");

				// The source EBOM is re-read on every pass; its values do not depend on the loop,
				// so moving this above the loop would not change results.
				Map priorBomInfo = bomDao.selectBomInfo(ebomId);
				priorBomNumber = (String)priorBomInfo.get("BOM_NO");
				priorManufacturingBomChange = (String)priorBomInfo.get("MFG_BOM_CHG");
				priorBomType = (String)priorBomInfo.get("BOM_TYPE");
				priorPartNumber = (String)priorBomInfo.get("PART_NO");
				priorPartChange = (String)priorBomInfo.get("PART_CHG");

				//Delete Components
				deleteTransformedBomComps(split[i]);

				// Runs after the old transformed components are deleted and before copyMBom, so
				// the copy works against a revision already pointed at the new EBOM.
				bomDao.updateMBomRevisionForEbom(ebomId, split[i]);

				//Copy Components
				copyMBom( itemId,  partNumber,  manufacturingBomChange, 
					priorPartNumber,  priorPartChange, priorBomNumber,  priorManufacturingBomChange,
					null, null, "IN PROCESS",
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null,
					bomNumber, priorBomType, bomType, split[i], ebomId, "EBOM_TO_MBOM");

				//Copy Docs
				copyMBOMDocument(split[i], ebomId, "EBOM_TO_MBOM");			
				//Copy Tools
				copyMBOMTool(split[i], ebomId, "EBOM_TO_MBOM");
				
				Map parameterMap = new HashMap();
				parameterMap.put("PART_NO", partNumber);
				parameterMap.put("PART_CHG", partChange);
				parameterMap.put("PARTNO_PARTCHG", partNumber + " " + "," + " " + partChange);
				// Relaunches the BOM event for the target revision in edit mode with its own part
				// number and change; for PART_NO "A1" and PART_CHG "B", PARTNO_PARTCHG becomes "A1
				// , B".
				event.launchBom(split[i],itemId,parameterMap, "EditModes.EDIT", true,null);
			}
		}
    }

	/** This method copies the ebom data into a new mbom revision.
	 *  It copies the header attributes of the ebom into the MBOM header. 
	 * 
	 * @param bomId
	 * @param itemId
	 * @param copyRelatedDocuments
	 * @param copyRelatedTools
	 */
	@Override
	public void convertEbomToMbom(String bomId, String itemId,
			String copyRelatedDocuments, String copyRelatedTools) {
		// Effectivities are copied by default through this overload.
		convertEbomToMbom(bomId, itemId, copyRelatedDocuments, copyRelatedTools, "Y");
	}

	/**
	 *  This method copies the ebom data into a new mbom revision.
	 *  It copies the header attributes of the ebom into the MBOM header. 
	 *  
	 * @param bomId
	 * @param itemId
	 * @param copyRelatedDocuments
	 * @param copyRelatedTools
	 * @param copyRelatedEffectivities
	 */
	public void convertEbomToMbom(String bomId, String itemId,
			String copyRelatedDocuments, String copyRelatedTools, String copyRelatedEffectivities) {
		
		Map fromEbomRevInfo = null;
		Map itemInfo = null;
		String fromMfgBomStatus = null;
		String fromBomNumber = null;
		String fromManufacturingBomChange = null;
		String fromBomType = null;
		java.util.Date fromMbomRevDate = null;
		String fromPartNumber = null;
		String fromPartChange = null;
		String fromComments = null;
		String fromProgram = null;
		String fromProject = null;
		String frmPlgGrp = null;
		String frmEngGrp = null;
		String fromPhantomKit = null;
		String fromBomSubType = null;
		String fromLocation = null;
		// The new revision is always an MBOM, whatever type the source EBOM has.
		String bomType = "MBOM";
		String workFlow = null;
		String bomNumber = null;
		
		String ucfMbomRevVch1 = null;
		String ucfMbomRevVch2 = null;
		String ucfMbomRevVch3 = null;
		String ucfMbomRevVch4 = null;
		String ucfMbomRevVch5 = null;
		String ucfMbomRevVch6 = null;
		String ucfMbomRevVch7 = null;
		String ucfMbomRevVch8 = null;
		String ucfMbomRevVch9 = null;
		String ucfMbomRevVch10 = null;
		String ucfMbomRevVch11 = null;
		String ucfMbomRevVch12 = null;
		String ucfMbomRevVch13 = null;
		String ucfMbomRevVch14 = null;
		String ucfMbomRevVch15 = null;
		String ucfMbomRevVch2551 = null;
		String ucfMbomRevVch2552 = null;
		String ucfMbomRevVch2553 = null;
		String ucfMbomRevVch40001 = null;
		String ucfMbomRevVch40002 = null;
		Number ucfMbomRevNum1 = null;
		Number ucfMbomRevNum2 = null;
		Number ucfMbomRevNum3 = null;
		Number ucfMbomRevNum4 = null;
		Number ucfMbomRevNum5 = null;
		String ucfMbomRevFlag1 = null;
		String ucfMbomRevFlag2 = null;
		String ucfMbomRevFlag3 = null;
		String ucfMbomRevFlag4 = null;
		String ucfMbomRevFlag5 = null;
		java.util.Date ucfMbomRevDate1 = null;
		java.util.Date ucfMbomRevDate2 = null;
		java.util.Date ucfMbomRevDate3 = null;
		java.util.Date ucfMbomRevDate4 = null;
		java.util.Date ucfMbomRevDate5 = null;
		String externalPlmNoOfEbom = null;
		String calledFrom = "EBOM_TO_MBOM";		
		boolean isCalledFromBisSystem = false;
		
		fromEbomRevInfo = bomDao.selectMbomRevisionInformation(
				itemId, bomId);			
		itemInfo = itemDao.selectPartInformation(itemId);
		
		// If a lookup raises EmptyResultDataAccessException here, it is only logged and the fields
		// still unread stay null, so insertRevision then runs with a partial header.
		try {
			fromPartNumber = (String) itemInfo.get("PART_NO");
			fromPartChange = (String) itemInfo.get("PART_CHG");
			fromMfgBomStatus = (String) fromEbomRevInfo
					.get("MFG_BOM_STATUS");
			fromBomNumber = (String) fromEbomRevInfo.get("BOM_NO");
			fromManufacturingBomChange = (String) fromEbomRevInfo
					.get("MFG_BOM_CHG");

			fromBomType = (String) fromEbomRevInfo.get("BOM_TYPE");
			fromBomSubType = (String) fromEbomRevInfo.get("BOM_SUBTYPE");
			fromComments = (String) fromEbomRevInfo.get("COMMENTS");
			fromProgram = (String) fromEbomRevInfo.get("PROGRAM");
			fromProject = (String) fromEbomRevInfo.get("PROJECT");
			frmPlgGrp = (String) fromEbomRevInfo.get("PLG_GROUP");
			frmEngGrp = (String) fromEbomRevInfo.get("ENG_GROUP");
			fromPhantomKit = (String) fromEbomRevInfo
					.get("PHANTOM_KIT_FLAG");
			fromLocation = (String) fromEbomRevInfo.get("WORK_LOC");
			
			// getting attrs data from EBOM
			ucfMbomRevVch1 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH1");
			ucfMbomRevVch2 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH2");
			ucfMbomRevVch3 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH3");
			ucfMbomRevVch4 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH4");
			ucfMbomRevVch5 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH5");
			ucfMbomRevVch6 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH6");
			ucfMbomRevVch7 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH7");
			ucfMbomRevVch8 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH8");
			ucfMbomRevVch9 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH9");
			ucfMbomRevVch10 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH10");
			ucfMbomRevVch11 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH11");
			ucfMbomRevVch12 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH12");
			ucfMbomRevVch13 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH13");
			ucfMbomRevVch14 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH14");
			ucfMbomRevVch15 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH15");
			ucfMbomRevVch2551 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH255_1");
			ucfMbomRevVch2552 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH255_2");
			ucfMbomRevVch2553 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH255_3");
			ucfMbomRevVch40001 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH4000_1");
			ucfMbomRevVch40002 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_VCH4000_2");
			
			ucfMbomRevNum1 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM1");
			ucfMbomRevNum2 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM2");
			ucfMbomRevNum3 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM3");
			ucfMbomRevNum4 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM4");
			ucfMbomRevNum5 = (Number) fromEbomRevInfo.get("UCF_MBOM_REV_NUM5");
			
			ucfMbomRevFlag1 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG1");
			ucfMbomRevFlag2 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG2");
			ucfMbomRevFlag3 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG3");
			ucfMbomRevFlag4 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG4");
			ucfMbomRevFlag5 = (String) fromEbomRevInfo.get("UCF_MBOM_REV_FLAG5");
			
			ucfMbomRevDate1 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE1");
			ucfMbomRevDate2 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE2");
			ucfMbomRevDate3 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE3");
			ucfMbomRevDate4 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE4");
			ucfMbomRevDate5 = (java.util.Date) fromEbomRevInfo.get("UCF_MBOM_REV_DATE5");
						
			externalPlmNoOfEbom = (String) fromEbomRevInfo.get("EXTERNAL_PLM_NO");
			
			// Same test as isMethodCalledFromBisSystem: a non-empty external PLM number on the
			// EBOM marks a BIS-originated conversion.
			if (StringUtils.isNotEmpty(externalPlmNoOfEbom)) {
				isCalledFromBisSystem = true;
			}
			
		} catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
		}
		
		// A new BOM number is always generated; the EBOM's own number is read but never reused for
		// the MBOM.
		bomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
		
		// The workflow comes from the MBOM type with the EBOM's sub type, not from the EBOM's own
		// type.
		workFlow = selectRelatedDefaultWokFlowBasedOnDocTypeSubType(bomType, fromBomSubType);
				
		// No parent is set and components are always copied ("Y"); the source EBOM id is passed so
		// insertRevision knows what to copy from.
		insertRevision (fromPartNumber, fromPartChange,fromManufacturingBomChange, fromComments,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null,
				bomNumber, fromProgram, fromLocation, bomType, fromProject, frmPlgGrp,frmEngGrp,null, 
				ucfMbomRevVch1, ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5, ucfMbomRevVch6, 
				ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10, ucfMbomRevVch11, 
				ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15, ucfMbomRevVch2551,
				ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001, ucfMbomRevVch40002, 
				ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4, ucfMbomRevNum5, 
				ucfMbomRevDate1, ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4, ucfMbomRevDate5, 
				ucfMbomRevFlag1, ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4, ucfMbomRevFlag5, null, 
				fromPhantomKit, fromBomSubType, workFlow, null, "Y", copyRelatedDocuments, copyRelatedTools, "N", null, null, null, calledFrom,
				bomId, null, isCalledFromBisSystem, copyRelatedEffectivities);
	}

    /**
     * Validates before convert EBOM to MBOM
     *
     * @param bomId     BOM ID
     * @param bomType   BOM type
     * @param bomStatus BOM status
     * @param itemId    Item ID
     */
    public void ebomToMbomConverterPre(String bomId, String bomType,
            String bomStatus, String itemId) {
        // Only an EBOM can be converted. For any other type this method does nothing and shows no
        // dialog.
        if (StringUtils.equalsIgnoreCase(bomType, "EBOM")) {
            // The error is raised for any status other than COMPLETE, ignoring case. raiseError is
            // expected to stop the flow here; if it returned, the conversion dialog would still
            // open.
            if (!StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
                message.raiseError("MFI_4E18695F86A74AC8A732BA3AE5E2F2A1");
            }

            String showMsg = "N";
            // When an incomplete BOM already exists for this ID, the dialog is told to show a
            // warning through SHOW_WARNING = Y, but conversion is not blocked.
            boolean isInCompleteMbomExist = bomDao.selectIncompleteBomCount(bomId);
            if (isInCompleteMbomExist) {
                showMsg = "Y";
            }

            // Each value is wrapped before it goes into the comma-separated parameter string, so
            // that commas or equals signs inside an ID cannot split a pair. @Tag selects the
            // Convert mode of the UDV.
            String params = "BOM_ID=" + wrapUtils.wrapValue(bomId) + "," + "ITEM_ID="
                    + wrapUtils.wrapValue(itemId) + "," + "SHOW_WARNING="
                    + wrapUtils.wrapValue(showMsg) + "," + "@Tag=Convert";
            event.showUdv("MFI_4326E6D63E32485D8CE825379B79E0E2", "Insert",
                    LanguageUtils.getMessage("convert"), null, params);
        }
    }

    /**
     * Update latest component BOM ID for MBOM or PBOM (reset bom links)
     *
     * @param itemId         the item ID
     * @param locationId     the location ID
     * @param bomSubtype     the BOM subtype
     * @param bomId          the BOMID
     * @param oldBomId       the old BOM ID
     * @param bomType        the type BOM (EBOM, MBOM or PBOM)
     * @param bomStatus      the BOM status
     *
     */
    public void resetBOMLinks(String itemId, String locationId,
            String bomSubtype, String bomId, String oldBomId, String bomType,
            String bomStatus) {
        // This overload passes a null program, so relinking is not scoped to any program.
        resetBOMLinks(itemId, locationId, bomSubtype, bomId, oldBomId, bomType,
                bomStatus, null);
    }

    public void resetBOMLinks(String itemId, String locationId,
            String bomSubtype, String bomId, String oldBomId, String bomType,
            String bomStatus, String program) {
        // Plan and order relinking happen only for MBOMs. Every BOM type, including EBOM and PBOM,
        // still falls through to the component relink below. The type check ignores case.
        if (StringUtils.equalsIgnoreCase(bomType, "Mbom")) {

            plan.setBOMAtPlan(itemId, locationId, bomSubtype, bomId, oldBomId,
                    program);

            // Orders are relinked only to a COMPLETE MBOM, so an incomplete revision is linked at
            // plan level but not to orders. The location and program link parameters from global
            // configuration control how the DAO matches orders.
            if (StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
                orderDao.relinkBomToOrder(itemId, locationId, bomSubtype, bomId,
                        oldBomId, program,
                        globalConfiguration.getLocationMBomLinkParamValue(),
                        globalConfiguration.getProgramMBomLinkParamValue());
            }
        }

        // This runs for every BOM type, after any plan and order relink, so that parents that
        // referenced oldBomId now point at bomId.
        bomDao.relinkLatestCompBomId(itemId, locationId, bomSubtype, bomId,
                oldBomId, bomType, program);

    }

    /**
     * Selects the MBOM components and sets the display part number, show imported
     * flag and external PLM number on each row; returns one empty row when there are none.
     *
     * @param bomId        the bom ID
     * @param itemId       the item ID
     * @param bomType      the BOM type
     * @param bomSubtype   the BOM subtype
     * @param locationId   the location ID
     * @param showAsImported   the show Imported flag
     * @param externalPlmNo   the externalPLM number
     * @param whereClause  the where clause
     */
    public List selectMbomCompTab(String bomId, String itemId, String bomType,
            String bomSubtype, String locationId, String showAsImported,
            String externalPlmNo, String whereClause) {

        List finalReturnList = new ArrayList();
        List compoList = new ArrayList();
        // The filter is applied on the DAO side through whereClause; showAsImported decides only
        // which query runs. Any value other than exactly N, including null, reads the imported
        // components.
        if (SoluminaUtils.stringEquals(showAsImported, "N")) {
            compoList = bomDao.selectAllMBomComponents(bomId, itemId,
                    whereClause);

        } else {
            compoList = bomDao.selectAllImportedMBomComponents(bomId, itemId,
                    whereClause);
        }
        if (compoList.size() != 0) {
            for (int i = 0; i < compoList.size(); i++) {
                // The rows returned by the DAO are changed in place and then added to the result
                // list, so the caller receives the same map objects.
                Map finalReturnMap = (Map) compoList.get(i);
                String latestCompBomId = (String) finalReturnMap
                        .get("LATEST_COMP_BOM_ID");
                String compPartNo = (String) finalReturnMap.get("PART_NO");
                String compPartChg = (String) finalReturnMap.get("PART_CHG");
                String partToDisp = "";
                // The display part number from the query is used only when the row has a latest
                // component BOM. Otherwise it is replaced by PART_NO.
                if (!StringUtils.isEmpty(latestCompBomId)) {
                    partToDisp = (String) finalReturnMap.get("PART_NO_DISP");

                }
                // An empty or null PART_NO_DISP also falls back to PART_NO, so the column is never
                // blank while the part number itself is present.
                if (!StringUtils.isEmpty(partToDisp)) {
                    finalReturnMap.put("PART_NO_DISP", partToDisp);
                } else {
                    finalReturnMap.put("PART_NO_DISP", compPartNo);
                }
                finalReturnMap.put("SHOW_AS_IMPORTED", showAsImported);
                finalReturnMap.put("EXTERNAL_PLM_NO", externalPlmNo);
                finalReturnList.add(finalReturnMap);

            }

        } else {
            // When there are no components, a single row is returned with every column key present
            // and set to null. The grid can then bind its columns, and the imported and PLM values
            // still reach the screen.
            Map compoMap = new HashMap();
            compoMap.put("PART_NO", null);
            compoMap.put("LINE_NO", null);
            compoMap.put("PART_CHG", null);
            compoMap.put("PART_TITLE", null);
            compoMap.put("UOM", null);
            compoMap.put("CHILD_ITEM_ID", null);
            compoMap.put("FIND_NO", null);
            compoMap.put("SERIAL_FLAG", null);
            compoMap.put("LOT_FLAG", null);
            compoMap.put("EXP_FLAG", null);
            compoMap.put("SPOOL_FLAG", null);
            compoMap.put("QTY", null);
            compoMap.put("PARENT_ITEM_ID", null);
            compoMap.put("ITEM_NOTES", null);
            compoMap.put("COMPONENT_PART_NO", null);
            compoMap.put("COMP_UNIT_TYPE", null);
            compoMap.put("EFF_FROM", null);
            compoMap.put("EFF_THRU", null);
            compoMap.put("EFF_FROM_DATE", null);
            compoMap.put("EFF_THRU_DATE", null);
            compoMap.put("BOM_COMP_ID", null);
            compoMap.put("VISUAL_FILE_LINK", null);
            compoMap.put("VISUAL_FILE_LINK_PATH", null);
            compoMap.put("UPDT_USERID", null);
            compoMap.put("TIME_STAMP", null);
            compoMap.put("UCF_MBOM_VCH1", null);
            compoMap.put("UCF_MBOM_VCH2", null);
            compoMap.put("UCF_MBOM_VCH3", null);
            compoMap.put("UCF_MBOM_VCH4", null);
            compoMap.put("UCF_MBOM_VCH5", null);
            compoMap.put("UCF_MBOM_VCH6", null);
            compoMap.put("UCF_MBOM_VCH7", null);
            compoMap.put("UCF_MBOM_VCH8", null);
            compoMap.put("UCF_MBOM_VCH9", null);
            compoMap.put("UCF_MBOM_VCH10", null);
            compoMap.put("UCF_MBOM_VCH11", null);
            compoMap.put("UCF_MBOM_VCH12", null);
            compoMap.put("UCF_MBOM_VCH13", null);
            compoMap.put("UCF_MBOM_VCH14", null);
            compoMap.put("UCF_MBOM_VCH15", null);
            compoMap.put("UCF_MBOM_NUM1", null);
            compoMap.put("UCF_MBOM_NUM2", null);
            compoMap.put("UCF_MBOM_NUM3", null);
            compoMap.put("UCF_MBOM_NUM4", null);
            compoMap.put("UCF_MBOM_NUM5", null);
            compoMap.put("UCF_MBOM_DATE1", null);
            compoMap.put("UCF_MBOM_DATE2", null);
            compoMap.put("UCF_MBOM_DATE3", null);
            compoMap.put("UCF_MBOM_DATE4", null);
            compoMap.put("UCF_MBOM_DATE5", null);
            compoMap.put("UCF_MBOM_FLAG1", null);
            compoMap.put("UCF_MBOM_FLAG2", null);
            compoMap.put("UCF_MBOM_FLAG3", null);
            compoMap.put("UCF_MBOM_FLAG4", null);
            compoMap.put("UCF_MBOM_FLAG5", null);
            compoMap.put("UCF_MBOM_VCH255_1", null);
            compoMap.put("UCF_MBOM_VCH255_2", null);
            compoMap.put("UCF_MBOM_VCH255_3", null);
            compoMap.put("UCF_MBOM_VCH4000_1", null);
            compoMap.put("UCF_MBOM_VCH4000_2", null);
            compoMap.put("OPT_DC1_FLAG", null);
            compoMap.put("OPT_DC2_FLAG", null);
            compoMap.put("OPT_DC3_FLAG", null);
            compoMap.put("OPT_DC4_FLAG", null);
            compoMap.put("ROGRAM", null);
            compoMap.put("ROJECT", null);
            compoMap.put("WORK_LOC", null);
            compoMap.put("PHANTOM_KIT_FLAG", null);
            compoMap.put("SECURITY_GROUP", null);
            compoMap.put("PART_NO_DISP", null);
            // Even the placeholder row carries the caller's imported flag and PLM number, matching
            // the real rows.
            compoMap.put("SHOW_AS_IMPORTED", showAsImported);
            compoMap.put("EXTERNAL_PLM_NO", externalPlmNo);
            compoMap.put("REF_DES_NAME", null);
            compoMap.put("CONFIG_NAME", null);

            finalReturnList.add(compoMap);
        }

        return finalReturnList;

    }

    /**
     * Run BOM components will generate the assemble text to show the entries of MBOM.
     *
     * @param itemId     the item ID
     * @param mBomChange the MBOM Change
     * @param mBomNumber the MBOM Number
     * @param bomId      the BOMID
     * @param itemNo     the item Number
     * @param itemRev    the item Revision
     * @param itemType   the item Type
     * @param bomType    the BOM type
     * @param bomSubtype the BOM subtype
     * @param bomRevDate the BOM RevDate
     * @param workLocation the work Location
     * @return resultList the result List
     */
    public List runBomComponentsAssembleText(String itemId, String mBomChange,
            String mBomNumber, String bomId, String itemNo, String itemRev,
            String itemType, String bomType, String bomSubtype,
            String bomRevDate, String workLocation) {

        ArrayList resultList = new ArrayList();
        StringBuffer mBomAssembleText = new StringBuffer();
        String udvParamValues = "";
        // Values are joined in without escaping, so a comma or equals sign inside any ID would
        // break the key=value list. The trailing comma is part of the expected format.
        udvParamValues = "ITEM_ID=" + itemId + ",MFG_BOM_CHG=" + mBomChange
                + ",BOM_NO=" + mBomNumber + ",BOM_ID=" + bomId + ",";
        String scopeQueryValues = "ITEM_NO=" + itemNo + ",ITEM_REV=" + itemRev
                + ",ITEM_TYPE=" + itemType + ",BOM_TYPE=" + bomType
                + ",BOM_SUBTYPE=" + bomSubtype + ",MFG_BOM_CHG=" + mBomChange
                + ",MBOM_REV_DATE=" + bomRevDate + ",";
        // WORK_LOC is added only when a location is given. An empty or null location leaves it out
        // of the scope values completely.
        if (StringUtils.isNotEmpty(workLocation)) {
            scopeQueryValues = scopeQueryValues + "WORK_LOC=" + workLocation
                    + ",";
        }
        // The text has a scope query line, a blank line, and then an embedded UDV image that
        // carries the BOM parameters. The closing parenthesis and the @UDV suffix are appended
        // below to finish the IMG tag.
        mBomAssembleText
                .append("<S=@REGULARTEXT>\n<M=ScopeQueryValues(" + scopeQueryValues
                        + ")>" + "\n" + "\n"
                        + "<IMG \"MFI_A7D0DF679D884278AF652BFE14A90025("
                        + udvParamValues);
        mBomAssembleText.append(").@UDV\">");
        // The result is always a single row, holding the identifying values plus ALL_TEXT.
        Map resultMap = new HashMap();
        resultMap.put("ITEM_ID", itemId);
        resultMap.put("MFG_BOM_CHG", mBomChange);
        resultMap.put("BOM_NO", mBomNumber);
        resultMap.put("ALL_TEXT", mBomAssembleText.toString());
        resultList.add(resultMap);

        return resultList;

    }

    /**
     * Insert EBom record.
     *
     * @param partNumber               parent part number
     * @param partChange               parent part change
     * @param engineeringPartNumber    engineering part number
     * @param engineeringPartChange    engineering part change
     * @param findNumber               find number
     * @param quantity                 quantity
     * @param dataSource               data source
     */
    public void insertEBom(String partNumber, String partChange,
            String engineeringPartNumber, String engineeringPartChange,
            String findNumber, Number quantity, String dataSource) {
        // Both engineering part fields are required before any other check runs.
        validator.checkMandatoryField("Engineering Part Number",
                engineeringPartNumber, "MFI_50007");
        validator.checkMandatoryField("Engineering Part Change",
                engineeringPartChange, "MFI_50008");
        String userName = ContextUtil.getUsername();
        // The privilege check runs after the mandatory field checks, so a user without the
        // privilege still gets field errors first.
        validator.checkUserPrivilege("PLG_AUTHORING");

        // A part cannot be its own EBOM component: the same number and change as the parent are
        // rejected. The checks are chained with else-if, so only the first failing rule is
        // reported.
        if (SoluminaUtils.stringEquals(engineeringPartNumber, partNumber) &&
                SoluminaUtils.stringEquals(engineeringPartChange, partChange)) {
            message.raiseError("MFI_50217");
        } else if (quantity == null) {
            message.raiseError("MFI_8E9E6EB8BEF1457185D17025CA5EA155");
        } else if (quantity.doubleValue() <= 0) {
            message.raiseError("MFI_57591");
        }

        // Components cannot be added under a parent whose standard part flag is Y.
        boolean standardPartFlagExists = bomDao.selectStandardPartFlagExists(
                partNumber, partChange, "Y");
        if (standardPartFlagExists) {
            message.raiseError("MFI_82110");
        }

        // A duplicate EBOM line surfaces as a DataIntegrityViolationException and is reported as a
        // unique constraint message. The exception is logged only at debug level.
        try {
            bomDao.insertEBom(engineeringPartNumber, engineeringPartChange,
                    partNumber, partChange, findNumber, quantity, dataSource,
                    userName);
        } catch (DataIntegrityViolationException dive) {

            logger.debug(dive.getMessage(), dive);
            message.raiseError("ORA-00001");
        }
    }

    /**
     * Insert EBom Reference Designator record.
     *
     * @param partNumber                 parent part number
     * @param partChange                 parent part change
     * @param engineeringPartNumber      engineering part number
     * @param engineeringPartChange      engineering part change
     * @param referenceDesignator        reference Designator
     * @param referenceDesignatorQuantity reference Designator Quantity
     */
    public void insertReferenceDesignator(String partNumber,
            String partChange, String engineeringPartNumber,
            String engineeringPartChange, String referenceDesignator,
            Number referenceDesignatorQuantity) {
        validator.checkUserPrivilege("PLG_AUTHORING");
        // The designator must be non-empty and its quantity non-null before the numeric check,
        // because doubleValue below would fail on null.
        validator.checkIsEmpty(referenceDesignator, "MFI_1109");
        validator.checkIsNull(referenceDesignatorQuantity,
                "MFI_8AEB144809044D25A2B9499AEF8E8651");

        if (referenceDesignatorQuantity.doubleValue() <= 0) {
            message.raiseError("MFI_57591");
        }
        // Both engineering part fields are checked here, after the quantity check, unlike
        // insertEBom, which checks them first.
        if (StringUtils.isEmpty(engineeringPartNumber)
                || StringUtils.isEmpty(engineeringPartChange)) {
            message.raiseError("MFI_1108");
        }

        // quantities[0] contains parent quantity
        // quantities[1] contains total reference designator quantity
        Number[] quantities = selectQuantities(engineeringPartNumber,
                engineeringPartChange, partNumber, partChange,
                referenceDesignator, referenceDesignatorQuantity, false);
        // The parent quantity is only ever raised, never lowered: when the summed reference
        // designator quantities exceed the EBOM line quantity, the line is set to that sum. For
        // example, a parent quantity of 4 with designators totalling 2 + 3 = 5 updates the line to
        // 5, while a total of 3 leaves it at 4. If either value is null, nothing changes.
        if (quantities[1] != null && quantities[0] != null
                && quantities[1].doubleValue() > quantities[0].doubleValue()) {
            bomDao.updateQuantity(quantities[1], engineeringPartNumber,
                    engineeringPartChange, partNumber, partChange);
        }
    }

    /**
     * Select Parent Quantity and total Reference Designator Quantity
     *
     * @param engineeringPartNumber     engineering part number
     * @param engineeringPartChange     engineering part change
     * @param partNumber                parent part number
     * @param partChange                parent part change
     * @param referenceDesignator       reference Designator
     * @param referenceDesignatorQuantity reference Designator quantity
     * @param isUpdate                  whether the reference designator is updated instead of inserted
     * @return                          EBOM parent quantity and EBOM reference Designator quantity
     */
    private Number[] selectQuantities(String engineeringPartNumber,
            String engineeringPartChange, String partNumber,
            String partChange, String referenceDesignator,
            Number referenceDesignatorQuantity, boolean isUpdate) {
        // The write must happen before the two selects below, so that the total reference
        // designator quantity already includes the row just inserted or updated.
        if (isUpdate) {
            bomDao.updateEBomReferenceDesignator(engineeringPartNumber,
                    engineeringPartChange, partNumber, partChange,
                    referenceDesignator, referenceDesignatorQuantity,
                    ContextUtil.getUsername());
        } else {
            // A duplicate designator surfaces as a DataIntegrityViolationException and is reported
            // through the same message key as a unique constraint violation, so the caller sees a
            // business error instead of the raw exception.
            try {
                bomDao.insertEBomReferenceDesignator(engineeringPartNumber,
                        engineeringPartChange, partNumber, partChange,
                        referenceDesignator, referenceDesignatorQuantity,
                        ContextUtil.getUsername());
            } catch (DataIntegrityViolationException se) {
                // ORA-00001 Error when reference Designator exists for insert
                logger.debug(se.getMessage(), se);
                message.raiseError("ORA-00001");
            }
        }
        Number parentQuantity = bomDao.selectEBomQuantity(
                engineeringPartNumber, engineeringPartChange, partNumber,
                partChange);
        // Part number and change are passed to this DAO call in the opposite order from
        // selectEBomQuantity above, so keep each argument order as the DAO method expects.
        Number totalReferenceDesignatorQuantity = bomDao
                .selectEBomTotalReferenceDesignatorQuantity(partNumber,
                        partChange, engineeringPartNumber,
                        engineeringPartChange);
        // Callers depend on this order: index 0 is the parent quantity and index 1 is the
        // designator total. Either value may be null.
        return new Number[] { parentQuantity,
                totalReferenceDesignatorQuantity };
    }

    /**
     * Insert an MBom record.
     *
     * @param itemId                    identifies product or assembly item number
     * @param manufacturingBomChange    manufacturing BOM change  number
     * @param engineeringPartNumber     engineering Part number
     * @param engineeringPartChange     engineering Part change
     * @param uom                       unit of measure number
     * @param partType                  specifies the part types
     * @param componentSerialFlag       corr Component Serial Flag
     * @param componentLotFlag          corr Component Lot Flag
     * @param spoolFlag                 corr Spool Flag
     * @param expirationFlag            corr Expiration Flag
     * @param optionalDataCollection1   indicates whether optional data collection 1 is included
     * @param optionalDataCollection2   indicates whether optional data collection 2 is included
     * @param optionalDataCollection3   indicates whether optional data collection 3 is included
     * @param optionalDataCollection4   indicates whether optional data collection 4 is included
     * @param UcfItemVch1               Ucf Component VchF1 value
     * @param UcfItemVch2               Ucf Component VchF2 value
     * @param UcfItemVch3               Ucf Component VchF3 value
     * @param UcfItemVch4               Ucf Component VchF4 value
     * @param UcfItemVch5               Ucf Component VchF5 value
     * @param UcfItemVch6               Ucf Component VchF6 value
     * @param UcfItemVch7               Ucf Component VchF7 value
     * @param UcfItemVch8               Ucf Component VchF8 value
     * @param UcfItemVch9               Ucf Component VchF9 value
     * @param UcfItemVch10              Ucf Component VchF10 value
     * @param UcfItemVch11              Ucf Component VchF11 value
     * @param UcfItemVch12              Ucf Component VchF12 value
     * @param UcfItemVch13              Ucf Component VchF13 value
     * @param UcfItemVch14              Ucf Component VchF14 value
     * @param UcfItemVch15              Ucf Component VchF15 value
     * @param UcfItemNum1               Ucf Component NumF1 value
     * @param UcfItemNum2               Ucf Component NumF2 value
     * @param UcfItemNum3               Ucf Component NumF3 value
     * @param UcfItemNum4               Ucf Component NumF4 value
     * @param UcfItemNum5               Ucf Component NumF5 value
     * @param UcfItemFlag1              Ucf Component FlagF1 value
     * @param UcfItemFlag2              Ucf Component FlagF2 value
     * @param UcfItemFlag3              Ucf Component FlagF3 value
     * @param UcfItemFlag4              Ucf Component FlagF4 value
     * @param UcfItemFlag5              Ucf Component FlagF5 value
     * @param UcfItemDate1              Ucf Component DateF1 value
     * @param UcfItemDate2              Ucf Component DateF2 value
     * @param UcfItemDate3              Ucf Component DateF3 value
     * @param UcfItemDate4              Ucf Component DateF4 value
     * @param UcfItemDate5              Ucf Component DateF5 value
     */
    public void insertMBom(String itemId, String manufacturingBomChange,
            String engineeringPartNumber, String engineeringPartChange,
            String uom, String partType, String componentSerialFlag,
            String componentLotFlag, String spoolFlag, String expirationFlag,
            String optionalDataCollection1, String optionalDataCollection2,
            String optionalDataCollection3, String optionalDataCollection4,
            String UcfItemVch1, String UcfItemVch2, String UcfItemVch3,
            String UcfItemVch4, String UcfItemVch5, String UcfItemVch6,
            String UcfItemVch7, String UcfItemVch8, String UcfItemVch9,
            String UcfItemVch10, String UcfItemVch11, String UcfItemVch12,
            String UcfItemVch13, String UcfItemVch14, String UcfItemVch15,
            Number UcfItemNum1, Number UcfItemNum2, Number UcfItemNum3,
            Number UcfItemNum4, Number UcfItemNum5, String UcfItemFlag1,
            String UcfItemFlag2, String UcfItemFlag3, String UcfItemFlag4,
            String UcfItemFlag5, java.util.Date UcfItemDate1,
            java.util.Date UcfItemDate2, java.util.Date UcfItemDate3,
            java.util.Date UcfItemDate4, java.util.Date UcfItemDate5) {
        insertMBom(itemId, manufacturingBomChange,
                engineeringPartNumber, engineeringPartChange, uom, partType,
                componentSerialFlag, componentLotFlag, spoolFlag,
                expirationFlag, optionalDataCollection1,
                optionalDataCollection2, optionalDataCollection3,
                optionalDataCollection4, UcfItemVch1, UcfItemVch2, UcfItemVch3,
                UcfItemVch4, UcfItemVch5, UcfItemVch6, UcfItemVch7,
                UcfItemVch8, UcfItemVch9, UcfItemVch10, UcfItemVch11,
                UcfItemVch12, UcfItemVch13, UcfItemVch14, UcfItemVch15,
                UcfItemNum1, UcfItemNum2, UcfItemNum3, UcfItemNum4,
                UcfItemNum5, UcfItemFlag1, UcfItemFlag2, UcfItemFlag3,
                UcfItemFlag4, UcfItemFlag5, UcfItemDate1, UcfItemDate2,
                UcfItemDate3, UcfItemDate4, UcfItemDate5);
    }

    /**
     * Modify an existing EBom record.
     *
     * @param partNumber              parent part number
     * @param partChange             parent part change
     * @param engineeringPartNumber   engineering part number
     * @param engineeringPartChange   engineering part change
     * @param findNumber              find number
     * @param quantity                quantity
     * @param dataSource              data source
     */
    public void updateEBom(String partNumber, String partChange,
            String engineeringPartNumber, String engineeringPartChange,
            String findNumber, Number quantity, String dataSource) {
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("PLG_AUTHORING");

        // Update applies the same quantity rules as insert, but it does not check the
        // self-reference or standard-part rules.
        if (quantity == null) {
            message.raiseError("MFI_8E9E6EB8BEF1457185D17025CA5EA155");
        } else if (quantity.doubleValue() <= 0) {
            message.raiseError("MFI_57591");
        }

        bomDao.updateEBom(engineeringPartNumber, engineeringPartChange,
                partNumber, partChange, findNumber, quantity, dataSource,
                userName);
    }

    /**
     * Modify an existing EBom Reference Designator record.
     *
     * @param partNumber                 parent part number
     * @param partChange                 parent part change
     * @param engineeringPartNumber      engineering part number
     * @param engineeringPartChange      engineering part change
     * @param referenceDesignator        reference Designator
     * @param referenceDesignatorQuantity reference Designator quantity
     */
    public void updateReferenceDesignator(String partNumber,
            String partChange, String engineeringPartNumber,
            String engineeringPartChange, String referenceDesignator,
            Number referenceDesignatorQuantity) {
        validator.checkUserPrivilege("PLG_AUTHORING");
        // The update path does not require a non-empty designator, unlike the insert path.
        validator.checkIsNull(referenceDesignatorQuantity,
                "MFI_8AEB144809044D25A2B9499AEF8E8651");

        if (referenceDesignatorQuantity.doubleValue() <= 0) {
            message.raiseError("MFI_57591");
        }

        // quantities[0] contains parent quantity
        // quantities[1] contains total reference designator quantity
        Number[] quantities = selectQuantities(engineeringPartNumber,
                engineeringPartChange, partNumber, partChange,
                referenceDesignator, referenceDesignatorQuantity, true);
        // This follows the same rule as the insert path: the EBOM quantity is raised to the
        // designator total only when that total is larger and both values are present. For
        // example, parent 2 and total 3 sets the line to 3.
        if (quantities[1] != null && quantities[0] != null
                && quantities[1].doubleValue() > quantities[0].doubleValue()) {
            bomDao.updateQuantity(quantities[1], engineeringPartNumber,
                    engineeringPartChange, partNumber, partChange);
        }
    }

    /**
     * Delete an existing EBom record.
     *
     * @param partNumber              parent part number
     * @param partChange              parent part change
     * @param engineeringPartNumber   engineering part number
     * @param engineeringPartChange   engineering part change
     */
    public void deleteEBom(String partNumber, String partChange,
            String engineeringPartNumber, String engineeringPartChange) {
        validator.checkUserPrivilege("PLG_AUTHORING");

        // Reference designators are removed before the EBOM line, so that no designator rows are
        // left pointing at a deleted parent line.
        bomDao.deleteEBomReferenceDesignator(partNumber, partChange,
                engineeringPartNumber, engineeringPartChange);

        bomDao.deleteEBom(engineeringPartNumber, engineeringPartChange,
                partNumber, partChange);
    }

    /**
     * Delete an existing EBom Reference Designator record.
     *
     * @param partNumber                parent part number
     * @param partChange                parent part change
     * @param engineeringPartNumber     engineering part number
     * @param engineeringPartChange     engineering part change
     * @param referenceDesignator       reference Designator
     */
    public void deleteEBomReferenceDesignator(String partNumber,
            String partChange, String engineeringPartNumber,
            String engineeringPartChange, String referenceDesignator) {
        validator.checkUserPrivilege("PLG_AUTHORING");

        // Here the engineering part comes first, unlike the four-argument overload used in
        // deleteEBom, and the trailing true selects the single-designator variant.
        bomDao.deleteEBomReferenceDesignator(engineeringPartNumber,
                engineeringPartChange, partNumber, partChange,
                referenceDesignator, true);
    }

    /**
     * Builds the text with the edit parts list link for an order operation.
     *
     * @param orderId                order ID
     * @param operationNumber        indicates operation number
     * @param operationKey           specifies Operation key number
     * @return String                the assembled text
     */
    public String editBomList(String orderId, String operationNumber,
            Number operationKey) {

        StringBuffer parameters = new StringBuffer();

        // STEP_NO is sent empty on purpose, so the scope covers the whole operation and no single
        // step.
        parameters
                .append("<M=ScopeQueryValues(")
                .append("ORDER_ID=" + orderId + ",")
                .append("OPER_NO=" + operationNumber + ",")

                .append("STEP_NO= )>\n");

        // The hot text shows the link label. The IMG that follows opens the UDV with the order and
        // operation key.
        parameters.append("<S=@HOTTEXT>   EDIT PARTS LIST  </S>\n");
        parameters
                .append("<IMG \"MFI_1002608(")
                .append("ORDER_ID=" + orderId)
                .append(",OPER_KEY=" + operationKey)
                .append(").@UDV\">\n");

        return parameters.toString();
    }

    public String assembleText(String orderLevel, String orderId,
            String operationNumber, String operationKey, String stepNumber,
            String stepKey, String lowNavLevel, String editMode) {

        return null;
    }

    @Override
    public String insertMBomLine(String partNumber, String bomId, String lineNo,
                                 String lineDesc, String stdPartId,
                                 String bomLineId, String calledFrom ,final String ucfBomLineNoVch1,
                                 final String ucfBomLineNoVch2,
                                 final String ucfBomLineNoVch3,
                                 final String ucfBomLineNoVch4,
                                 final String ucfBomLineNoVch5,
                                 final String ucfBomLineNoVch6,
                                 final String ucfBomLineNoVch7,
                                 final String ucfBomLineNoVch8,
                                 final String ucfBomLineNoVch9,
                                 final String ucfBomLineNoVch10,
                                 final String ucfBomLineNoVch11,
                                 final String ucfBomLineNoVch12,
                                 final String ucfBomLineNoVch13,
                                 final String ucfBomLineNoVch14,
                                 final String ucfBomLineNoVch15,
                                 final Number ucfBomLineNoNum1,
                                 final Number ucfBomLineNoNum2,
                                 final Number ucfBomLineNoNum3,
                                 final Number ucfBomLineNoNum4,
                                 final Number ucfBomLineNoNum5,
                                 final java.util.Date ucfBomLineNoDate1,
                                 final java.util.Date ucfBomLineNoDate2,
                                 final java.util.Date ucfBomLineNoDate3,
                                 final java.util.Date ucfBomLineNoDate4,
                                 final java.util.Date ucfBomLineNoDate5,
                                 final String ucfBomLineNoFlag1,
                                 final String ucfBomLineNoFlag2,
                                 final String ucfBomLineNoFlag3,
                                 final String ucfBomLineNoFlag4,
                                 final String ucfBomLineNoFlag5) {
    
        String userName = ContextUtil.getUsername();

        if (!StringUtils.equalsIgnoreCase(calledFrom, "Create New Revision")
                && !StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
            // Only revision creation and EBOM-to-MBOM conversion keep the caller's line id. Every
            // other caller gets a new id from the sequence, and that id is the value this method
            // returns.
            bomLineId = soluminaSequence.nextStringValue();
        }

        validator.checkUserPrivilege("MBOM_UPDATE");

        StringUtils.defaultIfEmpty(lineNo, "N/A");

        // A line tied to a standard part may not use the placeholder line number "N/A".
        if (StringUtils.isEmpty(stdPartId) == false
                && SoluminaUtils.stringEquals(lineNo, "N/A")) {
            message.raiseError("MFI_FD5E8BB163DC46BA9E366672ED2FF79A");
        }
        String manufacturingBomChange = StringUtils.EMPTY;
        String manufacturingBomStatus = StringUtils.EMPTY;
        String obsoleteFlag = StringUtils.EMPTY;
        String bomType = StringUtils.EMPTY;
        String externalPlmNo = StringUtils.EMPTY;

        try {
            // A BOM id with no BOM row is reported against the part number. In that case the
            // status fields keep their empty defaults.
            Map<String, Object> bomInformationMap = bomDao.selectBomInfo(bomId);
            manufacturingBomChange = (String) bomInformationMap.get("MFG_BOM_CHG");
            manufacturingBomStatus = (String) bomInformationMap.get("MFG_BOM_STATUS");
            obsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
            bomType = (String) bomInformationMap.get("BOM_TYPE");
            externalPlmNo = (String) bomInformationMap.get("EXTERNAL_PLM_NO");
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            message.raiseError("MFI_50100", partNumber);
        }
        // The flag is compared case-sensitively against "Y" here, while the update path compares
        // it ignoring case.
        final boolean isPriorBOMObsolete = SoluminaUtils.stringEquals(obsoleteFlag, "Y");

        // An obsolete prior BOM blocks the insert unless the BOM type is EBOM and it carries an
        // external PLM number. The external EBOM case still accepts new lines.
        final boolean isEBOMExeternal = StringUtils.equalsIgnoreCase(bomType, "EBOM") && StringUtils.isNotEmpty(externalPlmNo);

        if (isPriorBOMObsolete && !isEBOMExeternal) {
            message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64",
                    partNumber, manufacturingBomChange);
        }

        // Lines cannot be added to a BOM whose status is COMPLETE or CANCEL. The status comparison
        // ignores case.
        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "COMPLETE")) {
            message.raiseError("MFI_50264");
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "CANCEL")) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }

		// Line numbers must be unique within a BOM. The check runs before the insert so that a
		// duplicate is reported with its line number.
		boolean duplicateLine = bomDao.selectMBomLineExists(bomId, lineNo);
        if (duplicateLine ){
            message.raiseError("MFI_960B553FB6504BE08E895FB59D0FC274",
                    lineNo);
		}

        bomDao.insertMbomLine(bomId, lineNo, userName, lineDesc, bomLineId, stdPartId ,
                ucfBomLineNoVch1,
                ucfBomLineNoVch2,
                ucfBomLineNoVch3,
                ucfBomLineNoVch4,
                ucfBomLineNoVch5,
                ucfBomLineNoVch6,
                ucfBomLineNoVch7,
                ucfBomLineNoVch8,
                ucfBomLineNoVch9,
                ucfBomLineNoVch10,
                ucfBomLineNoVch11,
                ucfBomLineNoVch12,
                ucfBomLineNoVch13,
                ucfBomLineNoVch14,
                ucfBomLineNoVch15,
                ucfBomLineNoNum1,
                ucfBomLineNoNum2,
                ucfBomLineNoNum3,
                ucfBomLineNoNum4,
                ucfBomLineNoNum5,
                ucfBomLineNoDate1,
                ucfBomLineNoDate2,
                ucfBomLineNoDate3,
                ucfBomLineNoDate4,
                ucfBomLineNoDate5,
                ucfBomLineNoFlag1,
                ucfBomLineNoFlag2,
                ucfBomLineNoFlag3,
                ucfBomLineNoFlag4,
                ucfBomLineNoFlag5);

        // After the line row exists, the plan side is updated to attach this BOM to the line
        // number.
        plan.setBOMAtLines(bomId,lineNo);

        return bomLineId;
    }

    public void updateMBomLine(String partNumber, String bomId,
                               String lineNo, String lineDesc, String stdPartId, String bomLineId,
                               final String ucfBomLineNoVch1,
                               final String ucfBomLineNoVch2,
                               final String ucfBomLineNoVch3,
                               final String ucfBomLineNoVch4,
                               final String ucfBomLineNoVch5,
                               final String ucfBomLineNoVch6,
                               final String ucfBomLineNoVch7,
                               final String ucfBomLineNoVch8,
                               final String ucfBomLineNoVch9,
                               final String ucfBomLineNoVch10,
                               final String ucfBomLineNoVch11,
                               final String ucfBomLineNoVch12,
                               final String ucfBomLineNoVch13,
                               final String ucfBomLineNoVch14,
                               final String ucfBomLineNoVch15,
                               final Number ucfBomLineNoNum1,
                               final Number ucfBomLineNoNum2,
                               final Number ucfBomLineNoNum3,
                               final Number ucfBomLineNoNum4,
                               final Number ucfBomLineNoNum5,
                               final java.util.Date ucfBomLineNoDate1,
                               final java.util.Date ucfBomLineNoDate2,
                               final java.util.Date ucfBomLineNoDate3,
                               final java.util.Date ucfBomLineNoDate4,
                               final java.util.Date ucfBomLineNoDate5,
                               final String ucfBomLineNoFlag1,
                               final String ucfBomLineNoFlag2,
                               final String ucfBomLineNoFlag3,
                               final String ucfBomLineNoFlag4,
                               final String ucfBomLineNoFlag5) {

        String userName = ContextUtil.getUsername();

        validator.checkUserPrivilege("MBOM_UPDATE");
        // Unlike the insert path, update requires a line number.
        validator.checkMandatoryField("Line", lineNo, "MANDATORY_FIELD");
        if (StringUtils.isEmpty(stdPartId) == false
                && SoluminaUtils.stringEquals(lineNo, "N/A")) {
            message.raiseError("MFI_FD5E8BB163DC46BA9E366672ED2FF79A");
        }
        String manufacturingBomStatus = StringUtils.EMPTY;
        String obsoleteFlag = StringUtils.EMPTY;
        String manufacturingBomChange = StringUtils.EMPTY;
        try {
            Map<String, Object> bomInformationMap = bomDao.selectBomInfo(bomId);
            manufacturingBomChange = (String) bomInformationMap
                    .get("MFG_BOM_CHG");
            manufacturingBomStatus = (String) bomInformationMap
                    .get("MFG_BOM_STATUS");
            obsoleteFlag = (String) bomInformationMap
                    .get("OBSOLETE_RECORD_FLAG");
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            message.raiseError("MFI_50100", partNumber);
        }

        // This assumes OBSOLETE_RECORD_FLAG is present in the map. A null value there would throw
        // a NullPointerException on equalsIgnoreCase.
        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64",
                    partNumber, manufacturingBomChange);
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "COMPLETE")) {
            message.raiseError("MFI_50264");
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "CANCEL")) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }

        // The update does not repeat the duplicate line check that the insert performs.
        bomDao.updateMbomLine(bomId, lineNo, lineDesc, userName, bomLineId, stdPartId,
                ucfBomLineNoVch1,
                ucfBomLineNoVch2,
                ucfBomLineNoVch3,
                ucfBomLineNoVch4,
                ucfBomLineNoVch5,
                ucfBomLineNoVch6,
                ucfBomLineNoVch7,
                ucfBomLineNoVch8,
                ucfBomLineNoVch9,
                ucfBomLineNoVch10,
                ucfBomLineNoVch11,
                ucfBomLineNoVch12,
                ucfBomLineNoVch13,
                ucfBomLineNoVch14,
                ucfBomLineNoVch15,
                ucfBomLineNoNum1,
                ucfBomLineNoNum2,
                ucfBomLineNoNum3,
                ucfBomLineNoNum4,
                ucfBomLineNoNum5,
                ucfBomLineNoDate1,
                ucfBomLineNoDate2,
                ucfBomLineNoDate3,
                ucfBomLineNoDate4,
                ucfBomLineNoDate5,
                ucfBomLineNoFlag1,
                ucfBomLineNoFlag2,
                ucfBomLineNoFlag3,
                ucfBomLineNoFlag4,
                ucfBomLineNoFlag5);
    }

    @SuppressWarnings("unchecked")
    public void deleteMBomLine(String bomId, String lineNo, String bomLineId) {
        /* 2.Check the user privilege */
        validator.checkUserPrivilege("MBOM_UPDATE");

        /* 3.Check the bom status. If status is COMPLETE or CANCEL then raise an error. */
        String manufacturingBomStatus = bomDao
                .selectMBomStatus(bomId);

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "COMPLETE")) {
            message.raiseError("MFI_50264");
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "CANCEL")) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }

        /* 4.Check the components for bom line id */
        List<Map<String, Object>> mBomInformationList = bomDao
                .selectMBomComponentInfo(bomId, bomLineId, null);
        /* 5.If components exists on Bom line then remove them first */
        if (mBomInformationList.size() != 0) {
            // Components, tools and documents are removed before the line itself, so that the line
            // delete does not hit dependent rows.
            deleteBomComponent(bomId, bomLineId, mBomInformationList);
        }/* 6.Check for tools for bom line id */
        List<Map<String, Object>> toolList = bomDao
                .selectMBomToolInfo(bomId, bomLineId, null);
        /* 7.If tool records exists are there */
        if (toolList.size() != 0) {
            deleteBomTool(bomId, bomLineId, toolList);
        }
        /* 8.select all documents from document table for this Bom Line Id */
        deleteBomDocuments(bomId, bomLineId);

        /* 9.Delete bom line from line master. */
        try {
            // Plan references to this line are cleared before the line row is deleted, so that
            // plans do not point at a removed line.
            planDao.clearBOMLineAtPlan(bomId,lineNo);
            int rowCount = bomDao.deleteMbomLine(bomId, bomLineId);
            // A zero row count means no line matched this BOM id and line id, and it is reported
            // using the line number.
            if (rowCount == 0) {
                /* 10.If no record(s) found while deleting, raise error */
                message.raiseError("MFI_BB6332D3F1054031A2828FDDA6366E60", lineNo);

            }
        } catch (DataIntegrityViolationException dataIntegrityViolationException) {
            logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
        }
    }

    /**
     * This deletes the configuration and the BOM link of every document on the line. With no
     * documents, it does nothing.
     */
    protected void deleteBomDocuments(String bomId, String bomLineId) {
        final List<Map<String, Object>> documentList = bomDao.selectMBomDocumentInfo(bomId, bomLineId);

        if (documentList.size() != 0) {
            final Iterator<Map<String, Object>> documentIterator = documentList.listIterator();

            /* 10.Delete all configuration for documents from configuration table */
            /* 11.Remove the Document reference on Bom Line from document table. */
            while (documentIterator.hasNext()) {
                final Map<String, Object> documentMap = documentIterator.next();
                final String objectId = (String) documentMap.get("OBJECT_ID");

                // The configuration rows for each document are removed before its link to the BOM,
                // and this is repeated for every document found on the line.
                bomDao.deleteDocumentConfig(bomId, objectId, null);
                bomDao.deleteBOMDocLink(bomId, objectId, null);
            }
        }
    }

    /**
     * The caller passes the tools already selected for the line. It calls this only when that list
     * is non-empty.
     */
    protected void deleteBomTool(String bomId, String bomLineId,
                               List<Map<String, Object>> toolList) {
        final Iterator<Map<String, Object>> toolIterator = toolList.listIterator();

        /* 8.Remove all configurations for the tools from tool configuration table */
        while (toolIterator.hasNext()) {
            final Map<String, Object> toolMap = toolIterator.next();
            final String bomComponentToolId = (String) toolMap
                    .get("BOM_COMP_TOOL_ID");
            // The configuration is deleted per tool, then all tools on the line are deleted in a
            // single call below.
            bomDao.deleteToolConfig(bomId, bomComponentToolId, null);

        }
        /* 9.Delete from the tool associated to the bom line. */

        bomDao.deleteBomToolComponent(null, bomId, bomLineId);
    }

    /**
     * The caller passes the components already selected for the line. It calls this only when that
     * list is non-empty.
     */
    protected void deleteBomComponent(String bomId, String bomLineId,
                                    List<Map<String, Object>> mBomInformationList) {
        final Iterator<Map<String, Object>> mBomInformationIterator = mBomInformationList
                .listIterator();
        while (mBomInformationIterator.hasNext()) {
            final Map<String, Object> mBomInformation = mBomInformationIterator.next();
            final String bomCompId = (String) mBomInformation
                    .get("BOM_COMP_ID");

            // For each component, the reference designators, configurations, their transaction
            // copies and alternates are removed before the components of the line are deleted in
            // bulk.
            bomDao.deleteAllReferenceDesignatorForComp(bomCompId, bomId);
            bomDao.deleteAllConfigForComp(bomCompId, bomId);

            bomDao.deleteAllReferenceDesignatorTransForComp(bomCompId, bomId);
            bomDao.deleteAllConfigurationTransForComp(bomCompId, bomId);

            bomDao.deleteAlternatesOfComponents(bomCompId, bomId, null);
        }
        // A null component id together with the line id is used to delete every component on that
        // line in one call.
        bomDao.deleteComponent(null, bomId, bomLineId);
    }

    public void insertComponentReferenceDesignator(String bomComponentId,
                                                   String referenceDesignator,
                                                   Number referenceDesignatorQuantity,
                                                   Number referenceDesignatorPreferenceRank,
                                                   String parentBomNumber,
                                                   String parentManufacturingBomChange,
                                                   String itemId,
                                                   String bomId,
                                                   String calledFrom) {

        String userName = ContextUtil.getUsername();
        // Validation runs before the insert and returns the component's current quantity, which is
        // then compared with the new reference designator total.
        Number parentQuantity = validationToInsertComponentRefDes(bomComponentId,
                referenceDesignator, referenceDesignatorQuantity,
                referenceDesignatorPreferenceRank, parentBomNumber,
                parentManufacturingBomChange, itemId, bomId);

        bomDao.insertComponentReferenceDesignator(bomComponentId,
                referenceDesignator, referenceDesignatorQuantity,
                referenceDesignatorPreferenceRank, userName, bomId);

        Number referenceDesignatorQuantitySum = bomDao.selectComponentReferenceDesignatorQtySum(bomComponentId,bomId);

        // The component quantity is raised only when the summed reference designator quantity
        // exceeds it; it is never lowered here. For example, with a component quantity of 3 and a
        // new sum of 4, the quantity becomes 4. A null sum leaves the quantity unchanged.
        if(referenceDesignatorQuantitySum!=null&&referenceDesignatorQuantitySum.doubleValue()>parentQuantity.doubleValue()){
            bomDao.updateComponentQty(referenceDesignatorQuantitySum, bomComponentId,bomId);
        }
        
        // The component is propagated into authored lines only when the caller identifies itself
        // as "REF_DES".
        if(StringUtils.equalsIgnoreCase(calledFrom, "REF_DES")) {
        	insertBomCompInAuthoredLines(bomId,bomComponentId,calledFrom);
        }
    }

    protected Number validationToInsertComponentRefDes(String bomComponentId,
                                                       String referenceDesignator,
                                                       Number referenceDesignatorQuantity,
                                                       Number referenceDesignatorPreferenceRank,
                                                       String parentBomNumber,
                                                       String parentManufacturingBomChange,
                                                       String itemId, String bomId) {
        String obsoleteFlag = StringUtils.EMPTY;

        validatePrivsAndMandatoryFields(bomComponentId, referenceDesignator);

        // This assumes the obsolete flag for the BOM is not null, because equalsIgnoreCase is
        // called on it below.
        obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

        String phantomKit = bomDao
                .selectMBomCompPhantomKit(bomComponentId,bomId);

        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
                    parentBomNumber, parentManufacturingBomChange);
        }

        // Reference designators cannot be added to a component marked as a phantom kit ("Y",
        // ignoring case).
        if (StringUtils.equalsIgnoreCase(phantomKit,
                "Y")) {
            message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D");
        }

        // A null quantity is reported here, and the method returns early before any numeric checks
        // dereference it.
        if (null == referenceDesignatorQuantity) {
            message.raiseError("MFI_8E9E6EB8BEF1457185D17025CA5EA155");
            return null;
        }

        // Any reference designator quantity other than exactly 1 is rejected here. The comparison
        // is done in double, so 1.0 passes and 1.5 does not.
        if (referenceDesignatorQuantity.doubleValue() != NumberUtils.INTEGER_ONE
                .intValue()) {
            message.raiseError("MFI_0BC4F5F1B965430C910A9D632B2BFF21");
        } else if (referenceDesignatorQuantity.longValue() < 0) {
            message.raiseError("MFI_50762");
        } else {
            validator
                    .checkStringLength(referenceDesignatorQuantity.toString(),
                            SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
                            "MFI_4F7288FE06DA469D992839CF363EF793");
        }

        // The preference rank is limited to 4 characters of its toString form. For example, 9999
        // passes and 10000 fails; the minus sign of a negative value also counts as a character.
        if (null != referenceDesignatorPreferenceRank
                && referenceDesignatorPreferenceRank.toString().length() > 4) {
            message.raiseError("MFI_820");
        }
        // The preference rank may be null. When it is given, it must not be negative.
        if (null != referenceDesignatorPreferenceRank
                && referenceDesignatorPreferenceRank.intValue() < 0) {
            message.raiseError("MFI_212F0BE6D7DC4C0BA1259C8C55ACC771");
        }

        raiseErrorWhenBomStatusCancelOrComplete(bomId);

        boolean integerFlagExists = itemDao.selectIsUnitOfMeasureInteger(itemId, "ANY", "ANY");

        // A fractional part is detected when the double value exceeds the truncated long value,
        // for example 2.5 > 2. It is rejected only when the item's unit of measure is flagged as
        // integer.
        if (referenceDesignatorQuantity.doubleValue()>referenceDesignatorQuantity.longValue() && integerFlagExists) {
            message.raiseError("MFI_50681");
        }

    	// The current component quantity is returned to the caller, which compares it with the
    	// reference designator total after the insert.
    	Number parentQuantity = bomDao.selectComponentQuantity(bomId,bomComponentId);

    	if(parentQuantity==null){
            message.raiseError("MFI_3A03E55AF69343B58DFCC7A1A0EC5B48");
    	}

        // The same reference designator may not appear twice on one component of this BOM.
        boolean referenceDesignatorExists = bomDao.selectMBomReferenceDesignatorExists(bomComponentId, referenceDesignator, bomId);

        if(referenceDesignatorExists){
            message.raiseError("MFI_3A2CADE65CD34A7797DEDE3E4FDB0E82",
                referenceDesignator);
        }
        
        return parentQuantity;
    }

    /**
     * These are the privilege and mandatory field checks shared by reference designator insertion.
     */
    protected void validatePrivsAndMandatoryFields(final String bomComponentId, final String referenceDesignator) {
        validator.checkUserPrivilege("MBOM_UPDATE");
        validator.checkMandatoryField("Bom Component Id", bomComponentId, "MFI_50821");
        validator.checkMandatoryField("Reference Designator", referenceDesignator, "MFI_20340");
    }

    public void insertMBOMConfiguration(String bomId, String bomComponentId, String configId,
                                        String parentBomNumber, String parentManufacturingBomChange) {
        ContextUtil.getUsername();

        /* Validation of required fields. */
        /* 1.Check the user privileges */
        /* 2.Check mandatory fields [ BOM Component Id, Configuration Name ] */
        validator.checkUserPrivilege("MBOM_UPDATE");
        validator.checkMandatoryField("Bom Component Id", bomComponentId, "MFI_20340");
        validator.checkMandatoryField("Configuration Name", configId, "MFI_20340");

        /* 3. Check from bom table for Obsolete record flag. If RecordFlag is ‘Y’ raise error 'MFI_2C63047571FC4CEF8FE1D890E26BE16F ' for Bom Number and Revision. */
        String obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
                    parentBomNumber, parentManufacturingBomChange);
        }

        /* 4. Raise an error if the bom status is COMPLETE or CANCEL. */
        raiseErrorWhenBomStatusCancelOrComplete(bomId);

        /* 5. Check whether configuration exists for the component in configuration table. */

        boolean configExist = bomDao.isBOMComponentConfigExist(bomId, bomComponentId, configId);
        // A configuration may be attached to a given component only once; an existing pairing is
        // reported.
        if (configExist){
            /* 6.If already exist then raise error */
            message.raiseError("MFI_14898658B75B4902AB7D977945465750");
        }
        /* 7.Insert bom id, component id and configuration id in configuration table. */
        bomDao.insertMBOMConfiguration(bomId, bomComponentId, configId);
    }

    public void insertMBOMToolConfiguration(String bomId,
                                            String bomComponentToolId, String configId,
                                            String parentBomNumber,
                                            String parentManufacturingBomChange) {
        ContextUtil.getUsername();

        /* Validation of required fields. */
        /* 1.Check the user privileges */
        /* 2.Check mandatory fields [ BOM Component Tool, Configuration Name ] */
        validator.checkUserPrivilege("MBOM_UPDATE");
        validator.checkMandatoryField("Bom Component Tool", bomComponentToolId, "MFI_20340");
        validator.checkMandatoryField("Configuration Name", configId, "MFI_20340");
        /* 3. Check from bom table for Obsolete record flag. If RecordFlag is ‘Y’ raise error 'MFI_2C63047571FC4CEF8FE1D890E26BE16F' for Bom Number and Revision. */
        String obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
                    parentBomNumber, parentManufacturingBomChange);
        }

        /* 4. Raise an error if the bom status is COMPLETE or CANCEL. */
        raiseErrorWhenBomStatusCancelOrComplete(bomId);

        /* 5. Check for already exists tool configuration exists. */
        boolean configExist = bomDao.isBOMToolConfigExist(bomId, bomComponentToolId, configId);
        // A configuration may be attached to a given tool only once.
        if (configExist) {
            message.raiseError("MFI_14898658B75B4902AB7D977945465750");

        }
        /* 6.Insert bom id, tool id and configuration id in configuration table. */
        bomDao.insertMBOMToolConfiguration(bomId, bomComponentToolId, configId);
    }

    public void insertMBOMDocumentConfiguration(String bomId, String objectId,
                                                String configId, String parentBomNumber,
                                                String parentManufacturingBomChange) {
        ContextUtil.getUsername();
        String obsoleteFlag = StringUtils.EMPTY;
        boolean configExist = false;

        /* Validation of required fields. */
        /* 1.Check the user privileges */
        /* 2.Check mandatory fields [ BOM Document, Configuration Name ] */
        validator.checkUserPrivilege("MBOM_UPDATE");
        validator.checkMandatoryField("Bom Document", objectId, "MFI_20340");
        validator.checkMandatoryField("Configuration Name", configId, "MFI_20340");

        /* 3. Based on bom id, check from bom table for Obsolete record flag. */
        obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
                    parentBomNumber, parentManufacturingBomChange);
        }

        /* 4. Raise an error if the bom status is COMPLETE or CANCEL. */
        raiseErrorWhenBomStatusCancelOrComplete(bomId);

        /* 5. Check whether configuration exists for the document in configuration table. */
        configExist = bomDao.isBOMDocumentConfigExist(bomId, objectId, configId);
        // A configuration may be attached to a given document only once.
        if (configExist) {
            /* 6.If already exist then raise error */
            message.raiseError("MFI_14898658B75B4902AB7D977945465750");
        }
        /* 7.Insert bom id, document id and configuration id in configuration table. */
        bomDao.insertMBOMDocumentConfiguration(bomId, objectId, configId);
    }

    public void deleteMBOMConfiguration(String bomId, String bomCompId, String configId) {
        /* 1. Check the user privileges. */
        validator.checkUserPrivilege("MBOM_UPDATE");
        /* 2. Raise an error if the bom status is COMPLETE or CANCEL. */
        raiseErrorWhenBomStatusCancelOrComplete(bomId);
        try {
            // The configuration name is looked up before the delete so that the zero row case can
            // report the name rather than the id.
            String configName = bomDao.getMBOMConfigNameFromConfigId(configId);
            /* 3.Remove the configuration of the component. */
            int rowCount = bomDao.deleteMBOMConfig(bomId, bomCompId, configId);
            /* 4.If no record(s) found while deleting, raise error. */
            if (rowCount == 0) {
                message.raiseError("MFI_50100", configName);
            }
        } catch (DataIntegrityViolationException dataIntegrityViolationException) {
            logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
            message.raiseError("Configuration", configId);
        }
    }

	public void deleteMBOMToolConfiguration(String bomId,
			String bomComponentToolId, String configId) {

		validator.checkUserPrivilege("MBOM_UPDATE");

		// Check if Bill of material is in canceled or completed state
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		int rowCount;
		try {
			rowCount = bomDao.deleteToolConfig(bomId, bomComponentToolId,
					configId);
			if (rowCount == 0) {
				message.raiseError("MFI_50100", configId);// Item not found
			}
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			logger.debug(dataIntegrityViolationException.getMessage(),
					dataIntegrityViolationException);
			message.raiseError("Configuration", configId);
		}
	}

	public void deleteMBOMDocumentConfiguration(String bomId, String objectId,
			String configId) {

		validator.checkUserPrivilege("MBOM_UPDATE");

		// Check if Bill of material is in canceled or completed state
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		int rowCount;
		try {
			rowCount = bomDao.deleteDocumentConfig(bomId, objectId, configId);
			if (rowCount == 0) {
				message.raiseError("MFI_50100", configId); // Item not found
			}
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			logger.debug(dataIntegrityViolationException.getMessage(),
					dataIntegrityViolationException);
			message.raiseError("Configuration", configId);
		}
	}

	public void updateComponentReferenceDesignator(
			String bomComponentId,
			String referenceDesignator,
			final Number referenceDesignatorQuantity,
			final Number referenceDesignatorPreferenceRank,
			String parentBomNumber, String parentManufacturingBomChange,
			String itemId, String bomId) {
		final String userName = ContextUtil.getUsername();
		String obsoleteFlag = "";

		// check user privilege
		validator.checkUserPrivilege("MBOM_UPDATE");
		validator.checkMandatoryField("Reference Designator",
				referenceDesignator);

		// Check if reference designator quantity is null
		validator
				.checkIsNull(referenceDesignatorQuantity, "MFI_8AEB144809044D25A2B9499AEF8E8651");

		// Check if bom revision is obsolete
		obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);
		if (obsoleteFlag
				.equalsIgnoreCase("Y")) {
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
					parentBomNumber, parentManufacturingBomChange);
		}
		// check if qty is other than one
		if (referenceDesignatorQuantity.doubleValue() != NumberUtils.INTEGER_ONE
				.intValue()) {
			message.raiseError("MFI_0BC4F5F1B965430C910A9D632B2BFF21");
		}
		// check if negative value entered
		if (referenceDesignatorQuantity.doubleValue() < 0) {
			message.raiseError("MFI_50762");
		}

		// checking the length of reference desingator qty.
		validator.checkStringLength(referenceDesignatorQuantity.toString(),
				SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
				"MFI_4F7288FE06DA469D992839CF363EF793");

		// checking if bom status is canceled/completed
		raiseErrorWhenBomStatusCancelOrComplete(bomId);

		// checking the length of reference desingator preference rank. (4 digit
		// only)
		if (referenceDesignatorPreferenceRank != null
				&& referenceDesignatorPreferenceRank.toString().length() > 4) {
			message.raiseError("MFI_820");
		}

		if (referenceDesignatorPreferenceRank != null
				&& referenceDesignatorPreferenceRank.intValue() < NumberUtils.INTEGER_ZERO) {
			message.raiseError("MFI_212F0BE6D7DC4C0BA1259C8C55ACC771");
		}

		// check if the item has integer unit of measure configured
		boolean integerFlagExists = itemDao.selectIsUnitOfMeasureInteger(
				itemId, "ANY", "ANY");

		if (referenceDesignatorQuantity != null
				&& referenceDesignatorQuantity.doubleValue() > referenceDesignatorQuantity
						.longValue() && integerFlagExists) {
			message.raiseError("MFI_50681");
		}

		// Check if referencedesignator exists
		boolean referenceDesignatorExists = bomDao.selectMBomReferenceDesignatorExists(bomComponentId, referenceDesignator, bomId);
		if (!referenceDesignatorExists) {
			message.raiseError("MFI_50100",referenceDesignator);
		}

		// Update reference designator qty and preference rank
		bomDao.updateComponentReferenceDesignator(referenceDesignatorQuantity,
				referenceDesignatorPreferenceRank, userName, bomComponentId,
				referenceDesignator, bomId);

		// update component qty in MBOM revision table if parent. ref. des qty
		// sum to greater than ref. qty manually
		Number referenceDesignatorQuantitySum = bomDao.selectComponentReferenceDesignatorQtySum(
				bomComponentId, bomId);

		Number parentQuantity = bomDao.selectComponentQuantity(bomId,
				bomComponentId);

		// The component quantity is raised to the designator sum only when the sum exceeds it and
		// neither value is null; it is never lowered. Example: a sum of 5 against a component
		// quantity of 3 sets the quantity to 5.
		if (referenceDesignatorQuantitySum != null
				&& parentQuantity != null
				&& referenceDesignatorQuantitySum.doubleValue() > parentQuantity
						.doubleValue()) {
			bomDao.updateComponentQty(referenceDesignatorQuantitySum,
					bomComponentId, bomId);
		}
	}

	public void deleteComponentReferenceDesignator(String bomComponentId,
			String referenceDesignator, String parentBomNumber,
			String parentManufacturingBomChange, String bomId, String calledFrom) {

		validator.checkUserPrivilege("MBOM_UPDATE");
		// Check if Bill of material is in canceled or completed state
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		int rowCount;
		try {
			rowCount = bomDao.deleteComponentReferenceDesignator(
					referenceDesignator, bomComponentId, bomId);
			if (rowCount == 0) {
				message.raiseError("MFI_50100", referenceDesignator); // Item
																		// not
																		// found
			}
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			logger.debug(dataIntegrityViolationException.getMessage(),
					dataIntegrityViolationException);
		}

		final Number parentQuantity = bomDao.selectComponentQuantity(bomId,
				bomComponentId);

		Number referenceDesignatorQuantitySum = bomDao.selectComponentReferenceDesignatorQtySum(
				bomComponentId, bomId);

		// With no designators left the sum counts as 1, so the component quantity is raised to 1
		// only if it was below 1.
		if (referenceDesignatorQuantitySum == null) {
			referenceDesignatorQuantitySum = NumberUtils.INTEGER_ONE;
		}

		if (referenceDesignatorQuantitySum != null
				&& parentQuantity != null
				&& referenceDesignatorQuantitySum.doubleValue() > parentQuantity
						.doubleValue()) {
			bomDao.updateComponentQty(referenceDesignatorQuantitySum,
					bomComponentId, bomId);
		}

		// The component is added to the authored lines only when the call comes from the reference
		// designator screen.
		if (StringUtils.equalsIgnoreCase(calledFrom, "REF_DES")) {
			insertBomCompInAuthoredLines(bomId, bomComponentId, "REF_DES");
		}
	}

	private String wrapObject(Object obj) {
		return obj == null ? "" : "'" + obj + "'";
	}

	public void deleteRevision(final String partNumber,
			final String partChange, final String manufacturingBomChange,
			final String bomNumber) {

		// Convenience overload: passes a null bomId and a null closeToolFlag.
		this.deleteRevision(partNumber, partChange, manufacturingBomChange, bomNumber, null, null);
	}

	public void deleteRevision(final String partNumber,
			final String partChange, final String manufacturingBomChange,
			final String bomNumber, final String bomId, final String closeToolFlag) {
		final String userName = ContextUtil.getUsername();
		String manufacturingBomStatus = null;
		String locationId = StringUtils.EMPTY;
		String bomSubtype = StringUtils.EMPTY;
		String bomType = StringUtils.EMPTY;
		String obsoleteFlag = StringUtils.EMPTY;
		String program = StringUtils.EMPTY;

		//checking if bom imported from external system
		raiseErrorIfBomCreatedFromExternalSys(bomId);
		final String itemId = this.itemDao.selectItemId(partNumber, partChange);

		if (StringUtils.isEmpty(itemId)) {
			this.message.raiseError("MFI_51861");
		}

		Map<String, String> bomInformationMap = new HashMap<String, String>();
		
		// A missing revision row is reported as item not found rather than surfacing the data
		// access exception.
		try {
			bomInformationMap = (Map) this.bomDao.selectMbomRevisionInformation(
					itemId, bomId);		
			
			manufacturingBomStatus = bomInformationMap.get("MFG_BOM_STATUS");
			locationId = bomInformationMap.get("LOCATION_ID");
			bomSubtype = bomInformationMap.get("BOM_SUBTYPE");
			bomType = bomInformationMap.get("BOM_TYPE");
			obsoleteFlag = bomInformationMap.get("OBSOLETE_RECORD_FLAG");
			program = bomInformationMap.get("PROGRAM");			
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			this.message.raiseError("MFI_50100", partNumber);
		}

		raiseErrorIfReferenceExistsInChange(bomId);

		checkForHigherRevisionExistance(bomId);

		deleteBomIfReferenceNotFound(bomId, closeToolFlag,
				userName, itemId, locationId, bomSubtype, bomType, obsoleteFlag,
				program, bomInformationMap);
	}

	protected void deleteBomIfReferenceNotFound(
			final String bomId,
			final String closeToolFlag,
			final String userName,
			final String itemId,
			final String locationId,
			final String bomSubtype, 
			final String bomType,
			final String obsoleteFlag,
			final String program,
			final Map bomInformationMap
			) {

		// Any single reference (inspection order, EBOM origin, work order, plan, or order
		// alteration history) prevents physical deletion; the BOM is then only offered for
		// obsoleting.
		final boolean markObsolete = this.isBomReferenced(bomInformationMap);

		if (markObsolete) {
			// Insert UDV to mark this BOM as Obsolete
			this.handleObsoleteBom(bomId, userName, closeToolFlag, obsoleteFlag);
		} else {
			this.deleteBomAndRelatedItemsAndUpdateChangeStatus(bomId, userName,
					itemId, locationId, bomSubtype, bomType, program);
			// After a real delete the tool is closed and then refreshed, but only when
			// closeToolFlag is "Y"; the two-argument overload passes null, so it never closes the
			// tool.
			if (SoluminaUtils.stringEquals(closeToolFlag, "Y")) {
				this.event.closeTool();
				this.event.refreshTool();
			}
		}

	}

	protected void deleteBomAndRelatedItemsAndUpdateChangeStatus(
			final String bomId, final String userName, final String itemId,
			final String locationId, final String bomSubtype,
			final String bomType, final String program) {

		// Captured before anything is deleted so the comparison after deletion can tell whether
		// the parent/child link was broken or newly formed; moving this call below the deletes
		// would make both snapshots identical.
		final boolean parentChildBomLinkExistsBeforeDelete = this.bomDao
				.checkForParentChildBomLink(itemId, bomType, bomSubtype,
						locationId, program, false, null);

		// Step 1. Marking current BOM as obsolete by making OBSOLETE RECORD
		// FLAG = Y.
		this.obsoleteBomRevision(bomId, userName, "Y");

		// Step 2. Collecting the communication ids of this bomId, deleted at the end.
		final List<String> communicationObjectIdList = this.bomDao
				.selectCommunicationIdList(bomId);
		
		// Delete security groups, tasks, transformations, components,
		// effectivity and compare mappings of this BOM.
		this.deleteBomSecGrpTransformationsCompsEffsAndOriginAndTargetBoms(bomId);

		// Step 3. Updating change requests against same object
		this.changeRequestHelper
				.updateActionChangeStatusForObjectDeleteReopen(null, bomId, null,
						null, null, null, null, null, null, null, null, null, null,
						null, bomType, "DELETE");

		// Step 4. Delete all reference designator transformations of this bomId
		this.bomDao.deleteAllReferenceDesignatorTransForComp(null, bomId);

		// Delete bom Revision
		this.deleteMBOMRevision(bomId);

		/*****
		 * Message related to BOM Parent/Child is broken or linked
		 *******/

		this.showMessageToReLinkParentChildBomWhileDeletingBom(itemId,
				locationId, bomSubtype, bomType, program,
				parentChildBomLinkExistsBeforeDelete);

		// An empty list skips the call entirely, so a BOM with no communications makes no call to
		// the communication service.
		this.deleteAllCommunication(communicationObjectIdList);
	}

	protected void deleteAllCommunication(
			final List communicationObjectIdList) {
		if(!communicationObjectIdList.isEmpty()){
			this.communication.deleteAllCommunication(communicationObjectIdList);
		}
	}

	protected void deleteMBOMRevision(final String bomId) {

		try {
			this.bomDao.deleteMBOMRevision(bomId);
		} catch (DataIntegrityViolationException e) {
			logger.trace(e.getMessage());
			// The integrity violation is rethrown as a SoluminaException carrying the same
			// message, so the whole delete sequence stops at this point.
			throw new SoluminaException(e.getMessage());
		}

	}

	protected void deleteBomSecGrpTransformationsCompsEffsAndOriginAndTargetBoms(
			final String bomId) {

		// Deleting this BOM Revison from all Security Group
		this.bomDao.deleteMBOMSecurityGroup(bomId);

		// Delete the tasks of this BOM
		this.taskDao.deleteBomTask(bomId);

		// Deleting all transf applied to its BOM Comps
		this.bomDao.deleteAllMBomTransformations(bomId);

		// Deleting all Config trans applied to this BOM
		this.bomDao.deleteAllConfigTransformations(bomId);

		// Delete imported line record
		this.deleteImportedBom(bomId);

		// Delete transformed components
		this.deleteTransformedBomComps(bomId);

		// Delete effectivity records
		this.bomDao.deleteBomEffectivity(bomId);

		// Delete records in mapping tables
		this.bomToBomCompareDao.deleteOriginAndTargetBomsByBomId(bomId,
				"SOURCE");
		// Mapping rows are removed for both roles, with this BOM as the source of a comparison and
		// as its target.
		this.bomToBomCompareDao.deleteOriginAndTargetBomsByBomId(bomId,
				"TARGET");
	}

	protected void handleObsoleteBom(final String bomId,
			final String userName, final String closeToolFlag,
			final String obsoleteFlag) {
		// A BOM already flagged obsolete only gets an informational message; otherwise a dialog is
		// opened so the user can confirm the obsoleting.
		if(SoluminaUtils.stringEquals(obsoleteFlag, "Y")){
			this.message.showMessage("MFI_53688");
		}else{
			this.showUdvToObsoleteTheBom(bomId, closeToolFlag, userName);
		}
	}

	protected void checkForHigherRevisionExistance(final String bomId) {
		
		boolean mbomRevExists = this.bomDao.isBomRevisioned(bomId);
		
		if (mbomRevExists) {
			this.message.raiseError("MFI_B92D5F77652746659F0C589D245723C2");
		}
	}

	protected void raiseErrorIfReferenceExistsInChange(final String bomId) {
		final List<Map<String, Object>> affectedResultingOrImpactedObject = this.releasePackageDao
				.selectAffectedResultingOrImpactedObject(null, bomId, null,
						null, null, null, null, null, null, null, null, null,
						null, null);

		// Any change package that lists this BOM blocks deletion; only the first row's change
		// number and object type are reported.
		if (affectedResultingOrImpactedObject.size() > 0) {
			final Map<String, Object> row = affectedResultingOrImpactedObject
					.get(0);
			final String changeNo = (String) row.get("CHANGE_NO");
			String changeObjectType = (String) row.get("CHANGE_OBJECT_TYPE");
			this.message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC",
					changeNo, changeObjectType);
		}
	}

	protected void showMessageToReLinkParentChildBomWhileDeletingBom(
			final String itemId, final String locationId,
			final String bomSubtype, final String bomType,
			final String program, final boolean parentChildBomLinkExistsBeforeDelete) {
		
		final boolean parentChildBomLinkExistsAfterDelete = this.bomDao
				.checkForParentChildBomLink(itemId, bomType, bomSubtype,
						locationId, program, false, null);

		// The two messages cover the cases where deletion makes a parent/child link appear or
		// disappear; an unchanged state shows nothing.
		if (!parentChildBomLinkExistsBeforeDelete
				&& parentChildBomLinkExistsAfterDelete) {
			this.message.showMessage("MFI_760B4C52430F47D9B81C33EDDCB5B285");
		}
		if (parentChildBomLinkExistsBeforeDelete
				&& !parentChildBomLinkExistsAfterDelete) {
			this.message.showMessage("MFI_96900A2F8A3147EAAAADDBAC8216D025");
		}
	}

	protected void showUdvToObsoleteTheBom(
			final String bomId,final String closeToolFlag, final String userName) {
		StringBuffer parameters = new StringBuffer();
		// Values pass through wrapValue before they are joined into the comma-separated KEY=value
		// parameter string for the dialog.
		parameters.append("BOM_ID=" + this.wrapUtils.wrapValue(bomId))
				.append(",").append("USER_ID=" + this.wrapUtils.wrapValue(userName))
				.append(",").append("OBSOLETE_FLAG=" + this.wrapUtils.wrapValue("Y"));

		// The tool is closed before the dialog opens, and only when the caller asked for it with
		// "Y".
		if(SoluminaUtils.stringEquals(closeToolFlag, "Y")){
			// Close Current Bom Tool
			this.event.closeTool();
		}
		this.event.showUdv("MFI_E51EE5A3EC354C6497C1F3C3390B4116", "Insert",LanguageUtils.getMessage("obsolete.bom"),null,parameters.toString());
	}

	protected boolean isPlistLinkedWithInspectionOrder(
			final Map bomInformationMap) {
		final boolean isPlistLinkedInspOrder;
		final String bomType = (String) bomInformationMap.get("BOM_TYPE");
		final String bomNumber = (String) bomInformationMap.get("BOM_NO");
		final String manufacturingBomChange = (String) bomInformationMap.get("MFG_BOM_CHG");
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			isPlistLinkedInspOrder = this.bomDao.selectInspectionOrderUsingMbomExists(
					bomNumber, manufacturingBomChange);
		} else {
			isPlistLinkedInspOrder = false;
		}

		return isPlistLinkedInspOrder;
	}

	protected boolean isMbomCreatedFromEbom(final Map bomInformationMap) {
		final boolean doesMbomRefToEbom;
		final String bomId = (String) bomInformationMap.get("BOM_ID");
		final String bomType = (String) bomInformationMap.get("BOM_TYPE");
		if (StringUtils.equalsIgnoreCase(bomType, "EBOM")) {
			doesMbomRefToEbom = this.bomDao.isMbomCreatedByEbom(bomId);
		} else {
			doesMbomRefToEbom = false;
		}
		return doesMbomRefToEbom;
	}

	protected boolean isBomLinkedWithProcessOrder(
			final Map bomInformationMap) {
		final String bomId = (String) bomInformationMap.get("BOM_ID");
		return this.bomDao
				.selectWorkOrderUsingMbomExists(bomId);
	}

	protected boolean isBomLinkedWithProcessPlan(
			final Map bomInformationMap) {
		final String bomId = (String) bomInformationMap.get("BOM_ID");
		return this.bomDao
				.selectPlanUsingMbomExists(bomId, true);
	}

	/*
	 * Check whether bom is referenced in order alteration history
	 */
	protected boolean isBomReferencedInOrderAltertionHistory(
			final Map bomInformationMap) {

		final String mbRevId = (String) bomInformationMap.get("BOM_ID");
		return this.orderDao
				.isBomReferencedInOrderAltertionHistory(mbRevId);
	}

	protected boolean isBomReferenced(
			final Map bomInformationMap) {

		// Short-circuit OR: checks run in this order and stop at the first true result, so later
		// DAO queries are skipped once a reference is found.
		return this.isPlistLinkedWithInspectionOrder(bomInformationMap)
				|| this.isMbomCreatedFromEbom(bomInformationMap)
				|| this.isBomLinkedWithProcessOrder(bomInformationMap)
				|| this.isBomLinkedWithProcessPlan(bomInformationMap)
				|| this.isBomReferencedInOrderAltertionHistory(bomInformationMap);
	}

	protected void deleteImportedBom(String bomId) {
		final List<Map<String, Object>> documentList = this.bomDao
				.selectMBomDocumentOrigInfo(bomId);
		// Document origin rows are deleted one object at a time before the imported BOM record
		// itself.
		if (documentList.size() != 0) {

			for (final Iterator<Map<String, Object>> documentIterator = documentList
					.listIterator(); documentIterator.hasNext();) {
				final Map<String, Object> documentMap = documentIterator.next();
				final String objectId = (String) documentMap.get("OBJECT_ID");
				this.bomDao.deleteMBomDocumentsOrig(bomId, objectId);
			}
		}
		this.bomDao.deleteImportedBom(bomId);
	}

	public void obsoleteBomRevision(
			final String bomId, final String userName, final String obsoleteFlag) {
		String program = null;
		String locationId = null;
		String bomSubType = null;
		String bomType = null;
		String itemId = null;

		final List<Map<String, Object>> bomInfoList = this.bomDao.selectMbomNoLevelInformation(bomId);
		final Iterator<Map<String, Object>> bomInfoListIterator = bomInfoList.listIterator();

		// Only the first row is used; with no rows every key stays null and the matching lookups
		// run with null criteria.
		if (bomInfoListIterator.hasNext()) {
			final Map<String, Object> row = bomInfoListIterator.next();
			itemId = (String) row.get("ITEM_ID");
			bomType = (String) row.get("BOM_TYPE");
			bomSubType = (String) row.get("BOM_SUBTYPE");
			locationId = (String) row.get("LOCATION_ID");
			program = (String) row.get("PROGRAM");
		}

		// The current matches for plan (false) and order (true) are read before the obsolete flag
		// changes, and read again afterwards, so only links whose target actually moved are
		// rewritten.
		final String oldBomIdForPlan = this.getMatchingBomDetail(itemId, bomType, bomSubType,
																	locationId, false, null, program);
		
		final String oldBomIdForOrder = this.getMatchingBomDetail(itemId, bomType, bomSubType,
																	locationId, true, null,program);

		this.bomDao.updateMBomObsoleteRecordFlag(bomId, userName, obsoleteFlag);
		
		final Map<String, Object> newBomInfoForPlan = this.plan.getMatchingBomDetailForPlan(itemId, bomType, bomSubType, locationId, program);
		// An empty map means no BOM matches any more, so links are relinked to null.
		final String newBomIdForPlan = newBomInfoForPlan.isEmpty() ? null : (String)newBomInfoForPlan.get("BOM_ID");

		final Map<String, Object> newMomInfoForOrder = this.orderDetails.getMatchingBomDetailForOrder(itemId, bomType, bomSubType, locationId, program);
		final String newBomIdForOrder = newMomInfoForOrder.isEmpty() ? null : (String)newMomInfoForOrder.get("BOM_ID");		

		// Relinking happens only when the matching BOM changed; stringEquals is used so that two
		// nulls count as equal and cause no update.
		if (!SoluminaUtils.stringEquals(oldBomIdForPlan, newBomIdForPlan)) {
			this.bomDao.relinkLatestCompBomId(itemId, locationId, bomSubType, newBomIdForPlan,
					 oldBomIdForPlan, bomType, program);

			this.plan.setBOMAtPlan(itemId, locationId, bomSubType, newBomIdForPlan, oldBomIdForPlan, program);
		}
		if (!SoluminaUtils.stringEquals(oldBomIdForOrder, newBomIdForOrder )) {
			this.orderDao.relinkBomToOrder(itemId, locationId, bomSubType,newBomIdForOrder,
											oldBomIdForOrder, program, this.globalConfiguration.getLocationMBomLinkParamValue(), this.globalConfiguration.getProgramMBomLinkParamValue());
		}
		// After all of this Data adjustment, refresh Bom Tool
		this.event.refreshTool();
	}

	/**
	 * IBOM interface method; does nothing in this implementation.
	 * */
	public void inheritMBomSecurityGroups(
			final String bomNumber, final String manufacturingBomChange, final String itemId) {
	}

	public void inheritMBomSecurityGroups(
			final String bomId, final String partNumber, final String carryFrom, final String parentId) {
		final String userName = ContextUtil.getUsername();

		String tableName = ("");
		String columnName = ("");
		// carryFrom selects the source table and key column; any other value leaves both empty
		// before the DAO insert.
		if (SoluminaUtils.stringEquals(carryFrom, "Item")) {
			tableName = ("SFPL_ITEM_DESC_SEC_GRP");
			columnName = ("PART_NO");
		} else if (SoluminaUtils.stringEquals(carryFrom, "BOM")) {
			tableName = ("SFPL_MFG_BOM_REV_SEC_GRP");
			columnName = ("BOM_ID");
		}

		this.bomDao.insertMBomRevisionSecurityGroup(bomId, userName, partNumber, 
				parentId, tableName, columnName);
	}

    /**
     * this method checks the bom effectivity range
     */
    public void effectivityRangeCheck(String effectivityType, String effectivityFrom, String effectivityThru,
        java.util.Date effectivityFromDate, java.util.Date effectivityThruDate) {

        // Integer.MAX_VALUE stands for an unbounded numeric thru value, so the range check can
        // still use a plain int comparison.
        Number maxLimit = Integer.MAX_VALUE;
        Number inputEffectivityFrom = 0;
        Number inputEffectivityThru = 0;
        // Every effectivity type except DATE is treated as numeric or alphanumeric; an empty type
        // skips all three checks.
        if (StringUtils.isNotEmpty(effectivityType) && !SoluminaUtils.stringEquals(effectivityType, "DATE")) {
            validator.checkMandatoryField("Effectivity From", effectivityFrom);
            // NumberUtils.toInt returns 0 for text that is not an int, so alphanumeric bounds
            // reach the range check as 0 and 0 and pass it, leaving the decision to the string
            // compare below.
            inputEffectivityFrom = NumberUtils.toInt(effectivityFrom);
            // An empty thru with a numeric from means an open-ended range, so thru becomes
            // Integer.MAX_VALUE and any from value passes the range check. If from is not numeric,
            // toInt yields 0 for an empty thru and the string compare below takes over.
            if (StringUtils.isEmpty(effectivityThru) && SoluminaUtils.isNumber(effectivityFrom)) {
                inputEffectivityThru = maxLimit;
            }
            else {
                inputEffectivityThru = NumberUtils.toInt(effectivityThru);

            }
            // check effectivity range
            if (inputEffectivityFrom.intValue() > inputEffectivityThru.intValue()) {
                message.raiseError("MFI_51621", inputEffectivityFrom.toString(), inputEffectivityThru.toString());
            }
        }

        // Runs only when the numeric parse produced 0 for both ends and neither bound is a number,
        // so it handles alphanumeric effectivities such as serial codes. A null effectivityThru
        // skips this check, while an empty one is compared as "x".
        if (StringUtils.isNotEmpty(effectivityType) && !SoluminaUtils.stringEquals(effectivityType, "DATE")
            && inputEffectivityFrom.intValue() == 0 && inputEffectivityThru.intValue() == 0 && effectivityThru != null
            && !SoluminaUtils.isNumber(effectivityFrom) && !SoluminaUtils.isNumber(effectivityThru)) {
            // non-numeric effectivities are compared as right-aligned strings

            String tempEffectivityFrom = StringUtils.defaultIfEmpty(effectivityFrom, "x");
            String tempEffectivityThru = StringUtils.defaultIfEmpty(effectivityThru, "x");
            // Left-padding both sides to 40 characters makes the string compare behave like a
            // right-aligned compare, so shorter values sort before longer ones: "99" padded sorts
            // before "100" padded. Values longer than 40 characters are not padded and fall back
            // to plain lexicographic order.
            tempEffectivityFrom = StringUtils.leftPad(tempEffectivityFrom, 40, " ");
            tempEffectivityThru = StringUtils.leftPad(tempEffectivityThru, 40, " ");

            // Ties are allowed; only a from value strictly greater than the thru value raises
            // MFI_51621, and the error reports the raw inputs, not the padded strings.
            if (tempEffectivityFrom.compareTo(tempEffectivityThru) > 0) {
                message.raiseError("MFI_51621", effectivityFrom, effectivityThru);
            }
        }

        java.util.Date tempEffectivityThruDate = null;

        if (StringUtils.isNotEmpty(effectivityType) && SoluminaUtils.stringEquals(effectivityType, "DATE")) {

            if (effectivityFromDate == null) {
                message.raiseError("MANDATORY_FIELD", "Effectivity From Date");

            }

            if (effectivityThruDate == null) {
                // A missing thru date means open-ended, so it is compared against
                // SoluminaConstants.MAXIMUM_DATE instead of failing.
                tempEffectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
            }
            else {
                tempEffectivityThruDate = effectivityThruDate;
            }

            // The null guard is kept so this compare never dereferences a missing from date, even
            // if raiseError returns normally.
            if (effectivityFromDate != null && effectivityFromDate.compareTo(tempEffectivityThruDate) > 0) {
                // The dates are shifted to the client time zone and formatted with the session
                // date mask so the error shows values as the user entered them.
                SimpleDateFormat formater = new SimpleDateFormat(parameters
                    .getClientSessionParameter("@DATE_MASK"));
                String fromDate = formater.format(dateUtils.tzShiftToClient(effectivityFromDate));
                String thruDate = formater.format(dateUtils.tzShiftToClient(tempEffectivityThruDate));
                message.raiseError("MFI_51621", fromDate, thruDate);
            }
        }

    }

    /**
     * Delegates with a null bomId, so the DAO lookups run without a BOM id.
     */
    public void validateItemStatus(String itemId, String bomNumber, String bomChange) {
        validateItemStatus(itemId, bomNumber, bomChange, null);
    }

    /**
     * this method checks for itmes status of BOM structure
     */
    public void validateItemStatus(String itemId, String bomNumber, String bomChange, String bomId) {

        String partNumber = null, partChange = null, childBomNumber = null, childBomChange = null, buildPartNumber = null, buildPartChange = null;
        boolean showMessage = false;
        // The error text is built up in pieces, with a ';' placed between sections when earlier
        // text exists. All three checks run first so that one MFI_20 error lists every problem
        // together.
        String messageText = message.buildMessage("", "MFI_96286055CEB9416D8DB5CF23F08610B6");
        String tempMessageText = "";

        // check if build part is Complete
        try {

            // A missing row means the build part is complete; EmptyResultDataAccessException is
            // the normal "no problem" path here and is only logged at debug level.
            Map buildPartNotComplete = bomDao.selectBuildPartNotComplete(bomId);
            buildPartNumber = (String) buildPartNotComplete.get("PART_NO");
            buildPartChange = (String) buildPartNotComplete.get("PART_CHG");
            messageText = messageText
                + (StringUtils.isNotEmpty(messageText) ? ";" : "")
                + message.buildUnformattedMessage("", "MFI_273C0F2AB6E048BAB9763E831D19EC49", buildPartNumber,
                    buildPartChange, false);
            showMessage = true;
        }
        catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }

        // check if parts on comp tree are not complete
        List incompleteParts = bomDao.selectCompPartNotComplete(bomId);
        if (incompleteParts.size() > 0) {
            tempMessageText = "";
            // Each incomplete part becomes a "number , change" line. The newline is left off after
            // the last entry so the message does not end with a blank line.
            for (int i = 0; i < incompleteParts.size(); i++) {

                Map incompletePartMap = (Map) incompleteParts.get(i);
                partNumber = (String) incompletePartMap.get("PART_NO");
                partChange = (String) incompletePartMap.get("PART_CHG");
                tempMessageText += partNumber + " , " + partChange;
                if (i != incompleteParts.size() - 1) {
                    tempMessageText += "\n";
                }
            }
            // A leading "\n" puts the part list on its own line after the section separator.
            messageText = messageText + (StringUtils.isNotEmpty(messageText) ? ";" : "") + "\n"
                + message.buildUnformattedMessage("", "MFI_C87B3D9BCE9640918E9A1805E37E1C2B", tempMessageText, false);
            showMessage = true;
        }

        // check if tools on comp tree are not complete
        List incompleteTools = bomDao.selectCompToolNotComplete(bomId);
        if (incompleteTools.size() > 0) {

            String toolNumber = null, toolChange = null;
            tempMessageText = "";
            // This uses the same line format as the part list. Tool rows are read from the PART_NO
            // and PART_CHG columns as well.
            for (int i = 0; i < incompleteTools.size(); i++) {

                Map incompleteToolMap = (Map) incompleteTools.get(i);
                toolNumber = (String) incompleteToolMap.get("PART_NO");
                toolChange = (String) incompleteToolMap.get("PART_CHG");

                tempMessageText += toolNumber + " , " + toolChange;
                if (i != incompleteTools.size() - 1) {
                    tempMessageText += "\n";
                }
            }
            messageText = messageText + (StringUtils.isNotEmpty(messageText) ? ";" : "") + "\n"
                + message.buildUnformattedMessage("", "MFI_FC8B06F47D0E48C7B672C6663BE259D0", tempMessageText, false);
            showMessage = true;
        }

        // The error is raised only when at least one check found something, so a BOM whose build
        // part, parts and tools are all complete passes silently.
        if (showMessage) {
            message.raiseError("MFI_20", messageText);
        }
    }

    /**
     * This is the main action method. It first checks if the BOM type is "MBOM". If yes then checks if a plan
     * already exists or not and takes action accordingly
     */
    public void createPlanFromBOMPre(String itemId, String bomNumber, String bomChange, String bomType) {

        createPlanFromBOMPre(itemId, bomNumber, bomChange, bomType, null, null, null, null, null);
    }

    public void createPlanFromBOMPre(String itemId, String bomNumber, String bomChange, String bomType,
        String bomSubtype, String workLocation, String bomId, String locationId, String bomStatus) {

        createPlanFromBOMPre(itemId, bomNumber, bomChange, bomType, bomSubtype, workLocation, bomId, locationId,
            bomStatus, null);

    }

    public void createPlanFromBOMPre(String itemId, String bomNumber, String bomChange, String bomType,
        String bomSubtype, String workLocation, String bomId, String locationId, String bomStatus, String program) {
        // Only MBOM types may create a plan. The bomType must equal the upper-case "MBOM".
        if (!SoluminaUtils.stringEquals(bomType, "Mbom".toUpperCase())) {
            message.raiseError("MFI_C0C4480BCCB44F29B060289CA652B755");
        }

        // If no prior BOM with a plan is found, the create-plan dialog opens directly; otherwise
        // the user is first asked whether to create a plan or reuse an existing revision.
        List planDetailInfoList = bomDao.selectPriorBomPlanInfo(bomNumber, bomSubtype, bomId);

        Map itemInformationMap = bomDao.selectPartInformation(itemId);

        String itemNo = (String) itemInformationMap.get("PART_NO");
        String itemRev = (String) itemInformationMap.get("PART_CHG");
        String itemType = (String) itemInformationMap.get("ITEM_TYPE");
        String itemSubType = (String) itemInformationMap.get("ITEM_SUBTYPE");
        String inspectionPlanId = (String) itemInformationMap.get("INSP_PLAN_ID");
        String inspectionPlanNumber = "";

        // The inspection plan number stays empty when the item has no inspection plan, and the
        // dialogs receive that empty value.
        if (StringUtils.isNotEmpty(inspectionPlanId)) {
            Map inspectionPlanInfoMap = inspectionPlanDao.selectInspectionPlanMaxRevisionInfo(inspectionPlanId);
            inspectionPlanNumber = (String) inspectionPlanInfoMap.get("INSP_PLAN_NO");

        }

        if (planDetailInfoList.isEmpty()) {
            goForCreatePlan(itemId, bomSubtype, workLocation, bomId, locationId, bomStatus, itemNo, itemRev, itemType,
                itemSubType, inspectionPlanId, inspectionPlanNumber, program);
        }
        else {

            chooseCreatePlanOrUseExistingPlanRevOption(itemId, bomSubtype, workLocation, bomId, locationId, bomStatus,
                planDetailInfoList, itemNo, itemRev, itemType, itemSubType, inspectionPlanId, inspectionPlanNumber,
                program);

        }

    }

    private void chooseCreatePlanOrUseExistingPlanRevOption(String itemId, String bomSubtype, String workLocation,
        String bomId, String locationId, String bomStatus, List planDetailInfoList, String itemNo, String itemRev,
        String itemType, String itemSubType, String inspectionPlanId, String inspectionPlanNumber, String program) {

        // Only the first prior-plan row is used, so the order the DAO returns the rows in decides
        // which prior BOM is offered.
        Map planDetailInfoMap = (Map) planDetailInfoList.get(0);

        String priorBomId = (String) planDetailInfoMap.get("BOM_ID");
        String priorBomNo = (String) planDetailInfoMap.get("BOM_NO");
        String priorBomChg = (String) planDetailInfoMap.get("MFG_BOM_CHG");

        // This local buffer shadows the parameters field inside this method. It holds the
        // comma-separated NAME=value list passed to the dialog.
        StringBuffer parameters = new StringBuffer();
        parameters.append("NEW_ITEM_NO=" + wrapUtils.wrapValue(itemNo));
        parameters.append(",NEW_ITEM_REV=" + wrapUtils.wrapValue(itemRev));
        parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(itemId));
        parameters.append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType));
        parameters.append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType));
        parameters.append(",BOM_ID=" + wrapUtils.wrapValue(bomId));
        parameters.append(",PLAN_TYPE=" + wrapUtils.wrapValue(bomSubtype));
        parameters.append(",ASGND_WORK_LOC=" + wrapUtils.wrapValue(workLocation));
        parameters.append(",LOCATION_ID=" + wrapUtils.wrapValue(locationId));
        parameters.append(",PROGRAM=" + wrapUtils.wrapValue(program));
        parameters.append(",INSP_PLAN_NO=" + wrapUtils.wrapValue(inspectionPlanNumber));
        parameters.append(",INSP_PLAN_ID=" + wrapUtils.wrapValue(inspectionPlanId));
        parameters.append(",MFG_BOM_STATUS=" + wrapUtils.wrapValue(bomStatus));
        parameters.append(",PRIOR_BOM_ID=" + wrapUtils.wrapValue(priorBomId));
        parameters.append(",PRIOR_BOM_NO=" + wrapUtils.wrapValue(priorBomNo));
        parameters.append(",PRIOR_BOM_CHG=" + wrapUtils.wrapValue(priorBomChg));

        // MFG_BOM_REV and BOM_NO are sent with no value, so the dialog starts with those fields
        // blank.
        parameters.append(",MFG_BOM_REV=");
        parameters.append(",BOM_NO=");
        parameters.append(",EXPLICIT_BOM_LINK_FLAG=" + wrapUtils.wrapValue("N"));

        event.showUdv("MFI_922EF3B3D1F3445581C618F42B573CAF", StringUtils.upperCase("Insert"),
            LanguageUtils.getMessage("create.plan.rev"), null, parameters.toString());
    }

    protected void goForCreatePlan(String itemId, String bomSubtype, String workLocation, String bomId,
        String locationId, String bomStatus, String itemNo, String itemRev, String itemType, String itemSubType,
        String inspectionPlanId, String inspectionPlanNumber, String program) {
        String defaultWorkFlow = "";
        Map planTypeInfo = new HashMap();
        // If the plan type or workflow lookup finds no row, the method continues with an empty
        // instruction type and an empty workflow instead of failing. A failure in the second
        // lookup still keeps the plan type info from the first.
        try {
            planTypeInfo = plan.validateDocTypeAndDocSubTypeEntry("Process Plan", bomSubtype);
            defaultWorkFlow = documentTypeDao.selectDefaultWorkFlow("Process Plan", bomSubtype);
        }
        catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);

        }

        String planInstructionType = "";
        if (!planTypeInfo.isEmpty()) {
            planInstructionType = (String) planTypeInfo.get("INSTRUCTIONS_TYPE");
        }
        // The default PPV quantity comes from global configuration and is wrapped with the "N"
        // flag, unlike the other values.
        String defaultPpvQuantity = globalConfigurationsDao.selectParameterValue("FOUNDATION",
            "PRODUCTION_PROCESS_VERIFICATION_QTY");
        Map itemDetails = itemDao.selectItemDetails(itemId);
        String stockUOM = (String) itemDetails.get("STOCK_UOM");

        StringBuffer parameters = populateParamForCreatePlan(itemId, bomSubtype, workLocation, bomId, locationId,
            bomStatus, itemNo, itemRev, itemType, itemSubType, inspectionPlanId, inspectionPlanNumber, defaultWorkFlow,
            planInstructionType, defaultPpvQuantity, stockUOM, program);

        event.showUdv("MFI_C42CF498E72D4A159E6ED07194679B15", StringUtils.upperCase("Insert"),
            LanguageUtils.getMessage("create.plan"), null, parameters.toString());
    }

    private StringBuffer populateParamForCreatePlan(String itemId, String bomSubtype, String workLocation,
        String bomId, String locationId, String bomStatus, String itemNo, String itemRev, String itemType,
        String itemSubType, String inspectionPlanId, String inspectionPlanNumber, String defaultWorkFlow,
        String planInstructionType, String defaultPpvQuantity, String stockUOM, String program) {
        StringBuffer parameters = new StringBuffer();
        parameters.append("NEW_ITEM_NO=" + wrapUtils.wrapValue(itemNo));
        parameters.append(",NEW_ITEM_REV=" + wrapUtils.wrapValue(itemRev));
        parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(itemId));
        parameters.append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType));
        parameters.append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType));
        parameters.append(",BOM_ID=" + wrapUtils.wrapValue(bomId));
        parameters.append(",PLAN_TYPE=" + wrapUtils.wrapValue(bomSubtype));
        parameters.append(",ASGND_WORK_LOC=" + wrapUtils.wrapValue(workLocation));
        parameters.append(",PROGRAM=" + wrapUtils.wrapValue(program));
        parameters.append(",LOCATION_ID=" + wrapUtils.wrapValue(locationId));
        parameters.append(",INSP_PLAN_NO=" + wrapUtils.wrapValue(inspectionPlanNumber));
        parameters.append(",INSP_PLAN_ID=" + wrapUtils.wrapValue(inspectionPlanId));
        // New plans from a BOM always default to a full production process verification being
        // required.
        parameters.append(",PPV_REQ_FLAG=" + wrapUtils.wrapValue("Y"));
        parameters.append(",PPV_QTY=" + wrapUtils.wrapValue(defaultPpvQuantity, "N"));
        parameters.append(",PPV_TYPE=" + wrapUtils.wrapValue("Full"));
        parameters.append(",INSTRUCTIONS_TYPE=" + wrapUtils.wrapValue(planInstructionType));
        parameters.append(",WORK_FLOW=" + wrapUtils.wrapValue(defaultWorkFlow));
        // The order unit of measure defaults to the item's stock unit of measure.
        parameters.append(",ORDER_UOM=" + wrapUtils.wrapValue(stockUOM));

        parameters.append(",MFG_BOM_REV=");
        parameters.append(",BOM_NO=");
        parameters.append(",MFG_BOM_STATUS=" + wrapUtils.wrapValue(bomStatus));
        parameters.append(",EXPLICIT_BOM_LINK_FLAG=" + wrapUtils.wrapValue("N"));
        return parameters;
    }

    public void createPlanFromBOMPre2(String command, String itemId, String bomNumber, String bomChange) {

        createPlanFromBOMPre2(command, itemId, bomNumber, bomChange, null, null, null, null, null, null, null, null);

    }

    public void createPlanFromBOMPre2(String command, String itemId, String bomNumber, String bomChange,
        String bomSubtype, String workLocation, String bomId, String locationId, String priorBomId,
        String priorBomNo, String priorBomChg, String bomStatus) {

        createPlanFromBOMPre2(command, itemId, bomNumber, bomChange, bomSubtype, workLocation, bomId, locationId,
            priorBomId, priorBomNo, priorBomChg, bomStatus, null);
    }

    public void createPlanFromBOMPre2(String command, String itemId, String bomNumber, String bomChange,
        String bomSubtype, String workLocation, String bomId, String locationId, String priorBomId,
        String priorBomNo, String priorBomChg, String bomStatus, String program) {

        Map itemInformationMap = bomDao.selectPartInformation(itemId);

        String itemNo = (String) itemInformationMap.get("PART_NO");
        String itemRev = (String) itemInformationMap.get("PART_CHG");
        String itemType = (String) itemInformationMap.get("ITEM_TYPE");
        String itemSubType = (String) itemInformationMap.get("ITEM_SUBTYPE");
        String inspectionPlanId = (String) itemInformationMap.get("INSP_PLAN_ID");
        String inspectionPlanNumber = "";
        if (StringUtils.isNotEmpty(inspectionPlanId)) {
            Map inspectionPlanInfoMap = inspectionPlanDao.selectInspectionPlanMaxRevisionInfo(inspectionPlanId);
            inspectionPlanNumber = (String) inspectionPlanInfoMap.get("INSP_PLAN_NO");

        }

        // Any command other than these two does nothing.
        if (SoluminaUtils.stringEquals(command, "Create Plan")) {
            // The prior BOM id, not the current bomId, is passed as BOM_ID when a plan is created
            // from this step.
            goForCreatePlan(itemId, bomSubtype, workLocation, priorBomId, locationId, bomStatus, itemNo, itemRev,
                itemType, itemSubType, inspectionPlanId, inspectionPlanNumber, program);
        }
        else if (SoluminaUtils.stringEquals(command, "Use Existing Plan Revision")) {
            // Reusing a plan revision requires that the prior MBOM already has a plan.
            if (!bomDao.isPlanExistsOnMbom(priorBomId)) {
                message.raiseError("MFI_CC42CF5ABB05435BAE000BDF846E4EC6");
            }
            StringBuffer parameters = new StringBuffer();
            parameters.append("NEW_ITEM_NO=" + wrapUtils.wrapValue(itemNo));
            parameters.append(",NEW_ITEM_REV=" + wrapUtils.wrapValue(itemRev));
            parameters.append(",PLAN_TYPE=" + wrapUtils.wrapValue(bomSubtype));
            parameters.append(",LOCATION_ID=" + wrapUtils.wrapValue(locationId));
            parameters.append(",BOM_PART_NO=" + wrapUtils.wrapValue(itemNo));
            parameters.append(",BOM_PART_CHG=" + wrapUtils.wrapValue(itemRev));
            parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(itemId));
            parameters.append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType));
            parameters.append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType));
            parameters.append(",BOM_ID=" + wrapUtils.wrapValue(bomId));
            // PLAN_TYPE and LOCATION_ID are appended a second time with the same values as above,
            // so the list contains both keys twice.
            parameters.append(",PLAN_TYPE=" + wrapUtils.wrapValue(bomSubtype));
            parameters.append(",ASGND_WORK_LOC=" + wrapUtils.wrapValue(workLocation));
            parameters.append(",LOCATION_ID=" + wrapUtils.wrapValue(locationId));
            parameters.append(",PROGRAM=" + wrapUtils.wrapValue(program));
            parameters.append(",PRIOR_BOM_ID=" + wrapUtils.wrapValue(priorBomId));
            parameters.append(",PRIOR_BOM_NO=" + wrapUtils.wrapValue(priorBomNo));
            parameters.append(",PRIOR_BOM_CHG=" + wrapUtils.wrapValue(priorBomChg));

            parameters.append(",MFG_BOM_CHG=");
            parameters.append(",BOM_NO=");
            parameters.append(",EXPLICIT_BOM_LINK_FLAG=" + wrapUtils.wrapValue("N"));

            event.showUdv("MFI_DC0A781A81A8472E987963FA174043D8", StringUtils.upperCase("Insert"),
                LanguageUtils.getMessage("select.plan.revision"), null, parameters.toString());

        }

    }

    public void createPlanFromBOMPre3(String bomPartNo, String bomPartChg, String planPartNo, String planPartChg,
        String itemId, String bomNumber, String bomChange, String bomSubtype, String bomId, String priorBomId,
        String revStatus, String planNo, String planId, Number planVer, Number planRev, Number planAlt,
        String workLocation, String locationId, String priorBomNo, String priorBomChg, String workPackageId,
        String explicitBomLink, String associateChange) {

        createPlanFromBOMPre3(bomPartNo, bomPartChg, planPartNo, planPartChg, itemId, bomNumber, bomChange, bomSubtype,
            bomId, priorBomId, revStatus, planNo, planId, planVer, planRev, planAlt, workLocation, locationId,
            priorBomNo, priorBomChg, workPackageId, explicitBomLink, associateChange, null);
    }

    /**
     * Determines the change status of the plan relative to the BOM and shows the plan status UDV
     * with the collected parameters.
     */
    @Override
    public void createPlanFromBOMPre3(
            String bomPartNo,
            String bomPartChg,
            String planPartNo,
            String planPartChg,
            String itemId,
            String bomNumber,
            String bomChange,
            String bomSubtype,
            String bomId,
            String priorBomId,
            String revStatus,
            String planNo,
            String planId,
            Number planVer,
            Number planRev,
            Number planAlt,
            String workLocation,
            String locationId,
            String priorBomNo,
            String priorBomChg,
            String workPackageId,
            String explicitBomLink,
            String associateChange,
            String program) {
        // Part information is read before the mandatory check on itemId, so a blank itemId reaches
        // the DAO first.
        Map itemInformationMap = this.bomDao.selectPartInformation(itemId);
        this.validator.checkMandatoryField("Plan No", itemId, "MANDATORY_FIELD");
        String itemType = (String) itemInformationMap.get("ITEM_TYPE");
        String itemSubType = (String) itemInformationMap.get("ITEM_SUBTYPE");
        // The BOM id is replaced before the UDV parameters are built, so BOM_ID shows the latest
        // matching BOM rather than the one passed in.
        bomId = this.getLatestMatchingBOM(itemId, bomChange, bomId, planId, planVer, planRev, planAlt, locationId,
                program);
        StringBuffer parameters = new StringBuffer();
        parameters.append("PART_NO=" + this.wrapUtils.wrapValue(bomPartNo))
                .append(",PART_CHG=" + this.wrapUtils.wrapValue(bomPartChg))
                .append(",PLAN_PART_NO=" + this.wrapUtils.wrapValue(planPartNo))
                .append(",PLAN_PART_CHG=" + this.wrapUtils.wrapValue(planPartChg))
                .append(",ITEM_ID=" + this.wrapUtils.wrapValue(itemId))
                .append(",BOM_ID=" + this.wrapUtils.wrapValue(bomId))
                .append(",PLAN_TYPE=" + this.wrapUtils.wrapValue(bomSubtype))
                .append(",PLAN_NO=" + this.wrapUtils.wrapValue(planNo))
                .append(",PLAN_ID=" + this.wrapUtils.wrapValue(planId))
                .append(",PLAN_VERSION=" + this.wrapUtils.wrapValue(planVer))
                .append(",PLAN_REVISION=" + this.wrapUtils.wrapValue(planRev))
                .append(",PLAN_ALTERATIONS=" + this.wrapUtils.wrapValue(planAlt))
                .append(",MFG_BOM_CHG=" + this.wrapUtils.wrapValue(bomChange))
                .append(",BOM_NO=" + this.wrapUtils.wrapValue(bomNumber))
                .append(",EXPLICIT_BOM_LINK_FLAG=" + this.wrapUtils.wrapValue(StringUtils.isNotEmpty(bomChange) ? "Y" : "N"))
                .append(",PRIOR_BOM_ID=" + this.wrapUtils.wrapValue(priorBomId))
                .append(",PRIOR_BOM_NO=" + this.wrapUtils.wrapValue(priorBomNo))
                .append(",PRIOR_BOM_CHG=" + this.wrapUtils.wrapValue(priorBomChg))
                .append(",ITEM_TYPE=" + this.wrapUtils.wrapValue(itemType))
                .append(",ITEM_SUBTYPE=" + this.wrapUtils.wrapValue(itemSubType))
                .append(",ASGND_WORK_LOC=" + this.wrapUtils.wrapValue(workLocation))
                .append(",LOCATION_ID=" + this.wrapUtils.wrapValue(locationId))
                .append(",PROGRAM=" + this.wrapUtils.wrapValue(program))
                .append(",REV_STATUS=" + this.wrapUtils.wrapValue(revStatus))
                .append(",PWP_ID=" + this.wrapUtils.wrapValue(workPackageId))
                .append(",ASSOCIATE_CHANGE=" + this.wrapUtils.wrapValue(associateChange));

        String msg = "";
        String changeStatus = "";
        // Any revision status other than PLAN RELEASED or PLAN COMPLETE is treated as still
        // editable. Both of those statuses report CHANGE_STATUS "PLAN RELEASED", which
        // createPlanFromBOMPre4 uses to start a new revision.
        if (!SoluminaUtils.stringEquals(revStatus, "PLAN RELEASED") && !(SoluminaUtils.stringEquals(revStatus, "PLAN COMPLETE"))) {
            // A true result selects the Past_Authoring branches and a false result selects the
            // Plg_Authoring branches, whatever the variable name suggests.
            boolean isPlanNotInAuthoring = this.bomDao.selectIsMBomExistsInPlanView(priorBomId, StringUtils.upperCase("EditModes.EDIT_PL"), planId, planVer, planRev, planAlt);
            if (!isPlanNotInAuthoring) {
                // The "Item change" variants apply when either the part number or the part change
                // differs between the BOM and the plan.
                if (SoluminaUtils.stringEquals(bomPartNo, planPartNo) && SoluminaUtils.stringEquals(bomPartChg, planPartChg)) {
                    msg = this.message.buildMessage("", "MFI_D4D1F7DEC12F41BE913A213FC54A8CBE");
                    // These changeStatus strings are compared by exact text in
                    // createPlanFromBOMPre4 and updatePlanBuildItemForBOMUpgrade, so any change to
                    // their wording must be made in all those places together.
                    changeStatus = "Plg_Authoring";
                } else {
                    msg = this.message.buildMessage("", "MFI_327868648212453EBC8F3585D4CB17C9");
                    changeStatus = "Plg_Authoring and Item change";
                }
            } else if (SoluminaUtils.stringEquals(bomPartNo, planPartNo) && SoluminaUtils.stringEquals(bomPartChg, planPartChg)) {
                msg = this.message.buildMessage("", "MFI_BED40ABD0E164EE18FB0F827CBE056E5");
                changeStatus = "Past_Authoring";
            } else {
                msg = this.message.buildMessage("", "MFI_8F21D80B16E54E6592F77E18EF320914");
                changeStatus = "Past_Authoring and Item change";
            }
        } else {
            msg = this.message.buildMessage("", "MFI_F66CE70767B44ACFB4E8641A4319EED8");
            changeStatus = "PLAN RELEASED";
        }
        // MESSAGE and CHANGE_STATUS are appended last, after the status branch has set them.
        parameters.append(",MESSAGE=" + this.wrapUtils.wrapValue(msg))
                .append(",CHANGE_STATUS=" + this.wrapUtils.wrapValue(changeStatus));

        this.event.showUdv("MFI_D91551CC63A24A119B8475C5414FA97B", StringUtils.upperCase("Insert"), LanguageUtils.getMessage("plan.status"), null, parameters.toString());
    }

    private String getLatestMatchingBOM(
            String itemId,
            String bomChange,
            String bomId,
            String planId,
            Number planVer,
            Number planRev,
            Number planAlt,
            String locationId,
            String program) {
        // Only the first plan header row is read. If there is none, instructionsType stays null,
        // which matches neither MRO type, so the matching-BOM lookup still runs with a null plan
        // type.
        List planHeaderInformation = this.planDao.selectPlanHeaderInformation(planId, planVer, planRev, planAlt);
        String instructionsType = null;
        String planType = null;
        ListIterator planHeaderInformationIterator = planHeaderInformation.listIterator();
        if (planHeaderInformationIterator.hasNext()) {
            Map planHeaderInformationRow = (Map) planHeaderInformationIterator.next();
            instructionsType = (String) planHeaderInformationRow.get("INSTRUCTIONS_TYPE");
            planType = (String) planHeaderInformationRow.get("PLAN_TYPE");
        }
        // The lookup runs only when no BOM change was given and the plan is not MRO-Part or
        // MRO-Upgrade. In every other case the caller's bomId comes back unchanged.
        if (!SoluminaUtils.stringEquals(instructionsType, "MRO-Part") && !SoluminaUtils.stringEquals(instructionsType, "MRO-Upgrade") && StringUtils.isEmpty(bomChange)) {
            Map matchingBomInfoMap = this.plan.getMatchingBomDetailForPlan(itemId, StringUtils.upperCase("Mbom"), planType, locationId, program);
            // An empty match leaves the caller's bomId in place, so a missing match never clears a
            // BOM that was already chosen.
            if (matchingBomInfoMap.size() != 0)
                bomId = (String) matchingBomInfoMap.get("BOM_ID");
        }
        return bomId;
    }

    @Override
    public void createPlanFromBOMPre4(
            String itemId,
            String bomNumber,
            String bomChange,
            String bomSubtype,
            String bomId,
            String revStatus,
            String planNo,
            String planId,
            Number planVer,
            Number planRev,
            Number planAlt,
            String workLocation,
            String locationId,
            String changeStatus,
            String priorBomId,
            String priorBomNo,
            String priorBomChg,
            String workPackageId,
            String explicitBomLink,
            String associateChange)
    {
        // This overload passes a null program through to the full version.
        createPlanFromBOMPre4(itemId, bomNumber, bomChange, bomSubtype, bomId, revStatus, planNo,
                planId, planVer, planRev, planAlt, workLocation, locationId, changeStatus, priorBomId, priorBomNo,
                priorBomChg, workPackageId, explicitBomLink, associateChange, null);
    }

    /**
     * Updates the plan build item and launches the plan for editing, or starts a new plan revision
     * when the plan is released.
     */
    @Override
    public void createPlanFromBOMPre4(
            String itemId,
            String bomNumber,
            String bomChange,
            String bomSubtype,
            String bomId,
            String revStatus,
            String planNo,
            String planId,
            Number planVer,
            Number planRev,
            Number planAlt,
            String workLocation,
            String locationId,
            String changeStatus,
            String priorBomId,
            String priorBomNo,
            String priorBomChg,
            String workPackageId,
            String explicitBomLink,
            String associateChange,
            String program) {
        Map itemInformationMap = this.bomDao.selectPartInformation(itemId);
        // Any status other than exactly "PLAN RELEASED" updates the build item in place and opens
        // the plan for editing.
        if (!SoluminaUtils.stringEquals(changeStatus, "PLAN RELEASED")) {
            this.updatePlanBuildItemForBOMUpgrade(itemId, planId, planVer, planRev, planAlt, changeStatus, priorBomId, bomId, bomNumber, bomChange, explicitBomLink, locationId, program, bomSubtype, itemInformationMap);
            this.event.launchPlan(planId, planVer, planRev, planAlt, "EDIT", true);
        } else {
            OutputParameter revisionOutput = new OutputParameter();
            // The current revision number goes in as the starting value of an output parameter
            // that startPlanRevision receives.
            revisionOutput.setValue(planRev);
            // The part change and part number come from the item record, not from the caller.
            this.plan.startPlanRevision(planId, planVer, revisionOutput, planAlt, workPackageId, null, "Udv".toUpperCase(), (String) itemInformationMap.get("PART_CHG"), bomChange, false, planNo, workLocation, program, bomNumber, (String) itemInformationMap.get("PART_NO"), bomId, explicitBomLink, associateChange, null);
        }
    }

    /**
     * This API will update plan build item, taking BOM number, revision and subtype from the prior BOM.
     *
     * @param itemId
     * @param planId
     * @param planVer
     * @param planRev
     * @param planAlt
     * @param planStatus
     * @param priorBomId
     * @param bomId
     * @param bomNumber
     * @param bomRev
     * @param explicitLinkFlag
     */
    @Override
    public void updatePlanBuildItemForBOMUpgrade(String itemId, String planId, Number planVer, Number planRev, Number planAlt, String planStatus, String priorBomId, String bomId, String bomNumber, String bomRev, String explicitLinkFlag) {
        // The BOM number, change and subtype given by the caller are replaced by those of the
        // prior BOM. Location and program are passed as null.
        Map<String, Object> priorBomInfo = this.bomDao.selectBomInfo(priorBomId);
        bomNumber = (String) priorBomInfo.get("BOM_NO");
        bomRev = (String) priorBomInfo.get("MFG_BOM_CHG");
        String bomSubtype = (String) priorBomInfo.get("BOM_SUBTYPE");
        Map<String, Object> itemInformationMap = this.bomDao.selectPartInformation(itemId);
        this.updatePlanBuildItemForBOMUpgrade(itemId, planId, planVer, planRev, planAlt, planStatus, priorBomId, bomId, bomNumber, bomRev, explicitLinkFlag, null, null, bomSubtype, itemInformationMap);
    }

    /**
     * This API will update Plan Build item for BOM
     *
     * @param itemId
     * @param planId
     * @param planVer
     * @param planRev
     * @param planAlt
     * @param planStatus
     * @param priorBomId
     * @param bomId
     * @param bomNumber
     * @param bomRev
     * @param explicitLinkFlag
     * @param locationId
     * @param program
     * @param bomSubtype
     * @param itemInformationMap
     */
    @Override
    public void updatePlanBuildItemForBOMUpgrade(String itemId, String planId, Number planVer, Number planRev, Number planAlt
            , String planStatus, String priorBomId, String bomId, String bomNumber, String bomRev,
                                                 String explicitLinkFlag, String locationId, String program,
                                                 String bomSubtype,
                                                 Map<String, Object> itemInformationMap) {
        // The returned map holds PROGRAM and LOCATION_ID when bomRev is non-empty, and BOM_ID
        // otherwise, so the branches below depend on bomRev in the same way.
        Map<String, Object> map = setLocationProgramBasedOnBomSelectionOrGetBomId(bomRev, bomId, program, locationId, itemId, bomSubtype);
        if (!map.isEmpty() && StringUtils.isNotEmpty(bomRev)) {
            program = (String) map.get("PROGRAM");
            locationId = (String) map.get("LOCATION_ID");
        } else if (!map.isEmpty())
            bomId = (String) map.get("BOM_ID");
        String itemNo = (String) itemInformationMap.get("PART_NO");
        String itemRev = (String) itemInformationMap.get("PART_CHG");
        String itemSubType = (String) itemInformationMap.get("ITEM_SUBTYPE");
        // The update number is worked out before the BOM fields are cleared. It uses the bomId as
        // resolved above.
        Number planUpdateNo = getPlanUpdateNo(planId, planVer, planRev, planAlt, priorBomId, bomId, program, itemNo, itemRev, itemSubType);
        // Only an explicit link ("Y") keeps the BOM number and change on the plan. Any other
        // value, null included, stores empty strings.
        if (!SoluminaUtils.stringEquals(explicitLinkFlag, "Y")) {
            bomNumber = "";
            bomRev = "";
        }
        this.bomDao.updatePlanInformation(itemNo, itemRev, itemId, bomId, bomNumber, bomRev, planId, planUpdateNo, ContextUtil.getUsername(), explicitLinkFlag, locationId, program);

        // Only the two Past_Authoring statuses send the plan back to its prior planning task.
        if (SoluminaUtils.stringEquals(planStatus, "Past_Authoring") || SoluminaUtils.stringEquals(planStatus, "Past_Authoring and Item change")) {
            String taskId = "";
            String oldQueueType = "";
            String taskType = "";
            String initialQueueType = "";
            // If there is no current task row, the task id and queue values stay empty strings,
            // and returnToPriorPlanningTask is still called with them.
            try {
                Map currentTast = this.bomDao.selectCurrentPlanTaskInfo(planId, planVer, planRev, planAlt);
                taskId = (String) currentTast.get("TASK_ID");
                oldQueueType = (String) currentTast.get("QUEUE_TYPE");
                taskType = (String) currentTast.get("TASK_TYPE");
                // The task type is passed as both arguments.
                initialQueueType = this.queue.selectQueueType(taskType, taskType);
            } catch (EmptyResultDataAccessException erdae) {
                logger.debug(erdae.getMessage(), erdae);
            }
            this.plan.returnToPriorPlanningTask(taskId, planId, planVer, planRev, planAlt, oldQueueType, initialQueueType, null);
        }
    }

    /**
     * When a BOM revision is given, returns the program and location to use for the selected BOM;
     * otherwise returns the BOM_ID of the BOM matching on location and program.
     *
     * @param bomRev
     * @param bomId
     * @param program
     * @param locationId
     * @param itemId
     * @param bomSubtype
     * @return map with PROGRAM and LOCATION_ID, or with BOM_ID
     */
    protected Map<String, Object> setLocationProgramBasedOnBomSelectionOrGetBomId(String bomRev, String bomId, String program, String locationId, String itemId, String bomSubtype) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotEmpty(bomRev)) {
            Map<String, Object> bomMap = this.bomDao.selectBomInfo(bomId);
            if (!bomMap.isEmpty()) {
                // When a link parameter is "Y", the BOM's own program or location is used.
                // Otherwise the caller's value is kept, so no mismatch is reported for that field.
                String bomProgram = SoluminaUtils.stringEquals(globalConfiguration.getProgramMBomLinkParamValue(), "Y") ? (String) bomMap.get("PROGRAM") : program;
                String bomLocationId = SoluminaUtils.stringEquals(globalConfiguration.getLocationMBomLinkParamValue(), "Y") ? (String) bomMap.get("LOCATION_ID") : locationId;
                // The message is shown when either field differs from the caller's value.
                // Processing then continues.
                if (!SoluminaUtils.stringEquals(bomProgram, program) || !SoluminaUtils.stringEquals(bomLocationId, locationId))
                    message.showMessage("MFI_8F25F6F4E6004636AAFCF1607D5DD407");
                // A BOM value of "ANY" or empty never overrides the caller's program or location.
                // For example, a BOM program of "ANY" with caller program P keeps P.
                program = !"ANY".equals(bomProgram) && !StringUtils.isEmpty(bomProgram) ? bomProgram : program;
                locationId = !"ANY".equals(bomLocationId) && !StringUtils.isEmpty(bomLocationId) ? bomLocationId : locationId;
            }
            map.put("PROGRAM", program);
            map.put("LOCATION_ID", locationId);
        } else {
            Map matchingBomInfoMap = this.plan.getMatchingBomDetailForPlan(itemId, StringUtils.upperCase("Mbom"), bomSubtype, locationId, program);
            // The bomId passed in is dropped. With no match, the map holds an empty string rather
            // than null.
            bomId = "";
            if (matchingBomInfoMap.size() != 0)
                bomId = (String) matchingBomInfoMap.get("BOM_ID");
            map.put("BOM_ID", bomId);
        }
        return map;
    }

    protected Number getPlanUpdateNo(String planId, Number planVer, Number planRev, Number planAlt, String priorBomId, String bomId
            , String program, String itemNo, String itemRev, String itemSubType) {
        // Only the first plan row is read. With no rows the update number starts at 0.
        List planUpdtNoList = this.planDao.selectPlans(null, null, null, null, planId, planVer, planRev, planAlt);
        Number planUpdateNo = NumberUtils.INTEGER_ZERO;
        if (!planUpdtNoList.isEmpty()) {
            Map planUpdtNoMap = (Map) planUpdtNoList.get(0);
            planUpdateNo = (Number) planUpdtNoMap.get("PLAN_UPDT_NO");
        }
        // A changed BOM starts a new plan update
        if (!SoluminaUtils.stringEquals(bomId, priorBomId))
            planUpdateNo = this.planOfd.startPlanUpdate(planId, itemNo, "PART", itemSubType, itemRev, program, planVer, planRev, planAlt, null, null, null, null, null);
        return planUpdateNo;
    }

    /**
     * This API will update all plan build items linked to the prior BOM when the build item changes.
     *
     * @param bomId
     * @param itemId
     * @param priorBOMId
     * @param priorItemId
     */
    @Override
    public void updateAllPlanBuildItemForBOMUpgrade(String bomId, String itemId, String priorBOMId, String priorItemId) {
        boolean sameBuildItem = SoluminaUtils.stringEquals(itemId, priorItemId);
        // Plans are changed only when the build item itself differs. With the same item, this
        // method does nothing.
        if (!sameBuildItem) {
            List planList = this.bomDao.selectPlanInfoByBOMId(priorBOMId);
            Iterator planIterator = planList.listIterator();
            String planId = null;
            Number planVersion = null;
            Number planRevision = null;
            Number planAlteration = null;
            String revStaus = null;
            while (planIterator.hasNext()) {
                Map planMap = (Map) planIterator.next();
                planId = (String) planMap.get("PLAN_ID");
                planVersion = (Number) planMap.get("PLAN_VERSION");
                planRevision = (Number) planMap.get("PLAN_REVISION");
                planAlteration = (Number) planMap.get("PLAN_ALTERATIONS");
                revStaus = (String) planMap.get("REV_STATUS");
                // Each plan goes through the prior-BOM overload with link flag "N", so its BOM
                // number and change are stored empty. Its revision status is passed where a change
                // status is expected, so returning to the prior planning task happens only if the
                // two strings are equal.
                updatePlanBuildItemForBOMUpgrade(itemId, planId, planVersion, planRevision, planAlteration, revStaus, priorBOMId, bomId, null, null, "N");
            }
        }
    }

    /**
     * This API will select MBOM Revisions
     *
     * @param partNo
     * @param partChg
     * @param bomSubtype
     * @param locationId
     * @param whereClause
     * @return List of MBOM Revision and Change
     */
    public List selectMbomRev(String partNo, String partChg, String bomSubtype, String locationId, String whereClause) {
        // This overload passes a null program.
        return selectMbomRev(partNo, partChg, bomSubtype, locationId, whereClause, null);
    }

    @Override
    public List<Map<String, Object>> selectMbomRev(String partNo, String partChg, String bomSubtype, String locationId, String whereClause,
                                                   String program) {
        // Both MBOM link parameters are passed so the DAO can filter on location and program.
        List<Map<String, Object>> returnList = this.bomDao.selectMbomRev(partNo, partChg, StringUtils.upperCase("Mbom")
                , bomSubtype, locationId, whereClause, program, globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
        // An empty result is replaced by one row with every column null, so callers always get at
        // least one row. A caller cannot use an empty list to tell that nothing matched.
        if (returnList.isEmpty()) {
            Map returnMap = new HashMap();
            returnMap.put("MFG_BOM_REV", null);
            returnMap.put("MFG_BOM_CHG", null);
            returnMap.put("BOM_NO", null);
            returnMap.put("BOM_ID", null);
            returnMap.put("MBOM_REV_DATE", null);
            returnMap.put("PROGRAM_TO_DISPLAY", null);
            returnMap.put("WORK_LOC_TO_DISPLAY", null);
            returnMap.put("SECURITY_GROUP", null);
            returnList.add(returnMap);
        }
        return returnList;
    }

    /**
     * This API will select MBOM parts for the tab, passing null for the remaining parameters.
     *
     * @return List of MBOM parts
     */
    public List selectMBOMPartsForTab(String planId, Number planUpdtNumber, Number planVersion, Number planRevision, Number planAlteration, String operationNumber,
                                      String partNumber, String partChange, String itemType, String itemSubType, String program, String bomChange, String bomNumber, String whereClause) {
        // The six extra parameters of the full overload are passed as null.
        return selectMBOMPartsForTab(planId, planUpdtNumber, planVersion, planRevision, planAlteration, operationNumber, partNumber, partChange, itemType,
                itemSubType, program, bomChange, bomNumber, whereClause, null, null, null, null, null, null);
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List selectMBOMToolsForTab(final String planId, final Number planVersion, final Number planRevision, final Number planUpdtNumber,
			final Number planAlterations, final String bomId, final String bomChange, final String whereClause, final String operNo, final String operKey,
			final Number operUpdtNo, final String calledFrom, final String bomLineId, final String bomComponentToolId) {

		String warningMessage = "N";
		final List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();

		// Check for more than one BOM
		if (StringUtils.isEmpty(bomChange)) {

			final int bomCount = this.bomDao.selectBomForPlan(planId, planUpdtNumber, this.globalConfiguration.getLocationMBomLinkParamValue(),
					this.globalConfiguration.getProgramMBomLinkParamValue());
			// A plan linked to more than one BOM yields only a placeholder row carrying this
			// warning, since no tool query is run when warningMessage is no longer "N".
			if (bomCount > 1) {
				warningMessage = this.message.buildMessage("", "MFI_F7521BB5E5784EE1BCD3B888B40A6120");
			}
		}

		// "N" doubles as the no-warning marker; the tool list is read only when the BOM count
		// check passed or was skipped because bomChange was given.
		if (SoluminaUtils.stringEquals(warningMessage, "N")) {

			final List bomToolList = this.bomDao.selectMbomToolsList(planId, planVersion, planRevision, planUpdtNumber, planAlterations, bomId, whereClause,
					operNo, operKey, operUpdtNo, bomLineId, bomComponentToolId, calledFrom);
			final List<Map> resultListForLineView = new ArrayList<Map>();

			// Set Explor Level
			Map map;
			final ListIterator result = bomToolList.listIterator();
			while (result.hasNext()) {
				map = (Map) result.next();

				// LINE_VIEW rows are level 2 so they nest under the level 1 plan line rows added
				// below; in every other view the tool rows are top level.
				if (StringUtils.equalsIgnoreCase(calledFrom, "LINE_VIEW")) {
					map.put("LVL", 2);
				} else {
					map.put("LVL", 1);
				}

				resultList.add(map);
			}

			// Based on the line's BOM line id, set master rows and their corresponding children to display
			@SuppressWarnings("PMD.PrematureDeclaration")
			int i;
			Map planLineMap;
			@SuppressWarnings("PMD.PrematureDeclaration")
			int j;
			Map resultListMap;
			List<Map<String, Object>> planLinoNoList;
			String partBomLineId;

			// In line view, each plan line row is followed by every tool row sharing its
			// BOM_LINE_ID, so children appear under their master; tool rows whose BOM_LINE_ID
			// matches no plan line are dropped. The outer loop is over plan lines, so a tool row
			// matching two plan lines appears twice.
			if (SoluminaUtils.stringEquals(calledFrom, "LINE_VIEW")) {
				planLinoNoList = this.bomDao.selectLineNoForLineView(planId, planUpdtNumber, operNo, "TOOL", whereClause);
				for (i = 0; i < planLinoNoList.size(); i++) {
					planLineMap = planLinoNoList.get(i);
					partBomLineId = (String) planLineMap.get("BOM_LINE_ID");
					resultListForLineView.add(planLineMap);
					for (j = 0; j < resultList.size(); j++) {
						resultListMap = resultList.get(j);
						if (SoluminaUtils.stringEquals(partBomLineId, (String) (resultListMap.get("BOM_LINE_ID")))) {
							resultListForLineView.add(resultListMap);
						}
					}
				}

				// A line view with no rows still returns one all-null row so the grid keeps its
				// columns.
				if (resultListForLineView.isEmpty()) {
					return createEmptyListForMBOMTool();
				}

				// Line view returns here and never reaches the placeholder logic below, so the
				// warning row is never produced in that path.
				return resultListForLineView;
			}
		}

		// For Empty result set - set columns for display
		if (StringUtils.isEmpty(bomLineId)) {
			if (resultList.isEmpty()) {
				final Map map = new HashMap();
				map.put("MBOM_PART_NO", null);
				map.put("MBOM_PART_CHG", null);
				map.put("MBOM_PART_TITLE", null);
				map.put("QTY_AUTHOR_ICON", null);
				map.put("ITEM_QTY", null);
				map.put("MBOM_ITEM_TYPE", null);
				map.put("MBOM_ITEM_SUBTYPE", null);
				map.put("SOURCE", null);
				map.put("MBOM_PROGRAM", null);
				map.put("MBOM_ITEM_ID", null);
				map.put("STOCK_UOM", null);
				map.put("ITEM_NOTES", null);
				map.put("OPER_NO", null);
				map.put("PLAN_ID", null);
				map.put("PART_NO", null);
				map.put("PART_CHG", null);
				map.put("SERIAL_FLAG", null);
				map.put("EXP_FLAG", null);
				map.put("OVER_CONSUMPTION_FLAG", null);
				map.put("OPTIONAL_FLAG", null);
				map.put("CROSS_ORDER_FLAG", null);
				map.put("ORIENTATION_FLAG", null);
				map.put("TOTAL_QTY", null);
				map.put("USE_QTY", null);
				map.put("REMOVE_QTY", null);
				map.put("AVAILABLE_QTY", null);
				map.put("SECURITY_GROUP", null);
				map.put("EFF_FROM", null);
				map.put("EFF_THRU", null);
				map.put("EFF_FROM_DATE", null);
				map.put("EFF_THRU_DATE", null);
				map.put("BOM_COMP_TOOL_ID", null);
				map.put("BOM_LINE_ID", null);
				map.put("BOM_LINE_NO", null);
				map.put("LVL", null);
				map.put("EXPLOR_FIELD", null);
				map.put("STD_PART_NO", null);
				map.put("WARNING_MESSAGE", warningMessage);
				resultList.add(map);
			}
		}

		return resultList;
	}

	/**
	 * Builds a single row with every line view column set to null, returned when the line view has
	 * no data so column metadata is still present.
	 */
	protected List<Map<String, Object>> createEmptyListForMBOMTool() {

		final Map<String, Object> map = new HashMap<String, Object>();
		final List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		map.put("BOM_LINE_ID", null);
		map.put("BOM_LINE_NO", null);
		map.put("EXPLOR_FIELD", null);
		map.put("MBOM_PART_NO", null);
		map.put("MBOM_PART_CHG", null);
		map.put("MBOM_PART_TITLE", null);
		map.put("SOURCE", null);
		map.put("BOM_COMP_TOOL_ID", null);
		map.put("REF_DES", null);
		map.put("FIND_NO", null);
		map.put("ITEM_QTY", null);
		map.put("MBOM_ITEM_TYPE", null);
		map.put("MBOM_ITEM_SUBTYPE", null);
		map.put("MBOM_PROGRAM", null);
		map.put("MBOM_PLAN_ID", null);
		map.put("MBOM_ITEM_ID", null);
		map.put("REF_DES_PREF_RANK", null);
		map.put("STOCK_UOM", null);
		map.put("ITEM_NOTES", null);
		map.put("OPER_NO", null);
		map.put("PART_ACTION", null);
		map.put("PART_NO", null);
		map.put("PART_CHG", null);
		map.put("PART_TITLE", null);
		map.put("SERIAL_FLAG", null);
		map.put("LOT_FLAG", null);
		map.put("EXP_FLAG", null);
		map.put("SPOOL_FLAG", null);
		map.put("PHANTOM_KIT_FLAG", null);
		map.put("OVER_CONSUMPTION_FLAG", null);
		map.put("ORIENTATION_FLAG", null);
		map.put("CROSS_ORDER_FLAG", null);
		map.put("OPTIONAL_FLAG", null);
		map.put("TOTAL_QTY", null);
		map.put("USE_QTY", null);
		map.put("REMOVE_QTY", null);
		map.put("AVAILABLE_QTY", null);
		map.put("SECURITY_GROUP", null);
		map.put("LATEST_COMP_BOM_ID", null);
		map.put("UCF_MBOM_NUM5", null);
		map.put("STANDARD_PART_FLAG", null);
		map.put("UNIT_TYPE", null);
		map.put("EFF_FROM", null);
		map.put("EFF_THRU", null);
		map.put("EFF_FROM_DATE", null);
		map.put("EFF_THRU_DATE", null);
		map.put("BOM_COMP_ID", null);
		map.put("PHANTOM_KIT_PART_NO", null);
		map.put("WARNING_MESSAGE", null);
		map.put("QTY_AUTHOR_ICON", null);
		map.put("LVL", null);
		map.put("STD_PART_NO", null);
		map.put("ALT_GROUP", null);
		resultList.add(map);
		return resultList;
	}

	/**
	 * The "PRIOR" view only reads stored history; every other view recomputes differences per
	 * component, records them, and then calls deleteTransformation once all rows are processed.
	 */
	@SuppressWarnings({"PMD.NPathComplexity"})
	public List selectMBOMTransformationTab(final String bomId, final String whereClause, final String bomCompId, final String notes, final String differencesView,
			final String calledFrom, final Map oldTransformedMap) {

		boolean isAnyDifferenceExists = false;

		final List resultList;
		resultList = new ArrayList();
		if (StringUtils.isNotEmpty(bomId)) {

			final List transformationList = this.bomDao.selectMBOMTransformation(bomId, differencesView, whereClause);
			ListIterator result = transformationList.listIterator();
			Map map;
			// Every other caller, including an unrecognised or null one, takes the recompute path.
			if (!"PRIOR".equalsIgnoreCase(calledFrom)) {
				while (result.hasNext()) {

					isAnyDifferenceExists = processBomTransformation(bomId, bomCompId, notes, calledFrom, oldTransformedMap, isAnyDifferenceExists, resultList,
							result);
				}

				// This runs after the loop because it needs the accumulated difference flag over
				// all components.
				addParameterForDifferenceExists(calledFrom, isAnyDifferenceExists, transformationList);
				deleteTransformation(bomId);
			} else {
				while (result.hasNext()) {
					map = (Map) result.next();

					processBomTransformationHistory(resultList, map);
				}
			}
		}

		// An empty bomId, or a query returning no rows, still gives the caller a row set with
		// columns.
		if (resultList.isEmpty()) {
			initEmptyComponentResultset(calledFrom, resultList);
		}

		return resultList;
	}

	/**
	 * When the quantity and unit of measure were overridden, the imported values are shown as the
	 * transformed ones and the delta is zeroed, so the history view does not report the override
	 * as a difference.
	 */
	private void processBomTransformationHistory(final List resultList, final Map map) {

		if (SoluminaUtils.stringEquals((String) map.get("QTY_UOM_OVERRIDE_FLAG"), "Y")) {
			if (map.get("IMPORTED_PART_NO") != null) {
				map.put("IMPORTED_QTY", map.get("TRANSFORMED_QTY"));
				map.put("IMPORTED_STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
				map.put("QTY_DELTA", 0);
			}
		}

		// History rows are never flagged as differing.
		map.put("PRIOR_DIFFERENCE_EXISTS", "N");

		resultList.add(map);
	}

	@SuppressWarnings({"PMD.UnnecessaryLocalBeforeReturn", "PMD.NPathComplexity", "PMD.NPathComplexity"})
	protected boolean processBomTransformation(final String bomId, final String bomCompId, final String notes, final String calledFrom, final Map oldTransformedMap,
			boolean isAnyDifferenceExists, final List resultList, final ListIterator result) {

		Map map;
		String newNotes;
		String lastAction;

		map = (Map) result.next();
		final Map importedBom = new HashMap();
		final Map transformedBom = new HashMap();
		final Map newTransformedBom;

		newTransformedBom = getImportedAndTransformedBom(map, importedBom, transformedBom);

		final String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");
		final String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");

		// The alternate, reference designator and configuration checks are separate queries, so
		// one component costs three extra database calls.
		final boolean isDifferenceInAlternates = this.bomDao.anyDifferenceInAlternatePart(bomId, transformedBomCompId, importedBomCompId);
		final boolean isDifferenceInRefDes = this.bomDao.anyDifferenceInReferenceDesignator(bomId, transformedBomCompId, importedBomCompId);
		final boolean isDifferenceInConfig = this.bomDao.anyDifferenceInConfiguration(bomId, transformedBomCompId, importedBomCompId);

		isAnyDifferenceExists = compareImportedAndTransformedBom(calledFrom, isAnyDifferenceExists, map, importedBom, transformedBom, isDifferenceInAlternates,
				isDifferenceInRefDes, isDifferenceInConfig);

		if (StringUtils.equalsIgnoreCase(calledFrom, "Current")) {
			getYieldMessageForBomComponent(map, importedBom, transformedBom, isDifferenceInAlternates, isDifferenceInRefDes, isDifferenceInConfig);
		}

		addParameterForDifferenceExists(calledFrom, map, "N");
		newNotes = "";
		lastAction = "INSERTED";

		// Only the component being edited takes the caller's notes and a recomputed last action;
		// for BIS_BOM the other components keep their imported notes, and for other callers notes
		// are blank.
		if (StringUtils.isNotEmpty(bomCompId) && StringUtils.equalsIgnoreCase(transformedBomCompId, bomCompId)) {
			newNotes = notes;
			lastAction = selectLastAction(calledFrom, lastAction);
		} else if (("BIS_BOM").equalsIgnoreCase(calledFrom)) {
			newNotes = StringUtils.defaultString(((String) map.get("IMPORTED_ITEM_NOTES")), "");
		}

		final Map bomInfo = this.bomDao.selectBomInfo(bomId);
		// Obsolete BOMs are displayed but their transformation rows are not written.
		final String obsoleteRecordFlag = (String) bomInfo.get("OBSOLETE_RECORD_FLAG");

		if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "N")) {
			insertUpdateTransformation(bomId, bomCompId, calledFrom, oldTransformedMap, map, newTransformedBom, transformedBomCompId, importedBomCompId, newNotes,
					lastAction);
		}

		// Copy the prior approval status when the component has no differences
		if ((importedBom.equals(transformedBom)) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM") && (!isDifferenceInAlternates) && (!isDifferenceInRefDes)
				&& !isDifferenceInConfig) {
			copyPriorApprovalStatus(bomId, transformedBomCompId, false, null);
		}

		resultList.add(map);

		return isAnyDifferenceExists;
	}

	/**
	 * Each of these returns true when the matching query lists at least one differing row for the
	 * imported and transformed component pair.
	 */
	protected boolean setIsDifferenceInAlternates(final String bomId, final String transformedBomCompId, final String importedBomCompId) {

		return !this.bomDao.selectAlternatesInformation(bomId, "Y", null, importedBomCompId, transformedBomCompId).isEmpty();
	}

	protected boolean setIsDifferenceInRefDes(final String bomId, final String transformedBomCompId, final String importedBomCompId) {

		return !this.bomDao.selectMBOMReferenceDesignatorTab(bomId, "Y", transformedBomCompId, importedBomCompId, null).isEmpty();
	}

	protected boolean setIsDifferenceInConfig(final String bomId, final String transformedBomCompId, final String importedBomCompId) {

		return !this.bomDao.selectMBOMConfigurationTab(bomId, "Y", transformedBomCompId, importedBomCompId, null).isEmpty();
	}

	/**
	 * Description: This will display the yield message when there is difference in
	 * BOM components
	 */
	protected void getYieldMessageForBomComponent(Map map, Map importedBom, Map transformedBom,
			boolean isDifferenceInAlternates, boolean isDifferenceInRefDes, boolean isDifferenceInConfig) {

		// CHANGES_APPLIED must be set before this runs. LABELP uses only transformedBom's PART_NO
		// and LABELM only importedBom's; any other value runs the field-by-field comparison.
		String changeStatus = (String) map.get("CHANGES_APPLIED");

		String yieldMessage = "";

		boolean showMessage = false;

		String partMessage = "";

		String importedRevisionNo = "";

		String transformedRevisionNo = "";

		String importedPartNo = "";

		if ("LABELP".equals(changeStatus)) {

			String partNo = (String) transformedBom.get("PART_NO");
			showMessage = true;
			// The branches below each start from a fresh message, so at most one of them fills
			// yieldMessage.
			yieldMessage = message.buildUnformattedMessage("", "MFI_6CCA5682E5F64CC58B478D04BF84CEAB", partNo,
					false);

		} else if ("LABELM".equals(changeStatus)) {

			String partNo = (String) importedBom.get("PART_NO");
			showMessage = true;
			yieldMessage = message.buildUnformattedMessage("", "MFI_9B932CC2A0D64CD38E72930F9B469711", partNo,
					false);
		} else {

			importedPartNo = (String) importedBom.get("PART_NO");

			importedRevisionNo = (String) importedBom.get("PART_CHG");

			transformedRevisionNo = (String) transformedBom.get("PART_CHG");

			String partNo = (String) transformedBom.get("PART_NO");
			// The header is built every time but is shown only if showMessage later turns true;
			// with no difference, MSG is set to null.
			yieldMessage = message.buildUnformattedMessage("", "MFI_BC14F9CF94F14C5CAF9D446E05C598DF",
					importedPartNo, importedRevisionNo, false);

			if (!SoluminaUtils.stringEquals(importedPartNo, partNo)) {

				showMessage = true;
				// Each difference is appended after a CR LF, so the message grows one line per
				// differing field in the order of these checks.
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_9788F58CC6E34532929AA1DB822EAA53", "Part No/Part Rev", partNo,
						transformedRevisionNo, false);
				// PART_MSG takes the text as it stands after the part checks, so it holds the
				// header plus the part and revision lines only, not the field lines added later.
				partMessage = yieldMessage;
			}

			String importedPartChg = (String) importedBom.get("PART_CHG");
			String transformedPartChg = (String) transformedBom.get("PART_CHG");

			// Only reported when the part number matches; if the part number changed, the block
			// above has already shown the new part and revision together.
			if (!SoluminaUtils.stringEquals(importedPartChg, transformedPartChg)
					&& SoluminaUtils.stringEquals(importedPartNo, partNo)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_2E4D7964B55C41F0A90BF2FB9C8C3B55", "Part Rev", transformedPartChg, false);
				partMessage = yieldMessage;
			}

			String importedLineNo = (String) importedBom.get("LINE_NO");

			String transformedLineNo = (String) transformedBom.get("LINE_NO");

			if (!SoluminaUtils.stringEquals(importedLineNo, transformedLineNo)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "BOM Line No", importedLineNo, transformedLineNo,
						false);
			}

			Number importedQty = (Number) importedBom.get("QTY");
			Number transformedQty = (Number) transformedBom.get("QTY");

			// Both QTY values are unboxed without a null check, so a missing QTY on either side
			// throws; values are compared as doubles, so 2 and 2.0 count as equal.
			if (NumberUtils.compare(importedQty.doubleValue(), transformedQty.doubleValue()) != 0) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "QTY", importedQty.toString(),
						transformedQty.toString(), false);
			}

			String importedPhantomKitFlag = (String) importedBom.get("PHANTOM_KIT");

			String transformedPhantomKitFlag = (String) transformedBom.get("PHANTOM_KIT");

			if (!SoluminaUtils.stringEquals(importedPhantomKitFlag, transformedPhantomKitFlag)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Phantom/Kit Flag",
						importedPhantomKitFlag, transformedPhantomKitFlag, false);
			}

			String importedAltGroup = (String) importedBom.get("ALT_GROUP");

			String transformedAltGroup = (String) transformedBom.get("ALT_GROUP");

			if (!SoluminaUtils.stringEquals(importedAltGroup, transformedAltGroup)) {

				showMessage = true;
				// defaultIfEmpty shows null and "" both as "Empty". stringEquals still sees them
				// as two values, so null against "" may be reported as a change that reads "Empty"
				// to "Empty".
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Alternate Group",
						StringUtils.defaultIfEmpty(importedAltGroup, "Empty"),
						StringUtils.defaultIfEmpty(transformedAltGroup, "Empty"), false);
			}

			String importedFindNo = (String) importedBom.get("FIND_NO");

			String transformedFindNo = (String) transformedBom.get("FIND_NO");

			if (!SoluminaUtils.stringEquals(importedFindNo, transformedFindNo)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Find No",
						StringUtils.defaultIfEmpty(importedFindNo, "Empty"),
						StringUtils.defaultIfEmpty(transformedFindNo, "Empty"), false);
			}

			String importedSerialFlag = (String) importedBom.get("SERIAL_FLAG");

			String transformedSerialFlag = (String) transformedBom.get("SERIAL_FLAG");

			if (!SoluminaUtils.stringEquals(importedSerialFlag, transformedSerialFlag)) {

				showMessage = true;
				// Serial, lot and spool flags are passed without the "Empty" default, so a null
				// flag reaches the message builder as null.
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Serial Flag", importedSerialFlag,
						transformedSerialFlag, false);
			}

			String importedLotFlag = (String) importedBom.get("LOT_FLAG");

			String transformedLotFlag = (String) transformedBom.get("LOT_FLAG");

			if (!SoluminaUtils.stringEquals(importedLotFlag, transformedLotFlag)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Lot Flag", importedLotFlag, transformedLotFlag,
						false);
			}

			String importedSpoolFlag = (String) importedBom.get("SPOOL_FLAG");

			String transformedSpoolFlag = (String) transformedBom.get("SPOOL_FLAG");

			if (!SoluminaUtils.stringEquals(importedSpoolFlag, transformedSpoolFlag)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Spool Flag", importedSpoolFlag,
						transformedSpoolFlag, false);
			}

			String importedUnitType = (String) importedBom.get("UNIT_TYPE");

			String transformedUnitType = (String) transformedBom.get("UNIT_TYPE");

			if (!SoluminaUtils.stringEquals(importedUnitType, transformedUnitType)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Eff Type",
						StringUtils.defaultIfEmpty(importedUnitType, "Empty"),
						StringUtils.defaultIfEmpty(transformedUnitType, "Empty"), false);
			}

			String importedEffFrom = (String) importedBom.get("EFF_FROM");

			String transformedEffFrom = (String) transformedBom.get("EFF_FROM");

			if (!SoluminaUtils.stringEquals(importedEffFrom, transformedEffFrom)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective From",
						StringUtils.defaultIfEmpty(importedEffFrom, "Empty"),
						StringUtils.defaultIfEmpty(transformedEffFrom, "Empty"), false);
			}

			String importedEffThru = (String) importedBom.get("EFF_THRU");

			String transformedEffThru = (String) transformedBom.get("EFF_THRU");

			if (!SoluminaUtils.stringEquals(importedEffThru, transformedEffThru)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective Thru",
						StringUtils.defaultIfEmpty(importedEffThru, "Empty"),
						StringUtils.defaultIfEmpty(transformedEffThru, "Empty"), false);
			}

			java.util.Date importedEffFromDate = (java.util.Date) importedBom.get("EFF_FROM_DATE");

			java.util.Date transformedEffFromDate = (java.util.Date) transformedBom.get("EFF_FROM_DATE");

			// Dates are compared with compareTo, so two Dates for the same millisecond count as
			// equal even if they are different subclasses.
			if (!isImportedDateAndTransformedDateAreEqual(importedEffFromDate, transformedEffFromDate)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective From Date",
						importedEffFromDate != null ? importedEffFromDate.toString() : "Empty",
						transformedEffFromDate != null ? transformedEffFromDate.toString() : "Empty", false);
			}

			java.util.Date importedEffThruDate = (java.util.Date) importedBom.get("EFF_THRU_DATE");

			java.util.Date transformedEffThruDate = (java.util.Date) transformedBom.get("EFF_THRU_DATE");

			if (!isImportedDateAndTransformedDateAreEqual(importedEffThruDate, transformedEffThruDate)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective Thru Date",
						importedEffThruDate != null ? importedEffThruDate.toString() : "Empty",
						transformedEffThruDate != null ? transformedEffThruDate.toString() : "Empty", false);
			}

			String importedStockUom = (String) importedBom.get("STOCK_UOM");

			String transformedStockUom = (String) transformedBom.get("STOCK_UOM");

			if (!SoluminaUtils.stringEquals(importedStockUom, transformedStockUom)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "UOM",
						StringUtils.defaultIfEmpty(importedStockUom, "Empty"),
						StringUtils.defaultIfEmpty(transformedStockUom, "Empty"), false);
			}
		}

		if (isDifferenceInAlternates || isDifferenceInRefDes || isDifferenceInConfig) {

			// When no field difference was found, the header is rebuilt from importedPartNo and
			// importedRevisionNo. On the LABELP and LABELM paths showMessage is already true, so
			// this rebuild is skipped and those label messages are kept.
			if (!showMessage) {

				// In the LABELP and LABELM branches importedPartNo and importedRevisionNo stay as
				// "", so this header would get empty values there; only the else branch fills
				// them.
				yieldMessage = message.buildUnformattedMessage("", "MFI_BC14F9CF94F14C5CAF9D446E05C598DF",
						importedPartNo, importedRevisionNo, false);
			}
			// The three extra flags each add their own line, in this fixed order: alternates, ref
			// des, config.
			if (isDifferenceInAlternates) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_035DBEA074F7408A88DEEEFDCDD3310F", "", false);
			}
			if (isDifferenceInRefDes) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_46A5B02B9FBF40728EF59DDA408F2166", "", false);
			}
			if (isDifferenceInConfig) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_BB5732ED237C4247B3179A29C70EA9C3", "", false);
			}
		}

		// MSG and PART_MSG are both written on every call, so a stale message from an earlier
		// comparison is cleared to null when nothing differs.
		map.put("MSG", (showMessage) ? yieldMessage : null);

		map.put("PART_MSG", (showMessage) ? partMessage : null);
	}

	/**
	 * Description: This will check the priorities of both the changes
	 */
	protected boolean isImportedPriorityAndTransformedAreEqual(Number imported, Number transformed) {
		boolean isImportedPriorityAndTransformedAreEqual = false;

		if (imported == null && transformed == null) {
			isImportedPriorityAndTransformedAreEqual = true;
		} else if (imported != null && transformed != null) {
			if (NumberUtils.compare(imported.doubleValue(), transformed.doubleValue()) == 0) {
				isImportedPriorityAndTransformedAreEqual = true;
			}
		}
		return isImportedPriorityAndTransformedAreEqual;
	}

	/**
	 * Description: This will check the imported and transformed dates are equal or
	 * not
	 */
	protected boolean isImportedDateAndTransformedDateAreEqual(java.util.Date importedDate,
			java.util.Date transformedDate) {
		boolean isImportedDateAndTransformedDateAreEqual = false;

		if (importedDate == null && transformedDate == null) {
			isImportedDateAndTransformedDateAreEqual = true;
		} else if (importedDate != null && transformedDate != null) {
			if (importedDate.compareTo(transformedDate) == 0) {
				isImportedDateAndTransformedDateAreEqual = true;
			}
		}
		return isImportedDateAndTransformedDateAreEqual;
	}

	/**
	 * Description: This will display the yield message when change in BOM
	 * component alternate
	 */
	protected void getYieldMessageForBomComponentAlternate(Map map, Map importedBom, Map transformedBom) {

		String changeStatus = (String) map.get("CHANGES_APPLIED");

		String yieldMessage;

		boolean showMessage = false;

		String importedPartNo = (String) importedBom.get("PART_NO");
		String transformedPartNo = (String) transformedBom.get("PART_NO");

		String importedPartChg = (String) importedBom.get("PART_CHG");

		// importedPartNo and transformedPartNo are read before the branch because both label paths
		// need them.
		if ("LABELP".equals(changeStatus)) {

			showMessage = true;
			yieldMessage = message.buildUnformattedMessage("", "MFI_FAC8F95FBEFF4111BBF263F28A8EF21E",
					transformedPartNo, false);
		} else if ("LABELM".equals(changeStatus)) {

			showMessage = true;
			yieldMessage = message.buildUnformattedMessage("", "MFI_6CE1131A6BEF431BB2B69DB0CC63B0BB",
					importedPartNo, false);
		} else {
			yieldMessage = message.buildUnformattedMessage("", "MFI_74616C9AD9104DBBB4033B53DBEAF1B4",
					importedPartNo, importedPartChg, false);

			Number importedPriority = (Number) importedBom.get("PRIORITY");

			Number transformedPriority = (Number) transformedBom.get("PRIORITY");

			if (!isImportedPriorityAndTransformedAreEqual(importedPriority, transformedPriority)) {
				showMessage = true;
				// Priority is shown through intValue, so a fractional priority such as 2.5 that
				// differs from 2 is displayed as "2" on that side.
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Priority",
						importedPriority != null ? String.valueOf(importedPriority.intValue()) : "Empty",
						transformedPriority != null ? String.valueOf(transformedPriority.intValue()) : "Empty", false);
			}

			String importedUnitType = (String) importedBom.get("UNIT_TYPE");
			String transformedUnitType = (String) transformedBom.get("UNIT_TYPE");

			if (!SoluminaUtils.stringEquals(importedUnitType, transformedUnitType)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Eff Type",
						StringUtils.defaultIfEmpty(importedUnitType, "Empty"),
						StringUtils.defaultIfEmpty(transformedUnitType, "Empty"), false);
			}

			String importedEffFrom = (String) importedBom.get("EFF_FROM");
			String transformedEffFrom = (String) transformedBom.get("EFF_FROM");

			if (!SoluminaUtils.stringEquals(importedEffFrom, transformedEffFrom)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective From",
						StringUtils.defaultIfEmpty(importedEffFrom, "Empty"),
						StringUtils.defaultIfEmpty(transformedEffFrom, "Empty"), false);
			}
			String importedEffThru = (String) importedBom.get("EFF_THRU");

			String transformedEffThru = (String) transformedBom.get("EFF_THRU");

			if (!SoluminaUtils.stringEquals(importedEffThru, transformedEffThru)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective Thru",
						StringUtils.defaultIfEmpty(importedEffThru, "Empty"),
						StringUtils.defaultIfEmpty(transformedEffThru, "Empty"), false);
			}
			java.util.Date importedEffFromDate = (java.util.Date) importedBom.get("EFF_FROM_DATE");
			java.util.Date transformedEffFromDate = (java.util.Date) transformedBom.get("EFF_FROM_DATE");
			if (!isImportedDateAndTransformedDateAreEqual(importedEffFromDate, transformedEffFromDate)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective From Date",
						importedEffFromDate != null ? importedEffFromDate.toString() : "Empty",
						transformedEffFromDate != null ? transformedEffFromDate.toString() : "Empty", false);
			}
			java.util.Date importedEffThruDate = (java.util.Date) importedBom.get("EFF_THRU_DATE");
			java.util.Date transformedEffThruDate = (java.util.Date) transformedBom.get("EFF_THRU_DATE");
			if (!isImportedDateAndTransformedDateAreEqual(importedEffThruDate, transformedEffThruDate)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective Thru Date",
						importedEffThruDate != null ? importedEffThruDate.toString() : "Empty",
						transformedEffThruDate != null ? transformedEffThruDate.toString() : "Empty", false);
			}
		}

		map.put("MSG", (showMessage) ? yieldMessage : null);
	}

	/*
	 * For showing change part udv
	 */
	public void displayChangePartOrToolUdv(String control) {
		// Any control other than "PART", ignoring case and including null, shows the tool UDV.
		event.showUdv(
				StringUtils.equalsIgnoreCase(control, "PART")
						? "MFI_F4BABBB0E71A4912B998E03F4ED87ABE"
						: "MFI_89F65AF83CF6443A9BA5ED1CEDC8FE2A", "Insert", "Attention", null, null);
	}

	/**
	 * Method Name : addParameterForDifferenceExists Description: Method
	 * definition to add DIFFERENCE_EXISTS parameter
	 * 
	 * @param calledFrom
	 * @param map
	 * @param parameterValue
	 */
	protected void addParameterForDifferenceExists(String calledFrom, Map map, String parameterValue) {
		if (SoluminaUtils.stringEquals(calledFrom, "PRIOR")) {
			map.put("PRIOR_DIFFERENCE_EXISTS", parameterValue);
		} else {
			map.put("CURRENT_DIFFERENCE_EXISTS", parameterValue);
		}
	}

	/**
	 * Method Name : compareImportedAndTransformedBom Description: Method definition
	 * to get the yield messages
	 * 
	 * @param calledFrom
	 * @param isAnyDifferenceExists
	 * @param map
	 * @param importedBom
	 * @param transformedBom
	 * @param isDifferenceInAlternates
	 * @param isDifferenceInRefDes
	 * @param isDifferenceInConfig
	 * @return
	 */
	protected boolean compareImportedAndTransformedBom(String calledFrom, boolean isAnyDifferenceExists, Map map,
			Map importedBom, Map transformedBom, boolean isDifferenceInAlternates, boolean isDifferenceInRefDes,
			boolean isDifferenceInConfig) {

		// Map.equals compares every entry, so any differing key makes the BOMs unequal even if the
		// yield checks would find nothing to report. A "PRIOR" caller is always labelled LABELN
		// and never sets the difference flag.
		if ((importedBom.equals(transformedBom) && !isDifferenceInAlternates && !isDifferenceInRefDes
				&& !isDifferenceInConfig) || SoluminaUtils.stringEquals(calledFrom, "PRIOR")) {
			map.put("CHANGES_APPLIED", "LABELN");
		} else {
			// The returned flag only turns from false to true here; a true passed in by the caller
			// is handed back unchanged.
			getChangeStatusLabel(map, importedBom, transformedBom, "PART_NO");
			isAnyDifferenceExists = true;
		}
		return isAnyDifferenceExists;
	}

	/**
	 * Splits one combined row into its imported and transformed halves by stripping the IMPORTED_
	 * and TRANSFORMED_ prefixes, writing into the two maps the caller passes in. It also writes to
	 * the input row when the override flag is set. The returned map is a third copy of the
	 * transformed side that leaves out REF_DES, REF_DES_PREF_RANK and QTY, so any equality check
	 * on it ignores changes to those three fields.
	 */
	protected Map getImportedAndTransformedBom(Map map, Map importedBom, Map transformedBom) {
		// get imported
		importedBom.put("LINE_NO", map.get("IMPORTED_LINE_NO"));
		importedBom.put("PART_NO", map.get("IMPORTED_PART_NO"));
		importedBom.put("PART_CHG", map.get("IMPORTED_PART_CHG"));
		importedBom.put("PART_TITLE", map.get("IMPORTED_PART_TITLE"));
		importedBom.put("REF_DES", map.get("IMPORTED_REF_DES"));
		importedBom.put("REF_DES_PREF_RANK", map.get("IMPORTED_REF_DES_PREF_RANK"));
		// with the override flag set, quantity and unit are taken from the transformed side
		if(SoluminaUtils.stringEquals((String)map.get("QTY_UOM_OVERRIDE_FLAG"), "Y") ){
		importedBom.put("QTY", map.get("TRANSFORMED_QTY"));
		importedBom.put("STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
		// Only rows that have an imported part get the input row rewritten. Their imported
		// quantity and unit then match the transformed ones, and the delta is forced to 0, so the
		// row shows no quantity difference.
		if(map.get("IMPORTED_PART_NO") != null){
			map.put("IMPORTED_QTY",map.get("TRANSFORMED_QTY"));
			map.put("IMPORTED_STOCK_UOM",map.get("TRANSFORMED_STOCK_UOM"));
			map.put("QTY_DELTA",0);
		}	
		}else{			
			importedBom.put("QTY", map.get("IMPORTED_QTY"));
			importedBom.put("STOCK_UOM", map.get("IMPORTED_STOCK_UOM"));
		}
		importedBom.put("PHANTOM_KIT", map.get("IMPORTED_PHANTOM_KIT"));
		importedBom.put("FIND_NO", map.get("IMPORTED_FIND_NO"));
		importedBom.put("SERIAL_FLAG", map.get("IMPORTED_SERIAL_FLAG"));
		importedBom.put("LOT_FLAG", map.get("IMPORTED_LOT_FLAG"));
		importedBom.put("SPOOL_FLAG", map.get("IMPORTED_SPOOL_FLAG"));
		importedBom.put("UNIT_TYPE", map.get("IMPORTED_UNIT_TYPE"));
		importedBom.put("EFF_FROM", map.get("IMPORTED_EFF_FROM"));
		importedBom.put("EFF_FROM_DATE", map.get("IMPORTED_EFF_FROM_DATE"));
		importedBom.put("EFF_THRU", map.get("IMPORTED_EFF_THRU"));
		importedBom.put("EFF_THRU_DATE", map.get("IMPORTED_EFF_THRU_DATE"));
		importedBom.put("ALT_GROUP", map.get("IMPORTED_ALT_GROUP"));
		// get transformed
		transformedBom.put("LINE_NO", map.get("TRANSFORMED_LINE_NO"));
		transformedBom.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
		transformedBom.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
		transformedBom.put("PART_TITLE", map.get("TRANSFORMED_PART_TITLE"));
		transformedBom.put("REF_DES", map.get("TRANSFORMED_REF_DES"));
		transformedBom.put("REF_DES_PREF_RANK", map.get("TRANSFORMED_REF_DES_PREF_RANK"));
		transformedBom.put("QTY", map.get("TRANSFORMED_QTY"));
		transformedBom.put("STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
		transformedBom.put("PHANTOM_KIT", map.get("TRANSFORMED_PHANTOM_KIT"));
		transformedBom.put("FIND_NO", map.get("TRANSFORMED_FIND_NO"));
		transformedBom.put("SERIAL_FLAG", map.get("TRANSFORMED_SERIAL_FLAG"));
		transformedBom.put("LOT_FLAG", map.get("TRANSFORMED_LOT_FLAG"));
		transformedBom.put("SPOOL_FLAG", map.get("TRANSFORMED_SPOOL_FLAG"));
		transformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
		transformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
		transformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
		transformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
		transformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
		transformedBom.put("ALT_GROUP", map.get("TRANSFORMED_ALT_GROUP"));
		// This map is built fresh, so the caller's transformedBom is not changed by anything done
		// to the return value.
		Map newTransformedBom = new HashMap();
		newTransformedBom.put("LINE_NO", map.get("TRANSFORMED_LINE_NO"));
		newTransformedBom.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
		newTransformedBom.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
		newTransformedBom.put("PART_TITLE", map.get("TRANSFORMED_PART_TITLE"));
		newTransformedBom.put("PHANTOM_KIT", map.get("TRANSFORMED_PHANTOM_KIT"));
		newTransformedBom.put("FIND_NO", map.get("TRANSFORMED_FIND_NO"));
		newTransformedBom.put("SERIAL_FLAG", map.get("TRANSFORMED_SERIAL_FLAG"));
		newTransformedBom.put("LOT_FLAG", map.get("TRANSFORMED_LOT_FLAG"));
		newTransformedBom.put("SPOOL_FLAG", map.get("TRANSFORMED_SPOOL_FLAG"));
		newTransformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
		newTransformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
		newTransformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
		newTransformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
		newTransformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
		newTransformedBom.put("STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
		newTransformedBom.put("ALT_GROUP", map.get("TRANSFORMED_ALT_GROUP"));
		return newTransformedBom;
	}

	/**
	 * A null or empty TRANSFORMATION_ID means no transformation record exists yet, so a new one is
	 * inserted. Otherwise the existing record is updated.
	 */
	protected void insertUpdateTransformation(String bomId, String bomCompId, String calledFrom, Map oldTransformedMap, Map map, Map newTransformedBom,
			String transformedBomCompId, String importedBomCompId, String newNotes, String lastAction) {
		String transformationId = (String)map.get("TRANSFORMATION_ID");  
		if (StringUtils.isEmpty(transformationId)) {
			insertTransformation(bomId, calledFrom, map, transformedBomCompId, importedBomCompId, newNotes, lastAction);
		} else {
			updateComponentTransformation(bomId, bomCompId, calledFrom, oldTransformedMap, newTransformedBom, transformedBomCompId, newNotes,
					transformationId);
		}
	}

	/**
	 * Matching is case-insensitive. Any other calledFrom, including null, returns the lastAction
	 * passed in unchanged.
	 */
	protected String selectLastAction(String calledFrom, String lastAction) {
		if (StringUtils.equalsIgnoreCase(calledFrom,"COPY")) {
			lastAction = "COPIED";
		} else if (StringUtils.equalsIgnoreCase(calledFrom,"Insert")) {
			lastAction = "INSERTED";
		} else if (StringUtils.equalsIgnoreCase(calledFrom,"Update")) {
			lastAction = "UPDATED";
		}
		return lastAction;
	}

	/**
	 * Acts only when an update is made to the component that is itself the transformed side of
	 * this transformation. In every other case nothing is written.
	 */
	protected void updateComponentTransformation(String bomId, String bomCompId, String calledFrom, Map oldTransformedMap, Map newTransformedBom,
			String transformedBomCompId, String newNotes, String transformationId) {
		if (StringUtils.isNotEmpty(bomCompId)
				&& StringUtils.equalsIgnoreCase(transformedBomCompId, bomCompId)
				&& StringUtils.equalsIgnoreCase(calledFrom, "Update")) {
			// The status is reset to UNAPPROVED on every such update, even when the transformed
			// values did not change.
			bomDao.updateTransformation(transformationId,"UNAPPROVED" ,newNotes);
			// Map.equals compares every key and value, and null values count. Related
			// transformations are refreshed only when some compared field actually differs.
			if (!newTransformedBom.equals(oldTransformedMap)) {
				bomDao.updateRelevantTransformation(bomId, transformedBomCompId,null);
			}
		}
	}

	/**
	 * Builds a single placeholder row with every component key present, so callers that read
	 * columns by name still get a full row when nothing matched. Display keys are added only for
	 * "Current".
	 */
	protected void initEmptyComponentResultset(String calledFrom, List resultList) {
		Map map = new HashMap();
		map.put("TRANSFORMED_LINE_NO", null);
		map.put("TRANSFORMED_PART_NO", null);
		map.put("TRANSFORMED_PART_CHG", null);
		map.put("TRANSFORMED_PART_TITLE", null);
		map.put("TRANSFORMED_QTY", null);
		map.put("QTY_DELTA", null);
		map.put("TRANSFORMED_PHANTOM_KIT", null);
		map.put("TRANSFORMED_FIND_NO", null);
		map.put("TRANSFORMED_SERIAL_FLAG", null);
		map.put("TRANSFORMED_LOT_FLAG", null);
		map.put("TRANSFORMED_SPOOL_FLAG", null);
		map.put("TRANSFORMED_EXP_FLAG", null);
		map.put("TRANSFORMED_UNIT_TYPE", null);
		map.put("TRANSFORMED_EFF_FROM", null);
		map.put("TRANSFORMED_EFF_FROM_DATE", null);
		map.put("TRANSFORMED_EFF_THRU", null);
		map.put("TRANSFORMED_EFF_THRU_DATE", null);
		map.put("TRANSFORMED_ALT_GROUP", null);
		map.put("TRANSFORMED_BOM_COMP_ID_PASS", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH1", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH2", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH3", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH4", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH5", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH6", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH7", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH8", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH9", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH10", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH11", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH12", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH13", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH14", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH15", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM1", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM2", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM3", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM4", null);
		map.put("TRANSFORMED_UCF_MBOM_NUM5", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE1", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE2", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE3", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE4", null);
		map.put("TRANSFORMED_UCF_MBOM_DATE5", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG1", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG2", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG3", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG4", null);
		map.put("TRANSFORMED_UCF_MBOM_FLAG5", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH255_1", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH255_2", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH255_3", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH4000_1", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH4000_2", null);
		map.put("TRANSFORMED_UCF_MBOM_VCH15", null);

		map.put("IMPORTED_LINE_NO", null);
		map.put("IMPORTED_PART_NO", null);
		map.put("IMPORTED_PART_CHG", null);
		map.put("IMPORTED_PART_TITLE", null);
		map.put("IMPORTED_QTY", null);
		map.put("IMPORTED_PHANTOM_KIT", null);
		map.put("IMPORTED_FIND_NO", null);
		map.put("IMPORTED_SERIAL_FLAG", null);
		map.put("IMPORTED_LOT_FLAG", null);
		map.put("IMPORTED_SPOOL_FLAG", null);
		map.put("IMPORTED_EXP_FLAG", null);
		map.put("IMPORTED_UNIT_TYPE", null);
		map.put("IMPORTED_EFF_FROM", null);
		map.put("IMPORTED_EFF_FROM_DATE", null);
		map.put("IMPORTED_EFF_THRU", null);
		map.put("IMPORTED_EFF_THRU_DATE", null);
		map.put("IMPORTED_ALT_GROUP", null);
		map.put("IMPORTED_BOM_COMP_ID_PASS", null);
		map.put("IMPORTED_UCF_MBOM_VCH1", null);
		map.put("IMPORTED_UCF_MBOM_VCH2", null);
		map.put("IMPORTED_UCF_MBOM_VCH3", null);
		map.put("IMPORTED_UCF_MBOM_VCH4", null);
		map.put("IMPORTED_UCF_MBOM_VCH5", null);
		map.put("IMPORTED_UCF_MBOM_VCH6", null);
		map.put("IMPORTED_UCF_MBOM_VCH7", null);
		map.put("IMPORTED_UCF_MBOM_VCH8", null);
		map.put("IMPORTED_UCF_MBOM_VCH9", null);
		map.put("IMPORTED_UCF_MBOM_VCH10", null);
		map.put("IMPORTED_UCF_MBOM_VCH11", null);
		map.put("IMPORTED_UCF_MBOM_VCH12", null);
		map.put("IMPORTED_UCF_MBOM_VCH13", null);
		map.put("IMPORTED_UCF_MBOM_VCH14", null);
		map.put("IMPORTED_UCF_MBOM_VCH15", null);
		map.put("IMPORTED_UCF_MBOM_NUM1", null);
		map.put("IMPORTED_UCF_MBOM_NUM2", null);
		map.put("IMPORTED_UCF_MBOM_NUM3", null);
		map.put("IMPORTED_UCF_MBOM_NUM4", null);
		map.put("IMPORTED_UCF_MBOM_NUM5", null);
		map.put("IMPORTED_UCF_MBOM_DATE1", null);
		map.put("IMPORTED_UCF_MBOM_DATE2", null);
		map.put("IMPORTED_UCF_MBOM_DATE3", null);
		map.put("IMPORTED_UCF_MBOM_DATE4", null);
		map.put("IMPORTED_UCF_MBOM_DATE5", null);
		map.put("IMPORTED_UCF_MBOM_FLAG1", null);
		map.put("IMPORTED_UCF_MBOM_FLAG2", null);
		map.put("IMPORTED_UCF_MBOM_FLAG3", null);
		map.put("IMPORTED_UCF_MBOM_FLAG4", null);
		map.put("IMPORTED_UCF_MBOM_FLAG5", null);
		map.put("IMPORTED_UCF_MBOM_VCH255_1", null);
		map.put("IMPORTED_UCF_MBOM_VCH255_2", null);
		map.put("IMPORTED_UCF_MBOM_VCH255_3", null);
		map.put("IMPORTED_UCF_MBOM_VCH4000_1", null);
		map.put("IMPORTED_UCF_MBOM_VCH4000_2", null);

		map.put("SECURITY_GROUP", null);
		map.put("QTY_UOM_OVERRIDE_FLAG", null);
		map.put("TRANSFORMED_STOCK_UOM", null);
		map.put("IMPORTED_STOCK_UOM", null);

		// CHANGES_APPLIED and TRANSFORMED_PHANTOM_CHECK_FLAG get fixed defaults here rather than
		// null.
		map.put("CHANGES_APPLIED", "LABELN");
		map.put("TRANSFORMATION_ID", null);
		map.put("TRANSFORMATION_STATUS", null);
		map.put("NOTES", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("TRANSFORMED_PHANTOM_CHECK_FLAG", "NP");
		// MSG and PART_MSG exist only for the "Current" caller. Other callers get rows without
		// these keys.
		if (StringUtils.equalsIgnoreCase(calledFrom,"Current")) {
			map.put("MSG", null);
			map.put("PART_MSG", null);
		}
		// The placeholder row never reports a difference.
		addParameterForDifferenceExists(calledFrom, map, "N");
		addEmptyDisplayComponentParameters(calledFrom, map);
		resultList.add(map);
	}

	/**
	 * Adds the display columns as nulls, but only for the "Current" caller, matched
	 * case-insensitively. Other callers get the map back unchanged.
	 */
	protected void addEmptyDisplayComponentParameters(String calledFrom,Map map ) {
		if ("Current".equalsIgnoreCase(calledFrom)) {
			map.put("DISPLAY_LINE_NO", null);
			map.put("DISPLAY_PART_NO", null);
			map.put("DISPLAY_PART_TITLE", null);
			map.put("DISPLAY_PART_CHG", null);
			map.put("DISPLAY_STOCK_UOM", null);
			map.put("FIND_NO_DISP", null);
			map.put("SERIAL_FLAG_DISP", null);
			map.put("LOT_FLAG_DISP", null);
			map.put("SPOOL_FLAG_DISP", null);
			map.put("UNIT_TYPE_DISP", null);
			map.put("PHANTOM_KIT_DISP", null);
			map.put("EFF_FROM_DISP", null);
			map.put("EFF_THRU_DISP", null);
			map.put("EFF_FROM_DATE_DISP", null);
			map.put("EFF_THRU_DATE_DISP", null);
		}
	}

	/**
	 * Reads the tool transformation rows and converts each one into resultList. The rows are then
	 * flagged when any difference was found, transformations for the BOM are deleted, and a
	 * placeholder row is returned if nothing was produced.
	 */
	public List selectMBOMToolTransformationTab(String bomId, String whereClause, String bomComponentToolId, String notes, String differencesView, String calledFrom){
		boolean isAnyDifferenceExists = false;
		List resultList = new ArrayList();
		List<Map<String,Object>> transformationList = bomDao.selectMBOMToolTransformation(bomId, differencesView, whereClause);
		// Each call receives the flag so far and returns the updated value, so the result reflects
		// every row processed.
		for (Map result : transformationList) {
			isAnyDifferenceExists = processToolTransformation(bomId, bomComponentToolId, notes,calledFrom, isAnyDifferenceExists, resultList, result);
		}
		// This runs after the loop because the flag is known only once all rows have been seen. It
		// works on the rows as read from the DAO.
		addParameterForDifferenceExists(calledFrom, isAnyDifferenceExists, transformationList);
		// This deletion comes after the rows have been read and processed, so it cannot affect
		// what this call returns.
		deleteTransformation(bomId);
		// Callers always get at least one row back.
		if (resultList.isEmpty()) {
			initEmptyToolResultset(calledFrom, resultList);
		}
		return resultList;
	}

	/**
	 * When no difference was found the rows are left as they are. When one was found, every row is
	 * marked "Y", not just the rows that differ.
	 */
	protected void addParameterForDifferenceExists(String calledFrom, boolean isAnyDifferenceExists,List<Map<String, Object>> transformationList) {
		if (isAnyDifferenceExists) {
			for (Map map : transformationList) {
				addParameterForDifferenceExists(calledFrom, map, "Y");
			}
		}
	}

	/**
	 * This is the tool counterpart of the empty component row. It carries tool keys instead of
	 * part keys and has no override or phantom-check fields.
	 */
	protected void initEmptyToolResultset(String calledFrom, List resultList) {
		Map map = new HashMap();
		map.put("TRANSFORMED_LINE_NO", null);
		map.put("TRANSFORMED_BOM_LINE_ID", null);
		map.put("TRANSFORMED_TOOL_NO", null);
		map.put("TRANSFORMED_TOOL_CHG", null);
		map.put("TRANSFORMED_TOOL_TITLE", null);
		map.put("TRANSFORMED_QTY", null);
		map.put("QTY_DELTA", null);
		map.put("TRANSFORMED_STOCK_UOM", null);
		map.put("TRANSFORMED_BOM_COMP_TOOL_ID", null);
		map.put("TRANSFORMED_ITEM_ID", null);
		map.put("TRANSFORMED_SERIAL_FLAG", null);
		map.put("TRANSFORMED_EXP_FLAG", null);
		map.put("TRANSFORMED_UNIT_TYPE", null);
		map.put("TRANSFORMED_EFF_FROM", null);
		map.put("TRANSFORMED_EFF_FROM_DATE", null);
		map.put("TRANSFORMED_EFF_THRU", null);
		map.put("TRANSFORMED_EFF_THRU_DATE", null);
		map.put("TRANSFORMED_ITEM_NOTES", null);

		map.put("IMPORTED_LINE_NO", null);
		map.put("IMPORTED_BOM_LINE_ID", null);
		map.put("IMPORTED_TOOL_NO", null);
		map.put("IMPORTED_TOOL_CHG", null);
		map.put("IMPORTED_TOOL_TITLE", null);
		map.put("IMPORTED_QTY", null);
		map.put("IMPORTED_STOCK_UOM", null);
		map.put("IMPORTED_BOM_COMP_TOOL_ID", null);
		map.put("IMPORTED_ITEM_ID", null);
		map.put("IMPORTED_SERIAL_FLAG", null);
		map.put("IMPORTED_EXP_FLAG", null);
		map.put("IMPORTED_UNIT_TYPE", null);
		map.put("IMPORTED_EFF_FROM", null);
		map.put("IMPORTED_EFF_FROM_DATE", null);
		map.put("IMPORTED_EFF_THRU", null);
		map.put("IMPORTED_EFF_THRU_DATE", null);
		map.put("IMPORTED_ITEM_NOTES", null);

		map.put("SECURITY_GROUP", null);
		map.put("TRANSFORMED_STOCK_UOM", null);
		map.put("IMPORTED_STOCK_UOM", null);

		map.put("CHANGES_APPLIED", "LABELN");
		map.put("TRANSFORMATION_ID", null);
		map.put("TRANSFORMATION_STATUS", null);
		map.put("NOTES", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		// As for components, MSG and PART_MSG exist only for the "Current" caller.
		if (StringUtils.equalsIgnoreCase(calledFrom,"Current")) {
			map.put("MSG", null);
			map.put("PART_MSG", null);
		}
		addParameterForDifferenceExists(calledFrom, map, "N");
		addEmptyDisplayToolParameters(calledFrom, map);
		resultList.add(map);
	}

    protected void addEmptyDisplayToolParameters(String calledFrom, Map map) {
        if ("Current".equalsIgnoreCase(calledFrom)) {
            map.put("DISPLAY_LINE_NO", null);
            map.put("DISPLAY_TOOL_NO", null);
            map.put("DISPLAY_TOOL_TITLE", null);
            map.put("DISPLAY_TOOL_CHG", null);
            map.put("DISPLAY_STOCK_UOM", null);
            map.put("SERIAL_FLAG_DISP", null);
            map.put("EXP_FLAG_DISP", null);
        }
    }

    protected boolean processToolTransformation(String bomId, String bomComponentToolId, String notes, String calledFrom,
            boolean isAnyDifferenceExists, List resultList, Map map) {

        Map importedBom = new HashMap();
        Map transformedBom = new HashMap();
        getImportedAndTransformedTool(map, importedBom, transformedBom);

        // The flag is passed by value, so the result has to be reassigned here. Once any row
        // differs, it stays true for the rest of the loop in the caller.
        isAnyDifferenceExists = compareImportedAndTransformedBom(isAnyDifferenceExists, map, importedBom,
                transformedBom);

        // The yield message is built only for the "Current" view, after the change label has been
        // stored in CHANGES_APPLIED.
        if (StringUtils.equalsIgnoreCase(calledFrom, "Current")) {
            getYieldMessageForBomTool(map, importedBom, transformedBom);
        }

        addParameterForDifferenceExists(calledFrom, map, "N");

        String transformedBomComponentToolId = (String) map.get("TRANSFORMED_BOM_COMP_TOOL_ID");
        String importedBomComponentToolId = (String) map.get("IMPORTED_BOM_COMP_TOOL_ID");

        String newNotes = "";
        String lastAction = "INSERTED";
        // Only the component the user acted on gets the supplied notes and a recomputed last
        // action. Every other row keeps empty notes and "INSERTED".
        if (StringUtils.isNotEmpty(bomComponentToolId)
                && StringUtils.equalsIgnoreCase(transformedBomComponentToolId, bomComponentToolId)) {
            newNotes = notes;
            lastAction = selectLastAction(calledFrom, lastAction);
        } else if ("BIS_BOM".equalsIgnoreCase(calledFrom)) {
            newNotes = StringUtils.defaultString((String) map.get("IMPORTED_ITEM_NOTES"), "");
        }

        insertUpdateBomToolTransformation(bomId, bomComponentToolId, calledFrom, map, transformedBomComponentToolId,
                importedBomComponentToolId, newNotes, lastAction);

        // Prior approval is carried over only for BIS_BOM, and only when every compared field
        // matches, including notes and effectivity.
        if (importedBom.equals(transformedBom) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM")) {
            copyPriorApprovalStatus(bomId, transformedBomComponentToolId, false, null);
        }

        // The row map is added after its transformation fields have been filled in, so callers see
        // the inserted ID, status and time stamp.
        resultList.add(map);
        return isAnyDifferenceExists;
    }

    protected void getYieldMessageForBomTool(Map map, Map importedBom, Map transformedBom) {
        String changeStatus = (String) map.get("CHANGES_APPLIED");
        String yieldMessage = "";
        String toolMessage = "";
        boolean showMessage = false;
        String transformedToolNo = (String) transformedBom.get("TOOL_NO");
        String importedToolNo = (String) importedBom.get("TOOL_NO");
        String transfromedToolRevisionNo = (String) transformedBom.get("TOOL_CHG");
        String importedToolRevisionNo = (String) importedBom.get("TOOL_CHG");
        // LABELP and LABELM produce a single message naming one tool number. The field-by-field
        // comparison runs only for other labels.
        if ("LABELP".equals(changeStatus)) {
            showMessage = true;
            yieldMessage = message.buildUnformattedMessage("",
                    "MFI_2481CF59599044D58883329F39388BC7", transformedToolNo, false);
        } else if ("LABELM".equals(changeStatus)) {
            showMessage = true;
            yieldMessage = message.buildUnformattedMessage("",
                    "MFI_EC4B3DC793E747E3881F699CCC51F753", importedToolNo, false);
        } else {
            yieldMessage = message.buildUnformattedMessage("",
                    "MFI_4F4F28222EC44627B4D199D7B72203FF", importedToolNo, importedToolRevisionNo, false);
            // Each difference found appends a line to the message so far, separated by CRLF. The
            // order here is the order the lines appear in.
            if (!SoluminaUtils.stringEquals(importedToolNo, transformedToolNo)) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_9788F58CC6E34532929AA1DB822EAA53", "Tool No/Tool Rev", transformedToolNo,
                        transfromedToolRevisionNo, false);
                // PART_MSG holds only the tool number and revision part of the text. The line,
                // quantity, flag and UOM lines appended later are not included.
                toolMessage = yieldMessage;
            }
            String importedToolChg = (String) importedBom.get("TOOL_CHG");
            String transformedToolChg = (String) transformedBom.get("TOOL_CHG");
            // A revision change is reported on its own only when the tool number matches.
            // Otherwise it is already covered by the combined "Tool No/Tool Rev" line.
            if (!SoluminaUtils.stringEquals(importedToolChg, transformedToolChg)
                    && (SoluminaUtils.stringEquals(importedToolNo, transformedToolNo))) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_2E4D7964B55C41F0A90BF2FB9C8C3B55", "Tool Rev", transformedToolChg, false);
                toolMessage = yieldMessage;
            }

            String importedLineNo = (String) importedBom.get("LINE_NO");
            String transformedLineNo = (String) transformedBom.get("LINE_NO");
            if (!SoluminaUtils.stringEquals(importedLineNo, transformedLineNo)) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D", "BOM Line No", importedLineNo, transformedLineNo,
                        false);
            }
            Number importedQty = (Number) importedBom.get("QTY");
            Number transformedQty = (Number) transformedBom.get("QTY");
            // Quantities are compared as doubles, so an Integer 2 and a BigDecimal 2.0 count as
            // equal.
            if (NumberUtils.compare(importedQty.doubleValue(), transformedQty.doubleValue()) != 0) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D", "Quantity", importedQty.toString(), transformedQty.toString(),
                        false);
            }
            String importedSerialFlag = (String) importedBom.get("SERIAL_FLAG");
            String transformedSerialFlag = (String) transformedBom.get("SERIAL_FLAG");
            if (!SoluminaUtils.stringEquals(importedSerialFlag, transformedSerialFlag)) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D",
                        "Serial_Flag".replace("_", " "),
                        importedSerialFlag, transformedSerialFlag, false);
            }
            String importedExpFlag = (String) importedBom.get("EXP_FLAG");
            String transformedExpFlag = (String) transformedBom.get("EXP_FLAG");
            if (!SoluminaUtils.stringEquals(importedExpFlag, transformedExpFlag)) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D", "Exp Flag", importedExpFlag, transformedExpFlag, false);
            }
            String importedStockUom = (String) importedBom.get("STOCK_UOM");
            String transformedStockUom = (String) transformedBom.get("STOCK_UOM");
            if (!SoluminaUtils.stringEquals(importedStockUom, transformedStockUom)) {
                showMessage = true;
                // A null or empty UOM is shown as "Empty", so the message never prints a blank
                // value.
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D", "UOM",
                        StringUtils.defaultIfEmpty(importedStockUom, "Empty"),
                        StringUtils.defaultIfEmpty(transformedStockUom, "Empty"), false);
            }
        }
        if (!showMessage) {
            yieldMessage = message.buildUnformattedMessage("",
                    "MFI_4F4F28222EC44627B4D199D7B72203FF", importedToolNo, importedToolRevisionNo, false);

        }
        // MSG and PART_MSG are set to null unless at least one difference line was produced.
        map.put("MSG", showMessage ? yieldMessage : null);
        map.put("PART_MSG", showMessage ? toolMessage : null);
    }

    protected void insertUpdateBomToolTransformation(String bomId, String bomComponentToolId, String calledFrom, Map map,
            String transformedBomComponentToolId, String importedBomComponentToolId, String newNotes,
            String lastAction) {
        String transformationId = (String) map.get("TRANSFORMATION_ID");
        // With no transformation ID on the row, a new transformation is inserted. An existing one
        // is updated only for the acted-on component, when calledFrom contains "Update".
        if (StringUtils.isEmpty(transformationId)) {
            insertTransformation(bomId, calledFrom, map, transformedBomComponentToolId, importedBomComponentToolId,
                    newNotes, lastAction);
        } else if (StringUtils.isNotEmpty(bomComponentToolId)
                && StringUtils.equalsIgnoreCase(transformedBomComponentToolId, bomComponentToolId)
                && StringUtils.contains(calledFrom, "Update")) {
            // An update always resets the status to UNAPPROVED, whatever the status was before.
            bomDao.updateTransformation(transformationId, "UNAPPROVED", newNotes);
        }
    }

    protected void insertTransformation(String bomId, String calledFrom, Map map,
            String transformedBomComponentToolId, String importedBomComponentToolId, String newNotes,
            String lastAction) {
        // A new ID is taken from the sequence for every insert, so calling this twice for the same
        // row creates two records.
        String transformationId = soluminaSequence.nextStringValue();
        String transformationStatus = getTransformationStatusToBeInserted(bomId);
        String transformedBy = ContextUtil.getUsername();
        String userName = ContextUtil.getUsername();
        java.util.Date transformedOn = null;
        java.util.Date timestamp = null;
        // For "Current", the audit fields are copied from the first existing record for this
        // component, if there is one. Otherwise the current user and null dates are used.
        if ("Current".equalsIgnoreCase(calledFrom)) {
            List mBomTransform = bomDao.selectMBomTransform(bomId, transformedBomComponentToolId);
            Iterator iterator = mBomTransform.iterator();
            if (iterator.hasNext()) {
                Map record = (Map) iterator.next();
                transformedOn = (java.util.Date) record.get("TRANSFORMED_ON");
                transformedBy = (String) record.get("TRANSFORMED_BY");
                userName = (String) record.get("UPDT_USERID");
                timestamp = (java.util.Date) record.get("TIME_STAMP");
            }
        }

        bomDao.insertTransformation(transformationId, bomId, importedBomComponentToolId, transformedBomComponentToolId,
                transformationStatus, newNotes, lastAction, userName, calledFrom, transformedOn, transformedBy,
                timestamp);
        // The row map is filled in so the caller shows the new record without querying it again.
        // The map status is always PENCIL_MARK, whatever status was stored.
        map.put("TRANSFORMATION_ID", transformationId);
        map.put("NOTES", newNotes);
        map.put("TRANSFORMATION_STATUS", "PENCIL_MARK");
        map.put("UPDT_USERID", userName);
        // The stored time stamp is reused only when a transformed-on date was found. Otherwise the
        // current time is shown.
        if (transformedOn != null) {
            map.put("TIME_STAMP", timestamp);
        } else {
            map.put("TIME_STAMP", new java.util.Date());
        }
    }

    protected boolean compareImportedAndTransformedBom(boolean isAnyDifferenceExists, Map map, Map importedBom,
            Map transformedBom) {
        // HashMap equality compares every key, including title, unit type, effectivity and notes,
        // not only the fields listed in the message. Two null values count as equal.
        if (importedBom.equals(transformedBom)) {
            map.put("CHANGES_APPLIED", "LABELN");
        } else {
            // The label is derived with TOOL_NO as the key field.
            getChangeStatusLabel(map, importedBom, transformedBom, "TOOL_NO");
            isAnyDifferenceExists = true;
        }

        return isAnyDifferenceExists;
    }

    // Both maps get the same keys, so equals() compares the imported and transformed values field
    // by field.
    protected void getImportedAndTransformedTool(Map map, Map importedBom, Map transformedBom) {
        importedBom.put("LINE_NO", map.get("IMPORTED_LINE_NO"));
        importedBom.put("TOOL_NO", map.get("IMPORTED_TOOL_NO"));
        importedBom.put("TOOL_CHG", map.get("IMPORTED_TOOL_CHG"));
        importedBom.put("TOOL_TITLE", map.get("IMPORTED_TOOL_TITLE"));
        importedBom.put("QTY", map.get("IMPORTED_QTY"));
        importedBom.put("SERIAL_FLAG", map.get("IMPORTED_SERIAL_FLAG"));
        importedBom.put("EXP_FLAG", map.get("IMPORTED_EXP_FLAG"));
        importedBom.put("UNIT_TYPE", map.get("IMPORTED_UNIT_TYPE"));
        importedBom.put("EFF_FROM", map.get("IMPORTED_EFF_FROM"));
        importedBom.put("EFF_FROM_DATE", map.get("IMPORTED_EFF_FROM_DATE"));
        importedBom.put("EFF_THRU", map.get("IMPORTED_EFF_THRU"));
        importedBom.put("EFF_THRU_DATE", map.get("IMPORTED_EFF_THRU_DATE"));
        importedBom.put("STOCK_UOM", map.get("IMPORTED_STOCK_UOM"));
        importedBom.put("ITEM_NOTES", map.get("IMPORTED_ITEM_NOTES"));
        transformedBom.put("LINE_NO", map.get("TRANSFORMED_LINE_NO"));
        transformedBom.put("TOOL_NO", map.get("TRANSFORMED_TOOL_NO"));
        transformedBom.put("TOOL_CHG", map.get("TRANSFORMED_TOOL_CHG"));
        transformedBom.put("TOOL_TITLE", map.get("TRANSFORMED_TOOL_TITLE"));
        transformedBom.put("QTY", map.get("TRANSFORMED_QTY"));
        transformedBom.put("SERIAL_FLAG", map.get("TRANSFORMED_SERIAL_FLAG"));
        transformedBom.put("EXP_FLAG", map.get("TRANSFORMED_EXP_FLAG"));
        transformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
        transformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
        transformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
        transformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
        transformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
        transformedBom.put("STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
        transformedBom.put("ITEM_NOTES", map.get("TRANSFORMED_ITEM_NOTES"));
    }

    public List selectMBOMDocumentTransformationTab(String bomId, String whereClause, String objectId, String notes,
            String differencesView, String calledFrom) {

        boolean isAnyDifferenceExists = false;
        List resultList = new ArrayList();
        // Each row is consumed through the iterator inside processDocumentTransformation. That
        // method must call next() exactly once per pass, or the loop will not end.
        List transformaitonList = bomDao.selectMBOMDocumentTransformation(bomId, differencesView, whereClause);
        ListIterator result = transformaitonList.listIterator();
        while (result.hasNext()) {
            isAnyDifferenceExists = processDocumentTransformation(bomId, objectId, notes, calledFrom,
                    isAnyDifferenceExists, resultList, result);

        }

        // The combined difference flag is applied to the whole list after every row has been
        // processed.
        addParameterForDifferenceExists(calledFrom, isAnyDifferenceExists, transformaitonList);

        // Transformations for the BOM are deleted only after all rows are processed and inserted.
        deleteTransformation(bomId);

        // When there are no rows, one placeholder row with every column set to null is returned,
        // so the grid still gets its columns.
        if (resultList.isEmpty()) {
            initEmptyDocumentResultset(calledFrom, resultList);
        }
        return resultList;
    }

    protected void initEmptyDocumentResultset(String calledFrom, List resultList) {
        Map map = new HashMap();
        map.put("TRANSFORMED_LINE_NO", null);
        map.put("TRANSFORMED_BOM_LINE_ID", null);
        map.put("TRANSFORMED_OBJECT_ID", null);
        map.put("OBJECT_ID", null);
        map.put("TRANSFORMED_OBJECT_TAG", null);
        map.put("TRANSFORMED_OBJECT_REV", null);
        map.put("TRANSFORMED_OBJECT_VER", null);
        map.put("TRANSFORMED_OBJECT_DESC", null);
        map.put("IMPORTED_CLASSIFICATION", null);
        map.put("IMPORTED_LINE_NO", null);
        map.put("IMPORTED_BOM_LINE_ID", null);
        map.put("IMPORTED_OBJECT_ID", null);
        map.put("IMPORTED_OBJECT_TAG", null);
        map.put("IMPORTED_OBJECT_REV", null);
        map.put("IMPORTED_OBJECT_VER", null);
        map.put("IMPORTED_OBJECT_DESC", null);
        map.put("IMPORTED_CLASSIFICATION", null);
        map.put("FILE_SIZE", null);
        map.put("FILE_NAME", null);
        map.put("STORE_IN_DATABASE", null);
        map.put("GENERATING_SYSTEM", null);
        map.put("OBSOLETE_RECORD_FLAG", null);
        map.put("SECURITY_GROUP", null);
        map.put("CHANGES_APPLIED", "LABELN");
        map.put("TRANSFORMATION_ID", null);
        map.put("TRANSFORMATION_STATUS", null);
        map.put("NOTES", null);
        map.put("UPDT_USERID", null);
        map.put("TIME_STAMP", null);
        addParameterForDifferenceExists(calledFrom, map, "N");
        resultList.add(map);
    }

    protected boolean processDocumentTransformation(String bomId, String objectId, String notes, String calledFrom,
            boolean isAnyDifferenceExists, List resultList, ListIterator result) {
        Map map = (Map) result.next();
        Map importedBom = new HashMap();
        importedBom.put("LINE_NO", map.get("IMPORTED_LINE_NO"));
        importedBom.put("OBJECT_TAG", map.get("IMPORTED_OBJECT_TAG"));
        importedBom.put("OBJECT_REV", map.get("IMPORTED_OBJECT_REV"));
        importedBom.put("OBJECT_DESC", map.get("IMPORTED_OBJECT_DESC"));
        Map transformedBom = new HashMap();
        transformedBom.put("LINE_NO", map.get("TRANSFORMED_LINE_NO"));
        transformedBom.put("OBJECT_TAG", map.get("TRANSFORMED_OBJECT_TAG"));
        transformedBom.put("OBJECT_REV", map.get("TRANSFORMED_OBJECT_REV"));
        transformedBom.put("OBJECT_DESC", map.get("TRANSFORMED_OBJECT_DESC"));
        java.util.Date timeStamp = (java.util.Date) map.get("TIME_STAMP");
        // The time stamp is converted to display time before the comparison. It is not one of the
        // compared fields.
        if (timeStamp != null) {
            map.put("TIME_STAMP", dateUtils.getAssembleTimezoneDate(timeStamp));
        }
        // Documents are compared only on line number, tag, revision and description.
        if (importedBom.equals(transformedBom)) {
            map.put("CHANGES_APPLIED", "LABELN");
        } else {
            getChangeStatusLabel(map, importedBom, transformedBom, "OBJECT_TAG");
            isAnyDifferenceExists = true;
        }
        addParameterForDifferenceExists(calledFrom, map, "N");
        String transformedObjectId = (String) map.get("TRANSFORMED_OBJECT_ID");
        String importedObjectId = (String) map.get("IMPORTED_OBJECT_ID");
        String newNotes = "";
        String lastAction = "INSERTED";
        String transformationId = "";
        Map transformationMap = null;
        // Notes and last action change only for the object the user acted on.
        if (StringUtils.isNotEmpty(objectId) && StringUtils.equalsIgnoreCase(transformedObjectId, objectId)) {
            newNotes = notes;
            lastAction = selectLastAction(calledFrom, lastAction);
        }

        // When no row exists, the DAO throws EmptyResultDataAccessException, so transformationMap
        // stays null and a new record is inserted.
        try {
            transformationMap = bomDao.selectTransformation(bomId, importedObjectId, transformedObjectId);
            transformationId = (String) transformationMap.get("TRANSFORMATION_ID");
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }
        if (transformationMap == null) {
            insertTransformation(bomId, calledFrom, map, transformedObjectId, importedObjectId, newNotes, lastAction);
        } else if (StringUtils.isNotEmpty(objectId) && StringUtils.equalsIgnoreCase(transformedObjectId, objectId)
                && StringUtils.equalsIgnoreCase(calledFrom, "Update")) {
            bomDao.updateTransformation(transformationId, "UNAPPROVED", newNotes);
        }

        if (importedBom.equals(transformedBom) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM")) {
            copyPriorApprovalStatus(bomId, transformedObjectId, false, null);
        }

        resultList.add(map);
        return isAnyDifferenceExists;
    }

    protected void copyPriorApprovalStatus(String bomId, String bomCompId, boolean calledFromAlternates,
            String altItemId) {

        String createdFromBOMId = "";
        String bomStatus = "";
        // When the BOM cannot be found, nothing is copied and the exception is only logged.
        try {
            Map bomInfo = bomDao.selectBomInfo(bomId);
            createdFromBOMId = (String) bomInfo.get("CREATED_FROM_BOM_ID");
            bomStatus = (String) bomInfo.get("MFG_BOM_STATUS");

            // Approval is copied only when the BOM was created from another BOM and is not yet
            // COMPLETE.
            if (StringUtils.isNotEmpty(createdFromBOMId) && !StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
                if (calledFromAlternates) {
                    bomDao.copyPriorAlternatesApprovalStatus(bomId, bomCompId, altItemId, createdFromBOMId);
                } else {
                    bomDao.copyPriorApprovalStatus(bomId, bomCompId, createdFromBOMId);
                }
            }
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }
    }

    @Override
    public void updateTransformation(String transformationId, String transformationStatus, String notes) {
        // A null calledFrom always takes the single-entry path.
        updateTransformation(transformationId, transformationStatus, notes, null);
    }

    @Override
    public void updateTransformation(String transformationId, String transformationStatus, String notes,
            String calledFrom) {
        // For TOOL, DOCUMENT and PART, an ID list separated by ";" is approved entry by entry. Any
        // other ID goes through the single-entry path, where notes are kept.
        if ((SoluminaUtils.stringEquals(calledFrom, "TOOL") || SoluminaUtils.stringEquals(calledFrom, "DOCUMENT")
                || SoluminaUtils.stringEquals(calledFrom, "PART"))
                && StringUtils.isNotEmpty(transformationId) && transformationId.contains(";")) {
            approveMultipleEntries(transformationId, transformationStatus, calledFrom);
        } else {
            approveSingleEntry(transformationId, transformationStatus, notes, calledFrom);
        }
    }

	private void approveSingleEntry(String transformationId, String transformationStatus, String notes,
			String calledFrom) {
		if (!bomDao.isTransfromationAlreadyApproved(transformationId)) {// Not already approved
			// If Part Tab only
			if (StringUtils.equalsIgnoreCase(calledFrom, "PART")
					&& !bomDao.isAllRefDesApproved(transformationId, "UNAPPROVED")) {
				message.raiseError("MFI_17D11ECEF5DC463581E6EB2C8B379D8C");
			} else if (StringUtils.equalsIgnoreCase(calledFrom, "PART")
					&& !bomDao.isAllConfigApproved(transformationId, "UNAPPROVED")) {
				message.raiseError("MFI_4D8889EFB3444567B21A884C722C4505");
			}

			if (StringUtils.equalsIgnoreCase(calledFrom, "PART")) { // If Part Tab only
				if (bomDao.alternateExists(transformationId, "UNAPPROVED")) { // Check if any alternate exists
					message.raiseError("MFI_F96B71B361D74E529FEA0DDCA10AEB3F");
				}
			}

			bomDao.updateTransformation(transformationId, transformationStatus, notes); // Update transfomation status
		}
	}

	private void approveMultipleEntries(String transformationId, String transformationStatus, String calledFrom) {

		String transformationIds = prepareTransformationIdStringForSQL(transformationId);
		String messageId = StringUtils.EMPTY;
		if (StringUtils.equalsIgnoreCase(calledFrom, "PART")) {

			List<String> transformationList = new ArrayList<>(Arrays.asList(transformationId.split(";")));

			boolean unapproveRefDesExists = getUnapprovedRefDesCompTransformation(transformationIds,
					transformationList);
			boolean unapproveConfigExists = getUnapprovedConfigCompTransformation(transformationIds,
					transformationList);
			boolean unapproveAlternateExists = getUnapprovedAlternateCompTransformation(transformationIds,
					transformationList);

			if (unapproveRefDesExists && !unapproveConfigExists && !unapproveAlternateExists) {// only refdes is
																																												// unapproved
				messageId = "MFI_17D11ECEF5DC463581E6EB2C8B379D8C";
			} else if (unapproveRefDesExists && unapproveConfigExists && !unapproveAlternateExists) {// refdes and
																																																// config are
																																																// unapproved
				messageId = "MFI_A80EB938545242F282662BFC43C2D6F2";
			} else if (unapproveRefDesExists && !unapproveConfigExists && unapproveAlternateExists) {// refdes
																																																// and
																																																// alternate
																																																// are
																																																// unapproved
				messageId = "MFI_2829A4E019C7485EBDF3A528BF21E96F";
			} else if (!unapproveRefDesExists && unapproveConfigExists && !unapproveAlternateExists) {// only config
																																																// is unapproved
				messageId = "MFI_4D8889EFB3444567B21A884C722C4505";
			} else if (!unapproveRefDesExists && unapproveConfigExists && unapproveAlternateExists) {// config and
																																																// alternate are
																																																// unapproved
				messageId = "MFI_74FB28DA2C0E43C5B7F24860BE8CD185";
			} else if (!unapproveRefDesExists && !unapproveConfigExists && unapproveAlternateExists) {// only alternate
																																																// is unapproved
				messageId = "MFI_F96B71B361D74E529FEA0DDCA10AEB3F";
			} else if (unapproveRefDesExists && unapproveConfigExists && unapproveAlternateExists) {// all of refdes,
																																																// config and
																																																// alternate are
																																																// unapproved
				messageId = "MFI_025FB87FD6F64B128C897D1A487E11D2";
			}

			transformationIds = convertTransformationIdListForSQL(transformationList);
		}
		if (StringUtils.isNotEmpty(transformationIds)) {
			bomDao.approveTransformationInBulk(transformationIds, transformationStatus);
		}

		if (StringUtils.isNotEmpty(messageId)) {
			message.showMessage(messageId);
		}
	}

	private String convertTransformationIdListForSQL(List<String> transformationList) {
		if (transformationList.isEmpty()) {
			return "";
		}
		StringBuilder ids = new StringBuilder();
		for (String id : transformationList) {
			if (ids.length() > 0) {
				ids.append(", ");
			}
			ids.append("'").append(escapeSqlLiteral(id)).append("'");
		}
		return ids.toString();
	}

	private String escapeSqlLiteral(String value) {
		return StringUtils.replace(value, "'", "''");
	}

	private boolean getUnapprovedAlternateCompTransformation(String transformationIds,
			List<String> transformationList) {
		boolean unapproveAlternateExists = false;
		List<String> unApprovedAlternateCompTransformationId = bomDao.getAllUnApprovedAlternate(transformationIds,
				"UNAPPROVED");
		if (!unApprovedAlternateCompTransformationId.isEmpty()) {
			unapproveAlternateExists = true;
			transformationList.removeAll(unApprovedAlternateCompTransformationId);
		}
		return unapproveAlternateExists;
	}

	private boolean getUnapprovedConfigCompTransformation(String transformationIds, List<String> transformationList) {
		boolean unapproveConfigExists = false;
		List<String> unApprovedConfigCompTransformationId = bomDao.getAllUnApprovedConfig(transformationIds,
				"UNAPPROVED");
		if (!unApprovedConfigCompTransformationId.isEmpty()) {
			unapproveConfigExists = true;
			transformationList.removeAll(unApprovedConfigCompTransformationId);
		}
		return unapproveConfigExists;
	}

	private boolean getUnapprovedRefDesCompTransformation(String transformationIds, List<String> transformationList) {
		boolean unapproveRefDesExists = false;
		List<String> unApprovedRefDesCompTransformationId = bomDao.getAllUnApprovedRefDes(transformationIds,
				"UNAPPROVED");
		if (!unApprovedRefDesCompTransformationId.isEmpty()) {
			unapproveRefDesExists = true;
			transformationList.removeAll(unApprovedRefDesCompTransformationId);
		}
		return unapproveRefDesExists;
	}

	private String prepareTransformationIdStringForSQL(String transformationId) {
		return "'" + StringUtils.replace(escapeSqlLiteral(transformationId), ";", "', '") + "'";
	}

	protected void copyPriorRefDesApprovalStatus(String bomId, String bomCompId, String refDes) {
		String createdFromBOMId = "";
		String bomStatus = "";

		try {
			Map bomInfo = bomDao.selectBomInfo(bomId);
			createdFromBOMId = (String) bomInfo.get("CREATED_FROM_BOM_ID");
			bomStatus = (String) bomInfo.get("MFG_BOM_STATUS");

			// Copy the prior approval status only when this BOM was created from another one
			// and is not complete
			if (StringUtils.isNotEmpty(createdFromBOMId) && !StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
				bomDao.copyPriorRefDesApprovalStatus(bomId, bomCompId, refDes, createdFromBOMId);
			}
		} catch (org.springframework.dao.EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
			logger.debug("SFPL_MFG_BOM_REF_DES_TRANSFORM does not have records to copy");
		}
	}

	protected void copyPriorConfigApprovalStatus(String bomId, String bomCompId, String configuration) {
		String createdFromBOMId = "";
		String bomStatus = "";
		try {
			Map bomInfo = bomDao.selectBomInfo(bomId);
			createdFromBOMId = (String) bomInfo.get("CREATED_FROM_BOM_ID");
			bomStatus = (String) bomInfo.get("MFG_BOM_STATUS");


			// Copy the prior approval status only when this BOM was created from another one
			// and is not complete
			if (StringUtils.isNotEmpty(createdFromBOMId) && !StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
				bomDao.copyPriorConfigApprovalStatus(bomId, bomCompId, configuration, createdFromBOMId);
			}
		} catch (org.springframework.dao.EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
			logger.debug("SFPL_MFG_BOM_CONIG_TRANSFORM does not have records to copy");
		}
	}

	public void deleteTransformation(String bomId) {
		List transformationList = bomDao.selectUnusedTransformations(bomId);

		ListIterator result = transformationList.listIterator();

		while (result.hasNext()) {
			Map map = (Map) result.next();

			String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");
			String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");

			bomDao.deleteTransformation(bomId, importedBomCompId, transformedBomCompId);
		}
	}

	public void insertMBomTransformations(String bomId, String bomStatus, String createdFromBomId) {
		// Populate Manufacturing BOM components transformation table
		List bomCompList = selectMBOMTransformationTab(bomId, null, null, null, "N", "BIS_BOM", null);

		// Populate Manufacturing BOM tool component transformation table
		selectMBOMToolTransformationTab(bomId, null, null, null, "N", "BIS_BOM");

		// Populate Manufacturing BOM Document object transformation table
		selectMBOMDocumentTransformationTab(bomId, null, null, null, "N", "BIS_BOM");

		ListIterator result = bomCompList.listIterator();

		while (result.hasNext()) {
			Map map = (Map) result.next();

			String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");
			String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");

			// Populate Alternate Component transformation table
			selectAltTransformationTab(bomId, null, transformedBomCompId, null, "N", "BIS_BOM", null, null,
					importedBomCompId);

			// Populate MBOM Reference Designator Transformation table
			selectMBOMReferenceDesignatorTab(bomId, transformedBomCompId, importedBomCompId, "BIS_BOM", null);

			// Populate MBOM Configuration Transformation table
			selectMBOMConfigurationTab(bomId, transformedBomCompId, importedBomCompId, "BIS_BOM", null);
		}

		// Copy the prior transformations when this BOM was created from another one and is not complete
		if (StringUtils.isNotEmpty(createdFromBomId) && !StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
			bomDao.copyPriorTransformations(bomId, createdFromBomId);
			bomDao.copyPriorAlternateTransformations(bomId, createdFromBomId);
			bomDao.copyPriorRefDesTransformations(bomId, createdFromBomId);
			bomDao.copyPriorConfigTransformations(bomId, createdFromBomId);
		}
	}

	public List selectMBOMScope(String toPartNumber, String toPartChange, String toPartType, String toBOMType,
			String toBOMSubtype, String toBOMRev, String toLocation, String toBOMId, String toMBOMRevDate,
			String showAsImported, String defaultTransformationView, String differencesView, String bomId,
			String itemId) {
		String bomStatus = bomDao.selectMBomStatus(bomId);
		if (!StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")
				&& !StringUtils.equalsIgnoreCase(bomStatus, "CANCEL")) {
			validator.checkUserPrivilege(bomStatus);
		}
		List resultList = new ArrayList();

		List transformationList = bomDao.selectMBOMScope(toPartNumber, toPartChange, toPartType, toBOMType,
				toBOMSubtype, toBOMRev, toLocation, toBOMId, toMBOMRevDate, showAsImported, defaultTransformationView,
				differencesView, bomId, itemId);
		addTransformationRecordsToResultList(bomId, transformationList, resultList);

		if (resultList.isEmpty()) {
			addEmptyResultListForBomScopeQuery(resultList);
		}
		return resultList;
	}

	private void addTransformationRecordsToResultList(String bomId, List transformationList, List resultList) {
		ListIterator result = transformationList.listIterator();
		if (result.hasNext()) {
			Map map = (Map) result.next();

			String bomNumber = (String) map.get("BOM_NO");
			String manufacturingBomChange = (String) map.get("MFG_BOM_CHG");
			String bomType = (String) map.get("BOM_TYPE");
			String obsoleteFlag = (String) map.get("MFG_BOM_REV_OBSOLETE_FLAG");

			String allowReopen = "";

			boolean isMbomCreatedByEbom = false;
			if (SoluminaUtils.stringEquals(bomType, "EBOM")) {
				isMbomCreatedByEbom = bomDao.isMbomCreatedByEbom(bomId);
			}

			boolean recordExists = bomDao.selectIsMBomExistsInPlanView(bomId,
					StringUtils.upperCase("EditModes.EDIT_PL"), null, null, null, null);

			// Determine if the manufacturing BOM reivsion can be re-opened
			if (bomDao.selectPlanUsingMbomExists(bomId, true) || bomDao.selectWorkOrderUsingMbomExists(bomId)
					|| bomDao.isBomRevisioned(bomId) || bomDao.isReferredAsChildBom(bomId)
					|| bomDao.selectInspectionOrderUsingMbomExists(bomNumber, manufacturingBomChange) || recordExists
					|| isMbomCreatedByEbom || StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")) {
				allowReopen = "N";
			}
			map.put("ALLOW_REOPEN", allowReopen);
			resultList.add(map);
		}
	}

	private void addEmptyResultListForBomScopeQuery(List<Map<String, Object>> resultList) {
		Map map = new HashMap<String, Object>();

		map.put("PART_NO", null);
		map.put("PART_CHG", null);
		map.put("ITEM_NO", null);
		map.put("ITEM_REV", null);
		map.put("ITEM_TYPE", null);
		map.put("ITEM_SUBTYPE", null);
		map.put("PART_TITLE", null);
		map.put("MFG_BOM_CHG", null);
		map.put("PARENT_MFG_BOM_CHG", null);
		map.put("BOM_ID", null);
		map.put("CREATED_FROM_BOM_ID", null);
		map.put("SOURCE", null);
		map.put("BOM_SUBTYPE", null);
		map.put("WORK_FLOW", null);
		map.put("COMMENTS", null);
		map.put("MFG_BOM_STATUS", null);
		map.put("CURRENT_STATUS", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("PARTNO_PARTCHG", null);
		map.put("ITEM_ID", null);
		map.put("MFG_BOM_REV_OBSOLETE_FLAG", null);
		map.put("BOM_NO", null);
		map.put("PROGRAM", null);
		map.put("LOCATION_ID", null);
		map.put("WORK_LOC", null);
		map.put("PROJECT", null);
		map.put("BOM_TYPE", null);
		map.put("PLG_GROUP", null);
		map.put("ENG_GROUP", null);
		map.put("MBOM_REV_DATE", null);
		map.put("VISUAL_FILE_LINK", null);
		map.put("VISUAL_FILE_LINK_PATH", null);
		map.put("EXTERNAL_PLM_NO", null);

		map.put("UCF_MBOM_REV_VCH1", null);
		map.put("UCF_MBOM_REV_VCH2", null);
		map.put("UCF_MBOM_REV_VCH3", null);
		map.put("UCF_MBOM_REV_VCH4", null);
		map.put("UCF_MBOM_REV_VCH5", null);
		map.put("UCF_MBOM_REV_VCH6", null);
		map.put("UCF_MBOM_REV_VCH7", null);
		map.put("UCF_MBOM_REV_VCH8", null);
		map.put("UCF_MBOM_REV_VCH9", null);
		map.put("UCF_MBOM_REV_VCH10", null);
		map.put("UCF_MBOM_REV_VCH11", null);
		map.put("UCF_MBOM_REV_VCH12", null);
		map.put("UCF_MBOM_REV_VCH13", null);
		map.put("UCF_MBOM_REV_VCH14", null);
		map.put("UCF_MBOM_REV_VCH15", null);
		map.put("UCF_MBOM_REV_VCH255_1", null);
		map.put("UCF_MBOM_REV_VCH255_2", null);
		map.put("UCF_MBOM_REV_VCH255_3", null);
		map.put("UCF_MBOM_REV_VCH4000_1", null);
		map.put("UCF_MBOM_REV_VCH4000_2", null);

		map.put("UCF_MBOM_REV_NUM1", null);
		map.put("UCF_MBOM_REV_NUM2", null);
		map.put("UCF_MBOM_REV_NUM3", null);
		map.put("UCF_MBOM_REV_NUM4", null);
		map.put("UCF_MBOM_REV_NUM5", null);

		map.put("UCF_MBOM_REV_FLAG1", null);
		map.put("UCF_MBOM_REV_FLAG2", null);
		map.put("UCF_MBOM_REV_FLAG3", null);
		map.put("UCF_MBOM_REV_FLAG4", null);
		map.put("UCF_MBOM_REV_FLAG5", null);

		map.put("UCF_MBOM_REV_DATE1", null);
		map.put("UCF_MBOM_REV_DATE2", null);
		map.put("UCF_MBOM_REV_DATE3", null);
		map.put("UCF_MBOM_REV_DATE4", null);
		map.put("UCF_MBOM_REV_DATE5", null);

		map.put("SECURITY_GROUP", null);
		map.put("PHANTOM_KIT_FLAG", null);

		map.put("TO_PART_NO", null);
		map.put("TO_PART_CHG", null);
		map.put("TO_PART_TYPE", null);
		map.put("TO_BOM_TYPE", null);
		map.put("TO_BOM_SUBTYPE", null);
		map.put("TO_BOM_REV", null);
		map.put("TO_LOCATION", null);
		map.put("TO_BOM_ID", null);
		map.put("TO_MBOM_REV_DATE", null);
		map.put("SHOW_AS_IMPORTED", null);
		map.put("DEFAULT_TRANS_VIEW_BOM", null);
		map.put("PLANNED_ACTION_ALRT", null);
		map.put("DEFAULT_TRANS_VIEW_PART", null);
		map.put("DEFAULT_TRANS_VIEW_TOOL", null);
		map.put("DEFAULT_TRANS_VIEW_DOC", null);
		map.put("DEFAULT_TRANS_VIEW_PART_HIST", null);
		map.put("DEFAULT_TRANS_VIEW_TOOL_HIST", null);
		map.put("DIFFERENCES_VIEW_PART", null);
		map.put("DIFFERENCES_VIEW_TOOL", null);
		map.put("DIFFERENCES_VIEW_DOC", null);

		resultList.add(map);
	}

	/**
	 * @see com.alvotor.solumina.sfpl.application.IBom#selectMBOMPartsForTab(java.lang.String,
	 *      java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
	 *      java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectMBOMPartsForTab(String planId, Number planUpdtNumber, Number planVersion, Number planRevision,
			Number planAlteration, String operationNumber, String partNumber, String partChange, String itemType,
			String itemSubType, String program, String bomChange, String bomNumber, String whereClause, String bomId,
			String operKey, String operUpdtNo, String callFrom, String bomLineId, String bomCompId) {

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		List<Map> resultListForLineView = new ArrayList<Map>();
		List<Map<String, Object>> planLinoNoList = new ArrayList<Map<String, Object>>();
		String itemId = itemDao.selectItemId(partNumber, partChange);

		// Check to see if there are multiple BOMs for the specified plan
		String warningMessage = StringUtils.isEmpty(bomChange)
				&& bomDao.selectBomForPlan(planId, planUpdtNumber, globalConfiguration.getLocationMBomLinkParamValue(),
						globalConfiguration.getProgramMBomLinkParamValue()) > 1
								? message.buildMessage(StringUtils.EMPTY, "MFI_F7521BB5E5784EE1BCD3B888B40A6120")
								: "N";

		if (SoluminaUtils.stringEquals(warningMessage, "N")) {
			List list = bomDao.selectFilteredMbomParts(planId, planUpdtNumber, planVersion, planRevision, planAlteration,
					operationNumber, itemId, bomChange, bomNumber, whereClause, bomId, operKey, operUpdtNo, callFrom,
					bomLineId, null, null, bomCompId, null);

			ListIterator result = list.listIterator();

			List planEffList = planDao.selectEffType(planId, planVersion, planRevision,
					planAlteration);

			while (result.hasNext()) {
				Map map = (Map) result.next();
				// Skip components that are not effective for the plan
				if (planEffList.size() != 0 && !plan.isComponentEffectiveForPlan(planEffList, map)) {
					continue;
				}
				resultList.add(map);
			}

			// Get the line no for line view
			if (SoluminaUtils.stringEquals(callFrom, "LINE_VIEW")) {
				planLinoNoList = bomDao.selectLineNoForLineView(planId, planUpdtNumber, operationNumber, "PART",
						whereClause);
			}

		}

		if (StringUtils.isEmpty(bomLineId)) {
			if (resultList.isEmpty()) {
				if (SoluminaUtils.stringEquals(callFrom, "LINE_VIEW") && !planLinoNoList.isEmpty()) {
					resultList.addAll(planLinoNoList);
				} else {
					addEmptyResultListForMBOMPartTab(resultList, warningMessage);
				}
			} else if (SoluminaUtils.stringEquals(callFrom, "LINE_VIEW")) {
				for (int i = 0; i < planLinoNoList.size(); i++) {
					Map planLineMap = planLinoNoList.get(i);
					String partBomLineId = (String) planLineMap.get("BOM_LINE_ID");
					resultListForLineView.add(planLineMap);
					for (int j = 0; j < resultList.size(); j++) {
						Map resultListMap = resultList.get(j);
						if (SoluminaUtils.stringEquals(partBomLineId, (String) resultListMap.get("BOM_LINE_ID"))) {
							resultListForLineView.add(resultListMap);
						}
					}
				}
				// Display an empty result if no line numbers were found
				if (resultListForLineView.isEmpty()) {
					addEmptyResultListForMBOMPartTab(resultListForLineView, warningMessage);
				}
				return resultListForLineView;
			}
		}

		return (List) resultList;
	}

	/**
	 * Adds one placeholder row to resultList so the MBOM part tab still receives every expected
	 * column key. All values are null except WARNING_MESSAGE, which carries the text to show in
	 * place of data.
	 */
	protected void addEmptyResultListForMBOMPartTab(List resultList, String warningMessage) {
		Map map = new HashMap();
		map.put("MBOM_PART_NO", null);
		map.put("MBOM_PART_CHG", null);
		map.put("PART_TITLE", null);
		map.put("REF_DES", null);
		map.put("FIND_NO", null);
		map.put("BOM_LINE_NO", null);
		map.put("ITEM_QTY", null);
		map.put("QTY_AUTHOR_ICON", null);
		map.put("MBOM_ITEM_TYPE", null);
		map.put("MBOM_ITEM_SUBTYPE", null);
		map.put("MBOM_PROGRAM", null);
		map.put("MBOM_PLAN_ID", null);
		map.put("MBOM_ITEM_ID", null);
		map.put("REF_DES_PREF_RANK", null);
		map.put("STOCK_UOM", null);
		map.put("ITEM_NOTES", null);
		map.put("OPER_NO", null);
		map.put("PART_ACTION", null);
		map.put("PART_NO", null);
		map.put("PART_CHG", null);
		map.put("SERIAL_FLAG", null);
		map.put("LOT_FLAG", null);
		map.put("EXP_FLAG", null);
		map.put("SPOOL_FLAG", null);
		map.put("PHANTOM_KIT_FLAG", null);
		map.put("OVER_CONSUMPTION_FLAG", null);
		map.put("ORIENTATION_FLAG", null);
		map.put("CROSS_ORDER_FLAG", null);
		map.put("OPTIONAL_FLAG", null);
		map.put("TOTAL_QTY", null);
		map.put("USE_QTY", null);
		map.put("REMOVE_QTY", null);
		map.put("AVAILABLE_QTY", null);
		map.put("SECURITY_GROUP", null);
		map.put("UCF_MBOM_NUM5", null);
		map.put("STANDARD_PART_FLAG", null);
		map.put("LATEST_COMP_BOM_ID", null);
		map.put("UNIT_TYPE", null);
		map.put("EFF_FROM", null);
		map.put("EFF_THRU", null);
		map.put("EFF_FROM_DATE", null);
		map.put("EFF_THRU_DATE", null);
		map.put("BOM_COMP_ID", null);
		map.put("PHANTOM_KIT_PART_NO", null);
		map.put("LVL", null);
		map.put("EXPLOR_FIELD", null);
		map.put("BOM_LINE_ID", null);
		map.put("WARNING_MESSAGE", warningMessage);
		map.put("STD_PART_NO", null);
		map.put("UCF_PLAN_ITEM_VCH14", null);
		map.put("ALT_GROUP", null);
		resultList.add(map);
	}

	/**
	 * This API is responsible to generate task for Bill of Material in the
	 * task processing module.
	 * 
	 * @param fromTaskId
	 *            The task id whose task details will be retrieved.
	 * @param toTaskId
	 *            The id of the task to be created.
	 * @param queueType
	 *            The queue type of the new task.
	 * 
	 */
	@Override
	public void generateBomTask(String fromTaskId, String toTaskId, String queueType) {
		// The user is read once here and used as the updater when the MBOM revision is changed at
		// the end.
		String userName = ContextUtil.getUsername();
		String documentType = null;
		String fromTaskType = null;
		String fromQueueType = null;
		String bomStatus = null;
		String bomId = null;
		String partNumber = null;
		String partChange = null;
		String itemId = null;
		
		// Checking whether there is a queue type associated to the current task
		boolean workFlowQueueExists = workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId);
		// Select task type from task.
		Map taskAndQueueType = new HashMap();
		// A missing task row is only logged. The map then stays empty and fromTaskType stays null,
		// so later steps go on with a null task type.
		try {
			taskAndQueueType = taskDao.selectTaskInformation(fromTaskId);
			fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}
		// Checking whether a communication holds the task
		if (workFlowQueueExists) {
			// QUEUE_TYPE is read only when a task row was found; otherwise the hold check runs
			// with a null queue type.
			if (!taskAndQueueType.isEmpty())
				fromQueueType = (String) taskAndQueueType.get("QUEUE_TYPE");	
			boolean communicationHold = communicationDao.selectIsHoldOnCommunication(
					fromTaskId, fromQueueType);
			// When a communication holds the source task, an error is raised and no new task is
			// generated.
			if (communicationHold)
				message.raiseError("MFI_67172");
		}
		// Select BOM_ID, BOM_TYPE, ITEM_ID, PART_NO and PART_CHG of the BOM
		// task
		try {
			// Without a BOM task row the method stops here with MFI_81810, so insertTask never
			// runs with a null bomId from a missing row.
			Map taskInformationRow = taskDao.selectBomTaskInformation(fromTaskId);
			bomId = (String) taskInformationRow.get("BOM_ID");
			documentType = (String) taskInformationRow.get("BOM_TYPE");
			itemId = (String) taskInformationRow.get("ITEM_ID");
			itemDao.selectPartInformation(itemId);
			partNumber = (String) taskInformationRow.get("PART_NO");
			partChange = (String) taskInformationRow.get("PART_CHG");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_81810", fromTaskType);
		}
		// Generate task.
		task.insertTask(toTaskId, fromTaskType, null, null, null, null, null, null, null, bomId, null, null, null,
				documentType);
		// Update the MBOM revision for the new queue type
		bomDao.updateMBomRevision(queueType, userName, bomId);
	}

	/**
	 * Runs the completion side effects only when status is COMPLETE or ACCEPT, compared without
	 * regard to case. Any other status only reads the task data.
	 */
	@Override
	public void completeBomWorkFlow(String taskId, String status) {
		String bomId = null;
		String documentType = null;
		String itemId = null;
		String partNumber = null;
		String partChange = null;
		String fromTaskType = null;
		String bomNumber = null;
		String mfgBomChange = null;
		String createdFromBomId = null;
		// Select task type from task.
		Map taskAndQueueType = new HashMap();
		// As in generateBomTask, a missing task row leaves fromTaskType null, and that null is
		// what MFI_81810 reports.
		try {
			taskAndQueueType = taskDao.selectTaskInformation(taskId);
			fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}
		// Select the BOM task information and the part of its item
		try {
			Map taskInformationRow = taskDao.selectBomTaskInformation(taskId);
			bomId = (String) taskInformationRow.get("BOM_ID");
			bomNumber = (String) taskInformationRow.get("BOM_NO");
			mfgBomChange = (String) taskInformationRow.get("MFG_BOM_CHG");
			createdFromBomId = (String) taskInformationRow.get("CREATED_FROM_BOM_ID");
			documentType = (String) taskInformationRow.get("BOM_TYPE");
			itemId = (String) taskInformationRow.get("ITEM_ID");
			Map itemInfo = itemDao.selectPartInformation(itemId);
			partNumber = (String) itemInfo.get("PART_NO");
			partChange = (String) itemInfo.get("PART_CHG");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_81810", fromTaskType);
		}
		if (StringUtils.equalsIgnoreCase(status, "COMPLETE") || StringUtils.equalsIgnoreCase(status, "ACCEPT")) {
			try {
				// The part label is built as "PART_NO , PART_CHG", for example "P100 , A".
				updateMBom(partNumber + " , " + partChange, mfgBomChange, "COMPLETE", bomNumber, bomId);
				if (StringUtils.equalsIgnoreCase(documentType, "EBOM")) {
					String params = "BOM_ID=" + wrapUtils.wrapValue(bomId) + "," + "ITEM_ID=" + wrapUtils.wrapValue(itemId);
					// Refresh tool when there is a change in mBOM Revision STATUS.
					event.refreshTool();
					List mbomRevList = null;
					// Revisions derived from the source EBOM are looked up only when the BOM was
					// created from another one.
					if(StringUtils.isNotEmpty(createdFromBomId)) {
						mbomRevList = bomDao.selectMbomRevisionFromEbom(createdFromBomId);
					}
					// With no source BOM or no derived revisions, the plain copy dialog is
					// offered.
					if (StringUtils.isEmpty(createdFromBomId) || CollectionUtils.isEmpty(mbomRevList)) {
						event.showUdv("MFI_4326E6D63E32485D8CE825379B79E0E2", "Insert", LanguageUtils.getMessage("copy"),
								null, params);
					} else {
						Map openOrCompleteMboms = selectMbomRevisionFromEbom(mbomRevList);
						String openMBoms = (String) openOrCompleteMboms.get("OPEN_MBOMS");
						String completeMBoms = (String) openOrCompleteMboms.get("COMPLETE_MBOMS");
						// Complete revisions take precedence: the dialog to create a new revision
						// is shown even if open ones also exist. When both are empty, no dialog is
						// shown.
						if(StringUtils.isNotEmpty(completeMBoms)) {
							params += "," + "CREATED_FROM_BOM_ID=" + wrapUtils.wrapValue(createdFromBomId);
							event.showUdv("MFI_3EA67930733241279BE0A0EA5A2EAB6A", "Insert", LanguageUtils.getMessage("create.mbom.revision"),
									null, params);
						} else if (StringUtils.isNotEmpty(openMBoms)) {
							String params1 = "EBOM_ID=" + wrapUtils.wrapValue(bomId) + "," + "OPEN_MBOM_ID=" + wrapUtils.wrapValue(openMBoms);
							event.showUdv("MFI_BE2FA9BD1C0646F7972FDCDFE3C972C5", "Insert",
									LanguageUtils.getMessage("copy.ebom.to.open.mboms"), null, params1);
						}
					}
				} else if (StringUtils.equalsIgnoreCase(documentType, "MBOM")) {
					// An MBOM instead sends its outbound XML; other BOM types skip both branches.
					bomOutbound.generateMbomOutboundXml(bomId, null);
				}
				String calledFrom = "Complete Task And Resolve Change";
				changeRequestHelper.updatePlannedActionAndChangeRequest(null, null, null, null, bomId, null, null, null,
						null, null, null, null, null, null, null, null, null, calledFrom);
			} catch (SoluminaException se) {
				throw new SoluminaException(se.getMessage());
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}
		}
	}

	/**
	 * Moves the BOM back to an earlier queue. The current task is cancelled and a new IN QUEUE
	 * task is created in newQueueType, then filled from the old task's BOM data.
	 */
	public void returnToPriorMbomTask(String taskId, String bomId, String oldQueueType, String newQueueType,
			String notes) {
		String taskType = null;
		String newTaskId = null;
		String planRevisionStatus = null;
		String manufacturingBomStatus = null;
		String userId = ContextUtil.getUsername();
		// Condition to check whether the user has privilege or not.
		if (!privilege.hasPrivilege(oldQueueType)) {
			message.raiseError("MFI_53125");
		}
		// Checking whether queue type is empty or not.
		validator.checkIsEmpty(newQueueType, "MFI_55153");
		// Open communications are cancelled before the status check, so this update runs even when
		// the BOM then turns out to be COMPLETE.
		bomDao.updateCommunicationStatus("CANCEL", bomId);
		manufacturingBomStatus = bomDao.selectMBomStatus(bomId);
		// A COMPLETE MBOM cannot be sent back to a prior queue.
		if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "COMPLETE"))
			message.raiseError("MFI_53305");
		// Select Task Type
		Map taskInformationRow = new HashMap();
		try {
			taskInformationRow = taskDao.selectTaskInformation(taskId);
			taskType = (String) taskInformationRow.get("TASK_TYPE");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}
		newTaskId = taskDao.selectNextTaskId();
		// Cancel the current task
		taskDao.updateTaskStatus(taskId, "CANCEL", userId, "UPDATED");
		// The new task id must exist before generateBomTask, which builds the BOM task under it.
		taskDao.insertTask(newTaskId, taskType, newQueueType, null, null, "IN QUEUE", null, notes, null);
		// The backward queue flag is set only around task generation, so code reached from
		// generateBomTask can tell this is a backward move.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
		// The cancelled task is the source, so its BOM id, type and task type carry over to the
		// new task.
		generateBomTask(taskId, newTaskId, newQueueType);
		ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
		event.refreshTool();
	}

	/**
	 * Reopens a BOM into newQueueType. The caller supplies taskType, and the queue name is written
	 * as the MBOM status in updateMBom.
	 */
	public void reOpenBOM(String taskId, String taskType, String newQueueType, String notes, String bomId){

		String userId = ContextUtil.getUsername();
		String newTaskId = taskDao.selectNextTaskId();
		// Cancel the current task
		taskDao.updateTaskStatus(taskId, "CANCEL", userId, "UPDATED");
		taskDao.insertTask(newTaskId, taskType, newQueueType, null, null, "IN QUEUE", null, notes, null);
		//Prepare for BOM Object update
		Map bomDetail = bomDao.selectBomInfo(bomId);
		// When PART_NO or PART_CHG is missing, the literal "null" appears in the label.
		String partNoAndChg = (String) bomDetail.get("PART_NO") + " , " + (String) bomDetail.get("PART_CHG");
		String bomNo = (String) bomDetail.get("BOM_NO");
		String bomChange = (String) bomDetail.get("MFG_BOM_CHG");
		String bomType = (String) bomDetail.get("BOM_TYPE");
		try {
			updateMBom(partNoAndChg, bomChange , newQueueType, bomNo, bomId);
			// Update the planned action and change status for the reopened BOM
			changeRequestHelper.updateActionChangeStatusForObjectDeleteReopen(null, bomId, null, null, null, null, null, null, null, null, null, null, null, null, bomType, "REOPEN");
		} catch (SoluminaException se) {
			throw new SoluminaException(se.getMessage());
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		// This uses the same backward flag pattern as returnToPriorMbomTask.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
		generateBomTask(taskId, newTaskId, newQueueType);
		ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
		event.refreshTool();
	}

	public void invokeMbomTool(String itemId, String partNumber, String partChange,
			String bomId) {
		// Delegates with the three trailing optional arguments null.
		invokeMbomTool(itemId, partNumber, partChange, bomId, null, null, null);
	}

	public boolean isBomReferenced(String bomNumber, String itemId,
			String manufacturingBomChange, String bomType) {
		// Uses bomId null and counts only explicit plan links. The work order, plan and child BOM
		// checks are then all run with a null id.
		return isBomReferenced(bomNumber, itemId, manufacturingBomChange, bomType, null,true);
	}

	/**
	 * Returns true when any inspection order, work order, plan or parent BOM uses this BOM.
	 */
	public boolean isBomReferenced(String bomNumber, String itemId,
			String manufacturingBomChange, String bomType, String bomId, boolean checkExplicitLinkOnly) {
		boolean isBomReferenced = false;
		
		// Select BOM TYPE if bomType is empty.
		if (StringUtils.isEmpty(bomType)) {
			bomType = bomDao.selectMBomRevisionBomType(bomId);
		}
		
		// Check for INSPECTION ORDER existence
		boolean inspectionOrderExists = false;
		// Inspection orders are checked only for PLIST BOMs, by number and change rather than by
		// id.
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			inspectionOrderExists = bomDao
					.selectInspectionOrderUsingMbomExists(bomNumber,
							manufacturingBomChange);
		}
		
		// Check for WORK ORDER existence
		boolean workOrderExists = bomDao.selectWorkOrderUsingMbomExists(bomId);
		
		// Check for PLAN existence
		boolean planExists = bomDao.selectPlanUsingMbomExists(bomId, checkExplicitLinkOnly);
		
		// Check for BOM existence as component of MBOM
		boolean isBomAsComponentExists = bomDao.isReferredAsChildBom(bomId);
		
		// Check for existence
		if (inspectionOrderExists || workOrderExists || planExists || isBomAsComponentExists) {
			isBomReferenced = true;
		}
		
		return isBomReferenced;
	}

	/**
	 * Clears PHANTOM_KIT_PART_NO on every part row of the given plan revision that has one. Rows
	 * without a value are left untouched.
	 */
	@Override
	public void clearPhantomValueFromPlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {

		// The trailing null is passed through as given. An empty list makes the loop do nothing.
		List compPartList = planDao.selectPartInformation(planId, planVersion, planRevision, planAlterations, null);
		ListIterator compPartsIterator = compPartList.listIterator();
		while (compPartsIterator.hasNext()) {

			Map partInfoMap = (Map) compPartsIterator.next();
			Number operKey = (Number) partInfoMap.get("OPER_KEY");
			Number stepKey = (Number) partInfoMap.get("STEP_KEY");
			Number stepUpdateNo = (Number) partInfoMap.get("STEP_UPDT_NO");
			String partDatColId = (String) partInfoMap.get("PART_DAT_COL_ID");
			String phantomKitPartNo = (String) partInfoMap.get("PHANTOM_KIT_PART_NO");

			// Each row is addressed by its operation, step, step update number and data collection
			// id.
			if (StringUtils.isNotEmpty(phantomKitPartNo)) {
				// Clear Phantom/Kit value from Plan
				planDao.clearPhantomKitPartNoValueOfPlanComp(planId, operKey, stepKey, stepUpdateNo, partDatColId);
			}

		}
	}

	/**
	 * Compares two BOMs line by line and returns one ordered map per line, holding a change
	 * indicator and the component ids, line ids and effectivity types for both sides. A blank from
	 * BOM returns an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> compareBOM(String fromBOMId, String toBOMId) {

		List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
		Map<String, Object> returnMap = null;
		List<Map<String, Object>> bomDetailsList = new ArrayList<Map<String, Object>>();
		// A blank or whitespace-only target BOM still returns one placeholder row, with an empty
		// indicator and null for every other column, so the caller never gets an empty list for
		// this case.
		if ((toBOMId == null) || (StringUtils.isEmpty(toBOMId.trim()))) {
			returnMap = createBomCompareMap("", null, null, null, null, null, null, null, null, null, null, null, null);
			returnList.add(returnMap);
		} else if ((fromBOMId == null) || (StringUtils.isEmpty(fromBOMId.trim()))) {
			// Without a from BOM there is nothing to compare
		} else {
			// Each returned detail row produces exactly one output row, in DAO order, with two
			// existence lookups per row.
			bomDetailsList = bomDao.selectCompareBOMDetails(fromBOMId, toBOMId);
			String changeIndicator = "";
			String lineNo = null, partNo = null, refDes = null, stdPart = null, stdPartNo = null, partRev = null, title = null;
			String fromBOMCompId = null, toBOMCompId = null, fromBOMLineID = null, toBOMLineID = null, fromEffType = null, toEffType = null;
			boolean fromBOMDetailsExists = false, toBOMDetailsExists = false;
			for (ListIterator<Map<String, Object>> bomDetailsIterator = bomDetailsList.listIterator(); bomDetailsIterator.hasNext();) {
				Map<String, Object> bomInfoMap = bomDetailsIterator.next();
				lineNo = (String) bomInfoMap.get("LINE_NO");
				partNo = (String) bomInfoMap.get("PART_NO");
				refDes = (String) bomInfoMap.get("REF_DES");
				stdPart = (String) bomInfoMap.get("STD_ITEM_ID");
				stdPartNo=(String) bomInfoMap.get("STD_PART");
				partRev = (String) bomInfoMap.get("PART_CHG");
				title = (String) bomInfoMap.get("PART_TITLE");

				fromBOMDetailsExists = bomDao.isBOMDetailsExists(fromBOMId, lineNo,
						stdPart, partNo, partRev, title, refDes);
				toBOMDetailsExists = bomDao.isBOMDetailsExists(toBOMId, lineNo, stdPart, partNo, partRev,
						title, refDes);
				// Existence on each side decides the indicator. MINUS_MARK means the row is only
				// in the from BOM, PLUS_MARK means it is only in the to BOM, and rows in both are
				// checked further for CHECK_MARK or PENCIL_MARK.
				if ((fromBOMDetailsExists) && (!toBOMDetailsExists)) {
					changeIndicator = "MINUS_MARK";

					/*
					 * The line is only in the "From BOM" (removed): populate the BOM_COMP_ID
					 * and effectivity type for the "From BOM" and set the "To BOM" component id
					 * and effectivity type to null
					 */
					Map<String, Object> fromBOMLineIDMap = bomDao.selectBomLineId(lineNo, fromBOMId);
					fromBOMLineID = (String)fromBOMLineIDMap.get("BOM_LINE_ID");
					String itemID = (String) bomInfoMap.get("ITEM_ID");
					if (itemID != null)
					{
						List<Map<String,Object>> fromBOMCompIDList = bomDao.selectBomCompId(fromBOMId, fromBOMLineID, itemID, refDes);
						// Only the first matching component row is used. The list must hold at
						// least one row, or get(0) throws.
						fromBOMCompId = (String) fromBOMCompIDList.get(0).get(
								"BOM_COMP_ID");
						fromEffType = (String) fromBOMCompIDList.get(0).get(
								"EFFECTIVITY_TYPE");
						toBOMCompId = null;
						toEffType = null;
					}
				} else if ((!fromBOMDetailsExists) && (toBOMDetailsExists)) {
					changeIndicator = "PLUS_MARK";
					
					/*
					 * The line is only in the "To BOM" (added): populate the BOM_COMP_ID
					 * and effectivity type for the "To BOM" and set the "From BOM" component id
					 * and effectivity type to null
					 */
					Map<String, Object> toBOMLineIDMap = bomDao.selectBomLineId(lineNo, toBOMId);
					toBOMLineID = (String) toBOMLineIDMap.get("BOM_LINE_ID");
					String itemID = (String) bomInfoMap.get("ITEM_ID");
					if (itemID != null)
					{
						List<Map<String,Object>> toBOMCompIDList = bomDao.selectBomCompId(toBOMId, toBOMLineID, itemID, refDes);
						toBOMCompId = (String) toBOMCompIDList.get(0).get(
								"BOM_COMP_ID");
						toEffType = (String) toBOMCompIDList.get(0).get(
								"EFFECTIVITY_TYPE");
						fromBOMCompId = null;
						fromEffType = null;
					}
				} else if ((fromBOMDetailsExists) && (toBOMDetailsExists)) {
					Map<String, Object> fromBOMLineIDMap = bomDao.selectBomLineId(lineNo, fromBOMId);
					Map<String, Object> toBOMLineIDMap = bomDao.selectBomLineId(lineNo, toBOMId);
					fromBOMLineID = (String) fromBOMLineIDMap.get("BOM_LINE_ID");
					toBOMLineID = (String) toBOMLineIDMap.get("BOM_LINE_ID");
					Map<String, Object> fromBOMRevLineDtls = bomDao.selectBOMRevLineDetails(fromBOMId, fromBOMLineID);
					Map<String, Object> toBOMRevLineDtls = bomDao.selectBOMRevLineDetails(toBOMId, toBOMLineID);
					// The whole revision-line detail maps are compared with equals, so any
					// differing column makes the line PENCIL_MARK. A null from-side result also
					// falls through to PENCIL_MARK, even when the to side is null as well.
					if ((fromBOMRevLineDtls != null)&&
							(fromBOMRevLineDtls.equals(toBOMRevLineDtls))) {
						String itemID = (String) bomInfoMap.get("ITEM_ID");
						if (itemID != null)
						{
							List<Map<String,Object>> fromBOMCompIDList = bomDao.selectBomCompId(fromBOMId, fromBOMLineID, itemID, refDes);
							List<Map<String,Object>> toBOMCompIDList = bomDao.selectBomCompId(toBOMId, toBOMLineID, itemID, refDes);
							fromBOMCompId = (String) fromBOMCompIDList.get(0).get(
									"BOM_COMP_ID");
							fromEffType = (String) fromBOMCompIDList.get(0).get(
									"EFFECTIVITY_TYPE");
							toBOMCompId = (String) toBOMCompIDList.get(0).get(
									"BOM_COMP_ID");	
							toEffType = (String) toBOMCompIDList.get(0).get(
									"EFFECTIVITY_TYPE");
							Map<String, Object> fromBOMCompRefDtls = bomDao.selectBomCompRefDetails(fromBOMId,
									fromBOMCompId, fromBOMLineID, refDes);
							Map<String, Object> toBOMCompRefDtls = bomDao.selectBomCompRefDetails(toBOMId,
									toBOMCompId, toBOMLineID, refDes);
							if ((fromBOMCompRefDtls != null)&&
									(fromBOMCompRefDtls.equals(toBOMCompRefDtls))) {
								List<Map<String, Object>> fromBOMCompConfigDtls = bomDao.selectMBOMConfig(fromBOMId,
										fromBOMCompId);
								List<Map<String, Object>> toBOMCompConfigDtls = bomDao.selectMBOMConfig(toBOMId,
										toBOMCompId);
								// List equality is order-sensitive, so identical configuration
								// rows returned in a different order count as a change.
								if (fromBOMCompConfigDtls.equals(toBOMCompConfigDtls))
									changeIndicator = "CHECK_MARK";
								else
									changeIndicator = "PENCIL_MARK";
							}
							else
								changeIndicator = "PENCIL_MARK";
						}
						else
							changeIndicator = "CHECK_MARK";
					} else {
						changeIndicator = "PENCIL_MARK";
					}	
				}				
				returnMap = createBomCompareMap(changeIndicator, lineNo, partNo,
						refDes, stdPartNo, partRev, title, fromBOMCompId, 
						toBOMCompId, fromBOMLineID, toBOMLineID, fromEffType, toEffType);
				returnList.add(returnMap);
			}
		}
		// The tool is refreshed on every path, including the early blank-id returns.
		event.refreshTool();
		return returnList;
	}

	/**
	 * Builds one result row. Arguments may be null, and SECURITY_GROUP is always null.
	 */
	protected  Map createBomCompareMap(String changeInd, String lineNo,
			String partNo, String refDes, String stdPartNo, String partRev,
			String title, String fromBOMCompId, String toBOMCompId,
			String fromBOMLineId, String toBOMLineId, String fromEffType, String toEffType) {
		// ListOrderedMap keeps insertion order, so the order of the put calls below is the column
		// order the caller sees. Note that the part number key is spelled "Part_No", unlike the
		// upper-case input key.
		Map<String, Object> returnMap = new ListOrderedMap();
		returnMap.put("CHANGE_INDICATOR", changeInd);
		returnMap.put("LINE_NO", lineNo);		
		returnMap.put("STD_PART",stdPartNo);
		returnMap.put("Part_No", partNo);
		returnMap.put("PART_CHG", partRev);
		returnMap.put("TITLE", title);
		returnMap.put("REF_DES", refDes);
		returnMap.put("SECURITY_GROUP", null);

		returnMap.put("FROM_BOM_COMP_ID", fromBOMCompId);
		returnMap.put("TO_BOM_COMP_ID", toBOMCompId);
		returnMap.put("FROM_BOM_LINE_ID", fromBOMLineId);
		returnMap.put("TO_BOM_LINE_ID", toBOMLineId);

		returnMap.put("FROM_EFFECTIVITY_TYPE", fromEffType);
		returnMap.put("TO_EFFECTIVITY_TYPE", toEffType);
		return returnMap;
	}	

	/**
	 * Fills the target-side form parameters and launches the BOM tool in "Compare" mode against
	 * refBomId.
	 */
	public void compareBOMShow(String bomType, String bomSubtype,
			String partNo, String partChg, String bomRevisionLevel,
			String partStd, String partStdChg, String mbomId, String refBomId,
			String toBomId, String partType, String toolRevisonDateTime,
			String location) {
		// These five fields are checked before any parameter is built or the tool is refreshed.
		validator.checkMandatoryField("Part No", partNo, "MANDATORY_FIELD");
		validator.checkMandatoryField("Part Rev", partChg, "MANDATORY_FIELD");
		validator.checkMandatoryField("Bom Type", bomType, "MANDATORY_FIELD");
		validator.checkMandatoryField("Bom Subtype", bomSubtype, "MANDATORY_FIELD");
		validator.checkMandatoryField("Bom Rev", bomRevisionLevel, "MANDATORY_FIELD");
		Map<String, Object> formParams = new HashMap<String, Object>();
		formParams.put("BOM_TYPE", bomType);
		formParams.put("TO_PART_NO", partNo);
		formParams.put("TO_PART_CHG", partChg);
		formParams.put("TO_PART_TYPE", partType);
		// BOM_TYPE and TO_BOM_TYPE both carry bomType.
		formParams.put("TO_BOM_TYPE", bomType);
		formParams.put("TO_BOM_SUBTYPE", bomSubtype);
		formParams.put("TO_BOM_REV", bomRevisionLevel);
		// A null or empty location is sent as an empty string, never null.
		formParams.put("TO_LOCATION", StringUtils.isEmpty(location) ? ""
				: location);
		formParams.put("TO_BOM_ID", toBomId);
		formParams.put("TO_MBOM_REV_DATE", toolRevisonDateTime);
		event.refreshTool();
		event.launchBom(refBomId, partStd, formParams, null, false, "Compare");
	}

	/**
	 * Stores the view flags for the chosen compare tab in the user context, keyed by the target
	 * BOM id, then refreshes the data pages.
	 */
	public void invokeBomTransformationTab(String toBOMId, String stdPart,
			String fillGap, String bomComponents, String usablility, String compareTabName) {
		// The user context holds one map per BOM id. A missing entry starts as an empty map and is
		// written back below.
		Map<String,Object> userContext = (Map<String,Object>) SoluminaContextHolder.getUserContext().get(toBOMId);
		if (userContext == null) {
			userContext = new HashMap<String,Object>();
		}
		// An unrecognised tab name changes no view flags; only SHOW_AS_IMPORTED is updated.
		if (SoluminaUtils.stringEquals(compareTabName, "Component Detail")) {
			setDefaultFlagForComponentDetail(bomComponents, usablility,
					userContext);
		} else if (SoluminaUtils.stringEquals(compareTabName,
				"Component History")) {
			setDefaultFlagForComponentHistory(bomComponents, userContext);
		} else if (SoluminaUtils.stringEquals(compareTabName, "Tool Detail")) {
			setDefaultFlagForToolDetail(bomComponents, usablility, userContext);
		} else if (SoluminaUtils.stringEquals(compareTabName, "Tool History")) {
			setDefaultFlagForToolHistory(bomComponents, userContext);
		} else if (SoluminaUtils.stringEquals(compareTabName, "Document Detail")) {
			setDefaultFlagForDocumentDetail(bomComponents, usablility, userContext);
		}
		// SHOW_AS_IMPORTED is set for every tab, after the tab-specific flags.
		userContext.put("SHOW_AS_IMPORTED", fillGap);
		// The map is stored again so that a newly created map becomes visible to later lookups for
		// this BOM id.
		SoluminaContextHolder.getUserContext().set(toBOMId, userContext);
		event.refreshDataPages();
	}

	/**
	 * Sets the document view flag and the document differences flag. When given no map, it first
	 * seeds the other default views with "Y".
	 */
	protected void setDefaultFlagForDocumentDetail(String bomComponents,
			String usablility, Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_TOOL", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
		}					
		userContext.put("DEFAULT_TRANS_VIEW_DOC", bomComponents);
		userContext.put("DIFFERENCES_VIEW_DOC", usablility);
	}

	/**
	 * Same pattern as the document tab, applied to the tool views.
	 */
	protected void setDefaultFlagForToolDetail(String bomComponents,
			String usablility, Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
		}					
		userContext.put("DEFAULT_TRANS_VIEW_TOOL", bomComponents);
		userContext.put("DIFFERENCES_VIEW_TOOL", usablility);
	}

	/**
	 * History tabs set only the history flag; they have no differences flag.
	 */
	protected void setDefaultFlagForToolHistory(String bomComponents, Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
		}					
		userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", bomComponents);
	}

	protected void setDefaultFlagForComponentHistory(String bomComponents, Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_TOOL", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
		}					
		userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", bomComponents);
	}

	/**
	 * Same pattern as the document tab, applied to the part views.
	 */
	protected void setDefaultFlagForComponentDetail(String bomComponents,
			String usablility,
			Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_TOOL", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
		}				
		userContext.put("DEFAULT_TRANS_VIEW_PART", bomComponents);
		userContext.put("DIFFERENCES_VIEW_PART", usablility);
	}

	/**
	 * Returns the view settings for a BOM as a one-element list. The first call for a BOM id
	 * stores defaults: every view "Y", every differences flag "N", and SHOW_AS_IMPORTED "N".
	 */
	public List getBomScopeVaribale(String bomId) {
		
		Map<String,Object> userContext = (Map<String,Object>) SoluminaContextHolder.getUserContext().get(bomId);
		if (userContext == null) {
			userContext = new HashMap<String,Object>();
			userContext.put("SHOW_AS_IMPORTED", "N");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DIFFERENCES_VIEW_PART", "N");
			userContext.put("DIFFERENCES_VIEW_TOOL", "N");
			userContext.put("DIFFERENCES_VIEW_DOC", "N");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_BOM", "Y");
			// The defaults are saved in the context so that later tab changes update this same
			// map.
			SoluminaContextHolder.getUserContext().set(bomId, userContext);

		}
		List list = new ArrayList();
		list.add(userContext);
		return list;
	}

	public void launchInspOrder(String inspOrderId) {
		// Builds the Extinvoke command text. A null or empty id becomes an empty INSP_ORDER_ID
		// value. For example, id "42" gives
		// Extinvoke(InspOrderInstructions(INSP_ORDER_ID=42,@InvokeToolmode=ViewModes.VIEW,@InvokeTab=New)).
		String invokeCmd = new StringBuilder()
				.append("Extinvoke(InspOrderInstructions(INSP_ORDER_ID=")
				.append(StringUtils.defaultIfEmpty(inspOrderId, ""))
				.append(",@InvokeToolmode=").append("ViewModes.VIEW")
				.append(",@InvokeTab=New").append("))").toString();
		this.event.launchSqaTool(invokeCmd, "EVENT13");
	}

	/**
	 * Delegates to the twelve-argument overload with null as the last argument.
	 */
	public void updateBOMBuildPart(String mbomId,String revisionLevel,String revisionNumber,String revisionStatus,String bomType,String locationId,String mbomSubtype ,String oldPartNo,String oldPartChange,String newPartNo,String newPartChange){
		updateBOMBuildPart(mbomId,
				revisionLevel,
				revisionNumber,
		revisionStatus,
		bomType,
		locationId,
		mbomSubtype,
		oldPartNo,
		oldPartChange,
		newPartNo,
		newPartChange,
		null);
	}

		@Override
		public void updateBOMBuildPart(String oldBomId, String oldBomRevision,
				String oldBomNumber, String oldBomStatus, String oldBomType,
				String oldBomLocationId, String oldBomSubtype,
				String oldPartNumber, String oldPartChange, String newPartNumber,
				String newPartChange, String oldBomProgram) {
			String userName = ContextUtil.getUsername();
			
			validator.checkUserPrivilege("MBOM_UPDATE");
			
			// All of these fields are required; old revision, type, location, subtype and program
			// may be empty.
			if ((StringUtils.isEmpty(oldBomId)) || (StringUtils.isEmpty(oldBomNumber))
					|| (StringUtils.isEmpty(oldBomStatus)) || (StringUtils.isEmpty(oldPartNumber))
					|| (StringUtils.isEmpty(oldPartChange)) || (StringUtils.isEmpty(newPartNumber))
					|| (StringUtils.isEmpty(newPartChange)))
				message.raiseError("MFI_5F919D2A704C4C87E0440003BA041A64");
	
			if (SoluminaUtils.stringEquals(oldBomStatus, "COMPLETE"))
				message.raiseError("MFI_50264");

			// The change is normalised before the item lookup so an empty change resolves to a
			// stored revision.
			newPartChange = getPartChangeIfItIsEmpty(newPartChange);
			
			String newItemId = this.itemDao.selectItemId(newPartNumber, newPartChange);
			if (StringUtils.isEmpty(newItemId)) {
				message.raiseError("MFI_50036");
			}
			
			Map newPartInformationMap = this.item.getItemDescriptionAllInformation(newPartNumber, newPartChange, "ANY", "ANY");
			Map oldPartInformationMap = this.item.getItemDescriptionAllInformation(oldPartNumber, oldPartChange, "ANY", "ANY");
			String newPartObsoleteFlag = (String)newPartInformationMap.get("OBSOLETE_RECORD_FLAG");
			if (SoluminaUtils.stringEquals(newPartObsoleteFlag, "Y")) {
				message.raiseError("MFI_5F8E56B35C5B3C09E0440003BA041A64", newPartNumber, newPartChange);
			}
			
			String newStandardPartFlag = (String)newPartInformationMap.get("STANDARD_PART_FLAG");
			if (SoluminaUtils.stringEquals(newStandardPartFlag, "Y")) {
				message.raiseError("MFI_5F8E56B35C623C09E0440003BA041A64", newPartNumber, newPartChange);
			}
			
			newItemId = (String)newPartInformationMap.get("ITEM_ID");
			String oldItemId = (String)oldPartInformationMap.get("ITEM_ID");
			
			// The new build part must not already be a component on any line of this BOM, or the
			// BOM would contain its own parent.
			List mBomLineInformationList = this.bomDao.selectMBomLines(oldBomId);
			Iterator mBomLineInformationIterator = mBomLineInformationList.listIterator();
			String tempItemId = "";
			while (mBomLineInformationIterator.hasNext()) {
				Map mBomLineInformation = (Map)mBomLineInformationIterator.next();
				String fromBomLineId = (String)mBomLineInformation.get("BOM_LINE_ID");
				String lineNo = (String)mBomLineInformation.get("LINE_NO");
				String lineDescription = (String)mBomLineInformation.get("LINE_DESC");
				String stdItemId = (String)mBomLineInformation.get("STD_ITEM_ID");
				List mBomInformationList = this.bomDao.selectMBomComponentInfo(oldBomId, fromBomLineId, null);
				Iterator mBomInformationIterator = mBomInformationList.listIterator();
				while (mBomInformationIterator.hasNext()) {
					Map mBomInformation = (Map)mBomInformationIterator.next();
					tempItemId = (String)mBomInformation.get("ITEM_ID");
					if (SoluminaUtils.stringEquals(tempItemId, newItemId)) {
						message.raiseError("MFI_54511");
					}
				}
			}
			
			// Links held by the old build part are reset before the part is switched, so the old
			// part's BOM links do not keep pointing at this BOM.
			if (isBomReferenced(oldBomNumber, oldItemId, oldBomRevision, oldBomType, oldBomId,
					false)) {
				resetBOMLinks(oldItemId, oldBomLocationId, oldBomSubtype, null,
						oldBomId, oldBomType, oldBomStatus, oldBomProgram);
			}
			
			Map<String, Object> matchingBomInfoMap = this.bomDao.getMatchingBomDetail(oldItemId, oldBomType, oldBomSubtype, 
					oldBomLocationId, false, oldBomId, oldBomProgram, 
					globalConfiguration.getLocationMBomLinkParamValue(), 
					globalConfiguration.getProgramMBomLinkParamValue());
			
			// An empty result map means there is no other BOM for the old part to take over the
			// links.
			String matchingBomId = matchingBomInfoMap.isEmpty() ? "" : 
				(String)matchingBomInfoMap.get("BOM_ID");
			
			if (StringUtils.isNotEmpty(matchingBomId)) {
				/* Get the information of the matching BOM and reset its BOM links */
				Map<String, Object> bomInfoMap = this.bomDao.selectBomInfo(matchingBomId);
				String matchingBomItemId = (String)bomInfoMap.get("ITEM_ID");
				String matchingBomType = (String)bomInfoMap.get("BOM_TYPE");
				String matchingBomSubType = (String)bomInfoMap.get("BOM_SUBTYPE");
				String matchingBomLocId = (String)bomInfoMap.get("LOCATION_ID");
				String matchingBomStatus = (String)bomInfoMap.get("MFG_BOM_STATUS");
				String matchingBomProgram = (String)bomInfoMap.get("PROGRAM");
				resetBOMLinks(matchingBomItemId, matchingBomLocId, matchingBomSubType,
						matchingBomId, null, matchingBomType, matchingBomStatus, matchingBomProgram);
			}

			// The build part, the components' parent item and the security group are all updated
			// before the links are rebuilt for the new part, so resetBOMLinks sees the BOM under
			// its new item.
			this.bomDao.updateBomBuildPart(newItemId, userName, oldBomId);
			this.bomDao.updateParentItemIdForComponents(newItemId, userName, oldBomId);
			this.bomDao.deleteMBOMSecurityGroup(oldBomId);

			resetBOMLinks(newItemId, oldBomLocationId, oldBomSubtype,
					oldBomId, null, oldBomType, oldBomStatus, oldBomProgram);
    }

	public void invokeMbomTool(String itemId, String partNumber, String partChange, String bomId, String releasePackageId, String changeRequestId, String plannedActionId) 
	{
		Map parameterMap = new HashMap();
		parameterMap.put("PART_NO", partNumber);
		parameterMap.put("PART_CHG", partChange);
		// The combined value has the form "part , change", for example "P100 , A".
		parameterMap.put("PARTNO_PARTCHG", partNumber+" "+","+" "+partChange);
		
		// The change request and planned action are only updated when a change request is given;
		// the BOM is launched in every case.
		if(StringUtils.isNotEmpty(changeRequestId)){
			String calledFrom = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, 
					bomId, null, null, null, null, null, null, null, null, null, null, null, null, calledFrom);
		}
		this.event.launchBom(bomId, itemId, parameterMap, null, true, null);
	}

	public void showBomRevUdv()
	{
 
    	String params =  "CHANGE_REQUEST_ID=";
    	this.event.showUdv("MFI_DDDE52BB35C9428CBBB92A6CF5574D93","Insert",LanguageUtils.getMessage("create.revision"), null, params);
	}

	public void showBomUpdateUdv(String chgAuthNotes)
	{
		String params =  "CHANGE_REQUEST_ID="+",COMMENTS="+this.wrapUtils.wrapValue(chgAuthNotes) + ",@SqlSourceName="+"DispatchSqlSource";
    	this.event.showUdv("MFI_1003709", "Update", LanguageUtils.getMessage("update.bom"), null, params);
	}

	/**
	 * This method updates the line number of the BOM part component for given bomCompId
	 * 
	 * @param bomId
	 * @param newBomLineId
	 * @param bomCompId
	 */

	public void updateBomCompLineNo(String bomId, String newBomLineId, String bomCompId)
	{
		validator.checkUserPrivilege("MBOM_UPDATE");
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		
	    this.bomDao.selectMBomObsoleteRecordFlag(bomId);
	    
		// The first obsolete-flag lookup above has no effect; this second call decides. A null
		// flag would throw here.
		if(this.bomDao.selectMBomObsoleteRecordFlag(bomId).equalsIgnoreCase("Y"))
		{
			// Only the first row of the BOM level information is used for the error text.
			Map bomInfo = (Map)(this.bomDao.selectMbomNoLevelInformation(bomId)).get(0);
			this.message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", (String)bomInfo.get("BOM_NO"), (String)bomInfo.get("MFG_BOM_CHG"));
		}
		
		Map bomCompMap=this.bomDao.selectMBomComponents(bomCompId,bomId);
		String oldBomLineId=(String)bomCompMap.get("BOM_LINE_ID");
		List succeedingList=this.bomDao.selectsucceedingPhantomComponent(bomId,bomCompId);
		Iterator succeedingListIterator=succeedingList.listIterator();
		
		// Succeeding phantom components are taken off the old line before the component moves,
		// then re-added on the new line in the same order, so authored lines follow the move.
		while(succeedingListIterator.hasNext())
		{
			Map row =(Map)succeedingListIterator.next();
			String succeedingBomCompId=(String)row.get("BOM_COMP_ID");
			deleteCompFromAuthoredLine(bomId,oldBomLineId,succeedingBomCompId,"PART");
		}
		
		this.bomDao.updateBomCompLineNo(bomId,newBomLineId,bomCompId);
		
		Iterator succeedingListIterator2=succeedingList.listIterator();
		while(succeedingListIterator2.hasNext())
		{
			Map row =(Map)succeedingListIterator2.next();
			String succeedingBomCompId=(String)row.get("BOM_COMP_ID");
			
			insertBomCompInAuthoredLines(bomId,newBomLineId,succeedingBomCompId,"PART");
		}	
	}

/**
 * This method updates the line number of the BOM Component(Tool) for given "bomComponentToolId":@param bomComponentToolId
 * 
 * @param bomId
 * @param newBomLineId
 * @param bomComponentToolId
 */

	public void updateBomToolLineNo(String bomId, String newBomLineId, String bomComponentToolId)
	{
		validator.checkUserPrivilege("MBOM_UPDATE");
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		
	    this.bomDao.selectMBomObsoleteRecordFlag(bomId);
	    
		if(this.bomDao.selectMBomObsoleteRecordFlag(bomId).equalsIgnoreCase("Y"))
		{
			Map bomInfo = (Map)(this.bomDao.selectMbomNoLevelInformation(bomId)).get(0);
			this.message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", (String)bomInfo.get("BOM_NO"), (String)bomInfo.get("MFG_BOM_CHG"));
		}
		
		String oldBomLineId=null;
		// A failed lookup is only logged, and the old line id stays null, so the tool is still
		// moved and the delete uses a null line.
		try 
		{
			Map bomToolCompMap=this.bomDao.selectMBomTools(bomComponentToolId, bomId);
			oldBomLineId=(String)bomToolCompMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		
		this.bomDao.updateBomToolLineNo(bomId, newBomLineId, bomComponentToolId);
		deleteCompFromAuthoredLine(bomId,oldBomLineId,bomComponentToolId,"TOOL");
		
		insertBOMToolInAuthoredLines(bomId,newBomLineId,bomComponentToolId);
		
	}

/**
 * This method updates the line number of the BOM Document for given "ObjectId":@param ObjectId
 * 
 * @param bomId
 * @param newBomLineId
 * @param objectId
 */

	public void updateBomDocumentLineNo(String bomId, String newBomLineId, String objectId)
	{
		validator.checkUserPrivilege("MBOM_UPDATE");
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		String obsoleteFlag = this.bomDao.selectMBomObsoleteRecordFlag(bomId);
		if(StringUtils.equalsIgnoreCase(obsoleteFlag,"Y"))
		{
			Map bomInfo = (Map)(this.bomDao.selectMbomNoLevelInformation(bomId)).get(0);
			this.message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", (String)bomInfo.get("BOM_NO"), (String)bomInfo.get("MFG_BOM_CHG"));
		}
		
		String oldBomLineId=null;
		// A failed lookup is only logged, and the delete of authored documents then runs with a
		// null old line id.
		try 
		{
			Map bomDocumentMap=this.bomDao.selectMBomDocumentInformation(bomId, objectId);
			oldBomLineId=(String)bomDocumentMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		
		this.bomDao.updateBomDocumentLineNo(bomId, newBomLineId, objectId);
		deleteDocumentsFromAuthoredLines(bomId, oldBomLineId, objectId);
		
		insertBOMDocumentInAuthoredLines(bomId, newBomLineId, objectId);
	}

	public void addYieldMessage(Map authoredPart, Map allBomComponents, String checkFor, List planEffList)
	{
	  // Calls the full form with no plan keys and no order id.
	  addYieldMessage(authoredPart, allBomComponents, checkFor, planEffList, null, null, null, null, null);
	}

	/**
	 * Check if messages needs to be set for BOM component based on the status of the authored part.
	 * @param authoredPart authored part
	 * @param allBomComponents all BOM components in a map
	 * @param checkFor PLAN or ORDER
	 * @param planEffList plan effectivity list
	 * @param planId plan id
	 * @param planVersion plan version
	 * @param planRevision plan revision
	 * @param planAlteration plan alteration
	 * @param orderId order id
	 */
	@Override
	public void addYieldMessage(Map authoredPart, Map allBomComponents, String checkFor, List planEffList, String planId, Number planVersion, Number planRevision, Number planAlteration, String orderId)
	{
		String partStatusDisplay="";
		String atttentionMsg="";

		String bomCompId = (String)authoredPart.get("BOM_COMP_ID");
		Map compToMatch = (Map)allBomComponents.get(bomCompId);

		// A component missing from allBomComponents, or present as an empty map, means the
		// authored part no longer matches any BOM component and is reported as a different part.
		if(compToMatch != null && compToMatch.size() > 0)
		{	
			Number planUpdateNumber = (Number)authoredPart.get("PLAN_UPDT_NO");
			String bomCompItemId = (String)compToMatch.get("ITEM_ID");
			String bomId = (String)compToMatch.get("BOM_ID");
			String bomCompBOMLineNo = (String)compToMatch.get("BOM_LINE_NO");
			Number bomCompQty=(Number)compToMatch.get("QTY");
			
			String authoredCompItemId="";
			Number totalAuthoredCompQty=0;
			// Plans match on ITEM_ID and orders on PLND_ITEM_ID; any other checkFor value leaves
			// the authored item empty and the total quantity zero.
			if(SoluminaUtils.stringEquals(checkFor, "PLAN"))
			{
				authoredCompItemId=(String)authoredPart.get("ITEM_ID");
				totalAuthoredCompQty=this.bomDao.getTotalAuthoredCompQtyInPlan(planId, planVersion, planRevision, planAlteration, planUpdateNumber, authoredCompItemId, bomId, bomCompId);
			}
			else if(SoluminaUtils.stringEquals(checkFor, "ORDER"))
			{
				authoredCompItemId=(String)authoredPart.get("PLND_ITEM_ID");
				totalAuthoredCompQty=this.bomDao.getTotalAuthoredCompQtyInOrder(orderId, authoredCompItemId, bomId, bomCompId);
			}
			String authoredCompBOMLineNo = (String)authoredPart.get("BOM_LINE_NO");

			String authoredCompUOM = (String)authoredPart.get("UOM");
			
			//BOM Line
			if (!SoluminaUtils.stringEquals(bomCompBOMLineNo, authoredCompBOMLineNo))
			{
			  partStatusDisplay= "ATTENTION";
			  atttentionMsg = "MFI_B695281868D749E69DCAA17B8E318C3C";    // varied BOM condition
			}
			//Part
			else if (!SoluminaUtils.stringEquals(bomCompItemId, authoredCompItemId))
			{
				partStatusDisplay= "ATTENTION";
				atttentionMsg = "MFI_6891F35B8E78481D8F2664F86E6A3AE3"; //different part
			}   
			//Tracking Attribute
			else if(isAnyDifferentPartAttributeExist(checkFor,compToMatch,authoredPart,totalAuthoredCompQty,authoredCompUOM))
			{
				partStatusDisplay= "ATTENTION";
				// Only the whole-number parts are compared, so 2.5 against 2.7 counts as equal
				// here and falls to the varied BOM condition message, while the same quantities
				// are reported as a difference inside isAnyDifferentPartAttributeExist only when
				// the whole-number parts differ.
				if(bomCompQty.intValue()!=totalAuthoredCompQty.intValue())
					atttentionMsg = "MFI_0CC25BE1E23641E38C75A9CE7DF91F21"; //different quantity.
				else
					atttentionMsg = "MFI_B695281868D749E69DCAA17B8E318C3C"; //varied BOM condition
			}
			// The effectivity check only runs for plans with no difference already found, and an
			// empty effectivity list skips it.
			if(StringUtils.isEmpty(partStatusDisplay) && SoluminaUtils.stringEquals(checkFor, "PLAN"))
			{
			  if(planEffList.size() != 0 && !plan.isComponentEffectiveForPlan(planEffList, compToMatch))
			  {
			    partStatusDisplay= "ATTENTION";
        atttentionMsg = "MFI_A84FD0D3FDC84BAB82935525258A8F87"; //component not effective for the plan
			  }
			}
		}
		else //component no longer found in the BOM, treated as a different part
		{
			partStatusDisplay= "ATTENTION";
			atttentionMsg = "MFI_6891F35B8E78481D8F2664F86E6A3AE3";	 //different part	
		}

		// This check runs after the component checks and overrides any message they set, so for a
		// plan an authored line item that was changed or deleted wins over a part, line or
		// quantity difference.
		if(SoluminaUtils.stringEquals(checkFor, "PLAN"))
		{
			String bomId = (String)authoredPart.get("BOM_ID");
			String authoredFromFlag = (String)authoredPart.get("AUTHORED_FROM_FLAG");
			String authoredStdItemId = (String)authoredPart.get("STD_ITEM_ID");
			String authoredPhantomKitPartNo = (String)authoredPart.get("PHANTOM_KIT_PART_NO");

			if(StringUtils.equalsIgnoreCase(authoredFromFlag, "L"))
			{
				// An L flag marks parts authored from a BOM line. The line's standard item must
				// still match, and a phantom kit part number means the kit has since been made
				// actual.
				String stdItemId = "";
				boolean bomLineExists = false;

				String bomCompBOMLineNo=null;
				if(compToMatch != null && compToMatch.size() > 0)
				{
					bomCompBOMLineNo=(String)compToMatch.get("BOM_LINE_NO");
				}
				try
				{
					// A failed line lookup is treated as the BOM line having been deleted;
					// bomLineExists stays false and the line-deleted message is set. With no
					// matching component the line number is null.
					Map bomLineMap = this.bomDao.selectBomLineId(bomCompBOMLineNo, bomId);
					stdItemId = (String)bomLineMap.get("STD_ITEM_ID");
					bomLineExists = true;
				}
				catch(Exception e)
				{
					logger.debug(e.getMessage(), e);
				}

				if(bomLineExists)
				{
					if(!SoluminaUtils.stringEquals(authoredStdItemId, stdItemId))
					{
						partStatusDisplay= "ATTENTION";
						atttentionMsg = "MFI_DC0C9C6A8FB8404DACCAEC66F15C68CA";// line item from line has been modified.
					}
					else if(StringUtils.isNotEmpty(authoredPhantomKitPartNo))
					{
						partStatusDisplay= "ATTENTION";
						atttentionMsg = "MFI_E87E6A58A7154BF49A0CCB2DC6B8C8A0";// 'Phantom Kit' changed to 'Actual'.
					}
				}
				else
				{
					partStatusDisplay= "ATTENTION";
					atttentionMsg = "MFI_DD457656F7ED426D8619243B9E372F2F";// line item has been deleted.
				}	
			}

		}

		// Both keys are always written back into authoredPart, as empty strings when nothing needs
		// attention, so values from a previous call are cleared.
		authoredPart.put("PART_STATUS_DISPLAY",partStatusDisplay);
		authoredPart.put("MSG", atttentionMsg);
	}

	/**
	 * Returns true when any tracking flag, plan-only effectivity field, quantity or UOM differs
	 * between the BOM component and the authored part. bomCompQty and totalAuthoredCompQty must
	 * not be null.
	 */
	protected boolean isAnyDifferentPartAttributeExist(String checkFor,Map compToMatch,Map authoredPart,Number totalAuthoredCompQty,String authoredCompUOM)
	{
		String bomCompSerialFlag = (String)compToMatch.get("SERIAL_FLAG");
		String bomCompLotFlag = (String)compToMatch.get("LOT_FLAG");
		String bomCompSpoolFlag = (String)compToMatch.get("SPOOL_FLAG");
		String bomCompExpFlag = (String)compToMatch.get("EXP_FLAG");
		String bomCompUnitType = (String)compToMatch.get("UNIT_TYPE");
		String bomCompEffFrom = (String)compToMatch.get("EFF_FROM");
		String bomCompEffThru = (String)compToMatch.get("EFF_THRU");
		String bomCompEffFromDate = (String)compToMatch.get("EFF_FROM_DATE_STR");
		String bomCompEffThruDate = (String)compToMatch.get("EFF_THRU_DATE_STR");
		Number bomCompQty=(Number)compToMatch.get("QTY");
		String bomCompBOMLineNo = (String)compToMatch.get("BOM_LINE_NO");
		String bomCompUOM = (String)compToMatch.get("UOM");

		String authoredCompSerialFlag = (String)authoredPart.get("SERIAL_FLAG");
		String authoredCompLotFlag = (String)authoredPart.get("LOT_FLAG");
		String authoredCompSpoolFlag = (String)authoredPart.get("SPOOL_FLAG");
		String authoredCompExpFlag = (String)authoredPart.get("EXP_FLAG");
		String authoredCompUnitType = (String)authoredPart.get("UNIT_TYPE");
		String authoredCompEffFrom = (String)authoredPart.get("EFF_FROM");
		String authoredCompEffThru = (String)authoredPart.get("EFF_THRU");
		String authoredCompEffFromDate = (String)authoredPart.get("EFF_FROM_DATE_STR");
		String authoredCompEffThruDate = (String)authoredPart.get("EFF_THRU_DATE_STR");
		Number planUpdateNumber = (Number)authoredPart.get("PLAN_UPDT_NO");

		// Serial, lot, spool and expiration flags count empty or null as "N", so a missing flag
		// matches "N". Unit type and effectivity are only compared for plans; quantity
		// (whole-number part) and UOM are compared for both plans and orders.
		if (!SoluminaUtils.stringEquals(
				StringUtils.defaultIfEmpty(bomCompSerialFlag,
						"N"),
				StringUtils.defaultIfEmpty(authoredCompSerialFlag,
						"N"))
				|| !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
						bomCompLotFlag, "N"), StringUtils
						.defaultIfEmpty(authoredCompLotFlag,
								"N"))
				|| !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
						bomCompSpoolFlag, "N"), StringUtils
						.defaultIfEmpty(authoredCompSpoolFlag,
								"N"))
				|| !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
						bomCompExpFlag, "N"), StringUtils
						.defaultIfEmpty(authoredCompExpFlag,
								"N"))
				|| (!SoluminaUtils.stringEquals(bomCompUnitType,
						authoredCompUnitType) && SoluminaUtils.stringEquals(
						checkFor, "PLAN"))
				|| (!SoluminaUtils.stringEquals(bomCompEffFrom,
						authoredCompEffFrom) && SoluminaUtils.stringEquals(
						checkFor, "PLAN"))
				|| (!SoluminaUtils
						.stringEquals(bomCompEffThru, authoredCompEffThru) && SoluminaUtils
						.stringEquals(checkFor, "PLAN"))
				|| (!SoluminaUtils.stringEquals(bomCompEffFromDate,
						authoredCompEffFromDate) && SoluminaUtils.stringEquals(
						checkFor, "PLAN"))
				|| (!SoluminaUtils.stringEquals(bomCompEffThruDate,
						authoredCompEffThruDate) && SoluminaUtils.stringEquals(
						checkFor, "PLAN"))
				|| bomCompQty.intValue() != totalAuthoredCompQty.intValue()
				|| !SoluminaUtils.stringEquals(bomCompUOM, authoredCompUOM))
			return true;
		else
			return false;
	}

	@Override
	public void resetBomLineCompsForNewEffectivity(String planId, Number planVersion, Number planRevision, Number planAlteration) {
	    Map planInfoMap = planDao.selectPlan(planId, planVersion, planRevision, planAlteration);
	    String explicitLink = (String) planInfoMap.get("EXPLICIT_BOM_LINK_FLAG");
	    Number planUpdtNumber = (Number) planInfoMap.get("PLAN_UPDT_NO");
	    String itemId = (String)planInfoMap.get("ITEM_ID");
	    String bomId = (String)planInfoMap.get("BOM_ID");
	    String bomNumber = (String)planInfoMap.get("BOM_NO");
	    String bomChange = (String)planInfoMap.get("MFG_BOM_CHG");

	    // Only plans that have a BOM and are not explicitly linked (flag "N") are resynchronised;
	    // any other flag value, including null, leaves the plan's step items untouched.
	    if(StringUtils.isNotEmpty(bomId) && SoluminaUtils.stringEquals(explicitLink, "N")){
		Map buildPartInfo = itemDao.selectPartInformation(itemId);
		String buildPartNo = (String)buildPartInfo.get("PART_NO");
		String buildPartChange = (String)buildPartInfo.get("PART_CHG");
		String buildPartItemType = (String)buildPartInfo.get("ITEM_TYPE");
		String buildPartItemSubtype = (String)buildPartInfo.get("ITEM_SUBTYPE");
		
		// Effective MBOM components for the build part, fetched at "LINE" level. Each row carries
		// BOM_LINE_NO, BOM_LINE_ID and BOM_COMP_ID, which are used below to match against authored
		// plan lines.
		List allEffectiveComps = selectMBOMPartsForTab(planId, planUpdtNumber, planVersion, planRevision, planAlteration, null, buildPartNo, buildPartChange, buildPartItemType, buildPartItemSubtype, null, bomChange, bomNumber, null, bomId, null, null, 
				"LINE", null, null);
		List allPlanLines = planDao.selectAuthoredLines(planId, planVersion, planRevision, planAlteration, "PART");
		// Holds the BOM_COMP_IDs of every effective component. Later step items are kept or
		// deleted by membership in this list, so it must be built from the same query result
		// passed to the insert step.
		List allEffCompsBomCompIdList = new ArrayList();
		for(int i = 0; i < allEffectiveComps.size(); i++){
		    Map effComp = (Map)allEffectiveComps.get(i);
		    String effBomCompId = (String)effComp.get("BOM_COMP_ID");
		    allEffCompsBomCompIdList.add(effBomCompId);
		}
		
		// Insert runs before delete. The delete pass re-reads step items from the database, so
		// newly inserted items are checked against the effective list too. They survive because
		// their BOM_COMP_ID comes from that list.
		insertComponentsBasedOnLineNo(planId, planVersion, planRevision, planAlteration, itemId, allEffectiveComps, allPlanLines);

		deleteComponents(planId, planVersion, planRevision, planAlteration, allPlanLines, allEffCompsBomCompIdList);
	    }
	}

	/**
	 * Removes each step item, on every authored plan line, whose BOM_COMP_ID is not among the
	 * effective components. A null BOM_COMP_ID is deleted unless the effective list also contains
	 * null. Step items are re-queried per plan line, so deletions seen here reflect inserts
	 * already made.
	 */
	protected void deleteComponents(String planId, Number planVersion,
			Number planRevision, Number planAlteration, List allPlanLines,
			List allEffCompsBomCompIdList) {
		for (ListIterator allPlanLinesIter2 = allPlanLines.listIterator(); allPlanLinesIter2.hasNext();) {
			Map planLine = (Map)allPlanLinesIter2.next();
			String planLineNo = (String)planLine.get("BOM_LINE_NO");
			
			String operationNumber = (String)planLine.get("OPER_NO");
			Number operKey = (Number)planLine.get("OPER_KEY");
			String stepNumber = (String)planLine.get("STEP_NO");
			Number stepUpdateNumber = (Number)planLine.get("STEP_UPDT_NO");
			Number stepKey = (Number)planLine.get("STEP_KEY");
			String blockId = (String)planLine.get("BLOCK_ID");
			String refId = (String)planLine.get("REF_ID");

			List stepItems = stepDao.selectStepItems(planId,operKey,stepKey,stepUpdateNumber,refId);
			for (ListIterator stepItemsIter = stepItems.listIterator(); stepItemsIter.hasNext();) {
				Map stepItem = (Map)stepItemsIter.next();
				String stepItemLineNo = (String)stepItem.get("BOM_LINE_NO");
				String stepItemBomCompId = (String)stepItem.get("BOM_COMP_ID");
				String partDatColId = (String)stepItem.get("PART_DAT_COL_ID");
				// One delete call per non-effective step item, identified by its PART_DAT_COL_ID
				// within the line's operation, step, block and reference.
				if(!allEffCompsBomCompIdList.contains(stepItemBomCompId)){
					step.deleteStepItems(planId, planVersion, planRevision, planAlteration, operationNumber, stepNumber, partDatColId, "Step", refId , blockId, "Effective");
				}
			}
		}
	}

	/**
	 * For each effective component, inserts a step item into every authored plan line that has the
	 * same BOM line number and BOM line id. Components already present on that operation/step are
	 * skipped. The work is a nested loop: effective components times plan lines, with one
	 * existence query per pair.
	 */
	protected void insertComponentsBasedOnLineNo(String planId,
			Number planVersion, Number planRevision, Number planAlteration,
			String itemId, List allEffectiveComps, List allPlanLines) {
		for (ListIterator allEffCompsIter = allEffectiveComps.listIterator(); allEffCompsIter.hasNext();) {
			Map effComp = (Map)allEffCompsIter.next();
			String lineNo = (String)effComp.get("BOM_LINE_NO");
			
			String bomLineId = (String)effComp.get("BOM_LINE_ID");
			// MBOM Specific
			String effCompItemId = (String)effComp.get("MBOM_ITEM_ID");
			String effCompBomCompId = (String)effComp.get("BOM_COMP_ID");
			String effCompRefDes = (String)effComp.get("REF_DES");
			Number compQty = (Number)effComp.get("ITEM_QTY");
			String partAction = (String)effComp.get("PART_ACTION");
			String partNumber = (String)effComp.get("PART_NO");
			String partChange = (String)effComp.get("PART_CHG");
			String partTitle = (String)effComp.get("PART_TITLE");
			String itemNotes = (String)effComp.get("ITEM_NOTES");
			String serialFlag = (String)effComp.get("SERIAL_FLAG");
			String lotFlag = (String)effComp.get("LOT_FLAG");
			String expirationFlag = (String)effComp.get("EXP_FLAG");
			String spoolFlag = (String)effComp.get("SPOOL_FLAG");
			String overConsumptionFlag = (String)effComp.get("OVER_CONSUMPTION_FLAG");
			String optionalFlag = (String)effComp.get("OPTIONAL_FLAG");
			String unitType = (String)effComp.get("UNIT_TYPE");
			String effectivityFrom = (String)effComp.get("EFF_FROM");
			String effectivityThru = (String)effComp.get("EFF_THRU");
			java.util.Date effectivityFromDate = (java.util.Date)effComp.get("EFF_FROM_DATE");
			java.util.Date effectivityThruDate = (java.util.Date)effComp.get("EFF_THRU_DATE");
			String itemSubtype = (String)effComp.get("MBOM_ITEM_SUBTYPE");
			String standardPartFlag = (String)effComp.get("STANDARD_PART_FLAG");
			String bomCompId = (String) effComp.get("BOM_COMP_ID");
			Number refDesPrefRank = (Number)effComp.get("REF_DES_PREF_RANK");
			String uom = (String) effComp.get("STOCK_UOM");
			// Passed to the insert as an output parameter seeded with the plan's item id. It is
			// recreated per component so a value written back by one insert does not carry into
			// the next component.
			OutputParameter outItemId = new OutputParameter();
			outItemId.setValue(itemId);

			for (ListIterator allPlanLinesIter = allPlanLines.listIterator(); allPlanLinesIter.hasNext();) {
				Map planLine = (Map)allPlanLinesIter.next();
				String planLineNo = (String)planLine.get("BOM_LINE_NO");
				String planLineId = (String)planLine.get("BOM_LINE_ID");
				String operationNumber = (String)planLine.get("OPER_NO");
				Number operKey = (Number)planLine.get("OPER_KEY");
				String stepNumber = (String)planLine.get("STEP_NO");
				Number stepUpdateNumber = (Number)planLine.get("STEP_UPDT_NO");
				Number stepKey = (Number)planLine.get("STEP_KEY");
				String referenceId = (String)planLine.get("REF_ID");
				String blockId = (String)planLine.get("BLOCK_ID");
				String orientationFlag = (String)planLine.get("ORIENTATION_FLAG");
				String crossOrderFlag = (String)planLine.get("CROSS_ORDER_FLAG");
				// The existence check runs for every plan line, even when the line match below
				// fails. It looks up by operation, step, BOM_COMP_ID and ref des with type "L".
				// This keeps a rerun of the reset from inserting duplicates.
				boolean isComponentExists = stepDao.selectStepItemsExists(planId, planVersion, planRevision, planAlteration, operationNumber, stepNumber, effCompBomCompId, "L", effCompRefDes);
				
				// Both the line number and the line id must match, using null-tolerant string
				// equality. So a component whose line was re-created with a new id is not placed
				// on an old authored line that shares its number.
				if(isAllEffectiveAndUnAuthoredCompHasSameLineAsAuthoredInPlan(lineNo, planLineNo, bomLineId, planLineId) && !isComponentExists){
					step.insertStepItems(planId, planVersion, planRevision, planAlteration, operationNumber, partNumber, partChange, effCompRefDes, refDesPrefRank, null, compQty,
						partAction, itemNotes, serialFlag,  lotFlag, expirationFlag, spoolFlag, null, null, null, null, null, null,
						null, null, null, null, null, null, null, overConsumptionFlag, orientationFlag, crossOrderFlag, null, null, null,
						stepNumber, optionalFlag, null, null,null,null, null,null,null,null, null, null, null, null, null, null, 
						null, null, null, null, null, null, null, null, null, null, null, null,outItemId,referenceId, blockId, null, null,
						null, null, null, null, unitType,effectivityFrom,effectivityThru,effectivityFromDate,effectivityThruDate,
						itemSubtype,partTitle, standardPartFlag, null, lineNo, null, null, bomCompId, null, null, uom , bomLineId, "BOM");
				}
			}
		}
	}

	/**
	 * True only when both pairs are equal as compared by SoluminaUtils.stringEquals.
	 */
	protected boolean isAllEffectiveAndUnAuthoredCompHasSameLineAsAuthoredInPlan(
			String lineNo, String planLineNo, String bomLineId, String planLineId) {
		return SoluminaUtils.stringEquals(lineNo, planLineNo) && SoluminaUtils.stringEquals(bomLineId, planLineId);
	}

	/**
	 * Sorts the latest revision of each given BOM into two ';'-terminated id lists. Revisions with
	 * status COMPLETE or CANCEL (any case) go to COMPLETE_MBOMS; all others go to OPEN_MBOMS. For
	 * example, ids A (open) and B (complete) give OPEN_MBOMS "A;" and COMPLETE_MBOMS "B;". Both
	 * keys are always present and are "" for a null or empty input.
	 */
	public Map selectMbomRevisionFromEbom(List mBomRevisionFromEBom) {
		String openMboms = "";
		String completeMBoms = "";
		Map openOrCompletedMBoms = new HashMap();
		Iterator mbomRevItr;
		Map bomInfo;
		String fromBomId;
		if (mBomRevisionFromEBom != null && !mBomRevisionFromEBom.isEmpty()) {
			mbomRevItr = mBomRevisionFromEBom.iterator();
			while (mbomRevItr.hasNext()) {
				bomInfo = (Map) mbomRevItr.next();
				fromBomId = (String) bomInfo.get("BOM_ID");
				Map latestBomRevInfo = null;
				// No later revision found is expected. In that case the BOM's own id is treated as
				// the latest rather than failing the whole scan.
				try {
				   latestBomRevInfo = bomDao.selectLatestBomRevInfo(fromBomId);
				} catch (EmptyResultDataAccessException ex) {
					logger.debug(ex.getMessage(), ex);
				}
				String latestBomId = null;
				if (latestBomRevInfo == null) {
					latestBomId = fromBomId;
				}
				else {
					latestBomId = (String) latestBomRevInfo.get("BOM_ID");
				}
				// Status is read from the resolved latest BOM, not from the row passed in.
				Map latestBomInfo = bomDao.selectBomInfo(latestBomId);
				String latestMfgBomStatus = (String) latestBomInfo.get("MFG_BOM_STATUS");
				if (StringUtils.equalsIgnoreCase(latestMfgBomStatus, "COMPLETE")
						|| StringUtils.equalsIgnoreCase(latestMfgBomStatus, "CANCEL")) {
					// Both branches append the same "id;" text, so the result is identical whether
					// or not the string is empty.
					if (StringUtils.isEmpty(completeMBoms)) {
						completeMBoms = latestBomId + ";";
					}
					else {
						completeMBoms = completeMBoms + latestBomId + ";";
					}
				}
				else {
					if (StringUtils.isEmpty(openMboms)) {
						openMboms = latestBomId + ";";
					}
					else {
						openMboms = openMboms + latestBomId + ";";
					}
				}
			}
		}

		openOrCompletedMBoms.put("OPEN_MBOMS", openMboms);
		openOrCompletedMBoms.put("COMPLETE_MBOMS", completeMBoms);
		return openOrCompletedMBoms;
	}

	/**
	 * Shows the copy prompt UDV only when at least one MBOM revision derived from createdFromBomId
	 * is still open. Completed or cancelled ones are collected but not used here.
	 */
	public void callOpenMBomRevisionFromEbom(String createdFromBomId, String bomId){
		List mbomRevList = bomDao.selectMbomRevisionFromEbom(createdFromBomId); 
		if (mbomRevList!=null && !mbomRevList.isEmpty()) {
			Map openOrCompleteMboms = selectMbomRevisionFromEbom(mbomRevList);
			String openMBoms = (String) openOrCompleteMboms.get("OPEN_MBOMS");
			String completeMBoms = (String) openOrCompleteMboms.get("COMPLETE_MBOMS");
			if (StringUtils.isNotEmpty(openMBoms)) {
				// The open id list is passed wrapped as one value, keeping its ';' separators
				// intact inside the comma-separated parameter string.
				String params1 = "EBOM_ID=" + wrapUtils.wrapValue(bomId)
						+ ",OPEN_MBOM_ID=" + wrapUtils.wrapValue(openMBoms);
				event.showUdv("MFI_BE2FA9BD1C0646F7972FDCDFE3C972C5", "Insert",
						LanguageUtils.getMessage("copy.ebom.to.open.mboms"), null, params1);
			}
		}
	}

	/**
	 * Returns tool rows for the BOM, using imported or native data. Any value other than "N",
	 * including null, selects imported. Each DAO row is tagged in place with the show-as-imported
	 * flag and the PLM number.
	 */
	public List selectBomCompTool(String bomId, 
			String showAsImported,
			String externalPlmNo,
			String whereClause) {
		List finalReturnList = new ArrayList();
		List toolList = new ArrayList();
		if (SoluminaUtils.stringEquals(showAsImported, "N")) {
			toolList = bomDao.selectAllBomCompTool(bomId, whereClause);
		} else {
			toolList = bomDao.selectAllImportedBomCompTool(bomId, whereClause);
		}
		if(toolList.size() != 0){
			for (int i=0;i< toolList.size(); i++){
				Map finalReturnMap = (Map)toolList.get(i);
				finalReturnMap.put("SHOW_AS_IMPORTED", showAsImported);
				finalReturnMap.put("EXTERNAL_PLM_NO", externalPlmNo);
				finalReturnList.add(finalReturnMap);
			}
		}else
		{
			Map map = new HashMap();
			map.put("BOM_COMP_TOOL_ID", null);
			map.put("TOOL_NO", null);
			map.put("TOOL_CHG", null);
			map.put("TOOL_TITLE", null);
			map.put("ITEM_TYPE", null);
			map.put("QTY", null);
			map.put("STOCK_UOM", null);
			map.put("SERIAL_FLAG", null);
			map.put("EXP_FLAG", null);
			map.put("UNIT_TYPE", null);
			map.put("EFF_FROM", null);
			map.put("EFF_THRU", null);
			map.put("EFF_FROM_DATE", null);
			map.put("EFF_THRU_DATE", null);
			map.put("ITEM_NOTES", null);
			map.put("LINE_NO", null);
			map.put("CONFIG_NAME", null);
			map.put("UCF_MBOM_VCH1",null);
			map.put("UCF_MBOM_VCH2",null);
			map.put("UCF_MBOM_VCH3",null);
			map.put("UCF_MBOM_VCH4",null);
			map.put("UCF_MBOM_VCH5",null);
			map.put("UCF_MBOM_VCH6",null);
			map.put("UCF_MBOM_VCH7",null);
			map.put("UCF_MBOM_VCH8",null);
			map.put("UCF_MBOM_VCH9",null);
			map.put("UCF_MBOM_VCH10",null);
			map.put("UCF_MBOM_VCH11",null);
			map.put("UCF_MBOM_VCH12",null);
			map.put("UCF_MBOM_VCH13",null);
			map.put("UCF_MBOM_VCH14",null);
			map.put("UCF_MBOM_VCH15",null);  
			map.put("UCF_MBOM_NUM1",null);
			map.put("UCF_MBOM_NUM2",null);
			map.put("UCF_MBOM_NUM3",null);
			map.put("UCF_MBOM_NUM4",null);
			map.put("UCF_MBOM_NUM5",null);
			map.put("UCF_MBOM_DATE1",null);
			map.put("UCF_MBOM_DATE2",null);
			map.put("UCF_MBOM_DATE3",null);
			map.put("UCF_MBOM_DATE4",null);
			map.put("UCF_MBOM_DATE5",null);
			map.put("UCF_MBOM_FLAG1",null);
			map.put("UCF_MBOM_FLAG2",null);
			map.put("UCF_MBOM_FLAG3",null);
			map.put("UCF_MBOM_FLAG4",null);
			map.put("UCF_MBOM_FLAG5",null);
			map.put("UCF_MBOM_VCH255_1",null);
			map.put("UCF_MBOM_VCH255_2",null);
			map.put("UCF_MBOM_VCH255_3",null);
			map.put("UCF_MBOM_VCH4000_1",null);
			map.put("UCF_MBOM_VCH4000_2",null);
			map.put("SECURITY_GROUP", null);
			map.put("CHILD_ITEM_ID", null);
			finalReturnList.add(map);
		}
		return finalReturnList;
	}

	/**
	 * Same contract as selectBomCompTool, applied to BOM documents: "N" selects native documents
	 * and anything else selects imported ones.
	 */
	public List selectBomDocument(String bomId, 
			String showAsImported,
			String externalPlmNo,
			String whereClause) {
		
		List finalReturnList = new ArrayList();
		List documentList = new ArrayList();
		if (SoluminaUtils.stringEquals(showAsImported, "N")) {
			documentList = bomDao.selectAllBomDocument(bomId, whereClause);
		} else {
			documentList = bomDao.selectAllImportedBomDocument(bomId, whereClause);
		}
		
		if(documentList.size() != 0){
			for (int i=0;i< documentList.size(); i++){
				Map finalReturnMap = (Map)documentList.get(i);
				finalReturnMap.put("SHOW_AS_IMPORTED", showAsImported);
				finalReturnMap.put("EXTERNAL_PLM_NO", externalPlmNo);
				finalReturnList.add(finalReturnMap);
			}
		}else
		{
			Map map = new HashMap();
			map.put("FILE_NAME", null);
			map.put("OBJECT_ID", null);
			map.put("OBJECT_ID_DISP", null);
			map.put("OBJECT_TAG", null);
			map.put("LINE_NO", null);
			map.put("CONFIG_NAME", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_DESC", null);
			map.put("PWP_ID", null);
			map.put("GENERATING_SYSTEM", null);
			map.put("ORIGINAL_FILE_LOCATION", null);
			map.put("FILE_SIZE", null);
			map.put("FILE_TYPE", null);
			map.put("STORE_IN_DATABASE", null);
			map.put("OBSOLETE_RECORD_FLAG", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("SECURITY_GROUP", null);
			map.put("CLASSIFICATION", null);
			finalReturnList.add(map);
		}
		return finalReturnList;
	}

	public void insertAlternateOfComponent(String bomId, String bomComponentId, Number priority, String effectivityType, String effectivityFrom,
			String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2,
			String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7,
			String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12,
			String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552,
			String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2,
			Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2,
			String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, java.util.Date ucfMbomCompAltDate1, java.util.Date ucfMbomCompAltDate2,
			java.util.Date ucfMbomCompAltDate3, java.util.Date ucfMbomCompAltDate4, java.util.Date ucfMbomCompAltDate5, String alternatePartNumber, String alternatePartChange) {

		// Look up the alternate part in our part list.
		Map partInfo = bomDao.selectPartInfo(alternatePartNumber, alternatePartChange);

		// The part and BOM lookups above and below run whatever the result, so the component id is
		// checked only after the part lookup has already happened.
		validator.checkMandatoryField("Bom Component Id", bomComponentId, "MFI_4F740A05F65441AE9A3912B269973A1F");

		String altItemId = (String) partInfo.get("ITEM_ID");
		String stdFlag = (String) partInfo.get("STANDARD_PART_FLAG");
		Map bomInfo = bomDao.selectBomInfo(bomId);
		String bomPhantomKitFlag = (String) bomInfo.get("PHANTOM_KIT_FLAG");
		String parentItemId = (String) bomInfo.get("ITEM_ID");
		// The standard-part check runs before the effectivity rules, so it takes precedence over
		// any effectivity error.
		raiseErrorForStdFlag(stdFlag);
		// If effectivity type passed is empty or null, we clear all other
		// parameters that relate to effectivity;
		if (StringUtils.isEmpty(effectivityType)) {
			effectivityFrom = "";
			effectivityThru = "";
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		// If effectivity type passed is date, we set effectivity from and thru
		// to empty;
		else if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			effectivityFrom = "";
			effectivityThru = "";
		}
		// If parent bom header has ph-kit flag set to 'Y' and effectivity type
		// passed is other than date, we stop part from creation and show an
		// error;
		else if (StringUtils.equalsIgnoreCase(bomPhantomKitFlag, "Y")) {
			message.raiseError("MFI_56B2D99662A74B5B9A7F6355C39615F7");
		}
		// Otherwise, we check in DB whether any of its parents has phantom kit
		// flag set to 'Y' and if so, we stop from creation
		else {
			Map checkEffTypeIsValidWithPhantom = bomDao.isEffOkWithPhantomFlag(parentItemId);
			// A non-empty result means some ancestor of the BOM item is a phantom kit; its part
			// number and change are shown in the error.
			if (checkEffTypeIsValidWithPhantom.size() > 0) {
				Map parentPartInfo = bomDao.selectPartInformation((String) checkEffTypeIsValidWithPhantom.get("PARENT_ITEM_ID"));
				message.raiseError("MFI_399A07BB13A648EE8CC3FE965D12255B", (String) parentPartInfo.get("PART_NO"), (String) parentPartInfo.get("PART_CHG"));
			}
			// Non-date effectivity carries no dates
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		// Effectivity range check.
		effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
		// Validation and effectivity normalisation are done first, so a rejected row raises its
		// error before any write is tried.
		try {
			bomDao.insertAlternatesOfComponent(bomId, bomComponentId, altItemId, priority, effectivityType, effectivityFrom, effectivityThru,
					effectivityFromDate, effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4,
					ucfMbomCompAltVch5, ucfMbomCompAltVch6, ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10,
					ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13, ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551,
					ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001, ucfMbomCompAltVch40002, ucfMbomCompAltNum1,
					ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1, ucfMbomCompAltFlag2,
					ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3,
					ucfMbomCompAltDate4, ucfMbomCompAltDate5);
		}
		// If user try to create a same data that already existed
		catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * Applies the same standard-part and effectivity rules as insertAlternateOfComponent, but with
	 * no mandatory component check and no catch, so a constraint failure reaches the caller.
	 */
	public void updateAlternateOfComponent(String bomId, String bomComponentId, Number priority, String effectivityType, String effectivityFrom,
			String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2,
			String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7,
			String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12,
			String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552,
			String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2,
			Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2,
			String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, java.util.Date ucfMbomCompAltDate1, java.util.Date ucfMbomCompAltDate2,
			java.util.Date ucfMbomCompAltDate3, java.util.Date ucfMbomCompAltDate4, java.util.Date ucfMbomCompAltDate5, String alternatePartNumber, String alternatePartChange) {

		// Look up the alternate part in our part list.
		Map partInfo = bomDao.selectPartInfo(alternatePartNumber, alternatePartChange);
		String altItemId = (String) partInfo.get("ITEM_ID");
		String stdFlag = (String) partInfo.get("STANDARD_PART_FLAG");
		Map bomInfo = bomDao.selectBomInfo(bomId);
		String bomPhantomKitFlag = (String) bomInfo.get("PHANTOM_KIT_FLAG");
		String parentItemId = (String) bomInfo.get("ITEM_ID");
		raiseErrorForStdFlag(stdFlag);
		// If effectivity type passed is empty or null, we clear all other
		// parameters that relate to effectivity;
		if (StringUtils.isEmpty(effectivityType)) {
			effectivityFrom = "";
			effectivityThru = "";
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		// If effectivity type passed is date, we set effectivity from and thru
		// to empty;
		else if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			effectivityFrom = "";
			effectivityThru = "";
		}
		// If parent bom header has ph-kit flag set to 'Y' and effectivity type
		// passed is other than date, we stop the update and show an
		// error;
		else if (StringUtils.equalsIgnoreCase(bomPhantomKitFlag, "Y")) {
			message.raiseError("MFI_56B2D99662A74B5B9A7F6355C39615F7");
		}
		// Otherwise, we check in DB whether any of its parents has phantom kit
		// flag set to 'Y' and if so, we stop the update
		else {
			Map checkEffTypeIsValidWithPhantom = bomDao.isEffOkWithPhantomFlag(parentItemId);
			if (checkEffTypeIsValidWithPhantom.size() > 0) {
				Map parentPartInfo = bomDao.selectPartInformation((String) checkEffTypeIsValidWithPhantom.get("PARENT_ITEM_ID"));
				message.raiseError("MFI_399A07BB13A648EE8CC3FE965D12255B", (String) parentPartInfo.get("PART_NO"), (String) parentPartInfo.get("PART_CHG"));
			}
			// Non-date effectivity carries no dates
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		// Effectivity range check.
		effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
		bomDao.updateAlternatesOfComponent(bomId, bomComponentId, altItemId, priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
				effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6,
				ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13,
				ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001,
				ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1,
				ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3,
				ucfMbomCompAltDate4, ucfMbomCompAltDate5);

	}

	public List selectAlternateOfComponent(String bomId, String bomComponentId) {
		return bomDao.selectAlternatesOfComponents(bomId, bomComponentId);
	}

	/**
	 * The alternate is found by part number and change; the component id and BOM id are passed to
	 * the DAO in that order.
	 */
	public void deleteAlternateOfComponent(String bomId, String bomComponentId, String alterPartNo, String alterPartChange) {
		String altItemId = (String) bomDao.selectPartInfo(alterPartNo, alterPartChange).get("ITEM_ID");
		bomDao.deleteAlternatesOfComponents(bomComponentId, bomId, altItemId);
	}

	/**
	 * Copies each alternate of the source component onto the target component, skipping any
	 * alternate item the target already has, so running it again adds no duplicates.
	 */
	protected void copyAlternates(String fromBomId, String fromBomCompId, String newBomId, String newBomCompId) {
		List alternatesInfoList = bomDao.selectAlternatesOfComponents(fromBomId, fromBomCompId);
		Iterator alternatesInfoListIterator = alternatesInfoList.listIterator();
		while (alternatesInfoListIterator.hasNext()) {
			Map alternatesInfoMap = (Map) alternatesInfoListIterator.next();
			String altItemId = (String) alternatesInfoMap.get("ALT_ITEM_ID");
			// This check runs once per alternate, so a duplicate item within one source list is
			// copied only once if each copy is visible to the next check.
			boolean alternateExist = bomDao.isAltPartExistForComp(newBomId, newBomCompId, altItemId);
			if (!alternateExist) {
				bomDao.copyCompAlternates(fromBomId, fromBomCompId, newBomId, newBomCompId, altItemId);
			}
		}
	}

	/**
	 * Inserts the alternate when the target component lacks it and updates it otherwise, then
	 * records the change on the transformation tab, with "Insert" or "Update" as the caller tag.
	 */
	public void alternateProcessTransformation(String bomId, String importBomComponentId, String transformBomComponentId, Number priority, String effectivityType,
			String effectivityFrom, String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String ucfMbomCompAltVch1,
			String ucfMbomCompAltVch2, String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6,
			String ucfMbomCompAltVch7, String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11,
			String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551,
			String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1,
			Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1,
			String ucfMbomCompAltFlag2, String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, java.util.Date ucfMbomCompAltDate1,
			java.util.Date ucfMbomCompAltDate2, java.util.Date ucfMbomCompAltDate3, java.util.Date ucfMbomCompAltDate4, java.util.Date ucfMbomCompAltDate5, String alternatePartNumber,
			String alternatePartChange, String notes) {

		String newBomCompId = "";
		// Source and target component ids that are equal, including both null, keep that id;
		// otherwise a non-empty target id wins. A source id with no target id raises one error,
		// and both ids empty raise another, so newBomCompId is never left empty past this chain
		// unless raiseError returns.
		if (SoluminaUtils.stringEquals(importBomComponentId, transformBomComponentId)) {
			newBomCompId = importBomComponentId;
		} else if (StringUtils.isNotEmpty(transformBomComponentId)) {
			newBomCompId = transformBomComponentId;
		} else if (StringUtils.isNotEmpty(importBomComponentId)) {
			message.raiseError("MFI_AE5A661E737B423AB31E52F84C1AB3DE");
		} else {
			message.raiseError("MFI_4F740A05F65441AE9A3912B269973A1F");
		}
		// Look up the alternate part in our part list.
		Map partInfo = bomDao.selectPartInfo(alternatePartNumber, alternatePartChange);
		String altItemId = (String) partInfo.get("ITEM_ID");
		String stdFlag = (String) partInfo.get("STANDARD_PART_FLAG");
		// The standard-part check is repeated here so a standard part is rejected before the
		// existence lookup and before any transformation row is written.
		raiseErrorForStdFlag(stdFlag);
		boolean alternateExist = bomDao.isAltPartExistForComp(bomId, newBomCompId, altItemId);
		if (!alternateExist) {
			insertAlternateOfComponent(bomId, newBomCompId, priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
					effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6,
					ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11, ucfMbomCompAltVch12,
					ucfMbomCompAltVch13, ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553,
					ucfMbomCompAltVch40001, ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4,
					ucfMbomCompAltNum5, ucfMbomCompAltFlag1, ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1,
					ucfMbomCompAltDate2, ucfMbomCompAltDate3, ucfMbomCompAltDate4, ucfMbomCompAltDate5, alternatePartNumber, alternatePartChange);
			// The insert path passes null as the previous values, since no earlier alternate
			// existed to compare against.
			selectAltTransformationTab(bomId, null, transformBomComponentId, notes, "N", "Insert", null, altItemId, importBomComponentId);
		} else {
			// The earlier transformation rows are read before updateAlternateOfComponent runs, so
			// they still hold the values from before the update.
			List transformaitonList = bomDao.selectAlternatesInformation(bomId, "N", null, importBomComponentId, transformBomComponentId);
			ListIterator result = transformaitonList.listIterator();
			Map oldTransformedMap = new HashMap();
			while (result.hasNext()) {
				Map map = (Map) result.next();
				String transformedItemId = (String) map.get("TRANSFORMED_ITEM_ID");

				// Only the row whose transformed item matches this alternate is captured. If
				// several rows match, the last one wins, and if none match, an empty map is passed
				// on as the old values.
				if (StringUtils.isNotEmpty(newBomCompId) && SoluminaUtils.stringEquals(altItemId, transformedItemId)) {
					oldTransformedMap.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
					oldTransformedMap.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
					oldTransformedMap.put("PRIORITY", map.get("TRANSFORMED_PRIORITY"));
					oldTransformedMap.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
					oldTransformedMap.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
					oldTransformedMap.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
					oldTransformedMap.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
					oldTransformedMap.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
					oldTransformedMap.put("NOTES", map.get("NOTES"));
				}
			}
			updateAlternateOfComponent(bomId, newBomCompId, priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
					effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6,
					ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13,
					ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001,
					ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1,
					ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3,
					ucfMbomCompAltDate4, ucfMbomCompAltDate5, alternatePartNumber, alternatePartChange);
			// The update path passes the values captured above, so the transformation tab can show
			// them beside the new ones.
			selectAltTransformationTab(bomId, null, transformBomComponentId, notes, "N", "Update", oldTransformedMap, altItemId, importBomComponentId);
		}
	}

	/**
	 * Builds the tab rows from the alternates information for the given difference view.
	 * isAnyDifferenceExists accumulates across all rows and is then attached to the raw list.
	 */
	public List selectAltTransformationTab(String bomId, String whereClause, String transBomCompId, String notes, String differencesView, String calledFrom,
			Map oldTransformedMap, String altItemId, String importBomCompId) {
		boolean isAnyDifferenceExists = false;
		List resultList = new ArrayList();
		Map map;
		List<Map<String, Object>> transformationList = bomDao.selectAlternatesInformation(bomId, differencesView, whereClause, importBomCompId, transBomCompId);
		for (Iterator<Map<String, Object>> result = transformationList.iterator(); result.hasNext();) {
			map = result.next();
			// Each call receives the current flag and returns the new one, so a difference found
			// in any row is kept for the rest of the loop.
			isAnyDifferenceExists = processAltTransformation(bomId, transBomCompId, notes, calledFrom, oldTransformedMap, altItemId, importBomCompId,
					isAnyDifferenceExists, resultList, map);
		}
		addParameterForDifferenceExists(calledFrom, isAnyDifferenceExists, transformationList);
		// When no row produced output, a default entry is added so the caller always gets a
		// non-empty list.
		if (resultList.isEmpty()) {
			selectEmptyAltTransformationTab(calledFrom, resultList);
		}
		return resultList;
	}

  protected boolean processAltTransformation (
                  String bomId, String transBomCompId, String notes, String calledFrom,
                  Map oldTransformedMap, String altItemId, String importBomCompId,
                  boolean isAnyDifferenceExists, List resultList,Map map)
  {
    Map importedBom = new HashMap();
    Map transformedBom = new HashMap();
    Map newTransformedBom = new HashMap();
    getImportedAndTransformedConfigMap(notes, map, importedBom, transformedBom, newTransformedBom);
    // The incoming isAnyDifferenceExists is only ever turned on here, never reset, so a caller
    // looping over alternates can pass the same flag through and keep a difference seen earlier.
    isAnyDifferenceExists = compareImportedAndTransformedConfig (calledFrom, isAnyDifferenceExists, map, importedBom, transformedBom);
    
    if (StringUtils.equalsIgnoreCase(calledFrom, "Current"))
    {
      getYieldMessageForBomComponentAlternate(map, importedBom, newTransformedBom);
    }
    // Always set to "N" here even when a difference was just found; the difference is reported
    // through the returned boolean and CHANGES_APPLIED instead.
    addParameterForDifferenceExists(calledFrom, map, "N");

    String transformedItemId = (String) map.get("TRANSFORMED_ITEM_ID");
    String importedItemId = (String) map.get("IMPORTED_ITEM_ID");
    // Prefers the transformed item id, falls back to the imported one, and ends with an empty
    // string when both are null or empty, so the lookup and insert never receive null.
    String finalItemId = StringUtils.isNotEmpty(transformedItemId) ? transformedItemId : StringUtils.isNotEmpty(importedItemId) ? importedItemId : StringUtils.EMPTY;
    String newNotes = notes;
    String lastAction = "INSERTED";
    // True only when a transformed component id and an alternate item id are both present and the
    // transformed item id matches the alternate item id, ignoring case. An empty transBomCompId
    // makes it false even if the item ids match.
    boolean isTransformedItemIdAndAltItemIdSame = StringUtils.isNotEmpty(transBomCompId) && StringUtils.isNotEmpty(altItemId)
                                                     && StringUtils.equalsIgnoreCase(transformedItemId, altItemId);
    if (isTransformedItemIdAndAltItemIdSame)
    {
      lastAction = selectLastAction(calledFrom, lastAction);
    }
    try
    {
      Map transformationMap = bomDao.selectAlternatesTransformation(bomId, importBomCompId, transBomCompId, finalItemId);
      // When the transformed item equals the alternate item, the caller's notes are kept;
      // otherwise the notes already stored on the transformation row win over the caller's notes.
      newNotes = isTransformedItemIdAndAltItemIdSame ? notes : (String) transformationMap.get("NOTES");
      map.put("TRANSFORMATION_ID", (String) transformationMap.get("ALT_TRANSFORMATION_ID"));
      map.put("NOTES", newNotes);
      map.put("TRANSFORMATION_STATUS", (String) transformationMap.get("TRANSFORMATION_STATUS"));
      map.put("UPDT_USERID", transformationMap.get("TRANSFORMED_BY"));
      map.put("TIME_STAMP", transformationMap.get("TRANSFORMED_ON"));
    }
    catch (EmptyResultDataAccessException ex)
    {
      // No transformation recorded yet for this alternate: create one
      logger.debug(ex.getMessage(), ex);
      // The insert fills TRANSFORMATION_ID, NOTES, status, user and timestamp in map itself, so
      // every row added to resultList carries these keys whether or not a row existed.
      insertAlternateTransformation(bomId, transBomCompId, calledFrom, importBomCompId, map, finalItemId, newNotes, lastAction);
    }

    if (isTransformedItemIdAndAltItemIdSame)
    {
      // Runs after the select-or-insert above, so the approval reset below can find a
      // transformation row even when one was created in this call.
      updateTransformationApproval( bomId, transBomCompId, calledFrom, oldTransformedMap, importBomCompId,
                                            newTransformedBom, transformedItemId, newNotes);
    }

    // Only a BIS_BOM call whose imported and transformed configuration maps are fully equal
    // carries the prior approval status forward. The check uses importedBom and transformedBom,
    // not newTransformedBom, so NOTES never affects it.
    if (importedBom.equals(transformedBom) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM"))
    {
      copyPriorApprovalStatus(bomId, transBomCompId, true, transformedItemId);
    }

    // The same map passed in is added, so changes made to it later by the caller also show up in
    // resultList.
    resultList.add(map);

    return isAnyDifferenceExists;
  }

  protected boolean compareImportedAndTransformedConfig (String calledFrom, boolean isAnyDifferenceExists, Map map,
                                                         Map importedBom, Map transformedBom)
  {
    // A PRIOR call always gets LABELN, even when the two configurations differ, and does not raise
    // the difference flag.
    if (importedBom.equals(transformedBom) || SoluminaUtils.stringEquals(calledFrom, "PRIOR"))
    {
      map.put("CHANGES_APPLIED", "LABELN");
    }
    else
    {
      getChangeStatusLabel(map, importedBom, transformedBom, "PART_NO");
      isAnyDifferenceExists = true;
    }
    return isAnyDifferenceExists;
  }

  /**
   * Copies the imported and transformed configuration into maps with the same keys so that
   * Map.equals can compare them. newTransformedBom also holds NOTES, so a notes-only change counts
   * as a change in the approval check but not in the difference check.
   */
  protected void getImportedAndTransformedConfigMap (String notes, Map map, Map importedBom, Map transformedBom, Map newTransformedBom)
  {
    importedBom.put("PART_NO", map.get("IMPORTED_PART_NO"));
    importedBom.put("PART_CHG", map.get("IMPORTED_PART_CHG"));
    importedBom.put("PRIORITY", map.get("IMPORTED_PRIORITY"));
    importedBom.put("UNIT_TYPE", map.get("IMPORTED_UNIT_TYPE"));
    importedBom.put("EFF_FROM", map.get("IMPORTED_EFF_FROM"));
    importedBom.put("EFF_FROM_DATE", map.get("IMPORTED_EFF_FROM_DATE"));
    importedBom.put("EFF_THRU", map.get("IMPORTED_EFF_THRU"));
    importedBom.put("EFF_THRU_DATE", map.get("IMPORTED_EFF_THRU_DATE"));
    transformedBom.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
    transformedBom.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
    transformedBom.put("PRIORITY", map.get("TRANSFORMED_PRIORITY"));
    transformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
    transformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
    transformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
    transformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
    transformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
    newTransformedBom.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
    newTransformedBom.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
    newTransformedBom.put("PRIORITY", map.get("TRANSFORMED_PRIORITY"));
    newTransformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
    newTransformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
    newTransformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
    newTransformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
    newTransformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
    newTransformedBom.put("NOTES", notes);
  }

  /**
   * Sets CHANGES_APPLIED from a single field. A null imported value gives LABELP, a null
   * transformed value gives LABELM, and both present gives ATTENTION. When both are null the
   * imported check wins and the result is LABELP.
   */
  protected void getChangeStatusLabel (Map map, Map importedBom, Map transformedBom, String paramName)
  {
    if (importedBom.get(paramName) == null)
    {
      map.put("CHANGES_APPLIED", "LABELP");
    }
    else if (transformedBom.get(paramName) == null)
    {
      map.put("CHANGES_APPLIED", "LABELM");
    }
    else
    {
      map.put("CHANGES_APPLIED", "ATTENTION");
    }
  }

  /**
   * Only Insert, Update and COPY calls whose new configuration or notes differ from the old map
   * mark the alternate transformations and the component transformation UNAPPROVED. A null
   * oldTransformedMap is never equal, so the update runs.
   */
  protected void updateTransformationApproval (String bomId, String transBomCompId, String calledFrom, Map oldTransformedMap, String importBomCompId,
                                               Map newTransformedBom, String transformedItemId, String newNotes)
  {
    if ((StringUtils.equalsIgnoreCase(calledFrom, "Insert")
            || StringUtils.equalsIgnoreCase(calledFrom, "Update")
            || StringUtils.equalsIgnoreCase(calledFrom, "COPY"))
            && !newTransformedBom.equals(oldTransformedMap))
    {
      bomDao.updateRelevantAlternatesTransformation(bomId, transBomCompId, calledFrom, transformedItemId, newNotes);

      try
      {
        Map bomCompTransformationMap = bomDao.selectTransformation(bomId, importBomCompId, transBomCompId);
        String bompCompTransformationId = (String) bomCompTransformationMap.get("TRANSFORMATION_ID");
        String componentNotes = (String) bomCompTransformationMap.get("NOTES");
        // The component's existing notes are passed back so only the status changes; if no
        // component transformation exists, the reset is skipped.
        bomDao.updateTransformation(bompCompTransformationId, "UNAPPROVED", componentNotes);
      }
      catch (EmptyResultDataAccessException e)
      {
        logger.debug(e.getMessage(), e);
      }
    }
  }

  /**
   * A PRIOR call never inserts a row and returns null ids with the current user and time. Any
   * other call uses the first matching existing alternate row, if there is one, to keep the
   * original transformer, updater and timestamp.
   */
  protected void insertAlternateTransformation (String bomId, String transBomCompId, String calledFrom, String importBomCompId, Map map, String altItemId, String newNotes, String lastAction)
  {
    if (!StringUtils.equalsIgnoreCase(calledFrom, "PRIOR"))
    {
      String transformationId = this.soluminaSequence.nextStringValue();
      String transformationStatus = this.getTransformationStatusToBeInserted(bomId);
      List mBomAltTransform = bomDao.selectMBomAltTransform(bomId, transBomCompId, altItemId);
      Iterator iterator = mBomAltTransform.iterator();
      Date transformedOn = null;
      String transformedBy = ContextUtil.getUsername();
      String userName = ContextUtil.getUsername();
      Date timestamp = null;
      Map record = null;
      if (iterator.hasNext())
      {
        record = (Map) iterator.next();
        transformedOn = (Date) record.get("TRANSFORMED_ON");
        transformedBy = (String) record.get("TRANSFORMED_BY");
        userName = (String) record.get("UPDT_USERID");
        timestamp = (Date) record.get("TIME_STAMP");
      }
      bomDao.insertAlternatesTransforamation(transformationId, bomId, importBomCompId,
                transBomCompId, altItemId, transformationStatus, newNotes, lastAction, userName, calledFrom,
                transformedOn, transformedBy, timestamp);
      map.put("TRANSFORMATION_ID", transformationId);
      map.put("NOTES", newNotes);
      // The map reports PENCIL_MARK no matter what status was actually computed and inserted
      // above.
      map.put("TRANSFORMATION_STATUS", "PENCIL_MARK");
      map.put("UPDT_USERID", userName);
      // The stored timestamp is used only when a prior row supplied TRANSFORMED_ON; if there was
      // none, the current time is shown instead.
      if (transformedOn != null)
      {
        map.put("TIME_STAMP", timestamp);
      }
      else
      {
        map.put("TIME_STAMP", new Date());
      }
    }
    else
    {
      map.put("TRANSFORMATION_ID", null);
      map.put("NOTES", null);
      map.put("TRANSFORMATION_STATUS", null);
      map.put("UPDT_USERID", ContextUtil.getUsername());
      map.put("TIME_STAMP", new Date());
    }
  }

  /**
   * Builds one placeholder row with every column key present and null, marked LABELN, so a grid
   * with no alternates still gets a consistent shape. MSG is added only for Current calls,
   * matching the message column filled in processAltTransformation.
   */
  protected void selectEmptyAltTransformationTab (String calledFrom, List resultList)
  {
    Map map = new HashMap();

    map.put("TRANSFORMED_PART_NO", null);
    map.put("TRANSFORMED_PART_TITLE", null);
    map.put("TRANSFORMED_PART_CHG", null);
    map.put("TRANSFORMED_PRIORITY", null);
    map.put("TRANSFORMED_UNIT_TYPE", null);
    map.put("TRANSFORMED_EFF_FROM", null);
    map.put("TRANSFORMED_EFF_FROM_DATE", null);
    map.put("TRANSFORMED_EFF_THRU", null);
    map.put("TRANSFORMED_EFF_THRU_DATE", null);
    map.put("IMPORTED_PART_NO", null);
    map.put("IMPORTED_PART_TITLE", null);
    map.put("IMPORTED_PART_CHG", null);
    map.put("IMPORTED_PRIORITY", null);
    map.put("IMPORTED_UNIT_TYPE", null);
    map.put("IMPORTED_EFF_FROM", null);
    map.put("IMPORTED_EFF_FROM_DATE", null);
    map.put("IMPORTED_EFF_THRU", null);
    map.put("IMPORTED_EFF_THRU_DATE", null);
    map.put("SECURITY_GROUP", null);
    map.put("CHANGES_APPLIED", "LABELN");
    map.put("TRANSFORMATION_ID", null);
    map.put("TRANSFORMATION_STATUS", null);
    map.put("NOTES", null);
    map.put("UPDT_USERID", null);
    map.put("TIME_STAMP", null);

    addParameterForDifferenceExists(calledFrom, map, "N");

    map.put("DISPLAY_ALT_PART_NO", null);
    map.put("DISPLAY_ALT_PART_TITLE", null);
    map.put("DISPLAY_ALT_PART_CHG", null);
    map.put("DISPLAY_ALT_STOCK_UOM", null);
    map.put("IMPORTED_STOCK_UOM", null);
    map.put("TRANSFORMED_STOCK_UOM", null);
    map.put("DISPLAY_PRIORITY", null);
    map.put("UNIT_TYPE_DISP", null);
    map.put("EFF_FROM_DISP", null);
    map.put("EFF_THRU_DISP", null);
    map.put("EFF_FROM_DATE_DISP", null);
    map.put("EFF_THRU_DATE_DISP", null);
    if (StringUtils.equalsIgnoreCase(calledFrom, "Current"))
    {
      map.put("MSG", null);
    }
    resultList.add(map);
  }

  @Override
  public void deleteAlternatesTransformation (String bomId, String importCompId, String transCompId, String altItemId, String calledFrom, String transCompIdPass)
  {
    List transformationList = new ArrayList();
    // DELETE removes exactly the given pair. Any other call looks up unused transformations and
    // deletes each one by the component ids stored on its row, which can differ from the ids
    // passed in.
    if (StringUtils.equalsIgnoreCase ("DELETE", calledFrom))
    {
      bomDao.deleteAlternatesTransformation(bomId, importCompId, transCompId, altItemId);
    }
    else
    {
      transformationList = bomDao.selectUnusedAlternatesTransformations(bomId, importCompId, transCompId, altItemId, transCompIdPass);
      for(ListIterator result = transformationList.listIterator(); result.hasNext();)
      {
        Map map = (Map) result.next();

        String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");
        String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");
        bomDao.deleteAlternatesTransformation(bomId, importedBomCompId, transformedBomCompId, altItemId);
      }
    }
  }

  @Override
  public void copyImportedAlternates(String bomId, String importBomComponentId, String transformBomComponentId, Number priority, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2, String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7, String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2, String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, Date ucfMbomCompAltDate1, Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3, Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5, String alternatePartNumber, String alternatePartChange, String notes, String importedCompRefDes, String transformedCompRefDes)
  {
    boolean okToCopyAlt = false;

    // If the part number or change is empty, nothing is validated or copied and no error is
    // raised.
    if (StringUtils.isNotEmpty(alternatePartNumber) && StringUtils.isNotEmpty(alternatePartChange)) {
      Map partInfo = bomDao.selectPartInfo(alternatePartNumber, alternatePartChange);
      String altItemId = (String) partInfo.get("ITEM_ID");
      String stdFlag = (String) partInfo.get("STANDARD_PART_FLAG");
      // Standard parts and a missing transformed component are rejected before the existence
      // checks run.
      raiseErrorForStdFlag(stdFlag);
      validateTransformedBomCompId(transformBomComponentId);
      // Copy only when the alternate was imported for the component and is not yet present on it
      okToCopyAlt = bomDao.importedAltPartExistForComp(bomId, transformBomComponentId,altItemId) && !bomDao.isAltPartExistForComp(bomId,
        transformBomComponentId, altItemId);
      if (okToCopyAlt) {
        // Even when the alternate would resolve to the component's own item, the copy goes ahead
        // when the component row cannot be found, because that case is only logged.
        raiseErrorIfAlternatePartAndCompPartAreSame(bomId, transformBomComponentId, alternatePartNumber, altItemId);
        insertAlternateOfComponent(bomId, transformBomComponentId, priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6, ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13, ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001, ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1, ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3, ucfMbomCompAltDate4, ucfMbomCompAltDate5, alternatePartNumber, alternatePartChange);
        // COPY mode makes the transformation refresh run the approval reset for the new alternate.
        selectAltTransformationTab(bomId, null, transformBomComponentId, notes, "N", "COPY", null, altItemId, importBomComponentId);
      }
    }
  }

  protected void raiseErrorIfAlternatePartAndCompPartAreSame (String bomId, String transformBomComponentId, String alternatePartNumber, String altItemId)
  {
    try {
      Map<String,Object> bomInformationMap = bomDao.selectMBomComponents(transformBomComponentId, bomId);
      String compItemId = (String)bomInformationMap.get("ITEM_ID");
      if (SoluminaUtils.stringEquals(compItemId,altItemId)) {
        message.raiseError("MFI_F9D147A47DAB4E76A60709CFBC98343C", alternatePartNumber);
      }
    }
    catch(EmptyResultDataAccessException e) {
      logger.debug(e.getMessage());
    }
  }

  protected void raiseErrorForStdFlag (String stdFlag)
  {
    if (StringUtils.equalsIgnoreCase(stdFlag, "Y"))
    {
      message.raiseError("MFI_81670");
    }
  }

  @Override
  public void deleteTransformedAlternates (String bomId, String importCompId, String transCompId, String alterPartNo, String alterPartChange)
  {
    // Without a transformed component id, nothing is deleted.
    if (StringUtils.isNotEmpty(transCompId))
    {
      String altItemId = "";
      Map partInfo = bomDao.selectPartInfo(alterPartNo, alterPartChange);
      altItemId = (String) partInfo.get("ITEM_ID");
      // Transformation rows are deleted before the alternate itself, and then the component
      // transformation, if any, is set back to UNAPPROVED.
      deleteAlternatesTransformation(bomId, importCompId, transCompId, altItemId, "DELETE", null);

      deleteAlternateOfComponent(bomId, transCompId, alterPartNo, alterPartChange);
      try
      {
        Map bomCompTransformationMap = bomDao.selectTransformation(bomId, importCompId, transCompId);
        String bompCompTransformationId = (String) bomCompTransformationMap.get("TRANSFORMATION_ID");
        bomDao.updateTransformationStatus(bompCompTransformationId, "UNAPPROVED");
      }
      catch (EmptyResultDataAccessException ex )
      {
        logger.debug("Invalid Componente Part No/Rev", ex);
      }
    }
  }

  @Override
  public void updateAlternatesTransformation (String notes, String transformationId, String transformationStatus)
  {
    // Once a transformation is approved, its status and notes can no longer be changed here.
    if(!bomDao.isAltTransfromationAlreadyApproved(transformationId))
    {
      bomDao.updateAlternateTransformation(transformationId, transformationStatus, notes);
    }
  }

  @Override
  public void displayProcesTransformationUDV(String simpleView, String transaction)
  {
    this.displayProcesTransformationUDV(simpleView, transaction, null);
  }

  @Override
  public void displayProcesTransformationUDV(String simpleView, String transaction, String calledFrom)
  {
    // Calls that are neither component nor component alternate, including null, show no UDV.
    if (SoluminaConstants.COMPONENT.equals(calledFrom))
    {
      displayProcessTransformationForComponent(simpleView, transaction);
    }
    else if (SoluminaConstants.COMPONENT_ALTERNATE.equals(calledFrom))
    {
      displayProcessTransformationUDVForComponentAlternate(simpleView, transaction);
    }
  }

  protected void displayProcessTransformationUDVForComponentAlternate (String simpleView, String transaction)
  {
    String udvCaption = null;
    if ("Insert".equalsIgnoreCase(transaction))
    {
      udvCaption = LanguageUtils.getMessage("insert.component.alternate");
    }
    else if ("Update".equalsIgnoreCase(transaction))
    {
      udvCaption = LanguageUtils.getMessage("update.component.alternate");
    }
    else if ("InsUpdDel".equalsIgnoreCase(transaction))
    {
      udvCaption = LanguageUtils.getMessage("insert.update.delete.component.alternate");
    }
    else
    {
      // An unknown transaction gets a single blank space as caption instead of a message lookup.
      udvCaption = " ";
    }
    // Only an exact "Y", ignoring case, chooses the simple view; null or any other value shows the
    // full view.
    if (StringUtils.equalsIgnoreCase("Y", simpleView))
    {
      this.event.showUdv("MFI_2A198AFF1E8F4B5FA04692C7362B3D3C", transaction, udvCaption, null, null);
    }
    else
    {
      this.event.showUdv("MFI_46A21C8FC29C48359C8A2767CFDF0145", transaction, udvCaption, null, null);
    }
  }

   /**
    * Selects the component view and its caption from the transaction name.
    */
   protected void displayProcessTransformationForComponent(final String simpleView, final String transaction) {
      String udvCaption;

      // Transaction names are matched ignoring case. Any other value gets a blank caption of one
      // space.
      if ("Insert".equalsIgnoreCase(transaction)) {
         udvCaption = LanguageUtils.getMessage("insert.component");
      } else if ("Update".equalsIgnoreCase(transaction)) {
         udvCaption = LanguageUtils.getMessage("update.component");
      } else if ("InsUpdDel".equalsIgnoreCase(transaction)) {
         udvCaption = LanguageUtils.getMessage("insert.update.delete.component");
      } else {
         udvCaption = " ";
      }
      // "Y" in any case selects the simple view. Anything else, including null, selects the full
      // view.
      if (StringUtils.equalsIgnoreCase("Y", simpleView)) {
         event.showUdv("MFI_5EF989CF184549B8AC29962F4393C0DB", transaction, udvCaption, null, null);
      } else {
         event.showUdv("MFI_849746100F524E43886F645657ABB239", transaction, udvCaption, null, null);
      }

   }

   public List<Map<String, Object>> selectBomCompareDetail(final String bomId, final String bomCompId, final String bomLineId, final String refDes) {
      List<Map<String, Object>> returnList = bomDao.selectBomCompareDetail(bomId, bomCompId, bomLineId, refDes);
      // An empty result is replaced by one row with every column null, so callers always get at
      // least one row.
      if (returnList.isEmpty()) {
         Map<String, Object> returnMap = new HashMap<String, Object>();
         returnMap.put("LINE_NO", null);
         returnMap.put("PART_NO", null);
         returnMap.put("REF_DES", null);
         returnMap.put("FIND_NO", null);
         returnMap.put("QTY", null);
         returnMap.put("SERIAL_FLAG", null);
         returnMap.put("SPOOL_FLAG", null);
         returnMap.put("EFFECTIVITY_TYPE", null);
         returnMap.put("EFF_FROM", null);
         returnMap.put("EFF_THRU", null);
         returnMap.put("EFF_FROM_DATE", null);
         returnMap.put("EFF_THRU_DATE", null);
         returnMap.put("PHANTOM_KIT_FLAG", null);
         returnMap.put("LOT_FLAG", null);
         returnMap.put("ITEM_NOTES", null);
         returnMap.put("REF_DES_PREF_RANK", null);
         returnMap.put("UOM", null);
         returnMap.put("SECURITY_GROUP", null);
         returnMap.put("CONFIG_NAME", null);
         returnList.add(returnMap);
      }
      return returnList;
   }

   @SuppressWarnings("unchecked")
   public List<Map<String, Object>> selectMBOMReferenceDesignatorTab(final String bomId, final String transformedBomCompId, final String importedBomCompId,
         final String calledFrom, final String whereClause) {
      List resultList = new ArrayList();
      // These two maps are reused for every row. Each row overwrites all five keys, so a
      // comparison always sees only the current row's imported and transformed values.
      Map importedBomRefDes = new HashMap();
      Map transformedBomRefDes = new HashMap();
      List<Map<String, Object>> referenceDesignatorList =
            bomDao.selectMBOMReferenceDesignatorTab(bomId, "N", transformedBomCompId, importedBomCompId, whereClause);

      for (Map<String, Object> map : referenceDesignatorList) {
         // This call must run before the one below: it fills the two shared comparison maps and
         // sets CHANGES_APPLIED, and both are read when the transformation details and yield
         // message are built for this row.
         isImportedAndTransformedBomRefDesDifferenceExists(resultList, map, importedBomRefDes, transformedBomRefDes);
         getReferenceDesignatorTransformationDetails(map, importedBomRefDes, transformedBomRefDes, bomId, transformedBomCompId, importedBomCompId,
               (String) map.get("TRANSFORMED_REF_DES"), (String) map.get("IMPORTED_REF_DES"), calledFrom);
      }

      // No rows produce a single all-null row labelled LABELN, so the tab always has one row.
      if (resultList.isEmpty()) {
         initEmptyReferenceDesignatorResultset(resultList);
      }
      return resultList;
   }

   @SuppressWarnings("unchecked")
   protected void getReferenceDesignatorTransformationDetails(final Map map, final Map importedBomRefDes, final Map transformedBomRefDes, final String bomId,
         final String transformedBomCompId, final String importedBomCompId, final String transformedRefDes, final String importedRefDes,
         final String calledFrom) {
      String newNotes = "";
      String transformationId = "";
      String transformationStatus = "UNAPPROVED";
      Map transformationMap = new HashMap();
      try {
         // If no transformation record exists, this throws before the yield message is built. On
         // that path MSG is never set and a new transformation record is inserted instead.
         transformationMap = bomDao.selectRefDesTransformation(bomId, importedBomCompId, transformedBomCompId, importedRefDes, transformedRefDes);
         getYieldMessageForBomRefDes(map, importedBomRefDes, transformedBomRefDes);
         transformationId = (String) transformationMap.get("REF_DES_TRANSFORMATION_ID");
         newNotes = (String) transformationMap.get("NOTES");
         transformationStatus = (String) transformationMap.get("TRANSFORMATION_STATUS");
         map.put("REF_DES_TRANSFORMATION_ID", transformationId);
         map.put("NOTES", newNotes);
         map.put("TRANSFORMATION_STATUS", transformationStatus);
         map.put("UPDT_USERID", transformationMap.get("TRANSFORMED_BY"));
         map.put("TIME_STAMP", transformationMap.get("TRANSFORMED_ON"));
      } catch (EmptyResultDataAccessException ex) {
         logger.debug(ex.getMessage(), ex);
         insertRefDesTransformationDetails(map, bomId, transformedBomCompId, importedBomCompId, importedRefDes, transformedRefDes, newNotes, calledFrom);
      }

      // Prior approval is copied only when the imported and transformed values match and the
      // caller is "BIS_BOM". The maps still hold this row's values, filled just before.
      if (importedBomRefDes.equals(transformedBomRefDes) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM")) {
         copyPriorRefDesApprovalStatus(bomId, transformedBomCompId, transformedRefDes);
      }

   }

   /**
    * Builds the row's MSG from its change label and any preference rank difference.
    */
   @SuppressWarnings("unchecked")
   protected void getYieldMessageForBomRefDes(final Map map, final Map importedBom, final Map transformedBom) {
      String changeStatus = (String) map.get("CHANGES_APPLIED");
      String yieldMessage = null;
      boolean showMessage = false;
      // The transformed designator is preferred. The imported one is used when the transformed
      // value is null or empty.
      String refDes = StringUtils.defaultIfEmpty((String) transformedBom.get("REF_DES"), (String) importedBom.get("REF_DES"));

      if ("LABELP".equals(changeStatus)) {
         showMessage = true;
         yieldMessage = message.buildUnformattedMessage("", "MFI_AD9EBF220A234252AB40B420CA285890", refDes, false);
      } else if ("LABELM".equals(changeStatus)) {
         showMessage = true;
         yieldMessage = message.buildUnformattedMessage("", "MFI_48EAD201EF4A4AB484FA7004E43AE601", refDes, false);
      } else {
         yieldMessage = message.buildUnformattedMessage("", "MFI_79C24593C1024F2CA708E66B80DB63B4", refDes, false);
         // Ranks arrive as any Number type, so they are compared by the helper rather than with
         // equals on the column values.
         Number impRefDesRank = (Number) importedBom.get("REF_DES_PREF_RANK");
         Number transRefDesRank = (Number) transformedBom.get("REF_DES_PREF_RANK");
         if (!isImportedPriorityAndTransformedAreEqual(impRefDesRank, transRefDesRank)) {
            showMessage = true;
            // The rank difference is added after a CR LF to the base message. A null rank is shown
            // as "Empty".
            yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n", "MFI_C2779FA6930740139B50EBABC0A53A9D", "Ref Des Rank",
                  impRefDesRank != null ? impRefDesRank.toString() : "Empty", transRefDesRank != null ? transRefDesRank.toString() : "Empty", false);
         }
      }
      if (!showMessage) {
         yieldMessage = message.buildUnformattedMessage("", "MFI_79C24593C1024F2CA708E66B80DB63B4", refDes, false);
      }
      // MSG is null unless a label or a rank difference made the message worth showing.
      map.put("MSG", showMessage ? yieldMessage : null);
   }

   @SuppressWarnings("unchecked")
   protected void getYieldMessageForBomConfig(final Map map, final Map importedBom, final Map transformedBom) {
      String changeStatus = (String) map.get("CHANGES_APPLIED");
      String yieldMessage = null;
      boolean showMessage = false;
      String transformedConfigName = (String) transformedBom.get("CONFIG_NAME");
      String importedConfigName = (String) importedBom.get("CONFIG_NAME");

      // Only LABELP and LABELM produce a message. LABELP names the transformed configuration and
      // LABELM the imported one. Every other status leaves MSG null.
      if ("LABELP".equals(changeStatus)) {
         showMessage = true;
         yieldMessage = message.buildUnformattedMessage("", "MFI_0D059AFF93FA41CC88C63A52B6664559", transformedConfigName, false);
      } else if ("LABELM".equals(changeStatus)) {
         showMessage = true;
         yieldMessage = message.buildUnformattedMessage("", "MFI_F66929218F6D450EB51EB4173D1A2D56", importedConfigName, false);
      }

      map.put("MSG", showMessage ? yieldMessage : null);
   }

   /**
    * Creates a transformation record for a row that has none and copies its identity into the row.
    */
   @SuppressWarnings("unchecked")
   protected void insertRefDesTransformationDetails(final Map map, final String bomId, final String transformedBomCompId, final String importedBomCompId,
         final String importedRefDes, final String transformedRefDes, final String notes, final String calledFrom) {
      // Every insert draws a new sequence value, so each call that reaches this point uses up one
      // id.
      String refDesTransId = soluminaSequence.nextStringValue();
      String userName = ContextUtil.getUsername();
      String transformationStatus = getTransformationStatusToBeInserted(bomId);
      bomDao.insertRefDesTransformationDetails(refDesTransId, bomId, transformedBomCompId, importedBomCompId, importedRefDes, transformedRefDes,
            transformationStatus, notes, "INSERTED", userName, calledFrom);
      map.put("REF_DES_TRANSFORMATION_ID", refDesTransId);
      map.put("NOTES", notes);
      // The row always shows PENCIL_MARK here. The status written to the database comes from
      // getTransformationStatusToBeInserted and can differ.
      map.put("TRANSFORMATION_STATUS", "PENCIL_MARK");
      map.put("UPDT_USERID", userName);
      map.put("TIME_STAMP", new java.util.Date());
   }

   @SuppressWarnings("unchecked")
   protected void isImportedAndTransformedBomRefDesDifferenceExists(final List resultList, final Map map, final Map importedBomRefDes,
         final Map transformedBomRefDes) {
      getImportedAndTransformedBomRefDes(map, importedBomRefDes, transformedBomRefDes);
      // Map equality compares all five keys, including BOM_ID and BOM_COMP_ID. A difference in any
      // of them, not just REF_DES, sends the row to the change-label path.
      if (importedBomRefDes.equals(transformedBomRefDes)) {
         map.put("CHANGES_APPLIED", "LABELN");
      } else {
         getChangeStatusLabel(map, importedBomRefDes, transformedBomRefDes, "REF_DES");
      }
      // SECURITY_GROUP is set to an empty string on every real row. The placeholder row uses null
      // instead.
      map.put("SECURITY_GROUP", "");
      resultList.add(map);
   }

   @SuppressWarnings("unchecked")
   protected void getImportedAndTransformedBomRefDes(final Map map, final Map importedBomRefDes, final Map transformedBomRefDes) {
      // The source keys must match the column names of the row map exactly, as spelled here. A key
      // that is not present yields null, and null then takes part in the equality test.
      transformedBomRefDes.put("BOM_ID", map.get("TRANSFORMED_BOM_ID"));
      transformedBomRefDes.put("REF_DES", map.get("TRANSFORMED_REF_DES"));
      transformedBomRefDes.put("BOM_COMP_ID", map.get("TRANSFORMED_BOM_COMP_ID"));
      transformedBomRefDes.put("REF_DES_QTY", map.get("TRANFORMED_REF_DES_QTY"));
      transformedBomRefDes.put("REF_DES_PREF_RANK", map.get("TRANSFOMRED_REF_DES_PREF_RANK"));
      importedBomRefDes.put("BOM_ID", map.get("IMPORTED_BOM_ID"));
      importedBomRefDes.put("REF_DES", map.get("IMPORTED_REF_DES"));
      importedBomRefDes.put("BOM_COMP_ID", map.get("IMPORTED_BOM_COMP_ID"));
      importedBomRefDes.put("REF_DES_QTY", map.get("IMPORTED_REF_DES_QTY"));
      importedBomRefDes.put("REF_DES_PREF_RANK", map.get("IMPORTED_REF_DES_PREF_RANK"));
   }

   @SuppressWarnings("unchecked")
   protected void initEmptyReferenceDesignatorResultset(final List resultList) {
      Map map = new HashMap();
      map.put("CHANGES_APPLIED", "LABELN");
      map.put("REF_DES_TRANSFORMATION_ID", null);
      map.put("TRANSFORMATION_STATUS", null);
      map.put("NOTES", null);
      map.put("MSG", null);
      map.put("TRANSFORMED_BOM_ID", null);
      map.put("TRANSFORMED_BOM_COMP_ID", null);
      map.put("TRANSFORMED_REF_DES", null);
      map.put("TRANFORMED_REF_DES_QTY", null);
      map.put("TRANSFOMRED_REF_DES_PREF_RANK", null);
      map.put("IMPORTED_BOM_ID", null);
      map.put("IMPORTED_BOM_COMP_ID", null);
      map.put("IMPORTED_REF_DES", null);
      map.put("IMPORTED_REF_DES_QTY", null);
      map.put("IMPORTED_REF_DES_PREF_RANK", null);
      map.put("DISPLAY_REF_DES", null);
      map.put("DISPLAY_REF_DES_QTY", null);
      map.put("UPDT_USERID", null);
      map.put("TIME_STAMP", null);
      map.put("SECURITY_GROUP", null);
      resultList.add(map);
   }

   /**
    * Copies one imported designator onto a transformed component, then raises the quantity if
    * needed and marks the transformation records.
    */
   public void copyCompRefDes(final String refDesTransId, final String bomId, final String transformBomComponentId, final String importedBomComponentId,
         final String refDesId, final String refDesQty, final String refDesPrefRank, final String notes, final String compTransId) {
      // TransformedBomComponentId cannot be empty
      validateTransformedBomCompId(transformBomComponentId);

      // A designator is copied only if it is absent from the transformed component and present on
      // the imported one. Otherwise the call changes nothing apart from the check below.
      boolean okToCopyRefDes =
            !bomDao.transformedRefDesExistForComp(bomId, transformBomComponentId, refDesId) && bomDao.importedRefDesExistForComp(bomId, transformBomComponentId, refDesId);
      // Raise an error if the parent component is a phantom kit.
      checkComponentPhantomKitFlag(bomId, transformBomComponentId);
      if (okToCopyRefDes) {
         Number parentQuantity = bomDao.selectComponentQuantity(bomId, transformBomComponentId);
         // Copy reference designators from Imported BOM components
         bomDao.copyCompRefDes(bomId, transformBomComponentId, refDesId, refDesQty, refDesPrefRank);
         // Adjust qty if parent quantity is less than reference designator sum
         Number referenceDesignatorQuantitySum = bomDao.selectComponentReferenceDesignatorQtySum(transformBomComponentId, bomId);
         // The component quantity is raised to the designator sum but never lowered. For example,
         // with parent quantity 2 and a designator sum of 3, the component quantity becomes 3.
         // With a sum of 1 it stays 2.
         if (referenceDesignatorQuantitySum.doubleValue() > parentQuantity.doubleValue()) {
            bomDao.updateComponentQty(referenceDesignatorQuantitySum, transformBomComponentId, bomId);
         }

         // The transformation record is updated before the component status, and both end up
         // UNAPPROVED.
         updateRefDesTransfromation(refDesTransId, "UNAPPROVED", "COPIED", notes);
         // Update BOM component transformation status
         bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
      }

   }

   /**
    * Raises an error when the component is flagged as a phantom kit.
    */
   protected void checkComponentPhantomKitFlag(final String bomId, final String transformBomComponentId) {
      if (StringUtils.equalsIgnoreCase(bomDao.selectMBomCompPhantomKit(transformBomComponentId, bomId), "Y")) {
         message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D");
      }
   }

   /**
    * Raises an error when the transformed component id is null or empty.
    */
   protected void validateTransformedBomCompId(final String transformBomComponentId) {
      if (StringUtils.isEmpty(transformBomComponentId)) {
         message.raiseError("MFI_AE5A661E737B423AB31E52F84C1AB3DE");
      }
   }

   public void updateCompReferenceDesignator(final String bomComponentId, final String refDesTransId, final String referenceDesignator,
         final Number referenceDesignatorQuantity, final Number referenceDesignatorPreferenceRank, final String parentBomNumber,
         final String parentManufacturingBomChange, final String bomId, final String partNo, final String partChange, final String compTransId, final String notes) {
      // Use the Part Number and Part Change to retrieve the item id of the desired component.
      String itemId = itemDao.selectItemId(partNo, partChange);

      updateComponentReferenceDesignator(bomComponentId, referenceDesignator, referenceDesignatorQuantity, referenceDesignatorPreferenceRank, parentBomNumber,
            parentManufacturingBomChange, itemId, bomId);
      // Any edit to a designator resets its transformation and its component to UNAPPROVED.
      updateRefDesTransfromation(refDesTransId, "UNAPPROVED", "UPDATED", notes);
      // Update BOM component transformation status
      bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
   }

   public void deleteTransformedReferenceDesignator(final String refDesTransId, final String bomComponentId, final String referenceDesignator,
         final String parentBomNumber, final String parentManufacturingBomChange, final String bomId, final String compTransId) {
      int isDel;

      // An empty or null designator makes this method do nothing, not even the component status
      // update.
      if (!StringUtils.isEmpty(referenceDesignator)) {
         deleteComponentReferenceDesignator(bomComponentId, referenceDesignator, parentBomNumber, parentManufacturingBomChange, bomId, null);
         isDel = bomDao.deleteRefDesTransfromation(refDesTransId);
         // A return of 0 means no transformation row was removed. The record is then kept and
         // marked DELETED with status UNAPPROVED.
         if (isDel == 0) {
            updateRefDesTransfromation(refDesTransId, "UNAPPROVED", "DELETED", null);
         }
         // Update BOM component transformation status
         bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
      }

   }

   public void updateRefDesTransfromation(final String refDesTransId, final String transStatus, final String lastAction, final String notes) {
      // An "APPROVED" status is skipped when the record is already approved. Any other status is
      // always written.
      if (!transStatus.equals("APPROVED") || !bomDao.isRefDesTransfromationAlreadyApproved(refDesTransId)) {
         bomDao.updateRefDesTransfromation(refDesTransId, transStatus, lastAction, notes);
      }

   }

   public void insertComponentReferenceDesignator(final String transBomComponentId, final String referenceDesignator, final Number referenceDesignatorQuantity,
         final Number referenceDesignatorPreferenceRank, final String parentBomNumber, final String parentManufacturingBomChange, final String bomId,
         final String calledFrom, final String partNo, final String partChange, final String compTransId, final String importedBomComponentId, final String notes) {
      // Use the Part Number and Part Change to retrieve the item id of the desired component.
      String itemId = itemDao.selectItemId(partNo, partChange);

      insertComponentReferenceDesignator(transBomComponentId, referenceDesignator, referenceDesignatorQuantity, referenceDesignatorPreferenceRank,
            parentBomNumber, parentManufacturingBomChange, itemId, bomId, calledFrom);
      // The transformation record is written after the designator itself, so the lookup above sees
      // the current pair.
      insertUpdateRefDesTransformation(transBomComponentId, referenceDesignator, bomId, importedBomComponentId, notes);
      // Update BOM component transformation status
      bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
   }

   protected void insertUpdateRefDesTransformation(final String transBomComponentId, final String referenceDesignator, final String bomId,
         final String importedBomComponentId, final String notes) {
      String refDesTransId = bomDao.selectRefDesTransformationId(bomId, importedBomComponentId, transBomComponentId, referenceDesignator);
      // An existing transformation for this BOM, component pair and designator is reused and
      // marked COPIED. Otherwise a new one is inserted with no imported designator and "Current"
      // as the caller.
      if (StringUtils.isNotEmpty(refDesTransId)) {
         bomDao.updateRefDesTransfromation(refDesTransId, "UNAPPROVED", "COPIED", notes);
      } else {
         bomDao.insertRefDesTransformationDetails(soluminaSequence.nextStringValue(), bomId, transBomComponentId, importedBomComponentId, null,
               referenceDesignator, "UNAPPROVED", notes, "INSERTED", ContextUtil.getUsername(), "Current");
      }

   }

   public List<Map<String, Object>> selectMBOMConfigurationTab(final String bomId, final String transformedBomCompId, final String importedBomCompId,
         final String calledFrom, final String whereClause) {
      List resultList = new ArrayList();
      Map importedBomConfig = new HashMap();
      Map transformedBomConfig = new HashMap();
      List<Map<String, Object>> configurationList =
            bomDao.selectMBOMConfigurationTab(bomId, "N", transformedBomCompId, importedBomCompId, whereClause);

      for (Map<String, Object> map : configurationList) {
         isImportedAndTransformedBomConfigDifferenceExists(resultList, map, importedBomConfig, transformedBomConfig);
         getConfigurationTransformationDetails(map, importedBomConfig, transformedBomConfig, bomId, transformedBomCompId, importedBomCompId,
               (String) map.get("TRANSFORMED_CONFIG_ID"), (String) map.get("IMPORTED_CONFIG_ID"), calledFrom);
      }

      // Same single placeholder row as the reference designator tab when there is nothing to show.
      if (resultList.isEmpty()) {
         initEmptyConfigurationResultset(resultList);
      }
      return resultList;
   }

   @SuppressWarnings("unchecked")
   protected void getConfigurationTransformationDetails(final Map map, final Map importedBomConfig, final Map transformedBomConfig, final String bomId,
         final String transformedBomCompId, final String importedBomCompId, final String transformedConfigId, final String importedConfigId, final String calledFrom) {
      String newNotes = "";
      String transformationId = "";
      String transformationStatus = "UNAPPROVED";
      Map transformationMap = new HashMap();

      try {
         transformationMap = bomDao.selectConfigTransformation(bomId, importedBomCompId, transformedBomCompId, importedConfigId, transformedConfigId);
         getYieldMessageForBomConfig(map, importedBomConfig, transformedBomConfig);
         transformationId = (String) transformationMap.get("CONFIG_TRANSFORMATION_ID");
         newNotes = (String) transformationMap.get("NOTES");
         transformationStatus = (String) transformationMap.get("TRANSFORMATION_STATUS");
         map.put("CONFIG_TRANSFORMATION_ID", transformationId);
         map.put("NOTES", newNotes);
         map.put("TRANSFORMATION_STATUS", transformationStatus);
         map.put("UPDT_USERID", transformationMap.get("TRANSFORMED_BY"));
         map.put("TIME_STAMP", transformationMap.get("TRANSFORMED_ON"));
      } catch (EmptyResultDataAccessException ex) {
         logger.debug(ex.getMessage(), ex);
         insertConfigTransformationDetails(map, bomId, transformedBomCompId, importedBomCompId, importedConfigId, transformedConfigId, newNotes, calledFrom);
      }

      if (importedBomConfig.equals(transformedBomConfig) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM")) {
         copyPriorConfigApprovalStatus(bomId, transformedBomCompId, transformedConfigId);
      }
   }

   @SuppressWarnings("unchecked")
   protected void isImportedAndTransformedBomConfigDifferenceExists(final List resultList, final Map map, final Map importedBomConfig, final Map transformedBomConfig) {
      getImportedAndTransformedBomConfig(map, importedBomConfig, transformedBomConfig);
      // Equality covers every key the config helper puts in both maps. Any difference sends the
      // row to the change-label path.
      if (importedBomConfig.equals(transformedBomConfig)) {
         map.put("CHANGES_APPLIED", "LABELN");
      } else {
         getChangeStatusLabel(map, importedBomConfig, transformedBomConfig, "CONFIG_ID");
      }
      // Same as the reference designator path: a blank security group on each real row.
      map.put("SECURITY_GROUP", "");
      resultList.add(map);
   }

	/**
	 * Splits one combined transformation row into the transformed and imported halves, mapping
	 * each TRANSFORMED_* or IMPORTED_* key to the plain key. Both output maps are filled in place.
	 * A key missing from the row becomes a null value.
	 */
	protected void getImportedAndTransformedBomConfig(Map transfConfigRS, Map importedBomConfig, Map transformedBomConfig){
		transformedBomConfig.put("BOM_ID",transfConfigRS.get("TRANSFORMED_BOM_ID"));
		transformedBomConfig.put("CONFIG_ID",transfConfigRS.get("TRANSFORMED_CONFIG_ID"));
		transformedBomConfig.put("CONFIG_NAME",transfConfigRS.get("TRANSFORMED_CONFIG_NAME"));
		transformedBomConfig.put("CONFIG_DESC",transfConfigRS.get("TRANSFORMED_CONFIG_DESC"));
		transformedBomConfig.put("BOM_COMP_ID",transfConfigRS.get("TRANSFORMED_BOM_COMP_ID"));
		
		importedBomConfig.put("BOM_ID",transfConfigRS.get("IMPORTED_BOM_ID"));
		importedBomConfig.put("CONFIG_ID",transfConfigRS.get("IMPORTED_CONFIG_ID"));
		importedBomConfig.put("CONFIG_NAME",transfConfigRS.get("IMPORTED_CONFIG_NAME"));
		importedBomConfig.put("CONFIG_DESC",transfConfigRS.get("IMPORTED_CONFIG_DESC"));
		importedBomConfig.put("BOM_COMP_ID",transfConfigRS.get("IMPORTED_BOM_COMP_ID"));
	}

	/**
	 * Appends one row with every expected column key present and null, so callers and the client
	 * see a complete column set even when there is no data.
	 */
	protected void initEmptyConfigurationResultset(List resultRS){
		Map configRS = new HashMap();
		// This is the only column given a non-null default.
		configRS.put("CHANGES_APPLIED","LABELN");
		
		configRS.put("CONFIG_TRANSFORMATION_ID",null);
		configRS.put("TRANSFORMATION_STATUS",null);
		configRS.put("NOTES",null); 
		configRS.put("TRANSFORMED_BOM_ID",null);
		configRS.put("TRANSFORMED_BOM_COMP_ID",null);
		configRS.put("TRANSFORMED_CONFIG_ID",null);
		configRS.put("TRANSFORMED_CONFIG_NAME",null);
		configRS.put("TRANSFORMED_CONFIG_DESC",null);
		
		configRS.put("IMPORTED_BOM_ID",null);
		configRS.put("IMPORTED_BOM_COMP_ID",null);
		configRS.put("IMPORTED_CONFIG_ID",null);
		configRS.put("IMPORTED_CONFIG_NAME",null);
		configRS.put("IMPORTED_CONFIG_DESC",null);
		
		configRS.put("DISPLAY_CONFIG_ID",null);
		configRS.put("DISPLAY_CONFIG_NAME",null);
		configRS.put("DISPLAY_CONFIG_DESC",null);
		
		configRS.put("UPDT_USERID",null);
		configRS.put("TIME_STAMP",null);
		configRS.put("MSG",null);
		configRS.put("SECURITY_GROUP",null);
		
		resultRS.add(configRS);
	}

	/**
	 * Inserts one configuration transformation row and fills configRs with the values shown to the
	 * caller. configRs must be non-null and is changed in place.
	 */
	protected void insertConfigTransformationDetails(Map configRs, String bomId, String transfromedBomCompId, 
				String importedBomCompId, String importedConfigId, String configId, String notes, String calledFrom){
		
		// Each call draws a new id from the shared sequence, so repeated calls never reuse an id
		// even for the same BOM and component.
		String configTransId = soluminaSequence.nextStringValue();
		String userName = ContextUtil.getUsername();
		String transformationStatus = getTransformationStatusToBeInserted(bomId);
		// The database row gets the computed approval status with last action INSERTED, while the
		// caller's map below is given its own status value, so the two can differ.
		bomDao.insertConfigTransformationDetails(configTransId, bomId, transfromedBomCompId, importedBomCompId, importedConfigId, configId, transformationStatus, notes, "INSERTED", userName, calledFrom);
		configRs.put("CONFIG_TRANSFORMATION_ID",configTransId);
		configRs.put("NOTES",notes);
		configRs.put("TRANSFORMATION_STATUS","PENCIL_MARK");
		configRs.put("UPDT_USERID", userName);
		configRs.put("TIME_STAMP", new Date());
		
	}

	/**
	 * Decides whether a newly inserted transformation starts out approved or needs approval.
	 */
	protected String getTransformationStatusToBeInserted(String bomId){
		String bomStatus = bomDao.selectMBomStatus(bomId);
		// This reads from the current user context, so the same BOM can get a different status
		// depending on who runs the transformation.
		String bisCompleteTransormations = (String)SoluminaContextHolder.getUserContext().get("BIS_COMPLETE_TRANSFORMATIONS");
		// The status is APPROVED when the user context flag BIS_COMPLETE_TRANSFORMATIONS is "Y"
		// (any case) or the MBOM status is COMPLETE. Otherwise it is UNAPPROVED. For example, flag
		// null and status "IN PROGRESS" gives UNAPPROVED, while flag "y" with any status gives
		// APPROVED.
		return (!"Y".equalsIgnoreCase(bisCompleteTransormations) && !SoluminaUtils.stringEquals(bomStatus,"COMPLETE"))?"UNAPPROVED":"APPROVED";
	}

	/**
	 * Save the MBOM component configuration and mark its transformation unapproved
	 */
	public void insertMBOMCompConfiguration(String bomId, String transfromedBomCompId, String importedBomCompId, String importedConfigId, String bomNumber,String bomChange,String compTransId, String notes) {
		// The configuration is saved before the statuses are touched. If the insert fails, the
		// component status is not reset to UNAPPROVED.
		insertMBOMConfiguration(bomId, transfromedBomCompId, importedConfigId, bomNumber, bomChange);
		// Changing the component's configurations makes the component transformation need approval
		// again.
		bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
		insertUpdateConfigTransformation(bomId, transfromedBomCompId, importedBomCompId, importedConfigId, notes);
	}

	/**
	 * Update the existing configuration transformation as copied, or insert a new one
	 */
	protected void insertUpdateConfigTransformation(String bomId, String transfromedBomCompId, String importedBomCompId, String importedConfigId, String notes){
		// A transformation already recorded for this BOM, imported component and imported
		// configuration is reused and marked COPIED. A new row is inserted only when none exists.
		String configTransId = bomDao.selectConfigTransformationId(bomId, importedBomCompId, importedConfigId);
		if(StringUtils.isNotEmpty(configTransId)) {
			bomDao.updateConfigTransfromation(configTransId, "UNAPPROVED", "COPIED", notes);
		} else {
			// A throwaway map is passed because only the database row matters here. The imported
			// config id slot gets null and the imported configuration id is stored as the config
			// id.
			insertConfigTransformationDetails(new HashMap(), bomId, transfromedBomCompId, importedBomCompId, null, importedConfigId, notes, "Current");
		}
	};

	/**
	 * Update the configuration transformation, unless it is to be approved and already is
	 */
	public void updateConfigTransfromation(String configTransId, String transformationStatus,String lastAction,String notes){
		// An APPROVED update is dropped when the transformation is already approved, so an
		// approved row is not rewritten with new notes or action. Any other status is always
		// written. A null transformationStatus throws NullPointerException here.
		if(!(transformationStatus.equals("APPROVED") && bomDao.isConfigTransfromationAlreadyApproved(configTransId))){
			bomDao.updateConfigTransfromation(configTransId, transformationStatus, lastAction, notes);
		}
	}

	/**
	 * Delete the MBOM Configuration. 
	 */
	public void deleteTransformedConfiguration(String configTransId, String bomComponentId,String configId, String bomId, String compTransId){
		// An empty or null configId skips every step, including the component status reset, so
		// nothing is deleted or marked.
		if(!StringUtils.isEmpty( configId)){
			deleteMBOMConfiguration(bomId, bomComponentId, configId);
			// Delete the configuration transformation details; if none were removed, mark them deleted instead.
			int isDel = bomDao.deleteConfigTransfromation(configTransId);
			// A zero count from the delete means no row was removed. The transformation is then
			// kept and marked DELETED and UNAPPROVED, so the removal of the configuration still
			// leaves a record.
			if(isDel==0){
				bomDao.updateConfigTransfromation(configTransId, "UNAPPROVED", "DELETED", null);
			}
			// Any configuration removal sends the component transformation back to UNAPPROVED, so
			// it has to be approved again.
			bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
		}
	}

	/**
	 * Copy the MBOM Configuration 
	 */
	public void copyCompConfig(String configTransId, String updateBomId, String bomNumber, String bomChange, String bomCompId, String configId, String notes, String compTransId){
		// Configuration not yet on the component && Configuration Exists in imported BOM 
		boolean okToCopyConfig = (	!bomDao.isBOMComponentConfigExist(updateBomId, bomCompId, configId) && 
									bomDao.importedConfigExists(updateBomId, bomCompId, configId)) ? true : false;
		// The empty-configId check runs after both DAO lookups, so those lookups still run when
		// configId is empty.
		if(okToCopyConfig && !StringUtils.isEmpty( configId)){
			insertMBOMConfiguration(updateBomId, bomCompId, configId, bomNumber, bomChange);
			// A missing transformation id still lets the copy proceed; only the transformation
			// record update is skipped.
			if(!StringUtils.isEmpty( configTransId)){
				updateConfigTransfromation(configTransId, "UNAPPROVED", "COPIED", notes);
			}
			// The component status is reset only when a copy actually happened.
			bomDao.updateTransformationStatus(compTransId, "UNAPPROVED");
		}
	}

	/**
	 * Returns the current time under MBOM_REV_DATE, converted by SoluminaUtils for the client's
	 * time zone rather than the server's.
	 */
	public Map<String, Object> getClientSpecificCurrentTimeStamp() {
		Map returnMap = new HashMap();
		returnMap.put("MBOM_REV_DATE", SoluminaUtils.getAssembleTimezoneDate(new Date()));
		return returnMap;

	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * @param mBomDao the mBomDao to set
	 */
	public void setBomDao(IBomDao mBomDao) {
		this.bomDao = mBomDao;
	}

	/**
	 * @param bomToBomCompareDao the bomToBomCompareDao to set
	 */
	public void setBomToBomCompareDao(IBomToBomCompareDao bomToBomCompareDao) {
		this.bomToBomCompareDao = bomToBomCompareDao;
	}

	/**
	 * @param itemDao the itemDao to set
	 */
	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * @param wrapUtils the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	/**
	 * @param soluminaSequence the soluminaSequence to set
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * @param item the item to set
	 */
	public void setItem(IItem item) {
		this.item = item;
	}

	/**
	 * @param planOfd the planOfd to set
	 */
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	/**
	 * @param publisher the publisher to set
	 */
	public void setPublisher(SoluminaEventPublisher publisher) {
		this.publisher = publisher;
	}

	/**
	 * @param dateUtils the dateUtils to set
	 */
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	/**
	 * @param bomNumberGenerator the bomNumberGenerator to set
	 */
	public void setBomNumberGenerator(IAutoNumberGenerator bomNumberGenerator) {
		this.bomNumberGenerator = bomNumberGenerator;
	}

	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	/**
	 * @param planDao the planDao to set
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * @param queue the queue to set
	 */
	public void setQueue(IQueue queue) {
		this.queue = queue;
	}

	/**
	 * @param logger the logger to set
	 */
	public void setLogger(Log logger) {
		this.logger = logger;
	}

	/**
	 * @param stepDao
	 *            the stepDao to set
	 */
	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	/**
	 * @param bomEff
	 *            the bomEff to set
	 */
	public void setBomEff(IBomLevelEffectivity bomEff) {
		this.bomEff = bomEff;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	/**
	 * @param taskDao
	 *            the taskDao to set
	 */
	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	/**
	 * @param privilege
	 *            the privilege to set
	 */
	public void setPrivilege(IUser privilege) {
		this.privilege = privilege;
	}

	/**
	 * @param workFlowDao
	 *            the workFlowDao to set
	 */
	public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
		this.workFlowDao = workFlowDao;
	}

	/**
	 * @param communicationDao
	 *            the communicationDao to set
	 */
	public void setCommunicationDao(ICommunicationDao communicationDao) {
		this.communicationDao = communicationDao;
	}

	/**
	 * @param inspectionPlanDao
	 *            the inspectionPlanDao to set
	 */
	public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
		this.inspectionPlanDao = inspectionPlanDao;
	}

	/**
	 * @param orderDao
	 *            the orderDao to set
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	/**
	 * @param releasePackageDao
	 *            the releasePackageDao to set
	 */
	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	/**
	 * @param changeRequestDao
	 *            the changeRequestDao to set
	 */
	public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
		this.changeRequestDao = changeRequestDao;
	}

	/**
	 * @param partApplicationDao
	 *            the partApplicationDao to set
	 */
	public void setPartApplicationDao(ItemApplicationDao partApplicationDao) {
		this.partApplicationDao = partApplicationDao;
	}

	/**
	 * @param workPackageDao
	 *            the workPackageDao to set
	 */
	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}

	/**
	 * @param slideDao
	 *            the slideDao to set
	 */
	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}

	/**
	 * @param parse
	 *            the parse to set
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}

	/**
	 * @param globalConfigurationsDao
	 *            the globalConfigurationsDao to set
	 */
	public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;
	}

	/**
	 * @param documentTypeDao
	 *            the documentTypeDao to set
	 */
	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}

	/**
	 * @param changeRequestHelper
	 *            the changeRequestHelper to set
	 */
	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
		this.changeRequestHelper = changeRequestHelper;
	}

	/**
	 * @param changeRequest
	 *            the changeRequest to set
	 */
	public void setChangeRequest(IChangeRequest changeRequest) {
		this.changeRequest = changeRequest;
	}

	public IPlan getPlan() {
		return plan;
	}

	public void setPlan(IPlan plan) {
		this.plan = plan;
	}

	/**
	 * @param operationDataCollection
	 *            the operationDataCollection to set
	 */
	public void setOperationDataCollection(IOperationDataCollection operationDataCollection) {
		this.operationDataCollection = operationDataCollection;
	}

	/**
	 * @param dataCollection
	 *            the dataCollection to set
	 */
	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

	/**
	 * @param bomOutbound
	 *            the bomOutbound to set
	 */
	public void setBomOutbound(IBomOutbound bomOutbound) {
		this.bomOutbound = bomOutbound;
	}

	/**
	 * @param orderDetails
	 *            the orderDetails to set
	 */
	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

}
