package com.alvotor.solumina.sfcore.dao;

import java.util.List;
import java.util.Map;

/**
 * The database connections (sessions) of the users: one row per connection in
 * SFCORE_CONNECTION_DESC, its parameters in SFCORE_CONNECTION_PARAMS and the license types it
 * holds in SFCORE_CONNECTION_DETAILS.
 */
public interface IConnectionDao {

	/**
	 * Records a new connection; its login time and heartbeat are the database's current time.
	 */
	public void insertConnection(String connectionId, String sessionId, String userId, String connectionType, String ipAddress,
			String applicationIniId, String applicationVersion, String mtNodeId);

	/**
	 * The connection's row (CONNECTION_ID, SESSION_ID, USERID, CONNECTION_TYPE, IPADDRESS, APPINIID,
	 * APPVER, MT_NODE_ID, LOGIN_TIME, HEARTBEAT_TIMESTAMP), or null when there is none.
	 */
	public Map<String, Object> selectConnection(String connectionId);

	/**
	 * The ids of the connections opened under the session (SESSION_ID).
	 */
	public List<String> selectSessionConnectionIds(String sessionId);

	/**
	 * The ids of the connections opened through the middle-tier node.
	 */
	public List<String> selectNodeConnectionIds(String mtNodeId);

	/**
	 * Sets the heartbeat of the connection to the database's current time.
	 *
	 * @return the number of connections updated, 0 when the connection is gone
	 */
	public int updateHeartbeat(String connectionId);

	/**
	 * Stores a parameter of the connection, replacing its earlier value.
	 */
	public void setConnectionParam(String userId, String connectionId, String paramName, String paramValue);

	/**
	 * The value of a parameter of the connection, or null when it is not set.
	 */
	public String selectConnectionParam(String connectionId, String paramName);

	/**
	 * Records that the connection holds a license of the type.
	 */
	public void insertConnectionLicense(String connectionId, String licenseType, String userId);

	/**
	 * The license types the connection holds.
	 */
	public List<String> selectConnectionLicenses(String connectionId);

	/**
	 * Removes the connection with its parameters and licenses.
	 *
	 * @return the number of connection rows removed
	 */
	public int deleteConnection(String connectionId);

	/**
	 * The names of the database schemas owning objects of the kind: "PACKAGE", "FUNCTION",
	 * "PROCEDURE", "TABLE" or "TYPE", read from the database's metadata. One map per owner, the
	 * name under the key OWNER.
	 */
	public List<Map<String, Object>> selectObjectOwners(String objectKind);
}
