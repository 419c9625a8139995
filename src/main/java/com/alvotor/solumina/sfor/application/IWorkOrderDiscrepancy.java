package com.alvotor.solumina.sfor.application;

import java.util.Date;
import java.util.Map;

/**
 * Discrepancies raised from work orders and inspection orders: creating discrepancies and
 * discrepancy items, lien stop types and discrepancy status checks.
 */
public interface IWorkOrderDiscrepancy {

	/**
	 * Creates a discrepancy and its discrepancy item for a part of an order operation or of an
	 * inspection order.
	 */
	void createDiscrepancy(String partNumber, String partChange, String orderNumber, String operationNumber, String rejectWorkLocation, String rejectWorkDepartment, String rejectWorkCenter, Number affectedQuantity, String notes, String p10, String p11, String p12, String p13, String p14, String p15, String discrepancyLineTitle, String workFlow, String serialNumber, String ucfDiscItemVch1, String ucfDiscItemVch2, String ucfDiscItemVch3, String ucfDiscItemVch4, String ucfDiscItemVch5, String ucfDiscItemVch6, String ucfDiscItemVch7, String ucfDiscItemVch8, String ucfDiscItemVch9, String ucfDiscItemVch10, String ucfDiscItemVch11, String ucfDiscItemVch12, String ucfDiscItemVch13, String ucfDiscItemVch14, String ucfDiscItemVch15, String ucfDiscItemFlag1, String ucfDiscItemFlag2, String ucfDiscItemFlag3, String ucfDiscItemFlag4, String ucfDiscItemFlag5, Number ucfDiscItemNum1, Number ucfDiscItemNum2, Number ucfDiscItemNum3, Number ucfDiscItemNum4, Number ucfDiscItemNum5, Date ucfDiscItemDate1, Date ucfDiscItemDate2, Date ucfDiscItemDate3, Date ucfDiscItemDate4, Date ucfDiscItemDate5, String ucfDiscVch1, String ucfDiscVch2, String ucfDiscVch3, String ucfDiscVch4, String ucfDiscVch5, String ucfDiscVch6, String ucfDiscVch7, String ucfDiscVch8, String ucfDiscVch9, String ucfDiscVch10, String ucfDiscVch11, String ucfDiscVch12, String ucfDiscVch13, String ucfDiscVch14, String ucfDiscVch15, Number ucfDiscNum1, Number ucfDiscNum2, Number ucfDiscNum3, Number ucfDiscNum4, Number ucfDiscNum5, String ucfDiscFlag1, String ucfDiscFlag2, String ucfDiscFlag3, String ucfDiscFlag4, String ucfDiscFlag5, Date ucfDiscDate1, Date ucfDiscDate2, Date ucfDiscDate3, Date ucfDiscDate4, Date ucfDiscDate5, String p79, String actualCondition, String p81, String serialFlag, String inspectionType, String itemId, String p85, String p86, String p87, String supplierCode, String p89, String lotFlag, String p91, String p92, String p93, String p94, String p95, String p96, String p97, String p98, String inspectionOrderId, String p100, String p101, String p102, String p103, String p104, String p105, String ucfDiscVch2551, String ucfDiscVch2552, String ucfDiscVch2553, String ucfDiscVch40001, String ucfDiscVch40002, String ucfDiscItemVch2551, String ucfDiscItemVch2552, String ucfDiscItemVch2553, String ucfDiscItemVch40001, String ucfDiscItemVch40002, String p116, String discrepancyType, String calledFrom, String p119, String p120, String inspectionItemId, String inspectionItemNumber, String sampleNumber, String inspectionStepId, Number inspectionItemCount, String p126);

	/**
	 * Returns the configured stop types of discrepancy liens and inherited discrepancy liens.
	 */
	Map<String, String> getLienDiscStopAndLienInhDiscStopValues();

	/**
	 * Inserts a discrepancy item for the part on the discrepancy.
	 */
	void insertDiscrepancyItem(String discrepancyId, String p2, String partNumber, String partChange, String p5, String p6, String p7, String p8, String p9, String serialFlag, String lotFlag, String program, String rejectWorkLocation, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String calledFrom, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String routeType, String p56, String p57, String p58, String p59, String p60, String p61, String itemType, String itemSubtype, String p64, String p65, String p66, String p67, String p68, String p69, String p70, String p71, String assignWorkflowHighestQueue, String p73);

