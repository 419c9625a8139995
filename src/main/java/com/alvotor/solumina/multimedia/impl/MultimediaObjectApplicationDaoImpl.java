/*
 * Stores and reads multimedia objects through database stored procedures, through plain SQL run by
 * the inherited query and update helpers, and through an object-query DAO. The insert,
 * new-revision and update methods copy values from the MultimediaObject into final locals. A
 * CallableStatementCallback then binds those locals by position, so the order of the bind calls
 * must match each procedure's parameter list. Binary data and thumbnails are read fully into byte
 * arrays before the call and bound through the injected LobHandler. The sequence incrementer, the
 * LobHandler and the DAO arrive through setters and must be set before any method that uses them
 * runs.
 */
package com.alvotor.solumina.multimedia.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplicationDao;
import com.alvotor.solumina.multimedia.ThreeDModel;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sfcore.domain.MmObjectSecGrp;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.jdbc.support.lob.LobHandler;

public class MultimediaObjectApplicationDaoImpl extends JdbcDaoSupport implements MultimediaObjectApplicationDao
{

	/**
	 * Incrementer behind getNextStringSequence; no other method reads it.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence;
	/**
	 * Starts null and is set only by setLobHandler; the insert and update methods call
	 * getLobCreator on it, so they fail with a NullPointerException if it was never injected.
	 */
	private LobHandler lobHandler = null;
	/**
	 * Object-query DAO used by the security-group check and selectMMObjectInfo; it is protected,
	 * so subclasses share the same instance.
	 */
	protected DAO dao;

	/**
	 * Reads the whole blob stream into memory, so the full size of the content is held on the heap
	 * at once. A null blob yields null; a blob that cannot be read raises an exception.
	 */
	private byte[] blobToByteArray(Blob blob)
	{

		byte[] byteArray = null;
		if (blob == null)
		{
			return byteArray;
		}
		try
		{
			byteArray = IOUtils.toByteArray(blob.getBinaryStream());
		} catch (Exception e)
		{
			// Any failure, whether from getBinaryStream or from reading the stream, is wrapped in
			// Spring's unchecked DataRetrievalFailureException, so callers handle it like any
			// other data-access error.
			throw new DataRetrievalFailureException("Could not read blob content", e);
		}
		return byteArray;
	}

