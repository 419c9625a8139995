/*
 * Declares the operations on CDC variables and formulas that belong to a data collection of an
 * order operation or step, each addressed by orderId, operationKey, stepKey and dataCollectionId.
 * Formulas are further addressed by useRange and executionOrder, and variables by variableName.
 * Every insert, update, delete, assign, unassign and define call ends with toolState and also
 * carries alterationId and alterationStatus. The side-note, side-panel and lookup methods read the
 * same keys. preCDCExecution and preCDCExecutionDecision take the unit lists together with the
 * user-defined serial operation fields.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract for CDC variables and formulas. Many overloads extend a shared parameter prefix, so
 * argument order must match exactly.
 */
public interface ICDCVariable {
	/**
	 * Returns a String. Here lsl and targetValue arrive as Strings, whereas sideNoteRO and
	 * refreshSidePanel take them as Number, so a caller holding numbers converts them before
	 * calling this form.
	 */
	String sideNote(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);
	
	/**
	 * Adds dataCollectionUom and stdDataCollectionId after dataCollectionCert.
	 */
	String sideNote(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);
	
	/**
	 * Takes the same ten positions, in the same order, as the ten-argument sideNote; only lsl and
	 * targetValue differ, being Number here. Because the names differ, the caller picks between
	 * the two by name, not by overload resolution.
	 */
	String sideNoteRO(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, Number lsl, Number targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Eleven-argument form ends with a String toolState. The twelve-argument overload adds Number
	 * numberDecimalDigits before it.
	 */
	void insertCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String alterationId, String alterationStatus, String toolState);
	