	/**
	 * Creates a discrepancy with one item; the new discrepancy id is returned in discrepancyId[0].
	 */
	void insertItem(String discrepancyType, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String partNumber, String partChange, String referenceDesignator, String p12, String p13, String p14, String operationNumber, String serialFlag, String lotFlag, String p18, String p19, String p20, String p21, String rejectComponentFlag, Number affectedQuantity, String p24, String p25, String notes, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String[] discrepancyId, String calledFrom, String serialNumberList, String lotNumber, String userName, String p43, String p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, String p69, String p70, String p71, String p72, String p73, String p74, String ucfDiscrepancyItemVch13, String ucfDiscrepancyItemVch14, String p77, String p78, String p79, String p80, String p81, String p82, String p83, String p84, String p85, String p86, String p87, String p88, String workFlow, String p90, String p91, String p92, String p93, String p94, String p95, String p96, String p97, String p98, String p99, String p100, String itemType, String itemSubtype, String p103, String p104, String p105, String p106, String p107, String p108, String uom, Map<String, Object> lienOfComponentMap);

	/**
	 * As the form above, with the user-defined discrepancy fields, responsible supplier and
	 * workflow queue choice.
	 */
	void insertItem(String discrepancyType, String p2, String p3, String ucfDiscrepancyVch1, String ucfDiscrepancyVch2, String ucfDiscrepancyVch3, String ucfDiscrepancyItemFlag1, String p8, String partNumber, String partChange, String p11, String p12, String p13, String p14, String p15, String serialFlag, String lotFlag, String program, String rejectWorkLocation, String p20, String p21, String rejectComponentFlag, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String[] discrepancyId, String calledFrom, String p40, String p41, String p42, String ucfDiscrepancyVch4, String ucfDiscrepancyVch5, String ucfDiscrepancyVch6, String ucfDiscrepancyVch7, String ucfDiscrepancyVch8, String ucfDiscrepancyVch9, String ucfDiscrepancyVch10, String ucfDiscrepancyVch11, String ucfDiscrepancyVch12, String ucfDiscrepancyVch13, String ucfDiscrepancyVch14, String ucfDiscrepancyVch15, Number ucfDiscrepancyNumber1, Number ucfDiscrepancyNumber2, Number ucfDiscrepancyNumber3, Number ucfDiscrepancyNumber4, Number ucfDiscrepancyNumber5, String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3, String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5, Date ucfDiscrepancyItemDate1, Date ucfDiscrepancyItemDate2, Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5, String p69, String p70, String p71, String p72, String p73, String p74, String p75, String p76, String p77, String p78, String p79, String p80, String p81, String p82, String p83, String p84, String p85, String p86, String p87, String p88, String workFlow, String ucfDiscrepancyVch2551, String ucfDiscrepancyVch2552, String ucfDiscrepancyVch2553, String ucfDiscrepancyVch40001, String ucfDiscrepancyVch40002, String p95, String p96, String p97, String p98, String p99, String p100, String itemType, String itemSubtype, String p103, String p104, String p105, String p106, String p107, String responsibleSupplierCode, String p109, String uom, String p111, String p112, String p113, String p114, String p115, String p116, String assignWorkflowHighestQueue, String p118);

	/**
	 * Creates a discrepancy with one item from the web client.
	 */
	void insertItemWeb(String partNumber, String partChange, String orderNumber, String operationNumber, String p5, String p6, String p7, Number affectedQuantity, String notes, String p10, String p11, String p12, String p13, String p14, String p15, String discrepancyLineTitle, String p17, String serialNumberList, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59, String p60, String p61, String p62, String p63, String p64, String p65, String p66, String p67, String p68, String p69, String p70, String p71, String p72, String p73, String p74, String p75, String p76, String p77, String p78, String p79, String p80, String p81, String p82, String p83, String p84, String p85, String p86, String p87, String p88, String p89, String p90, String p91, String p92, String p93, String p94, String p95, String p96, String p97, String p98, String p99, String p100, String p101, String p102, String p103, String p104, String p105, String p106, String p107, String p108, String p109, String p110, String p111, String p112, String p113, String p114, String p115, Map createDiscrepancyMap);

	/**
	 * Raises an error when the discrepancy line is in a final status.
	 */
	void raiseErrorIfDiscIsInFinalStatus(String discrepancyLineStatus, String discrepancyId);

	/**
	 * Sets the affected quantity of the discrepancy item from its units.
	 */
	void setQuantity(String discrepancyId, Number discrepancyLineNumber);
}
