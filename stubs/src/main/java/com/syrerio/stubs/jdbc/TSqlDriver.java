/*
 * Stand-in replacement of the MS SQL Server JDBC driver (outside server not run here): a small
 * JDBC driver that hands every statement on to MariaDB's driver (org.mariadb.jdbc) and does the
 * T-SQL-only parts itself:
 *  - "set language N'<language>'" sets the session variable @language, which the schema's
 *    routines read where T-SQL reads @@language;
 *  - "{?=call proc(...)}" (a procedure's return status) calls the MariaDB procedure with one more
 *    OUT parameter, the last, which holds the return status;
 *  - a call with fewer arguments than the procedure declares gets its trailing parameters as T-SQL
 *    gives defaulted ones: NULL for an IN parameter, a session variable for an OUT one;
 *  - [bracketed] names become `backquoted` names;
 *  - a result column's name is its label (the alias), as T-SQL names result columns;
 *  - a string literal is read as T-SQL reads it, a backslash being a plain character (the
 *    session's SQL mode NO_BACKSLASH_ESCAPES).
 * URL: jdbc:tsql:mariadb://host:port/database (the part after "tsql:" goes to MariaDB's driver).
 */
package com.syrerio.stubs.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TSqlDriver implements Driver {
    /** URL prefix of this driver. */
    public static final String PREFIX = "jdbc:tsql:";

    private static final Pattern SET_LANGUAGE =
        Pattern.compile("\\s*set\\s+language\\s+N?'((?:[^']|'')*)'\\s*;?\\s*", Pattern.CASE_INSENSITIVE);

    private static final Pattern RETURN_CALL =
        Pattern.compile("\\s*\\{\\s*\\?\\s*=\\s*call\\s+(.*)\\}\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern CALL =
        Pattern.compile("\\s*\\{\\s*call\\s+([\\w$]+)\\s*(?:\\((.*)\\))?\\s*\\}\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static {
        try {
            DriverManager.registerDriver(new TSqlDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection target = DriverManager.getConnection("jdbc:" + url.substring(PREFIX.length()), info);
        try (Statement s = target.createStatement()) {
            s.execute("SET SESSION sql_mode = CONCAT(@@sql_mode, ',NO_BACKSLASH_ESCAPES')");
        }
        return (Connection) Proxy.newProxyInstance(TSqlDriver.class.getClassLoader(),
            new Class[] {Connection.class}, new ConnectionHandler(target));
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /** Replaces [name] by `name` outside string literals. */
    static String translateNames(String sql) {
        StringBuilder sb = new StringBuilder(sql.length());
        boolean inString = false;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                inString = !inString;
            } else if (!inString && (c == '[' || c == ']')) {
                c = '`';
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** The SQL for MariaDB of a "set language" statement, or null if sql is none. */
    static String translateSetLanguage(String sql) {
        Matcher m = SET_LANGUAGE.matcher(sql);
        return m.matches() ? "SET @language = '" + m.group(1) + "'" : null;
    }

    static String translate(String sql) {
        String lang = translateSetLanguage(sql);
        return lang != null ? lang : translateNames(sql);
    }

    /** Counts the ? placeholders outside string literals. */
    static int countPlaceholders(String sql) {
        int n = 0;
        boolean inString = false;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                inString = !inString;
            } else if (!inString && c == '?') {
                n++;
            }
        }
        return n;
    }

    /** Counts the arguments of a call: the commas outside string literals and parentheses, plus one. */
    static int countArguments(String args) {
        int n = 1, depth = 0;
        boolean inString = false;
        for (int i = 0; i < args.length(); i++) {
            char c = args.charAt(i);
            if (c == '\'') {
                inString = !inString;
            } else if (!inString && c == '(') {
                depth++;
            } else if (!inString && c == ')') {
                depth--;
            } else if (!inString && depth == 0 && c == ',') {
                n++;
            }
        }
        return n;
    }

    /** The call with the trailing parameters it leaves out (see the top) added, as the procedure declares them. */
    static String padCall(Connection c, String sql) throws SQLException {
        Matcher m = CALL.matcher(sql);
        if (!m.matches()) {
            return sql;
        }
        String args = m.group(2) == null ? "" : m.group(2).trim();
        StringBuilder sb = new StringBuilder(args);
        try (PreparedStatement s = c.prepareStatement("SELECT PARAMETER_MODE FROM information_schema.PARAMETERS"
            + " WHERE SPECIFIC_SCHEMA = DATABASE() AND SPECIFIC_NAME = ? AND ROUTINE_TYPE = 'PROCEDURE'"
            + " AND ORDINAL_POSITION > ? ORDER BY ORDINAL_POSITION")) {
            s.setString(1, m.group(1));
            s.setInt(2, args.length() == 0 ? 0 : countArguments(args));
            try (ResultSet rs = s.executeQuery()) {
                if (!rs.next()) {
                    return sql;
                }
                do {
                    sb.append(sb.length() == 0 ? "" : ",").append("IN".equals(rs.getString(1)) ? "NULL" : "@tsql_out");
                } while (rs.next());
            }
        }
        return "{call " + m.group(1) + "(" + sb + ")}";
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Hands a connection's calls on, translating the SQL of new statements. */
    static class ConnectionHandler implements InvocationHandler {
        private final Connection target;

        ConnectionHandler(Connection target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            int statusIndex = 0;
            if (name.equals("prepareCall") && args != null && args[0] instanceof String) {
                Matcher m = RETURN_CALL.matcher((String) args[0]);
                if (m.matches()) {
                    String call = translateNames(m.group(1).trim());
                    int paren = call.lastIndexOf(')');
                    if (paren < 0) {
                        statusIndex = 1;
                        call = call + "(?)";
                    } else {
                        statusIndex = countPlaceholders(call.substring(0, paren)) + 1;
                        boolean empty = call.substring(call.indexOf('(') + 1, paren).trim().length() == 0;
                        call = call.substring(0, paren) + (empty ? "?" : ",?") + call.substring(paren);
                    }
                    args[0] = "{call " + call + "}";
                }
            }
            if (statusIndex == 0 && (name.equals("prepareCall") || name.equals("prepareStatement")
                || name.equals("nativeSQL")) && args != null && args[0] instanceof String) {
                args[0] = translate((String) args[0]);
            }
            if (name.equals("prepareCall") && args != null && args[0] instanceof String) {
                args[0] = padCall(target, (String) args[0]);
            }
            Object result = TSqlDriver.invoke(target, method, args);
            if (result instanceof Statement) {
                Class type = result instanceof CallableStatement ? CallableStatement.class
                    : result instanceof PreparedStatement ? PreparedStatement.class : Statement.class;
                result = Proxy.newProxyInstance(TSqlDriver.class.getClassLoader(), new Class[] {type},
                    new StatementHandler((Statement) result, statusIndex));
            }
            return result;
        }
    }

    /**
     * Translates the SQL handed to a statement and names result columns by their labels. For a
     * "{?=call ...}" statement (statusIndex > 0), parameter 1 (the return status) is the
     * procedure's last parameter (statusIndex), and parameter k (k > 1) is parameter k - 1.
     */
    static class StatementHandler implements InvocationHandler {
        private final Statement target;
        private final int statusIndex;

        StatementHandler(Statement target, int statusIndex) {
            this.target = target;
            this.statusIndex = statusIndex;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            Class owner = method.getDeclaringClass();
            if (args != null && args.length > 0 && args[0] instanceof String && owner == Statement.class
                && (name.startsWith("execute") || name.equals("addBatch"))) {
                args[0] = translate((String) args[0]);
            }
            Class[] types = method.getParameterTypes();
            if (statusIndex > 0 && args != null && types.length > 0 && types[0] == int.class
                && (owner == PreparedStatement.class || owner == CallableStatement.class)) {
                int index = ((Integer) args[0]).intValue();
                args[0] = Integer.valueOf(index == 1 ? statusIndex : index - 1);
            }
            Object result = TSqlDriver.invoke(target, method, args);
            if (result instanceof ResultSet) {
                result = Proxy.newProxyInstance(TSqlDriver.class.getClassLoader(), new Class[] {ResultSet.class},
                    new ResultSetHandler((ResultSet) result));
            }
            return result;
        }
    }

    /** A result set whose metadata names each column by its label. */
    static class ResultSetHandler implements InvocationHandler {
        private final ResultSet target;

        ResultSetHandler(ResultSet target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result = TSqlDriver.invoke(target, method, args);
            if (result instanceof ResultSetMetaData) {
                final ResultSetMetaData meta = (ResultSetMetaData) result;
                result = Proxy.newProxyInstance(TSqlDriver.class.getClassLoader(), new Class[] {ResultSetMetaData.class},
                    new InvocationHandler() {
                        public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                            if (m.getName().equals("getColumnName")) {
                                return meta.getColumnLabel(((Integer) a[0]).intValue());
                            }
                            return TSqlDriver.invoke(meta, m, a);
                        }
                    });
            }
            return result;
        }
    }
}
