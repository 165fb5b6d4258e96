/*
 * Tests data handling below the queue manager: compressors and a cryptor applied directly, field
 * and certificate encodings round-tripped through their byte forms, adapters exchanging frames
 * over a loopback socket, attributes that keep message and queue store text out of files, a file
 * registry reopened to prove it persists, and a vector removing under contention. Tests that need
 * a queue manager start one with QM.start in the per-test temporary directory and close it in a
 * finally block. storedAnywhere then scans every file under that directory for plain text, so it
 * sees whatever the manager, registry and queue stores wrote there.
 */
package com.ibm.mqe;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.mqe.attributes.MQeGZIPCompressor;
import com.ibm.mqe.attributes.MQeLZWCompressor;
import com.ibm.mqe.attributes.MQeRleCompressor;
import com.ibm.mqe.attributes.MQeWTLSCertificate;
import com.ibm.mqe.attributes.MQeXorCryptor;
import com.ibm.mqe.mqemqmessage.MQeMQMsgObject;
import com.ibm.mqe.registry.MQeRegistry;

/** Compressors, cryptor attributes on messages and queue stores, and the file registry. */
class DataTest
{
    /**
     * JUnit gives each test a new empty directory, so stores, registries and ini files written by
     * one test are never seen by another.
     */
    @TempDir
    File dir;

    /**
     * The repeated phrase and the long run of zeros give every compressor something to shrink,
     * including run-length encoding, which only gains on repeated bytes.
     */
    static final String TEXT = "plain text plain text plain text plain text 0000000000000000000000";

    @Test
    void compressorsRoundTrip() throws Exception
    {
        byte[] data = TEXT.getBytes(StandardCharsets.US_ASCII);
        // The same assertions run for all three compressors, so a failure message must say which
        // one broke.
        for (MQeCompressor c : new MQeCompressor[] { new MQeGZIPCompressor(), new MQeRleCompressor(), new MQeLZWCompressor() })
        {
            // Both context arguments are null; these compressors are expected to work from the
            // data alone.
            byte[] packed = c.compress(null, null, data);
            // Strictly shorter output is required, not just a correct round trip, and type()
            // labels the failing compressor.
            assertTrue(packed.length < data.length, c.type());
            assertArrayEquals(data, c.decompress(null, null, packed), c.type());
        }
    }

    @Test
    void lzwCompressesEmptyDataOnNewInstance() throws Exception
    {
        // Empty input on a freshly built instance must give empty output rather than failing or
        // emitting header bytes.
        assertArrayEquals(new byte[0], new MQeLZWCompressor().compress(null, null, new byte[0]));
    }

    @Test
    void certificateKeepsExpiryAfter2038() throws Exception
    {
        MQeWTLSCertificate cert = new MQeWTLSCertificate();
        // 0x90000000 is 2415919104, above the largest signed 32-bit value 2147483647, so the
        // expiry only survives if it is encoded and decoded with more than a signed int's range.
        cert.setNotAfter(0x90000000L);
        // The certificate is rebuilt from its own byte form, so this checks the encoding, not just
        // the setter and getter on one object.
        assertEquals(0x90000000L, new MQeWTLSCertificate(cert.getCertificate()).getNotAfter());
    }

    @Test
    void untypedFieldsRestoreOnlyWhatTheCodeWrites() throws Exception
    {
        MQeFields f = new MQeFields();
        f.putAscii("text", "plain");
        // A null object must survive dump and restore as null.
        f.putObject("none", null);
        MQeFields back = new MQeFields(f.dump());
        assertEquals("plain", back.getAscii("text"));
        assertNull(back.getObject("none"));

        MQeFields d = new MQeFields();
        d.putObject("date", new java.util.Date(0));
        byte[] bytes = d.dump();
        // dump accepts the Date, but rebuilding fields from those bytes throws
        // InvalidClassException, so restoring refuses classes the dump was able to write.
        assertThrows(java.io.InvalidClassException.class, () -> new MQeFields(bytes));
    }

