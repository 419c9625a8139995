package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.reporting.supplier.SupplierService;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sffnd.dao.IUserWorkCenterDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.ISupplier;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.ISupplierDao;
import com.alvotor.solumina.sfsqa.dao.IUserSupplierDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Supplier operations: supplier records, contacts, item-supplier links, attachments, holds and
 * capabilities. Each overload chain ends in its longest signature, and shorter forms pass null for
 * the fields they do not take.
 */
public class SupplierImpl extends BaseSoluminaApplication implements ISupplier {
	/**
	 * Standard logging facility.
	 */
	private Log logger = LogFactory.getLog(this.getClass());

	private ISupplierDao supplierDao = null;

	private IItemOwnerDao itemOwnerDao = null;

	private IFile file = null;

	private IItemDao itemDao = null;

	private IInspectionItemDao inspectionItemDao = null;

	private IInspectionOrderHold inspectionOrderHold = null;

	private IEvent event = null;

	private IParse parse = null;

	/* user dao instance used to get the users with the supplier flag enabled */
	private IUserDao userDao = null;

	/* user supplier dao instance used to insert user supplier records */
	private IUserSupplierDao userSupplierDao = null;

	/* supplier reporting service instance */
	private SupplierService supplierService = null;

	/* user work center dao instance used to insert user work center records */
	private IUserWorkCenterDao userWorkCenterDao = null;

	private IInspectionOrderDao inspectionOrderDao = null;

	/**
	 * Creates a supplier.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierName
	 *            the supplier name.
	 * @param address
	 *            the address.
	 * @param city
	 *            the city.
	 * @param state
	 *            the state.
	 * @param zipCode
	 *            the zip code.
	 * @param countryCode
	 *            the country code.
	 * @param supplierType
	 *            the supplier type.
	 * @param stopWork
	 *            the stop work type.
	 * @param supplierRatingTimeFrame
	 *            the supplier rating time frame.
	 * @param purchasedPartFlag
	 *            the purchased part flag.
	 */
	public void insertSupplier(String supplierCode, String supplierName, String address, String city, String state, String zipCode, String countryCode,
			String supplierType, String stopWork, Number supplierRatingTimeFrame, String purchasedPartFlag) {

		// A null status is forwarded unchanged.
		this.insertSupplier(supplierCode, supplierName, address, city, state, zipCode, countryCode, supplierType, stopWork, supplierRatingTimeFrame,
				purchasedPartFlag, null);
	}

	/**
	 * Creates a supplier.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierName
	 *            the supplier name.
	 * @param address
	 *            the address.
	 * @param city
	 *            the city.
	 * @param state
	 *            the state.
	 * @param zipCode
	 *            the zip code.
	 * @param countryCode
	 *            the country code.
	 * @param supplierType
	 *            the supplier type.
	 * @param stopWork
	 *            the stop work type.
	 * @param supplierRatingTimeFrame
	 *            the supplier rating time frame.
	 * @param purchasedPartFlag
	 *            the purchased part flag.
	 * @param status
	 *            the status.
	 */
	public void insertSupplier(String supplierCode, String supplierName, String address, String city, String state, String zipCode, String countryCode,
			String supplierType, String stopWork, Number supplierRatingTimeFrame, String purchasedPartFlag, String status) {

		// Passes the status and null for every user-defined field and the company ID.
		this.insertSupplier(supplierCode, supplierName, address, city, state, zipCode, countryCode, supplierType, stopWork, supplierRatingTimeFrame,
				purchasedPartFlag, status, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Creates a supplier.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierName
	 *            the supplier name.
	 * @param address
	 *            the address.
	 * @param city
	 *            the city.
	 * @param state
	 *            the state.
	 * @param zipCode
	 *            the zip code.
	 * @param countryCode
	 *            the country code.
	 * @param supplierCategory
	 *            the supplier category.
	 * @param stopWork
	 *            the stop work type.
	 * @param supplierRatingTimeFrame
	 *            the supplier rating time frame.
	 * @param purchasedPartFlag
	 *            the purchased part flag.
	 * @param status
	 *            the status.
	 * @param ucfOwnerVch1
	 *            the ucf owner vch1.
	 * @param ucfOwnerVch2
	 *            the ucf owner vch2.
	 * @param ucfOwnerVch3
	 *            the ucf owner vch3.
	 * @param ucfOwnerVch4
	 *            the ucf owner vch4.
	 * @param ucfOwnerVch5
	 *            the ucf owner vch5.
	 * @param ucfOwnerVch6
	 *            the ucf owner vch6.
	 * @param ucfOwnerVch7
	 *            the ucf owner vch7.
	 * @param ucfOwnerVch8
	 *            the ucf owner vch8.
	 * @param ucfOwnerVch9
	 *            the ucf owner vch9.
	 * @param ucfOwnerVch10
	 *            the ucf owner vch10.
	 * @param ucfOwnerVch11
	 *            the ucf owner vch11.
	 * @param ucfOwnerVch12
	 *            the ucf owner vch12.
	 * @param ucfOwnerVch13
	 *            the ucf owner vch13.
	 * @param ucfOwnerVch14
	 *            the ucf owner vch14.
	 * @param ucfOwnerVch15
	 *            the ucf owner vch15.
	 * @param ucfOwnerNumber1
	 *            the ucf owner number1.
	 * @param ucfOwnerNumber2
	 *            the ucf owner number2.
	 * @param ucfOwnerNumber3
	 *            the ucf owner number3.
	 * @param ucfOwnerNumber4
	 *            the ucf owner number4.
	 * @param ucfOwnerNumber5
	 *            the ucf owner number5.
	 * @param ucfOwnerDate1
	 *            the ucf owner date1.
	 * @param ucfOwnerDate2
	 *            the ucf owner date2.
	 * @param ucfOwnerDate3
	 *            the ucf owner date3.
	 * @param ucfOwnerDate4
	 *            the ucf owner date4.
	 * @param ucfOwnerDate5
	 *            the ucf owner date5.
	 * @param ucfOwnerFlag1
	 *            the ucf owner flag1.
	 * @param ucfOwnerFlag2
	 *            the ucf owner flag2.
	 * @param ucfOwnerFlag3
	 *            the ucf owner flag3.
	 * @param ucfOwnerFlag4
	 *            the ucf owner flag4.
	 * @param ucfOwnerFlag5
	 *            the ucf owner flag5.
	 * @param ucfOwnerVch2551
	 *            the ucf owner vch255 1.
	 * @param ucfOwnerVch2552
	 *            the ucf owner vch255 2.
	 * @param ucfOwnerVch2553
	 *            the ucf owner vch255 3.
	 * @param ucfOwnerVch40001
	 *            the ucf owner vch4000 1.
	 * @param ucfOwnerVch40002
	 *            the ucf owner vch4000 2.
	 */
	public void insertSupplier(String supplierCode, String supplierName, String address, String city, String state, String zipCode, String countryCode,
			String supplierCategory, String stopWork, Number supplierRatingTimeFrame, String purchasedPartFlag, String status, String ucfOwnerVch1,
			String ucfOwnerVch2, String ucfOwnerVch3, String ucfOwnerVch4, String ucfOwnerVch5, String ucfOwnerVch6, String ucfOwnerVch7, String ucfOwnerVch8,
			String ucfOwnerVch9, String ucfOwnerVch10, String ucfOwnerVch11, String ucfOwnerVch12, String ucfOwnerVch13, String ucfOwnerVch14, String ucfOwnerVch15,
			Number ucfOwnerNumber1, Number ucfOwnerNumber2, Number ucfOwnerNumber3, Number ucfOwnerNumber4, Number ucfOwnerNumber5, Date ucfOwnerDate1,
			Date ucfOwnerDate2, Date ucfOwnerDate3, Date ucfOwnerDate4, Date ucfOwnerDate5, String ucfOwnerFlag1, String ucfOwnerFlag2, String ucfOwnerFlag3,
			String ucfOwnerFlag4, String ucfOwnerFlag5, String ucfOwnerVch2551, String ucfOwnerVch2552, String ucfOwnerVch2553, String ucfOwnerVch40001,
			String ucfOwnerVch40002) {

		// The ucfOwner values fill the ucfSupplier positions of the full overload. A null
		// companyId is replaced by the default there.
		this.insertSupplier(supplierCode, supplierName, address, city, state, zipCode, countryCode, supplierCategory, stopWork, supplierRatingTimeFrame,
				purchasedPartFlag, status, ucfOwnerVch1, ucfOwnerVch2, ucfOwnerVch3, ucfOwnerVch4, ucfOwnerVch5, ucfOwnerVch6, ucfOwnerVch7, ucfOwnerVch8,
				ucfOwnerVch9, ucfOwnerVch10, ucfOwnerVch11, ucfOwnerVch12, ucfOwnerVch13, ucfOwnerVch14, ucfOwnerVch15, ucfOwnerNumber1, ucfOwnerNumber2,
				ucfOwnerNumber3, ucfOwnerNumber4, ucfOwnerNumber5, ucfOwnerDate1, ucfOwnerDate2, ucfOwnerDate3, ucfOwnerDate4, ucfOwnerDate5, ucfOwnerFlag1,
				ucfOwnerFlag2, ucfOwnerFlag3, ucfOwnerFlag4, ucfOwnerFlag5, ucfOwnerVch2551, ucfOwnerVch2552, ucfOwnerVch2553, ucfOwnerVch40001, ucfOwnerVch40002,
				null);

	}

	/**
	 * Creates a supplier.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierName
	 *            the supplier name.
	 * @param address
	 *            the address.
	 * @param city
	 *            the city.
	 * @param state
	 *            the state.
	 * @param zipCode
	 *            the zip code.
	 * @param countryCode
	 *            the country code.
	 * @param supplierCategory
	 *            the supplier category.
	 * @param stopWork
	 *            the stop work type.
	 * @param supplierRatingTimeFrame
	 *            the supplier rating time frame.
	 * @param purchasedPartFlag
	 *            the purchased part flag.
	 * @param status
	 *            the status.
	 * @param ucfSupplierVch1
	 *            the ucf supplier vch1.
	 * @param ucfSupplierVch2
	 *            the ucf supplier vch2.
	 * @param ucfSupplierVch3
	 *            the ucf supplier vch3.
	 * @param ucfSupplierVch4
	 *            the ucf supplier vch4.
	 * @param ucfSupplierVch5
	 *            the ucf supplier vch5.
	 * @param ucfSupplierVch6
	 *            the ucf supplier vch6.
	 * @param ucfSupplierVch7
	 *            the ucf supplier vch7.
	 * @param ucfSupplierVch8
	 *            the ucf supplier vch8.
	 * @param ucfSupplierVch9
	 *            the ucf supplier vch9.
	 * @param ucfSupplierVch10
	 *            the ucf supplier vch10.
	 * @param ucfSupplierVch11
	 *            the ucf supplier vch11.
	 * @param ucfSupplierVch12
	 *            the ucf supplier vch12.
	 * @param ucfSupplierVch13
	 *            the ucf supplier vch13.
	 * @param ucfSupplierVch14
	 *            the ucf supplier vch14.
	 * @param ucfSupplierVch15
	 *            the ucf supplier vch15.
	 * @param ucfSupplierNumber1
	 *            the ucf supplier number1.
	 * @param ucfSupplierNumber2
	 *            the ucf supplier number2.
	 * @param ucfSupplierNumber3
	 *            the ucf supplier number3.
	 * @param ucfSupplierNumber4
	 *            the ucf supplier number4.
	 * @param ucfSupplierNumber5
	 *            the ucf supplier number5.
	 * @param ucfSupplierDate1
	 *            the ucf supplier date1.
	 * @param ucfSupplierDate2
	 *            the ucf supplier date2.
	 * @param ucfSupplierDate3
	 *            the ucf supplier date3.
	 * @param ucfSupplierDate4
	 *            the ucf supplier date4.
	 * @param ucfSupplierDate5
	 *            the ucf supplier date5.
	 * @param ucfSupplierFlag1
	 *            the ucf supplier flag1.
	 * @param ucfSupplierFlag2
	 *            the ucf supplier flag2.
	 * @param ucfSupplierFlag3
	 *            the ucf supplier flag3.
	 * @param ucfSupplierFlag4
	 *            the ucf supplier flag4.
	 * @param ucfSupplierFlag5
	 *            the ucf supplier flag5.
	 * @param ucfSupplierVch2551
	 *            the ucf supplier vch255 1.
	 * @param ucfSupplierVch2552
	 *            the ucf supplier vch255 2.
	 * @param ucfSupplierVch2553
	 *            the ucf supplier vch255 3.
	 * @param ucfSupplierVch40001
	 *            the ucf supplier vch4000 1.
	 * @param ucfSupplierVch40002
	 *            the ucf supplier vch4000 2.
	 * @param companyId
	 *            the company id.
	 */
	public void insertSupplier(String supplierCode, String supplierName, String address, String city, String state, String zipCode, String countryCode,
			String supplierCategory, String stopWork, Number supplierRatingTimeFrame, String purchasedPartFlag, String status, String ucfSupplierVch1,
			String ucfSupplierVch2, String ucfSupplierVch3, String ucfSupplierVch4, String ucfSupplierVch5, String ucfSupplierVch6, String ucfSupplierVch7,
			String ucfSupplierVch8, String ucfSupplierVch9, String ucfSupplierVch10, String ucfSupplierVch11, String ucfSupplierVch12, String ucfSupplierVch13,
			String ucfSupplierVch14, String ucfSupplierVch15, Number ucfSupplierNumber1, Number ucfSupplierNumber2, Number ucfSupplierNumber3,
			Number ucfSupplierNumber4, Number ucfSupplierNumber5, Date ucfSupplierDate1, Date ucfSupplierDate2, Date ucfSupplierDate3, Date ucfSupplierDate4,
			Date ucfSupplierDate5, String ucfSupplierFlag1, String ucfSupplierFlag2, String ucfSupplierFlag3, String ucfSupplierFlag4,
			String ucfSupplierFlag5, String ucfSupplierVch2551, String ucfSupplierVch2552, String ucfSupplierVch2553, String ucfSupplierVch40001,
			String ucfSupplierVch40002, String companyId) {

		// check user privileges
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		// Make sure SupplierCode is specified
		this.validator.checkMandatoryField("Supplier Code", supplierCode);
		// the supplier code must not start with $
		if (supplierCode.startsWith("$")) {
			this.message.raiseError("MFI_81750");
		}

		// A null or empty company ID is replaced by a fixed default before the insert.
		if (StringUtils.isEmpty(companyId)) {
			companyId = "MFI_1";
		}

		// generate the next sequence value for the supplier ID
		String supplierId = this.inspectionItemDao.getNextSequence();

		// Finding an existing row for this code raises an error whether it is obsolete or not.
		// Only the EmptyResultDataAccessException thrown when no row exists reaches the insert in
		// the catch block, so the insert path is the exception path.
		try {
			Map supplierInformationMap = this.supplierDao.selectSupplierInfo(supplierCode);
			String obsoleteRecordFlag = (String) supplierInformationMap.get("OBSOLETE_RECORD_FLAG");
			if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "N")) {
				this.message.raiseError("MFI_20380");
			} else {
				this.message.raiseError("MFI_52985");
			}
		} catch (EmptyResultDataAccessException exception) {

			// the supplier does not exist yet, so insert it
			this.supplierDao.insertSupplier(supplierId, supplierCode, supplierName, address, city, state, zipCode, countryCode, supplierRatingTimeFrame,
					ContextUtil.getUsername(), purchasedPartFlag, status, "N", ucfSupplierVch1, ucfSupplierVch2, ucfSupplierVch3, ucfSupplierVch4,
					ucfSupplierVch5, ucfSupplierVch6, ucfSupplierVch7, ucfSupplierVch8, ucfSupplierVch9, ucfSupplierVch10, ucfSupplierVch11,
					ucfSupplierVch12, ucfSupplierVch13, ucfSupplierVch14, ucfSupplierVch15, ucfSupplierNumber1, ucfSupplierNumber2, ucfSupplierNumber3,
					ucfSupplierNumber4, ucfSupplierNumber5, ucfSupplierDate1, ucfSupplierDate2, ucfSupplierDate3, ucfSupplierDate4, ucfSupplierDate5,
					ucfSupplierFlag1, ucfSupplierFlag2, ucfSupplierFlag3, ucfSupplierFlag4, ucfSupplierFlag5, ucfSupplierVch2551, ucfSupplierVch2552,
					ucfSupplierVch2553, ucfSupplierVch40001, ucfSupplierVch40002, supplierCategory, companyId);

			// Every user with the supplier flag enabled is linked to the new supplier. Rows with a
			// null or empty USERID are skipped.
			String supplierFlagEnabledUser = null;
			List userList = this.userDao.selectAllUserWithEnabledSupplierFlagList();
			Iterator userIter = userList.listIterator();
			while (userIter.hasNext()) {
				ListOrderedMap row = (ListOrderedMap) userIter.next();
				supplierFlagEnabledUser = (String) row.get("USERID");
				if (!StringUtils.isEmpty(supplierFlagEnabledUser)) {
					this.userSupplierDao.insertUserSupplier(supplierFlagEnabledUser, supplierId, null, null, null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
							null, null, null);

					try {
						this.userWorkCenterDao.insertUserWorkCenter(supplierFlagEnabledUser, supplierId, null, null);
					} catch (DataIntegrityViolationException e) {

						// A DataIntegrityViolationException on the work center row is logged and
						// the loop goes on to the next user. Exceptions from the user supplier
						// insert are not caught here.
						this.logger.debug(e.getMessage(), e);
					}
				}

			}
		}

	}

