package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.domain.dao.DAO;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomImpl implements IBom {

	private IBomDao bomDao = null;

	private IBomToBomCompareDao bomToBomCompareDao = null;

	private IMessage message = null;

	private IValidator validator = null;

	private IItem item = null;

	private IItemDao itemDao = null;

	private IEvent event = null;

	private IWrapUtils wrapUtils = null;

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	private IPlanOfd planOfd = null;

	private SoluminaEventPublisher publisher = null;

	private ItemApplicationDao partApplicationDao = null;

	private IDateUtils dateUtils = null;

	private IAutoNumberGenerator bomNumberGenerator = null;

	protected Log logger = LogFactory.getLog(BomImpl.class);

	private IParameters parameters = null;

	private IPlanDao planDao = null;

	private IOrderDao orderDao = null;

	private IQueue queue = null;

	private IStepDao stepDao = null;

	private ITask task = null;

	@Reference
	public IBomLevelEffectivity bomEff = null;

	private ITaskDao taskDao = null;

	protected IUser privilege = null;

	private IWorkFlowDao workFlowDao = null;

	private ICommunicationDao communicationDao = null;

	private static final String lf = "\n";

	private IInspectionPlanDao inspectionPlanDao = null;

	private IReleasePackageDao releasePackageDao = null;

	private IChangeRequestDao changeRequestDao = null;

	@Reference
	private IPlan plan = null;

	private IWorkPackageDao workPackageDao = null;

	private IGlobalConfigurationDao globalConfigurationsDao = null;

	private IDocumentTypeDao documentTypeDao = null;

	private IChangeRequestHelper changeRequestHelper = null;

	@Reference
	private IStep step = null;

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

}
