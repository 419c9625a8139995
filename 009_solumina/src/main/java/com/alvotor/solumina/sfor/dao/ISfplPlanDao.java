package com.alvotor.solumina.sfor.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Many methods here are overloaded by argument count and type, so a wrong argument type can
 * silently select another statement.
 */
public interface ISfplPlanDao {
	/**
	 * The three deletes of operation, part and subject share one key shape; delete children before
	 * the subject if keys are enforced.
	 */
	int deletePlanSubjectOperation(String wrkagrpid1, Number version1, Number version2);

	int deletePlanSubjectPart(String wrkagrpid, Number version, Number version1);

	int deletePlanSubject(String wrkagrpid2, Number version2, Number version3);

	/**
	 * Overloaded four times by argument count and types.
	 */
	boolean selectPlanSubjectExists(String wrkagrpid2, Number version2);

	List selectSubjectNoFromPlan(String wrkagr, Number version);

	/**
	 * Dates go last as java.util.Date; the long string list must keep its exact order.
	 */
	void insertPlanSubject(String wrkagrpid3, Number version3, Number worksequence, String wrkagrptasks, String creationdatein, String time, String by, String wrkagrp, String wrkagrpname, String wrkagrpsituation, String proactive, String no, String recapplied, String duration, String timings, String context, String nature, String type, String category, String cycle, String reference, Number configuration, Number revision, Number occurencenumber, Number ecr, Number sequence, String userId, String siteCode, String status, String remarks, String flag, Date elmaufnahme, Date dtElastateEt, Date dtElastateObis, Date startDate, Date endDate);

	/**
	 * Returns a Number, so null is possible when no subject matches.
	 */
	Number selectSubjectRevision(String wrkagr, Number version, Number version2);

	/**
	 * Overloaded by four other updatePlanSubject signatures.
	 */
	int updatePlanSubject(Number idname, String unit, Number createonsystem, Number createonsystem2);

	int updatePlanSubjectPart(Number idname2, String replacedon, Number idname3, Number plantlocal);

	int updatePlanSubjectOperation(Number replacedon2, String wrkagrpid4, Number wrkagrpseqn, Number wrkagrpkey);

	boolean selectPlanSubjectExists(String elmentry, Number elmvariant, Number elmreferenze, String elmitemref);

	/**
	 * Several adjacent parameters share a type, so a swap between them still compiles.
	 */
	int updatePlanSubject(String wrkagrpid4, String wrkagrta, String wrkagrptasks, Number wrkagrname7, Number wrkagrdruck, String wrkagrname8, String wrkagrstzeit, String wrkagrname9, String wrkagrman, String wrkagrname10, String wrkagrna, String wrkagrname11, String wrkagrmat, String wrkagrhand, String wrkagrnacht, String wrkagrmaschine, String wrkagrnvagon, String wrkagrpmin, String wrkagrpnn, String wrkagrpn3, String wrkagrpn4, Number wrkagrpn5, Number wrkagrestnr, Number wrkagrpipcnan, Number wrkagrpnstnn, Number wrkagrabgekel, String wrkagrabgekel2, String wrkagrstatus, String wrkagrgewicht, String wrkagrhoma, String wrkagrxx1, Date elstelorr, Date proefet, Date tastiyh, Date prodet, Date plafet);

	int updateAutoIncludeFlagForTaskGroupNo(String idenstde, String wrkagrpid5, String wrkagrpname12, Number fdentfu, Number wrkagr);

	/**
	 * Returns a typed map of column name to value.
	 */
	Map<String, Object> selectPlanSubjectAndRevisionDescription(String wrkagrptaskseq, Number id, Number chealwz, Number explanatory, Number qm);

	boolean selectPlanExists(String lblu, Number lblu1, Number lblu2, Number lblu3);

	int updatePlanSubject(String lgp, String logicalPositionSequence, String wrkagrpptasks6, Number forceOnSystem, Number opgnrNim, Number szehlerPexists3, Number szehlerPexists4);

	boolean selectPlanDescriptionExists(String objectId, Number objectType, String modificationDate);

	int updatePlanDescription(String mdmilaswdh, String createBy, Number mdmilaswdh2);

	int deletePlanningTask(String wrkagrpptask7);

	String selectRevisionStatus(String wrkagrpssttr, Number statusMaintenance, Number erpack, Number PTURN);

	int updateSubjectStatus(String misszeitind, String ne, Number indepworkspeed);

	List selectOperationKey(String opid, Number mtv3w2s, Number mtv3w2s2, Number screateUser3);

	List selectSubjectNumber(String dattoestim, Number dattoestim2, String chealwz);

	Map selectOperationDescription(String chealwz2, Number chealwz3, Number chealwz4, Number erpack2, String maint);

	boolean selectOperationExists(String maintworkcenterid, Number unitnotincludingname2, Number plantloc, Number wrkagrpkl, Number xzid4);

	/**
	 * Returns nothing; any existence result must come back by other means.
	 */
	void selectPlanExists(String matdescext, Number matdescint);

	boolean selectPlanSubjectInformationExists(String opid, Number opid1);

