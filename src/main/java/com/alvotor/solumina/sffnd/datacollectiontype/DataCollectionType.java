/*
 * Holds one data collection type record as a mutable, serializable bean: a key string, a
 * description, limits and statistic values, rule strings, flag strings and numbered ucf text,
 * number, date and flag slots. Values come in through one of eight constructors, through the
 * setters, or in bulk through updateWithValuesFrom, which copies most fields from another instance
 * by way of the setters. Nothing is computed from the stored numbers. The only logic lives in the
 * initialize, order stop and ucf flag 1 accessors, which turn null into "N" and map booleans to
 * "Y" or "N". The audit values (update time, user, last action) are set only through their own
 * setters.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

/**
 * The obsolete state is not a field of this class; it is reached only through the inherited
 * setObsolete, getObsoleteRecordFlag and setObsoleteRecordFlag. Every field declared here is a
 * String, Date or Double, and each of these types is serializable.
 */
public class DataCollectionType extends ObsoletableObject implements Serializable
{
	/**
	 * Fixed so that instances serialized earlier still deserialize after the class is recompiled;
	 * changing this number makes older serialized forms fail to read back with an
	 * InvalidClassException.
	 */
	private static final long	serialVersionUID				= -1689247882614655728L;
	
	// keys
	private String				dataCollectionType;
	
	// update data
	private Date				updateTimestamp					= null;
	/**
	 * The explicit null matches the default. No constructor sets the update time or the update
	 * user, and updateWithValuesFrom leaves them alone, so they keep whatever the last direct
	 * setter call gave them.
	 */
	private String				updateUserId					= null;
	/**
	 * Free text with no default and no check. It is set only through setLastAction, and a bulk
	 * copy never touches it.
	 */
	private String				lastAction;
	
	/**
	 * The constructors take this value as the parameter named dataCollectionTypeDesc; no length or
	 * null check is made.
	 */
	private String				dataCollectionTypeDescription;
	private String				ucfDataCollectionVch1;
	private String				ucfDataCollectionVch2;
	/**
	 * Backs isUserConfigurable and setUserConfigurable. Only the exact string "Y" counts as true,
	 * and a null here is turned into "N" the first time isUserConfigurable runs.
	 */
	private String				ucfDataCollectionFlag1;
	/**
	 * Holds "Y" or "N" whenever it was set through setInitializeFlag or setInitialize. The
	 * constructors assign it directly, though, so a value such as "y" or "T" passed to a
	 * constructor is kept as given until the setter is used.
	 */
	private String				initializeFlag;
	/**
	 * Stored as text and never parsed here, unlike the Double fields ucl and lcl further down.
	 * Nothing checks that the lower limit is below the upper one.
	 */
	private String				upperLimit;
	private String				lowerLimit;
	/**
	 * Boxed and nullable. No range check is made, so zero, negative or fractional sizes are stored
	 * as given.
	 */
	private Double				dpSubgroupSize;
	/**
	 * Date is mutable, and the getter and setter hand over the same instance. A caller that
	 * changes a Date after passing it in, or after reading it, changes this record too.
	 */
	private Date				dataCollectionStartDate;
	/**
	 * The seven numbered rule strings and the single weRules field are independent. No code here
	 * keeps the combined field in step with the numbered ones.
	 */
	private String				weRules1;
	private String				weRules2;
	private String				weRules3;
	private String				weRules4;
	private String				weRules5;
	private String				weRules6;
	private String				weRules7;
	/**
	 * cpuValue, cplValue, cpkIndex and estimatedSigmaValue are stored exactly as given and are
	 * never derived from other fields. They are separate from cpu, cpl, cpk and
	 * standardDeviationValue below, which are also stored as given.
	 */
	private Double				cpuValue;
	private Double				cplValue;
	private Double				cpkIndex;
	private Double				estimatedSigmaValue;
	/**
	 * uclr and lclr are kept apart from ucl and lcl; no code here relates one pair to the other.
	 */
	private Double				uclr;
	private Double				lclr;
	private String				weRules;
	/**
	 * Same rules as initializeFlag: the setter normalizes it to "Y" or "N", but the constructors
	 * assign it raw.
	 */
	private String				orderStopFlag;
	/**
	 * standardDeviation and standardDeviationValue are two separate nullable Doubles. Setting one
	 * never updates the other.
	 */
	private Double				standardDeviation;
	private Double				ucl;
	private Double				lcl;
	private Double				cpu;
	private Double				cpl;
	private Double				cpk;
	private Double				standardDeviationValue;
	
	/**
	 * A free string that is stored as given; no format checking is done here.
	 */
	private String				format;
	/**
	 * Unlike the initialize and order stop flags, spcFlag and selectableDcFlag are not normalized.
	 * Any string, including null or lowercase letters, is stored and returned as is.
	 */
	private String				spcFlag;
	private String				selectableDcFlag;
	/**
	 * The extended ucf slots from here through Vch40002 are filled only by the constructors that
	 * take them, by their setters, or by updateWithValuesFrom. No length check is applied to the
	 * text slots.
	 */
	private String				ucfDataCollectionVch3;
	private String				ucfDataCollectionVch4;
	private String				ucfDataCollectionVch5;
	private String				ucfDataCollectionVch6;
	private String				ucfDataCollectionVch7;
	private String				ucfDataCollectionVch8;
	private String				ucfDataCollectionVch9;
	private String				ucfDataCollectionVch10;
	private String				ucfDataCollectionVch11;
	private String				ucfDataCollectionVch12;
	private String				ucfDataCollectionVch13;
	private String				ucfDataCollectionVch14;
	private String				ucfDataCollectionVch15;
	/**
	 * Nullable numeric slots; a caller that unboxes a null one gets a NullPointerException.
	 */
	private Double				ucfDataCollectionNum1;
	private Double				ucfDataCollectionNum2;
	private Double				ucfDataCollectionNum3;
	private Double				ucfDataCollectionNum4;
	private Double				ucfDataCollectionNum5;
	/**
	 * Mutable Date slots, shared by reference exactly like dataCollectionStartDate.
	 */
	private Date				ucfDataCollectionDate1;
	private Date				ucfDataCollectionDate2;
	private Date				ucfDataCollectionDate3;
	private Date				ucfDataCollectionDate4;
	private Date				ucfDataCollectionDate5;
	/**
	 * Flags 2 to 5 have no boolean accessors and no normalization, unlike flag 1.
	 */
	private String				ucfDataCollectionFlag2;
	private String				ucfDataCollectionFlag3;
	private String				ucfDataCollectionFlag4;
	private String				ucfDataCollectionFlag5;
	private String				ucfDataCollectionVch2551;
	private String				ucfDataCollectionVch2552;
	private String				ucfDataCollectionVch2553;
	private String				ucfDataCollectionVch40001;
	private String				ucfDataCollectionVch40002;
	
	/**
	 * Set only by the four constructors whose first parameter it is, and by its setter.
	 * updateWithValuesFrom does not copy it, so the target keeps its own value.
	 */
	private String				stdDatColId;
	private String				uom;
	/**
	 * No constructor takes this value and updateWithValuesFrom does not copy it. setUomDecimal is
	 * the only way to change it.
	 */
	private Double				uomDecimal;
	
	/**
	 * This group, through resultId, is set by the four constructors that begin with stdDatColId,
	 * by the setters, and by the tail of updateWithValuesFrom.
	 */
	private String				certificate;
	private String				inspectionMethod;
	private String				toolingFlag;
	private Double				frequency;
	private String				identicalFlag;
	private String				controlPlanId;
	private String				resultId;
	/**
	 * Set only by the two constructors whose last parameter it is, and by its setter. It is not
	 * part of the bulk copy.
	 */
	private String				templateFileId;
	
	// ----------------------------------------------------------
	// constructors
	// ----------------------------------------------------------
	public DataCollectionType()
	{
	}
	
	/**
	 * Sets only the key. Every other field stays null, so the initialize, order stop and user
	 * configurable checks later report false and lazily store "N".
	 */
	public DataCollectionType(String dataCollectionType)
	{
		this.dataCollectionType = dataCollectionType;
	}
	
