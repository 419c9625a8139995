package com.alvotor.solumina.alert;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns named placeholders such as {name} or {date,date,MM/dd/yyyy} into MessageFormat indexes and
 * fills them from a map.
 */
public class TextFormatter {
    /**
     * Group 1 is the parameter name, group 2 the rest of the placeholder through its closing
     * brace, so the format type and style are kept.
     */
    private static final Pattern PATTERN = Pattern.compile("\\{\\s*([\\w\\d_]+)([^\\}]*\\})");

    public static String format(String text, Map params) {
        Matcher matcher = PATTERN.matcher(text);
        ArrayList paramValue = new ArrayList();
        if (matcher.find()) {
            StringBuffer buffer = new StringBuffer();
            int last = 0;
            do {
                String param = matcher.group(1);
                Object value = params.get(param);
                // A placeholder with no value in the map is removed from the text, but its null
                // still takes an index so the numbers line up.
                String replacement = "";

                if (value != null) {
                    // For example "{ param3 }" at position 2 becomes "{2 }"; the rest of the
                    // placeholder is copied as it is.
                    replacement = "{" + paramValue.size() + matcher.group(2);
                }
                paramValue.add(value);
                // Apostrophes in the plain text are doubled so MessageFormat keeps them.
                buffer.append(text.substring(last, matcher.start()).replace("'", "''"));
                buffer.append(replacement);
                last = matcher.end();
            } while (matcher.find());
            buffer.append(text.substring(last).replace("'", "''"));
            text = buffer.toString();
        }

        if (paramValue.size() > 0) {
            // MessageFormat treats single quotes as escapes; those in the plain text outside
            // placeholders were doubled above, so they are kept as written.
            return MessageFormat.format(text, paramValue.toArray());
        }
        return text;
    }

    public static void main(String[] args) {
        HashMap map = new HashMap();
        map.put("param1", new Double(1));
        map.put("param2", new Date());
        map.put("param3", "three");
        System.out.println(format("Test # {param1} on {param2,date, MM/dd/yyyy} with {param3} parameters and { param4 }", map));
    }
}
