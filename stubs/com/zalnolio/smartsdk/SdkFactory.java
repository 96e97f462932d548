// Stand-in for the remote-assistance SDK's factory: hands out the one in-process stand-in engine.
package com.zalnolio.smartsdk;

public class SdkFactory {
    private static AssistanceEngine engine;

    public static synchronized AssistanceEngine getEngine() {
        if (engine == null) engine = new AssistanceEngine();
        return engine;
    }
}