	/**
	 * Calls the import procedure with 24 inputs and one VARCHAR output, and returns that output,
	 * the new object's id as a string. Folder, block type, params, category, image and
	 * use-this-object-id are always passed as null. The pwp id is always the fixed text "API
	 * INBOUND".
	 */
	@Override
	public String mmObjectInsertWrapper(MultimediaObject multimediaObject)
	{
		// The user name comes from the current security context, so the caller must run inside
		// one.
		final String userName = ContextUtil.getUsername();
		final String folderId = null;
		final String objectType = multimediaObject.getObjectType();
		final String objectTag = multimediaObject.getObjectTag();
		final String objectRev = multimediaObject.getObjectRev();
		final String objectDesc = multimediaObject.getObjectDesc();
		final String blockType = null;
		final String format = multimediaObject.getFormat();
		// Owner group goes through ConversionUtils because the procedure binds it with
		// setBigDecimal at position 9.
		final BigDecimal ownerGroup = ConversionUtils.toBigDecimal(multimediaObject.getOwnerGroup());
		final String objectReference = multimediaObject.getObjectReference();
		final String objectParams = null;
		final Blob binaryData = multimediaObject.getBinaryData();
		// Both blobs are read into memory here, before any database call, so an unreadable blob
		// aborts the insert before the procedure runs.
		final byte[] binaryDataByteArray = blobToByteArray(binaryData);
		final Blob thumbnail = multimediaObject.getThumbnail();
		final byte[] thumbnailByteArray = blobToByteArray(thumbnail);
		final String classification = multimediaObject.getClassification();
		final String category = null;
		final String status = multimediaObject.getStatus();
		final Blob image = null;
		final String externalPlm = multimediaObject.getExternalPlmNo();
		final String externalErp = multimediaObject.getExternalErpNo();
		final String bookmark = multimediaObject.getBookMark();
		final String useThisObjectId = null;
		final String externalIncompleteFlag = multimediaObject.getExternalIncompleteFlag();
		final String objectVer = multimediaObject.getObjectVer();
		final String pwpId = "API INBOUND";

		// The 25 markers are positions 1 to 24 for the inputs and 25 for the output; adding or
		// removing a parameter means changing this string and every index below together.
		return (String) getJdbcTemplate().execute("{call SFMFG.SFCORE_MM_OBJECT_IMPORT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}", new CallableStatementCallback()
		{
			@Override
			public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
			{
				String objectId = null;
				cs.setString(1, userName);
				cs.setString(2, folderId);
				cs.setString(3, objectType);
				cs.setString(4, objectTag);
				cs.setString(5, objectRev);
				cs.setString(6, objectDesc);
				cs.setString(7, blockType);
				cs.setString(8, format);
				cs.setBigDecimal(9, ownerGroup);
				cs.setString(10, objectReference);
				cs.setString(11, objectParams);
				// Byte arrays go through the LobCreator instead of cs.setBlob, so the injected
				// handler decides how the content is written to the statement.
				lobHandler.getLobCreator().setBlobAsBytes(cs, 12, binaryDataByteArray);
				lobHandler.getLobCreator().setBlobAsBytes(cs, 13, thumbnailByteArray);
				cs.setString(14, classification);
				cs.setString(15, category);
				cs.setString(16, status);
				cs.setBlob(17, image);
				cs.setString(18, externalPlm);
				cs.setString(19, externalErp);
				cs.setString(20, bookmark);
				cs.setString(21, useThisObjectId);
				cs.setString(22, externalIncompleteFlag);
				cs.setString(23, objectVer);
				cs.setString(24, pwpId);
				// The output must be registered before execute, or getString(25) has nothing to
				// read.
				cs.registerOutParameter(25, Types.VARCHAR);
				cs.execute();

				objectId = cs.getString(25);

				return objectId;
			}
		});
	}

	/**
	 * Creates a new revision from the previous revision's object id through a 20-marker procedure
	 * with 19 inputs and the new id as output. Binary data, thumbnail, image and format are always
	 * null here, so no content is read from the argument. The return value depends on the input:
	 * with no slide id it is the new object id; with a slide id it is a slide id from the second
	 * procedure.
	 */
	@Override
	public String mmObjectInsertNewRevWrapper(MultimediaObject multimediaObject)
	{

		final String userName = ContextUtil.getUsername();
		final String folderId = null;
		final String objectDesc = multimediaObject.getObjectDesc();
		final String blockType = null;
		final BigDecimal ownerGroup = ConversionUtils.toBigDecimal(multimediaObject.getOwnerGroup());
		final String objectReference = multimediaObject.getObjectReference();
		final String objectParams = null;
		final Blob binaryData = null;
		final Blob thumbnail = null;
		final String classification = multimediaObject.getClassification();
		final String category = null;
		final String status = multimediaObject.getStatus();
		final Blob image = null;
		final String externalPlm = multimediaObject.getExternalPlmNo();
		final String externalErp = multimediaObject.getExternalErpNo();
		final String bookmark = multimediaObject.getBookMark();
		// The previous revision's id is the object the procedure revises; it is bound at position
		// 3 and reused by the slide procedure.
		final String currentObjectId = multimediaObject.getPreviousRevisionObjectId();

		final String objectType = multimediaObject.getObjectType();
		final String format = null;

		final String specificSlideId = multimediaObject.getSlideId();
		final String slideStatus = null;

		// The parameter order differs from the insert procedure: the current object id comes
		// third, before the type and format. Indexes cannot be copied between the two callbacks.
		final String objectId = (String) getJdbcTemplate().execute("{call SFMFG.SFCORE_MM_OBJ_IMPORT_NEW_REV(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}",
				new CallableStatementCallback()
				{
					@Override
					public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
					{
						String objectId = null;
						cs.setString(1, userName);
						cs.setString(2, folderId);
						cs.setString(3, currentObjectId);

						cs.setString(4, objectType);
						cs.setString(5, format);
						cs.setString(6, objectDesc);
						cs.setString(7, blockType);
						cs.setBigDecimal(8, ownerGroup);
						cs.setString(9, objectReference);
						cs.setString(10, objectParams);
						// These are plain setBlob calls with null values, not LobCreator calls,
						// because no content is sent for a new revision.
						cs.setBlob(11, binaryData);
						cs.setBlob(12, thumbnail);
						cs.setString(13, classification);
						cs.setString(14, category);
						cs.setString(15, status);
						cs.setBlob(16, image);
						cs.setString(17, externalPlm);
						cs.setString(18, externalErp);
						cs.setString(19, bookmark);
						cs.registerOutParameter(20, Types.VARCHAR);
						cs.execute();

						objectId = cs.getString(20);

						return objectId;
					}
				});

		// The slide step runs only for a non-null, non-empty slide id. For example, an empty
		// string skips it, and the new object id is returned.
		if (StringUtils.isNotEmpty(specificSlideId))
		{
			final String newObjectId = objectId;

			// Passes the old object id, the new object id, the slide id and a null slide status,
			// and reads the resulting slide id from output 5.
			String newSlideId = (String) getJdbcTemplate().execute("{call SFMFG.SFCORE_MM_PUSH_FILE_CHANGE(?, ?, ?, ?, ?)}", new CallableStatementCallback()
			{
				@Override
				public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
				{
					String newSlideId = null;
					cs.setString(1, currentObjectId);
					cs.setString(2, newObjectId);
					cs.setString(3, specificSlideId);
					cs.setString(4, slideStatus);
					cs.registerOutParameter(5, Types.VARCHAR);
					cs.execute();

					newSlideId = cs.getString(5);

					return newSlideId;
				}
			});

			// When the procedure returns null or empty, the caller gets back the slide id it
			// supplied. For example, input "S1" with an empty result returns "S1".
			return StringUtils.defaultIfEmpty(newSlideId, specificSlideId);
		}

		return objectId;
	}