	/**
	 * The base form takes 36 parameters; stdDatColId, the extended ucf slots and the uom group
	 * stay null. Long runs of same-typed parameters, such as the Doubles from cpuValue to lclr and
	 * from ucl to cpk, mean a swapped pair still compiles and silently lands in the wrong fields.
	 */
	public DataCollectionType(String dataCollectionType, String dataCollectionTypeDesc, String ucfDataCollectionVch1,
			String ucfDataCollectionVch2, String ucfDataCollectionFlag1, String initializeFlag, String upperLimit,
			String lowerLimit, Double dpSubgroupSize, Date dataCollectionStartDate, String weRules1, String weRules2,
			String weRules3, String weRules4, String weRules5, String weRules6, String weRules7, Double cpuValue,
			Double cplValue, Double cpkIndex, Double estimatedSigmaValue, Double uclr, Double lclr, String weRules,
			String orderStopFlag, Double standardDeviation, Double ucl, Double lcl, Double cpu, Double cpl,
			Double cpk, Double standardDeviationValue, boolean obsolete, String format, String spcFlag, String selectableDcFlag)
	{
		// These fields are assigned directly and the normalizing setters are skipped. Passing "y"
		// as initializeFlag therefore stores "y": getInitializeFlag returns "y" and isInitialize
		// returns false.
		this.dataCollectionType 	= dataCollectionType;
		this.dataCollectionTypeDescription = dataCollectionTypeDesc;
		this.ucfDataCollectionVch1  = ucfDataCollectionVch1;
		this.ucfDataCollectionVch2  = ucfDataCollectionVch2;
		this.ucfDataCollectionFlag1 = ucfDataCollectionFlag1;
		this.initializeFlag 		= initializeFlag;
		this.upperLimit 			= upperLimit;
		this.lowerLimit 			= lowerLimit;
		this.dpSubgroupSize 		= dpSubgroupSize;
		this.dataCollectionStartDate 	= dataCollectionStartDate;
		this.weRules1 = weRules1;
		this.weRules2 = weRules2;
		this.weRules3 = weRules3;
		this.weRules4 = weRules4;
		this.weRules5 = weRules5;
		this.weRules6 = weRules6;
		this.weRules7 = weRules7;
		this.cpuValue = cpuValue;
		this.cplValue = cplValue;
		this.cpkIndex = cpkIndex;
		this.estimatedSigmaValue = estimatedSigmaValue;
		this.uclr = uclr;
		this.lclr = lclr;
		this.weRules = weRules;
		this.orderStopFlag = orderStopFlag;
		this.standardDeviation = standardDeviation;
		this.ucl = ucl;
		this.lcl = lcl;
		this.cpu = cpu;
		this.cpl = cpl;
		this.cpk = cpk;
		this.standardDeviationValue = standardDeviationValue;
		// The boolean obsolete is the only primitive parameter. It is handed to the inherited
		// setter and not kept in a field of this class.
		this.setObsolete(obsolete);
		this.format = format;
		this.spcFlag = spcFlag;
		this.selectableDcFlag = selectableDcFlag;
	}

	/**
	 * Starts with stdDatColId and then dataCollectionType. Both are Strings, so a caller that
	 * writes them in the wrong order still compiles. This form also fills uom through resultId and
	 * leaves the extended ucf slots and templateFileId null.
	 */
	public DataCollectionType(String stdDatColId, String dataCollectionType, String dataCollectionTypeDesc, String ucfDataCollectionVch1,
			String ucfDataCollectionVch2, String ucfDataCollectionFlag1, String initializeFlag, String upperLimit,
			String lowerLimit, Double dpSubgroupSize, Date dataCollectionStartDate, String weRules1, String weRules2,
			String weRules3, String weRules4, String weRules5, String weRules6, String weRules7, Double cpuValue,
			Double cplValue, Double cpkIndex, Double estimatedSigmaValue, Double uclr, Double lclr, String weRules,
			String orderStopFlag, Double standardDeviation, Double ucl, Double lcl, Double cpu, Double cpl,
			Double cpk, Double standardDeviationValue, boolean obsolete, String format, String spcFlag, String selectableDcFlag,
			String uom, String certificate, String inspectionMethod, String toolingFlag, Double frequency, 
			String identicalFlag, String controlPlanId, String resultId) {
		
		this.stdDatColId 			= stdDatColId;
		this.dataCollectionType 	= dataCollectionType;
		this.dataCollectionTypeDescription = dataCollectionTypeDesc;
		this.ucfDataCollectionVch1  = ucfDataCollectionVch1;
		this.ucfDataCollectionVch2  = ucfDataCollectionVch2;
		this.ucfDataCollectionFlag1 = ucfDataCollectionFlag1;
		this.initializeFlag 		= initializeFlag;
		this.upperLimit 			= upperLimit;
		this.lowerLimit 			= lowerLimit;
		this.dpSubgroupSize 		= dpSubgroupSize;
		this.dataCollectionStartDate 	= dataCollectionStartDate;
		this.weRules1 = weRules1;
		this.weRules2 = weRules2;
		this.weRules3 = weRules3;
		this.weRules4 = weRules4;
		this.weRules5 = weRules5;
		this.weRules6 = weRules6;
		this.weRules7 = weRules7;
		this.cpuValue = cpuValue;
		this.cplValue = cplValue;
		this.cpkIndex = cpkIndex;
		this.estimatedSigmaValue = estimatedSigmaValue;
		this.uclr = uclr;
		this.lclr = lclr;
		this.weRules = weRules;
		this.orderStopFlag = orderStopFlag;
		this.standardDeviation = standardDeviation;
		this.ucl = ucl;
		this.lcl = lcl;
		this.cpu = cpu;
		this.cpl = cpl;
		this.cpk = cpk;
		this.standardDeviationValue = standardDeviationValue;
		this.setObsolete(obsolete);
		this.format = format;
		this.spcFlag = spcFlag;
		this.selectableDcFlag = selectableDcFlag;
		
		// uom, certificate, inspectionMethod, toolingFlag, identicalFlag, controlPlanId and
		// resultId are all Strings in a row. As with the other fields, their order in the call
		// must match the parameter list exactly.
		this.uom = uom;
		this.certificate = certificate;
		this.inspectionMethod = inspectionMethod;
		this.toolingFlag = toolingFlag;
		this.frequency = frequency;
		this.identicalFlag = identicalFlag;
		this.controlPlanId = controlPlanId;
		this.resultId = resultId;
	}
	
	/**
	 * The same as the form above, plus templateFileId as the final, 46th, parameter.
	 */
	public DataCollectionType(String stdDatColId, String dataCollectionType, String dataCollectionTypeDesc, String ucfDataCollectionVch1,
			String ucfDataCollectionVch2, String ucfDataCollectionFlag1, String initializeFlag, String upperLimit,
			String lowerLimit, Double dpSubgroupSize, Date dataCollectionStartDate, String weRules1, String weRules2,
			String weRules3, String weRules4, String weRules5, String weRules6, String weRules7, Double cpuValue,
			Double cplValue, Double cpkIndex, Double estimatedSigmaValue, Double uclr, Double lclr, String weRules,
			String orderStopFlag, Double standardDeviation, Double ucl, Double lcl, Double cpu, Double cpl,
			Double cpk, Double standardDeviationValue, boolean obsolete, String format, String spcFlag, String selectableDcFlag,
			String uom, String certificate, String inspectionMethod, String toolingFlag, Double frequency, 
			String identicalFlag, String controlPlanId, String resultId, String templateFileId) {
		
		this.stdDatColId 			= stdDatColId;
		this.dataCollectionType 	= dataCollectionType;
		this.dataCollectionTypeDescription = dataCollectionTypeDesc;
		this.ucfDataCollectionVch1  = ucfDataCollectionVch1;
		this.ucfDataCollectionVch2  = ucfDataCollectionVch2;
		this.ucfDataCollectionFlag1 = ucfDataCollectionFlag1;
		this.initializeFlag 		= initializeFlag;
		this.upperLimit 			= upperLimit;
		this.lowerLimit 			= lowerLimit;
		this.dpSubgroupSize 		= dpSubgroupSize;
		this.dataCollectionStartDate 	= dataCollectionStartDate;
		this.weRules1 = weRules1;
		this.weRules2 = weRules2;
		this.weRules3 = weRules3;
		this.weRules4 = weRules4;
		this.weRules5 = weRules5;
		this.weRules6 = weRules6;
		this.weRules7 = weRules7;
		this.cpuValue = cpuValue;
		this.cplValue = cplValue;
		this.cpkIndex = cpkIndex;
		this.estimatedSigmaValue = estimatedSigmaValue;
		this.uclr = uclr;
		this.lclr = lclr;
		this.weRules = weRules;
		this.orderStopFlag = orderStopFlag;
		this.standardDeviation = standardDeviation;
		this.ucl = ucl;
		this.lcl = lcl;
		this.cpu = cpu;
		this.cpl = cpl;
		this.cpk = cpk;
		this.standardDeviationValue = standardDeviationValue;
		this.setObsolete(obsolete);
		this.format = format;
		this.spcFlag = spcFlag;
		this.selectableDcFlag = selectableDcFlag;
		
		this.uom = uom;
		this.certificate = certificate;
		this.inspectionMethod = inspectionMethod;
		this.toolingFlag = toolingFlag;
		this.frequency = frequency;
		this.identicalFlag = identicalFlag;
		this.controlPlanId = controlPlanId;
		this.resultId = resultId;
		this.templateFileId = templateFileId;
	}
	
