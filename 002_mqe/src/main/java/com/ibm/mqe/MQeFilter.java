package com.ibm.mqe;

/**
*<p>Provides selection criteria to perform searches or queries on MQ Everyplace data
*maintained by a Queue or in a Store.</p>
*
*<p>A filter is an <I>MQeFields</I> object in which each entry may carry a test.
*String entries accept the tests '==', '!=', '=~', '?', '!?', '=?' and '?=';
*byte, short, int, long, float and double entries accept '==', '!=', '&lt;', '&gt;',
*'&lt;=' and '&gt;='; boolean entries accept '==' and '!='; nested filters accept
*'&amp;&amp;', '||', '&amp;!' and '|!'. The '==' test is the default and is not stored.</p>
*/

public class MQeFilter
    extends MQeFields
{
    /*
     * MQe version data
     */

    public static short[] version =
    {
        1, 2, 1
    };

    /*
     * Tests
     */

    protected static final String[] TS =
    {
        "==", "!=", "=~", "?", "!?", "=?", "?="
    };

    /**
     * Tests for byte, short, int, long, float and double entries. Every numeric test method checks
     * against this one list, so a test added here applies to all six types.
     */
    protected static final String[] TN =
    {
        "==", "!=", "<", ">", "<=", ">="
    };

    /**
     * Tests for nested filter entries. The trailing comma adds no element, so the list holds four
     * tests.
     */
    protected static final String[] TF =
    {
        "&&", "||", "&!", "|!",
    };

    /**
     * Boolean entries accept only equality and inequality. An ordering test such as '<' is
     * rejected.
     */
    protected static final String[] TB =
    {
        "==", "!="
    };

    /**
     * Create an empty filter
     */

    public MQeFilter()
    {
    }

    /**
     * Create a filter from a byte array.
     *
     * @param msg          the bytes that contain the filter
     *
     * @exception Exception
     *  Filter could not be restored from the bytes
     */

    public MQeFilter(byte[] msg)
        throws Exception
    {
        // Entries and their stored tests are restored together from the bytes. They do not pass
        // through exist() here.
        super(msg);
    }

    /**
     * Create a filter with a single test against a string value.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     String user)
        throws Exception
    {
        // The filter is still empty, so the duplicate-name check cannot fail. An invalid test
        // still throws from the constructor.
        testAscii(name, test, user);
    }

    /**
     * Create a filter with a single test against a boolean value.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     boolean user)
        throws Exception
    {
        testBoolean(name, test, user);
    }

    /**
     * Create a filter with a single test against a byte value.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     byte user)
        throws Exception
    {
        testByte(name, test, user);
    }

    /**
     * Create a filter with a single test against a double value.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     double user)
        throws Exception
    {
        testDouble(name, test, user);
    }

    /**
     * Create a filter holding a nested filter, allowing multiple fields to be tested.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          the nested filter
     *
     * @throws Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     MQeFilter user)
        throws Exception
    {
        // The nested filter's own entries and tests were checked when they were added to it. This
        // call checks only the combining test.
        testFilter(name, test, user);
    }

    /**
     * Create a filter with a single test against a float value.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     float user)
        throws Exception
    {
        testFloat(name, test, user);
    }

    /**
     * Create a filter with a single test against an int value.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     int user)
        throws Exception
    {
        testInt(name, test, user);
    }

    /**
     * Create a filter with a single test against a long value.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     long user)
        throws Exception
    {
        testLong(name, test, user);
    }

    /**
     * Create a filter with a single test against a short value.
     *
     * @param name          name of the entry to test
     * @param test          the test to apply, or null for none
     * @param user          value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public MQeFilter(String name,
                     String test,
                     short user)
        throws Exception
    {
        testShort(name, test, user);
    }

    /**
     * Common code for checking that an entry is not yet in the filter and
     * that the test is valid; any test other than '==' is stored for the entry.
     *
     * @param name          name of the entry
     * @param test          the test to apply, or null for none
     * @param tests         the tests allowed for the entry's type
     *
     * @exception Exception
     *  the entry already exists or the test is invalid
     *
     */

    protected void exist(String name,
                         String test,
                         String[] tests)
        throws Exception
    {
        // The duplicate check runs before test validation. A repeated name therefore throws code
        // 12 even when its test is also invalid. Neither failure writes anything to the filter.
        if (contains(name))
        {
            throw new MQeException(12, name + " exists");
        }

        // A null test stores nothing, and the entry is compared by the default '=='.
        if (test == null)
        {
            return;
        }

        // Tests are matched with equals, so the string must match exactly, with no extra spaces.
        for (int i = 0; i < tests.length; i++)
        {
            if (test.equals(tests[i]))
            {
                // '==' is the default and is never stored. An entry given '==' looks the same as
                // one given null.
                if (!test.equals("=="))
                {
                    super.putTest(name, test);
                }
                return;
            }
        }
        // Any test not in the list ends here, including one that is valid for another type, such
        // as '<' on a string.
        throw new MQeException(3, "Invalid test");
    }

    /**
     * Removes an entry and its test from the filter.
     *
     * @param name          name of the entry to be removed
     *
     */

    public void delete(String name)
    {
        // Both the prefixed name and the plain name are removed. exist() checks only the plain
        // name, so afterwards the name can be added again with a new test.
        super.delete(
            new StringBuffer("\u00bf\u00bf\u00bf").append(name).toString());
        super.delete(name);
    }

    /**
     * Test a string value before putting it in the filter.
     *
     * @param name          name of the Ascii entry to test
     * @param test          the test to apply, or null, or one of
     *                      '==', '!=', '=~', '?', '!?', '=?', '?='.
     * @param user          string value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testAscii(String name,
                          String test,
                          String user)
        throws Exception
    {
        // Validation comes before the put, so an invalid test or a repeated name leaves the filter
        // unchanged.
        exist(name, test, TS);
        // testAscii and testUnicode accept the same tests and differ only in how the value is
        // stored.
        putAscii(name, user);
    }

    /**
     * Test a boolean value before putting it in the filter.
     *
     * @param name          name of the Boolean entry to test
     * @param test          the test to apply, or null, or one of '==', '!='.
     * @param user          boolean value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testBoolean(String name,
                            String test,
                            boolean user)
        throws Exception
    {
        // Ordering tests are not in TB, so '<' or '>' on a boolean throws code 3.
        exist(name, test, TB);
        putBoolean(name, user);
    }

    /**
     * Test a byte value before putting it in the filter.
     *
     * @param name          name of the byte entry to test
     * @param test          the test to apply, or null, or one of
     *                      '==', '!=', '<', '>', '<=', '>='.
     * @param user          byte value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testByte(String name,
                         String test,
                         byte user)
        throws Exception
    {
        // All numeric test methods share TN and differ only in the put call that follows.
        exist(name, test, TN);
        putByte(name, user);
    }

    /**
     * Test a double value before putting it in the filter.
     *
     * @param name          name of the double entry to test
     * @param test          the test to apply, or null, or one of
     *                      '==', '!=', '<', '>', '<=', '>='.
     * @param user          double value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testDouble(String name,
                           String test,
                           double user)
        throws Exception
    {
        // Float and double values take the same six tests as the integer types.
        exist(name, test, TN);
        putDouble(name, user);

    }

    /**
     * Put a nested filter in the filter.
     * Allows multiple names to be tested.
     *
     * @param name          name of the MQeFilter entry
     * @param test          the test to apply, or null, or one of
     *                      '&&', '||', '&!', '|!'.
     * @param user          the nested filter
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testFilter(String name,
                           String test,
                           MQeFilter user)
        throws Exception
    {
        // '==' is not in TF, so passing it for a nested filter throws. Pass null to add a nested
        // filter with no test.
        exist(name, test, TF);
        putFields(name, user);
    }

    /**
     * Test a float value before putting it in the filter.
     *
     * @param name          name of the float entry to test
     * @param test          the test to apply, or null, or one of
     *                      '==', '!=', '<', '>', '<=', '>='.
     * @param user          float value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testFloat(String name,
                          String test,
                          float user)
        throws Exception
    {
        exist(name, test, TN);
        putFloat(name, user);

    }

    /**
     * Test a int value before putting it in the filter.
     *
     * @param name          name of the int entry to test
     * @param test          the test to apply, or null, or one of
     *                      '==', '!=', '<', '>', '<=', '>='.
     * @param user          int value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testInt(String name,
                        String test,
                        int user)
        throws Exception
    {
        exist(name, test, TN);
        putInt(name, user);
    }

    /**
     * Test a long value before putting it in the filter.
     *
     * @param name          name of the long entry to test
     * @param test          the test to apply, or null, or one of
     *                      '==', '!=', '<', '>', '<=', '>='.
     * @param user          long value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testLong(String name,
                         String test,
                         long user)
        throws Exception
    {
        exist(name, test, TN);
        putLong(name, user);
    }

    /**
     * Test a short value before putting it in the filter.
     *
     * @param name          name of the short entry to test
     * @param test          the test to apply, or null, or one of
     *                      '==', '!=', '<', '>', '<=', '>='.
     * @param user          short value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testShort(String name,
                          String test,
                          short user)
        throws Exception
    {
        exist(name, test, TN);
        putShort(name, user);
    }

    /**
     * Test a Unicode string value before putting it in the filter.
     *
     * @param name          name of the unicode entry to test
     * @param test          the test to apply, or null, or one of
     *                      '==', '!=', '=~', '?', '!?', '=?', '?='.
     * @param user          string value to compare the entry with
     *
     * @exception Exception
     *  could not create the filter
     *
     */

    public void testUnicode(String name,
                            String test,
                            String user)
        throws Exception
    {
        exist(name, test, TS);
        putUnicode(name, user);
    }
}
