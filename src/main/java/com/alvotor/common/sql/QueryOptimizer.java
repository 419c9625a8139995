package com.alvotor.common.sql;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.dao.ChainedDataListener;
import com.alvotor.common.dao.DataEvent;
import com.alvotor.common.dao.DataListener;
import com.alvotor.common.dao.SQLEvent;
import com.alvotor.common.util.ClassUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This listener adds hints to queries to improve performance (in particular, SQL server specific
 * hints like "Option (MAXRECURSION 32767)"
 */
public class QueryOptimizer implements DataListener, SQLStatement.ParameterFilter
{
    /**
     * Maps the constant names of SoluminaConstants; canInline only accepts a String parameter when
     * it is one of these keys.
     */
    private Map constants = ClassUtils.createConstantMap(SoluminaConstants.class);

    private static final Log logger = LogFactory.getLog(QueryOptimizer.class);

    public final static int OFF = 0;
    public final static int CONSTANTS = 1;
    public final static int ALL = 2;

    /**
     * Holds one of OFF, CONSTANTS or ALL; CONSTANTS inlines only parameters that canInline
     * accepts, ALL passes no filter.
     */
    private int parameterInliningLevel;

    private boolean addForceseekForUpdateInSqlServer;
    private boolean addMaxRecursionInSqlServer;

    private final static String maxRecursionOption = " OPTION (MAXRECURSION 32767) ";
    private final static String forceseekHint=" WITH (FORCESEEK) ";

    @Reference
    private DatabaseInformationHolder databaseInfo;

    public int getParameterInliningLevel()
    {
        return parameterInliningLevel;
    }

    public void setParameterInliningLevel(int l)
    {
        this.parameterInliningLevel = l;
    }

    public boolean isAddMaxRecursionInSqlServer()
    {
        return addMaxRecursionInSqlServer;
    }

    public void setAddMaxRecursionInSqlServer(boolean addMaxRecursionInSqlServer)
    {
        this.addMaxRecursionInSqlServer = addMaxRecursionInSqlServer;
    }

    public boolean isAddForceseekForUpdateInSqlServer()
    {
        return addForceseekForUpdateInSqlServer;
    }

    public void setAddForceseekForUpdateInSqlServer(boolean addForceseekForUpdateInSqlServer)
    {
        this.addForceseekForUpdateInSqlServer = addForceseekForUpdateInSqlServer;
    }

    public DatabaseInformationHolder getDatabaseInfo()
    {
        return databaseInfo;
    }

    public void setDatabaseInfo(DatabaseInformationHolder databaseInfo)
    {
        this.databaseInfo = databaseInfo;
    }


    /**
     * Registering through the setter means configuring this bean also adds it to the chain, so it
     * sees every beforeEvent.
     */
    public void setChainedDataListener(ChainedDataListener listener)
    {
        listener.addListener(this);
    }

    @Override
    public void afterEvent(DataEvent event)
    {
        // no action needed here
    }

    @Override
    public boolean canInline(Object param)
    {
        // Non-string parameters are never inlined under CONSTANTS, even when their value equals a
        // constant.
        if (param instanceof String)
        {
            return constants.containsKey(param);
        }

        return false;
    }


    /**
     * If the event contains a SQL Query, inlines the query's parameters
     */
    private void inlineQueryParameters(SQLEvent event)
    {
        List<ParameterHolder> params = event.getParameters();
        // An empty or null parameter list leaves the query as it was.
        if (CollectionUtils.isEmpty(params))
        {
            return;
        }

        try
        {
            // Only the first ParameterHolder is inlined; any later holders in the list are
            // ignored.
            ParameterHolder holder = params.get(0);
            String query = SQLStatement
                    .inlineParameters(event.getQuery(), holder, parameterInliningLevel == CONSTANTS ? this : null);
            event.setQuery(query);
        }
        catch (Exception e)
        {
            logger.error("parameter inlining failed", e);
        }
    }

    @Override
    public void beforeEvent(DataEvent event)
    {
        // Inlining runs before the hints below, so the hints are added to the already inlined
        // text.
        if (parameterInliningLevel != OFF && event.getType() == 4 && event instanceof SQLEvent)
        {
            SQLEvent sqlEvent = (SQLEvent)event;
            inlineQueryParameters(sqlEvent);
        }

        if ((addForceseekForUpdateInSqlServer || addMaxRecursionInSqlServer) && databaseInfo != null
                && event instanceof SQLEvent)
        {
            String productName = databaseInfo.getDatabaseProductName();
            // The product name is matched by substring, so any name containing "SQLServer"
            // qualifies.
            if (productName != null && productName.contains("SQLServer"))
            {
                SQLEvent sqlEvent = (SQLEvent)event;

                if (addForceseekForUpdateInSqlServer
                        && (event.getType() == 6 || event.getType() == 5))
                {
                    try
                    {
                        String query = addForceseekHint(sqlEvent.getQuery());
                        sqlEvent.setQuery(query);
                    }
                    catch (Exception e)
                    {
                        logger.error("adding forceseek hint failed", e);
                    }
                }

                if (addMaxRecursionInSqlServer && event.getType() == 4)
                {
                    try
                    {
                        String query = addMaxRecursionOption(sqlEvent.getQuery());
                        sqlEvent.setQuery(query);
                    }
                    catch (Exception e)
                    {
                        logger.error("adding max recursion option failed", e);
                    }
                }
            }
            else
            {
                // Not a SQL server database
                addForceseekForUpdateInSqlServer = false;
                addMaxRecursionInSqlServer = false;
            }
        }
    }

    /**
     * Skips a parenthesized block of text
     * @param tokenizer
     */
    private static void skipBrackets(SQLTokenizer tokenizer) throws IOException
    {
        // Depth counts nested parentheses opened after the caller consumed the first '('; the loop
        // stops at the matching ')' or at end of input.
        int token = 0;
        int depth = 0;
        while ((token = tokenizer.nextToken()) != -1)
        {
            if (token == ')')
            {
                if (depth == 0)
                {
                    break;
                }

                --depth;
                continue;
            }

            if (token == '(')
            {
                ++depth;
            }

        }
    }


    /**
     * Parses the ending of the query's where clause to check for an equality predicate (e.g. "where x=y").
     */
    private static boolean hasEqualityPredicate(SQLTokenizer tokenizer) throws Exception
    {
        int token = 0;
        // The first token is read ahead so each '=' can be checked against the token just before
        // it.
        int prevToken = tokenizer.nextToken();
        while ((token = tokenizer.nextToken()) != -1)
        {

            switch (token)
            {
            case '=':
                // Only word=... counts, so a comparison such as (a)=b or 1=x is not an equality
                // predicate here.
                if (prevToken == SQLTokenizer.TT_WORD)
                {
                    return true;
                }
                break;

            case '(':
                // A parenthesised subquery is skipped whole, so an '=' inside it does not count
                // for the outer clause.
                token = tokenizer.nextToken();
                if (token == SQLTokenizer.TT_WORD && "SELECT".equalsIgnoreCase(tokenizer.sval))
                {
                    skipBrackets(tokenizer);
                    token = tokenizer.nextToken();
                }
                break;

            }
            prevToken = token;
        }

        return false;
    }

    /**
     * Adds a SQL Server specific hint to an UPDATE or DELETE sql statement which forces an index lookup, rather
     * than some other access method.
     */
    public static String addForceseekHint(String updateSql) throws Exception
    {
        boolean forceSeekComment = updateSql.toUpperCase().indexOf("/* FORCESEEK */") != -1;
        SQLTokenizer tokenizer = new SQLTokenizer(new StringReader(updateSql));

        // Treating '.' as a word character keeps a qualified name such as schema.table as one
        // word.
        tokenizer.wordChars('.', '.');

        // Get the table name
        String word = nextWord(tokenizer);
        String tableName = null;

        if ("UPDATE".equalsIgnoreCase(word))
        {
            tableName = nextWord(tokenizer);
        }
        else if ("DELETE".equalsIgnoreCase(word))
        {
            word = nextWord(tokenizer);
            if ("FROM".equalsIgnoreCase(word))
            {
                tableName = nextWord(tokenizer);
            }
            else
            {
                // Handles "DELETE table WHERE ..." written without FROM.
                tableName = word;
            }
        }
        else
        {
            // This statement does not seem well formed, just return it
            return updateSql;
        }

        // Find a where or a from, ignoring contents of parentheses
        while ((word = nextWordIgnoringBrackets(tokenizer)) != null && !"WHERE".equalsIgnoreCase(word)
                && !"FROM".equalsIgnoreCase(word))
        {
        }

        if (word == null)
        {
            // This statement does not seem well formed, just return it
            return updateSql;
        }

        StringBuilder hint = new StringBuilder();

        StringBuilder sb = new StringBuilder();

        if ("WHERE".equalsIgnoreCase(word))
        {
            // For a plain "UPDATE t SET ... WHERE", the text " FROM t WITH (FORCESEEK) " goes just
            // before WHERE.
            hint.append(" FROM ").append(tableName).append(forceseekHint);
        }
        else if ("FROM".equalsIgnoreCase(word))
        {
            // Need to check if there is a "with (xxx)", and if so, don't run the forceseek
            while ((word = nextWordIgnoringBrackets(tokenizer)) != null && !"WHERE".equalsIgnoreCase(word)
                    && !"WITH".equalsIgnoreCase(word))
            {
            }
            // Reaching WITH or the end of input means a table hint already exists or there is no
            // WHERE, so the statement is left alone.
            if (!"WHERE".equalsIgnoreCase(word))
            {
                return updateSql;
            }
            // When a FROM clause exists, only the hint goes before WHERE, which attaches it to the
            // last table of that clause.
            hint.append(forceseekHint);
        }
        else
        {
            // This sql query does not seem well formed, just return it
            return updateSql;
        }

        // The tokenizer sits just after the WHERE word; for "UPDATE t SET a=1 WHERE b=2", the
        // offset is 22 and the hint goes in at 17, just before WHERE.
        int insertIndex = tokenizer.getOffset()-5; // subtract 5 for "where".length()

        // Ensure that the where clause has an equality predicate before we add to it
        if (!forceSeekComment && !hasEqualityPredicate(tokenizer))
        {
            return updateSql;
        }

        // The original text is spliced rather than rebuilt from tokens, so case, spacing and
        // comments stay as they were.
        sb.append(updateSql.substring(0, insertIndex));
        sb.append(hint.toString());
        sb.append(updateSql.substring(insertIndex));

        return sb.toString();
    }

    /**
     * Returns true if <code>s</code> begins with <code>prefix</code> (case insensitive), once whitespace has been
     * stripped
     */
    public static boolean startsWithIgnoreCaseAndSpaces(String s, String prefix)
    {
        int i = 0;

        // skip whitespace
        for (i = 0; i < s.length(); ++i)
        {
            if (!Character.isWhitespace(s.charAt(i)))
            {
                break;
            }
        }

        int j = 0;

        // A string that ends before the prefix is used up still returns true; for example, "  wi"
        // matches "WITH".
        while (i < s.length() && j < prefix.length())
        {
            char c1 = s.charAt(i++);
            char c2 = prefix.charAt(j++);

            if (Character.toUpperCase(c1) != Character.toUpperCase(c2))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Adds a "MAXRECURSION 32767" option to a sql server specific select query with a recursive common table
     *
     * <pre>
     * with l (n, path)
     * as
     * (select c.control_id, ' ' + cast(c.control_id as nvarchar(255))
     *    from control c
     *    where c.parent_control_id is NULL
     *  union all
     *    select c.control_id, l.path + ' ' + cast(c.control_id as nvarchar(255))
     *    from control c, l
     *    where l.n = c.parent_control_id
     * )
     * select c.control_id, c.parent_control_id, l.path
     * from control c, l
     * where c.control_id = l.n
     * order by l.path
     * </pre>
     *
     * In this example, the MAXRECURSION option would be added.
     */
    public static String addMaxRecursionOption(String selectQuery) throws IOException
    {

        // Only queries starting with WITH, which are common table expressions, get the option;
        // plain selects are returned unchanged.
        if (startsWithIgnoreCaseAndSpaces(selectQuery, "WITH"))
        {
            SQLTokenizer tokenizer = new SQLTokenizer(new StringReader(selectQuery));
            tokenizer.wordChars('.', '.');
            String word = null;
            // look for an existing "option" statement
            while ((word = nextWord(tokenizer)) != null)
            {
                if ("OPTION".equalsIgnoreCase(word))
                {
                    // If the next token is a left paren, eat the tokens until the right paren
                    if (tokenizer.nextToken() == '(')
                    {
                        skipBrackets(tokenizer);
                    }

                    // If the next token is EOF, then bug out.
                    if (tokenizer.nextToken() == SQLTokenizer.TT_EOF)
                    {
                        return selectQuery;
                    }
                }
            }

            // No option ends the query, so add one to the end of the query
            return selectQuery + " OPTION (MAXRECURSION 32767) ";
        }
        else
        {
            return selectQuery;
        }
    }



    /**
     * Returns the next word, or null if no word remains
     * @param tokenizer
     */
    private static String nextWord(SQLTokenizer tokenizer) throws IOException
    {
        int token = 0;
        while ((token = tokenizer.nextToken()) != SQLTokenizer.TT_EOF)
        {
            if (token == SQLTokenizer.TT_WORD)
            {
                return tokenizer.sval;
            }
        }

        return null;
    }

    /**
     * Returns the next word outside of parentheses, or null if no word remains
     * @param tokenizer
     */
    private static String nextWordIgnoringBrackets(SQLTokenizer tokenizer) throws IOException
    {
        int token = 0;
        while ((token = tokenizer.nextToken()) != SQLTokenizer.TT_EOF)
        {
            if (token == SQLTokenizer.TT_WORD)
            {
                return tokenizer.sval;
            }

            // Parentheses are skipped whole so that words inside subqueries or column lists never
            // count as WHERE, FROM or WITH.
            if (token == '(')
            {
                skipTextInBrackets(tokenizer);
            }
        }

        return null;
    }

    /**
     * Skips a parenthesized block of text
     * @param tokenizer
     */
    private static void skipTextInBrackets(SQLTokenizer tokenizer) throws IOException
    {
        int token = 0;
        int depth = 0;
        while ((token = tokenizer.nextToken()) != -1)
        {
            if (token == ')')
            {
                if (depth == 0)
                {
                    break;
                }

                --depth;
                continue;
            }

            if (token == '(')
            {
                ++depth;
            }

        }
    }
}