	/**
	 * Adds the extended ucf slots after selectableDcFlag, for 68 parameters in all. stdDatColId,
	 * the uom group and templateFileId stay null.
	 */
	public DataCollectionType(String dataCollectionType, String dataCollectionTypeDesc, String ucfDataCollectionVch1,
			String ucfDataCollectionVch2, String ucfDataCollectionFlag1, String initializeFlag, String upperLimit,
			String lowerLimit, Double dpSubgroupSize, Date dataCollectionStartDate, String weRules1, String weRules2,
			String weRules3, String weRules4, String weRules5, String weRules6, String weRules7, Double cpuValue,
			Double cplValue, Double cpkIndex, Double estimatedSigmaValue, Double uclr, Double lclr, String weRules,
			String orderStopFlag, Double standardDeviation, Double ucl, Double lcl, Double cpu, Double cpl,
			Double cpk, Double standardDeviationValue, boolean obsolete, String format, String spcFlag,
			String selectableDcFlag, String ucfDataCollectionVch3, String ucfDataCollectionVch4,
			String ucfDataCollectionVch5, String ucfDataCollectionVch6, String ucfDataCollectionVch7,
			String ucfDataCollectionVch8, String ucfDataCollectionVch9, String ucfDataCollectionVch10,
			String ucfDataCollectionVch11, String ucfDataCollectionVch12, String ucfDataCollectionVch13,
			String ucfDataCollectionVch14, String ucfDataCollectionVch15, Double ucfDataCollectionNum1,
			Double ucfDataCollectionNum2, Double ucfDataCollectionNum3, Double ucfDataCollectionNum4,
			Double ucfDataCollectionNum5, Date ucfDataCollectionDate1, Date ucfDataCollectionDate2,
			Date ucfDataCollectionDate3, Date ucfDataCollectionDate4, Date ucfDataCollectionDate5,
			String ucfDataCollectionFlag2, String ucfDataCollectionFlag3, String ucfDataCollectionFlag4,
			String ucfDataCollectionFlag5, String ucfDataCollectionVch2551, String ucfDataCollectionVch2552,
			String ucfDataCollectionVch2553, String ucfDataCollectionVch40001, String ucfDataCollectionVch40002) {
		
		// As in the base form, the flag fields are stored raw here, without normalization.
		this.dataCollectionType 	= dataCollectionType;
		this.dataCollectionTypeDescription = dataCollectionTypeDesc;
		this.ucfDataCollectionVch1  = ucfDataCollectionVch1;
		this.ucfDataCollectionVch2  = ucfDataCollectionVch2;
		this.ucfDataCollectionFlag1 = ucfDataCollectionFlag1;
		this.initializeFlag 		= initializeFlag;
		this.upperLimit 			= upperLimit;
		this.lowerLimit 			= lowerLimit;
		this.dpSubgroupSize 		= dpSubgroupSize;
		this.dataCollectionStartDate 	= dataCollectionStartDate;
		this.weRules1 = weRules1;
		this.weRules2 = weRules2;
		this.weRules3 = weRules3;
		this.weRules4 = weRules4;
		this.weRules5 = weRules5;
		this.weRules6 = weRules6;
		this.weRules7 = weRules7;
		this.cpuValue = cpuValue;
		this.cplValue = cplValue;
		this.cpkIndex = cpkIndex;
		this.estimatedSigmaValue = estimatedSigmaValue;
		this.uclr = uclr;
		this.lclr = lclr;
		this.weRules = weRules;
		this.orderStopFlag = orderStopFlag;
		this.standardDeviation = standardDeviation;
		this.ucl = ucl;
		this.lcl = lcl;
		this.cpu = cpu;
		this.cpl = cpl;
		this.cpk = cpk;
		this.standardDeviationValue = standardDeviationValue;
		this.setObsolete(obsolete);
		this.format = format;
		this.spcFlag = spcFlag;
		this.selectableDcFlag = selectableDcFlag;
		// The extended slots follow the declaration order of the fields, which matches the order
		// of the parameters.
		this.ucfDataCollectionVch3  = ucfDataCollectionVch3;
		this.ucfDataCollectionVch4  = ucfDataCollectionVch4;
		this.ucfDataCollectionVch5  = ucfDataCollectionVch5;
		this.ucfDataCollectionVch6  = ucfDataCollectionVch6;
		this.ucfDataCollectionVch7  = ucfDataCollectionVch7;
		this.ucfDataCollectionVch8  = ucfDataCollectionVch8;
		this.ucfDataCollectionVch9  = ucfDataCollectionVch9;
		this.ucfDataCollectionVch10  = ucfDataCollectionVch10;
		this.ucfDataCollectionVch11  = ucfDataCollectionVch11;
		this.ucfDataCollectionVch12  = ucfDataCollectionVch12;
		this.ucfDataCollectionVch13  = ucfDataCollectionVch13;
		this.ucfDataCollectionVch14  = ucfDataCollectionVch14;
		this.ucfDataCollectionVch15  = ucfDataCollectionVch15;
		this.ucfDataCollectionNum1  = ucfDataCollectionNum1;
		this.ucfDataCollectionNum2  = ucfDataCollectionNum2;
		this.ucfDataCollectionNum3  = ucfDataCollectionNum3;
		this.ucfDataCollectionNum4  = ucfDataCollectionNum4;
		this.ucfDataCollectionNum5  = ucfDataCollectionNum5;
		this.ucfDataCollectionDate1 = ucfDataCollectionDate1;
		this.ucfDataCollectionDate2 = ucfDataCollectionDate2;
		this.ucfDataCollectionDate3 = ucfDataCollectionDate3;
		this.ucfDataCollectionDate4 = ucfDataCollectionDate4;
		this.ucfDataCollectionDate5 = ucfDataCollectionDate5;
		this.ucfDataCollectionFlag2 = ucfDataCollectionFlag2;
		this.ucfDataCollectionFlag3 = ucfDataCollectionFlag3;
		this.ucfDataCollectionFlag4 = ucfDataCollectionFlag4;
		this.ucfDataCollectionFlag5 = ucfDataCollectionFlag5;
		this.ucfDataCollectionVch2551  = ucfDataCollectionVch2551;
		this.ucfDataCollectionVch2552  = ucfDataCollectionVch2552;
		this.ucfDataCollectionVch2553  = ucfDataCollectionVch2553;
		this.ucfDataCollectionVch40001  = ucfDataCollectionVch40001;
		this.ucfDataCollectionVch40002  = ucfDataCollectionVch40002;
	}
	