	boolean selectOperationExists(String LAST_EDITED_TIME, Number SACTIVE, Number LAST_EDITED_UID2, Number SUPDATED, String NAME);

	boolean selectPlanSubjectExists(String LANDINGADDREPREC, Number LAST_EDITED_TIME2, String superUser);

	boolean selectPlanSubjectIsDefault(String LENDDATETIMEWBIN, Number MATCODEEXT, String MATTYPEEXT);

	boolean selectPlanSubjectExistsForMissingOperation(String planid, Number plantId, String wrkagr);

	boolean selectPlanSubjectExistsForMissingPart(String wrkagrpspare, Number wrkagrpkarl, String wrkagrkors2);

	/**
	 * Returns a count, so 0 means no revisions exist.
	 */
	int selectPlanRevisionCount(String wrkagrptasks1);

	boolean selectPlanRevisionExists(String repairsupplid, Number repairwgt, Number clventol, Number areascanrtnint);

	boolean selectPlanEffectivityExists(String plannedcc, String kintetskey2);

	String selectPartNumber(String treesortr, Number userUploadData, Number universeOutstudyColum, Number universeOutstudyColum2);

	/**
	 * Returns a Number, so null is possible when no revision matches.
	 */
	Number selectPlanRevision(String mdleadwst, String kind);

	int updatePlanSubject(String wrkagrptaskseq2, String wrkagrpptaskseq2, Number revgenocc, Number rsdateprop2);

	/**
	 * A seven-argument overload of deletePlanSubjectOperation; the argument count picks the
	 * statement.
	 */
	int deletePlanSubjectOperation(String wrkagrpkarl2, Number dsteuer4, Number SrcShift, String starttimec, Number begintime3, Number bw1, Number recordno);

	Map<String, Object> selectOperationInformation(String dvornr1, Number ISchedulareaSkip, Number params, Number scaleid, String ISchedulareaSkip2);

	boolean selectPlanSubjectOperationExists(String backingStrategyVerion, Number dsteuer5, Number altregflag, Number groupNewattrib);

	/**
	 * Overloaded by a six-argument insert with Number keys first.
	 */
	void insertPlanSubjectOperation(String backingStrategyVerion2, Number dsteuer6, Number splitWorkspeed, Number altregflag2, Number subdays, Number timingSecgrp, String dvornr2);

	/**
	 * The part number is the last key of the delete.
	 */
	int deletePlanSubjectPart(String wrkagrpkazkar, Number wrkagrkor, Number wrkagrkof, String wrkagrdnsehl, String partNumber);

	boolean selectItemDescriptionExists(String wrkagrpkara, String wrkagrpno);

	boolean selectPlanSubjectPartExists(String wrkagrpkraod, Number wrkagrdsksa, Number wrkagrbnskt, String wrkagrbstan, String partNumber);

	void insertPlanSubjectPart(String wrkagrpkazkart, Number wrkagrpknum, Number wrkagrpknum2, String wrkagrblstddus, String wrkagrlasodlus, String wrkagrblstd, String wrkagrwsstd, String partNumber, String userId);

	boolean selectPlanSubjectExists(String wrkagrpkasfnxc, Number wrkagrpklmu, Number wrkagrpkanee);

	Map selectPlanSubjectDescription(String wrkagrpstd, Number wrkagrpstnrpartsstd, Number wrkagrpstrgrp);

	boolean selectPlanSubjectInformationExists(String planId, Number planVersion, Number subjectNumber);

	/**
	 * Overloaded by the long insertPlanSubject; this form takes six arguments.
	 */
	void insertPlanSubject(Number wrkagrpstlagardrt, Number wrkagrpstminth, String wrkagrpststdminhr, String wrkagrpstnrtst, Number wrkagrpstlaprnor, Number wrkagrpstnrtsnoord);

	void insertPlanSubjectOperation(Number planVersion, Number subjectNumber, String planId, String userId, Number planRevision, Number alterations);

	void insertPlanSubjectPart(Number planVersion, Number subjectNumber, String planId, String userId, Number planRevision, Number alterations);

	/**
	 * Plan nodes and links are handled together; deletePlanLink and deletePlanNode share the key
	 * shape.
	 */
	boolean selectPlanNodeExists(String wrkagrpispare, Number wrkagrpksanrt1);

	int deletePlanLink(String wrkagrpna1, Number wrkagrpksanrt2);

	int deletePlanNode(String wrkagrpk2ret, Number historyhda);

	void insertPlanNode(String wrkagrpsyn3, Number wrkagrpksanrt3, String jstdt, String jhda, Number jstd, String jstdu, String jnr, String shmafo, Number rwidth, Number filterstring);

	/**
	 * The next sequence comes back as a String.
	 */
	String selectNextSfplPlanSequence();

	Map selectPlanNodeInformation(String wrkagrpksanr6, Number wrkagrpk2ret3, String pasz);

	List selectOperationDescriptionAndRevision(String varierschl, Number precursspl, Number precubarea, Number precuboundend, String abupd);

	List selectPlanNodeDetail(String wrkagrpsdata5, Number wrkagrpna3, String wrkagrpk2ret5);

