package com.alvotor.solumina.sfqa.application.impl;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Disposition logic for discrepancies, including the preparation and display of
 * the component serial and lot user-defined views, with the parameter and title
 * selection that depends on the component's flags.
 */
public class DispositionImpl implements IDisposition {

	private IMessage message = null;
	protected final Log logger = LogFactory.getLog(DispositionImpl.class);
	private IDiscrepancyDao discrepancyDao;
	private IEvent event = null;
	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
	private static final String SERIAL_FLAG = "SERIAL_FLAG";
	private static final String LOT_FLAG = "LOT_FLAG";
	private static final String INSERT = "Insert";
	private static final String UPDATE = "Update";
	private static final String CFLAGS = "CFLAGS";
	private static final String INSUPDDEL = "InsUpdDel";
	private static final String Y = "Y";
	private static final String COMPONENTSERIALFLAG = "COMPONENTSERIALFLAG";
	private static final String COMPONENTLOTFLAG = "COMPONENTLOTFLAG";
	private static final String INSTALLED = "INSTALLED";
	private static final String INSERT_LOT_SERIAL = "INSERT_LOT_SERIAL";

	/**
	 * Shows the UDV used to identify the discrepancy component, scrolling to
	 * the component lot/serial label first.
	 *
	 * @param parameters
	 *            Parameters for UDV, extended with the current block and tag
	 * @param newUdvId
	 *            UDV to show instead of the default one, if given
	 * @param discrepancyInstType
	 *            Discrepancy instruction type
	 * @param blockId
	 *            Current Block Id
	 * @param orderId
	 *            Order Id
	 * @return always false
	 */
	boolean showUdvToIdentifyComponent(StringBuffer parameters,
			String newUdvId, String discrepancyInstType, String blockId,
			String orderId) {
		boolean showCompleteBlockUdv = false;
		// This appends to the caller's buffer, so the caller's parameters keep CURRENT_BLOCK and
		// the tag after the call. For example, "A=1" becomes
		// "A=1,CURRENT_BLOCK=<blockId>,@Tag=COMP_PART_NO".
		parameters.append(",CURRENT_BLOCK=").append(blockId)
				.append(",@Tag=").append("COMP_PART_NO");
		// The scroll is issued before the UDV is shown, on every path.
		event.scrollTo("LabelComponentLotSerial", "Top");
		// An explicit newUdvId overrides both built-in choices. Null and "" both count as not
		// given.
		if (StringUtils.isEmpty(newUdvId)) {
			// The instruction type is compared without case, so "sqa" also selects this UDV.
			if (StringUtils.equalsIgnoreCase(discrepancyInstType, "SQA")) {
				event.showUdv("MFI_12B8E1C8B8794B108F74A1AE572BB25D",
						INSERT, null, null, parameters.toString());
			} else {
				String udvId = "MFI_1010693";
				// Without an order a different UDV is used
				if (StringUtils.isEmpty(orderId) || orderId == null) {
					udvId = "MFI_1729";
				}
				// Only this path passes a localized title and an upper-cased transaction name. The
				// other two paths pass "Insert" with no title.
				event.showUdv(udvId, StringUtils.upperCase(INSERT),
						LanguageUtils.getMessage("insert.discrepancy.item.component"),
						null, parameters.toString());
			}
		} else {
			event.showUdv(newUdvId, INSERT, null, null, parameters.toString());
		}
		// The flag is never changed, so this method always returns false.
		return showCompleteBlockUdv;
	}