	/**
	 * Overwrites an existing object through a procedure with 20 inputs and no output. The object
	 * id is bound second, text data (a clob) is always null, and format and block type are always
	 * null. Binary data and the thumbnail are read from the argument into memory and bound as
	 * blobs, as in the insert.
	 */
	@Override
	public void updateMmObject(final MultimediaObject multimediaObject)
	{

		final String userName = ContextUtil.getUsername();
		final String objectId = multimediaObject.getObjectId();
		final String objectTag = multimediaObject.getObjectTag();
		final String objectRev = multimediaObject.getObjectRev();
		final String objectDesc = multimediaObject.getObjectDesc();
		final String blockType = null;
		final String format = null;
		final BigDecimal ownerGroup = ConversionUtils.toBigDecimal(multimediaObject.getOwnerGroup());
		final String objectReference = multimediaObject.getObjectReference();
		final String objectParams = null;
		final Clob textData = null;
		final byte[] binaryDataByteArray = blobToByteArray(multimediaObject.getBinaryData());
		final byte[] thumbnailByteArray = blobToByteArray(multimediaObject.getThumbnail());
		final String classification = multimediaObject.getClassification();
		final String category = null;
		final String status = multimediaObject.getStatus();
		final Blob image = null;
		final String externalPlm = multimediaObject.getExternalPlmNo();
		final String externalErp = multimediaObject.getExternalErpNo();
		final String externalIncompleteFlag = "N";

		getJdbcTemplate().execute("{call SFMFG.SFCORE_MM_OBJECT_UPDATE_ALL(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}", new CallableStatementCallback()
		{
			@Override
			public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
			{
				cs.setString(1, userName);
				cs.setString(2, objectId);
				cs.setString(3, objectTag);
				cs.setString(4, objectRev);
				cs.setString(5, objectDesc);
				cs.setString(6, blockType);
				cs.setString(7, format);
				cs.setBigDecimal(8, ownerGroup);
				cs.setString(9, objectReference);
				cs.setString(10, objectParams);
				cs.setClob(11, textData);
				lobHandler.getLobCreator().setBlobAsBytes(cs, 12, binaryDataByteArray);
				lobHandler.getLobCreator().setBlobAsBytes(cs, 13, thumbnailByteArray);
				cs.setString(14, classification);
				cs.setString(15, category);
				cs.setString(16, status);
				cs.setBlob(17, image);
				cs.setString(18, externalPlm);
				cs.setString(19, externalErp);
				// Position 20 always receives the literal "N", whatever the argument holds.
				cs.setString(20, "N");
				cs.execute();
				// The procedure has no output, so the callback's result is null and the method
				// returns nothing.
				return null;
			}
		});
	}

