/*
 * Runs the Parser in a separate JVM against the shared test resources and checks the files it
 * writes into a temporary output folder: the component script, the gem_lob0.sql definitions and
 * the gem_nls.msg messages. It also calls the static readMif directly to check how many top-level
 * blocks a file may hold. DATA, TEMPLATES and run come from TLLWrapperTest, so both test classes
 * use the same resource and template folders. Those paths are relative to the working directory
 * the tests start in.
 */
package com.syrerio.parser;

import static com.syrerio.parser.TLLWrapperTest.DATA;
import static com.syrerio.parser.TLLWrapperTest.TEMPLATES;
import static com.syrerio.parser.TLLWrapperTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParserTest {

    @Test
    void writesComponentScriptLobScriptAndNlsMessages(@TempDir Path out) throws Exception {
        // The -xdf value is one comma-separated list. Its last entry names a file that does not
        // exist, so the parser must report that entry and still write output for the others.
        String xdf = DATA + "webserver.cdf," + DATA + "shop.gdf," + DATA + "shop.bsdf," + DATA + "billing.bssdf,"
                + DATA + "webserver.bmdf," + DATA + "missing.cdf";
        Object[] r = run(Parser.class, "-xdf", xdf, "-tll", DATA + "demo.tll", "-output_dir", out.toString(),
                "-templates_dir", TEMPLATES);
        // r[0] is the child's exit code and r[1] its merged stdout and stderr. The output is also
        // the assertion message, so a failure shows what the parser printed.
        assertEquals(0, r[0], (String)r[1]);
        assertTrue(((String)r[1]).contains("File or directory not found: missing.cdf"), (String)r[1]);

        String sqi = Files.readString(out.resolve("AcmeWeb_Server1_2.sqi"), Charset.defaultCharset());
        assertTrue(sqi.startsWith("-- component Acme Web Server 1.2, defined in src/test/resources/parser\n"), sqi);
        assertTrue(sqi.contains("ENUM_VALUE(arg1, 1, Low, 'Low')"), sqi);
        // the .gdf entry for a component with a script goes to that script
        assertTrue(sqi.endsWith("INSERT INTO GEM_LOB_BCDF VALUES ('AcmeWeb Server1.2', 'Shop')\n"), sqi);

        String lob = Files.readString(out.resolve("gem_lob0.sql"), Charset.defaultCharset());
        assertTrue(lob.startsWith("-- gem_lob: business system definitions\n"), lob);
        assertTrue(lob.contains("(task library version 7.a.)\n"), lob);
        assertTrue(lob.contains("INSERT INTO GEM_LOBLookup VALUES (0, 'Acme Shop 1.0', 'Acme Shop 1.0', 1, 'LOBC')\n"), lob);
        // Each expected insert is matched together with the text that follows it. This checks
        // which block comes next in the file, such as the next IF NOT EXISTS or the -- instance
        // header.
        assertTrue(lob.contains("INSERT INTO GEM_LOB_BCDF VALUES ('AcmeWeb Server1.2', 'Acme Shop 1.0')\nIF NOT EXISTS"), lob);
        assertTrue(lob.contains("INSERT INTO GEM_LOB_BCDF VALUES ('AcmeDatabase7a', 'Acme Shop 1.0 Billing')\n-- instance"), lob);
        // The placeholder %hostname% must reach the SQL unchanged.
        assertTrue(lob.contains("  IF '1' = '1' AND '%hostname%' LIKE 'shop%'\n"), lob);

        String nls = Files.readString(out.resolve("gem_nls.msg"), Charset.defaultCharset());
        // The begin line's name and version lead straight into the first enum entry, so no other
        // message may come between them.
        assertTrue(nls.contains("# begin Web Server 1.2\nEnum_Low | demo.cat | 101 | Low"), nls);
        assertTrue(nls.contains("Description_Web_Server | acme.cat | 12 | Serves the shop pages | Description = Serves the shop pages\n# end\n"), nls);
    }

    @Test
    void quotesAnApostropheInAMapsNames(@TempDir Path out) throws Exception {
        Path bmdf = out.resolve("oneil.bmdf");
        // The map is written on the fly so that its manufacturer holds an apostrophe. The expected
        // SQL doubles it, as in 'O''Neil', because that is how an SQL string literal escapes a
        // quote.
        Files.writeString(bmdf, "Start Map\n    ParentManufacturer = \"O'Neil\"  ParentName = \"Shop\"  ParentVersion = \"1.0\"\n"
                + "    SoftwareComponentManufacturer = \"O'Neil\"  SoftwareComponentName = \"Web\"  SoftwareComponentVersion = \"1.2\"\n"
                + "End Map\n");
        Object[] r = run(Parser.class, "-xdf", bmdf.toString(), "-output_dir", out.toString(), "-templates_dir", TEMPLATES);
        assertEquals(0, r[0], (String)r[1]);
        String lob = Files.readString(out.resolve("gem_lob0.sql"), Charset.defaultCharset());
        assertTrue(lob.contains("b.LOBName+'O''NeilWeb1.2'\n    FROM GEM_LOB_BCDF b WHERE b.BCDFTriplet='O''NeilShop1.0'\n"), lob);
    }

    @Test
    void refusesAFileWithTwoTopLevelBlocks() {
        String two = "Start BusinessSystem Name = \"A\" End BusinessSystem\nStart BusinessSystem Name = \"B\" End BusinessSystem\n";
        // Two top-level blocks give null. The first line alone holds one block and gives a
        // non-null result, with the same second argument.
        assertNull(Parser.readMif(new ByteArrayInputStream(two.getBytes()), 3));
        assertNotNull(Parser.readMif(new ByteArrayInputStream(two.split("\n")[0].getBytes()), 3));
    }
}
