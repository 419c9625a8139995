/*
 * Reads per-license-type named-user limits and counts through namedUserDao, warns when a type's
 * usage reaches 95% of its limit, and emails system administrators when a license type is
 * unavailable. Each public method re-reads the rows from selectNamedUserInfo(); no counts are
 * cached between calls. The email path has two steps: sendLicenseUnavailabilityEmailAsync hands a
 * callback naming sendEmail and the license type to the asynchronous transaction service, which is
 * expected to run sendEmail later. namedUserDao and message come through setters and must be set
 * before any method runs; mailService is filled through @Reference.
 */
package com.alvotor.solumina.concurrent.user.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransactionCallback;
import com.alvotor.common.util.ClassUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.alert.mail.MailService;
import com.alvotor.solumina.concurrent.user.LicenseType;
import com.alvotor.solumina.concurrent.user.NamedUserService;
import com.alvotor.solumina.concurrent.user.dao.NamedUserDao;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NamedUserServiceImpl implements NamedUserService {
    
    private static final Log logger = LogFactory.getLog(NamedUserServiceImpl.class);
    
    private NamedUserDao namedUserDao = null;

    private IMessage message;

    @Reference
    private MailService mailService;

    @Override
    public Map<String, Integer> getMaxNumberOfPermittedNamedUsersWithAllTypes() {
        
        Map<String, Integer> maxNamedUserCountMap = new HashMap<String, Integer>();
        List<LicenseType> maxNamedUserCountList = namedUserDao.selectNamedUserInfo();

        for (LicenseType licenseType : maxNamedUserCountList) {
            // If two rows share a license type, the later row's count replaces the earlier one in
            // the map.
            maxNamedUserCountMap.put(licenseType.getLicenseType(), licenseType.getPermittedNamedUserCount());
        }
        
        return maxNamedUserCountMap;
    }

    @Override
    public Map<String, Integer> getNumberOfCurrentNamedUsersWithAllTypes() {

        Map<String, Integer> currentNamedUserCountMap = new HashMap<String, Integer>();
        List<LicenseType> concurrentNamedUserCountList = namedUserDao.selectNamedUserInfo();

        for (LicenseType licenseType : concurrentNamedUserCountList) {
            currentNamedUserCountMap.put(licenseType.getLicenseType(), licenseType.getCurrentNamedUserCount());
        }
        
        return currentNamedUserCountMap;
    }

    /**
     * Looks up the row for the given type and shows a warning only for the three known type names;
     * any other type name shows nothing.
     */
    public void showMessageWhenLicenseLimitExceeds(String licenseType) {

        List<LicenseType> maxNamedUserCountList = namedUserDao.selectNamedUserInfo();

        for (LicenseType maxNamedUserCountLicenseType : maxNamedUserCountList) {
            if (SoluminaUtils.stringEquals(maxNamedUserCountLicenseType.getLicenseType(), licenseType)) {
                Number maxNamedUsers = maxNamedUserCountLicenseType.getPermittedNamedUserCount();
                Number currentNamedUsers = maxNamedUserCountLicenseType.getCurrentNamedUserCount();

                // Example: a limit of 100 gives a threshold of 95.0, so 95 current users triggers
                // the warning and 94 does not. A limit of 0 warns at any count, since 0 >= 0.
                if (currentNamedUsers.doubleValue() >= (maxNamedUsers.doubleValue() * 0.95)) {
                    if (SoluminaUtils.stringEquals(licenseType, "FULL USER")) {
                        message.showMessage("MFI_3D165F60D7A74EE8B711E515846C9146", Integer.toString(95));
                    }
                    else if (SoluminaUtils.stringEquals(licenseType, "MACHINE USER")) {
                        message.showMessage("MFI_33E19E116425409EA164494F6F04F548", Integer.toString(95));
                    }
                    else if (SoluminaUtils.stringEquals(licenseType, "SUPPLIER USER")) {
                        message.showMessage("MFI_05963BF45DA0435F84DAB1C4698EECEE", Integer.toString(95));
                    }
                }

            }
        }
        
    }

    public void sendLicenseUnavailabilityEmailAsync(String licenseType) {

        // getClass() returns the runtime class, so a subclass's sendEmail is the method looked up
        // and named in the callback.
        Class<?> targetClass = this.getClass();
        Object[] args = { licenseType };

        AsynchronousTransactionCallback c;
        try {
            
            // The lookup matches on both the name and a single parameter, which must agree with
            // the one-element args array below.
            Method method = ClassUtils.findMethod(targetClass, "sendEmail", 1);

            // The callback carries the method name and args rather than the Method object, so the
            // call is resolved again when the job runs.
            c = new AsynchronousTransactionCallback("License Unavailability Email", targetClass, method.getName(), args);
            SoluminaServiceLocator.getAsynchronousTransactionService().execute(c);

        }
        catch (Exception e) {
            // Failures are only logged, so the caller never learns that no email was queued.
            logger.error("License unavailability email sending failed: " + e.getMessage());
        }

    }

    public void sendEmail(String licenseType) {
        
        List<Map<String, String>> emailAddressList = namedUserDao.selectEmailAddressesOfUsersWithGivenRole("SF$SYSTEM_ADMINISTRATION");
        
        // With no administrators found, nothing is sent and nothing is logged.
        if (emailAddressList.size() > 0) {
            Iterator<Map<String, String>> emailAddressListIterator = emailAddressList.iterator();

            while (emailAddressListIterator.hasNext()) {
                // The body is rebuilt for each recipient. For an unrecognized license type it
                // stays empty, and the email is still sent with an empty body.
                String text = new String();

                if (SoluminaUtils.stringEquals(licenseType, "FULL USER")) {
                    text = message.buildMessage("", "MFI_BE0EF72AB15D4928B5ED7AE0965AB074");
                }
                else if (SoluminaUtils.stringEquals(licenseType, "MACHINE USER")) {
                    text = message.buildMessage("", "MFI_1F2B9872D48D4BC7AA58FD0AE79A4441");
                }
                else if (SoluminaUtils.stringEquals(licenseType, "SUPPLIER USER")) {
                    text = message.buildMessage("", "MFI_9392396E5DB14B92A29B4F6B8D24AC82");
                }

                // next() is called once per pass, so each row is read exactly once, after its text
                // is built.
                String to = emailAddressListIterator.next().get("EMAIL_ADDRESS");

                try {
                    mailService.sendEmail(to, "Solumina License Limit Reached", text, "text/plain");
                }
                catch (Exception e) {
                    // Invalid addresses are told apart only by the exception message text. Either
                    // way the loop moves on to the next recipient.
                    if (e.getMessage() != null && e.getMessage().contains("Invalid Address")) {
                        logger.error("Invalid Email Address : " + to);
                        continue;
                    }

                    logger.error("Email sending failed to : " + to);
                }
                
            }
            
        }
        
    }

    public NamedUserDao getNamedUserDao() {
        return namedUserDao;
    }

    public void setNamedUserDao(NamedUserDao namedUserDao) {
        this.namedUserDao = namedUserDao;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

}
