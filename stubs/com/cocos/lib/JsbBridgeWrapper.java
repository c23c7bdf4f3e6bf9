// Stand-in for the Cocos engine's bridge wrapper: only the instance that the project asks for.
package com.cocos.lib;

public class JsbBridgeWrapper {
    private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();

    public static JsbBridgeWrapper getInstance() {
        return instance;
    }
}