	/**
	 * toolState stays last, so moving from the eleven-argument form means inserting the decimal
	 * count as the eleventh argument. This is the only twelve-argument form, so a literal null in
	 * that slot binds without a cast.
	 */
	void insertCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String alterationId, String alterationStatus, Number numberDecimalDigits, String toolState);
	
	/**
	 * Takes the new useRange and executionOrder at positions five and six, and oldUseRange and
	 * oldExecutionOrder at nine and ten. Both pairs are String then Number, so passing them
	 * swapped still compiles.
	 */
	void updateCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String oldUseRange, Number oldExecutionOrder, String alterationId, String alterationStatus, String toolState);
	
	/**
	 * Adds Number numberDecimalDigits after alterationStatus, followed by toolState.
	 */
	void updateCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String oldUseRange, Number oldExecutionOrder, String alterationId, String alterationStatus, Number numberDecimalDigits, String toolState);
	
	/**
	 * Beyond the four data collection keys it takes only useRange and executionOrder, then the
	 * alteration values and toolState; unlike insert and update, it takes no formula text or
	 * externalFlag.
	 */
	void deleteCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String alterationId, String alterationStatus, String toolState);

	/**
	 * Takes variableName and visibility, but neither testValue nor format, which
	 * assignCDCFormulaVariable and updateCDCFormulaVariable both take.
	 */
	void unassignCDCFormulaVariable(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String alterationId, String alterationStatus, String toolState);
	
	/**
	 * Its thirteen parameters match updateCDCFormulaVariable exactly in order and type, so a call
	 * written against the wrong one of the two names still compiles.
	 */
	void assignCDCFormulaVariable(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String testValue, String format, String alterationId, String alterationStatus, String toolState);
	
	/**
	 * testValue and format sit between visibility and alterationId. All four are Strings, so the
	 * compiler does not check their order.
	 */
	void updateCDCFormulaVariable(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String testValue, String format, String alterationId, String alterationStatus, String toolState);
	
	/**
	 * dataCollectionType comes fifth, ahead of useRange, whereas the insert, update and delete
	 * formula methods put useRange fifth. It returns void, so the caller gets no value back from
	 * the test.
	 */
	void testCDCFormulaUseRange(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder, String formula);
	
	/**
	 * Declares the same eight parameters, in the same order and types, as testCDCFormulaUseRange.
	 */
	void testCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder, String formula);
	
	/**
	 * Returns nothing. The overloads that take boolean testAllFormulas return a raw List instead.
	 */
	void testCDCUseRangeAndFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType);
	
	/**
	 * executionOrder is a String here, whereas the formula methods take it as Number. It also
	 * comes before useRange, the reverse of their order. The List overload with testAllFormulas
	 * keeps this same String pair.
	 */
	void testCDCUseRangeAndFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String executionOrder, String useRange);
	
	/**
	 * The first six parameters match the leading six of insertCDCFormula. The from-prefixed values
	 * follow, with fromNumberDecimalDigits as the only Number among them, and fromPartNo and
	 * fromPartChange come later, after format. Most of the twenty-two parameters are adjacent
	 * Strings, so the compiler cannot catch a shifted argument.
	 */
	void defineCDCFormulaVariable(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String fromOrderId, Number fromOperationKey, Number fromStepKey, String fromDataCollectionId, Number fromNumberDecimalDigits, String fromDataCollectionType, String fromOrderNumber, String variableName, String visibility, String testValue, String format, String fromPartNo, String fromPartChange, String alterationId, String alterationStatus, String toolState);
	
	/**
	 * The testAllFormulas flag selects this List-returning form over the void one with the same
	 * leading parameters.
	 */
	List testCDCUseRangeAndFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, boolean testAllFormulas);
	
	/**
	 * Appends executionOrder and useRange, both Strings, after testAllFormulas. The result is a
	 * raw List, so the caller casts each element.
	 */
	List testCDCUseRangeAndFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, boolean testAllFormulas, String executionOrder, String useRange);
	
	/**
	 * The base preCDCExecution. The two overloads below append ucfSerialOperDataCollectionVch2551
	 * through ucfSerialOperDataCollectionVch40002, the second then oldUserId and secondLoginUser,
	 * keeping all earlier positions.
	 */
	void preCDCExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable, String createDiscrepancy, String checkStoredValue);
	
	/**
	 * Takes forty-eight parameters. The first forty-three are the base form's: nine leading keys,
	 * lists, comments and certification, then fifteen Vch, five Number, five Flag and five Date
	 * fields, then calledFrom, dependentVariable, createDiscrepancy and checkStoredValue. Five
	 * fields from Vch2551 to Vch40002 follow. The next overload brings the count to fifty, and
	 * preCDCExecutionDecision to fifty-two.
	 */
	void preCDCExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable, String createDiscrepancy, String checkStoredValue, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002);
	
	/**
	 * Adds oldUserId and secondLoginUser at the end.
	 */
	void preCDCExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable, String createDiscrepancy, String checkStoredValue, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String oldUserId, String secondLoginUser);
	
	/**
	 * showMessage is a primitive boolean, so it cannot be null.
	 */
	boolean checkVariableAlreadyExistInPackage(String orderId, String variableName, String visibility, String dataCollectionType, boolean showMessage);
	
	/**
	 * Besides the four data collection keys it takes blockId, operNo and stepNo as Strings. Its
	 * last six parameters follow the tail of sideNoteRO exactly, with lsl and targetValue as
	 * Number.
	 */
	void refreshSidePanel(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, Number lsl, Number targetValue, Number numberDecimalDigits, String dataCollectionCert);
	
	/**
	 * operKey and datColId fill the positions that the other methods name operationKey and
	 * dataCollectionId. The raw List result is unchecked.
	 */
	List selectCDCVariable(String orderId, Number operKey, Number stepKey, String datColId, String useRange, Number executionOrder);
	
	/**
	 * Takes only the four data collection keys, without the useRange and executionOrder that
	 * selectCDCVariable adds.
	 */
	List selectCDCVariableForLookUp(String orderId, Number operKey, Number stepKey, String datColId);
	
	/**
	 * Same parameters as the longest preCDCExecution, then groupJobNo and skipFlag.
	 */
	void preCDCExecutionDecision(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable, String createDiscrepancy, String checkStoredValue, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String oldUserId, String secondLoginUser, String groupJobNo, String skipFlag);
	
	/**
	 * Takes no arguments and, unlike most lookups here, returns a typed Map<String, String>.
	 */
	Map<String, String> selectUDVCaptions();
	
	/**
	 * Has the same shape as selectUDVCaptions: no arguments and a Map<String, String> result.
	 */
	Map<String, String> selectHelpUDVCaptions();
	
	/**
	 * Returns a list of rows, each a String-keyed map of values.
	 */
	List<Map<String, Object>> selectOrderCDCInfoLocaleWise(String orderId, Number operKey, Number stepKey, String datColId);
}
