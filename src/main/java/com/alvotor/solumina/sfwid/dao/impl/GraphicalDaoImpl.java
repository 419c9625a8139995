package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IGraphicalDao;

import java.util.List;

/**
 * <p>
 * This DaoImpl class implements the operations specified by the {@link IGraphicalDao}
 * interface for the persistence store. This class represents the platform specific 
 * implementation of the data access object layer.
 * </p>
 */

public class GraphicalDaoImpl extends JdbcDaoSupport implements IGraphicalDao {

    /**
     * Constant value selected by the slide reference existence checks.
     */
	protected static final String SQL_ONE_FLAG = "X";
	
	/**
     * Update the DC slide details.
     * @param orderId Identifier of the order.
     * @param operationKey Identifies the operation in which this item is used.
     * @param stepKey Identifies the step in the operation in which this item is used.
     * @param dataCollectionId Data Collection ID.
     * @param slideEmbededRefId Slide Reference ID.
     * @param slideId SlideID.
     * @param userName Name of user.
     * @param alterationId The alteration ID to set.
     * @return number of updated rows.
     */
	@Override
	public int updateOperDatColSlideDetails(final String orderId, final Number operationKey, final Number stepKey,
			final String dataCollectionId, final String slideEmbededRefId, final String slideId, final String userName,
			final String alterationId) {

		// The database-specific timestamp function goes straight into the SQL, so TIME_STAMP takes
		// the server time, not a client value. The comma before ALT_ID sits on the next line since
		// the function text ends without one.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFWID_OPER_DAT_COL ")
			.append("SET ")
			.append("    SLIDE_EMBEDDED_REF_ID = ?, ")
			.append("    SLIDE_ID = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("    ,ALT_ID = ? ")
			.append(" WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    DAT_COL_ID = ? ");

		// Placeholders are positional: the four SET values in SET order first, then the four WHERE
		// keys.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( slideEmbededRefId );
		params.addParameter( slideId );
		params.addParameter( userName );
		params.addParameter(alterationId);
		params.addParameter( orderId );
		params.addParameter( operationKey );
		params.addParameter( stepKey );
		params.addParameter( dataCollectionId );
		
		// Returns zero when no data collection row matches the keys; no row is inserted.
		return update( updateSql.toString(), params );

	}
	
	/**
     * Check whether the DC has a slide reference.
     * @param orderId Identifier of the order.
     * @param operationKey Identifies the operation in which this item is used.
     * @param stepKey Identifies the step in the operation in which this item is used.
     * @param dataCollectionId Data Collection ID.
     * @return true if a slide reference exists.
     */
	@Override
	public boolean selectDCRefToSlideExists(final String orderId, final Number operationKey,final Number stepKey, final String dataCollectionId) {
		
		// The dual-table text comes right after the select list and must supply its own FROM and
		// trailing space before WHERE. At most one row comes back, and only when a matching row
		// has both slide columns filled.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")			
			.append(getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")			
			.append("    FROM ")
			.append("        SFWID_OPER_DAT_COL ")
			.append("    WHERE ")
			.append("        ORDER_ID = ? AND ")
			.append("        OPER_KEY = ? AND ")
			.append("        STEP_KEY = ? AND ")
			.append("        DAT_COL_ID = ? AND ")
			.append("        SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
			.append("        SLIDE_ID IS NOT NULL ) ");
		
		 // Bound in order: the outer and inner select values, then the four keys.
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(SQL_ONE_FLAG);
		 params.addParameter(SQL_ONE_FLAG);
		 params.addParameter(orderId);
		 params.addParameter(operationKey);
		 params.addParameter(stepKey);
		 params.addParameter(dataCollectionId);
	        
		 List DCRefList = queryForList( selectSql.toString(), params );
			
		 // Any returned row means the reference exists; the selected value itself is not read.
		 return ( DCRefList.size() > 0 );  
	}	

	
	/**
     * Update Part DC slide details.
     * @param orderId Identifier of the order.
     * @param operationKey Identifies the operation in which this item is used.
     * @param stepKey Identifies the step in the operation in which this item is used.
     * @param partDataCollectionId Part Data Collection ID.
     * @param slideEmbededRefId Slide Reference ID.
     * @param slideId SlideID.
     * @param userName Name of user.
     * @param alterationId The alteration ID to set.
     * @return number of updated rows.
     */
	@Override
	public int updateOperPartSlideDetails(final String orderId, final Number operationKey, final Number stepKey,
			final String partDataCollectionId, final String slideEmbededRefId, final String slideId, final String userName,
			final String alterationId) {
		
		// Same statement shape as the data collection update, on part items keyed by
		// PART_DAT_COL_ID; binding order is SET values first, then keys.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFWID_OPER_ITEMS ")
			.append("SET ")
			.append("    SLIDE_EMBEDDED_REF_ID = ?, ")
			.append("    SLIDE_ID = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("    ,ALT_ID = ? ")
			.append(" WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    PART_DAT_COL_ID = ? ");
		
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter( slideEmbededRefId );
		 params.addParameter( slideId );
		 params.addParameter( userName );
		 params.addParameter(alterationId);
		 params.addParameter( orderId );
		 params.addParameter( operationKey );
		 params.addParameter( stepKey );
		 params.addParameter( partDataCollectionId );
	        
	     return update( updateSql.toString(), params );
	}
	
	/**
     * Check whether the Part DC has a slide reference.
     * @param orderId Identifier of the order.
     * @param operationKey Identifies the operation in which this item is used.
     * @param stepKey Identifies the step in the operation in which this item is used.
     * @param partDataCollectionId Part Data Collection ID.
     * @return true if a slide reference exists.
     */
	@Override
	public boolean selectPartRefToSlideExists(final String orderId, final Number operationKey,final Number stepKey, final String partDataCollectionId) {
		
		// A row counts only when both SLIDE_EMBEDDED_REF_ID and SLIDE_ID are non-null; one of them
		// alone returns false.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ") 
			.append("    FROM ")
			.append("        SFWID_OPER_ITEMS ")
			.append("    WHERE ")
			.append("        ORDER_ID = ? AND ")
			.append("        OPER_KEY = ? AND ")
			.append("        STEP_KEY = ? AND ")
			.append("        PART_DAT_COL_ID = ? AND ")
			.append("        SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
			.append("        SLIDE_ID IS NOT NULL ) ");
		
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(SQL_ONE_FLAG);
		 params.addParameter(SQL_ONE_FLAG);
		 params.addParameter(orderId);
		 params.addParameter(operationKey);
		 params.addParameter(stepKey);
		 params.addParameter(partDataCollectionId);

		 List DCRefList = queryForList( selectSql.toString(), params );

		 return ( DCRefList.size() > 0 );  
	}
	
	/**
     * Update Tool slide details.
     * @param orderId Identifier of the order.
     * @param operationKey Identifies the operation in which this item is used.
     * @param stepKey Identifies the step in the operation in which this item is used.
     * @param toolId Identifier for Tool.
     * @param slideEmbededRefId Slide Reference ID.
     * @param slideId SlideID.
     * @param userName Name of user.
     * @param alterationId The alteration ID to set.
     * @return number of updated rows.
     */
	@Override
	public int updateOperToolSlideDetails(final String orderId, final Number operationKey, final Number stepKey,
			final String toolId, final String slideEmbededRefId, final String slideId, final String userName,
			final String alterationId) {
		
		// Tool rows keyed by TOOL_ID; the server timestamp and positional binding work as in the
		// other slide updates.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFWID_OPER_TOOL ")
			.append("SET ")
			.append("    SLIDE_EMBEDDED_REF_ID = ?, ")
			.append("    SLIDE_ID = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("    ,ALT_ID = ? ")
			.append(" WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    TOOL_ID = ? ");
		
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter( slideEmbededRefId );
		 params.addParameter( slideId );
		 params.addParameter( userName );
		 params.addParameter(alterationId);
		 params.addParameter( orderId );
		 params.addParameter( operationKey );
		 params.addParameter( stepKey );
		 params.addParameter( toolId );
		     
	     return update( updateSql.toString(), params );
	}
	
	/**
     * Check whether the Tool has a slide reference.
     * @param orderId Identifier of the order.
     * @param operationKey Identifies the operation in which this item is used.
     * @param stepKey Identifies the step in the operation in which this item is used.
     * @param toolId Identifier for Tool.
     * @return true if a slide reference exists.
     */
	@Override
	public boolean selectToolRefToSlideExists(final String orderId, final Number operationKey,final Number stepKey, final String toolId) {
		
		// Same existence check on tool rows; at most one row comes back, so size greater than zero
		// means true.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ") 
			.append("    FROM ")
			.append("        SFWID_OPER_TOOL ")
			.append("    WHERE ")
			.append("        ORDER_ID = ? AND ")
			.append("        OPER_KEY = ? AND ")
			.append("        STEP_KEY = ? AND ")
			.append("        TOOL_ID = ? AND ")
			.append("        SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
			.append("        SLIDE_ID IS NOT NULL ) ");
		
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(SQL_ONE_FLAG);
		 params.addParameter(SQL_ONE_FLAG);
		 params.addParameter(orderId);
		 params.addParameter(operationKey);
		 params.addParameter(stepKey);
		 params.addParameter(toolId);

		List DCRefList = queryForList( selectSql.toString(), params );
	    
	    return ( DCRefList.size() > 0 );  
	}
	
	/**
     * Update Buyoff slide details.
     * @param orderId Identifier of the order.
     * @param operationKey Identifies the operation in which this item is used.
     * @param stepKey Identifies the step in the operation in which this item is used.
     * @param buyoffId Buyoff ID.
     * @param slideEmbededRefId Slide Reference ID.
     * @param slideId SlideID.
     * @param userName Name of user.
     * @param alterationId The alteration ID to set.
     * @return number of updated rows.
     */
	@Override
	public int updateOperBuyoffSlideDetails(final String orderId, final Number operationKey, final Number stepKey,
			final String buyoffId, final String slideEmbededRefId, final String slideId, final String userName,
			final String alterationId) {
		
		// Buyoff rows keyed by BUYOFF_ID; binding order is SET values first, then the four keys.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFWID_OPER_BUYOFF ")
			.append("SET ")
			.append("    SLIDE_EMBEDDED_REF_ID = ?, ")
			.append("    SLIDE_ID = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("    ,ALT_ID = ? ")
			.append(" WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    BUYOFF_ID = ? ");

		
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter( slideEmbededRefId );
		 params.addParameter( slideId );
		 params.addParameter( userName );		 
		 params.addParameter(alterationId);
		 params.addParameter( orderId );
		 params.addParameter( operationKey );
		 params.addParameter( stepKey );
		 params.addParameter( buyoffId );
	        
	     return update( updateSql.toString(), params );
	}
	
/**
     * Check whether the Buyoff has a slide reference.
     * @param orderId Identifier of the order.
     * @param operationKey Identifies the operation in which this item is used.
     * @param stepKey Identifies the step in the operation in which this item is used.
     * @param buyoffId Buyoff ID.
     * @return true if a slide reference exists.
     */
	@Override
	public boolean selectBuyoffRefToSlideExists(final String orderId, final Number operationKey,final Number stepKey, final String buyoffId) {
		
		// Same existence check on buyoff rows; both slide columns must be non-null for true.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFWID_OPER_BUYOFF ")
			.append("    WHERE ")
			.append("        ORDER_ID = ? AND ")
			.append("        OPER_KEY = ? AND ")
			.append("        STEP_KEY = ? AND ")
			.append("        BUYOFF_ID = ? AND ")
			.append("        SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
			.append("        SLIDE_ID IS NOT NULL ) ");
		 
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(SQL_ONE_FLAG);
		 params.addParameter(SQL_ONE_FLAG);
		 params.addParameter(orderId);
		 params.addParameter(operationKey);
		 params.addParameter(stepKey);
		 params.addParameter(buyoffId);

		List DCRefList = queryForList( selectSql.toString(), params );
	    
	    return ( DCRefList.size() > 0 );  
	}

}
