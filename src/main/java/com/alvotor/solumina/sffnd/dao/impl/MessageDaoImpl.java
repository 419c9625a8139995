package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IMessageDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Message texts and caption translations in SFCORE_MESSAGES, addressed by MSG_ID and
 * LANGUAGE_CODE. Rows of STYPE SFLABEL are captions, whose translated text is held in CAPT_TRANS.
 */
public class MessageDaoImpl extends JdbcDaoSupport implements IMessageDao {

    public MessageDaoImpl() {
	    super();
    }

    /** 
     * Insert the Message
     * @param messageId - MESSAGE ID
     * @param languageCode - Language Code
     * @param messageText - Message Text
     * @param captTrans - Caption translation
     * @param sType - Message type
     * @param insertOnCommit - if true the insert will be called on commit
     */
    @Override
    public void insertTranslatedMessage(String messageId,String languageCode,
    		String messageText,String captTrans,String sType, boolean insertOnCommit) {
        // Eight columns but seven binds: TIME_STAMP takes the database timestamp function instead
        // of a placeholder. So LAST_ACTION and STYPE follow UPDT_USERID among the parameters.
        StringBuilder insertSql = new StringBuilder()
            .append("INSERT INTO SFCORE_MESSAGES ( ")
            .append("    MSG_ID , ")
            .append("    LANGUAGE_CODE , ")
            .append("    MSG_TEXT , ")
            .append("    CAPT_TRANS , ")
            .append("    UPDT_USERID , ")
            .append("    TIME_STAMP , ")
            .append("    LAST_ACTION , ")
            .append("    STYPE ")
            .append(") VALUES ( ")
            .append("    ? , ")
            .append("    ? , ")
            .append("    ? , ")
            .append("    ? , ")
            .append("    ? , ")
            .append(getTimestampFunction() + " , ")
            .append("    ? , ")
            .append("    ? ) ")
            ;

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(messageId);
        parameters.addParameter(languageCode);
        parameters.addParameter(messageText );
        parameters.addParameter(captTrans);
        // The updating user comes from the security context, not from the caller.
        parameters.addParameter(ContextUtil.getUsername());
        //TODO replace with constant
        parameters.addParameter("INSERTED");
        parameters.addParameter(sType);

        // With insertOnCommit the row is written only when the transaction commits, so a query run
        // earlier in the same transaction does not see it.
        if (insertOnCommit) {
            insertOnCommit(insertSql.toString(), parameters);
        } else {
            insert(insertSql.toString(), parameters);
        }
    }

    /**
     * Updates the text and caption of one message in one language when the transaction commits.
     * The method returns nothing, so a caller cannot tell whether a row matched.
     */
    @Override
    public void updateTranslatedTextOnCommit(String messageId, String languageCode, String messageText, String captTrans) {

		StringBuilder updateSql = new StringBuilder()
			.append(  "UPDATE "																															)
			.append(  "    SFCORE_MESSAGES "																											)
			.append(  "SET  "																															)
			.append(  "    MSG_TEXT = ?, "																												)
			.append(  "    CAPT_TRANS = ?, "																											)
			.append(  "    UPDT_USERID = ?, "																											)
			.append(  "    TIME_STAMP = " + getTimestampFunction() + ", "																				)
			.append(  "    LAST_ACTION = ? "																											)
			.append(  "WHERE "																															)
			.append(  "    MSG_ID = ? AND "																												)
			.append(  "    LANGUAGE_CODE = ? "																											)
			;

		// Binds follow the SET list (text, caption, user, action), then the WHERE keys MSG_ID and
		// LANGUAGE_CODE.
		ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(messageText);
        parameters.addParameter(captTrans);
        parameters.addParameter(ContextUtil.getUsername());
        //TODO replace with constant
        parameters.addParameter("UPDATED");
        parameters.addParameter(messageId);
        parameters.addParameter(languageCode);

        updateOnCommit(updateSql.toString(),parameters);

	}
 

    /**
     * All messages of one language and type. No ORDER BY is given, so rows come in the database's
     * order.
     */
    @Override
    public List<Map<String, Object>> selectMessages(String languageCode,String sType) {
        StringBuffer selectSQL = new StringBuffer()
            .append(" SELECT ")
            .append(" MSG_ID, MSG_TEXT, CAPT_TRANS ")
            .append(" FROM SFCORE_MESSAGES ")
            .append("WHERE  LANGUAGE_CODE = ? AND STYPE=? ")
        ;

        ParameterHolder params = new ParameterHolder();
        params.addParameter(languageCode);
        params.addParameter(sType);
        return queryForList(selectSQL.toString(),params);
    }

