package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IReplaceLob;

import java.sql.Clob;

import org.apache.commons.lang.StringUtils;

/**
 * Replaces every occurrence of one value in a string while keeping the total length unchanged. It
 * does this by dropping characters after a longer replacement or padding with spaces after a
 * shorter one.
 */
public class ReplaceLobImpl implements IReplaceLob
{
    private IMessage message = null;

    public String replaceLob(String text, String what, String with)
    {
        String result = text;

        // An empty "with" is rejected as well, so this cannot be used to delete text.
        if (StringUtils.isEmpty(text) || StringUtils.isEmpty(what) || StringUtils.isEmpty(with))
        {
            this.message.raiseError("MFI_1F31280A9C0740488C65826E64FF7CD3");
        }

        int whatLength = what.length();
        int withLength = with.length();

        int indexOfWhatInResult = StringUtils.indexOf(result, what);

        // If the what value is not found in the text value return the text value.
        if (indexOfWhatInResult == -1)
        {
            return result;
        }

        if (withLength > whatLength)
        {
            // If the new value (with) is longer than the old value (what), replace the old value
            // and drop as many characters after it as the length grew, so the total length stays the same.
            int countOfWhatInResult = StringUtils.countMatches(result, what);


            // For example, "abXcd" with "X" replaced by "YZ" gives "abYZd": the one character
            // after the match is dropped.
            while (countOfWhatInResult != 0)
            {
                int currentIndexOfWhat = indexOfWhatInResult;

                String leftString = result.substring(0, currentIndexOfWhat + whatLength);
                String rightString = result.substring(currentIndexOfWhat + whatLength);

                //Remove the length difference from the beginning of the rightString.
                if (rightString != null && rightString.length() >= (withLength - whatLength))
                {
                    // The replacement itself is never cut. When fewer characters follow a match
                    // than the length grew, the result is longer than text. For example, "aX" with
                    // "X" replaced by "YYY" gives "aYYY".
                    rightString = rightString.substring(withLength - whatLength);
                }
                else
                {
                    // Not enough characters remain, so drop the rest.
                    rightString = "";
                }

                // Replace the value in the left string.
                leftString = result.substring(0, currentIndexOfWhat) + with;
                // Join the left string and right string together.
                result = leftString + rightString;

                // The search resumes after the inserted value. A "with" that contains "what" is
                // therefore not matched again, and the loop ends.
                indexOfWhatInResult = StringUtils.indexOf(result, what, leftString.length());
                countOfWhatInResult = StringUtils.countMatches(result.substring(leftString.length()), what);
            }
        }
        else if (whatLength > withLength)
        {
            // If the old value (what) is longer than the new value (with), replace the old value
            // and pad with spaces so the total length stays the same.
            int countOfWhatInResult = StringUtils.countMatches(result, what);

            // For example, "abXYZcd" with "XYZ" replaced by "Q" gives "abQ  cd". The two spaces go
            // right after the replacement, not at the end of the text.
            while (countOfWhatInResult != 0)
            {
                int currentIndexOfWhat = indexOfWhatInResult;

                // leftString ends at the first remaining match and contains no earlier one, so the
                // replace below changes only that occurrence.
                String leftString = result.substring(0, currentIndexOfWhat + whatLength);
                String rightString = result.substring(currentIndexOfWhat + whatLength);

                // Replace the value in the left string.
                leftString = StringUtils.replace(leftString, what, with);

                int diff = whatLength - withLength;
                // Append the length difference as spaces to the end of the leftString.
                for (int j = 0; j < diff; j++)
                {
                    leftString += " ";
                }

                // Join the left string and right string together.
                result = leftString + rightString;

                // Unlike the growth case, the search restarts from the beginning of result on each
                // pass.
                indexOfWhatInResult = StringUtils.indexOf(result, what);
                countOfWhatInResult = StringUtils.countMatches(result, what);
            }

        }
        else
        {
            // If the what value is the same length as the with value, just replace it.
            result = StringUtils.replace(result, what, with);
        }

        return result;
    }

    public Clob replaceLob(Clob text, String what, String with)
    {
        // The Clob form does no replacement: it always raises the BIS error and returns null.
        this.message.raiseBISError("MFI_21250B3FEDCB40A4BB27E16E98A4960E");
        return null;
    }

    public void setMessage(IMessage message)
    {
        this.message = message;
    }
}