	/**
	 * Combines stdDatColId first, the extended ucf slots, and the uom group last, for 77
	 * parameters; templateFileId stays null.
	 */
	public DataCollectionType(String stdDatColId, String dataCollectionType, String dataCollectionTypeDesc, String ucfDataCollectionVch1,
			String ucfDataCollectionVch2, String ucfDataCollectionFlag1, String initializeFlag, String upperLimit,
			String lowerLimit, Double dpSubgroupSize, Date dataCollectionStartDate, String weRules1, String weRules2,
			String weRules3, String weRules4, String weRules5, String weRules6, String weRules7, Double cpuValue,
			Double cplValue, Double cpkIndex, Double estimatedSigmaValue, Double uclr, Double lclr, String weRules,
			String orderStopFlag, Double standardDeviation, Double ucl, Double lcl, Double cpu, Double cpl,
			Double cpk, Double standardDeviationValue, boolean obsolete, String format, String spcFlag,
			String selectableDcFlag, String ucfDataCollectionVch3, String ucfDataCollectionVch4,
			String ucfDataCollectionVch5, String ucfDataCollectionVch6, String ucfDataCollectionVch7,
			String ucfDataCollectionVch8, String ucfDataCollectionVch9, String ucfDataCollectionVch10,
			String ucfDataCollectionVch11, String ucfDataCollectionVch12, String ucfDataCollectionVch13,
			String ucfDataCollectionVch14, String ucfDataCollectionVch15, Double ucfDataCollectionNum1,
			Double ucfDataCollectionNum2, Double ucfDataCollectionNum3, Double ucfDataCollectionNum4,
			Double ucfDataCollectionNum5, Date ucfDataCollectionDate1, Date ucfDataCollectionDate2,
			Date ucfDataCollectionDate3, Date ucfDataCollectionDate4, Date ucfDataCollectionDate5,
			String ucfDataCollectionFlag2, String ucfDataCollectionFlag3, String ucfDataCollectionFlag4,
			String ucfDataCollectionFlag5, String ucfDataCollectionVch2551, String ucfDataCollectionVch2552,
			String ucfDataCollectionVch2553, String ucfDataCollectionVch40001, String ucfDataCollectionVch40002,
			String uom, String certificate, String inspectionMethod, String toolingFlag, Double frequency,
			String identicalFlag, String controlPlanId, String resultId) {
		
		// stdDatColId is written first, but the order of these assignments does not matter, since
		// no assignment reads another field.
		this.stdDatColId 			= stdDatColId;
		this.dataCollectionType 	= dataCollectionType;
		this.dataCollectionTypeDescription = dataCollectionTypeDesc;
		this.ucfDataCollectionVch1  = ucfDataCollectionVch1;
		this.ucfDataCollectionVch2  = ucfDataCollectionVch2;
		this.ucfDataCollectionFlag1 = ucfDataCollectionFlag1;
		this.initializeFlag 		= initializeFlag;
		this.upperLimit 			= upperLimit;
		this.lowerLimit 			= lowerLimit;
		this.dpSubgroupSize 		= dpSubgroupSize;
		this.dataCollectionStartDate 	= dataCollectionStartDate;
		this.weRules1 = weRules1;
		this.weRules2 = weRules2;
		this.weRules3 = weRules3;
		this.weRules4 = weRules4;
		this.weRules5 = weRules5;
		this.weRules6 = weRules6;
		this.weRules7 = weRules7;
		this.cpuValue = cpuValue;
		this.cplValue = cplValue;
		this.cpkIndex = cpkIndex;
		this.estimatedSigmaValue = estimatedSigmaValue;
		this.uclr = uclr;
		this.lclr = lclr;
		this.weRules = weRules;
		this.orderStopFlag = orderStopFlag;
		this.standardDeviation = standardDeviation;
		this.ucl = ucl;
		this.lcl = lcl;
		this.cpu = cpu;
		this.cpl = cpl;
		this.cpk = cpk;
		this.standardDeviationValue = standardDeviationValue;
		this.setObsolete(obsolete);
		this.format = format;
		this.spcFlag = spcFlag;
		this.selectableDcFlag = selectableDcFlag;
		this.ucfDataCollectionVch3  = ucfDataCollectionVch3;
		this.ucfDataCollectionVch4  = ucfDataCollectionVch4;
		this.ucfDataCollectionVch5  = ucfDataCollectionVch5;
		this.ucfDataCollectionVch6  = ucfDataCollectionVch6;
		this.ucfDataCollectionVch7  = ucfDataCollectionVch7;
		this.ucfDataCollectionVch8  = ucfDataCollectionVch8;
		this.ucfDataCollectionVch9  = ucfDataCollectionVch9;
		this.ucfDataCollectionVch10  = ucfDataCollectionVch10;
		this.ucfDataCollectionVch11  = ucfDataCollectionVch11;
		this.ucfDataCollectionVch12  = ucfDataCollectionVch12;
		this.ucfDataCollectionVch13  = ucfDataCollectionVch13;
		this.ucfDataCollectionVch14  = ucfDataCollectionVch14;
		this.ucfDataCollectionVch15  = ucfDataCollectionVch15;
		this.ucfDataCollectionNum1  = ucfDataCollectionNum1;
		this.ucfDataCollectionNum2  = ucfDataCollectionNum2;
		this.ucfDataCollectionNum3  = ucfDataCollectionNum3;
		this.ucfDataCollectionNum4  = ucfDataCollectionNum4;
		this.ucfDataCollectionNum5  = ucfDataCollectionNum5;
		this.ucfDataCollectionDate1 = ucfDataCollectionDate1;
		this.ucfDataCollectionDate2 = ucfDataCollectionDate2;
		this.ucfDataCollectionDate3 = ucfDataCollectionDate3;
		this.ucfDataCollectionDate4 = ucfDataCollectionDate4;
		this.ucfDataCollectionDate5 = ucfDataCollectionDate5;
		this.ucfDataCollectionFlag2 = ucfDataCollectionFlag2;
		this.ucfDataCollectionFlag3 = ucfDataCollectionFlag3;
		this.ucfDataCollectionFlag4 = ucfDataCollectionFlag4;
		this.ucfDataCollectionFlag5 = ucfDataCollectionFlag5;
		this.ucfDataCollectionVch2551  = ucfDataCollectionVch2551;
		this.ucfDataCollectionVch2552  = ucfDataCollectionVch2552;
		this.ucfDataCollectionVch2553  = ucfDataCollectionVch2553;
		this.ucfDataCollectionVch40001  = ucfDataCollectionVch40001;
		this.ucfDataCollectionVch40002  = ucfDataCollectionVch40002;
		
		// The uom group comes after the extended slots, in the same order as in the shorter
		// stdDatColId forms.
		this.uom = uom;
		this.certificate = certificate;
		this.inspectionMethod = inspectionMethod;
		this.toolingFlag = toolingFlag;
		this.frequency = frequency;
		this.identicalFlag = identicalFlag;
		this.controlPlanId = controlPlanId;
		this.resultId = resultId;
	}
	
	/**
	 * The widest form, with 78 parameters. It sets every field except uomDecimal and the three
	 * audit fields (update time, update user and last action).
	 */
	public DataCollectionType(String stdDatColId, String dataCollectionType, String dataCollectionTypeDesc, String ucfDataCollectionVch1,
			String ucfDataCollectionVch2, String ucfDataCollectionFlag1, String initializeFlag, String upperLimit,
			String lowerLimit, Double dpSubgroupSize, Date dataCollectionStartDate, String weRules1, String weRules2,
			String weRules3, String weRules4, String weRules5, String weRules6, String weRules7, Double cpuValue,
			Double cplValue, Double cpkIndex, Double estimatedSigmaValue, Double uclr, Double lclr, String weRules,
			String orderStopFlag, Double standardDeviation, Double ucl, Double lcl, Double cpu, Double cpl,
			Double cpk, Double standardDeviationValue, boolean obsolete, String format, String spcFlag,
			String selectableDcFlag, String ucfDataCollectionVch3, String ucfDataCollectionVch4,
			String ucfDataCollectionVch5, String ucfDataCollectionVch6, String ucfDataCollectionVch7,
			String ucfDataCollectionVch8, String ucfDataCollectionVch9, String ucfDataCollectionVch10,
			String ucfDataCollectionVch11, String ucfDataCollectionVch12, String ucfDataCollectionVch13,
			String ucfDataCollectionVch14, String ucfDataCollectionVch15, Double ucfDataCollectionNum1,
			Double ucfDataCollectionNum2, Double ucfDataCollectionNum3, Double ucfDataCollectionNum4,
			Double ucfDataCollectionNum5, Date ucfDataCollectionDate1, Date ucfDataCollectionDate2,
			Date ucfDataCollectionDate3, Date ucfDataCollectionDate4, Date ucfDataCollectionDate5,
			String ucfDataCollectionFlag2, String ucfDataCollectionFlag3, String ucfDataCollectionFlag4,
			String ucfDataCollectionFlag5, String ucfDataCollectionVch2551, String ucfDataCollectionVch2552,
			String ucfDataCollectionVch2553, String ucfDataCollectionVch40001, String ucfDataCollectionVch40002,
			String uom, String certificate, String inspectionMethod, String toolingFlag, Double frequency,
			String identicalFlag, String controlPlanId, String resultId, String templateFileId) {
		
		// A raw assignment, like the others, with no validation; the key and stdDatColId may both
		// be null.
		this.stdDatColId 			= stdDatColId;
		this.dataCollectionType 	= dataCollectionType;
		this.dataCollectionTypeDescription = dataCollectionTypeDesc;
		this.ucfDataCollectionVch1  = ucfDataCollectionVch1;
		this.ucfDataCollectionVch2  = ucfDataCollectionVch2;
		this.ucfDataCollectionFlag1 = ucfDataCollectionFlag1;
		this.initializeFlag 		= initializeFlag;
		this.upperLimit 			= upperLimit;
		this.lowerLimit 			= lowerLimit;
		this.dpSubgroupSize 		= dpSubgroupSize;
		this.dataCollectionStartDate 	= dataCollectionStartDate;
		this.weRules1 = weRules1;
		this.weRules2 = weRules2;
		this.weRules3 = weRules3;
		this.weRules4 = weRules4;
		this.weRules5 = weRules5;
		this.weRules6 = weRules6;
		this.weRules7 = weRules7;
		this.cpuValue = cpuValue;
		this.cplValue = cplValue;
		this.cpkIndex = cpkIndex;
		this.estimatedSigmaValue = estimatedSigmaValue;
		this.uclr = uclr;
		this.lclr = lclr;
		this.weRules = weRules;
		this.orderStopFlag = orderStopFlag;
		this.standardDeviation = standardDeviation;
		this.ucl = ucl;
		this.lcl = lcl;
		this.cpu = cpu;
		this.cpl = cpl;
		this.cpk = cpk;
		this.standardDeviationValue = standardDeviationValue;
		this.setObsolete(obsolete);
		this.format = format;
		this.spcFlag = spcFlag;
		this.selectableDcFlag = selectableDcFlag;
		this.ucfDataCollectionVch3  = ucfDataCollectionVch3;
		this.ucfDataCollectionVch4  = ucfDataCollectionVch4;
		this.ucfDataCollectionVch5  = ucfDataCollectionVch5;
		this.ucfDataCollectionVch6  = ucfDataCollectionVch6;
		this.ucfDataCollectionVch7  = ucfDataCollectionVch7;
		this.ucfDataCollectionVch8  = ucfDataCollectionVch8;
		this.ucfDataCollectionVch9  = ucfDataCollectionVch9;
		this.ucfDataCollectionVch10  = ucfDataCollectionVch10;
		this.ucfDataCollectionVch11  = ucfDataCollectionVch11;
		this.ucfDataCollectionVch12  = ucfDataCollectionVch12;
		this.ucfDataCollectionVch13  = ucfDataCollectionVch13;
		this.ucfDataCollectionVch14  = ucfDataCollectionVch14;
		this.ucfDataCollectionVch15  = ucfDataCollectionVch15;
		this.ucfDataCollectionNum1  = ucfDataCollectionNum1;
		this.ucfDataCollectionNum2  = ucfDataCollectionNum2;
		this.ucfDataCollectionNum3  = ucfDataCollectionNum3;
		this.ucfDataCollectionNum4  = ucfDataCollectionNum4;
		this.ucfDataCollectionNum5  = ucfDataCollectionNum5;
		this.ucfDataCollectionDate1 = ucfDataCollectionDate1;
		this.ucfDataCollectionDate2 = ucfDataCollectionDate2;
		this.ucfDataCollectionDate3 = ucfDataCollectionDate3;
		this.ucfDataCollectionDate4 = ucfDataCollectionDate4;
		this.ucfDataCollectionDate5 = ucfDataCollectionDate5;
		this.ucfDataCollectionFlag2 = ucfDataCollectionFlag2;
		this.ucfDataCollectionFlag3 = ucfDataCollectionFlag3;
		this.ucfDataCollectionFlag4 = ucfDataCollectionFlag4;
		this.ucfDataCollectionFlag5 = ucfDataCollectionFlag5;
		this.ucfDataCollectionVch2551  = ucfDataCollectionVch2551;
		this.ucfDataCollectionVch2552  = ucfDataCollectionVch2552;
		this.ucfDataCollectionVch2553  = ucfDataCollectionVch2553;
		this.ucfDataCollectionVch40001  = ucfDataCollectionVch40001;
		this.ucfDataCollectionVch40002  = ucfDataCollectionVch40002;
		
		this.uom = uom;
		this.certificate = certificate;
		this.inspectionMethod = inspectionMethod;
		this.toolingFlag = toolingFlag;
		this.frequency = frequency;
		this.identicalFlag = identicalFlag;
		this.controlPlanId = controlPlanId;
		this.resultId = resultId;
		// With this assignment the widest form has filled every field it takes.
		this.templateFileId = templateFileId;
	}
	// ----------------------------------------------------------
	// key data access
	// ----------------------------------------------------------
	public String getDataCollectionType()
	{
		// Returns the key as stored; this may be null after the no-argument constructor.
		return this.dataCollectionType;
	}