    /**
     * One row per non-caption message of the source language, with the target-language text and
     * the number of target rows beside it. A TARGET_COUNT_DETAIL of 0 means there is no target
     * row. The TARGET_MSG_TEXT subquery must find at most one row per message and language, or the
     * database rejects the scalar subquery.
     */
    @Override
    public List<Map<String, Object>> selectSourceAndTargetMessages(String sourceLanguageCode, String targetLanguageCode, String onlyUnsyncedFlag) {

       /*
         * Query to get all source messages and target messages along with the number of target translation records
         */

        String selectSql = " SELECT MSG_ID,MSG_TEXT,TARGET_MSG_TEXT,TARGET_COUNT_DETAIL,STYPE, ENG_MSG_TEXT "
        +"FROM  " +
                "(SELECT A.MSG_ID,A.MSG_TEXT,"
                /*Fetch target message*/
                +" (SELECT B.MSG_TEXT FROM SFCORE_MESSAGES B WHERE A.MSG_ID=B.MSG_ID AND B.LANGUAGE_CODE = ?) TARGET_MSG_TEXT, "
                             /*Count the target translation records*/
               + " (SELECT COUNT(1) FROM SFCORE_MESSAGES B WHERE A.MSG_ID=B.MSG_ID AND B.LANGUAGE_CODE = ?) TARGET_COUNT_DETAIL "
            +	" , A.STYPE, A.MSG_TEXT AS ENG_MSG_TEXT "
            +	" FROM SFCORE_MESSAGES A "
              /*Captions handled in a different query*/
            + " WHERE A.LANGUAGE_CODE = ? AND (A.STYPE<>'SFLABEL' OR A.STYPE IS NULL) " //exclude SFLABEl type translation as they will be accounted for in the captions query
              //Remove empty messages
            + " AND ( A.MSG_TEXT IS NOT NULL OR A.MSG_TEXT <> '') "
            +   ") X "
            + " WHERE 1=1";

        // optionally keep only the rows without a target translation

        if(StringUtils.equalsIgnoreCase(onlyUnsyncedFlag,"Y")){

            // The filter reads columns of the derived table X and adds no placeholder, so the
            // three binds below stay the same with or without it. A null flag is not equal to "Y"
            // and leaves the filter off.
            selectSql +=  " AND  ( TARGET_MSG_TEXT IS NULL OR TARGET_MSG_TEXT ='' ) ";

        }

        // Bind order follows the text: the two target-language subqueries come before the
        // source-language WHERE of the inner query.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(targetLanguageCode);
        params.addParameter(targetLanguageCode);
        params.addParameter(sourceLanguageCode);

        return queryForList( selectSql.toString(),params);

    }

    /*
	 * Return all source captions (SFLABEL messages) and target captions along with the number of target translation records
     */

    @Override
    public List<Map<String, Object>> selectSourceAndTargetCaptions(String sourceLanguageCode, String targetLanguageCode, String onlyUnsyncedFlag) {

        // For captions the source text depends on the source language: with 'en' it is MSG_TEXT,
        // with any other code it is CAPT_TRANS. The target text is always the target row's
        // CAPT_TRANS. ENG_MSG_TEXT is the source row's MSG_TEXT whatever its language.
        String selectSql = " SELECT  MSG_ID,MSG_TEXT,TARGET_MSG_TEXT,TARGET_COUNT_DETAIL,STYPE,ENG_MSG_TEXT " +
                "  FROM   (SELECT A.MSG_ID, (CASE WHEN A.LANGUAGE_CODE='en' THEN A.MSG_TEXT ELSE A.CAPT_TRANS END) AS MSG_TEXT, "
                /*Fetch the target language message translation*/
                + " (SELECT B.CAPT_TRANS FROM SFCORE_MESSAGES B WHERE A.MSG_ID=B.MSG_ID AND B.LANGUAGE_CODE = ?) TARGET_MSG_TEXT, "
                /*Count the target translation records*/
                + " (SELECT COUNT(1) FROM SFCORE_MESSAGES B WHERE A.MSG_ID=B.MSG_ID AND B.LANGUAGE_CODE = ?) TARGET_COUNT_DETAIL "
                + " , A.STYPE, A.MSG_TEXT AS ENG_MSG_TEXT  "
                + " FROM SFCORE_MESSAGES A  "
                + " WHERE A.LANGUAGE_CODE = ? AND A.STYPE='SFLABEL' "
                + " "
                + " ) X "
                + " WHERE 1=1 "
                /*Skip the rows without a source caption*/
                + " AND (  MSG_TEXT IS NOT NULL OR MSG_TEXT <>'') ";


        // optionally keep only the rows without a target translation

        if(StringUtils.equalsIgnoreCase(onlyUnsyncedFlag,"Y")){

            selectSql +=  " AND ( TARGET_MSG_TEXT IS NULL OR TARGET_MSG_TEXT ='') ";

        }

        // Same bind order as the messages query: target, target, source.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(targetLanguageCode);
        params.addParameter(targetLanguageCode);
        params.addParameter(sourceLanguageCode);

        return queryForList(selectSql.toString() ,params);

    }




}
