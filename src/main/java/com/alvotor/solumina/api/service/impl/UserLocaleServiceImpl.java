/*
 * Reads and writes a user's locale settings and their company, keeping three copies of the locale
 * settings in step: database rows per parameter, the client session parameter string, and the API
 * context cached under the current session id. Saving writes each parameter row first, then pushes
 * the whole set into the session and cache. Reading returns stored rows when any exist; otherwise
 * it copies the default-flagged formats of a matching locale (falling back to en-US) into the
 * database. Every read or save ends in setUserSessionParameters, with a transaction offset
 * appended whenever the model carries a client offset.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.security.context.ApiContext;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IUserLocaleDao;
import com.alvotor.solumina.api.model.CompanyModel;
import com.alvotor.solumina.api.model.UserLocaleModel;
import com.alvotor.solumina.api.service.ILocaleService;
import com.alvotor.solumina.api.service.IUserLocaleService;
import com.alvotor.solumina.cache.repo.IApiCacheRepo;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.domain.CompanyDef;
import com.alvotor.solumina.sffnd.domain.User;
import com.alvotor.solumina.sffnd.domain.UserLocaleSettings;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class UserLocaleServiceImpl implements IUserLocaleService {

    @Autowired
    private IUserLocaleDao userLocaleDao;

    @Autowired
    private IParameters parameters;

    @Autowired
    private ILocaleService localService;

    @Autowired
    IMessage message;

    @Autowired
    private IApiCacheRepo apiCacheRepo;

    /**
     * Gets the user company details
     */
    @Override
    public CompanyModel getUserCompanyDetails(String userId) {
        // Returns an empty CompanyModel when the user has no work location or the company name
        // equals "N/A" in any letter case; otherwise it is built from the company definition.
        User user = userLocaleDao.getUserDetails(userId);
        CompanyModel userCompanyModel = new CompanyModel();
        if (user.getWorkLocation() != null) {
            CompanyDef company = userLocaleDao.getCompanyDetails(user.getWorkLocation().getCompanyId());
            if (!StringUtils.equalsIgnoreCase(company.getCompany(), "N/A")) {
                userCompanyModel = CompanyModel.fromCompanyToModel(company);
            }
        }
        return userCompanyModel;
    }

    /**
     * Saves user locale settings in database/Session parameters/API context cache
     */
    @Override
    public void saveUserLocaleSettings(UserLocaleModel userLocaleModel) {
        // Both database failures and the session update sit in one try, so a data integrity
        // violation on any row is turned into a raised message and the session is not updated.
        try {
            LinkedHashMap<String, Object> map = userLocaleModel.getLocaleParameter();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // An empty TimeAMString or TimePMString removes the stored row instead of saving a
                // blank; other keys are saved even when empty. Values are cast to String, so
                // non-string values in the map would fail here.
                if ((StringUtils.equals(entry.getKey(), "TimeAMString") && StringUtils.isEmpty((String) entry.getValue()))
                        || (StringUtils.equals(entry.getKey(), "TimePMString") && StringUtils.isEmpty((String) entry.getValue()))) {
                    userLocaleDao.deleteUserLocaleParams(userLocaleModel.getUserId(), entry.getKey());
                } else {
                    userLocaleDao.saveUserLocaleParams(userLocaleModel, entry.getKey(), (String) entry.getValue());
                }
            }
            //save user session parameters
            setUserSessionParameters(userLocaleModel);
        } catch (DataIntegrityViolationException e) {
            message.raiseError("MFI_0E23C64DA76B41BAADEEBA8F5529BC88");
        }
    }

    /**
     * setting session parameters by iterating the locale parameters passed
     */
    private void setUserSessionParameters(UserLocaleModel userLocaleModel) {
        // Each entry becomes one "@key=value" line joined by newlines, in map order; a null value
        // is written as the text "null" by string concatenation.
        String parameterString = userLocaleModel.getLocaleParameter().entrySet().stream()
                .map(entry -> "@" + entry.getKey() + "=" + entry.getValue()).collect(Collectors.joining("\n"));
        parameterString = setTransactionOffSet(userLocaleModel, parameterString);
        parameters.setClientSessionParameters(parameterString);
        // The cached ApiContext is keyed by the current session id; if none is cached yet, one is
        // built from the user context, so the save always leaves an entry for this session.
        if (apiCacheRepo != null) {
            String tokenId = ThreadContext.getInstance().getSessionId();
            ApiContext apiCtx = apiCacheRepo.getCachedApiContext(tokenId);
            if (apiCtx == null) {
                apiCtx = SoluminaContextHolder.getUserContext().buildApiContext();
            }
            // The locale params are read back from the user context after
            // setClientSessionParameters has run, so this step must stay after that call.
            apiCtx.setUserLocaleParams(SoluminaContextHolder.getUserContext().getUserLocaleParams());
            apiCacheRepo.saveApiContext(tokenId, apiCtx); // update current ApiContext
        }
    }

    /**
     * If an offset is set on the locale model, appends a separate parameter for the TransactionOffset
     */
    private String setTransactionOffSet(UserLocaleModel userLocaleModel, String parameterString) {
        // Nothing is appended when the model has no offset. Example: "@DecimalSeparator=." with
        // offset 300 on a UTC+1 server becomes
        // "@DecimalSeparator=.\n@TZI_TransactionOffset=-240\n".
        if (userLocaleModel.getOffSet() != null) {
            long transactionOffSet = getOffSet(userLocaleModel);
            parameterString = new StringBuilder().append(parameterString).append("\n")
                    .append("@TZI_TransactionOffset").append("=").append(transactionOffSet).append("\n")
                    .toString();
        }
        return parameterString;
    }

    /**
     * Calculates and returns the TransactionOffSet (user timezone offset v/s server timezone)
     */
    private long getOffSet(UserLocaleModel userLocaleModel) {
        TimeZone serverTZ = TimeZone.getDefault();
        // The server's offset is taken at the current instant, so daylight saving is included;
        // milliseconds are divided down to whole minutes.
        long serverTimeInMinutes = serverTZ.getOffset(new Date().getTime()) / 1000 / 60;
        long transactionOffSet = 0;
        // Result is server minutes minus the client's offset; e.g. server +60 and client 300 gives
        // -240. The client offset is unboxed from a Long.
        transactionOffSet = serverTimeInMinutes - userLocaleModel.getOffSet();
        return transactionOffSet;
    }

    /**
     * Gets user locale details from database.
     * 
     * If not found, builds them from the locale matching the language (falling back to en-US)
     * and adds them in the database.
     */
    @Override
    public UserLocaleModel getUserLocaleSettings(String userId, String language, Long offSet) {
        List<UserLocaleSettings> userLocaleParams = userLocaleDao.getUserLocaleParams(userId);
        UserLocaleModel userLocaleModel = null;
        // Stored rows win; defaults are only looked up and persisted when the user has no rows at
        // all.
        if (userLocaleParams.size() > 0) {
            userLocaleModel = buildUserLocaleModelFromUserLocaleParams(userLocaleParams);
        } else {
            boolean isLocaleFound = false;
            UserLocaleModel userLocaleModel1 = new UserLocaleModel();
            List<Map<String, Object>> localeList = localService.getLocaleDetails();
            // The first call passes false, so the en-US retry only runs when no locale has the
            // requested language code; the fallback's result is not checked.
            isLocaleFound = insertUserLocaleBasedOnLangauge(language, isLocaleFound, userLocaleModel1, localeList);
            if (!isLocaleFound) {
                insertUserLocaleBasedOnLangauge("en-US", isLocaleFound, userLocaleModel1, localeList);
            }
            userLocaleModel = userLocaleModel1;
        }
        // The offset is never stored in the database; it is set on each read and only affects the
        // session string built next.
        userLocaleModel.setOffSet(offSet);
        // Reading settings also refreshes the session parameters and cached API context, not just
        // the returned model.
        setUserSessionParameters(userLocaleModel);
        return userLocaleModel;
    }

    /**
     * Inserts user locale based on language passed
     */
    private boolean insertUserLocaleBasedOnLangauge(String language, boolean isLocaleFound, UserLocaleModel userLocaleModel1, List<Map<String, Object>> localeList) {
        // The whole list is scanned without stopping, so a later locale with the same code
        // replaces the model's map and saves its rows again.
        for (int i = 0; i < localeList.size(); i++) {
            Map<String, Object> localeMap = localeList.get(i);
            if (language.equalsIgnoreCase((String) localeMap.get("LanguageCode"))) {
                // The user id comes from the security context, not from the userId the caller
                // passed to getUserLocaleSettings.
                userLocaleModel1.setUserId(ContextUtil.getUsername());
                LinkedHashMap<String, Object> userLocaleMap = new LinkedHashMap<>();
                userLocaleMap.put("DecimalSeparator", (String) localeMap.get("DecimalSeparator"));
                userLocaleMap.put("ThousandSeparator", (String) localeMap.get("ThousandSeparator"));
                userLocaleMap.put("ListSeparator", (String) localeMap.get("ListSeparator"));
                userLocaleMap.put("TimeAMString", (String) localeMap.get("TimeAMString"));
                userLocaleMap.put("TimePMString", (String) localeMap.get("TimePMString"));
                userLocaleMap.put("LocaleName", (String) localeMap.get("LocaleName"));
                userLocaleMap.put("LocaleExt", (String) localeMap.get("LocaleExt"));
                userLocaleMap.put("LanguageName", (String) localeMap.get("LanguageName"));
                userLocaleMap.put("LanguageExt", (String) localeMap.get("LanguageExt"));
                userLocaleMap.put("LanguageCode", (String) localeMap.get("LanguageCode"));
                userLocaleMap.put("NumberDigitGrouping", (String) localeMap.get("NumberDigitGrouping"));
                userLocaleMap.put("Currency", (String) localeMap.get("Currency"));
                List<Map<String, Object>> dateFormatList = (List<Map<String, Object>>) localeMap.get("DateFormat");
                // Takes the first date format whose "Default" flag is true; its short format and
                // separator fill the matching keys.
                Map<String, Object> finalDateFormatMap = dateFormatList.stream().filter(map -> (Boolean) map.get("Default"))
                        .findFirst().map(map -> map).get();
                userLocaleMap.put("ShortDateFormat", (String) finalDateFormatMap.get("ShortDateFormat"));
                userLocaleMap.put("DateSeparator", (String) finalDateFormatMap.get("DateSeparator"));
                List<Map<String, Object>> timeFormatList = (List<Map<String, Object>>) localeMap.get("TimeFormat");
                Map<String, Object> finalTimeFormatMap = timeFormatList.stream().filter(map -> (Boolean) map.get("Default"))
                        .findFirst().map(map -> map).get();
                userLocaleMap.put("LongTimeFormat", (String) finalTimeFormatMap.get("LongTimeFormat"));
                userLocaleMap.put("ShortTimeFormat", (String) finalTimeFormatMap.get("ShortTimeFormat"));
                userLocaleMap.put("TimeSeparator", (String) finalTimeFormatMap.get("TimeSeparator"));
                userLocaleModel1.setLocaleParameter(userLocaleMap);
                for (Map.Entry<String, Object> entry : userLocaleMap.entrySet()) {
                    // Every copied key, including empty or null ones, is written as its own row,
                    // unlike saveUserLocaleSettings which deletes empty AM/PM strings.
                    userLocaleDao.saveUserLocaleParams(userLocaleModel1, entry.getKey(), (String) entry.getValue());
                }
                isLocaleFound = true;
            }
        }
        return isLocaleFound;
    }

    /**
     * Builds user locale model using User locale params :: Returns user
     * Locale model
     * 
     * 
     * @param userLocaleParams
     * 
     * 
     * @return UserLocaleModel
     */

    private UserLocaleModel buildUserLocaleModelFromUserLocaleParams(List<UserLocaleSettings> userLocaleParams) {
        try {
            UserLocaleModel userLocaleModel = new UserLocaleModel();
            // The caller guarantees a non-empty list; the user id is taken from the first row.
            userLocaleModel.setUserId(userLocaleParams.get(0).getId().getUserId());
            Function<UserLocaleSettings, String> keyMapper = userLocaleParam -> userLocaleParam.getId().getParameterName();
            Function<UserLocaleSettings, Object> valueMapper = userLocaleParam -> userLocaleParam.getParameterValue();
            userLocaleModel
                    .setLocaleParameter(userLocaleParams.stream()
                            .collect(Collectors.toMap(keyMapper, valueMapper, (x, y) -> y, LinkedHashMap::new)));
            return userLocaleModel;
        } catch (Exception e) {
            // Any failure while mapping rows raises a message; the null after it is returned only
            // if raiseError returns normally.
            message.raiseError("MFI_374C3C0EAD924589A8C4E1E293D96100");
        }
        return null;
    }

}
