/*
 * Declares the data operations for auto number generators. They read, create, update, retire and
 * delete generator definitions, and draw the next number. They also find which generator name
 * applies to an order type, a discrepancy, a plan type, a document subtype, a lien or a part.
 * Callers usually resolve a generator name through one of the lookups and then pass it to
 * getNextAutoNumber or the mask methods.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

public interface IAutoNumberGeneratorDao {
	public boolean selectWorkOrderNumberMaskExist(String numberGeneratorName);
	public List selectWorkOrderNumberMaskNames();
	public List<Map<String, String>> selectAlterationNumberMaskNames();
	public Map<String, String> selectSerialNumberMaskNamesForPart( String partNo, String partChg );
	public List selectSerialsForUpgradeOrder( String startingPart, String startingPartChg );
	public void insertWorkOrderNumberMask(String numberGeneratorName, String generatorDescription, String prefix, Number padding, Number sequenceStart, String suffix, Number currentNumber, String usageType, String userName);
	/**
	 * The generator name comes last here because it fills the WHERE key after the SET values,
	 * while insertWorkOrderNumberMask takes it first.
	 */
	public int updateWorkOrderNumberMask(String generatorDescription, String prefix, Number padding, Number sequenceStart, String suffix, Number currentNumber, String obsoleteRecordFlag, String usageType, String userName, String numberGeneratorName);
	public int deleteWorkOrderNumberMask(String numberGeneratorName);
	public Map selectAutoNumberMask(String numberGeneratorName);
	public int getNextAutoNumber(final String nameGeneratorName);
	public List selectNumerGeneratorFromOrderType(final String orderType);
	public int updateWorkOrderNumberMaskAsObsolete(String numberGeneratorName, String userName);
	public String selectNumerGeneratorFromDiscrepancyType(final String discrepancyType, final String routeType);
	/**
	 * Returns DOC_TYPE, DISC_TYPE and ROUTE_TYPE of one discrepancy line, which are the keys the
	 * discrepancy generator lookups match on.
	 */
	public Map selectDiscrepancyItemInformation(final String discrepancyId, final Number discrepancyLineNumber);
	public String selectDiscrepancyLienIdNumberGenerator(final String discrepancyType);
	public String selectOrderLienIdNumberGenerator (final String orderId);
	public List selectAllNumberGeneratorsForUsageType(final String usageType);
	public List selectNumerGeneratorFromSubType(String documentType, String documentSubtype);
	public String selectNumerGeneratorFromPlanType(final String documentType, final String planType, final String routeType);
	public int cancelAlteationNumber(String numberGeneratorName, String userName);
}
