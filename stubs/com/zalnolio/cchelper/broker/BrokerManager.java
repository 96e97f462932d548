// Stand-in for the remote-assistance SDK's broker connection (used by CChelperService). There is no
// broker server here: connect marks the connection open for the company id, send keeps the message
// while it is open, stop closes it.
package com.zalnolio.cchelper.broker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BrokerManager {
    private static BrokerManager instance;
    /** Messages sent while connected, oldest first. */
    public final List<BrokerMessage> sent = new CopyOnWriteArrayList<>();
    private volatile String companyId;

    public static synchronized BrokerManager getInstance() {
        if (instance == null) instance = new BrokerManager();
        return instance;
    }

    public void connect(String companyId) {
        this.companyId = companyId;
    }

    public void send(BrokerMessage message) {
        if (companyId != null) sent.add(message);
    }

    public void stop() {
        companyId = null;
    }
}
