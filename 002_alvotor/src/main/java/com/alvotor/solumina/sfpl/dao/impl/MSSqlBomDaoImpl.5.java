package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import java.util.List;

public class MSSqlBomDaoImpl extends BomDaoImpl {

    // Finds the unapproved MBOM transformations for the given BOM.
    @Override
    public List selectUnapprovedMBOMTransformation(String bomId) {
        StringBuilder selectSQL = new StringBuilder();
	    // A component found only in the current BOM or only in the original gets NULL on the other
	    // side of the full outer join. COALESCE to 'N/A' lets those NULLs match NULL ids in the
	    // transformation row, because NULL = NULL is never true. OPTION (FORCE ORDER) makes SQL
	    // Server join the tables in the order written.
	    selectSQL.append("	SELECT A.TRANSFORMED_BOM_COMP_ID, A.IMPORTED_BOM_COMP_ID ")
	           .append("	  FROM (SELECT COALESCE(X.BOM_ID, Y.BOM_ID) AS BOM_ID,  ")
	           .append("	               X.BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID, ")
	           .append("	               Y.BOM_COMP_ID AS IMPORTED_BOM_COMP_ID ")
	           .append("	          FROM (SELECT A.BOM_ID, D.BOM_COMP_ID, D.ITEM_ID ")
	           .append("	                  FROM SFPL_MFG_BOM_REV A, SFPL_MFG_BOM_COMP D ")
	           .append("	                 WHERE A.BOM_ID = ? ")
	           .append("\t                   AND A.BOM_ID = D.BOM_ID) X ")
	           .append("	          FULL OUTER JOIN (SELECT A.BOM_ID, D.BOM_COMP_ID ")
	           .append("	                            FROM SFPL_MFG_BOM_REV_ORIG  A, ")
	           .append("	                                 SFPL_MFG_BOM_COMP_ORIG D ")
	           .append("	                           WHERE A.BOM_ID = ? ")
	           .append("	                             AND A.BOM_ID = D.BOM_ID) Y ")
	           .append("	            ON X.BOM_ID = Y.BOM_ID ")
	           .append("	           AND X.BOM_COMP_ID = Y.BOM_COMP_ID) A ")
	           .append("	  JOIN SFPL_MFG_BOM_TRANSFORMATION B ")
	           .append("	    ON A.BOM_ID = B.BOM_ID ")
	           .append("	   AND IMPORTED_REF_DES IS NULL  ")
	           .append("	   AND TRANSFORMED_REF_DES IS NULL ")
	           .append("	   AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = ")
	           .append("	       COALESCE(B.TRANSFORMED_BOM_COMP_ID, 'N/A') ")
	           .append("	   AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') =  ")
	           .append("	       COALESCE(B.IMPORTED_BOM_COMP_ID, 'N/A') ")
	           .append("  AND B.TRANSFORMATION_STATUS = ? OPTION (FORCE ORDER) ");
	
	    List results = null;
	    // Parameters bind by position, so this order must match the three placeholders in the
	    // query.
	    ParameterHolder parms = new ParameterHolder();
	    parms.addParameter(bomId);			// SFPL_MFG_BOM_REV
	    parms.addParameter(bomId);			// SFPL_MFG_BOM_REV_ORIG
	    parms.addParameter("UNAPPROVED");	// SFPL_MFG_BOM_TRANSFORMATION
	    
	    results = queryForList(selectSQL.toString(), parms);
	
	    return results;
	}
}