	/**
	 * A null argument does nothing. Otherwise every listed column of the row whose OBJECT_ID
	 * matches is set from the argument's getters, with no check of which values changed.
	 */
	@Override
	public void updateItemReferencedClassificationObject(ObjectClassification objectClassification)
	{
		if (objectClassification != null)
		{
			// The statement has 65 SET markers and 1 WHERE marker; the 66 addParameter calls below
			// must stay in exactly this column order, because values are bound by position.
			StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(" SFFND_OBJECT_CLASSIFICATION ").append("SET  ")
					.append("    FCF_OBJCLASS_VCH1 = ?, ").append("    FCF_OBJCLASS_VCH2 = ?, ").append("    FCF_OBJCLASS_VCH3 = ?, ")
					.append("    FCF_OBJCLASS_VCH4 = ?, ").append("    FCF_OBJCLASS_VCH5 = ?, ").append("    FCF_OBJCLASS_VCH6 = ?, ")
					.append("    FCF_OBJCLASS_VCH7 = ?, ").append("    FCF_OBJCLASS_VCH8 = ?, ").append("    FCF_OBJCLASS_VCH9 = ?, ")
					.append("    FCF_OBJCLASS_VCH10 = ?, ").append("    FCF_OBJCLASS_VCH11 = ?, ").append("    FCF_OBJCLASS_VCH12 = ?, ")
					.append("    FCF_OBJCLASS_VCH13 = ?, ").append("    FCF_OBJCLASS_VCH14 = ?, ").append("    FCF_OBJCLASS_VCH15 = ?, ")
					.append("    FCF_OBJCLASS_FLAG1 = ?, ").append("    FCF_OBJCLASS_FLAG2 = ?, ").append("    FCF_OBJCLASS_FLAG3 = ?, ")
					.append("    FCF_OBJCLASS_FLAG4 = ?, ").append("    FCF_OBJCLASS_FLAG5 = ?, ").append("    FCF_OBJCLASS_NUM1 = ?, ")
					.append("    FCF_OBJCLASS_NUM2 = ?, ").append("    FCF_OBJCLASS_NUM3 = ?, ").append("    FCF_OBJCLASS_NUM4 = ?, ")
					.append("    FCF_OBJCLASS_NUM5 = ?, ").append("    FCF_OBJCLASS_DATE1 = ?, ").append("    FCF_OBJCLASS_DATE2 = ?, ")
					.append("    FCF_OBJCLASS_DATE3 = ?, ").append("    FCF_OBJCLASS_DATE4 = ?, ").append("    FCF_OBJCLASS_DATE5 = ?, ")
					.append("    FCF_OBJCLASS_LVCH1 = ?, ").append("    FCF_OBJCLASS_LVCH2 = ?, ").append("    FCF_OBJCLASS_LVCH3 = ?, ")
					.append("    FCF_OBJCLASS_LVCH4 = ?, ").append("    FCF_OBJCLASS_LVCH5 = ?, ").append("    UCF_VCH1 = ?, ")
					.append("    UCF_VCH2 = ?, ").append("    UCF_VCH3 = ?, ").append("    UCF_VCH4 = ?, ").append("    UCF_VCH5 = ?, ")
					.append("    UCF_VCH6 = ?, ").append("    UCF_VCH7 = ?, ").append("    UCF_VCH8 = ?, ").append("    UCF_VCH9 = ?, ")
					.append("    UCF_VCH10 = ?, ").append("    UCF_VCH11 = ?, ").append("    UCF_VCH12 = ?, ").append("    UCF_VCH13 = ?, ")
					.append("    UCF_VCH14 = ?, ").append("    UCF_VCH15 = ?, ").append("    UCF_NUM1 = ?, ").append("    UCF_NUM2 = ?, ")
					.append("    UCF_NUM3 = ?, ").append("    UCF_NUM4 = ?, ").append("    UCF_NUM5 = ?, ").append("    UCF_DATE1 = ?, ")
					.append("    UCF_DATE2 = ?, ").append("    UCF_DATE3 = ?, ").append("    UCF_DATE4 = ?, ").append("    UCF_DATE5 = ?, ")
					.append("    UCF_FLAG1 = ?, ").append("    UCF_FLAG2 = ?, ").append("    UCF_FLAG3 = ?, ").append("    UCF_FLAG4 = ?, ")
					.append("    UCF_FLAG5 = ? ").append("WHERE ").append("    OBJECT_ID = ? ");

			ParameterHolder parameters = new ParameterHolder();
			// fields to update
			parameters.addParameter(objectClassification.getFcfObjclassVch1());
			parameters.addParameter(objectClassification.getFcfObjclassVch2());
			parameters.addParameter(objectClassification.getFcfObjclassVch3());
			parameters.addParameter(objectClassification.getFcfObjclassVch4());
			parameters.addParameter(objectClassification.getFcfObjclassVch5());
			parameters.addParameter(objectClassification.getFcfObjclassVch6());
			parameters.addParameter(objectClassification.getFcfObjclassVch7());
			parameters.addParameter(objectClassification.getFcfObjclassVch8());
			parameters.addParameter(objectClassification.getFcfObjclassVch9());
			parameters.addParameter(objectClassification.getFcfObjclassVch10());
			parameters.addParameter(objectClassification.getFcfObjclassVch11());
			parameters.addParameter(objectClassification.getFcfObjclassVch12());
			parameters.addParameter(objectClassification.getFcfObjclassVch13());
			parameters.addParameter(objectClassification.getFcfObjclassVch14());
			parameters.addParameter(objectClassification.getFcfObjclassVch15());
			// These five flags are read as Booleans: true gives "Y", false gives "N", and null
			// also gives "N". For example, a null flag 1 writes "N" to FCF_OBJCLASS_FLAG1.
			parameters.addParameter(objectClassification.getFcfObjclassFlag1() != null ? objectClassification.getFcfObjclassFlag1().booleanValue() ? "Y" : "N" : "N");
			parameters.addParameter(objectClassification.getFcfObjclassFlag2() != null ? objectClassification.getFcfObjclassFlag2().booleanValue() ? "Y" : "N" : "N");
			parameters.addParameter(objectClassification.getFcfObjclassFlag3() != null ? objectClassification.getFcfObjclassFlag3().booleanValue() ? "Y" : "N" : "N");
			parameters.addParameter(objectClassification.getFcfObjclassFlag4() != null ? objectClassification.getFcfObjclassFlag4().booleanValue() ? "Y" : "N" : "N");
			parameters.addParameter(objectClassification.getFcfObjclassFlag5() != null ? objectClassification.getFcfObjclassFlag5().booleanValue() ? "Y" : "N" : "N");
			parameters.addParameter(objectClassification.getFcfObjclassNum1());
			parameters.addParameter(objectClassification.getFcfObjclassNum2());
			parameters.addParameter(objectClassification.getFcfObjclassNum3());
			parameters.addParameter(objectClassification.getFcfObjclassNum4());
			parameters.addParameter(objectClassification.getFcfObjclassNum5());
			parameters.addParameter(objectClassification.getFcfObjclassDate1());
			parameters.addParameter(objectClassification.getFcfObjclassDate2());
			parameters.addParameter(objectClassification.getFcfObjclassDate3());
			parameters.addParameter(objectClassification.getFcfObjclassDate4());
			parameters.addParameter(objectClassification.getFcfObjclassDate5());
			parameters.addParameter(objectClassification.getFcfObjclassLvch1());
			parameters.addParameter(objectClassification.getFcfObjclassLvch2());
			parameters.addParameter(objectClassification.getFcfObjclassLvch3());
			parameters.addParameter(objectClassification.getFcfObjclassLvch4());
			parameters.addParameter(objectClassification.getFcfObjclassLvch5());
			parameters.addParameter(objectClassification.getUcfVch1());
			parameters.addParameter(objectClassification.getUcfVch2());
			parameters.addParameter(objectClassification.getUcfVch3());
			parameters.addParameter(objectClassification.getUcfVch4());
			parameters.addParameter(objectClassification.getUcfVch5());
			parameters.addParameter(objectClassification.getUcfVch6());
			parameters.addParameter(objectClassification.getUcfVch7());
			parameters.addParameter(objectClassification.getUcfVch8());
			parameters.addParameter(objectClassification.getUcfVch9());
			parameters.addParameter(objectClassification.getUcfVch10());
			parameters.addParameter(objectClassification.getUcfVch11());
			parameters.addParameter(objectClassification.getUcfVch12());
			parameters.addParameter(objectClassification.getUcfVch13());
			parameters.addParameter(objectClassification.getUcfVch14());
			parameters.addParameter(objectClassification.getUcfVch15());
			parameters.addParameter(objectClassification.getUcfNum1());
			parameters.addParameter(objectClassification.getUcfNum2());
			parameters.addParameter(objectClassification.getUcfNum3());
			parameters.addParameter(objectClassification.getUcfNum4());
			parameters.addParameter(objectClassification.getUcfNum5());
			parameters.addParameter(objectClassification.getUcfDate1());
			parameters.addParameter(objectClassification.getUcfDate2());
			parameters.addParameter(objectClassification.getUcfDate3());
			parameters.addParameter(objectClassification.getUcfDate4());
			parameters.addParameter(objectClassification.getUcfDate5());
			// Unlike the flags above, these flags are written as their toString form, so any
			// non-null value passes through unchanged and only null is replaced by "N".
			parameters.addParameter(objectClassification.getUcfFlag1() != null ? objectClassification.getUcfFlag1().toString() : "N");
			parameters.addParameter(objectClassification.getUcfFlag2() != null ? objectClassification.getUcfFlag2().toString() : "N");
			parameters.addParameter(objectClassification.getUcfFlag3() != null ? objectClassification.getUcfFlag3().toString() : "N");
			parameters.addParameter(objectClassification.getUcfFlag4() != null ? objectClassification.getUcfFlag4().toString() : "N");
			parameters.addParameter(objectClassification.getUcfFlag5() != null ? objectClassification.getUcfFlag5().toString() : "N");
			// where clause OBJECT_ID
			parameters.addParameter(objectClassification.getObjectId());

			// The result of the inherited update helper is discarded here, so a call that matches
			// no row goes unnoticed.
			this.update(updateSql.toString(), parameters);
		}
	}