    /** Writes each frame through a connected pair of adapters of the class and reads them back. */
    static void assertFramesArrive(String adapterClass, byte[]... frames) throws Exception
    {
        // Port 0 lets the system pick a free port; backlog 1 suffices because only the writer
        // connects, and binding to loopback keeps the test off external interfaces.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            // The writer gets the host and port in its adapter string and connects in open; the
            // reader gets an empty address and is handed the accepted socket through the SETSOCKET
            // control instead.
            MQeAdapter writer = MQe.newAdapter(adapterClass + ":127.0.0.1:" + server.getLocalPort(), null, "<NOPERSIST>", -1, 5000);
            writer.open(null);
            MQeAdapter reader = MQe.newAdapter(adapterClass + ":", null, "<NOPERSIST>", -1, 5000);
            reader.control("<SETSOCKET>", server.accept());
            try
            {
                // All frames are written before any is read, so each read must find the boundary
                // of the next frame in a stream that already holds them all.
                for (byte[] frame : frames)
                    writer.write("<HEADER>", -1, frame);
                // Zero-length frames are written but not read back; the next read must still
                // return the following non-empty frame intact, which shows an empty frame leaves
                // reader and writer in step.
                for (byte[] frame : frames)
                    if (frame.length > 0)
                        assertArrayEquals(frame, reader.read("<HEADER>", -1), adapterClass);
            }
            finally
            {
                // The writer is closed before the reader, and both close even when an assertion
                // fails, so the socket is released before the server socket closes.
                writer.close("<FINAL>");
                reader.close("<FINAL>");
            }
        }
    }

    @Test
    void tcpipFramesStayInStep() throws Exception
    {
        // An empty frame ahead of a real one checks that the length adapter does not lose or merge
        // the frame after it.
        assertFramesArrive("com.ibm.mqe.adapters.MQeTcpipLengthAdapter", new byte[0], "next".getBytes(StandardCharsets.US_ASCII));
        // The history adapter is tried with a short binary frame including a zero byte before the
        // text frame.
        assertFramesArrive("com.ibm.mqe.adapters.MQeTcpipHistoryAdapter", new byte[] { 0, 1, 2 }, "next".getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    void xorCryptorWithoutDecryptionKeyOrAttributePassesDataThrough() throws Exception
    {
        MQeXorCryptor cryptor = new MQeXorCryptor();
        cryptor.setEncryptKey(new byte[] { 1, 2, 3 });
        byte[] data = TEXT.getBytes(StandardCharsets.US_ASCII);
        // Only an encrypt key is set and the attribute argument is null; decrypt must then hand
        // the bytes back unchanged instead of failing.
        assertArrayEquals(data, cryptor.decrypt(null, null, data));
    }

    @Test
    void mqMessageFieldSetBackToItsDefaultReadsTheDefault() throws Exception
    {
        // Each field is first set to a non-default value and then back to its declared default,
        // and the getters must return the default rather than the earlier value.
        MQeMQMsgObject m = new MQeMQMsgObject();
        m.setExpiry(30);
        m.setEncoding(546);
        m.setFormat("MQSTR   ");
        m.setMessageId(new byte[] { 1 });
        m.setExpiry(MQeMQMsgObject.defExpiry);
        m.setEncoding(MQeMQMsgObject.defEncoding);
        m.setFormat(MQeMQMsgObject.defFormat);
        m.setMessageId(MQeMQMsgObject.defMessageId);
        assertEquals(MQeMQMsgObject.defExpiry, m.getExpiry());
        assertEquals(MQeMQMsgObject.defEncoding, m.getEncoding());
        assertEquals(MQeMQMsgObject.defFormat, m.getFormat());
        assertArrayEquals(MQeMQMsgObject.defMessageId, m.getMessageId());
    }

    /**
     * Every call builds a new attribute and key from the same local key text, so the put and get
     * sides share no object, only the key value.
     */
    static MQeAttribute xorAttribute(MQeCompressor compressor) throws Exception
    {
        MQeAttribute attr = new MQeAttribute(null, new MQeXorCryptor(), compressor);
        MQeKey key = new MQeKey();
        key.setLocalKey("secret");
        attr.setKey(key);
        return attr;
    }

    /**
     * Reports whether any regular file under the test directory contains the text, which shows
     * whether a store wrote it unencoded.
     */
    boolean storedAnywhere(String text) throws Exception
    {
        try (Stream<java.nio.file.Path> files = Files.walk(dir.toPath()))
        {
            return files.filter(Files::isRegularFile).anyMatch(p -> {
                try
                {
                    // ISO-8859-1 maps each byte to exactly one character, so an ASCII search with
                    // contains matches the raw stored bytes whatever encoding surrounds them.
                    return new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains(text);
                }
                catch (Exception e)
                {
                    // A file that cannot be read, for example one deleted during the walk, counts
                    // as not containing the text.
                    return false;
                }
            });
        }
    }

    @Test
    void attributesEncodeMessagesAndQueueStores() throws Exception
    {
        MQeQueueManager qm = QM.start("QM1", dir);
        try
        {
            MQeMsgObject plain = new MQeMsgObject();
            plain.putAscii("text", "open marker");
            qm.putMessage(null, MQe.Admin_Reply_Queue_Name, plain, null, 0);
            // A message put without an attribute must be found in the files; this proves the scan
            // can see stored messages, so the later negative checks mean something.
            assertTrue(storedAnywhere("open marker"));

            MQeMsgObject m = new MQeMsgObject();
            m.putAscii("text", "message secret one");
            qm.putMessage(null, MQe.System_Default_Queue_Name, m, xorAttribute(new MQeRleCompressor()), 0);
            // With a cryptor and compressor attribute on the message, its text must not appear in
            // any file.
            assertFalse(storedAnywhere("message secret one"));
            // Getting it back needs an attribute with the same key; the original object is not
            // reused.
            assertEquals("message secret one", qm.getMessage(null, MQe.System_Default_Queue_Name, null,
                xorAttribute(new MQeRleCompressor()), 0).getAscii("text"));

            MQeQueue q = new MQeQueue();
            q.setQueueName("REDUCED");
            q.setQueueManagerName("QM1");
            // The queue store is named as adapter class, colon and a path under the test
            // directory, so its files are covered by storedAnywhere.
            q.setQueueStore("com.ibm.mqe.adapters.MQeReducedDiskFieldsAdapter:" + new File(dir, "reduced").getPath());
            // The attribute is set on the queue itself, so the put and get below pass null and the
            // queue still encodes its store.
            q.setQueueAttribute(xorAttribute(new MQeGZIPCompressor()));
            new MQeAdministrator(qm).addQueue(q);
            MQeMsgObject r = new MQeMsgObject();
            r.putAscii("text", "queue secret two");
            qm.putMessage(null, "REDUCED", r, null, 0);
            assertFalse(storedAnywhere("queue secret two"));
            // The queue decodes with its own attribute, so the plain text comes back even though
            // the get supplies none.
            assertEquals("queue secret two", qm.getMessage(null, "REDUCED", null, null, 0).getAscii("text"));
        }
        finally
        {
            qm.close();
        }
    }

    @Test
    void fileRegistryKeepsEntries() throws Exception
    {
        MQeFields parms = new MQeFields();
        parms.putAscii("LocalRegType", "com.ibm.mqe.registry.MQeFileSession");
        parms.putAscii("DirName", dir.getPath() + File.separator);
        // Both tests build the same parameters; DirName ends with a separator because the value is
        // used as a directory prefix.
        MQeRegistry reg = new MQeRegistry("R", parms);
        MQeFields entry = new MQeFields();
        entry.putAscii("v", "1");
        reg.createEntry("Thing", "a", entry);
        entry.putAscii("v", "2");
        // The update overwrites v from 1 to 2, which is checked after reopening.
        reg.update("Thing", "a", entry, true);
        reg.createEntry("Thing", "b", new MQeFields());
        // Closing and opening a new registry on the same directory proves entries come from the
        // files, not from memory.
        reg.close();

        reg = new MQeRegistry("R", parms);
        String[] names = reg.list("Thing");
        // list is not relied on for order, so the names are sorted before comparison.
        Arrays.sort(names);
        assertArrayEquals(new String[] { "a", "b" }, names);
        assertEquals("2", reg.read("Thing", "a").getAscii("v"));
        reg.deleteEntry("Thing", "b");
        // After deleteEntry only a is left, and this second list is compared unsorted since one
        // name has only one order.
        assertArrayEquals(new String[] { "a" }, reg.list("Thing"));
        reg.close();
    }

    @Test
    void fileRegistryUpdateKeepsFieldsClass() throws Exception
    {
        MQeFields parms = new MQeFields();
        parms.putAscii("LocalRegType", "com.ibm.mqe.registry.MQeFileSession");
        parms.putAscii("DirName", dir.getPath() + File.separator);
        MQeRegistry reg = new MQeRegistry("R", parms);
        reg.createEntry("Thing", "a", new MQeFields());
        MQeQueue q = new MQeQueue();
        q.setQueueName("Q");
        // The entry was created as plain fields and is updated with an MQeQueue; the read must
        // return an MQeQueue carrying its queue name.
        reg.update("Thing", "a", q);
        MQeFields read = reg.read("Thing", "a");
        reg.close();
        assertInstanceOf(MQeQueue.class, read);
        assertEquals("Q", ((MQeQueue) read).getQueueName());
    }

    @Test
    void memoryStoreReadOnANewPathListsNoNames() throws Exception
    {
        // The memory adapter is opened for reading on a path nothing has written; LIST must give
        // an empty array, not null or an error.
        MQeAdapter reader = MQe.newAdapter("com.ibm.mqe.adapters.MQeMemoryFieldsAdapter:" + dir.getPath(), null, "<READ>", -1, -1);
        assertArrayEquals(new String[0], (String[]) reader.control("<LIST>", null));
    }

    @Test
    void vectorRemovesOneEntryForEachOfTwoConcurrentRemoves() throws Exception
    {
        // each remove waits after its search until the other has searched too, or half a second
        CountDownLatch searched = new CountDownLatch(2);
        // The overridden findElement makes each remove finish its search and then wait for the
        // other's search before returning, forcing both removes to look at the list at the same
        // time.
        MQeVector vector = new MQeVector()
        {
            protected MQeVectorElement findElement(Object comparison, Object anchor)
            {
                MQeVectorElement found = super.findElement(comparison, anchor);
                // Counting down before waiting means the second thread's count releases both; if
                // only one thread arrives, the wait times out after half a second and the test
                // proceeds.
                searched.countDown();
                try
                {
                    searched.await(500, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException e)
                {}
                return found;
            }
        };
        // Two equal entries are put, so two removes overlapping in time must each take a different
        // one and leave the vector empty.
        vector.put("item", null);
        vector.put("item", null);
        Thread other = new Thread(() -> vector.remove("item"));
        other.start();
        vector.remove("item");
        // join ensures the other remove has finished before size is checked.
        other.join();
        assertEquals(0, vector.size());
    }
}
