/*
 * Raises, shows and builds messages from an error code plus up to five string parameters, stores
 * user messages with up to four tokens, and records user events. raiseError, showMessage and
 * raiseBISError return nothing, while buildMessage, buildUnformattedMessage and getMessage return
 * text. The overloads differ only in how many parameters they take, so the number of arguments a
 * caller passes selects the method at compile time.
 */
package com.alvotor.solumina.sfcore.application;

import com.alvotor.common.sql.Event;

import java.util.List;

public interface IMessage {

    public void insertMessage(String l__EventTag);

    public void addUserEvent(Event newEvent);

    /**
     * The raiseError overloads take zero to five parameters. The four-parameter form is declared
     * near the end of the interface, beside getMessage.
     */
    public void raiseError(final String errorCode);

    public void raiseError(final String errorCode, final String errorParm1);

    public void raiseError(final String errorCode, final String errorParm1, final String errorParm2);

    public void raiseError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4);

    public void raiseError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4, final String errorParm5);

    public void showMessage(final String errorCode);

    public void showMessage(final String errorCode, final String errorParm1);

    public void showMessage(final String errorCode, final String errorParm1, final String errorParm2);

    public void showMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3);

    public void showMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4);

    public void showMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4, final String errorParm5);

    /**
     * Every buildMessage overload takes at least errorParm1, while getMessage takes the code
     * alone.
     */
    public String buildMessage(final String errorCode, final String errorParm1);

    public String buildMessage(final String errorCode, final String errorParm1, final String errorParm2);

    public String buildMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3);

    public String buildMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4);

    public String buildMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4, final String errorParm5);

    /**
     * The array forms here, in raiseBISError and in the last buildUnformattedMessage each sit
     * beside a String form with the same number of arguments. A bare null in the array's position
     * is ambiguous to the compiler, so cast it to String or Object[] to choose an overload.
     */
    public String buildMessage(final String errorCode, final String errorParm1, final Object[] errorParms);

    /**
     * This is the only buildUnformattedMessage without a trailing boolean. The same code and five
     * parameters followed by a boolean select the overload whose boolean is named errorParm6.
     */
    public String buildUnformattedMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4, final String errorParm5);

    /**
     * In these overloads the trailing boolean takes the next errorParm number, so its name shifts
     * from errorParm8 down to errorParm3 as fewer strings are passed.
     */
    public String buildUnformattedMessage( String errorCode, String errorParm1, String errorParm2, String errorParm3, String errorParm4, String errorParm5, String errorParm6, String errorParm7, boolean errorParm8);

    public String buildUnformattedMessage( String errorCode, String errorParm1, String errorParm2, String errorParm3, String errorParm4, String errorParm5, String errorParm6, boolean errorParm7);

    public String buildUnformattedMessage( String errorCode, String errorParm1, String errorParm2, String errorParm3, String errorParm4, String errorParm5, boolean errorParm6);

    public String buildUnformattedMessage( String errorCode, String errorParm1, String errorParm2, String errorParm3, String errorParm4, boolean errorParm5);

    public String buildUnformattedMessage( String errorCode, String errorParm1, String errorParm2, String errorParm3, boolean errorParm4);

    public String buildUnformattedMessage( String errorCode, String errorParm1, String errorParm2, boolean errorParm3);

    /**
     * Same, with the message parameters given as an array (each one taken as its string form).
     */
    public String buildUnformattedMessage( String errorCode, String errorParm1, Object[] errorParms, boolean errorParm2);

    public void createDummyMessage(String errorMessage);

    public List showNullMessage();

    /**
     * setUserMessage takes an event number and zero to four token values, all as Strings.
     */
    public void setUserMessage( final String eventNumber );

    public void setUserMessage( final String eventNumber,  final String tokenValue01 );

    public void setUserMessage( final String eventNumber,  final String tokenValue01 , final String tokenValue02 );

    public void setUserMessage( final String eventNumber,  final String tokenValue01, final String tokenValue02, final String tokenValue03 );

    public void setUserMessage( final String eventNumber,  final String tokenValue01, final String tokenValue02, final String tokenValue03, final String tokenValue04 );

    /**
     * raiseBISError mirrors raiseError's zero-to-five String overloads and adds an Object[] form.
     */
    public void raiseBISError(final String errorCode);

    public void raiseBISError(final String errorCode, final String errorParm1);

    public void raiseBISError(final String errorCode, final String errorParm1, final String errorParm2);

    public void raiseBISError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3);

    public void raiseBISError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4);

    public void raiseBISError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4, final String errorParm5);

    public void raiseBISError(final String errorCode, final Object[] errorParms);

    public void clearUserMessage();

    public void raiseError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3);

    public String getMessage(final String errorCode);

}
