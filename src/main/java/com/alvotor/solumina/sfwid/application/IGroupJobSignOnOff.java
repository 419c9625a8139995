/*
 * Declares a combined sign-on/off call with two status arguments, a lookup returning a
 * String-keyed map, and a void second-user validation.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IGroupJobSignOnOff {

    void groupJobSignOnOff( String groupJobNo, String userId, String category, String compFactory, String status, String status2 );

    Map<String, Object> selectGroupJobSignOnOffInfo( String groupJobNo, String instructioncode );

    void groupJobValidateIfNotSigonOnOrSignOnForSecondUser( String groupJobNo, String secondLoginUser );

}
