/*
 * Declares reads and inserts for operation descriptions, texts, skills, tools, buyoffs, data
 * collections, items, processes, order nodes, links and formulas. Most methods insert and return
 * nothing. Two pairs of overloads share both a name and a six-parameter arity, and differ only in
 * the type at some positions.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ICopyDao {
	List selectStepRevisionAndDescription(Number dsteuer, Number daktdat, Number disti );

	/**
	 * Of its twenty parameters, startDate and endDate are Strings, but startDate2,
	 * modificationDate2, description and workcenter are Numbers.
	 */
	void insertOperationDescription(String workPackage, String workPackageName,
									Number planVersion,Number description, String id,
									String packageStatus,String status,
									String bud, String organization,
									String startDate,String endDate,
									Number startDate2, String planCode, Number modificationDate2,
									String picture,String alternativeOperation,String kostlv,
									String operationText,Number workcenter, String userId);

	/**
	 * This form is String, Number, Number, String, String, Number, and the other is String,
	 * Number, String, String, Number, Number. A call with a literal null in both the third and
	 * fifth positions is ambiguous and does not compile.
	 */
	void insertOperationText(String planId, Number operationKey,
							 Number stepKey, String text,
							 String userId, Number sequence);

	List selectHtReferenceOperationTextDescription(String htwerks);

	String selectNextCopySequence();

	/**
	 * Takes thirteen parameters, all Strings except the third and fourth, which are Numbers.
	 */
	void insertHtReferenceWIdOperationText(String htwerks, String htbild,Number htwerks1,
										   Number htbild1,String htstatx,String htsyszy,
										   String htszeiz,String htschgz,String description,
										   String bud, String organizationId, String logSeq1,
										   String userId);

	void insertOperationText(String htwerks, Number htbild,String htwerks1,
							 String htbild1,Number htstatx,Number htsyszy);

	/**
	 * Differs from the form further down only in the types of the third and fifth parameters, so a
	 * literal null in both of those positions does not compile.
	 */
	void insertOperationTextSubVariable(String arbpl, Number stge1, String stge2,
										String stge3,Number vbeul, Number vhglg);
	List selectHtReferenceStepTextDescription(String htwerks);

	List selectOperationTextDescription(String orderId);

	int updateOperationText(String seq, String ufaktor_kg, Number ezugtxt, Number etindtxt2, String id);

	void insertOperationSkill(String mstunr, Number masbuyzy, Number battwerk,String volgang, String mstunr1, Number volgang1);

	/**
	 * Takes a two-dimensional String array as its last argument, as do insertOperationBuyoff and
	 * insertOperationDataCollection.
	 */
	void insertOperationTool(String mtunr, String stue2, Number molgang, String mcgnid, Number mtunr1,String rmsud_grund,
							 String rmsud_evl, Number rmsud_sevl, Number rmsud_soll2, String[][] status);

	void insertOperationBuyoff(String pakag, String pkum, Number pbuy, String pvgnlfnr, Number pclsk, String pshik,
							   String pparam, Number ptaehlz, Number pgelt, String[][] status);

	/**
	 * Shares its three Number arguments, in the same order, with the List query below, but adds a
	 * trailing String until.
	 */
	boolean selectStepItemsAndItemDescriptionMasterAllExists(String id, Number workPackage, Number workPackageName, Number description, String until);

	List selectStepItemsAndItemDescriptionMasterAll(String planId, Number workPackage, Number workPackageName, Number description);

	void insertOperationDataCollection(String planId, String comp, Number workPackage,
									   String workPackageName, Number description, String packageStatus,
									   String userId, Number userId2, Number userId3, String[][] status);

	/**
	 * Takes eighty-seven parameters, seventy Strings, ten Numbers and seven Dates, matched only by
	 * position. Two swapped String arguments still compile, so any change here must be checked
	 * against each call site argument by argument.
	 */
	void insertOperationItems(String comp, String comp1,Number workPackage2,
							  String workPackage,Number description,String userId,
							  String bedas,Number stdpd,String rsapl,String description2,
							  String description3,String requestNumber,String status,Number kastlv,
							  String kaptprnr,String rsnum,String kzear,String sobkz,
							  String scbased_in,String wempf,String psphi1,String psphi2,
							  String psphi3,String psphi4,String psphi5,String rsnum2,
							  String stdtx,String desktx,String rsposp,String comp2,
							  Number comp3,Number comp4,String comp5,String comp6,
							  String m,String planId,String manpackage,String packageStatus,
							  String time,String manpackage2,String demandNumber,String demandKey,
							  String quantity,String dec, String userId1,String userId2,
							  String userId11,String userId12,String userId3,Number userId4,
							  Number userId13,Number userId14,Date userId5,Date userId6,
							  Date userId15,Date userId16,Date userId7,String userId8,
							  String userId17,String userId18,String scbased_in2,String scbased_in3,
							  String userId19,String userId20,String userId21,String userId22,
							  String userId9,String userId10,String userId23,String userId24,
							  String rsnum5,String rsnum6,String mrpUrgency,
							  String mrpUrgency2,String mrpUrgency3,String mrpUrgency4,
							  String mrpUrgency5,String mrpUrgency6,String mrpUrgency7,
							  Date desc,Date kzstr,Number kwert,String kmnin,
							  String kmnax,String menge,String klgbzug,String kaprio);

	void insertOperationProcess(String ptas, Number ldc,
								Number tssw, String description,String description2, Number worder);

	void insertOperationTextSubVariable(String shstmp, Number pkum,Number vgnlfnr, String configExpression, String siteCode, Number formula);

	/**
	 * Takes siteCode as a Number, as do selectNodes, insertOrderNode and
	 * insertOrderLinkInformation, while the second insertOperationTextSubVariable takes it as a
	 * String.
	 */
	Number selectMaximumNodeRow(String param1, Number siteCode);

	Map selectNodes(String frnm_ihgnr, Number siteCode, Number nodeId, Number localEndTime, Number serverEndTime);



	/**
	 * Takes localTime and serverTime as Strings, though selectNodes takes localEndTime and
	 * serverEndTime as Numbers. The last parameter, nodeRow, is a Number like the result of
	 * selectMaximumNodeRow.
	 */
	void insertOrderNode(String shstmp, String pkum,String packageStatus, String zftp,
						 Number seq11,Number seq1,String seq,String seq2,String description,
						 Number siteCode,Number  nodeType, String localTime, String serverTime,
						 String userId, Number nodeRow);

	void insertOrderLinkInformation(String shstmp, String pkum,String packageStatus, String zftp,
									String seq11,String seq2,String seq12,Number seq13,Number seq14,Number sIhgnr,
									Number siteCode);

	void insertOperationDataCollectionFormula(String shstmp, Number pkum,Number packageStatus,  String crcn,String zftp,
											  Number seq,Number seq16);

	void insertOperationDataCollectionFormulaVariable(String dfiedl, Number pkum,Number packageStatus, String zftp,
													  String seq,Number seq18,Number seq19);
}