	public void setDataCollectionType(String dataCollectionType)
	{
		// No validation is done, so the key can be replaced, even with null. updateWithValuesFrom
		// also goes through here, so the target takes the source's key.
		this.dataCollectionType = dataCollectionType;
	}

	public String getDataCollectionTypeDescription()
	{
		// Returns the stored description, which may be null.
		return this.dataCollectionTypeDescription;
	}

	public void setDataCollectionTypeDescription(String dataCollectionTypeDescription)
	{
		this.dataCollectionTypeDescription = dataCollectionTypeDescription;
	}

	// ----------------------------------------------------------
	// generic data access
	// ----------------------------------------------------------
	public void updateWithValuesFrom(DataCollectionType newDataCollectionTypeValues)
	{
		// Copies nearly every field from the argument into this object, one setter at a time. A
		// null argument throws a NullPointerException right here. Calling isUserConfigurable on
		// the argument can itself write "N" into the argument's flag if that flag was null, so the
		// source is not left untouched. stdDatColId, uomDecimal, templateFileId and the audit
		// fields are not copied.
		if (newDataCollectionTypeValues.isUserConfigurable() && !this.isUserConfigurable())
		{
			this.setUserConfigurable(true);
		}
		
		// use setters to ensure constraints are enforced
		this.setDataCollectionType(newDataCollectionTypeValues.getDataCollectionType());
		// Copied as is, null included, because this setter applies no rule.
		this.setDataCollectionTypeDescription(newDataCollectionTypeValues.getDataCollectionTypeDescription());
		this.setUcfDataCollectionVch1(newDataCollectionTypeValues.getUcfDataCollectionVch1());
		this.setUcfDataCollectionVch2(newDataCollectionTypeValues.getUcfDataCollectionVch2());
		this.setUcfDataCollectionFlag1(newDataCollectionTypeValues.getUcfDataCollectionFlag1());
		// The source getter turns a null into "N" (and stores it in the source), and the setter
		// then maps the value onto "Y" or "N". A source holding "T" therefore gives "N" here.
		this.setInitializeFlag(newDataCollectionTypeValues.getInitializeFlag());
		this.setUpperLimit(newDataCollectionTypeValues.getUpperLimit());
		this.setLowerLimit(newDataCollectionTypeValues.getLowerLimit());
		this.setDpSubgroupSize(newDataCollectionTypeValues.getDpSubgroupSize());
		// The target and the source now share the same Date instance, so changing one record's
		// start date object in place changes the other's as well.
		this.setDataCollectionStartDate(newDataCollectionTypeValues.getDataCollectionStartDate());
		this.setWeRules1(newDataCollectionTypeValues.getWeRules1());
		this.setWeRules2(newDataCollectionTypeValues.getWeRules2());
		this.setWeRules3(newDataCollectionTypeValues.getWeRules3());
		this.setWeRules4(newDataCollectionTypeValues.getWeRules4());
		this.setWeRules5(newDataCollectionTypeValues.getWeRules5());
		this.setWeRules6(newDataCollectionTypeValues.getWeRules6());
		this.setWeRules7(newDataCollectionTypeValues.getWeRules7());
		// Copied out of declaration order. That is harmless here, because each setter touches only
		// its own field.
		this.setSelectableDcFlag(newDataCollectionTypeValues.getSelectableDcFlag());
		// Double is immutable, so sharing the same boxed instance does not tie the two records
		// together.
		this.setCpuValue(newDataCollectionTypeValues.getCpuValue());
		this.setCplValue(newDataCollectionTypeValues.getCplValue());
		this.setCpkIndex(newDataCollectionTypeValues.getCpkIndex());
		this.setEstimatedSigmaValue(newDataCollectionTypeValues.getEstimatedSigmaValue());
		this.setUclr(newDataCollectionTypeValues.getUclr());
		this.setLclr(newDataCollectionTypeValues.getLclr());
		this.setWeRules(newDataCollectionTypeValues.getWeRules());
		// Goes through the same null-to-"N" getter and normalizing setter as the initialize flag
		// above.
		this.setOrderStopFlag(newDataCollectionTypeValues.getOrderStopFlag());
		this.setStandardDeviation(newDataCollectionTypeValues.getStandardDeviation());
		this.setUcl(newDataCollectionTypeValues.getUcl());
		this.setLcl(newDataCollectionTypeValues.getLcl());
		this.setCpu(newDataCollectionTypeValues.getCpu());
		this.setCpl(newDataCollectionTypeValues.getCpl());
		this.setCpk(newDataCollectionTypeValues.getCpk());
		this.setStandardDeviationValue(newDataCollectionTypeValues.getStandardDeviationValue());
		this.setUserConfigurable(newDataCollectionTypeValues.isUserConfigurable());
		// Copies the inherited obsolete state through the inherited accessors.
		this.setObsoleteRecordFlag(newDataCollectionTypeValues.getObsoleteRecordFlag());
		this.setFormat(newDataCollectionTypeValues.getFormat());
		this.setSpcFlag(newDataCollectionTypeValues.getSpcFlag());
		this.setUcfDataCollectionVch3(newDataCollectionTypeValues.getUcfDataCollectionVch3());
		this.setUcfDataCollectionVch4(newDataCollectionTypeValues.getUcfDataCollectionVch4());
		this.setUcfDataCollectionVch5(newDataCollectionTypeValues.getUcfDataCollectionVch5());
		this.setUcfDataCollectionVch6(newDataCollectionTypeValues.getUcfDataCollectionVch6());
		this.setUcfDataCollectionVch7(newDataCollectionTypeValues.getUcfDataCollectionVch7());
		this.setUcfDataCollectionVch8(newDataCollectionTypeValues.getUcfDataCollectionVch8());
		this.setUcfDataCollectionVch9(newDataCollectionTypeValues.getUcfDataCollectionVch9());
		this.setUcfDataCollectionVch10(newDataCollectionTypeValues.getUcfDataCollectionVch10());
		this.setUcfDataCollectionVch11(newDataCollectionTypeValues.getUcfDataCollectionVch11());
		this.setUcfDataCollectionVch12(newDataCollectionTypeValues.getUcfDataCollectionVch12());
		this.setUcfDataCollectionVch13(newDataCollectionTypeValues.getUcfDataCollectionVch13());
		this.setUcfDataCollectionVch14(newDataCollectionTypeValues.getUcfDataCollectionVch14());
		this.setUcfDataCollectionVch15(newDataCollectionTypeValues.getUcfDataCollectionVch15());
		this.setUcfDataCollectionNum1(newDataCollectionTypeValues.getUcfDataCollectionNum1());
		this.setUcfDataCollectionNum2(newDataCollectionTypeValues.getUcfDataCollectionNum2());
		this.setUcfDataCollectionNum3(newDataCollectionTypeValues.getUcfDataCollectionNum3());
		this.setUcfDataCollectionNum4(newDataCollectionTypeValues.getUcfDataCollectionNum4());
		this.setUcfDataCollectionNum5(newDataCollectionTypeValues.getUcfDataCollectionNum5());
		// The ucf Date slots are shared by reference, just as the start date is.
		this.setUcfDataCollectionDate1(newDataCollectionTypeValues.getUcfDataCollectionDate1());
		this.setUcfDataCollectionDate2(newDataCollectionTypeValues.getUcfDataCollectionDate2());
		this.setUcfDataCollectionDate3(newDataCollectionTypeValues.getUcfDataCollectionDate3());
		this.setUcfDataCollectionDate4(newDataCollectionTypeValues.getUcfDataCollectionDate4());
		this.setUcfDataCollectionDate5(newDataCollectionTypeValues.getUcfDataCollectionDate5());
		this.setUcfDataCollectionFlag2(newDataCollectionTypeValues.getUcfDataCollectionFlag2());
		this.setUcfDataCollectionFlag3(newDataCollectionTypeValues.getUcfDataCollectionFlag3());
		this.setUcfDataCollectionFlag4(newDataCollectionTypeValues.getUcfDataCollectionFlag4());
		this.setUcfDataCollectionFlag5(newDataCollectionTypeValues.getUcfDataCollectionFlag5());
		this.setUcfDataCollectionVch2551(newDataCollectionTypeValues.getUcfDataCollectionVch2551());
		this.setUcfDataCollectionVch2552(newDataCollectionTypeValues.getUcfDataCollectionVch2552());
		this.setUcfDataCollectionVch2553(newDataCollectionTypeValues.getUcfDataCollectionVch2553());
		this.setUcfDataCollectionVch40001(newDataCollectionTypeValues.getUcfDataCollectionVch40001());
		this.setUcfDataCollectionVch40002(newDataCollectionTypeValues.getUcfDataCollectionVch40002());
		
		// The uom group is copied, but uomDecimal, stdDatColId and templateFileId are not, so the
		// target keeps its own values for those three.
		this.setUom(newDataCollectionTypeValues.getUom());
		this.setCertificate(newDataCollectionTypeValues.getCertificate());
		this.setInspectionMethod(newDataCollectionTypeValues.getInspectionMethod());
		this.setToolingFlag(newDataCollectionTypeValues.getToolingFlag());
		this.setFrequency(newDataCollectionTypeValues.getFrequency());
		this.setIdenticalFlag(newDataCollectionTypeValues.getIdenticalFlag());
		this.setControlPlanId(newDataCollectionTypeValues.getControlPlanId());
		this.setResultId(newDataCollectionTypeValues.getResultId());
	}
	
	
	// ----------------------------------------------------------
	// audit data access
	// ----------------------------------------------------------
	
