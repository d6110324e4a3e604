/*
 * Computes SHA-256 digests of files or streams as lowercase hexadecimal strings and checks a
 * stream against an expected digest. Both digest methods read in 8192-byte chunks and wrap any
 * failure, including an I/O error or a missing algorithm, in a RiccBizException with a localized
 * message.
 */
package kd.sys.ricc.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Hex;

import kd.bos.dataentity.resource.ResManager;
import kd.sys.ricc.exception.RiccBizException;

public class Sha256Util {

    /**
     * Algorithm name passed to MessageDigest.getInstance by both digest methods.
     */
    public static final String SHA_256 = "SHA-256";

    /**
     * 输入InputStream流对象比对其SHA-256，是否和给定的SHA-256签名是否一致，即验证文件完整性，没有被篡改。
     *
     * @param inputStream 输入的InputStream流对象
     * @param sign 签名
     * @return 是否一致
     */
    public static boolean signCheckForInputStream(InputStream inputStream, String sign) {
        // A null stream or a null or empty expected value returns false without reading anything.
        if (inputStream == null || sign == null || "".equals(sign)) {
            return false;
        } else {
            String sha256Sign = inStreamToSha256(inputStream);
            // The comparison is case-sensitive and Hex.encodeHex emits lowercase, so an uppercase
            // expected value never matches.
            return sign.equals(sha256Sign);
        }

    }


    /**
     * 给定文件，获取其SHA-256签名，即进行SHA-256摘要值计算，获得32字节（64个十六进制字符）摘要值。
     *
     * @param file 给定文件
     * @return SHA-256 Sign（64个十六进制字符）
     */
    public static String fileToSha256(File file)  {
        // try-with-resources closes the file stream whether hashing succeeds or throws.
        try(FileInputStream fileInputStream = new FileInputStream(file);) {
            MessageDigest sha256 = MessageDigest.getInstance(SHA_256);
            byte[] buffer = new byte[8192];
            int length = -1;
            while ((length = fileInputStream.read(buffer)) != -1) {
                sha256.update(buffer, 0, length);
            }
            return new String(Hex.encodeHex(sha256.digest()));
        } catch (Exception e) {
            throw new RiccBizException(String.format(ResManager.loadKDString("获取文件%s的sha256签名失败。","Sha256Util_0","sys-ricc-common"), file.getName()), e);
        }
    }


    /**
     * 给定文件输入流，获取其SHA-256签名，即进行SHA-256摘要值计算，获得32字节（64个十六进制字符）摘要值。
     *
     * @param in 输入流
     * @return SHA-256 Sign（64个十六进制字符）
     */
    public static String inStreamToSha256(InputStream in) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance(SHA_256);
            byte[] buffer = new byte[8192];
            int length = -1;
            // Reads the stream to its end but never closes it, so the caller keeps ownership of
            // the stream.
            while ((length = in.read(buffer)) != -1) {
                sha256.update(buffer, 0, length);
            }
            return new String(Hex.encodeHex(sha256.digest()));
        } catch (Exception e) {
            throw new RiccBizException(ResManager.loadKDString("获取输入流的sha256签名失败。","Sha256Util_1","sys-ricc-common"), e);
        }

    }

}
