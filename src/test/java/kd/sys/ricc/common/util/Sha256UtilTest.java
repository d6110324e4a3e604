/*
 * Checks that Sha256Util yields the lower-case hex SHA-256 of a file or a stream.
 * signCheckForInputStream accepts only the matching digest, and an unreadable file becomes a
 * RiccBizException naming the file.
 */
package kd.sys.ricc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import kd.sys.ricc.exception.RiccBizException;

class Sha256UtilTest {

    /**
     * The SHA-256 digest of the three bytes "abc", in lower-case hex.
     */
    private static final String ABC_SHA256 = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";

    @Test
    void signsFilesAndStreams(@TempDir Path dir) throws Exception {
        File file = Files.write(dir.resolve("packet.zip"), "abc".getBytes(StandardCharsets.UTF_8)).toFile();
        assertEquals(ABC_SHA256, Sha256Util.fileToSha256(file));
        // The file and the stream with the same bytes give the same digest.
        assertEquals(ABC_SHA256, Sha256Util.inStreamToSha256(new ByteArrayInputStream("abc".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    void signCheckPassesOnlyTheMatchingSign() {
        assertTrue(Sha256Util.signCheckForInputStream(new ByteArrayInputStream("abc".getBytes(StandardCharsets.UTF_8)), ABC_SHA256));
        assertFalse(Sha256Util.signCheckForInputStream(new ByteArrayInputStream("abd".getBytes(StandardCharsets.UTF_8)), ABC_SHA256));
        assertFalse(Sha256Util.signCheckForInputStream(new ByteArrayInputStream(new byte[0]), ""));
    }

    @Test
    void missingFileIsABusinessError(@TempDir Path dir) {
        RiccBizException e = assertThrows(RiccBizException.class,
                () -> Sha256Util.fileToSha256(dir.resolve("missing.zip").toFile()));
        // The message carries only the file name, not its directory.
        assertEquals("获取文件missing.zip的sha256签名失败。", e.getMessage());
    }
}