	@Override
	public Date getUpdateTimestamp()
	{
		// The @Override annotation proves that a supertype declares this accessor, so code written
		// against that supertype reaches this field.
		return this.updateTimestamp;
	}
	
	@Override
	public void setUpdateTimestamp(Date updateTimestamp)
	{
		// Stores the given Date instance itself; later changes to that object show through
		// getUpdateTimestamp.
		this.updateTimestamp = updateTimestamp;
	}
	
	@Override
	public String getUpdateUserId()
	{
		// May be null until setUpdateUserId is called, because no constructor sets it.
		return this.updateUserId;
	}
	
	@Override
	public void setUpdateUserId(String updateUserId)
	{
		// Stored as given, with no check for null or blank values.
		this.updateUserId = updateUserId;
	}

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * @param lastAction the lastAction to set
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * The boxed values from here on may be null. A caller that unboxes one into a double gets a
	 * NullPointerException.
	 */
	public Double getCpk() {
		return cpk;
	}

	public void setCpk(Double cpk) {
		this.cpk = cpk;
	}

	/**
	 * cpkIndex is a separate field from cpk, and neither one is computed from the other.
	 */
	public Double getCpkIndex() {
		return cpkIndex;
	}

	public void setCpkIndex(Double cpkIndex) {
		this.cpkIndex = cpkIndex;
	}

	public Double getCpl() {
		return cpl;
	}

	public void setCpl(Double cpl) {
		this.cpl = cpl;
	}

	/**
	 * cplValue is independent of cpl; each has its own setter.
	 */
	public Double getCplValue() {
		return cplValue;
	}

	public void setCplValue(Double cplValue) {
		this.cplValue = cplValue;
	}

	public Double getCpu() {
		return cpu;
	}

	public void setCpu(Double cpu) {
		this.cpu = cpu;
	}

	/**
	 * cpuValue is independent of cpu, just as cplValue is of cpl.
	 */
	public Double getCpuValue() {
		return cpuValue;
	}

	public void setCpuValue(Double cpuValue) {
		this.cpuValue = cpuValue;
	}

	public Date getDataCollectionStartDate() {
		// Returns the stored Date instance, not a copy.
		return dataCollectionStartDate;
	}

	public void setDataCollectionStartDate(Date dataCollectionStartDate) {
		this.dataCollectionStartDate = dataCollectionStartDate;
	}

	public Double getDpSubgroupSize()
	{
		// May return null; no default is supplied.
		return this.dpSubgroupSize;
	}

	public void setDpSubgroupSize(Double dpSubgroupSize)
	{
		this.dpSubgroupSize = dpSubgroupSize;
	}

	public Double getEstimatedSigmaValue() {
		// Stored only; no code here estimates this value from the others.
		return estimatedSigmaValue;
	}

	public void setEstimatedSigmaValue(Double estimatedSigmaValue) {
		this.estimatedSigmaValue = estimatedSigmaValue;
	}

	public String getInitializeFlag() 
	{
		// A getter with a side effect: a null flag is replaced by "N" and stored. A non-null value
		// is returned unchanged even if it is not "Y" or "N", such as the "y" a constructor may
		// have stored.
		if (this.initializeFlag == null)
		{
			this.initializeFlag = "N";
		}
		return this.initializeFlag;
	}
	
	public void setInitializeFlag(String initializeFlag)
	{
		// The mapping works like this: null gives "N"; "Y" or "y" gives "Y"; "N" or "n" gives "N";
		// any other value, for example "yes" or "T", also gives "N". After this setter the field
		// holds only "Y" or "N".
		if (initializeFlag == null)
		{
			initializeFlag = "N";
		}
		else if ("Y".equalsIgnoreCase(initializeFlag))
		{
			initializeFlag = "Y";
		}
		else if ("N".equalsIgnoreCase(initializeFlag))
		{
			initializeFlag = "N";
		}
		else
        {
			initializeFlag = "N";
        }
		this.initializeFlag = initializeFlag;
	}
	
	public boolean isInitialize()
	{
		// Returns true only when the stored string is exactly "Y". A raw "y" from a constructor
		// reads as false here.
		boolean initialize = false;
		// Like the getter, this writes "N" into a null field, so a read alone can change the
		// stored state.
		if (this.initializeFlag == null)
		{
			this.initializeFlag = "N";
		}
		if (this.initializeFlag != null && "Y".equals(this.initializeFlag))
		{
			initialize = true;
		}
		return initialize;
	}
	
	public void setInitialize(boolean initialize)
	{
		// Routes through setInitializeFlag, so the field ends up as "Y" or "N" with no chance of a
		// mixed-case value.
		if (initialize)
		{
			this.setInitializeFlag("Y");
		}
		else
		{
			this.setInitializeFlag("N");
		}
	}

	/**
	 * lcl and ucl are nullable Doubles stored as given. Nothing checks that lcl is at or below
	 * ucl.
	 */
	public Double getLcl() {
		return lcl;
	}

	public void setLcl(Double lcl) {
		this.lcl = lcl;
	}

	/**
	 * lclr is unrelated to lcl in this code; each is set on its own.
	 */
	public Double getLclr() {
		return lclr;
	}

	public void setLclr(Double lclr) {
		this.lclr = lclr;
	}

