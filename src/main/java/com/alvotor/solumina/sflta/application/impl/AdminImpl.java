package com.alvotor.solumina.sflta.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.ILicenseInfo;
import com.alvotor.solumina.sflta.application.IAdmin;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposes LTA licensing and default values as single-entry maps keyed by the names the caller
 * expects.
 */
public class AdminImpl implements IAdmin {

    private ILicenseInfo licenseInfo = null;
        

    /**
     * The execQueryLtaEnabledFlag method is used to retrieve whether LTA is enabled
     *
     * @return Map
     */
    public Map execQueryLtaEnabledFlag() {

        final HashMap returnMap = new HashMap();
        // Reports "Y"/"N" from the application-level license check, which is a different call from
        // isLtaEnabled below.
        if (this.licenseInfo.isApplicationLtaEnabled()) {
            returnMap.put("LTA_ENABLED_FLAG", "Y");
        } else {
            returnMap.put("LTA_ENABLED_FLAG", "N");
        }

        return returnMap;

    }


/**
 * The execQueryDefaulLtaSendFlag method is used to retrieve the default LTA send 
 * flag
 * @return Map
 */
    public Map execQueryDefaulLtaSendFlag() {

        final HashMap returnMap = new HashMap();
        // Defaults to "Y" only when LTA is licensed and the user's context also has the send-LTA
        // system flag. Otherwise it defaults to "N".
        if (this.licenseInfo.isLtaEnabled()) {
            boolean ltaSystemFlag = false;
            ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
            if (ltaSystemFlag) {
                returnMap.put("DEFAULT_VALUE", "Y");
            } else {
                returnMap.put("DEFAULT_VALUE", "N");
            }
        } else {
            returnMap.put("DEFAULT_VALUE", "N");
        }

        return returnMap;

    }
    
/**
 * The execQueryDefaulLtaSend method is used to retrieve the default LTA send
 * value
 * @return Map
 */
    public Map execQueryDefaulLtaSend() {
        
        final HashMap returnMap = new HashMap();
        if  (this.licenseInfo.isApplicationLtaEnabled()) {
            returnMap.put("DEFAULT_VALUE", "NO CHANGE");
        } else {
            // The key is present with a null value, not left out.
            returnMap.put("DEFAULT_VALUE", null);
        }

        return returnMap;

    }

    /**
     * Set the License Info object
     *
     * @param info ILicenseInfo
     */    
      public void setLicenseInfo(final ILicenseInfo info) {
        this.licenseInfo = info;
    }
    
}