	/**
	 * @param discrepancyId
	 *            Id for Discrepancy to insert serial number
	 * @param discrepancyLineNumber
	 *            Line Number on Discrepancy
	 * @param partNumber
	 *            Part Number
	 * @param partChange
	 *            Part Number Revision
	 * @param itemId
	 *            Item Id
	 * @param referenceDesignator
	 *            Reference Designator
	 * @param sqlTransaction
	 *            Insert, Update, or Delete
	 * @param parentLotNumber
	 *            Parent Lot Number
	 * @param parentSerialNumber
	 *            Parent Serial Number
	 * @param serialNumber
	 *            Serial Number
	 * @param lotNumber
	 *            Lot Number
	 * @param affectedQuantity
	 *            Affected Quantity
	 * @param ucfDiscrepancyComponentSerialVch1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch1)
	 * @param ucfDiscrepancyComponentSerialVch2
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch2)
	 * @param ucfDiscrepancyComponentSerialVch3
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch3)
	 * @param ucfDiscrepancyComponentSerialVch4
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch4)
	 * @param ucfDiscrepancyComponentSerialVch5
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch5)
	 * @param ucfDiscrepancyComponentSerialFlag1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_flag1)
	 * @param ucfDiscrepancyComponentSerialDate1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_date1)
	 * @param ucfDiscrepancyComponentSerialNumber1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_number1)
	 * @param ucfDiscrepancyComponentSrlVch6
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch6)
	 * @param ucfDiscrepancyComponentSrlVch7
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch7)
	 * @param ucfDiscrepancyComponentSrlVch8
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch8)
	 * @param ucfDiscrepancyComponentSrlVch9
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch9)
	 * @param ucfDiscrepancyComponentSrlVch10
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch10)
	 * @param ucfDiscrepancyComponentSrlVch11
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch11)
	 * @param ucfDiscrepancyComponentSrlVch12
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch12)
	 * @param ucfDiscrepancyComponentSrlVch13
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch13)
	 * @param ucfDiscrepancyComponentSrlVch14
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch14)
	 * @param ucfDiscrepancyComponentSrlVch15
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch15)
	 * @param ucfDiscrepancyComponentSrlNumber2
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num2)
	 * @param ucfDiscrepancyComponentSrlNumber3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num3)
	 * @param ucfDiscrepancyComponentSrlNumber4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num4)
	 * @param ucfDiscrepancyComponentSrlNumber5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num5)
	 * @param ucfDiscrepancyComponentSrlDate2
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date2)
	 * @param ucfDiscrepancyComponentSrlDate3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date3)
	 * @param ucfDiscrepancyComponentSrlDate4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date4)
	 * @param ucfDiscrepancyComponentSrlDate5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date5)
	 * @param ucfDiscrepancyComponentSrlFlag2
	 *            DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg2)
	 * @param ucfDiscrepancyComponentSrlFlag3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg3)
	 * @param ucfDiscrepancyComponentSrlFlag4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg4)
	 * @param ucfDiscrepancyComponentSrlFlag5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg5)
	 * @param ucfDiscrepancyComponentSrlVch2551
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2551)
	 * @param ucfDiscrepancyComponentSrlVch2552
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2552)
	 * @param ucfDiscrepancyComponentSrlVch2553
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2553)
	 * @param ucfDiscrepancyComponentSrlVch40001
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch40001)
	 * @param ucfDiscrepancyComponentSrlVch40002
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch40002)
	 *            @param partDataCollectionId PartDataCollectionId
	 * @param blockId
	 *            Current Block Id
	 */
	@Deprecated
	public void getSerialPreIu(String discrepancyId,
			Number discrepancyLineNumber, String partNumber, String partChange,
			String itemId, String referenceDesignator, String sqlTransaction,
			String parentLotNumber, String parentSerialNumber,
			String serialNumber, String lotNumber, Number affectedQuantity,
			String ucfDiscrepancyComponentSerialVch1,
			String ucfDiscrepancyComponentSerialVch2,
			String ucfDiscrepancyComponentSerialVch3,
			String ucfDiscrepancyComponentSerialVch4,
			String ucfDiscrepancyComponentSerialVch5,
			String ucfDiscrepancyComponentSerialFlag1,
			Date ucfDiscrepancyComponentSerialDate1,
			Number ucfDiscrepancyComponentSerialNumber1,
			String ucfDiscrepancyComponentSrlVch6,
			String ucfDiscrepancyComponentSrlVch7,
			String ucfDiscrepancyComponentSrlVch8,
			String ucfDiscrepancyComponentSrlVch9,
			String ucfDiscrepancyComponentSrlVch10,
			String ucfDiscrepancyComponentSrlVch11,
			String ucfDiscrepancyComponentSrlVch12,
			String ucfDiscrepancyComponentSrlVch13,
			String ucfDiscrepancyComponentSrlVch14,
			String ucfDiscrepancyComponentSrlVch15,
			Number ucfDiscrepancyComponentSrlNumber2,
			Number ucfDiscrepancyComponentSrlNumber3,
			Number ucfDiscrepancyComponentSrlNumber4,
			Number ucfDiscrepancyComponentSrlNumber5,
			Date ucfDiscrepancyComponentSrlDate2,
			Date ucfDiscrepancyComponentSrlDate3,
			Date ucfDiscrepancyComponentSrlDate4,
			Date ucfDiscrepancyComponentSrlDate5,
			String ucfDiscrepancyComponentSrlFlag2,
			String ucfDiscrepancyComponentSrlFlag3,
			String ucfDiscrepancyComponentSrlFlag4,
			String ucfDiscrepancyComponentSrlFlag5,
			String ucfDiscrepancyComponentSrlVch2551,
			String ucfDiscrepancyComponentSrlVch2552,
			String ucfDiscrepancyComponentSrlVch2553,
			String ucfDiscrepancyComponentSrlVch40001,
			String ucfDiscrepancyComponentSrlVch40002,
			String partDataCollectionId, String blockId) {
		// This deprecated overload keeps only the discrepancy id, line number, part, change, item,
		// reference designator, affected quantity, part data collection id and block id. It always
		// forwards "Insert" as the transaction, whatever sqlTransaction holds. It drops the lot,
		// serial, parent and user-column values and passes a null tag. Because the tag is null,
		// the INSERT_LOT_SERIAL error branches cannot fire through this path.
		getSerialPreIu(discrepancyId, discrepancyLineNumber, partNumber,
				partChange, itemId, referenceDesignator,
				"Insert",
				null, null, null, null, affectedQuantity, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null,
				null, null, null, null, partDataCollectionId,
				blockId, null);

	}