	public String getLowerLimit()
	{
		// The lower limit is text; any parsing into a number happens outside this class.
		return this.lowerLimit;
	}
	
	public void setLowerLimit(String lowerLimit)
	{
		this.lowerLimit = lowerLimit;
	}
	
	public String getOrderStopFlag() 
	{
		// Same lazy default as the initialize flag: null becomes "N" and is stored, and any other
		// stored value is returned unchanged.
		if (this.orderStopFlag == null)
		{
			this.orderStopFlag = "N";
		}
		return this.orderStopFlag;
	}
	
	public void setOrderStopFlag(String orderStopFlag)
	{
		// Mapped the same way as the initialize flag. For example, "y" becomes "Y", while "X" or
		// null becomes "N".
		if (orderStopFlag == null)
		{
			orderStopFlag = "N";
		}
		else if ("Y".equalsIgnoreCase(orderStopFlag))
		{
			orderStopFlag = "Y";
		}
		else if ("N".equalsIgnoreCase(orderStopFlag))
		{
			orderStopFlag = "N";
		}
		else
        {
			orderStopFlag = "N";
        }
		this.orderStopFlag = orderStopFlag;
	}
	
	public boolean isOrderStop()
	{
		// True only for an exact "Y"; any value stored raw by a constructor in another case reads
		// as false.
		boolean orderStop = false;
		if (this.orderStopFlag == null)
		{
			this.orderStopFlag = "N";
		}
		if (this.orderStopFlag != null && "Y".equals(this.orderStopFlag))
		{
			orderStop = true;
		}
		return orderStop;
	}
	
	public void setOrderStop(boolean orderStop)
	{
		// Uses the normalizing setter, so only "Y" or "N" is stored.
		if (orderStop)
		{
			this.setOrderStopFlag("Y");
		}
		else
		{
			this.setOrderStopFlag("N");
		}
	}
	
	public Double getStandardDeviation() 
	{
		// standardDeviation is independent of standardDeviationValue.
		return standardDeviation;
	}

	public void setStandardDeviation(Double standardDeviation) 
	{
		this.standardDeviation = standardDeviation;
	}

	public Double getStandardDeviationValue() {
		return standardDeviationValue;
	}

	public void setStandardDeviationValue(Double standardDeviationValue) {
		this.standardDeviationValue = standardDeviationValue;
	}

	public String getUcfDataCollectionFlag1() 
	{
		// No default is applied here, so this can return null. But once isUserConfigurable has
		// run, it returns "N" instead, because that check stores the default. What a caller sees
		// therefore depends on the order of calls.
		return ucfDataCollectionFlag1;
	}
	
	public void setUcfDataCollectionFlag1(String ucfDataCollectionFlag1) 
	{
		// Stored as given, with no normalization, unlike the initialize and order stop flags. A
		// value such as "y" stays "y" and makes isUserConfigurable return false.
		this.ucfDataCollectionFlag1 = ucfDataCollectionFlag1;
	}
	
	public boolean isUserConfigurable()
	{
		// Returns true only for an exact "Y" in ucf flag 1.
		boolean userConfigurable = false;
		// Writes "N" into a null flag, so a check can change what getUcfDataCollectionFlag1
		// returns afterwards.
		if (this.ucfDataCollectionFlag1 == null)
		{
			this.ucfDataCollectionFlag1 = "N";
		}
		if (this.ucfDataCollectionFlag1 != null && "Y".equals(this.ucfDataCollectionFlag1))
		{
			userConfigurable = true;
		}
		return userConfigurable;
	}
	
	public void setUserConfigurable(boolean userConfigurable)
	{
		// Always stores exactly "Y" or "N" through the plain setter, so the boolean and the string
		// view stay consistent.
		if (userConfigurable)
		{
			this.setUcfDataCollectionFlag1("Y");
		}
		else
		{
			this.setUcfDataCollectionFlag1("N");
		}
	}
	
	public String getUcfDataCollectionVch1()
	{
		// Plain text slot; null is allowed and no length check is made.
		return this.ucfDataCollectionVch1;
	}
	
	public void setUcfDataCollectionVch1(String ucfDataCollectionVch1)
	{
		this.ucfDataCollectionVch1 = ucfDataCollectionVch1;
	}
	public String getUcfDataCollectionVch2()
	{
		return this.ucfDataCollectionVch2;
	}
	
	public void setUcfDataCollectionVch2(String ucfDataCollectionVch2)
	{
		this.ucfDataCollectionVch2 = ucfDataCollectionVch2;
	}

	public Double getUcl() {
		// Returned as stored; no code here derives it from standardDeviation or from other
		// statistics.
		return ucl;
	}

	public void setUcl(Double ucl) {
		this.ucl = ucl;
	}

	public Double getUclr() {
		return uclr;
	}

	public void setUclr(Double uclr) {
		this.uclr = uclr;
	}

	public String getUpperLimit()
	{
		// Text, not a number; compare with the numeric ucl above.
		return this.upperLimit;
	}
	
	public void setUpperLimit(String upperLimit)
	{
		this.upperLimit = upperLimit;
	}

	public String getWeRules() {
		// The combined rule string; setting it leaves weRules1 to weRules7 unchanged.
		return weRules;
	}

	public void setWeRules(String weRules) {
		this.weRules = weRules;
	}

	public String getWeRules1() {
		// The numbered rule strings are stored and returned verbatim, with no parsing or
		// validation.
		return weRules1;
	}

	public void setWeRules1(String weRules1) {
		this.weRules1 = weRules1;
	}

	public String getWeRules2() {
		return weRules2;
	}

	public void setWeRules2(String weRules2) {
		this.weRules2 = weRules2;
	}

	public String getWeRules3() {
		return weRules3;
	}

	public void setWeRules3(String weRules3) {
		this.weRules3 = weRules3;
	}

	public String getWeRules4() {
		return weRules4;
	}

	public void setWeRules4(String weRules4) {
		this.weRules4 = weRules4;
	}

	public String getWeRules5() {
		return weRules5;
	}

	public void setWeRules5(String weRules5) {
		this.weRules5 = weRules5;
	}

	public String getWeRules6() {
		return weRules6;
	}

	public void setWeRules6(String weRules6) {
		this.weRules6 = weRules6;
	}

	public String getWeRules7() {
		return weRules7;
	}

	public void setWeRules7(String weRules7) {
		this.weRules7 = weRules7;
	}

	public String getSpcFlag() {
		// Returned verbatim; it may be null or in any case, because the setter does not normalize
		// it.
		return spcFlag;
	}

	public void setSpcFlag(String spcFlag) {
		this.spcFlag = spcFlag;
	}

	public String getSelectableDcFlag() {
		// Returned verbatim, like spcFlag.
		return selectableDcFlag;
	}

	public void setSelectableDcFlag(String selectableDcFlag) {
		this.selectableDcFlag = selectableDcFlag;
	}

	public String getUcfDataCollectionVch3() {
		// The extended text slots return exactly what was stored, null included.
		return ucfDataCollectionVch3;
	}

	public void setUcfDataCollectionVch3(String ucfDataCollectionVch3) {
		this.ucfDataCollectionVch3 = ucfDataCollectionVch3;
	}

	public String getUcfDataCollectionVch4() {
		return ucfDataCollectionVch4;
	}

	public void setUcfDataCollectionVch4(String ucfDataCollectionVch4) {
		this.ucfDataCollectionVch4 = ucfDataCollectionVch4;
	}

	public String getUcfDataCollectionVch5() {
		return ucfDataCollectionVch5;
	}

	public void setUcfDataCollectionVch5(String ucfDataCollectionVch5) {
		this.ucfDataCollectionVch5 = ucfDataCollectionVch5;
	}

	public String getUcfDataCollectionVch6() {
		return ucfDataCollectionVch6;
	}

	public void setUcfDataCollectionVch6(String ucfDataCollectionVch6) {
		this.ucfDataCollectionVch6 = ucfDataCollectionVch6;
	}

	public String getUcfDataCollectionVch7() {
		return ucfDataCollectionVch7;
	}

	public void setUcfDataCollectionVch7(String ucfDataCollectionVch7) {
		this.ucfDataCollectionVch7 = ucfDataCollectionVch7;
	}

	public String getUcfDataCollectionVch8() {
		return ucfDataCollectionVch8;
	}

	public void setUcfDataCollectionVch8(String ucfDataCollectionVch8) {
		this.ucfDataCollectionVch8 = ucfDataCollectionVch8;
	}

	public String getUcfDataCollectionVch9() {
		return ucfDataCollectionVch9;
	}

	public void setUcfDataCollectionVch9(String ucfDataCollectionVch9) {
		this.ucfDataCollectionVch9 = ucfDataCollectionVch9;
	}

	public String getUcfDataCollectionVch10() {
		return ucfDataCollectionVch10;
	}

