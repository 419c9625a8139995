package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IMorphFormula;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Formula;
import com.alvotor.solumina.type.impl.Node;
import com.alvotor.solumina.type.impl.NodeLink;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PlanObjectImpl implements IPlanObject {

	private Log logger = LogFactory.getLog(getClass());
	
	private IPlanObjectDao planObjectDao = null;
	private IValidator validator = null;
	private IWrapUtils wrapUtils = null;
	private IOrderDetails orderDetails = null;
	private IOfdDao ofdDao = null;
	private IMorphFormula morphFormula = null; 
	
	/**
	 * Formats any type of object to be part of an SQL statement. If the object is null then 
	 * 'NULL' is returned.  If the object is a Date, then the date is converted to a varchar, and then built into an 
	 * SFDB_VARCHAR_TO_DATE function, and returned with the appropriate schema prefix.  If the object is a String then
	 * any single quotes in the string are doubled up to escape them, and the result string is surrounded by single quotes.
	 * 
	 * For everything else, the object is surrounded by single quotes and returned.
	 * @param obj the value to format
	 * @return the SQL literal for the value
	 */
	protected String wrapObject(Object obj) {
		if (obj == null) {
			return "NULL";
		}
		if (obj instanceof Date) {
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			try {
				return planObjectDao.getSchemaPrefix() + "SFDB_VARCHAR_TO_DATE('" + formatter.format(obj) + "','"
						+ "mm/dd/yyyy HH24:mi:ss" + "')";
			}
			catch (Exception e) {
				logger.debug(e.getMessage(),e);
				return "NULL"; 
			}			
		}
		if (obj instanceof String) {
			String objToReturn = obj.toString();
			objToReturn = StringUtils.replace(obj.toString(), "'", "''");	     
			return "'" + objToReturn + "'";
		}
		else { 
			return "'" + obj.toString() + "'";
		}
	}

	/**
	 * Doubles up any single quotes in the value's text so that it can be placed between single
	 * quotes in an SQL statement. A null value is returned as null.
	 * @param value the value to format
	 * @return the value's text with single quotes doubled, or null
	 */
	private String escapeQuotes(Object value) {
		return value == null ? null : StringUtils.replace(value.toString(), "'", "''");
	}

	/**
	 * This method inserts a datacollection into a plan.
	 */
	@Override
	public void insertDataCollection(PlanType dest, PlanType src, DataCollection srcDataCollection, 
			Number position, List changeList) {
		
		insertDataCollection(dest, src, srcDataCollection, position, changeList, false);
	}
	
	
	/**
	 * Inserts a datacollection into a plan; when suppSql is set no SQL change is recorded.
	 */
	@Override
	public void insertDataCollection(PlanType dest, PlanType src, DataCollection srcDataCollection, 
			Number position, List changeList, boolean suppSql) {		
		
		Operation operation[] = new Operation[1];
		DataCollection dataCollection[] = new DataCollection[1];
		Step step[] = new Step[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// create the pc to record the SQL action ( if SUPPRESS flag is not set)
		if (!suppSql) {
			pc.setClassP("DATCOL");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcDataCollection.getAltId());
			pc.setOperKey(srcDataCollection.getOperKey());
			pc.setStepKey(srcDataCollection.getStepKey());
			pc.setKey1(srcDataCollection.getDatColId());
		}

		// insert datacollection into dest plan, determine position based on oper key and step key and datColId.
		boolean keepGoing = true;
		int insertIdx = position.intValue();
		Object[] dataCollections = dest.getDataCollections().toArray();
		for (int i = insertIdx; i < dataCollections.length && keepGoing; i++) {
			DataCollection dc = (DataCollection) dataCollections[i];
			// first watch for end condition, dc doesn't have operKey, it must be on the bottom!
			keepGoing = dc.getOperKey() != null;
			if (keepGoing) {
				boolean operKeyNotLess = validator.isGreaterOrEqualInteger(srcDataCollection.getOperKey(),
						dc.getOperKey());				
				if (operKeyNotLess) {
					boolean operKeyGreater = validator.isGreaterInteger(srcDataCollection.getOperKey(), dc
							.getOperKey());
					boolean stepKeyGreater = validator.isGreaterInteger(srcDataCollection.getStepKey(), dc
							.getStepKey());
					boolean stepKeyNotLess = validator.isGreaterOrEqualInteger(srcDataCollection.getStepKey(),
							dc.getStepKey());
					boolean datColIdGreater = srcDataCollection.getDatColId().compareTo(
							dc.getDatColId()) > 0;
					if (operKeyGreater
							|| (operKeyNotLess && stepKeyGreater)
							|| (operKeyNotLess && stepKeyNotLess && datColIdGreater)) {
						insertIdx++;
					}
					else {
						keepGoing = false;
					}
				}
				else {
					keepGoing = false;
				}
			}
		}
		// all set, locate position in destination plan, and place it appropriately.
		if (insertIdx >= dest.getDataCollections().size()) {
			dest.getDataCollections().add(srcDataCollection);
		}
		else {
			dest.getDataCollections().add(insertIdx, srcDataCollection);
		}
		// build insert statement
		if (!suppSql) {
			String insertSql = "INSERT INTO SFWID_OPER_DAT_COL "
					+ "(ORDER_ID,OPER_KEY,STEP_KEY,OPER_NO,STEP_NO,"
					+ "REF_ID,"
					+ "DISPLAY_LINE_NO,"
					+ "CROSS_ORDER_FLAG,"
					+ "ORIENTATION_FLAG,"
					+ "OPTIONAL_FLAG,"
					+ "DAT_COL_ID,"
					+ "BLOCK_ID,"
					+ "STD_DATCOL_ID,"
					+ "DAT_COL_CERT,DAT_COL_TITLE,DAT_COL_UOM,"
					+ "UPPER_LIMIT, LOWER_LIMIT,TARGET_VALUE,VARIABLE_NAME,VISIBILITY,"
					+ "NUM_DECIMAL_DIGITS,CALC_DC_FLAG,"
					+ "ALT_ID,"
					+ "UCF_OPER_DC_VCH1, UCF_OPER_DC_VCH2, UCF_OPER_DC_VCH3, UCF_OPER_DC_VCH4, UCF_OPER_DC_VCH5, "
					+ "UCF_OPER_DC_VCH6,UCF_OPER_DC_VCH7, UCF_OPER_DC_VCH8, UCF_OPER_DC_VCH9, UCF_OPER_DC_VCH10, "
					+ "UCF_OPER_DC_VCH11, UCF_OPER_DC_VCH12,UCF_OPER_DC_VCH13, UCF_OPER_DC_VCH14, UCF_OPER_DC_VCH15, "
					+ "UCF_OPER_DC_NUM1, UCF_OPER_DC_NUM2, UCF_OPER_DC_NUM3,UCF_OPER_DC_NUM4, UCF_OPER_DC_NUM5, "
					+ "UCF_OPER_DC_DATE1, UCF_OPER_DC_DATE2, UCF_OPER_DC_DATE3, UCF_OPER_DC_DATE4,UCF_OPER_DC_DATE5, "
					+ "UCF_OPER_DC_FLAG1, UCF_OPER_DC_FLAG2, UCF_OPER_DC_FLAG3, UCF_OPER_DC_FLAG4, UCF_OPER_DC_FLAG5,"
					+ "UCF_OPER_DC_VCH255_1, UCF_OPER_DC_VCH255_2, UCF_OPER_DC_VCH255_3, "
					+ "UCF_OPER_DC_VCH4000_1, UCF_OPER_DC_VCH4000_2,"
					+ "SLIDE_ID,UPDT_USERID, SLIDE_EMBEDDED_REF_ID, AUDIT_FLAG, RESULT_ID, TEMPLATE_FILE_ID ) "
					+ "SELECT ORDER_ID,OPER_KEY,STEP_KEY,OPER_NO,STEP_NO,"
					+ "'"
					+ escapeQuotes(srcDataCollection.getRefId())
					+ "'"
					+ "," 
					+ wrapObject(srcDataCollection.getDisplayLineNo())
					+ "," + "'"
					+ escapeQuotes(StringUtils.defaultIfEmpty(srcDataCollection.getCrossOrderFlag(), "N"))
					+ "'" + "," + "'"
					+ escapeQuotes(StringUtils.defaultIfEmpty(srcDataCollection.getOrientationFlag(), "U"))
					+ "'" + "," + "'"
					+ escapeQuotes(StringUtils.defaultIfEmpty(srcDataCollection.getOptionalFlag(), "N"))
					+ "'" + "," + "'"
					+ escapeQuotes(srcDataCollection.getDatColId())
					+ "'" + ","
					+ wrapObject(srcDataCollection.getBlockId())
					+ "," 
					+ "'" 
					+ escapeQuotes(wrapUtils.wrapValue(srcDataCollection.getStdDatColId(),"N"))
					+ "'" 
					+ ","; 
			// DatColCert			
			if (srcDataCollection.getDatColCert() == null)
				insertSql += null;
			else
				insertSql += wrapObject(srcDataCollection.getDatColCert());
			insertSql += "," 
					+ wrapObject(srcDataCollection.getDatColTitle())
					+ "," ;
			//UOM
			if (srcDataCollection.getDatColUom() == null)
				insertSql += null;
			else
				insertSql += wrapObject(srcDataCollection.getDatColUom());
			insertSql += "," 
				+ wrapObject(srcDataCollection.getUpperLimit())
				+ "," 
				+ wrapObject(srcDataCollection.getLowerLimit()) 
				+ ",";
			//target value
			if (srcDataCollection.getTargetValue() == null)
				insertSql += null;
			else
				insertSql += "'" + escapeQuotes(srcDataCollection.getTargetValue()) + "'";
			String var = srcDataCollection.getVariableName();
			var = (var == null)? "NULL" : "'"+escapeQuotes(var)+"'";
			
			String vis = srcDataCollection.getVisibility();
			vis = (vis == null)? "NULL" : "'"+escapeQuotes(vis)+"'";
			
			insertSql += "," 
					+ var+ "," 
					+ vis+ "," 
					+ srcDataCollection.getNumDecimalDigit()
					+ "," + "'"
					+ escapeQuotes(wrapUtils.wrapValue(srcDataCollection.getCalcDCFlag(),"N"))
					+ "'";
			insertSql += ",? ";		
			insertSql += "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch1())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch2())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch3())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch4())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch5())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch6())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch7())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch8())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch9())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch10())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch11())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch12())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch13())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch14())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch15())
					+ "," 
					+ srcDataCollection.getUcfStepDcNum1()
					+ ","
					+ srcDataCollection.getUcfStepDcNum2()
					+ "," 
					+ srcDataCollection.getUcfStepDcNum3()
					+ "," 
					+ srcDataCollection.getUcfStepDcNum4() 
					+ "," 
					+ srcDataCollection.getUcfStepDcNum5()
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcDate1())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcDate2())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcDate3())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcDate4())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcDate5())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcFlag1())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcFlag2())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcFlag3())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcFlag4())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcFlag5())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch2551())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch2552())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch2553())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch40001())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch40002())
					+ "," 
					+ wrapObject(srcDataCollection.getSlideId()) 
					+ ","
					+ wrapObject(ContextUtil.getUsername())
					+ "," 
					+ wrapObject(srcDataCollection.getSlideEmbeddedRefId()) 
					+ "," 
					+ wrapObject(srcDataCollection.getAuditFlag()) 
					+ ","
					+ wrapObject(srcDataCollection.getResultId())
					+ "," 
					+ wrapObject(srcDataCollection.getTemplateFileId());
	
			insertSql += " FROM SFWID_OPER_DESC " + " WHERE ORDER_ID = '" + escapeQuotes(dest.getOrderId())
					+ "'" + " AND OPER_KEY = " + srcDataCollection.getOperKey()
					+ " AND STEP_KEY = " + srcDataCollection.getStepKey();
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList,
					Collections.EMPTY_LIST);
			changeList.add(pc);
			List formulas = srcDataCollection.getFormulas();
			for (int i = 0; i < formulas.size(); i++) {
				Formula srcFormula = (Formula) formulas.get(i);
				morphFormula.insertFormula(dest.getOrderId(),srcFormula,changeList);
			}
		}
	}

	/**
	 * This method inserts a node into a plan.
	 */
	@Override
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList) {
		insertNode(dest, src, srcNode, position, changeList, false);
	}
	
	@Override
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList,
			boolean suppSql) {
		insertNode(dest, src, srcNode, position, changeList, suppSql, null);
	}

	@Override
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList,
			boolean suppSql, String calledFrom) {
		
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		
		// create the pc to record the SQL action ( if suppress flag not set)
		if (!suppSql) {
			pc.setClassP("NODE");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcNode.getAltId());
			pc.setOperKey(srcNode.getOperKey());
			pc.setKey1(srcNode.getNodeId());
			pc.setKey2(srcNode.getNodeNo());
			pc.setKey3(srcNode.getNodeType());
			pc.setDisplayField(srcNode.getNodeId());
		}
		
		// insert node into dest plan, determine position based on oper key 
		boolean keepGoing = true;
		int insertIdx = position.intValue();
		Object[] nodes = dest.getNodes().toArray();
		for (int i = insertIdx; i < nodes.length && keepGoing; i++) {
			Node n = (Node) nodes[i];
			// first watch for end condition, n doesn't have operKey, it must be on the bottom!
			keepGoing = n.getOperKey() != null;
			if (keepGoing) {
				if (validator.isGreaterInteger(srcNode.getOperKey(), n.getOperKey())) {
					insertIdx++;
				}
				else {
					keepGoing = false;
				}
			}
		}
		// all set, locate position in destination plan, and place it appropriately.
		if (insertIdx >= dest.getNodes().size()) {
			dest.getNodes().add(srcNode);
		}
		else {
			dest.getNodes().add(insertIdx, srcNode);
		}
		String status ="";
		String nodeAlt = "";
		if (!suppSql) {
			if (StringUtils.upperCase(srcNode.getNodeType()).startsWith(
					StringUtils.upperCase("Operation")))
			{                                           
				if(SoluminaUtils.stringEquals(calledFrom, "TASK GROUP OPERATION")){
				  status = "EXCLUDE";
				}else{			
				  status = "PENDING";
				}
			}
			if (!StringUtils.contains(srcNode.getNodeType(), "_ALT")){
				nodeAlt = "_ALT";	
			}
			String insertSql = "INSERT INTO SFWID_ORDER_NODE "
					+ "(ORDER_ID,NODE_ID,NODE_TYPE,NODE_NO,OPER_KEY,STEP_KEY,NODE_COLUMN,"
					+ "NODE_ROW,NODE_TITLE,NODE_DESC,RETURN_TO_OPER_NO,RETURN_TO_OPER_KEY,"
					+ "DECISION_TYPE,STATUS,ALT_ID,ALTER_FLAG) " + "SELECT '"
					+ escapeQuotes(dest.getOrderId()) + "'" + "," + "'" + escapeQuotes(srcNode.getNodeId()) + "'" + "," + "'"
					+ escapeQuotes(srcNode.getNodeType()) + nodeAlt + "'" + ","
					+ wrapObject(srcNode.getNodeNo())
					+ "," + srcNode.getOperKey() + ","
					+ "-1" + "," + srcNode.getNodeColumn() + ","
					+ srcNode.getNodeRow() + "," + wrapObject(srcNode.getNodeTitle()) + ","
					+ wrapObject(srcNode.getNodeDesc()) + ","
					+ wrapObject(srcNode.getReturnToOperNo()) + ","
					+ srcNode.getReturnToOperKey() + ","
					+ wrapObject(srcNode.getDecisionType()) + "," + "'" + status + "'" + ",? "
					+ "," + "'" + "Y" + "'" + " "
					+ planObjectDao.getDualTable() + " ";
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList,
					Collections.EMPTY_LIST);
			changeList.add(pc);
		}
	}
	/**
	 * This method inserts a nodeLink into a plan.
	 */
	@Override
	public void insertNodeLink(PlanType dest, PlanType src, NodeLink srcNodeLink, Number position,
			List changeList) {
		insertNodeLink(dest, src, srcNodeLink, position, changeList, false);
	}

	@Override
	public void insertNodeLink(PlanType dest, PlanType src, NodeLink srcNodeLink, Number position,
			List changeList, boolean suppSql) {
		
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		
		// create the pc to record the SQL action ( if suppress flag not set)
		if (!suppSql) {
			pc.setClassP("NODELINK");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcNodeLink.getAltId());
			pc.setKey1(srcNodeLink.getLinkId());
			pc.setDisplayField(srcNodeLink.getLinkId());
		}
		
		// insert nodeLink into dest plan, determine position based on NodeLinkId 
		boolean keepGoing = true;
		int insertIdx = position.intValue();
		Object[] nodeLinks = dest.getNodeLinks().toArray();
		for (int i = insertIdx; i < nodeLinks.length && keepGoing; i++) {
			NodeLink nl = (NodeLink) nodeLinks[i];
			// first watch for end condition, nl doesn't have linkId, it must be on the bottom!
			keepGoing = nl.getLinkId() != null;
			if (keepGoing) {
				if (srcNodeLink.getLinkId().compareTo(nl.getLinkId()) > 0) {
					insertIdx++;
				}
				else {
					keepGoing = false;
				}
			}
		}
		// all set, locate position in destination plan, and place it appropriately.
		if (insertIdx >= dest.getNodeLinks().size()) {
			dest.getNodeLinks().add(srcNodeLink);
		}
		else {
			dest.getNodeLinks().add(insertIdx, srcNodeLink);
		}

		// build insert statement
		String predecessorNodeId = srcNodeLink.getPredNodeId();

		// For MRO orders, a missing predecessor is taken from the order's SFOR01 node.
		if (SoluminaUtils.stringEquals(orderDetails.isMRO(dest.getOrderId()), "Y")
				&& StringUtils.isEmpty(predecessorNodeId)) {
			try {
				Map map = ofdDao.selectNodeIdRowColumnTitle(
						dest.getOrderId(), "SFOR01");
				predecessorNodeId = (String) map.get("NODE_ID");
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(),ex);
			}
		}
		
		if (!suppSql) {
			String insertSql = 
					"  INSERT INTO SFWID_ORDER_LINK " 
					+ "(ORDER_ID,LINK_ID,LINK_TYPE,PRED_NODE_ID,SUCC_NODE_ID, " 
					+ " PRED_NODE_COLUMN,PRED_NODE_ROW,SUCC_NODE_COLUMN," 
					+ "SUCC_NODE_ROW,LINK_TITLE,ALT_ID) "
					+ "VALUES(" + "'" + escapeQuotes(dest.getOrderId()) + "'" + "," + "'" + escapeQuotes(srcNodeLink.getLinkId())
					+ "'" + "," + "'" + escapeQuotes(wrapUtils.wrapValue(srcNodeLink.getLinkType(), "N")) + "'"
					+ "," + "'"  + escapeQuotes(wrapUtils.wrapValue(predecessorNodeId,"N")) + "'"
					+ "," + "'" + escapeQuotes(wrapUtils.wrapValue(srcNodeLink.getSuccNodeId(),"N")) + "'" + "," 
					+ srcNodeLink.getPredNodeColumn() + "," + srcNodeLink.getPredNodeRow() + "," 
					+ srcNodeLink.getSuccNodeColumn() + "," 
					+ srcNodeLink.getSuccNodeRow() + "," 
					+ wrapObject(srcNodeLink.getLinkTitle())
					+ ",?)";
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
				pc.addRunnable(
						StringUtils.upperCase("Insert"), 
						insertSql, alterationIdIndexList, 
						Collections.EMPTY_LIST);
			changeList.add(pc);
		}
	}
}