	/**
	 * Updates supplier records.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierName
	 *            the supplier name.
	 * @param address
	 *            the address.
	 * @param city
	 *            the city.
	 * @param state
	 *            the state.
	 * @param zipCode
	 *            the zip code.
	 * @param countryCode
	 *            the country code.
	 * @param supplierType
	 *            the supplier type.
	 * @param stopWork
	 *            the stop work type.
	 * @param supplierRatingTimeFrame
	 *            the supplier rating time frame.
	 * @param obsoleteRecordFlag
	 *            the obsolete record flag.
	 * @param purchasedPartsFlag
	 *            the purchased parts flag.
	 */
	public void updateSupplier(String supplierCode, String supplierName, String address, String city, String state, String zipCode, String countryCode,
			String supplierType, String stopWork, Number supplierRatingTimeFrame, String obsoleteRecordFlag, String purchasedPartsFlag) {

		this.updateSupplier(supplierCode, supplierName, address, city, state, zipCode, countryCode, supplierType, stopWork, supplierRatingTimeFrame,
				obsoleteRecordFlag, purchasedPartsFlag, null);
	}

	/**
	 * Updates supplier records.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierName
	 *            the supplier name.
	 * @param address
	 *            the address.
	 * @param city
	 *            the city.
	 * @param state
	 *            the state.
	 * @param zipCode
	 *            the zip code.
	 * @param countryCode
	 *            the country code.
	 * @param supplierType
	 *            the supplier type.
	 * @param stopWork
	 *            the stop work type.
	 * @param supplierRatingTimeFrame
	 *            the supplier rating time frame.
	 * @param obsoleteRecordFlag
	 *            the obsolete record flag.
	 * @param purchasedPartsFlag
	 *            the purchased parts flag.
	 * @param status
	 *            the status.
	 */
	public void updateSupplier(String supplierCode, String supplierName, String address, String city, String state, String zipCode, String countryCode,
			String supplierType, String stopWork, Number supplierRatingTimeFrame, String obsoleteRecordFlag, String purchasedPartsFlag, String status) {

		this.updateSupplier(supplierCode, supplierName, address, city, state, zipCode, countryCode, supplierType, stopWork, supplierRatingTimeFrame,
				obsoleteRecordFlag, purchasedPartsFlag, status, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Updates supplier records.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierName
	 *            the supplier name.
	 * @param address
	 *            the address.
	 * @param city
	 *            the city.
	 * @param state
	 *            the state.
	 * @param zipCode
	 *            the zip code.
	 * @param countryCode
	 *            the country code.
	 * @param supplierCategory
	 *            the supplier category.
	 * @param stopWork
	 *            the stop work type.
	 * @param supplierRatingTimeFrame
	 *            the supplier rating time frame.
	 * @param obsoleteRecordFlag
	 *            the obsolete record flag.
	 * @param purchasedPartsFlag
	 *            the purchased parts flag.
	 * @param status
	 *            the status.
	 * @param ucfOwnerVch1
	 *            the ucf owner vch1.
	 * @param ucfOwnerVch2
	 *            the ucf owner vch2.
	 * @param ucfOwnerVch3
	 *            the ucf owner vch3.
	 * @param ucfOwnerVch4
	 *            the ucf owner vch4.
	 * @param ucfOwnerVch5
	 *            the ucf owner vch5.
	 * @param ucfOwnerVch6
	 *            the ucf owner vch6.
	 * @param ucfOwnerVch7
	 *            the ucf owner vch7.
	 * @param ucfOwnerVch8
	 *            the ucf owner vch8.
	 * @param ucfOwnerVch9
	 *            the ucf owner vch9.
	 * @param ucfOwnerVch10
	 *            the ucf owner vch10.
	 * @param ucfOwnerVch11
	 *            the ucf owner vch11.
	 * @param ucfOwnerVch12
	 *            the ucf owner vch12.
	 * @param ucfOwnerVch13
	 *            the ucf owner vch13.
	 * @param ucfOwnerVch14
	 *            the ucf owner vch14.
	 * @param ucfOwnerVch15
	 *            the ucf owner vch15.
	 * @param ucfOwnerNumber1
	 *            the ucf owner number1.
	 * @param ucfOwnerNumber2
	 *            the ucf owner number2.
	 * @param ucfOwnerNumber3
	 *            the ucf owner number3.
	 * @param ucfOwnerNumber4
	 *            the ucf owner number4.
	 * @param ucfOwnerNumber5
	 *            the ucf owner number5.
	 * @param ucfOwnerDate1
	 *            the ucf owner date1.
	 * @param ucfOwnerDate2
	 *            the ucf owner date2.
	 * @param ucfOwnerDate3
	 *            the ucf owner date3.
	 * @param ucfOwnerDate4
	 *            the ucf owner date4.
	 * @param ucfOwnerDate5
	 *            the ucf owner date5.
	 * @param ucfOwnerFlag1
	 *            the ucf owner flag1.
	 * @param ucfOwnerFlag2
	 *            the ucf owner flag2.
	 * @param ucfOwnerFlag3
	 *            the ucf owner flag3.
	 * @param ucfOwnerFlag4
	 *            the ucf owner flag4.
	 * @param ucfOwnerFlag5
	 *            the ucf owner flag5.
	 * @param ucfOwnerVch2551
	 *            the ucf owner vch255 1.
	 * @param ucfOwnerVch2552
	 *            the ucf owner vch255 2.
	 * @param ucfOwnerVch2553
	 *            the ucf owner vch255 3.
	 * @param ucfOwnerVch40001
	 *            the ucf owner vch4000 1.
	 * @param ucfOwnerVch40002
	 *            the ucf owner vch4000 2.
	 */
	public void updateSupplier(String supplierCode, String supplierName, String address, String city, String state, String zipCode, String countryCode,
			String supplierCategory, String stopWork, Number supplierRatingTimeFrame, String obsoleteRecordFlag, String purchasedPartsFlag, String status,
			String ucfOwnerVch1, String ucfOwnerVch2, String ucfOwnerVch3, String ucfOwnerVch4, String ucfOwnerVch5, String ucfOwnerVch6, String ucfOwnerVch7,
			String ucfOwnerVch8, String ucfOwnerVch9, String ucfOwnerVch10, String ucfOwnerVch11, String ucfOwnerVch12, String ucfOwnerVch13,
			String ucfOwnerVch14, String ucfOwnerVch15, Number ucfOwnerNumber1, Number ucfOwnerNumber2, Number ucfOwnerNumber3, Number ucfOwnerNumber4,
			Number ucfOwnerNumber5, Date ucfOwnerDate1, Date ucfOwnerDate2, Date ucfOwnerDate3, Date ucfOwnerDate4, Date ucfOwnerDate5, String ucfOwnerFlag1,
			String ucfOwnerFlag2, String ucfOwnerFlag3, String ucfOwnerFlag4, String ucfOwnerFlag5, String ucfOwnerVch2551, String ucfOwnerVch2552,
			String ucfOwnerVch2553, String ucfOwnerVch40001, String ucfOwnerVch40002) {

		// The ucfOwner values fill the ucfSupplier positions. A null supplierId is resolved from
		// the code, and a null companyId gets the default.
		this.updateSupplier(supplierCode, supplierName, address, city, state, zipCode, countryCode, supplierCategory, stopWork, supplierRatingTimeFrame,
				obsoleteRecordFlag, purchasedPartsFlag, status, ucfOwnerVch1, ucfOwnerVch2, ucfOwnerVch3, ucfOwnerVch4, ucfOwnerVch5, ucfOwnerVch6, ucfOwnerVch7,
				ucfOwnerVch8, ucfOwnerVch9, ucfOwnerVch10, ucfOwnerVch11, ucfOwnerVch12, ucfOwnerVch13, ucfOwnerVch14, ucfOwnerVch15, ucfOwnerNumber1,
				ucfOwnerNumber2, ucfOwnerNumber3, ucfOwnerNumber4, ucfOwnerNumber5, ucfOwnerDate1, ucfOwnerDate2, ucfOwnerDate3, ucfOwnerDate4, ucfOwnerDate5,
				ucfOwnerFlag1, ucfOwnerFlag2, ucfOwnerFlag3, ucfOwnerFlag4, ucfOwnerFlag5, ucfOwnerVch2551, ucfOwnerVch2552, ucfOwnerVch2553, ucfOwnerVch40001,
				ucfOwnerVch40002, null, null);
	}

	/**
	 * Updates supplier records.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierName
	 *            the supplier name.
	 * @param address
	 *            the address.
	 * @param city
	 *            the city.
	 * @param state
	 *            the state.
	 * @param zipCode
	 *            the zip code.
	 * @param countryCode
	 *            the country code.
	 * @param supplierCategory
	 *            the supplier category.
	 * @param stopWork
	 *            the stop work type.
	 * @param supplierRatingTimeFrame
	 *            the supplier rating time frame.
	 * @param obsoleteRecordFlag
	 *            the obsolete record flag.
	 * @param purchasedPartsFlag
	 *            the purchased parts flag.
	 * @param status
	 *            the status.
	 * @param ucfSupplierVch1
	 *            the ucf supplier vch1.
	 * @param ucfSupplierVch2
	 *            the ucf supplier vch2.
	 * @param ucfSupplierVch3
	 *            the ucf supplier vch3.
	 * @param ucfSupplierVch4
	 *            the ucf supplier vch4.
	 * @param ucfSupplierVch5
	 *            the ucf supplier vch5.
	 * @param ucfSupplierVch6
	 *            the ucf supplier vch6.
	 * @param ucfSupplierVch7
	 *            the ucf supplier vch7.
	 * @param ucfSupplierVch8
	 *            the ucf supplier vch8.
	 * @param ucfSupplierVch9
	 *            the ucf supplier vch9.
	 * @param ucfSupplierVch10
	 *            the ucf supplier vch10.
	 * @param ucfSupplierVch11
	 *            the ucf supplier vch11.
	 * @param ucfSupplierVch12
	 *            the ucf supplier vch12.
	 * @param ucfSupplierVch13
	 *            the ucf supplier vch13.
	 * @param ucfSupplierVch14
	 *            the ucf supplier vch14.
	 * @param ucfSupplierVch15
	 *            the ucf supplier vch15.
	 * @param ucfSupplierNumber1
	 *            the ucf supplier number1.
	 * @param ucfSupplierNumber2
	 *            the ucf supplier number2.
	 * @param ucfSupplierNumber3
	 *            the ucf supplier number3.
	 * @param ucfSupplierNumber4
	 *            the ucf supplier number4.
	 * @param ucfSupplierNumber5
	 *            the ucf supplier number5.
	 * @param ucfSupplierDate1
	 *            the ucf supplier date1.
	 * @param ucfSupplierDate2
	 *            the ucf supplier date2.
	 * @param ucfSupplierDate3
	 *            the ucf supplier date3.
	 * @param ucfSupplierDate4
	 *            the ucf supplier date4.
	 * @param ucfSupplierDate5
	 *            the ucf supplier date5.
	 * @param ucfSupplierFlag1
	 *            the ucf supplier flag1.
	 * @param ucfSupplierFlag2
	 *            the ucf supplier flag2.
	 * @param ucfSupplierFlag3
	 *            the ucf supplier flag3.
	 * @param ucfSupplierFlag4
	 *            the ucf supplier flag4.
	 * @param ucfSupplierFlag5
	 *            the ucf supplier flag5.
	 * @param ucfSupplierVch2551
	 *            the ucf supplier vch255 1.
	 * @param ucfSupplierVch2552
	 *            the ucf supplier vch255 2.
	 * @param ucfSupplierVch2553
	 *            the ucf supplier vch255 3.
	 * @param ucfSupplierVch40001
	 *            the ucf supplier vch4000 1.
	 * @param ucfSupplierVch40002
	 *            the ucf supplier vch4000 2.
	 * @param supplierId
	 *            the supplier id.
	 * @param companyId
	 *            the company id.
	 */
	public void updateSupplier(String supplierCode, String supplierName, String address, String city, String state, String zipCode, String countryCode,
			String supplierCategory, String stopWork, Number supplierRatingTimeFrame, String obsoleteRecordFlag, String purchasedPartsFlag, String status,
			String ucfSupplierVch1, String ucfSupplierVch2, String ucfSupplierVch3, String ucfSupplierVch4, String ucfSupplierVch5, String ucfSupplierVch6,
			String ucfSupplierVch7, String ucfSupplierVch8, String ucfSupplierVch9, String ucfSupplierVch10, String ucfSupplierVch11, String ucfSupplierVch12,
			String ucfSupplierVch13, String ucfSupplierVch14, String ucfSupplierVch15, Number ucfSupplierNumber1, Number ucfSupplierNumber2,
			Number ucfSupplierNumber3, Number ucfSupplierNumber4, Number ucfSupplierNumber5, Date ucfSupplierDate1, Date ucfSupplierDate2, Date ucfSupplierDate3,
			Date ucfSupplierDate4, Date ucfSupplierDate5, String ucfSupplierFlag1, String ucfSupplierFlag2, String ucfSupplierFlag3, String ucfSupplierFlag4,
			String ucfSupplierFlag5, String ucfSupplierVch2551, String ucfSupplierVch2552, String ucfSupplierVch2553, String ucfSupplierVch40001,
			String ucfSupplierVch40002, String supplierId, String companyId) {

		// check user privileges
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		// Make sure SupplierCode is specified
		this.validator.checkMandatoryField("Supplier Code", supplierCode);
		// the supplier code must not start with $
		if (supplierCode.startsWith("$")) {
			this.message.raiseError("MFI_81750");
		}

		if (StringUtils.isEmpty(companyId)) {
			companyId = "MFI_1";
		}

		// When no supplier has this code, the lookup exception is only logged and the passed
		// supplierId is kept. The update can then write a code that no supplier currently uses.
		// When both IDs are present, they must match case-insensitively.
		try {
			String tempSupplierId = this.itemOwnerDao.selectLocationId(supplierCode);
			if (StringUtils.isEmpty(supplierId)) {
				supplierId = tempSupplierId;
			}
			if (!StringUtils.isEmpty(tempSupplierId)) {
				if (!StringUtils.equalsIgnoreCase(supplierId, tempSupplierId)) {
					this.message.raiseError("MFI_0BF1BB86C2E24943B903D2CA57EA8D1C");
				}
			}
		} catch (EmptyResultDataAccessException e) {

			this.logger.debug(e.getMessage(), e);
		}

		// The old status and flag are read before the update below overwrites them.
		// updateSupplierHold needs the old status to detect the transition.
		Map supplierInfo = this.supplierDao.selectSupplierInformation(supplierId);
		String oldStatus = (String) supplierInfo.get("STATUS");
		String oldObsolateFlag = (String) supplierInfo.get("OBSOLETE_RECORD_FLAG");

		// A supplier that is already obsolete ("Y") and stays obsolete cannot be edited. Going
		// from "Y" to "N", or from "N" to "Y", is allowed.
		if (StringUtils.equalsIgnoreCase(oldObsolateFlag, obsoleteRecordFlag) && StringUtils.equalsIgnoreCase(oldObsolateFlag, "Y")) {
			this.message.raiseError("MFI_23E39E09068349E4B761E772FD4A151E");
		}

		this.supplierDao.updateSupplier(supplierId, supplierName, address, city, state, zipCode, countryCode, ContextUtil.getUsername(),
				supplierRatingTimeFrame, obsoleteRecordFlag, purchasedPartsFlag, supplierCode, status, "N", ucfSupplierVch1, ucfSupplierVch2, ucfSupplierVch3,
				ucfSupplierVch4, ucfSupplierVch5, ucfSupplierVch6, ucfSupplierVch7, ucfSupplierVch8, ucfSupplierVch9, ucfSupplierVch10, ucfSupplierVch11,
				ucfSupplierVch12, ucfSupplierVch13, ucfSupplierVch14, ucfSupplierVch15, ucfSupplierNumber1, ucfSupplierNumber2, ucfSupplierNumber3,
				ucfSupplierNumber4, ucfSupplierNumber5, ucfSupplierDate1, ucfSupplierDate2, ucfSupplierDate3, ucfSupplierDate4, ucfSupplierDate5, ucfSupplierFlag1,
				ucfSupplierFlag2, ucfSupplierFlag3, ucfSupplierFlag4, ucfSupplierFlag5, ucfSupplierVch2551, ucfSupplierVch2552, ucfSupplierVch2553,
				ucfSupplierVch40001, ucfSupplierVch40002, supplierCategory, companyId);

		// if status is active, update the supplier hold status
		if (StringUtils.equalsIgnoreCase(status, "ACTIVE")) {
			// Runs on every update to ACTIVE, whatever the old status was.
			this.supplierDao.updateSupplierHoldStatus(supplierId);
		}
		// Opens or closes the supplier hold from the old-to-new status transition, using the
		// status read before the update.
		this.updateSupplierHold(supplierCode, oldStatus, status, supplierId);

	}

	/**
	 * Maintain the supplier holds based on status updates.
	 *
	 * @param supplierCode
	 *            the supplier
	 * @param oldStatus
	 *            the old status.
	 * @param status
	 *            the current status.
	 */
	public void updateSupplierHold(String supplierCode, String oldStatus, String status) {
		// A null ID makes the full overload resolve it from the code.
		this.updateSupplierHold(supplierCode, oldStatus, status, null);

	}

	/**
	 * Maintain the supplier holds based on status updates.
	 *
	 * @param supplierCode
	 *            the supplier
	 * @param oldStatus
	 *            the old status.
	 * @param status
	 *            the current status.
	 * @param supplierId
	 *            the supplier id.
	 */
	public void updateSupplierHold(String supplierCode, String oldStatus, String status, String supplierId) {
		// When only the code is known, the ID is resolved from it.
		if (StringUtils.isEmpty(supplierId)) {
			supplierId = this.supplierDao.selectSupplierId(supplierCode);
		}

		// Holds follow status transitions, not status values. For example, "ACTIVE" to "ON HOLD"
		// opens a hold, "ON HOLD" to "DISQUALIFIED" does nothing, and "INACTIVE" to "ACTIVE"
		// closes the hold. A null old status counts as not needing a hold. Membership in this list
		// is case-sensitive, while the equality check below ignores case.
		ArrayList statusCollection = new ArrayList();

		statusCollection.add("ON HOLD");
		statusCollection.add("DISQUALIFIED");
		statusCollection.add("INACTIVE");

		// Check for change of status
		if (!StringUtils.equalsIgnoreCase(status, oldStatus)) {

			// If the new status requires a supplier hold and
			// the old status did not, open a supplier hold
			if (statusCollection.contains(status) && !statusCollection.contains(oldStatus)) {
				this.inspectionOrderHold.createSupplierHold(null, supplierId, supplierCode, "Supplier Hold", null, null);
			}

			// If the new status does not require a supplier hold and
			// the old status did, close the supplier hold
			if (!statusCollection.contains(status) && statusCollection.contains(oldStatus)) {
				this.inspectionOrderHold.closeSupplierHold(supplierCode, supplierId);
			}
		}
	}

	/**
	 * Deletes a supplier.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 */
	public void deleteSupplier(String supplierCode) {

		// A null ID makes the full overload resolve it from the code.
		this.deleteSupplier(supplierCode, null);

	}

	/**
	 * Deletes a supplier, or marks it obsolete when it is still referenced.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param supplierId
	 *            The supplier id.
	 */
	public void deleteSupplier(String supplierCode, String supplierId) {

		// check user privileges
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		boolean obsolete = false;

		// the supplier code must not start with $
		if (supplierCode.startsWith("$")) {
			this.message.raiseError("MFI_81750");
		}

		if (StringUtils.isEmpty(supplierId)) {
			supplierId = this.supplierDao.selectSupplierId(supplierCode);
		}

		// Check for parts assigned to the supplier
		List supplierParts = this.supplierDao.selectSupplierItem(supplierId);

		// A supplier with any parts assigned is never deleted, only marked obsolete below.
		if (!supplierParts.isEmpty()) {
			obsolete = true;
		}

		// Link rows are removed before the supplier row. A DataIntegrityViolationException from
		// any of the three deletes also falls back to marking the supplier obsolete. Any other
		// exception raises an error carrying its message.
		if (!obsolete) {
			try {
				// delete user supplier records
				this.supplierDao.deleteUserSupplier(supplierId);

				// delete user work center
				this.supplierDao.deleteUserWorkCenter(supplierId);

				// delete supplier record
				this.supplierDao.deleteSupplier(supplierId);

			} catch (DataIntegrityViolationException exception) {
				obsolete = true;
			} catch (Exception newException) {
				this.logger.debug(newException.getMessage(), newException);

				this.message.raiseError("MFI_81711", newException.getMessage());
			}

		}

		if (obsolete) {

			// This DAO overload takes the obsolete flag, user and supplier ID. Passing "Y" here
			// marks the supplier obsolete instead of deleting it.
			this.supplierDao.updateSupplier("Y", ContextUtil.getUsername(), supplierId);
			this.message.showMessage("MFI_53688");
		}
	}

	/**
	 * Inserts supplier contact information.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param firstName
	 *            the first name.
	 * @param lastName
	 *            the last name.
	 * @param contactType
	 *            the contact Type.
	 * @param emailAddress
	 *            the email address.
	 * @param businessPhone
	 *            the business phone.
	 * @param officePhone
	 *            the office phone.
	 * @param fax
	 *            the fax.
	 * @param locationDivision
	 *            the location division.
	 * @param ucfSupplierContactVch1
	 *            the ucf supplier contact vch1.
	 * @param ucfSupplierContactVch2
	 *            the ucf supplier contact vch2.
	 * @param ucfSupplierContactVch3
	 *            the ucf supplier contact vch3.
	 * @param ucfSupplierContactVch4
	 *            the ucf supplier contact vch4.
	 * @param ucfSupplierContactVch5
	 *            the ucf supplier contact vch5.
	 * @param ucfSupplierContactVch6
	 *            the ucf supplier contact vch6.
	 * @param ucfSupplierContactVch7
	 *            the ucf supplier contact vch7.
	 * @param ucfSupplierContactVch8
	 *            the ucf supplier contact vch8.
	 * @param ucfSupplierContactVch9
	 *            the ucf supplier contact vch9.
	 * @param ucfSupplierContactVch10
	 *            the ucf supplier contact vch10.
	 * @param ucfSupplierContactVch11
	 *            the ucf supplier contact vch11.
	 * @param ucfSupplierContactVch12
	 *            the ucf supplier contact vch12.
	 * @param ucfSupplierContactVch13
	 *            the ucf supplier contact vch13.
	 * @param ucfSupplierContactVch14
	 *            the ucf supplier contact vch14.
	 * @param ucfSupplierContactVch15
	 *            the ucf supplier contact vch15.
	 * @param ucfSupplierContactNum1
	 *            the ucf supplier contact num1.
	 * @param ucfSupplierContactNum2
	 *            the ucf supplier contact num2.
	 * @param ucfSupplierContactNum3
	 *            the ucf supplier contact num3.
	 * @param ucfSupplierContactNum4
	 *            the ucf supplier contact num4.
	 * @param ucfSupplierContactNum5
	 *            the ucf supplier contact num5.
	 * @param ucfSupplierContactDate1
	 *            the ucf supplier contact date1.
	 * @param ucfSupplierContactDate2
	 *            the ucf supplier contact date2.
	 * @param ucfSupplierContactDate3
	 *            the ucf supplier contact date3.
	 * @param ucfSupplierContactDate4
	 *            the ucf supplier contact date4.
	 * @param ucfSupplierContactDate5
	 *            the ucf supplier contact date5.
	 * @param ucfSupplierContactFlag1
	 *            the ucf supplier contact flag1.
	 * @param ucfSupplierContactFlag2
	 *            the ucf supplier contact flag2.
	 * @param ucfSupplierContactFlag3
	 *            the ucf supplier contact flag3.
	 * @param ucfSupplierContactFlag4
	 *            the ucf supplier contact flag4.
	 * @param ucfSupplierContactFlag5
	 *            the ucf supplier contact flag5.
	 */
	public void insertSupplierContact(String supplierCode, String firstName, String lastName, String contactType, String emailAddress, String businessPhone,
			String officePhone, String fax, String locationDivision, String ucfSupplierContactVch1, String ucfSupplierContactVch2, String ucfSupplierContactVch3,
			String ucfSupplierContactVch4, String ucfSupplierContactVch5, String ucfSupplierContactVch6, String ucfSupplierContactVch7,
			String ucfSupplierContactVch8, String ucfSupplierContactVch9, String ucfSupplierContactVch10, String ucfSupplierContactVch11,
			String ucfSupplierContactVch12, String ucfSupplierContactVch13, String ucfSupplierContactVch14, String ucfSupplierContactVch15,
			Number ucfSupplierContactNum1, Number ucfSupplierContactNum2, Number ucfSupplierContactNum3, Number ucfSupplierContactNum4,
			Number ucfSupplierContactNum5, Date ucfSupplierContactDate1, Date ucfSupplierContactDate2, Date ucfSupplierContactDate3,
			Date ucfSupplierContactDate4, Date ucfSupplierContactDate5, String ucfSupplierContactFlag1, String ucfSupplierContactFlag2,
			String ucfSupplierContactFlag3, String ucfSupplierContactFlag4, String ucfSupplierContactFlag5) {

		// The five long text fields are passed as null.
		this.insertSupplierContact(supplierCode, firstName, lastName, contactType, emailAddress, businessPhone, officePhone, fax, locationDivision,
				ucfSupplierContactVch1, ucfSupplierContactVch2, ucfSupplierContactVch3, ucfSupplierContactVch4, ucfSupplierContactVch5, ucfSupplierContactVch6,
				ucfSupplierContactVch7, ucfSupplierContactVch8, ucfSupplierContactVch9, ucfSupplierContactVch10, ucfSupplierContactVch11,
				ucfSupplierContactVch12, ucfSupplierContactVch13, ucfSupplierContactVch14, ucfSupplierContactVch15, ucfSupplierContactNum1,
				ucfSupplierContactNum2, ucfSupplierContactNum3, ucfSupplierContactNum4, ucfSupplierContactNum5, ucfSupplierContactDate1,
				ucfSupplierContactDate2, ucfSupplierContactDate3, ucfSupplierContactDate4, ucfSupplierContactDate5, ucfSupplierContactFlag1,
				ucfSupplierContactFlag2, ucfSupplierContactFlag3, ucfSupplierContactFlag4, ucfSupplierContactFlag5, null, null, null, null, null);

	}

	/**
	 * Inserts supplier contact information.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param firstName
	 *            the first name.
	 * @param lastName
	 *            the last name.
	 * @param contactType
	 *            the contact Type.
	 * @param emailAddress
	 *            the email address.
	 * @param businessPhone
	 *            the business phone.
	 * @param officePhone
	 *            the office phone.
	 * @param fax
	 *            the fax.
	 * @param locationDivision
	 *            the location division.
	 * @param ucfSupplierContactVch1
	 *            the ucf supplier contact vch1.
	 * @param ucfSupplierContactVch2
	 *            the ucf supplier contact vch2.
	 * @param ucfSupplierContactVch3
	 *            the ucf supplier contact vch3.
	 * @param ucfSupplierContactVch4
	 *            the ucf supplier contact vch4.
	 * @param ucfSupplierContactVch5
	 *            the ucf supplier contact vch5.
	 * @param ucfSupplierContactVch6
	 *            the ucf supplier contact vch6.
	 * @param ucfSupplierContactVch7
	 *            the ucf supplier contact vch7.
	 * @param ucfSupplierContactVch8
	 *            the ucf supplier contact vch8.
	 * @param ucfSupplierContactVch9
	 *            the ucf supplier contact vch9.
	 * @param ucfSupplierContactVch10
	 *            the ucf supplier contact vch10.
	 * @param ucfSupplierContactVch11
	 *            the ucf supplier contact vch11.
	 * @param ucfSupplierContactVch12
	 *            the ucf supplier contact vch12.
	 * @param ucfSupplierContactVch13
	 *            the ucf supplier contact vch13.
	 * @param ucfSupplierContactVch14
	 *            the ucf supplier contact vch14.
	 * @param ucfSupplierContactVch15
	 *            the ucf supplier contact vch15.
	 * @param ucfSupplierContactNum1
	 *            the ucf supplier contact num1.
	 * @param ucfSupplierContactNum2
	 *            the ucf supplier contact num2.
	 * @param ucfSupplierContactNum3
	 *            the ucf supplier contact num3.
	 * @param ucfSupplierContactNum4
	 *            the ucf supplier contact num4.
	 * @param ucfSupplierContactNum5
	 *            the ucf supplier contact num5.
	 * @param ucfSupplierContactDate1
	 *            the ucf supplier contact date1.
	 * @param ucfSupplierContactDate2
	 *            the ucf supplier contact date2.
	 * @param ucfSupplierContactDate3
	 *            the ucf supplier contact date3.
	 * @param ucfSupplierContactDate4
	 *            the ucf supplier contact date4.
	 * @param ucfSupplierContactDate5
	 *            the ucf supplier contact date5.
	 * @param ucfSupplierContactFlag1
	 *            the ucf supplier contact flag1.
	 * @param ucfSupplierContactFlag2
	 *            the ucf supplier contact flag2.
	 * @param ucfSupplierContactFlag3
	 *            the ucf supplier contact flag3.
	 * @param ucfSupplierContactFlag4
	 *            the ucf supplier contact flag4.
	 * @param ucfSupplierContactFlag5
	 *            the ucf supplier contact flag5.
	 * @param ucfSupplierContactVch2551
	 *            the ucf supplier contact vch255 1.
	 * @param ucfSupplierContactVch2552
	 *            the ucf supplier contact vch255 2.
	 * @param ucfSupplierContactVch2553
	 *            the ucf supplier contact vch255 3.
	 * @param ucfSupplierContactVch40001
	 *            the ucf supplier contact vch4000 1.
	 * @param ucfSupplierContactVch40002
	 *            the ucf supplier contact vch4000 2.
	 */
	public void insertSupplierContact(String supplierCode, String firstName, String lastName, String contactType, String emailAddress, String businessPhone,
			String officePhone, String fax, String locationDivision, String ucfSupplierContactVch1, String ucfSupplierContactVch2, String ucfSupplierContactVch3,
			String ucfSupplierContactVch4, String ucfSupplierContactVch5, String ucfSupplierContactVch6, String ucfSupplierContactVch7,
			String ucfSupplierContactVch8, String ucfSupplierContactVch9, String ucfSupplierContactVch10, String ucfSupplierContactVch11,
			String ucfSupplierContactVch12, String ucfSupplierContactVch13, String ucfSupplierContactVch14, String ucfSupplierContactVch15,
			Number ucfSupplierContactNum1, Number ucfSupplierContactNum2, Number ucfSupplierContactNum3, Number ucfSupplierContactNum4,
			Number ucfSupplierContactNum5, Date ucfSupplierContactDate1, Date ucfSupplierContactDate2, Date ucfSupplierContactDate3,
			Date ucfSupplierContactDate4, Date ucfSupplierContactDate5, String ucfSupplierContactFlag1, String ucfSupplierContactFlag2,
			String ucfSupplierContactFlag3, String ucfSupplierContactFlag4, String ucfSupplierContactFlag5, String ucfSupplierContactVch2551,
			String ucfSupplierContactVch2552, String ucfSupplierContactVch2553, String ucfSupplierContactVch40001, String ucfSupplierContactVch40002) {

		// check user privileges
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		// resolve the supplier ID from the selected code
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// make sure supplier not obsolete
		this.checkForObsoleteSupplier(supplierId, "Contact");

		// Contacts are unique per supplier by first and last name.
		boolean contactExists = this.supplierDao.selectSupplierContactExists(supplierId, firstName, lastName);

		if (contactExists) {
			this.message.raiseError("DUPLICATE_SUPPLIER_CONTACT");
		}

		// Allows an optional leading "+", then 10 to 25 digits, dots, spaces, parentheses or
		// hyphens. For example, "+1 (555) 123-4567" has 16 characters after the "+" and matches.
		// "123-4567" has 8 and fails, and any letter fails. Null or empty numbers are not checked.
		String format = "^\\+?[0-9. ()-]{10,25}$";
		Pattern pattern = Pattern.compile(format);
		Matcher bPhone;
		Matcher oPhone;
		Matcher faxNumber;

		if (!StringUtils.isEmpty(businessPhone)) {
			bPhone = pattern.matcher(businessPhone);
			if (!bPhone.matches()) {
				this.message.raiseError("MFI_872C5CB511E4475CABCDDCC8FA77ABF8");
			}
		}

		if (!StringUtils.isEmpty(officePhone)) {
			oPhone = pattern.matcher(officePhone);
			if (!oPhone.matches()) {
				this.message.raiseError("MFI_31E5EF33769342BCAFA9D2F9AFC4CBA3");
			}
		}

		if (!StringUtils.isEmpty(fax)) {
			faxNumber = pattern.matcher(fax);
			if (!faxNumber.matches()) {
				this.message.raiseError("MFI_3F5E311E09264424B013C3789404D8F0");
			}
		}

		// insert the contact into the database
		this.supplierDao.insertSupplierContactInfo(supplierId, firstName, lastName, contactType, emailAddress, businessPhone, officePhone, fax,
				locationDivision, ContextUtil.getUsername(), ucfSupplierContactVch1, ucfSupplierContactVch2, ucfSupplierContactVch3, ucfSupplierContactVch4,
				ucfSupplierContactVch5, ucfSupplierContactVch6, ucfSupplierContactVch7, ucfSupplierContactVch8, ucfSupplierContactVch9, ucfSupplierContactVch10,
				ucfSupplierContactVch11, ucfSupplierContactVch12, ucfSupplierContactVch13, ucfSupplierContactVch14, ucfSupplierContactVch15,
				ucfSupplierContactNum1, ucfSupplierContactNum2, ucfSupplierContactNum3, ucfSupplierContactNum4, ucfSupplierContactNum5, ucfSupplierContactDate1,
				ucfSupplierContactDate2, ucfSupplierContactDate3, ucfSupplierContactDate4, ucfSupplierContactDate5, ucfSupplierContactFlag1,
				ucfSupplierContactFlag2, ucfSupplierContactFlag3, ucfSupplierContactFlag4, ucfSupplierContactFlag5, ucfSupplierContactVch2551,
				ucfSupplierContactVch2552, ucfSupplierContactVch2553, ucfSupplierContactVch40001, ucfSupplierContactVch40002);
	}

	/**
	 * Updates supplier contact information.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param firstName
	 *            the first name.
	 * @param lastName
	 *            the last name.
	 * @param contactType
	 *            the contact Type.
	 * @param emailAddress
	 *            the email address.
	 * @param businessPhone
	 *            the business phone.
	 * @param officePhone
	 *            the office phone.
	 * @param fax
	 *            the fax.
	 * @param locationDivision
	 *            the location division.
	 * @param ucfSupplierContactVch1
	 *            the ucf supplier contact vch1.
	 * @param ucfSupplierContactVch2
	 *            the ucf supplier contact vch2.
	 * @param ucfSupplierContactVch3
	 *            the ucf supplier contact vch3.
	 * @param ucfSupplierContactVch4
	 *            the ucf supplier contact vch4.
	 * @param ucfSupplierContactVch5
	 *            the ucf supplier contact vch5.
	 * @param ucfSupplierContactVch6
	 *            the ucf supplier contact vch6.
	 * @param ucfSupplierContactVch7
	 *            the ucf supplier contact vch7.
	 * @param ucfSupplierContactVch8
	 *            the ucf supplier contact vch8.
	 * @param ucfSupplierContactVch9
	 *            the ucf supplier contact vch9.
	 * @param ucfSupplierContactVch10
	 *            the ucf supplier contact vch10.
	 * @param ucfSupplierContactVch11
	 *            the ucf supplier contact vch11.
	 * @param ucfSupplierContactVch12
	 *            the ucf supplier contact vch12.
	 * @param ucfSupplierContactVch13
	 *            the ucf supplier contact vch13.
	 * @param ucfSupplierContactVch14
	 *            the ucf supplier contact vch14.
	 * @param ucfSupplierContactVch15
	 *            the ucf supplier contact vch15.
	 * @param ucfSupplierContactNum1
	 *            the ucf supplier contact num1.
	 * @param ucfSupplierContactNum2
	 *            the ucf supplier contact num2.
	 * @param ucfSupplierContactNum3
	 *            the ucf supplier contact num3.
	 * @param ucfSupplierContactNum4
	 *            the ucf supplier contact num4.
	 * @param ucfSupplierContactNum5
	 *            the ucf supplier contact num5.
	 * @param ucfSupplierContactDate1
	 *            the ucf supplier contact date1.
	 * @param ucfSupplierContactDate2
	 *            the ucf supplier contact date2.
	 * @param ucfSupplierContactDate3
	 *            the ucf supplier contact date3.
	 * @param ucfSupplierContactDate4
	 *            the ucf supplier contact date4.
	 * @param ucfSupplierContactDate5
	 *            the ucf supplier contact date5.
	 * @param ucfSupplierContactFlag1
	 *            the ucf supplier contact flag1.
	 * @param ucfSupplierContactFlag2
	 *            the ucf supplier contact flag2.
	 * @param ucfSupplierContactFlag3
	 *            the ucf supplier contact flag3.
	 * @param ucfSupplierContactFlag4
	 *            the ucf supplier contact flag4.
	 * @param ucfSupplierContactFlag5
	 *            the ucf supplier contact flag5.
	 */
	public void updateSupplierContact(String supplierCode, String firstName, String lastName, String contactType, String emailAddress, String businessPhone,
			String officePhone, String fax, String locationDivision, String ucfSupplierContactVch1, String ucfSupplierContactVch2, String ucfSupplierContactVch3,
			String ucfSupplierContactVch4, String ucfSupplierContactVch5, String ucfSupplierContactVch6, String ucfSupplierContactVch7,
			String ucfSupplierContactVch8, String ucfSupplierContactVch9, String ucfSupplierContactVch10, String ucfSupplierContactVch11,
			String ucfSupplierContactVch12, String ucfSupplierContactVch13, String ucfSupplierContactVch14, String ucfSupplierContactVch15,
			Number ucfSupplierContactNum1, Number ucfSupplierContactNum2, Number ucfSupplierContactNum3, Number ucfSupplierContactNum4,
			Number ucfSupplierContactNum5, Date ucfSupplierContactDate1, Date ucfSupplierContactDate2, Date ucfSupplierContactDate3,
			Date ucfSupplierContactDate4, Date ucfSupplierContactDate5, String ucfSupplierContactFlag1, String ucfSupplierContactFlag2,
			String ucfSupplierContactFlag3, String ucfSupplierContactFlag4, String ucfSupplierContactFlag5) {

		// The five long text fields are passed as null.
		this.updateSupplierContact(supplierCode, firstName, lastName, contactType, emailAddress, businessPhone, officePhone, fax, locationDivision,
				ucfSupplierContactVch1, ucfSupplierContactVch2, ucfSupplierContactVch3, ucfSupplierContactVch4, ucfSupplierContactVch5, ucfSupplierContactVch6,
				ucfSupplierContactVch7, ucfSupplierContactVch8, ucfSupplierContactVch9, ucfSupplierContactVch10, ucfSupplierContactVch11,
				ucfSupplierContactVch12, ucfSupplierContactVch13, ucfSupplierContactVch14, ucfSupplierContactVch15, ucfSupplierContactNum1,
				ucfSupplierContactNum2, ucfSupplierContactNum3, ucfSupplierContactNum4, ucfSupplierContactNum5, ucfSupplierContactDate1,
				ucfSupplierContactDate2, ucfSupplierContactDate3, ucfSupplierContactDate4, ucfSupplierContactDate5, ucfSupplierContactFlag1,
				ucfSupplierContactFlag2, ucfSupplierContactFlag3, ucfSupplierContactFlag4, ucfSupplierContactFlag5, null, null, null, null, null);
	}

	/**
	 * Updates supplier contact information.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param firstName
	 *            the first name.
	 * @param lastName
	 *            the last name.
	 * @param contactType
	 *            the contact Type.
	 * @param emailAddress
	 *            the email address.
	 * @param businessPhone
	 *            the business phone.
	 * @param officePhone
	 *            the office phone.
	 * @param fax
	 *            the fax.
	 * @param locationDivision
	 *            the location division.
	 * @param ucfSupplierContactVch1
	 *            the ucf supplier contact vch1.
	 * @param ucfSupplierContactVch2
	 *            the ucf supplier contact vch2.
	 * @param ucfSupplierContactVch3
	 *            the ucf supplier contact vch3.
	 * @param ucfSupplierContactVch4
	 *            the ucf supplier contact vch4.
	 * @param ucfSupplierContactVch5
	 *            the ucf supplier contact vch5.
	 * @param ucfSupplierContactVch6
	 *            the ucf supplier contact vch6.
	 * @param ucfSupplierContactVch7
	 *            the ucf supplier contact vch7.
	 * @param ucfSupplierContactVch8
	 *            the ucf supplier contact vch8.
	 * @param ucfSupplierContactVch9
	 *            the ucf supplier contact vch9.
	 * @param ucfSupplierContactVch10
	 *            the ucf supplier contact vch10.
	 * @param ucfSupplierContactVch11
	 *            the ucf supplier contact vch11.
	 * @param ucfSupplierContactVch12
	 *            the ucf supplier contact vch12.
	 * @param ucfSupplierContactVch13
	 *            the ucf supplier contact vch13.
	 * @param ucfSupplierContactVch14
	 *            the ucf supplier contact vch14.
	 * @param ucfSupplierContactVch15
	 *            the ucf supplier contact vch15.
	 * @param ucfSupplierContactNum1
	 *            the ucf supplier contact num1.
	 * @param ucfSupplierContactNum2
	 *            the ucf supplier contact num2.
	 * @param ucfSupplierContactNum3
	 *            the ucf supplier contact num3.
	 * @param ucfSupplierContactNum4
	 *            the ucf supplier contact num4.
	 * @param ucfSupplierContactNum5
	 *            the ucf supplier contact num5.
	 * @param ucfSupplierContactDate1
	 *            the ucf supplier contact date1.
	 * @param ucfSupplierContactDate2
	 *            the ucf supplier contact date2.
	 * @param ucfSupplierContactDate3
	 *            the ucf supplier contact date3.
	 * @param ucfSupplierContactDate4
	 *            the ucf supplier contact date4.
	 * @param ucfSupplierContactDate5
	 *            the ucf supplier contact date5.
	 * @param ucfSupplierContactFlag1
	 *            the ucf supplier contact flag1.
	 * @param ucfSupplierContactFlag2
	 *            the ucf supplier contact flag2.
	 * @param ucfSupplierContactFlag3
	 *            the ucf supplier contact flag3.
	 * @param ucfSupplierContactFlag4
	 *            the ucf supplier contact flag4.
	 * @param ucfSupplierContactFlag5
	 *            the ucf supplier contact flag5.
	 * @param ucfSupplierContactVch2551
	 *            the ucf supplier contact vch255 1.
	 * @param ucfSupplierContactVch2552
	 *            the ucf supplier contact vch255 2.
	 * @param ucfSupplierContactVch2553
	 *            the ucf supplier contact vch255 3.
	 * @param ucfSupplierContactVch40001
	 *            the ucf supplier contact vch4000 1.
	 * @param ucfSupplierContactVch40002
	 *            the ucf supplier contact vch4000 2.
	 */
	public void updateSupplierContact(String supplierCode, String firstName, String lastName, String contactType, String emailAddress, String businessPhone,
			String officePhone, String fax, String locationDivision, String ucfSupplierContactVch1, String ucfSupplierContactVch2, String ucfSupplierContactVch3,
			String ucfSupplierContactVch4, String ucfSupplierContactVch5, String ucfSupplierContactVch6, String ucfSupplierContactVch7,
			String ucfSupplierContactVch8, String ucfSupplierContactVch9, String ucfSupplierContactVch10, String ucfSupplierContactVch11,
			String ucfSupplierContactVch12, String ucfSupplierContactVch13, String ucfSupplierContactVch14, String ucfSupplierContactVch15,
			Number ucfSupplierContactNum1, Number ucfSupplierContactNum2, Number ucfSupplierContactNum3, Number ucfSupplierContactNum4,
			Number ucfSupplierContactNum5, Date ucfSupplierContactDate1, Date ucfSupplierContactDate2, Date ucfSupplierContactDate3,
			Date ucfSupplierContactDate4, Date ucfSupplierContactDate5, String ucfSupplierContactFlag1, String ucfSupplierContactFlag2,
			String ucfSupplierContactFlag3, String ucfSupplierContactFlag4, String ucfSupplierContactFlag5, String ucfSupplierContactVch2551,
			String ucfSupplierContactVch2552, String ucfSupplierContactVch2553, String ucfSupplierContactVch40001, String ucfSupplierContactVch40002) {

		// check user privileges
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		// resolve the supplier ID from the selected code
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// make sure supplier not obsolete
		this.checkForObsoleteSupplier(supplierId, "Contact");

		// Contacts are identified by supplier, first and last name, which this update does not
		// change, so there is no duplicate check. The phone rules match those on insert.
		String format = "^\\+?[0-9. ()-]{10,25}$";
		Pattern pattern = Pattern.compile(format);
		Matcher bPhone;
		Matcher oPhone;
		Matcher faxNumber;

		if (!StringUtils.isEmpty(businessPhone)) {
			bPhone = pattern.matcher(businessPhone);
			if (!bPhone.matches()) {
				this.message.raiseError("MFI_872C5CB511E4475CABCDDCC8FA77ABF8");
			}
		}

		if (!StringUtils.isEmpty(officePhone)) {
			oPhone = pattern.matcher(officePhone);
			if (!oPhone.matches()) {
				this.message.raiseError("MFI_31E5EF33769342BCAFA9D2F9AFC4CBA3");
			}
		}

		if (!StringUtils.isEmpty(fax)) {
			faxNumber = pattern.matcher(fax);
			if (!faxNumber.matches()) {
				this.message.raiseError("MFI_3F5E311E09264424B013C3789404D8F0");
			}
		}

		// update the contact information
		this.supplierDao.updateSupplierContactInfo(ContextUtil.getUsername(), contactType, emailAddress, businessPhone, officePhone, fax, locationDivision,
				ucfSupplierContactVch1, ucfSupplierContactVch2, ucfSupplierContactVch3, ucfSupplierContactVch4, ucfSupplierContactVch5, ucfSupplierContactVch6,
				ucfSupplierContactVch7, ucfSupplierContactVch8, ucfSupplierContactVch9, ucfSupplierContactVch10, ucfSupplierContactVch11,
				ucfSupplierContactVch12, ucfSupplierContactVch13, ucfSupplierContactVch14, ucfSupplierContactVch15, ucfSupplierContactNum1,
				ucfSupplierContactNum2, ucfSupplierContactNum3, ucfSupplierContactNum4, ucfSupplierContactNum5, ucfSupplierContactDate1,
				ucfSupplierContactDate2, ucfSupplierContactDate3, ucfSupplierContactDate4, ucfSupplierContactDate5, ucfSupplierContactFlag1,
				ucfSupplierContactFlag2, ucfSupplierContactFlag3, ucfSupplierContactFlag4, ucfSupplierContactFlag5, supplierId, firstName, lastName,
				ucfSupplierContactVch2551, ucfSupplierContactVch2552, ucfSupplierContactVch2553, ucfSupplierContactVch40001, ucfSupplierContactVch40002);

	}

	/**
	 * Deletes the supplier contact information.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param firstName
	 *            the first name.
	 * @param lastName
	 *            the last name.
	 */
	public void deleteSupplierContact(String supplierCode, String firstName, String lastName) {

		// check user privileges
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		// resolve the supplier ID from the selected code
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// make sure supplier not obsolete
		this.checkForObsoleteSupplier(supplierId, "Contact");

		// finally, delete the contact information
		this.supplierDao.deleteSupplierContactInfo(supplierId, firstName, lastName);
	}

	/**
	 * Inserts the item supplier.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param commodityCode
	 *            the commodity code.
	 * @param status
	 *            the status.
	 * @param statusDate
	 *            the status date.
	 * @param ucfItemOwnerVch1
	 *            the ucf item owner vch1.
	 * @param ucfItemOwnerVch2
	 *            the ucf item owner vch2.
	 * @param ucfItemOwnerVch3
	 *            the ucf item owner vch3.
	 * @param ucfItemOwnerVch4
	 *            the ucf item owner vch4.
	 * @param ucfItemOwnerVch5
	 *            the ucf item owner vch5.
	 * @param ucfItemOwnerVch6
	 *            the ucf item owner vch6.
	 * @param ucfItemOwnerVch7
	 *            the ucf item owner vch7.
	 * @param ucfItemOwnerVch8
	 *            the ucf item owner vch8.
	 * @param ucfItemOwnerVch9
	 *            the ucf item owner vch9.
	 * @param ucfItemOwnerVch10
	 *            the ucf item owner vch10.
	 * @param ucfItemOwnerVch11
	 *            the ucf item owner vch11.
	 * @param ucfItemOwnerVch12
	 *            the ucf item owner vch12.
	 * @param ucfItemOwnerVch13
	 *            the ucf item owner vch13.
	 * @param ucfItemOwnerVch14
	 *            the ucf item owner vch14.
	 * @param ucfItemOwnerVch15
	 *            the ucf item owner vch15.
	 * @param ucfItemOwnerNumber1
	 *            the ucf item owner number1.
	 * @param ucfItemOwnerNumber2
	 *            the ucf item owner number2.
	 * @param ucfItemOwnerNumber3
	 *            the ucf item owner number3.
	 * @param ucfItemOwnerNumber4
	 *            the ucf item owner number4.
	 * @param ucfItemOwnerNumber5
	 *            the ucf item owner number5.
	 * @param ucfItemOwnerDate1
	 *            the ucf item owner date1.
	 * @param ucfItemOwnerDate2
	 *            the ucf item owner date2.
	 * @param ucfItemOwnerDate3
	 *            the ucf item owner date3.
	 * @param ucfItemOwnerDate4
	 *            the ucf item owner date4.
	 * @param ucfItemOwnerDate5
	 *            the ucf item owner date5.
	 * @param ucfItemOwnerFlag1
	 *            the ucf item owner flag1.
	 * @param ucfItemOwnerFlag2
	 *            the ucf item owner flag2.
	 * @param ucfItemOwnerFlag3
	 *            the ucf item owner flag3.
	 * @param ucfItemOwnerFlag4
	 *            the ucf item owner flag4.
	 * @param ucfItemOwnerFlag5
	 *            the ucf item owner flag5.
	 */
	@Override
	public void insertItemSupplier(String itemId, String supplierCode, String commodityCode, String status, Date statusDate,
			String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3, String ucfItemOwnerVch4, String ucfItemOwnerVch5,
			String ucfItemOwnerVch6, String ucfItemOwnerVch7, String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10,
			String ucfItemOwnerVch11, String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3, Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5,
			Date ucfItemOwnerDate1, Date ucfItemOwnerDate2, Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5) {

		// Supplier part number, change and the long text fields are passed as null.
		this.insertItemSupplier(itemId, supplierCode, commodityCode, status, statusDate, ucfItemOwnerVch1, ucfItemOwnerVch2, ucfItemOwnerVch3,
				ucfItemOwnerVch4, ucfItemOwnerVch5, ucfItemOwnerVch6, ucfItemOwnerVch7, ucfItemOwnerVch8, ucfItemOwnerVch9, ucfItemOwnerVch10, ucfItemOwnerVch11,
				ucfItemOwnerVch12, ucfItemOwnerVch13, ucfItemOwnerVch14, ucfItemOwnerVch15, ucfItemOwnerNumber1, ucfItemOwnerNumber2, ucfItemOwnerNumber3,
				ucfItemOwnerNumber4, ucfItemOwnerNumber5, ucfItemOwnerDate1, ucfItemOwnerDate2, ucfItemOwnerDate3, ucfItemOwnerDate4, ucfItemOwnerDate5,
				ucfItemOwnerFlag1, ucfItemOwnerFlag2, ucfItemOwnerFlag3, ucfItemOwnerFlag4, ucfItemOwnerFlag5, null, null, null, null, null, null, null);
	}

	/**
	 * Inserts the item supplier.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param commodityCode
	 *            the commodity code.
	 * @param status
	 *            the status.
	 * @param statusDate
	 *            the status date.
	 * @param ucfItemOwnerVch1
	 *            the ucf item owner vch1.
	 * @param ucfItemOwnerVch2
	 *            the ucf item owner vch2.
	 * @param ucfItemOwnerVch3
	 *            the ucf item owner vch3.
	 * @param ucfItemOwnerVch4
	 *            the ucf item owner vch4.
	 * @param ucfItemOwnerVch5
	 *            the ucf item owner vch5.
	 * @param ucfItemOwnerVch6
	 *            the ucf item owner vch6.
	 * @param ucfItemOwnerVch7
	 *            the ucf item owner vch7.
	 * @param ucfItemOwnerVch8
	 *            the ucf item owner vch8.
	 * @param ucfItemOwnerVch9
	 *            the ucf item owner vch9.
	 * @param ucfItemOwnerVch10
	 *            the ucf item owner vch10.
	 * @param ucfItemOwnerVch11
	 *            the ucf item owner vch11.
	 * @param ucfItemOwnerVch12
	 *            the ucf item owner vch12.
	 * @param ucfItemOwnerVch13
	 *            the ucf item owner vch13.
	 * @param ucfItemOwnerVch14
	 *            the ucf item owner vch14.
	 * @param ucfItemOwnerVch15
	 *            the ucf item owner vch15.
	 * @param ucfItemOwnerNumber1
	 *            the ucf item owner number1.
	 * @param ucfItemOwnerNumber2
	 *            the ucf item owner number2.
	 * @param ucfItemOwnerNumber3
	 *            the ucf item owner number3.
	 * @param ucfItemOwnerNumber4
	 *            the ucf item owner number4.
	 * @param ucfItemOwnerNumber5
	 *            the ucf item owner number5.
	 * @param ucfItemOwnerDate1
	 *            the ucf item owner date1.
	 * @param ucfItemOwnerDate2
	 *            the ucf item owner date2.
	 * @param ucfItemOwnerDate3
	 *            the ucf item owner date3.
	 * @param ucfItemOwnerDate4
	 *            the ucf item owner date4.
	 * @param ucfItemOwnerDate5
	 *            the ucf item owner date5.
	 * @param ucfItemOwnerFlag1
	 *            the ucf item owner flag1.
	 * @param ucfItemOwnerFlag2
	 *            the ucf item owner flag2.
	 * @param ucfItemOwnerFlag3
	 *            the ucf item owner flag3.
	 * @param ucfItemOwnerFlag4
	 *            the ucf item owner flag4.
	 * @param ucfItemOwnerFlag5
	 *            the ucf item owner flag5.
	 * @param supplierPartNumber
	 *            the supplier part number.
	 * @param supplierPartChg
	 *            the supplier part chg.
	 * @param ucfItemOwnerVch2551
	 *            the ucf item owner vch255 1.
	 * @param ucfItemOwnerVch2552
	 *            the ucf item owner vch255 2.
	 * @param ucfItemOwnerVch2553
	 *            the ucf item owner vch255 3.
	 * @param ucfItemOwnerVch40001
	 *            the ucf item owner vch4000 1.
	 * @param ucfItemOwnerVch40002
	 *            the ucf item owner vch4000 2.
	 */
	public void insertItemSupplier(String itemId, String supplierCode, String commodityCode, String status, Date statusDate,
			String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3, String ucfItemOwnerVch4, String ucfItemOwnerVch5,
			String ucfItemOwnerVch6, String ucfItemOwnerVch7, String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10,
			String ucfItemOwnerVch11, String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3, Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5,
			Date ucfItemOwnerDate1, Date ucfItemOwnerDate2, Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5, String supplierPartNumber,
			String supplierPartChg, String ucfItemOwnerVch2551, String ucfItemOwnerVch2552, String ucfItemOwnerVch2553, String ucfItemOwnerVch40001,
			String ucfItemOwnerVch40002) {

		// Make sure Supplier is specified
		this.validator.checkMandatoryField("Supplier Name", supplierCode);
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// make sure supplier not obsolete
		this.checkForObsoleteSupplier(supplierId, "Part");

		// check for duplicate part-supplier pairs
		boolean itemSupplierExists = this.itemOwnerDao.selectItemOwnerExists(supplierId, itemId, "Y");
		// An existing part-supplier pair raises an error, so one item cannot be linked twice to
		// the same supplier.
		if (itemSupplierExists) {
			this.message.raiseError("MFI_20520");
		}

		List supplierCapabilities = this.supplierDao.checkSupplierCapabilities(itemId, supplierId);
		if (!supplierCapabilities.isEmpty()) {
			Map row = null;
			// Collects the CERT of every returned row into the message argument. For example, rows
			// "A" and "B" give " [A,B]". Any row at all blocks the link.
			String capability = " [";

			ListIterator iterator = supplierCapabilities.listIterator();
			while (iterator.hasNext()) {
				row = (Map) iterator.next();

				// A comma goes before every entry except the first.
				if (!capability.equals(" [")) {
					capability = capability.concat(",");
				}

				capability = capability.concat((String) row.get("CERT"));
			}

			capability = capability.concat("]");
			this.message.raiseError("MFI_55C9FCBEFCD844EEB430C519D525090F", supplierCode, capability);

		}

		// Same list-building rule as above, applied to the effective-date check.
		List effDateSupplierCapability = this.supplierDao.checkSupplierEffDate(supplierId, itemId);
		if (!effDateSupplierCapability.isEmpty()) {
			Map row = null;
			String capability = " [";

			ListIterator iterator = effDateSupplierCapability.listIterator();
			while (iterator.hasNext()) {
				row = (Map) iterator.next();

				if (!capability.equals(" [")) {
					capability = capability.concat(",");
				}

				capability = capability.concat((String) row.get("CERT"));
			}

			capability = capability.concat("]");
			this.message.raiseError("MFI_28B48554BB354DAA8ECFE6AFB1FBDFBB", supplierCode, capability);

		}

		// Same list-building rule as above, applied to the expiration-date check.
		List expDateSupplierCapability = this.supplierDao.checkSupplierExpDate(supplierId, itemId);
		if (!expDateSupplierCapability.isEmpty()) {
			Map row = null;
			String capability = " [";

			ListIterator iterator = expDateSupplierCapability.listIterator();
			while (iterator.hasNext()) {
				row = (Map) iterator.next();

				if (!capability.equals(" [")) {
					capability = capability.concat(",");
				}

				capability = capability.concat((String) row.get("CERT"));
			}

			capability = capability.concat("]");
			this.message.raiseError("MFI_911D4D9A0FEB44F189D4359DC7D0A872", supplierCode, capability);

		}

		// insert the item supplier relationship
		try {
			this.itemOwnerDao.insertItemOwner(itemId, supplierId, ContextUtil.getUsername(), commodityCode, status, statusDate, ucfItemOwnerVch1,
					ucfItemOwnerVch2, ucfItemOwnerVch3, ucfItemOwnerVch4, ucfItemOwnerVch5, ucfItemOwnerVch6, ucfItemOwnerVch7, ucfItemOwnerVch8, ucfItemOwnerVch9,
					ucfItemOwnerVch10, ucfItemOwnerVch11, ucfItemOwnerVch12, ucfItemOwnerVch13, ucfItemOwnerVch14, ucfItemOwnerVch15, ucfItemOwnerNumber1,
					ucfItemOwnerNumber2, ucfItemOwnerNumber3, ucfItemOwnerNumber4, ucfItemOwnerNumber5, ucfItemOwnerDate1, ucfItemOwnerDate2, ucfItemOwnerDate3,
					ucfItemOwnerDate4, ucfItemOwnerDate5, ucfItemOwnerFlag1, ucfItemOwnerFlag2, ucfItemOwnerFlag3, ucfItemOwnerFlag4, ucfItemOwnerFlag5,
					supplierPartNumber, supplierPartChg, ucfItemOwnerVch2551, ucfItemOwnerVch2552, ucfItemOwnerVch2553, ucfItemOwnerVch40001, ucfItemOwnerVch40002,
					"Y");
		} catch (Exception exception) {

			// Only the message is carried into the SoluminaException. The original exception is
			// not attached as its cause.
			throw new SoluminaException(exception.getMessage());
		}
	}

	/**
	 * Updates the item supplier.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param commodityCode
	 *            the commodity code.
	 * @param status
	 *            the status.
	 * @param statusDate
	 *            the status date.
	 * @param ucfItemOwnerVch1
	 *            the ucf item owner vch1.
	 * @param ucfItemOwnerVch2
	 *            the ucf item owner vch2.
	 * @param ucfItemOwnerVch3
	 *            the ucf item owner vch3.
	 * @param ucfItemOwnerVch4
	 *            the ucf item owner vch4.
	 * @param ucfItemOwnerVch5
	 *            the ucf item owner vch5.
	 * @param ucfItemOwnerVch6
	 *            the ucf item owner vch6.
	 * @param ucfItemOwnerVch7
	 *            the ucf item owner vch7.
	 * @param ucfItemOwnerVch8
	 *            the ucf item owner vch8.
	 * @param ucfItemOwnerVch9
	 *            the ucf item owner vch9.
	 * @param ucfItemOwnerVch10
	 *            the ucf item owner vch10.
	 * @param ucfItemOwnerVch11
	 *            the ucf item owner vch11.
	 * @param ucfItemOwnerVch12
	 *            the ucf item owner vch12.
	 * @param ucfItemOwnerVch13
	 *            the ucf item owner vch13.
	 * @param ucfItemOwnerVch14
	 *            the ucf item owner vch14.
	 * @param ucfItemOwnerVch15
	 *            the ucf item owner vch15.
	 * @param ucfItemOwnerNumber1
	 *            the ucf item owner number1.
	 * @param ucfItemOwnerNumber2
	 *            the ucf item owner number2.
	 * @param ucfItemOwnerNumber3
	 *            the ucf item owner number3.
	 * @param ucfItemOwnerNumber4
	 *            the ucf item owner number4.
	 * @param ucfItemOwnerNumber5
	 *            the ucf item owner number5.
	 * @param ucfItemOwnerDate1
	 *            the ucf item owner date1.
	 * @param ucfItemOwnerDate2
	 *            the ucf item owner date2.
	 * @param ucfItemOwnerDate3
	 *            the ucf item owner date3.
	 * @param ucfItemOwnerDate4
	 *            the ucf item owner date4.
	 * @param ucfItemOwnerDate5
	 *            the ucf item owner date5.
	 * @param ucfItemOwnerFlag1
	 *            the ucf item owner flag1.
	 * @param ucfItemOwnerFlag2
	 *            the ucf item owner flag2.
	 * @param ucfItemOwnerFlag3
	 *            the ucf item owner flag3.
	 * @param ucfItemOwnerFlag4
	 *            the ucf item owner flag4.
	 * @param ucfItemOwnerFlag5
	 *            the ucf item owner flag5.
	 */
	public void updateItemSupplier(String itemId, String supplierCode, String commodityCode, String status, Date statusDate,
			String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3, String ucfItemOwnerVch4, String ucfItemOwnerVch5,
			String ucfItemOwnerVch6, String ucfItemOwnerVch7, String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10,
			String ucfItemOwnerVch11, String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3, Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5,
			Date ucfItemOwnerDate1, Date ucfItemOwnerDate2, Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5) {

		// Supplier part number, change and the long text fields are passed as null.
		this.updateItemSupplier(itemId, supplierCode, commodityCode, status, statusDate, ucfItemOwnerVch1, ucfItemOwnerVch2, ucfItemOwnerVch3,
				ucfItemOwnerVch4, ucfItemOwnerVch5, ucfItemOwnerVch6, ucfItemOwnerVch7, ucfItemOwnerVch8, ucfItemOwnerVch9, ucfItemOwnerVch10, ucfItemOwnerVch11,
				ucfItemOwnerVch12, ucfItemOwnerVch13, ucfItemOwnerVch14, ucfItemOwnerVch15, ucfItemOwnerNumber1, ucfItemOwnerNumber2, ucfItemOwnerNumber3,
				ucfItemOwnerNumber4, ucfItemOwnerNumber5, ucfItemOwnerDate1, ucfItemOwnerDate2, ucfItemOwnerDate3, ucfItemOwnerDate4, ucfItemOwnerDate5,
				ucfItemOwnerFlag1, ucfItemOwnerFlag2, ucfItemOwnerFlag3, ucfItemOwnerFlag4, ucfItemOwnerFlag5, null, null, null, null, null, null, null);
	}

	/**
	 * Updates the item supplier.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param commodityCode
	 *            the commodity code.
	 * @param status
	 *            the status.
	 * @param statusDate
	 *            the status date.
	 * @param ucfItemOwnerVch1
	 *            the ucf item owner vch1.
	 * @param ucfItemOwnerVch2
	 *            the ucf item owner vch2.
	 * @param ucfItemOwnerVch3
	 *            the ucf item owner vch3.
	 * @param ucfItemOwnerVch4
	 *            the ucf item owner vch4.
	 * @param ucfItemOwnerVch5
	 *            the ucf item owner vch5.
	 * @param ucfItemOwnerVch6
	 *            the ucf item owner vch6.
	 * @param ucfItemOwnerVch7
	 *            the ucf item owner vch7.
	 * @param ucfItemOwnerVch8
	 *            the ucf item owner vch8.
	 * @param ucfItemOwnerVch9
	 *            the ucf item owner vch9.
	 * @param ucfItemOwnerVch10
	 *            the ucf item owner vch10.
	 * @param ucfItemOwnerVch11
	 *            the ucf item owner vch11.
	 * @param ucfItemOwnerVch12
	 *            the ucf item owner vch12.
	 * @param ucfItemOwnerVch13
	 *            the ucf item owner vch13.
	 * @param ucfItemOwnerVch14
	 *            the ucf item owner vch14.
	 * @param ucfItemOwnerVch15
	 *            the ucf item owner vch15.
	 * @param ucfItemOwnerNumber1
	 *            the ucf item owner number1.
	 * @param ucfItemOwnerNumber2
	 *            the ucf item owner number2.
	 * @param ucfItemOwnerNumber3
	 *            the ucf item owner number3.
	 * @param ucfItemOwnerNumber4
	 *            the ucf item owner number4.
	 * @param ucfItemOwnerNumber5
	 *            the ucf item owner number5.
	 * @param ucfItemOwnerDate1
	 *            the ucf item owner date1.
	 * @param ucfItemOwnerDate2
	 *            the ucf item owner date2.
	 * @param ucfItemOwnerDate3
	 *            the ucf item owner date3.
	 * @param ucfItemOwnerDate4
	 *            the ucf item owner date4.
	 * @param ucfItemOwnerDate5
	 *            the ucf item owner date5.
	 * @param ucfItemOwnerFlag1
	 *            the ucf item owner flag1.
	 * @param ucfItemOwnerFlag2
	 *            the ucf item owner flag2.
	 * @param ucfItemOwnerFlag3
	 *            the ucf item owner flag3.
	 * @param ucfItemOwnerFlag4
	 *            the ucf item owner flag4.
	 * @param ucfItemOwnerFlag5
	 *            the ucf item owner flag5.
	 * @param supplierPartNumber
	 *            the supplier part number.
	 * @param supplierPartChg
	 *            the supplier part chg.
	 * @param ucfItemOwnerVch2551
	 *            the ucf item owner vch255 1.
	 * @param ucfItemOwnerVch2552
	 *            the ucf item owner vch255 2.
	 * @param ucfItemOwnerVch2553
	 *            the ucf item owner vch255 3.
	 * @param ucfItemOwnerVch40001
	 *            the ucf item owner vch4000 1.
	 * @param ucfItemOwnerVch40002
	 *            the ucf item owner vch4000 2.
	 */
	public void updateItemSupplier(String itemId, String supplierCode, String commodityCode, String status, Date statusDate,
			String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3, String ucfItemOwnerVch4, String ucfItemOwnerVch5,
			String ucfItemOwnerVch6, String ucfItemOwnerVch7, String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10,
			String ucfItemOwnerVch11, String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3, Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5,
			Date ucfItemOwnerDate1, Date ucfItemOwnerDate2, Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5, String supplierPartNumber,
			String supplierPartChg, String ucfItemOwnerVch2551, String ucfItemOwnerVch2552, String ucfItemOwnerVch2553, String ucfItemOwnerVch40001,
			String ucfItemOwnerVch40002) {

		// selectItemOwner must find a row for this item and supplier, because the status is read
		// from its result without a null check.
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// Get item owner status
		String oldStatus = (String) this.inspectionOrderDao.selectItemOwner(itemId, supplierId).get("ITEM_OWNER_STATUS");

		// Randomization inclusion data for this item and supplier is deleted only when the status
		// moves from outside APPROVED, QUALIFIED and RECERTIFIED into that set. A null old status
		// counts as outside. Moving between two statuses of the set, such as APPROVED to
		// QUALIFIED, keeps the data. The comparison ignores case.
		if (!(StringUtils.equalsIgnoreCase(oldStatus, "APPROVED") || StringUtils.equalsIgnoreCase(oldStatus, "QUALIFIED") || StringUtils.equalsIgnoreCase(
				oldStatus, "RECERTIFIED"))) {
			if (StringUtils.equalsIgnoreCase(status, "APPROVED") || StringUtils.equalsIgnoreCase(status, "QUALIFIED") || StringUtils.equalsIgnoreCase(status,
					"RECERTIFIED")) {

				this.inspectionOrderDao.deleteRandomizationInclusionInfo(itemId, supplierId);
			}
		}
		this.itemOwnerDao.updateItemOwner(ContextUtil.getUsername(), commodityCode, status, statusDate, ucfItemOwnerVch1, ucfItemOwnerVch2, ucfItemOwnerVch3,
				ucfItemOwnerVch4, ucfItemOwnerVch5, ucfItemOwnerVch6, ucfItemOwnerVch7, ucfItemOwnerVch8, ucfItemOwnerVch9, ucfItemOwnerVch10, ucfItemOwnerVch11,
				ucfItemOwnerVch12, ucfItemOwnerVch13, ucfItemOwnerVch14, ucfItemOwnerVch15, ucfItemOwnerNumber1, ucfItemOwnerNumber2, ucfItemOwnerNumber3,
				ucfItemOwnerNumber4, ucfItemOwnerNumber5, ucfItemOwnerDate1, ucfItemOwnerDate2, ucfItemOwnerDate3, ucfItemOwnerDate4, ucfItemOwnerDate5,
				ucfItemOwnerFlag1, ucfItemOwnerFlag2, ucfItemOwnerFlag3, ucfItemOwnerFlag4, ucfItemOwnerFlag5, itemId, supplierId, supplierPartNumber,
				supplierPartChg, ucfItemOwnerVch2551, ucfItemOwnerVch2552, ucfItemOwnerVch2553, ucfItemOwnerVch40001, ucfItemOwnerVch40002);

	}

	/**
	 * Update inspection Levels.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param failuresAllowed
	 *            the failuresAllowed.
	 * @param numberReset
	 *            the numberReset.
	 * @param month2Check
	 *            the month2Check.
	 */
	public void updateItemSupplier(String itemId, String supplierCode, Number failuresAllowed, Number numberReset, Number month2Check) {

		// check if any one value is populated but any of the other are not
		if ((failuresAllowed != null && (numberReset == null || month2Check == null)) || (numberReset != null && (failuresAllowed == null || month2Check == null))
				|| (month2Check != null && (numberReset == null || failuresAllowed == null))) {
			// All three values must be given or none. For example, failuresAllowed 2 with
			// numberReset null raises this error.
			this.message.raiseError("MFI_79D06532366A1D8AE04400144FA7B7D2");
		}

		// intValue() truncates the value before each comparison, so a numberReset of 0.5 becomes 0
		// and is rejected as not positive.
		if (failuresAllowed != null) {
			// check Failures Allowed is not negative
			if (failuresAllowed.intValue() < 0) {
				this.message.raiseError("MFI_7E9E6FDE1EB14C8487952DE121B9E407");
			}
		}

		if (numberReset != null) {
			// check Number Reset is positive
			if (numberReset.intValue() <= 0) {
				this.message.raiseError("MFI_E8EF83F4A4E54878A92356F62B997F0C");
			}
		}
		if (month2Check != null) {
			// check Months to Check is positive
			if (month2Check.intValue() <= 0) {
				this.message.raiseError("MFI_C6B75189B73245FBBA0116BB366A6FFA");
			}
		}

		// auditing is disabled when none of the values is given
		String allowAuditing = "Y";
		// Auditing is turned on whenever the values are given, and turned off only when all three
		// are null.
		if (failuresAllowed == null && numberReset == null && month2Check == null) {
			allowAuditing = "N";
		}

		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);
		this.itemOwnerDao.updateItemOwner(ContextUtil.getUsername(), allowAuditing, failuresAllowed, numberReset, month2Check, itemId, supplierId);
	}

	/**
	 * Deletes the item supplier relationship information.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 */
	public void deleteItemSupplier(String itemId, String supplierCode) {

		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// look for dependent inspection orders
		boolean inspectionOrderExists = this.inspectionOrderDao.selectInspectionOrderExists(itemId, supplierId);
		if (inspectionOrderExists) {
			this.message.raiseError("MFI_12C338A4EFF04655A943DFEACD6E15BA");
		}

		// delete the item-supplier relationship
		try {
			this.itemOwnerDao.deleteItemOwner(itemId, supplierId);
		} catch (DataIntegrityViolationException exception) {
			this.logger.debug(exception.getMessage(), exception);

			// A constraint violation on delete raises the same error as the inspection order check
			// above.
			this.message.raiseError("MFI_12C338A4EFF04655A943DFEACD6E15BA");
		}
	}

	/**
	 * Assigns an attachment to a supplier part.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param objectId
	 *            the object id.
	 * @param notes
	 *            the notes.
	 */
	public void assignSupplierPartAttachment(String itemId, String supplierCode, String objectId, String notes) {

		// Enforce Security
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		this.validator.checkMandatoryField("Supplier Code", supplierCode);

		this.validator.checkMandatoryField("Part No", itemId);

		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// make sure supplier not obsolete
		this.checkForObsoleteSupplier(supplierId, "Attachment");

		// make sure part not obsolete
		this.checkForObsoletePart(itemId, "Attachment");

		this.itemOwnerDao.insertItemOwnerAttachment(itemId, supplierId, objectId, ContextUtil.getUsername(), notes);

	}

	/**
	 * Creates the supplier part attachment.
	 *
	 * @param objectId
	 *            the object id.
	 * @param newObjectId
	 *            the new object id.
	 * @param generatingSystem
	 *            the generatingSystem.
	 * @param obsoleteRecordFlag
	 *            the obsoleteRecordFlag.
	 * @param storeInDatabase
	 *            the storeInDatabase.
	 * @param insertFlag
	 *            the insertFlag.
	 * @param objectTag
	 *            the objectTag.
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier.
	 */
	public void createSupplierPartAttachment(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String objectTag, String itemId, String supplierCode) {

		// Classification, release package and workflow are passed as null.
		this.createSupplierPartAttachment(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag, itemId,
				supplierCode, null, null);
	}

	/**
	 * Creates the supplier part attachment.
	 *
	 * @param objectId
	 *            the object id.
	 * @param newObjectId
	 *            the new object id.
	 * @param generatingSystem
	 *            the generatingSystem.
	 * @param obsoleteRecordFlag
	 *            the obsoleteRecordFlag.
	 * @param storeInDatabase
	 *            the storeInDatabase.
	 * @param insertFlag
	 *            the insertFlag.
	 * @param objectTag
	 *            the objectTag.
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier.
	 * @param classification
	 *            the classification.
	 * @param releasePackage
	 *            the releasePackage.
	 */
	public void createSupplierPartAttachment(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String objectTag, String itemId, String supplierCode, String classification, String releasePackage) {

		// Workflow is passed as null.
		this.createSupplierPartAttachment(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag, itemId,
				supplierCode, classification, releasePackage, null);
	}

	/**
	 * Creates the supplier part attachment.
	 *
	 * @param objectId
	 *            the object id.
	 * @param newObjectId
	 *            the new object id.
	 * @param generatingSystem
	 *            the generatingSystem.
	 * @param obsoleteRecordFlag
	 *            the obsoleteRecordFlag.
	 * @param storeInDatabase
	 *            the storeInDatabase.
	 * @param insertFlag
	 *            the insertFlag.
	 * @param objectTag
	 *            the objectTag.
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier.
	 * @param classification
	 *            the classification.
	 * @param releasePackage
	 *            the releasePackage.
	 * @param workFlow
	 *            the workFlow.
	 */
	public void createSupplierPartAttachment(String objectId, String newObjectId, String generatingSystem, String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String objectTag, String itemId, String supplierCode, String classification, String releasePackage, String workFlow) {

		// Enforce Security
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		this.validator.checkMandatoryField("Supplier Code", supplierCode);

		this.validator.checkMandatoryField("Part No", itemId);

		// create the file master record for the supplier part
		this.file.insertFileMaster(objectId, newObjectId, generatingSystem, obsoleteRecordFlag, storeInDatabase, insertFlag, objectTag, classification,
				releasePackage, null, null, null, null, null, "SKIP", workFlow, "Supplier Part", itemId);

		// The file master record is inserted above, before this lookup and the obsolete checks.
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// make sure supplier not obsolete
		this.checkForObsoleteSupplier(supplierId, "Attachment");

		// make sure part not obsolete
		this.checkForObsoletePart(itemId, "Attachment");

		try {
			// A DataIntegrityViolationException on the link insert is logged and ignored, so the
			// call still returns normally.
			this.itemOwnerDao.insertItemOwnerAttachment(itemId, supplierId, objectId, ContextUtil.getUsername(), null);
		} catch (DataIntegrityViolationException e) {

			this.logger.debug(e.getMessage(), e);
		}

	}

	/**
	 * Deletes a supplier part attachment.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param objectId
	 *            the object id.
	 */
	public void deleteSupplierPartAttachment(String itemId, String supplierCode, String objectId) {

		// Enforce Security
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// make sure supplier not obsolete
		this.checkForObsoleteSupplier(supplierId, "Attachment");

		// make sure part not obsolete
		this.checkForObsoletePart(itemId, "Attachment");

		this.itemOwnerDao.deleteItemOwnerAttachment(itemId, supplierId, objectId);
	}

	/**
	 * Checks if supplier is obsolete.
	 *
	 * @param supplierId
	 *            the supplier id.
	 * @param object
	 *            the object.
	 */
	public void checkForObsoleteSupplier(String supplierId, String object) {

		// The object text is passed to the error message to name what was being changed, such as
		// "Contact", "Part" or "Attachment".
		Map supplierInformationMap = this.supplierDao.selectSupplierLocationInformation(supplierId);
		String obsoleteFlagForSupplier = (String) supplierInformationMap.get("OBSOLETE_RECORD_FLAG");
		if (StringUtils.equalsIgnoreCase(obsoleteFlagForSupplier, "Y")) {
			this.message.raiseError("MFI_A2B2191F2AE04E63B11F5F3E73A8CAEF", object);
		}
	}

	/**
	 * Checks if part is obsolete, and raises error if obsolete
	 *
	 * @param itemId
	 *            the item id.
	 * @param object
	 *            the object.
	 */
	public void checkForObsoletePart(String itemId, String object) {

		Map partInformationMap = this.itemDao.selectPartInformation(itemId);
		// The obsolete flag is looked up by part number and change, not by item ID.
		String obsoleteFlagForPart = this.itemDao.getObsoleteFlag((String) partInformationMap.get("PART_NO"), (String) partInformationMap.get("PART_CHG"));
		if (StringUtils.equalsIgnoreCase(obsoleteFlagForPart, "Y")) {
			this.message.raiseError("MFI_01685FC0C7F143FA83C13367D803B9F2", object);
		}
	}

	/**
	 * Inserts item supplier relationship audit control information.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param dppmFrom
	 *            the dppm from.
	 * @param dppmThru
	 *            the dppm thru.
	 * @param frequency
	 *            the frequency.
	 * @param randomPercent
	 *            the random percent.
	 * @param maximumDaysToNextAudit
	 *            the maximum days to next audit.
	 */
	public void insertItemSupplierAuditControl(String itemId, String supplierCode, Number dppmFrom, Number dppmThru, Number frequency,
			Number randomPercent, Number maximumDaysToNextAudit) {

		// not implemented
	}

	/**
	 * Updates item supplier relationship audit control information.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param dppmFrom
	 *            the dppm from.
	 * @param dppmThru
	 *            the dppm thru.
	 * @param frequency
	 *            the frequency.
	 * @param randomPercent
	 *            the random percent.
	 * @param maximumDaysToNextAudit
	 *            the maximum days to next audit.
	 */
	public void updateItemSupplierAuditControl(String itemId, String supplierCode, Number dppmFrom, Number dppmThru, Number frequency,
			Number randomPercent, Number maximumDaysToNextAudit) {

		// not implemented
	}

	/**
	 * Deletes item supplier relationship audit control information.
	 *
	 * @param itemId
	 *            the item id.
	 * @param supplierCode
	 *            the supplier code.
	 * @param dppmFrom
	 *            the dppm from.
	 * @param dppmThru
	 *            the dppm thru.
	 */
	public void deleteItemSupplierAuditControl(String itemId, String supplierCode, Number dppmFrom, Number dppmThru) {

		// not implemented
	}

	/**
	 * Copy item supplier information.
	 *
	 * @param sourceItemId
	 *            the source item id.
	 * @param destinationItemId
	 *            the destination item id.
	 */
	public void copyItemSupplier(String sourceItemId, String destinationItemId) {

		String userName = ContextUtil.getUsername();

		// One DAO call with destination, current user and source. Nothing is validated here.
		this.itemOwnerDao.insertItemOwner(destinationItemId, userName, sourceItemId);

	}

	/**
	 * Create supplier hold.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param holdType
	 *            the hold type.
	 * @param scheduleStartDate
	 *            the scheduled start date.
	 * @param scheduleEndDate
	 *            the scheduled end date.
	 * @param notes
	 *            the notes.
	 */
	public void createSupplierHold(String supplierCode, String holdType, Date scheduleStartDate, Date scheduleEndDate, String notes) {

		// check user privilege
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		// make sure the supplier code is specified
		this.validator.checkMandatoryField("Supplier Code", supplierCode);

		// check if scheduled start date is after the scheduled end date
		if (scheduleStartDate != null && scheduleEndDate != null) {
			// before() is strict, so an end date equal to the start date is accepted. A null on
			// either side skips the check.
			if (scheduleEndDate.before(scheduleStartDate)) {
				this.message.raiseError("MFI_94");
			}
		}

		// Generate a hold ID
		String holdId = this.soluminaSequence.nextStringValue();
		// get the current db date
		Date actualStartDate = this.dateUtils.selectDBSystemDate();

		// lookup the supplier ID from the supplier code
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// insert the new supplier hold
		this.supplierDao.insertSupplierHolds(holdId, supplierId, holdType, "OPEN", scheduleStartDate, scheduleEndDate, actualStartDate, notes,
				ContextUtil.getUsername());

		// If hold type is Supplier Hold then change the status of the
		// supplier to ON HOLD
		if (StringUtils.equalsIgnoreCase(holdType, "Supplier Hold")) {
			// Only the "Supplier Hold" type, compared ignoring case, changes the status. It is set
			// through the DAO directly, not through updateSupplierHold.
			this.supplierDao.updateSupplierStatus(supplierId, "ON HOLD");
		}

		// The inspection order holds are created under the same holdId, so they can be updated and
		// closed together with the supplier hold.
		this.inspectionOrderHold.createSupplierHolds(holdId, supplierCode, holdType, scheduleEndDate, notes);
	}

	/**
	 * Updates supplier hold information.
	 *
	 * @param holdId
	 *            the hold id.
	 * @param scheduleStartDate
	 *            the scheduled start date.
	 * @param scheduleEndDate
	 *            the scheduled end date.
	 * @param notes
	 *            the notes.
	 */
	public void updateSupplierHoldInfo(String holdId, Date scheduleStartDate, Date scheduleEndDate, String notes) {

		// check user privilege
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		// check if scheduled start date is after the scheduled end date
		if (scheduleStartDate != null && scheduleEndDate != null) {
			// Same rule as on create: the end date may equal the start date but not precede it.
			if (scheduleEndDate.before(scheduleStartDate)) {
				this.message.raiseError("MFI_94");
			}
		}

		// Inspection order holds below receive the end date and notes, but not the start date.
		String userName = ContextUtil.getUsername();

		// update the hold
		this.supplierDao.updateSupplierHolds(holdId, scheduleStartDate, scheduleEndDate, notes, userName);

		// update the corresponding inspection order holds as well
		this.supplierDao.updateInspectionOrderHolds(scheduleEndDate, notes, userName, holdId);

	}

	/**
	 * Closes the supplier hold.
	 *
	 * @param holdId
	 *            the hold id.
	 * @param notes
	 *            the notes.
	 */
	public void closeSupplierHold(String holdId, String notes) {

		// A null ID reaches the mandatory check as an empty string.
		this.closeSupplierHold(holdId, notes, null);
	}

	/**
	 * Closes the supplier hold.
	 *
	 * @param holdId
	 *            the hold id.
	 * @param notes
	 *            the notes.
	 * @param supplierId
	 *            the supplier id.
	 */
	public void closeSupplierHold(String holdId, String notes, String supplierId) {

		// check user privilege
		this.validator.checkUserPrivilege("SUPPLIER_CREATE");

		// A null ID becomes "" so the mandatory check gets a string. With an empty ID, holdType
		// stays "" and neither branch at the end runs.
		supplierId = StringUtils.defaultIfEmpty(supplierId, "");
		this.validator.checkMandatoryField("Supplier Code", supplierId);

		String userName = ContextUtil.getUsername();

		// get the current db date
		Date actualEndDate = this.dateUtils.selectDBSystemDate();
		// The hold type is read before the hold row is updated to CLOSED, so the checks below use
		// the type the hold had.
		String holdType = "";

		if (StringUtils.isNotEmpty(supplierId)) {
			holdType = this.supplierDao.selectHoldType(holdId, supplierId);
		}

		// update the hold
		this.supplierDao.updateSupplierHolds(holdId, actualEndDate, "CLOSED", notes, userName);

		// check if any open supplier holds exist
		boolean supplierHoldExist = this.supplierDao.selectOpenSupplierHoldInfo(supplierId, holdId);

		// The supplier returns to ACTIVE only when the closed hold is of type "Supplier Hold" and
		// no other open supplier hold remains. One open hold keeps the status unchanged.
		if (!supplierHoldExist) {
			// check for supplier hold type and close supplier hold
			if (StringUtils.equalsIgnoreCase(holdType, "Supplier Hold")) {
				this.inspectionOrderHold.closeSupplierHolds(holdId, notes, supplierId);

				// change status to active
				this.supplierDao.updateSupplierStatus(supplierId, "ACTIVE");
			}
		}
		// check for supplier shipment hold and close supplier shipment hold
		if (StringUtils.equalsIgnoreCase(holdType, "Supplier Ship")) {
			// "Supplier Ship" holds close their inspection order holds whatever other supplier
			// holds are still open. Any other hold type only has its own row closed above.
			this.inspectionOrderHold.closeSupplierHolds(holdId, notes, supplierId);
		}

	}

	/**
	 * Create supplier audit schedule.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param processId
	 *            the process id.
	 * @param auditPlanId
	 *            the audit plan id.
	 * @param daysBetweenAudits
	 *            the days between audits.
	 * @param randomNo
	 *            the random no.
	 * @param auditUserId
	 *            the audit user id.
	 */
	public void insertSupplierAuditSchedule(String supplierCode, String processId, String auditPlanId, Number daysBetweenAudits, Number randomNo,
			String auditUserId) {

		// not implemented
	}

	/**
	 * Update supplier audit schedule.
	 *
	 * @param supplierCode
	 *            the supplier code.
	 * @param processId
	 *            the process id.
	 * @param auditPlanId
	 *            the audit plan id.
	 * @param daysBetweenAudits
	 *            the days between audits.
	 * @param randomNo
	 *            the random no.
	 * @param auditUserId
	 *            the audit user id.
	 */
	public void updateSupplierAuditSchedule(String supplierCode, String processId, String auditPlanId, Number daysBetweenAudits, Number randomNo,
			String auditUserId) {

		// not implemented
	}

	/**
	 * Assigns Part Capabilities.
	 * <p>
	 * Shows the selection of capabilities to assign to the selected part.
	 * </p>
	 * 
	 * @param capability
	 *            the capability.
	 */
	public void assignPartCapabilities(String capability) {

		// For example, capability "C1" gives "CERTS=C1,@SqlSourceName=PartOtherCapabilitiesSel".
		String params = "CERTS=" + capability + ",@SqlSourceName=PartOtherCapabilitiesSel";

		this.event.showUdv("MFI_4BFC0F24905E4FD1A207E3FDB435B914", "InputMatrix", LanguageUtils.getMessage("assign.part.capability"), null, params);
	}

	/**
	 * Inserts Part Capability assignment.
	 * 
	 * @param itemId
	 *            the item id.
	 * @param capability
	 *            the capability.
	 * @param effectiveDate
	 *            effective date string.
	 * @param expirationDate
	 *            expiration date string.
	 * @param capabilityNumber
	 *            Capability Number.
	 */
	public void insertPartCapability(String itemId, String capability, String effectiveDate, String expirationDate, String capabilityNumber) {
		int pf = 0;
		int cf = 0;
		int pcf = 0;
		Date vEffDate = null;
		Date vExpDate = null;

		if (!ContextUtil.getUser().hasPrivilege("ASSIGN_CAPABILITY")) {
			this.message.raiseError("MFI_51643");
		}

		// make sure part and capability are specified
		this.validator.checkMandatoryField("ITEM_ID", itemId);
		this.validator.checkMandatoryField("Capability", capability);

		boolean capabilityNumberExists = this.supplierDao.selectCapabilityNumberExists(capabilityNumber, null);
		if (capabilityNumberExists) {
			this.message.raiseError("MFI_4F94E2A861A047FB94F9FE968A29745A");
		}

		// check if part and capability is valid and ensure part capability relationship does not exist
		List results = this.supplierDao.selectPartCapabilityCount(itemId, capability);
		ListIterator iterator = results.listIterator();

		// The first row's columns are part count, capability count and part-capability link count,
		// in that order. An empty result leaves all three at zero, so both "not found" errors
		// below fire.
		if (iterator.hasNext()) {
			ListOrderedMap row = (ListOrderedMap) iterator.next();

			pf = ((Number) row.getValue(0)).intValue();
			cf = ((Number) row.getValue(1)).intValue();
			pcf = ((Number) row.getValue(2)).intValue();
		}

		if (pf == 0) {
			String partNumber = this.itemDao.selectPartNumber(itemId);
			this.message.raiseError("MFI_9F95C45FECB148D7B594FF6D3D53F725", partNumber);
		}

		if (cf == 0) {
			this.message.raiseError("MFI_53046", capability);
		}

		// Only a link count of exactly 1 is treated as an existing assignment.
		if (pcf == 1) {
			String partNumber = this.itemDao.selectPartNumber(itemId);
			this.message.raiseError("MFI_A13A901D4A64415EA3055DD2F2DE698E", capability, partNumber);
		}

		// Both the blank date mask "/  /" and an empty string mean no date. A string that fails to
		// parse is only logged and also leaves the date null, so it is stored as null without
		// raising an error.
		if (!StringUtils.equalsIgnoreCase(effectiveDate, "/  /") && !StringUtils.isEmpty(effectiveDate)) {
			try {
				vEffDate = SoluminaUtils.parseDate(effectiveDate);
			} catch (ParseException pe) {

				this.logger.debug(pe.getMessage(), pe);
			}
		}

		if (!StringUtils.equalsIgnoreCase(expirationDate, "/  /") && !StringUtils.isEmpty(expirationDate)) {
			try {
				vExpDate = SoluminaUtils.parseDate(expirationDate);
			} catch (ParseException pe) {

				this.logger.debug(pe.getMessage(), pe);
			}
		}

		// after() is strict, so equal effective and expiration dates are accepted.
		if (vEffDate != null && vExpDate != null) {
			if (vEffDate.after(vExpDate)) {
				this.message.raiseError("MFI_20740");
			}
		}

		// The capability number's uniqueness was checked above with no exclusion. The update path
		// instead excludes the current capability.
		this.supplierDao.insertPartCapability(itemId, capability, vEffDate, vExpDate, capabilityNumber);
	}

	/**
	 * Updates Part Capability assignment
	 * 
	 * @param itemId
	 *            the item id.
	 * @param capability
	 *            the capability.
	 * @param effectiveDate
	 *            effective date string.
	 * @param expirationDate
	 *            expiration date string.
	 * @param capabilityNumber
	 *            Capability Number.
	 */
	public void updatePartCapability(String itemId, String capability, String effectiveDate, String expirationDate, String capabilityNumber) {
		double pf = 0;
		double cf = 0;
		Date vEffDate = null;
		Date vExpDate = null;

		if (!ContextUtil.getUser().hasPrivilege("ASSIGN_CAPABILITY")) {
			this.message.raiseError("MFI_51641");
		}
		// check for duplicate capability number, excluding current capability
		boolean capabilityNumberExists = this.supplierDao.selectCapabilityNumberExists(capabilityNumber, capability);
		if (capabilityNumberExists) {
			this.message.raiseError("MFI_4F94E2A861A047FB94F9FE968A29745A");
		}

		// check if part and capability is valid
		List results = this.supplierDao.selectPartCapabilityCount(itemId, capability);
		ListIterator iterator = results.listIterator();

		// Only the existence of the part and the capability is checked here. Whether the link
		// itself exists is not read.
		if (iterator.hasNext()) {
			ListOrderedMap row = (ListOrderedMap) iterator.next();

			pf = ((Number) row.getValue(0)).intValue();
			cf = ((Number) row.getValue(1)).intValue();
		}

		if (pf == 0) {
			String partNumber = this.itemDao.selectPartNumber(itemId);
			this.message.raiseError("MFI_9F95C45FECB148D7B594FF6D3D53F725", partNumber);
		}

		if (cf == 0) {
			this.message.raiseError("MFI_53046", capability);
		}

		if (!StringUtils.equalsIgnoreCase(effectiveDate, "/  /") && !StringUtils.isEmpty(effectiveDate)) {
			try {
				vEffDate = SoluminaUtils.parseDate(effectiveDate);
			} catch (ParseException pe) {

				this.logger.debug(pe.getMessage(), pe);
			}
		}

		if (!StringUtils.equalsIgnoreCase(expirationDate, "/  /") && !StringUtils.isEmpty(expirationDate)) {
			try {
				vExpDate = SoluminaUtils.parseDate(expirationDate);
			} catch (ParseException pe) {

				this.logger.debug(pe.getMessage(), pe);
			}
		}

		if (vEffDate != null && vExpDate != null) {
			if (vEffDate.after(vExpDate)) {
				this.message.raiseError("MFI_20740");
			}
		}

		this.supplierDao.updatePartCapability(itemId, capability, vEffDate, vExpDate, capabilityNumber);

	}

	/**
	 * Deletes Part Capability
	 * 
	 * @param itemId
	 *            the item id.
	 * @param capability
	 *            the capability.
	 */
	public void deletePartCapability(String itemId, String capability) {

		boolean hasPrivilege = false;
		hasPrivilege = ContextUtil.getUser().hasPrivilege("ASSIGN_CAPABILITY");
		if (!hasPrivilege) {
			this.message.raiseError("MFI_51644");
		}

		this.supplierDao.deletePartCapability(itemId, capability);
	}

	/**
	 * Inserts supplier capability assignment
	 * 
	 * @param supplier
	 *            the supplier code
	 * @param capability
	 *            the capability.
	 * @param effectiveDate
	 *            the effective date string
	 * @param expirationDate
	 *            the expiration date string
	 * @param capabilityNumber
	 *            the capability number
	 */
	public void insertSupplierCapability(String supplier, String capability, String effectiveDate, String expirationDate, String capabilityNumber) {
		int sf = 0;
		int cf = 0;
		int scf = 0;
		Date vEffDate = null;
		Date vExpDate = null;

		if (!ContextUtil.getUser().hasPrivilege("ASSIGN_CAPABILITY")) {
			this.message.raiseError("MFI_51643");
		}

		// make sure supplier and capability are specified
		this.validator.checkMandatoryField("Supplier", supplier);
		this.validator.checkMandatoryField("Capability", capability);

		boolean capabilityNumberExists = this.supplierDao.selectSupplierCapabilityNumberExists(capabilityNumber, null);
		if (capabilityNumberExists) {
			this.message.raiseError("MFI_4F94E2A861A047FB94F9FE968A29745A");
		}
		String supplierId = this.itemOwnerDao.selectLocationId(supplier);
		// check if supplier and capability is valid and ensure supplier capability relationship does not exist
		List results = this.supplierDao.selectSupplierCapabilityCount(supplierId, capability);
		ListIterator iterator = results.listIterator();

		// The first row's columns are supplier count, capability count and supplier-capability
		// link count. An empty result leaves all three at zero.
		if (iterator.hasNext()) {
			ListOrderedMap row = (ListOrderedMap) iterator.next();

			sf = ((Number) row.getValue(0)).intValue();
			cf = ((Number) row.getValue(1)).intValue();
			scf = ((Number) row.getValue(2)).intValue();
		}

		if (sf == 0) {
			this.message.raiseError("MFI_1C5724E6ABBA43958B9A4011ADC0F4DA", supplier);
		}

		if (cf == 0) {
			this.message.raiseError("MFI_53046", capability);
		}

		// Only a link count of exactly 1 is treated as an existing assignment.
		if (scf == 1) {
			this.message.raiseError("MFI_C1082192725940838C0CD8F7459D9966", capability, supplier);
		}

		if (!StringUtils.equalsIgnoreCase(effectiveDate, "/  /") && !StringUtils.isEmpty(effectiveDate)) {
			try {
				vEffDate = SoluminaUtils.parseDate(effectiveDate);
			} catch (ParseException pe) {

				this.logger.debug(pe.getMessage(), pe);
			}
		}

		if (!StringUtils.equalsIgnoreCase(expirationDate, "/  /") && !StringUtils.isEmpty(expirationDate)) {
			try {
				vExpDate = SoluminaUtils.parseDate(expirationDate);
			} catch (ParseException pe) {

				this.logger.debug(pe.getMessage(), pe);
			}
		}

		if (vEffDate != null && vExpDate != null) {
			if (vEffDate.after(vExpDate)) {
				this.message.raiseError("MFI_20740");
			}
		}

		this.supplierDao.insertSupplierCapability(supplierId, capability, ContextUtil.getUsername(), vEffDate, vExpDate, capabilityNumber);
	}

	/**
	 * Updates Supplier Capability assignment
	 * 
	 * @param supplier
	 *            the supplier.
	 * @param capability
	 *            the capability.
	 * @param effectiveDate
	 *            the effective date string.
	 * @param expirationDate
	 *            the expiration date string.
	 * @param capabilityNumber
	 *            the capability number.
	 */
	public void updateSupplierCapability(String supplier, String capability, String effectiveDate, String expirationDate, String capabilityNumber) {
		double sf = 0;
		double cf = 0;
		Date vEffDate = null;
		Date vExpDate = null;

		if (!ContextUtil.getUser().hasPrivilege("ASSIGN_CAPABILITY")) {
			this.message.raiseError("MFI_51641");
		}

		boolean capabilityNumberExists = this.supplierDao.selectSupplierCapabilityNumberExists(capabilityNumber, capability);
		if (capabilityNumberExists) {
			this.message.raiseError("MFI_4F94E2A861A047FB94F9FE968A29745A");
		}
		// Only the existence of the supplier and the capability is validated. The capability
		// number check excludes the current capability.
		String supplierId = this.itemOwnerDao.selectLocationId(supplier);
		// check if supplier and capability is valid
		List results = this.supplierDao.selectSupplierCapabilityCount(supplierId, capability);
		ListIterator iterator = results.listIterator();

		if (iterator.hasNext()) {
			ListOrderedMap row = (ListOrderedMap) iterator.next();

			sf = ((Number) row.getValue(0)).intValue();
			cf = ((Number) row.getValue(1)).intValue();
		}

		if (sf == 0) {
			this.message.raiseError("MFI_1C5724E6ABBA43958B9A4011ADC0F4DA", supplier);
		}

		if (cf == 0) {
			this.message.raiseError("MFI_53046", capability);
		}

		if (!StringUtils.equalsIgnoreCase(effectiveDate, "/  /") && !StringUtils.isEmpty(effectiveDate)) {
			try {
				vEffDate = SoluminaUtils.parseDate(effectiveDate);
			} catch (ParseException pe) {

				this.logger.debug(pe.getMessage(), pe);
			}
		}

		if (!StringUtils.equalsIgnoreCase(expirationDate, "/  /") && !StringUtils.isEmpty(expirationDate)) {
			try {
				vExpDate = SoluminaUtils.parseDate(expirationDate);
			} catch (ParseException pe) {

				this.logger.debug(pe.getMessage(), pe);
			}
		}

		if (vEffDate != null && vExpDate != null) {
			if (vEffDate.after(vExpDate)) {
				this.message.raiseError("MFI_20740");
			}
		}

		this.supplierDao.updateSupplierCapability(supplierId, capability, vEffDate, vExpDate, capabilityNumber);
	}

	/**
	 * Display a warning message when deleting a supplier capability assigned to parts.
	 * 
	 * @param supplier
	 *            the supplier of the capabilities.
	 * @param capability
	 *            the selected capability to be deleted.
	 */
	public void deleteSupplierCapabilityConfirm(String supplier, String capability) {

		String supplierId = this.itemOwnerDao.selectLocationId(supplier);
		List assignedCapabilityToParts = this.supplierDao.checkAssignedCapabilityToPart(capability, supplierId);

		// when SCAP is assigned to one or more parts, the parts need to be
		// unassigned from the supplier also
		if (!assignedCapabilityToParts.isEmpty()) {

			Map row = null;
			// Entries are joined with semicolons, not commas, so the comma-separated params string
			// below gets no extra separators from the list.
			String parts = " [";
			String itemId = "";

			ListIterator iterator = assignedCapabilityToParts.listIterator();
			while (iterator.hasNext()) {
				row = (Map) iterator.next();

				// A separator goes before every entry except the first. For example, parts P1 and
				// P2 with item IDs 10 and 11 give " [P1; P2] " and "10;11".
				if (!parts.equals(" [") || !itemId.equals("")) {
					parts = parts.concat("; ");
					itemId = itemId.concat(";");
				}

				parts = parts.concat((String) row.get("PART_NO"));
				itemId = itemId.concat((String) row.get("ITEM_ID"));
			}

			parts = parts.concat("] ");
			String warningMsg = "If you un-assign Capability " + capability + " the following Parts will be un-assigned from the Supplier: " + parts
					+ " Click Ok to Continue.";

			// The item ID list matches the ";" separator that deleteItemSupplierAndCapability
			// splits on when the dialog confirms.
			String params = "CERT=" + capability + ",MSG_TEXT=" + warningMsg + ",ITEM_ID=" + itemId + ",SUPPLIER=" + supplier;
			this.event.showUdv("MFI_8BEA02EF9A1E41E6A5B93CCCC030F056", "Insert", LanguageUtils.getMessage("delete.capability"), null, params);

		} else {
			// No part uses this capability for this supplier, so the capability is deleted without
			// asking.
			this.deleteSupplierCapability(supplier, capability);
		}
	}

	/**
	 * Removes the capability requirement for a part and supplier.
	 * 
	 * @param supplier
	 *            the supplier owner of the capability.
	 * @param capability
	 *            the capability to delete.
	 * @param itemId
	 *            the ITEM_IDs separated by semicolons when method is invoked from deleteSupplierCapabilityConfirm()
	 */
	public void deleteItemSupplierAndCapability(String supplier, String capability, String itemId) {

		String[] itemIds = null;

		// Each link goes through deleteItemSupplier, which raises an error when inspection orders
		// exist for that item and supplier.
		itemIds = this.parse.parse(itemId, ";", true);
		for (int i = 0; i < itemIds.length; i++) {
			this.deleteItemSupplier(itemIds[i], supplier);
		}

		// The capability is removed only after every item link deletion has returned.
		this.deleteSupplierCapability(supplier, capability);

	}

	/**
	 * Removes the capability requirements for a supplier.
	 * 
	 * @param supplier
	 *            the supplier owner of the capability.
	 * @param capability
	 *            the capability to delete.
	 */
	public void deleteSupplierCapability(String supplier, String capability) {

		boolean hasPrivilege = false;
		hasPrivilege = ContextUtil.getUser().hasPrivilege("ASSIGN_CAPABILITY");
		if (!hasPrivilege) {
			this.message.raiseError("MFI_51644");
		}

		String supplierId = this.itemOwnerDao.selectLocationId(supplier);
		this.supplierDao.deleteSupplierCapability(supplierId, capability);
	}

	/**
	 * Assign Supplier Capabilities. Shows the selection of capabilities to assign to the selected Supplier
	 * 
	 * @param capability
	 *            the capability.
	 */
	public void assignSupplierCapability(String capability) {

		String params = "CERTS=" + capability + ",@SqlSourceName=SupplierOtherCertsSel";

		this.event.showUdv("MFI_EF007E523C7B44DDB7118A2019E0DD43", "InputMatrix", LanguageUtils.getMessage("assign.capability"), null, params);
	}

	/**
	 * The list of suppliers and supplier searching.
	 * 
	 * @param whereClause
	 *            the filter criteria.
	 * 
	 * @return a List of suppliers, or a single empty row when none match.
	 */
	public List<Map> getSupplierDispatch(String whereClause) {

		List<Map> returnList = this.supplierDao.selectSuppliers(whereClause);

		// An empty result gets one all-null row carrying the full column set, so callers always
		// see every key.
		if (returnList.isEmpty()) {

			Map map = new HashMap();
			
			map.put("SUPPLIER_CODE", null);
			map.put("SUPPLIER", null);
			map.put("SUPPLIER_NAME", null);
			map.put("ADDRESS", null);
			map.put("CITY", null);
			map.put("STATE", null);
			map.put("ZIPCODE", null);
			map.put("COUNTRY_CODE", null);
			map.put("SUPPLIER_CATEGORY", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("LAST_ACTION", null);
			map.put("OBSOLETE_RECORD_FLAG", null);
			map.put("AUDIT_QUALIFIED", null);
			map.put("RATING_TIMEFRAME", null);
			map.put("PURCHASED_PARTS_FLAG", null);
			map.put("UCF_OWNER_VCH1", null);
			map.put("UCF_OWNER_VCH2", null);
			map.put("UCF_OWNER_VCH3", null);
			map.put("UCF_OWNER_VCH4", null);
			map.put("UCF_OWNER_VCH5", null);
			map.put("UCF_OWNER_VCH6", null);
			map.put("UCF_OWNER_VCH7", null);
			map.put("UCF_OWNER_VCH8", null);
			map.put("UCF_OWNER_VCH9", null);
			map.put("UCF_OWNER_VCH10", null);
			map.put("UCF_OWNER_VCH11", null);
			map.put("UCF_OWNER_VCH12", null);
			map.put("UCF_OWNER_VCH13", null);
			map.put("UCF_OWNER_VCH14", null);
			map.put("UCF_OWNER_VCH15", null);
			map.put("UCF_OWNER_NUM1", null);
			map.put("UCF_OWNER_NUM2", null);
			map.put("UCF_OWNER_NUM3", null);
			map.put("UCF_OWNER_NUM4", null);
			map.put("UCF_OWNER_NUM5", null);
			map.put("UCF_OWNER_DATE1", null);
			map.put("UCF_OWNER_DATE2", null);
			map.put("UCF_OWNER_DATE3", null);
			map.put("UCF_OWNER_DATE4", null);
			map.put("UCF_OWNER_DATE5", null);
			map.put("UCF_OWNER_FLAG1", null);
			map.put("UCF_OWNER_FLAG2", null);
			map.put("UCF_OWNER_FLAG3", null);
			map.put("UCF_OWNER_FLAG4", null);
			map.put("UCF_OWNER_FLAG5", null);
			map.put("UCF_OWNER_VCH255_1", null);
			map.put("UCF_OWNER_VCH255_2", null);
			map.put("UCF_OWNER_VCH255_3", null);
			map.put("UCF_OWNER_VCH4000_1", null);
			map.put("UCF_OWNER_VCH4000_2", null);
			map.put("STATUS", null);
			map.put("PART_EXISTS", null);
			map.put("TOTAL_ESCAPED", null);
			map.put("TOTAL_REJECTED", null);
			map.put("TOTAL_RECEIVED", null);
			map.put("TOTAL_DEFECTIVE_UNITS", null);
			map.put("DPPM", null);
			map.put("TIME_FRAME_RANGE", null);

			returnList.add(map);

		}

		return returnList;
	}

	/**
	 * Assigns the supplier to all users with the supplier flag enabled.
	 * 
	 * @param supplierCode
	 *            the supplier for this insertion.
	 * 
	 **/
	public void insertSupplierToUsers(String supplierCode) {

		// This repeats the linking done after insertSupplier, for a supplier that already exists
		// and is looked up by code.
		String supplierFlagEnabledUser = null;
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);
		List userList = this.userDao.selectAllUserWithEnabledSupplierFlagList();
		Iterator userIter = userList.listIterator();

		while (userIter.hasNext()) {

			ListOrderedMap row = (ListOrderedMap) userIter.next();
			supplierFlagEnabledUser = (String) row.get("USERID");

			if (!StringUtils.isEmpty(supplierFlagEnabledUser)) {
				this.userSupplierDao.insertUserSupplier(supplierFlagEnabledUser, supplierId, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

				// A DataIntegrityViolationException on the work center row is logged and the loop
				// continues.
				try {
					this.userWorkCenterDao.insertUserWorkCenter(supplierFlagEnabledUser, supplierId, null, null);
				} catch (DataIntegrityViolationException e) {

					this.logger.debug(e.getMessage(), e);
				}
			}

		}
	}

	/**
	 * Method created for query: SupplierDPPMInfoSel.
	 * 
	 * @param supplierCode
	 *            the supplier code.
	 * 
	 * @return the result list, or a single empty row when none is found.
	 */
	public List selectSupplierDPPMInfo(String supplierCode) {

		List returnList = this.supplierDao.selectSupplierDPPMInfo(supplierCode);
		// An empty result gets one all-null row with the DMONTH and DPPM keys.
		if (returnList.isEmpty()) {
			Map map = new ResultSetMetaDataHashMap();
			map.put("DMONTH", null);
			map.put("DPPM", null);
			returnList.add(map);
		}
		return returnList;
	}

	/**
	 * Sets the supplier dao.
	 * 
	 * @param supplierDao
	 *            the supplierDao to set.
	 */
	public void setSupplierDao(ISupplierDao supplierDao) {

		this.supplierDao = supplierDao;
	}

	/**
	 * Sets the item owner dao.
	 * 
	 * @param itemOwnerDao
	 *            the itemOwnerDao to set.
	 */
	public void setItemOwnerDao(IItemOwnerDao itemOwnerDao) {

		this.itemOwnerDao = itemOwnerDao;
	}

	/**
	 * Sets the item dao.
	 * 
	 * @param itemDao
	 *            the itemDao to set.
	 */
	public void setItemDao(IItemDao itemDao) {

		this.itemDao = itemDao;
	}

	/**
	 * Sets the sfPL file implementation.
	 * 
	 * @param file
	 *            the file to set.
	 */
	public void setFile(IFile file) {

		this.file = file;
	}

	/**
	 * Sets the inspection item dao.
	 * 
	 * @param inspectionItemDao
	 *            the inspectionItemDao to set.
	 */
	public void setInspectionItemDao(IInspectionItemDao inspectionItemDao) {

		this.inspectionItemDao = inspectionItemDao;
	}

	/**
	 * Injects reference to Inspection Order Hold for processing inspection order hold requests.
	 * 
	 * @param inspectionOrderHold
	 *            the {@link IInspectionOrderHold} interface.
	 */
	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold) {

		this.inspectionOrderHold = inspectionOrderHold;
	}

	/**
	 * Injects reference to sffnd Event for processing event manager requests.
	 * 
	 * @param event
	 *            the sffnd {@link IEvent} interface.
	 */
	public void setEvent(IEvent event) {

		this.event = event;
	}

	/**
	 * @param parse
	 *            the parse to set.
	 */
	public void setParse(IParse parse) {

		this.parse = parse;
	}

	/**
	 * Set the instance of {@link IUserDao} interface implementation.
	 * 
	 * @param userDao
	 *            the user dao instance to set.
	 */
	public void setUserDao(IUserDao userDao) {

		this.userDao = userDao;
	}

	/**
	 * Sets the instance of {@link IUserSupplierDao} interface implementation.
	 * 
	 * @param userSupplierDao
	 *            the user supplier dao instance to set.
	 */
	public void setUserSupplierDao(IUserSupplierDao userSupplierDao) {

		this.userSupplierDao = userSupplierDao;
	}

	/**
	 * Sets the instance of {@link SupplierService} interface implementation.
	 * 
	 * @param supplierService
	 *            the supplier service instance to set.
	 */
	public void setSupplierService(SupplierService supplierService) {

		this.supplierService = supplierService;
	}

	/**
	 * Sets the instance of {@link IUserWorkCenterDao} interface implementation.
	 * 
	 * @param userWorkCenterDao
	 *            the user work center dao instance to set.
	 */
	public void setUserWorkCenterDao(IUserWorkCenterDao userWorkCenterDao) {

		this.userWorkCenterDao = userWorkCenterDao;
	}

	/**
	 * @param inspectionOrderDao
	 *            the {@link IInspectionOrderDao} interface to set.
	 */
	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {

		this.inspectionOrderDao = inspectionOrderDao;
	}

}
