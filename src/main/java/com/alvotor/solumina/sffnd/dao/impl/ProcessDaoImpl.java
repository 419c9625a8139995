/*
 * Reads and overwrites the process-specification number, change and UCF_ columns of a single row
 * in the SFFND_PROCESS_SPEC_OBJECTS_V view, picked by OBJECT_ID. The select method returns those
 * columns as one map, and the update method writes every one of them back from its arguments in a
 * single statement. Because the update assigns all 37 columns at once, a caller changing only some
 * of them has to pass the current values for the rest, which the select supplies under the same
 * column names. The two methods share no state and can be called in either order.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IProcessDao;

import java.util.Date;
import java.util.Map;

/**
 * Holds no fields; each method builds its SQL text and parameter list afresh on every call and
 * hands them to the inherited query helpers.
 */
public class ProcessDaoImpl extends JdbcDaoSupport implements IProcessDao {
	/**
	 * The arguments arrive in an order that differs from the column order of the statement, so the
	 * signature can be reordered freely, but the binding block below must stay in statement order.
	 */
	@Override
	public int updateProcessSpecificationObjects(String processSpecificationNumber,
			String processSpecificationChange, String ucfVch1, String ucfVch2,
			Number ucfNumber1, String objectId, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8,
			String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12,
			String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNumber2,
			Number ucfNumber3, Number ucfNumber4, Number ucfNumber5, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002) {
		
		// The SET list fixes placeholder positions 1 to 37 and the WHERE clause adds position 38;
		// this order is the order in which the parameters must be added.
		StringBuffer updateSql = new StringBuffer() 
										.append("UPDATE ")
										.append("    SFFND_PROCESS_SPEC_OBJECTS_V ")
										.append("SET  ")
										.append("    PROC_SPEC_NO = ?, ")
										.append("    PROC_SPEC_CHG = ?, ")
										.append("    UCF_VCH1 = ?, ")
										.append("    UCF_VCH2 = ?, ")
										.append("    UCF_VCH3 = ?, ")
										.append("    UCF_VCH4 = ?, ")
										.append("    UCF_VCH5 = ?, ")
										.append("    UCF_VCH6 = ?, ")
										.append("    UCF_VCH7 = ?, ")
										.append("    UCF_VCH8 = ?, ")
										.append("    UCF_VCH9 = ?, ")
										.append("    UCF_VCH10 = ?, ")
										.append("    UCF_VCH11 = ?, ")
										.append("    UCF_VCH12 = ?, ")
										.append("    UCF_VCH13 = ?, ")
										.append("    UCF_VCH14 = ?, ")
										.append("    UCF_VCH15 = ?, ")
										.append("    UCF_NUM1 = ?, ")
										.append("    UCF_NUM2 = ?, ")
										.append("    UCF_NUM3 = ?, ")
										.append("    UCF_NUM4 = ?, ")
										.append("    UCF_NUM5 = ?, ")
										.append("    UCF_DATE1 = ?, ")
										.append("    UCF_DATE2 = ?, ")
										.append("    UCF_DATE3 = ?, ")
										.append("    UCF_DATE4 = ?, ")
										.append("    UCF_DATE5 = ?, ")
										.append("    UCF_FLAG1 = ?, ")
										.append("    UCF_FLAG2 = ?, ")
										.append("    UCF_FLAG3 = ?, ")
										.append("    UCF_FLAG4 = ?, ")
										.append("    UCF_FLAG5 = ?, ")
										.append("    UCF_VCH255_1 = ?, ")
										.append("    UCF_VCH255_2 = ?, ")
										.append("    UCF_VCH255_3 = ?, ")
										.append("    UCF_VCH4000_1 = ?, ")
										.append("    UCF_VCH4000_2 = ? ")
										.append("WHERE ")
										.append("    OBJECT_ID = ? ");

		// Parameters are bound by position, not by name, so each addParameter call must line up
		// with its placeholder: for example ucfNumber1 is the fifth argument but binds the
		// eighteenth placeholder, UCF_NUM1, which comes after the two spec fields and the fifteen
		// UCF_VCH columns.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter (processSpecificationNumber);
		parameters.addParameter (processSpecificationChange);
		parameters.addParameter (ucfVch1);
		parameters.addParameter (ucfVch2);
		parameters.addParameter (ucfVch3);
		parameters.addParameter (ucfVch4);
		parameters.addParameter (ucfVch5);
		parameters.addParameter (ucfVch6);
		parameters.addParameter (ucfVch7);
		parameters.addParameter (ucfVch8);
		parameters.addParameter (ucfVch9);
		parameters.addParameter (ucfVch10);
		parameters.addParameter (ucfVch11);
		parameters.addParameter (ucfVch12);
		parameters.addParameter (ucfVch13);
		parameters.addParameter (ucfVch14);
		parameters.addParameter (ucfVch15);
		parameters.addParameter (ucfNumber1);
		parameters.addParameter (ucfNumber2);
		parameters.addParameter (ucfNumber3);
		parameters.addParameter (ucfNumber4);
		parameters.addParameter (ucfNumber5);
		// The five date arguments are added before the flags to match the SET list, even though
		// the signature declares the flags first; swapping these blocks would bind dates to the
		// flag columns.
		parameters.addParameter (ucfDate1);
		parameters.addParameter (ucfDate2);
		parameters.addParameter (ucfDate3);
		parameters.addParameter (ucfDate4);
		parameters.addParameter (ucfDate5);
		parameters.addParameter (ucfFlag1);
		parameters.addParameter (ucfFlag2);
		parameters.addParameter (ucfFlag3);
		parameters.addParameter (ucfFlag4);
		parameters.addParameter (ucfFlag5);
		// The ucfVch255x and ucfVch4000x arguments map to UCF_VCH255_x and UCF_VCH4000_x, the last
		// five SET columns.
		parameters.addParameter (ucfVch2551);
		parameters.addParameter (ucfVch2552);
		parameters.addParameter (ucfVch2553);
		parameters.addParameter (ucfVch40001);
		parameters.addParameter (ucfVch40002);
		// objectId, the sixth argument, is added last because its placeholder in the WHERE clause
		// comes after all 37 SET placeholders.
		parameters.addParameter (objectId);

		// The count from the inherited update call goes back unchanged to the caller.
		return this.update (updateSql.toString(), parameters);
	}
	
