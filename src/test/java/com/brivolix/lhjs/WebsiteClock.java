package com.brivolix.lhjs;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The website clock the push check reads (AppUtil.getWebsiteDatetime("http://www.baidu.com")): an
 * http handler that answers that host with the Date the test sets, and hands every other http URL
 * to the JDK's own handler, so no test reaches the outside. The handler is JVM-wide and installed
 * once; its state sits in the system properties, shared by every Robolectric sandbox.
 */
public final class WebsiteClock {

    private static final String HOST = "www.baidu.com";
    private static final String NOW = "lhjs.websiteClock.now";
    private static final String ASKS = "lhjs.websiteClock.asks";

    private WebsiteClock() {
    }

    /** From now on the website's Date is the given time (epoch ms). */
    public static synchronized void set(long now) throws IOException {
        Properties props = System.getProperties();
        if (!props.containsKey(NOW)) {
            AtomicLong time = new AtomicLong();
            AtomicInteger asks = new AtomicInteger();
            URL jdk = new URL("http://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!HOST.equals(url.getHost())) {
                        return new URL(jdk, url.toString()).openConnection();
                    }
                    asks.incrementAndGet();
                    return new HttpURLConnection(url) {
                        @Override
                        public void connect() {
                            connected = true;
                        }

                        @Override
                        public long getDate() {
                            return time.get();
                        }

                        @Override
                        public void disconnect() {
                        }

                        @Override
                        public boolean usingProxy() {
                            return false;
                        }
                    };
                }
            });
            props.put(NOW, time);
            props.put(ASKS, asks);
        }
        ((AtomicLong) props.get(NOW)).set(now);
    }

    /** How often the website was asked for its time so far. */
    public static int asks() {
        Object asks = System.getProperties().get(ASKS);
        return asks == null ? 0 : ((AtomicInteger) asks).get();
    }
}
