/*
 * Declares a lookup contract that maps a user name to a list of privilege strings.
 */
package com.alvotor.solumina.api.service;

import java.util.ArrayList;

public interface IAuthorizationService {

    ArrayList<String> getUserPrivileges(String userName);

}