	/**
	 * Logic to check the dependencies for the UDV to select the Serial Numbers
	 * applied to each instance of a component.
	 *
	 *
	 * @param discrepancyId
	 *            Id for Discrepancy to insert serial number
	 * @param discrepancyLineNumber
	 *            Line Number on Discrepancy
	 * @param partNumber
	 *            Part Number
	 * @param partChange
	 *            Part Number Revision
	 * @param itemId
	 *            Item Id
	 * @param referenceDesignator
	 *            Reference Designator
	 * @param sqlTransaction
	 *            Insert, Update, or Delete
	 * @param parentLotNumber
	 *            Parent Lot Number
	 * @param parentSerialNumber
	 *            Parent Serial Number
	 * @param serialNumber
	 *            Serial Number
	 * @param lotNumber
	 *            Lot Number
	 * @param affectedQuantity
	 *            Affected Quantity
	 * @param ucfDiscrepancyComponentSerialVch1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch1)
	 * @param ucfDiscrepancyComponentSerialVch2
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch2)
	 * @param ucfDiscrepancyComponentSerialVch3
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch3)
	 * @param ucfDiscrepancyComponentSerialVch4
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch4)
	 * @param ucfDiscrepancyComponentSerialVch5
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch5)
	 * @param ucfDiscrepancyComponentSerialFlag1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_flag1)
	 * @param ucfDiscrepancyComponentSerialDate1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_date1)
	 * @param ucfDiscrepancyComponentSerialNumber1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_number1)
	 * @param ucfDiscrepancyComponentSrlVch6
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch6)
	 * @param ucfDiscrepancyComponentSrlVch7
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch7)
	 * @param ucfDiscrepancyComponentSrlVch8
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch8)
	 * @param ucfDiscrepancyComponentSrlVch9
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch9)
	 * @param ucfDiscrepancyComponentSrlVch10
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch10)
	 * @param ucfDiscrepancyComponentSrlVch11
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch11)
	 * @param ucfDiscrepancyComponentSrlVch12
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch12)
	 * @param ucfDiscrepancyComponentSrlVch13
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch13)
	 * @param ucfDiscrepancyComponentSrlVch14
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch14)
	 * @param ucfDiscrepancyComponentSrlVch15
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch15)
	 * @param ucfDiscrepancyComponentSrlNumber2
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num2)
	 * @param ucfDiscrepancyComponentSrlNumber3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num3)
	 * @param ucfDiscrepancyComponentSrlNumber4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num4)
	 * @param ucfDiscrepancyComponentSrlNumber5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num5)
	 * @param ucfDiscrepancyComponentSrlDate2
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date2)
	 * @param ucfDiscrepancyComponentSrlDate3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date3)
	 * @param ucfDiscrepancyComponentSrlDate4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date4)
	 * @param ucfDiscrepancyComponentSrlDate5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date5)
	 * @param ucfDiscrepancyComponentSrlFlag2
	 *            DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg2)
	 * @param ucfDiscrepancyComponentSrlFlag3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg3)
	 * @param ucfDiscrepancyComponentSrlFlag4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg4)
	 * @param ucfDiscrepancyComponentSrlFlag5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg5)
	 * @param ucfDiscrepancyComponentSrlVch2551
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2551)
	 * @param ucfDiscrepancyComponentSrlVch2552
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2552)
	 * @param ucfDiscrepancyComponentSrlVch2553
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2553)
	 * @param ucfDiscrepancyComponentSrlVch40001
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch40001)
	 * @param ucfDiscrepancyComponentSrlVch40002
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch40002)
	 *            @param partDataCollectionId partDataCollectionid
	 * @param blockId
	 *            Current Block Id
	 * @param tag the tag
	 */
	@Override
	public void getSerialPreIu(String discrepancyId,
			Number discrepancyLineNumber, String partNumber, String partChange,
			String itemId, String referenceDesignator, String sqlTransaction,
			String parentLotNumber, String parentSerialNumber,
			String serialNumber, String lotNumber, Number affectedQuantity,
			String ucfDiscrepancyComponentSerialVch1,
			String ucfDiscrepancyComponentSerialVch2,
			String ucfDiscrepancyComponentSerialVch3,
			String ucfDiscrepancyComponentSerialVch4,
			String ucfDiscrepancyComponentSerialVch5,
			String ucfDiscrepancyComponentSerialFlag1,
			Date ucfDiscrepancyComponentSerialDate1,
			Number ucfDiscrepancyComponentSerialNumber1,
			String ucfDiscrepancyComponentSrlVch6,
			String ucfDiscrepancyComponentSrlVch7,
			String ucfDiscrepancyComponentSrlVch8,
			String ucfDiscrepancyComponentSrlVch9,
			String ucfDiscrepancyComponentSrlVch10,
			String ucfDiscrepancyComponentSrlVch11,
			String ucfDiscrepancyComponentSrlVch12,
			String ucfDiscrepancyComponentSrlVch13,
			String ucfDiscrepancyComponentSrlVch14,
			String ucfDiscrepancyComponentSrlVch15,
			Number ucfDiscrepancyComponentSrlNumber2,
			Number ucfDiscrepancyComponentSrlNumber3,
			Number ucfDiscrepancyComponentSrlNumber4,
			Number ucfDiscrepancyComponentSrlNumber5,
			Date ucfDiscrepancyComponentSrlDate2,
			Date ucfDiscrepancyComponentSrlDate3,
			Date ucfDiscrepancyComponentSrlDate4,
			Date ucfDiscrepancyComponentSrlDate5,
			String ucfDiscrepancyComponentSrlFlag2,
			String ucfDiscrepancyComponentSrlFlag3,
			String ucfDiscrepancyComponentSrlFlag4,
			String ucfDiscrepancyComponentSrlFlag5,
			String ucfDiscrepancyComponentSrlVch2551,
			String ucfDiscrepancyComponentSrlVch2552,
			String ucfDiscrepancyComponentSrlVch2553,
			String ucfDiscrepancyComponentSrlVch40001,
			String ucfDiscrepancyComponentSrlVch40002,
			String partDataCollectionId, String blockId, String tag) {

		final DispositionImplDTO dtoObject = getDiscDTO(
				discrepancyId, discrepancyLineNumber, partNumber, partChange,
				itemId, referenceDesignator, sqlTransaction,
				parentLotNumber, parentSerialNumber, serialNumber, lotNumber,
				affectedQuantity, partDataCollectionId, blockId, tag, "N");
		final DiscrepancyComponentUcfObjects ucfObjects = getUcfObjects(
				ucfDiscrepancyComponentSerialVch1,
				ucfDiscrepancyComponentSerialVch2,
				ucfDiscrepancyComponentSerialVch3,
				ucfDiscrepancyComponentSerialVch4,
				ucfDiscrepancyComponentSerialVch5,
				ucfDiscrepancyComponentSerialFlag1,
				ucfDiscrepancyComponentSerialDate1,
				ucfDiscrepancyComponentSerialNumber1,
				ucfDiscrepancyComponentSrlVch6,
				ucfDiscrepancyComponentSrlVch7,
				ucfDiscrepancyComponentSrlVch8,
				ucfDiscrepancyComponentSrlVch9,
				ucfDiscrepancyComponentSrlVch10,
				ucfDiscrepancyComponentSrlVch11,
				ucfDiscrepancyComponentSrlVch12,
				ucfDiscrepancyComponentSrlVch13,
				ucfDiscrepancyComponentSrlVch14,
				ucfDiscrepancyComponentSrlVch15,
				ucfDiscrepancyComponentSrlNumber2,
				ucfDiscrepancyComponentSrlNumber3,
				ucfDiscrepancyComponentSrlNumber4,
				ucfDiscrepancyComponentSrlNumber5,
				ucfDiscrepancyComponentSrlDate2,
				ucfDiscrepancyComponentSrlDate3,
				ucfDiscrepancyComponentSrlDate4,
				ucfDiscrepancyComponentSrlDate5,
				ucfDiscrepancyComponentSrlFlag2,
				ucfDiscrepancyComponentSrlFlag3,
				ucfDiscrepancyComponentSrlFlag4,
				ucfDiscrepancyComponentSrlFlag5,
				ucfDiscrepancyComponentSrlVch2551,
				ucfDiscrepancyComponentSrlVch2552,
				ucfDiscrepancyComponentSrlVch2553,
				ucfDiscrepancyComponentSrlVch40001,
				ucfDiscrepancyComponentSrlVch40002);
		final Map<String, String> localVariablesMap = new HashMap<String, String>();
		final ShowUdvRelatedParametersDTO udvParams = new ShowUdvRelatedParametersDTO();

		// This check runs first, so a line that may not be changed stops before any component
		// lookup or UDV work.
		circularDependencyLeaf6.checkChangeOk(
				dtoObject.getDiscrepancyId(), dtoObject.getDiscrepancyLineNumber());

		// Retrieve Item Information
		final Map discrepancyItemMap = discrepancyDao.selectDiscrepancyComponentItemDescription(
				dtoObject.getDiscrepancyId(),
				dtoObject.getDiscrepancyLineNumber());

		// Validate if Lot/Serial Tracking can be performed for the
		// Discrepancy Line Status.
		circularDependencyLeaf6.validateComponentLotSerial(
				dtoObject.getDiscrepancyId(),
				dtoObject.getDiscrepancyLineNumber(),
				discrepancyItemMap.get("DISC_LINE_STATUS")
						.toString());

		// Get Discrepancy Component and associated Bom Object Information
		setDiscrepancyComponentInformation(
				dtoObject,
				udvParams,
				localVariablesMap);

		// Don't allow an update if SQL transaction is Update and
		// ComponentSerialFlag is Serial (fails only with update because Lot
		// tracking can be updated)
		raiseErrorWhenComponentFlagIsSerialForSqlTransactionUpdate(
				dtoObject.getSqlTransaction(),
				localVariablesMap.get(COMPONENTSERIALFLAG));

		// UDV id, title and hidden fields depend on whether the component is installed
		setUdvParametersBasedOnInstalledStatusOfDiscComponent(
				dtoObject,
				udvParams,
				discrepancyItemMap,
				localVariablesMap
				);

		// UDV parameters
		udvParams.setParameters(getParameters(
				dtoObject,
				udvParams,
				discrepancyItemMap,
				localVariablesMap,
				ucfObjects));

		// Show the UDV when the component is lot or serial tracked
		showUdvWhenDiscComponentIsNotNoneControl(
				dtoObject, udvParams, localVariablesMap);

	}