	void insertPlanLink(String wrkagrpna4, Number planknz, String wrkagrpsyn4, String klst, String wrkagrpsdata6, String wrkagrphcorp, String noart, Number splitrearmmd, Number panozm, Number wrkagrptyd, Number updatedby, String userId);

	List selectPlanEffectivity(String lphasehda, String errorpackagepas);

	/**
	 * Overloaded by another updatePlanEffectivity that takes a Date.
	 */
	int updatePlanEffectivity(String numberformatoid, String OrderId, String oandgection, Number Itimestampamp2, Number setrunid, Number ISselectedSD, String effectivityType, String userId);

	int deletePlanEffectivity(String wrkagrpptaskseq3, Number dsteuer7, Number lagemnge1, Number lagemnge2, String starpar9, String inputmask);

	/**
	 * Two insertPlanEffectivity forms exist; the second takes Dates.
	 */
	void insertPlanEffectivity(String starpar10, Number dsteuer8, Number lagemnge3, Number lagemnge4, String scrant, String setntrcode, String dargrin, String erulength);

	int updatePlanEffectivity(String certtypecode, Date shpmntno, String certrefno, String Dcuroperation6, Number Disprintbraodcastingangleabstract, Number oandgection2, Number scrant2, String panam9, String userId);

	void insertPlanEffectivity(String autechnatt, Number noteannocaleidismsnda, Number noteannocaleidismsnda2, Number noteannocaleidismsnda3, String syncoatt, String remon, String indexCount3, String locationImporttoresidue, Date pukenmng4, Date FilereferencemedaResult);

	/**
	 * Returns nothing; any existence result must come back by other means.
	 */
	void selectItemDescriptionMasterAllExists(String programId);

	int updatePlanDescriptionInformation(String reference, String documentportadescription, Number retToResume);

	int updateOperationDescriptionInformation(String technicalactivityid, String packagekey, String desby);

	/**
	 * Returns nothing; callers follow with update or insert of plan text.
	 */
	void selectPlanTextExists(String siteCode1, Number syncType);

	int updatePlanText(String siteCode2, String deactivationcode, Number syncType2);

	void insertPlanText(String siteCode3, Number syncType3, String parentDbkey, String selectedSD, String setlinerundw);

	/**
	 * Returns a Number, so null is possible when no revision exists.
	 */
	Number selectMaximumPlanRevision(String atpflag, Number categorytworeleasepackageind);

	Map<String, Object> selectPlanRevInfo(String elmreferenz, Number lokantyp, Number artxx, Number bbsnr);

	int deletePlanRevision(String itemRef, Number screatUser6, Number idxMode, Number srcLang);

	Number selectPlanUpdateNumberValue(String rpfieldid, Number rpfieldstyleid, Number Remotedbid, Number Fieldalternateuom);

	/**
	 * Two-argument overloads of the subject, part and operation deletes.
	 */
	int deletePlanSubjectOperation(String wrkagrptaskss, Number wrkagrpnkl4);

	int deletePlanSubjectPart(String wrkagrptaskseq4, Number idname6);

	int deletePlanSubject(String wrkagrptasks9, Number wrkagrpid11);

	int updateSubjectFile(String docfile, Number docfamily, Number wrkagrpptasks5, Number wrkagrpid8, String subjectFile);

	String selectSubjectFile(String lgpdefault, Number packagekey2, Number seid, Number subjectNumber);

	/**
	 * Both selectObsolateFlag forms end with a subject number; the argument count selects the
	 * query.
	 */
	String selectObsolateFlag(String SUBATTID, Number SUBATTDEL, Number SUBATTBY, Number subjectNumber);

	String selectObsolateFlag(String aerrior, Number rscost2, Number rscostfctr, Number serviceCost0, Number subjectNumber);

	boolean selectDefaultPlanSubjectExistsForPart(String eqpoutact, Number DIEntityGroupindex);

	List selectPlanSubjectParts(String ataddlexp, Number extnidlob, Number shipmode, Number Rolereftransentangle, Number StagingUuidstring);

	Map selectSubjectState(String priceupdatedpackage, Number sysprmsrpxsts, Number priceupdatedpackage2);

	int updateSubjectState(String wrkagrpps8ts, String wrkagrpptasks7, Number wrkagrpid, Number version, Number worksequence10);

	Map selectPlanInformation(String linkkey, Number wrkagrpna8);

	/**
	 * Checks whether adding a part would reference itself through the parent chain.
	 */
	boolean checkPartCircularReference(String lmaster, String lsystem, String Lcurrentchildobjectidn3, String modificationDate3);

	List selectPlanSubjectPart(String establishedonshd2, Number extnidard);

	/**
	 * Despite the name, returns a List of rows, not a boolean.
	 */
	List componentsItemsExistsInTaskGroup(String prexcgradoutor, Number shipmode2, Number Rolereftransentangle2, Number RowtransentityidMSLstring);

	List selectOperationsWithoutAssociatedTaskGroup(String pwishere, Number defaults, Number srv, Number cprijls);

	boolean selectObsoletePlanSubjectExistsForPart(String Last_Edited_Time, Number field, String plannedandextinvalidiand);
}