	public void setUcfDataCollectionVch10(String ucfDataCollectionVch10) {
		this.ucfDataCollectionVch10 = ucfDataCollectionVch10;
	}

	public String getUcfDataCollectionVch11() {
		return ucfDataCollectionVch11;
	}

	public void setUcfDataCollectionVch11(String ucfDataCollectionVch11) {
		this.ucfDataCollectionVch11 = ucfDataCollectionVch11;
	}

	public String getUcfDataCollectionVch12() {
		return ucfDataCollectionVch12;
	}

	public void setUcfDataCollectionVch12(String ucfDataCollectionVch12) {
		this.ucfDataCollectionVch12 = ucfDataCollectionVch12;
	}

	public String getUcfDataCollectionVch13() {
		return ucfDataCollectionVch13;
	}

	public void setUcfDataCollectionVch13(String ucfDataCollectionVch13) {
		this.ucfDataCollectionVch13 = ucfDataCollectionVch13;
	}

	public String getUcfDataCollectionVch14() {
		return ucfDataCollectionVch14;
	}

	public void setUcfDataCollectionVch14(String ucfDataCollectionVch14) {
		this.ucfDataCollectionVch14 = ucfDataCollectionVch14;
	}

	public String getUcfDataCollectionVch15() {
		return ucfDataCollectionVch15;
	}

	public void setUcfDataCollectionVch15(String ucfDataCollectionVch15) {
		this.ucfDataCollectionVch15 = ucfDataCollectionVch15;
	}

	public Double getUcfDataCollectionNum1() {
		// The numeric slots may be null, and unboxing a null one throws a NullPointerException.
		return ucfDataCollectionNum1;
	}

	public void setUcfDataCollectionNum1(Double ucfDataCollectionNum1) {
		this.ucfDataCollectionNum1 = ucfDataCollectionNum1;
	}

	public Double getUcfDataCollectionNum2() {
		return ucfDataCollectionNum2;
	}

	public void setUcfDataCollectionNum2(Double ucfDataCollectionNum2) {
		this.ucfDataCollectionNum2 = ucfDataCollectionNum2;
	}

	public Double getUcfDataCollectionNum3() {
		return ucfDataCollectionNum3;
	}

	public void setUcfDataCollectionNum3(Double ucfDataCollectionNum3) {
		this.ucfDataCollectionNum3 = ucfDataCollectionNum3;
	}

	public Double getUcfDataCollectionNum4() {
		return ucfDataCollectionNum4;
	}

	public void setUcfDataCollectionNum4(Double ucfDataCollectionNum4) {
		this.ucfDataCollectionNum4 = ucfDataCollectionNum4;
	}

	public Double getUcfDataCollectionNum5() {
		return ucfDataCollectionNum5;
	}

	public void setUcfDataCollectionNum5(Double ucfDataCollectionNum5) {
		this.ucfDataCollectionNum5 = ucfDataCollectionNum5;
	}

	public Date getUcfDataCollectionDate1() {
		// Returns the shared Date instance itself, not a copy.
		return ucfDataCollectionDate1;
	}

	public void setUcfDataCollectionDate1(Date ucfDataCollectionDate1) {
		this.ucfDataCollectionDate1 = ucfDataCollectionDate1;
	}

	public Date getUcfDataCollectionDate2() {
		return ucfDataCollectionDate2;
	}

	public void setUcfDataCollectionDate2(Date ucfDataCollectionDate2) {
		this.ucfDataCollectionDate2 = ucfDataCollectionDate2;
	}

	public Date getUcfDataCollectionDate3() {
		return ucfDataCollectionDate3;
	}

	public void setUcfDataCollectionDate3(Date ucfDataCollectionDate3) {
		this.ucfDataCollectionDate3 = ucfDataCollectionDate3;
	}

	public Date getUcfDataCollectionDate4() {
		return ucfDataCollectionDate4;
	}

	public void setUcfDataCollectionDate4(Date ucfDataCollectionDate4) {
		this.ucfDataCollectionDate4 = ucfDataCollectionDate4;
	}

	public Date getUcfDataCollectionDate5() {
		return ucfDataCollectionDate5;
	}

	public void setUcfDataCollectionDate5(Date ucfDataCollectionDate5) {
		this.ucfDataCollectionDate5 = ucfDataCollectionDate5;
	}

	public String getUcfDataCollectionFlag2() {
		// Flags 2 to 5 have no boolean helpers and no default, so they can return null.
		return ucfDataCollectionFlag2;
	}

	public void setUcfDataCollectionFlag2(String ucfDataCollectionFlag2) {
		this.ucfDataCollectionFlag2 = ucfDataCollectionFlag2;
	}

	public String getUcfDataCollectionFlag3() {
		return ucfDataCollectionFlag3;
	}

	public void setUcfDataCollectionFlag3(String ucfDataCollectionFlag3) {
		this.ucfDataCollectionFlag3 = ucfDataCollectionFlag3;
	}

	public String getUcfDataCollectionFlag4() {
		return ucfDataCollectionFlag4;
	}

	public void setUcfDataCollectionFlag4(String ucfDataCollectionFlag4) {
		this.ucfDataCollectionFlag4 = ucfDataCollectionFlag4;
	}

	public String getUcfDataCollectionFlag5() {
		return ucfDataCollectionFlag5;
	}

	public void setUcfDataCollectionFlag5(String ucfDataCollectionFlag5) {
		this.ucfDataCollectionFlag5 = ucfDataCollectionFlag5;
	}

	public String getUcfDataCollectionVch2551() {
		// Stored and returned as given, with no length check.
		return ucfDataCollectionVch2551;
	}

	public void setUcfDataCollectionVch2551(String ucfDataCollectionVch2551) {
		this.ucfDataCollectionVch2551 = ucfDataCollectionVch2551;
	}

	public String getUcfDataCollectionVch2552() {
		return ucfDataCollectionVch2552;
	}

	public void setUcfDataCollectionVch2552(String ucfDataCollectionVch2552) {
		this.ucfDataCollectionVch2552 = ucfDataCollectionVch2552;
	}

	public String getUcfDataCollectionVch2553() {
		return ucfDataCollectionVch2553;
	}

	public void setUcfDataCollectionVch2553(String ucfDataCollectionVch2553) {
		this.ucfDataCollectionVch2553 = ucfDataCollectionVch2553;
	}

	public String getUcfDataCollectionVch40001() {
		return ucfDataCollectionVch40001;
	}

	public void setUcfDataCollectionVch40001(String ucfDataCollectionVch40001) {
		this.ucfDataCollectionVch40001 = ucfDataCollectionVch40001;
	}

	public String getUcfDataCollectionVch40002() {
		return ucfDataCollectionVch40002;
	}

	public void setUcfDataCollectionVch40002(String ucfDataCollectionVch40002) {
		this.ucfDataCollectionVch40002 = ucfDataCollectionVch40002;
	}

	public String getStdDatColId() {
		// Filled only by the stdDatColId constructors or by this accessor's setter, and never by
		// updateWithValuesFrom.
		return stdDatColId;
	}

	public void setStdDatColId(String stdDatColId) {
		this.stdDatColId = stdDatColId;
	}
	
	public String getUom() {
		// Part of the group that updateWithValuesFrom copies.
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public Double getUomDecimal() {
		// The only write path for this value is setUomDecimal; neither the constructors nor the
		// bulk copy set it.
		return uomDecimal;
	}

	public void setUomDecimal(Double uomDecimal) {
		this.uomDecimal = uomDecimal;
	}

	public String getInspectionMethod() {
		return inspectionMethod;
	}

	public void setInspectionMethod(String inspectionMethod) {
		this.inspectionMethod = inspectionMethod;
	}

	public String getToolingFlag() {
		return toolingFlag;
	}

	public void setToolingFlag(String toolingFlag) {
		this.toolingFlag = toolingFlag;
	}

	public Double getFrequency() {
		// A nullable Double with no range check, so zero or negative values are stored as given.
		return frequency;
	}

	public void setFrequency(Double frequency) {
		this.frequency = frequency;
	}

	public String getIdenticalFlag() {
		return identicalFlag;
	}

	public void setIdenticalFlag(String identicalFlag) {
		this.identicalFlag = identicalFlag;
	}

	public String getResultId() {
		return resultId;
	}

	public void setResultId(String resultId) {
		this.resultId = resultId;
	}

	public String getFormat() {
		// Free text, copied in bulk by updateWithValuesFrom.
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getControlPlanId() {
		return controlPlanId;
	}

	public void setControlPlanId(String controlPlanId) {
		this.controlPlanId = controlPlanId;
	}

	public String getTemplateFileId() {
		// Set only by the two longest stdDatColId constructors and by setTemplateFileId, so a bulk
		// copy leaves the target's own template id in place.
		return templateFileId;
	}

	public void setTemplateFileId(String templateFileId) {
		this.templateFileId = templateFileId;
	}
}
