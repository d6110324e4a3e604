/*
 * An HttpClient that wraps a second client whose SSL context also accepts self-signed
 * certificates. Execution, closing and the deprecated accessors are all handed to that inner
 * client. Callers use it like any CloseableHttpClient, and closing it closes the inner client.
 */
package kd.sys.ricc.common.util;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;

/**
 * https客户端：接受目标环境的自签名证书。
 */
public class SSLClient extends CloseableHttpClient {

	private final CloseableHttpClient client;

	public SSLClient() throws GeneralSecurityException {
		// A null keystore keeps the JVM's default trust store, and TrustSelfSignedStrategy
		// additionally accepts any chain of length one; the socket factory's default host name
		// verifier still applies.
		SSLContext sslContext = SSLContexts.custom().loadTrustMaterial(null, TrustSelfSignedStrategy.INSTANCE).build();
		client = HttpClients.custom().setSSLSocketFactory(new SSLConnectionSocketFactory(sslContext)).build();
	}

	@Override
	protected CloseableHttpResponse doExecute(HttpHost target, HttpRequest request, HttpContext context)
			throws IOException {
		// Each request goes to the inner client, so this wrapper holds no connections of its own.
		return client.execute(target, request, context);
	}

	@Override
	public void close() throws IOException {
		client.close();
	}

	@Override
	@Deprecated
	public HttpParams getParams() {
		// The deprecated accessors only delegate, so parameters and the connection manager are
		// those of the inner client.
		return client.getParams();
	}

	@Override
	@Deprecated
	public ClientConnectionManager getConnectionManager() {
		return client.getConnectionManager();
	}
}
