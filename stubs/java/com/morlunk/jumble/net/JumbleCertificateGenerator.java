// Stand-in for Jumble's net.JumbleCertificateGenerator (not served by the package registries): makes an RSA key and a self-signed
// X.509 client certificate and writes both as a PKCS#12 key store without a password. The certificate is
// put together in DER here because the JDK has no public API that builds one.
package com.morlunk.jumble.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class JumbleCertificateGenerator {

    private static final String COMMON_NAME = "Jumble Client";
    private static final long VALIDITY_MS = 20L * 365 * 24 * 60 * 60 * 1000;
    private static final byte[] OID_COMMON_NAME = {0x55, 0x04, 0x03};
    private static final byte[] OID_SHA256_WITH_RSA = {0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b};

    public static void generateCertificate(OutputStream output) throws GeneralSecurityException, IOException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();

        SimpleDateFormat utcTime = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
        utcTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();

        byte[] algorithm = der(0x30, der(0x06, OID_SHA256_WITH_RSA), new byte[] {0x05, 0x00});
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, OID_COMMON_NAME),
                der(0x0c, COMMON_NAME.getBytes(StandardCharsets.UTF_8)))));
        byte[] validity = der(0x30, der(0x17, utcTime.format(new Date(now)).getBytes(StandardCharsets.US_ASCII)),
                der(0x17, utcTime.format(new Date(now + VALIDITY_MS)).getBytes(StandardCharsets.US_ASCII)));
        byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[] {2})), der(0x02, BigInteger.valueOf(now).toByteArray()),
                algorithm, name, validity, name, pair.getPublic().getEncoded());

        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();
        byte[] bits = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bits, 1, signature.length);

        Certificate certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, algorithm, der(0x03, bits))));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry(COMMON_NAME, pair.getPrivate(), new char[0], new Certificate[] {certificate});
        store.store(output, new char[0]);
    }

    /**
     * One DER element: tag, length, then the parts one after another.
     */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.write(part, 0, part.length);
        }
        int length = content.size();
        ByteArrayOutputStream element = new ByteArrayOutputStream();
        element.write(tag);
        if (length < 0x80) {
            element.write(length);
        } else {
            int bytes = length > 0xffff ? 3 : length > 0xff ? 2 : 1;
            element.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                element.write(length >> (8 * i));
            }
        }
        element.write(content.toByteArray(), 0, length);
        return element.toByteArray();
    }
}