	/**
	 * Finds rows with the given tag, type and version and returns the first as a column map, or an
	 * empty HashMap when none match. Because the sort casts OBJECT_REV to an integer, revisions
	 * "2" and "10" sort with "10" first, while a text sort would put "2" first. So the first row
	 * holds the highest numeric revision.
	 */
	@Override
	public Map selectMaxMMObjectRevisionAndObjectId(String objectTag, String objectType, String objectVer)
	{
		Map result = new HashMap();

		StringBuffer selectSql = new StringBuffer().append("SELECT OBJECT_ID,  ").append("  \t   OBJECT_REV, ").append("       EXTERNAL_INCOMPLETE_FLAG ")
				.append(" FROM SFCORE_MM_OBJECT O ").append("  WHERE O.OBJECT_TAG = ? ").append(" \tAND O.OBJECT_TYPE = ? ").append(" \tAND O.OBJECT_VER =  ? ")
				.append("\tORDER BY CAST(O.OBJECT_REV AS INTEGER) DESC ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectTag);
		params.addParameter(objectType);
		params.addParameter(objectVer);

		List list = queryForList(selectSql.toString(), params);
		if (list != null && !list.isEmpty())
		{
			// Only the first row is kept; lower revisions are ignored.
			result = (Map) list.get(0);
		}
		return result;
	}

	@Override
	public String getNextStringSequence()
	{
		// Each call advances the injected incrementer, so repeated calls return different values.
		return soluminaSequence.nextStringValue();
	}

	public DataFieldMaxValueIncrementer getSoluminaSequence()
	{
		return soluminaSequence;
	}

	/**
	 * Injection point for the incrementer behind getNextStringSequence.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence)
	{
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Must be called before mmObjectInsertWrapper or updateMmObject, which read this field.
	 */
	public void setLobHandler(LobHandler lobHandler)
	{
		this.lobHandler = lobHandler;
	}

	/**
	 * Updates ten columns on the 3D model object view for one OBJECT_ID and returns the inherited
	 * update helper's result. The ten SET markers come first and the object id last, matching the
	 * order of the addParameter calls.
	 */
	@Override
	public int updateThreeDModelObject(ThreeDModel threeDModel)
	{
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_3DMODEL_OBJECTS_V ").append("SET  ").append("    PART_NO = ?, ")
				.append("    PART_CHG = ?, ").append("    ENGINEERING_REV = ?, ").append("    PROGRAM = ?, ").append("    MODEL = ?, ")
				.append("    ITEM_TYPE = ?, ").append("    ITEM_SUBTYPE = ?, ").append("    OPER_NO = ?, ").append("    LOCATION = ?, ")
				.append("    CUSTOMER = ? ").append("WHERE ").append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// fields to update
		parameters.addParameter(threeDModel.getPartNumber());
		parameters.addParameter(threeDModel.getPartChange());
		parameters.addParameter(threeDModel.getEngineeringRevision());
		parameters.addParameter(threeDModel.getProgram());
		parameters.addParameter(threeDModel.getModel());
		parameters.addParameter(threeDModel.getItemType());
		parameters.addParameter(threeDModel.getItemSubtype());
		parameters.addParameter(threeDModel.getOperationNumber());
		parameters.addParameter(threeDModel.getWorkLocation());
		parameters.addParameter(threeDModel.getCustomerId());
		// where clause OBJECT_ID
		parameters.addParameter(threeDModel.getObjectId());

		return this.update(updateSql.toString(), parameters);
	}

	/**
	 * Counts the security-group records whose composite id matches all four values, and reports
	 * true when the count is above zero. The "id." prefixes address fields of the mapped class's
	 * id, so a renamed id field would break these paths.
	 */
	@Override
	public boolean selectMMSecurityGroupExists(String objectTag, String objectRev, String objectType, String securityGroup)
	{
		boolean exists = false;

		ObjectQuery q = new ObjectQuery(MmObjectSecGrp.class);
		q.add(q.eq("id.objectTag", objectTag));
		q.add(q.eq("id.objectRev", objectRev));
		q.add(q.eq("id.objectType", objectType));
		q.add(q.eq("id.securityGroup", securityGroup));
		exists = dao.selectCount(q) > 0;

		return exists;
	}
	
	/**
	 * Reads INTERNAL_FLAG for one object type through the inherited single-string query helper;
	 * what it yields for an unknown type depends on that helper.
	 */
	@Override
	public String selectInternalFlag(String objectType) {
	
		StringBuilder selectSql = new StringBuilder().append("SELECT INTERNAL_FLAG ").append("  FROM SFCORE_OBJECT_TYPE_DEF ")
				.append(" WHERE OBJECT_TYPE = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectType);
		return queryForString(selectSql.toString(), params);    
	}
	
	/**
	 * Returns the first object with this id whose status is "COMPLETE", or null otherwise. A null
	 * result can therefore mean either a missing id or an object in another status.
	 */
	public MmObject selectMMObjectInfo(String objectId) 
	{
		ObjectQuery q = new ObjectQuery(MmObject.class);
		q.add(q.eq("objectId", objectId));
		q.add(q.eq("status", "COMPLETE"));

		List<MmObject> list = dao.select(q);
	
		// The size check assumes the DAO returns a list and not null.
		if(list.size()> 0 )
		{
			return list.get(0);
		}	
		
		return null;
		
	}

	/**
	 * Injection point for the DAO used by the security-group check and selectMMObjectInfo.
	 */
	public void setDao(DAO dao)
	{
		this.dao = dao;
	}
}
