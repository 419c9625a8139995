/*
 * Declares lookups for a user's details for a given language and offset, the user's role names,
 * and the user's skills.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.SoluminaUserDetailResponseModel;

import java.util.List;
import java.util.Map;

public interface IUserService {

    SoluminaUserDetailResponseModel getUserDetails(String userId, String language, Long offSet);

    List<String> getUserRoles(String userId);

    Map<String, Object> getUserSkills(String userId);
}
