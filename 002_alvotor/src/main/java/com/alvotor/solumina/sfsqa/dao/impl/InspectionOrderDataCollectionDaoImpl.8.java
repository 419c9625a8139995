package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements IInspectionOrderDataCollectionDao {

	private DataFieldMaxValueIncrementer soluminaSequence = null;
	
	@Override
	public String selectLotNumber(String inspectionOrderId, String itemId, String excludeLotNumber) {
		// DISTINCT may still leave several lot numbers other than the excluded one. How
		// queryForString handles more than one row or no row is up to the base class. Since "!="
		// never matches a null, a null excludeLotNumber gives no rows.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("   DISTINCT LOT_NO ")
			.append("FROM ")
			.append("   SFSQA_INSP_ORDER_UNITS ")
			.append("WHERE ")
			.append("   INSP_ORDER_ID = ? AND ")
			.append("   ITEM_ID = ? AND ")
			.append("   LOT_NO != ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(itemId);
		params.addParameter(excludeLotNumber);
		
		return queryForString(selectSql.toString(), params);
	}

	@Override
	public String selectInspStepCertification(String inspectionOrderId, String inspectionStepId) {
		// Reads the step's CERT value for one order and step.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    CERT ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
			.append("WHERE ")
			.append("\tINSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
		
		return queryForString(selectSql.toString(), params);
	}

	@Override
	public List selectChkListItemListToExclude(String inspectionOrderId, String inspectionStepId,
	                                           String itemId, String inspectionItemId) {
		// Self join: A is the given item, and B is every later item (higher INSP_ITEM_SEQ_NO) in
		// the same order, step and item whose latest count is pending, in queue or active. Items
		// at or before A's sequence are never returned.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ")
			.append("    DISTINCT B.INSP_ITEM_ID,")
			.append(" \tB.INSP_ITEM_COUNT ")
			.append(" FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
			.append(" WHERE ")
			.append("    A.INSP_ORDER_ID = ? AND ")
			.append("    A.INSP_STEP_ID = ? AND ")
			.append("    A.ITEM_ID = ? AND ")
			.append("    A.INSP_ITEM_ID = ? AND ")
			.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
			.append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
			.append("    A.ITEM_ID = B.ITEM_ID AND ")
			.append("    A.INSP_ITEM_SEQ_NO < B.INSP_ITEM_SEQ_NO AND ")
			.append("    B.STATUS IN( ?, ?, ?) AND ")
			.append("\tB.INSP_ITEM_COUNT = ( ")
			.append(" \t\t\t\t\t\tSELECT ")
			.append(" \t\t\t\t\t\t\tMAX(INSP_ITEM_COUNT) ")
			.append("\t\t\t\t\t\tFROM ")
			.append("\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("    \t\t\t\t\tWHERE ")
			.append("\t\t\t\t\t\t\tB.INSP_ORDER_ID = INSP_ORDER_ID AND ")
			.append("    \t\t\t\t\t\tB.INSP_STEP_ID = INSP_STEP_ID AND ")
			.append("    \t\t\t\t\t\tB.ITEM_ID = ITEM_ID AND ")
			.append("    \t\t\t\t\t\tB.INSP_ITEM_ID = INSP_ITEM_ID )");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	@Override
	public Map selectInspectionItemInfo(String inspectionOrderId, String inspectionStepId, String itemId,
									String inspectionItemId, Number inspectionItemCount) {
		// When CHECKLIST_ITEM_NAME is null, the name is taken from the name definition table. The
		// comma join to SFFND_UOM_DEF is an inner join, so an item whose UOM has no definition
		// returns no row.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    CASE WHEN A.CHECKLIST_ITEM_NAME IS NULL THEN (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID) ")
			.append("         ELSE A.CHECKLIST_ITEM_NAME END AS INSP_ITEM_NAME, ")
			.append("    INSP_ITEM_NAME_ID, ")
			.append("    INSP_ITEM_DESC, ")
			.append("    CDC_REQUIRED_FLAG, ")
			.append("    U.FORMAT, ")
			.append("    CERT, ")
			.append("    COMP_ITEM_ID, ")
			.append(" \tCU.SECURITY_GROUP, ")
			.append(" \tA.STATUS ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append(" \t\tLEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL CU ")
			.append("      ON A.COMP_ITEM_ID = CU.ITEM_ID, ")
			.append("    SFFND_UOM_DEF U ")
			.append(" WHERE ")
			.append("    A.INSP_ORDER_ID = ? AND ")
			.append("    A.INSP_STEP_ID = ? AND ")
			.append("    A.ITEM_ID = ? AND ")
			.append("    A.INSP_ITEM_ID = ? AND ")
			.append("    A.INSP_ITEM_COUNT = ? AND ")
			.append("    A.UOM = U.UOM ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		
		return queryForMap(selectSql.toString(), parameters);
	}

	/* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectDiscrepancyItemExists(java.lang.String, java.lang.String)
     */
    @Override
    public boolean selectDiscrepancyItemExists(String inspectionOrderId, String inspectionStepId){
		boolean discrepancyExists = false;
    	
		// The outer SELECT returns one "X" row from the dual table only when the inner EXISTS
		// holds, so the list is either empty or holds one row. Its size is the answer. The first
		// two parameters fill the two "X" placeholders, so their order must match the SQL.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("\t? ")
			.append(this.getDualTable())
			.append("WHERE EXISTS ( ")
			.append("\tSELECT ")
			.append("\t\t? ")
			.append("\tFROM ")
			.append("\t\tSFQA_DISC_ITEM A, ")
			.append("\t\tSFQA_DISC_DESC B ")
			.append("\tWHERE ")
			.append("\t\tA.INSP_ORDER_ID = ? AND ")
			.append("\t\tA.INSP_STEP_ID = ? AND ")
			.append("\t\tB.DISC_ID = A.DISC_ID AND ")
			.append("\t\tB.DISC_STATUS = ? ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("IN PROCESS");
		
	    List discrepancyList = queryForList(selectSql.toString(), parameters);
	    if (discrepancyList.size() > 0) {
	    	discrepancyExists = true;
	    }
		
		return discrepancyExists;    	
	}

    @Override
    public boolean selectNumberGeneratorExist(String numberGeneratorName) {
		// Returns true when a number generator with this name is defined. It uses the same
		// dual-table EXISTS pattern, where at most one row comes back.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(this.getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFFND_AUTO_NUM_GEN_DEF ")
			.append("        WHERE ")
			.append("            NUM_GEN_NAME = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(numberGeneratorName);

		return (queryForList(selectSql.toString(), parameters).size() > 0);    	
    }

    @Override
    public boolean isATSNumberReferedInInspOrder(String atsNumber) {
		// Returns true when any inspection order already has this ATS number.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(this.getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFSQA_INSP_ORDER_DESC ")
			.append("        WHERE ")
			.append("            ATS_NO = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(atsNumber);

		return (queryForList(selectSql.toString(), parameters).size() > 0);
    }

    /**
     * Sets the ATS number and packing slip in one statement. It returns the number of rows
     * changed, which is 0 when the order is missing or already has excludedStatus. The completion
     * time, TIME_STAMP and LAST_ACTIVITY_TIME_STAMP all come from the database timestamp function,
     * not from a Java time.
     */
    @Override
    public int updateAuthorizationToShipNumberAndPackingSlip(String atsNumber, String packingSlipId,
                                                             String userName, String inspectionOrderId,
                                                             String excludedStatus) {
	    StringBuffer updateSql = new StringBuffer()
        .append("UPDATE ")
        .append("    SFSQA_INSP_ORDER_DESC ")
        .append("SET  ")
        .append("    ATS_NO = ?, ")
        .append("    PACKING_SLIP_ID = ?, ")
        .append("    ATS_COMP_BY_USERID = ?, ")
        .append("    ATS_COMPLETED_DATE = " + getTimestampFunction() + ", ")
        .append("    UPDT_USERID = ?, ")
        .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
        .append("    LAST_ACTIVITY_TIME_STAMP = "+ getTimestampFunction() + " , ")
        .append("    LAST_ACTION = ? ") 
        .append("WHERE ")
        .append("    INSP_ORDER_ID = ? AND ")
        .append("    STATUS != ? ");

	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter(atsNumber);
	    parameters.addParameter(packingSlipId);
	    // userName is bound twice, first for ATS_COMP_BY_USERID and then for UPDT_USERID. The
	    // binding order must follow the SET clause.
	    parameters.addParameter(userName);
	    parameters.addParameter(userName);
	    parameters.addParameter("UPDATED");
	    parameters.addParameter(inspectionOrderId);
	    parameters.addParameter(excludedStatus);

	    return update(updateSql.toString(), parameters);
    }

    @Override
    public boolean selectInspStepWithStatusExists(String inspectionOrderId, String inspectionStepId, String status) {
		// Returns true only when the step exists with exactly the given status.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(this.getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFSQA_INSP_ORDER_INSP_STEPS ")
			.append("        WHERE ")
			.append("            INSP_ORDER_ID = ? AND ")
			.append("            INSP_STEP_ID = ? AND ")
			.append("            STATUS = ? ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(status);

		return (queryForList(selectSql.toString(), parameters).size() > 0);    	
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectNextStepAfterExeOrder(java.lang.String, java.lang.Number)
     */
    @Override
    public List selectNextStepAfterExeOrder(String inspectionOrderId, Number exeOrder){
	    // Lists the statuses of steps that come later in execution order and are still open (in
	    // queue, pending, active or repeat). An empty list means no such step follows exeOrder.
	    StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    STATUS ")
        .append("FROM ")
        .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
        .append("WHERE ")
        .append("    INSP_ORDER_ID = ? AND ")
        .append("    EXE_ORDER > ? AND ")
        .append("    STATUS IN (?,?,?,?) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(exeOrder);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("PENDING");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");
        
        return this.queryForList(selectSql.toString(), parameters);
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspectionItemWithSeqNo(java.lang.String, java.lang.String, java.lang.Number)
     */
    @Override
    public List selectInspectionItemWithSeqNo(String inspectionOrderId, String inspectionStepId,
    									  Number inspectionItemSequence){
		// Rows are ordered so that each master item ("M") sorts by its own sequence number, skill
		// category and name plus id, joined with '!' separators. Each sub item ("S") sorts by its
		// master's key first and then its own, so sub items follow their master. The two CASE
		// placeholders take the values added last.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT ")
			.append("    A.INSP_ITEM_ID, ")
			.append("    A.INSP_ITEM_COUNT, ")
			.append("    A.ITEM_ID ")
			.append(" FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append("    \tLEFT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS M ON ")
			.append("     \t\tM.INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
			.append("     \t\tM.INSP_STEP_ID = A.INSP_STEP_ID AND ")
			.append("     \t\tM.ITEM_ID = A.ITEM_ID AND ")
			.append("     \t\tM.INSP_ITEM_ID = A.MASTER_INSP_ITEM_ID AND ")
			.append("     \t\tM.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT ")
			.append("    \tLEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF AA ON ")
			.append("     \t\tA.INSP_ITEM_NAME_ID = AA.INSP_ITEM_NAME_ID ")
			.append("    \tLEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF MM ON ")
			.append("     \t\tM.INSP_ITEM_NAME_ID = MM.INSP_ITEM_NAME_ID ")
			.append(" WHERE ")
			.append("     A.INSP_ORDER_ID = ? AND ")
			.append("     A.INSP_STEP_ID =  ? AND ")
			.append("     A.INSP_ITEM_SEQ_NO = ? AND ")
			.append("     A.STATUS IN ( ?, ?, ?) AND ")
			.append("\t   A.INSP_ITEM_COUNT = ( SELECT ")
			.append(" \t\t\t\t\t\t\t\tMAX(INSP_ITEM_COUNT) ")
			.append("\t\t\t\t\t\t\t FROM ")
			.append("\t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("    \t\t\t\t\t\t WHERE ")
			.append("\t\t\t\t\t\t\t\tA.INSP_ORDER_ID = INSP_ORDER_ID AND ")
			.append("    \t\t\t\t\t\t\tA.INSP_STEP_ID = INSP_STEP_ID AND ")
			.append("    \t\t\t\t\t\t\tA.ITEM_ID = ITEM_ID AND ")
			.append("    \t\t\t\t\t\t\tA.INSP_ITEM_ID = INSP_ITEM_ID ")
			.append("    \t\t\t\t\t\t) ")
			.append(" ORDER BY ")
			.append("   CASE A.MAST_SUB_FLAG ")
	        .append("       WHEN ? THEN (" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(")
	        .append("                  " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(")
	        .append("                        " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.INSP_ITEM_SEQ_NO, '!'), ")
	        .append("                        " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.SKILL_CATEGORY, '!')), ")
	        .append("                  " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR((CASE WHEN A.INSP_ITEM_NAME_ID IS NULL THEN A.CHECKLIST_ITEM_NAME ELSE AA.INSP_ITEM_NAME END), A.INSP_ITEM_ID)) ")
	        .append("            ) ")
			.append("       WHEN ? THEN (" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
	        .append("            \t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
			.append("            \t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
			.append("\t\t\t            " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
			.append("            \t\t\t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
			.append("\t\t\t            \t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.INSP_ITEM_SEQ_NO, '!'), ")
			.append("            \t\t\t\t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.SKILL_CATEGORY, '!')), ")
			.append("\t\t\t\t            " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR((CASE WHEN M.INSP_ITEM_NAME_ID IS NULL THEN M.CHECKLIST_ITEM_NAME ELSE MM.INSP_ITEM_NAME END), A.MASTER_INSP_ITEM_ID), '!')), ")
			.append("            \t\t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.INSP_ITEM_SEQ_NO, '!')), ")
			.append("            \t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.SKILL_CATEGORY, '!')), ")
			.append("            \t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR((CASE WHEN A.INSP_ITEM_NAME_ID IS NULL THEN A.CHECKLIST_ITEM_NAME ELSE AA.INSP_ITEM_NAME END) ,A.INSP_ITEM_ID)) ")
			.append("            ) END  ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemSequence);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("PENDING");
		parameters.addParameter("M");
		parameters.addParameter("S");

        return this.queryForList(selectSql.toString(), parameters);
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectStepItemNames(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number)
     */
    @Override
    public Map selectStepItemNames(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount){
		// Joins to the step definition for the step name. The unqualified columns must stay unique
		// between the two tables, or the SQL becomes ambiguous.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    CASE WHEN CHECKLIST_ITEM_NAME IS NULL THEN (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID) ")
			.append("    ELSE CHECKLIST_ITEM_NAME END AS INSP_ITEM_NAME, ")
			.append("    INSP_STEP_NAME ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
			.append("    SFSQA_INSP_STEP_DEF B ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    A.INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = ? AND ")
			.append("    A.INSP_STEP_ID = B.INSP_STEP_ID ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter(inspectionItemId);
		params.addParameter(inspectionItemCount);
		return queryForMap(selectSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspectionOrderStatus(java.lang.String)
	 */
	@Override
	public String selectInspectionOrderStatus(String inspectionOrderId) {
        // Reads the order status. A missing order is handled by queryForString.
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT ")
            .append(" \tSTATUS ")
            .append(" FROM ")
            .append(" \tSFSQA_INSP_ORDER_DESC ")
            .append(" WHERE ")
            .append(" \tINSP_ORDER_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        return this.queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Setter for dependency injection. No method shown here reads the field.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
	
	@Override
	public String selectInspItemDCValueForFaiVerChecklist(String inspectionOrderId){
			// The step id is fixed to "FAI_VERIFICATION", so this reads the collected value of
			// that step only. If several rows match, handling is left to queryForString.
			StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    CDC_VALUE ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID  = ? AND ")
				.append("    INSP_STEP_ID  = ? ");
			
			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter(inspectionOrderId);
			parameters.addParameter("FAI_VERIFICATION");
			
			return queryForString(selectSql.toString(), parameters);
		}
}
