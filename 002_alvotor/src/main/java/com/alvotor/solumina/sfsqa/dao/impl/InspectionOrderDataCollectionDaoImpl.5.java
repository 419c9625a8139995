package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.io.ByteArrayInputStream;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Abstract data access for inspection order data collection; subclasses supply the database
 * specific helpers used here, such as the schema prefix, dual table and timestamp function.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements
        IInspectionOrderDataCollectionDao {

    private DataFieldMaxValueIncrementer soluminaSequence = null;
      @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    @Override
    public String selectInspectionOrderOrStepHoldExists( String inspOrderId, String inspectionstepId ) {
        // Order-level holds are checked first: any open ORDER STOP whose HOLD_ID equals the order
        // id yields the outer ELSE value "Y" without looking at steps. Only when none exists is an
        // open STEP STOP for this order and step checked, giving "N" when none and "Y" otherwise.
        StringBuffer selectSql = new StringBuffer().append( "SELECT " )
                .append( "  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.HOLD_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? ) = 0 " )
                .append( "\t   THEN  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? AND H.INSP_STEP_ID = ? ) = 0 " )
                .append( "\t\t\t\t  THEN ? " )
                .append( "    \t\t \t  ELSE ? " )
                .append( "    \t\t END " )
                .append( "       ELSE ? " )
                .append( "  END AS HOLD_EXIST FROM DUAL " );

        // Values are bound strictly by position; the ten additions must follow the ten
        // placeholders in the CASE text, and inspOrderId is bound twice because it is compared
        // against HOLD_ID and then INSP_ORDER_ID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspOrderId );
        parameters.addParameter( "OPEN" );
        parameters.addParameter( "ORDER STOP" );
        parameters.addParameter( inspOrderId );
        parameters.addParameter( "OPEN" );
        parameters.addParameter( "STEP STOP" );
        parameters.addParameter( inspectionstepId );
        parameters.addParameter( "N" );
        parameters.addParameter( "Y" );
        parameters.addParameter( "Y" );

        return queryForString( selectSql.toString(), parameters );
    }

    @Override
    public String selectInspectionStepEnforceSeqFlag( String inspOrderId, String inspectionStepId ) {
        StringBuffer select = new StringBuffer().append( "SELECT " ).append( "    ENFORCE_INSP_ITEM_SEQENCE_FLAG " ).append( "FROM " ).append( "     SFSQA_INSP_ORDER_INSP_STEPS " ).append( " WHERE " )
                .append( "     INSP_ORDER_ID = ? AND " ).append( "     INSP_STEP_ID = ? " );
        ParameterHolder params = new ParameterHolder();
        params.addParameter( inspOrderId );
        params.addParameter( inspectionStepId );

        return queryForString( select.toString(), params );
    }

    @Override
    public boolean selectCheckListItemWithPrevExeOrderExist( String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount ) {
        boolean chkListItemWithPrevExeOrdExist = false;
        // Self-join on the same order, step and item: a row means some B entry has a lower
        // INSP_ITEM_SEQ_NO than the given A entry and is still PENDING, IN QUEUE or ACTIVE, so an
        // earlier item in the sequence is unfinished.
        StringBuffer selectSql = new StringBuffer().append( "SELECT " ).append( "    ? " ).append( "FROM " ).append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, " )
                .append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS B " ).append( " WHERE " ).append( "    A.INSP_ORDER_ID = ? AND " ).append( "    A.INSP_STEP_ID = ? AND " )
                .append( "    A.ITEM_ID = ? AND " ).append( "    A.INSP_ITEM_ID = ? AND " ).append( "    A.INSP_ITEM_COUNT = ? AND " )
                .append( "    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND " ).append( "    A.INSP_STEP_ID = B.INSP_STEP_ID AND " ).append( "    A.ITEM_ID = B.ITEM_ID AND " )
                .append( "    A.INSP_ITEM_SEQ_NO > B.INSP_ITEM_SEQ_NO AND " ).append( "    B.STATUS IN ( ?, ?, ?) " );

        ParameterHolder parameters = new ParameterHolder();
        // "X" is only a dummy select value; callers rely on the row count, not its content.
        parameters.addParameter( "X" );
        parameters.addParameter( inspOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );
        parameters.addParameter( inspectionItemId );
        parameters.addParameter( inspectionItemCount );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );
        parameters.addParameter( "ACTIVE" );

        // Any number of matching rows counts as true; zero rows gives false.
        List rows = queryForList( selectSql.toString(), parameters );
        if( rows.size() > 0 ) {
            chkListItemWithPrevExeOrdExist = true;
        }

        return chkListItemWithPrevExeOrdExist;
    }

    @Override
    public boolean selectInspectionItemDataCollectionExist( String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount ) {
        boolean inspectionItemExists = false;

        // True when at least one data collection row for this inspection item is still PENDING, IN
        // QUEUE or ACTIVE.
        StringBuffer select = new StringBuffer().append( "SELECT " ).append( "    ?  " ).append( "FROM " ).append( "    SFSQA_INSP_ORDER_ISII_DC_DATA " ).append( "WHERE " )
                .append( "    INSP_ORDER_ID  = ? AND " ).append( "    INSP_STEP_ID  = ? AND " ).append( "    ITEM_ID = ? AND " ).append( "    INSP_ITEM_ID = ? AND " )
                .append( "    INSP_ITEM_COUNT = ? AND " ).append( "    STATUS IN ( ?, ?, ?) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( inspOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );
        parameters.addParameter( inspectionItemId );
        parameters.addParameter( inspectionItemCount );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );
        parameters.addParameter( "ACTIVE" );

        List rows = queryForList( select.toString(), parameters );
        if( rows.size() > 0 ) {
            inspectionItemExists = true;
        }

        return inspectionItemExists;
    }

    @Override
    public String selectInspectionItemToolStatus( String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, String inspectionItemCount ) {
        // Schema prefix and dual table come from the base class so the function call works with
        // that base class's database and schema settings.
        StringBuffer select = new StringBuffer().append( "SELECT " ).append( getSchemaPrefix() + "SFSQA_INSP_ORDER_ISIITL_STATUS(?, ?, ?, ?, ?) " ).append( getDualTable() );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );
        parameters.addParameter( inspectionItemId );
        parameters.addParameter( inspectionItemCount );

        return queryForString( select.toString(), parameters );
    }

    @Override
    public String selectInspectionOrderUnitStatus( String inspOrderId, String itemId, String unitId ) {
        StringBuffer selectSql = new StringBuffer().append( "SELECT " ).append( "    STATUS " ).append( "FROM " ).append( "\tSFSQA_INSP_ORDER_UNITS " ).append( "WHERE " )
                .append( "\tINSP_ORDER_ID = ? AND " ).append( "\tITEM_ID = ? AND " ).append( "\tUNIT_ID = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspOrderId );
        parameters.addParameter( itemId );
        parameters.addParameter( unitId );

        return queryForString( selectSql.toString(), parameters );

    }

    @Override
    public String selectObjectType( String format ) {
        StringBuffer select = new StringBuffer().append( "SELECT  " ).append( "    OBJECT_TYPE " ).append( "FROM " ).append( "    SFCORE_MM_EXT_OBJECT_TYPES " ).append( "WHERE " )
                .append( "    FILE_EXTENSION = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( format );

        return queryForString( select.toString(), parameters );
    }

    @Override
    public String selectNextSoluminaSequence() {
        // Throws NullPointerException if no incrementer has been set, since the field starts as
        // null.
        return soluminaSequence.nextStringValue();
    }

    @Override
    public String insertFileDataCollection( String userId, String objectId, final String fileName, final byte[] binaryData, String format, String objectType ) {
        final String userIdF = userId;
        final String folderIdF = null;
        final String objectTypeF = objectType;
        final String objectTagF = objectId;
        // The object is always imported as revision "1" with owner group 0.
        final String objectRevisionF = NumberUtils.INTEGER_ONE.toString();
        final String objectDescriptionF = null;
        final String blockTypeF = null;
        final String formatF = format;
        final Number ownerGroupF = NumberUtils.INTEGER_ZERO;
        final String objectReferenceF = fileName;
        final String objectParametersF = fileName;
        // A null file is stored as an empty stream so setBinaryStream gets a non-null input and a
        // length of 0.
        final byte[] binaryDataF = ( binaryData == null ? new byte[0] : binaryData );
        final byte[] thumbnailF = new byte[0];
        final String classificationF = "Other";
        final String categoryF = null;
        final String statusF = null;
        final byte[] imageF = new byte[0];
        final String externalPlmF = null;
        final String externalErpF = null;
        final String bookMarkF = null;
        final String objectIdF = objectId;
        final String externalIncompleteFlag = "N";
        final String objectVer = null;
        final String pwpId = null;

        // The procedure takes 25 parameters; the first 24 are inputs bound by position and the
        // 25th is the VARCHAR output holding the id returned.
        String newObjectId = (String) getJdbcTemplate().execute( "{call SFMFG.SFCORE_MM_OBJECT_IMPORT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}",
                new CallableStatementCallback() {
                    @Override
                    public Object doInCallableStatement( CallableStatement cs ) throws SQLException, DataAccessException {
                        String objectId = null;
                        cs.setString( 1, userIdF );
                        cs.setString( 2, folderIdF );
                        cs.setString( 3, objectTypeF );
                        cs.setString( 4, objectTagF );
                        cs.setString( 5, objectRevisionF );
                        cs.setString( 6, objectDescriptionF );
                        cs.setString( 7, blockTypeF );
                        cs.setString( 8, formatF );
                        cs.setObject( 9, ownerGroupF, java.sql.Types.NUMERIC );
                        cs.setString( 10, objectReferenceF );
                        cs.setString( 11, objectParametersF );

                        ByteArrayInputStream binaryData = new ByteArrayInputStream( binaryDataF );
                        ByteArrayInputStream thumbnail = new ByteArrayInputStream( thumbnailF );
                        cs.setBinaryStream( 12, binaryData, binaryDataF.length );
                        cs.setBinaryStream( 13, thumbnail, thumbnailF.length );

                        // Literals here equal classificationF and externalIncompleteFlag above;
                        // changing one of those values without the other leaves the bound value
                        // unchanged.
                        cs.setString( 14, "Other" );
                        cs.setString( 15, categoryF );
                        cs.setString( 16, statusF );

                        ByteArrayInputStream image = new ByteArrayInputStream( imageF );
                        cs.setBinaryStream( 17, image, imageF.length );

                        cs.setString( 18, externalPlmF );
                        cs.setString( 19, externalErpF );
                        cs.setString( 20, bookMarkF );
                        cs.setString( 21, objectIdF );
                        cs.setString( 22, "N" );
                        cs.setString( 23, objectVer );
                        cs.setString( 24, pwpId );
                        // The output must be registered before execute, or getString(25) cannot
                        // read it.
                        cs.registerOutParameter( 25, java.sql.Types.VARCHAR );
                        cs.execute();

                        objectId = cs.getString( 25 );
                        return objectId;
                    }
                } );
        return newObjectId;
    }

    @Override
    public int updateInspectionItemDataCollectionWithStatus( String status, String actualInspectionMethod, String noResponseFlag, String cdcValue, String notes, String certificationNo, String userName,
            boolean cdcTextFlag, String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4,
            String ucfInspOrderInspItemDCVch5, String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9,
            String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14,
            String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4,
            Number ucfInspOrderInspItemDCNumber5, Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4,
            Date ucfInspOrderInspItemDCDate5, String ucfInspOrderInspItemDCFlag1, String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4,
            String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553, String ucfInspOrderInspItemDCVch40001,
            String ucfInspOrderInspItemDCVch40002, String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String slotId ) {

        StringBuffer updateSql = new StringBuffer().append( "UPDATE " ).append( "    SFSQA_INSP_ORDER_ISII_DC_DATA " ).append( "SET " ).append( "    STATUS = ?, " )
                .append( "    ACTUAL_INSP_METHOD = ?, " ).append( "    NO_RESPONSE_FLAG = ?, " );

        // Exactly one of the two CDC columns is set; cdcValue binds to whichever was chosen, so
        // the parameter count does not change with the flag.
        if( cdcTextFlag )
            updateSql.append( "    CDC_TEXT_VALUE  = ?, " );
        else
            updateSql.append( "    CDC_VALUE = ?, " );

        // TIME_STAMP uses the database timestamp function inline, so it has no placeholder and no
        // bound value; LAST_ACTION is always "UPDATED".
        updateSql.append( "    NOTES = ?, " ).append( "\t CERT_STAMP_NO = ?, " ).append( "    UPDT_USERID = ?, " ).append( "    TIME_STAMP = " + getTimestampFunction() + ", " )
                .append( "    LAST_ACTION = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH2 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH3 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH4 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH5 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH6 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH7 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH8 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH9 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH10 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH11 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH12 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH13 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH14 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH15 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_NUM1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_NUM2 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_NUM3 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_NUM4 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_NUM5 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_DATE1 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_DATE2 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_DATE3 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_DATE4 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_DATE5 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_FLAG1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_FLAG2 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_FLAG3 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_FLAG4 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_FLAG5 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH255_1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH255_2 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH255_3 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH4000_1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH4000_2 = ? " ).append( "WHERE " ).append( "    INSP_ORDER_ID  = ? AND " )
                .append( "    INSP_STEP_ID  = ? AND " ).append( "    ITEM_ID = ? AND " ).append( "    INSP_ITEM_ID = ? AND " ).append( "    INSP_ITEM_COUNT = ? AND " )
                .append( "    SLOT_ID = ? " );

        // Bindings follow the SET list order, then the six WHERE keys; inserting a column in the
        // SQL needs a parameter added in the same position here.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( status );
        parameters.addParameter( actualInspectionMethod );
        parameters.addParameter( noResponseFlag );
        parameters.addParameter( cdcValue );
        parameters.addParameter( notes );
        parameters.addParameter( certificationNo );
        parameters.addParameter( userName );
        parameters.addParameter( "UPDATED" );
        parameters.addParameter( ucfInspOrderInspItemDCVch1 );
        parameters.addParameter( ucfInspOrderInspItemDCVch2 );
        parameters.addParameter( ucfInspOrderInspItemDCVch3 );
        parameters.addParameter( ucfInspOrderInspItemDCVch4 );
        parameters.addParameter( ucfInspOrderInspItemDCVch5 );
        parameters.addParameter( ucfInspOrderInspItemDCVch6 );
        parameters.addParameter( ucfInspOrderInspItemDCVch7 );
        parameters.addParameter( ucfInspOrderInspItemDCVch8 );
        parameters.addParameter( ucfInspOrderInspItemDCVch9 );
        parameters.addParameter( ucfInspOrderInspItemDCVch10 );
        parameters.addParameter( ucfInspOrderInspItemDCVch11 );
        parameters.addParameter( ucfInspOrderInspItemDCVch12 );
        parameters.addParameter( ucfInspOrderInspItemDCVch13 );
        parameters.addParameter( ucfInspOrderInspItemDCVch14 );
        parameters.addParameter( ucfInspOrderInspItemDCVch15 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber1 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber2 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber3 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber4 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber5 );
        parameters.addParameter( ucfInspOrderInspItemDCDate1 );
        parameters.addParameter( ucfInspOrderInspItemDCDate2 );
        parameters.addParameter( ucfInspOrderInspItemDCDate3 );
        parameters.addParameter( ucfInspOrderInspItemDCDate4 );
        parameters.addParameter( ucfInspOrderInspItemDCDate5 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag1 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag2 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag3 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag4 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag5 );
        parameters.addParameter( ucfInspOrderInspItemDCVch2551 );
        parameters.addParameter( ucfInspOrderInspItemDCVch2552 );
        parameters.addParameter( ucfInspOrderInspItemDCVch2553 );
        parameters.addParameter( ucfInspOrderInspItemDCVch40001 );
        parameters.addParameter( ucfInspOrderInspItemDCVch40002 );
        parameters.addParameter( inspOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );
        parameters.addParameter( inspectionItemId );
        parameters.addParameter( inspectionItemCount );
        parameters.addParameter( slotId );

        // The last activity time is stamped only when at least one row changed, so an update that
        // matches nothing leaves the order untouched.
        int rowCount = update( updateSql.toString(), parameters );

        // Track the last activity on the inspection order
        if( rowCount > 0 ) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime( inspOrderId );
        }

        return rowCount;
    }

    @Override
    public int updateActualStartDateForUnit( String inspectionOrderId, String itemId, String unitId, Date actualStartDate, String userName ) {
        StringBuffer updateSql = new StringBuffer().append( " UPDATE " ).append( "     SFSQA_INSP_ORDER_UNITS " ).append( " SET  " ).append( "     ACTUAL_START_DATE = ?, " )
                .append( "     UPDT_USERID = ?, " ).append( "     TIME_STAMP =" + getTimestampFunction() + " " ).append( " WHERE " ).append( "     INSP_ORDER_ID = ? AND  " )
                .append( "     ITEM_ID = ? AND " );

        if( StringUtils.isNotEmpty( unitId ) ) {
            updateSql.append( "     UNIT_ID = ? AND " );
        } else {
            // An empty or null unitId matches every unit of the item except the "N/A" row bound
            // below, so one call can stamp many units; the placeholder count stays the same in
            // both branches, which keeps the binding order below aligned.
            updateSql.append( "     UNIT_ID <> ? AND " );
        }

        // Only units with no start date yet are touched, so repeated calls never overwrite the
        // first recorded start; a second call returns 0.
        updateSql.append( "     ACTUAL_START_DATE IS NULL " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( actualStartDate );
        parameters.addParameter( userName );
        parameters.addParameter( inspectionOrderId );
        parameters.addParameter( itemId );
        // Must mirror the branch above exactly: each branch adds one placeholder, so each must
        // bind one value.
        if( StringUtils.isNotEmpty( unitId ) ) {
            parameters.addParameter( unitId );
        } else {
            parameters.addParameter( "N/A" );
        }

        // Same rule as the data collection update: no affected rows, no activity stamp.
        int rowCount = update( updateSql.toString(), parameters );
        // Track the last activity on the inspection order
        if( rowCount > 0 ) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime( inspectionOrderId );
        }

        return rowCount;
    }
}
