/*
 * Handles a user session: login and logout, version and release lookups, flags, owner and
 * privilege lists, session context, date and time masks, login lock checks, and recording of
 * logins and login attempts. The version and release methods fill OutputParameter arguments
 * instead of returning values. Callers must create the holders, pass them in and read them after
 * the call.
 */
package com.alvotor.solumina.sfcore.application;

import com.alvotor.common.OutputParameter;

import java.util.List;
import java.util.Map;

public interface ILogin {


    public void getFoundationVersion(final OutputParameter versionNumber,final OutputParameter patchName);

    public void getRelease(final OutputParameter version);

    /**
     * The nine-argument overload adds loginType after the same eight Strings in the same order.
     */
    public String loginUser(final String userId,final String password,final String systemId,final String productId,final String prodLine,final String userProcess,final String machine,final String groupId);

    public String loginUser(final String userId,
    						final String password,
    						final String systemId,
    						final String productId,
    						final String prodLine,
    						final String userProcess,
    						final String machine,
    						final String groupId,
    						final String loginType
    						);

    public void logoutUser(final String groupId);

    /**
     * Flags come back as a raw Map, and the two-argument form adds a flag group to the lookup.
     */
    public Map getFlag(final String flagId);

    public Map getFlag(final String flagId,final String flagGroup);

    public void setFlag(final String flagId);

    public void setFlag(final String flagId,final String flagValue);

    public List getUserAppRolePrivs();

    public List getPackageOwners();

    public List getFunctionOwners();

    public List getStoredProcedureOwners();

    public List getTableOwners();

    public List getObjectTypeOwners();

    /**
     * The three-argument setUp adds a process id and a process description to bypassOnError.
     */
    public void setUp(boolean bypassOnError);


	public void setUp(boolean bypassOnError, String processId, String processDesc);

    public void setFlag();

    public void clearSessionContext();

    public void setSessionContext();

    public void logout();

    public void logout(final String processId, final String groupId);

    public String getDateMaskNoTime();

    public String getDateMask();

    public String getTimeMask();

    public String getX();

    public void getFrameworkVersion( final OutputParameter version, final OutputParameter patchName);

    public void getMiddleTierVersion(final OutputParameter version, final OutputParameter patchName);

    public void getRevision(final OutputParameter revision);

    public void processRawGUIEventData();

    public void userLoginLockCheck(final String userId);

    public void unlockUser(final String userId);

    public void saveLogin(final String userId, final String ipAddr);

    /**
     * systemDate arrives as a String rather than a Date, and saveLoginAttempt also passes
     * loopcount as a String, so any parsing is left to the implementation.
     */
    public void saveLogin(final String userId, final String ipAddr, final String machine, final String systemDate, final String browserId, final String loginType);

    public void saveLoginAttempt( final String userId, final String ipAddr, final String machine, final String systemDate, final String loopcount, final String browserId, final String loginType );

    /**
     * bypassDBLogin and nodeId are plain settable properties on the login object.
     */
    public boolean  isBypassDBLogin();

    public void  setBypassDBLogin(boolean bypassDBLogin);

    public String getNodeId();

    public void setNodeId(String nodeId);


}
