package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

/**
 * Service for the suppliers a user may work for (SFSQA_USER_SUPPLIERS).
 */
public interface IUserSupplier {

	/**
	 * Records the suppliers in supplierIdList for the user, each with the user-defined field
	 * values given: text 1-15, numbers 1-5, dates 1-5, flags 1-5 and the long texts 255_1-3 and
	 * 4000_1-2.
	 */
	void insertUserSupplier(String userId, String supplierIdList, String ucfUserSupplierVch1,
			String ucfUserSupplierVch2, String ucfUserSupplierVch3, String ucfUserSupplierVch4,
			String ucfUserSupplierVch5, String ucfUserSupplierVch6, String ucfUserSupplierVch7,
			String ucfUserSupplierVch8, String ucfUserSupplierVch9, String ucfUserSupplierVch10,
			String ucfUserSupplierVch11, String ucfUserSupplierVch12, String ucfUserSupplierVch13,
			String ucfUserSupplierVch14, String ucfUserSupplierVch15, Number ucfUserSupplierNumber1,
			Number ucfUserSupplierNumber2, Number ucfUserSupplierNumber3, Number ucfUserSupplierNumber4,
			Number ucfUserSupplierNumber5, Date ucfUserSupplierDate1, Date ucfUserSupplierDate2,
			Date ucfUserSupplierDate3, Date ucfUserSupplierDate4, Date ucfUserSupplierDate5,
			String ucfUserSupplierFlag1, String ucfUserSupplierFlag2, String ucfUserSupplierFlag3,
			String ucfUserSupplierFlag4, String ucfUserSupplierFlag5, String ucfUserSupplierVch255_1,
			String ucfUserSupplierVch255_2, String ucfUserSupplierVch255_3, String ucfUserSupplierVch4000_1,
			String ucfUserSupplierVch4000_2);

	/**
	 * Deletes the USER_SUPPLIER and user work center rows of the given user for the location of the
	 * given supplier code.
	 */
	void deleteUserSupplier(String viUserid, String viSupplierCode);

	/**
	 * Adds a user work center record for every user having a USER_SUPPLIER record for the location,
	 * then deletes the USER_SUPPLIER records of the location.
	 */
	void processUserSupplierAndUserWorkCenter(String locationId);

}