	@Override
	public Map selectProcessSpecificationObjects (String objectId) {
		// Selects the same 37 columns that the update writes, in the same order, restricted to the
		// one OBJECT_ID.
		StringBuffer selectSql = new StringBuffer() 
                                     .append("SELECT ")
                                     .append("    PROC_SPEC_NO, ")
                                     .append("    PROC_SPEC_CHG, ")
                                     .append("    UCF_VCH1, ")
                                     .append("    UCF_VCH2, ")
                                     .append("    UCF_VCH3, ")
                                     .append("    UCF_VCH4, ")
                                     .append("    UCF_VCH5, ")
                                     .append("    UCF_VCH6, ")
                                     .append("    UCF_VCH7, ")
                                     .append("    UCF_VCH8, ")
                                     .append("    UCF_VCH9, ")
                                     .append("    UCF_VCH10, ")
                                     .append("    UCF_VCH11, ")
                                     .append("    UCF_VCH12, ")
                                     .append("    UCF_VCH13, ")
                                     .append("    UCF_VCH14, ")
                                     .append("    UCF_VCH15, ")
                                     .append("    UCF_NUM1, ")
                                     .append("    UCF_NUM2, ")
                                     .append("    UCF_NUM3, ")
                                     .append("    UCF_NUM4, ")
                                     .append("    UCF_NUM5, ")
                                     .append("    UCF_DATE1, ")
                                     .append("    UCF_DATE2, ")
                                     .append("    UCF_DATE3, ")
                                     .append("    UCF_DATE4, ")
                                     .append("    UCF_DATE5, ")
                                     .append("    UCF_FLAG1, ")
                                     .append("    UCF_FLAG2, ")
                                     .append("    UCF_FLAG3, ")
                                     .append("    UCF_FLAG4, ")
                                     .append("    UCF_FLAG5, ")
                                     .append("    UCF_VCH255_1, ")
                                     .append("    UCF_VCH255_2, ")
                                     .append("    UCF_VCH255_3, ")
                                     .append("    UCF_VCH4000_1, ")
                                     .append("    UCF_VCH4000_2 ")
                                     .append("FROM ")
                                     .append("    SFFND_PROCESS_SPEC_OBJECTS_V ")
                                     .append("WHERE ")
                                     .append("    OBJECT_ID = ? ");

				ParameterHolder parameters = new ParameterHolder();
				parameters.addParameter (objectId);

				// Returns a single map of column name to value for the matched row, which the
				// caller can feed back into the update.
				return this.queryForMap(selectSql.toString(), parameters);
}	
}
