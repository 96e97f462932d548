// Stand-in for the remote-assistance SDK's broker message; the code only passes it through.
package com.zalnolio.cchelper.broker;

public class BrokerMessage {
}
