package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import java.util.Date;

/**
 * Implements ICircularDependencyLeaf6 as a chain of insertDiscrepancyComponent overloads, each
 * widening the argument list by padding the newest trailing parameters with null and handing off
 * to the next wider overload. No overload here does the insert itself; the widest one, taking four
 * more arguments after poLineItem, is declared outside this file, and all three calls end there.
 */
public class CircularDependencyLeafImpl6 
        implements ICircularDependencyLeaf6 {

	
	/**
	 * Narrowest overload: the same 58 arguments as the next one but without supplierCode. The call
	 * below passes every argument on unchanged, in order, and appends null for supplierCode, so a
	 * record inserted this way carries no supplier code.
	 */
	public void insertDiscrepancyComponent(String  sDiscrepancyId, Number  nDiscrepancyLineNumber, String  sPartNumber, String  sPartChange, 
			String  sReferenceDesignator, String  sFindNumber, String  sReferenceSubDesignator, Number  nAffectedQuantity, Number  nDefectCount, 
			String  sComponentDispositionType, String  sNotes, String  sComponentSerialFlag, String  sComponentLotFlag, String  sInstalled, 
			String  sUCFDiscrepancyComponentVCH1, String  sUCFDiscrepancyComponentVCH2, String  sUCFDiscrepancyComponentVCH3, String  sUCFDiscrepancyComponentVCH4, 
			Number  nUCFDiscrepancyComponentNumber1, Date  aUCFDiscrepancyComponentDate1, String  sUCFDiscrepancyComponentFlag1, String  sPlannedPartNumber, 
			String  sPlannedPartChange, String  sUCFDiscrepancyComponentVCH5, String  sUCFDiscrepancyComponentVCH6, String  sUCFDiscrepancyComponentVCH7, 
			String  sUCFDiscrepancyComponentVCH8, String  sUCFDiscrepancyComponentVCH9, String  sUCFDiscrepancyComponentVCH10, String  sUCFDiscrepancyComponentVCH11, 
			String  sUCFDiscrepancyComponentVCH12, String  sUCFDiscrepancyComponentVCH13, String  sUCFDiscrepancyComponentVCH14, String  sUCFDiscrepancyComponentVCH15, 
			Number  nUCFDiscrepancyComponentNumber2, Number  nUCFDiscrepancyComponentNumber3, Number  nUCFDiscrepancyComponentNumber4, Number  nUCFDiscrepancyComponentNumber5, 
			Date  aUCFDiscrepancyComponentDate2, Date  aUCFDiscrepancyComponentDate3, Date  aUCFDiscrepancyComponentDate4, Date  aUCFDiscrepancyComponentDate5, 
			String  sUCFDiscrepancyComponentFlag2, String  sUCFDiscrepancyComponentFlag3, String  sUCFDiscrepancyComponentFlag4, String  sUCFDiscrepancyComponentFlag5, 
			String  sUCFDiscrepancyComponentVch2551, String  sUCFDiscrepancyComponentVch2552, String  sUCFDiscrepancyComponentVch2553, String  sUCFDiscrepancyComponentVch40001, 
			String  sUCFDiscrepancyComponentVch40002, String  sPartDataCollectionId, String  sComponentSpoolFlag, String  sComponentExpFlag, String  sOptionalDataCollectionFlag1, 
			String  sOptionalDataCollectionFlag2, String  sOptionalDataCollectionFlag3, String  sOptionalDataCollectionFlag4) {

		// Overload choice depends only on the argument count: 58 arguments plus the trailing null
		// give 59, which matches the supplierCode overload. Adding or removing a parameter in any
		// overload here shifts which overload these calls resolve to, and a mismatch may still
		// compile if the types happen to line up.
		this.insertDiscrepancyComponent(sDiscrepancyId, nDiscrepancyLineNumber, sPartNumber, sPartChange, 
				sReferenceDesignator, sFindNumber, sReferenceSubDesignator, nAffectedQuantity, nDefectCount, 
				sComponentDispositionType, sNotes, sComponentSerialFlag, sComponentLotFlag, sInstalled, 
				sUCFDiscrepancyComponentVCH1, sUCFDiscrepancyComponentVCH2, sUCFDiscrepancyComponentVCH3, sUCFDiscrepancyComponentVCH4, 
				nUCFDiscrepancyComponentNumber1, aUCFDiscrepancyComponentDate1, sUCFDiscrepancyComponentFlag1, sPlannedPartNumber, 
				sPlannedPartChange, sUCFDiscrepancyComponentVCH5, sUCFDiscrepancyComponentVCH6, sUCFDiscrepancyComponentVCH7, 
				sUCFDiscrepancyComponentVCH8, sUCFDiscrepancyComponentVCH9, sUCFDiscrepancyComponentVCH10, sUCFDiscrepancyComponentVCH11, 
				sUCFDiscrepancyComponentVCH12, sUCFDiscrepancyComponentVCH13, sUCFDiscrepancyComponentVCH14, sUCFDiscrepancyComponentVCH15, 
				nUCFDiscrepancyComponentNumber2, nUCFDiscrepancyComponentNumber3, nUCFDiscrepancyComponentNumber4, nUCFDiscrepancyComponentNumber5, 
				aUCFDiscrepancyComponentDate2, aUCFDiscrepancyComponentDate3, aUCFDiscrepancyComponentDate4, aUCFDiscrepancyComponentDate5, 
				sUCFDiscrepancyComponentFlag2, sUCFDiscrepancyComponentFlag3, sUCFDiscrepancyComponentFlag4, sUCFDiscrepancyComponentFlag5, 
				sUCFDiscrepancyComponentVch2551, sUCFDiscrepancyComponentVch2552, sUCFDiscrepancyComponentVch2553, sUCFDiscrepancyComponentVch40001, 
				sUCFDiscrepancyComponentVch40002, sPartDataCollectionId, sComponentSpoolFlag, sComponentExpFlag, sOptionalDataCollectionFlag1, 
				sOptionalDataCollectionFlag2, sOptionalDataCollectionFlag3, sOptionalDataCollectionFlag4,
				null);
		
	}

	/**
	 * Adds supplierCode to the narrowest form. Purchase-order number, release and line item are
	 * not taken here and always reach the wider overload as null.
	 */
	public void insertDiscrepancyComponent(String  sDiscrepancyId, Number  nDiscrepancyLineNumber, String  sPartNumber, String  sPartChange, 
			String  sReferenceDesignator, String  sFindNumber, String  sReferenceSubDesignator, Number  nAffectedQuantity, Number  nDefectCount, 
			String  sComponentDispositionType, String  sNotes, String  sComponentSerialFlag, String  sComponentLotFlag, String  sInstalled, 
			String  sUCFDiscrepancyComponentVCH1, String  sUCFDiscrepancyComponentVCH2, String  sUCFDiscrepancyComponentVCH3, String  sUCFDiscrepancyComponentVCH4, 
			Number  nUCFDiscrepancyComponentNumber1, Date  aUCFDiscrepancyComponentDate1, String  sUCFDiscrepancyComponentFlag1, String  sPlannedPartNumber, 
			String  sPlannedPartChange, String  sUCFDiscrepancyComponentVCH5, String  sUCFDiscrepancyComponentVCH6, String  sUCFDiscrepancyComponentVCH7, 
			String  sUCFDiscrepancyComponentVCH8, String  sUCFDiscrepancyComponentVCH9, String  sUCFDiscrepancyComponentVCH10, String  sUCFDiscrepancyComponentVCH11, 
			String  sUCFDiscrepancyComponentVCH12, String  sUCFDiscrepancyComponentVCH13, String  sUCFDiscrepancyComponentVCH14, String  sUCFDiscrepancyComponentVCH15, 
			Number  nUCFDiscrepancyComponentNumber2, Number  nUCFDiscrepancyComponentNumber3, Number  nUCFDiscrepancyComponentNumber4, Number  nUCFDiscrepancyComponentNumber5, 
			Date  aUCFDiscrepancyComponentDate2, Date  aUCFDiscrepancyComponentDate3, Date  aUCFDiscrepancyComponentDate4, Date  aUCFDiscrepancyComponentDate5, 
			String  sUCFDiscrepancyComponentFlag2, String  sUCFDiscrepancyComponentFlag3, String  sUCFDiscrepancyComponentFlag4, String  sUCFDiscrepancyComponentFlag5, 
			String  sUCFDiscrepancyComponentVch2551, String  sUCFDiscrepancyComponentVch2552, String  sUCFDiscrepancyComponentVch2553, String  sUCFDiscrepancyComponentVch40001, 
			String  sUCFDiscrepancyComponentVch40002, String  sPartDataCollectionId, String  sComponentSpoolFlag, String  sComponentExpFlag, String  sOptionalDataCollectionFlag1, 
			String  sOptionalDataCollectionFlag2, String  sOptionalDataCollectionFlag3, String  sOptionalDataCollectionFlag4, String supplierCode) {

		// The three trailing nulls fill poNumber, poRelease and poLineItem, in that order;
		// supplierCode passes through as given, null included. Keep the positions exactly as the
		// wider overload declares them, since all three are plain Strings and a swapped order
		// would not be caught by the compiler.
		this.insertDiscrepancyComponent(sDiscrepancyId, nDiscrepancyLineNumber, sPartNumber, sPartChange, 
				sReferenceDesignator, sFindNumber, sReferenceSubDesignator, nAffectedQuantity, nDefectCount, 
				sComponentDispositionType, sNotes, sComponentSerialFlag, sComponentLotFlag, sInstalled, 
				sUCFDiscrepancyComponentVCH1, sUCFDiscrepancyComponentVCH2, sUCFDiscrepancyComponentVCH3, sUCFDiscrepancyComponentVCH4, 
				nUCFDiscrepancyComponentNumber1, aUCFDiscrepancyComponentDate1, sUCFDiscrepancyComponentFlag1, sPlannedPartNumber, 
				sPlannedPartChange, sUCFDiscrepancyComponentVCH5, sUCFDiscrepancyComponentVCH6, sUCFDiscrepancyComponentVCH7, 
				sUCFDiscrepancyComponentVCH8, sUCFDiscrepancyComponentVCH9, sUCFDiscrepancyComponentVCH10, sUCFDiscrepancyComponentVCH11, 
				sUCFDiscrepancyComponentVCH12, sUCFDiscrepancyComponentVCH13, sUCFDiscrepancyComponentVCH14, sUCFDiscrepancyComponentVCH15, 
				nUCFDiscrepancyComponentNumber2, nUCFDiscrepancyComponentNumber3, nUCFDiscrepancyComponentNumber4, nUCFDiscrepancyComponentNumber5, 
				aUCFDiscrepancyComponentDate2, aUCFDiscrepancyComponentDate3, aUCFDiscrepancyComponentDate4, aUCFDiscrepancyComponentDate5, 
				sUCFDiscrepancyComponentFlag2, sUCFDiscrepancyComponentFlag3, sUCFDiscrepancyComponentFlag4, sUCFDiscrepancyComponentFlag5, 
				sUCFDiscrepancyComponentVch2551, sUCFDiscrepancyComponentVch2552, sUCFDiscrepancyComponentVch2553, sUCFDiscrepancyComponentVch40001, 
				sUCFDiscrepancyComponentVch40002, sPartDataCollectionId, sComponentSpoolFlag, sComponentExpFlag, sOptionalDataCollectionFlag1, 
				sOptionalDataCollectionFlag2, sOptionalDataCollectionFlag3, sOptionalDataCollectionFlag4, supplierCode,
				null, null, null);
		
	}
	
	/**
	 * Widest overload in this file: supplierCode plus the three purchase-order strings. Callers
	 * that hold purchase-order details should enter the chain here rather than through the
	 * narrower forms, which can only supply nulls for them.
	 */
	public void insertDiscrepancyComponent(String  sDiscrepancyId, Number  nDiscrepancyLineNumber, String  sPartNumber, String  sPartChange, 
			String  sReferenceDesignator, String  sFindNumber, String  sReferenceSubDesignator, Number  nAffectedQuantity, Number  nDefectCount, 
			String  sComponentDispositionType, String  sNotes, String  sComponentSerialFlag, String  sComponentLotFlag, String  sInstalled, 
			String  sUCFDiscrepancyComponentVCH1, String  sUCFDiscrepancyComponentVCH2, String  sUCFDiscrepancyComponentVCH3, String  sUCFDiscrepancyComponentVCH4, 
			Number  nUCFDiscrepancyComponentNumber1, Date  aUCFDiscrepancyComponentDate1, String  sUCFDiscrepancyComponentFlag1, String  sPlannedPartNumber, 
			String  sPlannedPartChange, String  sUCFDiscrepancyComponentVCH5, String  sUCFDiscrepancyComponentVCH6, String  sUCFDiscrepancyComponentVCH7, 
			String  sUCFDiscrepancyComponentVCH8, String  sUCFDiscrepancyComponentVCH9, String  sUCFDiscrepancyComponentVCH10, String  sUCFDiscrepancyComponentVCH11, 
			String  sUCFDiscrepancyComponentVCH12, String  sUCFDiscrepancyComponentVCH13, String  sUCFDiscrepancyComponentVCH14, String  sUCFDiscrepancyComponentVCH15, 
			Number  nUCFDiscrepancyComponentNumber2, Number  nUCFDiscrepancyComponentNumber3, Number  nUCFDiscrepancyComponentNumber4, Number  nUCFDiscrepancyComponentNumber5, 
			Date  aUCFDiscrepancyComponentDate2, Date  aUCFDiscrepancyComponentDate3, Date  aUCFDiscrepancyComponentDate4, Date  aUCFDiscrepancyComponentDate5, 
			String  sUCFDiscrepancyComponentFlag2, String  sUCFDiscrepancyComponentFlag3, String  sUCFDiscrepancyComponentFlag4, String  sUCFDiscrepancyComponentFlag5, 
			String  sUCFDiscrepancyComponentVch2551, String  sUCFDiscrepancyComponentVch2552, String  sUCFDiscrepancyComponentVch2553, String  sUCFDiscrepancyComponentVch40001, 
			String  sUCFDiscrepancyComponentVch40002, String  sPartDataCollectionId, String  sComponentSpoolFlag, String  sComponentExpFlag, String  sOptionalDataCollectionFlag1, 
			String  sOptionalDataCollectionFlag2, String  sOptionalDataCollectionFlag3, String  sOptionalDataCollectionFlag4, String supplierCode, String poNumber, String poRelease, 
			String poLineItem) {
		
		// Forwards all 62 arguments unchanged, then appends four nulls for the parameters that
		// follow poLineItem in the next overload, 66 arguments in all. None of the overloads in
		// this file checks, trims or converts any value; nulls, empty strings and quantities such
		// as nAffectedQuantity or nDefectCount all reach the final overload exactly as the caller
		// passed them, so any validation has to happen there or before this class is called.
		this.insertDiscrepancyComponent(sDiscrepancyId, nDiscrepancyLineNumber, sPartNumber, sPartChange, 
				sReferenceDesignator, sFindNumber, sReferenceSubDesignator, nAffectedQuantity, nDefectCount, 
				sComponentDispositionType, sNotes, sComponentSerialFlag, sComponentLotFlag, sInstalled, 
				sUCFDiscrepancyComponentVCH1, sUCFDiscrepancyComponentVCH2, sUCFDiscrepancyComponentVCH3, sUCFDiscrepancyComponentVCH4, 
				nUCFDiscrepancyComponentNumber1, aUCFDiscrepancyComponentDate1, sUCFDiscrepancyComponentFlag1, sPlannedPartNumber, 
				sPlannedPartChange, sUCFDiscrepancyComponentVCH5, sUCFDiscrepancyComponentVCH6, sUCFDiscrepancyComponentVCH7, 
				sUCFDiscrepancyComponentVCH8, sUCFDiscrepancyComponentVCH9, sUCFDiscrepancyComponentVCH10, sUCFDiscrepancyComponentVCH11, 
				sUCFDiscrepancyComponentVCH12, sUCFDiscrepancyComponentVCH13, sUCFDiscrepancyComponentVCH14, sUCFDiscrepancyComponentVCH15, 
				nUCFDiscrepancyComponentNumber2, nUCFDiscrepancyComponentNumber3, nUCFDiscrepancyComponentNumber4, nUCFDiscrepancyComponentNumber5, 
				aUCFDiscrepancyComponentDate2, aUCFDiscrepancyComponentDate3, aUCFDiscrepancyComponentDate4, aUCFDiscrepancyComponentDate5, 
				sUCFDiscrepancyComponentFlag2, sUCFDiscrepancyComponentFlag3, sUCFDiscrepancyComponentFlag4, sUCFDiscrepancyComponentFlag5, 
				sUCFDiscrepancyComponentVch2551, sUCFDiscrepancyComponentVch2552, sUCFDiscrepancyComponentVch2553, sUCFDiscrepancyComponentVch40001, 
				sUCFDiscrepancyComponentVch40002, sPartDataCollectionId, sComponentSpoolFlag, sComponentExpFlag, sOptionalDataCollectionFlag1, 
				sOptionalDataCollectionFlag2, sOptionalDataCollectionFlag3, sOptionalDataCollectionFlag4, supplierCode, poNumber, poRelease, 
				poLineItem, null, null, null, null);
		
	}
}