	/**
	 * Shows the UDV only when the component is serial or lot tracked. If neither flag is "Y",
	 * nothing is shown here. That covers the installed case that already went to
	 * showCompleteTabUDV, and the not-installed case with no tracking and a tag other than
	 * INSERT_LOT_SERIAL.
	 */
	protected void showUdvWhenDiscComponentIsNotNoneControl(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map<String,String> localVariablesMap) {
		if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTSERIALFLAG), Y)
				|| StringUtils.equalsIgnoreCase(
						localVariablesMap.get(COMPONENTLOTFLAG),
						Y)) {

			event.showUdv(
					udvParams.getUdvId(),
					dtoObject.getSqlTransaction(),
					udvParams.getTitle(),
					udvParams.getHide(),
					udvParams.getParameters());
		}
	}

	protected void setUdvParametersBasedOnInstalledStatusOfDiscComponent(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map discrepancyItemMap,
			Map<String,String> localVariablesMap) {
		// Only an installed value of "Y", compared without case, takes the installed path.
		// isPartInstalled returns "Y" when CFLAGS is null or equals 1.
		if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(INSTALLED), Y)) {
			// set Udv params when discrepancy component is installed
			setUdvParametersWhenComponentIsInstalled(dtoObject, udvParams, discrepancyItemMap, localVariablesMap);
		} else {
			setUdvParametersWhenComponentIsNotInstalled(dtoObject, udvParams, localVariablesMap);
		}
	}

	/**
	 * Copies the component's serial and lot flags and its installed state into localVariablesMap
	 * for the later steps. Flags are stored as returned and may be null. A null flag never equals
	 * "Y", so it is treated as not tracked. When no component row exists, error MFI_1062 is raised
	 * instead of filling the map.
	 */
	protected void setDiscrepancyComponentInformation(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map<String,String> localVariablesMap) {
		try {
			final Map discrepancyComponentMap = discrepancyDao.selectDiscrepancyComponentInformation(
							dtoObject.getDiscrepancyId(),
							dtoObject.getDiscrepancyLineNumber(),
							dtoObject.getPartDataCollectionId(),
							dtoObject.getItemId(),
							isReworkHoldExistWithRedispositionUnits(dtoObject.getDiscrepancyId(), dtoObject.getDiscrepancyLineNumber()));

			// The later branching reads these three keys, so they must be set before any UDV
			// parameters are chosen.
			localVariablesMap.put(COMPONENTSERIALFLAG, (String) discrepancyComponentMap
					.get(SERIAL_FLAG));
			localVariablesMap.put(COMPONENTLOTFLAG, (String) discrepancyComponentMap.get(LOT_FLAG));
			localVariablesMap.put(INSTALLED, isPartInstalled(discrepancyComponentMap));

		} catch (final EmptyResultDataAccessException exception) {
			// The missing-row exception is logged at debug level before the user-facing error is
			// raised.
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_1062");
		}
	}

	protected void setUdvParametersWhenComponentIsNotInstalled(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map<String,String> localVariablesMap) {
		// Both flags are tested together first. A component with both flags "Y" would otherwise
		// match the serial-only branch and get that UDV instead of MFI_2149.
		if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTSERIALFLAG), Y)
				&& StringUtils.equalsIgnoreCase(
						localVariablesMap.get(COMPONENTLOTFLAG), Y)) {
			udvParams.setUdvId("MFI_2149");
			setTitleForSerialNoDiscComponent(dtoObject, udvParams);
			setHideParameterWhenComponentLotAndSerialIsYes(udvParams);
		} else if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTSERIALFLAG), Y)) {
			udvParams.setUdvId("MFI_504696B23CC340B48B2CF381C9921D69");
			setTitleForSerialNoDiscComponent(dtoObject, udvParams);
			setHideParameterWhenComponentSerialFlagIsYes(udvParams);
		} else if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTLOTFLAG), Y)) {
			udvParams.setUdvId("MFI_1969");
			setTitleForLotNoDiscComponent(dtoObject, udvParams);
			setHideParameterWhenComponentLotFlagIsYes(udvParams);
		} else if (StringUtils.equalsIgnoreCase(INSERT_LOT_SERIAL,
				dtoObject.getTag())) {
			// If None Tracking.
			message.raiseError("MFI_56640");
		}
	}

	protected void setUdvParametersWhenComponentIsInstalled(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map discrepancyItemMap,
			Map<String,String> localVariablesMap) {
		// Every tracked installed component uses this one UDV. Only the title and hidden fields
		// vary with the flags.
		udvParams.setUdvId("MFI_1010788");
		// The serial flag wins over the lot flag. A component with both flags "Y" is handled as
		// serial here.
		if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTSERIALFLAG), Y)) {
			setTitleForSerialNoDiscComponent(dtoObject, udvParams);
			setHideParameterWhenCompSerialFlagIsYes(udvParams);
		} else if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTLOTFLAG), Y)) {
			setTitleForLotNoDiscComponent(dtoObject, udvParams);
			// The hidden fields follow the discrepancy item's own flags, not the component's.
			setHideParameterAsPerDiscItemSerialAndLotFlag(
					udvParams, discrepancyItemMap);
		} else if (StringUtils.equalsIgnoreCase(INSERT_LOT_SERIAL,
				dtoObject.getTag())) {
			// If None tracking for BOM Component
			message.raiseError("MFI_56640");
		} else {
			// With no tracking and a tag other than INSERT_LOT_SERIAL, this opens the complete tab
			// UDV. The later showUdv step is then skipped, because neither component flag is "Y".
			showCompleteTabUDV(
					dtoObject.getDiscrepancyId(),
					dtoObject.getDiscrepancyLineNumber(),
					dtoObject.getBlockId(),
					null);

		}
	}

	/**
	 * Lot-only component that is not installed: the serial number field is hidden.
	 */
	protected void setHideParameterWhenComponentLotFlagIsYes(
			ShowUdvRelatedParametersDTO udvParams) {
		// Component Lot is Yes
		udvParams.setHide("SERIAL_NO");
		// The numeric prefix in each trace message marks which hide branch set the values.
		logger.trace("7 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Serial-only component that is not installed: affected quantity is hidden.
	 */
	protected void setHideParameterWhenComponentSerialFlagIsYes(
			ShowUdvRelatedParametersDTO udvParams) {
		// Component Serial is Yes
		udvParams.setHide("AFFECTED_QTY");
		logger.trace("6 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Lot and serial component that is not installed: only affected quantity is hidden, so lot,
	 * serial and parent fields stay visible.
	 */
	protected void setHideParameterWhenComponentLotAndSerialIsYes(
			ShowUdvRelatedParametersDTO udvParams) {

		udvParams.setHide("AFFECTED_QTY");
		logger.trace("5 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());

	}

	/**
	 * Serial-tracked installed component: the lot, parent and quantity fields are hidden, leaving
	 * the serial number.
	 */
	protected void setHideParameterWhenCompSerialFlagIsYes(
			ShowUdvRelatedParametersDTO udvParams) {
		// Component Serial is Yes
		udvParams.setHide("LOT_NO,PARENT_LOT_NO,PARENT_SERIAL_NO,AFFECTED_QTY");
		logger.trace("1 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * The title follows the transaction name, compared without case. Any other value, including
	 * null, gives a single-space title.
	 */
	protected void setTitleForLotNoDiscComponent(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams) {
		String udvCaption;
		// Component Lot is Yes
		// set title LOT_NO
		if (INSERT.equalsIgnoreCase(dtoObject.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("insert.lot.no.for.discrepancy.component");

		} else if (UPDATE.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("update.lot.no.for.discrepancy.component");
		} else if (INSUPDDEL.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("insert.update.delete.lot.no.for.discrepancy.component");
		} else {
			udvCaption = " ";
		}
		udvParams.setTitle(udvCaption);
	}

	/**
	 * Uses the same transaction-to-title rule as the lot title, but with the serial message keys.
	 * Any other value gives a single-space title.
	 */
	protected void setTitleForSerialNoDiscComponent(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams) {
		String udvCaption;
		if (INSERT.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("insert.serial.no.for.discrepancy.component");
		} else if (UPDATE.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {

			udvCaption = LanguageUtils
					.getMessage("update.serial.no.for.discrepancy.component");

		} else if (INSUPDDEL.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("insert.update.delete.serial.no.for.discrepancy.component");

		} else {
			udvCaption = " ";
		}
		udvParams.setTitle(udvCaption);
	}

	protected void setHideParameterAsPerDiscItemSerialAndLotFlag(ShowUdvRelatedParametersDTO udvParams,
			Map discrepancyItemMap) {
		// Both SERIAL_FLAG and LOT_FLAG are read with toString(), so the item map must hold
		// non-null values for them. The serial flag is checked before the lot flag.
		if (StringUtils.equalsIgnoreCase(
				discrepancyItemMap.get(SERIAL_FLAG).toString(), Y)) {
			setHideParamterForSerialNoParentLotNoAndLogTrace(udvParams);
		} else if (StringUtils.equalsIgnoreCase(discrepancyItemMap
				.get(LOT_FLAG).toString(), Y)) {
			setHideParameterForSerialNoParentSerialNoAndLogTrace(udvParams);
		} else {
			setHideParameterForSerialNoParentSerialNoParentLotNoAndLogTrace(udvParams);
		}
	}

	/**
	 * Installed lot component whose item is neither serial nor lot tracked: the serial and both
	 * parent fields are hidden.
	 */
	protected void setHideParameterForSerialNoParentSerialNoParentLotNoAndLogTrace(ShowUdvRelatedParametersDTO udvParams) {
		udvParams.setHide("SERIAL_NO,PARENT_SERIAL_NO,PARENT_LOT_NO");
		logger.trace("4 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Installed lot component whose item is lot tracked: the serial and parent serial fields are
	 * hidden, leaving the parent lot.
	 */
	protected void setHideParameterForSerialNoParentSerialNoAndLogTrace(ShowUdvRelatedParametersDTO udvParams) {
		udvParams.setHide("SERIAL_NO,PARENT_SERIAL_NO");
		logger.trace("3 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Installed lot component whose item is serial tracked: the serial and parent lot fields are
	 * hidden, leaving the parent serial.
	 */
	protected void setHideParamterForSerialNoParentLotNoAndLogTrace(ShowUdvRelatedParametersDTO udvParams) {
		udvParams.setHide("SERIAL_NO,PARENT_LOT_NO");
		logger.trace("2 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Serial-tracked components cannot be updated, but lot-tracked ones can. Insert and InsUpdDel
	 * pass for both.
	 */
	protected void raiseErrorWhenComponentFlagIsSerialForSqlTransactionUpdate(
			String sqlTransaction,
			String componentSerialFlag) {
		if (StringUtils.equalsIgnoreCase(componentSerialFlag, Y)
				&& StringUtils.equalsIgnoreCase(sqlTransaction,
						UPDATE)) {
			message.raiseError("MFI_1029");
		}
	}

	/**
	 * Returns "Y" when CFLAGS is absent or equals 1, and "N" for any other number. For example,
	 * CFLAGS 1 gives "Y", CFLAGS 2 gives "N", and a null CFLAGS gives "Y". The value is cast to
	 * Number, so a CFLAGS of another type fails here.
	 */
	protected String isPartInstalled(final Map discrepancyComponentMap) {
		return discrepancyComponentMap
				.get(CFLAGS) != null
				&& ((Number) discrepancyComponentMap
						.get(CFLAGS))
						.intValue() != 1 ? "N" : "Y";
	}
}
